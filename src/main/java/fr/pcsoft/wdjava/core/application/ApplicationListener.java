package fr.pcsoft.wdjava.core.application;

/**
 * Listener of the life of the project (see {@link WDProjet#ajouterEcouteurProjet(ApplicationListener)}):
 * the title changes, the program ends, memory runs low.
 */
public interface ApplicationListener
{
	/** The title of the application changed. */
	public void onChangementTitre(String titre);

	/** The program ends: free what is still open. */
	public void onFermetureProjet();

	/** Memory runs low: free what can be rebuilt. */
	public void onLowMemory();
}

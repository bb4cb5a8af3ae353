/*
 * Plain holder of option properties that WDMenuContextuel reads when it fills an Android menu.
 * choisir, reached from that menu's selectionner, starts the click process through the inherited
 * lancerTraitement. Fields are volatile so values set on one thread are seen by the UI thread.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

/**
 * An option of a menu: its caption, number, state, visibility and check mark; choosing it runs its
 * click code on the WL thread.
 */
public class WDOptionMenu extends WDChamp implements MenuOption {

	/**
	 * Set by WDMenuContextuel.ajouterMenu when still null.
	 */
	private volatile WDMenuContextuel conteneur;
	private volatile int numero;
	private volatile boolean cochee;
	/**
	 * Never null, since setImage maps null to an empty string.
	 */
	private volatile String image = "";

	public WDOptionMenu() {
	}

	public WDOptionMenu(boolean creationMenu) {
	}

	public void setConteneurMenu(WDMenuContextuel menu) {
		this.conteneur = menu;
	}

	public WDMenuContextuel getConteneurMenu() {
		return conteneur;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public int getNumero() {
		return numero;
	}

	public void setCochee(boolean cochee) {
		this.cochee = cochee;
	}

	public boolean isCochee() {
		return cochee;
	}

	public void setImage(String image) {
		this.image = image == null ? "" : image;
	}

	public void setAffichageDansActionBar(boolean affichage) {
	}

	public void setIconePredefinie(int icone) {
	}

	/** Chosen by the user: queues its click code. */
	void choisir() {
		// Runs asynchronously through lancerTraitement, so selectionner returns without waiting
		// for the click code.
		lancerTraitement(TRT_CLIC);
	}

	@Override
	public String getNomType() {
		return "Option de menu";
	}
}

package fr.pcsoft.wdjava.core.util;

import android.os.Handler;

/**
 * Implémentation d'un {@link android.os.Handler} qui rejoue une action toutes 
 * les {@link RepeatingHandler#delay} millisecondes jusqu'à ce 
 * qu'il soit stoppé.
 */
public abstract class RepeatingHandler
	extends Handler
	implements Runnable
{
	/**
	 * Délai entre deux exécutions de l'action, en millisecondes.
	 */
	private int 		delay	= 0;

	/**
	 * Indique si le timer est en cours d'exécution ou non.
	 */
	private boolean 		running = false;

	/**
	 * Constructeur par défaut.
	 * @param delay étape horaire entre deux exécutions.
	 * @see #delay
	 */
	public RepeatingHandler(int delay)
	{
		super();
		this.delay = delay;
	}

	/**
	 * Stoppe le timer.
	 */
	public void stop()
	{
		running = false;
		removeCallbacks(this);
		onStop();
	}

	/**
	 * Appelée à l'arrêt du {@link RepeatingHandler}; ne fait rien par défaut.
	 */
	protected void onStop()
	{

	}

	/**
	 * Fixe la nouvelle valeur du délai de répétition du {@link RepeatingHandler}.
	 * @param delay nouveau délai.
	 */
	public final void setDelay(int delay)
	{
		this.delay = delay;
	}

	/**
	 * Accesseur de la valeur du délai de répétition du {@link RepeatingHandler}.
	 * @return délai de répétition du {@link RepeatingHandler}.
	 */
	public final int getDelay()
	{
		return delay;
	}

	/**
	 * Démarre le {@link RepeatingHandler} après un certain délai d'attente.
	 * Ce délai correspond au temps d'attente entre l'appel à la
	 * méthode {@link RepeatingHandler#start(int)} et la première exécution de
	 * l'action. L'action sera ensuite rejouée toutes les {@link RepeatingHandler#delay}
	 * millisecondes jusqu'à ce que le {@link RepeatingHandler} soit stoppé.
	 * @param startDelay délai d'attente, en millisecondes.
	 */
	public final void start(int startDelay)
	{
		running = true;
		// si le timer doit démarrer immédiatement...
		if (startDelay == 0)
			// on exécute la première itération
			run();
		else
			// enfin, on poste la première exécution
			// après le délai d'attente
			postDelayed(this, startDelay);
	}

	/**
	 * Démarre le {@link RepeatingHandler} immédiatement.
	 */
	public final void startNow()
	{
		start(0);
	}

	/**
	 * Action à répéter toutes les {@link RepeatingHandler#delay} millisecondes.
	 */
	public abstract void onTick();

	/**
	 * Indique si le {@link RepeatingHandler} est en cours d'exécution.
	 * @return {@code true} si le {@link RepeatingHandler} est en cours d'exécution, {@code false} sinon.
	 */
	public final boolean isRunning()
	{
		return running;
	}

	@Override
	public void run() {
		// si le timer est en cours d'exécution
		if (running)
			// on exécute l'action
			onTick();

		// s'il lui semble qu'on puisse continuer l'exécution
		if (running) {
			// enfin, on poste la prochaine exécution
			// toutes les {@link RepeatingHandler#delay} ms.
			postDelayed(this, delay);
		}
	}
}

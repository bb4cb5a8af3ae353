package fr.pcsoft.wdjava.core.util;

/**
 * Tache qui notifie l'opération associée lors de son exécution.
 */
class DeferredTask implements Runnable {
	final AsyncOperation operation;
	
	DeferredTask(AsyncOperation operation) {
		this.operation=operation;
	}
	
	@Override
	public void run() {
		operation.notifyCompletion();
	}
}

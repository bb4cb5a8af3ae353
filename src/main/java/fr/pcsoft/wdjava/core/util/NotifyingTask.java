/*
 * Runs the BaseTask work, then, even if it throws, wakes every thread waiting on this instance's
 * monitor.
 */
package fr.pcsoft.wdjava.core.util;

public abstract class NotifyingTask<T> extends BaseTask<T> {
	@Override
	public void run() {
		try {
			super.run();
		} finally {
			synchronized (this) {
				notifyAll();
			}
		}
	}
}

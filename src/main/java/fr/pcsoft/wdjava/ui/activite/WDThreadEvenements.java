/*
 * Runs all WL code on one daemon thread fed by a FIFO queue: poster appends tasks, and the thread
 * loop takes and runs them one at a time. Every error is caught, so one failing event never stops
 * the ones after it. executerEtAttendre and synchroniser let another thread block until the queue
 * has run its task. traiterEnAttente and attendre let code already on this thread run queued
 * events nested inside itself. The first poster creates the thread, and a later poster creates it
 * again if it has died.
 */
package fr.pcsoft.wdjava.ui.activite;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.champs.WDArretTraitement;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The thread that runs the WL code of every window: events (clicks, entries, selections, opening of
 * a window...) are queued and run one after the other, in order. The Android UI thread never runs
 * WL code, so the code can wait for a dialog or for the UI without blocking the screen;
 * {@link #traiterEnAttente()} (multitache) runs queued events inside a waiting code, as the WL
 * event loop does.
 */
public final class WDThreadEvenements {

	private static final LinkedBlockingDeque<Runnable> FILE = new LinkedBlockingDeque<Runnable>();
	private static volatile Thread thread;

	private WDThreadEvenements() {
	}

	/**
	 * Double-checked: the volatile read avoids the lock in the common case, and the second check
	 * under the lock keeps two callers from starting two threads.
	 */
	private static Thread getThread() {
		Thread t = thread;
		if (t == null || !t.isAlive()) {
			synchronized (FILE) {
				t = thread;
				if (t == null || !t.isAlive()) {
					t = new Thread(new Runnable() {
						@Override
						public void run() {
							boucler();
						}
					}, "WL-evenements");
					// A daemon thread does not keep the process alive.
					t.setDaemon(true);
					thread = t;
					t.start();
				}
			}
		}
		return t;
	}

	private static void boucler() {
		while (true) {
			Runnable tache;
			try {
				tache = FILE.take();
			} catch (InterruptedException e) {
				// An interrupt does not stop the loop; it just goes back to waiting.
				continue;
			}
			executerTache(tache);
		}
	}

	/** Runs one event: an error that the WL code did not catch is reported, never kills the thread. */
	private static void executerTache(Runnable tache) {
		try {
			tache.run();
		} catch (WDArretTraitement arret) {
			// ReprendreSaisie / FinProgramme: the event simply ends here.
		} catch (Throwable t) {
			DebugLog.logException("WL event", t);
			// The message reaches the user in a dialog that WDActivite shows on the UI thread.
			WDActivite.signalerErreurNonTraitee(t);
		}
	}

	/** True on the thread that runs WL code. */
	public static boolean isThreadCourant() {
		// False before the thread first starts, since thread is null until then.
		return Thread.currentThread() == thread;
	}

	/** Queues an event, run after the ones already queued. */
	public static void poster(Runnable tache) {
		// Makes sure the thread is running before the task is queued, so a task is never left in a
		// queue that nobody reads.
		getThread();
		FILE.add(tache);
	}

	/**
	 * Runs on the WL thread and gives back the result (an exception is thrown again in the caller).
	 * Never call it from the UI thread with code that needs the UI: use {@link #poster(Runnable)}.
	 */
	public static <T> T executerEtAttendre(final Callable<T> tache) {
		// On the WL thread itself the task runs inline. Posting it and waiting would deadlock,
		// since this thread is the one that must run it.
		if (isThreadCourant()) {
			try {
				return tache.call();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				// Checked exceptions are wrapped; runtime ones pass through unchanged.
				throw new RuntimeException(e);
			}
		}
		final AtomicReference<T> resultat = new AtomicReference<T>();
		final AtomicReference<Throwable> erreur = new AtomicReference<Throwable>();
		// The latch is released in finally, so the caller wakes even when the task throws.
		final CountDownLatch fin = new CountDownLatch(1);
		poster(new Runnable() {
			@Override
			public void run() {
				try {
					resultat.set(tache.call());
				} catch (Throwable t) {
					erreur.set(t);
				} finally {
					fin.countDown();
				}
			}
		});
		try {
			fin.await();
		} catch (InterruptedException e) {
			// Restores the interrupt flag before giving up; the posted task may still run later.
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
		Throwable t = erreur.get();
		// The error is thrown again in the caller's thread: runtime exceptions and Errors as they
		// are, checked exceptions wrapped.
		if (t instanceof RuntimeException) {
			throw (RuntimeException) t;
		} else if (t instanceof Error) {
			throw (Error) t;
		} else if (t != null) {
			throw new RuntimeException(t);
		}
		return resultat.get();
	}

	/** Waits until every event queued before this call has run (for callers outside the WL thread). */
	public static void synchroniser() {
		if (!isThreadCourant()) {
			// The task is empty and runs only after every task queued before it, so returning from
			// this call means they have all run.
			executerEtAttendre(new Callable<Object>() {
				@Override
				public Object call() {
					return null;
				}
			});
		}
	}

	/** On the WL thread: runs the events waiting in the queue now (nested in the current code). */
	public static boolean traiterEnAttente() {
		// On any other thread it returns false without running anything.
		if (!isThreadCourant()) {
			return false;
		}
		boolean traite = false;
		Runnable tache;
		// Tasks added while these run are taken too, so the loop ends only when the queue is
		// empty.
		while ((tache = FILE.poll()) != null) {
			executerTache(tache);
			traite = true;
		}
		return traite;
	}

	/** On the WL thread: waits the given time, running the events that arrive meanwhile. */
	public static void attendre(long millis) {
		// The deadline is fixed before anything runs, and a negative time counts as zero.
		long fin = System.currentTimeMillis() + Math.max(0, millis);
		if (!isThreadCourant()) {
			// Off the WL thread it just sleeps, for at least 1 ms.
			dormir(millis);
			return;
		}
		while (true) {
			long reste = fin - System.currentTimeMillis();
			if (reste <= 0) {
				return;
			}
			Runnable tache;
			try {
				// Waits at most the remaining time for a task. Each task that runs eats into that
				// time, and a long task can run past the deadline.
				tache = FILE.poll(reste, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early.
				return;
			}
			if (tache != null) {
				executerTache(tache);
			}
		}
	}

	static void dormir(long millis) {
		try {
			// Sleeps at least 1 ms, so 0 or a negative value still yields. An interrupt ends the
			// sleep and leaves the flag set.
			Thread.sleep(Math.max(1, millis));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}

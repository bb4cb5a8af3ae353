/*
 * Wraps the main Looper. isThreadUI tests for it, executer runs a task inline or posts it, and
 * poster always posts. laisserTravailler posts an empty barrier and waits for it, which works
 * because the main queue runs its tasks in order.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The Android UI thread seen from the WL code: view changes are posted to it, and the WL thread
 * waits for it only when it needs a result.
 */
public final class WDThreadUI {

	private WDThreadUI() {
	}

	public static boolean isThreadUI() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/** Runs at once on the UI thread, or posts it there from another thread. */
	public static void executer(Runnable tache) {
		if (isThreadUI()) {
			tache.run();
		} else {
			// A new Handler is created for each call and bound to the main Looper, so the thread
			// it is created on does not matter.
			new Handler(Looper.getMainLooper()).post(tache);
		}
	}

	/** Posts to the UI thread even from the UI thread (runs after the current work). */
	public static void poster(Runnable tache) {
		new Handler(Looper.getMainLooper()).post(tache);
	}

	/** Lets the UI thread run what was posted to it before this call (waits at most the given time). */
	public static void laisserTravailler(long maxMillis) {
		if (isThreadUI()) {
			// On the UI thread, waiting for its own queue could never end, so it returns at once.
			return;
		}
		FutureTask<Object> barriere = new FutureTask<Object>(new Runnable() {
			@Override
			public void run() {
			}
		}, null);
		new Handler(Looper.getMainLooper()).post(barriere);
		try {
			// Once the barrier has run, everything posted before it has run. A timeout or any
			// other failure only ends the wait.
			barriere.get(maxMillis, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			// the UI thread is busy: go on
		}
	}
}

/*
 * Blocks a WL thread until the device reads an NFC tag, then returns the tag as an nfcTag object.
 * NFCLitTag counts itself as waiting and turns on foreground dispatch for the current activity
 * through the UI thread. It then sleeps on VERROU. The activity's onNewIntent calls tagRecu, which
 * stores the tag and bumps a counter that wakes every waiter. annulerLecture bumps a second
 * counter to end all waits, and the last waiter to leave clears the stored tag and turns dispatch
 * off.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.nfc.NfcCallback;
import fr.pcsoft.wdjava.nfc.NfcException;
import fr.pcsoft.wdjava.nfc.WDNFCTag;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

/**
 * NFCLitTag: waits, on the WL thread, for the next NFC tag that the device hands to the current
 * activity and returns it as an nfcTag (an instance holding a {@link WDNFCTag}). While it waits,
 * the current activity receives the NFC intents first (foreground dispatch); the activity hands
 * them over: its onNewIntent calls {@link #tagRecu(Intent)}. The wait ends when a tag comes, when
 * the activity that was in front at the start is gone with no other one (the program ended), or on
 * {@link #annulerLecture()}. A failed read (no NFC, NFC off, cancelled, called on the UI thread)
 * sets ErreurDetectee and returns an empty tag.
 */
public class WDAPINFC {

	/** How often a waiting read checks that the program is still there (ms). */
	private static final long PERIODE_VERIFICATION = 200;

	/**
	 * Guards the four static fields below; it is also the monitor the reads sleep on and that
	 * tagRecu and annulerLecture notify.
	 */
	private static final Object VERROU = new Object();
	/** Number of reads waiting. */
	private static int lecturesEnAttente;
	/** The tag delivered to the waiting reads (null until one comes). */
	private static NfcCallback tagLivre;
	/** Incremented by each delivered tag, so each waiting read takes the first one after its start. */
	private static long numeroTag;
	/** Incremented by each cancel. */
	private static long numeroAnnulation;

	private WDAPINFC() {
	}

	/**
	 * Hand-off from the activity (its onNewIntent): an NFC intent (tag, tech or NDEF discovered)
	 * gives its tag to the reads waiting; any other intent, or a tag with no read waiting, is
	 * ignored.
	 */
	public static void tagRecu(Intent intent) {
		NfcCallback data;
		try {
			data = NfcCallback.lireIntent(intent);
		} catch (NfcException e) {
			DebugLog.logException("NFC tag", e);
			return;
		}
		if (data == null) {
			return;
		}
		synchronized (VERROU) {
			// With no read waiting, the tag is dropped, so an old tag never satisfies a later
			// NFCLitTag. If two tags come before a waiter wakes, that waiter returns the second
			// one.
			if (lecturesEnAttente > 0) {
				tagLivre = data;
				numeroTag++;
				VERROU.notifyAll();
			}
		}
	}

	/** Ends the reads waiting (e.g. when the program ends); they fail as cancelled. */
	public static void annulerLecture() {
		synchronized (VERROU) {
			// A waiter ends when this differs from the value it saw at its start. So one call ends
			// every read waiting now, but none that starts afterwards.
			numeroAnnulation++;
			VERROU.notifyAll();
		}
	}

	/** NFCLitTag: the next tag the device reads, as an nfcTag. */
	public static WDObjet NFCLitTag() {
		WDObjet.ErreurDetectee.setValeur(false);
		// The read blocks its thread until a tag, a cancel or the end of the program comes. The UI
		// thread delivers onNewIntent and runs the dispatch setup, so it must not block.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return echec("NFCLitTag can't wait for a tag on the UI thread.");
		}
		Context contexte = WDAppManager.getContext();
		NfcAdapter adaptateur = contexte == null ? null : NfcAdapter.getDefaultAdapter(contexte);
		if (adaptateur == null) {
			return echec("NFCLitTag: this device has no NFC.");
		}
		if (!adaptateur.isEnabled()) {
			return echec("NFCLitTag: NFC is off.");
		}
		// May be null. Then no dispatch is set up, and only a tag, a cancel or an interrupt ends
		// the wait.
		WDActivite activite = WDActivite.getActiviteCourante();
		NfcCallback data;
		synchronized (VERROU) {
			lecturesEnAttente++;
		}
		try {
			activerReception(adaptateur, activite, true);
			data = attendreTag(activite);
		} finally {
			// Only the last read to leave clears the tag and stops dispatch; with two reads
			// waiting, the first to finish leaves both in place for the other.
			boolean dernier;
			synchronized (VERROU) {
				dernier = --lecturesEnAttente == 0;
				if (dernier) {
					tagLivre = null;
				}
			}
			if (dernier) {
				activerReception(adaptateur, activite, false);
			}
		}
		if (data == null) {
			return echec("NFCLitTag: the read was cancelled.");
		}
		return new WDInstance(new WDNFCTag(new NfcCallback(data)));
	}

	/** Waits for the first tag delivered after the call; null when cancelled or the program ended. */
	private static NfcCallback attendreTag(WDActivite activite) {
		synchronized (VERROU) {
			// Both snapshots are taken under the lock, so only a tag or cancel coming after this
			// point ends the wait.
			long tagDebut = numeroTag;
			long annulationDebut = numeroAnnulation;
			while (numeroTag == tagDebut) {
				if (numeroAnnulation != annulationDebut || Thread.currentThread().isInterrupted()) {
					return null;
				}
				// Checked only when an activity was in front at the start; with none, a null
				// current activity ends nothing.
				if (activite != null && WDActivite.getActiviteCourante() == null) {
					// every activity is gone: the program ended
					return null;
				}
				try {
					// wait releases VERROU so tagRecu can deliver. The 200 ms timeout rechecks the
					// activity even when nobody notifies.
					VERROU.wait(PERIODE_VERIFICATION);
				} catch (InterruptedException e) {
					// Catching the exception cleared the flag; setting it again lets the caller's
					// thread still see the interrupt.
					Thread.currentThread().interrupt();
					return null;
				}
			}
			// Read while still holding the lock, so NFCLitTag's finally can't clear it before this
			// read has left.
			return tagLivre;
		}
	}

	/**
	 * Makes the activity receive the NFC intents first while a read waits (foreground dispatch, on
	 * the UI thread), or stops it.
	 */
	private static void activerReception(final NfcAdapter adaptateur, final Activity activite, final boolean actif) {
		if (activite == null) {
			return;
		}
		// Foreground dispatch must be changed on the main thread; the runnable may run after
		// NFCLitTag has moved on.
		WDThreadUI.executer(new Runnable() {
			@Override
			public void run() {
				if (activite.isFinishing() || activite.isDestroyed()) {
					return;
				}
				try {
					if (actif) {
						// SINGLE_TOP makes the system give the tag to the running activity's
						// onNewIntent instead of starting a new instance.
						Intent intent = new Intent(activite, activite.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						// From Android 12 a PendingIntent must state its mutability. It is mutable
						// so the system can add the tag extras.
						int drapeaux = PendingIntent.FLAG_UPDATE_CURRENT
								| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
						adaptateur.enableForegroundDispatch(activite, PendingIntent.getActivity(activite, 0, intent, drapeaux), null, null);
					} else {
						adaptateur.disableForegroundDispatch(activite);
					}
				} catch (RuntimeException e) {
					// the activity is not in front: it gets the tags its manifest asks for
					DebugLog.logException("NFC foreground dispatch", e);
				}
			}
		});
	}

	/** Records the error (ErreurDetectee) and returns an empty tag. */
	private static WDObjet echec(String message) {
		WDErreurManager.signalerErreur(message);
		return new WDInstance(new WDNFCTag());
	}
}

/*
 * Implements the WL's blocking message boxes. A WL thread calls afficher, which builds an
 * AlertDialog on the UI thread through WDActivite.executerAvecActivite. The thread then waits on a
 * one-slot queue until a button listener puts the button index there. The public functions only
 * choose the text and the device-language labels, and map the index to their result.
 */
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.activite.WDThreadUI;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * WL dialog functions (Info, Erreur, OuiNon): each shows an Android dialog on the UI thread over
 * the current activity and returns only when the user has clicked one of its buttons, with that
 * answer. They are called from the WL thread (never from the UI thread, which cannot wait).
 */
public final class WDAPIDialogue {

	private WDAPIDialogue() {
	}

	/** Info: a message with an OK button. */
	public static void info(String message) {
		// Index 2 of libelles is the OK label.
		afficher(message, false, new String[] {libelles()[2]});
	}

	/** Erreur: an error message with an OK button. */
	public static void erreur(String message) {
		afficher(message, true, new String[] {libelles()[2]});
	}

	/** OuiNon(message): true when the user answers yes. */
	public static WDObjet ouiNon(String message) {
		return ouiNon(new WDBooleen(true), new String[] {message});
	}

	/** OuiNon(default button, message lines): true when the user answers yes. */
	public static WDObjet ouiNon(WDObjet boutonParDefaut, String[] message) {
		StringBuilder sb = new StringBuilder();
		// A null message array gives an empty text, and lines are joined with '\n'.
		for (int i = 0; message != null && i < message.length; i++) {
			if (i > 0) {
				sb.append('\n');
			}
			sb.append(message[i]);
		}
		String[] l = libelles();
		int reponse = afficher(sb.toString(), false, new String[] {l[0], l[1]});
		// Index 0 is the positive, yes button.
		return new WDBooleen(reponse == 0);
	}

	/** Yes, No and OK in the device's language. */
	private static String[] libelles() {
		String langue = Locale.getDefault().getLanguage();
		if (langue.equals("es")) {
			return new String[] {"Sí", "No", "Aceptar"};
		} else if (langue.equals("fr")) {
			return new String[] {"Oui", "Non", "OK"};
		}
		return new String[] {"Yes", "No", "OK"};
	}

	/**
	 * Shows a dialog with one or two buttons and waits for the click: 0 for the first (positive)
	 * button, 1 for the second (negative).
	 */
	static int afficher(final String message, final boolean erreur, final String[] boutons) {
		// Waiting here would block the thread that must handle the click, so the call is refused.
		if (WDThreadUI.isThreadUI()) {
			throw new IllegalStateException("A dialog cannot wait on the UI thread.");
		}
		// One slot is enough, since a dialog gives exactly one answer from the UI thread to this
		// waiting thread.
		final BlockingQueue<Integer> reponse = new ArrayBlockingQueue<Integer>(1);
		WDActivite.executerAvecActivite(new WDActivite.Action() {
			@Override
			public void executer(final Activity activite) {
				// The action itself is handed to suivreDialogue along with the dialog.
				final WDActivite.Action relance = this;
				// The listeners are built before show() returns the dialog, so they read it from
				// this holder at click time.
				final AlertDialog[] dialogue = new AlertDialog[1];
				AlertDialog.Builder b = new AlertDialog.Builder(activite);
				b.setMessage(texte(message));
				// Without a cancel path the dialog can only close through a button, so the waiting
				// thread always gets an answer.
				b.setCancelable(false);
				if (erreur) {
					b.setIcon(android.R.drawable.ic_dialog_alert);
				}
				b.setPositiveButton(boutons[0], new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						repondre(activite, dialogue[0], reponse, 0);
					}
				});
				if (boutons.length > 1) {
					b.setNegativeButton(boutons[1], new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface d, int which) {
							repondre(activite, dialogue[0], reponse, 1);
						}
					});
				}
				dialogue[0] = b.show();
				if (activite instanceof WDActivite) {
					((WDActivite) activite).suivreDialogue(dialogue[0], relance);
				}
			}
		});
		// Interruptions are ignored, and the loop only returns once a button has been clicked.
		while (true) {
			try {
				return reponse.take();
			} catch (InterruptedException e) {
				// keep waiting for the user's answer
			}
		}
	}

	private static void repondre(Activity activite, AlertDialog dialogue, BlockingQueue<Integer> reponse, int bouton) {
		if (activite instanceof WDActivite) {
			((WDActivite) activite).dialogueRepondu(dialogue);
		}
		// offer does not block the UI thread.
		reponse.offer(bouton);
	}

	private static String texte(String s) {
		// Line ends CRLF and CR become '\n' for the dialog's text.
		return s == null ? "" : s.replace("\r\n", "\n").replace('\r', '\n');
	}
}

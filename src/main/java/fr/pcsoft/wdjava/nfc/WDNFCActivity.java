/*
 * Shows a single centred text view, opened through the intent from creerIntent, on which
 * afficherMessage and effacerMessage put status text. The task in progress is held in
 * tacheEnCours.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The screen that the NFC launchers ({@link NfcReadLauncher}, {@link NfcWriteLauncher}) open while
 * a tag is read or written: it shows what the reading or writing task in progress says
 * ({@link ReadTagTask}, {@link TagWriteTask}), which ends it with its result.
 */
public class WDNFCActivity extends Activity
{
	/** The reading or writing task in progress, or null. */
	AsyncTask<?, ?, ?> tacheEnCours = null;

	private TextView message;

	/** The intent that opens the screen from an activity. */
	public static Intent creerIntent(Activity appelante)
	{
		return new Intent(appelante, WDNFCActivity.class);
	}

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		message = new TextView(this);
		message.setGravity(Gravity.CENTER);
		setContentView(message);
	}

	/** Shows a message on the screen. */
	public void afficherMessage(String texte)
	{
		// Before onCreate the view does not exist yet, so any text given then is dropped.
		if (message != null)
			message.setText(texte);
	}

	/** Clears the message of the screen. */
	public void effacerMessage()
	{
		afficherMessage("");
	}
}

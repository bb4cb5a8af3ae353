/*
 * Static entry points for NFC: reading the adapter state, registering a write callback, sending
 * text by foreground dispatch and reading a tag. Each public operation except getState calls
 * checkAvailable first. checkAvailable rejects the emulator with code -8 and a disabled adapter
 * with code -9. getAdapter throws when the current activity has no default adapter. Writes and
 * reads run through an AsyncOperation launcher on the current activity, and failures reach callers
 * as NfcException.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.util.AsyncOperation;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class NfcManager
{
	
	
	private static final int STATE_UNKNOWN = -1;
	
	private static final int STATE_ENABLED = 1;
	
	private static final int STATE_DISABLED = 2;
	
	private static final String[] messages = {
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray("")),
		decode(toCharArray(""))};
	
	
	
	/**
	 * Returns -1 when no adapter is found, because the NfcException from getAdapter is swallowed;
	 * otherwise it returns 1 if enabled and 2 if disabled.
	 */
	public static final int getState()
	{
		int nState = STATE_UNKNOWN;
		try
		{
			nState = getAdapter().isEnabled() ? STATE_ENABLED : STATE_DISABLED;
		}
		catch(NfcException e)
		{
			// Adaptateur NFC non trouvé
		}
		return nState;
	}

	public static final void registerCallback(NfcCallback cb, boolean bActivityToFore) throws NfcException
	{
		checkAvailable();
		Activity activity = WDActivite.getActiviteCourante();
		AsyncOperation<Void> launcher = new NfcWriteLauncher(activity, bActivityToFore, cb);
		try
		{
			launcher.executeWithTitle(0,"",0);
		}
		catch(Exception e)
		{
			// An NfcException from the launcher is rethrown unchanged so its code is kept; any
			// other exception is wrapped with messages[0] and its own message.
			if (e instanceof NfcException)
				throw (NfcException) e;
			throw new NfcException(ResourceMessages.getFormattedText(messages[0]),e.getMessage());
		}
	}

	public static final void sendText(String message) throws NfcException
	{
		checkAvailable();
		WDFenetre window = WDAppelContexte.getContexte().getCurrentWindow();
		if(window==null)
			WDErreurManager.reportError(new String[]{ResourceMessages.getFormattedText(messages[1])});
		
		// Sending runs through the current window's foreground dispatch, not through an
		// asynchronous launcher.
		ForegroundDispatch dispatch = new ForegroundDispatch(window);
		dispatch.enableDispatch(message);
	}

	public static final NfcCallback receiveTag() throws NfcException
	{
		checkAvailable();
		Activity activity = WDActivite.getActiviteCourante();
		AsyncOperation<NfcCallback> launcher = new NfcReadLauncher(activity);
		try
		{
			launcher.executeWithTitle(0,"", 0);
			// The result is read only after executeWithTitle returns. Unlike registerCallback,
			// every exception here, including an NfcException, is wrapped again.
			return launcher.getResult();
		}
		catch(Exception e)
		{
			throw new NfcException(ResourceMessages.getFormattedText(messages[0]),e.getMessage());
		}
	}

	static final NfcAdapter getAdapter() throws NfcException
	{
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(WDActivite.getActiviteCourante());
		if (adapter == null)
			throw new NfcException(ResourceMessages.getFormattedText(messages[4]));
		return adapter;
	}

	protected static final void checkAvailable() throws NfcException
	{
		// The emulator check runs first, so no adapter lookup happens there. getAdapter can itself
		// throw with messages[4] before the enabled test.
		if (WDProjet.getInstance().isExecDansEmulateur())
			throw new NfcException(ResourceMessages.getFormattedText(messages[3]),-8);
		
		if (!getAdapter().isEnabled())
			throw new NfcException(ResourceMessages.getFormattedText(messages[2]),-9);
	}
	
	private static String decode(char[] cArray) 
	{
		for(int i=0,len=cArray.length;i<len;i++) 
		{
			char c = cArray[i];
			switch((i%5)) 
			{
				case 0: c^= 0x3E;  break;
				case 1: c^= 0x7E;  break;
				case 2: c^= 0x0A;  break;
				case 3: c^= 0x08;  break;
				default:	c^= 0x16;
			}
			cArray[i] = c;
		}
		return new String(cArray).intern();
	}
	
	private static char[] toCharArray(String s)
	{
		char[] c =s.toCharArray();
		if (c.length == 1) 
			c[0] = (char)(c[0]^0x16);
		return c;
	}
}

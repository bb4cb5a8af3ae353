/*
 * Binds NFC foreground dispatch to a window's activity. enableDispatch gets the adapter, resolves
 * the named procedure as the callback, asks the adapter to route matching intents to the activity,
 * and registers itself as an activity listener and, when the current element is an internal
 * window, as that window's listener. onResume and onPause then switch dispatch on and off, while
 * onFinish and onRelease tear it down. Accepted incoming intents yield a Tag handed to an
 * NfcTagLoadTask. enableDispatch must run first, because onResume and onPause use the adapter
 * without a null check.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.MenuItem;

import fr.pcsoft.wdjava.core.ProcedureRef;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.activite.ActivityListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.InternalWindow;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.InternalWindowListener;

class ForegroundDispatch
  implements ActivityListener, InternalWindowListener
{
  /**
   * Index 2 is the filter action, indices 0, 2 and 3 are the actions onNewIntent accepts, and
   * index 1 is the key of the tag extra.
   */
  private static final String[] labels = { decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")) };
  /**
   * Stays null until enableDispatch runs; only disableDispatch guards against that.
   */
  private NfcAdapter adapter;
  private WDFenetre window;
  private ProcedureRef callback;
  
  ForegroundDispatch(WDFenetre window)
  {
    this.window = window;
  }
  
  /**
   * Does nothing before enableDispatch; otherwise it stops dispatch and removes this instance from
   * the window's activity listeners, so later lifecycle events no longer reach it.
   */
  private void disableDispatch()
  {
    try
    {
      if (this.adapter != null)
      {
        this.adapter.disableForegroundDispatch(this.window.getActivite());
        this.window.supprimerEcouteurActivite(this);
      }
    }
    catch (IllegalStateException exception)
    {
      throw exception;
    }
  }
  
  /**
   * Static accessors give other classes in the package, which hold a ForegroundDispatch, access to
   * its callback and teardown.
   */
  static ProcedureRef getCallback(ForegroundDispatch dispatch)
  {
    return dispatch.callback;
  }
  
  static void stopDispatch(ForegroundDispatch dispatch)
  {
    dispatch.disableDispatch();
  }
  
  // Decodes a string obfuscated with a rotating five-value XOR key.
  private static String decodeString(char[] chars)
  {
    int length = chars.length;
    // Each char is XORed with the key for its index mod 5, using this class's own key set.
    for (int index = 0; length > index; index++)
    {
      char c = chars[index];
      int key;
      switch (index % 5)
      {
      case 0: 
        key = 51;
        break;
      case 1: 
        key = 21;
        break;
      case 2: 
        key = 80;
        break;
      case 3: 
        key = 22;
        break;
      default: 
        key = 44;
        break;
      }
      chars[index] = ((char)(key ^ c));
    }
    return new String(chars).intern();
  }
  
  private static char[] toXorChars(String value)
  {
    char[] v = value.toCharArray();
    // A single-char input is XORed with ',' first; longer inputs are unchanged.
    if (v.length == 1) {
      v[0] = ((char)(v[0] ^ ','));
    }
    return v;
  }
  
  public final void enableDispatch(String procedureName)
    throws NfcException
  {
    // The adapter and callback are stored before any dispatch call, so the listener methods
    // registered below can rely on them.
    this.adapter = NfcManager.getAdapter();
    this.callback = ProcedureRef.fromName(procedureName, -1);
    try
    {
      Activity activity = this.window.getActivite();
      // The PendingIntent reopens the same activity class with FLAG_ACTIVITY_SINGLE_TOP, so a tag
      // seen while it is on top reaches onNewIntent of the running instance instead of starting a
      // new one.
      PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
      IntentFilter intentFilter = new IntentFilter(labels[2]);
      this.adapter.enableForegroundDispatch(activity, pendingIntent, new IntentFilter[] { intentFilter }, null);
    }
    catch (IllegalStateException exception) {}
    this.window.ajouterEcouteurActivite(this);
    // Listening to an internal window lets onRelease stop dispatch when that window goes away, not
    // only when the activity finishes.
    UIElement element = WDAppelContexte.getContexte().getCurrentElement();
    if (element != null)
    {
      InternalWindow internalWindow = element.checkType(InternalWindow.class);
      if (internalWindow != null) {
        try
        {
          internalWindow.addListener(this);
        }
        catch (IllegalStateException exception)
        {
          throw exception;
        }
      }
    }
  }
  
  @Override
  public void onFinish(Activity activity)
  {
    disableDispatch();
  }
  
  @Override
  public void onResume(Activity activity)
  {
    // Rebuilds the same single-top PendingIntent and single-action filter as enableDispatch,
    // because onPause switches dispatch off each time.
    this.adapter.enableForegroundDispatch(activity, PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0), new IntentFilter[] { new IntentFilter(labels[2]) }, null);
  }
  
  @Override
  public void onPause(Activity activity)
  {
    // Foreground dispatch must be switched off before the activity leaves the foreground; onResume
    // restores it.
    this.adapter.disableForegroundDispatch(activity);
  }
  
  @Override
  public void onNewIntent(Activity activity, Intent intent)
  {
    if (intent != null)
    {
      String action = intent.getAction();
      // A null action or any action other than the three accepted ones is ignored.
      if (action == null || !action.equals(labels[3]) && !action.equals(labels[0]) && !action.equals(labels[2])) {
        return;
      }
      // The tag may be null if the extra is absent; it is passed on as is, together with this
      // dispatcher.
      Tag tag = intent.getParcelableExtra(labels[1]);
      new NfcTagLoadTask(this).execute(new Tag[] { tag });
    }
  }
  
  /**
   * These lifecycle events have no effect on NFC dispatch.
   */
  @Override
  public void onDestroy(Activity activity) {}
  
  @Override
  public void onStart(Activity activity) {}
  
  @Override
  public void onConfigurationChanged(Activity activity, Configuration configuration) {}
  
  @Override
  public void onCreate(Activity activity, Bundle bundle) {}
  
  @Override
  public void onLowMemory(Activity activity) {}
  
  @Override
  public void onSaveInstanceState(Activity activity, Bundle bundle) {}
  
  @Override
  public void onStop(Activity activity) {}
  
  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {}
  
  @Override
  public void onSelectOption(Activity activity, MenuItem item) {}
  
  @Override
  public void onRelease(InternalWindow internalWindow)
  {
    // Stops dispatch and detaches from the internal window so that window sends no further events
    // here.
    disableDispatch();
    internalWindow.removeListener(this);
  }
  
  @Override
  public void onFinInit(InternalWindow internalWindow) {}
  
  @Override
  public void onLoad(InternalWindow internalWindow) {}
}

/*
 * Runnable that ends the owner's activity with RESULT_OK, doing nothing if the activity is already
 * finishing so setResult and finish are not repeated.
 */
package fr.pcsoft.wdjava.nfc;

import android.app.Activity;

class FinishActivityTask
  implements Runnable
{
  final NdefPushCallback owner;
  
  FinishActivityTask(NdefPushCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void run()
  {
    if (!this.owner.activite.isFinishing())
    {
      this.owner.activite.setResult(Activity.RESULT_OK);
      this.owner.activite.finish();
    }
  }
}

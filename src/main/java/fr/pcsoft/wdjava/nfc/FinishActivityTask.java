package fr.pcsoft.wdjava.nfc;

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
      this.owner.activite.setResult(-1);
      this.owner.activite.finish();
    }
  }
}

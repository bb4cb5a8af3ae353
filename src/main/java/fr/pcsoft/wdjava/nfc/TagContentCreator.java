/*
 * Rebuilds an NfcCallback by handing the parcel to its parcel constructor; newArray returns a
 * null-filled array of the requested size.
 */
package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class TagContentCreator
  implements Parcelable.Creator<NfcCallback>
{
  @Override
  public NfcCallback createFromParcel(Parcel parcel)
  {
    return new NfcCallback(parcel);
  }
  
  @Override
  public NfcCallback[] newArray(int size)
  {
    return new NfcCallback[size];
  }
}

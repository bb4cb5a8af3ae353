/*
 * Rebuilds a TextRecord by passing the parcel to its parcel constructor; newArray returns a
 * null-filled array.
 */
package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class TextRecordCreator
  implements Parcelable.Creator<TextRecord>
{
  @Override
  public TextRecord createFromParcel(Parcel parcel)
  {
    return new TextRecord(parcel);
  }
  
  @Override
  public TextRecord[] newArray(int size)
  {
    return new TextRecord[size];
  }
}

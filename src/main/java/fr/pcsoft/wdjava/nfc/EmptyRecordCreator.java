/*
 * Recreates EmptyRecord from a parcel without reading it, always returning the shared EMPTY
 * instance; newArray returns a null-filled array of the requested size.
 */
package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class EmptyRecordCreator
  implements Parcelable.Creator<EmptyRecord>
{
  @Override
  public EmptyRecord createFromParcel(Parcel parcel)
  {
    return EmptyRecord.EMPTY;
  }
  
  @Override
  public EmptyRecord[] newArray(int size)
  {
    return new EmptyRecord[size];
  }
}

/*
 * Recreates EmptyNdefContent from a parcel by ignoring its contents and returning the singleton,
 * matching writeToParcel writing nothing; newArray gives an array of nulls.
 */
package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class EmptyNdefCreator
  implements Parcelable.Creator<EmptyNdefContent>
{
  @Override
  public EmptyNdefContent createFromParcel(Parcel parcel)
  {
    return EmptyNdefContent.INSTANCE;
  }
  
  @Override
  public EmptyNdefContent[] newArray(int size)
  {
    return new EmptyNdefContent[size];
  }
}

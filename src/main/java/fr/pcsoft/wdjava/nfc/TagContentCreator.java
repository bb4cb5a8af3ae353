package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class TagContentCreator
  implements Parcelable.Creator<TagContent>
{
  @Override
  public TagContent createFromParcel(Parcel parcel)
  {
    return new TagContent(parcel, null);
  }
  
  @Override
  public TagContent[] newArray(int size)
  {
    return new TagContent[size];
  }
}

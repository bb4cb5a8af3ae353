/*
 * Parcelable creator that rebuilds MediaRecord instances from a Parcel and allocates typed arrays
 * for unparceling.
 */
package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaRecordCreator implements Parcelable.Creator<MediaRecord>
{
	@Override
	public MediaRecord createFromParcel(Parcel in)
	{
		return new MediaRecord(in);
	}

	@Override
	public MediaRecord[] newArray(int size)
	{
		return new MediaRecord[size];
	}
}

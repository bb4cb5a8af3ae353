/*
 * Parcelable creator that rebuilds UriRecord instances from a Parcel and allocates typed arrays.
 */
package fr.pcsoft.wdjava.nfc;

import android.os.Parcel;
import android.os.Parcelable;

final class UriRecordCreator implements Parcelable.Creator<UriRecord>
{
	@Override
	public UriRecord createFromParcel(Parcel in)
	{
		return new UriRecord(in);
	}

	@Override
	public UriRecord[] newArray(int size)
	{
		return new UriRecord[size];
	}
}

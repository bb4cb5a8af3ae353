/*
 * Collects the records an AbstractDatabase reads from a result.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * Receives the records that an {@link AbstractDatabase} reads from a result, and the number of
 * records to read a time that it works out from the size of the records.
 */
public interface RecordBuffer
{
	/**
	 * Receives one record's values with its index.
	 */
	public void addRecord(Object[] record, int index);

	public void setPacketSize(int count);
}

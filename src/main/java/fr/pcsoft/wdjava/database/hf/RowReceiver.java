/*
 * Collects the rows a DatabaseDriver reads from a result.
 */
package fr.pcsoft.wdjava.database.hf;

/**
 * Receives the rows that a {@link DatabaseDriver} reads from a result, and the number of rows to
 * read a time that it works out from the size of the rows.
 */
public interface RowReceiver
{
	/**
	 * Receives one row's values with its index.
	 */
	public void addRow(Object[] row, int index);

	public void setFetchSize(int count);
}

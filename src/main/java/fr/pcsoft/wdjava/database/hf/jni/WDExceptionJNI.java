/*
 * A checked exception with no state beyond the message it hands to Exception.
 */
package fr.pcsoft.wdjava.database.hf.jni;

/**
 * Error reported by the native HF access layer (a call of the HF store through its native
 * interface failed): carries the message of that layer.
 */
public class WDExceptionJNI extends Exception
{
	private static final long serialVersionUID = 1L;

	public WDExceptionJNI(String message)
	{
		super(message);
	}
}

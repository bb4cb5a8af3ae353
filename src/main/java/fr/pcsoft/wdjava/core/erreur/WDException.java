/*
 * Unchecked exception that captures the current procedure name and records itself with
 * WDErreurManager the moment it is constructed, whether or not it is then thrown. The record stays
 * readable as the current exception until reset is called, and as the last error until another
 * error replaces it.
 */
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

/**
 * The error of a WL program that stops the code in progress: the one exception the generated code
 * catches ({@code catch (WDException e)}). It carries its message, its code and the procedure that
 * was running when it was raised; creating one records it as the current exception (read back by
 * ExceptionInfo) and as the last error (ErreurInfo) until {@link #reset()}.
 */
public class WDException extends RuntimeException {

	private final int code;
	private final String procedure;

	public WDException(String message) {
		this(message, 0, null);
	}

	public WDException(String message, int code, Throwable cause) {
		// A null message becomes an empty string, so getMessage does not return null for it.
		super(message == null ? "" : message, cause);
		this.code = code;
		this.procedure = WDCollProcAndroid.getProcedureCourante();
		WDErreurManager.enregistrerException(this);
	}

	/** The error code (ExceptionInfo(errCode)). */
	public int getCode() {
		return code;
	}

	/** The procedure that was running when the error was raised ("" outside any procedure). */
	public String getProcedure() {
		return procedure;
	}

	/** Ends the handling of the current exception: ExceptionInfo reads nothing afterwards. */
	public static void reset() {
		WDErreurManager.razException();
	}
}

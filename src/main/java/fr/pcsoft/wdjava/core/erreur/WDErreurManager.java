/*
 * Holds the process-wide error state: the last error and the exception being handled, both kept as
 * immutable Erreur records in volatile fields. They are shared by all threads, and a later error
 * overwrites an earlier one. WDException's constructor fills both fields through
 * enregistrerException, and WDException.reset clears only the current exception. The report,
 * signal and handle members log the message, record it as the last error, set ErreurDetectee and
 * return, whereas raiseError throws; arrays of messages are first joined into one text.
 */
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Raises and records the errors of the runtime. {@code raiseError} stops the code in progress with a
 * {@link WDException}; the report/signal members record a non-fatal error (ErreurInfo reads it and
 * {@link WDObjet#ErreurDetectee} is set) and let the caller go on. The last error and the current
 * exception are kept here for ErreurInfo and ExceptionInfo.
 */
public final class WDErreurManager {

	/** One recorded error: its message, its code and the procedure it happened in. */
	public static final class Erreur {
		private final String message;
		private final int code;
		private final String procedure;

		public Erreur(String message, int code, String procedure) {
			// Null message and procedure become empty strings, so getTexteComplet can test them
			// with isEmpty.
			this.message = message == null ? "" : message;
			this.code = code;
			this.procedure = procedure == null ? "" : procedure;
		}

		public String getMessage() {
			return message;
		}

		public int getCode() {
			return code;
		}

		/** The message with the procedure and the code, for diagnostics. */
		public String getTexteComplet() {
			StringBuilder sb = new StringBuilder(message);
			// Example: message "Failed", procedure "Load" and code 3 give "Failed (procedure Load,
			// code 3)". With code 0 this gives "Failed (procedure Load)", and with neither the
			// message alone.
			if (!procedure.isEmpty() || code != 0) {
				sb.append(" (");
				if (!procedure.isEmpty()) {
					sb.append("procedure ").append(procedure);
					if (code != 0) {
						sb.append(", ");
					}
				}
				if (code != 0) {
					sb.append("code ").append(code);
				}
				sb.append(')');
			}
			return sb.toString();
		}
	}

	private static volatile Erreur derniereErreur;
	private static volatile Erreur exceptionCourante;

	private WDErreurManager() {
	}

	// ---------------------------------------------------------------- state

	/** The last error raised or reported (ErreurInfo), or null. */
	public static Erreur getDerniereErreur() {
		return derniereErreur;
	}

	/** The exception being handled (ExceptionInfo), or null once {@link WDException#reset()} ran. */
	public static Erreur getExceptionCourante() {
		return exceptionCourante;
	}

	/**
	 * Called from the WDException constructor, so the error is recorded as soon as the exception
	 * is created, thrown or not.
	 */
	static void enregistrerException(WDException e) {
		Erreur erreur = new Erreur(e.getMessage(), e.getCode(), e.getProcedure());
		derniereErreur = erreur;
		// Both fields hold the same record; razException later clears only exceptionCourante, so
		// ErreurInfo still reads the error.
		exceptionCourante = erreur;
	}

	static void razException() {
		exceptionCourante = null;
	}

	/** Records a non-fatal error in the current procedure: ErreurInfo reads it and ErreurDetectee is set. */
	public static void enregistrerErreur(String message, int code) {
		derniereErreur = new Erreur(message, code, WDCollProcAndroid.getProcedureCourante());
		WDObjet.ErreurDetectee.setValeur(true);
	}

	// ---------------------------------------------------------------- fatal: throw

	/** Stops the code in progress with a WDException carrying the message and the current procedure. */
	public static void raiseError(String message) {
		// Always throws, so any statement after a call to raiseError is never reached.
		throw new WDException(message);
	}

	public static void raiseError(String[] messages) {
		raiseError(joindre(messages));
	}

	public static void raiseErrors(String[] messages) {
		raiseError(joindre(messages));
	}

	// ---------------------------------------------------------------- non-fatal: record and go on

	public static void reportError(String message) {
		DebugLog.logWarning(message);
		enregistrerErreur(message, 0);
	}

	public static void reportError(String[] messages) {
		reportError(joindre(messages));
	}

	public static void reportError(String message, String[] details) {
		String detail = joindre(details);
		// Example: details {"a", null, "b"} join to "a\nb". With message "m" the text is
		// "m\na\nb"; with a null or empty message it is just "a\nb"; with no details it is the
		// message alone.
		reportError(detail.isEmpty() ? message : (message == null || message.isEmpty() ? detail : message + "\n" + detail));
	}

	public static void signalError(String message) {
		reportError(message);
	}

	public static void signalerErreur(String message) {
		reportError(message);
	}

	public static void signalerErreurs(String[] messages) {
		reportError(joindre(messages));
	}

	public static void showError(String message) {
		reportError(message);
	}

	/** A warning only goes to the log. */
	public static void reportWarning(String message) {
		DebugLog.logWarning(message);
	}

	public static void reportException(Throwable e) {
		handleException(e);
	}

	public static void handleError(Throwable e) {
		handleException(e);
	}

	/** Records a caught throwable as a non-fatal error (a WDException is already recorded). */
	public static void handleException(Throwable e) {
		if (e == null) {
			return;
		}
		DebugLog.logException("error", e);
		// A WDException recorded itself when it was constructed, so it is not recorded again here;
		// ErreurDetectee is therefore set only for other throwables.
		if (!(e instanceof WDException)) {
			enregistrerErreur(e.getMessage() != null ? e.getMessage() : e.toString(), 0);
		}
	}

	/**
	 * Null and empty entries are dropped and the rest are joined by newlines; a null array gives
	 * an empty text.
	 */
	private static String joindre(String[] messages) {
		if (messages == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (String m : messages) {
			if (m == null || m.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(m);
		}
		return sb.toString();
	}
}

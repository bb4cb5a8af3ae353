/*
 * Thin static wrapper over android.util.Log under one tag. The many names are aliases for four
 * levels: verbose for trace, debug for log and _traceInDebugMessage, warning for the warning
 * methods, and error for the error, report and assertion methods. An assertion only logs at error
 * level with a fixed prefix and then returns, so the caller always carries on.
 */
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

/**
 * Debug traces and assertions of the runtime, written to the Android log. A failed assertion is
 * logged, never thrown: it must not stop the program.
 */
public final class DebugLog {

	/** Log tag of every runtime trace. */
	public static final String TAG = "WDJava";

	private DebugLog() {
	}

	/**
	 * Turns a null message into an empty string, so every call hands Log a non-null text.
	 */
	private static String texte(String message) {
		return message == null ? "" : message;
	}

	public static void log(String message) {
		Log.d(TAG, texte(message));
	}

	public static void trace(String message) {
		Log.v(TAG, texte(message));
	}

	public static void _traceInDebugMessage(String message) {
		Log.d(TAG, texte(message));
	}

	public static void warning(String message) {
		Log.w(TAG, texte(message));
	}

	public static void logWarning(String message) {
		Log.w(TAG, texte(message));
	}

	public static void error(String message) {
		Log.e(TAG, texte(message));
	}

	public static void error(String message, Throwable e) {
		Log.e(TAG, texte(message), e);
	}

	public static void logError(String message, Throwable e) {
		Log.e(TAG, texte(message), e);
	}

	public static void logException(String message, Throwable e) {
		Log.e(TAG, texte(message), e);
	}

	public static void reportError(String message) {
		Log.e(TAG, texte(message));
	}

	public static void reportException(String message, Throwable e) {
		Log.e(TAG, texte(message), e);
	}

	/** Logs a failed assertion. */
	public static void assertFail(String message) {
		// Example: assertFail(null) logs "assertion failed: " with nothing after it.
		Log.e(TAG, "assertion failed: " + texte(message));
	}

	public static void fail(String message) {
		assertFail(message);
	}

	/** Logs the message when the condition is false. */
	public static void assertTrue(boolean condition, String message) {
		if (!condition) {
			assertFail(message);
		}
	}

	/**
	 * check and verify behave exactly like assertTrue.
	 */
	public static void check(boolean condition, String message) {
		assertTrue(condition, message);
	}

	public static void verify(boolean condition, String message) {
		assertTrue(condition, message);
	}
}

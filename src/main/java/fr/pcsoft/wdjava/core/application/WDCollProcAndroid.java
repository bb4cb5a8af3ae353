/*
 * Tracks the global procedure running on each thread with a per-thread stack of names: entering
 * pushes, leaving pops and getProcedureCourante peeks. Enter and leave calls must pair up for the
 * top of the stack to be the current procedure.
 */
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayDeque;

/**
 * Base of the generated collections of global procedures. Each procedure calls
 * {@link #initExecProcGlobale(String)} first and {@link #finExecProcGlobale()} in its finally
 * block: they push and pop the procedure name on a per-thread stack, which gives the procedure in
 * progress to errors (ErreurInfo, ExceptionInfo) and to the runtime.
 */
public abstract class WDCollProcAndroid {

	private static final ThreadLocal<ArrayDeque<String>> PILE = new ThreadLocal<ArrayDeque<String>>() {
		@Override
		protected ArrayDeque<String> initialValue() {
			return new ArrayDeque<String>();
		}
	};

	protected WDCollProcAndroid() {
	}

	/** Enters a procedure: its name becomes the procedure in progress of this thread. */
	public static void initExecProcGlobale(String nom) {
		// A null name is stored as "" because ArrayDeque refuses null elements.
		PILE.get().push(nom == null ? "" : nom);
	}

	/** Leaves the procedure in progress: the caller's procedure becomes current again. */
	public static void finExecProcGlobale() {
		ArrayDeque<String> pile = PILE.get();
		// An extra leave on an empty stack is ignored instead of failing.
		if (!pile.isEmpty()) {
			pile.pop();
		}
	}

	/** The name of the procedure in progress on this thread, "" outside any procedure. */
	public static String getProcedureCourante() {
		String nom = PILE.get().peek();
		return nom == null ? "" : nom;
	}
}

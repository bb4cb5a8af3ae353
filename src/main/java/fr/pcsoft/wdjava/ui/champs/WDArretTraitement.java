/*
 * An unchecked exception used as control flow to leave event code early.
 */
package fr.pcsoft.wdjava.ui.champs;

/**
 * Ends the event code in progress without an error (ReprendreSaisie, FinProgramme): it is not a
 * WDException, so the WL code's catch blocks let it through while its finally blocks still run;
 * the event thread swallows it.
 */
public class WDArretTraitement extends RuntimeException {

	public WDArretTraitement() {
		// The two false arguments disable suppression and the stack trace, so each throw is cheap
		// and carries no trace.
		super("event code stopped", null, false, false);
	}
}

/*
 * Static entry point that hands out the single shared WDContexte instance.
 */
package fr.pcsoft.wdjava.core.context;

/**
 * Gives runtime code the execution context of the WL code in progress.
 */
public final class WDAppelContexte {

	private WDAppelContexte() {
	}

	public static WDContexte getContexte() {
		return WDContexte.getInstance();
	}
}

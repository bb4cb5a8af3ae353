/*
 * Immutable holder of the running frame's event code number, built by WDContexte.getContexteInfo
 * from the top frame.
 */
package fr.pcsoft.wdjava.core.context;

/**
 * What the running WL code is: the number of the event code it runs (WDChamp.TRT_...), 0 for other
 * code (window opening and closing, procedures). See {@link WDContexte#getContexteInfo()}.
 */
public class WDContextInfo {

	private final int type;

	WDContextInfo(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}

package fr.pcsoft.wdjava.core;

/**
 * What knows about code pages and masks. {@link #MASK_PLACEHOLDER} stands in a mask for a part
 * that one formatting step must leave to the next.
 */
public interface CodePageAware {
	String MASK_PLACEHOLDER = "\u0001";
}

/*
 * Two-value choice that PopupMenu reads to lay its items out in a row or in a column.
 */
package fr.pcsoft.wdjava.ui.popup;

/**
 * Sens dans lequel un {@link PopupMenu} aligne ses éléments.
 */
public enum Orientation {
	HORIZONTAL,
	VERTICAL
}

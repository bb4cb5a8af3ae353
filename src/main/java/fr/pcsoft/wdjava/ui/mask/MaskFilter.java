package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

interface MaskFilter
{
	/**
	 * Filters text entered into a text control and returns the text to use.
	 */
	public String filter(String input, int caretPos, TextControl target);
}

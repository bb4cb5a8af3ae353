/*
 * Maps each StyleKey to a fixed case number through an array indexed by ordinal, filled once when
 * the class loads.
 */
package fr.pcsoft.wdjava.ui.styledtext;

/**
 * Table d'aiguillage de {@link SpanTextBuilder} : le numéro de cas de chaque {@link StyleKey}
 * (1 fond, 2 texte, 3 gras, 4 italique, 5 souligné, 6 taille, 7 police, 8 image, 9 lien).
 */
class SpanStyleIndexMap {

	/**
	 * Sized from StyleKey.values(), so a key added to the enum without a line below keeps 0, which
	 * is none of the numbered cases.
	 */
	static final int[] styleIndex = new int[StyleKey.values().length];

	static {
		styleIndex[StyleKey.BACKGROUND.ordinal()] = 1;
		styleIndex[StyleKey.FOREGROUND.ordinal()] = 2;
		styleIndex[StyleKey.BOLD.ordinal()] = 3;
		styleIndex[StyleKey.ITALIC.ordinal()] = 4;
		styleIndex[StyleKey.UNDERLINE.ordinal()] = 5;
		styleIndex[StyleKey.FONT_SIZE.ordinal()] = 6;
		styleIndex[StyleKey.FONT_NAME.ordinal()] = 7;
		styleIndex[StyleKey.IMAGE.ordinal()] = 8;
		styleIndex[StyleKey.LINK.ordinal()] = 9;
	}
}

package fr.pcsoft.wdjava.ui.font;

/**
 * Interface that describe a font specification
 */
public interface FontSpec {
	// Constants
	int BOLD_FLAG = 1;
	int ITALIC_FLAG = 2;
	int UNDERLINE_FLAG = 4;
	int STRIKE_FLAG = 8;
	int NO_STYLE = 0; 

	String getFaceName();

	int getSize();

	boolean isBold();

	boolean isItalic();

	boolean isUnderline();

	boolean isStrikeThrough();

	/**
	 * Return true if the attributes of this font can be edited
	 */
	boolean isMutable();

	int getStyleFlags();

}

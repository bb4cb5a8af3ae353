/*
 * Collects only the text a parse produces, so stripMarkup can return the visible characters.
 */
package fr.pcsoft.wdjava.ui.styledtext;

final class PlainTextBuilder implements SpanStyler {

	private StringBuilder buffer = new StringBuilder();

	PlainTextBuilder() { }

	/**
	 * Every styling callback is a no-op, which discards all formatting.
	 */
	@Override
	public void applySize(StyleKey key, double fontSize) { }

	@Override
	public void applyColor(StyleKey type, int colorValue) { }

	@Override
	public void applyFont(StyleKey type, String fontName) { }

	@Override
	public void applyToggle(StyleKey type, boolean isOn) { }

	@Override
	public void applyLink(StyleKey type, String... args) { }

	@Override
	public void appendText(String text) {
		buffer.append(text);
	}

	@Override
	public String toString() {
		return buffer.toString();
	}

}

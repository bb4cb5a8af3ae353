/*
 * Holds a text run that can grow through appendText, and keeps a link back to an SvgImage as its
 * parent.
 */
package fr.pcsoft.wdjava.ui.svg;

final class SvgText extends SvgElement implements SvgTextual {
	private String text;
	private SvgImage parent;
	
	public SvgText( String text ) {
		super();
		this.text = text;
	}

	public final void setText( String text ) {
		this.text = text;
	}

	public final void appendText( String text ) {
		// A null text is replaced rather than concatenated. Appending "ab" to null gives "ab", not
		// "nullab".
		if ( this.text != null ) {
			this.text += text;
		} else {
			this.text = text;
		}
	}

	public final String getText() {
		return text;
	}

	@Override
	public SvgImage getParent() {
		return parent;
	}

	@Override
	public void setParent( SvgImage parent ) {
		this.parent = parent;
	}
}

package fr.pcsoft.wdjava.ui.svg;

/**
 * Holds a url together with a fallback paint.
 */
final class ColorUrl implements SvgPaint {

	/**
	 * Instantiates a new color url.
	 *
	 * @param url the url
	 * @param voidColor the fallback paint
	 */
	public ColorUrl( String url, SvgPaint voidColor ) {
		super();
		this.url = url;
		this.voidColor = voidColor;
	}

	private String url;
	private SvgPaint voidColor;

	@Override
	public void release() {
		this.url = null;
		if ( this.voidColor != null ) {
			this.voidColor.release();
			this.voidColor = null;
		}
	}
	
	public final SvgPaint getValue() {
		return voidColor;
	}

	/**
	 * Returns Url.
	 *
	 * @return the url
	 */
	public final String getName() {
		return url;
	}

}

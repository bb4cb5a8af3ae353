package fr.pcsoft.wdjava.ui.svg;

interface Paint2 {
	public static final SvgIntValue NONE = new SvgIntValue( -1, null );
	public static final SvgIntValue INHERIT = new SvgIntValue( 0, null );

	public abstract void release();
}

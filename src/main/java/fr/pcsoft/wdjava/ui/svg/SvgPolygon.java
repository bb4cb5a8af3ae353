/*
 * Collects the values of the points attribute, one float per setAttribute call, in the order the
 * calls arrive. Any other float attribute only logs a warning. SvgPolyline inherits this behaviour
 * unchanged.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.FloatDeque;

/**
 * Element holding a list of point coordinates.
 */
class SvgPolygon extends SvgSimpleShape {
	private static final String prefix = decode(toChars(""));
	/**
	 * Flat run of coordinate values with an initial capacity of 8. reset sets it to null, so
	 * setAttribute must not be called again after reset.
	 */
	FloatDeque points = new FloatDeque( 8 );


	@Override
	public void reset() {
		super.reset();
		points = null;
	}
	
	@Override
	public void setAttribute( SvgAttribute atr, float value ) throws SvgException {
		if ( SvgAttribute.points == atr ) {
			points.add( value );
		} else {
			DebugLog.logWarning( prefix + atr.name() );
		}
	}

	private static String decode(char[] key) {
		final int len = key.length;
		for (int i = 0; len > i; i++) {
			char ch = key[i];
			int mask;
			switch (i%5) {
			case 0: mask = 48; break;
			case 1: mask = 4; break;
			case 2: mask = 18; break;
			case 3: mask = 101; break;
			default: mask = 112; break;
			}
			key[i] = (char) (ch ^ mask);
		}
		return new String(key).intern();
	}
	
	private static char[]toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x70;
		}
		return chars;
	}


}

/*
 * Keeps the x, y, width, height, rx and ry lengths of a rectangle as setAttribute delivers them.
 * Negative width, height, rx or ry is rejected, and any other attribute logs a warning. reset
 * clears each stored Length and then drops it.
 */
package fr.pcsoft.wdjava.ui.svg;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Svg element for 'rect'.
 */
final class SvgRect extends SvgSimpleShape {
	private static final String[] D = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars(""))};

	Length x;
	Length y;
	Length width;
	Length height;
	Length rx;
	Length ry;
	
	@Override
	public void reset() {
		super.reset();
		// Length.clear only sets the unit to null, so each field is also dropped afterwards.
		if ( x != null ) {
			x.clear();
			x = null;
		}
		if ( y != null ) {
			y.clear();
			y = null;
		}
		if ( ry != null ) {
			ry.clear();
			ry = null;
		}
		if ( width != null ) {
			width.clear();
			width = null;
		}
		if ( height != null ) {
			height.clear();
			height = null;
		}
		if ( rx != null ) {
			rx.clear();
			rx = null;
		}
	}
	
	@Override
	public void setAttribute( SvgAttribute p, Length value ) throws SvgException {
		// Each case stores the value before it tests the sign. For example, a width of -5 is still
		// kept in width when the SvgException is raised. x and y accept any sign.
		switch ( p ) {
			case x:
				x = value;
				return;
			case y:
				y = value;
				return;
			case width:
				this.width = value;
				if ( value.getValue() < 0 )
					throw new SvgException( D[3] );
				return;
			case height:
				this.height = value;
				if ( value.getValue() < 0 )
					throw new SvgException( D[0] );
				return;
			case rx:
				this.rx = value;
				if ( value.getValue() < 0 )
					throw new SvgException( D[0] );
				return;
			case ry:
				this.ry = value;
				if ( value.getValue() < 0 )
					throw new SvgException( D[1] );
				return;
			default:
				// Attributes a rect does not use are logged by name and ignored, without an
				// exception.
				DebugLog.logWarning( D[2] + p.name() );
				return;
		}
    }

	private static String decode(char[] key) {
		final int len = key.length;
		for (int i = 0; len > i; i++) {
			char ch = key[i];
			int mask;
			switch (i%5) {
			case 0: mask = 125; break;
			case 1: mask = 42; break;
			case 2: mask = 121; break;
			case 3: mask = 9; break;
			default: mask = 104; break;
			}
			key[i] = (char) (ch ^ mask);
		}
		return new String(key).intern();
	}
	
	private static char[]toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x68;
		}
		return chars;
	}

}

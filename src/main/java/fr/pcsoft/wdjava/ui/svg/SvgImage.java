/*
 * Stores the Path built from a 'd' attribute. A negative pathLength is rejected, and any other
 * attribute passed as a float or as a Path only logs a warning with its name. reset runs the base
 * reset before it drops the path.
 */
package fr.pcsoft.wdjava.ui.svg;

import android.graphics.Path;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Element holding a path, set from the 'd' attribute.
 */
final class SvgImage extends SvgSimpleShape {

	private Path path = null;

	public static final char CMD_MOVE = 'M', CMD_MOVE_REL = 'm', CMD_LINE_TO = 'L',
			CMD_LINE_TO_REL = 'l', CMD_HLINE = 'H', CMD_HLINE_REL = 'h', CMD_VLINE = 'V',
			CMD_VLINE_REL = 'v', CMD_CUBIC = 'C', CMD_CUBIC_REL = 'c', CMD_SMOOTH_CUBIC = 'S',
			CMD_SMOOTH_CUBIC_REL = 's', CMD_QUAD_TO = 'Q', CMD_QUAD_REL = 'q',
			CMD_SMOOTH_QUAD = 'T', CMD_SMOOTH_QUAD_REL = 't', CMD_ARC = 'A', CMD_ARC_REL = 'a',
			CMD_CLOSE = 'Z', CMD_CLOSE_REL = 'z';

	private static final String[] D = {decode(toChars("")), decode(toChars(""))};

	@Override
	public void reset() {
		super.reset();
		path = null;
	}

	@Override
	public void setAttribute( SvgAttribute atr, float value ) throws SvgException {
		// pathLength is checked for sign but never stored, so a valid value has no effect here.
		if ( !SvgAttribute.pathLength.equals( atr ) ) {
			DebugLog.logWarning( D[0] + atr.name() );
		} else if ( value < 0 ) {
			throw new SvgException( D[1] );
		}
	}

	@Override
	public void setAttribute( SvgAttribute atr, Path path ) throws SvgException {
		// Each 'd' call replaces the previous path with the given object.
		if ( atr == SvgAttribute.d ) {
			this.path = path;
		} else {
			DebugLog.logWarning( D[0] + atr.name() );
		}
	}

	/**
	 * @return the path set from the 'd' attribute
	 */
	public final Path getPath() {
		return path;
	}
	
	/**
	 * Each char is XORed with a mask chosen by its index modulo 5, so index 7 uses the same mask
	 * as index 2. The result is then interned.
	 */
	private static String decode(char[] key) {
		final int len = key.length;
		for (int i = 0; len > i; i++) {
			char ch = key[i];
			int mask;
			switch (i%5) {
			case 0: mask = 25; break;
			case 1: mask = 79; break;
			case 2: mask = 43; break;
			case 3: mask = 40; break;
			default: mask = 17; break;
			}
			key[i] = (char) (ch ^ mask);
		}
		return new String(key).intern();
	}
	
	/**
	 * A single-character input is XORed first with the same value that the default mask uses.
	 */
	private static char[]toChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length == 1) {
			chars[0] ^= 0x11;
		}
		return chars;
	}
}

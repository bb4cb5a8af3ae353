/*
 * Turns text containing escape-char markup into calls on a SpanStyler. Plain runs go to
 * appendText, and each escape sequence becomes a color, font, size, toggle, image or link call.
 * parse drives the scan and parseEscape dispatches on the letter after the escape char, handing
 * longer forms to parseTag and parseLink. Each of these returns the index of the last character it
 * consumed, so parse resumes just after it. A malformed sequence raises MarkupException. Helpers
 * convert between color letters and ARGB, split text on a separator pair, and strip markup through
 * PlainTextBuilder.
 */
package fr.pcsoft.wdjava.ui.styledtext;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.DefaultStyleProvider;

public class MarkupParser {
	
	/**
	 * Every markup sequence starts with this char; the letter right after it picks the sequence
	 * type in parseEscape.
	 */
	static final char ESCAPE_CHAR = 27;
	
	private static final char ON_CHAR = '+';
	private static final char OFF_CHAR = '-';
	
	private static final String EMPTY = "";
	
	private static final char FONT_NAME_CODE = 'C';
	private static final char BOLD_CODE = 'B';
	private static final char ITALIC_CODE = 'I';
	private static final char UNDERLINE_CODE = 'S';
	private static final char SIZE_CODE = 'T';	
	private static final char FOREGROUND_CODE = 'T';
	private static final char BACKGROUND_CODE = 'F';
	private static final char FONT_CODE = 'P';
	private static final char LINK_CODE = 'H';
	private static final char BOLD_ALT_CODE = 'B';
	
	
	
	/**
	 * Opaque black and opaque white both map to 'T'. Any value not listed gives the char with code
	 * 4.
	 */
	public static final char colorToCode(int color) {
		final char code;
		switch( color ) {
			case 0xFF000000:
			case 0xFFFFFFFF: code = 'T';  break;
			case 0x00000000: code = 'N';  break;
			case 0x00000080: code = 'r';  break;
			case 0x000000FF: code = 'R';  break;
			case 0x00008000: code = 'v';  break;
			case 0x00008080: code = 'j';  break;
			case 0x0000FF00: code = 'V';  break;
			case 0x0000FFFF: code = 'J';  break;
			case 0x00800000: code = 'b';  break;
			case 0x00800080: code = 'm';  break;
			case 0x00808000: code = 'c';  break;
			case 0x00808080: code = 'g';  break;
			case 0x00C0C0C0: code = 'G';  break;
			case 0x00FF0000: code = 'B';  break;
			case 0x00FF00FF: code = 'M';  break;
			case 0x00FFFF00: code = 'C';  break;
			case 0x00FFFFFF: code = 'W';  break;
			default: code = 4; break;
		}
		return code;
	}
	
	/**
	 * Maps each letter back through ColorUtils.normalizeColor. An unknown letter is logged and
	 * falls back to the default style provider's ARGB.
	 */
	public static final int codeToColor(char code) {
		final int color;
		switch( code ) {
			case 'B': color = ColorUtils.normalizeColor(0x00FF0000);  break;
			case 'C': color = ColorUtils.normalizeColor(0x00FFFF00);  break;
			case 'G': color = ColorUtils.normalizeColor(0x00C0C0C0);  break;
			case 'J': color = ColorUtils.normalizeColor(0x0000FFFF);  break;
			case 'M': color = ColorUtils.normalizeColor(0x00FF00FF);  break;
			case 'N': color = ColorUtils.normalizeColor(0x00000000);  break;
			case 'R': color = ColorUtils.normalizeColor(0x000000FF);  break;
			case 'T': color = ColorUtils.normalizeColor(0xFFFFFFFF);  break;
			case 'V': color = ColorUtils.normalizeColor(0x0000FF00);  break;
			case 'W': color = ColorUtils.normalizeColor(0x00FFFFFF);  break;
			case 'b': color = ColorUtils.normalizeColor(0x00800000);  break;
			case 'c': color = ColorUtils.normalizeColor(0x00808000);  break;
			case 'g': color = ColorUtils.normalizeColor(0x00808080);  break;
			case 'j': color = ColorUtils.normalizeColor(0x00008080);  break;
			case 'm': color = ColorUtils.normalizeColor(0x00800080);  break;
			case 'r': color = ColorUtils.normalizeColor(0x00000080);  break;
			case 'v': color = ColorUtils.normalizeColor(0x00008000);  break;
			default: DebugLog.error(LOOKUP_NAMES[0]); color = DefaultStyleProvider.getInstance().getArgb();  break;
		}
		return color;
	}

	/**
	 * Single-char keys get one extra XOR before decrypt. toCharArray returns a fresh array, which
	 * decrypt then overwrites in place.
	 */
	private static char[] prepareKey(String key) {
		final char[] conditioned = key.toCharArray();
		if( conditioned.length == 1 ) {
			conditioned[0] ^= 0x5e;
		}
		return conditioned;
	}
	
	/**
	 * All these constants are computed once, during class initialization, by prepareKey followed
	 * by decrypt.
	 */
	public static final String TAG_I = decrypt( prepareKey("") );
	public static final String TAG_Y = decrypt( prepareKey("") );
	public static final String TAG_C = decrypt( prepareKey("") );
	public static final String TAG_W = decrypt( prepareKey("") );
	public static final String TAG_D = decrypt( prepareKey("") );
	public static final String TAG_LOWER_D = decrypt( prepareKey("") );	
	private static final String SKIP_MARK_B = decrypt( prepareKey("") );
	public static final String TAG_Q = decrypt( prepareKey("") );
	public static final String TAG_V = decrypt( prepareKey("") );
	public static final String TAG_T = decrypt( prepareKey("") );
	public static final String SEPARATOR = decrypt( prepareKey("") );
	public static final String TAG_U = decrypt( prepareKey("") );
	public static final String TAG_O = decrypt( prepareKey("") );
	public static final String TAG_M = decrypt( prepareKey("") );
	public static final String TAG_E = decrypt( prepareKey("") );
	public static final String TAG_B = decrypt( prepareKey("") );
	private static final String SKIP_MARK_A = decrypt( prepareKey("") );
	public static final String TAG_K = decrypt( prepareKey("") );
	
	private static final String[] LOOKUP_NAMES = {
		decrypt( prepareKey("") ),
		decrypt( prepareKey("") )
	};
	
	/**
	 * XORs each char with a value that cycles every five positions, then interns the result so
	 * equal strings share one instance.
	 */
	private static String decrypt(char[] key) {
		final int len = key.length;
		for( int i = 0; len > i ; i++ ) {
			int v;
			switch( i % 5 ) {
				case 0: v = 83; break;
				case 1: v = 82; break;
				case 2: v = 116; break;
				case 3: v = 59; break;
				default: v = 94; break;
			}
			key[i] = (char)(key[i] ^ v);
		}
		return new String(key).intern(); 
	}
	
	/**
	 * startIndex is the char after the font escape letter, and the return value is the index of
	 * the last char the tag uses. Any form that is not recognised ends in MarkupException.
	 */
	private static final int parseTag(String text, int startIndex, SpanStyler spanner) throws MarkupException, IndexOutOfBoundsException {
		int pos = startIndex;
		final int end;
		char code = text.charAt(pos);
		
		final boolean isAngleBracketed;
		if( code == FONT_NAME_CODE) {
			pos++;
			isAngleBracketed = true;
		} else {
			isAngleBracketed = false;
		}
		
		// In the '(' form, the name runs up to the next ')'. For example, in ESC P ( A r i a l )
		// with ESC at 0, '(' is at 2 and ')' at 8; the name is text 3..8, "Arial", and 8 is
		// returned.
		if( code == '(' || isAngleBracketed ) {
			final char closeCode = isAngleBracketed ? ',' : ')';
			end = text.indexOf(closeCode, pos);
			if( end > pos ) {
				spanner.applyFont(StyleKey.FONT_NAME, text.substring(pos+1,end));
				if( !isAngleBracketed ) {
					return end;
				}
				// In the 'C' form the name ends at a comma, but the tag ends at the next ')' after
				// that comma; if there is none, MarkupException is thrown.
				final int close = text.indexOf(')', end);
				if( close >= 0 ) {
					return close;
				}
			}
		}
		else
		if( code == BOLD_CODE ) {
			pos++;
			code = text.charAt(pos);
			if( code == ON_CHAR ) {
				spanner.applyToggle(StyleKey.BOLD, true);
				return pos;
			} else
			if( code == OFF_CHAR ) {
				spanner.applyToggle(StyleKey.BOLD, false);
				return pos;
			}
		}
		else
		if (code == ITALIC_CODE) {
			pos++;
			code = text.charAt(pos);
			if( code == ON_CHAR ) {
				spanner.applyToggle(StyleKey.ITALIC, true);
				return pos;
			} else
			if( code == OFF_CHAR ) {
				spanner.applyToggle(StyleKey.ITALIC, false);
				return pos;
			}
		}
		else
		if (code == UNDERLINE_CODE) {
			pos++;
			code = text.charAt(pos);
			if( code == ON_CHAR ) {
				spanner.applyToggle(StyleKey.UNDERLINE, true);
				return pos;
			} else
			if( code == OFF_CHAR ) {
				spanner.applyToggle(StyleKey.UNDERLINE, false);
				return pos;
			}
		}
		else
		if (code == SIZE_CODE) {
			// The size runs up to the next 'T' and is parsed as a double. Without a closing 'T',
			// indexOf gives -1 and substring throws, which parseEscape turns into MarkupException.
			pos++;
			final int nextSize = text.indexOf(SIZE_CODE, pos);
			if (pos > 0) {
				final String size = text.substring(pos, nextSize);
				final double fontSize = NumberParser.parseDouble(size);
				spanner.applySize(StyleKey.FONT_SIZE, fontSize);
				return nextSize;
			}
		}
		throw new MarkupException();
	}

	/**
	 * A null or empty text appends nothing.
	 */
	static final void parse(String text, SpanStyler page) {
		if( !StringUtils.isEmpty(text) ) {
			int fromIndex = 0;
			final int textLength = text.length();
			int firstMarkupIndex = text.indexOf(ESCAPE_CHAR);
			while( fromIndex < textLength ) {
				// An escape char at the very last index cannot start a sequence, so the remaining
				// text, including that char, is appended as plain text.
				if( firstMarkupIndex >= 0 && firstMarkupIndex != textLength - 1 ) {
					if( firstMarkupIndex > fromIndex ) {
						page.appendText(text.substring(fromIndex, firstMarkupIndex));
					}
					try {
						// Scanning resumes just past the last char the sequence consumed.
						fromIndex = parseEscape(text, firstMarkupIndex, page) + 1;
						firstMarkupIndex = text.indexOf(ESCAPE_CHAR, fromIndex);
					} catch (MarkupException e) {
						// invalid sequence: keep the escape char as text and look for the next one
						fromIndex = firstMarkupIndex;
						firstMarkupIndex = text.indexOf(ESCAPE_CHAR, firstMarkupIndex + 1);
					}
				} else {
					page.appendText(text.substring(fromIndex));
					break;
				}
			}
		}
	}

	/**
	 * True as soon as the escape char appears anywhere, even as the final char, which parse keeps
	 * as plain text.
	 */
	public static final boolean hasMarkup(String text) {
		return text.indexOf(ESCAPE_CHAR) >= 0;
	}

	/**
	 * pos starts on the type letter after the escape char.
	 */
	private static final int parseEscape(String text, int startIndex, SpanStyler styler) throws MarkupException {
		int pos = startIndex+1;
		// Any out-of-range read inside a sequence, here or in parseTag or parseLink, is reported
		// as MarkupException.
		try {
			final char code = text.charAt(pos);
			StyleKey styleKey;
			switch( code ) {
				case BACKGROUND_CODE:
				case FOREGROUND_CODE:
					styleKey = code == BACKGROUND_CODE ? StyleKey.BACKGROUND : StyleKey.FOREGROUND;
					pos++;
					// The long color form starts with one of two marks. Its three components are
					// read from four chars after pos up to the next ')'.
					if( text.indexOf(SKIP_MARK_A,pos) == pos || text.indexOf(SKIP_MARK_B, pos) == pos ) {
						final int space = pos + 4;
						final int close = text.indexOf(')', space);
						if( close > pos ) {
							final String rgbcomps = text.substring(space, close);
							final String[] components = StringUtils.split(rgbcomps);
							if( components.length == 3 ) {
								int color;
								// Each component is masked to 8 bits over an opaque alpha. For
								// example, 300, 128 and 0 become 44, 128 and 0, giving 0xFF2C8000.
								color = 0xFF000000;
								color |= (NumberParser.parseInt(components[0]) & 0xFF) << 16;
								color |= (NumberParser.parseInt(components[1]) & 0xFF) << 8;
								color |= (NumberParser.parseInt(components[2]) & 0xFF) << 0;
								styler.applyColor(styleKey, color);
								pos = close;
								break;
							}
						}
					} else {
						// The short form is a single color letter, and pos stays on that letter so
						// it counts as consumed.
						final int color = codeToColor(text.charAt(pos));
						styler.applyColor(styleKey, color);
						break;
					} 
					throw new MarkupException();				
				case FONT_CODE:
					pos = parseTag(text, pos+1, styler);
					break;
				case LINK_CODE:
					pos = parseLink(text, pos+1, styler);
					break;
				// Only the letter N starts this form; the text from after N up to the terminator
				// string is passed to applyFont as IMAGE.
				case BOLD_ALT_CODE:
					pos++;
					if( pos < text.length() && text.charAt(pos) == 'N' ) {
						pos++;
						final String end = LOOKUP_NAMES[1];
						final int close = text.indexOf(end,pos);
						if( close > 0 ) {
							styler.applyFont(StyleKey.IMAGE, text.substring(pos, close));
							pos = close + 1;
							break;
						}
					}
					throw new MarkupException();
				default: throw new MarkupException();
			}
			return pos;
		} catch( IndexOutOfBoundsException e ) { throw new MarkupException(); }
	}

	/**
	 * Needs markup and at least one separator pair. The first enclosed segment becomes the first
	 * result, and text outside the pairs is joined into the second. For example, with S as each
	 * separator, aSxSbSySc yields {x, abc}: the later enclosed segment y is dropped. Null is
	 * returned when no pair closes.
	 */
	public static final String[] splitOnSeparator(String text) { 
		if( hasMarkup(text) ) {
			int index = text.indexOf(SEPARATOR);
			if( index >= 0 ) {
				int start = 0;
				final StringBuffer head = new StringBuffer(EMPTY);
				final int stepLength = SEPARATOR.length();
				String foot = null;
				boolean burst = false;
				while( index != -1 ) {
					head.append(text.substring(start, index));
					start = index + stepLength;
					final int end = text.indexOf(SEPARATOR, start);
					if( end != -1 ) {
						if( !burst ) {
							foot = text.substring(start, end);
							burst = true;
						}
						// For an opening separator with no closing one, only the separator is
						// skipped, so the text after it is kept in the joined part.
						start = end + stepLength;
					}
					index = text.indexOf(SEPARATOR, start);
				}
				head.append(text.substring(start));
				if( burst ) {
					return new String[] {foot,head.toString()};
				}
			}
		}
		return null;
	}

	/**
	 * startIndex is the char after the link letter, and the link data runs up to the terminator.
	 */
	private static int parseLink(String text, int startIndex, SpanStyler styler) throws MarkupException, IndexOutOfBoundsException {
		final String linkEnd = String.valueOf(ESCAPE_CHAR) + EMPTY;
		final int next = text.indexOf(linkEnd,startIndex);
		// A missing terminator, or one found right at startIndex, makes the sequence invalid.
		if( next <= startIndex ) {
			throw new MarkupException();
		}
		final String linkData = text.substring(startIndex, next);
		final String[] linkInfo = StringUtils.split(linkData);
		// Data that does not split into exactly four parts is consumed silently, with no link
		// applied.
		if( linkInfo != null && linkInfo.length == 4 ) {
			styler.applyLink(StyleKey.LINK, linkInfo);
		}
		// Returns the index of the terminator's last char, so parse resumes just after it.
		return next + linkEnd.length() -1;
	}
	
	/**
	 * The result drops each sequence parse recognises and keeps the escape char of invalid ones.
	 */
	public static final String stripMarkup(String text) {
		if( hasMarkup(text) ) {
			final PlainTextBuilder purePlainText = new PlainTextBuilder();
			parse(text,purePlainText);
			text = purePlainText.toString();
		}
		return text;
	}
	
}

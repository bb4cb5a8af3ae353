/*
 * Translates between several integer numbering schemes and Java Locale and charset values through
 * fixed switch tables and if-chains, all static. Locales become language codes in localeToCode,
 * language codes become list positions in toLocaleIndex, and a language code plus a variant goes
 * back to a Locale in getLocale and to a label in getMessageText. In those last three, variants 1,
 * 2, 3 and 6 pick regional forms for codes 4, 9, 12, 22 and 26 in the same way. A second family
 * pairs numeric codes with charset names: getCharsetName and charsetNameToCode are inverse over
 * fifteen codes, indexToCodePage feeds that family, and resolveCharset uses its own table plus a
 * JVM support check. Most lookups read names from the static string table filled at class
 * initialization, so no setup call is needed.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.CodePageAware;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Holds no instance state and every member is static, so callers use the class methods directly;
 * the string table is built once when the class is first initialized.
 */
public class CodePageMapper implements CodePageAware {
    // Obfuscated string table, decoded when the class is initialized.
    private static final String[] encodedStrings = {
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")),
            decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars("")), decodeString(prepareChars(""))};


    /**
     * Renumbers a code through a fixed table: 2 to 9 are shuffled onto 1 to 9 except 5 (6 gives 9,
     * 3 gives 1), 10 to 18 are kept as they are, 19 to 30 move up to 201 to 212, 31 to 61 move
     * down to 19 to 49, and 65 gives 50.
     */
    static public int normalizeCode(int _iCode) {

		int iNormalizedCode;

		// Example: 7 gives 6, 15 gives 15 unchanged, 25 gives 207, and 45 gives 33.
		switch (_iCode) {
		case 2:
			iNormalizedCode = 3;
			break;
		case 3:
			iNormalizedCode = 1;
			break;
		case 4:
			iNormalizedCode = 2;
			break;
		case 5:
			iNormalizedCode = 4;
			break;
		case 6:
			iNormalizedCode = 9;
			break;
		case 7:
			iNormalizedCode = 6;
			break;
		case 8:
			iNormalizedCode = 7;
			break;
		case 9:
			iNormalizedCode = 8;
			break;
		case 10:
			iNormalizedCode = 10;
			break;
		case 11:
			iNormalizedCode = 11;
			break;
		case 12:
			iNormalizedCode = 12;
			break;
		case 13:
			iNormalizedCode = 13;
			break;
		case 14:
			iNormalizedCode = 14;
			break;
		case 15:
			iNormalizedCode = 15;
			break;
		case 16:
			iNormalizedCode = 16;
			break;
		case 17:
			iNormalizedCode = 17;
			break;
		case 18:
			iNormalizedCode = 18;
			break;
		// From here to case 30 each result is the input plus 182, so 19 gives 201 and 30 gives
		// 212, well outside the 1 to 50 range of the other outputs.
		case 19:
			iNormalizedCode = 201;
			break;
		case 20:
			iNormalizedCode = 202;
			break;
		case 21:
			iNormalizedCode = 203;
			break;
		case 22:
			iNormalizedCode = 204;
			break;
		case 23:
			iNormalizedCode = 205;
			break;
		case 24:
			iNormalizedCode = 206;
			break;
		case 25:
			iNormalizedCode = 207;
			break;
		case 26:
			iNormalizedCode = 208;
			break;
		case 27:
			iNormalizedCode = 209;
			break;
		case 28:
			iNormalizedCode = 210;
			break;
		case 29:
			iNormalizedCode = 211;
			break;
		case 30:
			iNormalizedCode = 212;
			break;
		// From here to case 61 each result is the input minus 12, so 40 gives 28 and 61 gives 49;
		// 62 to 64 have no case, and 65 continues the run with 50.
		case 31:
			iNormalizedCode = 19;
			break;
		case 32:
			iNormalizedCode = 20;
			break;
		case 33:
			iNormalizedCode = 21;
			break;
		case 34:
			iNormalizedCode = 22;
			break;
		case 35:
			iNormalizedCode = 23;
			break;
		case 36:
			iNormalizedCode = 24;
			break;
		case 37:
			iNormalizedCode = 25;
			break;
		case 38:
			iNormalizedCode = 26;
			break;
		case 39:
			iNormalizedCode = 27;
			break;
		case 40:
			iNormalizedCode = 28;
			break;
		case 41:
			iNormalizedCode = 29;
			break;
		case 42:
			iNormalizedCode = 30;
			break;
		case 43:
			iNormalizedCode = 31;
			break;
		case 44:
			iNormalizedCode = 32;
			break;
		case 45:
			iNormalizedCode = 33;
			break;
		case 46:
			iNormalizedCode = 34;
			break;
		case 47:
			iNormalizedCode = 35;
			break;
		case 48:
			iNormalizedCode = 36;
			break;
		case 49:
			iNormalizedCode = 37;
			break;
		case 50:
			iNormalizedCode = 38;
			break;
		case 51:
			iNormalizedCode = 39;
			break;
		case 52:
			iNormalizedCode = 40;
			break;
		case 53:
			iNormalizedCode = 41;
			break;
		case 54:
			iNormalizedCode = 42;
			break;
		case 55:
			iNormalizedCode = 43;
			break;
		case 56:
			iNormalizedCode = 44;
			break;
		case 57:
			iNormalizedCode = 45;
			break;
		case 58:
			iNormalizedCode = 46;
			break;
		case 59:
			iNormalizedCode = 47;
			break;
		case 60:
			iNormalizedCode = 48;
			break;
		case 61:
			iNormalizedCode = 49;
			break;
		case 65:
			iNormalizedCode = 50;
			break;

		// Any code outside the table, including 0, 1, 62 to 64, negatives and anything above 65,
		// yields 5. No listed case produces 5, so a result of 5 always means the input was
		// unmapped.
		default:
			iNormalizedCode = 5;
			break;
		}
		return iNormalizedCode;
	}
	/**
	 * Return the code page (Windows charset number) corresponding to a Java charset name, or 127 if unknown.
	 *
	 * @param _sJavaCharSet the Java charset name.
	 * @return the code page or 127 if unknown.
	 */
	static public final int charsetNameToCode(String _sJavaCharSet) {
		// 127 is kept when no name below matches; getCharsetName has no case for 127, so passing
		// it back there gives the JVM default charset name.
		int iRet = 127;
		// Names are compared ignoring case and the first match wins; a null name throws
		// NullPointerException because equalsIgnoreCase is called on it. Each name tested here has
		// a matching case in getCharsetName, so getCharsetName(178) returns encodedStrings[13] and
		// that name comes back here as 178; a name given in other letter case still matches, but
		// the round trip returns the table spelling.
		if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[22])) {
			iRet = 0;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[13])) {
			iRet = 178;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[20])) {
			iRet = 186;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[24])) {
			iRet = 134;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[16])) {
			iRet = 136;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[15])) {
			iRet = 129;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[17])) {
			iRet = 238;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[23])) {
			iRet = 161;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[14])) {
			iRet = 177;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[26])) {
			iRet = 128;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[12])) {
			iRet = 65001;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[18])) {
			iRet = 204;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[25])) {
			iRet = 222;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[21])) {
			iRet = 162;
		} else if (_sJavaCharSet.equalsIgnoreCase(encodedStrings[19])) {
			iRet = 163;
		}
		return iRet;
	}
	/**
	 * Return the language code corresponding to the given Locale.
	 *
	 * @param _locale the given locale.
	 * @return the corresponding language code or -1 if no code can be found.
	 */
	static public int localeToCode(Locale _locale) {
		// Branches are tried top to bottom and the first that fits sets the code; -1 remains when
		// none fits, and toLocaleIndex turns it into index 0. Branches that use getLanguage ignore
		// the country, and Java keeps the language part in lower case, so those table strings are
		// compared with case-sensitive equals against a lower-case value. A null locale throws
		// NullPointerException on the first equals call.
		int iLanguageCode = -1;
		// Locale.equals compares language, country and variant, so only these exact constants
		// pass; a French locale with another country, such as fr_BE, skips this branch and can
		// only be caught by a later test.
		if (_locale.equals(Locale.FRENCH) || _locale.equals(Locale.FRANCE)
				|| _locale.equals(Locale.CANADA_FRENCH)) {
			iLanguageCode = 12;
		} else if (_locale.equals(Locale.US) || _locale.equals(Locale.UK)
				|| _locale.equals(Locale.ENGLISH)
				|| _locale.getCountry().equals(encodedStrings[50])) {
			// Reached for the three English constants or for any locale whose country equals
			// encodedStrings[50], whatever its language; getLocale builds its variant 3 and 6
			// English locales with that same country, so both map back to 9 here.
			iLanguageCode = 9;
		} else if (_locale.getLanguage().equals(encodedStrings[103])) {
			iLanguageCode = 10;
		} else if (_locale.equals(Locale.GERMAN)
				|| _locale.equals(Locale.GERMANY)) {
			iLanguageCode = 7;
		} else if (_locale.equals(Locale.ITALIAN)
				|| _locale.equals(Locale.ITALY)) {
			iLanguageCode = 16;
		} else if (_locale.equals(Locale.JAPANESE)
				|| _locale.equals(Locale.JAPAN)) {
			iLanguageCode = 17;
		} else if (_locale.getLanguage().equals(encodedStrings[72])) {
			iLanguageCode = 22;
		} else if (_locale.equals(Locale.TRADITIONAL_CHINESE)
				|| _locale.equals(Locale.SIMPLIFIED_CHINESE)
				|| _locale.equals(Locale.CHINESE)
				|| _locale.equals(Locale.CHINA)) {
			// Locale.CHINESE has no country, while the traditional and simplified constants carry
			// one, so all four forms end on 4; getLocale later uses variant 1 to rebuild the
			// traditional form.
			iLanguageCode = 4;
		} else if (_locale.getLanguage().equals(encodedStrings[105]) && !_locale.getCountry().equals(encodedStrings[57])) {
			// The country test keeps locales of this language with country encodedStrings[57] out
			// of code 1; they fall through to the later test on the same language and get 89,
			// which matches getLocale(89) building exactly that language and country. Placing that
			// later test above this one would send every locale of the language to 89.
			iLanguageCode = 1;
		} else if (_locale.getLanguage().equals(encodedStrings[92])) {
			iLanguageCode = 2;
		} else if (_locale.equals(Locale.KOREAN)
				|| _locale.equals(Locale.KOREA)) {
			iLanguageCode = 18;
		} else if (_locale.getLanguage().equals(encodedStrings[40])
				|| _locale.getLanguage().equals(encodedStrings[106])) {
			// Either language gives 26; getLocale chooses between them by variant, building
			// encodedStrings[40] for variants 2 and 3 and encodedStrings[106] otherwise.
			iLanguageCode = 26;
		} else if (_locale.getLanguage().equals(encodedStrings[75])) {
			iLanguageCode = 6;
		} else if (_locale.getLanguage().equals(encodedStrings[30])) {
			iLanguageCode = 37;
		} else if (_locale.getLanguage().equals(encodedStrings[85])) {
			iLanguageCode = 11;
		} else if (_locale.getLanguage().equals(encodedStrings[83])) {
			iLanguageCode = 8;
		} else if (_locale.getLanguage().equals(encodedStrings[70])) {
			iLanguageCode = 13;
		} else if (_locale.getLanguage().equals(encodedStrings[97])) {
			iLanguageCode = 14;
		} else if (_locale.getLanguage().equals(encodedStrings[31])) {
			iLanguageCode = 15;
		} else if (_locale.getLanguage().equals(encodedStrings[49])) {
			iLanguageCode = 38;
		} else if (_locale.getLanguage().equals(encodedStrings[53])) {
			iLanguageCode = 39;
		} else if (_locale.getLanguage().equals(encodedStrings[68])) {
			iLanguageCode = 19;
		} else if (_locale.getLanguage().equals(encodedStrings[44])) {
			iLanguageCode = 20;
		} else if (_locale.getLanguage().equals(encodedStrings[54])) {
			iLanguageCode = 21;
		} else if (_locale.getLanguage().equals(encodedStrings[45])) {
			iLanguageCode = 24;
		} else if (_locale.getLanguage().equals(encodedStrings[55])) {
			iLanguageCode = 25;
		} else if (_locale.getLanguage().equals(encodedStrings[60])) {
			iLanguageCode = 27;
		} else if (_locale.getLanguage().equals(encodedStrings[104])) {
			iLanguageCode = 36;
		} else if (_locale.getLanguage().equals(encodedStrings[34])) {
			iLanguageCode = 29;
		} else if (_locale.getLanguage().equals(encodedStrings[63])) {
			iLanguageCode = 5;
		} else if (_locale.getLanguage().equals(encodedStrings[82])) {
			iLanguageCode = 30;
		} else if (_locale.getLanguage().equals(encodedStrings[58])) {
			iLanguageCode = 31;
		} else if (_locale.getLanguage().equals(encodedStrings[109])) {
			iLanguageCode = 42;
		} else if (_locale.getLanguage().equals(encodedStrings[100])) {
			iLanguageCode = 35;
		} else if (_locale.getLanguage().equals(encodedStrings[56])) {
			iLanguageCode = 47;
		} else if (_locale.getLanguage().equals(encodedStrings[27])) {
			iLanguageCode = 54;
		} else if (_locale.getLanguage().equals(encodedStrings[110])) {
			iLanguageCode = 69;
		} else if (_locale.getLanguage().equals(encodedStrings[67])) {
			iLanguageCode = 3;
		} else if (_locale.getLanguage().equals(encodedStrings[95])) {
			iLanguageCode = 33;
		} else if (_locale.getLanguage().equals(encodedStrings[32])) {
			iLanguageCode = 70;
		} else if (_locale.getLanguage().equals(encodedStrings[105])) {
			// Only locales of this language with country encodedStrings[57] get this far, because
			// the earlier test on the same language caught all the others.
			iLanguageCode = 89;
		} else if (_locale.getLanguage().equals(encodedStrings[86])) {
			iLanguageCode = 57;
		} else if (_locale.getLanguage().equals(encodedStrings[99])) {
			iLanguageCode = 28;
		} else if (_locale.getLanguage().equals(encodedStrings[111])) {
			iLanguageCode = 34;
		} else if (_locale.getLanguage().equals(encodedStrings[66])) {
			iLanguageCode = 43;
		} else if (_locale.getLanguage().equals(encodedStrings[108])) {
			iLanguageCode = 55;
		} else if (_locale.getLanguage().equals(encodedStrings[107])) {
			iLanguageCode = 67;
		}
		// Example: Locale.GERMANY gives 7, Locale.KOREA gives 18, and a locale that fits no branch
		// gives -1.
		return iLanguageCode;
	}
	/**
	 * Return a descriptive label corresponding to a given language code.
	 *
	 * @param _iLanguageCode the language code for which a label must be find.
	 * @param _iVariant the variant number, used only for some languages.
	 * @return the corresponding label, or an empty string if the code is unknown.
	 */
	static public final String getMessageText(int _iLanguageCode, int _iVariant) {
		// An unlisted code such as 23, 28 or 34 leaves this empty string as the result; for listed
		// codes the text comes from ResourceMessages, using a key taken from the string table.
		String sText = "";
		switch (_iLanguageCode) {

		case 1:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[114]);
			break;
		case 2:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[157]);
			break;
		case 3:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[117]);
			break;
		case 4:
			// For code 4, variant 1 gets its own key and every other variant, 0 included, uses the
			// default key; getLocale and toLocaleIndex make the same split, so a code and variant
			// pair means the same language form in all three methods.
			switch (_iVariant) {
			case 1:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[140]);
				break;
			default:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[144]);
			}
			break;
		case 5:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[137]);
			break;
		case 6:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[119]);
			break;
		case 7:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[136]);
			break;
		case 8:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[130]);
			break;
		case 9:
			// Code 9 has the most variants: 1, 3 and 6 each select their own key, and any other
			// value uses the default one.
			switch (_iVariant) {
			case 1:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[149]);
				break;
			case 3:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[142]);
				break;
			case 6:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[148]);
				break;
			default:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[120]);
			}
			break;
		case 10:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[145]);
			break;
		case 11:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[155]);
			break;
		case 12:
			switch (_iVariant) {
			case 3:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[134]);
				break;
			default:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[132]);
			}
			break;
		case 13:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[153]);
			break;
		case 14:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[133]);
			break;
		case 15:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[143]);
			break;
		case 16:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[123]);
			break;
		case 17:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[131]);
			break;
		case 18:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[156]);
			break;
		case 19:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[139]);
			break;
		case 20:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[147]);
			break;
		case 21:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[116]);
			break;
		case 22:
			switch (_iVariant) {
			case 1:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[127]);
				break;
			default:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[141]);
			}
			break;
		case 24:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[115]);
			break;
		case 25:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[158]);
			break;
		case 26:
			switch (_iVariant) {
			// Variants 2 and 3 share one key, matching getLocale, where both build the same
			// locale.
			case 2:
			case 3:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[126]);
				break;
			default:
				sText = ResourceMessages
						.getFormattedMessage(encodedStrings[112]);
			}
			break;
		case 27:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[125]);
			break;
		case 29:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[118]);
			break;
		case 30:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[128]);
			break;
		case 31:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[129]);
			break;
		case 33:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[122]);
			break;
		case 36:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[135]);
			break;
		case 37:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[146]);
			break;
		case 38:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[124]);
			break;
		case 39:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[113]);
			break;
		case 42:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[151]);
			break;
		case 54:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[150]);
			break;
		case 57:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[152]);
			break;
		case 69:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[154]);
			break;
		case 70:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[121]);
			break;
		case 89:
			sText = ResourceMessages
					.getFormattedMessage(encodedStrings[138]);
			break;
		}
		return sText;
	}
	/**
	 * Will return the java charset name corresponding to a given code page or, if no charset is found, return the
	 * given default charset.
	 * The result is building using an hard-coded map.
	 *
	 * @param _iCodePage the code page for which a charset name must be find.
	 * @param _sDefaultCharset the default charset name to return if no matching charset has been found.
	 * @return the corresponding charset or _sDefaultCharset.
	 */
	static final public String resolveCharset(int _iCodePage, String _sDefaultCharset) {
		// Switches on its own numbering from 1 to 14, separate from the codes getCharsetName
		// reads. Codes 4 and 5 have no case, and code 1 sets the empty string explicitly, so all
		// three end on the default charset.
		String sRet = "";
		switch (_iCodePage) {
		case 1:

			sRet = "";
			break;
		case 2:
			sRet = encodedStrings[6];
			break;
		case 3:
			sRet = encodedStrings[0];
			break;
		case 6:
			sRet = encodedStrings[3];
			break;
		case 7:
			sRet = encodedStrings[1];
			break;
		case 8:
			sRet = encodedStrings[4];
			break;
		case 9:
			sRet = encodedStrings[11];
			break;
		case 10:
			sRet = encodedStrings[9];
			break;
		case 11:
			sRet = encodedStrings[8];
			break;
		case 12:
			sRet = encodedStrings[5];
			break;
		case 13:
			sRet = encodedStrings[7];
			break;
		case 14:
			sRet = encodedStrings[2];
			break;
		default:
			// Only logs; sRet stays empty, so the check below replaces it with the default. Code 1
			// skips this log but reaches the same fallback.
			DebugLog.log(encodedStrings[10]);
		}
		// An empty result and a name that Charset.isSupported rejects are both replaced by
		// _sDefaultCharset, which is returned as given, with no support check of its own. Example:
		// code 4 logs, leaves the result empty and returns the default; code 9 returns
		// encodedStrings[11] only if the JVM supports that charset.
		if (sRet.equals("")) {
			sRet = _sDefaultCharset;
		} else  if (!Charset.isSupported(sRet)) {
			sRet = _sDefaultCharset;
		}
		return sRet;
	}

	/**
	 * Groups index values onto the codes getCharsetName switches on; every result here, the
	 * default 0 included, has a case there, so getCharsetName(indexToCodePage(i)) never falls
	 * through to the JVM default. Several indexes share a code: 2, 25 and 34 all give 204, 37 to
	 * 39 give 186, and 136 and 255 are never produced.
	 */
	static public int indexToCodePage(int _iIndex) {
		int iRet;
		switch(_iIndex) {
		case 1:
			iRet = 178;
			break;
		case 2:
		case 25:
		case 34:
			iRet = 204;
			break;
		case 4:
			iRet = 134;
			break;
		case 5:
		case 14:
		case 21:
		case 24:
		case 26:
		case 27:
		case 28:
		case 35:
		case 36:
		case 43:
		case 47:
		case 55:
		case 67:
			iRet = 238;
			break;
		case 8:
			iRet = 161;
			break;
		case 13:
			iRet = 177;
			break;
		case 17:
			iRet = 128;
			break;
		case 18:
			iRet = 129;
			break;
		case 30:
			iRet = 222;
			break;
		case 31:
			iRet = 162;
			break;
		case 37:
		case 38:
		case 39:
			iRet = 186;
			break;
		case 42:
			iRet = 163;
			break;
		case 57:
		case 69:
		case 70:
		case 89:
			iRet = 65001;
			break;

		// Any index not listed, such as 3 or 9, yields code 0.
		default:
			iRet =  0 ;
			break;
		}
		return iRet;
	}

	/**
	 * Retourne l'index correspondant au Locale passé en paramètre.
	 *
	 * @return l'index correspondant au Locale, ou 0 s'il n'est pas reconnu.
	 */
	static public int localeToIndex(Locale _l) {
		// Variant 0 is fixed, so variant-specific indexes are never returned: Locale.FRANCE gives
		// code 12 and index 5, and Locale.CANADA_FRENCH also gives 12 and index 5, not 9. An
		// unknown locale gives -1 from localeToCode, which toLocaleIndex maps to 0.
		return toLocaleIndex(localeToCode(_l), 0);
	}

	/**
	 * The cases follow the language codes of localeToCode and getMessageText rather than the
	 * positions from toLocaleIndex: getLocale(12, 3) gives Locale.CANADA_FRENCH, which
	 * localeToCode maps back to 12. Where there is no ready Locale constant, a locale is built
	 * from a language and country pair taken from the string table.
	 */
	static public Locale getLocale(int _iIndex, int _iVariant) {
		Locale locale;
		switch (_iIndex) {
		case 1:
			// Codes 1 and 89 use the same language string and differ only in country, which is how
			// localeToCode tells them apart.
			locale = new Locale(encodedStrings[105], encodedStrings[94]);
			break;
		case 2:
			locale = new Locale(encodedStrings[92], encodedStrings[101]);
			break;
		case 3:
			locale = new Locale(encodedStrings[67], encodedStrings[69]);
			break;
		case 4:
			switch (_iVariant) {
			case 1:
				locale = Locale.TRADITIONAL_CHINESE;
				break;
			default:
				locale = Locale.SIMPLIFIED_CHINESE;
			}
			break;
		case 5:
			locale = new Locale(encodedStrings[63], encodedStrings[98]);
			break;
		case 6:
			locale = new Locale(encodedStrings[75], encodedStrings[74]);
			break;
		case 7:
			locale = Locale.GERMAN;
			break;
		case 8:
			locale = new Locale(encodedStrings[83], encodedStrings[46]);
			break;
		case 9:
			switch (_iVariant) {
			case 1:
				locale = Locale.US;
				break;
			// Variants 3 and 6 build the same locale, so the difference between them is lost on
			// the way back through localeToCode, which returns 9 for both.
			case 3:
				locale = new Locale(encodedStrings[52], encodedStrings[50]);
				break;
			case 6:
				locale = new Locale(encodedStrings[52], encodedStrings[50]);
				break;
			default:
				locale = Locale.UK;
			}
			break;
		case 10:
			locale = new Locale(encodedStrings[103], encodedStrings[69]);
			break;
		case 11:
			locale = new Locale(encodedStrings[85], encodedStrings[65]);
			break;
		case 12:
			switch (_iVariant) {
			case 3:
				locale = Locale.CANADA_FRENCH;
				break;
			default:
				locale = Locale.FRENCH;
			}
			break;
		case 13:
			locale = new Locale(encodedStrings[70], encodedStrings[81]);
			break;
		case 14:
			locale = new Locale(encodedStrings[97], encodedStrings[84]);
			break;
		case 15:
			locale = new Locale(encodedStrings[31], encodedStrings[91]);
			break;
		case 16:
			locale = Locale.ITALIAN;
			break;
		case 17:
			locale = Locale.JAPANESE;
			break;
		case 18:
			locale = Locale.KOREAN;
			break;
		case 19:
			locale = new Locale(encodedStrings[68], encodedStrings[80]);
			break;
		case 20:
			locale = new Locale(encodedStrings[44], encodedStrings[77]);
			break;
		case 21:
			locale = new Locale(encodedStrings[54], encodedStrings[96]);
			break;
		case 22:
			switch (_iVariant) {
			case 1:
				locale = new Locale(encodedStrings[72], encodedStrings[61]);
				break;
			default:
				locale = new Locale(encodedStrings[72], encodedStrings[33]);
			}
			break;
		case 24:
			locale = new Locale(encodedStrings[45], encodedStrings[37]);
			break;
		case 25:
			locale = new Locale(encodedStrings[55], encodedStrings[76]);
			break;
		case 26:

			// Variants 2 and 3 build the encodedStrings[40] language and any other variant builds
			// encodedStrings[106]; localeToCode maps both languages back to 26.
			switch (_iVariant) {
			case 2:
			case 3:
				locale = new Locale(encodedStrings[40], encodedStrings[43]);
				break;
			default:
				locale = new Locale(encodedStrings[106], encodedStrings[35]);
			}
			break;
		case 27:
			locale = new Locale(encodedStrings[60], encodedStrings[39]);
			break;
		case 28:
			locale = new Locale(encodedStrings[99], encodedStrings[28]);
			break;
		case 29:
			locale = new Locale(encodedStrings[34], encodedStrings[93]);
			break;
		case 30:
			locale = new Locale(encodedStrings[82], encodedStrings[29]);
			break;
		case 31:
			locale = new Locale(encodedStrings[58], encodedStrings[89]);
			break;
		case 33:
			locale = new Locale(encodedStrings[95], encodedStrings[64]);
			break;
		case 34:
			locale = new Locale(encodedStrings[79], encodedStrings[102]);
			break;
		case 35:
			locale = new Locale(encodedStrings[100], encodedStrings[42]);
			break;
		case 36:
			locale = new Locale(encodedStrings[104], encodedStrings[47]);
			break;
		case 37:
			locale = new Locale(encodedStrings[30], encodedStrings[41]);
			break;
		case 38:
			locale = new Locale(encodedStrings[49], encodedStrings[87]);
			break;
		case 39:
			locale = new Locale(encodedStrings[53], encodedStrings[71]);
			break;
		case 42:
			locale = new Locale(encodedStrings[109], encodedStrings[51]);
			break;
		case 43:
			locale = new Locale(encodedStrings[66], encodedStrings[62]);
			break;
		case 47:
			locale = new Locale(encodedStrings[56], encodedStrings[36]);
			break;
		case 54:
			locale = new Locale(encodedStrings[27], encodedStrings[88]);
			break;
		case 55:
			locale = new Locale(encodedStrings[108], encodedStrings[38]);
			break;
		case 57:
			locale = new Locale(encodedStrings[86], encodedStrings[48]);
			break;
		case 67:
			locale = new Locale(encodedStrings[107], encodedStrings[59]);
			break;
		case 69:
			locale = new Locale(encodedStrings[110], encodedStrings[90]);
			break;
		case 70:
			locale = new Locale(encodedStrings[32], encodedStrings[73]);
			break;
		case 89:
			locale = new Locale(encodedStrings[105], encodedStrings[57]);
			break;
		// An unknown code is logged with its value appended and replaced by Locale.UK, so the
		// method never returns null.
		default:
			DebugLog.log(encodedStrings[78] + _iIndex);
			locale = Locale.UK;
		}
		return locale;
	}
	/**
	 * Retourne le code de langue correspondant à l'index passé en paramètre.
	 * @param _iIndex l'index pour lequel on souhaite le code de langue correspondant.
	 * @return le code de langue ou 0 si l'index n'est pas reconnu.
	 */
	static public final int toLocaleId(int _iIndex) {
		// Starts at 9, so indexes 2, 3, 4 and 30, whose case only breaks, return 9. Every nonzero
		// result has a case in toLocaleIndex: toLocaleId(1) is 7, and toLocaleIndex(7, 0) gives 1
		// back. Index 9 gives 12 but comes back as 5, because the variant is not kept. Likewise 14
		// and 15 both give 22, which toLocaleIndex splits again as 14 or 15 by variant.
		int iId = 9;
		switch (_iIndex) {
		case 1:
			iId = 7;
			break;
		case 2:
		case 3:
		case 4:
		case 30:
			break;
		case 5:
			iId = 12;
			break;
		case 6:
			iId = 6;
			break;
		case 7:
			iId = 10;
			break;
		case 8:
			iId = 11;
			break;
		case 9:
			iId = 12;
			break;
		case 10:
			iId = 15;
			break;
		case 11:
			iId = 16;
			break;
		case 12:
			iId = 19;
			break;
		case 13:
			iId = 20;
			break;
		case 14:
			iId = 22;
			break;
		case 15:
			iId = 22;
			break;
		case 16:
			iId = 25;
			break;
		case 17:
			iId = 29;
			break;
		case 18:
			iId = 5;
			break;
		case 19:
			iId = 1;
			break;
		case 20:
			iId = 26;
			break;
		case 21:
			iId = 2;
			break;
		case 22:
			iId = 4;
			break;
		case 23:
			iId = 4;
			break;
		case 24:
			iId = 18;
			break;
		case 25:
			iId = 26;
			break;
		case 26:
			iId = 37;
			break;
		case 27:
			iId = 8;
			break;
		case 28:
			iId = 13;
			break;
		case 29:
			iId = 14;
			break;
		case 31:
			iId = 17;
			break;
		case 32:
			iId = 38;
			break;
		case 33:
			iId = 39;
			break;
		case 34:
			iId = 21;
			break;
		case 35:
			iId = 24;
			break;
		case 36:
			iId = 26;
			break;
		case 37:
			iId = 27;
			break;
		case 38:
			iId = 36;
			break;
		case 39:
			iId = 30;
			break;
		case 40:
			iId = 31;
			break;
		case 41:
			iId = 42;
			break;
		case 42:
			iId = 54;
			break;
		case 43:
			iId = 69;
			break;
		case 44:
			iId = 35;
			break;
		case 45:
			iId = 3;
			break;
		case 46:
			iId = 33;
			break;
		case 47:
			iId = 47;
			break;
		case 48:
			iId = 70;
			break;
		case 49:
			iId = 89;
			break;
		case 50:
			iId = 57;
			break;
		default:
			iId = 0;
			break;
		}
		return iId;
	}
	/**
	 * Retourne l'index correspondant au code de langue passé en paramètre.
	 * @param _iLocaleId le code de langue.
	 * @param _iVariant une variante optionnelle.
	 * @return l'index (et 0 si le code n'est pas reconnu).
	 */
	static public int toLocaleIndex(int _iLocaleId, int _iVariant) {
		// The result depends on the variant only for codes 4, 9, 12, 22 and 26; for code 9,
		// variant 1 gives 2, variant 3 gives 4, variant 6 gives 30 and any other gives 3. Codes
		// with no case, such as 23, 28, 32 and 34, and the -1 from localeToCode all give 0.
		int iIndex;
		switch (_iLocaleId) {

		case 1:
			iIndex = 19;
			break;
		case 2:
			iIndex = 21;
			break;
		case 3:
			iIndex = 45;
			break;
		case 4:
			switch (_iVariant) {
			case 1:
				iIndex = 22;
				break;
			default:
				iIndex = 23;
			}
			break;
		case 5:
			iIndex = 18;
			break;
		case 6:
			iIndex = 6;
			break;
		case 7:
			iIndex = 1;
			break;
		case 8:
			iIndex = 27;
			break;
		case 9:
			switch (_iVariant) {
			case 1:
				iIndex = 2;
				break;
			case 3:
				iIndex = 4;
				break;
			case 6:
				iIndex = 30;
				break;
			default:
				iIndex = 3;
			}
			break;
		case 10:
			iIndex = 7;
			break;
		case 11:
			iIndex = 8;
			break;
		case 12:
			switch (_iVariant) {
			case 3:
				iIndex = 9;
				break;
			default:
				iIndex = 5;
			}
			break;
		case 13:
			iIndex = 28;
			break;
		case 14:
			iIndex = 29;
			break;
		case 15:
			iIndex = 10;
			break;
		case 16:
			iIndex = 11;
			break;
		case 17:
			iIndex = 31;
			break;
		case 18:
			iIndex = 24;
			break;
		case 19:
			iIndex = 12;
			break;
		case 20:
			iIndex = 13;
			break;
		case 21:
			iIndex = 34;
			break;
		case 22:
			switch (_iVariant) {
			case 1:
				iIndex = 15;
				break;
			default:
				iIndex = 14;
			}
			break;
		case 24:
			iIndex = 35;
			break;
		case 25:
			iIndex = 16;
			break;
		case 26:
			switch (_iVariant) {
			case 2:
			case 3:
				iIndex = 36;
				break;
			default:
				iIndex = 25;
			}
			break;
		case 27:
			iIndex = 37;
			break;
		case 29:
			iIndex = 17;
			break;
		case 30:
			iIndex = 39;
			break;
		case 31:
			iIndex = 40;
			break;
		case 33:
			iIndex = 46;
			break;
		case 35:
			iIndex = 44;
			break;
		case 36:
			iIndex = 38;
			break;
		case 37:
			iIndex = 26;
			break;
		case 38:
			iIndex = 32;
			break;
		case 39:
			iIndex = 33;
			break;
		case 42:
			iIndex = 41;
			break;
		case 47:
			iIndex = 47;
			break;
		case 54:
			iIndex = 42;
			break;
		case 57:
			iIndex = 50;
			break;
		case 69:
			iIndex = 43;
			break;
		case 70:
			iIndex = 48;
			break;
		case 89:
			iIndex = 49;
			break;
		default:
			iIndex = 0;
		}
		return iIndex;
	}
	/**
	 * Returns the Java charset name for the given code page, or the default charset if unknown.
	 */
	static public final String getCharsetName(int _iCodePage) {
		// Each fixed code returns a table name that charsetNameToCode maps back to the same code,
		// so the two methods are inverse over these fifteen codes.
		String sRet;
		switch (_iCodePage) {
		case 0:
			sRet = encodedStrings[22];
			break;
		case 128:
			sRet = encodedStrings[26];
			break;
		case 129:
			sRet = encodedStrings[15];
			break;
		case 134:
			sRet = encodedStrings[24];
			break;
		case 136:
			sRet = encodedStrings[16];
			break;
		case 161:
			sRet = encodedStrings[23];
			break;
		case 162:
			sRet = encodedStrings[21];
			break;
		case 163:
			sRet = encodedStrings[19];
			break;
		case 177:
			sRet = encodedStrings[14];
			break;
		case 178:
			sRet = encodedStrings[13];
			break;
		case 186:
			sRet = encodedStrings[20];
			break;
		case 204:
			sRet = encodedStrings[18];
			break;
		case 222:
			sRet = encodedStrings[25];
			break;
		case 238:
			sRet = encodedStrings[17];
			break;
		case 255:
			// Reads the charset from the WDProjet instance returned by getInstance;
			// charsetNameToCode never returns 255, so this code does not survive a round trip
			// through a name.
			sRet = WDProjet.getInstance().getCharset();
			break;
		case 65001:
			sRet = encodedStrings[12];
			break;
		default:
			// Any other code, including the 127 that charsetNameToCode returns for unknown names,
			// gives the name of the JVM default charset.
			sRet = Charset.defaultCharset().name();
			break;
		}
		return sRet;
	}

	// --- String decoding infrastructure ---

	/** XOR-decodes an array of chars into an interned string. **/
	private static String decodeString(char[] _str) {
		// Each char is XORed in place with the key char at position i modulo 5, so the key repeats
		// every five chars; position 7, for instance, uses the key char at index 2. The argument
		// array is overwritten, which works because prepareChars hands over a fresh array for
		// every entry.
		for (int i = 0; _str.length > i; i++) {
			_str[i] ^= "PT*\\Y".charAt(i % 5);
		}
		// intern returns the canonical instance for equal contents, so equal decoded entries share
		// one String object.
		return new String(_str).intern();
	}

	/** Convert a string into an array of chars. **/
	private static char[] prepareChars(String _str) {
		// toCharArray returns a new array, so the in-place XOR in decodeString never touches the
		// source literal.
		char[] charArray = _str.toCharArray();
		// Arrays shorter than two chars get their first cell XORed once more.
		if (charArray.length == 1) {
			// A one-char array has its only char XORed with 'Y' here and then with the first key
			// char in decodeString; empty arrays and arrays of two or more chars get only the key
			// XOR.
			charArray[0] ^= 'Y';
		}
		return charArray;
	}
}

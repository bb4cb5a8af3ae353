/*
 * Input-mask controller for a date, time or date-time text control. setText turns a mask string
 * into a per-character token list and an empty template. format checks each typed key against the
 * field under the caret and moves the selection. setValue and getDisplayText convert between the
 * stored internal value and the shown text. Typed text lives in a MaskFormatter: after each
 * accepted edit it is reparsed into a WDDate and/or WDHeure by parseDate and parseTime, and
 * buildOutput pushes the internal value, in the layout chosen by formatType, back to the
 * TextControl. format, parseDate and parseTime index the tokens list and tokenOffset that setText
 * builds.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.InputField;
import fr.pcsoft.wdjava.ui.champs.TextControl;

import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance serves one control: it holds the mask, the token layout, the current parsed values
 * and the selection to apply after each edit.
 */
public class DateTimeMask implements MaskController
{
	// Output formats of the internal value
	public static final int FORMAT_NONE = 0;
	/**
	 * Values of formatType: getFormatType maps a format string to one of them, and buildOutput,
	 * setValue and hasMinimumLength switch on them to pick the internal value's layout.
	 */
	public static final int FORMAT_YYYYMMDD = 1;
	public static final int FORMAT_YYMMDD = 2;
	public static final int FORMAT_YYYY_MM_DD = 3;
	public static final int FORMAT_DDMMYYYY = 4;
	public static final int FORMAT_DDMMYY = 5;
	public static final int FORMAT_MMDDYYYY = 6;
	public static final int FORMAT_MMDDYY = 7;
	public static final int FORMAT_YYYYMMDDHHMMSS = 8;
	public static final int FORMAT_HHMM = 9;
	public static final int FORMAT_HHMMSS = 10;
	public static final int FORMAT_HHMMSSCC = 11;
	public static final int FORMAT_HH_MM_SS = 12;
	public static final int FORMAT_DD_MM_YYYY = 13;
	public static final int FORMAT_YYYYMMDDHHMMSSCCC = 14;

	/**
	 * Marks an unfilled template position; parseDate, parseTime, formatMonth and formatDay test
	 * for the same character written as a literal.
	 */
	public static final char PLACEHOLDER_CHAR = '_';
	/**
	 * Special mask values recognised by setText; each is swapped for a project-wide date, time or
	 * date-time mask, or for relative-date display.
	 */
	public static final String RELATIVE_MASK_KEY;
	public static final String DATETIME_MASK_KEY;
	public static final String TIME_MASK_KEY;
	public static final String DATE_MASK_KEY;

	// Kinds of the mask tokens
	private static final int TOKEN_YEAR = 0;
	/**
	 * The numeric order matters: addToken keeps the highest date kind and the highest time kind
	 * seen, and buildOutput compares maxTimeToken with 12, 13, 14 and 17 (minute, second,
	 * centisecond, millisecond) to learn which time parts the mask has.
	 */
	private static final int TOKEN_SHORT_YEAR = 1;
	private static final int TOKEN_MONTH_NAME = 2;
	private static final int TOKEN_SHORT_MONTH_NAME = 3;
	private static final int TOKEN_MONTH = 4;
	private static final int TOKEN_MONTH_NO_PAD = 5;
	private static final int TOKEN_DAY_NAME = 6;
	private static final int TOKEN_SHORT_DAY_NAME = 7;
	private static final int TOKEN_DAY = 8;
	private static final int TOKEN_DAY_NO_PAD = 9;
	private static final int TOKEN_HOUR = 10;
	private static final int TOKEN_HOUR_NO_PAD = 11;
	private static final int TOKEN_MINUTE = 12;
	private static final int TOKEN_SECOND = 13;
	private static final int TOKEN_CENTISECOND = 14;
	private static final int TOKEN_DECISECOND = 15;
	private static final int TOKEN_MERIDIEM = 16;
	private static final int TOKEN_MILLISECOND = 17;

	private static final int BASE_YEAR = 1900;
	private static final int MAX_YEAR = 2089;
	/**
	 * Filled once by the static initializer and read only by index, so the order of assignments
	 * there decides what every comparison in this class matches.
	 */
	private static final String[] STRING_TABLE;

	/**
	 * Mask as given to setText after key substitution; hasMeridiem, isDateFormat, isTimeFormat,
	 * getDisplayText and toString read it.
	 */
	private String formatMask = "";

	/**
	 * Template text that addToken builds during tokenize; tokenize then cuts it to the span
	 * holding the fields.
	 */
	private StringBuffer outputBuffer = new StringBuffer( "" );

	private boolean dateEnabled = true;
	private boolean timeEnabled = false;

	private final int initialFormat = 0;

	/**
	 * One entry per template character: null for a literal, otherwise the FieldState of the field
	 * covering it, shared by all of that field's slots (a year field appears four times).
	 */
	private ArrayList<FieldState> tokens = new ArrayList<FieldState>();

	/**
	 * Index, in the untrimmed token list, of the first field's first slot. FieldState positions
	 * stay in untrimmed coordinates after tokenize trims the list, so position minus tokenOffset
	 * gives a field's start in the trimmed template.
	 */
	private int tokenOffset = -1;

	/**
	 * Start of the first field in outputBuffer, used to trim the template in step with tokens.
	 */
	private int textOffset = -1;

	/**
	 * Exclusive end of the last field added, in token coordinates; textEnd is the same in template
	 * text. Both stay -1 until a field is seen.
	 */
	private int tokenEnd = -1;

	private int textEnd = -1;

	/**
	 * Selection the control should apply after an edit. The format helpers set it to the next slot
	 * or to the next field; getMaxLength and getPosition expose it.
	 */
	private int selectionStart = 0;

	private int selectionEnd = 0;

	/**
	 * Current parsed values; null while the text does not yet form a date or time. buildOutput and
	 * getDisplayText return empty text when the value their mode needs is null.
	 */
	private WDDate date = null;

	private WDHeure time = null;

	/**
	 * Layout of the internal value written through modifValeurInterne; set by the constructor and
	 * by setFormatType.
	 */
	private int formatType = FORMAT_YYYYMMDD;

	/**
	 * Set by hasMeridiem in setText. It lets formatCharAt accept A and P keys, switches hour
	 * validation, and makes setValue and parseTime fold hours above 12.
	 */
	private boolean twelveHour = false;

	/**
	 * When true, month name patterns become name tokens, and getDisplayText stops copying the
	 * numeric month into the raw text.
	 */
	private boolean namesAllowed = false;

	/**
	 * Highest token kind of each group found by the last tokenize, or -1 when the mask had none.
	 */
	private int maxDateToken = -1;
	private int maxTimeToken = -1;

	/**
	 * Non-null only after setText received the relative key. It replaces the display, and
	 * buildOutput then never fills missing time parts.
	 */
	private RelativeDateFormatter maskSource = null;
	/**
	 * Set when the mask came from the project-wide date or time key; read through isFormatChanged.
	 */
	private boolean formatChanged = false;

	/**
	 * textField receives the internal value; textBuffer holds the typed template text and is null
	 * after the relative key or reset.
	 */
	private TextControl textField;
	private MaskFormatter textBuffer;

	public DateTimeMask(TextControl control, boolean dateMode)
	{
		// dateMode picks a date mask with FORMAT_YYYYMMDD output or a pure time mask with
		// FORMAT_HHMMSS output. Time fields inside a date mask are enabled only later, by
		// setFormatType.
		dateEnabled = dateMode;
		textField = control;
		if (dateEnabled) formatType = FORMAT_YYYYMMDD;
		else formatType = FORMAT_HHMMSS;

		textBuffer = new MaskFormatter();
	}

	/**
	 * Checks one typed key at template position pos. It returns the text to insert, an empty
	 * string to reject the key, or table entry 34 when the key only moves the caret to the next
	 * field.
	 */
	private String formatCharAt(char c, int pos)
	{
		String formatted = "";
		// Positions outside the token list reject the key, and so does an empty list before
		// setText has run.
		if (pos < 0 || pos >= tokens.size()) return formatted;

		FieldState state = tokens.get(pos);

		// A separator key inserts nothing: updateCursor selects the following field, and format
		// recognises the returned entry 34 so that it leaves the text unchanged.
		if (c == '/' || c == ' ' || c == ':')
		{
			updateCursor(pos, state);
			return STRING_TABLE[34];
		}

		boolean accept = false;
		// Digits are candidates in every mode; A and P only in 12-hour masks. A key on a literal
		// slot, whose state is null, is then rejected because no branch below runs.
		if (Character.isDigit(c))
		{
			accept = true;
		}
		else if (twelveHour && (Character.toUpperCase(c) == 'P' || Character.toUpperCase(c) == 'A'))
		{
			accept = true;
		}

		if (accept)
		{
			if (state != null)
			{
				// Offset of pos inside its field. pos is a trimmed index while getPosition is
				// untrimmed, so tokenOffset is added back: with tokenOffset 2 and a year field at
				// 2, pos 1 gives segmentPos 1, the year's second digit.
				int segmentPos = tokenOffset + pos - state.getPosition();
				// Name tokens and TOKEN_DECISECOND reach the default branch and reject every key.
				switch (state.getKind())
				{
					case TOKEN_YEAR:
						formatted = formatYear(c, state, pos, segmentPos);
						break;
					case TOKEN_SHORT_YEAR:
						formatted = formatShortYear(c, state, pos, segmentPos);
						break;
					case TOKEN_MONTH:
					case TOKEN_MONTH_NO_PAD:
						formatted = formatMonth(c, state, pos, segmentPos);
						break;
					case TOKEN_DAY:
					case TOKEN_DAY_NO_PAD:
						formatted = formatDay(c, state, pos, segmentPos);
						break;
					case TOKEN_HOUR:
					case TOKEN_HOUR_NO_PAD:
						formatted = formatSegment(c, state, pos, segmentPos);
						break;
					case TOKEN_MINUTE:
					case TOKEN_SECOND:
						formatted = formatMinuteOrSecond(c, state, pos, segmentPos);
						break;
					case TOKEN_CENTISECOND:
						formatted = formatCentiseconds(c, state, pos, segmentPos);
						break;
					case TOKEN_MERIDIEM:
						formatted = formatMeridiem(c, state, pos, segmentPos);
						break;
					case TOKEN_MILLISECOND:
						formatted = formatMilliseconds(c, state, pos, segmentPos);
						break;
					default:
						formatted = "";
						break;
				}
			}
		}
		return formatted;
	}

	/**
	 * Returns the table string for a format code, the reverse of getFormatType's first spelling.
	 * FORMAT_YYYYMMDD has no case of its own; it and any unknown code share the default entry 18,
	 * which getFormatType maps back to FORMAT_YYYYMMDD.
	 */
	public static String getFormatName(int format)
	{
		String name;
		switch (format) {
		case FORMAT_NONE:
			name = "";
			break;
		case FORMAT_YYMMDD:
			name = STRING_TABLE[16];
			break;
		case FORMAT_YYYY_MM_DD:
			name = STRING_TABLE[10];
			break;
		case FORMAT_DDMMYYYY:
			name = STRING_TABLE[12];
			break;
		case FORMAT_DDMMYY:
			name = STRING_TABLE[15];
			break;
		case FORMAT_MMDDYYYY:
			name = STRING_TABLE[6];
			break;
		case FORMAT_MMDDYY:
			name = STRING_TABLE[17];
			break;
		case FORMAT_YYYYMMDDHHMMSS:
			name = STRING_TABLE[9];
			break;
		case FORMAT_HHMM:
			name = STRING_TABLE[8];
			break;
		case FORMAT_HHMMSS:
			name = STRING_TABLE[13];
			break;
		case FORMAT_HHMMSSCC:
			name = STRING_TABLE[14];
			break;
		case FORMAT_HH_MM_SS:
			name = STRING_TABLE[11];
			break;
		case FORMAT_DD_MM_YYYY:
			name = STRING_TABLE[7];
			break;
		case FORMAT_YYYYMMDDHHMMSSCCC:
			name = STRING_TABLE[5];
			break;
		default:
			name = STRING_TABLE[18];
			break;
		}
		return name;
	}

	private final String applyMask(RelativeDateFormatter formatter)
	{
		// Joins the date string and the time string, each only when its mode is on and the value
		// exists, and lets the relative formatter render the result.
		return formatter.formatRelativeDate((dateEnabled && date != null ? date.getString() : "") + (timeEnabled && time != null ? time.getString() : ""));
	}

	// Builds the internal value in the current format; missing time parts are zero-filled when requested
	private String buildOutput(boolean fillMissing, DateTimeMask other)
	{
		// timeLevel tells which time fields exist. When a different mask with no relative
		// formatter is passed, that mask's level decides which parts are filled.
		int timeLevel = this.maxTimeToken;

		// If a relative formatter is in play on either mask, missing parts are never filled.
		if (other == null || other == this) {
			if (this.maskSource != null) {
				fillMissing = false;
			}
		} else if (other.maskSource != null) {
			fillMissing = false;
		} else {
			timeLevel = other.maxTimeToken;
		}

		StringBuffer result = new StringBuffer("");

		// A date mask with no date, or a time mask with no time, yields an empty internal value.
		if ((dateEnabled) && (this.date == null)) {
			return "";
		}

		if ((!dateEnabled) && (this.time == null)) {
			return "";
		}

		String hourStr = "";
		// Converts a 12-hour hour back to 24-hour text. Meridiem entry 69 adds 12 below 12 (3
		// becomes "15"); entry 33 with hour 12 gives table entry 1. Any parse failure keeps the
		// raw hour string.
		if (time != null) {
			hourStr = time.getHoursString();

			try {
				if (time.getMeridiem().equals(STRING_TABLE[69])) {
					int hour = Integer.parseInt(time.getHoursString());
					if (hour < 12)
						hourStr = "" + (hour + 12);
				}
				else if ((time.getMeridiem().equals(STRING_TABLE[33])) &&
					(Integer.parseInt(time.getHoursString()) == 12))
				{
					hourStr = STRING_TABLE[1];
				}
			} catch (Exception e) {
			}
		}
		switch (formatType) {
		case FORMAT_NONE:
			// FORMAT_NONE copies the typed template text as the value.
			result.append(textBuffer.getFormattedText());
			break;
		case FORMAT_YYYYMMDD:
			result.append(this.date.getYearString()).append(this.date.getMonthTwoDigits()).append(this.date.getDayTwoDigits());
			break;
		case FORMAT_YYMMDD:
			// Two-digit years take characters 2 and 3 of the year string, so "2024" gives "24".
			result.append(this.date.getYearString().substring(2, 4)).append(this.date.getMonthTwoDigits()).append(this.date.getDayTwoDigits());
			break;
		case FORMAT_YYYY_MM_DD:
			result.append(this.date.getYearString()).append('-').append(this.date.getMonthTwoDigits()).append('-').append(this.date.getDayTwoDigits());
			break;
		case FORMAT_DDMMYYYY:
			result.append(this.date.getDayTwoDigits()).append(this.date.getMonthTwoDigits()).append(this.date.getYearString());
			break;
		case FORMAT_DDMMYY:
			result.append(this.date.getDayTwoDigits()).append(this.date.getMonthTwoDigits()).append(this.date.getYearString().substring(2, 4));
			break;
		case FORMAT_MMDDYYYY:
			result.append(this.date.getMonthTwoDigits()).append(this.date.getDayTwoDigits()).append(this.date.getYearString());
			break;
		case FORMAT_MMDDYY:
			result.append(this.date.getMonthTwoDigits()).append(this.date.getDayTwoDigits()).append(this.date.getYearString().substring(2, 4));
			break;
		case FORMAT_YYYYMMDDHHMMSS:
		case FORMAT_YYYYMMDDHHMMSSCCC:
			result.append(this.date.getYearString()).append(this.date.getMonthTwoDigits()).append(this.date.getDayTwoDigits());
			// A date-time layout without a time appends table entry 68 in place of the whole time
			// part.
			if (this.time == null) {
				result.append(STRING_TABLE[68]);
				break;
			}
			result.append(hourStr);
			// With fillMissing, a part whose kind exceeds the mask's level is written as table
			// entry 1 rather than read from the time. For example, a mask with hours only (level
			// 10) and fillMissing writes entry 1 for both minutes and seconds.
			if ((timeLevel < 12) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else {
				result.append(this.time.getMinutesString());
			}
			if ((timeLevel < 13) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else {
				result.append(this.time.getSecondsString());
			}
			// Only the millisecond layout appends the millisecond part, filled with entry 67 when
			// the mask has no millisecond field.
			if (formatType == FORMAT_YYYYMMDDHHMMSSCCC) {
				if ((timeLevel < 17) && (fillMissing))
					result.append(STRING_TABLE[67]);
				else
					result.append(this.time.getMillisecond());
			}
			break;
		case FORMAT_HHMM:
			result.append(hourStr);

			if ((timeLevel < 12) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else {
				result.append(this.time.getMinutesString());
			}
			break;
		case FORMAT_HHMMSS:
			result.append(hourStr);

			if ((timeLevel < 12) && (fillMissing)) {
				result.append(STRING_TABLE[1]);
			}
			else result.append(this.time.getMinutesString());

			if ((timeLevel < 13) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else {
				result.append(this.time.getSecondsString());
			}
			break;
		case FORMAT_HHMMSSCC:
			result.append(hourStr);

			if ((timeLevel < 12) && (fillMissing)) {
				result.append(STRING_TABLE[1]);
			}
			else result.append(this.time.getMinutesString());

			if ((timeLevel < 13) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else {
				result.append(this.time.getSecondsString());
			}
			if ((timeLevel < 14) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else
				result.append(this.time.getMillisecond().substring(0, 2));
			break;
		case FORMAT_HH_MM_SS:
			result.append(hourStr).append(':');
			if ((timeLevel < 12) && (fillMissing))
				result.append(STRING_TABLE[1]);
			else {
				result.append(this.time.getMinutesString());
			}
			result.append(':');
			// Same rule as the other parts, written as the inverse condition: real seconds when
			// the mask has them or when filling is off.
			if ((timeLevel >= 13) || (!fillMissing)) {
				result.append(this.time.getSecondsString());
			}
			else
				result.append(STRING_TABLE[1]);
			break;
		case FORMAT_DD_MM_YYYY:
			result.append(this.date.getDayTwoDigits()).append('-').append(this.date.getMonthTwoDigits()).append('-').append(this.date.getYearString());
			break;
		default:
			break;
		}

		return result.toString();
	}

	// Moves the selection to the next token after the given one
	private void updateCursor(int i, FieldState state) {
		FieldState next;
		int k;
		// Scans from i for the first slot owned by another field, skipping null literal slots, and
		// selects that field whole. With tokens [D,D,null,M,M] and i 0, the selection becomes 3 to
		// 5.
		for (k = i; k < this.tokens.size(); k++) {
			next = this.tokens.get(k);

			if ((next != null) && (next != state)) {
				this.selectionStart = k;
				this.selectionEnd = (k + next.getLength());
				break;
			}
		}

		// No later field exists: the selection collapses to i plus the current field's length.
		if (k == this.tokens.size()) {
			this.selectionStart = (i + state.getLength());
			this.selectionEnd = (i + state.getLength());
		}
	}

	/**
	 * Appends one mask symbol: a null slot and the character for a literal, or a field's slots and
	 * placeholder text. It also records the first field's start and the last field's end for the
	 * trim in tokenize.
	 */
	private void addToken(FieldState token, char ch) {
		if (token != null) {
			// Every field kind, name kinds included, raises maxDateToken or maxTimeToken;
			// TOKEN_MERIDIEM raises neither.
			switch (token.getKind()) {
			case TOKEN_YEAR:
			case TOKEN_SHORT_YEAR:
			case TOKEN_MONTH_NAME:
			case TOKEN_SHORT_MONTH_NAME:
			case TOKEN_MONTH:
			case TOKEN_MONTH_NO_PAD:
			case TOKEN_DAY_NAME:
			case TOKEN_SHORT_DAY_NAME:
			case TOKEN_DAY:
			case TOKEN_DAY_NO_PAD:
				this.maxDateToken = Math.max(this.maxDateToken, token.getKind());
				break;
			case TOKEN_HOUR:
			case TOKEN_HOUR_NO_PAD:
			case TOKEN_MINUTE:
			case TOKEN_SECOND:
			case TOKEN_CENTISECOND:
			case TOKEN_MILLISECOND:
				this.maxTimeToken = Math.max(this.maxTimeToken, token.getKind());
				break;
			default:
				break;
			}
		}

		// A literal takes one null slot. Characters that isMaskSymbol flags take a separate append
		// path from other literals.
		if (token == null) {
			this.tokens.add(null);
			if (isMaskSymbol(ch))
			{
				this.outputBuffer.append("").append(ch);
			}
			else {
				this.outputBuffer.append(ch);
			}
		}
		else
			switch (token.getKind())
			{
			case TOKEN_YEAR:
				// Only the first field records the offsets; every field overwrites tokenEnd and
				// textEnd, so after the walk they mark the end of the last field.
				if (this.tokenOffset == -1) {
					this.tokenOffset = this.tokens.size();
					this.textOffset = this.outputBuffer.length();
				}
				this.tokenEnd = (this.tokens.size() + token.getLength());
				this.textEnd = (this.outputBuffer.length() + token.getLength());
				// The position is the untrimmed index of the field's first slot, which parseDate
				// and parseTime later shift by tokenOffset.
				token.setPosition(this.tokens.size());
				// A four-digit year takes four token slots but one append of table entry 74 as its
				// template text.
				this.tokens.add(token);
				this.tokens.add(token);
				this.tokens.add(token);
				this.tokens.add(token);
				this.outputBuffer.append(STRING_TABLE[74]);
				break;
			case TOKEN_SHORT_YEAR:
			case TOKEN_MONTH:
			case TOKEN_DAY:
			case TOKEN_HOUR:
			case TOKEN_MINUTE:
			case TOKEN_SECOND:
			case TOKEN_CENTISECOND:
			case TOKEN_MILLISECOND:
				if (this.tokenOffset == -1) {
					this.tokenOffset = this.tokens.size();
					this.textOffset = this.outputBuffer.length();
				}
				this.tokenEnd = (this.tokens.size() + token.getLength());
				this.textEnd = (this.outputBuffer.length() + token.getLength());
				token.setPosition(this.tokens.size());

				// These fields add one slot per unit of length: 2 for most kinds, 3 for
				// milliseconds.
				for (int k = 0; k < token.getLength(); k++) {
					this.tokens.add(token);
					this.outputBuffer.append("");
				}
				break;
			case TOKEN_MONTH_NO_PAD:
			case TOKEN_DAY_NO_PAD:
			case TOKEN_HOUR_NO_PAD:
				if (this.tokenOffset == -1) {
					this.tokenOffset = this.tokens.size();
					this.textOffset = this.outputBuffer.length();
				}
				this.tokenEnd = (this.tokens.size() + token.getLength());
				this.textEnd = (this.outputBuffer.length() + token.getLength());
				token.setPosition(this.tokens.size());
				// Unpadded month, day and hour still take two slots, so the template keeps room
				// for two digits.
				this.tokens.add(token);
				this.tokens.add(token);
				this.outputBuffer.append(STRING_TABLE[76]);
				break;
			case TOKEN_MERIDIEM:
				if (this.tokenOffset == -1) {
					this.tokenOffset = this.tokens.size();
					this.textOffset = this.outputBuffer.length();
				}
				this.tokenEnd = (this.tokens.size() + token.getLength());
				this.textEnd = (this.outputBuffer.length() + token.getLength());
				token.setPosition(this.tokens.size());
				this.tokens.add(token);
				this.tokens.add(token);
				this.outputBuffer.append(STRING_TABLE[75]);
				break;
			// Name kinds reach here with length 0 and add no slot or text, so they take up no room
			// in the input template.
			default:
				break;
			}
	}

	/**
	 * Characters with their own meaning in the formatter's template; addToken routes literals that
	 * are one of these through a separate path.
	 */
	private boolean isMaskSymbol(char ch)
	{
		boolean symbol = false;
		switch (ch) {
		case '#':
		case '\'':
		case '*':
		case '?':
		case 'A':
		case 'H':
		case 'L':
		case 'U':
			symbol = true;
			break;
		default:
			symbol = false;
			break;
		}

		return symbol;
	}

	private boolean hasMinimumLength(String text)
	{
		// Minimum length a value needs for the current layout. Several codes keep the default 8;
		// others use 6, 10, 14 or 17 (the millisecond layout). FORMAT_NONE and unknown codes
		// accept any text.
		int n = 8;
		switch (formatType) {
		case FORMAT_NONE:
			n = 0;
			break;
		case FORMAT_YYYYMMDD:
		case FORMAT_DDMMYYYY:
		case FORMAT_MMDDYYYY:
		case FORMAT_HHMMSSCC:
		case FORMAT_HH_MM_SS:
			break;
		case FORMAT_YYMMDD:
			n = 6;
			break;
		case FORMAT_YYYY_MM_DD:
			n = 10;
			break;
		case FORMAT_DDMMYY:
			n = 6;
			break;
		case FORMAT_MMDDYY:
			n = 6;
			break;
		case FORMAT_YYYYMMDDHHMMSS:
			n = 14;
			break;
		case FORMAT_HHMM:
			n = 4;
			break;
		case FORMAT_HHMMSS:
			n = 6;
			break;
		case FORMAT_DD_MM_YYYY:
			n = 10;
			break;
		case FORMAT_YYYYMMDDHHMMSSCCC:
			n = 17;
			break;
		default:
			n = 0;
			break;
		}

		return text.length() >= n;
	}

	public static int getFormatType(String mask)
	{
		int format = 0;
		// The lookup ignores case; each format accepts up to two table spellings. An empty string
		// gives FORMAT_NONE, and any other unknown string logs a warning and falls back to
		// FORMAT_YYYYMMDD.
		String TMP = mask.toUpperCase();
		if (TMP.equals(""))
			format = FORMAT_NONE;
		else if (TMP.equals(STRING_TABLE[18]) || TMP.equals(STRING_TABLE[31]))
			format = FORMAT_YYYYMMDD;
		else if (TMP.equals(STRING_TABLE[16]) || TMP.equals(STRING_TABLE[32]))
			format = FORMAT_YYMMDD;
		else if (TMP.equals(STRING_TABLE[10]) || TMP.equals(STRING_TABLE[25]))
			format = FORMAT_YYYY_MM_DD;
		else if (TMP.equals(STRING_TABLE[12]) || TMP.equals(STRING_TABLE[29]))
			format = FORMAT_DDMMYYYY;
		else if (TMP.equals(STRING_TABLE[7]) || TMP.equals(STRING_TABLE[30]))
			format = FORMAT_DD_MM_YYYY;
		else if (TMP.equals(STRING_TABLE[15]) || TMP.equals(STRING_TABLE[27]))
			format = FORMAT_DDMMYY;
		else if (TMP.equals(STRING_TABLE[6]) || TMP.equals(STRING_TABLE[20]))
			format = FORMAT_MMDDYYYY;
		else if (TMP.equals(STRING_TABLE[17]) || TMP.equals(STRING_TABLE[28]))
			format = FORMAT_MMDDYY;
		else if (TMP.equals(STRING_TABLE[21]) || TMP.equals(STRING_TABLE[23]))
			format = FORMAT_YYYYMMDDHHMMSS;
		else if (TMP.equals(STRING_TABLE[22]) || TMP.equals(STRING_TABLE[24]))
			format = FORMAT_YYYYMMDDHHMMSSCCC;
		else if (TMP.equals(STRING_TABLE[8]))
			format = FORMAT_HHMM;
		else if (TMP.equals(STRING_TABLE[13]))
			format = FORMAT_HHMMSS;
		else if (TMP.equals(STRING_TABLE[14]))
			format = FORMAT_HHMMSSCC;
		else if (TMP.equals(STRING_TABLE[11]))
			format = FORMAT_HH_MM_SS;
		else {
			DebugLog.warning(STRING_TABLE[26]);
			format = FORMAT_YYYYMMDD;
		}
		return format;
	}

	private boolean hasTimeFormat() {
		// Only the two layouts that combine date and time turn on the time fields of a date mask.
		return (formatType == FORMAT_YYYYMMDDHHMMSS) || (formatType == FORMAT_YYYYMMDDHHMMSSCCC);
	}

	// Splits the mask into input tokens and returns the empty input template
	private String tokenize(String mask) {
		// Each case tests whether a pattern starts at the current index with indexOf(pattern,
		// index) == index. On a match it adds a field and skips the rest of the pattern with
		// setIndex, and the it.next() at the end of the loop takes the final step. For example, +3
		// followed by next() moves four characters past a year match.
		StringCharacterIterator it = new StringCharacterIterator(mask);

		char currentChar = it.first();

		while (it.getIndex() < it.getEndIndex()) {
			switch (currentChar) {
			// Year patterns count only in date masks; otherwise Y is a literal.
			case 'Y':
				if (this.dateEnabled) {
					if (mask.indexOf(STRING_TABLE[55], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_YEAR, 4),
								currentChar);
						it.setIndex(it.getIndex() + 3);
					} else if (mask.indexOf(STRING_TABLE[57], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_SHORT_YEAR, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else {
						addToken(null, 'Y');
					}
				} else {
					addToken(null, 'Y');
				}
				break;
			// Millisecond and centisecond fields exist only in time masks or in date masks with
			// time enabled, and the millisecond pattern is tried first.
			case 'C':
				if ((!this.dateEnabled) || (this.timeEnabled)) {
					if (mask.indexOf(STRING_TABLE[39], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_MILLISECOND,
								3), currentChar);
						it.setIndex(it.getIndex() + 2);
					} else if (mask.indexOf(STRING_TABLE[51], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0,
								TOKEN_CENTISECOND, 2), currentChar);
						it.setIndex(it.getIndex() + 1);
					} else {
						addToken(null, currentChar);
					}
				} else {
					addToken(null, currentChar);
				}
				break;
			// In a date mask, A is tried as a year, then as a meridiem when time is on; in a time
			// mask it can only start a meridiem.
			case 'A':
				if (this.dateEnabled) {
					if (mask.indexOf(STRING_TABLE[38], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_YEAR, 4),
								currentChar);
						it.setIndex(it.getIndex() + 3);
					} else if (mask.indexOf(STRING_TABLE[42], it
							.getIndex()) == it.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_SHORT_YEAR, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else if ((this.timeEnabled)
							&& (mask.indexOf(STRING_TABLE[33], it.getIndex()) == it.getIndex()))
					{
						addToken(new FieldState(this, "", 0, TOKEN_MERIDIEM, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else
						addToken(null, 'A');
				} else if (mask.indexOf(STRING_TABLE[33], it.getIndex()) == it
						.getIndex()) {
					addToken(new FieldState(this, "", 0, TOKEN_MERIDIEM,
							2), currentChar);
					it.setIndex(it.getIndex() + 1);
				} else {
					addToken(null, 'A');
				}
				break;
			case 'S':
				if ((!this.dateEnabled) || (this.timeEnabled)) {
					if (mask.indexOf(STRING_TABLE[37], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_SECOND, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else {
						addToken(null, currentChar);
					}
				} else {
					addToken(null, currentChar);
				}
				break;
			// In a date mask, the longest month patterns are tried first, then the two-character
			// ones, then a plain month, then a minute (only with time enabled). With names
			// disabled, a name pattern still yields a numeric two-digit month.
			case 'M':
			case 'm':
				if (this.dateEnabled) {
					if ((mask.indexOf(STRING_TABLE[41], it.getIndex()) == it
							.getIndex())
							|| (mask.indexOf(STRING_TABLE[44], it.getIndex()) == it
									.getIndex())
							|| (mask.indexOf(STRING_TABLE[56], it.getIndex()) == it
									.getIndex())) {
						if (!this.namesAllowed)
							addToken(new FieldState(this, "", 0, TOKEN_MONTH, 2),
									currentChar);
						else {
							addToken(new FieldState(this, "", 0, TOKEN_MONTH_NAME, 0),
									currentChar);
						}
						it.setIndex(it.getIndex() + 3);
					} else if ((mask.indexOf(STRING_TABLE[53], it.getIndex()) == it
							.getIndex())
							|| (mask.indexOf(STRING_TABLE[60], it.getIndex()) == it
									.getIndex())
							|| (mask.indexOf(STRING_TABLE[46], it.getIndex()) == it
									.getIndex())) {
						if (!this.namesAllowed)
							addToken(new FieldState(this, "", 0, TOKEN_MONTH, 2),
									currentChar);
						else {
							addToken(new FieldState(this, "", 0, TOKEN_SHORT_MONTH_NAME, 0),
									currentChar);
						}
						it.setIndex(it.getIndex() + 2);
					} else if (mask.indexOf(STRING_TABLE[2], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_MONTH, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else if ((mask.indexOf(STRING_TABLE[4], it.getIndex()) == it
							.getIndex())
							&& (this.timeEnabled)) {
						addToken(new FieldState(this, "", 0, TOKEN_MINUTE, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else if (mask.indexOf("", it
							.getIndex()) == it.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_MONTH_NO_PAD, 2),
								currentChar);
					} else {
						addToken(null, currentChar);
					}
				} else if ((mask.indexOf(STRING_TABLE[2], it.getIndex()) == it
						.getIndex())
						|| (mask.indexOf(STRING_TABLE[4], it.getIndex()) == it
								.getIndex())) {
					addToken(new FieldState(this, "", 0, TOKEN_MINUTE, 2), currentChar);
					it.setIndex(it.getIndex() + 1);
				} else {
					addToken(null, currentChar);
				}
				break;
			case 'J':
			case 'j':
				// Day-name patterns always yield name tokens, whatever namesAllowed says; a plain
				// match gives a two-digit day, and the fallback gives an unpadded day from one
				// character.
				if (this.dateEnabled) {
					if ((mask.indexOf(STRING_TABLE[43], it.getIndex()) == it
							.getIndex())
							|| (mask.indexOf(STRING_TABLE[52], it.getIndex()) == it
									.getIndex())
							|| (mask.indexOf(STRING_TABLE[59], it.getIndex()) == it
									.getIndex())) {
						addToken(new FieldState(this, "", 0, TOKEN_DAY_NAME, 0),
								currentChar);
						it.setIndex(it.getIndex() + 3);
					} else if ((mask.indexOf(STRING_TABLE[54], it.getIndex()) == it
							.getIndex())
							|| (mask.indexOf(STRING_TABLE[48], it.getIndex()) == it
									.getIndex())
							|| (mask.indexOf(STRING_TABLE[64], it.getIndex()) == it
									.getIndex())) {
						addToken(new FieldState(this, "", 0, TOKEN_SHORT_DAY_NAME, 0),
								currentChar);
						it.setIndex(it.getIndex() + 2);
					} else if (mask.indexOf(STRING_TABLE[47], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_DAY, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else if (mask.indexOf("", it
							.getIndex()) == it.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_DAY_NO_PAD, 2),
								currentChar);
					} else {
						addToken(null, currentChar);
					}
				} else {
					addToken(null, currentChar);
				}
				break;
			case 'D':
			case 'd':
				if (this.dateEnabled) {
					if ((mask.indexOf(STRING_TABLE[49], it.getIndex()) == it
							.getIndex())
							|| (mask.indexOf(STRING_TABLE[58], it.getIndex()) == it
									.getIndex())
							|| (mask.indexOf(STRING_TABLE[50], it.getIndex()) == it
									.getIndex())) {
						addToken(new FieldState(this, "", 0, TOKEN_DAY_NAME, 0),
								currentChar);
						it.setIndex(it.getIndex() + 3);
					} else if ((mask.indexOf(STRING_TABLE[40], it.getIndex()) == it
							.getIndex())
							|| (mask.indexOf(STRING_TABLE[45], it.getIndex()) == it
									.getIndex())
							|| (mask.indexOf(STRING_TABLE[62], it.getIndex()) == it
									.getIndex())) {
						addToken(new FieldState(this, "", 0, TOKEN_SHORT_DAY_NAME, 0),
								currentChar);
						it.setIndex(it.getIndex() + 2);
					} else if (mask.indexOf(STRING_TABLE[63], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_DAY, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else if (mask.indexOf("", it
							.getIndex()) == it.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_DAY_NO_PAD, 2),
								currentChar);
					} else {
						addToken(null, currentChar);
					}
				} else {
					addToken(null, currentChar);
				}
				break;
			case 'H':
				// In a time context, the hour pattern gives a two-digit hour and a lone H gives an
				// unpadded hour; in a pure date mask H is a literal.
				if ((!this.dateEnabled) || (this.timeEnabled)) {
					if (mask.indexOf(STRING_TABLE[61], it.getIndex()) == it
							.getIndex()) {
						addToken(new FieldState(this, "", 0, TOKEN_HOUR, 2),
								currentChar);
						it.setIndex(it.getIndex() + 1);
					} else {
						addToken(new FieldState(this, "", 0, TOKEN_HOUR_NO_PAD, 2),
								currentChar);
					}
				}
				else addToken(null, 'H');
				break;
			default:
				addToken(null, currentChar);
				break;
			}

			currentChar = it.next();
		}

		// A mask with no field leaves both spans at 0, so the trim below produces an empty
		// template.
		if (this.tokenOffset == -1) {
			this.tokenOffset = (this.textOffset = 0);
		}

		if (this.tokenEnd == -1) {
			this.tokenEnd = (this.textEnd = 0);
		}

		// Drops leading and trailing literals: tokens and template keep only the span from the
		// first field to the end of the last, so template index 0 is the first field's first
		// character. FieldState positions are not rewritten, which is why the rest of the class
		// subtracts tokenOffset.
		this.tokens = new ArrayList<FieldState>(this.tokens.subList(this.tokenOffset, this.tokenEnd));
		outputBuffer = new StringBuffer(outputBuffer.toString().substring(this.textOffset, this.textEnd));

		return this.outputBuffer.toString();
	}

	private String getCurrentMonth() {
		// Current month and year from the system clock's local date, used by parseDate when the
		// text lacks them.
		return new WDDate(java.time.LocalDate.now()).getMonthTwoDigits();
	}
	private String getCurrentYear() {
		return new WDDate(java.time.LocalDate.now()).getYearString();
	}

	private boolean hasMeridiem()
	{
		boolean meridiem = false;

		// Only the first occurrence of table entry 33 is examined. It counts as a meridiem when it
		// ends the mask, or when the character two places after its start is not 'M'.
		int pos = formatMask.indexOf(STRING_TABLE[33]);

		if (pos != -1) {
			if ((pos == formatMask.length() - 2) || (formatMask.charAt(pos + 2) != 'M')) {
				meridiem = true;
			}
		}

		return meridiem;
	}

	// Decodes an obfuscated string constant
	private static String decodeString(char[] chars) {
		// XORs each character in place with a key picked by index mod 5 (41, 9, 16, 63, 66 in
		// turn), so the array passed in is overwritten. The result is interned, so equal entries
		// share one String instance.
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char ch = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 41;
				break;
			case 1:
				key = 9;
				break;
			case 2:
				key = 16;
				break;
			case 3:
				key = 63;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (key ^ ch);
		}
		return new String(chars).intern();
	}

	private static char[] toCharArray(String text) {
		char[] chars = text.toCharArray();
		// A one-character input is first XORed with 0x42; longer inputs pass through unchanged.
		if (chars.length == 1) {
			chars[0] ^= 0x42;
		}
		return chars;
	}

	@Override
	public int getMaxLength()
	{
		// Reports selectionStart, the caret start chosen by the last format call.
		return this.selectionStart;
	}

	public String formatSegment(char c, FieldState state, int pos, int segmentPos) {
		// A 12-hour unpadded hour reuses formatMonth's checks; a 12-hour padded hour uses bounds
		// from entries 36 and 66, and a 24-hour hour uses entries 1 and 65.
		if (this.twelveHour) {
			if (state.getKind() == TOKEN_HOUR_NO_PAD)
				return formatMonth(c, state, pos, segmentPos);
			return formatRange(c, state, pos, segmentPos, STRING_TABLE[36], STRING_TABLE[66]);
		}

		return formatRange(c, state, pos, segmentPos, STRING_TABLE[1], STRING_TABLE[65]);
	}

	/**
	 * Generic digit check. startRange and endRange give the lowest and highest character allowed
	 * at each offset of the field, and from the second digit on the typed prefix is compared as a
	 * whole number with endRange.
	 */
	public String formatRange(char c, FieldState state, int pos, int segmentPos, String startRange, String endRange)
	{
		String value = "";
		try {
			int length = state.getLength();

			char minChar = startRange.charAt(segmentPos);
			char maxChar = endRange.charAt(segmentPos);

			// An in-range first digit is taken, and the caret moves to the field's next slot.
			if (segmentPos == 0)
			{
				if ((c >= minChar) && (c <= maxChar)) {
					this.selectionStart = (pos + 1);
					this.selectionEnd = (pos + 2);
					value = "" + c;
				} else {
					// An out-of-range first digit is rejected in a one-slot field. Otherwise it
					// becomes the second digit behind startRange's first character: with bounds
					// "10" and "35", typing 7 inserts "17". In a two-slot field the caret then
					// moves to the next field.
					if (length == 1)
					{
						value = "";
					}
					else
					{
						if (length > 2) {
							this.selectionStart = (pos + 2);
							this.selectionEnd = (pos + 3);
						} else {
							updateCursor(pos, state);
						}

						value = "" + startRange.charAt(0) + c;
					}
				}

			}
			else if (Integer.parseInt(StringUtils.padLeft(this.textBuffer.getFormattedText().substring(pos - segmentPos, pos) + c, length, "")) > Integer.parseInt(endRange)) {
				value = "";
			}
			else {
				// An accepted digit that is not the field's last moves the caret one slot; the
				// last digit moves it to the next field.
				if (segmentPos + 1 < length) {
					this.selectionStart = (pos + 1);
					this.selectionEnd = (pos + 2);
				} else {
					updateCursor(pos, state);
				}
				value = "" + c;
			}
		}
		catch (Exception ex) {
			value = "";
		}

		return value;
	}

	@Override
	public String format(TextControl control, String c, int pos, int inserted, MaskController otherMask)
	{
		try {
			// An empty key string is handled as a deletion. The range is replaced, the values are
			// reparsed, the internal value is pushed to the control, and the caret goes where the
			// formatter puts it.
			if (c.equals("")) {
				textBuffer.replaceRange(pos, inserted, c);
				if (this.dateEnabled) {
					this.date = parseDate(textBuffer.getFormattedText());

					if (this.timeEnabled) {
						this.time = parseTime(textBuffer.getFormattedText());
					}
				}
				else {
					this.time = parseTime(textBuffer.getFormattedText());
				}
				// otherMask is cast to DateTimeMask; any other implementation throws, and the
				// catch below returns an empty string.
				this.textField.modifValeurInterne(buildOutput(true, (DateTimeMask)otherMask));
				this.selectionStart = textBuffer.getCursorPosition();
				this.selectionEnd = textBuffer.getCursorPosition();
			}
			else {
				this.selectionStart = pos;
				this.selectionEnd = pos;

				// Only the first character of c is checked; the caret starts at pos so that
				// helpers which leave it alone keep it there.
				String formatted = formatCharAt(c.charAt(0), pos);

				// A rejected key keeps the text as it is and takes the control's own selection
				// back.
				if (formatted.equals("")) {
					this.selectionStart = control.getDebutSelection();
					this.selectionEnd = control.getFinSelection();
				} else if (!formatted.equals(STRING_TABLE[34])) {
					// The accepted text can hold two characters, for example when formatRange or
					// formatYear adds a prefix digit.
					textBuffer.replaceRange(pos, inserted, formatted);
					if (this.dateEnabled) {
						this.date = parseDate(textBuffer.getFormattedText());
						if (this.timeEnabled) {
							this.time = parseTime(textBuffer.getFormattedText());
						}
					}
					else {
						this.time = parseTime(textBuffer.getFormattedText());
					}
					this.textField.modifValeurInterne(buildOutput(true, (DateTimeMask)otherMask));
				}
			}
		}
		catch (Exception e) {
			return "";
		}
		return textBuffer.getFormattedText();
	}

	@Override
	public String format(TextControl control, String c, int pos, int inserted, boolean accept, boolean clean, MaskController otherMask)
	{
		return null;
	}

	/**
	 * Renders the current date and time through the mask for display, and reloads the formatter
	 * with the raw characters that fill the template slots, so later edits start from the shown
	 * value.
	 */
	public String getDisplayText(DateTimeMask otherMask)
	{
		// When a second mask is given, this mask first rerenders itself. If the second mask has a
		// relative formatter, that formatter renders the result; otherwise the second mask's
		// string drives the walk below.
		if (otherMask != null) {
			if (otherMask.maskSource != null) {
				getDisplayText(null);
				return applyMask(otherMask.maskSource);
			}
			getDisplayText(null);
		}

		String text;
		if (this.maskSource != null)
			text = applyMask(this.maskSource);
		else if (dateEnabled && this.date == null) {
			if (this.textBuffer != null) textBuffer.replaceAll("");
			text = "";
		}
		else if (!dateEnabled && this.time == null) {
			if (this.textBuffer != null) textBuffer.replaceAll("");
			text = "";
		}
		else {
			// displayText receives names and unpadded values. raw receives only characters that
			// occupy template slots: day names never enter it, and month names enter it as the
			// numeric month only while names are disallowed.
			StringBuffer displayText = new StringBuffer();
			StringBuffer raw = new StringBuffer();
			String s;

			if (otherMask != null)
				s = otherMask.toString();
			else {
				s = this.formatMask;
			}
			// Exact-case matches on s are tried first and pass through StringUtils.changeCase; the
			// uppercase copy TMP then catches the remaining spellings, which are shown unchanged.
			String TMP = s.toUpperCase();

			StringCharacterIterator i = new StringCharacterIterator(s);

			char currentChar = i.first();

			while (i.getIndex() < i.getEndIndex()) {
				switch (currentChar) {
				case 'Y':
					if (this.dateEnabled) {
						if (s.indexOf(STRING_TABLE[55], i.getIndex()) == i
								.getIndex()) {
							displayText.append(this.date.getYearString());
							raw.append(this.date.getYearString());
							i.setIndex(i.getIndex() + 3);
						} else if (s.indexOf(STRING_TABLE[57], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getYearString().substring(2, 4));
							raw.append(this.date.getYearString().substring(2, 4));
							i.setIndex(i.getIndex() + 1);
						} else {
							displayText.append('Y');
						}
					} else {
						displayText.append('Y');
					}
					break;
				case 'M':
				case 'm':
					if (dateEnabled) {
						if (s.indexOf(STRING_TABLE[44], i
								.getIndex()) == i.getIndex()) {
							String month = StringUtils.changeCase(this.date.getMonthName());
							displayText.append(month);
							if (!this.namesAllowed) {
								raw.append(this.date.getMonthTwoDigits());
							}
							i.setIndex(i.getIndex() + 3);
						} else if (TMP.indexOf(STRING_TABLE[41], i.getIndex()) == i
								.getIndex()) {
							String month = this.date.getMonthName();
							displayText.append(month);
							if (!this.namesAllowed) {
								raw.append(this.date.getMonthTwoDigits());
							}
							i.setIndex(i.getIndex() + 3);
						} else if (s.indexOf(STRING_TABLE[60], i.getIndex()) == i
								.getIndex()) {
							String monthName = StringUtils.changeCase(this.date.getShortMonthName());
							// A short month name ending in a period loses that period before
							// display.
							if (monthName.indexOf('.') == monthName.length() - 1) {
								monthName = monthName.substring(0, monthName.length() - 1);
							}
							displayText.append(monthName);
							if (!this.namesAllowed) {
								raw.append(this.date.getMonthTwoDigits());
							}
							i.setIndex(i.getIndex() + 2);
						} else if (TMP.indexOf(STRING_TABLE[53], i.getIndex()) == i
								.getIndex()) {
							String monthName = this.date.getShortMonthName();
							if (monthName.indexOf('.') == monthName.length() - 1) {
								monthName = monthName.substring(0, monthName.length() - 1);
							}
							displayText.append(monthName);
							if (!this.namesAllowed) {
								raw.append(this.date.getMonthTwoDigits());
							}
							i.setIndex(i.getIndex() + 2);
						} else if (s.indexOf(STRING_TABLE[2], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getMonthTwoDigits());
							raw.append(this.date.getMonthTwoDigits());
							i.setIndex(i.getIndex() + 1);
						} else if ((s.indexOf(STRING_TABLE[4], i
								.getIndex()) == i.getIndex()) && (this.timeEnabled))
						{
							// Minutes not yet known show as two underscores, and nothing is added
							// to raw.
							if (this.time == null) {
								displayText.append('_').append('_');
							}
							else {
								displayText.append(this.time.getMinutesString());
								raw.append(this.time.getMinutesString());
							}
							i.setIndex(i.getIndex() + 1);
						} else if (s.indexOf("", i
								.getIndex()) == i.getIndex()) {
							// An unpadded month drops the leading zero below 10 ("03" shows as
							// "3"), while raw keeps "03" to fill both template slots.
							if (Integer.parseInt(this.date.getMonthTwoDigits()) < 10) {
								displayText.append(this.date.getMonthTwoDigits().charAt(1));
							}
							else {
								displayText.append(this.date.getMonthTwoDigits());
							}
							raw.append(this.date.getMonthTwoDigits());
						} else {
							displayText.append(currentChar);
						}
					}
					else if (TMP.indexOf(STRING_TABLE[2], i
							.getIndex()) == i.getIndex()) {
						displayText.append(this.time.getMinutesString());
						raw.append(this.time.getMinutesString());
						i.setIndex(i.getIndex() + 1);
					} else {
						displayText.append(currentChar);
					}
					break;
				case 'C':
					if ((this.dateEnabled) && (!this.timeEnabled)) {
						displayText.append('C');
					}
					else if (s.indexOf(STRING_TABLE[39], i.getIndex()) == i
							.getIndex()) {
						// The millisecond field shows three underscores, and the centisecond field
						// two, while the time is unknown.
						if ((this.timeEnabled) && (this.time == null)) {
							displayText.append('_').append('_').append('_');
						}
						else {
							displayText.append(this.time.getMillisecond());
							raw.append(this.time.getMillisecond());
						}
						i.setIndex(i.getIndex() + 2);
					} else if (s.indexOf(STRING_TABLE[51], i
							.getIndex()) == i.getIndex()) {
						if ((this.timeEnabled) && (this.time == null)) {
							displayText.append('_').append('_');
						}
						else {
							displayText.append(this.time.getMillisecond().substring(0, 2));
							raw.append(this.time.getMillisecond().substring(0, 2));
						}
						i.setIndex(i.getIndex() + 1);
					} else {
						displayText.append('C');
					}
					break;
				case 'A':
					// Outside a meridiem, A prints a year in date masks or the literal 'A'. In a
					// time mask the literal also adds entry 33 to raw. A meridiem prints entry 33
					// or entry 69, and any other stored meridiem is shown as entry 69.
					if ((this.dateEnabled && !this.timeEnabled) || (s.indexOf(STRING_TABLE[33], i.getIndex()) != i
							.getIndex())) {
						if (this.dateEnabled) {
							if (s.indexOf(STRING_TABLE[38], i.getIndex()) == i
									.getIndex()) {
								displayText.append(this.date.getYearString());
								raw.append(this.date.getYearString());
								i.setIndex(i.getIndex() + 3);
							} else if (s.indexOf(STRING_TABLE[42], i
									.getIndex()) == i.getIndex()) {
								displayText.append(this.date.getYearString().substring(2, 4));
								raw.append(this.date.getYearString().substring(2, 4));
								i.setIndex(i.getIndex() + 1);
							} else {
								displayText.append('A');
							}
						}
						else {
							displayText.append('A');
							raw.append(STRING_TABLE[33]);
						}
					}
					else {
						if (this.time.getMeridiem().equals(STRING_TABLE[33]))
						{
							displayText.append(STRING_TABLE[33]);
							raw.append(STRING_TABLE[33]);
						}
						else if (this.time.getMeridiem().equals(STRING_TABLE[69]))
						{
							displayText.append(STRING_TABLE[69]);
							raw.append(STRING_TABLE[69]);
						}
						else
						{
							displayText.append(STRING_TABLE[69]);
							raw.append(STRING_TABLE[69]);
						}
						i.setIndex(i.getIndex() + 1);
					}
					break;
				case 'S':
					if ((this.dateEnabled) && (!this.timeEnabled)) {
						displayText.append('S');
					}
					else if (s.indexOf(STRING_TABLE[37], i.getIndex()) == i
							.getIndex()) {
						if ((this.timeEnabled) && (this.time == null)) {
							displayText.append('_').append('_');
						}
						else {
							displayText.append(this.time.getSecondsString());
							raw.append(this.time.getSecondsString());
						}
						i.setIndex(i.getIndex() + 1);
					} else {
						displayText.append('S');
					}
					break;
				case 'H':
					if ((this.dateEnabled) && (!this.timeEnabled)) {
						displayText.append('H');
					}
					else if (s.indexOf(STRING_TABLE[61], i.getIndex()) == i
							.getIndex()) {
						if ((this.timeEnabled) && (this.time == null)) {
							displayText.append('_').append('_');
						}
						else {
							displayText.append(this.time.getHoursString());
							raw.append(this.time.getHoursString());
						}
						i.setIndex(i.getIndex() + 1);

					}
					else if ((this.timeEnabled) && (this.time == null)) {
						displayText.append('_');
					}
					else {
						if (Integer.parseInt(this.time.getHoursString()) < 10)
							displayText.append(this.time.getHoursString().charAt(1));
						else {
							displayText.append(this.time.getHoursString());
						}
						raw.append(this.time.getHoursString());
					}
					break;
				case 'D':
				case 'd':
					if (this.dateEnabled) {
						// Day names are display-only. The two-digit and unpadded day feed raw just
						// as the month does.
						if (s.indexOf(STRING_TABLE[58], i.getIndex()) == i
								.getIndex()) {
							displayText.append(StringUtils.changeCase(this.date.getDayName()));
							i.setIndex(i.getIndex() + 3);
						} else if (TMP.indexOf(STRING_TABLE[49], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getDayName());
							i.setIndex(i.getIndex() + 3);
						} else if (s.indexOf(STRING_TABLE[45], i
								.getIndex()) == i.getIndex()) {
							displayText.append(StringUtils.changeCase(this.date.getShortDayName()));
							i.setIndex(i.getIndex() + 2);
						} else if (TMP.indexOf(STRING_TABLE[40], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getShortDayName());
							i.setIndex(i.getIndex() + 2);
						} else if (s.indexOf(STRING_TABLE[63], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getDayTwoDigits());
							raw.append(this.date.getDayTwoDigits());
							i.setIndex(i.getIndex() + 1);
						} else if (s.indexOf("", i
								.getIndex()) == i.getIndex()) {
							if (Integer.parseInt(this.date.getDayTwoDigits()) < 10) {
								displayText.append(this.date.getDayTwoDigits().charAt(1));
							}
							else {
								displayText.append(this.date.getDayTwoDigits());
							}
							raw.append(this.date.getDayTwoDigits());
						} else {
							displayText.append(currentChar);
						}
					} else {
						displayText.append(currentChar);
					}
					break;
				case 'J':
				case 'j':
					if (this.dateEnabled) {
						if (s.indexOf(STRING_TABLE[52], i
								.getIndex()) == i.getIndex()) {
							displayText.append(StringUtils.changeCase(this.date.getDayName()));
							i.setIndex(i.getIndex() + 3);
						} else if (TMP.indexOf(STRING_TABLE[43], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getDayName());
							i.setIndex(i.getIndex() + 3);
						} else if (s.indexOf(STRING_TABLE[48], i
								.getIndex()) == i.getIndex()) {
							String day = StringUtils.changeCase(this.date.getShortDayName());

							if (day.indexOf('.') == day.length() - 1) {
								day = day.substring(0, day.length() - 1);
							}
							displayText.append(day);
							i.setIndex(i.getIndex() + 2);
						} else if (TMP.indexOf(STRING_TABLE[54], i
								.getIndex()) == i.getIndex()) {
							String day = this.date.getShortDayName();
							if (day.indexOf('.') == day.length() - 1) {
								day = day.substring(0, day.length() - 1);
							}
							displayText.append(day);
							i.setIndex(i.getIndex() + 2);
						} else if (s.indexOf(STRING_TABLE[47], i
								.getIndex()) == i.getIndex()) {
							displayText.append(this.date.getDayTwoDigits());
							raw.append(this.date.getDayTwoDigits());
							i.setIndex(i.getIndex() + 1);

						}
						else if (s.indexOf("", i
								.getIndex()) == i.getIndex()) {
							if (Integer.parseInt(this.date.getDayTwoDigits()) < 10) {
								displayText.append(this.date.getDayTwoDigits().charAt(1));
							}
							else {
								displayText.append(this.date.getDayTwoDigits());
							}
							raw.append(this.date.getDayTwoDigits());
						} else {
							displayText.append(currentChar);
						}
					} else {
						displayText.append(currentChar);
					}
					break;
				default:
					displayText.append(currentChar);
					break;
				}
				currentChar = i.next();
			}
			// The raw digits refill the second mask's formatter when there is one, otherwise this
			// mask's own.
			if ((otherMask != null) && (otherMask.textBuffer != null)) {
				otherMask.textBuffer.replaceAll(raw.toString());
			} else if (this.textBuffer != null) {
				textBuffer.replaceAll(raw.toString());
			}

			text = displayText.toString();
		}
		return text;
	}

	public String setValueFromText(String str, boolean fillMissing)
	{
		// Sets the value with no second mask and returns the control's resulting string; textField
		// must be an InputField.
		setValue(str, fillMissing, null);
		return ((InputField)this.textField).getString();
	}

	public String setValue(String value, boolean fillMissing, DateTimeMask otherMask)
	{
		// Both values are cleared first, so a short or malformed value leaves them null. A short
		// value also makes the internal value and the display empty.
		this.time = null;
		this.date = null;

		switch (formatType) {
		case FORMAT_NONE:
			// FORMAT_NONE treats the value as template text and parses it as if it had been typed.
			if (this.dateEnabled) {
				textBuffer.replaceAll(value);
				this.date = parseDate(textBuffer.getFormattedText());
			} else {
				textBuffer.replaceAll(value);
				this.time = parseTime(textBuffer.getFormattedText());
			}
			break;
		case FORMAT_YYYYMMDD:
			// extractDigits keeps only the leading run of digits, so "20240315abc" gives
			// "20240315"; fewer than eight digits leave no date.
			value = extractDigits(value);
			if (value.length() < 8) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setYear(Integer.parseInt(value.substring(0, 4)));
				this.date.setMonth(Integer.parseInt(value.substring(4, 6)));
				this.date.setDay(Integer.parseInt(value.substring(6, 8)));
			}
			break;
		case FORMAT_YYMMDD:
			value = extractDigits(value);
			if (value.length() < 6) {
				this.date = null;
			} else {
				this.date = new WDDate();
				// Two-digit years land in 2000 to 2099, so "991231" sets the year 2099.
				this.date.setYear(Integer.parseInt(value.substring(0, 2)) + 2000);
				this.date.setMonth(Integer.parseInt(value.substring(2, 4)));
				this.date.setDay(Integer.parseInt(value.substring(4, 6)));
			}
			break;
		case FORMAT_YYYY_MM_DD:
			// The dashed layout is read at fixed offsets (0-4, 5-7, 8-10) without stripping; any
			// parse error drops the date.
			if (value.length() < 10) {
				this.date = null;
			} else {
				this.date = new WDDate();
				try {
					this.date.setYear(Integer.parseInt(value.substring(0, 4)));
					this.date.setMonth(Integer.parseInt(value.substring(5, 7)));
					this.date.setDay(Integer.parseInt(value.substring(8, 10)));
				}
				catch (Exception e) {
					this.date = null;
				}
			}
			break;
		case FORMAT_DDMMYYYY:
			value = extractDigits(value);
			// Partial input is allowed: two digits set the day, four add the month, eight add the
			// year. The missing parts keep whatever a new WDDate holds.
			if (value.length() < 2) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setDay(Integer.parseInt(value.substring(0, 2)));
				if (value.length() >= 4) {
					this.date.setMonth(Integer.parseInt(value.substring(2, 4)));
					if (value.length() >= 8)
						this.date.setYear(Integer.parseInt(value.substring(4, 8)));
				}
			}
			break;
		case FORMAT_DDMMYY:
			value = extractDigits(value);
			if (value.length() < 2) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setDay(Integer.parseInt(value.substring(0, 2)));
				if (value.length() >= 4) {
					this.date.setMonth(Integer.parseInt(value.substring(2, 4)));
					if (value.length() >= 6)
						this.date.setYear(Integer.parseInt(value.substring(4, 6)) + 2000);
				}
			}
			break;
		case FORMAT_MMDDYYYY:
			value = extractDigits(value);
			if (value.length() < 4) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setMonth(Integer.parseInt(value.substring(0, 2)));
				this.date.setDay(Integer.parseInt(value.substring(2, 4)));
				if (value.length() >= 8) {
					this.date.setYear(Integer.parseInt(value.substring(4, 8)));
				}
			}
			break;
		case FORMAT_MMDDYY:
			value = extractDigits(value);
			if (value.length() < 4) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setMonth(Integer.parseInt(value.substring(0, 2)));
				this.date.setDay(Integer.parseInt(value.substring(2, 4)));
				if (value.length() >= 6) {
					this.date.setYear(Integer.parseInt(value.substring(4, 6)) + 2000);
				}
			}
			break;
		case FORMAT_YYYYMMDDHHMMSS:
		case FORMAT_YYYYMMDDHHMMSSCCC:
			value = extractDigits(value);
			// The date needs eight digits and the time ten; digits 8 and 9 are the hour.
			if (value.length() < 8) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setYear(Integer.parseInt(value.substring(0, 4)));
				this.date.setMonth(Integer.parseInt(value.substring(4, 6)));
				this.date.setDay(Integer.parseInt(value.substring(6, 8)));
			}
			if (value.length() < 10) {
				this.time = null;
			} else {
				this.time = new WDHeure();
				// The 12-hour fold maps 0 to 12 with entry 33, 12 to 12 with entry 69, and 13 to
				// 23 to hour minus 12 with entry 69; 1 to 11 stay as they are with entry 33. For
				// example, 15 becomes 3 with entry 69.
				if (this.twelveHour) {
					int hour = Integer.parseInt(value.substring(8, 10));
					if (hour == 0) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
					else if (hour == 12) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else if (hour > 12) {
						hour -= 12;
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else
					{
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
				} else {
					this.time.setHour(Integer.parseInt(value.substring(8, 10)));
				}
				// Missing minutes and seconds become 0, and milliseconds are read only in the
				// millisecond layout, with 0 when fewer than 17 digits exist.
				if (value.length() < 12) {
					this.time.setMinute(0);
					this.time.setSecond(0);
				} else {
					this.time.setMinute(Integer.parseInt(value.substring(10, 12)));
					if (value.length() < 14) {
						this.time.setSecond(0);
					} else {
						this.time.setSecond(Integer.parseInt(value.substring(12, 14)));
						if (formatType == FORMAT_YYYYMMDDHHMMSSCCC) {
							if (value.length() < 17) {
								this.time.setMillisecond(0);
							} else {
								this.time.setMillisecond(Integer.parseInt(value.substring(14, 17)));
							}
						}
					}
				}
			}
			break;
		case FORMAT_HHMM:
			value = extractDigits(value);
			if (value.length() < 2) {
				this.time = null;
			} else {
				this.time = new WDHeure();
				if (this.twelveHour) {
					int hour = Integer.parseInt(value.substring(0, 2));
					if (hour == 0) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
					else if (hour == 12) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else if (hour > 12) {
						hour -= 12;
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else
					{
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
				} else {
					this.time.setHour(Integer.parseInt(value.substring(0, 2)));
				}
				if (value.length() >= 4) {
					this.time.setMinute(Integer.parseInt(value.substring(2, 4)));
				} else {
					this.time.setMinute(0);
				}
				this.time.setSecond(0);
				this.time.setMillisecond(0);
			}
			break;
		case FORMAT_HHMMSS:
			value = extractDigits(value);
			if (value.length() < 2) {
				this.time = null;
			} else {
				this.time = new WDHeure();
				if (this.twelveHour) {
					int hour = Integer.parseInt(value.substring(0, 2));
					if (hour == 0) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
					else if (hour == 12) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else if (hour > 12) {
						hour -= 12;
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else
					{
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
				} else {
					this.time.setHour(Integer.parseInt(value.substring(0, 2)));
				}
				if (value.length() >= 4) {
					this.time.setMinute(Integer.parseInt(value.substring(2, 4)));
					if (value.length() >= 6) {
						this.time.setSecond(Integer.parseInt(value.substring(4, 6)));
					} else {
						this.time.setSecond(0);
					}
				} else {
					this.time.setMinute(0);
					this.time.setSecond(0);
				}
				this.time.setMillisecond(0);
			}
			break;
		case FORMAT_HHMMSSCC:
			value = extractDigits(value);
			if (value.length() < 2) {
				this.time = null;
			} else {
				this.time = new WDHeure();
				if (this.twelveHour) {
					int hour = Integer.parseInt(value.substring(0, 2));
					if (hour == 0) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
					else if (hour == 12) {
						this.time.setHour(12);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else if (hour > 12) {
						hour -= 12;
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[69]);
					}
					else
					{
						this.time.setHour(hour);
						this.time.setMeridiem(STRING_TABLE[33]);
					}
				} else {
					this.time.setHour(Integer.parseInt(value.substring(0, 2)));
				}
				if (value.length() >= 4) {
					this.time.setMinute(Integer.parseInt(value.substring(2, 4)));
					if (value.length() >= 6) {
						this.time.setSecond(Integer.parseInt(value.substring(4, 6)));
						if (value.length() >= 8) {
							// Centiseconds are turned into milliseconds by appending a zero, so
							// "45" becomes 450.
							this.time.setMillisecond(Integer.parseInt(value.substring(6, 8) + "0"));
						}
						else this.time.setMillisecond(0);
					}
					else {
						this.time.setSecond(0);
						this.time.setMillisecond(0);
					}
				} else {
					this.time.setMinute(0);
					this.time.setSecond(0);
					this.time.setMillisecond(0);
				}
			}
			break;
		case FORMAT_HH_MM_SS:
			// The colon layout is read at fixed offsets (hour 0-2, minute 3-5, second 6-8); a
			// parse error drops the time.
			if (value.length() < 2) {
				this.time = null;
			} else {
				try {
					this.time = new WDHeure();
					if (this.twelveHour) {
						int hour = Integer.parseInt(value.substring(0, 2));
						if (hour == 0) {
							this.time.setHour(12);
							this.time.setMeridiem(STRING_TABLE[33]);
						}
						else if (hour == 12) {
							this.time.setHour(12);
							this.time.setMeridiem(STRING_TABLE[69]);
						}
						else if (hour > 12) {
							hour -= 12;
							this.time.setHour(hour);
							this.time.setMeridiem(STRING_TABLE[69]);
						}
						else
						{
							this.time.setHour(hour);
							this.time.setMeridiem(STRING_TABLE[33]);
						}
					} else {
						this.time.setHour(Integer.parseInt(value.substring(0, 2)));
					}
					if (value.length() >= 5) {
						this.time.setMinute(Integer.parseInt(value.substring(3, 5)));
						if (value.length() >= 8) {
							this.time.setSecond(Integer.parseInt(value.substring(6, 8)));
						} else {
							this.time.setSecond(0);
						}
					} else {
						this.time.setMinute(0);
						this.time.setSecond(0);
					}
					this.time.setMillisecond(0);
				} catch (Exception e) {
					this.time = null;
				}
			}
			break;
		case FORMAT_DD_MM_YYYY:
			// Fixed offsets again (day 0-2, month 3-5, year 6-10). This branch has no catch, so
			// text that is not a number throws NumberFormatException out of setValue.
			if (value.length() < 2) {
				this.date = null;
			} else {
				this.date = new WDDate();
				this.date.setDay(Integer.parseInt(value.substring(0, 2)));
				if (value.length() >= 5) {
					this.date.setMonth(Integer.parseInt(value.substring(3, 5)));
					if (value.length() >= 10)
						this.date.setYear(Integer.parseInt(value.substring(6, 10)));
				}
			}
			break;
		default:
			break;
		}

		// fillMissing and otherMask go to buildOutput, so the other mask's level and relative
		// formatter shape the stored value.
		this.textField.modifValeurInterne(buildOutput(fillMissing, otherMask));

		return getDisplayText(otherMask);
	}

	@Override
	public void setText(String source) {
		if (!this.outputBuffer.equals("")) {
			this.outputBuffer = new StringBuffer();
			this.tokens.clear();
		}

		// The level counters and span offsets must return to -1, because addToken and tokenize
		// treat -1 as "nothing seen yet".
		this.maxDateToken = -1;
		this.maxTimeToken = -1;
		this.tokenOffset = this.textOffset = this.tokenEnd = this.textEnd = -1;
		// Table entry 3 takes the project date mask, the time mask, or both joined by a space,
		// depending on which modes are enabled.
		if (source.equals(STRING_TABLE[3])) {
			if (timeEnabled)
				source = WDProjet.getInstance().getFormatMasqueDate() + " " + WDProjet.getInstance().getFormatMasqueHeure();
			else if (dateEnabled)
				source = WDProjet.getInstance().getFormatMasqueDate();
			else
				source = WDProjet.getInstance().getFormatMasqueHeure();
		}
		else if (source.equals(DATE_MASK_KEY)) {
			// A mask taken from the project's date or time setting is flagged through
			// formatChanged.
			source = WDProjet.getInstance().getFormatMasqueDate();
			this.formatChanged = true;
		} else if (source.equals(TIME_MASK_KEY)) {
			source = WDProjet.getInstance().getFormatMasqueHeure();
			this.formatChanged = true;
		} else if (source.equals(DATETIME_MASK_KEY)) {
			// In the combined mask, every entry-2 pattern in the time part is replaced by entry 4,
			// so tokenize, which reads entry 2 as a month in date masks, reads a minute there
			// instead.
			source = WDProjet.getInstance().getFormatMasqueDate() + " " + StringUtils.replace(WDProjet.getInstance().getFormatMasqueHeure(), STRING_TABLE[2], STRING_TABLE[4]);
		}
		else if (source.equals(RELATIVE_MASK_KEY)) {
			// Relative display needs no template: the formatter is dropped, the tokens are left as
			// they are, and setText returns before tokenizing.
			this.textBuffer = null;
			this.maskSource = new RelativeDateFormatter();
			return;
		}

		this.formatMask = source;
		// namesAllowed is derived from formatMask through the two regular-expression checks, so
		// formatMask must be set first.
		this.namesAllowed = isDateFormat() || isTimeFormat();

		// The template comes from tokenize, which reads dateEnabled and timeEnabled, so
		// setFormatType must run before setText for time fields in a date mask to be recognised.
		String tokenizedMask = tokenize(source);

		textBuffer.setRawText(tokenizedMask);

		this.twelveHour = hasMeridiem();

	}

	/**
	 * Reads the date fields from template text by slicing each field's slots at position minus
	 * tokenOffset. A field still holding '_' counts as partly typed.
	 */
	public WDDate parseDate(String value)
	{
		WDDate parsed = null;
		try {
			String yearStr = "";
			String dayStr = "";
			String monthStr = "";

			Iterator<FieldState> it = this.tokens.iterator();

			while (it.hasNext()) {
				// After reading a field, the iterator skips that field's remaining slots (three
				// for a year, one for the two-slot kinds), so each field is read once.
				FieldState state = it.next();
				if (state != null) {
					String val = value.substring(state.getPosition() - this.tokenOffset, state.getPosition() - this.tokenOffset + state.getLength());
					switch (state.getKind()) {
					case TOKEN_YEAR:
						// A full year is used as typed; with only the last digit missing, the
						// first three digits are kept; otherwise the previous value stays.
						yearStr = val.indexOf('_') == -1 ? val : val.indexOf('_') == 3 ? val.substring(0, 3) + "" : yearStr;

						it.next();
						it.next();
						it.next();
						break;
					case TOKEN_SHORT_YEAR:
						// A complete short year gets table entry 35 put in front of it.
						yearStr = val.indexOf('_') == -1 ? STRING_TABLE[35] + val : yearStr;
						it.next();
						break;
					case TOKEN_MONTH:
					case TOKEN_MONTH_NO_PAD:
						// For month and day, a field with only its first digit typed yields that
						// single digit.
						monthStr = val.indexOf('_') == -1 ? val : val.charAt(0) != '_' ? "" + val.charAt(0) : monthStr;
						it.next();
						break;
					case TOKEN_DAY:
					case TOKEN_DAY_NO_PAD:
						dayStr = val.indexOf('_') == -1 ? val : val.charAt(0) != '_' ? "" + val.charAt(0) : dayStr;
						it.next();
						break;
					default:
						break;
					}
				}
			}
			if (dayStr.equals("")) {
				if (this.formatMask.indexOf("") != -1) {
					return null;
				}
				dayStr = STRING_TABLE[36];
			}

			// A missing month or year falls back to the current month or year.
			String month = monthStr.equals("") ? getCurrentMonth() : monthStr;
			String year = yearStr.equals("") ? getCurrentYear() : yearStr;

			// WDDate parses the year, month and day strings joined together; any exception returns
			// null.
			parsed = new WDDate(year + month + dayStr);
		}
		catch (Exception e)
		{
		}
		return parsed;
	}

	public String formatMonth(char c, FieldState state, int pos, int segmentPos)
	{
		try {
			// First digit: 0 or 1 waits for a second digit; 2 to 9 is taken as it is and the caret
			// jumps to the next field. formatSegment reuses this check for 12-hour unpadded hours.
			if (segmentPos == 0) {
				if ((c != '0') && (c != '1')) {
					updateCursor(pos, state);
					return "" + c;
				}
				this.selectionStart = (pos + 1);
				this.selectionEnd = (pos + 2);
				return "" + c;
			}
			// The field's first typed digit is read at its start in the template (position minus
			// tokenOffset). Together with the key it must make 1 to 12, so "1" then "5" (15) is
			// rejected.
			char leftChar = textBuffer.getFormattedText().charAt(state.getPosition() - this.tokenOffset);
			if (leftChar != '_') {
				int month = Integer.parseInt("" + leftChar + c);
				if ((month > 0) && (month <= 12)) {
					updateCursor(pos, state);
					return "" + c;
				}
				return "";
			}
		}
		catch (Exception ex) {
			this.selectionStart = pos;
			this.selectionEnd = pos;
			return "";
		}
		// A second digit typed while the first slot is still '_' is rejected, and the caret stays
		// at pos.
		this.selectionStart = pos;
		this.selectionEnd = pos;
		return "";
	}

	@Override
	public void reset()
	{
		// Drops every reference; after this, calls that read the mask state must not be made on
		// this instance.
		this.formatMask = null;
		this.outputBuffer = null;
		if (this.tokens != null) {
			this.tokens.clear();
			this.tokens = null;
		}
		this.date = null;
		this.time = null;
		this.textField = null;
		if (this.textBuffer != null) {
			textBuffer.clear();
			this.textBuffer = null;
		}
	}

	@Override
	public int getPosition()
	{
		// Reports selectionEnd, the caret end chosen by the last format call.
		return this.selectionEnd;
	}

	public String formatMilliseconds(char c, FieldState state, int pos, int segmentPos) {
		// Millisecond bounds come from entries 67 and 72, checked through formatRange.
		String formatted = formatRange(c, state, pos, segmentPos, STRING_TABLE[67], STRING_TABLE[72]);

		return formatted;
	}

	/**
	 * Returns the leading run of digits and stops at the first other character, so "12:30" gives
	 * "12" and "" gives "".
	 */
	public String extractDigits(String text) {
		StringBuffer buf = new StringBuffer("");
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (!Character.isDigit(ch)) {
				return buf.toString();
			}
			buf.append(ch);
		}

		return buf.toString();
	}

	public String formatDay(char c, FieldState state, int pos, int segmentPos) {
		String value = "";
		try {
			// First digit: 0 to 3 waits for a second digit; 4 to 9 is taken as it is and the caret
			// jumps to the next field.
			if (segmentPos == 0) {
				if ((c != '1') && (c != '2') && (c != '3') && (c != '0')) {
					updateCursor(pos, state);
					value = "" + c;
				} else {
					this.selectionStart = (pos + 1);
					this.selectionEnd = (pos + 2);
					value = "" + c;
				}
			} else {
				// The second digit joins the first and must make 1 to 31, so "3" then "5" (35) is
				// rejected. A second digit is also rejected while the first slot is still '_'.
				char leftChar = textBuffer.getFormattedText().charAt(state.getPosition() - this.tokenOffset);
				if (leftChar != '_') {
					int day = Integer.parseInt("" + leftChar + c);
					if ((day > 0) && (day <= 31)) {
						updateCursor(pos, state);
						value = "" + c;
					}
					else {
						value = "";
					}
				}
				else
					value = "";
			}
		}
		catch (Exception ex) {
			value = "";
		}

		return value;
	}

	@Override
	public boolean isValid()
	{
		return false;
	}

	public String formatCentiseconds(char c, FieldState state, int pos, int segmentPos) {
		// Centiseconds use bounds from entries 1 and 19, the same bounds formatShortYear uses.
		String formatted = formatRange(c, state, pos, segmentPos, STRING_TABLE[1], STRING_TABLE[19]);

		return formatted;
	}

	/**
	 * Reads the time fields from template text the same way parseDate reads the date fields. It
	 * returns null when the hour is missing, when the text is shorter than the token list, or on
	 * any exception.
	 */
	public WDHeure parseTime(String value)
	{
		WDHeure parsed = null;
		try
		{
			String hour = "";
			String minute = "";
			String second = "";
			String centis = "";
			String millis = "";
			String meridiem = "";

			if (value.length() < this.tokens.size()) {
				parsed = null;
			} else {
				for (FieldState state : this.tokens) {
					if (state != null) {
						String val = value.substring(state.getPosition() - this.tokenOffset, state.getPosition() - this.tokenOffset + state.getLength());
						switch (state.getKind()) {
						case TOKEN_HOUR:
						case TOKEN_HOUR_NO_PAD:
							// The hour is full, a single first digit, or left empty. In 12-hour
							// mode, 0 becomes entry 66 and 13 to 23 drop by 12; a parse failure
							// clears it.
							if (val.indexOf('_') == -1) {
								hour = val;
							} else if (val.charAt(0) != '_') {
								hour = "" + val.charAt(0);
							}
							if ((this.twelveHour) && (!hour.equals(""))) {
								try {
									int n = Integer.parseInt(hour);
									if (n == 0) {
										hour = STRING_TABLE[66];
									}
									else if (n > 12) {
										n -= 12;
										hour = "" + n;
									}
								}
								catch (Exception e) {
									hour = "";
								}
							}
							break;
						case TOKEN_MINUTE:
							minute = val.indexOf('_') == -1 ? val : val.charAt(0) != '_' ? "" + val.charAt(0) : minute;
							break;
						case TOKEN_SECOND:
							second = val.indexOf('_') == -1 ? val : val.charAt(0) != '_' ? "" + val.charAt(0) : second;
							break;
						case TOKEN_CENTISECOND:
							centis = val.indexOf('_') == -1 ? val : val.charAt(0) != '_' ? "" + val.charAt(0) : centis;
							break;
						case TOKEN_MERIDIEM:
							// Only exact matches of entries 33 and 69 set a meridiem; anything
							// else leaves it empty.
							if (val.equals(STRING_TABLE[33]))
								meridiem = STRING_TABLE[33];
							else if (val.equals(STRING_TABLE[69]))
								meridiem = STRING_TABLE[69];
							else {
								meridiem = "";
							}
							break;
						case TOKEN_MILLISECOND:
							// Milliseconds are taken whole when complete. A lone first digit gets
							// entry 1 in front of it.
							if (val.indexOf('_') == -1) {
								millis = val;
							} else if (val.charAt(0) != '_') {
								millis = STRING_TABLE[1] + val.charAt(0);
							} else if (val.charAt(1) != '_') {
								millis = "" + val.charAt(0) + val.charAt(1);
							}
							break;
						default:
							break;
						}
					}
				}
				if (hour.equals("")) {
					parsed = null;
				} else {
					// Missing minutes, seconds and centiseconds default to table entry 1.
					if (minute.equals("")) {
						minute = STRING_TABLE[1];
					}
					if (second.equals("")) {
						second = STRING_TABLE[1];
					}
					if (centis.equals("")) {
						centis = STRING_TABLE[1];
					}
					parsed = new WDHeure(hour + minute + second);
					parsed.setMeridiem(meridiem);
					// Milliseconds come from the millisecond field when it was read, otherwise
					// from centiseconds times ten ("45" gives 450).
					parsed.setMillisecond(!millis.equals("") ? Integer.parseInt(millis) : Integer.parseInt(centis) * 10);
				}
			}
		}
		catch (Exception e)
		{
			parsed = null;
		}
		return parsed;
	}

	public String formatShortYear(char c, FieldState state, int pos, int segmentPos) {
		String formatted = formatRange(c, state, pos, segmentPos, STRING_TABLE[1], STRING_TABLE[19]);

		return formatted;
	}

	public final boolean isFormatChanged()
	{
		return this.formatChanged;
	}

	public WDHeure getTimeValue() {
		return this.time;
	}

	/**
	 * Only a key on the meridiem's first slot counts. A or P in either case inserts entry 33 or
	 * entry 69 and moves the caret to the next field; any other key is rejected.
	 */
	public String formatMeridiem(char c, FieldState state, int pos, int segmentPos) {
		String formatted = "";
		if (segmentPos == 0) {
			if (Character.toUpperCase(c) == 'A') {
				updateCursor(pos, state);
				formatted = STRING_TABLE[33];
			}
			else if (Character.toUpperCase(c) == 'P') {
				updateCursor(pos, state);
				formatted = STRING_TABLE[69];
			}
		}
		return formatted;
	}

	public void setFormatType(String sFormat)
	{
		// The layout also decides timeEnabled, which tokenize and getDisplayText read, so this
		// call must come before setText.
		this.formatType = getFormatType(sFormat);

		this.timeEnabled = hasTimeFormat();
	}

	public String formatMinuteOrSecond(char c, FieldState state, int pos, int segmentPos) {
		// Minutes and seconds share bounds from entries 1 and 0.
		String formatted = formatRange(c, state, pos, segmentPos, STRING_TABLE[1], STRING_TABLE[0]);

		return formatted;
	}

	public boolean isTimeFormat() {
		// String.matches tests the whole mask against the pattern, not a part of it; isDateFormat
		// works the same way.
		return formatMask.matches(STRING_TABLE[71]);
	}

	public String getRawText()
	{
		return textBuffer.getFormattedText();
	}

	public String formatYear(char c, FieldState state, int pos, int segmentPos) {
		String formatted = "";
		// First digit of a four-digit year: 1 or 2 starts a full year. 0 gets entry 35 in front of
		// it, and 3 to 9 get entry 70; in both cases the caret moves to the year's last slot (pos
		// + 3).
		if (segmentPos == 0) {
			switch (c) {
			case '0':
				this.selectionStart = (pos + 3);
				this.selectionEnd = (pos + 4);
				formatted = STRING_TABLE[35] + c;
				return formatted;
			case '1':
			case '2':
				this.selectionStart = (pos + 1);
				this.selectionEnd = (pos + 2);
				formatted = "" + c;
				return formatted;
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				this.selectionStart = (pos + 3);
				this.selectionEnd = (pos + 4);
				formatted = STRING_TABLE[70] + c;
				return formatted;
			default:
				break;
			}
		}

		// Later digits are accepted without a range check. The caret moves one slot, or to the
		// next field after the fourth digit.
		if (segmentPos < 3) {
			this.selectionStart = (pos + 1);
			this.selectionEnd = (pos + 2);
		} else {
			updateCursor(pos, state);
		}
		formatted = "" + c;

		return formatted;
	}

	public WDDate getDate()
	{
		return this.date;
	}

	public boolean isDateFormat() {
		return formatMask.matches(STRING_TABLE[73]);
	}

	public int getInitialPosition() {
		return 0;
	}

	@Override
	public String toString()
	{
		// Returns the mask string; getDisplayText uses this to walk a second mask's pattern.
		return this.formatMask;
	}
	static
	{
		// Fills the four keys and the 77 table entries through decodeString. The table is
		// published to STRING_TABLE only after every entry is set.
		String[] aStringTemp = new String[77];

		RELATIVE_MASK_KEY = decodeString(toCharArray(""));

		DATETIME_MASK_KEY = decodeString(toCharArray(""));

		TIME_MASK_KEY = decodeString(toCharArray(""));

		DATE_MASK_KEY = decodeString(toCharArray(""));

		aStringTemp[0] = decodeString(toCharArray(""));

		aStringTemp[1] = decodeString(toCharArray(""));

		aStringTemp[2] = decodeString(toCharArray(""));

		aStringTemp[3] = decodeString(toCharArray(""));

		aStringTemp[4] = decodeString(toCharArray(""));

		aStringTemp[5] = decodeString(toCharArray(""));

		aStringTemp[6] = decodeString(toCharArray(""));

		aStringTemp[7] = decodeString(toCharArray(""));

		aStringTemp[8] = decodeString(toCharArray(""));

		aStringTemp[9] = decodeString(toCharArray(""));

		aStringTemp[10] = decodeString(toCharArray(""));
		aStringTemp[11] = decodeString(toCharArray(""));
		aStringTemp[12] = decodeString(toCharArray(""));
		aStringTemp[13] = decodeString(toCharArray(""));
		aStringTemp[14] = decodeString(toCharArray(""));
		aStringTemp[15] = decodeString(toCharArray(""));
		aStringTemp[16] = decodeString(toCharArray(""));
		aStringTemp[17] = decodeString(toCharArray(""));
		aStringTemp[18] = decodeString(toCharArray(""));
		aStringTemp[19] = decodeString(toCharArray(""));
		aStringTemp[20] = decodeString(toCharArray(""));
		aStringTemp[21] = decodeString(toCharArray(""));
		aStringTemp[22] = decodeString(toCharArray(""));
		aStringTemp[23] = decodeString(toCharArray(""));
		aStringTemp[24] = decodeString(toCharArray(""));
		aStringTemp[25] = decodeString(toCharArray(""));
		aStringTemp[26] = decodeString(toCharArray(""));
		aStringTemp[27] = decodeString(toCharArray(""));
		aStringTemp[28] = decodeString(toCharArray(""));
		aStringTemp[29] = decodeString(toCharArray(""));
		aStringTemp[30] = decodeString(toCharArray(""));
		aStringTemp[31] = decodeString(toCharArray(""));
		aStringTemp[32] = decodeString(toCharArray(""));
		aStringTemp[33] = decodeString(toCharArray(""));
		aStringTemp[34] = decodeString(toCharArray(""));
		aStringTemp[35] = decodeString(toCharArray(""));
		aStringTemp[36] = decodeString(toCharArray(""));
		aStringTemp[37] = decodeString(toCharArray(""));
		aStringTemp[38] = decodeString(toCharArray(""));
		aStringTemp[39] = decodeString(toCharArray(""));
		aStringTemp[40] = decodeString(toCharArray(""));
		aStringTemp[41] = decodeString(toCharArray(""));
		aStringTemp[42] = decodeString(toCharArray(""));
		aStringTemp[43] = decodeString(toCharArray(""));
		aStringTemp[44] = decodeString(toCharArray(""));
		aStringTemp[45] = decodeString(toCharArray(""));
		aStringTemp[46] = decodeString(toCharArray(""));
		aStringTemp[47] = decodeString(toCharArray(""));
		aStringTemp[48] = decodeString(toCharArray(""));
		aStringTemp[49] = decodeString(toCharArray(""));
		aStringTemp[50] = decodeString(toCharArray(""));
		aStringTemp[51] = decodeString(toCharArray(""));
		aStringTemp[52] = decodeString(toCharArray(""));
		aStringTemp[53] = decodeString(toCharArray(""));
		aStringTemp[54] = decodeString(toCharArray(""));
		aStringTemp[55] = decodeString(toCharArray(""));
		aStringTemp[56] = decodeString(toCharArray(""));
		aStringTemp[57] = decodeString(toCharArray(""));
		aStringTemp[58] = decodeString(toCharArray(""));
		aStringTemp[59] = decodeString(toCharArray(""));
		aStringTemp[60] = decodeString(toCharArray(""));
		aStringTemp[61] = decodeString(toCharArray(""));
		aStringTemp[62] = decodeString(toCharArray(""));
		aStringTemp[63] = decodeString(toCharArray(""));
		aStringTemp[64] = decodeString(toCharArray(""));
		aStringTemp[65] = decodeString(toCharArray(""));
		aStringTemp[66] = decodeString(toCharArray(""));
		aStringTemp[67] = decodeString(toCharArray(""));
		aStringTemp[68] = decodeString(toCharArray(""));
		aStringTemp[69] = decodeString(toCharArray(""));
		aStringTemp[70] = decodeString(toCharArray(""));
		aStringTemp[71] = decodeString(toCharArray(""));
		aStringTemp[72] = decodeString(toCharArray(""));
		aStringTemp[73] = decodeString(toCharArray(""));
		aStringTemp[74] = decodeString(toCharArray(""));
		aStringTemp[75] = decodeString(toCharArray(""));
		aStringTemp[76] = decodeString(toCharArray(""));

		STRING_TABLE = aStringTemp;
	}
}

/*
 * Turns a date-time string into text relative to the current moment, such as a count of days or
 * weeks before or after now. formatRelativeDate parses the target, captures now and fills the
 * counters from calendar and duration differences. selectMessageKey then picks a message position
 * from the first counter test that matches, and getMessage loads its template. rewriteTokens swaps
 * that template's unit tokens for other decoded texts, recounts for the largest unit present and
 * sets isPlural, and formatParameters fills in the seven counters. The counters and dates are
 * instance fields that every call overwrites, and the compute helpers rely on now, target and
 * duration already being set.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.util.DateUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;

import java.util.Date;

/**
 * Formats a date-time as a duration relative to the current date-time.
 */
public class RelativeDateFormatter
{

	/**
	 * Every static string of this class comes from toXorChars followed by decodeChars at class
	 * load; rewriteTokens searches the template for these tokens.
	 */
	private static final String TOKEN_LEADING = decodeChars(toXorChars(""));

	private static final String TOKEN_TRAILING = decodeChars(toXorChars(""));

	/**
	 * Message positions for getMessage: 0 to 10 are past forms, NOW is 11, 12 to 22 are future
	 * forms and SAME_DAY is 23. ONE_YEAR_PAST, declared below, takes position 1.
	 */
	private final static int YEARS_PLURAL_PAST = 0;

	private final static int MONTHS_PLURAL_PAST = 2;

	private final static int ONE_MONTH_PAST = 3;

	private final static int WEEKS_PLURAL_PAST = 4;

	private final static int ONE_WEEK_PAST = 5;

	private final static int DAYS_PLURAL_PAST = 6;

	private final static int ONE_DAY_PAST = 7;

	private final static int HOURS_PAST = 8;

	private final static int MINUTES_PAST = 9;

	private final static int SECONDS_PAST = 10;

	private final static int NOW = 11;

	private final static int SECONDS_FUTURE = 12;

	private final static int MINUTES_FUTURE = 13;

	private final static int HOURS_FUTURE = 14;

	private final static int ONE_DAY_FUTURE = 15;

	private final static int DAYS_PLURAL_FUTURE = 16;

	private final static int ONE_WEEK_FUTURE = 17;

	private final static int WEEKS_PLURAL_FUTURE = 18;

	private final static int ONE_MONTH_FUTURE = 19;

	private final static int MONTHS_PLURAL_FUTURE = 20;

	private final static int ONE_YEAR_FUTURE = 21;

	private final static int YEARS_PLURAL_FUTURE = 22;

	private final static int SAME_DAY = 23;

	private final static int ONE_YEAR_PAST = 1;

	private final static String TOKEN_LEADING_ALT = decodeChars(toXorChars(""));

	private final static String YEARS_TOKEN = decodeChars(toXorChars(""));

	private final static String WEEKS_TOKEN = decodeChars(toXorChars(""));

	private final static String MINUTES_TOKEN = decodeChars(toXorChars(""));

	private final static String DAYS_TOKEN = decodeChars(toXorChars(""));

	private final static String HOURS_TOKEN = decodeChars(toXorChars(""));

	private final static String MONTHS_TOKEN = decodeChars(toXorChars(""));

	/**
	 * Ten decoded texts: index 0 prefixes resource keys in getMessage, 8 is the format given to
	 * NumberParser.toDuration, and 9 is a marker handled after rewriting. Indexes 1 to 7 replace
	 * unit tokens in rewriteTokens.
	 */
	private final static String[] messageTemplates = new String[10];

	/**
	 * Unit counters; formatRelativeDate fills them from raw differences, and the compute helpers
	 * may redistribute them.
	 */
	private int years = 0;

	private int months = 0;

	private int weeks = 0;

	private int days = 0;

	private long hours = 0;

	private long minutes = 0;

	private long seconds = 0;

	/**
	 * Set by rewriteTokens from the count of the largest unit found in the template.
	 */
	private boolean isPlural = true;

	/**
	 * True when now is later than target; the helpers use it to choose whose month end and
	 * anniversary count.
	 */
	private boolean isPast = false;

	/**
	 * Both dates are kept between calls and updated with setValeur instead of being recreated.
	 */
	private WDDateHeure now = null;

	private WDDateHeure target = null;

	/**
	 * Difference between target and now, read by the helpers as absolute day, hour, minute and
	 * second parts.
	 */
	private WDDuree duration = null;

	static {
		int idx = 0;

		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
		messageTemplates[idx++] = decodeChars(toXorChars(""));
	}

	public String getMessage(int position)
	{
		// A project-defined format for the position wins. Otherwise the resource key is
		// messageTemplates[0] followed by the position, e.g. the prefix plus "7" for ONE_DAY_PAST.
		String porjectMsg = WDProjet.getInstance().getFormatMasqueDureeRelative(position);
		if (porjectMsg != null) {
			return porjectMsg;
		}
		return ResourceMessages.getFormattedMessage(messageTemplates[0] + position);
	}

	/**
	 * Replaces the unit tokens of the format with their substitutes and
	 * recomputes the counters for the units shown.
	 */
	private final String rewriteTokens(String toFilter)
	{
		String string = null;
		// Branches are tried from the largest unit down, and only the first match runs. When a
		// smaller unit token is also present, a recount moves the remainder into that unit. Here
		// the int constants serve only as indexes 2, 6, 3, 4 and 7 into messageTemplates.
		if (toFilter.indexOf(TOKEN_LEADING) >= 0 || toFilter.indexOf(TOKEN_TRAILING) >= 0) {
			string = StringUtils.replace(toFilter, TOKEN_LEADING, messageTemplates[MONTHS_PLURAL_PAST]);
			string = StringUtils.replace(string, TOKEN_TRAILING, messageTemplates[MONTHS_PLURAL_PAST]);

			if (string.indexOf(YEARS_TOKEN) >= 0) {
				string = StringUtils.replace(string, YEARS_TOKEN, messageTemplates[DAYS_PLURAL_PAST]);

				computeMonthsAndWeeks();
			}

			isPlural = (years >= 2);
		}
		else if (toFilter.indexOf(YEARS_TOKEN) >= 0) {
			string = StringUtils.replace(toFilter, YEARS_TOKEN, messageTemplates[DAYS_PLURAL_PAST]);

			if (string.indexOf(MONTHS_TOKEN) >= 0) {
				string = StringUtils.replace(string, MONTHS_TOKEN, messageTemplates[ONE_MONTH_PAST]);
				computeWeeksAndDays();
			}

			isPlural = (months >= 2);
		}
		else if (toFilter.indexOf(MONTHS_TOKEN) >= 0) {
			string = StringUtils.replace(toFilter, MONTHS_TOKEN, messageTemplates[ONE_MONTH_PAST]);

			if (string.indexOf(WEEKS_TOKEN) >= 0 || string.indexOf(TOKEN_LEADING_ALT) >= 0) {
				string = StringUtils.replace(string, WEEKS_TOKEN, messageTemplates[WEEKS_PLURAL_PAST]);
				string = StringUtils.replace(string, TOKEN_LEADING_ALT, messageTemplates[WEEKS_PLURAL_PAST]);
				splitDaysIntoWeeks();
			}

			isPlural = (weeks >= 2);
		}
		else if (toFilter.indexOf(WEEKS_TOKEN) >= 0 || toFilter.indexOf(TOKEN_LEADING_ALT) >= 0) {
			string = StringUtils.replace(toFilter, WEEKS_TOKEN, messageTemplates[WEEKS_PLURAL_PAST]);
			string = StringUtils.replace(string, TOKEN_LEADING_ALT, messageTemplates[WEEKS_PLURAL_PAST]);
			if (string.indexOf(DAYS_TOKEN) >= 0) {
				string = StringUtils.replace(string, DAYS_TOKEN, messageTemplates[ONE_DAY_PAST]);
			}
			// From here on, the recount runs whether or not the smaller token is present.
			computeDaysOnly();
			isPlural = (days >= 2);
		}
		else if (toFilter.indexOf(DAYS_TOKEN) >= 0) {
			string = StringUtils.replace(toFilter, DAYS_TOKEN, messageTemplates[ONE_DAY_PAST]);

			if (string.indexOf(HOURS_TOKEN) >= 0) {
				string = StringUtils.replace(string, HOURS_TOKEN, messageTemplates[1]);
			}
			computeHoursAndMinutes();
			isPlural = (hours >= 2);
		}
		else if (toFilter.indexOf(HOURS_TOKEN) >= 0) {
			string = StringUtils.replace(toFilter, HOURS_TOKEN, messageTemplates[1]);

			if (string.indexOf(MINUTES_TOKEN) >= 0) {
				string = StringUtils.replace(string, MINUTES_TOKEN, messageTemplates[5]);
			}
			computeMinutesAndSeconds();
			isPlural = (minutes >= 2);
		}
		else {
			string = toFilter;

			if (string.indexOf(MINUTES_TOKEN) >= 0) {
				string = StringUtils.replace(string, MINUTES_TOKEN, messageTemplates[5]);
			}

			computeMinutesAndSeconds();

			isPlural = (seconds >= 2);
		}
		return string;
	}

	/**
	 * Each helper that keeps a counter copies it to a local before calling this, since every
	 * counter is zeroed.
	 */
	private final void resetCounters()
	{
		years = 0;
		months = 0;
		days = 0;
		weeks = 0;
		hours = 0L;
		minutes = 0L;
		seconds = 0L;
	}

	private final String selectMessageKey()
	{
		// The first matching test wins, so days == 1 beats everything. For example, 23:00
		// yesterday against 01:00 today gives days 1 and the one-day message, though only two
		// hours passed.
		int theKey = ONE_YEAR_PAST;
		if (days == 1) {
			theKey = isPast ? ONE_DAY_PAST : ONE_DAY_FUTURE;
		}
		else if (seconds == 0L) {
			// seconds holds the total of the whole duration at this point, so NOW means less than
			// one second apart.
			theKey = NOW;
		}
		else if (seconds < 60L) {
			theKey = isPast ? SECONDS_PAST : SECONDS_FUTURE;
		}
		else if (minutes < 60L) {
			theKey = isPast ? MINUTES_PAST : MINUTES_FUTURE;
		}
		else if (hours < 24) {
			theKey = isPast ? HOURS_PAST : HOURS_FUTURE;
		}
		// on teste *dans tous les cas* que le le nombre de jours est compris
		// entre 2 et 6
		else if (days > 1 && weeks == 0) {
			theKey = isPast ? DAYS_PLURAL_PAST : DAYS_PLURAL_FUTURE;
		}
		else if (weeks == 1) {
			// weeks counts week starts crossed, so a 5-day gap spanning one week start already
			// reaches this test with weeks == 1.
			theKey = isPast ? ONE_WEEK_PAST : ONE_WEEK_FUTURE;
		}
		else if (weeks > 1 && months == 0) {
			theKey = isPast ? WEEKS_PLURAL_PAST : WEEKS_PLURAL_FUTURE;
		}
		else if (months == 1) {
			theKey = isPast ? ONE_MONTH_PAST : ONE_MONTH_FUTURE;
		}
		else if (months > 1 && years == 0) {
			theKey = isPast ? MONTHS_PLURAL_PAST : MONTHS_PLURAL_FUTURE;
		}
		else if (years == 1) {
			theKey = isPast ? ONE_YEAR_PAST : ONE_YEAR_FUTURE;
		}
		else {
			theKey = isPast ? YEARS_PLURAL_PAST : YEARS_PLURAL_FUTURE;
		}

		return getMessage(theKey);
	}

	private final void computeDaysOnly()
	{
		// days is saved and restored around the reset; hours becomes the hour part of duration,
		// e.g. 9 for 3 days 9 hours.
		int fakeDays = days;

		resetCounters();

		days = fakeDays;

		hours = Math.abs(duration.getHours());
	}

	private final void computeMonthsAndWeeks()
	{
		// years must be restored before computeMonthRemainder, which reads it to decide whether
		// the anniversary has been reached.
		int fakeYears = years;

		resetCounters();

		years = fakeYears;

		int daysRemainder = computeMonthRemainder();

		// Leftover days are split into weeks only once the year count has dropped to 0, e.g. 17
		// days give 2 weeks and 3 days.
		if (years == 0) {
			weeks = daysRemainder / 7;
			days = daysRemainder - weeks * 7;
		}
	}

	private final void computeHoursAndMinutes()
	{
		resetCounters();

		// Whole days fold into hours: 1 day 3 hours 20 minutes gives hours 27 and minutes 20.
		hours = Math.abs(duration.getHours()) + Math.abs(duration.getDays()) * 24;
		minutes = Math.abs(duration.getMinutes());

	}

	private final void computeWeeksAndDays()
	{
		resetCounters();

		// computeDayRemainder also sets months; its returned days are split, e.g. 10 gives weeks 1
		// and days 3.
		int daysRemainder = computeDayRemainder();

		weeks = daysRemainder / 7;
		days = daysRemainder - weeks * 7;

	}

	private final int computeDayRemainder()
	{
		int _days = 0;

		// Months are counted as calendar month indexes, year*12+month, so December to the next
		// January is 1 whatever the days.
		int diffMonth = Math.abs((now.getMonth() + (now.getYear()) * 12)
				- (target.getMonth() + (target.getYear() * 12)));

		if (diffMonth != 0) {
			// One month is taken off here and given back below, unless the day of the month has
			// not yet been reached.
			diffMonth--;
			if (isPast) {
				if (now.getDay() < target.getDay()) {
					months = diffMonth;
					// Past case with the target day later in its month: the days left in the
					// target's month plus now's day. For example, Jan 30 to Mar 5 with a month-end
					// count of 31 gives months 1 and days |30 - 31| + 5 = 6.
					_days = Math.abs(target.getDay()
							- DateUtils.createMonthEndDate(target.getYear(), target.getMonth())
									.getDayCount())
							+ now.getDay();
				}
				else {
					// le jour du mois est le même que l'actuel
					if (target.getDay() == now.getDay()) {
						diffMonth++;
						months = diffMonth;
					}
					else {
						months = diffMonth + 1;
						// For example, Jan 10 to Mar 15 gives months 2 and days 5.
						_days = Math.abs(target.getDay() - now.getDay());
					}
				}
			}
			else {
				if (now.getDay() > target.getDay()) {
					months = diffMonth;
					_days = Math.abs(now.getDay() - DateUtils.createMonthEndDate(now.getYear(), now.getMonth()).getDayCount())
							+ target.getDay();
				}
				else {
					// le jour du mois est le même que l'actuel
					if (now.getDay() == target.getDay()) {
						diffMonth++;
						months = diffMonth;
					}
					else {
						months = diffMonth + 1;
						_days = Math.abs(target.getDay() - now.getDay());
					}
				}
			}
		}
		else {
			months = diffMonth;
			_days = Math.abs(now.getDay() - target.getDay());
		}
		return _days;

	}

	private final void computeMinutesAndSeconds()
	{
		resetCounters();

		// Folds days and hours into minutes: 2 hours 5 minutes 9 seconds gives minutes 125 and
		// seconds 9.
		minutes = (Math.abs(duration.getDays()) * 24 + Math.abs(duration.getHours())) * 60
				+ Math.abs(duration.getMinutes());

		seconds = Math.abs(duration.getSeconds());
	}

	private final void splitDaysIntoWeeks()
	{
		int totalDays = days;

		resetCounters();

		// Uses the day count held at the time of the call: 17 days give weeks 2 and days 3.
		weeks = totalDays / 7;
		days = totalDays - weeks * 7;
	}

	private final int computeMonthRemainder()
	{
		int ddiff = 0;

		int cachedYears = years;

		resetCounters();

		// With no year difference, months and days come from computeDayRemainder and its leftover
		// days are returned. Otherwise the year count drops by one when the anniversary within the
		// year has not been reached.
		if (cachedYears == 0) {
			years = 0;
			ddiff = computeDayRemainder();
		}
		else {
			if (isPast) {
				// Past case: the target's month and day are not after now's, so the full year
				// count stands and only the month gap is kept; 0 days are returned.
				if ((target.getMonth() == now.getMonth() && target.getDay() <= now.getDay())
						|| target.getMonth() < now.getMonth()) {
					years = cachedYears;
					months = Math.abs(target.getMonth() - now.getMonth());
				}
				else {
					cachedYears--;
					years = cachedYears;
					if (years == 0) {
						ddiff = computeDayRemainder();
					}
					else {
						// For example, target November and now February give 12 - 11 + 1 + |1 - 2|
						// = 3 months.
						months = 12 - target.getMonth() + 1 + Math.abs(1 - now.getMonth());
					}
				}
			}
			else {
				if ((target.getMonth() == now.getMonth() && target.getDay() >= now.getDay())
						|| target.getMonth() > now.getMonth()) {
					years = cachedYears;
					months = Math.abs(target.getMonth() - now.getMonth());
				}
				else {
					cachedYears--;
					years = cachedYears;
					if (years == 0) {
						ddiff = computeDayRemainder();
					}
					else {
						// For example, now November and target February give 2 + |11 - 12| = 3
						// months.
						months = target.getMonth() + Math.abs(now.getMonth() - 12);
					}
				}
			}
		}

		return ddiff;
	}

	/**
	 * XORs each char in place with the key chosen by its index modulo 5 and returns the interned
	 * result, so equal decoded strings share one instance.
	 */
	private static String decodeChars(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int v = 0;
			switch (i % 5) {
				case 0 :
					v = 0x68 ^ c;
					break;
				case 1 :
					v = 0x6F ^ c;
					break;
				case 2 :
					v = 0x60 ^ c;
					break;
				case 3 :
					v = 0x27 ^ c;
					break;
				default :
					v = 0x29 ^ c;
			}
			chars[i] = (char) v;
		}

		return new String(chars).intern();
	}

	/**
	 * A one-char string is pre-XORed with the key that decodeChars applies at index 4, so it ends
	 * up carrying that key and the index-0 key.
	 */
	private static char[] toXorChars(String content)
	{
		char[] chars = content.toCharArray();
		if (chars.length == 1)
			chars[0] ^= 0x29;

		return chars;
	};

	/**
	 * Compute and format the relative date to display it into the UI.
	 */
	public final String formatRelativeDate(String asString)
	{
		if (target == null)
			target = new WDDateHeure(asString);
		else
			target.setValeur(asString);

		String result = asString;

		// An input that does not parse is returned unchanged.
		if (target.isValid()) {

			if (now == null)
				now = new WDDateHeure(NumberParser.toDateTimeString(new Date()));
			else
				now.setValeur(NumberParser.toDateTimeString(new Date()));

			isPast = now.compareTo(target) > 0;

			// Raw counts: years compares calendar years only and days compares day numbers, so 31
			// Dec to 1 Jan gives years 1 and days 1.
			years = Math.abs(now.getYear() - target.getYear());

			int beforeDays = target.getDayNumber();
			int afterDays = now.getDayNumber();

			days = Math.abs(beforeDays - afterDays);

			// same day and no time part given: use the same-day message
			if (days == 0 && asString.length() <= 8) {
				result = getMessage(SAME_DAY);
			}
			else {
				// months uses the same calendar month index as computeDayRemainder.
				months = Math.abs((now.getMonth() + (now.getYear()) * 12)
						- (target.getMonth() + (target.getYear() * 12)));

				int beforeWeekDayNumber = target.getDayOfWeek();
				int afterWeekDayNumber = now.getDayOfWeek();

				// Both day numbers move back to the day whose getDayOfWeek is 1, so weeks counts
				// week starts crossed rather than 7-day spans.
				if (beforeWeekDayNumber != 1)
					beforeDays = beforeDays - beforeWeekDayNumber + 1;

				if (afterWeekDayNumber != 1)
					afterDays = afterDays - afterWeekDayNumber + 1;

				weeks = Math.abs(beforeDays - afterDays) / 7;

				duration = NumberParser.toDuration(
						DateUtils.getDateTimeDifference(target, now), messageTemplates[8]);

				// Divides by 1000 to get seconds, then derives minutes and hours by integer
				// division, e.g. 7325 seconds give 122 minutes and 2 hours.
				seconds = Math.abs(duration.getDuree()) / 1000;
				minutes = seconds / 60;
				hours = minutes / 60;

				String theKey = selectMessageKey();

				// An empty message leaves the input string as the result.
				if (!StringUtils.isEmpty(theKey)) {
					result = rewriteTokens(theKey);

					// The test is indexOf > 0, so the marker is replaced only when it does not
					// start the text.
					if (result.indexOf(messageTemplates[9]) > 0)
						result = StringUtils.replace(result, messageTemplates[9], isPlural
								? ""
								: "");

					// Parameters always go in this order, years first and seconds last, whatever
					// the template shows.
					result = StringUtils.formatParameters(result, new String[] { String.valueOf(years),
							String.valueOf(months), String.valueOf(weeks),
							String.valueOf(days), String.valueOf(hours),
							String.valueOf(minutes), String.valueOf(seconds) });
				}
			}
		}

		return result;
	};
}

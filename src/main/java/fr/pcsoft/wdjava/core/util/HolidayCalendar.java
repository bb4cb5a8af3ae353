/*
 * Keeps a shared set of holiday rules and tests dates against it. addRule turns each rule text
 * into a filter chosen by the text's length, matches asks each filter in turn, and isHoliday adds
 * a guard and a validity check. Movable-feast filters read holidayDates, which loadHolidays fills
 * from one year's Easter date and caches by cachedYear.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;

public class HolidayCalendar {
    /**
     * Row indexes into holidayDates, where each row holds month then day.
     */
    private static final int ROW_EASTER = 0;
    private static final int ROW_EASTER_MONDAY = 2;
    private static final int ROW_GOOD_FRIDAY = 4;
    private static final int ROW_ASCENSION = 1;
    private static final int ROW_WHIT_MONDAY = 3;
    private static final String[] strings = {
            decrypt(toKeyChars("")),
            decrypt(toKeyChars("")),
            decrypt(toKeyChars("")),
            decrypt(toKeyChars("")),
            decrypt(toKeyChars("")),
            decrypt(toKeyChars("")),
            decrypt(toKeyChars(""))};
    /**
     * Stays null until the first addRule. clear empties the set but keeps it non-null, so
     * isHoliday afterwards returns false without raising its error.
     */
    private static HashSet rules = null;
    private static short cachedYear = -1;
    static short[][] holidayDates = null;

    public static synchronized void clear() {
        if (rules != null)
            rules.clear();
    }

    /**
     * Not synchronized itself, but reached through matches, which holds the class lock. A null
     * Easter date sets holidayDates to null, so movable rules then match nothing.
     */
    static final void loadHolidays(int year) {
        short[] easterDate;
        if (year != cachedYear) {
            easterDate = DateUtils.computeEasterDate(year);
            if (easterDate != null) {
                if (holidayDates == null) {
                    holidayDates = (short[][]) Array.newInstance(short.class,
                            new int[]{5, 2});
                }
                holidayDates[ROW_EASTER][0] = easterDate[1];
                holidayDates[ROW_EASTER][1] = easterDate[2];

                GregorianCalendar c = NumberParser.getCalendar();
                // The offsets add up from Easter to -2, +1, +39 and +50. For Easter on 20 April
                // 2025 they give 18 April, 21 April, 29 May and 9 June.
                c.set(year,
                        DateUtils.previous(easterDate[1]), easterDate[2]);
                c.add(Calendar.DAY_OF_YEAR, -2);
                holidayDates[ROW_GOOD_FRIDAY][0] = (short) DateUtils.next(c.get(Calendar.MONTH));
                holidayDates[ROW_GOOD_FRIDAY][1] = (short) c.get(Calendar.DAY_OF_MONTH);

                c.add(Calendar.DAY_OF_YEAR, 3);
                holidayDates[ROW_EASTER_MONDAY][0] = (short) DateUtils.next(c.get(Calendar.MONTH));
                holidayDates[ROW_EASTER_MONDAY][1] = (short) c.get(Calendar.DAY_OF_MONTH);

                c.add(Calendar.DAY_OF_YEAR, 38);
                holidayDates[ROW_ASCENSION][0] = (short) DateUtils.next(c.get(Calendar.MONTH));
                holidayDates[ROW_ASCENSION][1] = (short) c.get(Calendar.DAY_OF_MONTH);

                c.add(Calendar.DAY_OF_YEAR, 11);
                holidayDates[ROW_WHIT_MONDAY][0] = (short) DateUtils.next(c.get(Calendar.MONTH));
                holidayDates[ROW_WHIT_MONDAY][1] = (short) c.get(Calendar.DAY_OF_MONTH);

                cachedYear = (short) year;
            } else {
                holidayDates = null;
            }
        }
    }

    /**
     * The length picks the filter: 2 for a named movable feast, then 4, 6 (only when the text fits
     * the strings[5] pattern) or 8. Unknown names and other lengths are dropped without error.
     */
    public static final synchronized void addRule(String rule) {
        if (rules == null)
            rules = new HashSet();
        switch (rule.length()) {
            case 2:
                int holidayIndex = -1;
                if (rule.equals(strings[3]))
                    holidayIndex = ROW_EASTER;
                else if (rule.equals(strings[6]))
                    holidayIndex = ROW_EASTER_MONDAY;
                else if (rule.equals(strings[2]))
                    holidayIndex = ROW_ASCENSION;
                else if (rule.equals(strings[1]))
                    holidayIndex = ROW_WHIT_MONDAY;
                else if (rule.equals(strings[4]))
                    holidayIndex = ROW_GOOD_FRIDAY;
                else
                    holidayIndex = -1;

                if (holidayIndex >= 0)
                    rules.add(new MovableHolidayRule(rule, holidayIndex));
                break;
            case 4:
                rules.add(new VersionRangeFilter(rule));
                break;
            case 6:
                if (rule.matches(strings[5]))
                    rules.add(new ShortDateRule(rule));
                break;
            case 8:
                rules.add(new CompactDateRule(rule));
        }
    }

    /**
     * Returns true as soon as any rule accepts the date, and false when there are no rules.
     */
    public static synchronized boolean matches(PackedDate date) {
        if (rules != null)
            for (Iterator iter = rules.iterator(); iter.hasNext(); )
                if (((VersionFilter) iter.next()).matches(date))
                    return true;
        return false;
    }

    /**
     * Before any rule is added, it can raise an error and returns false. Invalid dates never
     * match.
     */
    public static boolean isHoliday(WDDate date, boolean reportError) {
        if (rules == null) {
            if (reportError)
                WDErreurManager.raiseError(ResourceMessages
                    .getFormattedText(strings[0]));
            return false;
        }
        return date.isValid() ? matches(new PackedDate(date)) : false;

    }

    /**
     * XORs each char with a key picked by its position modulo 5 and interns the result.
     */
    private static String decrypt(char[] pBuff) {
        for (int i = 0, l = pBuff.length; l > i; i++) {
            switch (i % 5) {
                case 0:
                    pBuff[i] ^= 93;
                    break;
                case 1:
                    pBuff[i] ^= 90;
                    break;
                case 2:
                    pBuff[i] ^= 69;
                    break;
                case 3:
                    pBuff[i] ^= 49;
                    break;
                default:
                    pBuff[i] ^= 94;
            }
        }
        return new String(pBuff).intern();
    }

    /**
     * A one-character input is XORed with the default key before decrypt runs.
     */
    private static char[] toKeyChars(String pString) {
        char[] pBuff = pString.toCharArray();
        if (pBuff.length == 1)
            pBuff[0] ^= 94;
        return pBuff;
    }
}

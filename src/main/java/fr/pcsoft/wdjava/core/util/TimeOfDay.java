/*
 * Packs a time of day into one int: hour in bits 0–7, minute in bits 8–15, seconds in bits 16–31.
 * parse reads "HH", "HHMM" or "HHMMSS" text and checks ranges, and toCompactString writes the
 * zero-padded six-digit form back. Ordering compares hour, then minute, then second; equals
 * follows the same fields and hashCode is the packed int, so equal times hash alike.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.NumberParser;

public class TimeOfDay implements Comparable {

	/**
	 * Zero means 00:00:00, which is what the no-argument constructor gives.
	 */
	private int value = 0;

	public TimeOfDay() {
		super();
	}

	public TimeOfDay(final int totalMinutes) {
		super();
		int normalized = totalMinutes;
		// Only values of a day or more are reduced; for example 1500 becomes 60, giving 01:00 with
		// seconds 0.
		if (normalized >= (60 * 24)) {
			normalized = normalized % (60 * 24);
		}
		this.value = (((normalized / 60) & 0xFF)) | (((normalized % 60) & 0xFF) << 8);
	}

	/**
	 * Each field is only masked to its bit range, not range-checked; parse does the validation.
	 */
	public TimeOfDay(final int hour, final int minute, final int second) {
		super();
		int hourValue = (hour & 0xFF) << 0;
		int minuteValue = (minute & 0xFF) << 8;
		int secondValue = (second & 0xFFFF) << 16;
		this.value = hourValue | minuteValue | secondValue;
	}

	public final byte getHour() {
		return (byte) ((this.value >> 0) & 0xFF);
	}

	public final byte getMinute() {
		return (byte) ((this.value >> 8) & 0xFF);
	}

	public final short getSecond() {
		return (short) ((this.value >> 16) & 0xFFFF);
	}

	/**
	 * Seconds are ignored; 13:45:30 gives 825.
	 */
	public final int getTotalMinutes() {
		return (this.getHour() * 60) + this.getMinute();
	}

	public final String toCompactString() {
		// Example: 9:05:07 gives "090507", which parse reads back to the same time.
		return new StringBuilder(6).append(NumberParser.formatPadded(this.getHour(), 2)).append(NumberParser.formatPadded(this.getMinute(), 2)).append(NumberParser.formatPadded(this.getSecond(), 2)).toString();
	}

	public static final TimeOfDay parse(final String timeString) {
		// The length picks the layout: "123045" is 12:30:45, "0930" is 09:30, "07" is 07:00; a
		// three-char "123" is read whole as hour 123 and rejected.
		final int len = timeString != null ? timeString.length() : 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		if (len >= 6) {
			hour = NumberParser.parseInt(timeString.substring(0, 2));
			minute = NumberParser.parseInt(timeString.substring(2, 4));
			second = NumberParser.parseInt(timeString.substring(4));
		} else if (len >= 4) {
			hour = NumberParser.parseInt(timeString.substring(0, 2));
			minute = NumberParser.parseInt(timeString.substring(2));
		} else if (len >= 2) {
			hour = NumberParser.parseInt(timeString);
		} else {
			// Null or a single char yields null rather than an exception.
			return null;
		}
		if ((hour < 0) || (hour > 23) || (minute < 0) || (minute > 59) || (second < 0) || (second > 59)) {
			throw new IllegalArgumentException();
		}
		return new TimeOfDay(hour, minute, second);
	}

	public int compareValue(final TimeOfDay timeOfDay) {
		// Returns 1, 0 or -1 from isAfter and isSameTime.
		return this.isAfter(timeOfDay) ? 1 : (this.isSameTime(timeOfDay) ? 0 : -1);
	}

	public boolean isAfter(final TimeOfDay timeOfDay) {
		final byte thisHour = this.getHour();
		final byte thisMinutes = this.getMinute();
		if (thisHour > timeOfDay.getHour()) {
			return true;
		} else if ((thisHour == timeOfDay.getHour()) && (thisMinutes > timeOfDay.getMinute())) {
			return true;
		} else {
			return ((thisHour == timeOfDay.getHour()) && (thisMinutes == timeOfDay.getMinute()) && (this.getSecond() > timeOfDay.getSecond()));
		}
	}

	/**
	 * True when this time is earlier than or equal to the other one.
	 */
	public boolean isNotAfter(final TimeOfDay timeOfDay) {
		return !this.isAfter(timeOfDay);
	}

	public boolean isBefore(final TimeOfDay timeOfDay) {
		final byte thisHour = this.getHour();
		final byte thisMinutes = this.getMinute();
		// true as soon as this hour is earlier than the other one
		if (thisHour < timeOfDay.getHour()) {
			return true;
		} else if ((thisHour == timeOfDay.getHour()) && (thisMinutes < timeOfDay.getMinute())) {
			return true;
		} else {
			return ((thisHour == timeOfDay.getHour()) && (thisMinutes == timeOfDay.getMinute()) && (this.getSecond() < timeOfDay.getSecond()));
		}
	}

	public boolean isNotBefore(final TimeOfDay timeOfDay) {
		return !this.isBefore(timeOfDay);
	}

	public boolean isSameTime(final TimeOfDay timeOfDay) {
		// A null argument gives false.
		return timeOfDay != null && (this.getSecond() == timeOfDay.getSecond()) && (this.getMinute() == timeOfDay.getMinute()) && (this.getHour() == timeOfDay.getHour());
	}

	@Override
	public int compareTo(final Object o) {
		return this.compareValue((TimeOfDay) o);
	}

	@Override
	public boolean equals(final Object obj) {
		// Any other type or null falls back to Object.equals, which is false here.
		return obj instanceof TimeOfDay ? this.isSameTime((TimeOfDay) obj) : super.equals(obj);
	}

	public final int differenceInMinutes(final TimeOfDay timeOfDay) {
		// Seconds are ignored and the result can be negative: 08:00 against 09:30 gives -90.
		return this.getTotalMinutes() - timeOfDay.getTotalMinutes();
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Fields are not padded, so 9:05:00 prints as "9:5:0".
		sb.append(this.getHour()).append(":").append(this.getMinute()).append(":").append(this.getSecond());
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return this.value;
	}
}

package fr.pcsoft.wdjava.core.util;

/**
 * Règle de jour férié mobile, dont la date dépend de l'année.
 * 
 * @see VersionFilter
 */
final class MovableHolidayRule extends VersionFilter
{
	/**
	 * Index du jour férié dans le tableau
	 * {@link HolidayCalendar#holidayDates}.
	 */
	final int			holidayIndex;

	/**
	 * Constructeur.
	 * 
	 * @param name
	 *            règle au format texte.
	 * @param index
	 *            index du jour férié dans le tableau
	 *            {@link HolidayCalendar#holidayDates}.
	 * @see #holidayIndex
	 * @see VersionFilter#VersionFilter(String)
	 */
	MovableHolidayRule(String name, int index)
	{
		super(name);
		holidayIndex = index;

	}

	@Override
	public boolean matches(PackedDate date)
	{
		// chargement des jours fériés de l'année courante
		HolidayCalendar.loadHolidays(date.getYear());
		// si le jour correspond
		return (HolidayCalendar.holidayDates == null) ?
				false :
				date.getMonth() == HolidayCalendar.holidayDates[holidayIndex][0]
						&& date.getDay() == HolidayCalendar.holidayDates[holidayIndex][1];
	}
}

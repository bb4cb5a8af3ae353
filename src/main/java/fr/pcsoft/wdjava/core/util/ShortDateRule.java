package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.NumberParser;

/**
 * Règle de jour férié définie par le mois, la semaine du mois et le jour de la semaine.
 * @see VersionFilter
 */
final class ShortDateRule extends VersionFilter
{
	/**
	 * Constructeur.
	 * @param name règle au format texte.
	 * @see VersionFilter#VersionFilter(String)
	 */
	ShortDateRule(String name) {
		super(name);
	}
	
	@Override
	public boolean matches(PackedDate date)
	{
		return (date.getMonth() == NumberParser.parseInt(name.substring(0,2)))
			&&(date.getWeekOfMonth() == NumberParser.parseInt(name.substring(3,4)))
			&&(date.getDayOfWeek() == NumberParser.parseInt(name.substring(5,6)));
	}
}

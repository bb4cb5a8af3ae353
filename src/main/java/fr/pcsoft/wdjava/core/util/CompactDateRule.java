package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.NumberParser;

/**
 * Règle de jour férié définie par une date complète (année, mois, jour).
 * @see VersionFilter
 */
final class CompactDateRule extends VersionFilter
{
	/**
	 * Constructeur.
	 * @param name règle au format texte.
	 * @see VersionFilter#VersionFilter(String)
	 */
	CompactDateRule(String name) {
		super(name);
	}

	@Override
	public boolean matches(PackedDate date) {
		return date.getYear() == NumberParser.parseInt(name.substring(0, 4))
				&& date.getMonth() == NumberParser.parseInt(name.substring(4, 6))
				&& date.getDay() == NumberParser.parseInt(name.substring(6, 8));
	}
}

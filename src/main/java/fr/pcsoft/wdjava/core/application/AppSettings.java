/*
 * Reads application settings from a static map of groups to name-value maps. getValue and getFlag
 * both go through getSetting, which is synchronized so that reads of the shared map are
 * serialized.
 */
package fr.pcsoft.wdjava.core.application;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reglages de l'application, ranges par groupe ({@link SettingKey}) et par nom. La construction n'en
 * fournit aucun : un reglage vaut null.
 */
public final class AppSettings
{
	private static final Map<SettingKey, Map<String, String>> reglages = new EnumMap<SettingKey, Map<String, String>>(SettingKey.class);

	private AppSettings()
	{
	}

	/**
	 * La valeur du reglage, ou null s'il n'est pas defini.
	 */
	public static synchronized String getSetting(SettingKey groupe, String nom)
	{
		Map<String, String> m = reglages.get(groupe);
		return m == null ? null : m.get(nom);
	}

	/**
	 * La valeur du reglage, ou "" s'il n'est pas defini.
	 */
	public static String getValue(SettingKey groupe, String nom)
	{
		String s = getSetting(groupe, nom);
		return s == null ? "" : s;
	}

	/**
	 * Vrai si le reglage est defini a "1" ou "true".
	 */
	public static boolean getFlag(SettingKey groupe, String nom)
	{
		String s = getSetting(groupe, nom);
		// Whitespace is trimmed first, so " 1 " and "TRUE" both count as set, while "yes", "0" or
		// an undefined setting give false.
		return s != null && (s.trim().equals("1") || s.trim().equalsIgnoreCase("true"));
	}
}

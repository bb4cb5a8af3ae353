/*
 * Builds the application version string from build settings read through AppSettings. The setting
 * keys and the suffix are decoded into infoList when the class loads, using a per-character XOR.
 */
package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.SettingKey;

public final class VersionInfo {

	private final static String[] infoList = new String[] {
		buildInfo(""), // 0
		buildInfo(""), // 1
		buildInfo(""), // 2
		buildInfo(""), // 3
		buildInfo(""), // 4
		buildInfo("") // 5
	};

	/**
	 * Renvoie la version de l'application.
	 * 
	 * @return la version de l'application.
	 */
	public static String getVersion() {
		// Joins four components with dots, taken in the order of entries 2, 4, 5 and 1. If their
		// values were 8, 1, 0 and 42, the result would read 8.1.0.42. The capacity of 8 is only an
		// initial size.
		final StringBuilder r = new StringBuilder(8);
		r.append(AppSettings.getValue(SettingKey.BUILD, infoList[2]));
		r.append('.');
		r.append(AppSettings.getValue(SettingKey.BUILD, infoList[4]));
		r.append('.');
		r.append(AppSettings.getValue(SettingKey.BUILD, infoList[5]));
		r.append('.');
		r.append(AppSettings.getValue(SettingKey.BUILD, infoList[1]));
		// suffixe ajouté selon l'indicateur de build
		if (AppSettings.getFlag(SettingKey.BUILD, infoList[3])) {
			// Entry 0 is appended as-is, and only when the flag read with entry 3 is true.
			r.append(infoList[0]);
		}
		return r.toString();
	}

	/**
	 * XORs each character with a key chosen by its index modulo 5. A one-character input is first
	 * XORed with the last key.
	 */
	private static String buildInfo(String s) {
		char[] a = s.toCharArray();
		if (a.length == 1) {
			a[0] = (char) (a[0] ^ 6);
		}
		char k = 6;
		for (int i = 0, n = a.length; n > i; i++) {
			switch (i % 5) {
				case 0:
					k = 89;
					break;
				case 1:
					k = 18;
					break;
				case 2:
					k = 31;
					break;
				case 3:
					k = 125;
					break;
				default:
					k = 6;
					break;
			}
			a[i] = (char) (a[i] ^ k);
		}
		return new String(a).intern();
	}

}

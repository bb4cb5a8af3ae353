package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.CodePageAware;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.allocation.TypeAllocator;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.text.StringCharacterIterator;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Fonctions utilitaires de manipulation des dates, heures et durées.
 */
public class DateUtils {

	public static final int MS_PER_HOUR = 3600000;

	public static final int MS_PER_MINUTE = 60000;

	public static final int MS_PER_SECOND = 1000;

	public static final int MS_PER_DAY = 86400000;
	
	public static final int	DECIMAL_BASE				= 10;

	public static final int	COMPACT_DATE_LENGTH			= 8;

	public static final byte	BYTE_ONE					= 1;

	public static final byte	BYTE_TWO					= 2;

	public static final byte	BYTE_THREE					= 3;

	public static final byte	BYTE_FOUR					= 4;

	public static final byte	BYTE_FIVE					= 5;

	public static final byte	BYTE_SIX					= 6;

	public static final byte	BYTE_SEVEN					= 7;

	public static final int	INT_ONE						= 1;

	public static final int	INT_TWO						= 2;

	public static final int	INT_THREE					= 3;

	public static final int	INT_FOUR					= 4;

	public static final int	INT_FIVE					= 5;

	public static final int	INT_SIX						= 6;

	public static final int	INT_SEVEN					= 7;

	public static final int	DAYS_PER_WEEK				= 7;

	public static final int	INT_NINE					= 9;

	public static final int	INT_ELEVEN					= 11;

	public static final int	INT_TWELVE					= 12;

	private static final String[] ENCODED_STRINGS = {
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
		decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")) };

	// fin de la table des strings
	
	// Nombre de jours par mois, utilisé pour le calcul de différence entre dates
	private static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

	/**
	 * Retourne la différence entre les valeurs de deux objets WDHeure.
	 * 
	 * @param p_heure1
	 *            L'heure de départ.
	 * @param p_heure2
	 *            L'heure de fin.
	 * @return La valeur de la seconde heure moins celle de la première.
	 */
	public static int getHoursBetween(WDHeure p_heure1, WDHeure p_heure2) {
		return p_heure2.getValeur().getInt() - p_heure1.getValeur().getInt();
	}

	/**
	 * Retourne une date numérique UTC en ms unix à partir d'une date numérique
	 * en ms unix fonction du fuseau horaire en vigueur.
	 * 
	 * @param p_date
	 *            la date en ms
	 * @return la date relative à UTC en ms unix.
	 */
	final public static long toUtcMillis(long p_date) {
		Calendar v_cal = Calendar.getInstance();
		v_cal.setTimeInMillis(p_date);
		int v_offset = v_cal.get(Calendar.DST_OFFSET);
		return p_date - (v_cal.get(Calendar.ZONE_OFFSET) + v_offset);
	}

	/**
	 * Retourne une date en ms unix décalée de la différence entre le fuseau
	 * horaire par défaut et un fuseau horaire donné.
	 * 
	 * @param p_date
	 *            la date en ms unix à convertir.
	 * @param p_tz
	 *            le fuseau horaire d'origine de la date à convertir.
	 * @return la date en ms unix calculée relativement au fuseau horaire
	 *         d'origine.
	 */
	final public static long toUtcMillis(long p_date, TimeZone p_tz) {

		Calendar v_cal = Calendar.getInstance();
		v_cal.setTimeInMillis(p_date);
		Calendar v_calTz = Calendar.getInstance(p_tz);
		v_calTz.setTimeInMillis(p_date);
		int v_offset = v_calTz.get(Calendar.DST_OFFSET);
		int v_rawOffset1 = v_calTz.get(Calendar.ZONE_OFFSET) + v_offset;
		v_offset = v_cal.get(Calendar.DST_OFFSET);
		int v_rawOffset2 = v_cal.get(Calendar.ZONE_OFFSET) + v_offset;

		return p_date - (v_rawOffset2 - v_rawOffset1);
	}

	/**
	 * Crée une date au dernier jour du mois indiqué.
	 * 
	 * @param p_an
	 *            L'année.
	 * @param p_mois
	 *            Le mois (de 1 à 12).
	 * @return La date créée.
	 */
	final public static WDDate createMonthEndDate(int p_an, int p_mois) {
		if (p_mois < 1 || p_mois > 12) {
			WDErreurManager.raiseError(new String[] { ResourceMessages.getMessage(ENCODED_STRINGS[4]) });
		}
		WDDate v_wdDate = (WDDate) TypeAllocator.allocate(24);
		v_wdDate.setAnnee(p_an);
		v_wdDate.setMois(p_mois);
		v_wdDate.setJour(31);
		return v_wdDate;
	}

	/**
	 * Crée la date du début d'une semaine.
	 * 
	 * @param p_semaine
	 *            Le numéro de la semaine.
	 * @param p_an
	 *            L'année.
	 * @param p_debutLundi
	 *            Indique comment traiter les années commençant un mardi,
	 *            mercredi ou jeudi.
	 * @return La date de début de la semaine.
	 */
	final public static WDDate createWeekStartDate(int p_semaine, int p_an, boolean p_debutLundi) {

		int v_loffs;
		Calendar v_calendar = Calendar.getInstance();
		v_calendar.set(Calendar.YEAR, p_an);
		v_calendar.set(Calendar.DAY_OF_YEAR, 1);
		switch (v_calendar.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY: // dimanche
				v_loffs = 1;
				break;
			case Calendar.MONDAY: // lundi
				v_loffs = 0;
				break;
			case Calendar.TUESDAY: // mardi
				v_loffs = 6;
				if (p_debutLundi) {
					v_loffs = -1;
				}
				break;
			case Calendar.WEDNESDAY: // mercredi
				v_loffs = 5;
				if (p_debutLundi) {
					v_loffs = -2;
				}
				break;
			case Calendar.THURSDAY: // jeudi
				v_loffs = 4;
				if (p_debutLundi) {
					v_loffs = -3;
				}
				break;
			case Calendar.FRIDAY: // vendredi
				v_loffs = 3;
				break;
			case Calendar.SATURDAY: // samedi
				v_loffs = 2;
				break;
			default:
				v_loffs = 0;
				break;
		}
		v_calendar.add(Calendar.DAY_OF_YEAR, (p_semaine - 1) * 7 + v_loffs);
		return (WDDate) TypeAllocator.allocateFromString(24, NumberParser.formatDate(v_calendar.getTime()));
	}

	/**
	 * Renvoie la date convertie à la fin du mois.
	 * 
	 * @param p_date
	 *            La date à convertir.
	 * @return La date convertie à la fin du mois.
	 */
	final public static WDDate toMonthEnd(WDDate p_date) {
		WDDate v_dateRet;
		if (!p_date.isVariableInterne()) {
			v_dateRet = (WDDate) p_date.getClone();
		} else {
			v_dateRet = p_date;
		}
		v_dateRet.setJour(31);
		return v_dateRet;
	}

	/**
	 * Retourne la date système sous la forme d'une chaîne de caractères.
	 * 
	 * @return La date système formatée.
	 * @see #getCurrentDate()
	 */
	final public static String getCurrentDateString() {
		return NumberParser.formatDate(new Date());
	}

	/**
	 * Extrait le jour choisi à partir de la liste des jours du projet en
	 * cours, ou à défaut des ressources.
	 * 
	 * @param p_jour
	 *            Le numéro du jour (de 1 à 7).
	 * @return Le nom du jour, ou une chaîne vide si le numéro est invalide.
	 */
	final public static String getDayOfWeekName(int p_jour) {
		String v_jours = WDProjet.getInstance().getJourSemaine();
		String[] v_nomJours = null;
		String v_nomJour;
		if (v_jours != null) {
			v_nomJours = StringUtils.splitList(v_jours);
		}

		switch (p_jour) {
			case 1:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 1 ? v_nomJours[0]
						: ResourceMessages.getLabel(ENCODED_STRINGS[23]);
				break;
			case 2:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 2 ? v_nomJours[1]
						: ResourceMessages.getLabel(ENCODED_STRINGS[26]);
				break;
			case 3:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 3 ? v_nomJours[2]
						: ResourceMessages.getLabel(ENCODED_STRINGS[25]);
				break;
			case 4:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 4 ? v_nomJours[3]
						: ResourceMessages.getLabel(ENCODED_STRINGS[24]);
				break;
			case 5:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 5 ? v_nomJours[4]
						: ResourceMessages.getLabel(ENCODED_STRINGS[27]);
				break;
			case 6:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 6 ? v_nomJours[5]
						: ResourceMessages.getLabel(ENCODED_STRINGS[29]);
				break;
			case 7:
				v_nomJour = v_nomJours != null && v_nomJours.length >= 7 ? v_nomJours[6]
						: ResourceMessages.getLabel(ENCODED_STRINGS[28]);
				break;
			default:
				v_nomJour = "";
				break;
		}

		return v_nomJour;
	}

	/**
	 * Renvoie la différence entre deux dates.
	 * 
	 * @param p_date1
	 *            La date de début.
	 * @param p_date2
	 *            La date de fin.
	 * @return Une chaîne de 8 caractères au format AAAAMMJJ (4 caractères pour
	 *         les années, 2 pour les mois et 2 pour les jours), ou une chaîne
	 *         vide si une date est invalide ou si la date de fin précède la
	 *         date de début.
	 * @see #getDateTimeDifference(WDDateHeure, WDDateHeure)
	 */
	final public static String getDateDifferenceString(WDDate p_date1, WDDate p_date2) {
		String v_ret = "";
		if (p_date1.isValid() && p_date2.isValid()) {
			if (p_date2.opInf(p_date1)) {
				return v_ret;
			}
		} else {
			return v_ret;
		}

		int v_days;
		int v_months;
		int v_years = p_date2.getYear() - p_date1.getYear();
		if (p_date2.getMonth() >= p_date1.getMonth()) {
			v_months = p_date2.getMonth() - p_date1.getMonth();
		} else {
			--v_years;
			v_months = 12 - p_date1.getMonth() + p_date2.getMonth();
		}

		if (p_date2.getDay() >= p_date1.getDay()) {
			v_days = p_date2.getDay() - p_date1.getDay();
		} else {
			int v_month = p_date2.getMonth() - 1;
			if (v_month == 0) {
				v_month = 12;
			}
			int[] v_daysInMonth = DAYS_IN_MONTH.clone();
			if (p_date2.isLeapYear()) {
				v_daysInMonth[1] = 29;
			}
			v_days = v_daysInMonth[v_month - 1] - p_date1.getDay() + p_date2.getDay();
			if (v_months != 0) {
				--v_months;
			} else {
				--v_years;
				v_months = 11;
			}
		}

		if (v_years > 9999 || v_months >= 12 || v_days >= 31) {
			return v_ret;
		}
		v_ret = new StringBuffer(8).append(NumberParser.padNumber(v_years, 4)).append(NumberParser.padNumber(v_months,2)).append(
				NumberParser.padNumber(v_days,2)).toString();

		return v_ret;
	}

	/**
	 * Permet de formater une date à l'aide d'un masque. Le masque est analysé
	 * sans tenir compte des majuscules/minuscules pour l'année, le jour et le
	 * mois.
	 * 
	 * @param p_date
	 *            La date à formater.
	 * @param p_masque
	 *            Le masque permettant de formater la date.
	 * @return Une chaîne de caractères correspondant à la date formatée.
	 */
	final public static String formatDate(WDDate p_date, String p_masque) {

		p_date.ensureValid(true);

		StringBuffer v_result = new StringBuffer("");

		if (p_masque.equals(ENCODED_STRINGS[2])) {
			// le masque de date par defaut est obtenu
			p_masque = WDProjet.getInstance().getFormatMasqueDate();
		}
		String v_masque = p_masque.toUpperCase();

		char[] v_cval = new char[4];

		int v_len = p_masque.length();
		for (int i = 0; i < v_len;) {
			switch (v_masque.charAt(i)) {
				// année
				case 'A':
				case 'Y':
					Arrays.fill(v_cval, v_masque.charAt(i));
					if (v_masque.indexOf(new String(v_cval, 0, 4), i) == i) {
						v_result.append(p_date.getYearString());
						i += 4;
					} else if (v_masque.indexOf(new String(v_cval, 0, 2), i) == i) {
						v_result.append(p_date.getYearString().substring(2, 4));
						i += 2;
					} else {
						v_result.append(p_masque.charAt(i));
						i++;
					}
					break;
				// jour
				case 'D':
					Arrays.fill(v_cval, 'D');// masque = "DDDD"
					if (v_masque.indexOf(new String(v_cval, 0, 4), i) == i) {
						v_result.append(p_date.getDayName());
						i += 4;
					} else {
						Arrays.fill(v_cval, 'D');// masque = "DDD"
						if (v_masque.indexOf(new String(v_cval, 0, 3), i) == i) {
							v_result.append(p_date.getShortDayName());
							i += 3;
						} else {
							Arrays.fill(v_cval, 'D');// masque = "DD"
							if (v_masque.indexOf(new String(v_cval, 0, 2), i) == i) {
								v_result.append(p_date.getDayTwoDigits());
								i += 2;
							} else {
								// masque = "D" (sensible à la casse)
								if (p_masque.indexOf(new String(v_cval, 0, 1), i) == i) {
									v_result.append(p_date.getDay());
									i++;
								} else {
									// Ce n'est aucun des autres cas
									v_result.append(p_masque.charAt(i));
									i++;
								}
							}
						}
					}
					break;
				// jour avec la lettre J
				case 'J':
					Arrays.fill(v_cval, 'J');
					if (v_masque.indexOf(new String(v_cval, 0, 4), i) == i) {
						v_result.append(p_date.getDayName());
						i += 4;
					} else {
						Arrays.fill(v_cval, 'J');
						if (v_masque.indexOf(new String(v_cval, 0, 3), i) == i) {
							v_result.append(p_date.getShortDayName());
							i += 3;
						} else {
							Arrays.fill(v_cval, 'J');
							if (v_masque.indexOf(new String(v_cval, 0, 2), i) == i) {
								v_result.append(p_date.getDayTwoDigits());
								i += 2;
							} else {
								Arrays.fill(v_cval, 'J');
								if (p_masque.indexOf(new String(v_cval, 0, 1), i) == i) {
									v_result.append(p_date.getDay());
									i++;
								} else {
									// Ce n'est aucun des autres cas
									v_result.append(p_masque.charAt(i));
									i++;
								}
							}
						}
					}
					break;
				// initiale du jour
				case 'L':
					if (p_masque.charAt(i) == 'L') {
						v_result.append(getDayInitial(p_date.getDayOfWeek()).toUpperCase());
					} else {
						v_result.append(p_masque.charAt(i));
					}
					i++;
					break;

				// mois
				case 'M':
					if (v_masque.indexOf(ENCODED_STRINGS[3], i) == i) {
						// nom complet du mois
						v_result.append(p_date.getMonthName());
						i += 4;
					} else if (v_masque.indexOf(ENCODED_STRINGS[1], i) == i) {
						// nom court du mois
						v_result.append(p_date.getShortMonthName());
						i += 3;
					} else if (v_masque.indexOf(ENCODED_STRINGS[0], i) == i) {
						// mois sur 2 chiffres
						v_result.append(p_date.getMonthTwoDigits());
						i += 2;
					} else if (p_masque.indexOf("", i) == i) {
						// numéro du mois
						v_result.append(p_date.getMonth());
						i++;
					} else {
						// Ce n'est aucun des autres cas
						v_result.append(p_masque.charAt(i));
						i++;
					}
					break;

				default:
					v_result.append(p_masque.charAt(i));
					i++;
					break;
			}
		}

		return v_result.toString();
	}

	/**
	 * Retourne sous la forme d'une chaîne de caractères la différence entre une
	 * date/heure de départ et d'arrivée.
	 * 
	 * @param p_dateTime
	 *            La date/heure de départ.
	 * @param p_dateTime2
	 *            La date/heure d'arrivée.
	 * @return Une chaîne de 16 caractères : le signe, puis les jours sur 7
	 *         chiffres, les heures, minutes, secondes et centièmes sur 2
	 *         chiffres chacun.
	 */
	public static String getDateTimeDifference(WDDateHeure p_dateTime, WDDateHeure p_dateTime2) {
		long v_diff = p_dateTime2.getTimeValue() - p_dateTime.getTimeValue();
		WDDuree v_wdDuree = new WDDuree(v_diff);
		int v_signe = 1;
		StringBuffer v_result = new StringBuffer(16);
		if (v_wdDuree.isNegative()) {
			v_signe = -1;
			v_result.append('-');
		} else {
			v_result.append('+');
		}
		v_result.append(NumberParser.padNumber(v_wdDuree.getDays() * v_signe,7)).append(
				NumberParser.padNumber(v_wdDuree.getHours() * v_signe,2)).append(NumberParser.padNumber(v_wdDuree.getMinutes() * v_signe,2)).append(
				NumberParser.padNumber(v_wdDuree.getSeconds() * v_signe,2)).append(NumberParser.padNumber(v_signe * v_wdDuree.getHundredths(),2));

		return v_result.toString();
	}

	/**
	 * Permet de formater une date/heure à l'aide d'un masque : la partie date
	 * est formatée par {@link #formatDate(WDDate, String)}, puis la partie
	 * heure par {@link #formatTime(WDHeure, String)}.
	 * 
	 * @param p_dateTime
	 *            La date/heure à formater.
	 * @param p_masque
	 *            Le masque permettant de formater la date.
	 * @return Une chaîne de caractères correspondant à la date/heure formatée.
	 */
	final public static String formatDateTime(WDDateHeure p_dateTime, String p_masque) {
		String v_masque = StringUtils
				.replace(p_masque, "", CodePageAware.MASK_PLACEHOLDER);
		String v_strMasque = formatDate(p_dateTime.getPartieDate(), v_masque);
		v_strMasque = StringUtils.replace(v_strMasque,CodePageAware.MASK_PLACEHOLDER,"");
		return formatTime(p_dateTime.getPartieHeure(), v_strMasque);
	}

	/**
	 * Permet de formater une durée à l'aide d'un masque.
	 * <pre>
	 * Les caractères suivants sont reconnus :
	 *  	+ : Inclut le signe (si négatif uniquement). 
	 *  	J : Place les jours. 
	 *  	H, M, S, L : Heures, minutes, secondes et fractions de seconde. 
	 * Les autres caractères sont recopiés tels quels.
	 * </pre>
	 * 
	 * @param p_duree
	 *            L'objet WDDuree à formater.
	 * @param p_masque
	 *            Le masque spécifiant le format souhaité.
	 * @return Une chaîne de caractères correspondant à la durée formatée.
	 */
	final public static String formatDuration(WDDuree p_duree, String p_masque) {

		StringBuffer v_result = new StringBuffer("");
		String v_resultS;

		int v_signe = 1;
		if (p_duree.isNegative()) {
			v_signe = -1;
		}

		StringCharacterIterator v_it = new StringCharacterIterator(p_masque);
		char v_char = v_it.first();
		int i = v_it.getIndex();

		while (i < v_it.getEndIndex()) {
			switch (v_char) {
				case '+':
					if (v_signe < 0) {
						v_result.append('-');
					}
					v_char = v_it.next();
					break;

				case 'H':
					if (p_masque.indexOf(ENCODED_STRINGS[20], i) == i) {
						v_resultS = NumberParser.padNumber(p_duree.getHours() * v_signe,2);
						v_result.append(v_resultS);
						i += 2;
						v_char = v_it.setIndex(i);
						break;
					}
					v_result.append(v_char);
					v_char = v_it.next();
					break;

				case 'M':
					if (p_masque.indexOf(ENCODED_STRINGS[0], i) == i) {
						v_resultS = NumberParser.padNumber(p_duree.getMinutes() * v_signe,2);
						v_result.append(v_resultS);
						i += 2;
						v_char = v_it.setIndex(i);
						break;
					}
					v_result.append(v_char);
					v_char = v_it.next();
					break;

				case 'S':
					if (p_masque.indexOf(ENCODED_STRINGS[18], i) == i) {
						v_resultS = NumberParser.padNumber(p_duree.getSeconds() * v_signe,2);
						v_result.append(v_resultS);
						i += 2;
						v_char = v_it.setIndex(i);
						break;
					}
					v_result.append(v_char);
					v_char = v_it.next();
					break;

				case 'J':
					v_result.append(p_duree.getDays() * v_signe);
					v_char = v_it.next();
					break;

				case 'L':
					if (p_masque.indexOf(ENCODED_STRINGS[263], i) == i) {
						v_resultS = NumberParser.padNumber(p_duree.getMilliseconds() * v_signe,3);
						v_result.append(v_resultS);
						i += 3;
						v_char = v_it.setIndex(i);
						break;
					} else if (p_masque.indexOf(ENCODED_STRINGS[264], i) == i) {
						v_resultS = NumberParser.padNumber(p_duree.getHundredths() * v_signe,2);
						v_result.append(v_resultS);
						i += 2;
						v_char = v_it.setIndex(i);
						break;
					}		
					v_result.append(String.valueOf(p_duree.getTenths() * v_signe));
					v_char = v_it.next();
					break;
				default:
					v_result.append(v_char);
					v_char = v_it.next();
					break;

			}
			i = v_it.getIndex();
		}

		return v_result.toString();
	}

	/**
	 * Permet de formater une heure à l'aide d'un masque.
	 * 
	 * @param p_heure
	 *            L'heure à formater.
	 * @param p_masque
	 *            Le masque permettant de formater l'heure.
	 * @return Une chaîne de caractères correspondant à l'heure formatée, ou une
	 *         chaîne vide si le masque est null ou vide.
	 */
	final public static String formatTime(WDHeure p_heure, String p_masque) {

		int v_lgMin = Math.min(p_heure.getHundredthsString().length(), 2);

		// si le masque est vide
		String v_masque = "";
		if (p_masque != null && !p_masque.equals(v_masque)) {
			if (p_masque.equals(ENCODED_STRINGS[2])) {
				// le masque par defaut est utilise
				p_masque = WDProjet.getInstance().getFormatMasqueHeure();
			}

			// Recuperation de l'heure
			int v_heure = p_heure.getHour();
			String v_strAmPm = ENCODED_STRINGS[17];
			if (p_masque.toUpperCase().indexOf(ENCODED_STRINGS[21]) >= 0) {
				// passage de l'heure sur 12 heures
				if (v_heure >= 12) {
					v_strAmPm = ENCODED_STRINGS[19];
					v_heure = v_heure > 12 ? v_heure - 12 : v_heure;
				} else if (v_heure == 0) {
					v_heure = 12;
				}

				String v_avantAm = ENCODED_STRINGS[21];
				p_masque = StringUtils.replaceWithFlags(p_masque, v_avantAm,
						v_strAmPm, 16);
			}

			// substitution des heures
			v_masque = StringUtils.replaceWithFlags(p_masque, ENCODED_STRINGS[20],
					NumberParser.padNumber(v_heure,2), 16);

			// substitution des minutes
			v_masque = StringUtils.replaceWithFlags(v_masque, ENCODED_STRINGS[0],
					p_heure.getMinutesString(), 16);

			// substitution des secondes
			v_masque = StringUtils.replaceWithFlags(v_masque, ENCODED_STRINGS[18],
					p_heure.getSecondsString(), 16);

			// substitution des centièmes
			v_masque = StringUtils.replaceWithFlags(v_masque, ENCODED_STRINGS[22],
					p_heure.getHundredthsString().substring(0, v_lgMin),
					16);

		}

		return v_masque;
	}

	/**
	 * Recherche la dernière occurrence de p_region dans p_chaine et extrait
	 * de p_prefixe les caractères situés à cette position.
	 * 
	 * @param p_prefixe
	 *            La chaîne dont on extrait les caractères.
	 * @param p_chaine
	 *            La chaîne dans laquelle on recherche la région.
	 * @param p_region
	 *            La région recherchée.
	 * @return Les caractères extraits, éventuellement préfixés, ou une chaîne
	 *         vide si la région n'est pas trouvée.
	 */
	final public static String extractSuffix(String p_prefixe, String p_chaine, String p_region) {
		String v_result;
		int pos = p_chaine.lastIndexOf(p_region);
		if (pos != -1) {
			v_result = "";
			if (pos < p_prefixe.length()) {
				if (p_region.length() + pos < p_prefixe.length()) {
					v_result = p_prefixe.substring(pos, p_region.length() + pos);
				} else {
					v_result = p_prefixe.substring(pos, p_prefixe.length());
				}
			}

			if ((p_region.compareTo(ENCODED_STRINGS[33]) == 0)
					|| (p_region.compareTo(ENCODED_STRINGS[31]) == 0)) {
				// le préfixe dépend de la valeur numérique extraite
				if (NumberParser.parseInt(v_result) <= 50) {
					v_result = ENCODED_STRINGS[30] + v_result;
				} else {
					v_result = ENCODED_STRINGS[32] + v_result;
				}
			}
		} else {
			v_result = "";
		}

		return v_result;
	}

	/**
	 * Indique si le masque correspond à un format de date reconnu.
	 * 
	 * @param p_masque
	 *            Le masque à tester.
	 * @return true si le masque est reconnu comme un format de date.
	 */
	final public static boolean isValidDateFormat(String p_masque) {
		return ((p_masque.lastIndexOf(ENCODED_STRINGS[35]) != -1) ||
				p_masque.matches(ENCODED_STRINGS[37])
				|| p_masque.lastIndexOf(ENCODED_STRINGS[34]) != -1 ||
				p_masque.matches(ENCODED_STRINGS[38]))
				&& (p_masque.indexOf(ENCODED_STRINGS[0]) != -1)
				&& (p_masque.indexOf(ENCODED_STRINGS[39]) != -1
						|| p_masque.indexOf(ENCODED_STRINGS[36]) != -1);
	}

	/**
	 * Retourne la différence entre deux dates, en valeur entière.
	 * 
	 * @param p_premiereDate
	 *            La première date.
	 * @param p_secondeDate
	 *            La seconde date.
	 * @return La valeur entière de la seconde date moins celle de la première.
	 */
	final public static int getDayDifference(WDDate p_premiereDate, WDDate p_secondeDate) {
		return p_secondeDate.getInt() - p_premiereDate.getInt();
	}

	/**
	 * Recherche un nom (sans tenir compte de la casse) dans la table
	 * dayNameIndex.
	 * 
	 * @param p_nomJour
	 *            Le nom recherché.
	 * @return La valeur associée ou -1 si aucune valeur ne correspond.
	 */
	final public static int getDayOfWeekIndex(String p_nomJour) {
		Integer i = dayNameIndex.get(p_nomJour.toUpperCase());
		return i == null ? -1 : i;
	}

	/**
	 * Ajoute à une date en ms unix le décalage du fuseau horaire en vigueur.
	 * 
	 * @param p_date
	 *            la date UTC en ms
	 * @return la date locale en ms.
	 */
	final public static long toLocalMillis(long p_date) {
		Calendar v_cal = Calendar.getInstance();
		v_cal.setTimeInMillis(p_date);
		int v_dstOffset = v_cal.get(Calendar.DST_OFFSET);
		return v_cal.get(Calendar.ZONE_OFFSET) + v_dstOffset + p_date;
	}

	/**
	 * Ajoute à une date en ms unix la différence entre le fuseau horaire par
	 * défaut et un fuseau horaire donné.
	 * 
	 * @param p_date
	 *            la date en ms
	 * @param p_tz
	 *            le fuseau horaire de référence
	 * @return la date décalée en ms.
	 */
	final public static long toLocalMillis(long p_date, TimeZone p_tz) {

		Calendar v_cal = Calendar.getInstance();
		v_cal.setTimeInMillis(p_date);

		Calendar v_calTz = Calendar.getInstance(p_tz);
		v_calTz.setTimeInMillis(p_date);
		int v_offset = v_calTz.get(Calendar.DST_OFFSET);
		int v_rawOffset1 = v_calTz.get(Calendar.ZONE_OFFSET) + v_offset;

		v_offset = v_cal.get(Calendar.DST_OFFSET);
		int v_rawOffset2 = v_cal.get(Calendar.ZONE_OFFSET) + v_offset;

		return v_rawOffset2 - v_rawOffset1 + p_date;
	}

	/**
	 * Crée une date au premier jour du mois indiqué.
	 * 
	 * @param p_an
	 *            L'année.
	 * @param p_mois
	 *            Le mois (de 1 à 12).
	 * @return La date créée.
	 */
	final public static WDDate createMonthStartDate(int p_an, int p_mois) {
		if (p_mois < 1 || p_mois > 12) {
			WDErreurManager.raiseError(new String[] { ResourceMessages.getMessage(ENCODED_STRINGS[4]) });
		}
		WDDate v_wdDate = (WDDate) TypeAllocator.allocate(24);
		v_wdDate.setAnnee(p_an);
		v_wdDate.setMois(p_mois);
		v_wdDate.setJour(1);
		return v_wdDate;
	}

	/**
	 * Renvoie la date ramenée au premier jour de sa semaine.
	 * 
	 * @param p_date
	 *            La date à convertir.
	 * @return La date convertie au premier jour de la semaine.
	 */
	final public static WDDate toWeekStart(WDDate p_date) {
		WDDate v_dateRet;
		if (!p_date.isVariableInterne()) {
			v_dateRet = (WDDate) p_date.getClone();
		} else {
			v_dateRet = p_date;
		}
		int jour = v_dateRet.getDayOfWeek();
		v_dateRet.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(jour - 1));
		return v_dateRet;
	}

	/**
	 * Retourne la date système sur 8 caractères.
	 * 
	 * @return Les 8 premiers caractères de la date/heure système formatée.
	 */
	final public static String getTodayCompact() {
		return NumberParser.formatDateTime(new Date()).substring(0,
				COMPACT_DATE_LENGTH);
	}

	/**
	 * Renvoie la date de Pâques de l'année indiquée au format AAAAMMJJ.
	 * 
	 * @param p_an
	 *            L'année souhaitée.
	 * @return La date de Pâques, ou une chaîne vide si l'année est hors limites.
	 */
	public static String getEasterDateString(int p_an) {
		short[] v_resultat = computeEasterDate(p_an);
		if (v_resultat == null)
			return "";

		return new StringBuffer(8).append(v_resultat[0]).append(NumberParser.padNumber(v_resultat[1], 2)).append(
				NumberParser.padNumber(v_resultat[2], 2)).toString();
	}

	/**
	 * Convertit un jour de la semaine de Calendar en numéro allant de lundi 1
	 * à dimanche 7.
	 * 
	 * @param p_jourInt
	 *            Le jour de la semaine au sens de Calendar.
	 * @return Le numéro du jour (1 = lundi, ..., 7 = dimanche).
	 */
	final public static byte toIsoDayOfWeek(int p_jourInt) {
		int v_jourInt;
		switch (p_jourInt) {
			case Calendar.MONDAY:
				v_jourInt = 1;
				break;
			case Calendar.TUESDAY:
				v_jourInt = 2;
				break;
			case Calendar.WEDNESDAY:
				v_jourInt = 3;
				break;
			case Calendar.THURSDAY:
				v_jourInt = 4;
				break;
			case Calendar.FRIDAY:
				v_jourInt = 5;
				break;
			case Calendar.SATURDAY:
				v_jourInt = 6;
				break;
			default:
				v_jourInt = 7;
				break;
		}
		return (byte) v_jourInt;
	}

	/**
	 * Retourne le mois de la date du jour.
	 * 
	 * @return Le numéro du mois de la date du poste de travail.
	 */
	final public static int getCurrentMonth() {
		return new WDDate().getMonth();
	}

	/**
	 * Recherche un nom (sans tenir compte de la casse) dans la table
	 * monthNameIndex.
	 * 
	 * @param p_nomMois
	 *            Le nom recherché.
	 * @return La valeur associée ou -1 si aucune valeur ne correspond.
	 */
	final public static int getMonthIndex(String p_nomMois) {
		Integer i = monthNameIndex.get(p_nomMois.toUpperCase());
		return i == null ? -1 : i.intValue();
	}

	/**
	 * Renvoie la date convertie au premier du mois.
	 * 
	 * @param p_date
	 *            La date à convertir.
	 * @return La date convertie au premier du mois.
	 */
	final public static WDDate toMonthStart(WDDate p_date) {
		WDDate v_dateRet;
		if (!p_date.isVariableInterne()) {
			v_dateRet = (WDDate) p_date.getClone();
		} else {
			v_dateRet = p_date;
		}
		v_dateRet.setJour(1);
		return v_dateRet;
	}

	/**
	 * Retourne l'année de la date du jour.
	 * 
	 * @return L'année de la date du poste de travail.
	 */
	final public static int getCurrentYear() {
		return new WDDate().getYear();
	}

	/**
	 * Renvoie un nom de mois court dans la langue d'utilisation.
	 * 
	 * @param p_numeroMois
	 *            Le numéro du mois dont on souhaite obtenir le nom court.
	 * @return Une chaîne représentant le nom court du mois indiqué.
	 * @see #getMonthName(int)
	 */
	final public static String getShortMonthName(int p_numeroMois) {
		String v_nomMois = getMonthName(p_numeroMois);
		// pour la langue 5, juin et juillet sont abrégés sur 4 caractères
		if (WDProjet.getInstance().getLangueCourante() == 5 && (p_numeroMois == 6 || p_numeroMois == 7)) {
			if (v_nomMois.length() > 4) {
				v_nomMois = v_nomMois.substring(0, 4) + "";
			}
		} else {
			if (v_nomMois.length() > 3) {
				v_nomMois = v_nomMois.substring(0, 3) + "";
			}
		}
		return v_nomMois;
	}

	/**
	 * Renvoie un objet TimeZone Java à partir d'un identifiant en chaîne,
	 * éventuellement traduit par la table des alias de fuseaux horaires.
	 * 
	 * @param p_idTimeZone
	 *            L'identifiant du fuseau horaire.
	 * @return Le fuseau horaire, ou null si l'identifiant est null.
	 */
	final public static TimeZone getTimeZone(String p_idTimeZone) {

		TimeZone v_tz = null;

		if (p_idTimeZone == null) {
			return null;
		}
		String v_copy = p_idTimeZone.trim();

		int i = v_copy.toUpperCase().indexOf(ENCODED_STRINGS[41]);
		if (i != -1) {
			v_copy = new StringBuffer().append(v_copy.substring(0, i)).append(ENCODED_STRINGS[40]).append(
					v_copy.substring(i + ENCODED_STRINGS[41].length(), v_copy.length())).toString();

		}

		String v_id = getZoneAliases().get(v_copy);
		if (v_id == null) {
			v_id = v_copy;
		}

		v_tz = TimeZone.getTimeZone(v_id);
	
		return v_tz;
	}

	/**
	 * Indique si la date spécifiée est valide et représentée sur 8
	 * caractères.
	 * 
	 * @param p_dateStrAAAAMMJJ
	 *            La date à tester.
	 * @return true si la date est valide, false sinon.
	 */
	final public static boolean isValidCompactDate(WDDate p_dateStrAAAAMMJJ) {
		String v_dateStr = p_dateStrAAAAMMJJ.getString();
		if (v_dateStr.length() != COMPACT_DATE_LENGTH) {
			return false;
		}
		return p_dateStrAAAAMMJJ.isValid();
	}

	/**
	 * Renvoie la date convertie à la fin de la semaine.
	 * 
	 * @param p_date
	 *            La date à convertir.
	 * @return La date convertie à la fin de la semaine.
	 */
	final public static WDDate toWeekEnd(WDDate p_date) {
		WDDate v_dateRet;
		if (!p_date.isVariableInterne()) {
			v_dateRet = (WDDate) p_date.getClone();
		} else {
			v_dateRet = p_date;
		}
		int v_ecart = 7 - v_dateRet.getDayOfWeek();
		v_dateRet.opIncProp(EWDPropriete.PROP_JOUR, new WDEntier(v_ecart));
		return v_dateRet;
	}

	/**
	 * Retourne sous la forme d'une chaîne de caractères la date système.
	 * 
	 * @return la date système formatée
	 */
	final public static String getCurrentDate() {
	
		return NumberParser.formatDateForDisplay(new Date());
	}

	/**
	 * Renvoie le nom court (3 caractères au plus) d'un jour de la semaine.
	 * 
	 * @param p_jourSemaine
	 *            Le numéro du jour de la semaine.
	 * @return Le nom court du jour indiqué.
	 * @see #getDayOfWeekName(int)
	 */
	final public static String getShortDayName(int p_jourSemaine) {
		String v_nomJour = getDayOfWeekName(p_jourSemaine);
		if (v_nomJour.length() > 3) {
			v_nomJour = v_nomJour.substring(0, 3) + "";
		}
		return v_nomJour;
	}

	/**
	 * Convertit un numéro de jour allant de lundi 1 à dimanche 7 en jour de la
	 * semaine au sens de Calendar.
	 * 
	 * @param p_iso
	 *            Le numéro du jour de la semaine.
	 * @return Le jour de la semaine au sens de Calendar.
	 */
	final public static int toCalendarDay(int p_iso) {
		switch (p_iso) {
			case 1:
				return Calendar.MONDAY;
			case 2:
				return Calendar.TUESDAY;
			case 3:
				return Calendar.WEDNESDAY;
			case 4:
				return Calendar.THURSDAY;
			case 5:
				return Calendar.FRIDAY;
			case 6:
				return Calendar.SATURDAY;
			default:
			case 7:
				return Calendar.SUNDAY;
		}
	}

	// cache des alias de fuseaux horaires
	private static HashMap<String, String> zoneAliases = null;

	// table des alias de fuseaux horaires, construite au premier appel
	private static HashMap<String, String> getZoneAliases() {
		if (zoneAliases == null) {
			zoneAliases = new HashMap<String, String>(175);
			zoneAliases.put(ENCODED_STRINGS[238], ENCODED_STRINGS[99]);
			zoneAliases.put(ENCODED_STRINGS[255], ENCODED_STRINGS[99]);

			zoneAliases.put(ENCODED_STRINGS[177], ENCODED_STRINGS[188]);

			zoneAliases.put(ENCODED_STRINGS[192], ENCODED_STRINGS[170]);
			zoneAliases.put(ENCODED_STRINGS[167], ENCODED_STRINGS[170]);
			zoneAliases.put(ENCODED_STRINGS[212], ENCODED_STRINGS[170]);

			zoneAliases.put(ENCODED_STRINGS[68], ENCODED_STRINGS[209]);

			zoneAliases.put(ENCODED_STRINGS[226], ENCODED_STRINGS[237]);
			zoneAliases.put(ENCODED_STRINGS[121], ENCODED_STRINGS[237]);

			zoneAliases.put(ENCODED_STRINGS[184], ENCODED_STRINGS[191]);
			zoneAliases.put(ENCODED_STRINGS[58], ENCODED_STRINGS[191]);
			zoneAliases.put(ENCODED_STRINGS[208], ENCODED_STRINGS[191]);
			zoneAliases.put(ENCODED_STRINGS[154], ENCODED_STRINGS[191]);

			zoneAliases.put(ENCODED_STRINGS[204], ENCODED_STRINGS[79]);
			zoneAliases.put(ENCODED_STRINGS[254], ENCODED_STRINGS[79]);

			zoneAliases.put(ENCODED_STRINGS[142], ENCODED_STRINGS[252]);
			zoneAliases.put(ENCODED_STRINGS[66], ENCODED_STRINGS[252]);

			zoneAliases.put(ENCODED_STRINGS[91], ENCODED_STRINGS[248]);
			zoneAliases.put(ENCODED_STRINGS[202], ENCODED_STRINGS[234]);
			zoneAliases.put(ENCODED_STRINGS[100], ENCODED_STRINGS[234]);

			zoneAliases.put(ENCODED_STRINGS[149], ENCODED_STRINGS[252]);
			zoneAliases.put(ENCODED_STRINGS[125], ENCODED_STRINGS[252]);

			zoneAliases.put(ENCODED_STRINGS[132], ENCODED_STRINGS[72]);

			zoneAliases.put(ENCODED_STRINGS[257], ENCODED_STRINGS[72]);
			zoneAliases.put(ENCODED_STRINGS[56], ENCODED_STRINGS[172]);
			zoneAliases.put(ENCODED_STRINGS[134], ENCODED_STRINGS[172]);
			zoneAliases.put(ENCODED_STRINGS[148], ENCODED_STRINGS[59]);
			zoneAliases.put(ENCODED_STRINGS[247], ENCODED_STRINGS[59]);
			zoneAliases.put(ENCODED_STRINGS[74], ENCODED_STRINGS[86]);
			zoneAliases.put(ENCODED_STRINGS[203], ENCODED_STRINGS[94]);
			zoneAliases.put(ENCODED_STRINGS[113], ENCODED_STRINGS[104]);
			zoneAliases.put(ENCODED_STRINGS[44], ENCODED_STRINGS[104]);
			zoneAliases.put(ENCODED_STRINGS[256], ENCODED_STRINGS[136]);
			zoneAliases.put(ENCODED_STRINGS[220], ENCODED_STRINGS[136]);
			zoneAliases.put(ENCODED_STRINGS[119], ENCODED_STRINGS[136]);

			zoneAliases.put(ENCODED_STRINGS[126], ENCODED_STRINGS[162]);
			zoneAliases.put(ENCODED_STRINGS[236], ENCODED_STRINGS[162]);

			zoneAliases.put(ENCODED_STRINGS[175], ENCODED_STRINGS[197]);
			zoneAliases.put(ENCODED_STRINGS[114], ENCODED_STRINGS[197]);

			zoneAliases.put(ENCODED_STRINGS[245], ENCODED_STRINGS[109]);
			zoneAliases.put(ENCODED_STRINGS[76], ENCODED_STRINGS[109]);
			zoneAliases.put(ENCODED_STRINGS[251], ENCODED_STRINGS[106]);
			zoneAliases.put(ENCODED_STRINGS[193], ENCODED_STRINGS[106]);

			zoneAliases.put(ENCODED_STRINGS[205], ENCODED_STRINGS[214]);
			zoneAliases.put(ENCODED_STRINGS[64], ENCODED_STRINGS[214]);
			zoneAliases.put(ENCODED_STRINGS[108], ENCODED_STRINGS[55]);
			zoneAliases.put(ENCODED_STRINGS[116], ENCODED_STRINGS[196]);
			zoneAliases.put(ENCODED_STRINGS[189], ENCODED_STRINGS[196]);

			zoneAliases.put(ENCODED_STRINGS[224], ENCODED_STRINGS[88]);
			zoneAliases.put(ENCODED_STRINGS[89], ENCODED_STRINGS[88]);
			zoneAliases.put(ENCODED_STRINGS[87], ENCODED_STRINGS[88]);
			zoneAliases.put(ENCODED_STRINGS[180], ENCODED_STRINGS[88]);

			zoneAliases.put(ENCODED_STRINGS[129], ENCODED_STRINGS[243]);
			zoneAliases.put(ENCODED_STRINGS[52], ENCODED_STRINGS[243]);

			zoneAliases.put(ENCODED_STRINGS[107], ENCODED_STRINGS[250]);
			zoneAliases.put(ENCODED_STRINGS[46], ENCODED_STRINGS[250]);

			zoneAliases.put(ENCODED_STRINGS[98], ENCODED_STRINGS[221]);

			zoneAliases.put(ENCODED_STRINGS[85], ENCODED_STRINGS[225]);
			zoneAliases.put(ENCODED_STRINGS[82], ENCODED_STRINGS[225]);

			zoneAliases.put(ENCODED_STRINGS[152], ENCODED_STRINGS[221]);
			zoneAliases.put(ENCODED_STRINGS[210], ENCODED_STRINGS[221]);
			zoneAliases.put(ENCODED_STRINGS[130], ENCODED_STRINGS[258]);
			zoneAliases.put(ENCODED_STRINGS[179], ENCODED_STRINGS[258]);
			zoneAliases.put(ENCODED_STRINGS[207], ENCODED_STRINGS[187]);
			zoneAliases.put(ENCODED_STRINGS[178], ENCODED_STRINGS[187]);
			zoneAliases.put(ENCODED_STRINGS[50], ENCODED_STRINGS[137]);
			zoneAliases.put(ENCODED_STRINGS[75], ENCODED_STRINGS[137]);
			zoneAliases.put(ENCODED_STRINGS[102], ENCODED_STRINGS[73]);
			zoneAliases.put(ENCODED_STRINGS[163], ENCODED_STRINGS[73]);
			zoneAliases.put(ENCODED_STRINGS[54], ENCODED_STRINGS[96]);
			zoneAliases.put(ENCODED_STRINGS[206], ENCODED_STRINGS[96]);
			zoneAliases.put(ENCODED_STRINGS[45], ENCODED_STRINGS[42]);
			zoneAliases.put(ENCODED_STRINGS[150], ENCODED_STRINGS[249]);

			zoneAliases.put(ENCODED_STRINGS[117], ENCODED_STRINGS[249]);
			zoneAliases.put(ENCODED_STRINGS[190], ENCODED_STRINGS[195]);
			zoneAliases.put(ENCODED_STRINGS[223], ENCODED_STRINGS[249]);
			zoneAliases.put(ENCODED_STRINGS[139], ENCODED_STRINGS[249]);

			zoneAliases.put(ENCODED_STRINGS[161], ENCODED_STRINGS[181]);
			zoneAliases.put(ENCODED_STRINGS[127], ENCODED_STRINGS[200]);
			zoneAliases.put(ENCODED_STRINGS[230], ENCODED_STRINGS[200]);
			zoneAliases.put(ENCODED_STRINGS[92], ENCODED_STRINGS[60]);
			zoneAliases.put(ENCODED_STRINGS[166], ENCODED_STRINGS[60]);
			zoneAliases.put(ENCODED_STRINGS[194], ENCODED_STRINGS[61]);
			zoneAliases.put(ENCODED_STRINGS[133], ENCODED_STRINGS[61]);

			zoneAliases.put(ENCODED_STRINGS[147], ENCODED_STRINGS[124]);
			zoneAliases.put(ENCODED_STRINGS[69], ENCODED_STRINGS[124]);

			zoneAliases.put(ENCODED_STRINGS[97], ENCODED_STRINGS[105]);
			zoneAliases.put(ENCODED_STRINGS[183], ENCODED_STRINGS[105]);
			zoneAliases.put(ENCODED_STRINGS[70], ENCODED_STRINGS[140]);
			zoneAliases.put(ENCODED_STRINGS[138], ENCODED_STRINGS[140]);

			zoneAliases.put(ENCODED_STRINGS[233], ENCODED_STRINGS[144]);
			zoneAliases.put(ENCODED_STRINGS[168], ENCODED_STRINGS[144]);

			zoneAliases.put(ENCODED_STRINGS[141], ENCODED_STRINGS[159]);
			zoneAliases.put(ENCODED_STRINGS[241], ENCODED_STRINGS[159]);
			zoneAliases.put(ENCODED_STRINGS[131], ENCODED_STRINGS[78]);
			zoneAliases.put(ENCODED_STRINGS[103], ENCODED_STRINGS[78]);

			zoneAliases.put(ENCODED_STRINGS[246], ENCODED_STRINGS[222]);
			zoneAliases.put(ENCODED_STRINGS[186], ENCODED_STRINGS[222]);
			zoneAliases.put(ENCODED_STRINGS[232], ENCODED_STRINGS[160]);
			zoneAliases.put(ENCODED_STRINGS[135], ENCODED_STRINGS[160]);
			zoneAliases.put(ENCODED_STRINGS[174], ENCODED_STRINGS[222]);

			zoneAliases.put(ENCODED_STRINGS[165], ENCODED_STRINGS[199]);
			zoneAliases.put(ENCODED_STRINGS[227], ENCODED_STRINGS[199]);

			zoneAliases.put(ENCODED_STRINGS[176], ENCODED_STRINGS[93]);
			zoneAliases.put(ENCODED_STRINGS[71], ENCODED_STRINGS[93]);

			zoneAliases.put(ENCODED_STRINGS[157], ENCODED_STRINGS[111]);

			zoneAliases.put(ENCODED_STRINGS[151], ENCODED_STRINGS[111]);
			zoneAliases.put(ENCODED_STRINGS[244], ENCODED_STRINGS[43]);
			zoneAliases.put(ENCODED_STRINGS[169], ENCODED_STRINGS[43]);

			zoneAliases.put(ENCODED_STRINGS[164], ENCODED_STRINGS[231]);

			zoneAliases.put(ENCODED_STRINGS[235], ENCODED_STRINGS[231]);
			zoneAliases.put(ENCODED_STRINGS[217], ENCODED_STRINGS[155]);
			zoneAliases.put(ENCODED_STRINGS[146], ENCODED_STRINGS[155]);

			zoneAliases.put(ENCODED_STRINGS[81], ENCODED_STRINGS[201]);
			zoneAliases.put(ENCODED_STRINGS[219], ENCODED_STRINGS[201]);
			zoneAliases.put(ENCODED_STRINGS[143], ENCODED_STRINGS[198]);
			zoneAliases.put(ENCODED_STRINGS[67], ENCODED_STRINGS[215]);
			zoneAliases.put(ENCODED_STRINGS[53], ENCODED_STRINGS[215]);

			zoneAliases.put(ENCODED_STRINGS[262], ENCODED_STRINGS[145]);
			zoneAliases.put(ENCODED_STRINGS[80], ENCODED_STRINGS[145]);
			zoneAliases.put(ENCODED_STRINGS[122], ENCODED_STRINGS[156]);
			zoneAliases.put(ENCODED_STRINGS[218], ENCODED_STRINGS[156]);

			zoneAliases.put(ENCODED_STRINGS[51], ENCODED_STRINGS[49]);
			zoneAliases.put(ENCODED_STRINGS[158], ENCODED_STRINGS[49]);
			zoneAliases.put(ENCODED_STRINGS[57], ENCODED_STRINGS[112]);
			zoneAliases.put(ENCODED_STRINGS[261], ENCODED_STRINGS[112]);
			zoneAliases.put(ENCODED_STRINGS[84], ENCODED_STRINGS[213]);
			zoneAliases.put(ENCODED_STRINGS[90], ENCODED_STRINGS[213]);

			zoneAliases.put(ENCODED_STRINGS[101], ENCODED_STRINGS[63]);
			zoneAliases.put(ENCODED_STRINGS[239], ENCODED_STRINGS[63]);

			zoneAliases.put(ENCODED_STRINGS[48], ENCODED_STRINGS[173]);
			zoneAliases.put(ENCODED_STRINGS[128], ENCODED_STRINGS[173]);
			zoneAliases.put(ENCODED_STRINGS[240], ENCODED_STRINGS[110]);
			zoneAliases.put(ENCODED_STRINGS[171], ENCODED_STRINGS[110]);
			zoneAliases.put(ENCODED_STRINGS[83], ENCODED_STRINGS[229]);
			zoneAliases.put(ENCODED_STRINGS[153], ENCODED_STRINGS[229]);

			zoneAliases.put(ENCODED_STRINGS[65], ENCODED_STRINGS[260]);

			zoneAliases.put(ENCODED_STRINGS[228], ENCODED_STRINGS[185]);

			zoneAliases.put(ENCODED_STRINGS[259], ENCODED_STRINGS[185]);
			zoneAliases.put(ENCODED_STRINGS[47], ENCODED_STRINGS[77]);
			zoneAliases.put(ENCODED_STRINGS[62], ENCODED_STRINGS[77]);
			zoneAliases.put(ENCODED_STRINGS[95], ENCODED_STRINGS[242]);
			zoneAliases.put(ENCODED_STRINGS[211], ENCODED_STRINGS[115]);
			zoneAliases.put(ENCODED_STRINGS[253], ENCODED_STRINGS[115]);
			zoneAliases.put(ENCODED_STRINGS[216], ENCODED_STRINGS[182]);
			zoneAliases.put(ENCODED_STRINGS[123], ENCODED_STRINGS[182]);
			zoneAliases.put(ENCODED_STRINGS[178], ENCODED_STRINGS[207]);
			zoneAliases.put(ENCODED_STRINGS[118], ENCODED_STRINGS[207]);
			zoneAliases.put(ENCODED_STRINGS[120], ENCODED_STRINGS[207]);
		}
		return zoneAliases;
	}

	/**
	 * Extrait le mois choisi à partir de la liste des mois du projet en
	 * cours, ou à défaut des ressources.
	 * 
	 * @param p_mois Le numéro du mois (de 1 à 12).
	 *     
	 * @return Le nom du mois, ou une chaîne vide si le numéro est invalide.
	 */
	public static final String getMonthName(int p_mois) {

		String v_months = WDProjet.getInstance().getMoisAnnee();
		String[] v_nomMois = null;
		String v_nomMoi;
		if (v_months != null) {
			v_nomMois = StringUtils.splitList(v_months);
		}
		switch (p_mois) {
			case 1:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 1 ? v_nomMois[0]
						: ResourceMessages.getLabel(ENCODED_STRINGS[14]);
				break;
			case 2:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 2 ? v_nomMois[1]
						: ResourceMessages.getLabel(ENCODED_STRINGS[11]);
				break;
			case 3:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 3 ? v_nomMois[2]
						: ResourceMessages.getLabel(ENCODED_STRINGS[8]);
				break;
			case 4:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 4 ? v_nomMois[3]
						: ResourceMessages.getLabel(ENCODED_STRINGS[10]);
				break;
			case 5:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 5 ? v_nomMois[4]
						: ResourceMessages.getLabel(ENCODED_STRINGS[7]);
				break;
			case 6:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 6 ? v_nomMois[5]
						: ResourceMessages.getLabel(ENCODED_STRINGS[13]);
				break;
			case 7:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 7 ? v_nomMois[6]
						: ResourceMessages.getLabel(ENCODED_STRINGS[15]);
				break;
			case 8:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 8 ? v_nomMois[7]
						: ResourceMessages.getLabel(ENCODED_STRINGS[12]);
				break;
			case 9:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 9 ? v_nomMois[8]
						: ResourceMessages.getLabel(ENCODED_STRINGS[9]);
				break;
			case 10:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 10 ? v_nomMois[9]
						: ResourceMessages.getLabel(ENCODED_STRINGS[5]);
				break;
			case 11:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 11 ? v_nomMois[10]
						: ResourceMessages.getLabel(ENCODED_STRINGS[6]);
				break;
			case 12:
				v_nomMoi = v_nomMois != null && v_nomMois.length >= 12 ? v_nomMois[11]
						: ResourceMessages.getLabel(ENCODED_STRINGS[16]);
				break;
			default:
				v_nomMoi = "";
				break;
		}
		return v_nomMoi;

	}

	final public static String getDayInitial(int p_jour) {
		String v_nomJour = getDayOfWeekName(p_jour);
		if (v_nomJour.length() > 1) {
			v_nomJour = v_nomJour.substring(0, 1);
		}
		return v_nomJour;
	}

	/**
	 * Décrémente une valeur de 1.
	 * 
	 * @param p_variable
	 *            La valeur à décrémenter.
	 */
	final public static int previous(int p_variable) {
			p_variable = p_variable - 1;
			return p_variable;
	}

	/**
	 * Incrémente une valeur de 1.
	 * 
	 * @param p_variable
	 *            La valeur à incrémenter.
	 */

	final public static int next(int p_variable) {
		p_variable = p_variable + 1;
		return p_variable;
	}

	/**
	 * Calcule la date de Pâques pour une année, sous la forme d'un tableau de
	 * short {année, mois, jour}.
	 * 
	 * @param p_an L'année souhaitée (de 1584 à 9999).
	 * 
	 *     
	 * @return La date de Pâques, ou null si l'année est hors limites.
	 */

	static short[] computeEasterDate(final int p_an) {
		int h;
		short r[];

		if ((p_an > 1583) && (p_an <= 9999)) {
			final int a = (p_an % 19) + 1;
			final int b = (p_an / 100) + 1;
			final int p = ((b * 3) / 4) - 12;
			final int q = (((b * 8) + 5) / 25) - 5;
			final int d = ((p_an * 5) / 4) - p - 10;
			final int e = ((h = (20 + (a * 11) - p + q) % 30) == 25 && a > 11 || h == 24) ? (1 + h) : h;
			h = 44 - e;
			if (h < 21) {
				h += 30;
			}
			h = h + 7 - ((h + d) % 7);

			if (h > 31) {
				h -= 31;
				r = new short[] {
					(short) p_an,
					(short) 4,
					(short) h };
			} else {
				r = new short[] {
					(short) p_an,
					(short) 3,
					(short) h };
			}

		} else {
			r = null;
		}

		return r;
	}

	// Tables de correspondance nom -> numéro
	
	protected static final Map<String, Integer> dayNameIndex = new HashMap<String, Integer>(20);

	protected static final Map<String, Integer> monthNameIndex = new HashMap<String, Integer>(60);

	static {
		monthNameIndex.put(decodeString(toXorChars("")), 1);
		monthNameIndex.put(decodeString(toXorChars("")), 1);
		monthNameIndex.put(decodeString(toXorChars("")), 2);
		monthNameIndex.put(decodeString(toXorChars("")), 2);
		monthNameIndex.put(decodeString(toXorChars("")), 3);
		monthNameIndex.put(decodeString(toXorChars("")), 3);
		monthNameIndex.put(decodeString(toXorChars("")), 4);
		monthNameIndex.put(decodeString(toXorChars("")), 4);
		monthNameIndex.put(decodeString(toXorChars("")), 5);
		monthNameIndex.put(decodeString(toXorChars("")), 5);
		monthNameIndex.put(decodeString(toXorChars("")), 6);
		monthNameIndex.put(decodeString(toXorChars("")), 6);
		monthNameIndex.put(decodeString(toXorChars("")), 7);
		monthNameIndex.put(decodeString(toXorChars("")), 7);
		monthNameIndex.put(decodeString(toXorChars("")), 8);
		monthNameIndex.put(decodeString(toXorChars("")), 8);
		monthNameIndex.put(decodeString(toXorChars("")), 9);
		monthNameIndex.put(decodeString(toXorChars("")), 9);
		monthNameIndex.put(decodeString(toXorChars("")), 10);
		monthNameIndex.put(decodeString(toXorChars("")), 10);
		monthNameIndex.put(decodeString(toXorChars("")), 11);
		monthNameIndex.put(decodeString(toXorChars("")), 11);
		monthNameIndex.put(decodeString(toXorChars("")), 12);
		monthNameIndex.put(decodeString(toXorChars("")), 12);

		dayNameIndex.put(decodeString(toXorChars("")), 1);
		dayNameIndex.put(decodeString(toXorChars("")), 1);
		dayNameIndex.put(decodeString(toXorChars("")), 2);
		dayNameIndex.put(decodeString(toXorChars("")), 2);
		dayNameIndex.put(decodeString(toXorChars("")), 3);
		dayNameIndex.put(decodeString(toXorChars("")), 3);
		dayNameIndex.put(decodeString(toXorChars("")), 4);
		dayNameIndex.put(decodeString(toXorChars("")), 4);
		dayNameIndex.put(decodeString(toXorChars("")), 5);
		dayNameIndex.put(decodeString(toXorChars("")), 5);
		dayNameIndex.put(decodeString(toXorChars("")), 6);
		dayNameIndex.put(decodeString(toXorChars("")), 6);
		dayNameIndex.put(decodeString(toXorChars("")), 7);
		dayNameIndex.put(decodeString(toXorChars("")), 7);
		cachedDayNames = null;
		cachedMonthNames = null;
	}

	public static String cachedDayNames = null;

	public static String cachedMonthNames = null;

	// décode une chaîne chiffrée par XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(char[] c) {
		final int length = c.length;
		for (int i = 0; length > i; i++) {
			final char c2 = c[i];
			int i2;
			switch (i % 5) {
				case 0:
					i2 = 65;
					break;
				case 1:
					i2 = 100;
					break;
				case 2:
					i2 = 90;
					break;
				case 3:
					i2 = 112;
					break;
				default:
					i2 = 45;
					break;
			}
			c[i] = (char) (i2 ^ c2);
		}
		return new String(c).intern();
	}

	// conversion de la chaine en tableau de caracteres ;
	// pour une chaine de moins de 2 caracteres, le premier caractere
	// est xore avec 45
	private static char[] toXorChars(String str) {
		char[] buf = str.toCharArray();
		if (buf.length == 1) {
			buf[0] ^= 45;
		}
		return buf;
	}

}

package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.NumberParser;
import fr.pcsoft.wdjava.core.types.WDDate;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Représente une date sous forme "compactée" dans un entier long
 */
public class PackedDate implements Comparable {

    /**
     * Champ contenant la date compactée sous forme d'un entier long de 64 bits<br>
     * <li> Les bits 0 à 7 correspondent au jour (de 1 à 31)
     * <li> Les bits 8 à 15 correspondent au mois (de 1 à 12)
     * <li> Les bits 16 à 31 correspondent à l'année (sur 16 bits)
     * <li> Les bits 32 à 39 correspondent au jour de la semaine.
     * <li> Les bits 40 à 47 correspondent à la position de la semaine dans le mois (entre 1 et 5).
     * <li> Les bits 48 à 55 correspondent au flag de jour férié.
     *
     */
    private long packed                = 0;

    // On met en cache la dernière date obtenue
    static private PackedDate cachedNow = null;
    // L'horodatage de la date demandée...
    static private long       cachedNowTime = 0;

    /**
     * Compacte la date sous la forme d'un entier long.
     * <br>
     * Les informations de date sont compactées comme ceci :
     * <ol>
     * <li>Les bits 0 à 7 correspondent au jour (de 1 à 31)
     * <li>Les bits 8 à 15 correspondent au mois (de 1 à 12)
     * <li>Les bits 16 à 31 correspondent à l'année (sur 16 bits)
     * </ol>
     * 
     * @param jm byte représentant le jour dans le mois (représenté sur 8 bits).
     * @param mois byte représentant le mois (représenté sur 8 bits).
     * @param an short contenant l'année (sur 16 bits).
     */
    private PackedDate(byte jm, byte mois, short an) {
        packed = ((long) mois & 0xFF) << 8;

        packed |= (long) jm & 0xFF;

        packed |= ((long) an & 0xFFFF) << 16;
    }

    /**
     * Construction à partir d'une date standard (wlangage)
     * @param hDate Objet de type WDDate contenant la date à compacter.
     */
    public PackedDate(WDDate hDate) {
        this((byte) hDate.getDay(), (byte) hDate.getMonth(), (short) hDate.getYear());

        // Semaine dans le mois
        byte sem = (byte) Math.ceil(hDate.getDay() / (double)7);
        // Jour de la semaine
        packed = ((long) sem & 0xFF) << 40 | ((long) hDate.getDayOfWeek() & 0xFF) << 32 | packed;
    }

    /**
     * Construction à partir d'un {@link Calendar}.
     */
    public PackedDate(Calendar _c) {
        int day = _c.get(Calendar.DAY_OF_MONTH);
        // Les jours et les mois commencent à 1.
        packed = ((long) day) & 0xFF;
        //
        int val = _c.get(Calendar.MONTH);
        packed = ((long) DateUtils.next(val) & 0xFF) << 8 | packed;
        //
        val = _c.get(Calendar.YEAR);
        packed = ((long) val & 0xFFFF) << 16 | packed;
        val = _c.get(Calendar.DAY_OF_WEEK);
        // Jour de la semaine
        packed = ((long) DateUtils.toIsoDayOfWeek(val) & 0xFF) << 32 | packed;
        // Semaine dans le mois
        byte sem = (byte) Math.ceil((double) day / 7);
        packed = ((long) sem & 0xFF) << 40 | packed;
    }

    /**
     * Retourne <code>true</code> si la date représentée par cet objet est un samedi.
     * @return
     */
    public boolean isSaturday() {
        return getDayOfWeek() == 6;
    }

    /**
     * Retourne <code>true</code> si la date représentée par cet objet est un vendredi.
     * @return
     */
    public boolean isFriday() {
        return getDayOfWeek() == 5;
    }

    /**
     * Retourne la date dans un format compact.
     * @return Date sous forme compacte correspondant à la date de cet objet sous la forme : AAAAMMJJ
     */
    public String toCompactString() {
        StringBuffer sb = new StringBuffer(8);
        sb.append(NumberParser.formatNumber(getYear(), 4));
        sb.append(NumberParser.formatNumber(getMonth(), 2));
        sb.append(NumberParser.formatNumber(getDay(), 2));
        return sb.toString();
    }

    /**
     * Vérification de la non-appartenance d'une date à un intervalle.
     * @param minVal Date minimale de l'intervalle (vaut null si non représentée).
     * @param maxVal Date maximale de l'intervalle (vaut null si non représentée).
     * @return vrai si cette date est antérieure à "minVal" ou postérieure à "maxVal", faux sinon.
     */
    public final boolean isOutOfInterval(PackedDate minVal,
                                         PackedDate maxVal) {
        //
        if (minVal != null && minVal.isAfter(this)) {
            return true;
        } else {
            return maxVal != null && this.isAfter(maxVal);
        }

    }

    /**
     * Retourne le numéro de la semaine dans le mois.
     * @return
     */
    public final byte getWeekOfMonth() {
        return (byte) ((packed >> 40) & 0xFF);
    }

    /**
     * Retourne la date du jour, recalculée au plus une fois par minute.
     */
    public static final PackedDate now() {
        long currentTime = System.currentTimeMillis();
        if (cachedNow == null || currentTime - cachedNowTime > 60000L) {
            GregorianCalendar c = NumberParser.createCalendar();
            c.setTimeInMillis(currentTime);
            cachedNow = new PackedDate(c);
            cachedNowTime = currentTime;
        }
        return cachedNow;
    }

    /**
     * Assigne les attributs de date contenus dans cet objet (jour, mois et année, sans l'heure)
     * à un objet {@link Calendar} existant.
     * @param calendar Objet {@link Calendar} devant recevoir les attributs de date contenus
     * dans cette instance.
     */
    public final void applyTo(Calendar calendar) {
        // Java gère les mois de 0 à 11
        calendar.set(getYear(), DateUtils.previous(getMonth()), getDay());
    }

    /**
     * Verification du fait qu'une date soit un jour férié.
     * @return
     */
    public final boolean isHoliday() {
        byte holidayFlag = (byte) ((packed >> 48) & 0xFF);
        if (holidayFlag == 0) {
            // Le résultat est mémorisé dans les bits 48 à 55 (1 : non férié, 2 : férié)
            if (HolidayCalendar.matches(this)) {
                holidayFlag = 2;
            } else {
                holidayFlag = 1;
            }
            packed |= (((long) holidayFlag) & 0xFF) << 48;
        }
        return holidayFlag == 2;
    }

    /**
     * Compare cette date par rapport à la date pd.
     * @param pd PackedDate à comparer.
     * @return <code>true</code> si cette date est après la date <code>pd</code>.
     */
    public boolean isAfter(PackedDate pd) {
        short year = getYear();
        byte month = getMonth();
        return year > pd.getYear() || year == pd.getYear()
                && (month > pd.getMonth() || month == pd.getMonth() && getDay() > pd.getDay());
    }

    /**
     * Compare cette date par rapport à la date p2.
     * @param p2 La date à comparer à cette date.
     * @return <code>0</code> si les 2 dates sont identiques, <code>1</code> si cette date est
     * postérieure à p2 et <code>-1</code> sinon.
     */
    public int compareDates(PackedDate p2) {
        if (this.isAfter(p2)) {
            return 1;
        } else if (this.equalsDate(p2)) {
            return 0;
        }
        return -1;
    }

    /**
     * Compare cette date avec la date p2.
     * @param p2 La date à comparer à cette date (si null, alors la comparaison est considérée comme fausse).
     * @return <code>true</code> si les 2 dates ont le même jour, le même mois et la même année.
     */
    public boolean equalsDate(PackedDate p2) {
        if (p2 != null) {
            return getDay() == p2.getDay() && getMonth() == p2.getMonth() && getYear() == p2.getYear();
        }
        return false;
    }

    /**
     * Retourne le jour.
     * @return byte contenant le jour dans le mois (entre 1 et 31).
     */
    public final byte getDay() {
        return (byte) (packed & 0xFFL);
    }

    /**
     * Retourne l'année.
     * @return short contenant l'année sur 16 bits.
     */
    public final short getYear() {
        return (short) ((packed >> 16) & 0xFFFFL);
    }

    /**
     * Retourne le mois.
     * @return byte contenant le mois (entre 1 et 12).
     * @category Accesseurs
     */
    public final byte getMonth() {
        return (byte) ((packed >> 8) & 0xFFL);
    }

    /**
     * Retourne le jour de la semaine.
     * 
     * @return byte contenant le numéro du jour dans la semaine (entre 1 et 7).
     */
    public final byte getDayOfWeek() {
        return (byte) ((packed >> 32) & 0xFFL);
    }

    /**
     * Retourne le hashcode de cet objet.<br>
     * Ce hashcode prend en compte les 3 champs "utiles" au niveau de la date qui sont
     * l'année (16 bits), le mois (8bits) et le jour (8 bits).
     */
    public int hashCode() {
        int _h = (getYear() & 0xFFFF) << 16;
        _h |= (getMonth() & 0xFF) << 8;
        _h |= getDay() & 0xFF;
        return _h;
    }

    public String toString() {
        return getDay() + "/" + getMonth() + "/" + getYear();
    }

    /**
     * Comparaison de la date avec un second objet PackedDate.
     * @return <code>true</code> si c'est la même date.
     */
    public boolean equals(Object o) {
        if (o instanceof PackedDate) {
            return equalsDate((PackedDate) o) == true;
        }
        return super.equals(o);
    }

    public int compareTo(Object _obj) {
        return compareDates((PackedDate) _obj);
    }
}

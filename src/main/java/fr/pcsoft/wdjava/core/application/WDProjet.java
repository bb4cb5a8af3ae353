/*
 * Supplies the project settings from one shared instance: number, currency and date formats are
 * fixed values, names come from the Android context through WDAppManager, and the language code
 * comes from the default locale. It also keeps a one-shot title for the next window, and a list of
 * ApplicationListener objects that notifSaturationMemoire and notifFermetureProjet call in the
 * order they were registered.
 */
package fr.pcsoft.wdjava.core.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The settings of the WL project the runtime serves: number separators, currency, default masks,
 * names of the application. One instance ({@link #getInstance()}).
 */
public final class WDProjet {

	private static final WDProjet INSTANCE = new WDProjet();

	private volatile String titreSuivant;
	/**
	 * A copy-on-write list lets a listener be added while a notification loops, since each loop
	 * walks a snapshot.
	 */
	private final List<ApplicationListener> ecouteurs = new CopyOnWriteArrayList<>();

	private WDProjet() {
	}

	public static WDProjet getInstance() {
		return INSTANCE;
	}

	// ---------------------------------------------------------------- numbers and currency

	public String getSeparateurDecimale() {
		return ".";
	}

	public String getSeparateurMillier() {
		return ",";
	}

	public String getSeparateurDecimaleMonetaire() {
		return ".";
	}

	public String getSeparateurMillierMonetaire() {
		return ",";
	}

	public int getNombreDecimaleMonetaire() {
		return 2;
	}

	public String getSymboleMonetaire() {
		return "$";
	}

	/** Charset of the ANSI strings. */
	public String getCharset() {
		return "ISO-8859-1";
	}

	// ---------------------------------------------------------------- dates

	public String getFormatMasqueDate() {
		return "DD/MM/YYYY";
	}

	public String getFormatMasqueHeure() {
		return "HH:MM";
	}

	/** The project's day names (null: the runtime's own names). */
	public String getJourSemaine() {
		return null;
	}

	/** The project's month names (null: the runtime's own names). */
	public String getMoisAnnee() {
		return null;
	}

	/**
	 * The project's text for the given case of the relative-duration input mask ("3 days ago"...);
	 * null: the runtime's own texts.
	 */
	public String getFormatMasqueDureeRelative(int cas) {
		return null;
	}

	/**
	 * The WL code of the device's language (12 French, 9 English, 7 German, 16 Italian, 17 Japanese,
	 * 4 Chinese, 18 Korean), -1 for another language.
	 */
	public int getLangueCourante() {
		// Only the language part of the locale is compared, so fr_CA and fr_FR both give 12, and
		// every Chinese variant gives 4.
		String langue = Locale.getDefault().getLanguage();
		if (langue.equals(Locale.FRENCH.getLanguage())) {
			return 12;
		} else if (langue.equals(Locale.ENGLISH.getLanguage())) {
			return 9;
		} else if (langue.equals(Locale.GERMAN.getLanguage())) {
			return 7;
		} else if (langue.equals(Locale.ITALIAN.getLanguage())) {
			return 16;
		} else if (langue.equals(Locale.JAPANESE.getLanguage())) {
			return 17;
		} else if (langue.equals(Locale.CHINESE.getLanguage())) {
			return 4;
		} else if (langue.equals(Locale.KOREAN.getLanguage())) {
			return 18;
		}
		return -1;
	}

	// ---------------------------------------------------------------- application

	/** The package of the application. */
	public String getPackageRacine() {
		return WDAppManager.getContext().getPackageName();
	}

	/** The name of the application's package file (its package name). */
	public String getNomAPK() {
		return getPackageRacine();
	}

	/** The label of the application. */
	public String getNomApplication() {
		Context c = WDAppManager.getContext();
		ApplicationInfo info = c.getApplicationInfo();
		CharSequence label = info.loadLabel(c.getPackageManager());
		// If no label is loaded, the package name is used instead.
		return label != null ? label.toString() : getNomAPK();
	}

	/** Kept by TitreSuivant for the next window or chooser. */
	public void setTitreSuivant(String titre) {
		titreSuivant = titre;
	}

	/** The title given by TitreSuivant, which applies once: reading it clears it. */
	public String getTitreSuivant() {
		String t = titreSuivant;
		// Reading clears the field, so a second call gives null until setTitreSuivant runs again.
		titreSuivant = null;
		return t;
	}

	public boolean isVersionCompatible(int versionSdk) {
		// Example: on a device running SDK 26, isVersionCompatible(21) is true and
		// isVersionCompatible(28) is false.
		return Build.VERSION.SDK_INT >= versionSdk;
	}

	public boolean isUniteAffichageLogique() {
		return true;
	}

	public boolean isActiveThemeMaterialDesign() {
		return true;
	}

	public boolean isExecDansEmulateur() {
		// A null fingerprint is read as empty, so the test gives false instead of failing.
		String empreinte = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
		// Any one of the three markers in the fingerprint counts as an emulator, including a
		// Robolectric test run.
		return empreinte.startsWith("generic") || empreinte.contains("emulator") || empreinte.contains("robolectric");
	}

	public void notifSaturationMemoire() {
		DebugLog.logWarning("low memory");
		// The warning is logged before any listener runs.
		for (ApplicationListener ecouteur : ecouteurs) {
			ecouteur.onLowMemory();
		}
	}

	// ---------------------------------------------------------------- listeners of the project

	/** Adds a listener of the life of the project. */
	public void ajouterEcouteurProjet(ApplicationListener ecouteur) {
		// A null listener, or one already in the list, is not added again, so each registered
		// listener is told once per notification.
		if (ecouteur != null && !ecouteurs.contains(ecouteur)) {
			ecouteurs.add(ecouteur);
		}
	}

	/** The program ends (FinProgramme): tells the listeners, which free what is still open. */
	public void notifFermetureProjet() {
		// Nothing is removed from the list here, so the same listeners are told again if this runs
		// twice.
		for (ApplicationListener ecouteur : ecouteurs) {
			ecouteur.onFermetureProjet();
		}
	}
}

/*
 * Exposes the four Android Holo theme resource IDs (light, light dialog, dark and dark dialog) as
 * int constants under shorter names.
 */
package fr.pcsoft.wdjava.ui.theme;

/**
 *  Identifiants pour les thèmes <i>Holo</i> d'<i>Android</i>.
 */
public class HoloThemes {

	public static final int holoLight = android.R.style.Theme_Holo_Light;
	public static final int holoLightDialog = android.R.style.Theme_Holo_Light_Dialog;
	public static final int holo = android.R.style.Theme_Holo;
	public static final int holoDialog = android.R.style.Theme_Holo_Dialog;
	
}

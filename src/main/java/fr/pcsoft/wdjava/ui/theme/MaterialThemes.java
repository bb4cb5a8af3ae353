package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Classe contenant les identifiants des thèmes <i>Material Design</i> d'<i>Android</i>.
 * 
 */
public class MaterialThemes {
	
	/**
	 * Le thème : Theme.Material.NoActionBar
	 */
	public static final int materialNoActionBar = android.R.style.Theme_Material_NoActionBar;
	
	/**
	 * Le thème : Theme.Material.Light.Dialog
	 */
	public static final int materialLightDialog = android.R.style.Theme_Material_Light_Dialog;
	
	/**
	 * Le thème : Theme.Material.Dialog
	 */
	public static final int materialDialog = android.R.style.Theme_Material_Dialog;
	
	/**
	 * Le thème : Theme.Material.Light.NoActionBar
	 */
	public static final int materialLightNoActionBar = android.R.style.Theme_Material_Light_NoActionBar;
	
	/**
	 * Le thème : Theme.Material.Light, ou la ressource de l'application si elle existe.
	 */
	public static int materialLight = android.R.style.Theme_Material_Light;
	
	/**
	 * Le thème : Theme.Material, ou la ressource de l'application si elle existe.
	 */
	public static int material = android.R.style.Theme_Material;
		
	static {
		final Resources resources = WDAppManager.getAppResources();
	    final String packageName = WDAppManager.getAppContext().getPackageName();
	    
	    int nTheme = resources.getIdentifier(decodeText(seedChars("")), decodeText(seedChars("")), packageName);
	    if ( nTheme > 0) materialLight = nTheme;
	    
	    nTheme = resources.getIdentifier(decodeText(seedChars("")), decodeText(seedChars("")), packageName);
	    if ( nTheme > 0) material = nTheme;
	}	
	static private String decodeText(char[] chars) {
		int dx;
		for (int i=0,countI=chars.length;countI>i;i++) {
			switch(i%5) {
			case 0: dx=24;	break;
			case 1: dx=83;	break;
			case 2: dx=34;	break;
			case 3: dx=26;	break;
			default: dx=55;	break;
			}
			chars[i]=(char) (chars[i]^dx);
		}
		return new String(chars).intern();
  	}
  	static private char[] seedChars(String str) {
		char []chars=str.toCharArray();
		if (chars.length == 1) {
			chars[0]^=0x37;
		}
		return chars;
  	}
	
}

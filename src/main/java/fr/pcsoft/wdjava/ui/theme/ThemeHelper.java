package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.meta.AndroidVersion;
import fr.pcsoft.wdjava.core.util.DeviceInfo;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.Window;

/**
 * Classe centralisant les différentes fonctions liées aux thèmes Android.
 * <p>
 * Note: Depuis la version Lollipop, les thèmes <i>Material Design</i> sont utilisés si le projet les active.
 * </p>
 */
public class ThemeHelper {
    /**
     * Préfixe des gabarits soumis à la vérification de compatibilité.
     */
	public static final String themePrefix = decodeText(seedChars(""));
    /**
     * Gabarit nécessitant une version compatible avec Honeycomb.
     */
	public static final String secondSpecialGabaritName = decodeText(seedChars(""));
    /**
     * Gabarit nécessitant une version compatible avec Honeycomb.
     */
	public static final String firstSpecialGabaritName = decodeText(seedChars(""));
	/**
	 * Gabarit pour lequel aucun thème n'est appliqué à l'activité.
	 */
	public static final String noThemeGabaritName = decodeText(seedChars(""));
	
	private static final String[] resourceNames ={decodeText(seedChars("")),decodeText(seedChars("")),decodeText(seedChars(""))};

	/**
	 * Permet d'appliquer le thème définit pour la fenêtre passé en paramètre à l'activité associée.
	 * @param activity Activité à utiliser pour appliquer le thème.
	 * @param winref Fenêtre référencé par l'activité.
	 */
	public static final void applyWindowTheme(Activity activity, WDFenetre winref) {
		int nTheme = 0;
		if (DeviceInfo.isSdkAtLeast(AndroidVersion.HONEYCOMB)) {
    	    final String gabaritName = winref.getNomGabarit();
    	    if (StringUtils.isEmpty(gabaritName) || gabaritName.equalsIgnoreCase(noThemeGabaritName)) {
    	        return;
    	    }
    	    
    	    // Material Design uniquement à partir de Lollipop et si le projet l'active
    	    boolean materialD = DeviceInfo.isSdkAtLeast(AndroidVersion.LOLLIPOP) && WDProjet.getInstance().isActiveThemeMaterialDesign();
    	    
    	    if (winref.isThemeDark()) {
                if (winref.isMaximisee()) {
                	if (!winref.isAvecActionBarExt()) {
            			if (materialD) {
            				nTheme = android.R.style.Theme_Material_NoActionBar;
            			}
            			else {
                            nTheme = activity.getResources().getIdentifier(resourceNames[0], resourceNames[1], activity.getPackageName());
            			}
                	}

                    if (nTheme == 0) {
                        if (materialD) {
                            nTheme = MaterialThemes.material;
                        }
                        else {
                            nTheme = android.R.style.Theme_Holo;
                        }
                    }
                }
                else {
	        		if (materialD) {
	        			nTheme = android.R.style.Theme_Material_Dialog;
	        		}
	        		else {
	        			nTheme = android.R.style.Theme_Holo_Dialog;
	        		}
                }
            } else {
                if (winref.isMaximisee()) {
                	if (!winref.isAvecActionBarExt()) {
            			if (materialD) {
            				nTheme = android.R.style.Theme_Material_Light_NoActionBar;
            			}
            			else {
                            nTheme = activity.getResources().getIdentifier(resourceNames[2], resourceNames[1], activity.getPackageName());
            			}
                	}
                	
                    if (nTheme == 0) {
                        if (materialD) {
                            nTheme = MaterialThemes.materialLight;
                        }
                        else {
                            nTheme = android.R.style.Theme_Holo_Light;
                        }
                    }
                }
                else {
	        		if (materialD) {
	        			nTheme =  android.R.style.Theme_Material_Light_Dialog;
	        		}
	        		else {
	        			nTheme = android.R.style.Theme_Holo_Light_Dialog;
	        		}
                }
            }
            if (nTheme > 0) {
                activity.setTheme(nTheme);
                winref.setIdThemeActivity(nTheme);
            }
        }
	}
	
	/**
	 * Permet de vérifier si le thème en cours correspond à un thème <i>Material Design</i>.
	 * @param nTheme Identifiant du thème à tester.
	 * @return <code>true</code> si le thème correspond à un thème <i>Material Design</i>, <code>false</code> sinon.
	 */
	public static final boolean isMaterialTheme(int nTheme) {
		return (DeviceInfo.isSdkAtLeast(AndroidVersion.LOLLIPOP) && (nTheme == MaterialThemes.materialLight ||
														 			 nTheme == android.R.style.Theme_Material_Light_Dialog ||
																	 nTheme == android.R.style.Theme_Material_Light_NoActionBar || 
																	 nTheme == MaterialThemes.material || 
																	 nTheme == android.R.style.Theme_Material_Dialog ||
																	 nTheme == android.R.style.Theme_Material_NoActionBar));
	}
	
	private static final boolean isSpecialGabarit(Window winref) {
		final String gabaritName = winref.getNomGabarit();
	    return gabaritName.equalsIgnoreCase(firstSpecialGabaritName) || gabaritName.equalsIgnoreCase(secondSpecialGabaritName);
	}
	
	/**
	 * Indique si le thème WinDev peut être appliqué à la fenêtre.
	 * @param gabaritName Nom du gabarit contenant la description du thème à appliquer.
	 * @param winref Fenêtre concernée par le changement de thème.
	 * @return <code>true</code> si le thème est applicable, <code>false</code> sinon.
	 */
	public static final boolean isThemeApplicable(final String gabaritName, Window winref) {
	    boolean applicable = gabaritName.startsWith(themePrefix);
	    if (applicable && isSpecialGabarit(winref)) {
	        applicable = WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero());
	    }
	    return applicable;
	}
	static private String decodeText(char[] chars) {
		int dx;
		for (int i=0,countI=chars.length;countI>i;i++) {
			switch(i%5) {
			case 0: dx=88;	break;
			case 1: dx=35;	break;
			case 2: dx=116;	break;
			case 3: dx=72;	break;
			default: dx=24;	break;
			}
			chars[i]=(char) (chars[i]^dx);
		}
		return new String(chars).intern();
  	}
  	static private char[] seedChars(String str) {
		char []chars=str.toCharArray();
		if (chars.length == 1) {
			chars[0]^=0x18;
		}
		return chars;
  	}
}

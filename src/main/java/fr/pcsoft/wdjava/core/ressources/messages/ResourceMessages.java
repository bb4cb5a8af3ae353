package fr.pcsoft.wdjava.core.ressources.messages;

import fr.pcsoft.wdjava.core.application.AppSettings;
import fr.pcsoft.wdjava.core.application.SettingKey;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gestionnaire de chargement des ressources de texte affichable par l'utilisateur.
 */
public class ResourceMessages {
	private static ResourceBundle titleBundle;
	private static ResourceBundle captionBundle;
	private static ResourceBundle formatBundle;
	private static ResourceBundle textBundle;
	private static ResourceBundle argBundle;
	private static ResourceBundle labelBundle;
	
	/**
	 * Les clefs pour retrouver les ressources dans une langue de construction
	 * pour l'application courante.<br>
	 */
	private static final String[] suffixes = {
			decodeString(decodeSeed("")),
			decodeString(decodeSeed("")),
			decodeString(decodeSeed("")),
			decodeString(decodeSeed("")),
			decodeString(decodeSeed("")),
			decodeString(decodeSeed("")),
			decodeString(decodeSeed(""))
	};

	// Ressources par défaut dans la langue indiqué en dur.
	private static Locale locale = new Locale(decodeString(decodeSeed("")));
	static {
		// Récupère la langue de construction
		String s = AppSettings.getSetting(SettingKey.BUILD,decodeString(decodeSeed("")));

		if (s == null) {
			DebugLog.log(decodeString(decodeSeed("")));
			s = decodeString(decodeSeed(""));
		}
		locale = new Locale(s);
	}
	/**
	 * Initialise et renvoie une ressource de texte "messages".<br>
	 * @param _variableName nom de la variable.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getMessage(String _variableName) {
		String s = ""; //$NON-NLS-1$
		try {
			if (textBundle == null) {
				textBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[3],locale);
			}
			s = textBundle.getString(_variableName);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "messages" avec un paramètre.<br>
	 * @param _variableName nom de la variable.<br>
	 * @param __1
	 * @return texte associé à la clef.<br>
	 */
	public static String getMessageWithArg(String _variableName, String __1) {
		String[] objetsDeSubstitution = new String[] {__1};
		
		String s = ""; //$NON-NLS-1$
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[6],locale);
			}
			s = MessageFormat.format(formatBundle.getString(_variableName),objetsDeSubstitution);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "messages" avec deux paramètres.<br>
	 * @param _variableName nom de la variable.<br>
	 * @param __1 le premier paramètre.<br>
	 * @param __2 le second paramètre.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getMessageWithArgs2(String _variableName, String __1, String __2) {
		String[] objetsDeSubstitution = new String[] {__1, __2};
		
		String s = ""; //$NON-NLS-1$
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[6],locale);
			}
			s = MessageFormat.format(formatBundle.getString(_variableName),objetsDeSubstitution);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "messages" avec trois paramètres.<br>
	 * @param _variableName nom de la variable.<br>
	 * @param __1 le premier paramètre.<br>
	 * @param __2 le second paramètre.<br>
	 * @param __3 le troisième paramètre.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getMessageWithArgs3(String _variableName, String __1, String __2, String __3) {
		String[] objetsDeSubstitution = new String[] {__1, __2, __3};
		
		String s = ""; //$NON-NLS-1$
		try {
			if (argBundle == null) {
				argBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[1],locale);
			}
			s = MessageFormat.format(argBundle.getString(_variableName),objetsDeSubstitution);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "messages" avec quatre paramètres.<br>
	 * @param _variableName nom de la variable.<br>
	 * @param __1 le premier paramètre.<br>
	 * @param __2 le second paramètre.<br>
	 * @param __3 le troisième paramètre.<br>
	 * @param __4 le quatrième paramètre.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getMessageWithArgs4(String _variableName, String __1, String __2, String __3, String __4) {
		String[] objetsDeSubstitution = new String[] {__1, __2, __3, __4};
		
		String s = ""; //$NON-NLS-1$
		try {
			if (argBundle == null) {
				argBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[1],locale);
			}
			s = MessageFormat.format(argBundle.getString(_variableName),objetsDeSubstitution);
		} catch (MissingResourceException e) {
		}
		return s;
	}
	
	/**
	 * Initialise et renvoie une ressource de texte "libelles".<br>
	 * @param _variableName nom de la variable.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getLabel(String _variableName) {
		String s = ""; //$NON-NLS-1$
		try {
			if (labelBundle == null) {
				labelBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[2],locale);
			}
			s = labelBundle.getString(_variableName);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "libelles" avec un paramètre.<br>
	 * @param _variableName nom de la variable.<br>
	 * @param __1
	 * @return texte associé à la clef.<br>
	 */
	public static String getLabelWithArg(String _variableName, String __1) {
		String[] objetsDeSubstitution = new String[] {__1};
		
		String s = ""; //$NON-NLS-1$
		try {
			if (argBundle == null) {
				argBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[1],locale);
			}
			s = MessageFormat.format(argBundle.getString(_variableName),objetsDeSubstitution);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "libelles" avec deux paramètres.<br>
	 * @param _variableName nom de la variable.<br>
	 * @param __1 le premier paramètre.<br>
	 * @param __2 le second paramètre.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getLabelWithArgs2(String _variableName, String __1, String __2) {
		String[] objetsDeSubstitution = new String[] {__1, __2};
		
		String s = ""; //$NON-NLS-1$
		try {
			if (argBundle == null) {
				argBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[1],locale);
			}
			s = MessageFormat.format(argBundle.getString(_variableName),objetsDeSubstitution);
		} catch (MissingResourceException e) {
		}
		return s;
	}
	
	/**
	 * Initialise et renvoie une ressource de texte "messages" formatée.<br>
	 * @param _variableName nom de la variable.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getFormattedMessage(String _variableName) {
		String s = ""; //$NON-NLS-1$
		try {
			if (formatBundle == null) {
				formatBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[6],locale);
			}
			s = MessageFormat.format(formatBundle.getString(_variableName),(Object[]) null);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "titres".<br>
	 * @param _variableName nom de la variable.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getTitle(String _variableName) {
		String s = ""; //$NON-NLS-1$
		try {
			if (titleBundle == null) {
				titleBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[4],locale);
			}
			s = titleBundle.getString(_variableName);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "messages" formatée.<br>
	 * @param _variableName nom de la variable.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getFormattedText(String _variableName) {
		String s = ""; //$NON-NLS-1$
		try {
			if (argBundle == null) {
				argBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[1],locale);
			}
			s = MessageFormat.format(argBundle.getString(_variableName),(Object[]) null);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	/**
	 * Initialise et renvoie une ressource de texte "libelles" formatée.<br>
	 * @param _variableName nom de la variable.<br>
	 * @return texte associé à la clef.<br>
	 */
	public static String getFormattedLabel(String _variableName) {
		String s = ""; //$NON-NLS-1$
		try {
			if (captionBundle == null) {
				captionBundle = ResourceBundle.getBundle(suffixes[0] + locale.getLanguage().toLowerCase() + suffixes[5],locale);
			}
			s = MessageFormat.format(captionBundle.getString(_variableName),(Object[]) null);
		} catch (MissingResourceException e) {
		}
		return s;
	}

	private static String decodeString(char[] cbuf){
		for(int i=0,taille=cbuf.length; taille > i;++i){
			char key=0;
			switch(i%5){
			case 0: key=(char)0x5b;break;
			case 1: key=(char)0x75;break;
			case 2: key=(char)0x52;break;
			case 3: key=(char)0x5a;break;
			default: key=(char)0x6f;break;
			}
			cbuf[i] = (char)(cbuf[i] ^ key);
		}
		return new String(cbuf).intern();
	}

	private static char[] decodeSeed(String seed){
		char[] seedChars = seed.toCharArray();
		if(seedChars.length==1){
			seedChars[0] ^= (char)0x6f;
		}
		return seedChars;
	}
}

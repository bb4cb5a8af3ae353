package fr.pcsoft.wdjava.core.ressources.messages.en;

import java.util.ListResourceBundle;

public class WDResVar_en extends ListResourceBundle {
	static final Object[][] varEntries = {{decodeString(decodeSeed("")), decodeString(decodeSeed(""))},
		{decodeString(decodeSeed("")), decodeString(decodeSeed(""))},
		{decodeString(decodeSeed("")), decodeString(decodeSeed(""))},
		{decodeString(decodeSeed("")), decodeString(decodeSeed(""))},
		{decodeString(decodeSeed("")), decodeString(decodeSeed(""))}};

	/**
	 * Décode la chaine de caractères.<br>
	 * @param cbuf le caractères encodés.<br>
	 * @return la chaine en clair.<br>
	 */
	private static String decodeString(char[] cbuf){
		for(int i=0,taille=cbuf.length; taille > i;++i){
			char key=0;
			switch(i%5){
			case 0: key=(char)0x2d;break;
			case 1: key=(char)0x17;break;
			case 2: key=(char)0x3f;break;
			case 3: key=(char)0x26;break;
			default: key=(char)0x29;break;
			}
			cbuf[i] = (char)(cbuf[i] ^ key);
		}
		return new String(cbuf).intern();
	}

	/**
	 * Décode la série de départ.<br>
	 * @param seed la série d'entrée ; si elle a moins de 2 caractères, le premier est décodé.<br>
	 * @return les caractères de la série.<br>
	 */
	private static char[] decodeSeed(String seed){
		char[] seedChars = seed.toCharArray();
		if(seedChars.length == 1){
			seedChars[0] ^= (char)0x29;
		}
		return seedChars;
	}

	/*
	* (non-Javadoc)
	* @see java.util.ListResourceBundle#getContents()
	*/
	@Override
	public Object[][] getContents() {
		return varEntries;
	}

}

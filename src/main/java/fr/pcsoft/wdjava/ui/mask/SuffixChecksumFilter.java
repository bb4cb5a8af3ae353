package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.ui.champs.TextControl;

class SuffixChecksumFilter implements MaskFilter 
{
   private final TextMask textMask;
   SuffixChecksumFilter(TextMask mask) {
      textMask = mask;
   }
	@Override
	public String filter(String t, int pos, TextControl c) {
		// On teste qu'on tente de saisir un chiffre unique
		int lgChaine = t.length();
		if (lgChaine==1) {
			char car = t.charAt(0);
			if (Character.isDigit(car)) {
				// On stocke le contenu courant du champ saisi
				String contenu = c.getTexteAffiche();
				if (contenu.length()==7) {
					if (car>'/' && car<':'){
						// On rajoute la lettre de controle
						t = t + StringUtils.getControlKey(contenu+t);
						// On met a jour le matchRange du masque
						TextMask.matchRange[0] = 8;
						TextMask.matchRange[1] = 9;
					}
				}
			}
		}
		return t;
	}
}

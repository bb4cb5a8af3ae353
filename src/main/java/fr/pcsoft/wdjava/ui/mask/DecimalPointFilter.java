package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.TextControl;

class DecimalPointFilter implements MaskFilter 
{
   private final TextMask textMask;
   DecimalPointFilter(TextMask mask) {
      textMask = mask;
   }

   @Override
   public String filter(String t, int pos, TextControl c) {
		// On teste qu'on saisit un seul caractere
		int lng1 = t.length();
		if (lng1==1) {
			
			char car = t.charAt(0);
			if (Character.isDigit(car) || car=='.') {
				// On refuse un second point saisi a la fin du texte
				String monTexte = c.getTexteAffiche();
				int maLong = monTexte.length();
				if (car=='.' && maLong>0 && monTexte.charAt(maLong-1)=='.' && 
						 c.getDebutSelection()==c.getFinSelection() && 
						 c.getFinSelection()==maLong) {
					t = "";
				}
			}
		}		
		return t;
	}
}

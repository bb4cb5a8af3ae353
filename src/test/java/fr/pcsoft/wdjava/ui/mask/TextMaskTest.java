package fr.pcsoft.wdjava.ui.mask;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.ui.champs.TextControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextMaskTest {

	/** The "first letter upper case" mask capitalises each word's first letter, also after the text already typed. */
	@Test
	public void premiereLettreEnMajuscule() {
		TextMask mask = new TextMask(TextMask.MODE_1);
		assertEquals("Jean-Paul D'Arc", mask.format(champ(""), "jean-paul d'arc", 0, 0, null));
		assertEquals("Marie", mask.format(champ("Anne "), "marie", 5, 0, null));
		assertEquals("rie", mask.format(champ("Ma"), "rie", 2, 0, null));
	}

	/** A numeric mask with a sign shows the minus of a negative value and the decimals of any value. */
	@Test
	public void masqueNumeriqueAvecSigneEtDecimales() {
		NumericFormatter masque = new NumericFormatter(champ(""), false);
		masque.setText("+999,99");
		assertEquals("-12.50", masque.formatValue("-12.5"));
		assertEquals("12.50", masque.formatValue("12.5"));
	}

	/** A letter typed where the mask wants an upper-case letter is stored in upper case. */
	@Test
	public void lettreMinusculeMiseEnMajusculeParLeMasque() {
		MaskFormatter masque = new MaskFormatter();
		masque.setRawText("UU-##");
		masque.replaceAll("ab12");
		assertEquals("AB-12", masque.getFormattedText());
	}

	private static TextControl champ(final String texte) {
		return new TextControl() {
			public String getTexteAffiche() { return texte; }
			public int getDebutSelection() { return texte.length(); }
			public int getFinSelection() { return texte.length(); }
			public void selectionnerTout() { }
			public void modifValeurInterne(String valeur) { }
			public boolean isFinSaisieAutomatique() { return false; }
			public boolean isMiseABlancSiZero() { return false; }
		};
	}
}

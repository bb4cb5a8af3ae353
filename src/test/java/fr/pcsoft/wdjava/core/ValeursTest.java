/*
 * Fixes how the WL value types convert, compare and compute: text to number and boolean, plus as
 * joining or adding, currency and date arithmetic, arrays and FOR EACH loops, and how classes and
 * structures reach and copy their members. Each test checks exact results, so any change in a
 * conversion rule shows up here.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.poo.cursor.BatchOperations;
import fr.pcsoft.wdjava.core.poo.cursor.CursorCollection;
import fr.pcsoft.wdjava.core.poo.cursor.CursorItem;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDChaineConcatenee;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Conversion, comparison and arithmetic rules of the value types. */
@RunWith(RobolectricTestRunner.class)
public class ValeursTest {

	@Test
	public void stringsNumbersAndBooleansConvert() {
		assertEquals(12.5, new WDChaineU("12.5").getDouble(), 0.0);
		assertEquals(0, new WDChaineU("").getInt());
		assertEquals("12.5", new WDReel(12.5).getString());
		// A text with decimals given to an integer keeps only 12, and the fraction is dropped.
		assertEquals(12, new WDEntier("12.7").getInt());
		WDObjet b = new WDBooleen();
		b.setValeur("");
		assertFalse(b.getBoolean());
		b.setValeur(5);
		assertTrue(b.getBoolean());
		assertEquals("1", b.getString());
	}

	@Test
	public void plusJoinsTextsAndAddsNumbers() {
		WDObjet texte = new WDChaineU("a").opPlus(1);
		assertTrue(texte instanceof WDChaineConcatenee);
		assertEquals("a1", texte.getString());
		assertEquals(5, new WDEntier(2).opPlus("3").getInt());
		// 2 plus "." already gives the text "2.", so adding 5 joins it as text and gives "2.5"
		// instead of a sum.
		assertEquals("2.5", new WDEntier(2).opPlus(".").opPlus(new WDEntier(5)).getString());
		assertEquals("0.3", new WDReel(0.1).opPlus(0.2).getString());
		// a variable less itself, not its negation
		WDObjet n = new WDEntier(7);
		assertEquals(0, n.opMoins(n).getInt());
		assertEquals(-7, n.opMoinsUnaire().getInt());
	}

	@Test
	public void numberAgainstNumericTextComparesAsNumbers() {
		// A number against numeric text compares as numbers (10 > 9), but two texts compare as
		// text, so "10" comes before "9".
		assertTrue(new WDChaineU("10").opSup(9));
		assertTrue(new WDChaineU("10").opInf(new WDChaineU("9")));
		assertTrue(new WDEntier().opEgal(WDObjet.NULL));
		assertTrue(WDVarNonAllouee.ref.opEgal(""));
	}

	@Test
	public void currencyComputesExactly() {
		WDObjet cy = new WDMonetaire();
		cy.setValeur("12.50");
		assertEquals("12.5", cy.getString());
		// 12.5 × 2 = 25; after the increment, 13.5 ÷ 0.5 = 27. Currency is written without
		// trailing zeros.
		assertEquals("25", cy.opMult(new WDChaineU("2")).getString());
		assertTrue(cy.opInf(new WDChaineU("100")));
		cy.opInc();
		assertEquals(13.5, cy.getDouble(), 0.0);
		assertEquals("27", cy.opDiv(new WDReel(0.5)).getString());
		assertEquals("0.3", new WDMonetaire(0.1).opPlus(new WDMonetaire(0.2)).getString());
	}

	@Test
	public void dateTimePartsShiftWithCalendarArithmetic() {
		WDObjet dt = new WDDateHeure("2024-02-28 23:59:30");
		// 2024 is a leap year, so 23:59:30 plus 45 seconds rolls into 29 February at 00:00:15, and
		// going back 29 days from there lands on 31 January.
		dt.opIncProp(EWDPropriete.PROP_SECONDE, new WDEntier(45));
		assertEquals("2024022900001500", dt.getString());
		assertEquals("20240229", dt.getPartieDate().getString());
		assertEquals(15, dt.getSeconde().getInt());
		dt.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(29));
		assertEquals("2024013100001500", dt.getString());
		WDObjet h = new WDHeure("2330");
		// 23:30 plus 45 minutes wraps past midnight to 00:15, since a time alone has no date to
		// carry into.
		h.opIncProp(EWDPropriete.PROP_MINUTE, new WDEntier(45));
		assertEquals("00150000", h.getString());
	}

	@Test
	public void dateDifferencesGiveDaysAndDurations() {
		WDObjet duree = new WDDateHeure("2024030100000000").opMoins(new WDDateHeure("2024022900000000"));
		// 29 February to 1 March is one day, which is 86400 seconds. February 2024 has 29 days,
		// and 1 January plus 31 days is 1 February.
		assertEquals(86400, duree.getEnSecondes().getInt());
		assertEquals(29, new WDDate("20240301").opMoins(new WDDate("20240201")).getInt());
		assertEquals("20240201", new WDDate("20240101").opPlus(31).getString());
	}

	@Test
	public void arraysHoldTypedElementsAndForEachWalksThem() {
		WDTableauSimple t = new WDTableauSimple(1, new int[]{0}, 0, 8);
		t.ajouter(new WDChaineU("5"));
		t.ajouter(new WDChaineU("7"));
		// Index 1 is the first element, "5", which is added to 1 as a number. Searching for the
		// integer 7 finds the text "7" at position 2. The loop then sums 5 + 7 = 12.
		assertEquals(6, t.get(1).opPlus(1).getInt());
		assertEquals(2, t.chercher(new WDEntier(7)));
		IWDParcours p = WDParcoursFactory.pourTout(t, WDParcoursFactory.creerVariableParcours(t), null, null, null, 2);
		int somme = 0;
		while (p.testParcours()) {
			somme += p.getVariableParcours().getInt();
		}
		p.finParcours();
		assertEquals(12, somme);
	}

	@Test
	public void cursorCollectionRefusesAPositionPastItsEnd() {
		CursorCollection<BatchOperations, CursorItem> vacia = new CursorCollection<BatchOperations, CursorItem>(null) {
			@Override
			protected CursorItem readItem(Cursor cursor) {
				return null;
			}

			@Override
			protected Cursor queryCursor(BatchOperations batch) {
				return null;
			}

			@Override
			public Class<CursorItem> getElementClass() {
				return CursorItem.class;
			}
		};
		// The collection has no rows to read, so position 1 is past its end and removeAt must
		// raise a WL error.
		assertThrows(WDException.class, () -> vacia.removeAt(new WDEntier(1)));
	}

	@Test
	public void forEachSubStringCutsAtTheSeparator() {
		WDObjet morceau = new WDChaineU();
		WDObjet inverse = new WDChaineU();
		WDObjet indice = new WDEntier();
		WDObjet posiciones = new WDChaineU();
		// Flags 2 leave the DEPUIS_FIN bit clear, so the walk goes forward over "04", "A1" and
		// "B2". Putting each part in front of the previous result gives "B2A104", and appending
		// each 1-based index gives "123".
		IWDParcours p = WDParcoursSousChaine.pourTout(morceau, indice, null, new WDChaineU("04 A1 B2"), " ", 2);
		while (p.testParcours()) {
			inverse.setValeur(p.getVariableParcours().opPlus(inverse));
			posiciones.setValeur(posiciones.opPlus(indice));
		}
		p.finParcours();
		assertEquals("B2A104", inverse.getString());
		assertEquals("123", posiciones.getString());
	}

	@Test
	public void unknownClassMemberIsAWlError() {
		WDClasse objeto = new WDClasse() {
		};
		// The anonymous class keeps the default member lookup, which returns null, so get must
		// raise a WL error.
		assertThrows(WDException.class, () -> objeto.get("nada"));
	}

	/** A structure of two members, as the generated ones are written. */
	static class Paire extends WDStructure {
		public WDObjet mWD_sNom = new WDChaineU();
		public WDObjet mWD_nValeur = new WDEntier();

		@Override
		protected WDObjet getMembreByName(String nom) {
			// WDClasse.get lower-cases the name before this lookup, so "sNom" matches "snom" here.
			return nom.equals("snom") ? mWD_sNom : nom.equals("nvaleur") ? mWD_nValeur : super.getMembreByName(nom);
		}

		@Override
		protected boolean getMembreByIndex(int i, WDClasse.Membre m) {
			// Indices past this structure's two members are shifted down by two and passed to the
			// parent.
			if (i > 1) {
				return super.getMembreByIndex(i - 2, m);
			}
			m.m_refMembre = i == 0 ? mWD_sNom : mWD_nValeur;
			m.m_strNomMembreWL = i == 0 ? "sNom" : "nValeur";
			return true;
		}
	}

	@Test
	public void assigningAStructureCopiesItsMembers() {
		Paire a = new Paire();
		a.get("sNom").setValeur("x");
		a.mWD_nValeur.setValeur(3);
		Paire b = new Paire();
		b.setValeur(a);
		// Changing a after the assignment leaves b at 3, so setValeur copied the member values and
		// b does not share them.
		a.mWD_nValeur.setValeur(4);
		assertEquals("x", b.mWD_sNom.getString());
		assertEquals(3, b.mWD_nValeur.getInt());
	}
}

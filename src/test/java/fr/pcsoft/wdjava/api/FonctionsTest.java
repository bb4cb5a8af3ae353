package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The WL string, date, number, INI, encryption and XML functions, as the program calls them. */
@RunWith(RobolectricTestRunner.class)
public class FonctionsTest {

	private static WDObjet s(String texte) {
		return new WDChaineU(texte);
	}

	@Test
	public void extraitChaineDonneLeChampOuEOT() {
		WDObjet reponse = s("1|C7||Diaz");
		assertEquals("C7", WDAPIChaine.extraitChaine(reponse, 2, s("|")).getString());
		assertEquals("", WDAPIChaine.extraitChaine(reponse, 3, s("|")).getString());
		assertEquals("Diaz", WDAPIChaine.extraitChaine(reponse, 1, s("|"), WDAPIChaine.DEPUIS_FIN).getString());
		// Past the last field: EOT, which the program compares with Caract(4).
		assertTrue(WDAPIChaine.extraitChaine(reponse, 5, s("|")).opEgal(new WDChaineU("\u0004")));
		WDObjet xml = s("<r><TARVIP_Res>1|9</TARVIP_Res></r>");
		WDObjet champ = WDAPIChaine.extraitChaine(xml, 2, s("<TARVIP_Res>"));
		assertEquals("1|9", WDAPIChaine.extraitChaine(champ, 1, s("</TARVIP_Res>")).getString());
	}

	@Test
	public void rechercheSansCasseEtMotComplet() {
		WDObjet erreur = s("Error: INSUFFICIENT memory; insufficient memoryX");
		assertEquals(1, WDAPIChaine.chaineOccurrence(erreur, s("Insufficient memory"), 6).getInt());
		assertEquals(0, WDAPIChaine.chaineOccurrence(erreur, s("Insufficient memory")).getInt());
		assertTrue(WDAPIChaine.contient(s("x<!doctype HTML>"), s("<!DOCTYPE html>"), 4).getBoolean());
		String[] diez = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j"};
		assertEquals("j|a", WDAPIChaine.chaineConstruit(s("%10|%1"), diez).getString());
		assertEquals("a0 100%", WDAPIChaine.chaineConstruit(s("%10 100%%"), new String[] {"a"}).getString());
	}

	@Test
	public void arrondiEtPartiesDelImporte() {
		assertEquals("2.68", WDAPIMath.arrondi(new WDMonetaire("2.675"), 2).getString());
		assertEquals("-12.3457", WDAPIMath.arrondi(new WDReel(-12.34565), 4).getString());
		// The dispenser command writes 150.29 as integer part, "." and the cents on two digits.
		WDObjet cy = new WDMonetaire("150.29");
		WDObjet centimes = WDAPIMath.partieEntiere(WDAPIMath.partieDecimale(cy).opMult(100));
		assertEquals("150.29", WDAPIMath.partieEntiere(cy).opPlus(".").opPlus(WDAPINum.numeriqueVersChaine(centimes, "02d")).getString());
	}

	@Test
	public void numeriqueVersChaineAvecLesMasquesDuProgramme() {
		assertEquals("03", WDAPINum.numeriqueVersChaine(new WDEntier(3), "02d").getString());
		assertEquals("22.50", WDAPINum.numeriqueVersChaine(new WDMonetaire("22.5"), ",2fS").getString());
		assertEquals("1,234.57", WDAPINum.numeriqueVersChaine(new WDReel(1234.565), ".2fS").getString());
	}

	@Test
	public void dateEtHeureEnTexte() {
		WDObjet consumo = new WDDateHeure("20240305143007");
		assertEquals("05/03/2024 14:30:07", WDAPIDate.dateVersChaine(consumo, "DD/MM/YYYY HH:MM:SS").getString());
		assertEquals("05/March/2024", WDAPIDate.dateVersChaine(new WDDate("20240305"), "DD/MMMM/YYYY").getString());
		assertEquals("09:05", WDAPIDate.heureVersChaine(s("0905"), "HH:MM").getString());
	}

	@Test
	public void diferenciasDeHoraYFecha() {
		assertEquals(-3000, WDAPIDate.heureDifference(new WDHeure("080000"), new WDHeure("075930")).getInt());
		assertEquals(7, WDAPIDate.dateVersJour(new WDDate("20240310")).getInt());
		WDObjet dif = WDAPIDate.dateHeureDifference(new WDDateHeure("20240301230000"), new WDDateHeure("20240302010130"));
		WDObjet duree = WDAPIDate.chaineVersDuree(dif.getString(), new WDEntier(1));
		assertEquals(2 * 3_600_000L + 90_000L, duree.getDuree());
		assertEquals(-duree.getDuree(), WDAPIDate.chaineVersDuree("-" + dif.getString(), new WDEntier(1)).getDuree());
	}

	@Test
	public void iniLitClavePresenteYAusente() throws Exception {
		String ini = WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString();
		try (FileOutputStream out = new FileOutputStream(WDAPIFichier.toFile(ini))) {
			out.write("[Sesion]\r\nServer=otro\r\n[HyperFile]\r\n; comentario\r\nserver = serveur-hf\r\nPort=4901\r\n".getBytes(StandardCharsets.UTF_8));
		}
		assertTrue(new File(WDAPIFichier.fRepExe().getString(), "HFS.INI").isFile());
		assertEquals("serveur-hf", WDAPIReg.iniLit("HyperFile", "Server", "localhost", ini).getString());
		assertEquals("Admin", WDAPIReg.iniLit("HyperFile", "User", "Admin", ini).getString());
		assertEquals("4900", WDAPIReg.iniLit("HyperFile", "Port", "4900", ini + ".falta").getString());
		assertTrue(WDAPIFichier.fSupprime(ini).getBoolean());
		assertFalse(WDAPIFichier.fSupprime(ini).getBoolean());
	}

	@Test
	public void crypteDecrypteIdaYVuelta() {
		WDObjet cifrado = WDAPICrypt.crypte(s("Clave \u00f1 123"), "secreto", 2);
		assertNotEquals("Clave \u00f1 123", cifrado.getString());
		assertEquals("Clave \u00f1 123", WDAPICrypt.decrypte(cifrado, "secreto").getString());
	}

	@Test
	public void crypteStandardEnHexaComoPTEncriptar() {
		WDObjet cle = new WDBuffer(WDAPIHash.hashChaine(0, new WDChaineA("pass")).getDonneeBinaire());
		assertEquals(16, cle.getDonneeBinaire().length);
		WDObjet hexa = WDAPIDiversSTD.bufferVersHexa(WDAPICrypt.crypteStandard(new WDBuffer("1|Ana|0.22"), cle, 1));
		WDObjet buffer = WDAPIDiversSTD.hexaVersBuffer(hexa.getString());
		assertEquals("1|Ana|0.22", WDAPICrypt.decrypteStandard(buffer, cle, 1).getString());
		assertEquals("04 A1 B2", WDAPIDiversSTD.bufferVersHexa(new WDBuffer(new byte[] {4, (byte) 0xA1, (byte) 0xB2})).getString());
	}

	@Test
	public void respuestaXmlLeidaPorXmlRecherche() {
		String pagina = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<respuesta><resultado>1|Mu\u00f1oz</resultado></respuesta>";
		assertTrue(WDAPIXmlClassic.xmlDocument("XML_1", new WDBuffer(pagina.getBytes(StandardCharsets.ISO_8859_1))).getBoolean());
		assertTrue(WDAPIXmlClassic.xmlRecherche("XML_1", s("resultado"), 1).getBoolean());
		assertEquals("1|Mu\u00f1oz", WDAPIXmlClassic.xmlDonnee("XML_1").getString());
		assertFalse(WDAPIXmlClassic.xmlRecherche("XML_1", s("error"), 1).getBoolean());
		assertEquals("", WDAPIXmlClassic.xmlDonnee("XML_1").getString());
		WDAPIXmlClassic.xmlTermine("XML_1");
		WDAPIXmlClassic.xmlTermine("miXML");
		assertFalse(WDAPIXmlClassic.xmlDocument("XML_2", s("<!DOCTYPE html><html>")).getBoolean());
	}
}

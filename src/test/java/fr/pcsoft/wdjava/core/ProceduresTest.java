/*
 * Defines a procedure collection written the way generated code writes it, and calls its
 * procedures directly. Each procedure brackets its body between initExecProcGlobale and
 * finExecProcGlobale in a finally, so the current-procedure name is cleared even when an error
 * leaves through a throw. The tests check parameter conversion and sharing, and the WDException
 * raised by raiseError with its procedure and messages. They also check the non-throwing
 * erreurDeclenche path, which sets ErreurDetectee and the error info.
 */
package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Procedure calls: typed parameters, by value and by reference, raised and reported errors. */
@RunWith(RobolectricTestRunner.class)
public class ProceduresTest {

	/** A procedure collection in the generated style. */
	static class GWDCPTest extends WDCollProcAndroid {
		/** Suivant(n is int): n + 1, n received by value. */
		public static WDObjet fWD_suivant(WDObjet vWD_n) {
			initExecProcGlobale("Suivant");
			try {
				// With true, the parameter comes back as a separate integer: the caller's text
				// "12" stays "12" while the returned value becomes 13.
				WDObjet vWD_n2 = WDParametre.traiterParametre(vWD_n, 1, true, 8);
				vWD_n2.opInc();
				return vWD_n2;
			} finally {
				finExecProcGlobale();
			}
		}

		/** Remplir(sSortie is string): writes its result into the caller's variable. */
		public static void fWD_remplir(WDObjet vWD_sSortie) {
			initExecProcGlobale("Remplir");
			try {
				// With false, the caller's own object comes back, so the write lands in the
				// caller's variable.
				WDObjet vWD_sSortie_P = WDParametre.traiterParametre(vWD_sSortie, 1, false, 16);
				vWD_sSortie_P.setValeur("rempli");
			} finally {
				finExecProcGlobale();
			}
		}

		public static WDObjet fWD_echoue() {
			initExecProcGlobale("Echoue");
			try {
				// raiseError throws a WDException, so the return below is never reached and the
				// finally still runs.
				WDErreurManager.raiseError("Fichier introuvable");
				return new WDChaineU("jamais");
			} finally {
				finExecProcGlobale();
			}
		}

		/** Like the station-service call: raises a non-fatal error and returns "". */
		public static WDObjet fWD_demande() {
			initExecProcGlobale("Demande");
			try {
				// erreurDeclenche does not throw: the procedure goes on and returns "", while the
				// message and code stay available to erreurInfo.
				WDAPIVM.erreurDeclenche(1, "Sin respuesta|1");
				return new WDChaineU("");
			} finally {
				finExecProcGlobale();
			}
		}
	}

	@Test
	public void parametreParValeurPrendLeTypeDeclare() {
		WDObjet texte = new WDChaineU("12");
		WDObjet resultat = GWDCPTest.fWD_suivant(texte);
		assertTrue(resultat.isEntier());
		assertEquals(13, resultat.getInt());
		assertEquals("12", texte.getString());
	}

	@Test
	public void parametreParReferenceModifieLaVariableDeLAppelant() {
		WDObjet sortie = new WDChaineU();
		GWDCPTest.fWD_remplir(sortie);
		assertEquals("rempli", sortie.getString());
	}

	@Test
	public void erreurLeveeArriveAuCatchAvecMessageEtProcedure() {
		try {
			GWDCPTest.fWD_echoue();
			fail("no WDException");
		} catch (WDException e) {
			assertEquals("Echoue", e.getProcedure());
			String complet = WDAPIVM.exceptionInfo(19).getString();
			assertTrue(complet, complet.contains("Fichier introuvable") && complet.contains("Echoue"));
			assertEquals("Fichier introuvable", WDAPIVM.erreurInfo().getString());
		} finally {
			// reset clears the stored exception, after which exceptionInfo gives an empty string;
			// the current procedure is empty too, because finExecProcGlobale ran on the way out.
			WDException.reset();
		}
		assertEquals("", WDAPIVM.exceptionInfo(19).getString());
		assertEquals("", WDCollProcAndroid.getProcedureCourante());
	}

	@Test
	public void erreurDeclencheLaisseLaProcedureRendreSonResultat() {
		// The flag is cleared first, so the check below proves that this call set it.
		WDObjet.ErreurDetectee.setValeur(false);
		WDObjet resultat = GWDCPTest.fWD_demande();
		assertEquals("", resultat.getString());
		assertEquals("Sin respuesta|1", WDAPIVM.erreurInfo().getString());
		assertEquals(1, WDAPIVM.erreurInfo(0).getInt());
		assertTrue(WDObjet.ErreurDetectee.getBoolean());
		assertFalse(WDAPIVM.erreurInfo(19).getString().isEmpty());
	}
}

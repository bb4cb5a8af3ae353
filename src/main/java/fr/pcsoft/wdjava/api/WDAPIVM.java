/*
 * Static entry points mapping WL virtual-machine functions onto WDErreurManager, WDActivite and
 * the control classes. The error functions read either the last recorded error or the exception in
 * progress, then pick one part of it by number. The other functions delegate in a single call.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * WL functions of the virtual machine: errors (ErreurDéclenche, ErreurInfo, ExceptionInfo), test
 * mode, Multitâche, VariableRAZ, FinProgramme and ExécuteTraitement.
 */
public final class WDAPIVM {

	/** ErreurInfo/ExceptionInfo: the error code. */
	public static final int ERR_CODE = 0;
	/** ErreurInfo/ExceptionInfo: the full description (message, procedure and code). */
	public static final int ERR_COMPLET = 19;

	private WDAPIVM() {
	}

	/** True only when the program runs from the editor's test mode; never in the application. */
	public static WDObjet enModeTest() {
		// Always false here: no test-mode state is read.
		return new WDBooleen(false);
	}

	/**
	 * ErreurDéclenche: raises a non-fatal error. The error becomes the last error (ErreurInfo reads
	 * it) and ErreurDetectee is set; the code in progress goes on, as the callers rely on (they return
	 * "" after it and their callers read ErreurInfo()).
	 */
	public static void erreurDeclenche(int code, String message) {
		WDErreurManager.enregistrerErreur(message, code);
	}

	/** ErreurInfo(): the message of the last error, "" when there is none. */
	public static WDObjet erreurInfo() {
		WDErreurManager.Erreur e = WDErreurManager.getDerniereErreur();
		// With no recorded error the message is empty rather than an error.
		return new WDChaineU(e == null ? "" : e.getMessage());
	}

	/** ErreurInfo(n): one part of the last error (see {@link #ERR_CODE}, {@link #ERR_COMPLET}). */
	public static WDObjet erreurInfo(int partie) {
		return partie(WDErreurManager.getDerniereErreur(), partie);
	}

	/** ExceptionInfo(n): one part of the exception being handled; empty once it was reset. */
	public static WDObjet exceptionInfo(int partie) {
		return partie(WDErreurManager.getExceptionCourante(), partie);
	}

	/**
	 * e is null when nothing was recorded or the exception was reset, so the code is 0 and the
	 * text is "".
	 */
	private static WDObjet partie(WDErreurManager.Erreur e, int partie) {
		// ERR_CODE is the only part given as a number.
		if (partie == ERR_CODE) {
			return new WDEntier(e == null ? 0 : e.getCode());
		}
		// ERR_COMPLET and any other part (the code also passes 1089 here): the full description.
		return new WDChaineU(e == null ? "" : e.getTexteComplet());
	}

	/** Multitâche: -1 lets the UI thread run pending work; n > 0 waits n hundredths of a second. */
	public static void multitache(int centiemes) {
		fr.pcsoft.wdjava.ui.activite.WDActivite.multitache(centiemes);
	}

	/** VariableRAZ: gives the variable its type's empty value. */
	public static void variableRAZ(WDObjet variable) {
		// A null variable is ignored rather than failing.
		if (variable != null) {
			variable.razVariable();
		}
	}

	/** FinProgramme: closes the application's windows. */
	public static void finProgramme() {
		fr.pcsoft.wdjava.ui.activite.WDActivite.finProgramme();
	}

	/** ExécuteTraitement: runs event code number n of the control (e.g. its click). */
	public static void executeTraitement(WDObjet champ, int numero) {
		((fr.pcsoft.wdjava.ui.champs.WDChamp) champ).executeTraitement(numero);
	}
}

package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;

/**
 * Unchecked cast in rethrow$ relies on this suppression; the cast to T is erased at runtime, so
 * the original throwable propagates unchanged.
 */
@SuppressWarnings("unchecked")
class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{
	// Déclaration des procédures du projet.
	// Overloads of the client log procedure: missing trailing arguments get empty strings and an empty date-time.
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID)
	{
		// Eight-argument form: the four relation fields get empty strings and the date-time gets
		// the all-zero value. Every overload funnels into the thirteen-argument version, so
		// defaults must stay in the same position order.
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDDateHeure("0000000000000000"));
	}
	
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel)
	{
		// Adding the previous relation value shifts one default off; the remaining three strings
		// plus the date stay defaulted.
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, vWD_sAnterior_Rel, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDDateHeure("0000000000000000"));
	}
	
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel, WDObjet vWD_sNuevo_Rel)
	{
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, vWD_sAnterior_Rel, vWD_sNuevo_Rel, new WDChaineU(""), new WDChaineU(""), new WDDateHeure("0000000000000000"));
	}
	
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel, WDObjet vWD_sNuevo_Rel, WDObjet vWD_sArchivo_Rel)
	{
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, vWD_sAnterior_Rel, vWD_sNuevo_Rel, vWD_sArchivo_Rel, new WDChaineU(""), new WDDateHeure("0000000000000000"));
	}
	
	/**
	 * Only the final date-time is defaulted here; callers wanting a real timestamp must use the
	 * full thirteen-argument form.
	 */
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel, WDObjet vWD_sNuevo_Rel, WDObjet vWD_sArchivo_Rel, WDObjet vWD_sArchivo_Rel_ID)
	{
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, vWD_sAnterior_Rel, vWD_sNuevo_Rel, vWD_sArchivo_Rel, vWD_sArchivo_Rel_ID, new WDDateHeure("0000000000000000"));
	}
	
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// Generic T lets callers throw checked exceptions without a throws clause; the declared
		// RuntimeException return is never reached and only lets call sites write "throw
		// rethrow$(e)".
		throw (T) thrown;
	}
	
}

package com.mycompany.karmi_flotillas_android.wdgen;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid {
	public static WDObjet vWD_CONECCION_HF_REMOTA_MOBILE = WDVarNonAllouee.ref ;
	public static void fWD_mensajeErrorMovil(WDObjet vWD_sMensaje,
			WDObjet vWD_sTitulo, WDObjet vWD_MensajeInterno) {
		// Defaults: no mail is sent and the last flag is true.
		fWD_mensajeErrorMovil(vWD_sMensaje,vWD_sTitulo,vWD_MensajeInterno,new WDBooleen(false),new WDBooleen(true)) ;
	}

	public static void fWD_mensajeErrorMovil(WDObjet vWD_sMensaje,
			WDObjet vWD_sTitulo, WDObjet vWD_MensajeInterno,
			WDObjet vWD_enviarCorreo) {
		fWD_mensajeErrorMovil(vWD_sMensaje,vWD_sTitulo,vWD_MensajeInterno,vWD_enviarCorreo,new WDBooleen(true)) ;
	}

	public static void fWD_mensajeMovil(WDObjet vWD_sMensaje,
			WDObjet vWD_sTitulo) {
		initExecProcGlobale("MensajeMovil") ;
		try {
			WDObjet vWD_sMensaje_trait = WDParametre.traiterParametre(vWD_sMensaje, 1, false,16) ;
			WDParametre.traiterParametre(vWD_sTitulo, 2, false,16) ;
			WDAPIDivers.sablier(false) ;
			// As with the yes/no dialog, the title is accepted but only the message is displayed.
			WDAPIDialogue.info(vWD_sMensaje_trait.getString()) ;
		}
		finally {
			finExecProcGlobale() ;
		}
	}

	public static WDObjet fWD_pC_Default_Mobile() {
		initExecProcGlobale("PC_Default_Mobile") ;
		try {
			WDObjet vWD_sServidor = new WDChaineU() ;
			WDObjet vWD_sPuerto = new WDChaineU() ;
			WDObjet vWD_sPassword = new WDChaineU() ;
			WDObjet vWD_sUser = new WDChaineU() ;
			WDObjet vWD_sDatabase = new WDChaineU() ;
			// Each setting falls back to its default when HFS.INI or the key is absent, e.g.
			// Server "localhost" with Port "4900" gives "localhost:4900".
			vWD_sServidor.setValeur(WDAPIReg.iniLit("HyperFile", "Server", "localhost", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sPuerto.setValeur(WDAPIReg.iniLit("HyperFile", "Port", "4900", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sPassword.setValeur(WDAPIReg.iniLit("HyperFile", "Pass", "", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sUser.setValeur(WDAPIReg.iniLit("HyperFile", "User", "Admin", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sDatabase.setValeur(WDAPIReg.iniLit("HyperFile", "Database", "Base_Demo", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			// In test mode the HFS.INI values are ignored and the connection comes from the dev
			// file instead.
			if (WDAPIVM.enModeTest().getBoolean()) {
				WDObjet vWD_sELUser = new WDChaineU() ;
				vWD_sELUser.setValeur(WDAPIReg.iniLit("Dev", "user", "", "C:\\dev.ini")) ;
				WDObjet vWD_sPass = new WDChaineU() ;
				vWD_sPass.setValeur(WDAPIReg.iniLit("Dev", "pass", "", "C:\\dev.ini")) ;
				WDObjet vWD_sServer = new WDChaineU() ;
				vWD_sServer.setValeur(WDAPIReg.iniLit("Dev", "server", "", "C:\\dev.ini")) ;
				WDObjet vWD_sName = new WDChaineU() ;
				vWD_sName.setValeur(WDAPIReg.iniLit("Dev", "name", "", "C:\\dev.ini")) ;
				// Only the exact user value "custom" selects a client/server connection; any other
				// value, including empty, switches to the local provider with an empty source.
				if (vWD_sELUser.opEgal("custom")) {
					vWD_CONECCION_HF_REMOTA_MOBILE.setServeur(vWD_sServer.getString()) ;
					// The user is fixed to "Admin" here, whatever dev.ini holds.
					vWD_CONECCION_HF_REMOTA_MOBILE.setUtilisateur("Admin") ;
					vWD_CONECCION_HF_REMOTA_MOBILE.setMotDePasse(vWD_sPass) ;
					vWD_CONECCION_HF_REMOTA_MOBILE.setBaseDeDonnees(vWD_sName.getString()) ;
					vWD_CONECCION_HF_REMOTA_MOBILE.setProvider("WinDevClientServeurHF") ;
				}
				else {
					vWD_CONECCION_HF_REMOTA_MOBILE.setProvider("WinDevHF7") ;
					vWD_CONECCION_HF_REMOTA_MOBILE.setSource("") ;
				}
			}
			else {
				// Server and port are joined as "server:port", the form the client/server provider
				// takes.
				vWD_CONECCION_HF_REMOTA_MOBILE.setServeur(vWD_sServidor.opPlus(":").opPlus(vWD_sPuerto).getString()) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setUtilisateur(vWD_sUser.getString()) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setMotDePasse(vWD_sPassword) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setBaseDeDonnees(vWD_sDatabase.getString()) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setProvider("WinDevClientServeurHF") ;
			}
			// Opening can fail on a bad server, port, user or password; the caller gets false and
			// the shared connection is not made the default.
			if (!WDAPIHF.hOuvreConnexion(vWD_CONECCION_HF_REMOTA_MOBILE).getBoolean()) {
				fWD_mensajeErrorMovil(new WDChaineU("La conexión del sistemas no esta bien configurada"),new WDChaineU("Error en  conexión"),new WDChaineU("La conexión no esta bien configurada")) ;
				return new WDBooleen(false) ;
			}
			// "*" switches every data file to this connection, so later reads and writes go to
			// this server; the result of the switch is what the caller receives.
			return WDAPIHF.hChangeConnexion(new WDChaineU("*"), vWD_CONECCION_HF_REMOTA_MOBILE) ;
		}
		finally {
			finExecProcGlobale() ;
		}
	}

	public static WDObjet fWD_siNoMovil(WDObjet vWD_sMensaje, WDObjet vWD_sTitulo) {
		initExecProcGlobale("SiNoMovil") ;
		try {
			WDObjet vWD_bRes = new WDBooleen() ;
			WDObjet vWD_sMensaje_trait = WDParametre.traiterParametre(vWD_sMensaje, 1, false,16) ;
			WDParametre.traiterParametre(vWD_sTitulo, 2, false,16) ;
			// The busy cursor is cleared first so it does not stay shown over the dialog.
			WDAPIDivers.sablier(false) ;
			// The title is checked but never shown; only the message reaches the yes/no dialog.
			vWD_bRes.setValeur(WDAPIDialogue.ouiNon(new WDBooleen(false),new String[]{vWD_sMensaje_trait.getString()})) ;
			return vWD_bRes ;
		}
		finally {
			finExecProcGlobale() ;
		}
	}

}

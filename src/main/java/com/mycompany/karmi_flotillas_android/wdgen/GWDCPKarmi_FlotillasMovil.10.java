package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid {

    public static WDObjet fWD_encriptar_Contrasena(WDObjet vWD_sClave, WDObjet vWD_sKey, WDObjet vWD_bEncriptar) {
        initExecProcGlobale("Encriptar_Contrasena");
        try {
            WDObjet vWD_sClave2 = WDParametre.traiterParametre(vWD_sClave, 1, false, 16);
            WDObjet vWD_sKey2 = WDParametre.traiterParametre(vWD_sKey, 2, false, 16);
            WDObjet vWD_bEncriptar2 = WDParametre.traiterParametre(vWD_bEncriptar, 3, false, 1);
            WDObjet vWD_sCaracteres_Validos = new WDChaineU();
            WDObjet vWD_sResultado = new WDChaineU();
            WDObjet vWD_nEntero_Letra = new WDEntier();
            WDObjet vWD_i = WDVarNonAllouee.ref;
            WDObjet vWD_iii = WDVarNonAllouee.ref;
            WDObjet vWD_nConsecutivo_Llave = new WDEntier();
            WDObjet vWD_nAscii_convertir = new WDEntier();
            WDObjet vWD_bBan_Desencriptar = new WDBooleen();
            vWD_sCaracteres_Validos.setValeur("qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM\u00f1\u00d11234567890/.");
            vWD_sResultado.setValeur("");
            vWD_nEntero_Letra.setValeur(0);
            WDObjet vWD_arrArreglo = new WDTableauSimple(1, new int[]{0}, 0, 8);
            WDObjet vWD_arrArreglo_Key = new WDTableauSimple(1, new int[]{0}, 0, 8);
            if (vWD_bEncriptar2.getBoolean()) {
                WDObjet _WDExpBorneMax0 = new WDEntier(WDAPIChaine.taille(vWD_sClave2));
                vWD_i = new WDEntier(1);
                while (vWD_i.opInfEgal(_WDExpBorneMax0)) {
                    if (!WDAPIChaine.chaineOccurrence(vWD_sCaracteres_Validos, vWD_sClave2.extraireChaine(vWD_i.getInt())).opSup(0)) {
                        vWD_sResultado.setValeur("");
                        return vWD_sResultado;
                    }
                    WDAPITableau.tableauAjoute(vWD_arrArreglo, WDAPIChaine.asc(vWD_sClave2.extraireChaine(vWD_i.getInt())));
                    vWD_i.opInc();
                }
            } else {
                WDObjet _WDExpBorneMax1 = new WDEntier(WDAPIChaine.taille(vWD_sClave2));
                vWD_i = new WDEntier(1);
                while (vWD_i.opInfEgal(_WDExpBorneMax1)) {
                    vWD_iii = new WDEntier();
                    vWD_iii.setValeur(WDAPIChaine.asc(vWD_sClave2.extraireChaine(vWD_i.getInt())));
                    WDAPITableau.tableauAjoute(vWD_arrArreglo, vWD_iii);
                    vWD_i.opInc();
                }
            }
            WDObjet _WDExpBorneMax2 = new WDEntier(WDAPIChaine.taille(vWD_sKey2));
            vWD_i = new WDEntier(1);
            while (vWD_i.opInfEgal(_WDExpBorneMax2)) {
                WDAPITableau.tableauAjoute(vWD_arrArreglo_Key, WDAPIChaine.asc(vWD_sKey2.extraireChaine(vWD_i.getInt())));
                vWD_i.opInc();
            }
            vWD_nConsecutivo_Llave.setValeur(0);
            vWD_nAscii_convertir.setValeur(0);
            vWD_bBan_Desencriptar.setValeur(false);
            if (vWD_bEncriptar2.getBoolean()) {
                WDObjet _WDExpBorneMax3 = new WDEntier(WDAPITableau.tableauOccurrence(vWD_arrArreglo));
                vWD_i = new WDEntier(1);
                while (vWD_i.opInfEgal(_WDExpBorneMax3)) {
                    vWD_nConsecutivo_Llave.opInc();
                    vWD_nAscii_convertir.setValeur(vWD_arrArreglo.get(vWD_i).opPlus(vWD_arrArreglo_Key.get(vWD_nConsecutivo_Llave)));
                    // Codes above 126 are shifted down by 90 and marked with a leading '!'
                    if (vWD_nAscii_convertir.opSup(126)) {
                        vWD_sResultado.setValeur(vWD_sResultado.opPlus("!"));
                        vWD_nAscii_convertir.setValeur(vWD_nAscii_convertir.opMoins(90));
                    }
                    vWD_sResultado.setValeur(vWD_sResultado.opPlus(WDAPIChaine.caract(vWD_nAscii_convertir.getInt())));
                    if (vWD_nConsecutivo_Llave.opEgal(WDAPITableau.tableauOccurrence(vWD_arrArreglo_Key))) {
                        vWD_nConsecutivo_Llave.setValeur(1);
                    }
                    vWD_i.opInc();
                }
            } else {
                WDObjet _WDExpBorneMax4 = new WDEntier(WDAPITableau.tableauOccurrence(vWD_arrArreglo));
                vWD_i = new WDEntier(1);
                while (vWD_i.opInfEgal(_WDExpBorneMax4)) {
                    vWD_nAscii_convertir.setValeur(vWD_arrArreglo.get(vWD_i));
                    // A '!' marks that the next character was shifted down by 90
                    if (vWD_arrArreglo.get(vWD_i).opEgal(33)) {
                        vWD_bBan_Desencriptar.setValeur(true);
                    } else {
                        vWD_nConsecutivo_Llave.opInc();
                        if (vWD_bBan_Desencriptar.getBoolean()) {
                            vWD_nAscii_convertir.setValeur(vWD_nAscii_convertir.opPlus(90));
                            vWD_bBan_Desencriptar.setValeur(false);
                        }
                        vWD_nAscii_convertir.setValeur(vWD_nAscii_convertir.opMoins(vWD_arrArreglo_Key.get(vWD_nConsecutivo_Llave)));
                        vWD_sResultado.setValeur(vWD_sResultado.opPlus(WDAPIChaine.caract(vWD_nAscii_convertir.getInt())));
                        if (vWD_nConsecutivo_Llave.opEgal(WDAPITableau.tableauOccurrence(vWD_arrArreglo_Key))) {
                            vWD_nConsecutivo_Llave.setValeur(1);
                        }
                    }
                    vWD_i.opInc();
                }
            }
            return vWD_sResultado;
        } finally {
            finExecProcGlobale();
        }
    }

    public static WDObjet fWD_verificarCambioIVA_2019() {
        try {
            initExecProcGlobale("VerificarCambioIVA_2019");
            try {
                try {
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tiendas_configuracion"), WDAPIHF.getRubriqueSansCasseNiAccent("tiendasid"), GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
                    if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tiendas_configuracion")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("tiendas_configuracion").getRubriqueSansCasseNiAccent("iva").opSup(0)) {
                        WDObjet objRubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("tiendas_configuracion").getRubriqueSansCasseNiAccent("iva");
                        WDException.reset();
                        return objRubriqueSansCasseNiAccent;
                    }
                    WDException.reset();
                } catch (WDException e_) {
                    WDException.reset();
                } catch (Throwable e_) {
                    WDException.reset();
                    throw e_;
                }
                // No configured rate: stores in the list use 16%, the others 8%
                if (WDAPITableau.tableauCherche(GWDPKarmi_Flotillas_Android.vWD_garrListaTiendasID, 2, new WDObjet[]{GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada}).opDiff(-1)) {
                    WDObjet objWdchaine = new WDReel(0.16d);
                    return objWdchaine;
                }
                WDObjet objWdchaine2 = new WDReel(0.08d);
                return objWdchaine2;
            } finally {
                finExecProcGlobale();
            }
        } catch (Throwable undeclaredThrowable) {
            throw rethrow$(undeclaredThrowable);
        }
    }

    public static void fWD_obtenerSocketPort() {
        initExecProcGlobale("ObtenerSocketPort");
        try {
            GWDPKarmi_Flotillas_Android.vWD_gnNomService.opInc();
            if (GWDPKarmi_Flotillas_Android.vWD_gnNomService.opSup(GWDPKarmi_Flotillas_Android.vWD_gnPortMax)) {
                GWDPKarmi_Flotillas_Android.vWD_gnNomService.setValeur(1);
            }
            GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.setValeur(fWD_obtenerParametrosIni(new WDChaineU("SOCKET_PORT_NUMBER_").opPlus(GWDPKarmi_Flotillas_Android.vWD_gnNomService), GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
            if (GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.opInfEgal(0)) {
                GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.setValeur(9666);
            }
        } finally {
            finExecProcGlobale();
        }
    }

    public static WDObjet fWD_validarTipoUsuario(WDObjet vWD_sTipoUsuario) {
        initExecProcGlobale("ValidarTipoUsuario");
        try {
            WDObjet vWD_sTipoUsuario2 = WDParametre.traiterParametre(vWD_sTipoUsuario, 1, true, 16);
            WDObjet vWD_bEncontrado = new WDBooleen();
            vWD_bEncontrado.setValeur(false);
            if (vWD_sTipoUsuario2.opEgal("")) {
                return vWD_bEncontrado;
            }
            if (vWD_sTipoUsuario2.opDans(new WDObjet[]{new WDChaineU("Desp. Gas"), new WDChaineU("Enc. Gas"), new WDChaineU("Cajero"), new WDChaineU("Empleado Piso"), new WDChaineU("Supervisor Gas"), new WDChaineU("Sistemas")})) {
                vWD_bEncontrado.setValeur(true);
            } else {
                WDObjet vWD_sListaTipoUsuario = new WDChaineU();
                vWD_sListaTipoUsuario.setValeur(fWD_obtenerParametrosIni(new WDChaineU("Lista Tipos_Usuarios"), GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
                if (vWD_sListaTipoUsuario.opEgal("")) {
                    return vWD_bEncontrado;
                }
                IWDParcours iWDParcoursVWD_sTipo_Usuario = null;
                try {
                    WDObjet vWD_sTipo_Usuario = new WDChaineU();
                    iWDParcoursVWD_sTipo_Usuario = WDParcoursSousChaine.pourTout(vWD_sTipo_Usuario, null, null, vWD_sListaTipoUsuario, ";", 2);
                    while (iWDParcoursVWD_sTipo_Usuario.testParcours()) {
                        if (vWD_sTipoUsuario2.opEgal(iWDParcoursVWD_sTipo_Usuario.getVariableParcours())) {
                            vWD_bEncontrado.setValeur(true);
                            break;
                        }
                    }
                } finally {
                    if (iWDParcoursVWD_sTipo_Usuario != null) {
                        iWDParcoursVWD_sTipo_Usuario.finParcours();
                    }
                }
            }
            return vWD_bEncontrado;
        } finally {
            finExecProcGlobale();
        }
    }

    public static WDObjet fWD_validarClienteConfig_Tarjetas(WDObjet vWD_sClienteID) {
        initExecProcGlobale("ValidarClienteConfig_Tarjetas");
        try {
            WDObjet vWD_sClienteID2 = WDParametre.traiterParametre(vWD_sClienteID, 1, true, 16);
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientesconfig"), WDAPIHF.getRubriqueSansCasseNiAccent("clientesid"), vWD_sClienteID2);
            return (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("clientesconfig")).getBoolean() || !WDAPIHF.getFichierSansCasseNiAccent("clientesconfig").getRubriqueSansCasseNiAccent("saldotarjeta").getBoolean()) ? new WDBooleen(false) : new WDBooleen(true);
        } finally {
            finExecProcGlobale();
        }
    }
}

package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIHash;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIXmlClassic;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineA;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCPRecompensas extends WDCollProcAndroid {
    public static WDObjet fWD_pT_Consultar(WDObjet __WD_sCodigoToken) {
        initExecProcGlobale("PT_Consultar");
        try {
            WDObjet vWD_sCodigoToken;
            WDObjet vWD_sRespuesta = new WDChaineU();
            WDObjet vWD_sMetodo = new WDChaineU();
            WDObjet vWD_bufRespuesta = new WDBuffer();
            WDObjet vWD_sXML = new WDChaineU();
            WDObjet vWD_sProceso = new WDChaineU();
            WDObjet vWD_stResult;
            vWD_sCodigoToken = WDParametre.traiterParametre(__WD_sCodigoToken, 1, true, 16);
            vWD_stResult = new GWDCSTRecompensas();
            ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_bReturn.setValeur(true);
            // Inicializa variables
            vWD_sRespuesta.setValeur("");
            // Revisar que se encuentre el codigo a consultar
            if (vWD_sCodigoToken.opEgal("")) {
                ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Ingrese el c\u00f3digo canjear recompensa del cliente a verificar");
                ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("No se puede validar si no ingreso el c\u00f3digo canjear recompensa del cliente");
            } else {
                try {
                    // ===== ENCRIPTAR TOKEN =====
                    // Verificar que se haya cargado una configuracion
                    if (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsAWP_Recompensas.opEgal("")) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("No se encontro la configuracion de la pagina de Recompensas. Comuniquese con sistemas");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Comuniquese con el departamento de Sistemas");
                        return vWD_stResult;
                    }
                    // Variables por encriptar
                    // Encriptar metodo
                    vWD_sMetodo.setValeur(fWD_pT_Encriptar(new WDChaineU("ConsultarTokenGas"), new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar clave a consultar
                    vWD_sCodigoToken.setValeur(fWD_pT_Encriptar(vWD_sCodigoToken, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // ===================================================
                    // ===== ENVIAR FORMULARIO =====
                    // Crear formulario para enviar informacion
                    WDAPIHttp.HTTPCreeFormulaire("miForm");
                    // Agregar parametros al formulario
                    WDAPIHttp.HTTPAjouteParametre("miForm", "metodo", WDAPIChaine.UnicodeVersAnsi(vWD_sMetodo));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "CodigoToken", WDAPIChaine.UnicodeVersAnsi(vWD_sCodigoToken));
                    // Establecer el tiempo de espera de respuesta al servidor en milisegundos.
                    // En este caso 10 segundos (*1000)
                    WDAPIHttp.HTTPTimeout(10000);
                    // Enviar el formulario
                    if (!(WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsAWP_Recompensas.getString(), 2).getBoolean())) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("No se pudo enviar la petici\u00f3n al Servidor. Intente nuevamente");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Intente de nuevo en unos minutos. Si el problema persiste comuniquese con el departamento de Sistemas");
                        return vWD_stResult;
                    }
                    // =============================
                    // ===== RECIBIR RESPUESTA =====
                    // Se recibe la respuesta
                    vWD_bufRespuesta.setValeur(WDAPIHttp.HTTPDonneResultat(2));
                    // Se verifica si es valida la respuesta
                    if (WDAPIChaine.contient(vWD_bufRespuesta, new WDChaineU("wd210admin&#46;exe")).getBoolean() | WDAPIChaine.contient(vWD_bufRespuesta, new WDChaineU("<!DOCTYPE html>")).getBoolean()) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Ocurri\u00f3 un error al consultar. Intente de nuevo.");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Intente de nuevo en unos minutos.");
                        return vWD_stResult;
                    }
                    // ========== Lectura de XML ==========
                    // Enviar el identificador del XML a analizar y el codigo XML
                    vWD_sXML.setValeur((new WDChaineU("XML_")).opPlus(WDAPIDate.maintenant()));
                    WDAPIXmlClassic.xmlDocument(vWD_sXML.getString(), vWD_bufRespuesta);
                    // Buscar el nombre de la etiqueta para obtener el valor
                    WDAPIXmlClassic.xmlRecherche(vWD_sXML.getString(), new WDChaineU("resultado"), 1);
                    // Se extrae la informacion de la etiqueta buscada
                    vWD_sRespuesta.setValeur(WDAPIXmlClassic.xmlDonnee(vWD_sXML.getString()));
                    WDAPIXmlClassic.xmlTermine(vWD_sXML.getString());
                    // Se verifica si no hubo respuesta
                    if (WDAPIChaine.sansEspace(vWD_sRespuesta).opDans(new WDObjet[]{new WDChaineU("\u0004"), new WDChaineU("")})) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Ocurri\u00f3 un error al recibir respuesta, favor de intentar en un momento");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Error al recibir respuesta");
                        return vWD_stResult;
                    }
                    // =====================================
                    // ===== DESENCRIPTAR RESPUESTA =====
                    vWD_sRespuesta.setValeur(fWD_pT_Encriptar(vWD_sRespuesta, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(false)));
                    // =====================================
                    // Obtener proceso
                    vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
                    // Si es diferente a... subir error
                    if (vWD_sProceso.opDiff(1)) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
                        return vWD_stResult;
                    }
                    if (WDAPIChaine.extraitChaine(vWD_sRespuesta, 6, new WDChaineU("|")).opInfEgal(0) | WDAPIChaine.extraitChaine(vWD_sRespuesta, 6, new WDChaineU("|")).opEgal("")) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("No se puede procesar el descuento en la venta, el cliente no tiene nivel recompensa");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("No puede aplicar descuento");
                        return vWD_stResult;
                    }
                    // Guardar los datos del usuario
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sNombres.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sApellidoPaterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 4, new WDChaineU("|")));
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sApellidoMaterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 5, new WDChaineU("|")));
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_cyDescuento.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 6, new WDChaineU("|")));
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_bReturn.setValeur(false);
                } catch (WDException __WDException) {
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Error al validar el codigo.  Intente nuevamente");
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Intente hacer la consulta nuevamente.");
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_bReturn.setValeur(true);
                } finally {
                    WDException.reset();
                }
            }
            return vWD_stResult;
        } finally {
            finExecProcGlobale();
        }
    }

    public static WDObjet fWD_pT_Encriptar(WDObjet __WD_Cadena, WDObjet __WD_sPass, WDObjet __WD_bEncriptar) {
        initExecProcGlobale("PT_Encriptar");
        try {
            WDObjet vWD_Cadena;
            WDObjet vWD_sPass;
            WDObjet vWD_bEncriptar;
            vWD_Cadena = WDParametre.traiterParametre(__WD_Cadena, 1, true, 0);
            vWD_sPass = WDParametre.traiterParametre(__WD_sPass, 2, true, 19);
            vWD_bEncriptar = WDParametre.traiterParametre(__WD_bEncriptar, 3, true, 1);
            // Validar si se encriptaran las variables
            if (!GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbEncriptacion.getBoolean()) {
                // Si no se usa encriptación, regresar sin procesar
                return vWD_Cadena;
            }
            WDObjet vWD_sCadenaString = new WDChaineU();
            WDObjet vWD_bufMessage = new WDBuffer();
            WDObjet vWD_bufKey = new WDBuffer();
            // Convierte la cadena de entrada en un string
            vWD_sCadenaString.setValeur(vWD_Cadena);
            // Convierte la cadena en un buffer de datos
            vWD_bufMessage.setValeur(vWD_sCadenaString);
            // Obtiene el hash de la clave
            vWD_bufKey.setValeur(WDAPIHash.hashChaine(0, vWD_sPass));
            // Estás encriptando
            if (vWD_bEncriptar.getBoolean()) {
                WDObjet vWD_bufEncrypt = new WDBuffer();
                WDObjet vWD_sResult = new WDChaineU();
                // Encripta el mensaje
                vWD_bufEncrypt.setValeur(WDAPICrypt.crypteStandard(vWD_bufMessage, vWD_bufKey, 1));
                // Se convierte el resultado binario encriptado a código hexadecimal
                vWD_sResult.setValeur(WDAPIDiversSTD.bufferVersHexa(vWD_bufEncrypt));
                return vWD_sResult;
            } else {
                // Estás desencriptando...
                WDObjet vWD_bufUncrypt = new WDBuffer();
                WDObjet vWD_sResultUn = new WDBuffer();
                WDObjet vWD_sResp = new WDChaineA();
                // Se convierte el hexadecimal recibido en un buffer
                vWD_bufUncrypt.setValeur(WDAPIDiversSTD.hexaVersBuffer(vWD_sCadenaString.getString()));
                // Se desencripta el buffer
                vWD_sResultUn.setValeur(WDAPICrypt.decrypteStandard(vWD_bufUncrypt, vWD_bufKey, 1));
                vWD_sResp.setValeur(vWD_sResultUn);
                return vWD_sResp;
            }
        } finally {
            finExecProcGlobale();
        }
    }

    public static WDObjet fWD_pT_Encriptar(WDObjet __WD_Cadena, WDObjet __WD_sPass) {
        return fWD_pT_Encriptar(__WD_Cadena, __WD_sPass, new WDBooleen(false));
    }

    public static WDObjet fWD_pT_CerrarVenta(WDObjet __WD_stResult) {
        initExecProcGlobale("PT_CerrarVenta");
        try {
            WDObjet vWD_stResult;
            WDObjet vWD_sRespuesta = new WDChaineU();
            WDObjet vWD_sMetodo = new WDChaineU();
            WDObjet vWD_sTokenCrypt = new WDChaineU();
            WDObjet vWD_sTiendaID = new WDChaineU();
            WDObjet vWD_sFolio = new WDChaineU();
            WDObjet vWD_sSucursal = new WDChaineU();
            WDObjet vWD_sTipo = new WDChaineU();
            WDObjet vWD_sArticuloID = new WDChaineU();
            WDObjet vWD_sImporte = new WDChaineU();
            WDObjet vWD_sPrecio = new WDChaineU();
            WDObjet vWD_sLitros = new WDChaineU();
            WDObjet vWD_sUsuarioID = new WDChaineU();
            WDObjet vWD_bufRespuesta = new WDBuffer();
            WDObjet vWD_sXML = new WDChaineU();
            WDObjet vWD_sProceso = new WDChaineU();
            vWD_stResult = WDParametre.traiterParametreClasse(__WD_stResult, 1, true, GWDCSTRecompensas.class, 36);
            try {
                // Establecer valores iniciales del parametro
                ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_bReturn.setValeur(true);
                // Inicializa variables
                vWD_sRespuesta.setValeur("");
                try {
                    // Verificar que se haya cargado una configuracion
                    if (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsAWP_Recompensas.opEgal("")) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("No se encontro la configuracion para la consulta de Recompensas. Comuniquese con sistemas");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Comuniquese con el departamento de Sistemas");
                        return vWD_stResult;
                    }
                    // ===== ENCRIPTAR INFORMACION =====
                    // Encriptar información
                    // Encriptar metodo de la peticion
                    vWD_sMetodo.setValeur(fWD_pT_Encriptar(new WDChaineU("PagarCargaGas"), new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar token del cliente
                    vWD_sTokenCrypt.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sCodigoToken, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar Tienda ID
                    vWD_sTiendaID.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sTiendaID, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar folio
                    vWD_sFolio.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sSecuencia, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar nombre de la sucursal
                    vWD_sSucursal.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sSucursal, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar tipo formateado
                    vWD_sTipo.setValeur(fWD_pT_Encriptar(new WDChaineU("GAS"), new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar Artículo
                    vWD_sArticuloID.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sArticuloID, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar el importe
                    vWD_sImporte.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_cyImporte, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar el precio por Litro
                    vWD_sPrecio.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_cyPrecioxLitro, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar los Litros
                    vWD_sLitros.setValeur(fWD_pT_Encriptar(((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_cyCantidad, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // Encriptar usuario qué registró
                    vWD_sUsuarioID.setValeur(fWD_pT_Encriptar(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(true)));
                    // ==================================
                    // ===== ENVIAR FORMULARIO =====
                    // Crear formulario para enviar informacion
                    WDAPIHttp.HTTPCreeFormulaire("miForm");
                    // Agregar parametros al formulario
                    WDAPIHttp.HTTPAjouteParametre("miForm", "metodo", WDAPIChaine.UnicodeVersAnsi(vWD_sMetodo));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "TiendaID", WDAPIChaine.UnicodeVersAnsi(vWD_sTiendaID));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "FolioVenta", WDAPIChaine.UnicodeVersAnsi(vWD_sFolio));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "NombreSucursal", WDAPIChaine.UnicodeVersAnsi(vWD_sSucursal));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "TipoMovimiento", WDAPIChaine.UnicodeVersAnsi(vWD_sTipo));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "Importe", WDAPIChaine.UnicodeVersAnsi(vWD_sImporte));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "Token", WDAPIChaine.UnicodeVersAnsi(vWD_sTokenCrypt));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "TipoSucursal", WDAPIChaine.UnicodeVersAnsi(vWD_sTipo));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "ArticuloID", WDAPIChaine.UnicodeVersAnsi(vWD_sArticuloID));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "Precio", WDAPIChaine.UnicodeVersAnsi(vWD_sPrecio));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "Litros", WDAPIChaine.UnicodeVersAnsi(vWD_sLitros));
                    WDAPIHttp.HTTPAjouteParametre("miForm", "UsuarioID", WDAPIChaine.UnicodeVersAnsi(vWD_sUsuarioID));
                    // Establecer el tiempo de espera de respuesta al servidor en milisegundos.
                    // En este caso 10 segundos (*1000)
                    WDAPIHttp.HTTPTimeout(10000);
                    // Enviar el formulario
                    if (!(WDAPIHttp.HTTPEnvoieFormulaire("miForm", GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsAWP_Recompensas.getString(), 2).getBoolean())) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Error AWP Recompensas.");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("No se pudo enviar la petici\u00f3n al AWP para cobrar pago con recompensas");
                        return vWD_stResult;
                    }
                    // =============================
                    // ===== RECIBIR INFORMACION =====
                    // Se recibe la respuesta
                    vWD_bufRespuesta.setValeur(WDAPIHttp.HTTPDonneResultat(2));
                    // Se verifica si es valida la respuesta
                    if (WDAPIChaine.contient(vWD_bufRespuesta, new WDChaineU("wd210admin&#46;exe"), 4).getBoolean() | WDAPIChaine.contient(vWD_bufRespuesta, new WDChaineU("<!DOCTYPE html>"), 4).getBoolean()) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Ocurri\u00f3 un error al consultar., Intentelo nuevamente");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Intente de nuevo en unos minutos.");
                        return vWD_stResult;
                    }
                    // ========== Lectura de XML ==========
                    // Enviar el identificador del XML a analizar y el codigo XML
                    vWD_sXML.setValeur((new WDChaineU("XML_")).opPlus(WDAPIDate.maintenant()));
                    WDAPIXmlClassic.xmlDocument(vWD_sXML.getString(), vWD_bufRespuesta);
                    // Buscar el nombre de la etiqueta para obtener el valor
                    WDAPIXmlClassic.xmlRecherche(vWD_sXML.getString(), new WDChaineU("resultado"), 1);
                    // Se extrae la informacion de la etiqueta buscada
                    vWD_sRespuesta.setValeur(WDAPIXmlClassic.xmlDonnee(vWD_sXML.getString()));
                    WDAPIXmlClassic.xmlTermine(vWD_sXML.getString());
                    // Se verifica si no hubo respuesta
                    if (WDAPIChaine.sansEspace(vWD_sRespuesta).opDans(new WDObjet[]{new WDChaineU("\u0004"), new WDChaineU("")})) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur("Error al recibir respuesta. Intente nuevamente");
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur("Ocurri\u00f3 un error al recibirr respuesta, favor de intentar en un momento");
                        return vWD_stResult;
                    }
                    // =====================================
                    // ===== DESENCRIPTAR RESPUESTA =====
                    vWD_sRespuesta.setValeur(fWD_pT_Encriptar(vWD_sRespuesta, new WDChaineA("RECOMPENSAS_PASS_PLACEHOLDER"), new WDBooleen(false)));
                    // =====================================
                    // Validar respuesta
                    vWD_sProceso.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 1, new WDChaineU("|")));
                    if (vWD_sProceso.opDiff("1")) {
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sError.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 2, new WDChaineU("|")));
                        ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_sErrorInterno.setValeur(WDAPIChaine.extraitChaine(vWD_sRespuesta, 3, new WDChaineU("|")));
                        return vWD_stResult;
                    }
                    ((GWDCSTRecompensas) vWD_stResult.getValeur()).mWD_bReturn.setValeur(false);
                    return vWD_stResult;
                } catch (WDException __WDException) {
                    return vWD_stResult;
                } finally {
                    WDException.reset();
                }
            } finally {
                WDAPIHttp.HTTPAnnuleFormulaire("miForm");
                WDAPIXmlClassic.xmlTermine("miXML");
            }
        } finally {
            finExecProcGlobale();
        }
    }
}

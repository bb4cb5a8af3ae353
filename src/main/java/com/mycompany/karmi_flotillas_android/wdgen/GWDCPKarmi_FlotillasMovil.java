package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

// Clase procedurals
class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{

    // -----------------------------------------------------------------------
    static public WDObjet vWD_CONECCION_HF_REMOTA_MOBILE = WDVarNonAllouee.ref ;
    static public WDObjet vWD_gsTipoCaptura = WDVarNonAllouee.ref ;
    static public WDObjet vWD_gsTanque = WDVarNonAllouee.ref ;

    /**
     * Allocates the collection's globals; until this runs they hold only the unallocated
     * reference, so it must run before any procedure below reads them.
     */
    static public void init()
    {
        vWD_CONECCION_HF_REMOTA_MOBILE = new WDHF_Connexion( "CONECCION_HF_REMOTA_MOBILE" );
        vWD_gsTipoCaptura = new WDChaineU();
        vWD_gsTanque = new WDChaineU();
    }


    // -----------------------------------------------------------------------
    // Hora local ajustada con la diferencia respecto al servidor
    static public WDObjet fWD_ahora()
    {
        // Returns the device time shifted by the server offset held in separate hour, minute and
        // second globals.
        initExecProcGlobale("Ahora");
        try
        {
            WDObjet vWD_tHoraActual = new WDHeure();
            bloc: {
                try
                {
                    vWD_tHoraActual.setValeur(WDAPIDate.maintenant());
                    // Each unit is applied on its own, and its sign picks decrement or increment,
                    // always by the absolute value. Example: 10:00:00 with hours 1, minutes -15
                    // and seconds 0 gives 10:45:00.
                    if (GWDPKarmi_Flotillas_Android.vWD_gnServerSegundos.opInf(0))
                    {
                        vWD_tHoraActual.opDecProp(EWDPropriete.PROP_SECONDE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gnServerSegundos));
                    }
                    else
                    {
                        vWD_tHoraActual.opIncProp(EWDPropriete.PROP_SECONDE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gnServerSegundos));
                    }

                    if (GWDPKarmi_Flotillas_Android.vWD_gnServerMinutos.opInf(0))
                    {
                        vWD_tHoraActual.opDecProp(EWDPropriete.PROP_MINUTE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gnServerMinutos));
                    }
                    else
                    {
                        vWD_tHoraActual.opIncProp(EWDPropriete.PROP_MINUTE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gnServerMinutos));
                    }

                    if (GWDPKarmi_Flotillas_Android.vWD_gnServerHoras.opInf(0))
                    {
                        vWD_tHoraActual.opDecProp(EWDPropriete.PROP_HEURE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gnServerHoras));
                    }
                    else
                    {
                        vWD_tHoraActual.opIncProp(EWDPropriete.PROP_HEURE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gnServerHoras));
                    }
                }
                catch (WDException e)
                {
                    // On any failure an error mail record is queued and the plain device time is
                    // returned instead, so callers always get a time.
                    fWD_guardarCorreoMobile(new WDChaineU("Error Hora"), new WDChaineU("Ocurrio un error al momento de calcular la hora del servidor TiendaID ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada), WDAPIVM.exceptionInfo(19));
                    vWD_tHoraActual = WDAPIDate.maintenant();
                    break bloc;
                }
                finally
                {
                    // Clears the pending exception state on both paths so a handled failure does
                    // not reach the caller.
                    WDException.reset();
                }

                return vWD_tHoraActual;
            }
            return vWD_tHoraActual;
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    // -----------------------------------------------------------------------
    static public void fWD_guardarCorreoMobile(WDObjet vWD_gsTitulo, WDObjet vWD_gsMensaje, WDObjet vWD_gsMensajeInterno)
    {
        // Builds an HTML support report from session globals and local tables and stores it as a
        // new record in correosporenviarmovil. Nothing is sent from here; the record is only
        // queued.
        initExecProcGlobale("GuardarCorreoMobile");
        try
        {
            WDObjet vWD_dtFechaError = new WDDateHeure();
            WDObjet vWD_sVentana = new WDChaineU();
            WDObjet vWD_sUsuario = new WDChaineU();
            WDObjet vWD_sNoEmpleado = new WDChaineU();
            WDObjet vWD_sEmpleado = new WDChaineU();
            WDObjet vWD_sTienda = new WDChaineU();
            WDObjet vWD_sCorreoTienda = new WDChaineU();
            WDObjet vWD_sTitulo = new WDChaineU();
            WDObjet vWD_sTelefono = new WDChaineU();
            WDObjet vWD_sDepartamento = new WDChaineU();
            WDObjet vWD_sComputadora = new WDChaineU();
            WDObjet vWD_sNombreCompu = new WDChaineU();
            WDObjet vWD_sNombreCompuSistema = new WDChaineU();
            WDObjet vWD_sExeNombre = new WDChaineU();
            WDObjet vWD_sExeversion = new WDChaineU();
            WDObjet vWD_sContenido = new WDChaineU();
            vWD_gsTitulo = WDParametre.traiterParametre(vWD_gsTitulo, 1, false, 16);
            vWD_gsMensaje = WDParametre.traiterParametre(vWD_gsMensaje, 2, false, 16);
            vWD_gsMensajeInterno = WDParametre.traiterParametre(vWD_gsMensajeInterno, 3, false, 16);
            // The timestamp joins the adjusted date and the adjusted time, so it follows the
            // server offsets rather than the raw device clock.
            vWD_dtFechaError.setValeur(fWD_hoy().opPlus(fWD_ahora()));
            vWD_sVentana.setValeur(WDAPIDivers.parentObjet( WDContexte.getMaFenetre()));

            vWD_sUsuario.setValeur(new WDChaineU("(ID: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado).opPlus(")"));

            vWD_sComputadora.setValeur(new WDChaineU("ID: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
            vWD_sNombreCompu.setValeur("Android");
            vWD_sExeNombre.setValeur(GWDPKarmi_Flotillas_Android.vWD_gsExeName);
            vWD_sExeversion.setValeur(GWDPKarmi_Flotillas_Android.vWD_gsVersionMobile);
            // Placeholders %1 to %18 are filled by position from the array passed to
            // chaineConstruit below. Adding or moving a field means changing both lists in the
            // same order.
            vWD_sContenido.setValeur("<html>\r\n<h1>Soporte Red Norte </h1>\r\n<br>\r\n<b>Computadora:</b> %1<br>\r\n<b>Nombre:</b> %2<br>\r\n<b>Nombre en Sistema:</b> %3<br>\r\n<b>Tienda:</b> %4<br>\r\n<b>Telefono:</b> %5<br>\r\n<b>Correo:</b> %6<br>\r\n<b>Depto:</b> %7<br>\r\n<b>Usuario:</b>%8<br>\r\n<b>No. Empleado:</b> %9<br>\r\n<b>Empleado:</b> %10<br>\r\n<b>Fecha:</b> %11<br>\r\n<b>Exe:</b> %12<br>\r\n<b>Version:</b> %13<br>\r\n<b>Aplicación:</b>Flotillas Móvil Android <br>\r\n<br>\r\n<b>%14</b>\r\n<br>\r\n<b>Mensaje:</b> %15 <br>\r\n<b>Como solucionarlo:</b> %16 <br>\r\n<br>\r\n<b>TRACE: \r\n<br> %17</b>\r\n<br>\r\n<b> Mensaje Interno:</b>\r\n<br>\r\n%18\r\n</html>");
            // With no logged-in store the title, phone and mail stay empty and only the store text
            // explains why.
            if (GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada.opDiff(""))
            {
                vWD_sTienda.setValeur(new WDChaineU("(ID: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada).opPlus(") "));
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tiendas"), WDAPIHF.getRubriqueSansCasseNiAccent("tiendasid"), GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tiendas")).getBoolean())
                {
                    vWD_sTienda.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("nombre"));
                    // The title starts empty here and only gains the store suffix; the caller's
                    // title is added separately.
                    vWD_sTitulo.setValeur(vWD_sTitulo.opPlus(new WDChaineU(" Tienda:").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("nombre"))));
                    if (WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("telefono").opDiff(""))
                    {
                        vWD_sTelefono.setValeur(vWD_sTelefono.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("telefono")));
                    }
                    else
                    {
                        vWD_sTelefono.setValeur(vWD_sTelefono.opPlus("Sin Teléfono"));
                    }

                    if (WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("correoelectronico").opDiff(""))
                    {
                        vWD_sCorreoTienda.setValeur(vWD_sCorreoTienda.opPlus(WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("correoelectronico")));
                    }
                    else
                    {
                        vWD_sCorreoTienda.setValeur(vWD_sCorreoTienda.opPlus("Sin Correo Electrónico"));
                    }
                }
                else
                {
                    // When the store id is not found, the text keeps the "(ID: x) " prefix and
                    // appends the not-found note, and phone and mail are blank.
                    vWD_sTienda.setValeur(vWD_sTienda.opPlus("No se encontró el nombre de la Tienda"));
                    vWD_sTitulo.setValeur(vWD_sTitulo.opPlus(" Tienda:(?)"));
                    vWD_sTelefono.setValeur("");
                    vWD_sCorreoTienda.setValeur("");
                }

            }
            else
            {
                vWD_sTienda.setValeur("No se encontró la Tienda logueada");
            }

            // Only the first record of the local station table is read; its nombreequipo becomes
            // the system machine name, which also prefixes the stored title.
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parametros_estacion_local"));
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametros_estacion_local")).getBoolean())
            {
                vWD_sNombreCompuSistema.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametros_estacion_local").getRubriqueSansCasseNiAccent("nombreequipo"));
            }
            else
            {
                vWD_sNombreCompuSistema.setValeur("No se encontró el nombre de la Maquina");
            }

            // All three query parameters are set on every call, so values from an earlier run of
            // the query never carry over; only the user id is given a real value.
            WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnoempleado").setValeur(WDObjet.NULL);
            WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado);
            WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnombreusuario").setValeur(WDObjet.NULL);
            WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
            WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
            if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
            {
                vWD_sEmpleado.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto"));
                vWD_sNoEmpleado.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("noempleado"));
            }
            else
            {
                vWD_sEmpleado.setValeur("No se encontró el nombre del Empleado ");
                vWD_sNoEmpleado.setValeur("No se encontró el número del Empleado");
            }

            // Slot %16 ("Como solucionarlo") is always filled with an empty string, and slot %17
            // (TRACE) gets the parent object of the current window. The date is formatted as
            // DD/MMMM/YYYY and the time as HH:MM:SS.
            vWD_sContenido.setValeur(WDAPIChaine.chaineConstruit(vWD_sContenido, new String[]{vWD_sComputadora.getString(), vWD_sNombreCompu.getString(), vWD_sNombreCompuSistema.getString(), vWD_sTienda.getString(), vWD_sTelefono.getString(), vWD_sCorreoTienda.getString(), vWD_sDepartamento.getString(), vWD_sUsuario.getString(), vWD_sNoEmpleado.getString(), vWD_sEmpleado.getString(), WDAPIDate.dateVersChaine(vWD_dtFechaError.getPartieDate(), "DD/MMMM/YYYY").opPlus(" ").opPlus(WDAPIDate.heureVersChaine(vWD_dtFechaError.getPartieHeure(), "HH:MM:SS")).getString(), vWD_sExeNombre.getString(), vWD_sExeversion.getString(), vWD_gsTitulo.getString(), vWD_gsMensaje.getString(), "", vWD_sVentana.getString(), vWD_gsMensajeInterno.getString()}));
            // Resets the record buffer first so fields from the previous record are not written
            // into the new one.
            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil"));
            // The key comes from fWD_sigFolio with the prefix "CorXEnvMov" and the station index.
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correosporenviarmovilid").setValeur(fWD_sigFolio(new WDChaineU("CorXEnvMov"), GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice));
            // Stored title is the machine name, a space, then the caller's title, for example "EQ1
            // Error Hora".
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("titulo").setValeur(vWD_sNombreCompuSistema.opPlus(" ").opPlus(vWD_gsTitulo));
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("cuerpo").setValeur(vWD_sContenido);
            // Recipient and internal-message columns are written blank; the internal message only
            // appears inside the HTML body.
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correoprincipal").setValeur("");
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("mensajeinterno").setValeur("");
            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil"));
            return;

        }
        finally
        {
            finExecProcGlobale();
        }
    }

    // -----------------------------------------------------------------------
    // Fecha local ajustada con la diferencia de días respecto al servidor
    static public WDObjet fWD_hoy()
    {
        // Returns today's date shifted by the server day difference, with the time part dropped.
        initExecProcGlobale("Hoy");
        try
        {
            WDObjet vWD_dtDiaActual = new WDDateHeure();
            WDObjet vWD_dFechaRespaldo;
            bloc: {
                try
                {
                    // Date and current time are combined first so that shifting by seconds can
                    // move across midnight into another day.
                    vWD_dtDiaActual.setValeur(WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant()));
                    // The sign rule is the opposite of the one in fWD_ahora: a positive difference
                    // is subtracted. Example: a difference of 86400 seconds gives yesterday's
                    // date.
                    if (GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.getEnSecondes().opSup(0))
                    {
                        vWD_dtDiaActual.opDecProp(EWDPropriete.PROP_SECONDE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.getEnSecondes()));
                    }
                    else
                    {
                        vWD_dtDiaActual.opIncProp(EWDPropriete.PROP_SECONDE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.getEnSecondes()));
                    }

                    return vWD_dtDiaActual.getPartieDate();
                }
                catch (WDException e)
                {
                    // On failure an error mail record is queued and the plain device date is
                    // returned.
                    fWD_guardarCorreoMobile(new WDChaineU("Error Fecha"), new WDChaineU("Ocurrio un error al calcula la fecha del servidor, TiendaID ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada), WDAPIVM.exceptionInfo(19));
                    vWD_dFechaRespaldo = WDAPIDate.dateDuJour();
                    break bloc;
                }
                finally
                {
                    WDException.reset();
                }

            }
            return vWD_dFechaRespaldo;
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    // -----------------------------------------------------------------------
    static public void fWD_mensajeErrorMovil(WDObjet vWD_sMensaje, WDObjet vWD_sTitulo, WDObjet vWD_MensajeInterno, WDObjet vWD_enviarCorreo, WDObjet vWD_gbMostrarCorreo)
    {
        // Shows an error dialog and, only when enviarCorreo is true, queues a mail record through
        // fWD_guardarCorreoMobile.
        initExecProcGlobale("MensajeErrorMovil");
        try
        {
            vWD_sMensaje = WDParametre.traiterParametre(vWD_sMensaje, 1, false, 16);
            vWD_sTitulo = WDParametre.traiterParametre(vWD_sTitulo, 2, false, 16);
            vWD_MensajeInterno = WDParametre.traiterParametre(vWD_MensajeInterno, 3, false, 16);
            // The two flags are taken as booleans, and the fifth parameter is not read after this
            // line.
            vWD_enviarCorreo = WDParametre.traiterParametre(vWD_enviarCorreo, 4, false, 1);
            vWD_gbMostrarCorreo = WDParametre.traiterParametre(vWD_gbMostrarCorreo, 5, false, 1);

            // Hides the busy indicator before the modal error dialog is shown.
            WDAPIDivers.sablier(false);
            WDAPIDialogue.erreur(vWD_sMensaje.getString());
            if (vWD_enviarCorreo.getBoolean())
            {
                // The argument order differs from this procedure's own: title first, then message,
                // then internal message.
                fWD_guardarCorreoMobile(vWD_sTitulo, vWD_sMensaje, vWD_MensajeInterno);
            }
        }
        finally
        {
            finExecProcGlobale();
        }
    }

    // -----------------------------------------------------------------------
    static public void fWD_mensajeErrorMovil(WDObjet vWD_sMensaje, WDObjet vWD_sTitulo)
    {
        // Short form that shows the message only: the internal message is empty and no mail record
        // is queued.
        fWD_mensajeErrorMovil(vWD_sMensaje, vWD_sTitulo, new WDChaineU(""), new WDBooleen(false), new WDBooleen(true));
    }

}
// Fin de GWDCPKarmi_FlotillasMovil

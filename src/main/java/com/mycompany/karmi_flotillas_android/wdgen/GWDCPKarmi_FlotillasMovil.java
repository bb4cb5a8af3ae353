/*
 * Static procedures shared by the app's windows for card-controlled loads: they read and write
 * HyperFile files and queries through WDAPIHF, show dialogs, and read or set project-wide globals
 * such as the logged store, user, station index, socket settings and server time offsets. Most
 * error paths end in guardarCorreoMobile, which fills an HTML template and inserts it as a row of
 * correosporenviarmovil. hAdd, hModify and hDelete pair each write with a pending replication row
 * from add_Proceso_Pendiente, and new row keys in both come from sigFolio's per-station counters.
 * Time-dependent code calls hoy and ahora, which shift the device clock by offsets that
 * obtenerHoraEstacion stores, so the shift only reflects the station once that procedure has run.
 * Most procedures wrap their body in initExecProcGlobale and finExecProcGlobale inside
 * try/finally, and call WDException.reset after guarded blocks.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPINFC;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.WDChaineConcatenee;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.core.types.database.WDRubrique;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.nfc.WDNFCTag;

// Clase procedurals
@SuppressWarnings("unchecked")
class GWDCPKarmi_FlotillasMovil extends WDCollProcAndroid
{

    // -----------------------------------------------------------------------
    static public WDObjet vWD_CONECCION_HF_REMOTA_MOBILE = WDVarNonAllouee.ref ;
    static public WDObjet vWD_gsTipoCaptura = WDVarNonAllouee.ref ;
    static public WDObjet vWD_gsTanque = WDVarNonAllouee.ref ;

    /**
     * Replaces the unallocated placeholders with real objects. It has to run before
     * pC_Default_Mobile or obtenerHoraEstacion, both of which call methods on the connection
     * object; the two string globals start out empty.
     */
    static public void init()
    {
        // Only the connection name is given here; server, user, password, database and provider
        // are set later by pC_Default_Mobile, before the connection is opened.
        vWD_CONECCION_HF_REMOTA_MOBILE = new WDHF_Connexion( "CONECCION_HF_REMOTA_MOBILE" );
        vWD_gsTipoCaptura = new WDChaineU();
        vWD_gsTanque = new WDChaineU();
    }


    // -----------------------------------------------------------------------
    // Hora local ajustada con la diferencia respecto al servidor
    static public WDObjet fWD_ahora()
    {
        // Builds the result from the device clock and the three project offsets, applying seconds,
        // then minutes, then hours. Each offset is applied by its sign: a negative value subtracts
        // its absolute value, and zero or a positive value adds it, so a zero offset leaves that
        // unit unchanged. Example: offsets of -30 s, +2 min and 0 h turn a device time of 10:00:00
        // into 09:59:30, then 10:01:30.
        initExecProcGlobale("Ahora");
        try
        {
            // A time-only value, so the date part of the device clock is not kept here; hoy
            // handles the date separately.
            WDObjet vWD_tHoraActual = new WDHeure();
            bloc: {
                try
                {
                    // The offsets are per-unit differences that obtenerHoraEstacion computes from
                    // the station clock, so applying all three in sequence reproduces the station
                    // time read at that moment.
                    vWD_tHoraActual.setValeur(WDAPIDate.maintenant());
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
                    // A failure while adjusting loses only the server correction. The error is
                    // queued as a mail report naming the logged store, and the plain device time
                    // is used instead. guardarCorreoMobile itself calls ahora to timestamp that
                    // report.
                    fWD_guardarCorreoMobile(new WDChaineU("Error Hora"), new WDChaineU("Ocurrio un error al momento de calcular la hora del servidor TiendaID ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada), WDAPIVM.exceptionInfo(19));
                    vWD_tHoraActual = WDAPIDate.maintenant();
                    break bloc;
                }
                finally
                {
                    // Runs on both the normal path and the error path, so the runtime's recorded
                    // exception is cleared before the procedure returns either value.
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
        // Gathers context for a support report and queues it. Nothing is sent from here: the
        // report becomes a new row of correosporenviarmovil. Store, station and employee details
        // come from tiendas, from the first parametros_estacion_local row and from
        // qry_empleado_por_usuario. When one of these lookups fails, its slot gets a Spanish
        // placeholder text. The timestamp uses hoy plus ahora, so it carries the server
        // correction.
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
            // The three text arguments are the title, the user-facing message and the internal
            // message. The title also becomes part of the stored mail title, after the machine
            // name.
            vWD_gsTitulo = WDParametre.traiterParametre(vWD_gsTitulo, 1, false, 16);
            vWD_gsMensaje = WDParametre.traiterParametre(vWD_gsMensaje, 2, false, 16);
            vWD_gsMensajeInterno = WDParametre.traiterParametre(vWD_gsMensajeInterno, 3, false, 16);
            // Date from hoy plus time from ahora give one date-time. A failure inside either of
            // them calls back into this procedure to report it.
            vWD_dtFechaError.setValeur(fWD_hoy().opPlus(fWD_ahora()));
            // The name of the current window's parent object is recorded and fills the TRACE slot,
            // placeholder %17 of the template.
            vWD_sVentana.setValeur(WDAPIDivers.parentObjet( WDContexte.getMaFenetre()));

            // User and station appear as IDs only, for example '(ID: U7)' for the user and 'ID: 3'
            // for the station.
            vWD_sUsuario.setValeur(new WDChaineU("(ID: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado).opPlus(")"));

            vWD_sComputadora.setValeur(new WDChaineU("ID: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
            // The short machine name is a fixed 'Android' label. The station's system name is read
            // later from parametros_estacion_local.
            vWD_sNombreCompu.setValeur("Android");
            vWD_sExeNombre.setValeur(GWDPKarmi_Flotillas_Android.vWD_gsExeName);
            vWD_sExeversion.setValeur(GWDPKarmi_Flotillas_Android.vWD_gsVersionMobile);
            // The template has eighteen positional placeholders, %1 to %18. chaineConstruit fills
            // them from the array built further down, in the same order, so a new field needs both
            // a placeholder here and an entry at the matching array position.
            vWD_sContenido.setValeur("<html>\r\n<h1>Soporte Red Norte </h1>\r\n<br>\r\n<b>Computadora:</b> %1<br>\r\n<b>Nombre:</b> %2<br>\r\n<b>Nombre en Sistema:</b> %3<br>\r\n<b>Tienda:</b> %4<br>\r\n<b>Telefono:</b> %5<br>\r\n<b>Correo:</b> %6<br>\r\n<b>Depto:</b> %7<br>\r\n<b>Usuario:</b>%8<br>\r\n<b>No. Empleado:</b> %9<br>\r\n<b>Empleado:</b> %10<br>\r\n<b>Fecha:</b> %11<br>\r\n<b>Exe:</b> %12<br>\r\n<b>Version:</b> %13<br>\r\n<b>Aplicación:</b>Flotillas Móvil Android <br>\r\n<br>\r\n<b>%14</b>\r\n<br>\r\n<b>Mensaje:</b> %15 <br>\r\n<b>Como solucionarlo:</b> %16 <br>\r\n<br>\r\n<b>TRACE: \r\n<br> %17</b>\r\n<br>\r\n<b> Mensaje Interno:</b>\r\n<br>\r\n%18\r\n</html>");
            // With no logged store, the tiendas lookup is skipped. The store line gets a not-found
            // text, and phone and email stay empty strings.
            if (GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada.opDiff(""))
            {
                // The '(ID: x) ' text is provisional. A store that is found replaces it with the
                // store name. A store that is missing keeps it and has the not-found text
                // appended, so the report still shows which ID failed.
                vWD_sTienda.setValeur(new WDChaineU("(ID: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada).opPlus(") "));
                // Store details come from the tiendas row whose tiendasid equals the logged store
                // ID; its nombre, telefono and correoelectronico fill three report slots.
                WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tiendas"), WDAPIHF.getRubriqueSansCasseNiAccent("tiendasid"), GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tiendas")).getBoolean())
                {
                    vWD_sTienda.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("nombre"));
                    vWD_sTitulo.setValeur(vWD_sTitulo.opPlus(new WDChaineU(" Tienda:").opPlus(WDAPIHF.getFichierSansCasseNiAccent("tiendas").getRubriqueSansCasseNiAccent("nombre"))));
                    // For a store that is found, a blank phone or email is replaced by a fixed
                    // Spanish text, so those two slots are never empty for a found store.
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

            // Only the first row of parametros_estacion_local is read, so that file is treated as
            // holding a single record for this station; its nombreequipo prefixes the stored mail
            // title.
            WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("parametros_estacion_local"));
            if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametros_estacion_local")).getBoolean())
            {
                vWD_sNombreCompuSistema.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametros_estacion_local").getRubriqueSansCasseNiAccent("nombreequipo"));
            }
            else
            {
                vWD_sNombreCompuSistema.setValeur("No se encontró el nombre de la Maquina");
            }

            // Only the user ID is bound to the query. The employee-number and user-name parameters
            // are set to NULL before the query runs.
            WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnoempleado").setValeur(WDObjet.NULL);
            WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramusuarioid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsUsuarioLogeado);
            WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("paramnombreusuario").setValeur(WDObjet.NULL);
            WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
            WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario"));
            if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_empleado_por_usuario")).getBoolean())
            {
                // Full name and employee number come from the first row of the query. When there
                // is no row, both slots get not-found texts instead.
                vWD_sEmpleado.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("nombrecompleto"));
                vWD_sNoEmpleado.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_empleado_por_usuario").getRubriqueSansCasseNiAccent("noempleado"));
            }
            else
            {
                vWD_sEmpleado.setValeur("No se encontró el nombre del Empleado ");
                vWD_sNoEmpleado.setValeur("No se encontró el número del Empleado");
            }

            // Array order matches %1 to %18: computer ID, the Android label, system machine name,
            // store, phone, store email, department, user, employee number, employee name,
            // timestamp formatted DD/MMMM/YYYY HH:MM:SS, executable name, version, title, message,
            // an empty text, the window's parent, and the internal message.
            vWD_sContenido.setValeur(WDAPIChaine.chaineConstruit(vWD_sContenido, new String[]{vWD_sComputadora.getString(), vWD_sNombreCompu.getString(), vWD_sNombreCompuSistema.getString(), vWD_sTienda.getString(), vWD_sTelefono.getString(), vWD_sCorreoTienda.getString(), vWD_sDepartamento.getString(), vWD_sUsuario.getString(), vWD_sNoEmpleado.getString(), vWD_sEmpleado.getString(), WDAPIDate.dateVersChaine(vWD_dtFechaError.getPartieDate(), "DD/MMMM/YYYY").opPlus(" ").opPlus(WDAPIDate.heureVersChaine(vWD_dtFechaError.getPartieHeure(), "HH:MM:SS")).getString(), vWD_sExeNombre.getString(), vWD_sExeversion.getString(), vWD_gsTitulo.getString(), vWD_gsMensaje.getString(), "", vWD_sVentana.getString(), vWD_gsMensajeInterno.getString()}));
            // hRaz clears the record buffer, so no field from a previously read or written row is
            // carried into the new mail row.
            WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil"));
            // The key comes from the CorXEnvMov counter of the current station, in sigFolio's
            // 'index-number' form, for example '3-42'.
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("correosporenviarmovilid").setValeur(fWD_sigFolio(new WDChaineU("CorXEnvMov"), GWDPKarmi_Flotillas_Android.vWD_gnEstacionIndice));
            // The stored title is the station's system name, a space, then the caller's title.
            // correoprincipal and mensajeinterno are stored empty, while the internal message
            // travels only inside the body.
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("titulo").setValeur(vWD_sNombreCompuSistema.opPlus(" ").opPlus(vWD_gsTitulo));
            WDAPIHF.getFichierSansCasseNiAccent("correosporenviarmovil").getRubriqueSansCasseNiAccent("cuerpo").setValeur(vWD_sContenido);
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
        // Starts from the device date plus time, shifts it by the whole gduDiffDias duration in
        // seconds, and returns only the date part, so a shift across midnight changes the result.
        // A positive duration is subtracted, and zero or a negative one is added by its absolute
        // value; this is the opposite sign test to ahora's. The difference is that
        // obtenerHoraEstacion computes this duration with the station value first. Example: at
        // 23:30, -3600 s gives 00:30 and returns the next day's date, while +3600 s gives 22:30
        // and the same day.
        initExecProcGlobale("Hoy");
        try
        {
            WDObjet vWD_dtDiaActual = new WDDateHeure();
            WDObjet vWD_dFechaRespaldo;
            bloc: {
                try
                {
                    vWD_dtDiaActual.setValeur(WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant()));
                    if (GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.getEnSecondes().opSup(0))
                    {
                        vWD_dtDiaActual.opDecProp(EWDPropriete.PROP_SECONDE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.getEnSecondes()));
                    }
                    else
                    {
                        vWD_dtDiaActual.opIncProp(EWDPropriete.PROP_SECONDE, WDAPIMath.abs(GWDPKarmi_Flotillas_Android.vWD_gduDiffDias.getEnSecondes()));
                    }

                    // The time of day is dropped here. Callers that need both call hoy and ahora
                    // and add the two results.
                    return vWD_dtDiaActual.getPartieDate();
                }
                catch (WDException e)
                {
                    // On failure a report naming the logged store is queued, and the plain device
                    // date becomes the result once the labelled block is left.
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
        // Shows only sMensaje, in an error dialog, after switching off the hourglass that callers
        // such as verificarRestrinciones turn on. The title and internal message are used only
        // when enviarCorreo is true; they then go into a queued report together with the message.
        // The overloads with two, three and four arguments fill in the missing trailing flags: no
        // report unless the caller passes enviarCorreo, and the last flag set to true.
        initExecProcGlobale("MensajeErrorMovil");
        try
        {
            vWD_sMensaje = WDParametre.traiterParametre(vWD_sMensaje, 1, false, 16);
            vWD_sTitulo = WDParametre.traiterParametre(vWD_sTitulo, 2, false, 16);
            vWD_MensajeInterno = WDParametre.traiterParametre(vWD_MensajeInterno, 3, false, 16);
            vWD_enviarCorreo = WDParametre.traiterParametre(vWD_enviarCorreo, 4, false, 1);
            vWD_gbMostrarCorreo = WDParametre.traiterParametre(vWD_gbMostrarCorreo, 5, false, 1);

            WDAPIDivers.sablier(false);
            WDAPIDialogue.erreur(vWD_sMensaje.getString());
            if (vWD_enviarCorreo.getBoolean())
            {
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
        // No internal message and no report; only the dialog appears.
        fWD_mensajeErrorMovil(vWD_sMensaje, vWD_sTitulo, new WDChaineU(""), new WDBooleen(false), new WDBooleen(true));
    }

	public static void fWD_mensajeErrorMovil(WDObjet vWD_sMensaje,
			WDObjet vWD_sTitulo, WDObjet vWD_MensajeInterno) {
		// The internal message is passed along, but enviarCorreo is false, so no report is queued
		// for it.
		fWD_mensajeErrorMovil(vWD_sMensaje,vWD_sTitulo,vWD_MensajeInterno,new WDBooleen(false),new WDBooleen(true)) ;
	}

	public static void fWD_mensajeErrorMovil(WDObjet vWD_sMensaje,
			WDObjet vWD_sTitulo, WDObjet vWD_MensajeInterno,
			WDObjet vWD_enviarCorreo) {
		// The caller decides whether a report is queued; the trailing flag is fixed to true.
		fWD_mensajeErrorMovil(vWD_sMensaje,vWD_sTitulo,vWD_MensajeInterno,vWD_enviarCorreo,new WDBooleen(true)) ;
	}

	public static void fWD_mensajeMovil(WDObjet vWD_sMensaje,
			WDObjet vWD_sTitulo) {
		// Information-dialog counterpart of mensajeErrorMovil. It switches the hourglass off and
		// shows the message. The title is processed as a parameter but is not passed to the
		// dialog, and no report is queued.
		initExecProcGlobale("MensajeMovil") ;
		try {
			WDObjet vWD_sMensaje_trait = WDParametre.traiterParametre(vWD_sMensaje, 1, false,16) ;
			WDParametre.traiterParametre(vWD_sTitulo, 2, false,16) ;
			WDAPIDivers.sablier(false) ;
			WDAPIDialogue.info(vWD_sMensaje_trait.getString()) ;
		}
		finally {
			finExecProcGlobale() ;
		}
	}

	public static WDObjet fWD_pC_Default_Mobile() {
		// Configures the shared remote connection, opens it and, if that succeeds, makes it the
		// connection for every data file. Outside test mode, server, port, password, user and
		// database come from the HyperFile section of HFS.INI in the executable's directory. The
		// defaults are localhost, 4900, an empty password, Admin and Base_Demo. The result is
		// false, after an error dialog, when the open fails; otherwise it is the result of
		// hChangeConnexion.
		initExecProcGlobale("PC_Default_Mobile") ;
		try {
			WDObjet vWD_sServidor = new WDChaineU() ;
			WDObjet vWD_sPuerto = new WDChaineU() ;
			WDObjet vWD_sPassword = new WDChaineU() ;
			WDObjet vWD_sUser = new WDChaineU() ;
			WDObjet vWD_sDatabase = new WDChaineU() ;
			// Each value is read with its own iniLit call; a missing file or key yields the
			// default given as the third argument.
			vWD_sServidor.setValeur(WDAPIReg.iniLit("HyperFile", "Server", "localhost", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sPuerto.setValeur(WDAPIReg.iniLit("HyperFile", "Port", "4900", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sPassword.setValeur(WDAPIReg.iniLit("HyperFile", "Pass", "", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sUser.setValeur(WDAPIReg.iniLit("HyperFile", "User", "Admin", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			vWD_sDatabase.setValeur(WDAPIReg.iniLit("HyperFile", "Database", "Base_Demo", WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString())) ;
			// In test mode the HFS.INI values are read but not used, and dev.ini on drive C
			// decides instead. A user value of 'custom' selects a client/server connection to the
			// server and database named in that file, with the user fixed to Admin and the file's
			// password. Any other value sets the provider to WinDevHF7 with an empty source.
			if (WDAPIVM.enModeTest().getBoolean()) {
				WDObjet vWD_sELUser = new WDChaineU() ;
				vWD_sELUser.setValeur(WDAPIReg.iniLit("Dev", "user", "", "C:\\dev.ini")) ;
				WDObjet vWD_sPass = new WDChaineU() ;
				vWD_sPass.setValeur(WDAPIReg.iniLit("Dev", "pass", "", "C:\\dev.ini")) ;
				WDObjet vWD_sServer = new WDChaineU() ;
				vWD_sServer.setValeur(WDAPIReg.iniLit("Dev", "server", "", "C:\\dev.ini")) ;
				WDObjet vWD_sName = new WDChaineU() ;
				vWD_sName.setValeur(WDAPIReg.iniLit("Dev", "name", "", "C:\\dev.ini")) ;
				if (vWD_sELUser.opEgal("custom")) {
					vWD_CONECCION_HF_REMOTA_MOBILE.setServeur(vWD_sServer.getString()) ;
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
				// The server is given as host and port joined by a colon, for example
				// 'localhost:4900' with the defaults.
				vWD_CONECCION_HF_REMOTA_MOBILE.setServeur(vWD_sServidor.opPlus(":").opPlus(vWD_sPuerto).getString()) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setUtilisateur(vWD_sUser.getString()) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setMotDePasse(vWD_sPassword) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setBaseDeDonnees(vWD_sDatabase.getString()) ;
				vWD_CONECCION_HF_REMOTA_MOBILE.setProvider("WinDevClientServeurHF") ;
			}
			// A failed open shows an error dialog without a report (the three-argument overload)
			// and returns false; hChangeConnexion is not reached, so file connections stay as they
			// were.
			if (!WDAPIHF.hOuvreConnexion(vWD_CONECCION_HF_REMOTA_MOBILE).getBoolean()) {
				fWD_mensajeErrorMovil(new WDChaineU("La conexión del sistemas no esta bien configurada"),new WDChaineU("Error en  conexión"),new WDChaineU("La conexión no esta bien configurada")) ;
				return new WDBooleen(false) ;
			}
			// '*' applies the connection to all data files, so later reads of tiendas, folios and
			// the other files go to this server.
			return WDAPIHF.hChangeConnexion(new WDChaineU("*"), vWD_CONECCION_HF_REMOTA_MOBILE) ;
		}
		finally {
			finExecProcGlobale() ;
		}
	}

	public static WDObjet fWD_siNoMovil(WDObjet vWD_sMensaje, WDObjet vWD_sTitulo) {
		// Asks a yes/no question using the message only, after clearing the hourglass, and returns
		// the answer as a boolean. verificarRestrinciones treats a false answer as a failed
		// confirmation and refuses the card silently.
		initExecProcGlobale("SiNoMovil") ;
		try {
			WDObjet vWD_bRes = new WDBooleen() ;
			WDObjet vWD_sMensaje_trait = WDParametre.traiterParametre(vWD_sMensaje, 1, false,16) ;
			WDParametre.traiterParametre(vWD_sTitulo, 2, false,16) ;
			WDAPIDivers.sablier(false) ;
			vWD_bRes.setValeur(WDAPIDialogue.ouiNon(new WDBooleen(false),new String[]{vWD_sMensaje_trait.getString()})) ;
			return vWD_bRes ;
		}
		finally {
			finExecProcGlobale() ;
		}
	}

	// Procedure that checks whether an access card may be used for loading now, using its
	// schedule profile, shift profiles, vehicle and driver data.
	/**
	 * Procédure VerificarRestrinciones
	 */
	public static WDObjet fWD_verificarRestrinciones(WDObjet vWD_sTarjetaAccesosID, WDObjet vWD_sTipoTarjetaAccesos)
	{
		// Each failing check shows an error dialog (or a confirmation answered 'no') and returns
		// false immediately; reaching the end returns true. The order is: temporary card, access
		// card, card-number query, client name, schedule profile, then shift rules or day-and-hour
		// rules, then vehicle and driver confirmations depending on tipoTarjeta. Lookup failures
		// queue a mail report. Rule failures such as a closed day do not, and a 'no' to a
		// confirmation returns false with no further message.
		initExecProcGlobale("VerificarRestrinciones");
		try
		{
			WDObjet vWD_sNombre = new WDChaineU();
			WDObjet parametroTarjeta = WDParametre.traiterParametre(vWD_sTarjetaAccesosID, 1, true, 16);
			WDObjet tipoTarjeta = WDParametre.traiterParametre(vWD_sTipoTarjetaAccesos, 2, true, 16);
			try
			{
				// The title of the next dialog is set before the lookups. The hourglass turned on
				// here is switched off by the inner finally on every exit, including all the early
				// returns.
				WDAPIFenetre.titreSuivant("Validando Tarjeta");
				WDAPIDivers.sablier(true);
				// Verifica si la tarjeta es temporal
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosidtiendasid"), new WDSerie(new WDObjet[]{parametroTarjeta, GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada}));
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas")).getBoolean())
				{
					return new WDBooleen(true); //Aplica todo sin restrinciones
				} // Verifica en tarjetas normales
				// The access card row found here supplies tarjetasid, perfilestarjetashorariosid,
				// vehiculosid and conductoresid, which drive all later lookups.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetas_accesosid"), parametroTarjeta);
				if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos")).getBoolean())
				{
					//Valida la tarjeta - Clientes - Flotilla
					WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("paramtarjetaid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("tarjetasid"));
					// qry_tarjetas_numero supplies numerotarjeta and clientesid. These appear in
					// every later error text and are passed on to validarTurnosTarjetas.
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_numero"));
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_numero"));
					if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_numero")).getBoolean())
					{
						//NOMBRE CLIENTE
						vWD_sNombre.setValeur("");
						// The client name is optional. When qry_clientes_nombre finds nothing,
						// sNombre stays empty and only the error texts are affected.
						WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("paramclienteid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid"));
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre"));
						WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre"));
						if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_clientes_nombre")).getBoolean())
						{
							vWD_sNombre.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_clientes_nombre").getRubriqueSansCasseNiAccent("razonsocial"));
						}
						//Verifica la disponibilidad de dias y horarios
						WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios"), WDAPIHF.getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"));
						// A card whose profile row is missing cannot be evaluated and is refused
						// with a queued report in the else branch further down.
						if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios")).getBoolean())
						{
							// The four shift globals are cleared first, so values from a previous
							// card cannot carry over. validarTurnosTarjetas fills in the start,
							// end and shift ID when a shift matches.
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gtHoraTurnoInicio.setValeur("");
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gtHoraTurnoFinal.setValeur("");
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbValidacionTurno.setValeur(false);
							GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsPerfilesTurnosID.setValeur("");
							//Valida los turnos disponibles
							if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbActivarTurnosPerfiles.getBoolean())
							{
								// This run only tests whether the profile has active shift rows.
								// With none, the card falls through to the day-and-hour rules.
								// With some, gbValidacionTurno is set and those rules are skipped.
								// When gbActivarTurnosPerfiles is off, the day-and-hour rules
								// always apply to restricted profiles.
								WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
								WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramperfilestarjetashorariosid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"));
								WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
								WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
								if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios")).getBoolean())
								{
									GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbValidacionTurno.setValeur(true);
									// A false result ends the check. validarTurnosTarjetas has
									// already shown its own dialog, so no message is added here.
									if(!fWD_validarTurnosTarjetas(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("perfilestarjetashorariosid"), WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta"), WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid"), vWD_sNombre).getBoolean())
									{
										return new WDBooleen(false);
									}
								}
							}
							// Un perfil sin restriccion no valida dias, horarios, vehiculos ni conductores
							if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("sinrestrinccion").getBoolean() == false)
							{
								// Los dias y horarios solo se validan si no se valido por turno
								if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbValidacionTurno.getBoolean() == false)
								{
									// Day and time come from the server-corrected hoy and ahora.
									// dateVersJour numbers the days 1 to 7, and the branches below
									// treat 1 as Monday and 7 as Sunday.
									WDObjet vWD_dFecha = new WDDate();
									vWD_dFecha.setValeur(fWD_hoy());
									WDObjet vWD_nDia = new WDEntier();
									vWD_nDia.setValeur(WDAPIDate.dateVersJour(vWD_dFecha));
									WDObjet vWD_tHora = new WDHeure();
									vWD_tHora.setValeur(fWD_ahora());
									WDObjet diaSemana = vWD_nDia;
									// Every day branch has the same shape. If the day's flag is
									// off, the card is refused as a restricted day. Otherwise the
									// time must lie within that day's entry and exit hours.
									// heureDifference(a, b) is b minus a, so a negative
									// entry-to-now difference means too early and a negative
									// now-to-exit difference means too late. Example with entry
									// 06:00 and exit 22:00: 05:50 and 22:15 are refused, while
									// 06:00 and 22:00 themselves pass.
									if(diaSemana.opEgal(1))
									{
										// Lunes
										if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean() == false)
										{
											fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El perfil indica que este día no es disponible para cargar\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
											return new WDBooleen(false);
										}
										else // Hay una restriccion de horarios
											if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradalunes"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidalunes")).opInf(0)))
											{
												// The refusal text shows the allowed window
												// formatted as HH:MM, for example 'de 06:00 a
												// 22:00'. The three-argument call queues no report.
												fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradalunes"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidalunes"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
												return new WDBooleen(false);
											}
									}
									else
										if(diaSemana.opEgal(2))
										{
											// Martes
											if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("martes").getBoolean() == false)
											{
												fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
												return new WDBooleen(false);
											}
											else // Hay una restriccion de horarios
												if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamartes"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamartes")).opInf(0)))
												{
													fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamartes"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamartes"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
													return new WDBooleen(false);
												}
										}
										else
											if(diaSemana.opEgal(3))
											{
												// Miercoles
												if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean() == false)
												{
													fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
													return new WDBooleen(false);
												}
												else // Hay una restriccion de horarios
													if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamiercoles"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamiercoles")).opInf(0)))
													{
														fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradamiercoles"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidamiercoles"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
														return new WDBooleen(false);
													}
											}
											else
												if(diaSemana.opEgal(4))
												{
													// Jueves
													if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean() == false)
													{
														fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
														return new WDBooleen(false);
													}
													else // Hay una restriccion de horarios
														if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradajueves"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidajueves")).opInf(0)))
														{
															fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradajueves"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidajueves"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
															return new WDBooleen(false);
														}
												}
												else
													if(diaSemana.opEgal(5))
													{
														// Viernes
														if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean() == false)
														{
															fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
															return new WDBooleen(false);
														}
														else // Hay una restriccion de horarios
															if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradaviernes"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidaviernes")).opInf(0)))
															{
																fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradaviernes"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidaviernes"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																return new WDBooleen(false);
															}
													}
													else
														if(diaSemana.opEgal(6))
														{
															// Sabado
															if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean() == false)
															{
																fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																return new WDBooleen(false);
															}
															else // Hay una restriccion de horarios
																if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradasabado"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidasabado")).opInf(0)))
																{
																	fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradasabado"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidasabado"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																	return new WDBooleen(false);
																}
														}
														else
															if(diaSemana.opEgal(7))
															{
																// Domingo
																if(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean() == false)
																{
																	fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga el día de hoy"), new WDChaineU("Día Restringido"), new WDChaineU("El día de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																	return new WDBooleen(false);
																}
																else // Hay una restriccion de horarios
																	if((WDAPIDate.heureDifference(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradadomingo"), vWD_tHora).opInf(0)) || (WDAPIDate.heureDifference(vWD_tHora, WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidadomingo")).opInf(0)))
																	{
																		fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario de ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horaentradadomingo"), "HH:MM")).opPlus(" a ").opPlus(WDAPIDate.heureVersChaine(WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("horasalidadomingo"), "HH:MM")), new WDChaineU("Horario Restringido"), new WDChaineU("El horario de carga esta restringido\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"));
																		return new WDBooleen(false);
																	}
															}
															else
															{
																// A day number outside 1 to 7 refuses the card
																// without any dialog.
																return new WDBooleen(false);
															}
								}
								//Valida la matrícula del vehículo
								if(tipoTarjeta.opEgal("Combinados"))
								{
									// 'Combinados' cards check the plates when the profile's
									// validarplacas flag is set. They then always require the
									// card's driver to exist, and ask for name and licence
									// confirmation only when requiereidentificacion or
									// requierenolicencia is set.
									if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("validarplacas").getBoolean())!=false)
									{
										// The vehicle comes from the card's vehiculosid through
										// qry_vehiculo_tarjeta. Only its first row is used.
										WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("paramvehiculoid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid"));
										WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
										WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
										if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta")).getBoolean())
										{
											// The plates are shown in a yes/no question for the
											// attendant. 'No' refuses the card, and 'yes' moves on
											// to the driver check.
											if((fWD_siNoMovil(new WDChaineU("Las Placas: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("placas")).opPlus(" coinciden con las del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
											{
												return new WDBooleen(false);
											}
										}
										else
										{
											// A card whose vehicle is not found is treated as an
											// internal error: error dialog, queued report and
											// refusal.
											fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró vehículos\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
											return new WDBooleen(false);
										}
									}
									//VALIDA EL CONDUCTOR
									WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("conductores"), WDAPIHF.getRubriqueSansCasseNiAccent("conductoresid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("conductoresid"));
									if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("conductores")).getBoolean())
									{
										if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requiereidentificacion").getBoolean())!=false)
										{
											// The driver's full name, and then the licence number,
											// are put to the attendant as yes/no questions, each
											// only when its profile flag is set. Either 'no'
											// refuses the card.
											if((fWD_siNoMovil(new WDChaineU("El nombre: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(" coincide con la identificacion del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
											{
												return new WDBooleen(false);
											}
										}
										if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requierenolicencia").getBoolean())!=false)
										{
											if((fWD_siNoMovil(new WDChaineU("El numero: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nolicencia")).opPlus(" coincide con la licencia del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
											{
												return new WDBooleen(false);
											}
										}
									}
									else
									{
										// A missing driver refuses the card even when the profile
										// requires neither confirmation.
										fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró conductores\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
										return new WDBooleen(false);
									}
								}
								else
									if(tipoTarjeta.opEgal("Conductores"))
									{
										// 'Conductores' cards run the same driver checks with no
										// plate check. 'Ninguna' falls through with no further
										// check. 'Vehiculos' checks only the plates.
										WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("conductores"), WDAPIHF.getRubriqueSansCasseNiAccent("conductoresid"), WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("conductoresid"));
										if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("conductores")).getBoolean())
										{
											if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requiereidentificacion").getBoolean())!=false)
											{
												if((fWD_siNoMovil(new WDChaineU("El nombre: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nombrecompleto")).opPlus(" coincide con la identificacion del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
												{
													return new WDBooleen(false);
												}
											}
											if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("requierenolicencia").getBoolean())!=false)
											{
												if((fWD_siNoMovil(new WDChaineU("El numero: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("conductores").getRubriqueSansCasseNiAccent("nolicencia")).opPlus(" coincide con la licencia del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
												{
													return new WDBooleen(false);
												}
											}
										}
										else
										{
											fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró conductores\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
											return new WDBooleen(false);
										}
									}
									else
										if(tipoTarjeta.opEgal("Ninguna"))
										{
										}
										else if(tipoTarjeta.opEgal("Vehiculos"))
										{
											//VALIDA LA MATRICULA
											if((WDAPIHF.getFichierSansCasseNiAccent("perfilestarjetashorarios").getRubriqueSansCasseNiAccent("validarplacas").getBoolean())!=false)
											{
												// For 'Vehiculos' nothing is checked when
												// validarplacas is off, and the driver is never
												// looked up.
												WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("paramvehiculoid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetas_accesos").getRubriqueSansCasseNiAccent("vehiculosid"));
												WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
												WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta"));
												if(WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_vehiculo_tarjeta")).getBoolean())
												{
													if((fWD_siNoMovil(new WDChaineU("Las Placas: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_vehiculo_tarjeta").getRubriqueSansCasseNiAccent("placas")).opPlus(" coinciden con las del cliente?"), new WDChaineU("Verificacion")).getBoolean())==false)
													{
														return new WDBooleen(false);
													}
												}
												else
												{
													fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error"), new WDChaineU("Error Interno"), new WDChaineU("No encontró el vehículo\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
													return new WDBooleen(false);
												}
											}
										}
										else
										{
											// Any other tipoTarjeta value, including an empty one,
											// refuses the card without a dialog.
											return new WDBooleen(false);
										}
							}
						}
						else
						{
							// No profile was found for the card, so the rules cannot be evaluated;
							// the card is refused with a queued report.
							fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error al buscar el perfil de la Tarjeta"), new WDChaineU("Error Interno"), new WDChaineU("No se ha encontrado el perfil de la Tarjeta\r\nTarjeta: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("numerotarjeta")).opPlus("\r\n").opPlus("ClienteID: ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_numero").getRubriqueSansCasseNiAccent("clientesid")).opPlus(" ( ").opPlus(vWD_sNombre).opPlus(" )"), new WDBooleen(true));
							return new WDBooleen(false);
						}
					}
					else
					{
						// The card-number query found no row for the access card's tarjetasid.
						fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error al buscar la Tarjeta"), new WDChaineU("Error Interno"), new WDChaineU("No se ha encontrado la TarjetaID correspondiente"), new WDBooleen(true));
						return new WDBooleen(false);
					}
				}
				else
				{
					// The ID matches neither a temporary card for this store nor any access card.
					fWD_mensajeErrorMovil(new WDChaineU("Ha ocurrido un error al buscar la Tarjeta"), new WDChaineU("Error Interno"), new WDChaineU("No se ha encontrado la Tarjeta Accesos"), new WDBooleen(true));
					return new WDBooleen(false);
				}
				// Every applicable rule passed. For shift-validated cards, the shift globals set
				// by validarTurnosTarjetas stay set for the caller.
				return new WDBooleen(true);
			}
			finally
			{
				WDAPIDivers.sablier(false);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	// Rounds a number to the given count of decimals by working digit by digit on its text form
	public static WDObjet fWD_redondeo(WDObjet vWD_rNumero, WDObjet vWD_nDecimales)
	{
		// The number's text is split at the dot. The kept digits are the first nDecimales
		// decimals, and the first dropped digit decides the rounding, with 5 and above rounding
		// up. Kept and dropped decimals are copied one character per cell into 1-based arrays, so
		// single digits can be incremented and carried. The cases are tried in order: nothing to
		// drop, no decimals requested, exactly one decimal requested, first dropped digit below 5,
		// and rounding up with carry.
		initExecProcGlobale("Redondeo");
		WDObjet vWD_rRedondeo;
		try
		{
			vWD_rRedondeo = new WDReel();
			WDObjet vWD_sEntero = new WDChaineU();
			WDObjet vWD_nEntero = new WDEntier();
			WDObjet vWD_sDecimales = new WDChaineU();
			WDObjet vWD_nSizeDecimales = new WDEntier();
			WDObjet vWD_sDecimalesSinRedondear = new WDChaineU();
			WDObjet vWD_sDecimalesARedondear = new WDChaineU();
			WDObjet vWD_nSizeDecimalesSinRedondear = new WDEntier();
			WDObjet vWD_nSizeDecimalesARedondear = new WDEntier();
			WDObjet vWD_i = new WDEntier();
			WDObjet vWD_s = new WDEntier();
			WDObjet vWD_sCaracter = new WDChaineU();
			vWD_rNumero= WDParametre.traiterParametre(vWD_rNumero, 1, true, 12);
			vWD_nDecimales= WDParametre.traiterParametre(vWD_nDecimales, 2, true, 8);
			// The integer part is the text before the dot. A number without a dot gives an empty
			// decimal text, which the first case below returns unchanged.
			vWD_sEntero.setValeur(WDAPIChaine.extraitChaine(vWD_rNumero,1,new WDChaineU(".")));
			vWD_nEntero.setValeur(vWD_sEntero);
			vWD_sDecimales.setValeur(WDAPIChaine.extraitChaine(vWD_rNumero,2,new WDChaineU(".")));
			vWD_nSizeDecimales.setValeur(WDAPIChaine.taille(vWD_sDecimales));
			// milieu is 1-based. With decimals '3456' and nDecimales 2, the kept text is '34' and
			// the dropped text is '56'.
			vWD_sDecimalesSinRedondear.setValeur(WDAPIChaine.milieu(vWD_sDecimales,1,vWD_nDecimales.getInt()));
			vWD_sDecimalesARedondear.setValeur(WDAPIChaine.milieu(vWD_sDecimales,vWD_nDecimales.opPlus(1).getInt(),vWD_nSizeDecimales.getInt()));
			vWD_nSizeDecimalesSinRedondear.setValeur(WDAPIChaine.taille(vWD_sDecimalesSinRedondear));
			vWD_nSizeDecimalesARedondear.setValeur(WDAPIChaine.taille(vWD_sDecimalesARedondear));
			// Both arrays start empty. Each digit character is appended in turn, so index 1 holds
			// the first digit of its text.
			WDObjet vWD_arrVectorDecimalesSinRedondear= new WDTableauSimple(1, new int[]{0}, 0, 8);
			WDObjet vWD_arrVectorDecimalesARedondear= new WDTableauSimple(1, new int[]{0}, 0, 8);
			for(vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_nSizeDecimalesSinRedondear); vWD_i.opInc())
			{
				vWD_sCaracter.setValeur(WDAPIChaine.milieu(vWD_sDecimalesSinRedondear,vWD_i.getInt(),1));
				WDAPITableau.tableauAjoute(vWD_arrVectorDecimalesSinRedondear,vWD_sCaracter);
			}
			for(vWD_i.setValeur(1); vWD_i.opInfEgal(vWD_nSizeDecimalesARedondear); vWD_i.opInc())
			{
				vWD_sCaracter.setValeur(WDAPIChaine.milieu(vWD_sDecimalesARedondear,vWD_i.getInt(),1));
				WDAPITableau.tableauAjoute(vWD_arrVectorDecimalesARedondear,vWD_sCaracter);
			}
			// Nothing lies beyond the requested decimals, for example 2.5 with 2 decimals, so the
			// input is returned as it is.
			if ((vWD_nSizeDecimalesARedondear.opEgal(0)))
			{
				vWD_rRedondeo.setValeur(vWD_rNumero);
			}
			else if ((vWD_nSizeDecimalesSinRedondear.opEgal(0)))
			{
				// No decimals requested: the first dropped digit alone decides. For example 7.5
				// gives 8, and 7.49 gives 7 because the 9 is never looked at.
				if ((vWD_arrVectorDecimalesARedondear.get(1).opSup(4)))
				{
					vWD_nEntero.opInc();
					vWD_rRedondeo.setValeur(vWD_nEntero);
				}
				else
				{
					vWD_rRedondeo.setValeur(vWD_nEntero);
				}
			}
			else if ((vWD_nDecimales.opEgal(1)))
			{
				// One decimal requested: the kept digit is incremented when the dropped one is
				// above 4, and a result of 10 moves on to the next integer. Examples: 3.14 gives
				// 3.1, 3.25 gives 3.3, and 3.96 gives 4.
				if ((vWD_arrVectorDecimalesARedondear.get(1).opSup(4)))
				{
					vWD_arrVectorDecimalesSinRedondear.get(1).setValeur(vWD_arrVectorDecimalesSinRedondear.get(1).opPlus(1));
					if ((vWD_arrVectorDecimalesSinRedondear.get(1).opSup(9)))
					{
						vWD_nEntero.opInc();
						vWD_rRedondeo.setValeur(vWD_nEntero);
					}
					else
					{
						vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(".").opPlus(vWD_arrVectorDecimalesSinRedondear.get(1)));
					}
				}
				else
				{
					vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(".").opPlus(vWD_arrVectorDecimalesSinRedondear.get(1)));
				}
			}
			else if ((vWD_arrVectorDecimalesARedondear.get(1).opInf(5)))
			{
				// Truncation case, first dropped digit 0 to 4. The kept digits are joined after a
				// dot and appended to the integer part, so 2.3449 with 2 decimals gives 2.34.
				vWD_sDecimales.setValeur(".");
				IWDParcours parcours3 = null;
				try
				{
					WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
					parcours3 = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
					while(parcours3.testParcours())
					{
						vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours3.getVariableParcours()));
					}
				}
				finally
				{
					if (parcours3 != null)
						parcours3.finParcours();
				}
				vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimales));
			}
			else
			{
				// Rounding-up case: only the last kept digit is incremented at first. For 2.345
				// with 2 decimals, the kept digits 3 and 4 become 3 and 5, giving 2.35.
				vWD_arrVectorDecimalesSinRedondear.get(vWD_nSizeDecimalesSinRedondear).opInc();
				if ((vWD_arrVectorDecimalesSinRedondear.get(vWD_nSizeDecimalesSinRedondear).opInfEgal(9)))
				{
					vWD_sDecimales.setValeur(".");
					IWDParcours parcours2 = null;
					try
					{
						WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
						parcours2 = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
						while(parcours2.testParcours())
						{
							vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours2.getVariableParcours()));
						}
					}
					finally
					{
						if (parcours2 != null)
							parcours2.finParcours();
					}
					vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimales));
				}
				else if ((vWD_arrVectorDecimalesSinRedondear.get(vWD_nSizeDecimalesSinRedondear).opSup(9)))
				{
					// Carry case, where the last kept digit reached 10. Overflowed digits stay at
					// 10 in the array and are skipped when the text is rebuilt, which drops the
					// trailing zeros. Example 1.296 with 2 decimals: [2,9] becomes [2,10], then
					// [3,10], and the rebuilt '.3' gives 1.3. With 1.996 both cells reach 10, so
					// the integer part is incremented to 2.
					vWD_s.setValeur(0);
					// Carry the overflow towards the first decimal digit
					for(vWD_i.setValeur(vWD_nSizeDecimalesSinRedondear); vWD_i.opSupEgal(2); vWD_i.setValeur(vWD_i.opPlus(-1)))
					{
						vWD_s.setValeur(vWD_i);
						if ((vWD_arrVectorDecimalesSinRedondear.get(vWD_i).opSup(9)))
						{
							vWD_arrVectorDecimalesSinRedondear.get(vWD_i.opMoins(1)).opInc();
						}
						else
						{
							break;
						}
					}
					vWD_sDecimales.setValeur(".");
					IWDParcours parcours1 = null;
					try
					{
						WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
						parcours1 = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
						while(parcours1.testParcours())
						{
							// Only digits below 10 enter the text. The carry runs from the end and
							// stops at the first digit that did not overflow, so the overflowed
							// cells form a trailing run and skipping them never leaves a gap in
							// the middle.
							if ((parcours1.getVariableParcours().opInf(10)))
							{
								vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours1.getVariableParcours()));
							}
						}
					}
					finally
					{
						if (parcours1 != null)
							parcours1.finParcours();
					}
					// An overflow that reached the first decimal means every kept digit rolled
					// over, so the result is the next integer.
					if ((vWD_arrVectorDecimalesSinRedondear.get(1).opSup(9)))
					{
						vWD_nEntero.opInc();
						vWD_rRedondeo.setValeur(vWD_nEntero);
					}
					else
					{
						vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimales));
					}
				}
				else if ((vWD_arrVectorDecimalesSinRedondear.get(1).opSup(9)))
				{
					vWD_nEntero.opInc();
					vWD_rRedondeo.setValeur(vWD_nEntero);
				}
				else
				{
					vWD_sDecimales.setValeur("");
					IWDParcours parcours = null;
					try
					{
						WDObjet vWD_x = WDParcoursFactory.creerVariableParcours(vWD_arrVectorDecimalesSinRedondear);
						parcours = WDParcoursFactory.pourTout(vWD_arrVectorDecimalesSinRedondear, vWD_x, null, null, null, 2);
						while(parcours.testParcours())
						{
							vWD_sDecimales.setValeur(vWD_sDecimales.opPlus(parcours.getVariableParcours()));
						}
					}
					finally
					{
						if (parcours != null)
							parcours.finParcours();
					}
					vWD_sDecimalesSinRedondear.setValeur((new WDChaineU(".")).opPlus(WDAPIChaine.milieu(vWD_sDecimales,1,vWD_nSizeDecimalesSinRedondear.getInt())));
					vWD_rRedondeo.setValeur(vWD_nEntero.opPlus(vWD_sDecimalesSinRedondear));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		return vWD_rRedondeo;
	}
	public static WDObjet fWD_sigFolio(WDObjet vWD_sFolioID, WDObjet vWD_nIdentificadorUnico)
	{
		// Returns the next key for the counter named sFolioID and saves it in folios.ultimofolio
		// as identifier, dash, number. A missing counter row is created with number 1. For an
		// existing row, the text after its first dash is read as the number, incremented, and
		// rewritten with the current identifier. Example: stored '3-41' with identifier 3 returns
		// '3-42'; with identifier 5 it returns '5-42', since only the number part is carried over.
		initExecProcGlobale("SigFolio");
		try
		{
			WDObjet vWD_nNumeroFolio = new WDEntier();
			vWD_sFolioID= WDParametre.traiterParametre(vWD_sFolioID, 1, true, 16);
			vWD_nIdentificadorUnico= WDParametre.traiterParametre(vWD_nIdentificadorUnico, 2, true, 8);
			// hTrouve without a file argument tests the outcome of this search on folios.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("folios"),WDAPIHF.getRubriqueSansCasseNiAccent("foliosid"),vWD_sFolioID,32L);
			if ((!WDAPIHF.hTrouve().getBoolean()))
			{
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("foliosid").setValeur(vWD_sFolioID);
				WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio").setValeur((vWD_nIdentificadorUnico.opPlus("-")).opPlus(1));
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				// hDebloqueNumEnr releases the current folios record after the write; the other
				// branch does the same after hModifie.
				WDAPIHF.hDebloqueNumEnr(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				// For a first use with identifier 3, the value handed back is '3-1'. Callers
				// assign it straight into a key field.
				return WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio");
			}
			else
			{
				// The text after the first dash is converted to an integer, so a stored '3-41'
				// gives 41.
				vWD_nNumeroFolio.setValeur(WDAPIChaine.extraitChaine(WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio") ,2,new WDChaineU("-")));
				vWD_nNumeroFolio.setValeur(vWD_nNumeroFolio.opPlus(1));
				WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio").setValeur((vWD_nIdentificadorUnico.opPlus("-")).opPlus(vWD_nNumeroFolio));
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				WDAPIHF.hDebloqueNumEnr(WDAPIHF.getFichierSansCasseNiAccent("folios"));
				return WDAPIHF.getFichierSansCasseNiAccent("folios").getRubriqueSansCasseNiAccent("ultimofolio");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_sendIfFatalError()
	{
		// Classifies the most recent error by its exception text and HyperFile state, shows a
		// dialog with a queued report for the fatal kinds, and returns a fixed 64-bit code for
		// each outcome. Checks run in this order: insufficient memory in English or Spanish
		// wording, a duplicate-key error, the EL_NONE marker with a retry budget, and anything
		// else. Memory and duplicate errors share one code; the EL_NONE retry, the EL_NONE give-up
		// and the unmatched case each return their own.
		initExecProcGlobale("SendIfFatalError");
		try
		{
			WDObjet vWD_contenidoErrorTemp = new WDChaineU();
			WDObjet vWD_sContenidoHErrorTemp = new WDChaineU();
			WDObjet vWD_sCodigoError = new WDChaineU();
			vWD_contenidoErrorTemp.setValeur(WDAPIVM.exceptionInfo(19));
			vWD_sContenidoHErrorTemp.setValeur(WDAPIHF.hErreurInfo());
			vWD_sCodigoError.setValeur(WDAPIVM.exceptionInfo(0));
			// Matches 'Insufficient memory' anywhere in the exception text. The Spanish wording is
			// tested next, with the same search option.
			if ((WDAPIChaine.chaineOccurrence(vWD_contenidoErrorTemp,new WDChaineU("Insufficient memory"),6).opSup(0)))
			{
				fWD_mensajeErrorMovil((new WDChaineU("Se presento un error de nivel fatal interno por falta de memoria.")),(new WDChaineU("Memoria Insuficiente")),((new WDChaineU("\r\n")).opPlus(WDAPIHF.hErreurInfo(1089))),(new WDBooleen(true)));
				return new WDEntier8(-2147483640L);
			}
			else if ((WDAPIChaine.chaineOccurrence(vWD_contenidoErrorTemp,new WDChaineU("Memoria insuficiente"),6).opSup(0)))
			{
				fWD_mensajeErrorMovil((new WDChaineU("Se presento un error de nivel fatal interno por falta de memoria.")),(new WDChaineU("MEMORIA INSUFICIENTE")),((new WDChaineU("\r\n")).opPlus(WDAPIHF.hErreurInfo(1089))),(new WDBooleen(true)));
				return new WDEntier8(-2147483640L);
			}
			else if ((WDAPIHF.herreurDoublon().opEgal(true)))
			{
				WDObjet vWD_sMensajeDuplicados = new WDChaineU();
				vWD_sMensajeDuplicados.setValeur("");
				if ((WDAPIHF.herreurDoublon().opEgal(true)))
				{
					vWD_sMensajeDuplicados.setValeur(((((new WDChaineU(" en el archivo ")).opPlus(WDAPIHF.hErreurInfo(1071))).opPlus(" por el indice ")).opPlus(WDAPIHF.hErreurInfo(1072))));
					// The value hErreurInfo(1071), which the message shows after 'archivo', is
					// also passed to hVerifieIndex. When that returns 1, it is passed to
					// hReindexe, and a successful reindex adds a note to the message.
					if ((WDAPIHF.hVerifieIndex(WDAPIHF.hErreurInfo(1071)).opEgal(1) && WDAPIHF.hReindexe(WDAPIHF.hErreurInfo(1071)).getBoolean()))
					{
						vWD_sMensajeDuplicados.setValeur((vWD_sMensajeDuplicados.opPlus((new WDChaineU(" , ocupaba tambien reindexar ")).opPlus(WDAPIHF.hErreurInfo(1071)))));
					}
				}
				fWD_mensajeErrorMovil(((new WDChaineU("Se presento un error de nivel fatal por la detección de errores de integridad en la duplicidad de registros")).opPlus(vWD_sMensajeDuplicados)),(new WDChaineU("Registros duplicados")),((new WDChaineU("\r\n")).opPlus(WDAPIHF.hErreurInfo(1089))),(new WDBooleen(true)));
				return new WDEntier8(-2147483640L);
			}
			else if ((WDAPIChaine.chaineOccurrence(vWD_contenidoErrorTemp,new WDChaineU("EL_NONE"),6).opSup(0)))
			{
				// EL_NONE errors are retried. While gnIntentosError is below 3 it is incremented
				// and the retry code is returned, so starting from zero the first three
				// occurrences retry and the fourth shows the give-up dialog. The counter is not
				// reset in this procedure.
				if ((GWDPKarmi_Flotillas_Android.vWD_gnIntentosError.opInf(3)))
				{
					GWDPKarmi_Flotillas_Android.vWD_gnIntentosError.opInc();
					return new WDEntier8(-2147483648L);
				}
				else
				{
					fWD_mensajeErrorMovil((new WDChaineU("Intente grabar de nuevo mas tarde")),(new WDChaineU("Error en almacenamiento de datos")),((new WDChaineU("Paso por EL_NONE mas de dos veces y por alguna razón no pudo guardar los registros, entonces se cancelo el proceso"))),(new WDBooleen(true)));
					return new WDEntier8(-2147483645L);
				}
			}
			else
			{
				// Errors matching none of the patterns return a code without any dialog or report.
				return new WDEntier8(-2147483644L);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Obtiene el precio de un artículo en base a una tienda.
	 */
	public static void fWD_precioArticulo( WDObjet vWD_sArticuloID, WDObjet vWD_cyPrecioConIVA, WDObjet vWD_cyPrecioSinIVA )
	{
		// Chooses the price at one of three levels and writes it into the two price parameters.
		// First comes a store price, when the logged store appears in the article's tiendas list.
		// Next comes a zone price, when the location's plaza appears in its plazas list. Otherwise
		// the general price is used. When the general price row or the logged location is missing,
		// the procedure returns before writing anything, so both price arguments keep their
		// incoming values.
		initExecProcGlobale( "PrecioArticulo" ); //$NON-NLS-1$
		try
		{
			// Declaración de las variables locales
			WDObjet vWD_sTiendasID = new WDChaineU();
			WDObjet vWD_sPlazasID = new WDChaineU();
	
			// Parametros
			WDObjet vWD_sArticuloID_P = WDParametre.traiterParametre( vWD_sArticuloID, 1, false, 0x10 );
			WDObjet vWD_cyPrecioConIVA_P = WDParametre.traiterParametre( vWD_cyPrecioConIVA, 2, false, 0xA );
			WDObjet vWD_cyPrecioSinIVA_P = WDParametre.traiterParametre( vWD_cyPrecioSinIVA, 3, false, 0xA );
	
			// Obtener precio general
			WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("paramarticulosid").setValeur(vWD_sArticuloID_P); //$NON-NLS-1$ //$NON-NLS-2$
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precioarticulosgenerales")); //$NON-NLS-1$
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precioarticulosgenerales")); //$NON-NLS-1$
			// hTrouve without an argument tests the query just read. With no general price row, no
			// store or zone price is looked up either.
			if( ! WDAPIHF.hTrouve().getBoolean( ) )
			{
				return;
			}
	
			// Obtener datos de ubicación
			WDAPIHF.hLitRecherchePremier( WDAPIHF.getFichierSansCasseNiAccent("ubicaciones"), WDAPIHF.getRubriqueSansCasseNiAccent("ubicacionesid"), GWDPKarmi_Flotillas_Android.vWD_gsUbicacionLogeada ); //$NON-NLS-1$ //$NON-NLS-2$
			if( ! WDAPIHF.hTrouve( WDAPIHF.getFichierSansCasseNiAccent("ubicaciones") ).getBoolean( ) ) //$NON-NLS-1$
			{
				return;
			}
	
			// Both lists are comma-separated IDs held in the general price row, for example
			// 'A,B,C'. They only decide whether the specific queries are run at all.
			vWD_sTiendasID.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("tiendas") ); //$NON-NLS-1$ //$NON-NLS-2$
			vWD_sPlazasID.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("plazas") ); //$NON-NLS-1$ //$NON-NLS-2$
	
			IWDParcours wdVar2 = null;
			try {
				WDObjet vWD_sTiendaID = new WDChaineU();
				// Every entry except the logged store is skipped. The store query therefore runs
				// once per occurrence of that ID in the list, and not at all when the ID is
				// absent.
				wdVar2 = WDParcoursSousChaine.pourTout(vWD_sTiendaID, null, null, vWD_sTiendasID, ",", 2);  //$NON-NLS-1$
				while( (wdVar2.testParcours( )) )
				{
					// Busqueda de precio por tienda
					if( wdVar2.getVariableParcours( ).opDiff( GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada )  )
					{
						continue;
					}
	
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("paramarticulosid").setValeur(vWD_sArticuloID_P); //$NON-NLS-1$ //$NON-NLS-2$
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada); //$NON-NLS-1$ //$NON-NLS-2$
	
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_tiendas")); //$NON-NLS-1$
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_tiendas")); //$NON-NLS-1$
					// When the store query finds no row, the loop goes on. Unless the ID occurs
					// again, control then moves to the zone level.
					if( WDAPIHF.hTrouve().getBoolean( ) )
					{
						vWD_cyPrecioConIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("precioconiva")); //$NON-NLS-1$ //$NON-NLS-2$
						vWD_cyPrecioSinIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_tiendas").getRubriqueSansCasseNiAccent("precio")); //$NON-NLS-1$ //$NON-NLS-2$
						return;
					}
				}
			}
			finally
			{
				if( wdVar2 != null )
				{
					wdVar2.finParcours( );
				}
			}
	
			IWDParcours wdVar3 = null;
			try {
				WDObjet vWD_sPlazaID = new WDChaineU();
				wdVar3 = WDParcoursSousChaine.pourTout(vWD_sPlazaID, null, null, vWD_sPlazasID, ",", 2);  //$NON-NLS-1$
				while( (wdVar3.testParcours( )) )
				{
					// Busqueda de precio por zona
					if( wdVar3.getVariableParcours( ).opDiff( WDAPIHF.getFichierSansCasseNiAccent("ubicaciones").getRubriqueSansCasseNiAccent("plazasid") )  ) //$NON-NLS-1$ //$NON-NLS-2$
					{
						continue;
					}
	
					// Only the entry equal to the plazasid of the logged location, read before the
					// loops, reaches this zone query, and that entry is the one bound as the plaza
					// parameter.
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("paramarticulosid").setValeur(vWD_sArticuloID_P); //$NON-NLS-1$ //$NON-NLS-2$
					WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("paramplazasid").setValeur(wdVar3.getVariableParcours( )); //$NON-NLS-1$ //$NON-NLS-2$
	
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_plazas")); //$NON-NLS-1$
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_plazas")); //$NON-NLS-1$
					if( WDAPIHF.hTrouve().getBoolean( ) )
					{
						vWD_cyPrecioConIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("precioconiva")); //$NON-NLS-1$ //$NON-NLS-2$
						vWD_cyPrecioSinIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_plazas").getRubriqueSansCasseNiAccent("precio")); //$NON-NLS-1$ //$NON-NLS-2$
						return;
					}
				}
			}
			finally
			{
				if( wdVar3 != null )
				{
					wdVar3.finParcours( );
				}
			}
	
			// Fallback level: the general query's current row still holds the general prices,
			// because the store and zone queries are separate result sets.
			vWD_cyPrecioSinIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("precio")); //$NON-NLS-1$ //$NON-NLS-2$
			vWD_cyPrecioConIVA_P.setValeur( WDAPIHF.getFichierSansCasseNiAccent("qry_precioarticulosgenerales").getRubriqueSansCasseNiAccent("precioconiva")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Intenta volver a establecer la conexión con la base de datos (hasta 10 intentos).
	 * 
	 * @return -2147483648 si se recuperó la conexión, de lo contrario -2147483644.
	 * 
	 */
	public static WDObjet fWD_reiniciarPDA() {
		// Each of up to ten attempts first shows a numbered message and then calls hReconnecte.
		// The first success shows a confirmation and returns. After ten failures a closing message
		// is shown and the failure code is returned; the procedure does not end the program
		// itself.
		initExecProcGlobale( "ReiniciarPDA" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_nIntentos = new WDEntier();
	
			// Intentar reconectar
			vWD_nIntentos.setValeur(0);
			// nIntentos is incremented before the message, so the messages read 'Intento 1 de 10'
			// through 'Intento 10 de 10'.
			while( vWD_nIntentos.opInf( 10 )  )
			{
				vWD_nIntentos.opInc();
				fWD_mensajeMovil( new WDChaineU( "Intentando volver a establecer conexion con la base de datos, Intento " ).opPlus( vWD_nIntentos ).opPlus( " de 10. Verifique la red del dispositivo y/o estacion. Espere unos segundos e intentelo de nuevo" ), new WDChaineU( "Reconectando" ) ); //$NON-NLS-1$
	
				if( WDAPIHF.hReconnecte().opEgal( true ) )
				{
					// Mostrar mensaje
					fWD_mensajeMovil( new WDChaineU( "Se reestablecio la conexion exitosamente" ), new WDChaineU( "Reconectando" ) );
					return new WDEntier8(-2147483648L);
				}
			}
	
			fWD_mensajeMovil( new WDChaineU( "La aplicacion se cerrara puesto que se ha perdido la conexi\u00f3n con la base de datos." ), new WDChaineU( "Conexi\u00f3n perdida" ) ); //$NON-NLS-1$ //$NON-NLS-2$
			return new WDEntier8(-2147483644L);
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	public static void fWD_verificarCK_Update() {
		initExecProcGlobale("VerificarCK_Update"); //$NON-NLS-1$
		finExecProcGlobale( );
	}

	/**
	 * Añade un registro (hAjoute) y guarda un proceso pendiente de replicación.
	 * 
	 * @param vWD_Archivo  Archivo a replicar al servidor.
	 * 
	 * @return Resultado de hAjoute.
	 * 
	 */
	public static WDObjet fWD_hAdd(WDObjet vWD_Archivo) {
		// After hAjoute, the new row's key is read by name through indirection, and a REPLICAR
		// pending process is queued with parameters '1'. hModify and hDelete below queue '2' and
		// '3'. The pending row is queued whatever hAjoute returned, and the value returned is
		// hAjoute's result, not the outcome of queuing. A false result or a WDException while
		// queuing becomes a mail report carrying the file, the key and the HyperFile error text.
		initExecProcGlobale( "HAdd" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_bResultado = new WDBooleen();
			WDObjet vWD_sArchivoID = new WDChaineU();
			// Añadir un registro y guardar proceso pendiente de replicación
			vWD_bResultado.setValeur( WDAPIHF.hAjoute( vWD_Archivo) );
			// The field name is built as file, dot, file, 'ID', for example 'kardex.kardexID' for
			// the kardex file. Every file passed here therefore needs a key field named after it
			// with an ID suffix.
			vWD_sArchivoID.setValeur( WDIndirection.get( vWD_Archivo.opPlus( "." ).opPlus( vWD_Archivo ).opPlus( "ID" ).getString(), 6 ) ); //$NON-NLS-1$ //$NON-NLS-2$
			try 
			{
				// This goes through the five-argument overload: empty description, parameters '1',
				// and an empty form-of-payment memo.
				if( fWD_add_Proceso_Pendiente(new WDChaineU("REPLICAR"), vWD_Archivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU("1")).getBoolean( ) == false )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Crear correo
					fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
											new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
											new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
				}
			} 
			catch( WDException e )
			{
				// Crear correo
				fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
										new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
										new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
			}
			finally
			{
				WDException.reset( );
			}
			return( vWD_bResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Modifica un registro (hModify) y guarda un proceso pendiente de replicación.
	 * 
	 * @param vWD_Archivo  Archivo a replicar al servidor.
	 * 
	 * @return Resultado de hModifie.
	 * 
	 */
	public static WDObjet fWD_hModify(WDObjet vWD_Archivo) {
		// Same flow as hAdd, but with hModifie and parameters '2'. The key is read from the record
		// buffer after the modification.
		initExecProcGlobale( "HModify" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_bResultado = new WDBooleen();
			WDObjet vWD_sArchivoID = new WDChaineU();
			// Modificar un registro y guardar proceso pendiente de replicación
			vWD_bResultado.setValeur( false );
			vWD_bResultado.setValeur(WDAPIHF.hModifie(vWD_Archivo) );
			vWD_sArchivoID.setValeur( WDIndirection.get( vWD_Archivo.opPlus( "." ).opPlus( vWD_Archivo ).opPlus( "ID" ).getString(), 6 ) ); //$NON-NLS-1$ //$NON-NLS-2$
			try 
			{
				if( fWD_add_Proceso_Pendiente(new WDChaineU("REPLICAR"), vWD_Archivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU("2")).getBoolean( ) == false )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Crear correo
					fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
											new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
											new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
				}
			} 
			catch( WDException e )
			{
				// Crear correo
				fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
										new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
										new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
			}
			finally
			{
				WDException.reset( );
			}
			return( vWD_bResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Elimina un registro (hDelete) e inserta un proceso pendiente de replicación.
	 * 
	 * @param vWD_Archivo  Archivo a replicar al servidor.
	 * 
	 * @return Resultado de hSupprime.
	 * 
	 */
	public static WDObjet fWD_hDelete(WDObjet vWD_Archivo) {
		// Same flow as hAdd, but with hSupprime and parameters '3'. The key is taken from the
		// record buffer after the delete.
		initExecProcGlobale( "HDelete" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_bResultado = new WDBooleen();
			WDObjet vWD_sArchivoID = new WDChaineU();
			// Eliminar un registro y guardar proceso pendiente de replicación
			vWD_bResultado.setValeur( false );
			vWD_bResultado.setValeur( WDAPIHF.hSupprime(vWD_Archivo) );
			vWD_sArchivoID.setValeur( WDIndirection.get( vWD_Archivo.opPlus( "." ).opPlus( vWD_Archivo ).opPlus( "ID" ).getString(), 6 ) ); //$NON-NLS-1$ //$NON-NLS-2$
			try 
			{
				if( fWD_add_Proceso_Pendiente(new WDChaineU("REPLICAR"), vWD_Archivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU("3")).getBoolean( ) == false )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					// Crear correo
					fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
											new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
											new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
				}
			} 
			catch( WDException e )
			{
				// Crear correo
				fWD_guardarCorreoMobile(new WDChaineU("Error Guardar Proceso Pendiente"), // Título
										new WDChaineU("Ocurrio un error interno al guardar un proceso pendiente de replicacion"), // Mensaje
										new WDChaineU("No se pudo replicar el archivo: ").opPlus(vWD_Archivo).opPlus(" ID: ").opPlus(vWD_sArchivoID).opPlus(". ErrorInfo: ").opPlus(WDAPIHF.hErreurInfo( 1089 )) ); // Mensaje interno
			}
			finally
			{
				WDException.reset( );
			}
			return( vWD_bResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	/**
	 * Se conecta al servidor y ejecuta la petición.
	 * 
	 * @param vWD_sPeticion  Petición a ejecutar en el servidor.
	 * 
	 * @param vWD_sTipo  Tipo de petición, se agrega al final de la petición.
	 * 
	 * @return Respuesta del servidor (sin el prefijo "OK|"), o "" en caso de error.
	 * 
	 */
	public static WDObjet fWD_abrirPuerto(WDObjet vWD_sPeticion, WDObjet vWD_sTipo) {
		// Opens a fresh socket for each request, named 'SOCKET_' plus the current counter value.
		// It writes the request as ANSI, reads one reply as Unicode, and closes the socket in the
		// finally block if it exists. A connection failure rotates to the next configured port,
		// queues a report and raises error 500. A write failure or an empty reply also queues a
		// report, and a reply starting with 'ERROR|' raises an error carrying the rest of the
		// text. Every failure returns an empty string.
		initExecProcGlobale( "AbrirPuerto" ); //$NON-NLS-1$
		try
		{
			WDObjet vWD_sServidor = new WDChaineU();
			WDObjet vWD_sSocket = new WDChaineU();
			WDObjet vWD_sDato = new WDChaineU();
			WDObjet vWD_sResultado = new WDChaineU();
			// Parametros
			WDObjet vWD_sPeticion_P = WDParametre.traiterParametre( vWD_sPeticion, 1, false, 0x10 );
			WDObjet vWD_sTipo_P = WDParametre.traiterParametre( vWD_sTipo, 2, true, 0x10 );
	
			try 
			{
				// Agregar el tipo al final de la cadena
				if( vWD_sTipo_P.opDiff( "" ) )  //$NON-NLS-1$
				{
					// The type is appended after a '|'. For example, request 'CONSUMO|12' with
					// type 'A' becomes 'CONSUMO|12|A'; an empty type leaves the request unchanged.
					vWD_sPeticion_P.setValeur( vWD_sPeticion_P.opPlus( new WDChaineU( "|" ).opPlus( vWD_sTipo_P )) );  //$NON-NLS-1$
				}
	
				// The host comes from the Server key of HFS.INI, the same source pC_Default_Mobile
				// uses. Port and timeout come from project globals.
				vWD_sServidor.setValeur( WDAPIReg.iniLit( "HyperFile", "Server", "localhost", WDAPIFichier.fRepExe().opPlus( "\\HFS.INI" ).getString() ) ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
				// Armar proximo id de socket
				vWD_sSocket.setValeur( (new WDChaineU( ("SOCKET_") )).opPlus( GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID ) );
	
				// Obtener el tipo para hacer el parsing
				vWD_sDato.setValeur( vWD_sPeticion_P );
				vWD_sDato.setValeur( WDAPIChaine.extraitChaine( vWD_sDato, 1, new WDChaineU( ("|") ) , 0) );
	
				// En modo prueba, simular la comunicación
				if( WDAPIVM.enModeTest().getBoolean( ) )
				{
					// In test mode no socket is opened: fWD_test returns a canned reply for the
					// request, and the finally block finds no socket to close. The counter is left
					// unchanged on this path.
					vWD_sResultado = new WDChaineU();
					vWD_sResultado.setValeur( fWD_test( vWD_sPeticion_P ) );
					return( vWD_sResultado );
				}
	
				// The socket name above used the counter's value from before this increment. The
				// counter wraps back to 1 after 100000, so socket names stay bounded.
				GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.setValeur( GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.opPlus( 1 ) );
				if( GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.opSup( 100000 )  )
				{
					GWDPKarmi_Flotillas_Android.vWD_gnSocketNextID.setValeur( 1 );
				}
	
				// Conectar a servidor
				if( WDAPISocket.socketConnecte( vWD_sSocket.getString(), GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.getInt(), vWD_sServidor.getString(), GWDPKarmi_Flotillas_Android.vWD_gnTimeOut.getInt() ).opEgal( false  ) )
				{
					// Rotates gnSocketPortNum to the next configured port for later calls. The
					// report below therefore already shows the new port number.
					fWD_obtenerSocketPort();
	
					// Enviar correo
					fWD_guardarCorreoMobile(new WDChaineU("[LOG ABRIR PUERTO] Error en Socket Connect"), // Título
											new WDChaineU("No se pudo conectar con el servidor, asegure que el servicio este funcionando"), // Mensaje
											new WDChaineU("Socket Port: ").opPlus(GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum).opPlus(" ").opPlus(WDAPIVM.erreurInfo( 19 )) ); // Mensaje interno
	
					WDAPIVM.erreurDeclenche( 500, "No se pudo conectar con el servidor" );
					vWD_sResultado = new WDChaineU("");
					return( vWD_sResultado );
				}
	
				if( WDAPIVM.enModeTest().opEgal( false  ) )
				{
					// Enviar la petición
					if( WDAPISocket.socketEcrit( vWD_sSocket.getString(), WDAPIChaine.UnicodeVersAnsi( vWD_sPeticion_P ) ).opEgal( false  ) )
					{
						// Enviar correo
						fWD_guardarCorreoMobile(
								new WDChaineU("[LOG ABRIR PUERTO] Error en SocketWrite"), // Título
								new WDChaineU("No se envio la peticion: ").opPlus(vWD_sPeticion_P), // Mensaje
								WDAPIVM.erreurInfo( 19 ) ); // Mensaje interno
	
						vWD_sResultado = new WDChaineU("");
						return( vWD_sResultado );
					}
					// Request text is converted from Unicode to ANSI before writing, and the reply
					// is converted back from ANSI after a read bounded by gnTimeOut.
					vWD_sResultado.setValeur( ( WDAPIChaine.ansiVersUnicode( WDAPISocket.socketLit( vWD_sSocket.getString(), false, GWDPKarmi_Flotillas_Android.vWD_gnTimeOut.getInt() ) ) ) );
	
				}
				else
				{
					if( WDAPISocket.socketEcrit( vWD_sSocket.getString(), WDAPIChaine.UnicodeVersAnsi( vWD_sPeticion_P ) ).opEgal( false  ) )
					{
						// Enviar correo
						fWD_guardarCorreoMobile(
								new WDChaineU("[LOG ABRIR PUERTO] Error en SocketWrite"), // Título
								new WDChaineU("No se envio la peticion: ").opPlus(vWD_sPeticion_P), // Mensaje
								WDAPIVM.erreurInfo( 19 ) ); // Mensaje interno
	
						vWD_sResultado = new WDChaineU("");
						return( vWD_sResultado );
					}
					vWD_sResultado.setValeur( ( WDAPIChaine.ansiVersUnicode( WDAPISocket.socketLit( vWD_sSocket.getString(), false, GWDPKarmi_Flotillas_Android.vWD_gnTimeOut.getInt() ) ) ) );
				}
	
				// Verificar que haya respuesta
				if( vWD_sResultado.opEgal( "" ) )  //$NON-NLS-1$
				{
					// Enviar correo
					fWD_guardarCorreoMobile(
							new WDChaineU("[LOG ABRIR PUERTO] Error en SocketRead"), // Título
							new WDChaineU("No se obtuvo respuesta de la peteicion:").opPlus(vWD_sPeticion_P), // Mensaje
							 WDAPIVM.erreurInfo( 19 ) ); // Mensaje interno
	
					WDAPIVM.erreurDeclenche( 1, "Error de comunicaci\u00f3n" );
					vWD_sResultado = new WDChaineU("");
					return( vWD_sResultado );
				}
	
				// Reply protocol: 'ERROR|text' raises error 1 with the text taken from position 7,
				// just after the six-character prefix, and returns ''. 'OK|data' returns the data
				// from position 4. Any other reply is returned whole. Example: 'OK|123' gives
				// '123'.
				if( WDAPIChaine.extraitChaine( vWD_sResultado, 1, new WDChaineU( ("|") ) ).opEgal( "ERROR" ) )  //$NON-NLS-1$ //$NON-NLS-2$
				{
					WDAPIVM.erreurDeclenche( 1, vWD_sResultado.extraireFinChaine( 7 ).getString() );
					vWD_sResultado = new WDChaineU("");
					return( vWD_sResultado );
				}
				else if( vWD_sResultado.extraireSousChaine( 1, 2 ).opEgal( "OK" ) )  //$NON-NLS-1$
				{
					vWD_sResultado = vWD_sResultado.extraireFinChaine( 4 );
				}
			}
			finally
			{
				// Cerrar puerto
				if( WDAPISocket.socketExiste( vWD_sSocket.getString() ).getBoolean( ) )
				{
					// The existence test guards this close, because several paths, including test
					// mode, return before any connection was made under this name.
					WDAPISocket.socketFerme( vWD_sSocket.getString() );
				}
			}
	
			return( vWD_sResultado );
		}
		finally
		{
			finExecProcGlobale( );
		}
	}

	//	Déclaration de la procédure : AbrirPuerto
	public static WDObjet fWD_abrirPuerto( WDObjet vWD_sPeticion )
	{		
		// No type suffix is added to the request.
		return fWD_abrirPuerto(vWD_sPeticion,  new WDChaineU("")) ;		
	}


	//	Déclaration de la procédure : SetBomba
	public static void fWD_setBomba( WDObjet vWD_nBomba , WDObjet vWD_sEstatus )
	{		
		// Stores a pump's status in parametrosgasolineras under the key 'Bomba' plus the pump
		// number, so pump 3 uses 'Bomba3'. An existing row has its valor replaced; otherwise a new
		// row is added.
		initExecProcGlobale("SetBomba");		
		try {
			vWD_nBomba=WDParametre.traiterParametre(vWD_nBomba, 1, true, 8) ;
			vWD_sEstatus=WDParametre.traiterParametre(vWD_sEstatus, 2, true, 16) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"), WDAPIHF.getRubriqueSansCasseNiAccent("parametrosgasolinerasid"), new WDChaineU("Bomba").opPlus(vWD_nBomba));
			if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras")).getBoolean())
			{
				// hRaz clears the buffer left by the unsuccessful search before the new row is
				// filled.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"));
				WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("parametrosgasolinerasid").setValeur(new WDChaineU("Bomba").opPlus(vWD_nBomba));
				WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("valor").setValeur(vWD_sEstatus);
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"));
			}
			else
			{
				WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("valor").setValeur(vWD_sEstatus);
				WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"));
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : GetBomba
	public static WDObjet fWD_getBomba( WDObjet vWD_nBomba )
	{		
		// Reads the status that setBomba stores under 'Bomba' plus the number. 'AUTO' is returned
		// when no row exists for that pump.
		initExecProcGlobale("GetBomba");		
		WDObjet	vWD_sEstatus;		
		try {
			vWD_sEstatus = new WDChaineU();
			vWD_nBomba=WDParametre.traiterParametre(vWD_nBomba, 1, true, 8) ;
			vWD_sEstatus.setValeur("AUTO");
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras"), WDAPIHF.getRubriqueSansCasseNiAccent("parametrosgasolinerasid"), new WDChaineU("Bomba").opPlus(vWD_nBomba));
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras")).getBoolean())
			{
				vWD_sEstatus.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametrosgasolineras").getRubriqueSansCasseNiAccent("valor"));
			}			
		} finally {
			finExecProcGlobale();
		}
		return vWD_sEstatus;
	}


	//	Déclaration de la procédure : ObtenerEstacionPEMEX
	public static WDObjet fWD_obtenerEstacionPEMEX( WDObjet vWD_sUbicaionID , WDObjet vWD_sDivisionID )
	{		
		// Walks qry_tiendas_ubicacion_division for the given location and division, in result
		// order. Returns the first noes value that is non-empty after its spaces are removed. An
		// empty location, or no such row, returns ''.
		initExecProcGlobale("ObtenerEstacionPEMEX");		
		try {
			WDObjet	vWD_sEstacion = new WDChaineU();
			vWD_sUbicaionID=WDParametre.traiterParametre(vWD_sUbicaionID, 1, true, 16) ;
			vWD_sDivisionID=WDParametre.traiterParametre(vWD_sDivisionID, 2, true, 16) ;
			if (vWD_sUbicaionID.opEgal(""))
			{
				return new WDChaineU("");
			}
			vWD_sEstacion.setValeur("");
			WDAPIHF.getFichierSansCasseNiAccent("qry_tiendas_ubicacion_division").getRubriqueSansCasseNiAccent("paramubicacionid").setValeur(vWD_sUbicaionID);
			WDAPIHF.getFichierSansCasseNiAccent("qry_tiendas_ubicacion_division").getRubriqueSansCasseNiAccent("paramdivisionid").setValeur(vWD_sDivisionID);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division"));
			// The loop advances only while the current row's noes is blank, so the first non-blank
			// value in query order wins.
			while (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division")).getBoolean())
			{
				vWD_sEstacion.setValeur(WDAPIChaine.sansEspace(WDAPIHF.getFichierSansCasseNiAccent("qry_tiendas_ubicacion_division").getRubriqueSansCasseNiAccent("noes")));
				if (vWD_sEstacion.opDiff(""))
				{
					return vWD_sEstacion;
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_tiendas_ubicacion_division"));
			}
			return new WDChaineU("");			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : Reconectar
	public static void fWD_reconectar(  )
	{		
		// Only shows a fixed information dialog; no reconnection is attempted here, unlike
		// reiniciarPDA.
		initExecProcGlobale("Reconectar");		
		try {
			WDAPIDialogue.info("Error en Conexion");			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : TiendaRestringida
	public static WDObjet fWD_tiendaRestringida( WDObjet vWD_sTarjetasID )
	{		
		// Returns true when qry_tarjetastienda finds an active row linking the card to the logged
		// store, and false otherwise. Only the first row is read.
		initExecProcGlobale("TiendaRestringida");		
		try {
			vWD_sTarjetasID=WDParametre.traiterParametre(vWD_sTarjetasID, 1, true, 16) ;
			WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetastienda").getRubriqueSansCasseNiAccent("paramtarjetasid").setValeur(vWD_sTarjetasID);
			WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetastienda").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
			WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetastienda").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetastienda"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetastienda"));
			if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetastienda")).getBoolean())
			{
				return new WDBooleen(true);
			}
			else
			{
				return new WDBooleen(false);
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : VerificarIVA
	public static WDObjet fWD_verificarIVA(  )
	{		
		// Compares the project's TIPO_IMPUESTO_10 value with the rate chosen by the store tax-rate
		// procedure below, converted to a monetary value. Any difference shows a message and ends
		// the program through finProgramme. Equal values return true. Example: a project value of
		// 0.16 against a configured 0.08 closes the app.
		initExecProcGlobale("VerificarIVA");		
		try {
			WDObjet	vWD_cyCambio = new WDMonetaire();
			vWD_cyCambio.setValeur(fWD_verificarCambioIVA_2019());
			if (GWDPKarmi_Flotillas_Android.vWD_TIPO_IMPUESTO_10.opDiff(vWD_cyCambio))
			{
				fWD_mensajeMovil(new WDChaineU("La aplicación se cerrara puesto que no se ha detectado el cambio de IVA del ").opPlus(GWDPKarmi_Flotillas_Android.vWD_TIPO_IMPUESTO_10).opPlus(" al").opPlus(vWD_cyCambio), new WDChaineU("Cambio de IVA"));
				WDAPIVM.finProgramme();									
				return new WDBooleen(false);				
			}
			return new WDBooleen(true);			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : DuplicadoCancel
	public static WDObjet fWD_duplicadoCancel(  )
	{		
		// Returns a fixed code and does nothing else. The value differs from every code returned
		// by sendIfFatalError and reiniciarPDA.
		initExecProcGlobale("DuplicadoCancel");		
		try {
			return new WDEntier8(-2147483647L);
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : Test
	public static WDObjet fWD_test( WDObjet vWD_sPeticion )
	{		
		// Canned server replies used by abrirPuerto in test mode, chosen by the request's first
		// '|' field. CONSUMO raises error 500 and returns ''. The exact request 'ESTATUS|' returns
		// the integer 101111. RFID, OBTENER, PT_REIMPRESION, OBTENER_QR, CONSULTA_USO_PT and
		// CONSUMO_USO_PT each return a fixed pipe-separated sample. A request containing 'BOMBA|'
		// anywhere is turned into a pump command; everything else returns ''.
		initExecProcGlobale("Test");		
		try {
			vWD_sPeticion=WDParametre.traiterParametre(vWD_sPeticion, 1, false, 16) ;
			// Requests are matched on the text before the first '|', except 'ESTATUS|', which is
			// compared against the whole request.
			if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("CONSUMO"))
			{
				WDAPIVM.erreurDeclenche(500,"No se pudo conectar con el servidor, asegure que el sistema de flotillas este abierto");
				vWD_sPeticion.setValeur("");
				return vWD_sPeticion;
			}
			else
			{
				if (vWD_sPeticion.opEgal("ESTATUS|"))
				{
					vWD_sPeticion = new WDEntier(101111);
					return vWD_sPeticion;			
				}	
				else
				{
					if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("RFID"))
					{
						vWD_sPeticion.setValeur("SOHC1706|4|SSP-188|M2-07488|P0758|FORD|ECONOLINE|BLANCO|1|3005.93");
						return vWD_sPeticion;
					}	
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("OBTENER"))
					{
						vWD_sPeticion.setValeur("343|25|1|16.89|9877120");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("PT_REIMPRESION"))
					{
						vWD_sPeticion.setValeur("|1|22|16.393|1900000001");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("OBTENER_QR"))
					{
						vWD_sPeticion.setValeur("343|25|1|16.89|9877120|88473136|BPM588@EMPRESA DEMO SC@12/07/2019@232@18@250@modn0UcBH+UjxbSChIEkf1fPpBdmljekGh1BIH9V+XU=@");
						return vWD_sPeticion;
					}	
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("CONSULTA_USO_PT"))
					{
						vWD_sPeticion.setValeur("|1|22|16.393|Estacion Demo");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")).opEgal("CONSUMO_USO_PT"))
					{
						vWD_sPeticion.setValeur("OK|1|");
						return vWD_sPeticion;
					}
					else if (WDAPIChaine.chaineOccurrence(vWD_sPeticion,new WDChaineU("BOMBA|")).opSup(0))
					{
						WDObjet	vWD_sCommand = new WDChaineU(), vWD_sParam = new WDChaineU(), vWD_sParam2 = new WDChaineU(), vWD_sParam3 = new WDChaineU(), vWD_sComando = new WDChaineU(), vWD_nBomba = new WDEntier(), vWD_cyValor = new WDMonetaire(), vWD_sParamDespachador = new WDChaineU(), vWD_sParamCliente = new WDChaineU(), vWD_sParamAutoImp = new WDChaineU(), vWD_sParamTarjeta = new WDChaineU(), vWD_sParamTipoDocto = new WDChaineU(), vWD_sParamOdometro = new WDChaineU(), vWD_sParamConexion = new WDChaineU(), vWD_sComandoComplemento = new WDChaineU(), vWD_sValor = new WDChaineU(), vWD_x = new WDChaineU();
						// Fields 1 to 4 are the command, pump number, unit and amount, for example
						// 'BOMBA|3|LTS|20.5'.
						vWD_sCommand.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,1,new WDChaineU("|")));
						vWD_sParam.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,2,new WDChaineU("|")));
						vWD_sParam2.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,3,new WDChaineU("|")));
						vWD_sParam3.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,4,new WDChaineU("|")));
						vWD_nBomba.setValeur(vWD_sParam);
						// A unit of 'LTS' in any letter case selects the 'PRV*' prefix; anything
						// else selects 'PRI*'.
						if (WDAPIChaine.majuscule(vWD_sParam2).opEgal("LTS"))
						{
							vWD_sComando.setValeur("PRV*");
						}
						else
						{
							vWD_sComando.setValeur("PRI*");
						}	
						// The pump number is zero-padded to two digits and followed by two
						// backslash characters, so pump 3 gives 'PRV*03' followed by the
						// separator.
						vWD_sComando.setValeur(vWD_sComando.opPlus(WDAPINum.numeriqueVersChaine(vWD_nBomba,"02d").opPlus("\\\\")));
						vWD_cyValor.setValeur(vWD_sParam3);
						// The amount is written as integer part, dot and two-digit hundredths,
						// truncated rather than rounded. So 20.5 gives '20.50', and the full
						// example command is PRV*03, two backslashes, 20.50.
						vWD_sComando.setValeur(vWD_sComando.opPlus(WDAPIMath.partieEntiere(vWD_cyValor).opPlus(".").opPlus(WDAPINum.numeriqueVersChaine(WDAPIMath.partieEntiere(WDAPIMath.partieDecimale(vWD_cyValor).opMult(100)),"02d"))));
						vWD_sParamDespachador.setValeur(" ");
						vWD_sParamCliente.setValeur(" ");
						vWD_sParamAutoImp.setValeur(" ");
						vWD_sParamTarjeta.setValeur(" ");
						vWD_sParamTipoDocto.setValeur(" ");
						vWD_sParamOdometro.setValeur(" ");
						vWD_sParamConexion.setValeur(" ");
						vWD_sComandoComplemento.setValeur(" ");
						vWD_sValor.setValeur("");
						// With gbAplicarCambios set, request fields 5 to 11 fill seven extra
						// slots, each preceded by two backslashes. A blank field keeps a single
						// space, so the number of slots never changes.
						if (GWDPKarmi_Flotillas_Android.vWD_gbAplicarCambios.getBoolean())
						{
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,5,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamDespachador.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,6,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamCliente.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,7,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamAutoImp.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,8,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamTarjeta.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,9,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamTipoDocto.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,10,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamOdometro.setValeur(vWD_sValor);
							}
							vWD_sValor.setValeur(WDAPIChaine.extraitChaine(vWD_sPeticion,11,new WDChaineU("|")));
							if (vWD_sValor.opDiff(""))
							{
								vWD_sParamConexion.setValeur(vWD_sValor);
							}
							vWD_sComandoComplemento.setValeur(new WDChaineU("\\\\").opPlus(vWD_sParamDespachador).opPlus("\\\\").opPlus(vWD_sParamCliente).opPlus("\\\\").opPlus(vWD_sParamAutoImp).opPlus("\\\\").opPlus(vWD_sParamTarjeta).opPlus("\\\\").opPlus(vWD_sParamTipoDocto).opPlus("\\\\").opPlus(vWD_sParamOdometro).opPlus("\\\\").opPlus(vWD_sParamConexion));
						}	
						vWD_x.setValeur(vWD_sComando.opPlus(vWD_sComandoComplemento));
						// The command is shown in an information dialog and then returned, so a
						// test run displays the command it built.
						WDAPIDialogue.info(vWD_x.getString());
						return vWD_x;
					}	
					else
					{
						return new WDChaineU("");
					}	
				}	
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : ObtenerConexion
	public static WDObjet fWD_obtenerConexion( WDObjet vWD_sTarjetaID , WDObjet vWD_sClienteID )
	{		
		// Returns the card's conexion value from tarjetasdatos. When the card has no row, or the
		// value is empty, the client's parametro from clientesdatos is used instead; the result is
		// '' when neither is found.
		initExecProcGlobale("ObtenerConexion");		
		WDObjet	vWD_sConexion;		
		try {
			vWD_sConexion = new WDChaineU();
			vWD_sTarjetaID=WDParametre.traiterParametre(vWD_sTarjetaID, 1, true, 16) ;
			vWD_sClienteID=WDParametre.traiterParametre(vWD_sClienteID, 2, true, 16) ;
			vWD_sConexion.setValeur("");
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos"), WDAPIHF.getRubriqueSansCasseNiAccent("tarjetasid"), vWD_sTarjetaID);
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos")).getBoolean())
			{
				vWD_sConexion.setValeur(WDAPIHF.getFichierSansCasseNiAccent("tarjetasdatos").getRubriqueSansCasseNiAccent("conexion"));
			}
			// The card's own setting takes priority; the client lookup runs only when the card
			// gave ''.
			if (vWD_sConexion.opEgal(""))
			{
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientesdatos"), WDAPIHF.getRubriqueSansCasseNiAccent("clientesid"), vWD_sClienteID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("clientesdatos")).getBoolean())
				{
					vWD_sConexion.setValeur(WDAPIHF.getFichierSansCasseNiAccent("clientesdatos").getRubriqueSansCasseNiAccent("parametro"));
				}
			}			
		} finally {
			finExecProcGlobale();
		}
		return vWD_sConexion;
	}


	//	Déclaration de la procédure : ObtenerParametrosIni
	public static WDObjet fWD_obtenerParametrosIni( WDObjet vWD_sParametro , WDObjet vWD_sEstacionID )
	{		
		// Looks up the parameter for a station through the combined key (parameter, station) in
		// parametrosini. A missing row or an empty valor falls back to the default from
		// parametrosiniconfig. The one-argument overload below uses the logged station.
		initExecProcGlobale("ObtenerParametrosIni");		
		try {
			vWD_sParametro=WDParametre.traiterParametre(vWD_sParametro, 1, true, 16) ;
			vWD_sEstacionID=WDParametre.traiterParametre(vWD_sEstacionID, 2, true, 16) ;
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosini"), WDAPIHF.getRubriqueSansCasseNiAccent("parametroestacionesid"), new WDSerie(new WDObjet[] {  vWD_sParametro, vWD_sEstacionID   } ));
			if (! WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosini")).getBoolean())
			{
				return fWD_obtenerParametroDefault(vWD_sParametro);
			}
			else
			{
				if (WDAPIHF.getFichierSansCasseNiAccent("parametrosini").getRubriqueSansCasseNiAccent("valor").opEgal(""))
				{
					return fWD_obtenerParametroDefault(vWD_sParametro);
				}		
				else
				{
					return WDAPIHF.getFichierSansCasseNiAccent("parametrosini").getRubriqueSansCasseNiAccent("valor");
				}		
			}			
		} finally {
			finExecProcGlobale();
		}
	}


	//	Déclaration de la procédure : ObtenerParametrosIni
	public static WDObjet fWD_obtenerParametrosIni( WDObjet vWD_sParametro )
	{		
		return fWD_obtenerParametrosIni(vWD_sParametro,  GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada) ;		
	}

  // Retorna el valor de un parámetro del archivo ParametrosIni.Config basado en su nombre

  public static WDObjet fWD_obtenerParametroDefault(WDObjet vWD_sParametro)
  {
  // An unknown parameter name yields ''. Otherwise the result is the valordefault of the row whose
  // parametro matches.
  initExecProcGlobale("ObtenerParametroDefault");
  WDObjet      vWD_vValor = new WDChaineU();
  try
  {
    vWD_sParametro = WDParametre.traiterParametre(vWD_sParametro,1,true,16);

    vWD_vValor.setValeur("");
    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("parametrosiniconfig"),WDAPIHF.getRubriqueSansCasseNiAccent("parametro"),vWD_sParametro);
    if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("parametrosiniconfig")).getBoolean())
    {
      vWD_vValor.setValeur(WDAPIHF.getFichierSansCasseNiAccent("parametrosiniconfig").getRubriqueSansCasseNiAccent("valordefault"));
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  return vWD_vValor;
  }


  // Guarda un registro en el archivo LogConsumo

  public static void fWD_guardarLog(WDObjet vWD_sProceso, WDObjet vWD_sDescripcion, WDObjet vWD_sTarjetaID, WDObjet vWD_sMemo1, WDObjet vWD_sMemo2)
  {
  // Writes only when gbGuardarLogConsumo is set; otherwise the call has no effect. The row gets a
  // LogConsumo folio, the server-corrected date-time, the logged store and user, and the caller's
  // texts. A WDException during the insert is caught and turned into a report. Its title names the
  // process, and its internal message joins memo1 and memo2 with a space.
  initExecProcGlobale("GuardarLog");
  try
  {
    vWD_sProceso = WDParametre.traiterParametre(vWD_sProceso,1,true,16);
    vWD_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion,2,true,16);
    vWD_sTarjetaID = WDParametre.traiterParametre(vWD_sTarjetaID,3,true,16);
    vWD_sMemo1 = WDParametre.traiterParametre(vWD_sMemo1,4,true,16);
    vWD_sMemo2 = WDParametre.traiterParametre(vWD_sMemo2,5,true,16);
    // Variables locales
    WDObjet      vWD_bEnviarCorreo = new WDBooleen();


    // With the flag off, neither the row nor any report is written.
    if(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbGuardarLogConsumo.getBoolean())
    {
      vWD_bEnviarCorreo.setValeur(false);
      try
      {
        WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("logconsumo"));

        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("descripcion").setValeur(vWD_sDescripcion);
        // fechahora uses hoy plus ahora, so it follows the clock corrected by obtenerHoraEstacion
        // rather than the raw device clock.
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("fechahora").setValeur(fWD_hoy().opPlus((WDObjet) fWD_ahora()));
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
        // The folio is drawn before hAjoute, so an insert that fails still consumes a LogConsumo
        // number.
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("logconsumoid").setValeur(fWD_sigFolio(new WDChaineU("LogConsumo"),GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnEstacionIndice));
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("memo1").setValeur(vWD_sMemo1);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("memo2").setValeur(vWD_sMemo2);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("proceso").setValeur(vWD_sProceso);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("tarjetasid").setValeur(vWD_sTarjetaID);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("tiendasid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
        WDAPIHF.getFichierSansCasseNiAccent("logconsumo").getRubriqueSansCasseNiAccent("usuariosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado);

        WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("logconsumo"));
      }
      catch(WDException e)
      {
        // The catch only flags the failure. The report is sent after the reset, inside a separate
        // try block whose own errors are discarded.
        vWD_bEnviarCorreo.setValeur(true);
      }
      finally
      {
        WDException.reset();
      }
      try
      {
        if(vWD_bEnviarCorreo.getBoolean())
        {
          fWD_guardarCorreoMobile((WDObjet)(new WDChaineU("Error al Guardar LogConsumo ").opPlus(vWD_sProceso)),vWD_sDescripcion,(WDObjet)(vWD_sMemo1.opPlus(" ").opPlus(vWD_sMemo2)));
        }
      }
      catch(WDException e)
      {
        // Un fallo al notificar por correo se ignora
      }
      finally
      {
        WDException.reset();
      }
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  }

  /**
   * Both memo fields are stored empty.
   */
  public static void fWD_guardarLog(WDObjet vWD_sProceso, WDObjet vWD_sDescripcion, WDObjet vWD_sTarjetaID) { fWD_guardarLog(vWD_sProceso, vWD_sDescripcion, vWD_sTarjetaID,new WDChaineU(""),new WDChaineU("")); }


  /**
   * memo2 is stored empty.
   */
  public static void fWD_guardarLog(WDObjet vWD_sProceso, WDObjet vWD_sDescripcion, WDObjet vWD_sTarjetaID, WDObjet vWD_sMemo1) { fWD_guardarLog(vWD_sProceso, vWD_sDescripcion, vWD_sTarjetaID,vWD_sMemo1,new WDChaineU("")); }

  // Proceso para verificar que la información de la tarjeta leída por NFC exista en nuestra BD
  // Regresará un booleano indicando si la tarjeta es existente(True) o si sucedió un error(False)

  public static WDObjet fWD_rFID_Verificar(WDObjet vWD_sTarjetaID)
  {
  // Test mode returns true without reading a tag. Otherwise the tag is read by NFC, its identifier
  // is turned into hex groups, and the groups are reversed and joined with no separator. No tag, a
  // flagged read error or an exception gives an empty value, an error dialog and false. The value
  // is then looked up in qry_tarjetas_rfid. The result is true only if the first row found belongs
  // to the given card ID.
  initExecProcGlobale("RFID_Verificar");
  WDObjet      resultado;
  try
  {
    vWD_sTarjetaID = WDParametre.traiterParametre(vWD_sTarjetaID,1,true,16);
    // Variables locales
    WDObjet      vWD_sRFID_e = new WDChaineU();
    WDObjet      vWD_tagNfc = WDVarNonAllouee.ref;


    // No se verifica en modo test
    if(WDAPIVM.enModeTest().getBoolean())
    {
      {
        resultado = new WDBooleen(true);
        return resultado;
      }
    }

    try
    {
      vWD_tagNfc = new WDInstance(new WDNFCTag());
      vWD_tagNfc.setValeur(WDAPINFC.NFCLitTag());
      // ErreurDetectee reports a read that failed without throwing an exception, and that case is
      // handled the same way as a missing tag.
      if(WDObjet.ErreurDetectee.getBoolean())
      {
        // Error pej. NFC Off
        vWD_sRFID_e.setValeur("");
      }
      else
      {
        {
          WDChaineU vWD_sRFID_Tmp = new WDChaineU();
          vWD_sRFID_Tmp.setValeur("");

          {
            WDChaineU vWD_sLectura = new WDChaineU();

            // The identifier buffer becomes hexadecimal text, formatted by chaineFormate with
            // option 64, and the loop below splits it on single spaces.
            vWD_sLectura.setValeur(WDAPIChaine.chaineFormate(WDAPIDiversSTD.bufferVersHexa(vWD_tagNfc.getProp(EWDPropriete.PROP_IDENTIFIANT)),64));
            // Invierte el orden de los bytes de la lectura
            {
              WDChaineU vWD_sPar = new WDChaineU();
              IWDParcours parcSousChaine1=WDParcoursSousChaine.pourTout(vWD_sPar,null,null,vWD_sLectura, " " ,2);
              try
              {
                while(parcSousChaine1.testParcours())
                {
                  // Each group is placed in front of what has been built so far, so 'AA BB CC'
                  // becomes 'CCBBAA'.
                  vWD_sRFID_Tmp.setValeur(   (WDObjet)  parcSousChaine1.getVariableParcours().opPlus(vWD_sRFID_Tmp));
                }
              }
              finally
              {
                parcSousChaine1.finParcours();
              }
            }

            vWD_sRFID_e.setValeur(vWD_sRFID_Tmp);
          }
        }
      }

    }
    catch(WDException e)
    {
      vWD_sRFID_e.setValeur("");
      // No hay tag
    }
    finally
    {
      WDException.reset();
    }


    // An empty value, from a failed read or a tag that produced no hex groups, shows the
    // not-detected dialog and returns false before any database lookup.
    if(vWD_sRFID_e.opEgal(""))
    {
      WDAPIDivers.sablier(false);
      fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("RFID no detectado"));
      {
        resultado = new WDBooleen(false);
        return resultado;
      }
    }

    // Buscar el RFID ingresado en nuestra BD
    try
    {
      WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_rfid").getRubriqueSansCasseNiAccent("paramrfid").setValeur(vWD_sRFID_e);
      WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_rfid"));
      WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_rfid"));
      // A row belonging to another card also yields false, so an RFID registered to a different
      // card cannot validate this one.
      if((WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_tarjetas_rfid")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("qry_tarjetas_rfid").getRubriqueSansCasseNiAccent("tarjetasid").opEgal(vWD_sTarjetaID)))
      {
        //Es encontrada
        {
          resultado = new WDBooleen(true);
          return resultado;
        }
      }
      else
      {
        //No existe o no corresponde a la tarjeta
        {
          resultado = new WDBooleen(false);
          return resultado;
        }
      }
    }
    catch(WDException e)
    {
      // An exception during the lookup shows an error dialog with no report and returns false.
      fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("Ocurrio un problema al validar el RFID, intentelo de nuevo"),(WDObjet)(new WDChaineU("Ocurrio una excepcion al buscar el RFID. RFID(e): ").opPlus(vWD_sRFID_e).opPlus(" TarjetaID: ").opPlus(vWD_sTarjetaID).opPlus(" Error Info: ").opPlus(WDAPIHF.hErreurInfo(1089))));
      {
        resultado = new WDBooleen(false);
        return resultado;
      }
    }
    finally
    {
      WDException.reset();
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  }


  // Agrega un registro al archivo Procesos_Pendientes
  // "Tipo"  El tipo del proceso a ejecutar al momento de procesar los pendientes.
  // "Archivo" El nombre del archivo donde se encuentra la llave.
  // "ArchivoId" El valor de la llave del archivo.
  // "Descripcion"  Descripcion del proceso.

  public static WDObjet fWD_add_Proceso_Pendiente(WDObjet vWD_sTipo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sDescripcion, WDObjet vWD_sParametros, WDObjet vWD_sFormaPago)
  {
  // Returns true after hAjoute, and false on a WDException with no dialog or report. hAdd, hModify
  // and hDelete use that boolean to decide whether to queue a mail. memo1 holds the global
  // gbCapturarFirmaElectronica as it is when the process is queued, and memo2 holds the form of
  // payment. The folio is drawn before the insert, so a failed insert still advances the
  // Procesos_Pendientes counter.
  initExecProcGlobale("Add_Proceso_Pendiente");
  WDObjet      resultado;
  try
  {
    vWD_sTipo = WDParametre.traiterParametre(vWD_sTipo,1,true,16);
    vWD_sArchivo = WDParametre.traiterParametre(vWD_sArchivo,2,true,16);
    vWD_sArchivoID = WDParametre.traiterParametre(vWD_sArchivoID,3,true,16);
    vWD_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion,4,true,16);
    vWD_sParametros = WDParametre.traiterParametre(vWD_sParametros,5,true,16);
    vWD_sFormaPago = WDParametre.traiterParametre(vWD_sFormaPago,6,true,16);


    try
    {
      // hRaz comes first, so no value from the last procesos_pendientes row read can reach the new
      // row.
      WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes"));

      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("archivo").setValeur(vWD_sArchivo);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("archivoid").setValeur(vWD_sArchivoID);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("descripcion").setValeur(vWD_sDescripcion);
      // fecha is the server-corrected clock, hoy plus ahora, at the moment of queuing.
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("fecha").setValeur(fWD_hoy().opPlus((WDObjet) fWD_ahora()));
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("parametros").setValeur(vWD_sParametros);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("tipo").setValeur(vWD_sTipo);

      // The key comes from the Procesos_Pendientes counter of the current station, in the form
      // index, dash, number.
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("procesos_pendientesid").setValeur(fWD_sigFolio(new WDChaineU("Procesos_Pendientes"),GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnEstacionIndice));

      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("memo1").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbCapturarFirmaElectronica);
      WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes").getRubriqueSansCasseNiAccent("memo2").setValeur(vWD_sFormaPago);

      WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("procesos_pendientes"));

      // Si todo paso bien
      {
        resultado = new WDBooleen(true);
        return resultado;
      }
    }
    catch(WDException e)
    {
      {
        resultado = new WDBooleen(false);
        return resultado;
      }
    }
    finally
    {
      WDException.reset();
    }
  }
  finally
  {
    finExecProcGlobale();
  }
  }


  /**
   * Parameters and form of payment are stored empty.
   */
  public static WDObjet fWD_add_Proceso_Pendiente(WDObjet vWD_sTipo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sDescripcion) { return fWD_add_Proceso_Pendiente(vWD_sTipo, vWD_sArchivo, vWD_sArchivoID, vWD_sDescripcion,new WDChaineU(""),new WDChaineU("")); }


  /**
   * The form of payment is stored empty.
   */
  public static WDObjet fWD_add_Proceso_Pendiente(WDObjet vWD_sTipo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sDescripcion, WDObjet vWD_sParametros) { return fWD_add_Proceso_Pendiente(vWD_sTipo, vWD_sArchivo, vWD_sArchivoID, vWD_sDescripcion, vWD_sParametros,new WDChaineU("")); }

	public static WDObjet fWD_rFID_SIGGO_Verificar(WDObjet vWD_sRFID)
	{
		try
		{
			// Compares a tag read by NFC with the RFID text given by the caller, instead of
			// looking it up in the database. Test mode returns true, and a failed read shows the
			// not-detected dialog and returns false. Both values have their spaces removed and are
			// lowercased before comparing, so ' AB12' and 'ab12' match. The outer catch passes any
			// throwable to rethrow$ unchanged.
			initExecProcGlobale("RFID_SIGGO_Verificar");
			try
			{
				final WDObjet vWD_sRFID_e = new WDChaineU();
				final WDObjet vWD_sRFIDTraite = WDParametre.traiterParametre(vWD_sRFID,1,true,16);
				if (WDAPIVM.enModeTest().getBoolean())
				{
					return new WDBooleen(true);
				}
				try
				{
					// A new NFC tag instance receives the read result. A read that fails without
					// an exception is caught by the ErreurDetectee test just below.
					final WDObjet vWD_tag = new WDInstance(new WDNFCTag());
					vWD_tag.setValeur(WDAPINFC.NFCLitTag());
					if (WDObjet.ErreurDetectee.getBoolean())
					{
						vWD_sRFID_e.setValeur("");
					}
					else
					{
						final WDObjet vWD_sRFID_Tmp = new WDChaineU();
						vWD_sRFID_Tmp.setValeur("");
						final WDObjet vWD_sLectura = new WDChaineU();
						vWD_sLectura.setValeur(WDAPIChaine.chaineFormate(WDAPIDiversSTD.bufferVersHexa(vWD_tag.getProp(EWDPropriete.PROP_IDENTIFIANT)),64));
						IWDParcours vWD_parcours = null;
						try
						{
							final WDObjet vWD_sPar = new WDChaineU();
							vWD_parcours = WDParcoursSousChaine.pourTout(vWD_sPar,null,null,vWD_sLectura," ",2);
							// Reverse the order of the hex groups read from the tag
							while (vWD_parcours.testParcours())
							{
								// Each group is placed in front of the previous ones, so groups
								// 'AA BB CC' give 'CCBBAA', the same form rFID_Verificar builds.
								vWD_sRFID_Tmp.setValeur(vWD_parcours.getVariableParcours().opPlus(vWD_sRFID_Tmp));
							}
						}
						finally
						{
							if (vWD_parcours != null)
							{
								vWD_parcours.finParcours();
							}
						}
						vWD_sRFID_e.setValeur(vWD_sRFID_Tmp);
					}
				}
				catch (WDException __wdException)
				{
					vWD_sRFID_e.setValeur("");
				}
				finally
				{
					WDException.reset();
				}
				if (vWD_sRFID_e.opEgal(""))
				{
					WDAPIDivers.sablier(false);
					fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("RFID no detectado"));
					return new WDBooleen(false);
				}
				try
				{
					vWD_sRFIDTraite.setValeur(WDAPIChaine.sansEspace(vWD_sRFIDTraite));
					vWD_sRFIDTraite.setValeur(WDAPIChaine.minuscule(vWD_sRFIDTraite));
					vWD_sRFID_e.setValeur(WDAPIChaine.sansEspace(vWD_sRFID_e));
					vWD_sRFID_e.setValeur(WDAPIChaine.minuscule(vWD_sRFID_e));
					// Only equality after normalising counts; a partial match returns false.
					if (vWD_sRFIDTraite.opEgal(vWD_sRFID_e))
					{
						return new WDBooleen(true);
					}
					else
					{
						return new WDBooleen(false);
					}
				}
				catch (WDException __wdException)
				{
					fWD_mensajeErrorMovil(new WDChaineU("No se ha detectado un tag de RFID"),new WDChaineU("Ocurrio un problema al validar el RFID, intentelo de nuevo"),new WDChaineU("Ocurrio una excepcion al buscar el RFID. RFID(e): ").opPlus(vWD_sRFID_e).opPlus(" RFID: ").opPlus(vWD_sRFIDTraite).opPlus(" Error Info: ").opPlus(WDAPIHF.hErreurInfo(1089)));
					return new WDBooleen(false);
				}
				finally
				{
					WDException.reset();
				}
			}
			finally
			{
				finExecProcGlobale();
			}
		}
		catch (Throwable undeclared$)
		{
			// rethrow$ rethrows the caught throwable unchanged, so callers see the original error
			// without this method declaring it.
			throw rethrow$(undeclared$);
		}
	}
	public static WDObjet fWD_encriptar(WDObjet vWD_sClave,WDObjet vWD_sPass,WDObjet vWD_bEncriptar)
	{
		// Encrypts sClave with sPass through WDAPICrypt.crypte, with option 2, when bEncriptar is
		// true. Otherwise it decrypts sClave with decrypte and the same password. The result is
		// returned as text.
		initExecProcGlobale("Encriptar");
		try
		{
			final WDObjet vWD_sRes = new WDChaineU();
			final WDObjet vWD_bufKey = new WDBuffer();
			final WDObjet vWD_sClaveTraitee = WDParametre.traiterParametre(vWD_sClave,1,true,16);
			final WDObjet vWD_sPassTraitee = WDParametre.traiterParametre(vWD_sPass,2,true,16);
			final WDObjet vWD_bEncriptarTraitee = WDParametre.traiterParametre(vWD_bEncriptar,3,true,1);
			vWD_sRes.setValeur("");
			vWD_bufKey.setValeur(vWD_sPassTraitee);
			if (vWD_bEncriptarTraitee.getBoolean())
			{
				vWD_sRes.setValeur(WDAPICrypt.crypte(vWD_sClaveTraitee,vWD_sPassTraitee.getString(),2));
			}
			else
			{
				vWD_sRes.setValeur(WDAPICrypt.decrypte(vWD_sClaveTraitee,vWD_sPassTraitee.getString()));
			}
			return vWD_sRes;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_obtenerHoraEstacion()
	{
		// Reads the station's current date-time over the remote connection with an SQL query and
		// stores its difference from the device clock in four project globals. The whole duration
		// goes to hoy, and separate hour, minute and second differences go to ahora. A difference
		// of more than two hours either way queues a report, but the offsets are still stored. A
		// query error, a missing row or an exception queues a report instead of setting the
		// globals.
		initExecProcGlobale("ObtenerHoraEstacion");
		try
		{
			final WDObjet vWD_dtFechaHoraEstacion = new WDDateHeure();
			final WDObjet vWD_dsDato = new WDSourceDonnees();
			final WDObjet vWD_sQRY = new WDChaineU();
			final WDObjet vWD_dtFechaHoraLocal = new WDDateHeure();
			final WDObjet vWD_sDif = new WDChaineU();
			try
			{
				vWD_dtFechaHoraEstacion.setValeur("");
				((WDSourceDonnees) vWD_dsDato).setNomSource("dsDato");
				// The WHERE clause on the logged user's ID limits the result to that user's row.
				// Single quotes in the ID are doubled, so ab'c becomes ab''c and the SQL literal
				// stays intact.
				vWD_sQRY.setValeur("SELECT CURRENT_DATE  AS FechaHora FROM Usuarios where Usuarios.UsuariosID = '%1' ");
				vWD_sQRY.setValeur(WDAPIChaine.chaineConstruit(vWD_sQRY,new WDChaineU(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsUsuarioLogeado.getString().replace("'", "''"))));
				WDAPIHF.hExecuteRequeteSQL(vWD_dsDato,vWD_CONECCION_HF_REMOTA_MOBILE,vWD_sQRY.getString());
				// A query error flagged through ErreurDetectee queues a report with both error
				// texts and returns before any offset is touched.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("Ocurrio un error al intentar leer la fecha y hora de la estacion:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada).opPlus(" TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada),WDAPIHF.hErreurInfo(1089).opPlus(" ").opPlus(WDAPIVM.erreurInfo(19)));
					return;
				}
				WDAPIHF.hLitPremier(vWD_dsDato,new WDEntier(8192));
				if (WDAPIHF.hTrouve(vWD_dsDato).getBoolean())
				{
					// FechaHora is taken from the first row of the data source. The device
					// date-time is read right after, so the difference reflects the moment of
					// reading.
					vWD_dtFechaHoraEstacion.setValeur(vWD_dsDato.get("FechaHora"));
					vWD_dtFechaHoraLocal.setValeur(WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant()));
					// dateHeureDifference receives the station value first and the device value
					// second; hoy's sign rule depends on this order.
					vWD_sDif.setValeur(WDAPIDate.dateHeureDifference(vWD_dtFechaHoraEstacion,WDAPIDate.dateDuJour().opPlus(WDAPIDate.maintenant())));
					// chaineVersDuree converts the difference text, with option 1, into the
					// duration that hoy applies.
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gduDiffDias.setValeur(WDAPIDate.chaineVersDuree(vWD_sDif.getString(),new WDEntier(1)));
					// Units are differenced separately. Example: station 10:05:20 and device
					// 09:58:50 give -30 s, -53 min and +1 h. ahora applies these in that order to
					// 09:58:50 and gets 09:58:20, then 09:05:20, then 10:05:20.
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerSegundos.setValeur(vWD_dtFechaHoraEstacion.getSeconde().opMoins(vWD_dtFechaHoraLocal.getSeconde()));
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerMinutos.setValeur(vWD_dtFechaHoraEstacion.getMinute().opMoins(vWD_dtFechaHoraLocal.getMinute()));
					GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerHoras.setValeur(vWD_dtFechaHoraEstacion.getTHeure().opMoins(vWD_dtFechaHoraLocal.getTHeure()));
					// Only the hour difference is compared, so 2 or -2 hours pass silently while 3
					// hours queue a report. The non-short-circuit | evaluates both comparisons.
					if (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerHoras.opSup(2) | GWDPKarmi_Flotillas_Android.ms_Project.vWD_gnServerHoras.opInf(-2))
					{
						fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("La hora de la PDA y la de la estacion tiene mas de 2 horas de diferencia"),new WDChaineU("TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada));
					}
				}
				else
				{
					fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("Ocurrio un error al intentar leer la fecha y hora de la estacion:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada),new WDChaineU("TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada));
				}
			}
			catch (WDException __wdException)
			{
				fWD_guardarCorreoMobile(new WDChaineU("Error Fechas"),new WDChaineU("Ocurrio un error al intentar leer la fecha y hora de la estacion ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEstacionID_Logeada).opPlus(" TiendaID:").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada),WDAPIHF.hErreurInfo(1089).opPlus(" ").opPlus(WDAPIVM.erreurInfo(19)));
			}
			finally
			{
				WDException.reset();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	/*
	 * Checks, for a card's schedule profiles, whether the current day and time fall inside
	 * an assigned shift, and stores the shift values when they do.
	 */
	public static WDObjet fWD_validarTurnosTarjetas(WDObjet vWD_sPerfilesTarjetasHorariosID, WDObjet vWD_sNumTarjeta, WDObjet vWD_sClienteID, WDObjet vWD_sNombreCliente)
	{
		// An empty profile ID returns false without a dialog. Today's and yesterday's day
		// parameters of qry_validar_perfilesturnos_perfileshorarios are set to true, together with
		// both active flags and the profile, and the rows are then scanned in order. The first
		// matching shift is written to gtHoraTurnoInicio, gtHoraTurnoFinal and gsPerfilesTurnosID,
		// and true is returned. If nothing matches, a dialog is shown without a report and false
		// is returned.
		initExecProcGlobale("ValidarTurnosTarjetas");
		try
		{
			WDObjet    vWD_nDia = new WDEntier();

			vWD_sPerfilesTarjetasHorariosID = WDParametre.traiterParametre(vWD_sPerfilesTarjetasHorariosID, 1, true, 16);
			vWD_sNumTarjeta = WDParametre.traiterParametre(vWD_sNumTarjeta, 2, true, 16);
			vWD_sClienteID = WDParametre.traiterParametre(vWD_sClienteID, 3, true, 16);
			vWD_sNombreCliente = WDParametre.traiterParametre(vWD_sNombreCliente, 4, true, 16);

			if (vWD_sPerfilesTarjetasHorariosID.opEgal(""))
			{
				return new WDBooleen(false);
			}

			// Day 1 is paired with Sunday as the previous day, and day 7 with Saturday, so 1 is
			// Monday and 7 is Sunday.
			vWD_nDia.setValeur(WDAPIDate.dateVersJour( fWD_hoy()));

			// Each day also enables the previous day, for shifts that run past midnight
			if (vWD_nDia.opEgal(1)) {
				// Only today's and yesterday's flags are set in these branches; the other day
				// parameters are not assigned here.
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramdomingo").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramlunes").setValeur(true);
			} else if (vWD_nDia.opEgal(2)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramlunes").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammartes").setValeur(true);
			} else if (vWD_nDia.opEgal(3)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammartes").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammiercoles").setValeur(true);
			} else if (vWD_nDia.opEgal(4)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("parammiercoles").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramjueves").setValeur(true);
			} else if (vWD_nDia.opEgal(5)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramjueves").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramviernes").setValeur(true);
			} else if (vWD_nDia.opEgal(6)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramviernes").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramsabado").setValeur(true);
			} else if (vWD_nDia.opEgal(7)) {
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramsabado").setValeur(true);
				WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramdomingo").setValeur(true);
			}
			// Both active parameters are set to true, and the profile ID limits the rows to this
			// card's schedule profile.
			WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramactivo_pe").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
			WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("paramperfilestarjetashorariosid").setValeur(vWD_sPerfilesTarjetasHorariosID);

			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
			while (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios")).getBoolean())
			{
				WDObjet    vWD_tTiempo = new WDHeure();
				// The current time is read again from ahora for each row.
				vWD_tTiempo.setValeur( fWD_ahora());

				// A start time after the end time means the shift crosses midnight
				if (vWD_nDia.opEgal(1)) {
					// A start time after the end time marks an overnight shift. Example: 22:00 to
					// 06:00 checked on day 1 matches at 03:00 through the previous day's flag
					// domingo, and at 23:00 through lunes; at 12:00 it matches neither branch. A
					// daytime shift needs start <= now <= end plus today's flag.
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(2)) {
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("lunes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("martes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("martes").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(3)) {
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("martes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(4)) {
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("miercoles").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(5)) {
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("jueves").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(6)) {
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("viernes").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				} else if (vWD_nDia.opEgal(7)) {
					if (WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio").opSup(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")))
					{
						if (vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("sabado").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
						else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean())
						{
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
							GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
							GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

							return new WDBooleen(true);
						}
					}
					else if (vWD_tTiempo.opSupEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio")) & vWD_tTiempo.opInfEgal(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal")) & WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("domingo").getBoolean())
					{
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoInicio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnoinicio"));
						GWDPKarmi_Flotillas_Android.vWD_gtHoraTurnoFinal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("horaturnofinal"));
						GWDPKarmi_Flotillas_Android.vWD_gsPerfilesTurnosID.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios").getRubriqueSansCasseNiAccent("perfilesturnosid"));

						return new WDBooleen(true);
					}
				}

				// Only rows that did not match reach this read of the next row; a match returns
				// from inside the loop.
				WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_validar_perfilesturnos_perfileshorarios"));
			}

			// Reached when no row matched. The dialog is shown without a report, and the shift
			// globals keep whatever the caller set.
			fWD_mensajeErrorMovil(new WDChaineU("No es posible hacer la carga fuera del horario del turno"), new WDChaineU("Carga Restringida"), new WDChaineU("El perfil no tiene asignado algun turno para el dia de hoy o no tiene permiso para realizar una carga el dia de hoy\r\nTarjeta: ").opPlus(vWD_sNumTarjeta).opPlus("\r\n").opPlus("ClienteID: ").opPlus(vWD_sClienteID).opPlus(" ( ").opPlus(vWD_sNombreCliente).opPlus(" )"));

			return new WDBooleen(false);
		}
		finally
		{
			finExecProcGlobale();
		}
	}


    public static WDObjet fWD_encriptar_Contrasena(WDObjet vWD_sClave, WDObjet vWD_sKey, WDObjet vWD_bEncriptar) {
        // Character-shift cipher with a repeating key. Encryption adds each key character's code
        // to the text character's code. Sums above 126 are written as '!' followed by the
        // character for the sum minus 90. Decryption reverses this: '!' only sets a flag, the next
        // code gets 90 added back, and then the key code is subtracted. Example with key 'a' (97):
        // '1' (49) gives 146, written '!8'. 'A' (65) with key '0' (48) gives 113, written 'q'.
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
            // These are the characters allowed for encryption. Each text character is searched for
            // in this string, and any character outside it makes encryption return ''. Decryption
            // does not apply this check.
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
                    // asc turns each character into its code. The arrays are 1-based, matching the
                    // key positions used below.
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
            // The key position starts at 0, is incremented before each use, and is reset to 1
            // after the last key character. The first pass therefore uses positions 1 to n, and
            // later passes use 2 to n; with key 'abc' the positions run 1, 2, 3, 2, 3, 2. Both
            // directions follow the same sequence, so text encrypted here decrypts with the same
            // key.
            vWD_nConsecutivo_Llave.setValeur(0);
            vWD_nAscii_convertir.setValeur(0);
            vWD_bBan_Desencriptar.setValeur(false);
            if (vWD_bEncriptar2.getBoolean()) {
                // The loop bound is the number of codes collected, one for each text character.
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
                        // Code 33 is '!'. It consumes no key position, so key positions line up
                        // with the characters that carry data.
                        vWD_bBan_Desencriptar.setValeur(true);
                    } else {
                        vWD_nConsecutivo_Llave.opInc();
                        if (vWD_bBan_Desencriptar.getBoolean()) {
                            // The flag set by a preceding '!' applies to exactly one character and
                            // is then cleared.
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
            // Returns the store's iva from tiendas_configuracion when the row exists and the rate
            // is above 0. A missing row, a zero rate or a WDException during the lookup falls
            // through to the list rule below. Other throwables are rethrown after the reset.
            // tableauCherche returns -1 when the logged store is not in garrListaTiendasID.
            initExecProcGlobale("VerificarCambioIVA_2019");
            try {
                try {
                    WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("tiendas_configuracion"), WDAPIHF.getRubriqueSansCasseNiAccent("tiendasid"), GWDPKarmi_Flotillas_Android.vWD_gsTiendaID_Logeada);
                    // && keeps the iva field from being read when the row is missing.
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
                    // Non-WDException throwables are rethrown after the reset and reach the outer
                    // catch, which passes them on through rethrow$.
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
            // rethrow$ passes any throwable on unchanged, without a throws clause.
            throw rethrow$(undeclaredThrowable);
        }
    }

    public static void fWD_obtenerSocketPort() {
        // Advances gnNomService through 1 to gnPortMax, wrapping back to 1. It then loads
        // gnSocketPortNum from the station parameter 'SOCKET_PORT_NUMBER_' plus that number, and a
        // value of 0 or below becomes 9666. Example: with gnPortMax 3 and gnNomService 3, the next
        // call reads SOCKET_PORT_NUMBER_1.
        initExecProcGlobale("ObtenerSocketPort");
        try {
            GWDPKarmi_Flotillas_Android.vWD_gnNomService.opInc();
            if (GWDPKarmi_Flotillas_Android.vWD_gnNomService.opSup(GWDPKarmi_Flotillas_Android.vWD_gnPortMax)) {
                GWDPKarmi_Flotillas_Android.vWD_gnNomService.setValeur(1);
            }
            // The lookup goes through obtenerParametrosIni, so a missing station value falls back
            // to the configured default before the check against 0.
            GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.setValeur(fWD_obtenerParametrosIni(new WDChaineU("SOCKET_PORT_NUMBER_").opPlus(GWDPKarmi_Flotillas_Android.vWD_gnNomService), GWDPKarmi_Flotillas_Android.vWD_gsEstacionID_Logeada));
            if (GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.opInfEgal(0)) {
                GWDPKarmi_Flotillas_Android.vWD_gnSocketPortNum.setValeur(9666);
            }
        } finally {
            finExecProcGlobale();
        }
    }

    public static WDObjet fWD_validarTipoUsuario(WDObjet vWD_sTipoUsuario) {
        // Returns true for six built-in user types. Any other type is matched against the station
        // parameter 'Lista Tipos_Usuarios', a ';'-separated list such as 'A;B'. An empty type, or
        // an empty list, returns false.
        initExecProcGlobale("ValidarTipoUsuario");
        try {
            WDObjet vWD_sTipoUsuario2 = WDParametre.traiterParametre(vWD_sTipoUsuario, 1, true, 16);
            WDObjet vWD_bEncontrado = new WDBooleen();
            vWD_bEncontrado.setValeur(false);
            if (vWD_sTipoUsuario2.opEgal("")) {
                return vWD_bEncontrado;
            }
            // opDans compares against the six listed names exactly; other names have to be listed
            // in the station parameter.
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
                    // The loop stops at the first entry equal to the type; entries are compared
                    // whole, without trimming.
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
        // True only when clientesconfig has a row for the client and its saldotarjeta flag is set;
        // a missing row counts as false.
        initExecProcGlobale("ValidarClienteConfig_Tarjetas");
        try {
            WDObjet vWD_sClienteID2 = WDParametre.traiterParametre(vWD_sClienteID, 1, true, 16);
            WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("clientesconfig"), WDAPIHF.getRubriqueSansCasseNiAccent("clientesid"), vWD_sClienteID2);
            return (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("clientesconfig")).getBoolean() || !WDAPIHF.getFichierSansCasseNiAccent("clientesconfig").getRubriqueSansCasseNiAccent("saldotarjeta").getBoolean()) ? new WDBooleen(false) : new WDBooleen(true);
        } finally {
            finExecProcGlobale();
        }
    }

	public static WDObjet fWD_iNV_Crear_Salida(WDObjet vWD_sTiendaID, WDObjet vWD_sArticuloID, WDObjet vWD_nCantidad, WDObjet vWD_sTipoSalidaID, WDObjet vWD_sMovimientoID, WDObjet vWD_cyCosto, WDObjet vWD_sCorteYID, WDObjet vWD_dFecha)
	{
		// Records an inventory exit for an article. A quantity of 0 or less returns false with
		// nothing written, and the type 'Venta' returns true with nothing written. For other
		// types, the article's running quantity in kardex_ultimos_movimientos is lowered by the
		// quantity, creating the row if it is missing. A kardex row is then added through hAdd, so
		// it is queued for replication, with total set to the new running quantity. Example: a
		// running quantity of 10 and an exit of 3 give 7, and a kardex row with cantidad 3 and
		// total 7.
		initExecProcGlobale("INV_Crear_Salida");
		try {
			WDObjet local_nExistencia = new WDEntier();
			WDObjet local_sKardexID = new WDChaineU();
			WDObjet local_nTotalAnterior = new WDEntier();
			
			WDObjet local_sTiendaID = WDParametre.traiterParametre(vWD_sTiendaID, 1, true, 16);
			WDObjet local_sArticuloID = WDParametre.traiterParametre(vWD_sArticuloID, 2, true, 16);
			WDObjet local_nCantidad = WDParametre.traiterParametre(vWD_nCantidad, 3, true, 8);
			WDObjet local_sTipoSalidaID = WDParametre.traiterParametre(vWD_sTipoSalidaID, 4, true, 16);
			WDObjet local_sMovimientoID = WDParametre.traiterParametre(vWD_sMovimientoID, 5, true, 16);
			WDParametre.traiterParametre(vWD_cyCosto, 6, true, 10);
			WDParametre.traiterParametre(vWD_sCorteYID, 7, true, 16);
			WDObjet local_dFecha = WDParametre.traiterParametre(vWD_dFecha, 8, false, 26);
			
			// A quantity of 0 or less is refused before any record is read or written.
			if (local_nCantidad.opInfEgal( 0)) {
				return new WDBooleen(false);
			}
			// Empty date: use the current date and time
			if (local_dFecha.opEgal( "00000000000000000")) {
				// The overloads pass this same all-zero text for an omitted date; it is replaced
				// with hoy plus ahora.
				local_dFecha.setValeur(fWD_hoy().opPlus( fWD_ahora() ) );
			}
			
			local_nExistencia.setValeur(0);
			local_sKardexID.setValeur("");
			local_nTotalAnterior.setValeur(0);
			// Sales write nothing here and still return true.
			if (local_sTipoSalidaID.opDiff( "Venta")) {
				// The running quantity is looked up by article ID alone, so all stores share one
				// row per article.
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"), WDAPIHF.getRubriqueSansCasseNiAccent("pv_articulosid"), local_sArticuloID);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos")).getBoolean()) {
					// internalversion is incremented on each change, and set to 1 for a new row.
					// The running row is written with plain hModifie and hAjoute, so unlike kardex
					// it is not queued for replication.
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("internalversion").opInc();
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").opMoins( local_nCantidad));
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"));
				}
				else {
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"));
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
					
					// The new running row's key comes from the KardexUltimo counter of the current
					// station.
					WDRubrique rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("kardex_ultimos_movimientosid");
					WDChaineU sFolioKardexUltimo = new WDChaineU("KardexUltimo");
					{
					GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
					rubriqueSansCasseNiAccent.setValeur(fWD_sigFolio(sFolioKardexUltimo,ms_Project.vWD_gnEstacionIndice));
					}
					
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("pv_articulosid").setValeur(local_sArticuloID);
					// For a new row, the quantity is subtracted from the cleared buffer value, so
					// the first exit of 3 leaves a running quantity of -3.
					WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad").opMoins( local_nCantidad));
					
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos"));
				}
				
				// The kardex buffer is cleared before filling, so nothing from a previously read
				// movement is kept.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("kardex"));
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("internalversion").setValeur(1);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("fecha").setValeur(local_dFecha);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("cantidad").setValeur(local_nCantidad);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tiendasid").setValeur(local_sTiendaID);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("articulosid").setValeur(local_sArticuloID);
				
				// total copies the running quantity just written, so it must be set after the
				// update above.
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("total").setValeur(WDAPIHF.getFichierSansCasseNiAccent("kardex_ultimos_movimientos").getRubriqueSansCasseNiAccent("cantidad"));
				// The movement type is fixed to 'Salida' with an empty movimientoid. The caller's
				// movement ID goes into movimientoesid and the exit type into
				// tipos_salidas_inventariosid, while the entry type stays empty.
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tipo_kardexid").setValeur("Salida");
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("movimientoid").setValeur( "");
				
				WDRubrique rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("usuariologeadoid");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent.setValeur(ms_Project.vWD_gsUsuarioLogeado);
				}
				
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("movimientoesid").setValeur( local_sMovimientoID);
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tipos_entrada_inventariosid").setValeur( "");
				WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("tipos_salidas_inventariosid").setValeur( local_sTipoSalidaID);
				

				// The kardex key comes from the kardex counter. It must be set before hAdd, which
				// reads it when queuing replication.
				WDRubrique rubriqueSansCasseNiAccent2 = WDAPIHF.getFichierSansCasseNiAccent("kardex").getRubriqueSansCasseNiAccent("kardexid");
				WDChaineU sFolioKardex = new WDChaineU("kardex");
				{
				GWDPKarmi_Flotillas_Android ms_Project2 = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent2.setValeur(fWD_sigFolio(sFolioKardex,ms_Project2.vWD_gnEstacionIndice));
				}
				
				// hAdd inserts the row and queues its REPLICAR pending process with parameters
				// '1'.
				fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("kardex"));
			}
			
			
			return new WDBooleen(true);
		}
		finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * An omitted cut ID becomes '', and the date becomes the all-zero text, which the main
	 * overload replaces with the current date-time.
	 */
	public static WDObjet fWD_iNV_Crear_Salida(WDObjet vWD_sTiendaID, WDObjet vWD_sArticuloID, WDObjet vWD_nCantidad, WDObjet vWD_sTipoSalidaID, WDObjet vWD_sMovimientoID, WDObjet vWD_cyCosto)
	{
		WDObjet vWD_sCorteYID=new WDChaineU("");
		WDObjet vWD_dFecha=new WDDateHeure("00000000000000000");
		return fWD_iNV_Crear_Salida(vWD_sTiendaID, vWD_sArticuloID, vWD_nCantidad, vWD_sTipoSalidaID, vWD_sMovimientoID, vWD_cyCosto, vWD_sCorteYID, vWD_dFecha);
	}
	
	/**
	 * Only the date is omitted, and it is passed as the all-zero text.
	 */
	public static WDObjet fWD_iNV_Crear_Salida(WDObjet vWD_sTiendaID, WDObjet vWD_sArticuloID, WDObjet vWD_nCantidad, WDObjet vWD_sTipoSalidaID, WDObjet vWD_sMovimientoID, WDObjet vWD_cyCosto, WDObjet vWD_sCorteYID)
	{
		WDObjet vWD_dFecha=new WDDateHeure("00000000000000000");
		return fWD_iNV_Crear_Salida(vWD_sTiendaID, vWD_sArticuloID, vWD_nCantidad, vWD_sTipoSalidaID, vWD_sMovimientoID, vWD_cyCosto, vWD_sCorteYID, vWD_dFecha);
	}
	
	public static void fWD_fLO_GuardarLog(WDObjet vWD_sFLO_TipoLogID, WDObjet vWD_sFLO_APPlogID, WDObjet vWD_sDescripcion, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_dtFecha)
	{
		// Adds a flo_log row through hAdd, so the insert is also queued for replication. The row
		// gets a FLO_Log folio, the caller's type, app log, description, file and key, and the
		// logged user. The date defaults to hoy plus ahora when it equals the all-zero text or ''.
		// A WDException builds an HTML detail text with the row's values, the user and the
		// HyperFile and runtime error texts, and hands it to mensajeErrorMovil.
		initExecProcGlobale("FLO_GuardarLog");
		try {
			WDObjet local_sFLO_TipoLogID = WDParametre.traiterParametre(vWD_sFLO_TipoLogID, 1, false, 16);
			WDObjet local_sFLO_APPlogID = WDParametre.traiterParametre(vWD_sFLO_APPlogID, 2, false, 16);
			WDObjet local_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion, 3, false, 16);
			WDObjet local_sArchivo = WDParametre.traiterParametre(vWD_sArchivo, 4, false, 16);
			WDObjet local_sArchivoID = WDParametre.traiterParametre(vWD_sArchivoID, 5, false, 16);
			WDObjet local_dtFecha = WDParametre.traiterParametre(vWD_dtFecha, 6, false, 26);
			
			// Empty date: use the current date and time
			if (local_dtFecha.opEgal( "0000000000000000")|local_dtFecha.opEgal( "")) {
				// Both the all-zero text and '' count as no date; the single | evaluates both
				// comparisons.
				local_dtFecha.setValeur(fWD_hoy().opPlus( fWD_ahora() ) );
			}
			
			try{
				
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("flo_log"));
				
				// The FLO_Log folio is drawn before the insert, so a failed insert still advances
				// the counter.
				WDRubrique rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_logid");
				WDChaineU sFolioLog = new WDChaineU("FLO_Log");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent.setValeur(fWD_sigFolio(sFolioLog,ms_Project.vWD_gnEstacionIndice));
				}
				
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("archivo").setValeur( local_sArchivo);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("archivoid").setValeur( local_sArchivoID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("descripcion").setValeur( local_sDescripcion);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("fecha").setValeur( local_dtFecha);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_applogid").setValeur( local_sFLO_APPlogID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_tipologid").setValeur( local_sFLO_TipoLogID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("internalversion").setValeur( 1);
				
				WDRubrique rubriqueSansCasseNiAccent2 = WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("usuariosid");
				{
				GWDPKarmi_Flotillas_Android ms_Project2 = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent2.setValeur(ms_Project2.vWD_gsUsuarioLogeado);
				}
				
				// hAdd performs the insert and queues the REPLICAR process for flo_log. A
				// WDException raised while filling the buffer or inserting lands in the catch
				// below.
				fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("flo_log"));
				
			}
			catch (WDException e){
				WDChaineU sTitulo = new WDChaineU("ERROR");
				WDChaineU sMensaje = new WDChaineU("Ocurrio un error inesperado al guardar el FLO_Log");
				WDChaineU sExtra = new WDChaineU("");
				// The detail text lists every field, separated by HTML line breaks. The folio
				// shown is whatever the buffer holds, which is empty if the error came before the
				// folio was set.
				WDChaineConcatenee sDetalle = new WDChaineU("Ocurrio un error al querer guardar los datos del FLO_Log:<br>FLO_LogID: ")
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("flo_log").getRubriqueSansCasseNiAccent("flo_logid"))
						.opPlus("<br>Archivo: ").opPlus(local_sArchivo)
						.opPlus("<br>ArchivoID: ").opPlus(local_sArchivoID)
						.opPlus("<br>Descripcion: ").opPlus(local_sDescripcion)
						.opPlus("<br>Fecha: ").opPlus(local_dtFecha)
						.opPlus("<br>FLO_AppLogID: ").opPlus(local_sFLO_APPlogID)
						.opPlus("<br>FLO_TipoLogID: ").opPlus(local_sFLO_TipoLogID)
						.opPlus("<br>UsuarioID: ");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				fWD_mensajeErrorMovil(sTitulo,sMensaje,sExtra,
						sDetalle.opPlus(ms_Project.vWD_gsUsuarioLogeado).opPlus("<br><br>")
						.opPlus(WDAPIHF.hErreurInfo(1089)).opPlus("<br>").opPlus(WDAPIVM.erreurInfo(19)),
						new WDBooleen(true));
				}
			}
			finally{
				WDException.reset();
			}
			
		}
		finally {
			finExecProcGlobale();
		}
	}
	
	/**
	 * Passes the all-zero date, so the current date-time is stored.
	 */
	public static void fWD_fLO_GuardarLog(WDObjet vWD_sFLO_TipoLogID, WDObjet vWD_sFLO_APPlogID, WDObjet vWD_sDescripcion, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID)
	{
		WDObjet vWD_dtFecha=new WDDateHeure("0000000000000000");
		fWD_fLO_GuardarLog(vWD_sFLO_TipoLogID, vWD_sFLO_APPlogID, vWD_sDescripcion, vWD_sArchivo, vWD_sArchivoID, vWD_dtFecha);
	}
	
	/**
	 * Guarda información sobre una acción de un usuario en un registro de un cliente en especifico
	 */
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel, WDObjet vWD_sNuevo_Rel, WDObjet vWD_sArchivo_Rel, WDObjet vWD_sArchivo_Rel_ID, WDObjet vWD_dtFechaHora)
	{
		// Same pattern as fLO_GuardarLog, for flo_log_cliente. An empty or all-zero date is
		// replaced by hoy plus ahora, every field is copied from the arguments, and the app log ID
		// is fixed to one constant. The key is a Flo_Log_Cliente folio, and the insert is done by
		// hAdd, so it is queued for replication. The user ID comes from the caller, while the
		// error detail reports the logged user.
		initExecProcGlobale("FLO_GuardarLogCliente");
		try {
			WDObjet local_sTipoLog = WDParametre.traiterParametre(vWD_sTipoLog, 1, true, 16);
			WDObjet local_sClienteID = WDParametre.traiterParametre(vWD_sClienteID, 2, true, 16);
			WDObjet local_sUsuarioID = WDParametre.traiterParametre(vWD_sUsuarioID, 3, true, 16);
			WDObjet local_sDescripcion = WDParametre.traiterParametre(vWD_sDescripcion, 4, true, 16);
			WDObjet local_sAnterior = WDParametre.traiterParametre(vWD_sAnterior, 5, true, 16);
			WDObjet local_sNuevo = WDParametre.traiterParametre(vWD_sNuevo, 6, true, 16);
			WDObjet local_sArchivo = WDParametre.traiterParametre(vWD_sArchivo, 7, true, 16);
			WDObjet local_sArchivoID = WDParametre.traiterParametre(vWD_sArchivoID, 8, true, 16);
			WDObjet local_sAnterior_Rel = WDParametre.traiterParametre(vWD_sAnterior_Rel, 9, true, 16);
			WDObjet local_sNuevo_Rel = WDParametre.traiterParametre(vWD_sNuevo_Rel, 10, true, 16);
			WDObjet local_sArchivo_Rel = WDParametre.traiterParametre(vWD_sArchivo_Rel, 11, true, 16);
			WDObjet local_sArchivo_Rel_ID = WDParametre.traiterParametre(vWD_sArchivo_Rel_ID, 12, true, 16);
			WDObjet local_dtFechaHora = WDParametre.traiterParametre(vWD_dtFechaHora, 13, true, 26);
			
			// Empty date: use the current date and time
			if (local_dtFechaHora.opEgal( "0000000000000000")|local_dtFechaHora.opEgal( "")) {
				// Same date rule as fLO_GuardarLog; the shorter overloads below pass the all-zero
				// text.
				local_dtFechaHora.setValeur(fWD_hoy().opPlus( fWD_ahora() ) );
			}
			try{
				
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente"));
				
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("internalversion").setValeur( 1);
				
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_tipologid").setValeur( local_sTipoLog);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("clientesid").setValeur( local_sClienteID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("usuariosid").setValeur( local_sUsuarioID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("descripcion").setValeur( local_sDescripcion);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("anterior").setValeur( local_sAnterior);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("nuevo").setValeur( local_sNuevo);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivo").setValeur( local_sArchivo);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivoid").setValeur( local_sArchivoID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("anterior_rel").setValeur( local_sAnterior_Rel);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("nuevo_rel").setValeur( local_sNuevo_Rel);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivo_rel").setValeur( local_sArchivo_Rel);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("archivo_id_rel").setValeur( local_sArchivo_Rel_ID);
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("fecha").setValeur( local_dtFechaHora);
				// The app log ID is a fixed constant here rather than an argument.
				WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_applogid").setValeur("KARMI_FLOTILLAS");
				
				WDRubrique rubriqueSansCasseNiAccent = WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_log_clienteid");
				WDChaineU sFolioLogCliente = new WDChaineU("Flo_Log_Cliente");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				rubriqueSansCasseNiAccent.setValeur(fWD_sigFolio(sFolioLogCliente,ms_Project.vWD_gnEstacionIndice));
				}
				
				fWD_hAdd(WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente"));
				
			}
			catch (WDException e){
				WDChaineU sTitulo = new WDChaineU("ERROR");
				WDChaineU sMensaje = new WDChaineU("Ocurrio un error inesperado al guardar el FLO_Log_Cliente");
				WDChaineU sExtra = new WDChaineU("");
				// The detail shows the fixed app log ID and the logged user, not the user ID
				// passed in, so both IDs are visible only by comparing this text with the row.
				WDChaineConcatenee sDetalle = new WDChaineU("Ocurrio un error al querer guardar los datos del FLO_Log_Cliente:<br>FLO_Log_ClienteID: ")
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("flo_log_cliente").getRubriqueSansCasseNiAccent("flo_log_clienteid"))
						.opPlus("<br>Archivo: ").opPlus(local_sArchivo)
						.opPlus("<br>ArchivoID: ").opPlus(local_sArchivoID)
						.opPlus("<br>Descripcion: ").opPlus(local_sDescripcion)
						.opPlus("<br>Fecha: ").opPlus(local_dtFechaHora)
						.opPlus("<br>FLO_AppLogID: ").opPlus("KARMI_FLOTILLAS")
						.opPlus("<br>FLO_TipoLogID: ").opPlus(local_sTipoLog)
						.opPlus("<br>UsuarioID: ");
				{
				GWDPKarmi_Flotillas_Android ms_Project = GWDPKarmi_Flotillas_Android.ms_Project;
				fWD_mensajeErrorMovil(sTitulo,sMensaje,sExtra,
						sDetalle.opPlus(ms_Project.vWD_gsUsuarioLogeado).opPlus("<br><br>")
						.opPlus(WDAPIHF.hErreurInfo(1089)).opPlus("<br>").opPlus(WDAPIVM.erreurInfo(19)),
						new WDBooleen(true));
				}
			}
			finally{
				WDException.reset();
			}
		}
		finally {
			finExecProcGlobale();
		}
	}

	// Déclaration des procédures du projet.
	// Overloads of the client log procedure: missing trailing arguments get empty strings and an empty date-time.
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID)
	{
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDChaineU(""), new WDDateHeure("0000000000000000"));
	}
	
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel)
	{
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
	
	public static void fWD_fLO_GuardarLogCliente(WDObjet vWD_sTipoLog, WDObjet vWD_sClienteID, WDObjet vWD_sUsuarioID, WDObjet vWD_sDescripcion, WDObjet vWD_sAnterior, WDObjet vWD_sNuevo, WDObjet vWD_sArchivo, WDObjet vWD_sArchivoID, WDObjet vWD_sAnterior_Rel, WDObjet vWD_sNuevo_Rel, WDObjet vWD_sArchivo_Rel, WDObjet vWD_sArchivo_Rel_ID)
	{
		fWD_fLO_GuardarLogCliente(vWD_sTipoLog, vWD_sClienteID, vWD_sUsuarioID, vWD_sDescripcion, vWD_sAnterior, vWD_sNuevo, vWD_sArchivo, vWD_sArchivoID, vWD_sAnterior_Rel, vWD_sNuevo_Rel, vWD_sArchivo_Rel, vWD_sArchivo_Rel_ID, new WDDateHeure("0000000000000000"));
	}
	
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// The unchecked cast to T lets the compiler infer an unchecked type at call sites such as
		// throw rethrow$(x), so checked exceptions pass through without a throws clause. The
		// method always throws, and its RuntimeException return type exists only so that the throw
		// statement compiles.
		throw (T) thrown;
	}

}
// Fin de GWDCPKarmi_FlotillasMovil

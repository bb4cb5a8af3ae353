/*
 * Keeps the session state shared by every window as static typed globals, builds one instance of
 * each window inside a single project object, and loads the globals from an INI file when started.
 * Class initialisation follows textual order: the globals are created, then ms_Project with all
 * its window members, then the static block passes ms_Project to WDActivite. Each window's
 * activity class later fetches its window from ms_Project. run reads every non-array global back
 * from HFS.INI after the two procedure calls, with the current value as the default.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.activite.WDActivite;

/**
 * Project class of Karmi Flotillas: the globals that every window and procedure reads, one member
 * per window, and the start. The login that sets the session values is not part of this program:
 * they come from section [Sesion] of HFS.INI, one key per global name.
 */
public class GWDPKarmi_Flotillas_Android implements Runnable
{
    // Globales del proyecto
    public static WDObjet vWD_gsTiendaID_Logeada = new WDChaineU();
    /**
     * Each global starts with the default of its type; run later overwrites all of them except the
     * two arrays.
     */
    public static WDObjet vWD_gsUsuarioLogeado = new WDChaineU();
    public static WDObjet vWD_gsEstacionID_Logeada = new WDChaineU();
    public static WDObjet vWD_gnEstacionIndice = new WDEntier();
    public static WDObjet vWD_gsEmpleadoLogueadoID = new WDChaineU();
    public static WDObjet vWD_gsNombreEmpleado = new WDChaineU();
    public static WDObjet vWD_gsTipoUsuarioLogeado = new WDChaineU();
    public static WDObjet vWD_gsUbicacionLogeada = new WDChaineU();
    public static WDObjet vWD_gsExeName = new WDChaineU();
    public static WDObjet vWD_gsVersionMobile = new WDChaineU();
    public static WDObjet vWD_gsCorreoSoporteRecipient = new WDChaineU();
    public static WDObjet vWD_gsAWP_Recompensas = new WDChaineU();
    public static WDObjet vWD_gsAWP_TarjetasVIP = new WDChaineU();
    public static WDObjet vWD_gnServerHoras = new WDEntier();
    public static WDObjet vWD_gnServerMinutos = new WDEntier();
    public static WDObjet vWD_gnServerSegundos = new WDEntier();
    public static WDObjet vWD_gduDiffDias = new WDDuree();
    public static WDObjet vWD_gnIntentosError = new WDEntier();
    public static WDObjet vWD_gnSocketNextID = new WDEntier();
    public static WDObjet vWD_gnSocketPortNum = new WDEntier();
    public static WDObjet vWD_gnTimeOut = new WDEntier();
    public static WDObjet vWD_gnNomService = new WDEntier();
    public static WDObjet vWD_gnPortMax = new WDEntier();
    /**
     * A real-number holder that run loads from the key TIPO_IMPUESTO_10, the same way it loads the
     * other globals.
     */
    public static WDObjet vWD_TIPO_IMPUESTO_10 = new WDReel();
    /**
     * The two arrays are the only globals run does not read from HFS.INI, so they keep whatever
     * other code puts in them.
     */
    public static WDObjet vWD_garrListaBombasEmpleado = new WDTableauSimple(1, new int[]{0}, 0, 8);
    public static WDObjet vWD_garrListaTiendasID = new WDTableauSimple(1, new int[]{0}, 0, 16);
    /**
     * Boolean flags; run gives each one the INI text for its key, and the typed holder takes it
     * through setValeur.
     */
    public static WDObjet vWD_gbRestringirBombaEmp = new WDBooleen();
    public static WDObjet vWD_gbSistemaExterno = new WDBooleen();
    public static WDObjet vWD_gbDispensario = new WDBooleen();
    public static WDObjet vWD_gbAplicarCambios = new WDBooleen();
    public static WDObjet vWD_gbCapturarFirmaElectronica = new WDBooleen();
    public static WDObjet vWD_gbGuardarLogConsumo = new WDBooleen();
    public static WDObjet vWD_gbActivarTurnosPerfiles = new WDBooleen();
    public static WDObjet vWD_gbValidacionTurno = new WDBooleen();
    public static WDObjet vWD_gbEncriptacion = new WDBooleen();
    /**
     * Time holders for the start and end of a shift, loaded from the INI as text like the rest.
     */
    public static WDObjet vWD_gtHoraTurnoInicio = new WDHeure();
    public static WDObjet vWD_gtHoraTurnoFinal = new WDHeure();
    public static WDObjet vWD_gsPerfilesTurnosID = new WDChaineU();
    public static WDObjet vWD_GAS_MAGNA_PS2 = new WDChaineU();
    public static WDObjet vWD_GAS_PREMIUM_PS2 = new WDChaineU();
    public static WDObjet vWD_GAS_DIESEL_PS2 = new WDChaineU();

    /**
     * Declared after every static global, so it is constructed after them, because static fields
     * initialise in textual order. Constructing it also builds every window member below.
     */
    public static GWDPKarmi_Flotillas_Android ms_Project = new GWDPKarmi_Flotillas_Android();

    // Ventanas del proyecto
    public GWDFWIN_MOB_Tarjetas_Listar mWD_WIN_MOB_Tarjetas_Listar = new GWDFWIN_MOB_Tarjetas_Listar();
    /**
     * One object per window, made once together with ms_Project. Each window's
     * WDActiviteFenetre.getFenetre returns the field here instead of creating a window.
     */
    public GWDFWIN_MOB_LimpiarBomba mWD_WIN_MOB_LimpiarBomba = new GWDFWIN_MOB_LimpiarBomba();
    public GWDFWIN_MOB_Aceites_Comprar mWD_WIN_MOB_Aceites_Comprar = new GWDFWIN_MOB_Aceites_Comprar();
    public GWDFWIN_MOB_CapturarPlacas mWD_WIN_MOB_CapturarPlacas = new GWDFWIN_MOB_CapturarPlacas();
    public GWDFWIN_MOB_Recompensas_CALCULADORA mWD_WIN_MOB_Recompensas_CALCULADORA = new GWDFWIN_MOB_Recompensas_CALCULADORA();
    public GWDFWIN_FirmaCliente_Digital mWD_WIN_FirmaCliente_Digital = new GWDFWIN_FirmaCliente_Digital();
    public GWDFWIN_Firma_Digital_Prueba mWD_WIN_Firma_Digital_Prueba = new GWDFWIN_Firma_Digital_Prueba();
    public GWDFWIN_Foto mWD_WIN_Foto = new GWDFWIN_Foto();
    public GWDFWIN_Impresion_Ticket_Desc mWD_WIN_Impresion_Ticket_Desc = new GWDFWIN_Impresion_Ticket_Desc();
    public GWDFWIN_Nexus_FormaPago mWD_WIN_Nexus_FormaPago = new GWDFWIN_Nexus_FormaPago();
    public GWDFWIN_Seleccion_TC mWD_WIN_Seleccion_TC = new GWDFWIN_Seleccion_TC();
    public GWDFWIN_MOB_Finalizar mWD_WIN_MOB_Finalizar = new GWDFWIN_MOB_Finalizar();
    /**
     * These three members are what the Finalizar_Manual, Finalizar_SinPetro and
     * FinalizarGob_Manual activity classes return.
     */
    public GWDFWIN_MOB_Finalizar_Manual mWD_WIN_MOB_Finalizar_Manual = new GWDFWIN_MOB_Finalizar_Manual();
    public GWDFWIN_MOB_Finalizar_SinPetro mWD_WIN_MOB_Finalizar_SinPetro = new GWDFWIN_MOB_Finalizar_SinPetro();
    public GWDFWIN_MOB_FinalizarGob mWD_WIN_MOB_FinalizarGob = new GWDFWIN_MOB_FinalizarGob();
    public GWDFWIN_MOB_FinalizarGob_Manual mWD_WIN_MOB_FinalizarGob_Manual = new GWDFWIN_MOB_FinalizarGob_Manual();
    public GWDFWIN_MOB_Bonos mWD_WIN_MOB_Bonos = new GWDFWIN_MOB_Bonos();
    public GWDFWIN_MOB_Bonos_Manual mWD_WIN_MOB_Bonos_Manual = new GWDFWIN_MOB_Bonos_Manual();
    public GWDFWIN_MOB_Autorizar_Bombas mWD_WIN_MOB_Autorizar_Bombas = new GWDFWIN_MOB_Autorizar_Bombas();
    public GWDFWIN_MOB_Datos mWD_WIN_MOB_Datos = new GWDFWIN_MOB_Datos();

    /**
     * Must stay below the ms_Project declaration: placed above it, this block would run while
     * ms_Project is still null and register null.
     */
    static
    {
        WDActivite.setInitProjet(ms_Project);
    }

    /**
     * Start of the project, run once before the first window opens: the procedures' globals, the
     * connection to the database server, then the session values.
     */
    public void run()
    {
        // Both procedure calls finish before the INI is read, so any value they leave in a global
        // becomes its default when the file has no key for it.
        GWDCPKarmi_FlotillasMovil.init();
        GWDCPKarmi_FlotillasMovil.fWD_pC_Default_Mobile();
        // The path is the executable directory with the text \HFS.INI appended through opPlus. It
        // is converted to a Java String once and reused for every read.
        String sIni = WDAPIFichier.fRepExe().opPlus("\\HFS.INI").getString();
        // Every read uses section Sesion, a key spelled exactly as the global's name, and the
        // global's current text as the default, so a key missing from the file writes back the
        // value already held.
        vWD_gsTiendaID_Logeada.setValeur(WDAPIReg.iniLit("Sesion", "gsTiendaID_Logeada", vWD_gsTiendaID_Logeada.getString(), sIni));
        vWD_gsUsuarioLogeado.setValeur(WDAPIReg.iniLit("Sesion", "gsUsuarioLogeado", vWD_gsUsuarioLogeado.getString(), sIni));
        vWD_gsEstacionID_Logeada.setValeur(WDAPIReg.iniLit("Sesion", "gsEstacionID_Logeada", vWD_gsEstacionID_Logeada.getString(), sIni));
        // Non-string globals are also read as text; the integer holder receives the string through
        // setValeur.
        vWD_gnEstacionIndice.setValeur(WDAPIReg.iniLit("Sesion", "gnEstacionIndice", vWD_gnEstacionIndice.getString(), sIni));
        vWD_gsEmpleadoLogueadoID.setValeur(WDAPIReg.iniLit("Sesion", "gsEmpleadoLogueadoID", vWD_gsEmpleadoLogueadoID.getString(), sIni));
        vWD_gsNombreEmpleado.setValeur(WDAPIReg.iniLit("Sesion", "gsNombreEmpleado", vWD_gsNombreEmpleado.getString(), sIni));
        vWD_gsTipoUsuarioLogeado.setValeur(WDAPIReg.iniLit("Sesion", "gsTipoUsuarioLogeado", vWD_gsTipoUsuarioLogeado.getString(), sIni));
        vWD_gsUbicacionLogeada.setValeur(WDAPIReg.iniLit("Sesion", "gsUbicacionLogeada", vWD_gsUbicacionLogeada.getString(), sIni));
        vWD_gsExeName.setValeur(WDAPIReg.iniLit("Sesion", "gsExeName", vWD_gsExeName.getString(), sIni));
        vWD_gsVersionMobile.setValeur(WDAPIReg.iniLit("Sesion", "gsVersionMobile", vWD_gsVersionMobile.getString(), sIni));
        vWD_gsCorreoSoporteRecipient.setValeur(WDAPIReg.iniLit("Sesion", "gsCorreoSoporteRecipient", vWD_gsCorreoSoporteRecipient.getString(), sIni));
        vWD_gsAWP_Recompensas.setValeur(WDAPIReg.iniLit("Sesion", "gsAWP_Recompensas", vWD_gsAWP_Recompensas.getString(), sIni));
        vWD_gsAWP_TarjetasVIP.setValeur(WDAPIReg.iniLit("Sesion", "gsAWP_TarjetasVIP", vWD_gsAWP_TarjetasVIP.getString(), sIni));
        vWD_gnServerHoras.setValeur(WDAPIReg.iniLit("Sesion", "gnServerHoras", vWD_gnServerHoras.getString(), sIni));
        vWD_gnServerMinutos.setValeur(WDAPIReg.iniLit("Sesion", "gnServerMinutos", vWD_gnServerMinutos.getString(), sIni));
        vWD_gnServerSegundos.setValeur(WDAPIReg.iniLit("Sesion", "gnServerSegundos", vWD_gnServerSegundos.getString(), sIni));
        // The duration is passed as text in both directions: its getString form is the default,
        // and the INI text is handed to the duration holder.
        vWD_gduDiffDias.setValeur(WDAPIReg.iniLit("Sesion", "gduDiffDias", vWD_gduDiffDias.getString(), sIni));
        vWD_gnIntentosError.setValeur(WDAPIReg.iniLit("Sesion", "gnIntentosError", vWD_gnIntentosError.getString(), sIni));
        vWD_gnSocketNextID.setValeur(WDAPIReg.iniLit("Sesion", "gnSocketNextID", vWD_gnSocketNextID.getString(), sIni));
        vWD_gnSocketPortNum.setValeur(WDAPIReg.iniLit("Sesion", "gnSocketPortNum", vWD_gnSocketPortNum.getString(), sIni));
        // Example: if HFS.INI has no gnTimeOut key, the default passed is gnTimeOut's current
        // text, and setValeur stores that same value again.
        vWD_gnTimeOut.setValeur(WDAPIReg.iniLit("Sesion", "gnTimeOut", vWD_gnTimeOut.getString(), sIni));
        vWD_gnNomService.setValeur(WDAPIReg.iniLit("Sesion", "gnNomService", vWD_gnNomService.getString(), sIni));
        vWD_gnPortMax.setValeur(WDAPIReg.iniLit("Sesion", "gnPortMax", vWD_gnPortMax.getString(), sIni));
        vWD_TIPO_IMPUESTO_10.setValeur(WDAPIReg.iniLit("Sesion", "TIPO_IMPUESTO_10", vWD_TIPO_IMPUESTO_10.getString(), sIni));
        // The boolean flags follow the same rule: their default is the flag's own text form, so an
        // absent key leaves the flag unchanged.
        vWD_gbRestringirBombaEmp.setValeur(WDAPIReg.iniLit("Sesion", "gbRestringirBombaEmp", vWD_gbRestringirBombaEmp.getString(), sIni));
        vWD_gbSistemaExterno.setValeur(WDAPIReg.iniLit("Sesion", "gbSistemaExterno", vWD_gbSistemaExterno.getString(), sIni));
        vWD_gbDispensario.setValeur(WDAPIReg.iniLit("Sesion", "gbDispensario", vWD_gbDispensario.getString(), sIni));
        vWD_gbAplicarCambios.setValeur(WDAPIReg.iniLit("Sesion", "gbAplicarCambios", vWD_gbAplicarCambios.getString(), sIni));
        vWD_gbCapturarFirmaElectronica.setValeur(WDAPIReg.iniLit("Sesion", "gbCapturarFirmaElectronica", vWD_gbCapturarFirmaElectronica.getString(), sIni));
        vWD_gbGuardarLogConsumo.setValeur(WDAPIReg.iniLit("Sesion", "gbGuardarLogConsumo", vWD_gbGuardarLogConsumo.getString(), sIni));
        vWD_gbActivarTurnosPerfiles.setValeur(WDAPIReg.iniLit("Sesion", "gbActivarTurnosPerfiles", vWD_gbActivarTurnosPerfiles.getString(), sIni));
        vWD_gbValidacionTurno.setValeur(WDAPIReg.iniLit("Sesion", "gbValidacionTurno", vWD_gbValidacionTurno.getString(), sIni));
        vWD_gbEncriptacion.setValeur(WDAPIReg.iniLit("Sesion", "gbEncriptacion", vWD_gbEncriptacion.getString(), sIni));
        // Shift start and end are read as text into the time holders; with no key, each keeps its
        // current value.
        vWD_gtHoraTurnoInicio.setValeur(WDAPIReg.iniLit("Sesion", "gtHoraTurnoInicio", vWD_gtHoraTurnoInicio.getString(), sIni));
        vWD_gtHoraTurnoFinal.setValeur(WDAPIReg.iniLit("Sesion", "gtHoraTurnoFinal", vWD_gtHoraTurnoFinal.getString(), sIni));
        vWD_gsPerfilesTurnosID.setValeur(WDAPIReg.iniLit("Sesion", "gsPerfilesTurnosID", vWD_gsPerfilesTurnosID.getString(), sIni));
        vWD_GAS_MAGNA_PS2.setValeur(WDAPIReg.iniLit("Sesion", "GAS_MAGNA_PS2", vWD_GAS_MAGNA_PS2.getString(), sIni));
        vWD_GAS_PREMIUM_PS2.setValeur(WDAPIReg.iniLit("Sesion", "GAS_PREMIUM_PS2", vWD_GAS_PREMIUM_PS2.getString(), sIni));
        // This is the last read. The two array globals are never loaded here.
        vWD_GAS_DIESEL_PS2.setValeur(WDAPIReg.iniLit("Sesion", "GAS_DIESEL_PS2", vWD_GAS_DIESEL_PS2.getString(), sIni));
    }
}

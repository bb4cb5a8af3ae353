package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;
import fr.pcsoft.wdjava.ui.champs.WDGroupe;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class GWDFWIN_MOB_Tarjetas_Listar extends WDFenetre {
	public WDObjet fWD_local_ObtenerPrecioXLitro(WDObjet vWD_sArticuloID) {
		initExecProcLocale("Local_ObtenerPrecioXLitro");
		try {
			WDObjet vWD_cyPrecio;
			WDObjet vWD_cyPrecioSinIEPS;
			WDObjet vWD_cyPrecioConIEPS;
			WDObjet vWD_gcyIeps;
			WDObjet vWD_iva;
			WDObjet vWD_cyIva;
			vWD_cyPrecioSinIEPS = new WDMonetaire();
			vWD_cyPrecioConIEPS = new WDMonetaire();
			vWD_gcyIeps = new WDMonetaire();
			vWD_iva = new WDMonetaire();
			vWD_cyIva = new WDMonetaire();
			vWD_cyPrecio = new WDMonetaire();
			vWD_sArticuloID=WDParametre.traiterParametre(vWD_sArticuloID, 1, true, 16);
			vWD_cyPrecioSinIEPS.setValeur(0);
			vWD_cyPrecioConIEPS.setValeur(0);
			vWD_gcyIeps.setValeur(0);
			WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("paramarticuloid").setValeur(vWD_sArticuloID);
			WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("paramtiendaid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
			WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"));
			WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"));
			if (!WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_precio_articulos_busqueda"))
				.getBoolean()) {
				// A missing price is reported by mail and returned as 0, so callers must treat 0
				// as "no price" rather than a real price.
				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Precio del combustible  no encontrado"), new WDChaineU("El precio del combustible no fue encontrado"), new WDChaineU("El precio del articulo no asignada ArticuloID: ").opPlus(vWD_sArticuloID));
				vWD_cyPrecio=new WDEntier(0);
				return vWD_cyPrecio;
			}
			// Lookup is by article only; the store filter applies to the price query, not to the
			// tax row.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos"), WDAPIHF.getRubriqueSansCasseNiAccent("articulosid"), vWD_sArticuloID);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos"))
				.getBoolean()) {
				// The price alone is not enough: without a tax row for the article the result is
				// also 0, after another mail report.
				GWDCPKarmi_FlotillasMovil.fWD_guardarCorreoMobile(new WDChaineU("Impuesto del combustible  no encontrado"), new WDChaineU("El impuesto del combustible no fue encontrado"), new WDChaineU("Impuesto no encontrado ArticuloID: ").opPlus(vWD_sArticuloID));
				vWD_cyPrecio=new WDEntier(0);
				return vWD_cyPrecio;
			}
			vWD_iva.setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_TIPO_IMPUESTO_10);
			vWD_cyPrecioSinIEPS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio"));
			// Assigned but never read before return; only the total below reaches the caller.
			vWD_cyPrecioConIEPS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe")));
			vWD_cyIva.setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_TIPO_IMPUESTO_10);
			vWD_gcyIeps.setValeur(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe"));
			// Price with tax is base plus base times the rate plus the flat IEPS amount; e.g. with
			// base 20.00, rate 0.16 and IEPS 5.00 the result is 20.00 + 3.20 + 5.00 = 28.20.
			vWD_cyPrecio.setValeur(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("qry_precio_articulos_busqueda").getRubriqueSansCasseNiAccent("precio")
					.opMult(vWD_cyIva))
				.opPlus(WDAPIHF.getFichierSansCasseNiAccent("impuestosarticulos").getRubriqueSansCasseNiAccent("importe")));
			return vWD_cyPrecio;
		}
		finally {
			finExecProcLocale();
		}
	}// Fin de Local_ObtenerPrecioXLitro


	public void fWD_refrescarOffline() {
		initExecProcLocale("RefrescarOffline");
		try {
			WDObjet vWD_sResultado;
			WDObjet vWD_nTotalBombas;
			WDObjet vWD_nBomba;
			WDObjet vWD_i;
			vWD_sResultado = new WDChaineU();
			vWD_nTotalBombas = new WDEntier();
			vWD_nBomba = new WDEntier();
			// The whole group starts hidden, disabled and grey; individual buttons are re-enabled
			// below only when their pump is available.
			mWD_GR_Bombas.setVisible(false);
			mWD_GR_Bombas.setEtat(4);
			mWD_GR_Bombas.setCouleurFond(0xC0C0C0);
			GWDCPKarmi_FlotillasMovil.fWD_guardarLog(new WDChaineU("WIN_MOB_Bomba_Seleccionar"), new WDChaineU("Solicitando Bombas Disponibles"), new WDChaineU(""));
			vWD_sResultado.setValeur("");
			// The number of pumps is the record count of "bombasgasolinas", so pumps are assumed
			// to be numbered 1..n with a matching BTN_n control for each.
			vWD_nTotalBombas.setValeur(WDAPIHF.hNbEnr(WDAPIHF.getFichierSansCasseNiAccent("bombasgasolinas")));
			// Users of type "Sistemas", or any user when the pump restriction flag is off, see
			// every pump as enabled; otherwise each pump is checked against the employee's own
			// assignment.
			if ((GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTipoUsuarioLogeado.opEgal("Sistemas")) | (!GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbRestringirBombaEmp.getBoolean())) {
				for (vWD_i=new WDEntier(1);vWD_i.opInfEgal(vWD_nTotalBombas);vWD_i.opInc()) {
					vWD_sResultado.setValeur(vWD_sResultado.opPlus("1"));
				}// Fin Pour (Compteur)
			} else {
				for (vWD_i=new WDEntier(1);vWD_i.opInfEgal(vWD_nTotalBombas);vWD_i.opInc()) {
					// Composite key of employee, store and pump number; a missing row and an
					// inactive row both leave the pump disabled ("0").
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado"), WDAPIHF.getRubriqueSansCasseNiAccent("empleadosidtiendasidnobomba"), new WDSerie(new WDObjet[] {GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID, GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada, vWD_i}));
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado")).getBoolean()) {
						if (WDAPIHF.getFichierSansCasseNiAccent("bombas_empleado").getRubriqueSansCasseNiAccent("activo").getBoolean()) {
							vWD_sResultado.setValeur(vWD_sResultado.opPlus("1"));
						} else {
							vWD_sResultado.setValeur(vWD_sResultado.opPlus("0"));
						}
					} else {
						vWD_sResultado.setValeur(vWD_sResultado.opPlus("0"));
					}
				}// Fin Pour (Compteur)
			}
			// The result string has one character per pump, "1" enabled and "0" disabled; the
			// length drives which BTN_ controls are touched.
			WDObjet vWD_nLimit=new WDEntier(WDAPIChaine.taille(vWD_sResultado));
			for (vWD_i=new WDEntier(1);vWD_i.opInfEgal(vWD_nLimit);vWD_i.opInc()) {
				if (vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("1")) {
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 0);
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xFFFFFF);
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, true);
				} else if (vWD_sResultado.extraireChaine(vWD_i.getInt()).opEgal("9")) {
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, false);
				} else {
					WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_i).getString(), 4).setProp(EWDPropriete.PROP_VISIBLE, true);
				}
			}// Fin Pour (Compteur)
			{
				// Each pending-data source is read in its own try block so that a failure in one
				// table does not stop the others from greying out their pumps; errors are
				// swallowed and reset.
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"))
						.getBoolean()) {
						// Rows here pack a pump number into "litros" as a multiple of 100000; any
						// value above 100000 is divided back to a pump number, e.g. 300000 /
						// 100000 gives pump 3, whose button is then greyed out.
						if (WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opSup(100000)) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas").getRubriqueSansCasseNiAccent("litros").opDiv(100000));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("datostemporalestarjetas"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
			{
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"))
						.getBoolean()) {
						// An empty pump field means the pending record is not tied to a pump, so
						// no button is disabled for it.
						if (WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba").opDiff("")) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente").getRubriqueSansCasseNiAccent("bomba"));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("gb_consumopendiente"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
			{
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"))
						.getBoolean()) {
						if (WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes").getRubriqueSansCasseNiAccent("bomba").opDiff("")) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes").getRubriqueSansCasseNiAccent("bomba"));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("bonos_pendientes"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
			{
				try {
					WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"))
						.getBoolean()) {
						// Unlike the two blocks above, this table stores the pump as a number, so
						// it is tested with greater than 0 instead of a non-empty check.
						if (WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba").opSup(0)) {
							vWD_nBomba.setValeur(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes").getRubriqueSansCasseNiAccent("bomba"));
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_ETAT, 4);
							WDIndirection.get(new WDChaineU("BTN_").opPlus(vWD_nBomba).getString(), 4).setProp(EWDPropriete.PROP_COULEURFOND, 0xC0C0C0);
						}
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("consumos_autorizadospendientes"));
					}
				} catch (WDException e) {
				} finally {
					WDException.reset();
				}
			}
		}
		finally {
			finExecProcLocale();
		}
	}// Fin de RefrescarOffline


	@Override
		public void declarerGlobale(WDObjet[] tabGlobalVariable) {
			mWD_BTN_Bomba.setVisible(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbDispensario.getBoolean());
		}
	@Override
		public void init() {
			super.init();
			WDContexte.getMaFenetre().setPlan(1);
			WDAPIDivers.sablier(true);
			// Employee pump list is rebuilt only under the same rule as the filter in
			// fWD_refrescarOffline: restriction on and user not "Sistemas".
			if (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gbRestringirBombaEmp.getBoolean() & (GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTipoUsuarioLogeado.opDiff("Sistemas"))) {
				try {
					// The global list is cleared first so a failed query cannot leave pumps from
					// an earlier login or store mixed in.
					WDAPITableau.tableauSupprimeTout(GWDPKarmi_Flotillas_Android.ms_Project.vWD_garrListaBombasEmpleado);
					WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramactivo").setValeur(true);
					WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramempleadosid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID);
					WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("paramtiendasid").setValeur(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsTiendaID_Logeada);
					WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					while (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"))
						.getBoolean()) {
						WDAPITableau.tableauAjoute(GWDPKarmi_Flotillas_Android.ms_Project.vWD_garrListaBombasEmpleado, WDAPIHF.getFichierSansCasseNiAccent("qry_bombas_por_empleado").getRubriqueSansCasseNiAccent("nobomba"));
						WDAPIHF.hLitSuivant(WDAPIHF.getRequeteSansCasseNiAccent("qry_bombas_por_empleado"));
					}
				} catch (WDException e) {
					// On a query failure the user is warned that the list may be incomplete, and
					// loading then continues with whatever rows were added.
					GWDCPKarmi_FlotillasMovil.fWD_mensajeErrorMovil(new WDChaineU("Ocurrio un error al consultar las bombas, la lista de pendientes pudiera estar incompleta. Favor de regresar al menu principal e intentar de nuevo"), new WDChaineU("Error Consultar Pendientes Bomba "), new WDChaineU("Ocurrio una excepcion al consultar las bombas del EmpleadoID: ").opPlus(GWDPKarmi_Flotillas_Android.ms_Project.vWD_gsEmpleadoLogueadoID).opPlus(WDAPIVM.exceptionInfo(19)), new WDBooleen(true));
				} finally {
					WDException.reset();
				}
			}
			fWD_llenarLooper();
			// The hourglass is turned off only after the looper is filled; an exception escaping
			// fWD_llenarLooper would leave it on.
			WDAPIDivers.sablier(false);
		}

	@Override
		public void fermetureFenetre() {
			super.fermetureFenetre();
		}
	@Override
		public void activerEcoute() {
		}


	public GWDBTN_Bomba mWD_BTN_Bomba;
	public WDGroupe mWD_GR_Bombas;
}

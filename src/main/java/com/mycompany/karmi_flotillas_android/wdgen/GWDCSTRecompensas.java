/*
 * Holds fifteen values in one record: ten WDChaineU strings, four WDMonetaire values and one
 * WDBooleen, bReturn. The constructor gives each field its own object. getMembreByName and
 * getMembreByIndex then let the WDStructure base reach each field by its lowercase name or by its
 * position 0 to 14, and both lookups follow the same field order. Names or positions not handled
 * here go to the base, with positions shifted past these fifteen.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCSTRecompensas extends WDStructure
{

	/**
	 * Positions come from the case numbers in getMembreByIndex, not from this declaration order,
	 * so reordering the fields alone changes no index.
	 */
	public WDObjet mWD_sCodigoToken;

	public WDObjet mWD_sNombres;

	public WDObjet mWD_sApellidoPaterno;

	public WDObjet mWD_sApellidoMaterno;

	public WDObjet mWD_cyDescuento;

	public WDObjet mWD_cyImporte;

	public WDObjet mWD_cyCantidad;

	public WDObjet mWD_sTiendaID;

	public WDObjet mWD_sSucursal;

	public WDObjet mWD_sSecuencia;

	public WDObjet mWD_sArticuloID;

	public WDObjet mWD_cyPrecioxLitro;

	public WDObjet mWD_sError;

	public WDObjet mWD_sErrorInterno;

	public WDObjet mWD_bReturn;

	public GWDCSTRecompensas()
	{
		mWD_sCodigoToken = new WDChaineU();
		mWD_sNombres = new WDChaineU();
		mWD_sApellidoPaterno = new WDChaineU();
		mWD_sApellidoMaterno = new WDChaineU();
		// These three and cyPrecioxLitro are the only WDMonetaire members, so code that casts a
		// member returned by a lookup has to expect this type for them.
		mWD_cyDescuento = new WDMonetaire();
		mWD_cyImporte = new WDMonetaire();
		mWD_cyCantidad = new WDMonetaire();
		mWD_sTiendaID = new WDChaineU();
		mWD_sSucursal = new WDChaineU();
		mWD_sSecuencia = new WDChaineU();
		mWD_sArticuloID = new WDChaineU();
		mWD_cyPrecioxLitro = new WDMonetaire();
		mWD_sError = new WDChaineU();
		mWD_sErrorInterno = new WDChaineU();
		// bReturn is the one WDBooleen member and sits last, at position 14.
		mWD_bReturn = new WDBooleen();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// The chain tests up to fifteen keys with case-sensitive equals before reaching the base,
		// so "cyImporte" misses and only "cyimporte" returns mWD_cyImporte; a null name throws
		// NullPointerException at the first test.
		return (sNomMembre.equals("scodigotoken") ? mWD_sCodigoToken
				: sNomMembre.equals("snombres") ? mWD_sNombres
						: sNomMembre.equals("sapellidopaterno") ? mWD_sApellidoPaterno
								: sNomMembre.equals("sapellidomaterno") ? mWD_sApellidoMaterno
										: sNomMembre.equals("cydescuento") ? mWD_cyDescuento
												: sNomMembre.equals("cyimporte") ? mWD_cyImporte
														: sNomMembre.equals("cycantidad") ? mWD_cyCantidad
																: sNomMembre.equals("stiendaid") ? mWD_sTiendaID
																		: sNomMembre.equals("ssucursal") ? mWD_sSucursal
																				: sNomMembre.equals("ssecuencia") ? mWD_sSecuencia
																						: sNomMembre.equals("sarticuloid") ? mWD_sArticuloID
																								: sNomMembre.equals("cyprecioxlitro") ? mWD_cyPrecioxLitro
																										: sNomMembre.equals("serror") ? mWD_sError
																												: sNomMembre.equals("serrorinterno") ? mWD_sErrorInterno
																														: sNomMembre.equals("breturn") ? mWD_bReturn
																																: super.getMembreByName(sNomMembre));
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		boolean found = true;
		switch (nIndice)
		{
		case 0:
			// The Membre gets a reference to the live field object, so writes through m_refMembre
			// change this record, while reassigning the public field afterwards leaves the Membre
			// on the old object.
			membre.m_refMembre = mWD_sCodigoToken;
			membre.m_strNomMembre = "mWD_sCodigoToken";
			membre.m_bStatique = false;
			// m_strNomMembreWL drops the mWD_ prefix and keeps its case, unlike the lowercase keys
			// used in getMembreByName.
			membre.m_strNomMembreWL = "sCodigoToken";
			membre.m_bSerialisable = true;
			break;

		case 1:
			membre.m_refMembre = mWD_sNombres;
			membre.m_strNomMembre = "mWD_sNombres";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sNombres";
			membre.m_bSerialisable = true;
			break;

		case 2:
			membre.m_refMembre = mWD_sApellidoPaterno;
			membre.m_strNomMembre = "mWD_sApellidoPaterno";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sApellidoPaterno";
			membre.m_bSerialisable = true;
			break;

		case 3:
			membre.m_refMembre = mWD_sApellidoMaterno;
			membre.m_strNomMembre = "mWD_sApellidoMaterno";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sApellidoMaterno";
			membre.m_bSerialisable = true;
			break;

		case 4:
			membre.m_refMembre = mWD_cyDescuento;
			membre.m_strNomMembre = "mWD_cyDescuento";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "cyDescuento";
			membre.m_bSerialisable = true;
			break;

		case 5:
			membre.m_refMembre = mWD_cyImporte;
			membre.m_strNomMembre = "mWD_cyImporte";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "cyImporte";
			membre.m_bSerialisable = true;
			break;

		case 6:
			membre.m_refMembre = mWD_cyCantidad;
			membre.m_strNomMembre = "mWD_cyCantidad";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "cyCantidad";
			membre.m_bSerialisable = true;
			break;

		case 7:
			membre.m_refMembre = mWD_sTiendaID;
			membre.m_strNomMembre = "mWD_sTiendaID";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sTiendaID";
			membre.m_bSerialisable = true;
			break;

		case 8:
			membre.m_refMembre = mWD_sSucursal;
			membre.m_strNomMembre = "mWD_sSucursal";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sSucursal";
			membre.m_bSerialisable = true;
			break;

		case 9:
			membre.m_refMembre = mWD_sSecuencia;
			membre.m_strNomMembre = "mWD_sSecuencia";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sSecuencia";
			membre.m_bSerialisable = true;
			break;

		case 10:
			membre.m_refMembre = mWD_sArticuloID;
			membre.m_strNomMembre = "mWD_sArticuloID";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sArticuloID";
			membre.m_bSerialisable = true;
			break;

		case 11:
			membre.m_refMembre = mWD_cyPrecioxLitro;
			membre.m_strNomMembre = "mWD_cyPrecioxLitro";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "cyPrecioxLitro";
			membre.m_bSerialisable = true;
			break;

		case 12:
			membre.m_refMembre = mWD_sError;
			membre.m_strNomMembre = "mWD_sError";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sError";
			membre.m_bSerialisable = true;
			break;

		case 13:
			membre.m_refMembre = mWD_sErrorInterno;
			membre.m_strNomMembre = "mWD_sErrorInterno";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sErrorInterno";
			membre.m_bSerialisable = true;
			break;

		case 14:
			membre.m_refMembre = mWD_bReturn;
			membre.m_strNomMembre = "mWD_bReturn";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "bReturn";
			membre.m_bSerialisable = true;
			break;

		default:
			// Cases 0 to 14 cover the fifteen members, so the base sees the index minus 15; for
			// example, index 16 becomes base index 1. A new member needs its own case, its own key
			// and a larger offset.
			found = super.getMembreByIndex(nIndice - 15, membre);
			break;
		}
		return found;
	}
}

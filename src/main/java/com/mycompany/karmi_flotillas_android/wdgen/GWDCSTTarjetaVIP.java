/*
 * Holds fourteen values in one record: ten WDChaineU strings, two WDMonetaire values
 * (cyPorcentaje, cyPuntos) and two WDBooleen flags (bActivo, bReturn). The constructor creates a
 * separate object for each field. getMembreByName maps each lowercase name to its field, and
 * getMembreByIndex maps positions 0 to 13 in the same order, filling a WDClasse.Membre with the
 * reference, the Java name, the shorter name and the flags. Anything not matched goes to the
 * WDStructure base, with positions shifted past these fourteen.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCSTTarjetaVIP extends WDStructure
{

	/**
	 * sID is at position 0 with the key "sid"; keys and positions must stay unique, because in the
	 * name chain the first match wins.
	 */
	public WDObjet mWD_sID;

	public WDObjet mWD_sCodigoBarras;

	public WDObjet mWD_sTelefono;

	public WDObjet mWD_sCorreo;

	public WDObjet mWD_sNombres;

	public WDObjet mWD_sApellidoPaterno;

	public WDObjet mWD_sApellidoMaterno;

	public WDObjet mWD_bActivo;

	public WDObjet mWD_sEstatus;

	public WDObjet mWD_cyPorcentaje;

	public WDObjet mWD_cyPuntos;

	public WDObjet mWD_sError;

	public WDObjet mWD_sErrorInterno;

	public WDObjet mWD_bReturn;

	/**
	 * Each field gets its own object here, so two new records never share member state and neither
	 * lookup returns null for these fourteen names.
	 */
	public GWDCSTTarjetaVIP()
	{
		mWD_sID = new WDChaineU();
		mWD_sCodigoBarras = new WDChaineU();
		mWD_sTelefono = new WDChaineU();
		mWD_sCorreo = new WDChaineU();
		mWD_sNombres = new WDChaineU();
		mWD_sApellidoPaterno = new WDChaineU();
		mWD_sApellidoMaterno = new WDChaineU();
		mWD_bActivo = new WDBooleen();
		mWD_sEstatus = new WDChaineU();
		mWD_cyPorcentaje = new WDMonetaire();
		mWD_cyPuntos = new WDMonetaire();
		mWD_sError = new WDChaineU();
		mWD_sErrorInterno = new WDChaineU();
		mWD_bReturn = new WDBooleen();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Keys are compared case-sensitively in field order, so "sCorreo" misses while "scorreo"
		// returns mWD_sCorreo; a null name throws NullPointerException at the first equals.
		return (sNomMembre.equals("sid") ? mWD_sID
				: sNomMembre.equals("scodigobarras") ? mWD_sCodigoBarras
						: sNomMembre.equals("stelefono") ? mWD_sTelefono
								: sNomMembre.equals("scorreo") ? mWD_sCorreo
										: sNomMembre.equals("snombres") ? mWD_sNombres
												: sNomMembre.equals("sapellidopaterno") ? mWD_sApellidoPaterno
														: sNomMembre.equals("sapellidomaterno") ? mWD_sApellidoMaterno
																: sNomMembre.equals("bactivo") ? mWD_bActivo
																		: sNomMembre.equals("sestatus") ? mWD_sEstatus
																				: sNomMembre.equals("cyporcentaje") ? mWD_cyPorcentaje
																						: sNomMembre.equals("cypuntos") ? mWD_cyPuntos
																								: sNomMembre.equals("serror") ? mWD_sError
																										: sNomMembre.equals("serrorinterno") ? mWD_sErrorInterno
																												: sNomMembre.equals("breturn") ? mWD_bReturn
																														: super.getMembreByName(sNomMembre));
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		// found stays true for cases 0 to 13 and takes the base's answer otherwise, so false can
		// come only from the base.
		boolean found = true;
		switch (nIndice)
		{
		case 0:
			membre.m_refMembre = mWD_sID;
			membre.m_strNomMembre = "mWD_sID";
			// Every case marks its member non-static and serialisable, so any member to be left
			// out of serialisation needs its own case changed.
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sID";
			membre.m_bSerialisable = true;
			break;

		case 1:
			membre.m_refMembre = mWD_sCodigoBarras;
			membre.m_strNomMembre = "mWD_sCodigoBarras";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sCodigoBarras";
			membre.m_bSerialisable = true;
			break;

		case 2:
			membre.m_refMembre = mWD_sTelefono;
			membre.m_strNomMembre = "mWD_sTelefono";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sTelefono";
			membre.m_bSerialisable = true;
			break;

		case 3:
			membre.m_refMembre = mWD_sCorreo;
			membre.m_strNomMembre = "mWD_sCorreo";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sCorreo";
			membre.m_bSerialisable = true;
			break;

		case 4:
			membre.m_refMembre = mWD_sNombres;
			membre.m_strNomMembre = "mWD_sNombres";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sNombres";
			membre.m_bSerialisable = true;
			break;

		case 5:
			membre.m_refMembre = mWD_sApellidoPaterno;
			membre.m_strNomMembre = "mWD_sApellidoPaterno";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sApellidoPaterno";
			membre.m_bSerialisable = true;
			break;

		case 6:
			membre.m_refMembre = mWD_sApellidoMaterno;
			membre.m_strNomMembre = "mWD_sApellidoMaterno";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sApellidoMaterno";
			membre.m_bSerialisable = true;
			break;

		case 7:
			membre.m_refMembre = mWD_bActivo;
			membre.m_strNomMembre = "mWD_bActivo";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "bActivo";
			membre.m_bSerialisable = true;
			break;

		case 8:
			membre.m_refMembre = mWD_sEstatus;
			membre.m_strNomMembre = "mWD_sEstatus";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sEstatus";
			membre.m_bSerialisable = true;
			break;

		case 9:
			membre.m_refMembre = mWD_cyPorcentaje;
			membre.m_strNomMembre = "mWD_cyPorcentaje";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "cyPorcentaje";
			membre.m_bSerialisable = true;
			break;

		case 10:
			membre.m_refMembre = mWD_cyPuntos;
			membre.m_strNomMembre = "mWD_cyPuntos";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "cyPuntos";
			membre.m_bSerialisable = true;
			break;

		case 11:
			membre.m_refMembre = mWD_sError;
			membre.m_strNomMembre = "mWD_sError";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sError";
			membre.m_bSerialisable = true;
			break;

		case 12:
			membre.m_refMembre = mWD_sErrorInterno;
			membre.m_strNomMembre = "mWD_sErrorInterno";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sErrorInterno";
			membre.m_bSerialisable = true;
			break;

		case 13:
			membre.m_refMembre = mWD_bReturn;
			membre.m_strNomMembre = "mWD_bReturn";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "bReturn";
			membre.m_bSerialisable = true;
			break;

		default:
			// Fourteen cases come before this one, so index 14 becomes base index 0 and index 20
			// becomes base index 6; the offset must track the case count.
			found = super.getMembreByIndex(nIndice - 14, membre);
			break;
		}
		return found;
	}
}

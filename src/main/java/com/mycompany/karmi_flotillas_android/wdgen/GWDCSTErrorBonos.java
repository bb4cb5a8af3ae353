/*
 * Holds five values in one record: four WDChaineU strings (sBonoID, sPendiente, sConsumo, sTabla)
 * and one WDBooleen, bIngresoManual. getMembreByName and getMembreByIndex expose them to the
 * WDStructure base by lowercase name or by position 0 to 4, both in the same member order. Any
 * other name or position is passed on to the base.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTErrorBonos extends WDStructure
{

	public WDObjet mWD_sBonoID;

	public WDObjet mWD_sPendiente;

	public WDObjet mWD_bIngresoManual;

	public WDObjet mWD_sConsumo;

	public WDObjet mWD_sTabla;

	/**
	 * Each field gets its own new object, so no two members share state and neither lookup returns
	 * null for these five names.
	 */
	public GWDCSTErrorBonos()
	{
		mWD_sBonoID = new WDChaineU();
		mWD_sPendiente = new WDChaineU();
		mWD_bIngresoManual = new WDBooleen();
		mWD_sConsumo = new WDChaineU();
		mWD_sTabla = new WDChaineU();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Each key is compared in turn with case-sensitive equals; a name that matches none, such
		// as mixed-case "sBonoID", goes to the base.
		return (sNomMembre.equals("sbonoid") ? mWD_sBonoID
				: sNomMembre.equals("spendiente") ? mWD_sPendiente
						: sNomMembre.equals("bingresomanual") ? mWD_bIngresoManual
								: sNomMembre.equals("sconsumo") ? mWD_sConsumo
										: sNomMembre.equals("stabla") ? mWD_sTabla
												: super.getMembreByName(sNomMembre));
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		boolean found = true;
		switch (nIndice)
		{
		case 0:
			membre.m_refMembre = mWD_sBonoID;
			membre.m_strNomMembre = "mWD_sBonoID";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sBonoID";
			membre.m_bSerialisable = true;
			break;

		case 1:
			membre.m_refMembre = mWD_sPendiente;
			membre.m_strNomMembre = "mWD_sPendiente";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sPendiente";
			membre.m_bSerialisable = true;
			break;

		case 2:
			membre.m_refMembre = mWD_bIngresoManual;
			membre.m_strNomMembre = "mWD_bIngresoManual";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "bIngresoManual";
			membre.m_bSerialisable = true;
			break;

		case 3:
			membre.m_refMembre = mWD_sConsumo;
			membre.m_strNomMembre = "mWD_sConsumo";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sConsumo";
			membre.m_bSerialisable = true;
			break;

		case 4:
			membre.m_refMembre = mWD_sTabla;
			membre.m_strNomMembre = "mWD_sTabla";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "sTabla";
			membre.m_bSerialisable = true;
			break;

		default:
			// Positions 0 to 4 are used here, so index 5 becomes base index 0 and index 7 asks the
			// base for its index 2.
			found = super.getMembreByIndex(nIndice - 5, membre);
			break;
		}
		return found;
	}
}

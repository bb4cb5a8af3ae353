/*
 * Holds a WDChaineU and a WDBooleen, with the same name and position lookups as GWDCSTBonos, and
 * hands anything unmatched to the WDStructure base.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTBonos_R extends WDStructure
{

	public WDObjet mWD_sBono;

	public WDObjet mWD_bManual;

	public GWDCSTBonos_R()
	{
		mWD_sBono = new WDChaineU();
		mWD_bManual = new WDBooleen();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Only exact lowercase keys match here: "bmanual" returns mWD_bManual, while "bManual"
		// goes on to super.getMembreByName.
		return (sNomMembre.equals("sbono") ? mWD_sBono
				: sNomMembre.equals("bmanual") ? mWD_bManual
						: super.getMembreByName(sNomMembre));
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		boolean found = true;
		switch (nIndice)
		{
		case 0:
			membre.m_refMembre = mWD_sBono;
			membre.m_strNomMembre = "mWD_sBono";
			membre.m_bStatique = false;
			// m_strNomMembreWL is the name without the mWD_ prefix, while m_strNomMembre keeps the
			// Java field name.
			membre.m_strNomMembreWL = "sBono";
			membre.m_bSerialisable = true;
			break;

		case 1:
			membre.m_refMembre = mWD_bManual;
			membre.m_strNomMembre = "mWD_bManual";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "bManual";
			membre.m_bSerialisable = true;
			break;

		default:
			found = super.getMembreByIndex(nIndice - 2, membre);
			break;
		}
		return found;
	}
}

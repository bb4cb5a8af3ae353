/*
 * Holds a WDChaineU and a WDBooleen, and lets the WDStructure base reach them by lowercase name or
 * by position, so generic code can read or list the members without knowing this class.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTBonos extends WDStructure
{

	public WDObjet mWD_sBono;

	public WDObjet mWD_bManual;

	public GWDCSTBonos()
	{
		mWD_sBono = new WDChaineU();
		mWD_bManual = new WDBooleen();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Matching is case-sensitive against lowercase keys, so "sBono" falls through to the base,
		// and a null name throws NullPointerException at the first equals.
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
			// Index 2 or more is shifted past the two members handled here, so base index 0
			// follows bManual.
			found = super.getMembreByIndex(nIndice - 2, membre);
			break;
		}
		return found;
	}
}

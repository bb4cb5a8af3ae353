/*
 * Has the same two members, a WDChaineU and a WDBooleen, and the same name and position lookups as
 * GWDCSTBonos, both answered here and forwarded to the WDStructure base when unmatched.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCSTBonos_M extends WDStructure
{

	public WDObjet mWD_sBono;

	public WDObjet mWD_bManual;

	public GWDCSTBonos_M()
	{
		mWD_sBono = new WDChaineU();
		mWD_bManual = new WDBooleen();
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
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
			// The Membre gets the field's current object by reference, so reassigning the public
			// field later leaves earlier Membre entries on the old object.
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
			// Offset 2 must equal the number of cases above, so adding a member needs a new case,
			// a new name key and a larger offset.
			found = super.getMembreByIndex(nIndice - 2, membre);
			break;
		}
		return found;
	}
}

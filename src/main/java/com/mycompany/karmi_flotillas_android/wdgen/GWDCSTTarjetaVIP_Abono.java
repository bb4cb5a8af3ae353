/*
 * Defines a runtime structure of twelve typed value holders: text fields, three monetary amounts
 * (`WDMonetaire`) and one boolean (`WDBooleen`). The runtime reaches these fields in two ways, by
 * lowercase name through `getMembreByName` or by position through `getMembreByIndex`. Both lookups
 * hand back the field objects themselves, so anything the runtime writes lands in this instance.
 * Names or indexes this class does not own are passed on to `WDStructure`.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDMonetaire;

class GWDCSTTarjetaVIP_Abono extends WDStructure {
	/**
	 * Each field starts as its own empty typed object per instance, and both lookups return these
	 * same references. Reassigning a field would stop the runtime from seeing later writes to the
	 * old object.
	 */
	public WDObjet mWD_sID = new WDChaineU();
	public WDObjet mWD_cyPuntos = new WDMonetaire();
	public WDObjet mWD_sTiendaID = new WDChaineU();
	public WDObjet mWD_sSucursal = new WDChaineU();
	public WDObjet mWD_sSecuencia = new WDChaineU();
	public WDObjet mWD_sUsuarioID = new WDChaineU();
	public WDObjet mWD_cyImporte = new WDMonetaire();
	public WDObjet mWD_sClienteID = new WDChaineU();
	public WDObjet mWD_cyCantidad = new WDMonetaire();
	public WDObjet mWD_sError = new WDChaineU();
	public WDObjet mWD_sErrorInterno = new WDChaineU();
	public WDObjet mWD_bReturn = new WDBooleen();
	
	@Override
	protected WDObjet getMembreByName(String sNomMembre)
	{
		// Every key is lowercase, and `String.equals` is case-sensitive. So "cyimporte" returns
		// `mWD_cyImporte`, but "cyImporte" matches nothing here and falls through to
		// `super.getMembreByName`.
		return		sNomMembre.equals("sid")?mWD_sID:
						sNomMembre.equals("cypuntos")?mWD_cyPuntos:
						sNomMembre.equals("stiendaid")?mWD_sTiendaID:
						sNomMembre.equals("ssucursal")?mWD_sSucursal:
						sNomMembre.equals("ssecuencia")?mWD_sSecuencia:
						sNomMembre.equals("susuarioid")?mWD_sUsuarioID:
						sNomMembre.equals("cyimporte")?mWD_cyImporte:
						sNomMembre.equals("sclienteid")?mWD_sClienteID:
						sNomMembre.equals("cycantidad")?mWD_cyCantidad:
						sNomMembre.equals("serror")?mWD_sError:
						sNomMembre.equals("serrorinterno")?mWD_sErrorInterno:
						sNomMembre.equals("breturn")?mWD_bReturn:super.getMembreByName(sNomMembre); 
	}
	

	@Override
	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre stProp)
	{
		// Starts as found. Only the default branch can turn it false, by taking the superclass
		// result.
		boolean bTrouve=true;
		
		// Indexes 0 to 11 follow the field declaration order. Inserting a member means renumbering
		// the cases and changing the offset in the default branch.
		switch(nIndice)
		{
			case 0 :
			{
				stProp.m_refMembre = mWD_sID;
				// `m_strNomMembre` holds the Java field name with its `mWD_` prefix.
				// `m_strNomMembreWL` holds the name without it, which is the spelling the
				// lowercase keys in `getMembreByName` are based on.
				stProp.m_strNomMembre = "mWD_sID";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sID";
				// All twelve cases set the member as non-static and serializable.
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 1 :
			{
				stProp.m_refMembre = mWD_cyPuntos;
				stProp.m_strNomMembre = "mWD_cyPuntos";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "cyPuntos";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 2 :
			{
				stProp.m_refMembre = mWD_sTiendaID;
				stProp.m_strNomMembre = "mWD_sTiendaID";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sTiendaID";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 3 :
			{
				stProp.m_refMembre = mWD_sSucursal;
				stProp.m_strNomMembre = "mWD_sSucursal";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sSucursal";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 4 :
			{
				stProp.m_refMembre = mWD_sSecuencia;
				stProp.m_strNomMembre = "mWD_sSecuencia";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sSecuencia";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 5 :
			{
				stProp.m_refMembre = mWD_sUsuarioID;
				stProp.m_strNomMembre = "mWD_sUsuarioID";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sUsuarioID";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 6 :
			{
				stProp.m_refMembre = mWD_cyImporte;
				stProp.m_strNomMembre = "mWD_cyImporte";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "cyImporte";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 7 :
			{
				stProp.m_refMembre = mWD_sClienteID;
				stProp.m_strNomMembre = "mWD_sClienteID";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sClienteID";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 8 :
			{
				stProp.m_refMembre = mWD_cyCantidad;
				stProp.m_strNomMembre = "mWD_cyCantidad";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "cyCantidad";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 9 :
			{
				stProp.m_refMembre = mWD_sError;
				stProp.m_strNomMembre = "mWD_sError";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sError";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 10 :
			{
				stProp.m_refMembre = mWD_sErrorInterno;
				stProp.m_strNomMembre = "mWD_sErrorInterno";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "sErrorInterno";
				stProp.m_bSerialisable = true; 	
				break;
			}
			case 11 :
			{
				stProp.m_refMembre = mWD_bReturn;
				stProp.m_strNomMembre = "mWD_bReturn";
				stProp.m_bStatique = false;
				stProp.m_strNomMembreWL = "bReturn";
				stProp.m_bSerialisable = true; 	
				break;
			}
			
			default :
			{
				// Indexes past this class's twelve members are rebased before being passed up. For
				// example, index 13 asks the superclass for its member 1, and whatever it reports
				// becomes the return value.
				bTrouve=super.getMembreByIndex(nIndice-12,stProp);
				break;
			}
		}
		return bTrouve;
	}

	public		GWDCSTTarjetaVIP_Abono() { super(); }
}

/*
 * Describes a lookup of one vehicle by its ID to the WL database layer, as SQL text and as the
 * clause tree initArbre builds. The tree selects three columns of Vehiculos, adds Vehiculos as the
 * only From entry, then a Where clause with one comparison against the parameter ParamVehiculoID,
 * then an all-zero Limit. getNomFichier knows only position 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Query description for QRY_Vehiculo_Tarjeta: the vehicle of a card access (its plates), by
 * vehicle ID given as ParamVehiculoID.
 */
@SuppressWarnings("all")
public class GWDRQRY_Vehiculo_Tarjeta extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Vehiculo_Tarjeta";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// The query gives no row when no vehicle has the given ID, and one row per vehicle that
		// has it.
		return " SELECT  Vehiculos.VehiculosID AS VehiculosID,\t Vehiculos.Placas AS Placas,\t Vehiculos.NumeroEconomico AS NumeroEconomico  FROM  Vehiculos  WHERE   Vehiculos.VehiculosID = {ParamVehiculoID#0}";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect=new Select();
		varSelect.setType(1);
		
		Rubrique rub_VehiculosID=new Rubrique();
		rub_VehiculosID.setNom("VehiculosID");
		rub_VehiculosID.setAlias("VehiculosID");
		rub_VehiculosID.setNomFichier("Vehiculos");
		rub_VehiculosID.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_VehiculosID);
		Rubrique rub_Placas=new Rubrique();
		rub_Placas.setNom("Placas");
		rub_Placas.setAlias("Placas");
		rub_Placas.setNomFichier("Vehiculos");
		rub_Placas.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_Placas);
		Rubrique rub_NumeroEconomico=new Rubrique();
		rub_NumeroEconomico.setNom("NumeroEconomico");
		rub_NumeroEconomico.setAlias("NumeroEconomico");
		rub_NumeroEconomico.setNomFichier("Vehiculos");
		rub_NumeroEconomico.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_NumeroEconomico);
		
		From varFrom=new From();
		
		Fichier fic_Vehiculos=new Fichier();
		fic_Vehiculos.setNom("Vehiculos");
		fic_Vehiculos.setAlias("Vehiculos");
		varFrom.ajouterElement(fic_Vehiculos);
		
		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// A single "=" node of type 9 is the whole Where. The column comes first and the parameter
		// second, matching the order in the node's text.
		Expression expr__=new Expression(9,"=","Vehiculos.VehiculosID = {ParamVehiculoID}");
		Rubrique rub_VehiculosID_1=new Rubrique();
		rub_VehiculosID_1.setNom("Vehiculos.VehiculosID");
		rub_VehiculosID_1.setAlias("VehiculosID");
		rub_VehiculosID_1.setNomFichier("Vehiculos");
		rub_VehiculosID_1.setAliasFichier("Vehiculos");
		expr__.ajouterElement(rub_VehiculosID_1);
		// Only the parameter's name is set, and it must match the name in braces in the condition
		// text.
		Parametre param_ParamVehiculoID=new Parametre();
		param_ParamVehiculoID.setNom("ParamVehiculoID");
		expr__.ajouterElement(param_ParamVehiculoID);
		Where varWhere=new Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);
		
		Limit varLimit=new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	@Override
	public String getNomFichier(int nIndex)
	{
		String strResultat;
		switch(nIndex)
		{
		case 0:
			strResultat="Vehiculos"; 
			break;
		default : 
			strResultat=null; 
			break;
		}
		return strResultat;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		// Alias and name are the same here, so the alias lookup reuses the name lookup.
		return getNomFichier(nIndex);
	}
}

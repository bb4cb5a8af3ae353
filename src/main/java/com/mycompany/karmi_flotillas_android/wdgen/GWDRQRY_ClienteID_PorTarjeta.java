/*
 * Describes a query that reads the Tarjetas table and returns the TarjetasID and ClientesID of
 * rows whose TarjetasID equals the parameter ParamTarjetaID. As in the other query classes, the
 * SQL text and the initArbre clause tree describe the same query, and the index lookups know only
 * index 0. The tree holds only the parameter's name, and no value is set in this class.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ClienteID_PorTarjeta extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		return "QRY_ClienteID_PorTarjeta";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// In the SQL text the parameter is written {ParamTarjetaID#0}, while the condition
		// expression and the Parametre use the bare name ParamTarjetaID.
		return " SELECT  Tarjetas.TarjetasID AS TarjetasID,\t Tarjetas.ClientesID AS ClientesID  FROM  Tarjetas  WHERE   Tarjetas.TarjetasID = {ParamTarjetaID#0}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect = new Select();
		varSelect.setType(1);
		
			// Two columns are selected, TarjetasID and then ClientesID, and both are tied to the
			// Tarjetas table.
			Rubrique rub_TarjetasID = new Rubrique();
			rub_TarjetasID.setNom("TarjetasID");
			rub_TarjetasID.setAlias("TarjetasID");
			rub_TarjetasID.setNomFichier("Tarjetas");
			rub_TarjetasID.setAliasFichier("Tarjetas");
			varSelect.ajouterElement(rub_TarjetasID);
			
			Rubrique rub_ClientesID = new Rubrique();
			rub_ClientesID.setNom("ClientesID");
			rub_ClientesID.setAlias("ClientesID");
			rub_ClientesID.setNomFichier("Tarjetas");
			rub_ClientesID.setAliasFichier("Tarjetas");
			varSelect.ajouterElement(rub_ClientesID);
			
		From varFrom = new From();
		
			// Tarjetas is the only table in FROM, under its own name as alias.
			Fichier fic_Tarjetas = new Fichier();
			fic_Tarjetas.setNom("Tarjetas");
			fic_Tarjetas.setAlias("Tarjetas");
			varFrom.ajouterElement(fic_Tarjetas);
			
		Requete varReqSelect = new Requete(1);
		
			varReqSelect.ajouterClause(varSelect);
			
			varReqSelect.ajouterClause(varFrom);
			
				// The condition's operands are added in order: the prefixed column
				// Tarjetas.TarjetasID, then the parameter.
				Expression expr = new Expression(9, "=", "Tarjetas.TarjetasID = {ParamTarjetaID}");
				Rubrique rub_TarjetasID_cond = new Rubrique();
				rub_TarjetasID_cond.setNom("Tarjetas.TarjetasID");
				rub_TarjetasID_cond.setAlias("TarjetasID");
				rub_TarjetasID_cond.setNomFichier("Tarjetas");
				rub_TarjetasID_cond.setAliasFichier("Tarjetas");
				expr.ajouterElement(rub_TarjetasID_cond);
				// The Parametre is given only a name here, which matches the placeholder name in
				// the expression text.
				Parametre param_ParamTarjetaID = new Parametre();
				param_ParamTarjetaID.setNom("ParamTarjetaID");
				
				expr.ajouterElement(param_ParamTarjetaID);
			
			Where varWhere = new Where();
			varWhere.ajouterElement(expr);
			varReqSelect.ajouterClause(varWhere);
				
			// The limit clause gets zero for type, count and offset, like the other queries here.
			Limit varLimit = new Limit();
			varLimit.setType(0);
			varLimit.setNbEnregs(0);
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit);
		
		return varReqSelect;
	}
		
	@Override
	public String getNomFichier(int nIndex)
	{
		// Any index other than 0 leaves this null, so callers get null past the single table.
		String szNomFichier = null;
		switch(nIndex)
		{
			case 0: szNomFichier = "Tarjetas";	break;
			
		}
		return szNomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		String szAliasFichier = null;
		switch(nIndex)
		{
			case 0: szAliasFichier = "Tarjetas";	break;
			
		}
		return szAliasFichier;
	}

}

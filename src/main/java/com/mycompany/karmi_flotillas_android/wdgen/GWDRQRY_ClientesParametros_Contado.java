/*
 * Describes a query over ClientesParametros that returns ClientesParametrosID, ClientesID and
 * Contado for the rows whose ClientesID equals one parameter. getCodeSQLOriginal returns the query
 * text and initArbre builds the same query as SELECT, FROM, WHERE and LIMIT clause objects. The
 * two file lookups answer only index 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ClientesParametros_Contado extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
        return "QRY_ClientesParametros_Contado";
	}

	@Override
	public String getCodeSQLOriginal()
	{
        // ParamClientesID#0 is the only placeholder, so the WHERE tree needs a single equality and
        // no AND node.
        return " SELECT  ClientesParametros.ClientesParametrosID AS ClientesParametrosID,	 ClientesParametros.ClientesID AS ClientesID,	 ClientesParametros.Contado AS Contado  FROM  ClientesParametros  WHERE   ClientesParametros.ClientesID = {ParamClientesID#0}";
	}

	// Initialisation de l'arbre syntaxique
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		
		// Clause SELECT : 
		
		WDDescRequeteWDR.Rubrique rub_ClientesParametrosID = new WDDescRequeteWDR.Rubrique();
		rub_ClientesParametrosID.setNom("ClientesParametrosID");
		rub_ClientesParametrosID.setAlias("ClientesParametrosID");
		rub_ClientesParametrosID.setNomFichier("ClientesParametros");
		rub_ClientesParametrosID.setAliasFichier("ClientesParametros");
		// The SELECT columns are added in the order of the query text.
		varSelect.ajouterElement(rub_ClientesParametrosID);

		WDDescRequeteWDR.Rubrique rub_ClientesID = new WDDescRequeteWDR.Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("ClientesParametros");
		rub_ClientesID.setAliasFichier("ClientesParametros");
		varSelect.ajouterElement(rub_ClientesID);

		WDDescRequeteWDR.Rubrique rub_Contado = new WDDescRequeteWDR.Rubrique();
		rub_Contado.setNom("Contado");
		rub_Contado.setAlias("Contado");
		rub_Contado.setNomFichier("ClientesParametros");
		rub_Contado.setAliasFichier("ClientesParametros");
		varSelect.ajouterElement(rub_Contado);

		
		// Clause FROM : 

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		
		WDDescRequeteWDR.Fichier fic_ClientesParametros = new WDDescRequeteWDR.Fichier();
		fic_ClientesParametros.setNom("ClientesParametros");
		fic_ClientesParametros.setAlias("ClientesParametros");
		varFrom.ajouterElement(fic_ClientesParametros);

		
		// Requete is filled in SELECT, FROM, WHERE, LIMIT order, and WHERE is added only once its
		// equality is complete.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);		
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Clause WHERE : 

		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9,"=","ClientesParametros.ClientesID = {ParamClientesID}");
		{
		

		WDDescRequeteWDR.Rubrique rub_ClientesID_WHERE = new WDDescRequeteWDR.Rubrique();
		// The WHERE column is qualified with its file name while keeping ClientesID as its alias,
		// matching ClientesParametros.ClientesID in the text.
		rub_ClientesID_WHERE.setNom("ClientesParametros.ClientesID");
		rub_ClientesID_WHERE.setAlias("ClientesID");
		rub_ClientesID_WHERE.setNomFichier("ClientesParametros");
		rub_ClientesID_WHERE.setAliasFichier("ClientesParametros");

		expr__.ajouterElement(rub_ClientesID_WHERE);
		

		WDDescRequeteWDR.Parametre param_ParamClientesID = new WDDescRequeteWDR.Parametre();
		param_ParamClientesID.setNom("ParamClientesID");

		// The parameter is added after the column, matching the right side of the equality.
		expr__.ajouterElement(param_ParamClientesID);		}

		
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		// The single equality forms the whole condition, so it goes straight into WHERE.
		varWhere.ajouterElement(expr__);
		
		varReqSelect.ajouterClause(varWhere);

		
		// As in the text-free part of the tree, LIMIT is attached with zero count and offset.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		
		varReqSelect.ajouterClause(varLimit);

		
		return(varReqSelect);
	}


	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier = null;

		// Only index 0 returns a file name, and other indexes return null.
		switch(nIndex)
		{
		case 0:
			nomFichier = "ClientesParametros";
			break;
		}
		
		return(nomFichier);
	}


	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier = null;

		// Index 0 gives the alias, which equals the file name, and other indexes give null.
		switch(nIndex)
		{
		case 0:
			aliasFichier = "ClientesParametros";
			break;
		}
		
		return(aliasFichier);
	}

}

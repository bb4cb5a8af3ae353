/*
 * Describes a single-table query over ClientesParametros_A that returns ClientesID, Activo and
 * ValidarPlacas for rows matching three parameters at once. getCodeSQLOriginal gives the query as
 * text, while initArbre builds the same query as a tree of SELECT, FROM, WHERE and LIMIT clause
 * objects. getNomFichier and getAliasFichier answer lookups for the single file by index. The
 * column, file and parameter names are repeated as strings in both the text and the tree, so an
 * edit to one has to be copied to the other by hand.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ClientesParametros_A extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
        return "QRY_ClientesParametros_A";
	}

	@Override
	public String getCodeSQLOriginal()
	{
        // The {Name#n} placeholders number the parameters from 0 in order of appearance, while the
        // tree built in initArbre refers to each parameter by name alone.
        return " SELECT  ClientesParametros_A.ClientesID AS ClientesID,	 ClientesParametros_A.Activo AS Activo,	 ClientesParametros_A.ValidarPlacas AS ValidarPlacas  FROM  ClientesParametros_A  WHERE   ClientesParametros_A.ClientesID = {ParamClientesID#0} AND	ClientesParametros_A.Activo = {ParamActivo#1} AND	ClientesParametros_A.ValidarPlacas = {ParamValidarPlacas#2}";
	}

	// Initialisation de l'arbre syntaxique
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		// The SELECT list below receives the three columns in the same order as the query text,
		// each with its file name and alias set.
		varSelect.setType(1);
		
		// Clause SELECT : 
		
		WDDescRequeteWDR.Rubrique rub_ClientesID = new WDDescRequeteWDR.Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("ClientesParametros_A");
		rub_ClientesID.setAliasFichier("ClientesParametros_A");
		varSelect.ajouterElement(rub_ClientesID);

		WDDescRequeteWDR.Rubrique rub_Activo = new WDDescRequeteWDR.Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("ClientesParametros_A");
		rub_Activo.setAliasFichier("ClientesParametros_A");
		varSelect.ajouterElement(rub_Activo);

		WDDescRequeteWDR.Rubrique rub_ValidarPlacas = new WDDescRequeteWDR.Rubrique();
		rub_ValidarPlacas.setNom("ValidarPlacas");
		rub_ValidarPlacas.setAlias("ValidarPlacas");
		rub_ValidarPlacas.setNomFichier("ClientesParametros_A");
		rub_ValidarPlacas.setAliasFichier("ClientesParametros_A");
		varSelect.ajouterElement(rub_ValidarPlacas);

		
		// Clause FROM : 

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		
		WDDescRequeteWDR.Fichier fic_ClientesParametros_A = new WDDescRequeteWDR.Fichier();
		fic_ClientesParametros_A.setNom("ClientesParametros_A");
		fic_ClientesParametros_A.setAlias("ClientesParametros_A");
		varFrom.ajouterElement(fic_ClientesParametros_A);

		
		// Clauses are attached in SELECT, FROM, WHERE, LIMIT order, and WHERE is attached only
		// after its whole condition tree is built.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);		
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Clause WHERE : 

		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24,"AND","ClientesParametros_A.ClientesID = {ParamClientesID}\r\n\tAND\tClientesParametros_A.Activo = {ParamActivo}\r\n\tAND\tClientesParametros_A.ValidarPlacas = {ParamValidarPlacas}");
		{

		// The three equalities nest as (ClientesID AND Activo) AND ValidarPlacas, so this inner
		// node holds the first two and its text covers only those two lines of the WHERE clause.
		WDDescRequeteWDR.Expression expr_AND2 = new WDDescRequeteWDR.Expression(24,"AND","ClientesParametros_A.ClientesID = {ParamClientesID}\r\n\tAND\tClientesParametros_A.Activo = {ParamActivo}");
		{

		// Each equality node gets its column first and its parameter second, matching the left and
		// right sides of its text.
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9,"=","ClientesParametros_A.ClientesID = {ParamClientesID}");
		{
		

		WDDescRequeteWDR.Rubrique rub_ClientesID_WHERE = new WDDescRequeteWDR.Rubrique();
		// In WHERE the column name is qualified with its file name, unlike the bare names in the
		// SELECT list, while the alias stays unqualified.
		rub_ClientesID_WHERE.setNom("ClientesParametros_A.ClientesID");
		rub_ClientesID_WHERE.setAlias("ClientesID");
		rub_ClientesID_WHERE.setNomFichier("ClientesParametros_A");
		rub_ClientesID_WHERE.setAliasFichier("ClientesParametros_A");

		expr__.ajouterElement(rub_ClientesID_WHERE);
		

		WDDescRequeteWDR.Parametre param_ParamClientesID = new WDDescRequeteWDR.Parametre();
		param_ParamClientesID.setNom("ParamClientesID");

		expr__.ajouterElement(param_ParamClientesID);		}
		// Adding expr__ before expr__2 keeps the inner AND's operands in the same order as the
		// text.
		expr_AND2.ajouterElement(expr__);

		WDDescRequeteWDR.Expression expr__2 = new WDDescRequeteWDR.Expression(9,"=","ClientesParametros_A.Activo = {ParamActivo}");
		{
		

		WDDescRequeteWDR.Rubrique rub_Activo_WHERE = new WDDescRequeteWDR.Rubrique();
		rub_Activo_WHERE.setNom("ClientesParametros_A.Activo");
		rub_Activo_WHERE.setAlias("Activo");
		rub_Activo_WHERE.setNomFichier("ClientesParametros_A");
		rub_Activo_WHERE.setAliasFichier("ClientesParametros_A");

		expr__2.ajouterElement(rub_Activo_WHERE);
		

		WDDescRequeteWDR.Parametre param_ParamActivo = new WDDescRequeteWDR.Parametre();
		param_ParamActivo.setNom("ParamActivo");

		expr__2.ajouterElement(param_ParamActivo);		}
		// The inner AND becomes the first operand of the outer AND only after both of its
		// equalities are in place.
		expr_AND2.ajouterElement(expr__2);		}
		expr_AND.ajouterElement(expr_AND2);

		WDDescRequeteWDR.Expression expr__3 = new WDDescRequeteWDR.Expression(9,"=","ClientesParametros_A.ValidarPlacas = {ParamValidarPlacas}");
		{
		

		WDDescRequeteWDR.Rubrique rub_ValidarPlacas_WHERE = new WDDescRequeteWDR.Rubrique();
		rub_ValidarPlacas_WHERE.setNom("ClientesParametros_A.ValidarPlacas");
		rub_ValidarPlacas_WHERE.setAlias("ValidarPlacas");
		rub_ValidarPlacas_WHERE.setNomFichier("ClientesParametros_A");
		rub_ValidarPlacas_WHERE.setAliasFichier("ClientesParametros_A");

		expr__3.ajouterElement(rub_ValidarPlacas_WHERE);		

		WDDescRequeteWDR.Parametre param_ParamValidarPlacas = new WDDescRequeteWDR.Parametre();
		param_ParamValidarPlacas.setNom("ParamValidarPlacas");

		expr__3.ajouterElement(param_ParamValidarPlacas);		}
		// The ValidarPlacas equality is added second, so the outer AND reads left to right like
		// the query text.
		expr_AND.ajouterElement(expr__3);		}

		
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		
		varReqSelect.ajouterClause(varWhere);

		
		// The tree carries a LIMIT clause with zero count and offset even though the query text
		// has no LIMIT.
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

		// Only index 0 names a file, and any other index returns null.
		switch(nIndex)
		{
		case 0:
			nomFichier = "ClientesParametros_A";
			break;
		}
		
		return(nomFichier);
	}


	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier = null;

		// Mirrors getNomFichier: index 0 gives the alias, which equals the file name, and every
		// other index gives null.
		switch(nIndex)
		{
		case 0:
			aliasFichier = "ClientesParametros_A";
			break;
		}
		
		return(aliasFichier);
	}

}

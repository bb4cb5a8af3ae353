/*
 * Describes a query that returns EstacionesID, TiendasID, NombrePC and Activo from the Estaciones
 * file for rows where Activo equals the fixed value 1. It takes no parameters. getCodeSQLOriginal
 * gives the SQL text, initArbre builds the matching tree of Select, From, Where and Limit clauses,
 * and the two lookup methods name the single file read.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Définition de la requête QRY_Estaciones_Activas.
 */
public class GWDRQRY_Estaciones_Activas extends WDDescRequeteWDR
{

@Override
public String getNomLogique()
{
	return "QRY_Estaciones_Activas";
}

@Override
public String getCodeSQLOriginal()
{
	// The filter value is written into the text, so this query has no placeholders, and callers
	// pass no parameters.
	return " SELECT  Estaciones.EstacionesID AS EstacionesID,	 Estaciones.TiendasID AS TiendasID,	 Estaciones.NombrePC AS NombrePC,	 Estaciones.Activo AS Activo  FROM  Estaciones  WHERE   Estaciones.Activo = 1";
}


// ----------------------------------------------------------------------------
// Construction de la requête
// ----------------------------------------------------------------------------
@Override
public Requete initArbre()
		throws WDInvalidSQLException
{
	// The SELECT list is built as in the parameterised station query: four Rubrique nodes, bare
	// column names, added in SQL order.
	Select varSelect = new Select();
	varSelect.setType(1);
	// Rubriques de la clause SELECT
	Rubrique rub_EstacionesID = new Rubrique();
	rub_EstacionesID.setNom("EstacionesID");
	rub_EstacionesID.setAlias("EstacionesID");
	rub_EstacionesID.setNomFichier("Estaciones");
	rub_EstacionesID.setAliasFichier("Estaciones");
	varSelect.ajouterElement(rub_EstacionesID);
	
	Rubrique rub_TiendasID = new Rubrique();
	rub_TiendasID.setNom("TiendasID");
	rub_TiendasID.setAlias("TiendasID");
	rub_TiendasID.setNomFichier("Estaciones");
	rub_TiendasID.setAliasFichier("Estaciones");
	varSelect.ajouterElement(rub_TiendasID);
	
	Rubrique rub_NombrePC = new Rubrique();
	rub_NombrePC.setNom("NombrePC");
	rub_NombrePC.setAlias("NombrePC");
	rub_NombrePC.setNomFichier("Estaciones");
	rub_NombrePC.setAliasFichier("Estaciones");
	varSelect.ajouterElement(rub_NombrePC);
	
	Rubrique rub_Activo = new Rubrique();
	rub_Activo.setNom("Activo");
	rub_Activo.setAlias("Activo");
	rub_Activo.setNomFichier("Estaciones");
	rub_Activo.setAliasFichier("Estaciones");
	varSelect.ajouterElement(rub_Activo);
	
	From varFrom = new From();
	// Fichiers de la clause FROM
	Fichier fic_Estaciones = new Fichier();
	fic_Estaciones.setNom("Estaciones");
	fic_Estaciones.setAlias("Estaciones");
	varFrom.ajouterElement(fic_Estaciones);
	
	Requete varReqSelect = new Requete(1);
	varReqSelect.ajouterClause(varSelect);
	varReqSelect.ajouterClause(varFrom);
	
	// Expressions de la clause WHERE
	Expression expr__ = new Expression(9, "=", "Estaciones.Activo = 1");
	// The WHERE clause is a single "=" node with no AND wrapper: the qualified column is its left
	// operand and a literal its right.
	Rubrique rub_Activo_1 = new Rubrique();
	rub_Activo_1.setNom("Estaciones.Activo");
	rub_Activo_1.setAlias("Activo");
	rub_Activo_1.setNomFichier("Estaciones");
	rub_Activo_1.setAliasFichier("Estaciones");
	expr__.ajouterElement(rub_Activo_1);
	
	// The literal holds the string "1", the same text as the condition in getCodeSQLOriginal,
	// along with a WL type code.
	Literal varLiteral = new Literal();
	varLiteral.setValeur("1");
	varLiteral.setTypeWL(1);
	expr__.ajouterElement(varLiteral);
	
	Where varWhere = new Where();
	varWhere.ajouterElement(expr__);
	
	// Where is appended after Select and From, and Limit, with all settings at 0, comes last.
	varReqSelect.ajouterClause(varWhere);
	// Clause LIMIT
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
	// Index 0 is the only one that returns a file name, and any other index returns null.
	switch (nIndex)
	{
		case 0 :
			return "Estaciones";
	}
	return null;
}

@Override
public String getAliasFichier(int nIndex)
{
	// As in getNomFichier, the alias equals the file name, so both lookups agree for every index.
	switch (nIndex)
	{
		case 0 :
			return "Estaciones";
	}
	return null;
}
}

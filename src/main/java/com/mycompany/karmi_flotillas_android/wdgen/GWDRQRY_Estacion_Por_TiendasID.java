/*
 * Describes a query on the Estaciones file that returns EstacionesID, TiendasID, NombrePC and
 * Activo for rows matching three caller-supplied parameters. getCodeSQLOriginal gives the query as
 * SQL text, and initArbre builds the same query as a tree: a Requete holding Select, From, Where
 * and Limit clauses, with column, parameter and expression nodes inside them. getNomFichier and
 * getAliasFichier report the one file the query reads, by index.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Définition de la requête QRY_Estacion_Por_TiendasID.
 */
public class GWDRQRY_Estacion_Por_TiendasID extends WDDescRequeteWDR
{

@Override
public String getNomLogique()
{
	return "QRY_Estacion_Por_TiendasID";
}

@Override
public String getCodeSQLOriginal()
{
	// The placeholders carry suffixes #0, #1 and #2 in the order TiendasID, NombrePC, Activo,
	// while the Parametre nodes built in initArbre use the bare names.
	return " SELECT  Estaciones.EstacionesID AS EstacionesID,	 Estaciones.TiendasID AS TiendasID,	 Estaciones.NombrePC AS NombrePC,	 Estaciones.Activo AS Activo  FROM  Estaciones  WHERE   Estaciones.TiendasID = {ParamTiendasID#0} AND	Estaciones.NombrePC = {ParamNombrePC#1} AND	Estaciones.Activo = {ParamActivo#2}";
}


// ----------------------------------------------------------------------------
// Construction de la requête
// ----------------------------------------------------------------------------
@Override
public Requete initArbre()
		throws WDInvalidSQLException
{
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
	
	// The From clause lists the single file Estaciones, under its own name as alias.
	From varFrom = new From();
	// Fichiers de la clause FROM
	Fichier fic_Estaciones = new Fichier();
	fic_Estaciones.setNom("Estaciones");
	fic_Estaciones.setAlias("Estaciones");
	varFrom.ajouterElement(fic_Estaciones);
	
	// Select and From are added first, and the Where and Limit clauses follow later in the method,
	// the same order as in the SQL text.
	Requete varReqSelect = new Requete(1);
	varReqSelect.ajouterClause(varSelect);
	varReqSelect.ajouterClause(varFrom);
	
	// Expressions de la clause WHERE
	Expression expr_AND = new Expression(24, "AND", "Estaciones.TiendasID = {ParamTiendasID}\r\n\tAND\tEstaciones.NombrePC = {ParamNombrePC}\r\n\tAND\tEstaciones.Activo = {ParamActivo}");
	// The three-way condition is built left-grouped: this inner "AND" joins the TiendasID and
	// NombrePC tests, and the outer node joins that result with the Activo test, so A AND B AND C
	// becomes (A AND B) AND C.
	Expression expr_AND_1 = new Expression(24, "AND", "Estaciones.TiendasID = {ParamTiendasID}\r\n\tAND\tEstaciones.NombrePC = {ParamNombrePC}");
	Expression expr__ = new Expression(9, "=", "Estaciones.TiendasID = {ParamTiendasID}");
	Rubrique rub_TiendasID_1 = new Rubrique();
	// In the WHERE tree the column name is qualified with the file, unlike the bare names used in
	// the SELECT list.
	rub_TiendasID_1.setNom("Estaciones.TiendasID");
	rub_TiendasID_1.setAlias("TiendasID");
	rub_TiendasID_1.setNomFichier("Estaciones");
	rub_TiendasID_1.setAliasFichier("Estaciones");
	expr__.ajouterElement(rub_TiendasID_1);
	
	// Only the parameter's name is set here, so the tree carries no value for it.
	Parametre param_ParamTiendasID = new Parametre();
	param_ParamTiendasID.setNom("ParamTiendasID");
	expr__.ajouterElement(param_ParamTiendasID);
	
	// Each "=" node gets the column first and the parameter second, giving the left and right
	// operands in text order.
	expr_AND_1.ajouterElement(expr__);
	Expression expr___1 = new Expression(9, "=", "Estaciones.NombrePC = {ParamNombrePC}");
	Rubrique rub_NombrePC_1 = new Rubrique();
	rub_NombrePC_1.setNom("Estaciones.NombrePC");
	rub_NombrePC_1.setAlias("NombrePC");
	rub_NombrePC_1.setNomFichier("Estaciones");
	rub_NombrePC_1.setAliasFichier("Estaciones");
	expr___1.ajouterElement(rub_NombrePC_1);
	
	Parametre param_ParamNombrePC = new Parametre();
	param_ParamNombrePC.setNom("ParamNombrePC");
	expr___1.ajouterElement(param_ParamNombrePC);
	
	expr_AND_1.ajouterElement(expr___1);
	// The inner AND is attached before the Activo test, so the outer node's children follow the
	// order of the SQL text.
	expr_AND.ajouterElement(expr_AND_1);
	Expression expr___2 = new Expression(9, "=", "Estaciones.Activo = {ParamActivo}");
	Rubrique rub_Activo_1 = new Rubrique();
	rub_Activo_1.setNom("Estaciones.Activo");
	rub_Activo_1.setAlias("Activo");
	rub_Activo_1.setNomFichier("Estaciones");
	rub_Activo_1.setAliasFichier("Estaciones");
	expr___2.ajouterElement(rub_Activo_1);
	
	Parametre param_ParamActivo = new Parametre();
	param_ParamActivo.setNom("ParamActivo");
	expr___2.ajouterElement(param_ParamActivo);
	
	expr_AND.ajouterElement(expr___2);
	Where varWhere = new Where();
	varWhere.ajouterElement(expr_AND);
	
	// The Limit clause is appended after Where, with type, record count and offset all set to 0.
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
	// The query reads only one file, so index 0 is the only match and any other index returns
	// null.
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
	// The alias is the file name itself, so this returns the same strings as getNomFichier.
	switch (nIndex)
	{
		case 0 :
			return "Estaciones";
	}
	return null;
}
}

/*
 * Describes a parameterised lookup on the REPXML_ArchivoPV table, once as a SQL string and once as
 * a clause tree that initArbre builds. The query returns seven columns, from the row ID through
 * Contenido to ArchivoID, for rows whose Archivo equals ParamArchivo and whose ArchivoID equals
 * ParamArchivoID. getNomLogique names the query, and getNomFichier and getAliasFichier map index 0
 * to the only table in FROM. The string and the tree are independent literals, so any edit to
 * columns or conditions has to be made in both.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_REPXML_Archivo_Busca extends WDDescRequeteWDR
{
	@Override public String getNomLogique()
	{
		return "QRY_REPXML_Archivo_Busca";
	}

	@Override public String getCodeSQLOriginal()
	{
		// Archivo and ArchivoID are both selected and filtered on, so every returned row repeats
		// the two parameter values in those columns. The #0 and #1 suffixes follow the order of
		// the conditions.
		return " SELECT  REPXML_ArchivoPV.REPXML_ArchivoPVID AS REPXML_ArchivoPVID,	 REPXML_ArchivoPV.Fecha AS Fecha,	 REPXML_ArchivoPV.Consecutivo AS Consecutivo,	 REPXML_ArchivoPV.EstacionesID AS EstacionesID,	 REPXML_ArchivoPV.Contenido AS Contenido,	 REPXML_ArchivoPV.Archivo AS Archivo,	 REPXML_ArchivoPV.ArchivoID AS ArchivoID  FROM  REPXML_ArchivoPV  WHERE   REPXML_ArchivoPV.Archivo = {ParamArchivo#0} AND	REPXML_ArchivoPV.ArchivoID = {ParamArchivoID#1}";
	}

	@Override public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException 
	{
		// Builds a new tree on each call, in four clauses: a Select of seven columns, a From with
		// one table, a Where holding one AND of two equalities, and a Limit.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		/* Création de la rubrique : REPXML_ArchivoPV.REPXML_ArchivoPVID AS REPXML_ArchivoPVID */
		WDDescRequeteWDR.Rubrique rub_REPXML_ArchivoPVID = new WDDescRequeteWDR.Rubrique();
		// In the select list each column uses its bare name as both name and alias, and the table
		// is set apart through setNomFichier and setAliasFichier.
		rub_REPXML_ArchivoPVID.setNom("REPXML_ArchivoPVID");
		rub_REPXML_ArchivoPVID.setAlias("REPXML_ArchivoPVID");
		rub_REPXML_ArchivoPVID.setNomFichier("REPXML_ArchivoPV");
		rub_REPXML_ArchivoPVID.setAliasFichier("REPXML_ArchivoPV");
		varSelect.ajouterElement(rub_REPXML_ArchivoPVID);
		/* Création de la rubrique : REPXML_ArchivoPV.Fecha AS Fecha */
		WDDescRequeteWDR.Rubrique rub_Fecha = new WDDescRequeteWDR.Rubrique();
		rub_Fecha.setNom("Fecha");
		rub_Fecha.setAlias("Fecha");
		rub_Fecha.setNomFichier("REPXML_ArchivoPV");
		rub_Fecha.setAliasFichier("REPXML_ArchivoPV");
		varSelect.ajouterElement(rub_Fecha);
		/* Création de la rubrique : REPXML_ArchivoPV.Consecutivo AS Consecutivo */
		WDDescRequeteWDR.Rubrique rub_Consecutivo = new WDDescRequeteWDR.Rubrique();
		rub_Consecutivo.setNom("Consecutivo");
		rub_Consecutivo.setAlias("Consecutivo");
		rub_Consecutivo.setNomFichier("REPXML_ArchivoPV");
		rub_Consecutivo.setAliasFichier("REPXML_ArchivoPV");
		varSelect.ajouterElement(rub_Consecutivo);
		/* Création de la rubrique : REPXML_ArchivoPV.EstacionesID AS EstacionesID */
		WDDescRequeteWDR.Rubrique rub_EstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_EstacionesID.setNom("EstacionesID");
		rub_EstacionesID.setAlias("EstacionesID");
		rub_EstacionesID.setNomFichier("REPXML_ArchivoPV");
		rub_EstacionesID.setAliasFichier("REPXML_ArchivoPV");
		varSelect.ajouterElement(rub_EstacionesID);
		/* Création de la rubrique : REPXML_ArchivoPV.Contenido AS Contenido */
		WDDescRequeteWDR.Rubrique rub_Contenido = new WDDescRequeteWDR.Rubrique();
		rub_Contenido.setNom("Contenido");
		rub_Contenido.setAlias("Contenido");
		rub_Contenido.setNomFichier("REPXML_ArchivoPV");
		rub_Contenido.setAliasFichier("REPXML_ArchivoPV");
		varSelect.ajouterElement(rub_Contenido);
		/* Création de la rubrique : REPXML_ArchivoPV.Archivo AS Archivo */
		WDDescRequeteWDR.Rubrique rub_Archivo = new WDDescRequeteWDR.Rubrique();
		rub_Archivo.setNom("Archivo");
		rub_Archivo.setAlias("Archivo");
		rub_Archivo.setNomFichier("REPXML_ArchivoPV");
		rub_Archivo.setAliasFichier("REPXML_ArchivoPV");
		// Archivo and ArchivoID are added to the select list here and get separate Rubrique
		// objects later for the WHERE conditions.
		varSelect.ajouterElement(rub_Archivo);
		/* Création de la rubrique : REPXML_ArchivoPV.ArchivoID AS ArchivoID */
		WDDescRequeteWDR.Rubrique rub_ArchivoID = new WDDescRequeteWDR.Rubrique();
		rub_ArchivoID.setNom("ArchivoID");
		rub_ArchivoID.setAlias("ArchivoID");
		rub_ArchivoID.setNomFichier("REPXML_ArchivoPV");
		rub_ArchivoID.setAliasFichier("REPXML_ArchivoPV");
		varSelect.ajouterElement(rub_ArchivoID);
		/* Création de la rubrique : FROM */
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		/* Création de la rubrique : Fichier : REPXML_ArchivoPV */
		WDDescRequeteWDR.Fichier fic_REPXML_ArchivoPV = new WDDescRequeteWDR.Fichier();
		fic_REPXML_ArchivoPV.setNom("REPXML_ArchivoPV");
		fic_REPXML_ArchivoPV.setAlias("REPXML_ArchivoPV");
		varFrom.ajouterElement(fic_REPXML_ArchivoPV);
		/* Ajout de la requete */
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		// Clauses go in SQL order, SELECT then FROM, and WHERE and LIMIT come after their contents
		// are built.
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		/* Ajout des éléments de la requête WHERE */
		/* Expression : AND */
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "REPXML_ArchivoPV.Archivo = {ParamArchivo}\r\n\tAND	REPXML_ArchivoPV.ArchivoID = {ParamArchivoID}");
		/* Expression : = */
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "REPXML_ArchivoPV.Archivo = {ParamArchivo}");
		/* Création de la rubrique : REPXML_ArchivoPV.Archivo AS Archivo */
		WDDescRequeteWDR.Rubrique rub_Archivo_1 = new WDDescRequeteWDR.Rubrique();
		// rub_Archivo_1 is a second object for the same column: the condition uses the
		// table-qualified name in setNom, while the select-list copy uses the bare name.
		rub_Archivo_1.setNom("REPXML_ArchivoPV.Archivo");
		rub_Archivo_1.setAlias("Archivo");
		rub_Archivo_1.setNomFichier("REPXML_ArchivoPV");
		rub_Archivo_1.setAliasFichier("REPXML_ArchivoPV");
		// The column goes in before the parameter, matching "column = {parameter}".
		expr__.ajouterElement(rub_Archivo_1);
		/* Paramètre : ParamArchivo */
		WDDescRequeteWDR.Parametre param_ParamArchivo = new WDDescRequeteWDR.Parametre();
		// The name must match the placeholder in getCodeSQLOriginal with its #0 suffix removed.
		param_ParamArchivo.setNom("ParamArchivo");
		expr__.ajouterElement(param_ParamArchivo);
		expr_AND.ajouterElement(expr__);
		/* Expression : = */
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "REPXML_ArchivoPV.ArchivoID = {ParamArchivoID}");
		/* Création de la rubrique : REPXML_ArchivoPV.ArchivoID AS ArchivoID */
		WDDescRequeteWDR.Rubrique rub_ArchivoID_1 = new WDDescRequeteWDR.Rubrique();
		// The same split applies to ArchivoID: a qualified name here, and the bare name as alias.
		rub_ArchivoID_1.setNom("REPXML_ArchivoPV.ArchivoID");
		rub_ArchivoID_1.setAlias("ArchivoID");
		rub_ArchivoID_1.setNomFichier("REPXML_ArchivoPV");
		rub_ArchivoID_1.setAliasFichier("REPXML_ArchivoPV");
		expr___1.ajouterElement(rub_ArchivoID_1);
		/* Paramètre : ParamArchivoID */
		WDDescRequeteWDR.Parametre param_ParamArchivoID = new WDDescRequeteWDR.Parametre();
		// Must match ParamArchivoID in the SQL string, where it carries the #1 suffix.
		param_ParamArchivoID.setNom("ParamArchivoID");
		expr___1.ajouterElement(param_ParamArchivoID);
		expr_AND.ajouterElement(expr___1);
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		/* Ajout des éléments de la requête LIMIT */
		/* Limit */
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		// Type, record count and offset are all set to zero, as in the other query descriptions.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	@Override public String getNomFichier(int nIndex)
	{
		switch (nIndex)
		{
		// A single table is mapped, so an index other than 0 returns null and callers must allow
		// for it.
		case 0 : return "REPXML_ArchivoPV";
		}
		return null;
	}

	@Override public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0 : return "REPXML_ArchivoPV";
		}
		return null;
	}

}

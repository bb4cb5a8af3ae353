/*
 * Describes a lookup on the REP table, both as a SQL string and as a clause tree that initArbre
 * builds. The query returns REPID, Archivo, ArchivoID and Eliminar for rows where Archivo equals
 * ParamArchivo and ArchivoID equals ParamArchivoID. getNomLogique gives the query's name, and
 * getNomFichier and getAliasFichier map index 0 to REP. The SQL text and the tree are kept apart
 * as literals, so a change to one must be copied into the other.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_REP_Buscar extends WDDescRequeteWDR
{
	@Override public String getNomLogique()
	{
		return "QRY_REP_Buscar";
	}

	@Override public String getCodeSQLOriginal()
	{
		// Both filter columns are also in the select list, so each row returned carries the
		// parameter values back in Archivo and ArchivoID.
		return " SELECT  REP.REPID AS REPID,	 REP.Archivo AS Archivo,	 REP.ArchivoID AS ArchivoID,	 REP.Eliminar AS Eliminar  FROM  REP  WHERE   REP.Archivo = {ParamArchivo#0} AND	REP.ArchivoID = {ParamArchivoID#1}";
	}

	@Override public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException 
	{
		// Each call builds a new tree of Select, From, Where and Limit clauses, attached to the
		// Requete in that order.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		/* Création de la rubrique : REP.REPID AS REPID */
		WDDescRequeteWDR.Rubrique rub_REPID = new WDDescRequeteWDR.Rubrique();
		// Select-list columns use the bare column name for both name and alias, with the table set
		// through setNomFichier and setAliasFichier.
		rub_REPID.setNom("REPID");
		rub_REPID.setAlias("REPID");
		rub_REPID.setNomFichier("REP");
		rub_REPID.setAliasFichier("REP");
		varSelect.ajouterElement(rub_REPID);
		/* Création de la rubrique : REP.Archivo AS Archivo */
		WDDescRequeteWDR.Rubrique rub_Archivo = new WDDescRequeteWDR.Rubrique();
		rub_Archivo.setNom("Archivo");
		rub_Archivo.setAlias("Archivo");
		rub_Archivo.setNomFichier("REP");
		rub_Archivo.setAliasFichier("REP");
		varSelect.ajouterElement(rub_Archivo);
		/* Création de la rubrique : REP.ArchivoID AS ArchivoID */
		WDDescRequeteWDR.Rubrique rub_ArchivoID = new WDDescRequeteWDR.Rubrique();
		rub_ArchivoID.setNom("ArchivoID");
		rub_ArchivoID.setAlias("ArchivoID");
		rub_ArchivoID.setNomFichier("REP");
		rub_ArchivoID.setAliasFichier("REP");
		varSelect.ajouterElement(rub_ArchivoID);
		/* Création de la rubrique : REP.Eliminar AS Eliminar */
		WDDescRequeteWDR.Rubrique rub_Eliminar = new WDDescRequeteWDR.Rubrique();
		rub_Eliminar.setNom("Eliminar");
		rub_Eliminar.setAlias("Eliminar");
		rub_Eliminar.setNomFichier("REP");
		rub_Eliminar.setAliasFichier("REP");
		varSelect.ajouterElement(rub_Eliminar);
		/* Création de la rubrique : FROM */
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		/* Création de la rubrique : Fichier : REP */
		WDDescRequeteWDR.Fichier fic_REP = new WDDescRequeteWDR.Fichier();
		fic_REP.setNom("REP");
		fic_REP.setAlias("REP");
		varFrom.ajouterElement(fic_REP);
		/* Ajout de la requete */
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		/* Ajout des éléments de la requête WHERE */
		/* Expression : AND */
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "REP.Archivo = {ParamArchivo}\r\n\tAND	REP.ArchivoID = {ParamArchivoID}");
		/* Expression : = */
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "REP.Archivo = {ParamArchivo}");
		/* Création de la rubrique : REP.Archivo AS Archivo */
		WDDescRequeteWDR.Rubrique rub_Archivo_1 = new WDDescRequeteWDR.Rubrique();
		// The condition gets its own Rubrique for Archivo, named with the table prefix, apart from
		// rub_Archivo in the select list.
		rub_Archivo_1.setNom("REP.Archivo");
		rub_Archivo_1.setAlias("Archivo");
		rub_Archivo_1.setNomFichier("REP");
		rub_Archivo_1.setAliasFichier("REP");
		expr__.ajouterElement(rub_Archivo_1);
		/* Paramètre : ParamArchivo */
		WDDescRequeteWDR.Parametre param_ParamArchivo = new WDDescRequeteWDR.Parametre();
		// Has to match the placeholder name in getCodeSQLOriginal without its #0 suffix.
		param_ParamArchivo.setNom("ParamArchivo");
		expr__.ajouterElement(param_ParamArchivo);
		expr_AND.ajouterElement(expr__);
		/* Expression : = */
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "REP.ArchivoID = {ParamArchivoID}");
		/* Création de la rubrique : REP.ArchivoID AS ArchivoID */
		WDDescRequeteWDR.Rubrique rub_ArchivoID_1 = new WDDescRequeteWDR.Rubrique();
		rub_ArchivoID_1.setNom("REP.ArchivoID");
		rub_ArchivoID_1.setAlias("ArchivoID");
		rub_ArchivoID_1.setNomFichier("REP");
		rub_ArchivoID_1.setAliasFichier("REP");
		expr___1.ajouterElement(rub_ArchivoID_1);
		/* Paramètre : ParamArchivoID */
		WDDescRequeteWDR.Parametre param_ParamArchivoID = new WDDescRequeteWDR.Parametre();
		// Has to match ParamArchivoID in the SQL text, which adds the #1 suffix.
		param_ParamArchivoID.setNom("ParamArchivoID");
		expr___1.ajouterElement(param_ParamArchivoID);
		expr_AND.ajouterElement(expr___1);
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		/* Ajout des éléments de la requête LIMIT */
		/* Limit */
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		// All three limit values are zero, as in the other query descriptions.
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
		// Only index 0 maps to REP, and any other index returns null.
		case 0 : return "REP";
		}
		return null;
	}

	@Override public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0 : return "REP";
		}
		return null;
	}

}

/*
 * Describes one parameterised lookup on the Precio_Articulos_Tiendas table in two forms: a SQL
 * string and a tree of clause objects that initArbre builds. The query returns the row ID, Precio
 * and PrecioConIVA for rows whose TiendasID and ArticulosID equal the ParamTiendasID and
 * ParamArticulosID parameters. getNomLogique gives the query's name, and getNomFichier and
 * getAliasFichier map index 0 to the one table the query reads. The string and the tree are
 * separate literals, so a change to a column, table or condition in one must be repeated by hand
 * in the other.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Precio_Articulos_Tiendas extends WDDescRequeteWDR
{
	@Override public String getNomLogique()
	{
		return "QRY_Precio_Articulos_Tiendas";
	}

	@Override public String getCodeSQLOriginal()
	{
		// Each parameter sits in braces with an index suffix, #0 for ParamTiendasID and #1 for
		// ParamArticulosID, in the order of the WHERE conditions. The expression texts inside
		// initArbre use the same names without the suffix.
		return " SELECT  Precio_Articulos_Tiendas.Precio_Articulos_TiendasID AS Precio_Articulos_TiendasID,	 Precio_Articulos_Tiendas.Precio AS Precio,	 Precio_Articulos_Tiendas.PrecioConIVA AS PrecioConIVA  FROM  Precio_Articulos_Tiendas  WHERE   Precio_Articulos_Tiendas.TiendasID = {ParamTiendasID#0} AND	Precio_Articulos_Tiendas.ArticulosID = {ParamArticulosID#1}";
	}

	@Override public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException 
	{
		// Builds a fresh tree on every call: a Select with three output columns, a From naming one
		// table, a Where holding an AND of two equalities, and a Limit, added to the Requete in
		// that order.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		/* Création de la rubrique : Precio_Articulos_Tiendas.Precio_Articulos_TiendasID AS Precio_Articulos_TiendasID */
		WDDescRequeteWDR.Rubrique rub_Precio_Articulos_TiendasID = new WDDescRequeteWDR.Rubrique();
		// In the select list the column name is unqualified and the table is given separately
		// through setNomFichier and setAliasFichier. Name and alias are equal, so the output
		// column keeps its stored name.
		rub_Precio_Articulos_TiendasID.setNom("Precio_Articulos_TiendasID");
		rub_Precio_Articulos_TiendasID.setAlias("Precio_Articulos_TiendasID");
		rub_Precio_Articulos_TiendasID.setNomFichier("Precio_Articulos_Tiendas");
		rub_Precio_Articulos_TiendasID.setAliasFichier("Precio_Articulos_Tiendas");
		varSelect.ajouterElement(rub_Precio_Articulos_TiendasID);
		/* Création de la rubrique : Precio_Articulos_Tiendas.Precio AS Precio */
		WDDescRequeteWDR.Rubrique rub_Precio = new WDDescRequeteWDR.Rubrique();
		rub_Precio.setNom("Precio");
		rub_Precio.setAlias("Precio");
		rub_Precio.setNomFichier("Precio_Articulos_Tiendas");
		rub_Precio.setAliasFichier("Precio_Articulos_Tiendas");
		varSelect.ajouterElement(rub_Precio);
		/* Création de la rubrique : Precio_Articulos_Tiendas.PrecioConIVA AS PrecioConIVA */
		WDDescRequeteWDR.Rubrique rub_PrecioConIVA = new WDDescRequeteWDR.Rubrique();
		rub_PrecioConIVA.setNom("PrecioConIVA");
		rub_PrecioConIVA.setAlias("PrecioConIVA");
		rub_PrecioConIVA.setNomFichier("Precio_Articulos_Tiendas");
		rub_PrecioConIVA.setAliasFichier("Precio_Articulos_Tiendas");
		varSelect.ajouterElement(rub_PrecioConIVA);
		/* Création de la rubrique : FROM */
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		/* Création de la rubrique : Fichier : Precio_Articulos_Tiendas */
		WDDescRequeteWDR.Fichier fic_Precio_Articulos_Tiendas = new WDDescRequeteWDR.Fichier();
		fic_Precio_Articulos_Tiendas.setNom("Precio_Articulos_Tiendas");
		fic_Precio_Articulos_Tiendas.setAlias("Precio_Articulos_Tiendas");
		varFrom.ajouterElement(fic_Precio_Articulos_Tiendas);
		/* Ajout de la requete */
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		// Clauses are appended in SQL order, SELECT then FROM, and WHERE and LIMIT follow once
		// their parts are complete.
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		/* Ajout des éléments de la requête WHERE */
		/* Expression : AND */
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Precio_Articulos_Tiendas.TiendasID = {ParamTiendasID}\r\n\tAND	Precio_Articulos_Tiendas.ArticulosID = {ParamArticulosID}");
		/* Expression : = */
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Precio_Articulos_Tiendas.TiendasID = {ParamTiendasID}");
		/* Création de la rubrique : Precio_Articulos_Tiendas.TiendasID AS TiendasID */
		WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
		// Unlike the select-list columns, a column used in a condition carries the table-qualified
		// name in setNom and the bare column name as its alias.
		rub_TiendasID.setNom("Precio_Articulos_Tiendas.TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Precio_Articulos_Tiendas");
		rub_TiendasID.setAliasFichier("Precio_Articulos_Tiendas");
		// Each equality receives its column first and its parameter second, the same order as
		// "column = {parameter}".
		expr__.ajouterElement(rub_TiendasID);
		/* Paramètre : ParamTiendasID */
		WDDescRequeteWDR.Parametre param_ParamTiendasID = new WDDescRequeteWDR.Parametre();
		// This name must match the placeholder in getCodeSQLOriginal without its index suffix.
		param_ParamTiendasID.setNom("ParamTiendasID");
		expr__.ajouterElement(param_ParamTiendasID);
		expr_AND.ajouterElement(expr__);
		/* Expression : = */
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Precio_Articulos_Tiendas.ArticulosID = {ParamArticulosID}");
		/* Création de la rubrique : Precio_Articulos_Tiendas.ArticulosID AS ArticulosID */
		WDDescRequeteWDR.Rubrique rub_ArticulosID = new WDDescRequeteWDR.Rubrique();
		rub_ArticulosID.setNom("Precio_Articulos_Tiendas.ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("Precio_Articulos_Tiendas");
		rub_ArticulosID.setAliasFichier("Precio_Articulos_Tiendas");
		expr___1.ajouterElement(rub_ArticulosID);
		/* Paramètre : ParamArticulosID */
		WDDescRequeteWDR.Parametre param_ParamArticulosID = new WDDescRequeteWDR.Parametre();
		param_ParamArticulosID.setNom("ParamArticulosID");
		expr___1.ajouterElement(param_ParamArticulosID);
		expr_AND.ajouterElement(expr___1);
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		/* Ajout des éléments de la requête LIMIT */
		/* Limit */
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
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
		// Only index 0 is mapped because FROM lists a single table, and any other index falls
		// through to null.
		case 0 : return "Precio_Articulos_Tiendas";
		}
		return null;
	}

	@Override public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0 : return "Precio_Articulos_Tiendas";
		}
		return null;
	}

}

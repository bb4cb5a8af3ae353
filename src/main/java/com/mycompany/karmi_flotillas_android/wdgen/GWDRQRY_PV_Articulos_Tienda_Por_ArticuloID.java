/*
 * Describes a parameterized query for the fr.pcsoft.wdjava database library. The query reads the
 * rows of PV_Articulos_Tiendas that match one store ID and one article ID, and returns their
 * PV_Articulos_TiendasID, PV_ArticulosID, TiendasID and Existencia columns. It is held twice: as
 * SQL text from getCodeSQLOriginal and as a clause tree from initArbre. getNomFichier and
 * getAliasFichier report the one table it reads. The text, the tree and those lookups name the
 * same table, columns and parameters, so a change to one has to be carried into the others.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Requête "QRY_PV_Articulos_Tienda_Por_ArticuloID".
 */
public class GWDRQRY_PV_Articulos_Tienda_Por_ArticuloID extends WDDescRequeteWDR
{

	/**
	 * Holds no state; every method returns a fixed string or builds new objects on each call.
	 */
	public GWDRQRY_PV_Articulos_Tienda_Por_ArticuloID()
	{
	}

	@Override
	public String getNomLogique()
	{
		// Fixed logical name, the same for every instance and identical to the label in the class
		// comment.
		return "QRY_PV_Articulos_Tienda_Por_ArticuloID";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Each placeholder carries a parameter name and a position after the # sign:
		// ParamTiendasID is #0 and ParamPV_ArticulosID is #1. The tree built in initArbre refers
		// to the same parameters by bare name, without the position.
		return " SELECT  PV_Articulos_Tiendas.PV_Articulos_TiendasID AS PV_Articulos_TiendasID,\t PV_Articulos_Tiendas.PV_ArticulosID AS PV_ArticulosID,\t PV_Articulos_Tiendas.TiendasID AS TiendasID,\t PV_Articulos_Tiendas.Existencia AS Existencia  FROM  PV_Articulos_Tiendas  WHERE   PV_Articulos_Tiendas.TiendasID = {ParamTiendasID#0} AND\tPV_Articulos_Tiendas.PV_ArticulosID = {ParamPV_ArticulosID#1}";
	}

	/**
	 * Builds the query as objects and adds clauses to the Requete in the order Select, From,
	 * Where, Limit, which follows the SQL text. A fresh tree is made on every call, so two callers
	 * never share the same clause objects.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// Columns are added in the order of the SQL select list. Each one carries the table name
		// and alias PV_Articulos_Tiendas, which ties it to the single From entry built below.
		WDDescRequeteWDR.Rubrique rub_PV_Articulos_TiendasID = new WDDescRequeteWDR.Rubrique();
		rub_PV_Articulos_TiendasID.setNom("PV_Articulos_TiendasID");
		rub_PV_Articulos_TiendasID.setAlias("PV_Articulos_TiendasID");
		rub_PV_Articulos_TiendasID.setNomFichier("PV_Articulos_Tiendas");
		rub_PV_Articulos_TiendasID.setAliasFichier("PV_Articulos_Tiendas");
		varSelect.ajouterElement(rub_PV_Articulos_TiendasID);

		WDDescRequeteWDR.Rubrique rub_PV_ArticulosID = new WDDescRequeteWDR.Rubrique();
		rub_PV_ArticulosID.setNom("PV_ArticulosID");
		rub_PV_ArticulosID.setAlias("PV_ArticulosID");
		rub_PV_ArticulosID.setNomFichier("PV_Articulos_Tiendas");
		rub_PV_ArticulosID.setAliasFichier("PV_Articulos_Tiendas");
		varSelect.ajouterElement(rub_PV_ArticulosID);

		WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("PV_Articulos_Tiendas");
		rub_TiendasID.setAliasFichier("PV_Articulos_Tiendas");
		varSelect.ajouterElement(rub_TiendasID);

		WDDescRequeteWDR.Rubrique rub_Existencia = new WDDescRequeteWDR.Rubrique();
		rub_Existencia.setNom("Existencia");
		rub_Existencia.setAlias("Existencia");
		rub_Existencia.setNomFichier("PV_Articulos_Tiendas");
		rub_Existencia.setAliasFichier("PV_Articulos_Tiendas");
		varSelect.ajouterElement(rub_Existencia);

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_PV_Articulos_Tiendas = new WDDescRequeteWDR.Fichier();
		fic_PV_Articulos_Tiendas.setNom("PV_Articulos_Tiendas");
		fic_PV_Articulos_Tiendas.setAlias("PV_Articulos_Tiendas");
		varFrom.ajouterElement(fic_PV_Articulos_Tiendas);

		// Only Select and From are attached here; the Where clause is attached later, once both of
		// its equality tests have been built.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The AND node takes the two equality tests below as its children. Its text argument is
		// the condition as written, with placeholders that lack the #index suffix.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "PV_Articulos_Tiendas.TiendasID = {ParamTiendasID}\r\n\tAND\tPV_Articulos_Tiendas.PV_ArticulosID = {ParamPV_ArticulosID}");

		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "PV_Articulos_Tiendas.TiendasID = {ParamTiendasID}");

		// Unlike the select-list entries, a column inside a condition is named with its table
		// prefix, while its alias stays bare.
		WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID_1.setNom("PV_Articulos_Tiendas.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("PV_Articulos_Tiendas");
		rub_TiendasID_1.setAliasFichier("PV_Articulos_Tiendas");
		expr__.ajouterElement(rub_TiendasID_1);

		// The name matches the ParamTiendasID placeholder in both the SQL text and the expression
		// text; renaming it means editing all three.
		WDDescRequeteWDR.Parametre param_ParamTiendasID = new WDDescRequeteWDR.Parametre();
		param_ParamTiendasID.setNom("ParamTiendasID");
		expr__.ajouterElement(param_ParamTiendasID);

		expr_AND.ajouterElement(expr__);

		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "PV_Articulos_Tiendas.PV_ArticulosID = {ParamPV_ArticulosID}");

		WDDescRequeteWDR.Rubrique rub_PV_ArticulosID_1 = new WDDescRequeteWDR.Rubrique();
		rub_PV_ArticulosID_1.setNom("PV_Articulos_Tiendas.PV_ArticulosID");
		rub_PV_ArticulosID_1.setAlias("PV_ArticulosID");
		rub_PV_ArticulosID_1.setNomFichier("PV_Articulos_Tiendas");
		rub_PV_ArticulosID_1.setAliasFichier("PV_Articulos_Tiendas");
		expr___1.ajouterElement(rub_PV_ArticulosID_1);

		WDDescRequeteWDR.Parametre param_ParamPV_ArticulosID = new WDDescRequeteWDR.Parametre();
		param_ParamPV_ArticulosID.setNom("ParamPV_ArticulosID");
		expr___1.ajouterElement(param_ParamPV_ArticulosID);

		expr_AND.ajouterElement(expr___1);

		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// Count, offset and type are all zero, and the SQL text has no LIMIT of its own.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
			
		return varReqSelect;
	}

	@Override
	public String getNomFichier(int nIndex)
	{
		// Index 0 is the only table the query reads; any other index, negative ones included,
		// yields null.
		String s;
		switch(nIndex)
		{
			case 0:
				s = "PV_Articulos_Tiendas";
			break;
			default:
				s = null;
			break;
		}
		return s;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// Alias and table name are the same string, so this mirrors getNomFichier case for case.
		String s;
		switch(nIndex)
		{
			case 0:
				s = "PV_Articulos_Tiendas";
			break;
			default:
				s = null;
			break;
		}
		return s;
	}
}

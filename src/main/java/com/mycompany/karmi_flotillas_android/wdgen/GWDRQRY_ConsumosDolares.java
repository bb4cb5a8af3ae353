/*
 * Describes a fixed query for the query engine: active ConsumosDolares rows whose Referencia and
 * TiendasID equal two parameters and whose Fecha lies between two date parameters.
 * getCodeSQLOriginal gives the query as SQL text, and initArbre builds the same query as a tree of
 * clause, column, expression and parameter nodes. getNomFichier and getAliasFichier resolve table
 * index 0, the only table used. The SQL text and the tree describe one query, so a change to one
 * must be repeated in the other.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ConsumosDolares extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_ConsumosDolares";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Placeholders carry a position suffix (#0 to #3) that gives the parameter order:
		// Referencia, TiendasID, FechaInicial, FechaFinal. In the tree the same parameters are
		// named without the suffix. In standard SQL, BETWEEN includes both ends, so rows dated
		// exactly on either bound are returned.
		return " SELECT  ConsumosDolares.ConsumosDolaresID AS ConsumosDolaresID,	 ConsumosDolares.Fecha AS Fecha,	 ConsumosDolares.TiendasID AS TiendasID,	 ConsumosDolares.Referencia AS Referencia,	 ConsumosDolares.Activo AS Activo  FROM  ConsumosDolares  WHERE   ConsumosDolares.Activo = 1 AND	ConsumosDolares.Referencia = {ParamReferencia#0} AND	ConsumosDolares.TiendasID = {ParamTiendasID#1} AND	ConsumosDolares.Fecha BETWEEN {ParamFechaInicial#2} AND {ParamFechaFinal#3}";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// The select list uses bare column names, and each alias equals its column name, so result
		// columns keep their table names.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// Each column node repeats the same pattern: column name, output alias, then owning table
		// and table alias, all pointing at ConsumosDolares.
		WDDescRequeteWDR.Rubrique rub_ConsumosDolaresID = new WDDescRequeteWDR.Rubrique();
		rub_ConsumosDolaresID.setNom("ConsumosDolaresID");
		rub_ConsumosDolaresID.setAlias("ConsumosDolaresID");
		rub_ConsumosDolaresID.setNomFichier("ConsumosDolares");
		rub_ConsumosDolaresID.setAliasFichier("ConsumosDolares");
		varSelect.ajouterElement(rub_ConsumosDolaresID);

		WDDescRequeteWDR.Rubrique rub_Fecha = new WDDescRequeteWDR.Rubrique();
		rub_Fecha.setNom("Fecha");
		rub_Fecha.setAlias("Fecha");
		rub_Fecha.setNomFichier("ConsumosDolares");
		rub_Fecha.setAliasFichier("ConsumosDolares");
		varSelect.ajouterElement(rub_Fecha);

		WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("ConsumosDolares");
		rub_TiendasID.setAliasFichier("ConsumosDolares");
		varSelect.ajouterElement(rub_TiendasID);

		WDDescRequeteWDR.Rubrique rub_Referencia = new WDDescRequeteWDR.Rubrique();
		rub_Referencia.setNom("Referencia");
		rub_Referencia.setAlias("Referencia");
		rub_Referencia.setNomFichier("ConsumosDolares");
		rub_Referencia.setAliasFichier("ConsumosDolares");
		varSelect.ajouterElement(rub_Referencia);

		WDDescRequeteWDR.Rubrique rub_Activo = new WDDescRequeteWDR.Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("ConsumosDolares");
		rub_Activo.setAliasFichier("ConsumosDolares");
		varSelect.ajouterElement(rub_Activo);

		// There is a single source table with no joins, which is why the file lookups below answer
		// only for index 0.
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_ConsumosDolares = new WDDescRequeteWDR.Fichier();
		fic_ConsumosDolares.setNom("ConsumosDolares");
		fic_ConsumosDolares.setAlias("ConsumosDolares");
		varFrom.ajouterElement(fic_ConsumosDolares);

		// Clauses are attached in SQL order: select, from, then where and limit further down.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The three AND nodes are created outermost first but filled later, innermost first. Each
		// holds the source text of its own subtree, and together they nest to the left: ((Activo
		// AND Referencia) AND TiendasID) AND Fecha range.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24 ,"AND","ConsumosDolares.Activo = 1\r\n	AND	ConsumosDolares.Referencia = {ParamReferencia}\r\n	AND	ConsumosDolares.TiendasID = {ParamTiendasID}\r\n	AND	ConsumosDolares.Fecha BETWEEN {ParamFechaInicial} AND {ParamFechaFinal}");

		WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24 ,"AND","ConsumosDolares.Activo = 1\r\n	AND	ConsumosDolares.Referencia = {ParamReferencia}\r\n	AND	ConsumosDolares.TiendasID = {ParamTiendasID}");

		WDDescRequeteWDR.Expression expr_AND_2 = new WDDescRequeteWDR.Expression(24 ,"AND","ConsumosDolares.Activo = 1\r\n	AND	ConsumosDolares.Referencia = {ParamReferencia}");

		// Column-to-literal equality; its children go in order, left side first, then right side.
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=" ,"ConsumosDolares.Activo = 1");

		WDDescRequeteWDR.Rubrique rub_Activo_1 = new WDDescRequeteWDR.Rubrique();
		rub_Activo_1.setNom("ConsumosDolares.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("ConsumosDolares");
		rub_Activo_1.setAliasFichier("ConsumosDolares");
		expr__.ajouterElement(rub_Activo_1);

		// The constant 1 is stored as the string "1", which matches the "Activo = 1" text above.
		WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
		varLiteral.setValeur("1");
		varLiteral.setTypeWL(1);
		expr__.ajouterElement(varLiteral);

		expr_AND_2.ajouterElement(expr__);

		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=" ,"ConsumosDolares.Referencia = {ParamReferencia}");

		// Inside conditions, column names are qualified with the table, while the alias stays
		// bare.
		WDDescRequeteWDR.Rubrique rub_Referencia_1 = new WDDescRequeteWDR.Rubrique();
		rub_Referencia_1.setNom("ConsumosDolares.Referencia");
		rub_Referencia_1.setAlias("Referencia");
		rub_Referencia_1.setNomFichier("ConsumosDolares");
		rub_Referencia_1.setAliasFichier("ConsumosDolares");
		expr___1.ajouterElement(rub_Referencia_1);

		WDDescRequeteWDR.Parametre param_ParamReferencia = new WDDescRequeteWDR.Parametre();
		param_ParamReferencia.setNom("ParamReferencia");
		expr___1.ajouterElement(param_ParamReferencia);

		expr_AND_2.ajouterElement(expr___1);

		// The Activo/Referencia pair becomes the left operand of the AND that adds the TiendasID
		// test.
		expr_AND_1.ajouterElement(expr_AND_2);

		WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=" ,"ConsumosDolares.TiendasID = {ParamTiendasID}");

		WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID_1.setNom("ConsumosDolares.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("ConsumosDolares");
		rub_TiendasID_1.setAliasFichier("ConsumosDolares");
		expr___2.ajouterElement(rub_TiendasID_1);

		WDDescRequeteWDR.Parametre param_ParamTiendasID = new WDDescRequeteWDR.Parametre();
		param_ParamTiendasID.setNom("ParamTiendasID");
		expr___2.ajouterElement(param_ParamTiendasID);

		expr_AND_1.ajouterElement(expr___2);

		// The filled middle AND becomes the left operand of the outermost AND; the date range
		// becomes its right operand below.
		expr_AND.ajouterElement(expr_AND_1);

		// The BETWEEN node takes three children in a fixed order: the tested column, the lower
		// bound, then the upper bound.
		WDDescRequeteWDR.Expression expr_BETWEEN = new WDDescRequeteWDR.Expression(23 ,"BETWEEN","ConsumosDolares.Fecha BETWEEN {ParamFechaInicial} AND {ParamFechaFinal}");

		WDDescRequeteWDR.Rubrique rub_Fecha_1 = new WDDescRequeteWDR.Rubrique();
		rub_Fecha_1.setNom("ConsumosDolares.Fecha");
		rub_Fecha_1.setAlias("Fecha");
		rub_Fecha_1.setNomFichier("ConsumosDolares");
		rub_Fecha_1.setAliasFichier("ConsumosDolares");
		expr_BETWEEN.ajouterElement(rub_Fecha_1);

		WDDescRequeteWDR.Parametre param_ParamFechaInicial = new WDDescRequeteWDR.Parametre();
		param_ParamFechaInicial.setNom("ParamFechaInicial");

		WDDescRequeteWDR.Parametre param_ParamFechaFinal = new WDDescRequeteWDR.Parametre();
		param_ParamFechaFinal.setNom("ParamFechaFinal");

		// Lower bound first: swapping these two lines would swap the start and end dates.
		expr_BETWEEN.ajouterElement(param_ParamFechaInicial);
		expr_BETWEEN.ajouterElement(param_ParamFechaFinal);
		// The NOT_BETWEEN option is set to "0", consistent with the plain BETWEEN in the SQL text.
		expr_BETWEEN.ajouterOption(EWDOptionRequete.NOT_BETWEEN, "0");

		expr_AND.ajouterElement(expr_BETWEEN);

		// The WHERE clause holds only the outermost AND, which reaches every condition through its
		// children.
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// All limit values are zero, and the SQL text has no TOP, so every matching row is
		// returned.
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
		// Index 0 maps to ConsumosDolares; any other index falls through the switch and returns
		// null.
		String nomFichier_lc = null;
		switch (nIndex) {
			case 0:
				nomFichier_lc = "ConsumosDolares";
				break;
		}
		return nomFichier_lc;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// The alias equals the table name, so lookups by alias and by name resolve the same way.
		String alias_lc = null;
		switch (nIndex) {
			case 0:
				alias_lc = "ConsumosDolares";
				break;
		}
		return alias_lc;
	}
}

/*
 * Describes a fixed query for the query engine that returns the latest ConsumosGasolina row for
 * one vehicle, excluding rows whose ArticulosID equals a given article parameter.
 * getCodeSQLOriginal gives the SQL text, and initArbre builds the same query as a tree: select,
 * from, where, order by and a one-row limit. getNomFichier and getAliasFichier resolve index 0,
 * the single table. Keeping the text and the tree in step is required, since both describe one
 * query.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_ConsumosGasolina_Listar extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_ConsumosGasolina_Listar";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// TOP 1 combined with ORDER BY FechaHora DESC yields at most one row, the newest match;
		// with no match the result is empty. Placeholder suffixes #0 and #1 order the parameters
		// as vehicle, then article.
		return " SELECT TOP 1  ConsumosGasolina.ConsumosGasolinaID AS ConsumosGasolinaID,	 ConsumosGasolina.TarjetasID AS TarjetasID,	 ConsumosGasolina.VehiculosID AS VehiculosID,	 ConsumosGasolina.ConductoresID AS ConductoresID,	 ConsumosGasolina.FechaHora AS FechaHora,	 ConsumosGasolina.Importe AS Importe,	 ConsumosGasolina.Saldo AS Saldo,	 ConsumosGasolina.Odometro AS Odometro,	 ConsumosGasolina.Rendimiento AS Rendimiento  FROM  ConsumosGasolina  WHERE   ConsumosGasolina.VehiculosID = {ParamVehiculosID#0} AND	ConsumosGasolina.ArticulosID <> {ParamArticuloID#1}  ORDER BY  FechaHora DESC";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// The nine selected columns appear in a fixed order, and the ORDER BY node below refers to
		// FechaHora by its position in this list.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// Each column node names the column, its alias, its table and the table alias, all
		// ConsumosGasolina.
		WDDescRequeteWDR.Rubrique rub_ConsumosGasolinaID = new WDDescRequeteWDR.Rubrique();
		rub_ConsumosGasolinaID.setNom("ConsumosGasolinaID");
		rub_ConsumosGasolinaID.setAlias("ConsumosGasolinaID");
		rub_ConsumosGasolinaID.setNomFichier("ConsumosGasolina");
		rub_ConsumosGasolinaID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_ConsumosGasolinaID);

		WDDescRequeteWDR.Rubrique rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
		rub_TarjetasID.setNom("TarjetasID");
		rub_TarjetasID.setAlias("TarjetasID");
		rub_TarjetasID.setNomFichier("ConsumosGasolina");
		rub_TarjetasID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_TarjetasID);

		WDDescRequeteWDR.Rubrique rub_VehiculosID = new WDDescRequeteWDR.Rubrique();
		rub_VehiculosID.setNom("VehiculosID");
		rub_VehiculosID.setAlias("VehiculosID");
		rub_VehiculosID.setNomFichier("ConsumosGasolina");
		rub_VehiculosID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_VehiculosID);

		WDDescRequeteWDR.Rubrique rub_ConductoresID = new WDDescRequeteWDR.Rubrique();
		rub_ConductoresID.setNom("ConductoresID");
		rub_ConductoresID.setAlias("ConductoresID");
		rub_ConductoresID.setNomFichier("ConsumosGasolina");
		rub_ConductoresID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_ConductoresID);

		WDDescRequeteWDR.Rubrique rub_FechaHora = new WDDescRequeteWDR.Rubrique();
		rub_FechaHora.setNom("FechaHora");
		rub_FechaHora.setAlias("FechaHora");
		rub_FechaHora.setNomFichier("ConsumosGasolina");
		rub_FechaHora.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_FechaHora);

		WDDescRequeteWDR.Rubrique rub_Importe = new WDDescRequeteWDR.Rubrique();
		rub_Importe.setNom("Importe");
		rub_Importe.setAlias("Importe");
		rub_Importe.setNomFichier("ConsumosGasolina");
		rub_Importe.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_Importe);

		WDDescRequeteWDR.Rubrique rub_Saldo = new WDDescRequeteWDR.Rubrique();
		rub_Saldo.setNom("Saldo");
		rub_Saldo.setAlias("Saldo");
		rub_Saldo.setNomFichier("ConsumosGasolina");
		rub_Saldo.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_Saldo);

		WDDescRequeteWDR.Rubrique rub_Odometro = new WDDescRequeteWDR.Rubrique();
		rub_Odometro.setNom("Odometro");
		rub_Odometro.setAlias("Odometro");
		rub_Odometro.setNomFichier("ConsumosGasolina");
		rub_Odometro.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_Odometro);

		WDDescRequeteWDR.Rubrique rub_Rendimiento = new WDDescRequeteWDR.Rubrique();
		rub_Rendimiento.setNom("Rendimiento");
		rub_Rendimiento.setAlias("Rendimiento");
		rub_Rendimiento.setNomFichier("ConsumosGasolina");
		rub_Rendimiento.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_Rendimiento);

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		// There is one table with no joins, which is why only index 0 resolves in the lookups at
		// the end.
		WDDescRequeteWDR.Fichier fic_ConsumosGasolina = new WDDescRequeteWDR.Fichier();
		fic_ConsumosGasolina.setNom("ConsumosGasolina");
		fic_ConsumosGasolina.setAlias("ConsumosGasolina");
		varFrom.ajouterElement(fic_ConsumosGasolina);

		// Clauses are attached in SQL order: select, from, where, order by, then limit.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The AND node holds the source text of both conditions and receives them as children
		// below, left operand first.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24 ,"AND","ConsumosGasolina.VehiculosID = {ParamVehiculosID}\r\n	AND	ConsumosGasolina.ArticulosID <> {ParamArticuloID}");

		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=" ,"ConsumosGasolina.VehiculosID = {ParamVehiculosID}");

		WDDescRequeteWDR.Rubrique rub_VehiculosID_1 = new WDDescRequeteWDR.Rubrique();
		rub_VehiculosID_1.setNom("ConsumosGasolina.VehiculosID");
		rub_VehiculosID_1.setAlias("VehiculosID");
		rub_VehiculosID_1.setNomFichier("ConsumosGasolina");
		rub_VehiculosID_1.setAliasFichier("ConsumosGasolina");
		expr__.ajouterElement(rub_VehiculosID_1);

		WDDescRequeteWDR.Parametre param_ParamVehiculosID = new WDDescRequeteWDR.Parametre();
		param_ParamVehiculosID.setNom("ParamVehiculosID");
		expr__.ajouterElement(param_ParamVehiculosID);

		expr_AND.ajouterElement(expr__);

		// ArticulosID is filtered on here but is not in the select list, so callers cannot read it
		// from the result.
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(10, "<>" ,"ConsumosGasolina.ArticulosID <> {ParamArticuloID}");

		WDDescRequeteWDR.Rubrique rub_ArticulosID = new WDDescRequeteWDR.Rubrique();
		rub_ArticulosID.setNom("ConsumosGasolina.ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("ConsumosGasolina");
		rub_ArticulosID.setAliasFichier("ConsumosGasolina");
		expr___1.ajouterElement(rub_ArticulosID);

		// The parameter is named ParamArticuloID (singular), while the column is ArticulosID. The
		// name must match the caller's parameter name as written.
		WDDescRequeteWDR.Parametre param_ParamArticuloID = new WDDescRequeteWDR.Parametre();
		param_ParamArticuloID.setNom("ParamArticuloID");
		expr___1.ajouterElement(param_ParamArticuloID);

		expr_AND.ajouterElement(expr___1);

		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// The sort uses the bare column name, matching the select list rather than the qualified
		// names in the WHERE clause.
		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		WDDescRequeteWDR.Rubrique rub_FechaHora_1 = new WDDescRequeteWDR.Rubrique();
		rub_FechaHora_1.setNom("FechaHora");
		rub_FechaHora_1.setAlias("FechaHora");
		rub_FechaHora_1.setNomFichier("ConsumosGasolina");
		rub_FechaHora_1.setAliasFichier("ConsumosGasolina");
		// The sort option is "1", and the SQL text orders this column descending. Together with
		// the one-row limit, this picks the newest row.
		rub_FechaHora_1.ajouterOption(EWDOptionRequete.TRI,"1");
		// "4" matches FechaHora's zero-based position in the select list (ConsumosGasolinaID 0,
		// TarjetasID 1, VehiculosID 2, ConductoresID 3, FechaHora 4). Reordering the selected
		// columns means updating this value.
		rub_FechaHora_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"4");
		varOrderBy.ajouterElement(rub_FechaHora_1);
		varReqSelect.ajouterClause(varOrderBy);

		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		// One record from offset 0 matches the TOP 1 in the SQL text. Removing this clause would
		// let every matching row through.
		varLimit.setType(1);
		varLimit.setNbEnregs(1);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	@Override
	public String getNomFichier(int nIndex)
	{
		// Index 0 maps to ConsumosGasolina; any other index falls through the switch and returns
		// null.
		String nomFichier_lc = null;
		switch (nIndex) {
			case 0:
				nomFichier_lc = "ConsumosGasolina";
				break;
		}
		return nomFichier_lc;
	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// The alias equals the table name, so both lookups give the same result for index 0.
		String alias_lc = null;
		switch (nIndex) {
			case 0:
				alias_lc = "ConsumosGasolina";
				break;
		}
		return alias_lc;
	}
}

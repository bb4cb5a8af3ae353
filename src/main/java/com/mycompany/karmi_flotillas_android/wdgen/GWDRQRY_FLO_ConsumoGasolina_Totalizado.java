/*
 * Describes a grouped fuel-consumption total for the WDDescRequeteWDR base class, once as SQL text
 * in getCodeSQLOriginal and once as a node tree in initArbre. The query reads ConsumosGasolina
 * rows for one card that are dated within a range and whose ArticulosID differs from a given one.
 * It returns that card's TarjetasID with the sums of Importe and Litros. The WHERE fixes
 * TarjetasID to a single value and GROUP BY uses the same column, so the result holds at most one
 * row. getNomFichier and getAliasFichier report the single table at index 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

@SuppressWarnings("all")
public class GWDRQRY_FLO_ConsumoGasolina_Totalizado extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_FLO_ConsumoGasolina_Totalizado";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Four parameters, numbered #0 to #3 by position. Worked example with ParamTarjetasID = 7,
		// a date range covering all rows and ParamArticulosIDDiff = 3: card 7 rows (Importe 100,
		// Litros 5, ArticulosID 3), (200, 10, 4) and (50, 2, 4) give one row of 7, sum_Importe 250
		// and sum_Litros 12, because the first row is excluded. If no row passes the filter, GROUP
		// BY forms no groups, so the result is empty rather than a row of zeros.
		return
		" SELECT  ConsumosGasolina.TarjetasID AS TarjetasID," +
		"\t SUM(ConsumosGasolina.Importe) AS sum_Importe," +
		"\t SUM(ConsumosGasolina.Litros) AS sum_Litros " +
		" FROM " +
		" ConsumosGasolina " +
		" WHERE  " +
		" ConsumosGasolina.TarjetasID = {ParamTarjetasID#0} AND" +
		"\tConsumosGasolina.FechaHora BETWEEN {ParamFechaInicial#1} AND {ParamFechaFinal#2} AND" +
		"\tConsumosGasolina.ArticulosID <> {ParamArticulosIDDiff#3} " +
		" GROUP BY " +
		" ConsumosGasolina.TarjetasID";
	}

	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		// TarjetasID is projected by its bare column name. The same column is the GROUP BY key
		// below, which is what allows it to appear beside the two aggregates.
		varSelect.setType(1);

		// Rubrique : ConsumosGasolina.TarjetasID => TarjetasID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TarjetasID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TarjetasID.setNom("TarjetasID");
		rub_TarjetasID.setAlias("TarjetasID");
		rub_TarjetasID.setNomFichier("ConsumosGasolina");
		rub_TarjetasID.setAliasFichier("ConsumosGasolina");

		varSelect.ajouterElement(rub_TarjetasID);

		// Expression SQL fonction d'agregat
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression varExprAgregat = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(28,"SUM", "SUM(ConsumosGasolina.Importe)");
		varExprAgregat.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.SELECT, "1");

		// Rubrique : ConsumosGasolina.Importe
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Importe = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Importe.setNom("ConsumosGasolina.Importe");
		rub_Importe.setAlias("Importe");
		rub_Importe.setNomFichier("ConsumosGasolina");
		rub_Importe.setAliasFichier("ConsumosGasolina");

		// The alias sum_Importe names the result column, as in the SQL text. The Rubrique attached
		// next is the summed column and is the aggregate's only operand.
		varExprAgregat.setAlias("sum_Importe");
		varExprAgregat.ajouterElement(rub_Importe);

		varSelect.ajouterElement(varExprAgregat);

		// Expression SQL fonction d'agregat
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression varExprAgregat_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(28,"SUM", "SUM(ConsumosGasolina.Litros)");
		varExprAgregat_1.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.SELECT, "1");

		// Rubrique : ConsumosGasolina.Litros
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Litros = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Litros.setNom("ConsumosGasolina.Litros");
		rub_Litros.setAlias("Litros");
		rub_Litros.setNomFichier("ConsumosGasolina");
		rub_Litros.setAliasFichier("ConsumosGasolina");

		// The second aggregate follows the same pattern, summing Litros under sum_Litros. It is
		// added to Select after the Importe sum, so it becomes the third output column.
		varExprAgregat_1.setAlias("sum_Litros");
		varExprAgregat_1.ajouterElement(rub_Litros);

		varSelect.ajouterElement(varExprAgregat_1);

		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();

		// Fichier : ConsumosGasolina
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_ConsumosGasolina = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_ConsumosGasolina.setNom("ConsumosGasolina");
		fic_ConsumosGasolina.setAlias("ConsumosGasolina");

		varFrom.ajouterElement(fic_ConsumosGasolina);

		// Select and From go on first. Where, GroupBy and Limit are appended in that order after
		// their contents are built.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND", "ConsumosGasolina.TarjetasID = {ParamTarjetasID}" +
		"\r\n\tAND\tConsumosGasolina.FechaHora BETWEEN {ParamFechaInicial} AND {ParamFechaFinal}" +
		"\r\n\tAND\tConsumosGasolina.ArticulosID <> {ParamArticulosIDDiff}");

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND", "ConsumosGasolina.TarjetasID = {ParamTarjetasID}" +
		"\r\n\tAND\tConsumosGasolina.FechaHora BETWEEN {ParamFechaInicial} AND {ParamFechaFinal}");

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=", "ConsumosGasolina.TarjetasID = {ParamTarjetasID}");

		// Rubrique : ConsumosGasolina.TarjetasID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TarjetasID_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TarjetasID_1.setNom("ConsumosGasolina.TarjetasID");
		rub_TarjetasID_1.setAlias("TarjetasID");
		rub_TarjetasID_1.setNomFichier("ConsumosGasolina");
		rub_TarjetasID_1.setAliasFichier("ConsumosGasolina");

		expr__.ajouterElement(rub_TarjetasID_1);

		// Parametre : ParamTarjetasID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamTarjetasID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamTarjetasID.setNom("ParamTarjetasID");

		expr__.ajouterElement(param_ParamTarjetasID);

		// In the WHERE tree, expr_AND_1 joins the TarjetasID equality with the BETWEEN test.
		// expr_AND then joins expr_AND_1 with the ArticulosID test, so each AND node has two
		// children.
		expr_AND_1.ajouterElement(expr__);

		// Expression BETWEEN
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_BETWEEN = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(23,"BETWEEN", "ConsumosGasolina.FechaHora BETWEEN {ParamFechaInicial} AND {ParamFechaFinal}");

		// Rubrique : ConsumosGasolina.FechaHora
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_FechaHora = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_FechaHora.setNom("ConsumosGasolina.FechaHora");
		rub_FechaHora.setAlias("FechaHora");
		rub_FechaHora.setNomFichier("ConsumosGasolina");
		rub_FechaHora.setAliasFichier("ConsumosGasolina");

		// The BETWEEN node takes three children in a fixed order: the column, then the lower bound
		// ParamFechaInicial, then the upper bound ParamFechaFinal. BETWEEN includes both bounds,
		// so a row dated exactly at either end is counted.
		expr_BETWEEN.ajouterElement(rub_FechaHora);

		// Parametre : ParamFechaInicial
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamFechaInicial = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamFechaInicial.setNom("ParamFechaInicial");

		expr_BETWEEN.ajouterElement(param_ParamFechaInicial);

		// Parametre : ParamFechaFinal
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamFechaFinal = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamFechaFinal.setNom("ParamFechaFinal");

		expr_BETWEEN.ajouterElement(param_ParamFechaFinal);

		expr_BETWEEN.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_BETWEEN, "0");

		expr_AND_1.ajouterElement(expr_BETWEEN);

		expr_AND.ajouterElement(expr_AND_1);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(10,"<>", "ConsumosGasolina.ArticulosID <> {ParamArticulosIDDiff}");

		// Rubrique : ConsumosGasolina.ArticulosID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ArticulosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ArticulosID.setNom("ConsumosGasolina.ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("ConsumosGasolina");
		rub_ArticulosID.setAliasFichier("ConsumosGasolina");

		expr___1.ajouterElement(rub_ArticulosID);

		// Parametre : ParamArticulosIDDiff
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamArticulosIDDiff = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamArticulosIDDiff.setNom("ParamArticulosIDDiff");

		expr___1.ajouterElement(param_ParamArticulosIDDiff);

		// The ArticulosID inequality is the second operand of the root AND, so rows for the one
		// excluded article are dropped from both sums.
		expr_AND.ajouterElement(expr___1);

		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);

		varReqSelect.ajouterClause(varWhere);

		// GroupBy uses TarjetasID by its bare name, matching the projected column. Since the WHERE
		// already fixes one card, it forms one group when any rows match.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.GroupBy varGroupeBy = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.GroupBy();

		// Rubrique : ConsumosGasolina.TarjetasID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TarjetasID_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TarjetasID_2.setNom("TarjetasID");
		rub_TarjetasID_2.setAlias("TarjetasID");
		rub_TarjetasID_2.setNomFichier("ConsumosGasolina");
		rub_TarjetasID_2.setAliasFichier("ConsumosGasolina");

		varGroupeBy.ajouterElement(rub_TarjetasID_2);

		varReqSelect.ajouterClause(varGroupeBy);

		// A Limit node is added with its type, record count and offset all set to zero; the SQL
		// text carries no LIMIT.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);

		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Only index 0 names a table, ConsumosGasolina, and every other index gives null.
	 */
	@Override
	public java.lang.String getNomFichier(final int nIndex)
	{
		java.lang.String nomFichier;

		switch(nIndex)
		{
			case 0 :
				nomFichier = "ConsumosGasolina";
				break;
			default :
				nomFichier = null;
				break;
		}

		return nomFichier;
	}

	/**
	 * The alias equals the table name, so this returns the same results as getNomFichier, with
	 * null for any index but 0.
	 */
	@Override
	public java.lang.String getAliasFichier(final int nIndex)
	{
		java.lang.String aliasFichier;

		switch(nIndex)
		{
			case 0 :
				aliasFichier = "ConsumosGasolina";
				break;
			default :
				aliasFichier = null;
				break;
		}

		return aliasFichier;
	}
}

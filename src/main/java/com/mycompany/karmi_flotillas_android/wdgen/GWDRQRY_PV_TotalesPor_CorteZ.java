/*
 * Describes one aggregate query for the query engine: its logical name, its SQL text, a statement
 * tree equivalent to that text, and the names and aliases of the two tables it reads. The tree
 * built by initArbre follows the SQL in getCodeSQLOriginal clause by clause, so a change to one
 * must be made in the other. The query joins CortesZ to CortesY on CortesZID, keeps only the rows
 * whose id equals ParamCortesZID, and sums eight CortesY amount columns per CortesZ id.
 * getNomFichier and getAliasFichier index the tables in the same order as the FROM clause.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public class GWDRQRY_PV_TotalesPor_CorteZ extends WDDescRequeteWDR
{
	/**
	 * Returns the name under which the query is known, which is the class name without its leading
	 * GWDR prefix.
	 */
	public String getNomLogique()
	{
		return "QRY_PV_TotalesPor_CorteZ";
	}

	/**
	 * The placeholder {ParamCortesZID#0} carries the parameter's position after the #, while the
	 * tree refers to the same parameter by name alone in its Parametre node. Because of the GROUP
	 * BY and the single-id filter, the result has at most one row: with two CortesY rows for id 7
	 * holding TotalPesos 100 and 250, it is id 7 with sum_TotalPesos 350. If CortesZ id 7 has no
	 * CortesY rows, the inner join yields no row at all rather than zero sums.
	 */
	public java.lang.String getCodeSQLOriginal()
	{
		return " SELECT  CortesZ.CortesZID AS CortesZID,	 SUM(CortesY.TotalPesos) AS sum_TotalPesos,	 SUM(CortesY.Total) AS sum_Total,	 SUM(CortesY.TotalCheques) AS sum_TotalCheques,	 SUM(CortesY.TotalVales) AS sum_TotalVales,	 SUM(CortesY.TotalDollares) AS sum_TotalDollares,	 SUM(CortesY.TotalTarjetaCredito) AS sum_TotalTarjetaCredito,	 SUM(CortesY.TotalRedondeo) AS sum_TotalRedondeo,	 SUM(CortesY.TotalVendido) AS sum_TotalVendido  FROM  CortesZ,	 CortesY  WHERE   CortesZ.CortesZID = CortesY.CortesZID  AND  ( CortesZ.CortesZID = {ParamCortesZID#0} )  GROUP BY  CortesZ.CortesZID";
	}

	/**
	 * Builds the statement tree top-down: the Select gets all its items first, then the Requete
	 * receives Select, From, Where, GroupBy and Limit in that order, the clause order of the SQL
	 * text. Local variables are reused for successive nodes; reassigning one does not disturb a
	 * node already added to its parent, since the parent keeps its own reference.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		Select select;
		From from;
		Requete reqSelect;
		Where where;
		GroupBy groupby;
		Rubrique rub;
		Expression expr;
		Expression expr2;
		Expression expr3;
		Fichier fic;
		Parametre p;
		Limit limit;
		
		select = new Select();
		select.setType(1);
		/*
		 *	CortesZ.CortesZID AS CortesZID
		 */
		rub = new Rubrique();
		// The grouped column is named here without its table prefix, the table being given by
		// setNomFichier, while the summed columns below carry the prefix in their names.
		rub.setNom("CortesZID");
		rub.setAlias("CortesZID");
		rub.setNomFichier("CortesZ");
		rub.setAliasFichier("CortesZ");
		select.ajouterElement(rub);
		/*
		 *	SUM(CortesY.TotalPesos) AS sum_TotalPesos
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalPesos)");
		// Each SUM item has the same shape: an Expression holding the function name and its source
		// text, a SELECT option, one Rubrique child for the summed column, and the output alias
		// set on the Expression rather than on the column. So the result column is sum_TotalPesos
		// while the inner column keeps the alias TotalPesos.
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalPesos AS TotalPesos
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalPesos");
		rub.setAlias("TotalPesos");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalPesos");
		expr.ajouterElement(rub);
		// Adding each finished Expression to the Select fixes its place among the result columns;
		// the eight sums follow CortesZID in the order of the SQL text.
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.Total) AS sum_Total
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.Total)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.Total AS Total
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.Total");
		rub.setAlias("Total");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_Total");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.TotalCheques) AS sum_TotalCheques
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalCheques)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalCheques AS TotalCheques
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalCheques");
		rub.setAlias("TotalCheques");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalCheques");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.TotalVales) AS sum_TotalVales
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalVales)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalVales AS TotalVales
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalVales");
		rub.setAlias("TotalVales");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalVales");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.TotalDollares) AS sum_TotalDollares
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalDollares)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalDollares AS TotalDollares
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalDollares");
		rub.setAlias("TotalDollares");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalDollares");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.TotalTarjetaCredito) AS sum_TotalTarjetaCredito
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalTarjetaCredito)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalTarjetaCredito AS TotalTarjetaCredito
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalTarjetaCredito");
		rub.setAlias("TotalTarjetaCredito");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalTarjetaCredito");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.TotalRedondeo) AS sum_TotalRedondeo
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalRedondeo)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalRedondeo AS TotalRedondeo
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalRedondeo");
		rub.setAlias("TotalRedondeo");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalRedondeo");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		/*
		 *	SUM(CortesY.TotalVendido) AS sum_TotalVendido
		 */
		expr = new Expression(28,"SUM","SUM(CortesY.TotalVendido)");
		expr.ajouterOption(EWDOptionRequete.SELECT,"1");
		/*
		 *	CortesY.TotalVendido AS TotalVendido
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.TotalVendido");
		rub.setAlias("TotalVendido");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr.setAlias("sum_TotalVendido");
		expr.ajouterElement(rub);
		select.ajouterElement(expr);
		// The Requete is created only once the Select is complete, and receives it as its first
		// clause.
		reqSelect = new Requete( 1 );
		reqSelect.ajouterClause(select );
		// Tables go into From as CortesZ then CortesY, the same order getNomFichier and
		// getAliasFichier use for indexes 0 and 1.
		from = new From();
		fic = new Fichier();
		fic.setNom("CortesZ");
		fic.setAlias("CortesZ");
		from.ajouterElement( fic );
		fic = new Fichier();
		fic.setNom("CortesY");
		fic.setAlias("CortesY");
		from.ajouterElement( fic );
		reqSelect.ajouterClause(from );
		/*
		 *	CortesZ.CortesZID = CortesY.CortesZID
		 *							AND
		 *							(
		 *								CortesZ.CortesZID = {ParamCortesZID}
		 *							)
		 */
		where = new Where();
		// The WHERE tree is one AND node with two children added in source order: the join
		// equality expr2, then the parameter filter expr3; each equality receives its left operand
		// before its right.
		expr = new Expression(24,"AND","CortesZ.CortesZID = CortesY.CortesZID\r\n\tAND\r\n\t(\r\n\t\tCortesZ.CortesZID = {ParamCortesZID}\r\n\t)");
		/*
		 *	CortesZ.CortesZID = CortesY.CortesZID
		 */
		expr2 = new Expression(9,"=","CortesZ.CortesZID = CortesY.CortesZID");
		/*
		 *	CortesZ.CortesZID AS CortesZID
		 */
		rub = new Rubrique();
		rub.setNom("CortesZ.CortesZID");
		rub.setAlias("CortesZID");
		rub.setNomFichier("CortesZ");
		rub.setAliasFichier("CortesZ");
		expr2.ajouterElement(rub);
		/*
		 *	CortesY.CortesZID AS CortesZID
		 */
		rub = new Rubrique();
		rub.setNom("CortesY.CortesZID");
		rub.setAlias("CortesZID");
		rub.setNomFichier("CortesY");
		rub.setAliasFichier("CortesY");
		expr2.ajouterElement(rub);
		expr.ajouterElement(expr2);
		/*
		 *	CortesZ.CortesZID = {ParamCortesZID}
		 */
		expr3 = new Expression(9,"=","CortesZ.CortesZID = {ParamCortesZID}");
		/*
		 *	CortesZ.CortesZID AS CortesZID
		 */
		rub = new Rubrique();
		rub.setNom("CortesZ.CortesZID");
		rub.setAlias("CortesZID");
		rub.setNomFichier("CortesZ");
		rub.setAliasFichier("CortesZ");
		expr3.ajouterElement(rub);
		/*
		 *	{ParamCortesZID}
		 */
		p = new Parametre();
		p.setNom("ParamCortesZID");
		expr3.ajouterElement(p);
		expr.ajouterElement(expr3);
		where.ajouterElement(expr);
		reqSelect.ajouterClause(where );
		groupby = new GroupBy();
		rub = new Rubrique();
		// Like the first select item, the GROUP BY column is named CortesZID without prefix and
		// tied to CortesZ through its file name and alias.
		rub.setNom("CortesZID");
		rub.setAlias("CortesZID");
		rub.setNomFichier("CortesZ");
		rub.setAliasFichier("CortesZ");
		groupby.ajouterElement(rub);
		reqSelect.ajouterClause(groupby );
		// The SQL text has no LIMIT clause; the Limit node is still added, with type, record count
		// and offset all set to 0.
		limit = new Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		reqSelect.ajouterClause(limit);
		return reqSelect;
	}

	/**
	 * Maps a zero-based table index to the table name in FROM order; any index other than 0 or 1,
	 * negatives included, leaves nom null and returns null.
	 */
	public String getNomFichier(int i)
	{
		String nom;
		
		nom = null;
		switch (i)
		{
		case 0 :
			nom = "CortesZ";
			break;
		case 1 :
			nom = "CortesY";
			break;
		}
		return nom;
	}

	/**
	 * Uses the same index mapping as getNomFichier but returns the alias each Fichier received in
	 * initArbre; each alias here equals its table name, so both methods return the same strings.
	 */
	public String getAliasFichier(int i)
	{
		String nom;
		
		nom = null;
		switch (i)
		{
		case 0 :
			nom = "CortesZ";
			break;
		case 1 :
			nom = "CortesY";
			break;
		}
		return nom;
	}

}

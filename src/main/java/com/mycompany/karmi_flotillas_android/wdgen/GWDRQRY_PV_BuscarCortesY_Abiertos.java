/*
 * Describes a parameterized query on the CortesY table. It returns CortesZID, CortesYID,
 * EstatusCortesYID, FechaInicio and NombreCajeroInicial for the rows whose CortesZID and
 * EstatusCortesYID equal two supplied parameters, sorted by CortesZID. getCodeSQLOriginal gives
 * the query as SQL text, and initArbre gives it as a tree of Select, From, Where, OrderBy and
 * Limit clauses. getNomFichier and getAliasFichier report its one table. Both forms must name the
 * same columns and parameters, so every edit goes into both.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Requête "QRY_PV_BuscarCortesY_Abiertos".
 */
public class GWDRQRY_PV_BuscarCortesY_Abiertos extends WDDescRequeteWDR
{

	/**
	 * Holds no state; each call below either returns a literal or builds new objects.
	 */
	public GWDRQRY_PV_BuscarCortesY_Abiertos()
	{
	}

	@Override
	public String getNomLogique()
	{
		return "QRY_PV_BuscarCortesY_Abiertos";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// ParamCorteZID is placeholder #0 and ParamStatusCorteYID is #1. Neither name is spelled
		// like the column it is compared with, CortesZID and EstatusCortesYID, and callers must
		// use the parameter spellings exactly.
		return " SELECT  CortesY.CortesZID AS CortesZID,\t CortesY.CortesYID AS CortesYID,\t CortesY.EstatusCortesYID AS EstatusCortesYID,\t CortesY.FechaInicio AS FechaInicio,\t CortesY.NombreCajeroInicial AS NombreCajeroInicial  FROM  CortesY  WHERE   CortesY.CortesZID = {ParamCorteZID#0} AND\tCortesY.EstatusCortesYID = {ParamStatusCorteYID#1}  ORDER BY  CortesZID ASC";
	}

	/**
	 * Adds clauses in the order Select, From, Where, OrderBy, Limit, the same order as the SQL
	 * text. A new tree is returned on each call.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// The five columns follow the SQL select list, with CortesZID at position 0.
		WDDescRequeteWDR.Rubrique rub_CortesZID = new WDDescRequeteWDR.Rubrique();
		rub_CortesZID.setNom("CortesZID");
		rub_CortesZID.setAlias("CortesZID");
		rub_CortesZID.setNomFichier("CortesY");
		rub_CortesZID.setAliasFichier("CortesY");
		varSelect.ajouterElement(rub_CortesZID);

		WDDescRequeteWDR.Rubrique rub_CortesYID = new WDDescRequeteWDR.Rubrique();
		rub_CortesYID.setNom("CortesYID");
		rub_CortesYID.setAlias("CortesYID");
		rub_CortesYID.setNomFichier("CortesY");
		rub_CortesYID.setAliasFichier("CortesY");
		varSelect.ajouterElement(rub_CortesYID);

		WDDescRequeteWDR.Rubrique rub_EstatusCortesYID = new WDDescRequeteWDR.Rubrique();
		rub_EstatusCortesYID.setNom("EstatusCortesYID");
		rub_EstatusCortesYID.setAlias("EstatusCortesYID");
		rub_EstatusCortesYID.setNomFichier("CortesY");
		rub_EstatusCortesYID.setAliasFichier("CortesY");
		varSelect.ajouterElement(rub_EstatusCortesYID);

		WDDescRequeteWDR.Rubrique rub_FechaInicio = new WDDescRequeteWDR.Rubrique();
		rub_FechaInicio.setNom("FechaInicio");
		rub_FechaInicio.setAlias("FechaInicio");
		rub_FechaInicio.setNomFichier("CortesY");
		rub_FechaInicio.setAliasFichier("CortesY");
		varSelect.ajouterElement(rub_FechaInicio);

		WDDescRequeteWDR.Rubrique rub_NombreCajeroInicial = new WDDescRequeteWDR.Rubrique();
		rub_NombreCajeroInicial.setNom("NombreCajeroInicial");
		rub_NombreCajeroInicial.setAlias("NombreCajeroInicial");
		rub_NombreCajeroInicial.setNomFichier("CortesY");
		rub_NombreCajeroInicial.setAliasFichier("CortesY");
		varSelect.ajouterElement(rub_NombreCajeroInicial);

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_CortesY = new WDDescRequeteWDR.Fichier();
		fic_CortesY.setNom("CortesY");
		fic_CortesY.setAlias("CortesY");
		varFrom.ajouterElement(fic_CortesY);

		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// The AND node's text is the full condition with the bare placeholder names. Its two
		// equality children are added in the same order as in the SQL text.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "CortesY.CortesZID = {ParamCorteZID}\r\n\tAND\tCortesY.EstatusCortesYID = {ParamStatusCorteYID}");

		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "CortesY.CortesZID = {ParamCorteZID}");

		// Inside a condition, the column is named with its table prefix, CortesY.CortesZID, while
		// its alias stays bare.
		WDDescRequeteWDR.Rubrique rub_CortesZID_1 = new WDDescRequeteWDR.Rubrique();
		rub_CortesZID_1.setNom("CortesY.CortesZID");
		rub_CortesZID_1.setAlias("CortesZID");
		rub_CortesZID_1.setNomFichier("CortesY");
		rub_CortesZID_1.setAliasFichier("CortesY");
		expr__.ajouterElement(rub_CortesZID_1);

		// Spelled ParamCorteZID, without the s of the column name, to match both SQL strings.
		WDDescRequeteWDR.Parametre param_ParamCorteZID = new WDDescRequeteWDR.Parametre();
		param_ParamCorteZID.setNom("ParamCorteZID");
		expr__.ajouterElement(param_ParamCorteZID);

		expr_AND.ajouterElement(expr__);

		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "CortesY.EstatusCortesYID = {ParamStatusCorteYID}");

		WDDescRequeteWDR.Rubrique rub_EstatusCortesYID_1 = new WDDescRequeteWDR.Rubrique();
		rub_EstatusCortesYID_1.setNom("CortesY.EstatusCortesYID");
		rub_EstatusCortesYID_1.setAlias("EstatusCortesYID");
		rub_EstatusCortesYID_1.setNomFichier("CortesY");
		rub_EstatusCortesYID_1.setAliasFichier("CortesY");
		expr___1.ajouterElement(rub_EstatusCortesYID_1);

		// The parameter name differs from the column EstatusCortesYID it is compared with, in the
		// same way as it does in the SQL text.
		WDDescRequeteWDR.Parametre param_ParamStatusCorteYID = new WDDescRequeteWDR.Parametre();
		param_ParamStatusCorteYID.setNom("ParamStatusCorteYID");
		expr___1.ajouterElement(param_ParamStatusCorteYID);

		expr_AND.ajouterElement(expr___1);

		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		WDDescRequeteWDR.OrderBy varOrderBy = new WDDescRequeteWDR.OrderBy();

		// The sort column is a third, separate Rubrique for CortesZID, not a reuse of the
		// select-list or WHERE object. The SQL text sorts it ascending, and CortesZID also sits at
		// position 0 of the select list.
		WDDescRequeteWDR.Rubrique rub_CortesZID_2 = new WDDescRequeteWDR.Rubrique();
		rub_CortesZID_2.setNom("CortesZID");
		rub_CortesZID_2.setAlias("CortesZID");
		rub_CortesZID_2.setNomFichier("CortesY");
		rub_CortesZID_2.setAliasFichier("CortesY");
		rub_CortesZID_2.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_CortesZID_2.ajouterOption(EWDOptionRequete.INDEX_RUB, "0");
		varOrderBy.ajouterElement(rub_CortesZID_2);

		// Attached after Where and before Limit, keeping the clause order of the SQL text.
		varReqSelect.ajouterClause(varOrderBy);

		// Zero count, offset and type, while the SQL text carries no LIMIT.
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
		// Only index 0 maps to a table, CortesY; every other index returns null.
		String s;
		switch(nIndex)
		{
			case 0:
				s = "CortesY";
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
		// Same result as getNomFichier, because the table is aliased to its own name.
		String s;
		switch(nIndex)
		{
			case 0:
				s = "CortesY";
			break;
			default:
				s = null;
			break;
		}
		return s;
	}
}

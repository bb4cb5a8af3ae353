/*
 * Describes a query that returns CortesZID and FechaCorte from the CortesZ rows whose FechaCorte
 * equals the ParamFechaCorte parameter. It is held both as SQL text and as a clause tree built by
 * initArbre, and getNomFichier and getAliasFichier report the single table. There is only one
 * condition, so the Where clause takes the equality expression directly, with no AND node above
 * it.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Requête "QRY_PV_CorteZ_Por_Dia".
 */
public class GWDRQRY_PV_CorteZ_Por_Dia extends WDDescRequeteWDR
{

	public GWDRQRY_PV_CorteZ_Por_Dia()
	{
	}

	@Override
	public String getNomLogique()
	{
		return "QRY_PV_CorteZ_Por_Dia";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// ParamFechaCorte is the only placeholder, at position #0; the tree below uses the same
		// name without the position.
		return " SELECT  CortesZ.CortesZID AS CortesZID,\t CortesZ.FechaCorte AS FechaCorte  FROM  CortesZ  WHERE   CortesZ.FechaCorte = {ParamFechaCorte#0}";
	}

	/**
	 * Clauses go in the order Select, From, Where, Limit, matching the SQL text, and a new tree is
	 * built on every call.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);

		WDDescRequeteWDR.Rubrique rub_CortesZID = new WDDescRequeteWDR.Rubrique();
		rub_CortesZID.setNom("CortesZID");
		rub_CortesZID.setAlias("CortesZID");
		rub_CortesZID.setNomFichier("CortesZ");
		rub_CortesZID.setAliasFichier("CortesZ");
		varSelect.ajouterElement(rub_CortesZID);

		WDDescRequeteWDR.Rubrique rub_FechaCorte = new WDDescRequeteWDR.Rubrique();
		rub_FechaCorte.setNom("FechaCorte");
		rub_FechaCorte.setAlias("FechaCorte");
		rub_FechaCorte.setNomFichier("CortesZ");
		rub_FechaCorte.setAliasFichier("CortesZ");
		varSelect.ajouterElement(rub_FechaCorte);

		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();

		WDDescRequeteWDR.Fichier fic_CortesZ = new WDDescRequeteWDR.Fichier();
		fic_CortesZ.setNom("CortesZ");
		fic_CortesZ.setAlias("CortesZ");
		varFrom.ajouterElement(fic_CortesZ);

		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// With a single test, this equality node goes straight into the Where clause. The column
		// inside it uses the table-qualified name CortesZ.FechaCorte.
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "CortesZ.FechaCorte = {ParamFechaCorte}");

		WDDescRequeteWDR.Rubrique rub_FechaCorte_1 = new WDDescRequeteWDR.Rubrique();
		rub_FechaCorte_1.setNom("CortesZ.FechaCorte");
		rub_FechaCorte_1.setAlias("FechaCorte");
		rub_FechaCorte_1.setNomFichier("CortesZ");
		rub_FechaCorte_1.setAliasFichier("CortesZ");
		expr__.ajouterElement(rub_FechaCorte_1);

		WDDescRequeteWDR.Parametre param_ParamFechaCorte = new WDDescRequeteWDR.Parametre();
		param_ParamFechaCorte.setNom("ParamFechaCorte");
		expr__.ajouterElement(param_ParamFechaCorte);

		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);

		// All-zero limit settings, while the SQL text has no LIMIT.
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
		// Index 0 gives CortesZ; any other index gives null.
		String s;
		switch(nIndex)
		{
			case 0:
				s = "CortesZ";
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
		// Mirrors getNomFichier, because the alias equals the table name.
		String s;
		switch(nIndex)
		{
			case 0:
				s = "CortesZ";
			break;
			default:
				s = null;
			break;
		}
		return s;
	}
}

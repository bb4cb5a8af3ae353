/*
 * Describes a parameterized SELECT over ConsumosGasolina that returns ConsumosGasolinaID,
 * TarjetasID and FechaHora. It keeps rows whose ConsumosGasolinaID and TarjetasID match two
 * parameters and sorts them by FechaHora, newest first. getCodeSQLOriginal gives the query as SQL
 * text and initArbre rebuilds it as a clause tree, so the two must stay in step. The file-name and
 * alias lookups expose the one file read.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_UltimoConsumo extends WDDescRequeteWDR
{
	public GWDRQRY_UltimoConsumo()
	{
	}
	@Override
	public String getNomLogique()
	{
		// Same as the class name without its GWDR prefix.
		return "QRY_UltimoConsumo";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The placeholder spelling ParamConsumoasGasolinaID is reused exactly in initArbre, minus
		// the #0 suffix, and the two must match.
		return " SELECT  ConsumosGasolina.ConsumosGasolinaID AS ConsumosGasolinaID,	 ConsumosGasolina.TarjetasID AS TarjetasID,	 ConsumosGasolina.FechaHora AS FechaHora  FROM  ConsumosGasolina  WHERE   ConsumosGasolina.ConsumosGasolinaID = {ParamConsumoasGasolinaID#0} AND	ConsumosGasolina.TarjetasID = {ParamTarjetasID#1}  ORDER BY  FechaHora DESC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Selected columns, by zero-based position: ConsumosGasolinaID 0, TarjetasID 1, FechaHora
		// 2.
		Select varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_ConsumosGasolinaID = new Rubrique();
		rub_ConsumosGasolinaID.setNom("ConsumosGasolinaID");
		rub_ConsumosGasolinaID.setAlias("ConsumosGasolinaID");
		rub_ConsumosGasolinaID.setNomFichier("ConsumosGasolina");
		rub_ConsumosGasolinaID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_ConsumosGasolinaID);
		Rubrique rub_TarjetasID = new Rubrique();
		rub_TarjetasID.setNom("TarjetasID");
		rub_TarjetasID.setAlias("TarjetasID");
		rub_TarjetasID.setNomFichier("ConsumosGasolina");
		rub_TarjetasID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_TarjetasID);
		Rubrique rub_FechaHora = new Rubrique();
		rub_FechaHora.setNom("FechaHora");
		rub_FechaHora.setAlias("FechaHora");
		rub_FechaHora.setNomFichier("ConsumosGasolina");
		rub_FechaHora.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_FechaHora);
		From varFrom = new From();
		Fichier fic_ConsumosGasolina = new Fichier();
		fic_ConsumosGasolina.setNom("ConsumosGasolina");
		fic_ConsumosGasolina.setAlias("ConsumosGasolina");
		varFrom.ajouterElement(fic_ConsumosGasolina);
		// Clauses are attached as SELECT, FROM, WHERE, ORDER BY, LIMIT, which follows the SQL
		// text.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The AND node gets the ID comparison first and the card comparison second, matching the
		// #0 and #1 order in the SQL text.
		Expression expr_AND = new Expression(24, "AND", "ConsumosGasolina.ConsumosGasolinaID = {ParamConsumoasGasolinaID}\r\n	AND	ConsumosGasolina.TarjetasID = {ParamTarjetasID}");
		Expression expr__ = new Expression(9, "=", "ConsumosGasolina.ConsumosGasolinaID = {ParamConsumoasGasolinaID}");
		Rubrique rub_ConsumosGasolinaID_1 = new Rubrique();
		// The WHERE operand is qualified with the file name, while its alias remains the bare
		// column name.
		rub_ConsumosGasolinaID_1.setNom("ConsumosGasolina.ConsumosGasolinaID");
		rub_ConsumosGasolinaID_1.setAlias("ConsumosGasolinaID");
		rub_ConsumosGasolinaID_1.setNomFichier("ConsumosGasolina");
		rub_ConsumosGasolinaID_1.setAliasFichier("ConsumosGasolina");
		expr__.ajouterElement(rub_ConsumosGasolinaID_1);
		Parametre param_ParamConsumoasGasolinaID = new Parametre();
		// Must equal the SQL placeholder name without its #0 suffix.
		param_ParamConsumoasGasolinaID.setNom("ParamConsumoasGasolinaID");
		expr__.ajouterElement(param_ParamConsumoasGasolinaID);
		expr_AND.ajouterElement(expr__);
		Expression expr___1 = new Expression(9, "=", "ConsumosGasolina.TarjetasID = {ParamTarjetasID}");
		Rubrique rub_TarjetasID_1 = new Rubrique();
		rub_TarjetasID_1.setNom("ConsumosGasolina.TarjetasID");
		rub_TarjetasID_1.setAlias("TarjetasID");
		rub_TarjetasID_1.setNomFichier("ConsumosGasolina");
		rub_TarjetasID_1.setAliasFichier("ConsumosGasolina");
		expr___1.ajouterElement(rub_TarjetasID_1);
		Parametre param_ParamTarjetasID = new Parametre();
		param_ParamTarjetasID.setNom("ParamTarjetasID");
		expr___1.ajouterElement(param_ParamTarjetasID);
		expr_AND.ajouterElement(expr___1);
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		OrderBy varOrderBy = new OrderBy();
		// A separate Rubrique from the select-list one, because this one also carries the sort
		// options.
		Rubrique rub_FechaHora_1 = new Rubrique();
		rub_FechaHora_1.setNom("FechaHora");
		rub_FechaHora_1.setAlias("FechaHora");
		rub_FechaHora_1.setNomFichier("ConsumosGasolina");
		rub_FechaHora_1.setAliasFichier("ConsumosGasolina");
		rub_FechaHora_1.ajouterOption(EWDOptionRequete.TRI, "1");//TRI_DESC
		// The value 2 equals FechaHora's zero-based position in the select list above.
		rub_FechaHora_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "2");
		varOrderBy.ajouterElement(rub_FechaHora_1);
		varReqSelect.ajouterClause(varOrderBy);
		// All limit settings are 0, and the SQL text has no LIMIT.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier = null;
		// Only index 0 names a file. Every other index returns null.
		switch( nIndex )
		{
		case 0:
			nomFichier = "ConsumosGasolina";
			break;
		}
		return nomFichier;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier = null;
		// Same rule as getNomFichier: index 0 gives the alias, and every other index gives null.
		switch( nIndex )
		{
		case 0:
			aliasFichier = "ConsumosGasolina";
			break;
		}
		return aliasFichier;
	}
}

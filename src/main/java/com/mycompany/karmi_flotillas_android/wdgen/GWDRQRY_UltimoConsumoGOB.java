/*
 * Describes a parameterized SELECT over GB_Consumo that returns GB_ConsumoID, Fecha, Memo1 and
 * Memo3. It keeps rows where Memo1 equals ParamNoEconomico and Memo3 equals ParamPlacas. The query
 * is given both as SQL text and as the clause tree from initArbre, and the two must change
 * together. No ORDER BY is declared in either form, so the order of returned rows is not set here.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_UltimoConsumoGOB extends WDDescRequeteWDR
{
	public GWDRQRY_UltimoConsumoGOB()
	{
	}
	@Override
	public String getNomLogique()
	{
		// Same as the class name without its GWDR prefix.
		return "QRY_UltimoConsumoGOB";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// #0 and #1 give the parameters' positions. initArbre names the same parameters without
		// these suffixes.
		return " SELECT  GB_Consumo.GB_ConsumoID AS GB_ConsumoID,	 GB_Consumo.Fecha AS Fecha,	 GB_Consumo.Memo1 AS Memo1,	 GB_Consumo.Memo3 AS Memo3  FROM  GB_Consumo  WHERE   GB_Consumo.Memo1 = {ParamNoEconomico#0} AND	GB_Consumo.Memo3 = {ParamPlacas#1}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_GB_ConsumoID = new Rubrique();
		rub_GB_ConsumoID.setNom("GB_ConsumoID");
		rub_GB_ConsumoID.setAlias("GB_ConsumoID");
		rub_GB_ConsumoID.setNomFichier("GB_Consumo");
		rub_GB_ConsumoID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_GB_ConsumoID);
		Rubrique rub_Fecha = new Rubrique();
		rub_Fecha.setNom("Fecha");
		rub_Fecha.setAlias("Fecha");
		rub_Fecha.setNomFichier("GB_Consumo");
		rub_Fecha.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Fecha);
		Rubrique rub_Memo1 = new Rubrique();
		rub_Memo1.setNom("Memo1");
		rub_Memo1.setAlias("Memo1");
		rub_Memo1.setNomFichier("GB_Consumo");
		rub_Memo1.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Memo1);
		Rubrique rub_Memo3 = new Rubrique();
		rub_Memo3.setNom("Memo3");
		rub_Memo3.setAlias("Memo3");
		rub_Memo3.setNomFichier("GB_Consumo");
		rub_Memo3.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Memo3);
		From varFrom = new From();
		Fichier fic_GB_Consumo = new Fichier();
		fic_GB_Consumo.setNom("GB_Consumo");
		fic_GB_Consumo.setAlias("GB_Consumo");
		varFrom.ajouterElement(fic_GB_Consumo);
		// Clauses are attached in SELECT, FROM, WHERE, LIMIT order, mirroring the SQL text.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// ParamNoEconomico's comparison is added as the first child of the AND node and
		// ParamPlacas's as the second, matching #0 and #1.
		Expression expr_AND = new Expression(24, "AND", "GB_Consumo.Memo1 = {ParamNoEconomico}\r\n	AND	GB_Consumo.Memo3 = {ParamPlacas}");
		Expression expr__ = new Expression(9, "=", "GB_Consumo.Memo1 = {ParamNoEconomico}");
		Rubrique rub_Memo1_1 = new Rubrique();
		// The WHERE operand uses the file-qualified name, while the select list uses the bare
		// Memo1.
		rub_Memo1_1.setNom("GB_Consumo.Memo1");
		rub_Memo1_1.setAlias("Memo1");
		rub_Memo1_1.setNomFichier("GB_Consumo");
		rub_Memo1_1.setAliasFichier("GB_Consumo");
		expr__.ajouterElement(rub_Memo1_1);
		Parametre param_ParamNoEconomico = new Parametre();
		// Must equal the SQL placeholder without its #0 suffix.
		param_ParamNoEconomico.setNom("ParamNoEconomico");
		expr__.ajouterElement(param_ParamNoEconomico);
		expr_AND.ajouterElement(expr__);
		Expression expr___1 = new Expression(9, "=", "GB_Consumo.Memo3 = {ParamPlacas}");
		Rubrique rub_Memo3_1 = new Rubrique();
		rub_Memo3_1.setNom("GB_Consumo.Memo3");
		rub_Memo3_1.setAlias("Memo3");
		rub_Memo3_1.setNomFichier("GB_Consumo");
		rub_Memo3_1.setAliasFichier("GB_Consumo");
		expr___1.ajouterElement(rub_Memo3_1);
		Parametre param_ParamPlacas = new Parametre();
		// Must equal the SQL placeholder without its #1 suffix.
		param_ParamPlacas.setNom("ParamPlacas");
		expr___1.ajouterElement(param_ParamPlacas);
		expr_AND.ajouterElement(expr___1);
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// All three limit settings are 0, and the SQL text has no LIMIT.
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
		// Index 0 is the only mapped case. Any other index returns null.
		switch( nIndex )
		{
		case 0:
			nomFichier = "GB_Consumo";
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
			aliasFichier = "GB_Consumo";
			break;
		}
		return aliasFichier;
	}
}

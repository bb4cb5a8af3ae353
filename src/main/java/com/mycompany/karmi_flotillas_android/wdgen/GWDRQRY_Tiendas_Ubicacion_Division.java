/*
 * Describes a parameterized SELECT over the Tiendas file for the fr.pcsoft wdjava query layer. It
 * returns TiendasID, NoES, UbicacionesID and DivisionesID for rows whose UbicacionesID and
 * DivisionesID equal two parameters. The query is given twice, as SQL text from getCodeSQLOriginal
 * and as a clause tree from initArbre, so an edit to one must be copied to the other.
 * getNomFichier and getAliasFichier report the one file the query reads.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Tiendas_Ubicacion_Division extends WDDescRequeteWDR
{
	public GWDRQRY_Tiendas_Ubicacion_Division()
	{
	}
	@Override
	public String getNomLogique()
	{
		// Same as the class name without its GWDR prefix.
		return "QRY_Tiendas_Ubicacion_Division";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Placeholders carry positional suffixes #0 and #1. The tree built in initArbre names the
		// same parameters without the suffix, so renaming a parameter means changing both places.
		return " SELECT  Tiendas.TiendasID AS TiendasID,	 Tiendas.NoES AS NoES,	 Tiendas.UbicacionesID AS UbicacionesID,	 Tiendas.DivisionesID AS DivisionesID  FROM  Tiendas  WHERE   Tiendas.UbicacionesID = {ParamUbicacionID#0} AND	Tiendas.DivisionesID = {ParamDivisionID#1}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Columns are added in the same order as in the SQL text's select list.
		Select varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Tiendas");
		rub_TiendasID.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_TiendasID);
		Rubrique rub_NoES = new Rubrique();
		rub_NoES.setNom("NoES");
		rub_NoES.setAlias("NoES");
		rub_NoES.setNomFichier("Tiendas");
		rub_NoES.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_NoES);
		Rubrique rub_UbicacionesID = new Rubrique();
		rub_UbicacionesID.setNom("UbicacionesID");
		rub_UbicacionesID.setAlias("UbicacionesID");
		rub_UbicacionesID.setNomFichier("Tiendas");
		rub_UbicacionesID.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_UbicacionesID);
		Rubrique rub_DivisionesID = new Rubrique();
		rub_DivisionesID.setNom("DivisionesID");
		rub_DivisionesID.setAlias("DivisionesID");
		rub_DivisionesID.setNomFichier("Tiendas");
		rub_DivisionesID.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_DivisionesID);
		From varFrom = new From();
		Fichier fic_Tiendas = new Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);
		// Clauses are attached in SELECT, FROM, WHERE, LIMIT order, which mirrors the SQL text.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The AND node gets its two comparison nodes as children, in the order they appear in the
		// SQL. Its text copy puts a CRLF and a tab between the conditions.
		Expression expr_AND = new Expression(24, "AND", "Tiendas.UbicacionesID = {ParamUbicacionID}\r\n	AND	Tiendas.DivisionesID = {ParamDivisionID}");
		Expression expr__ = new Expression(9, "=", "Tiendas.UbicacionesID = {ParamUbicacionID}");
		Rubrique rub_UbicacionesID_1 = new Rubrique();
		// Inside WHERE the column name is qualified with the file name, while the select list uses
		// the bare name. The alias stays unqualified.
		rub_UbicacionesID_1.setNom("Tiendas.UbicacionesID");
		rub_UbicacionesID_1.setAlias("UbicacionesID");
		rub_UbicacionesID_1.setNomFichier("Tiendas");
		rub_UbicacionesID_1.setAliasFichier("Tiendas");
		expr__.ajouterElement(rub_UbicacionesID_1);
		Parametre param_ParamUbicacionID = new Parametre();
		// Must equal the SQL placeholder name with its #0 suffix removed.
		param_ParamUbicacionID.setNom("ParamUbicacionID");
		expr__.ajouterElement(param_ParamUbicacionID);
		expr_AND.ajouterElement(expr__);
		Expression expr___1 = new Expression(9, "=", "Tiendas.DivisionesID = {ParamDivisionID}");
		Rubrique rub_DivisionesID_1 = new Rubrique();
		rub_DivisionesID_1.setNom("Tiendas.DivisionesID");
		rub_DivisionesID_1.setAlias("DivisionesID");
		rub_DivisionesID_1.setNomFichier("Tiendas");
		rub_DivisionesID_1.setAliasFichier("Tiendas");
		expr___1.ajouterElement(rub_DivisionesID_1);
		Parametre param_ParamDivisionID = new Parametre();
		param_ParamDivisionID.setNom("ParamDivisionID");
		expr___1.ajouterElement(param_ParamDivisionID);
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
		// Only index 0 maps to a file. Any other index, negatives included, falls through the
		// switch and returns null.
		switch( nIndex )
		{
		case 0:
			nomFichier = "Tiendas";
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
			aliasFichier = "Tiendas";
			break;
		}
		return aliasFichier;
	}
}

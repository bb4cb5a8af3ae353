/*
 * Describes a query over GB_Consumo that returns the newest row for a given RFID value whose
 * GB_ProductoID is not in a supplied list. The query is held in two forms that must agree:
 * getCodeSQLOriginal returns the SQL text, and initArbre builds the same statement as a tree of
 * SELECT, FROM, WHERE, ORDER BY and LIMIT clauses. A change to one form needs the same change in
 * the other. Each override returns fixed values and keeps no state between calls, and the file
 * lookups cover one file at index 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_GB_Consumo_Kilometraje extends WDDescRequeteWDR
{
	// Constructeur par défaut
	public GWDRQRY_GB_Consumo_Kilometraje()
	{
		super();
	}

	// Retourne le nom logique de la requête
	@Override
	public String getNomLogique()
	{
		return "QRY_GB_Consumo_Kilometraje";
	}

	// Retourne le code SQL original de la requête
	@Override
	public String getCodeSQLOriginal()
	{
		// Parameters appear as {Name#n}, and ParamGB_ChipID carries #0 though it comes second in
		// the text, so the numbers do not follow text order. TOP 1 with ORDER BY Fecha DESC keeps
		// only the newest matching row, and an empty result means no row matched.
		return " SELECT TOP 1  GB_Consumo.GB_ConsumoID AS GB_ConsumoID,\t GB_Consumo.Fecha AS Fecha,\t GB_Consumo.Kilometraje AS Kilometraje,\t GB_Consumo.GB_ProductoID AS GB_ProductoID,\t GB_Consumo.GB_ChipID AS GB_ChipID  FROM  GB_Consumo  WHERE   GB_Consumo.GB_ProductoID NOT IN ({ParamGB_ProductoID_List#1})  AND\tGB_Consumo.RFID = {ParamGB_ChipID#0}  ORDER BY  Fecha DESC";
	}

	// Initialise et retourne la description arborescente de la requête
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		Select varSelect = new Select();
		varSelect.setType(1);
		{
			// Each selected column is a Rubrique with a column name and alias, tied to GB_Consumo
			// by file name and file alias. The ajouterElement calls follow the column order of the
			// SQL SELECT list.
			Rubrique rub_GB_ConsumoID = new Rubrique();
			rub_GB_ConsumoID.setNom("GB_ConsumoID");
			rub_GB_ConsumoID.setAlias("GB_ConsumoID");
			rub_GB_ConsumoID.setNomFichier("GB_Consumo");
			rub_GB_ConsumoID.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_GB_ConsumoID);
		}
		{
			Rubrique rub_Fecha = new Rubrique();
			rub_Fecha.setNom("Fecha");
			rub_Fecha.setAlias("Fecha");
			rub_Fecha.setNomFichier("GB_Consumo");
			rub_Fecha.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_Fecha);
		}
		{
			Rubrique rub_Kilometraje = new Rubrique();
			rub_Kilometraje.setNom("Kilometraje");
			rub_Kilometraje.setAlias("Kilometraje");
			rub_Kilometraje.setNomFichier("GB_Consumo");
			rub_Kilometraje.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_Kilometraje);
		}
		{
			Rubrique rub_GB_ProductoID = new Rubrique();
			rub_GB_ProductoID.setNom("GB_ProductoID");
			rub_GB_ProductoID.setAlias("GB_ProductoID");
			rub_GB_ProductoID.setNomFichier("GB_Consumo");
			rub_GB_ProductoID.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_GB_ProductoID);
		}
		{
			Rubrique rub_GB_ChipID = new Rubrique();
			rub_GB_ChipID.setNom("GB_ChipID");
			rub_GB_ChipID.setAlias("GB_ChipID");
			rub_GB_ChipID.setNomFichier("GB_Consumo");
			rub_GB_ChipID.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_GB_ChipID);
		}
		// FROM
		From varFrom = new From();
		{
			// The file alias set here must match the setAliasFichier value given to every Rubrique
			// in this tree.
			Fichier fic_GB_Consumo = new Fichier();
			fic_GB_Consumo.setNom("GB_Consumo");
			fic_GB_Consumo.setAlias("GB_Consumo");
			varFrom.ajouterElement(fic_GB_Consumo);
		}
		
		// Requête SELECT
		Requete varReqSelect = new Requete(1);
		{
			// Clauses are added in SQL order: SELECT and FROM here, then WHERE, ORDER BY and LIMIT
			// below.
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			// WHERE
			{
				Where varWhere = new Where();
				{
					// The AND node keeps the whole condition text and takes the two sub-conditions
					// as children, added below in the order they appear in the SQL.
					Expression expr_AND = new Expression(24, "AND", "GB_Consumo.GB_ProductoID NOT IN ({ParamGB_ProductoID_List}) \r\n\tAND\tGB_Consumo.RFID = {ParamGB_ChipID}");
					{
						Expression expr_IN = new Expression(22, "IN", "GB_Consumo.GB_ProductoID NOT IN ({ParamGB_ProductoID_List})");
						{
							Rubrique rub_GB_ProductoID = new Rubrique();
							// Inside WHERE the column name is file-qualified, as in the condition
							// text, while the alias stays the bare column name.
							rub_GB_ProductoID.setNom("GB_Consumo.GB_ProductoID");
							rub_GB_ProductoID.setAlias("GB_ProductoID");
							rub_GB_ProductoID.setNomFichier("GB_Consumo");
							rub_GB_ProductoID.setAliasFichier("GB_Consumo");
							expr_IN.ajouterElement(rub_GB_ProductoID);
						}
						{
							Parametre param_ParamGB_ProductoID_List = new Parametre();
							// Parameter names in the tree omit the #n suffix used in
							// getCodeSQLOriginal.
							param_ParamGB_ProductoID_List.setNom("ParamGB_ProductoID_List");
							expr_IN.ajouterElement(param_ParamGB_ProductoID_List);
						}
						// These options mark the IN as negated and as holding one element, the
						// list parameter, which matches NOT IN ({ParamGB_ProductoID_List}).
						expr_IN.ajouterOption(EWDOptionRequete.NB_EXPRESSIONS_IN, "1");
						expr_IN.ajouterOption(EWDOptionRequete.NOT_IN, "1");
						expr_AND.ajouterElement(expr_IN);
					}
					{
						// Matches the RFID column against the ParamGB_ChipID parameter, as the SQL
						// text does.
						Expression expr__ = new Expression(9, "=", "GB_Consumo.RFID = {ParamGB_ChipID}");
						{
							Rubrique rub_RFID = new Rubrique();
							rub_RFID.setNom("GB_Consumo.RFID");
							rub_RFID.setAlias("RFID");
							rub_RFID.setNomFichier("GB_Consumo");
							rub_RFID.setAliasFichier("GB_Consumo");
							expr__.ajouterElement(rub_RFID);
						}
						{
							Parametre param_ParamGB_ChipID = new Parametre();
							param_ParamGB_ChipID.setNom("ParamGB_ChipID");
							expr__.ajouterElement(param_ParamGB_ChipID);
						}
						expr_AND.ajouterElement(expr__);
					}
					varWhere.ajouterElement(expr_AND);
				}
				varReqSelect.ajouterClause(varWhere);
			}
			// ORDER BY
			{
				OrderBy varOrderBy = new OrderBy();
				{
					Rubrique rub_Fecha = new Rubrique();
					rub_Fecha.setNom("Fecha");
					rub_Fecha.setAlias("Fecha");
					rub_Fecha.setNomFichier("GB_Consumo");
					rub_Fecha.setAliasFichier("GB_Consumo");
					// This is the tree form of ORDER BY Fecha DESC, and Fecha is also a select
					// column above.
					rub_Fecha.ajouterOption(EWDOptionRequete.TRI, "1");
					rub_Fecha.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
					varOrderBy.ajouterElement(rub_Fecha);
				}
				varReqSelect.ajouterClause(varOrderBy);
			}
			// LIMIT
			{
				Limit varLimit = new Limit();
				varLimit.setType(1);
				// One record from offset 0 is the tree form of TOP 1, and with the descending date
				// order it yields the latest matching consumption.
				varLimit.setNbEnregs(1);
				varLimit.setOffset(0);
				varReqSelect.ajouterClause(varLimit);
			}
		}
		return varReqSelect;
	}
	
	// Retourne le nom du fichier dont l'indice est donné en paramètre
	@Override
	public String getNomFichier(int nIndex) {
		String sNomFichier = null;
		// Only index 0 exists, because FROM lists a single file; any other index falls through and
		// returns null.
		switch (nIndex) {
		case 0:
			sNomFichier = "GB_Consumo";
			break;
		}
		return sNomFichier;
	}
	
	// Retourne l'alias du fichier dont l'indice est donné en paramètre
	@Override
	public String getAliasFichier(int nIndex) {
		String sAliasFichier = null;
		switch (nIndex) {
		// Same single-file mapping as getNomFichier: alias and name coincide, so index 0 gives
		// GB_Consumo and other indexes give null.
		case 0:
			sAliasFichier = "GB_Consumo";
			break;
		}
		return sAliasFichier;
	}
}

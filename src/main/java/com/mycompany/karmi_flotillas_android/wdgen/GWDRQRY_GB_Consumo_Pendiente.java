/*
 * Describes a query listing every GB_Consumo row whose GB_ConEstatusID equals one parameter and
 * whose RFID equals another, returning the ID, Importe, status and RFID columns. Its SQL has no
 * sort and no TOP. getCodeSQLOriginal gives the SQL text, and initArbre builds the same statement
 * as a tree of SELECT, FROM, WHERE and LIMIT clauses, so an edit to one needs the same edit in the
 * other. getNomFichier and getAliasFichier map index 0 to the only file in FROM.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_GB_Consumo_Pendiente extends WDDescRequeteWDR
{
	// Constructeur par défaut
	public GWDRQRY_GB_Consumo_Pendiente()
	{
		super();
	}

	// Retourne le nom logique de la requête
	@Override
	public String getNomLogique()
	{
		return "QRY_GB_Consumo_Pendiente";
	}

	// Retourne le code SQL original de la requête
	@Override
	public String getCodeSQLOriginal()
	{
		// ParamEstatus is #0 and ParamRFID is #1, in text order. Both conditions must hold, so a
		// row with the right RFID but another status is left out. Without ORDER BY the row order
		// is not fixed.
		return " SELECT  GB_Consumo.GB_ConsumoID AS GB_ConsumoID,\t GB_Consumo.Importe AS Importe,\t GB_Consumo.GB_ConEstatusID AS GB_ConEstatusID,\t GB_Consumo.RFID AS RFID  FROM  GB_Consumo  WHERE   GB_Consumo.GB_ConEstatusID = {ParamEstatus#0} AND\tGB_Consumo.RFID = {ParamRFID#1}";
	}

	// Initialise et retourne la description arborescente de la requête
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		Select varSelect = new Select();
		varSelect.setType(1);
		{
			// Column order follows the SELECT list of the SQL text, and each Rubrique ties a
			// column to GB_Consumo by file name and alias.
			Rubrique rub_GB_ConsumoID = new Rubrique();
			rub_GB_ConsumoID.setNom("GB_ConsumoID");
			rub_GB_ConsumoID.setAlias("GB_ConsumoID");
			rub_GB_ConsumoID.setNomFichier("GB_Consumo");
			rub_GB_ConsumoID.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_GB_ConsumoID);
		}
		{
			Rubrique rub_Importe = new Rubrique();
			rub_Importe.setNom("Importe");
			rub_Importe.setAlias("Importe");
			rub_Importe.setNomFichier("GB_Consumo");
			rub_Importe.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_Importe);
		}
		{
			Rubrique rub_GB_ConEstatusID = new Rubrique();
			rub_GB_ConEstatusID.setNom("GB_ConEstatusID");
			rub_GB_ConEstatusID.setAlias("GB_ConEstatusID");
			rub_GB_ConEstatusID.setNomFichier("GB_Consumo");
			rub_GB_ConEstatusID.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_GB_ConEstatusID);
		}
		{
			Rubrique rub_RFID = new Rubrique();
			rub_RFID.setNom("RFID");
			rub_RFID.setAlias("RFID");
			rub_RFID.setNomFichier("GB_Consumo");
			rub_RFID.setAliasFichier("GB_Consumo");
			varSelect.ajouterElement(rub_RFID);
		}
		// FROM
		From varFrom = new From();
		{
			Fichier fic_GB_Consumo = new Fichier();
			fic_GB_Consumo.setNom("GB_Consumo");
			fic_GB_Consumo.setAlias("GB_Consumo");
			varFrom.ajouterElement(fic_GB_Consumo);
		}
		
		// Requête SELECT
		Requete varReqSelect = new Requete(1);
		{
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			// WHERE
			{
				Where varWhere = new Where();
				{
					// The AND node holds the whole condition text, and its two equality children
					// are added below in SQL order.
					Expression expr_AND = new Expression(24, "AND", "GB_Consumo.GB_ConEstatusID = {ParamEstatus}\r\n\tAND\tGB_Consumo.RFID = {ParamRFID}");
					{
						Expression expr__ = new Expression(9, "=", "GB_Consumo.GB_ConEstatusID = {ParamEstatus}");
						{
							Rubrique rub_GB_ConEstatusID = new Rubrique();
							// The name is file-qualified as in the condition text, while the alias
							// stays the bare column name.
							rub_GB_ConEstatusID.setNom("GB_Consumo.GB_ConEstatusID");
							rub_GB_ConEstatusID.setAlias("GB_ConEstatusID");
							rub_GB_ConEstatusID.setNomFichier("GB_Consumo");
							rub_GB_ConEstatusID.setAliasFichier("GB_Consumo");
							expr__.ajouterElement(rub_GB_ConEstatusID);
						}
						{
							Parametre param_ParamEstatus = new Parametre();
							// This name has no #0 suffix, unlike the SQL text.
							param_ParamEstatus.setNom("ParamEstatus");
							expr__.ajouterElement(param_ParamEstatus);
						}
						expr_AND.ajouterElement(expr__);
					}
					{
						// Same structure as the status test, here comparing the RFID column with
						// ParamRFID.
						Expression expr___1 = new Expression(9, "=", "GB_Consumo.RFID = {ParamRFID}");
						{
							Rubrique rub_RFID = new Rubrique();
							rub_RFID.setNom("GB_Consumo.RFID");
							rub_RFID.setAlias("RFID");
							rub_RFID.setNomFichier("GB_Consumo");
							rub_RFID.setAliasFichier("GB_Consumo");
							expr___1.ajouterElement(rub_RFID);
						}
						{
							Parametre param_ParamRFID = new Parametre();
							param_ParamRFID.setNom("ParamRFID");
							expr___1.ajouterElement(param_ParamRFID);
						}
						expr_AND.ajouterElement(expr___1);
					}
					varWhere.ajouterElement(expr_AND);
				}
				varReqSelect.ajouterClause(varWhere);
			}
			// LIMIT
			{
				// Type 0 and a count of 0, unlike the TOP 1 query, which sets type 1 and a count
				// of 1; the SQL text here has no TOP.
				Limit varLimit = new Limit();
				varLimit.setType(0);
				varLimit.setNbEnregs(0);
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
		// Index 0 is the only case; any other index leaves the result null.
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
		case 0:
			sAliasFichier = "GB_Consumo";
			break;
		}
		return sAliasFichier;
	}
}

/*
 * Describes a query that reads every row of GB_ConsumoPendiente, with no WHERE, ORDER BY or TOP.
 * It returns the GB_ConsumoPendienteID, GB_ChipID, GB_ProductoID, Kilometraje, Bomba, Litros, RFID
 * and Memo1 columns. It declares no parameters. initArbre rebuilds the same statement as SELECT,
 * FROM and LIMIT clause objects, and the column list there must stay in step with
 * getCodeSQLOriginal. Index 0 maps to the single file for both name and alias lookups.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_GB_ConsumosPendientes_Listar extends WDDescRequeteWDR
{
	// Constructeur par défaut
	public GWDRQRY_GB_ConsumosPendientes_Listar()
	{
		super();
	}

	// Retourne le nom logique de la requête
	@Override
	public String getNomLogique()
	{
		return "QRY_GB_ConsumosPendientes_Listar";
	}

	// Retourne le code SQL original de la requête
	@Override
	public String getCodeSQLOriginal()
	{
		// With no WHERE clause the result is the whole table, and an empty table gives an empty
		// result. Without ORDER BY the row order is not fixed.
		return " SELECT  GB_ConsumoPendiente.GB_ConsumoPendienteID AS GB_ConsumoPendienteID,\t GB_ConsumoPendiente.GB_ChipID AS GB_ChipID,\t GB_ConsumoPendiente.GB_ProductoID AS GB_ProductoID,\t GB_ConsumoPendiente.Kilometraje AS Kilometraje,\t GB_ConsumoPendiente.Bomba AS Bomba,\t GB_ConsumoPendiente.Litros AS Litros,\t GB_ConsumoPendiente.RFID AS RFID,\t GB_ConsumoPendiente.Memo1 AS Memo1  FROM  GB_ConsumoPendiente";
	}

	// Initialise et retourne la description arborescente de la requête
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		Select varSelect = new Select();
		varSelect.setType(1);
		{
			// The eight columns are added in the order of the SQL SELECT list, each tied to
			// GB_ConsumoPendiente through both file name and file alias.
			Rubrique rub_GB_ConsumoPendienteID = new Rubrique();
			rub_GB_ConsumoPendienteID.setNom("GB_ConsumoPendienteID");
			rub_GB_ConsumoPendienteID.setAlias("GB_ConsumoPendienteID");
			rub_GB_ConsumoPendienteID.setNomFichier("GB_ConsumoPendiente");
			rub_GB_ConsumoPendienteID.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_GB_ConsumoPendienteID);
		}
		{
			Rubrique rub_GB_ChipID = new Rubrique();
			rub_GB_ChipID.setNom("GB_ChipID");
			rub_GB_ChipID.setAlias("GB_ChipID");
			rub_GB_ChipID.setNomFichier("GB_ConsumoPendiente");
			rub_GB_ChipID.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_GB_ChipID);
		}
		{
			Rubrique rub_GB_ProductoID = new Rubrique();
			rub_GB_ProductoID.setNom("GB_ProductoID");
			rub_GB_ProductoID.setAlias("GB_ProductoID");
			rub_GB_ProductoID.setNomFichier("GB_ConsumoPendiente");
			rub_GB_ProductoID.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_GB_ProductoID);
		}
		{
			Rubrique rub_Kilometraje = new Rubrique();
			rub_Kilometraje.setNom("Kilometraje");
			rub_Kilometraje.setAlias("Kilometraje");
			rub_Kilometraje.setNomFichier("GB_ConsumoPendiente");
			rub_Kilometraje.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_Kilometraje);
		}
		{
			Rubrique rub_Bomba = new Rubrique();
			rub_Bomba.setNom("Bomba");
			rub_Bomba.setAlias("Bomba");
			rub_Bomba.setNomFichier("GB_ConsumoPendiente");
			rub_Bomba.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_Bomba);
		}
		{
			Rubrique rub_Litros = new Rubrique();
			rub_Litros.setNom("Litros");
			rub_Litros.setAlias("Litros");
			rub_Litros.setNomFichier("GB_ConsumoPendiente");
			rub_Litros.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_Litros);
		}
		{
			Rubrique rub_RFID = new Rubrique();
			rub_RFID.setNom("RFID");
			rub_RFID.setAlias("RFID");
			rub_RFID.setNomFichier("GB_ConsumoPendiente");
			rub_RFID.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_RFID);
		}
		{
			Rubrique rub_Memo1 = new Rubrique();
			rub_Memo1.setNom("Memo1");
			rub_Memo1.setAlias("Memo1");
			rub_Memo1.setNomFichier("GB_ConsumoPendiente");
			rub_Memo1.setAliasFichier("GB_ConsumoPendiente");
			varSelect.ajouterElement(rub_Memo1);
		}
		// FROM
		From varFrom = new From();
		{
			// This name and alias must match the setNomFichier and setAliasFichier values of every
			// column above.
			Fichier fic_GB_ConsumoPendiente = new Fichier();
			fic_GB_ConsumoPendiente.setNom("GB_ConsumoPendiente");
			fic_GB_ConsumoPendiente.setAlias("GB_ConsumoPendiente");
			varFrom.ajouterElement(fic_GB_ConsumoPendiente);
		}
		
		// Requête SELECT
		Requete varReqSelect = new Requete(1);
		{
			// Only SELECT and FROM come before the LIMIT, matching a statement with no filter or
			// sort.
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			// LIMIT
			{
				// Same type 0, count 0 and offset 0 settings as QRY_GB_Consumo_Pendiente, whose
				// SQL likewise has no TOP.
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
		// Only index 0 resolves, to GB_ConsumoPendiente; any other index returns null.
		switch (nIndex) {
		case 0:
			sNomFichier = "GB_ConsumoPendiente";
			break;
		}
		return sNomFichier;
	}
	
	// Retourne l'alias du fichier dont l'indice est donné en paramètre
	@Override
	public String getAliasFichier(int nIndex) {
		String sAliasFichier = null;
		// The alias equals the file name, so this returns the same value as getNomFichier for
		// every index.
		switch (nIndex) {
		case 0:
			sAliasFichier = "GB_ConsumoPendiente";
			break;
		}
		return sAliasFichier;
	}
}

/*
 * Describes one query over the Bonos_Detallado file that returns its four ID columns for the rows
 * whose Bonos_GasolinaID equals the ParamBonos_GasolinaID parameter. The query is given twice: as
 * SQL text from getCodeSQLOriginal, and as a clause tree from initArbre that is built SELECT,
 * FROM, WHERE, then Limit. getNomFichier and getAliasFichier report the one file it reads, by
 * index. The text, the tree and the file list therefore have to be changed together.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Bonos_Detallado extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Bonos_Detallado";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The placeholder carries an index after #, here 0 for the only parameter; the tree in
		// initArbre names the same parameter without that suffix.
		return " SELECT  Bonos_Detallado.Bonos_DetalladoID AS Bonos_DetalladoID,\t Bonos_Detallado.Bonos_GasolinaID AS Bonos_GasolinaID,\t Bonos_Detallado.Bonos_ConsumosID AS Bonos_ConsumosID,\t Bonos_Detallado.Bonos_PendientesID AS Bonos_PendientesID  FROM  Bonos_Detallado  WHERE   Bonos_Detallado.Bonos_GasolinaID = {ParamBonos_GasolinaID#0}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect=new Select();
		varSelect.setType(1);
		
		// Each selected column is a Rubrique with its name, alias and owning file set. Columns are
		// added to the SELECT in the same order as they appear in the SQL text.
		Rubrique rub_Bonos_DetalladoID = new Rubrique();
		rub_Bonos_DetalladoID.setNom("Bonos_DetalladoID");
		rub_Bonos_DetalladoID.setAlias("Bonos_DetalladoID");
		rub_Bonos_DetalladoID.setNomFichier("Bonos_Detallado");
		rub_Bonos_DetalladoID.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_Bonos_DetalladoID);

		Rubrique rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Detallado");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_Bonos_GasolinaID);

		Rubrique rub_Bonos_ConsumosID = new Rubrique();
		rub_Bonos_ConsumosID.setNom("Bonos_ConsumosID");
		rub_Bonos_ConsumosID.setAlias("Bonos_ConsumosID");
		rub_Bonos_ConsumosID.setNomFichier("Bonos_Detallado");
		rub_Bonos_ConsumosID.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_Bonos_ConsumosID);

		Rubrique rub_Bonos_PendientesID = new Rubrique();
		rub_Bonos_PendientesID.setNom("Bonos_PendientesID");
		rub_Bonos_PendientesID.setAlias("Bonos_PendientesID");
		rub_Bonos_PendientesID.setNomFichier("Bonos_Detallado");
		rub_Bonos_PendientesID.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_Bonos_PendientesID);



		// The FROM lists the single file, under the same name that getNomFichier(0) returns.
		From varFrom=new From(); 
		Fichier fic_Bonos_Detallado=new Fichier();
		fic_Bonos_Detallado.setNom("Bonos_Detallado");
		fic_Bonos_Detallado.setAlias("Bonos_Detallado");
		varFrom.ajouterElement(fic_Bonos_Detallado);



		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		Where varWhere=new Where();
		// The WHERE holds one equality node. Its children are added left to right, the column
		// first and then the parameter, matching the text of the condition.
		Expression expr__=new Expression(9,"=","Bonos_Detallado.Bonos_GasolinaID = {ParamBonos_GasolinaID}");

		// Reassigning the local leaves the column already added to the SELECT untouched. A fresh
		// Rubrique is built because the condition uses the file-qualified name.
		rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_Detallado.Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Detallado");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Detallado");
		expr__.ajouterElement(rub_Bonos_GasolinaID);
		Parametre param_ParamBonos_GasolinaID = new Parametre();
		param_ParamBonos_GasolinaID.setNom("ParamBonos_GasolinaID");
		expr__.ajouterElement(param_ParamBonos_GasolinaID);
		varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);
		Limit varLimit=new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	@Override
	public String getNomFichier(int nIndex)
	{	
		// Index 0 is the only file; any other index, such as 1 or -1, gives null.
		switch (nIndex)
		{
			case 0:
				return "Bonos_Detallado"; //$NON-NLS-1$

			default:
				return null;
		}

	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// Each alias equals its file name, because the FROM sets the file's alias to its own name.
		switch (nIndex)
		{
			case 0:
				return "Bonos_Detallado"; //$NON-NLS-1$

			default:
				return null;
		}

	}
}

/*
 * Describes a one-table query that returns the EmpresasID and Abreviacion of the Empresas row
 * whose ID equals ParamEmpresaID. The SQL text from getCodeSQLOriginal and the clause tree from
 * initArbre state the same query and must be changed together. The single From entry is index 0
 * for getNomFichier and getAliasFichier.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_Empresas_Abreviacion extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Empresas_Abreviacion";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// ParamEmpresaID#0 is the only placeholder, and a value that matches no EmpresasID gives
		// an empty result.
		return " SELECT  Empresas.EmpresasID AS EmpresasID,\t Empresas.Abreviacion AS Abreviacion  FROM  Empresas  WHERE   Empresas.EmpresasID = {ParamEmpresaID#0}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Requête
		Requete varReqSelect = new Requete(1);
		Select varSelect = new Select();
		Where varWhere = new Where();
		Limit varLimit = new Limit();
		Rubrique rub_EmpresasID;
		Rubrique rub_Abreviacion;
		Rubrique rub_EmpresasID_1;
		Parametre param_ParamEmpresaID;
		From varFrom = new From();
		Fichier fic_Empresas;

		// Select
		varSelect.setType(1);
			// Rubrique #0
			rub_EmpresasID = new Rubrique();
			// Select entries follow the column order of the SQL text: EmpresasID first, then
			// Abreviacion.
			rub_EmpresasID.setNom("EmpresasID");
			rub_EmpresasID.setAlias("EmpresasID");
			rub_EmpresasID.setNomFichier("Empresas");
			rub_EmpresasID.setAliasFichier("Empresas");
			varSelect.ajouterElement(rub_EmpresasID);
			// Rubrique #1
			rub_Abreviacion = new Rubrique();
			rub_Abreviacion.setNom("Abreviacion");
			rub_Abreviacion.setAlias("Abreviacion");
			rub_Abreviacion.setNomFichier("Empresas");
			rub_Abreviacion.setAliasFichier("Empresas");
			varSelect.ajouterElement(rub_Abreviacion);
		varReqSelect.ajouterClause(varSelect);

		// From
			// fichier #0
			fic_Empresas = new Fichier();
			// Empresas is the only From entry, so it is index 0 in both name switches below.
			fic_Empresas.setNom("Empresas");
			fic_Empresas.setAlias("Empresas");
			varFrom.ajouterElement(fic_Empresas);
		varReqSelect.ajouterClause(varFrom);

		// Where
		Expression expr__;
			// Comparaison #0
			expr__ = new Expression(9,"=","Empresas.EmpresasID = {ParamEmpresaID}");
					// Rubrique #0
					rub_EmpresasID_1 = new Rubrique();
					rub_EmpresasID_1.setNom("Empresas.EmpresasID");
					rub_EmpresasID_1.setAlias("EmpresasID");
					rub_EmpresasID_1.setNomFichier("Empresas");
					rub_EmpresasID_1.setAliasFichier("Empresas");
					expr__.ajouterElement(rub_EmpresasID_1);
					// Parametre #0
					param_ParamEmpresaID = new Parametre();
					// The name must equal the ParamEmpresaID placeholder in the SQL text, without
					// its #0 suffix.
					param_ParamEmpresaID.setNom("ParamEmpresaID");
					expr__.ajouterElement(param_ParamEmpresaID);
			varWhere.ajouterElement(expr__);
		varReqSelect.ajouterClause(varWhere);

		// Limit
		varLimit.setType(0);
		// As in the SQL text, there is no row limit: type, count and offset are all 0.
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		// Only index 0 maps to Empresas; any other index returns null, as it does in
		// getAliasFichier.
		switch (nIndex) {
			case 0:
				nomFichier = "Empresas";
				break;
			default:
				nomFichier = null;
				break;
		}
		return nomFichier;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		switch (nIndex) {
			case 0:
				aliasFichier = "Empresas";
				break;
			default:
				aliasFichier = null;
				break;
		}
		return aliasFichier;
	}

}

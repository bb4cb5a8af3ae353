/*
 * Describes a query that reads the Odometro, Rendimiento and FechaActualizacion columns of
 * VehiculosOdometro rows whose VehiculosID equals the ParamVehiculosID parameter. The query
 * appears twice. getCodeSQLOriginal returns it as SQL text, and initArbre builds it as a tree of
 * Select, From, Where and Limit clauses. getNomFichier and getAliasFichier give its single table
 * by index, so a change to the query has to be made in all of these places.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_VehiculosOdometro extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "QRY_VehiculosOdometro";
	}	

	@Override
	public String getCodeSQLOriginal() {
		// The placeholder has a #0 suffix here, while the Where expression text and the Parametre
		// node use plain ParamVehiculosID; when renaming the parameter, keep that name the same in
		// all three places.
		return " SELECT  VehiculosOdometro.VehiculosID AS VehiculosID,\t VehiculosOdometro.Odometro AS Odometro,\t VehiculosOdometro.Rendimiento AS Rendimiento,\t VehiculosOdometro.FechaActualizacion AS FechaActualizacion  FROM  VehiculosOdometro  WHERE   VehiculosOdometro.VehiculosID = {ParamVehiculosID#0}";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
			// Each select-list node takes the bare column name in setNom and is bound to its table
			// through setNomFichier/setAliasFichier; the nodes are added in the same order as the
			// columns in the SQL text.
			WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
			varSelect.setType(1);
			WDDescRequeteWDR.Rubrique rub_VehiculosID = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID.setNom("VehiculosID");
			rub_VehiculosID.setAlias("VehiculosID");
			rub_VehiculosID.setNomFichier("VehiculosOdometro");
			rub_VehiculosID.setAliasFichier("VehiculosOdometro");
			varSelect.ajouterElement(rub_VehiculosID);
			WDDescRequeteWDR.Rubrique rub_Odometro = new WDDescRequeteWDR.Rubrique();
			rub_Odometro.setNom("Odometro");
			rub_Odometro.setAlias("Odometro");
			rub_Odometro.setNomFichier("VehiculosOdometro");
			rub_Odometro.setAliasFichier("VehiculosOdometro");
			varSelect.ajouterElement(rub_Odometro);
			WDDescRequeteWDR.Rubrique rub_Rendimiento = new WDDescRequeteWDR.Rubrique();
			rub_Rendimiento.setNom("Rendimiento");
			rub_Rendimiento.setAlias("Rendimiento");
			rub_Rendimiento.setNomFichier("VehiculosOdometro");
			rub_Rendimiento.setAliasFichier("VehiculosOdometro");
			varSelect.ajouterElement(rub_Rendimiento);
			WDDescRequeteWDR.Rubrique rub_FechaActualizacion = new WDDescRequeteWDR.Rubrique();
			rub_FechaActualizacion.setNom("FechaActualizacion");
			rub_FechaActualizacion.setAlias("FechaActualizacion");
			rub_FechaActualizacion.setNomFichier("VehiculosOdometro");
			rub_FechaActualizacion.setAliasFichier("VehiculosOdometro");
			varSelect.ajouterElement(rub_FechaActualizacion);
			WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
			WDDescRequeteWDR.Fichier fic_VehiculosOdometro = new WDDescRequeteWDR.Fichier();
			fic_VehiculosOdometro.setNom("VehiculosOdometro");
			fic_VehiculosOdometro.setAlias("VehiculosOdometro");
			varFrom.ajouterElement(fic_VehiculosOdometro);
			// Select and From are attached before Where and Limit, following the clause order of
			// the SQL statement.
			WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			// The condition node gets its left operand first (the qualified column, with its table
			// set separately) and then the parameter, in the order they appear in the expression
			// text.
			WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "VehiculosOdometro.VehiculosID = {ParamVehiculosID}");
			WDDescRequeteWDR.Rubrique rub_VehiculosID_1 = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID_1.setNom("VehiculosOdometro.VehiculosID");
			rub_VehiculosID_1.setAlias("VehiculosID");
			rub_VehiculosID_1.setNomFichier("VehiculosOdometro");
			rub_VehiculosID_1.setAliasFichier("VehiculosOdometro");
			expr__.ajouterElement(rub_VehiculosID_1);
			WDDescRequeteWDR.Parametre param_ParamVehiculosID = new WDDescRequeteWDR.Parametre();
			param_ParamVehiculosID.setNom("ParamVehiculosID");
			expr__.ajouterElement(param_ParamVehiculosID);
			WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
			varWhere.ajouterElement(expr__);
			varReqSelect.ajouterClause(varWhere);
			// The Limit clause is created with type, record count and offset all zero; the SQL
			// text has no LIMIT clause.
			WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
			varLimit.setType(0);
			varLimit.setNbEnregs(0);
			varLimit.setOffset(0);
			varReqSelect.ajouterClause(varLimit);
			return varReqSelect;
	}

	@Override
	public String getNomFichier(int nIndex) {
			String nomFichier;
			// Index 0, the only table in the From clause, maps to VehiculosOdometro; any other
			// index, negative or past the end, returns null.
			switch(nIndex){
			case 0:
				nomFichier="VehiculosOdometro";
				break;	
			default:
				nomFichier=null;
				break;
			}		
			return nomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex) {
			String aliasFichier;
			// Returns the same strings as getNomFichier because the query gives the table no alias
			// other than its name.
			switch(nIndex){
			case 0:
				aliasFichier="VehiculosOdometro";
				break;	
			default:
				aliasFichier=null;
				break;
			}
			return aliasFichier;
	}
}

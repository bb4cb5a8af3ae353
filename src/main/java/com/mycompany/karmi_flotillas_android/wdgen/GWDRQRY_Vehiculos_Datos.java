/*
 * Describes a query that returns the VehiculosID, ModelosVehiculosID and NumeroEconomico of the
 * one Vehiculos row given by ParamVehiculosID, together with the Nombre of its ModelosVehiculos
 * row and the Nombre of that model's MarcasVehiculos row. It joins Vehiculos to ModelosVehiculos
 * on ModelosVehiculosID and ModelosVehiculos to MarcasVehiculos on MarcasVehiculosID.
 * getCodeSQLOriginal holds the statement as text, and initArbre rebuilds it as a tree of Select,
 * From, Where and Limit clauses. getNomFichier and getAliasFichier list the three tables by
 * position. The From clause, the SQL text and both index lookups all use the table order
 * MarcasVehiculos, ModelosVehiculos, Vehiculos, so reordering one means reordering all.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Vehiculos_Datos extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "QRY_Vehiculos_Datos";
	}	

	@Override
	public String getCodeSQLOriginal() {
		// The joins are written as equality conditions in WHERE over a comma-separated FROM list,
		// so initArbre models them as ordinary Where expressions alongside the parameter filter.
		return " SELECT  Vehiculos.VehiculosID AS VehiculosID,\t Vehiculos.ModelosVehiculosID AS ModelosVehiculosID,\t ModelosVehiculos.Nombre AS Nombre,\t MarcasVehiculos.Nombre AS Nombre_Ma,\t Vehiculos.NumeroEconomico AS NumeroEconomico  FROM  MarcasVehiculos,\t ModelosVehiculos,\t Vehiculos  WHERE   ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID AND  MarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID  AND  ( Vehiculos.VehiculosID = {ParamVehiculosID#0} )";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
			WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
			varSelect.setType(1);
			WDDescRequeteWDR.Rubrique rub_VehiculosID = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID.setNom("VehiculosID");
			rub_VehiculosID.setAlias("VehiculosID");
			rub_VehiculosID.setNomFichier("Vehiculos");
			rub_VehiculosID.setAliasFichier("Vehiculos");
			varSelect.ajouterElement(rub_VehiculosID);
			WDDescRequeteWDR.Rubrique rub_ModelosVehiculosID = new WDDescRequeteWDR.Rubrique();
			rub_ModelosVehiculosID.setNom("ModelosVehiculosID");
			rub_ModelosVehiculosID.setAlias("ModelosVehiculosID");
			rub_ModelosVehiculosID.setNomFichier("Vehiculos");
			rub_ModelosVehiculosID.setAliasFichier("Vehiculos");
			varSelect.ajouterElement(rub_ModelosVehiculosID);
			// This column keeps the alias Nombre, so the MarcasVehiculos column of the same name
			// below needs the distinct alias Nombre_Ma; otherwise two result columns would share
			// one name.
			WDDescRequeteWDR.Rubrique rub_Nombre = new WDDescRequeteWDR.Rubrique();
			rub_Nombre.setNom("Nombre");
			rub_Nombre.setAlias("Nombre");
			rub_Nombre.setNomFichier("ModelosVehiculos");
			rub_Nombre.setAliasFichier("ModelosVehiculos");
			varSelect.ajouterElement(rub_Nombre);
			WDDescRequeteWDR.Rubrique rub_Nombre_Ma = new WDDescRequeteWDR.Rubrique();
			// setNom stays "Nombre"; only the alias and the table differ from the column above,
			// and these are what tell the two apart.
			rub_Nombre_Ma.setNom("Nombre");
			rub_Nombre_Ma.setAlias("Nombre_Ma");
			rub_Nombre_Ma.setNomFichier("MarcasVehiculos");
			rub_Nombre_Ma.setAliasFichier("MarcasVehiculos");
			varSelect.ajouterElement(rub_Nombre_Ma);
			WDDescRequeteWDR.Rubrique rub_NumeroEconomico = new WDDescRequeteWDR.Rubrique();
			rub_NumeroEconomico.setNom("NumeroEconomico");
			rub_NumeroEconomico.setAlias("NumeroEconomico");
			rub_NumeroEconomico.setNomFichier("Vehiculos");
			rub_NumeroEconomico.setAliasFichier("Vehiculos");
			varSelect.ajouterElement(rub_NumeroEconomico);
			// Tables are added in the same order as in the SQL FROM list, and that order defines
			// the indexes 0 to 2 answered by getNomFichier and getAliasFichier.
			WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
			WDDescRequeteWDR.Fichier fic_MarcasVehiculos = new WDDescRequeteWDR.Fichier();
			fic_MarcasVehiculos.setNom("MarcasVehiculos");
			fic_MarcasVehiculos.setAlias("MarcasVehiculos");
			varFrom.ajouterElement(fic_MarcasVehiculos);
			WDDescRequeteWDR.Fichier fic_ModelosVehiculos = new WDDescRequeteWDR.Fichier();
			fic_ModelosVehiculos.setNom("ModelosVehiculos");
			fic_ModelosVehiculos.setAlias("ModelosVehiculos");
			varFrom.ajouterElement(fic_ModelosVehiculos);
			WDDescRequeteWDR.Fichier fic_Vehiculos = new WDDescRequeteWDR.Fichier();
			fic_Vehiculos.setNom("Vehiculos");
			fic_Vehiculos.setAlias("Vehiculos");
			varFrom.ajouterElement(fic_Vehiculos);
			WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			// The condition reads A AND B AND (C) and is nested as (A AND B) AND C. This outer
			// node gets expr_AND_1, holding both join equalities, and then expr___2, the parameter
			// filter. Its text argument keeps the line breaks and tabs of the condition as
			// written.
			WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID\r\n\tAND\t\tMarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID\r\n\tAND\r\n\t(\r\n\t\tVehiculos.VehiculosID = {ParamVehiculosID}\r\n\t)");
			WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID\r\n\tAND\t\tMarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID");
			// Each equality node gets the column on the left of = first and then the right-hand
			// column, each bound to its own table separately from the qualified name in setNom.
			WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID");
			WDDescRequeteWDR.Rubrique rub_ModelosVehiculosID_1 = new WDDescRequeteWDR.Rubrique();
			rub_ModelosVehiculosID_1.setNom("ModelosVehiculos.ModelosVehiculosID");
			rub_ModelosVehiculosID_1.setAlias("ModelosVehiculosID");
			rub_ModelosVehiculosID_1.setNomFichier("ModelosVehiculos");
			rub_ModelosVehiculosID_1.setAliasFichier("ModelosVehiculos");
			expr__.ajouterElement(rub_ModelosVehiculosID_1);
			WDDescRequeteWDR.Rubrique rub_ModelosVehiculosID_2 = new WDDescRequeteWDR.Rubrique();
			rub_ModelosVehiculosID_2.setNom("Vehiculos.ModelosVehiculosID");
			rub_ModelosVehiculosID_2.setAlias("ModelosVehiculosID");
			rub_ModelosVehiculosID_2.setNomFichier("Vehiculos");
			rub_ModelosVehiculosID_2.setAliasFichier("Vehiculos");
			expr__.ajouterElement(rub_ModelosVehiculosID_2);
			// The Vehiculos–ModelosVehiculos equality is attached to expr_AND_1 before the
			// MarcasVehiculos one, matching their order in the text.
			expr_AND_1.ajouterElement(expr__);
			WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "MarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID");
			WDDescRequeteWDR.Rubrique rub_MarcasVehiculosID = new WDDescRequeteWDR.Rubrique();
			rub_MarcasVehiculosID.setNom("MarcasVehiculos.MarcasVehiculosID");
			rub_MarcasVehiculosID.setAlias("MarcasVehiculosID");
			rub_MarcasVehiculosID.setNomFichier("MarcasVehiculos");
			rub_MarcasVehiculosID.setAliasFichier("MarcasVehiculos");
			expr___1.ajouterElement(rub_MarcasVehiculosID);
			WDDescRequeteWDR.Rubrique rub_MarcasVehiculosID_1 = new WDDescRequeteWDR.Rubrique();
			rub_MarcasVehiculosID_1.setNom("ModelosVehiculos.MarcasVehiculosID");
			rub_MarcasVehiculosID_1.setAlias("MarcasVehiculosID");
			rub_MarcasVehiculosID_1.setNomFichier("ModelosVehiculos");
			rub_MarcasVehiculosID_1.setAliasFichier("ModelosVehiculos");
			expr___1.ajouterElement(rub_MarcasVehiculosID_1);
			expr_AND_1.ajouterElement(expr___1);
			// expr_AND_1 is complete at this point and becomes the first child of the outer AND;
			// the parameter filter is added after it.
			expr_AND.ajouterElement(expr_AND_1);
			WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "Vehiculos.VehiculosID = {ParamVehiculosID}");
			WDDescRequeteWDR.Rubrique rub_VehiculosID_1 = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID_1.setNom("Vehiculos.VehiculosID");
			rub_VehiculosID_1.setAlias("VehiculosID");
			rub_VehiculosID_1.setNomFichier("Vehiculos");
			rub_VehiculosID_1.setAliasFichier("Vehiculos");
			expr___2.ajouterElement(rub_VehiculosID_1);
			// The Parametre node is named without the #0 suffix used in the SQL text, the same as
			// the {ParamVehiculosID} placeholder in this expression's text.
			WDDescRequeteWDR.Parametre param_ParamVehiculosID = new WDDescRequeteWDR.Parametre();
			param_ParamVehiculosID.setNom("ParamVehiculosID");
			expr___2.ajouterElement(param_ParamVehiculosID);
			expr_AND.ajouterElement(expr___2);
			WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
			varWhere.ajouterElement(expr_AND);
			varReqSelect.ajouterClause(varWhere);
			// As in the other query descriptions, Limit is created with type, record count and
			// offset all zero, and the SQL text carries no LIMIT.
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
			// Indexes 0 to 2 return the tables in From-clause order; any other index returns null.
			switch(nIndex){
			case 0:
				nomFichier="MarcasVehiculos";
				break;
			case 1:
				nomFichier="ModelosVehiculos";
				break;
			case 2:
				nomFichier="Vehiculos";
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
			// Returns the same mapping as getNomFichier, since no table in this query has an alias
			// different from its name.
			switch(nIndex){
			case 0:
				aliasFichier="MarcasVehiculos";
				break;
			case 1:
				aliasFichier="ModelosVehiculos";
				break;
			case 2:
				aliasFichier="Vehiculos";
				break;	
			default:
				aliasFichier=null;
				break;
			}
			return aliasFichier;
	}
}

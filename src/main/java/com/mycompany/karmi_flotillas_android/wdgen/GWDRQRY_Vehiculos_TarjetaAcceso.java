/*
 * Describes a query that looks up one Tarjetas_Accesos row by ParamTarjetas_AccesosID and joins it
 * to Vehiculos through VehiculosID. It returns the row's Tarjetas_AccesosID together with the
 * vehicle's VehiculosID, Placas and TiposVehiculosID. The statement exists as text in
 * getCodeSQLOriginal and as a clause tree in initArbre. getNomFichier and getAliasFichier give the
 * two tables by their position in the From clause, Vehiculos first, so all of these must keep the
 * same order.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Vehiculos_TarjetaAcceso extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		return "QRY_Vehiculos_TarjetaAcceso";
	}	

	@Override
	public String getCodeSQLOriginal() {
		return " SELECT  Tarjetas_Accesos.Tarjetas_AccesosID AS Tarjetas_AccesosID,\t Vehiculos.VehiculosID AS VehiculosID,\t Vehiculos.Placas AS Placas,\t Vehiculos.TiposVehiculosID AS TiposVehiculosID  FROM  Vehiculos,\t Tarjetas_Accesos  WHERE   Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID  AND  ( Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID#0} )";
	}

	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
			WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
			varSelect.setType(1);
			// Only this first column comes from Tarjetas_Accesos; the other three are bound to
			// Vehiculos through setNomFichier/setAliasFichier.
			WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID = new WDDescRequeteWDR.Rubrique();
			rub_Tarjetas_AccesosID.setNom("Tarjetas_AccesosID");
			rub_Tarjetas_AccesosID.setAlias("Tarjetas_AccesosID");
			rub_Tarjetas_AccesosID.setNomFichier("Tarjetas_Accesos");
			rub_Tarjetas_AccesosID.setAliasFichier("Tarjetas_Accesos");
			varSelect.ajouterElement(rub_Tarjetas_AccesosID);
			// VehiculosID is taken from Vehiculos; the join equality below makes it equal to
			// Tarjetas_Accesos.VehiculosID in every returned row.
			WDDescRequeteWDR.Rubrique rub_VehiculosID = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID.setNom("VehiculosID");
			rub_VehiculosID.setAlias("VehiculosID");
			rub_VehiculosID.setNomFichier("Vehiculos");
			rub_VehiculosID.setAliasFichier("Vehiculos");
			varSelect.ajouterElement(rub_VehiculosID);
			WDDescRequeteWDR.Rubrique rub_Placas = new WDDescRequeteWDR.Rubrique();
			rub_Placas.setNom("Placas");
			rub_Placas.setAlias("Placas");
			rub_Placas.setNomFichier("Vehiculos");
			rub_Placas.setAliasFichier("Vehiculos");
			varSelect.ajouterElement(rub_Placas);
			WDDescRequeteWDR.Rubrique rub_TiposVehiculosID = new WDDescRequeteWDR.Rubrique();
			rub_TiposVehiculosID.setNom("TiposVehiculosID");
			rub_TiposVehiculosID.setAlias("TiposVehiculosID");
			rub_TiposVehiculosID.setNomFichier("Vehiculos");
			rub_TiposVehiculosID.setAliasFichier("Vehiculos");
			varSelect.ajouterElement(rub_TiposVehiculosID);
			// Vehiculos is added before Tarjetas_Accesos, matching the SQL FROM list, which gives
			// it index 0 in getNomFichier and getAliasFichier.
			WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
			WDDescRequeteWDR.Fichier fic_Vehiculos = new WDDescRequeteWDR.Fichier();
			fic_Vehiculos.setNom("Vehiculos");
			fic_Vehiculos.setAlias("Vehiculos");
			varFrom.ajouterElement(fic_Vehiculos);
			WDDescRequeteWDR.Fichier fic_Tarjetas_Accesos = new WDDescRequeteWDR.Fichier();
			fic_Tarjetas_Accesos.setNom("Tarjetas_Accesos");
			fic_Tarjetas_Accesos.setAlias("Tarjetas_Accesos");
			varFrom.ajouterElement(fic_Tarjetas_Accesos);
			WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
			varReqSelect.ajouterClause(varSelect);
			varReqSelect.ajouterClause(varFrom);
			// The condition A AND (B) becomes a single AND node with two children, the join
			// equality and then the parameter filter, attached in that order. The text argument
			// keeps the line breaks and tabs of the condition as written.
			WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\r\n\t(\r\n\t\tTarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}\r\n\t)");
			// The join equality takes Vehiculos.VehiculosID as its left operand and
			// Tarjetas_Accesos.VehiculosID as its right, each bound to its own table.
			WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
			WDDescRequeteWDR.Rubrique rub_VehiculosID_1 = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID_1.setNom("Vehiculos.VehiculosID");
			rub_VehiculosID_1.setAlias("VehiculosID");
			rub_VehiculosID_1.setNomFichier("Vehiculos");
			rub_VehiculosID_1.setAliasFichier("Vehiculos");
			expr__.ajouterElement(rub_VehiculosID_1);
			WDDescRequeteWDR.Rubrique rub_VehiculosID_2 = new WDDescRequeteWDR.Rubrique();
			rub_VehiculosID_2.setNom("Tarjetas_Accesos.VehiculosID");
			rub_VehiculosID_2.setAlias("VehiculosID");
			rub_VehiculosID_2.setNomFichier("Tarjetas_Accesos");
			rub_VehiculosID_2.setAliasFichier("Tarjetas_Accesos");
			expr__.ajouterElement(rub_VehiculosID_2);
			expr_AND.ajouterElement(expr__);
			// The filter's operands are the qualified key column followed by a Parametre node. The
			// node's name matches the placeholder in this text, which carries a #0 suffix only in
			// the SQL text.
			WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}");
			WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID_1 = new WDDescRequeteWDR.Rubrique();
			rub_Tarjetas_AccesosID_1.setNom("Tarjetas_Accesos.Tarjetas_AccesosID");
			rub_Tarjetas_AccesosID_1.setAlias("Tarjetas_AccesosID");
			rub_Tarjetas_AccesosID_1.setNomFichier("Tarjetas_Accesos");
			rub_Tarjetas_AccesosID_1.setAliasFichier("Tarjetas_Accesos");
			expr___1.ajouterElement(rub_Tarjetas_AccesosID_1);
			WDDescRequeteWDR.Parametre param_ParamTarjetas_AccesosID = new WDDescRequeteWDR.Parametre();
			param_ParamTarjetas_AccesosID.setNom("ParamTarjetas_AccesosID");
			expr___1.ajouterElement(param_ParamTarjetas_AccesosID);
			expr_AND.ajouterElement(expr___1);
			WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
			varWhere.ajouterElement(expr_AND);
			varReqSelect.ajouterClause(varWhere);
			// Limit is built with type, record count and offset all zero; the SQL text has no
			// LIMIT clause.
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
			// Index 0 is Vehiculos and 1 is Tarjetas_Accesos; every other index returns null.
			switch(nIndex){
			case 0:
				nomFichier="Vehiculos";
				break;
			case 1:
				nomFichier="Tarjetas_Accesos";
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
			// Returns the same strings as getNomFichier because neither table has an alias other
			// than its name.
			switch(nIndex){
			case 0:
				aliasFichier="Vehiculos";
				break;
			case 1:
				aliasFichier="Tarjetas_Accesos";
				break;	
			default:
				aliasFichier=null;
				break;
			}
			return aliasFichier;
	}
}

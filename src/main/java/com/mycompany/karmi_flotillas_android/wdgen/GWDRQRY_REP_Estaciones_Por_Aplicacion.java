/*
 * Describes a parameterized query that joins Estaciones to REP_Estaciones_Aplicaciones and returns
 * NombrePC, EstacionesID, REP_Estaciones_AplicacionesID and Activo. It only returns rows whose
 * Aplicacion equals ParamAplicacion, whose EstacionesID equals ParamEstacionesID, and whose Activo
 * is 1. The class supplies the query's logical name, its SQL text, an equivalent parse tree built
 * by initArbre, and index-based lookups of the two tables' names and aliases. The tree, the SQL
 * text and the lookups describe the same tables in the same order, so a change to one must be
 * repeated in the others.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

 // Requete QRY_REP_Estaciones_Por_Aplicacion
public class GWDRQRY_REP_Estaciones_Por_Aplicacion extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_REP_Estaciones_Por_Aplicacion";
	}


	@Override
	public String getCodeSQLOriginal()
	{
		// The placeholders carry index suffixes #0 and #1 in the order they appear, while the
		// Parametre nodes built in initArbre use the bare names ParamAplicacion and
		// ParamEstacionesID.
		return " SELECT  Estaciones.NombrePC AS NombrePC,	 REP_Estaciones_Aplicaciones.EstacionesID AS EstacionesID,	 REP_Estaciones_Aplicaciones.REP_Estaciones_AplicacionesID AS REP_Estaciones_AplicacionesID,	 REP_Estaciones_Aplicaciones.Activo AS Activo  FROM  Estaciones,	 REP_Estaciones_Aplicaciones  WHERE   Estaciones.EstacionesID = REP_Estaciones_Aplicaciones.EstacionesID  AND  ( REP_Estaciones_Aplicaciones.Aplicacion = {ParamAplicacion#0} AND	REP_Estaciones_Aplicaciones.EstacionesID = {ParamEstacionesID#1} AND	REP_Estaciones_Aplicaciones.Activo = 1 )";
	}


	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// Each of the four Rubrique nodes gives a column name, its output alias and the table and
		// table alias it comes from; they are added in the same order as the SELECT list in the
		// SQL text.
		Select varSelect = new Select();
		varSelect.setType(1);

		Rubrique rub_NombrePC = new Rubrique();
		rub_NombrePC.setNom("NombrePC");
		rub_NombrePC.setAlias("NombrePC");
		rub_NombrePC.setNomFichier("Estaciones");
		rub_NombrePC.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_NombrePC);
		// EstacionesID is read from REP_Estaciones_Aplicaciones rather than Estaciones; the join
		// condition makes the two values equal in every returned row.
		Rubrique rub_EstacionesID = new Rubrique();
		rub_EstacionesID.setNom("EstacionesID");
		rub_EstacionesID.setAlias("EstacionesID");
		rub_EstacionesID.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_EstacionesID.setAliasFichier("REP_Estaciones_Aplicaciones");
		varSelect.ajouterElement(rub_EstacionesID);
		Rubrique rub_REP_Estaciones_AplicacionesID = new Rubrique();
		rub_REP_Estaciones_AplicacionesID.setNom("REP_Estaciones_AplicacionesID");
		rub_REP_Estaciones_AplicacionesID.setAlias("REP_Estaciones_AplicacionesID");
		rub_REP_Estaciones_AplicacionesID.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_REP_Estaciones_AplicacionesID.setAliasFichier("REP_Estaciones_Aplicaciones");
		varSelect.ajouterElement(rub_REP_Estaciones_AplicacionesID);
		Rubrique rub_Activo = new Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_Activo.setAliasFichier("REP_Estaciones_Aplicaciones");
		varSelect.ajouterElement(rub_Activo);

		// Tables are added as Estaciones then REP_Estaciones_Aplicaciones, which is the order that
		// indices 0 and 1 follow in getNomFichier and getAliasFichier.
		From varFrom = new From();
		Fichier fic_Estaciones = new Fichier();
		fic_Estaciones.setNom("Estaciones");
		fic_Estaciones.setAlias("Estaciones");
		varFrom.ajouterElement(fic_Estaciones);
		Fichier fic_REP_Estaciones_Aplicaciones = new Fichier();
		fic_REP_Estaciones_Aplicaciones.setNom("REP_Estaciones_Aplicaciones");
		fic_REP_Estaciones_Aplicaciones.setAlias("REP_Estaciones_Aplicaciones");
		varFrom.ajouterElement(fic_REP_Estaciones_Aplicaciones);

		// Clauses are attached as Select, From, Where, then Limit.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The root AND holds the join equality and the grouped filter conditions; the text
		// argument of each Expression holds the source fragment that the node covers.
		Expression expr_AND = new Expression(24, "AND", "Estaciones.EstacionesID = REP_Estaciones_Aplicaciones.EstacionesID\r\n	AND\r\n	(\r\n		REP_Estaciones_Aplicaciones.Aplicacion = {ParamAplicacion}\r\n		AND	REP_Estaciones_Aplicaciones.EstacionesID = {ParamEstacionesID}\r\n		AND	REP_Estaciones_Aplicaciones.Activo = 1\r\n	)");
		// Inside expressions the columns use fully qualified names such as
		// Estaciones.EstacionesID, unlike the bare names used in the Select clause.
		Expression expr__ = new Expression(9, "=", "Estaciones.EstacionesID = REP_Estaciones_Aplicaciones.EstacionesID");
		Rubrique rub_EstacionesID_1 = new Rubrique();
		rub_EstacionesID_1.setNom("Estaciones.EstacionesID");
		rub_EstacionesID_1.setAlias("EstacionesID");
		rub_EstacionesID_1.setNomFichier("Estaciones");
		rub_EstacionesID_1.setAliasFichier("Estaciones");
		expr__.ajouterElement(rub_EstacionesID_1);
		Rubrique rub_EstacionesID_2 = new Rubrique();
		rub_EstacionesID_2.setNom("REP_Estaciones_Aplicaciones.EstacionesID");
		rub_EstacionesID_2.setAlias("EstacionesID");
		rub_EstacionesID_2.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_EstacionesID_2.setAliasFichier("REP_Estaciones_Aplicaciones");
		expr__.ajouterElement(rub_EstacionesID_2);
		expr_AND.ajouterElement(expr__);
		// The three filters nest to the left: expr_AND_2 joins the Aplicacion and EstacionesID
		// tests, and expr_AND_1 then adds Activo = 1, giving ((Aplicacion AND EstacionesID) AND
		// Activo).
		Expression expr_AND_1 = new Expression(24, "AND", "REP_Estaciones_Aplicaciones.Aplicacion = {ParamAplicacion}\r\n		AND	REP_Estaciones_Aplicaciones.EstacionesID = {ParamEstacionesID}\r\n		AND	REP_Estaciones_Aplicaciones.Activo = 1");
		Expression expr_AND_2 = new Expression(24, "AND", "REP_Estaciones_Aplicaciones.Aplicacion = {ParamAplicacion}\r\n		AND	REP_Estaciones_Aplicaciones.EstacionesID = {ParamEstacionesID}");
		Expression expr___1 = new Expression(9, "=", "REP_Estaciones_Aplicaciones.Aplicacion = {ParamAplicacion}");
		Rubrique rub_Aplicacion = new Rubrique();
		rub_Aplicacion.setNom("REP_Estaciones_Aplicaciones.Aplicacion");
		rub_Aplicacion.setAlias("Aplicacion");
		rub_Aplicacion.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_Aplicacion.setAliasFichier("REP_Estaciones_Aplicaciones");
		expr___1.ajouterElement(rub_Aplicacion);
		// The parameter is referenced by name only, so its name must match the placeholder in the
		// SQL text.
		Parametre param_ParamAplicacion = new Parametre();
		param_ParamAplicacion.setNom("ParamAplicacion");
		expr___1.ajouterElement(param_ParamAplicacion);
		expr_AND_2.ajouterElement(expr___1);
		Expression expr___2 = new Expression(9, "=", "REP_Estaciones_Aplicaciones.EstacionesID = {ParamEstacionesID}");
		Rubrique rub_EstacionesID_3 = new Rubrique();
		rub_EstacionesID_3.setNom("REP_Estaciones_Aplicaciones.EstacionesID");
		rub_EstacionesID_3.setAlias("EstacionesID");
		rub_EstacionesID_3.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_EstacionesID_3.setAliasFichier("REP_Estaciones_Aplicaciones");
		expr___2.ajouterElement(rub_EstacionesID_3);
		Parametre param_ParamEstacionesID = new Parametre();
		param_ParamEstacionesID.setNom("ParamEstacionesID");
		expr___2.ajouterElement(param_ParamEstacionesID);
		expr_AND_2.ajouterElement(expr___2);
		expr_AND_1.ajouterElement(expr_AND_2);
		Expression expr___3 = new Expression(9, "=", "REP_Estaciones_Aplicaciones.Activo = 1");
		Rubrique rub_Activo_1 = new Rubrique();
		rub_Activo_1.setNom("REP_Estaciones_Aplicaciones.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_Activo_1.setAliasFichier("REP_Estaciones_Aplicaciones");
		expr___3.ajouterElement(rub_Activo_1);
		// The comparison value is stored as the string "1" rather than as a number.
		Literal varLiteral = new Literal();
		varLiteral.setValeur("1");
		varLiteral.setTypeWL(1);
		expr___3.ajouterElement(varLiteral);
		expr_AND_1.ajouterElement(expr___3);
		expr_AND.ajouterElement(expr_AND_1);
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// A Limit clause is attached even though the SQL text has no limit, and its type, record
		// count and offset are all zero.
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
		String nomFichier;
		// Index 0 maps to Estaciones and index 1 maps to REP_Estaciones_Aplicaciones; any other
		// index, including negatives, yields null, so getNomFichier(2) returns null.
		switch(nIndex)
		{
		case 0 :
			nomFichier = "Estaciones" ;
			break;
		case 1 :
			nomFichier = "REP_Estaciones_Aplicaciones" ;
			break;
		default:
			nomFichier = null;
		}
		return nomFichier;
	}


	@Override
	public String getAliasFichier(int nIndex)
	{
		// Each alias equals its table name here, so this switch returns the same values as
		// getNomFichier for the same index, and null outside 0 and 1.
		String aliasFichier;
		switch(nIndex)
		{
			case 0 :
				aliasFichier = "Estaciones" ;
				break;
			case 1 :
				aliasFichier = "REP_Estaciones_Aplicaciones" ;
				break;
			default:
				aliasFichier = null;
		}
		return aliasFichier;
	}


}

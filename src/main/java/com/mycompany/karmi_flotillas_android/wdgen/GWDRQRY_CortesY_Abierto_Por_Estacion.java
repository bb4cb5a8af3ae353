/*
 * Describes a three-table query that finds CortesY rows for one station, status, store and initial
 * cashier, newest FechaInicio first. Estaciones, CortesY and Tiendas are joined through WHERE
 * equalities rather than JOIN syntax. CortesY links to Estaciones by EstacionesID, and Estaciones
 * links to Tiendas by TiendasID. getCodeSQLOriginal holds the SQL text, and initArbre rebuilds the
 * same query as a tree of clauses and expressions, so the two must be edited together.
 * getNomFichier and getAliasFichier map an index to a table in FROM order.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_CortesY_Abierto_Por_Estacion extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_CortesY_Abierto_Por_Estacion";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The four parameters are numbered #0 to #3 in the order they appear. TiendasID is read
		// from Tiendas, and every other column from CortesY. There is no TOP, so every matching
		// row is returned.
		return " SELECT  CortesY.CortesYID AS CortesYID,\t CortesY.EstacionesID AS EstacionesID,\t CortesY.FechaInicio AS FechaInicio,\t CortesY.EstatusCortesYID AS EstatusCortesYID,\t Tiendas.TiendasID AS TiendasID,\t CortesY.NoCorteY AS NoCorteY,\t CortesY.CajeroInicial AS CajeroInicial,\t CortesY.CajeroFinal AS CajeroFinal  FROM  Estaciones,\t CortesY,\t Tiendas  WHERE   Estaciones.EstacionesID = CortesY.EstacionesID AND  Tiendas.TiendasID = Estaciones.TiendasID  AND  ( CortesY.EstacionesID = {ParamEstacionesID#0} AND\tCortesY.EstatusCortesYID = {ParamEstatusCorteY#1} AND\tTiendas.TiendasID = {ParamTiendasID#2} AND\tCortesY.CajeroInicial = {ParamUsuario#3} )  ORDER BY  FechaInicio DESC";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
	   // Eight columns are listed in the SQL text's order. Each Rubrique's file name says which
	   // table the column is read from, and TiendasID is the only one bound to Tiendas.
	   Select varSelect = new Select();
	   varSelect.setType(1);
	   Rubrique rub_CortesYID = new Rubrique();
	rub_CortesYID.setNom("CortesYID");
	rub_CortesYID.setAlias("CortesYID");
	rub_CortesYID.setNomFichier("CortesY");
	rub_CortesYID.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_CortesYID);
	   Rubrique rub_EstacionesID = new Rubrique();
	rub_EstacionesID.setNom("EstacionesID");
	rub_EstacionesID.setAlias("EstacionesID");
	rub_EstacionesID.setNomFichier("CortesY");
	rub_EstacionesID.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_EstacionesID);
	   Rubrique rub_FechaInicio = new Rubrique();
	rub_FechaInicio.setNom("FechaInicio");
	rub_FechaInicio.setAlias("FechaInicio");
	rub_FechaInicio.setNomFichier("CortesY");
	rub_FechaInicio.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_FechaInicio);
	   Rubrique rub_EstatusCortesYID = new Rubrique();
	rub_EstatusCortesYID.setNom("EstatusCortesYID");
	rub_EstatusCortesYID.setAlias("EstatusCortesYID");
	rub_EstatusCortesYID.setNomFichier("CortesY");
	rub_EstatusCortesYID.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_EstatusCortesYID);
	   Rubrique rub_TiendasID = new Rubrique();
	rub_TiendasID.setNom("TiendasID");
	rub_TiendasID.setAlias("TiendasID");
	rub_TiendasID.setNomFichier("Tiendas");
	rub_TiendasID.setAliasFichier("Tiendas");
	varSelect.ajouterElement(rub_TiendasID);
	   Rubrique rub_NoCorteY = new Rubrique();
	rub_NoCorteY.setNom("NoCorteY");
	rub_NoCorteY.setAlias("NoCorteY");
	rub_NoCorteY.setNomFichier("CortesY");
	rub_NoCorteY.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_NoCorteY);
	   Rubrique rub_CajeroInicial = new Rubrique();
	rub_CajeroInicial.setNom("CajeroInicial");
	rub_CajeroInicial.setAlias("CajeroInicial");
	rub_CajeroInicial.setNomFichier("CortesY");
	rub_CajeroInicial.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_CajeroInicial);
	   Rubrique rub_CajeroFinal = new Rubrique();
	rub_CajeroFinal.setNom("CajeroFinal");
	rub_CajeroFinal.setAlias("CajeroFinal");
	rub_CajeroFinal.setNomFichier("CortesY");
	rub_CajeroFinal.setAliasFichier("CortesY");
	varSelect.ajouterElement(rub_CajeroFinal);
	   
	   
	   // Tables are added in the order Estaciones, CortesY, Tiendas. getNomFichier and
	   // getAliasFichier return them by that same index, 0 to 2.
	   From varFrom = new From();
	   Fichier fic_Estaciones = new Fichier();
	fic_Estaciones.setNom("Estaciones");
	fic_Estaciones.setAlias("Estaciones");
	varFrom.ajouterElement(fic_Estaciones);
	   Fichier fic_CortesY = new Fichier();
	fic_CortesY.setNom("CortesY");
	fic_CortesY.setAlias("CortesY");
	varFrom.ajouterElement(fic_CortesY);
	   Fichier fic_Tiendas = new Fichier();
	fic_Tiendas.setNom("Tiendas");
	fic_Tiendas.setAlias("Tiendas");
	varFrom.ajouterElement(fic_Tiendas);
		
	   // SELECT and FROM are attached first, then WHERE, ORDER BY and the limit, the same clause
	   // order the CortesZ query uses.
	   Requete varReqSelect = new Requete(1);
	   varReqSelect.ajouterClause(varSelect);
	   varReqSelect.ajouterClause(varFrom);
	   
	   
	   // This is the root of the WHERE tree. Each AND node made with type 24 gets two children and
	   // keeps as text the SQL fragment it covers. The result is the pair of join tests ANDed with
	   // a left-nested chain ((a AND b) AND c) AND d of the four parameter tests.
	   Expression expr_AND = new Expression(24,"AND","Estaciones.EstacionesID = CortesY.EstacionesID\r\n\tAND\t\tTiendas.TiendasID = Estaciones.TiendasID\r\n\tAND\r\n\t(\r\n\t\tCortesY.EstacionesID = {ParamEstacionesID}\r\n\t\tAND\tCortesY.EstatusCortesYID = {ParamEstatusCorteY}\r\n\t\tAND\tTiendas.TiendasID = {ParamTiendasID}\r\n\t\tAND\tCortesY.CajeroInicial = {ParamUsuario}\r\n\t)"); 
	   // The left branch of the root holds the two join equalities that tie the tables together.
	   // Without either one, rows from unrelated stations or stores would be paired.
	   Expression expr_AND_1 = new Expression(24,"AND","Estaciones.EstacionesID = CortesY.EstacionesID\r\n\tAND\t\tTiendas.TiendasID = Estaciones.TiendasID"); 
	   // An equality node made with type 9 takes its left operand, then its right operand, in the
	   // order they are added.
	   Expression expr__ = new Expression(9,"=","Estaciones.EstacionesID = CortesY.EstacionesID"); 
	   Rubrique rub_EstacionesID_1 = new Rubrique();
	rub_EstacionesID_1.setNom("Estaciones.EstacionesID");
	rub_EstacionesID_1.setAlias("EstacionesID");
	rub_EstacionesID_1.setNomFichier("Estaciones");
	rub_EstacionesID_1.setAliasFichier("Estaciones");
	expr__.ajouterElement(rub_EstacionesID_1);
	   Rubrique rub_EstacionesID_2 = new Rubrique();
	rub_EstacionesID_2.setNom("CortesY.EstacionesID");
	rub_EstacionesID_2.setAlias("EstacionesID");
	rub_EstacionesID_2.setNomFichier("CortesY");
	rub_EstacionesID_2.setAliasFichier("CortesY");
	expr__.ajouterElement(rub_EstacionesID_2);
		// Child order matters: the station join becomes the first child of expr_AND_1 and the
		// store join the second.
		expr_AND_1.ajouterElement(expr__);
		   // With the first join, this forces Tiendas.TiendasID to equal the station's own store.
		   // For a station whose Estaciones.TiendasID is 2, passing ParamTiendasID 3 matches no
		   // row.
		   Expression expr___1 = new Expression(9,"=","Tiendas.TiendasID = Estaciones.TiendasID"); 
	   Rubrique rub_TiendasID_1 = new Rubrique();
	rub_TiendasID_1.setNom("Tiendas.TiendasID");
	rub_TiendasID_1.setAlias("TiendasID");
	rub_TiendasID_1.setNomFichier("Tiendas");
	rub_TiendasID_1.setAliasFichier("Tiendas");
	expr___1.ajouterElement(rub_TiendasID_1);
	   Rubrique rub_TiendasID_2 = new Rubrique();
	rub_TiendasID_2.setNom("Estaciones.TiendasID");
	rub_TiendasID_2.setAlias("TiendasID");
	rub_TiendasID_2.setNomFichier("Estaciones");
	rub_TiendasID_2.setAliasFichier("Estaciones");
	expr___1.ajouterElement(rub_TiendasID_2);
		expr_AND_1.ajouterElement(expr___1);
		expr_AND.ajouterElement(expr_AND_1);
		   // The right branch of the root holds the four parameter tests. expr_AND_4 holds the
		   // first two, expr_AND_3 adds the store test, and expr_AND_2 adds the cashier test,
		   // matching the left-to-right order of the SQL text.
		   Expression expr_AND_2 = new Expression(24,"AND","CortesY.EstacionesID = {ParamEstacionesID}\r\n\t\tAND\tCortesY.EstatusCortesYID = {ParamEstatusCorteY}\r\n\t\tAND\tTiendas.TiendasID = {ParamTiendasID}\r\n\t\tAND\tCortesY.CajeroInicial = {ParamUsuario}"); 
	   Expression expr_AND_3 = new Expression(24,"AND","CortesY.EstacionesID = {ParamEstacionesID}\r\n\t\tAND\tCortesY.EstatusCortesYID = {ParamEstatusCorteY}\r\n\t\tAND\tTiendas.TiendasID = {ParamTiendasID}"); 
	   Expression expr_AND_4 = new Expression(24,"AND","CortesY.EstacionesID = {ParamEstacionesID}\r\n\t\tAND\tCortesY.EstatusCortesYID = {ParamEstatusCorteY}"); 
	   // This filters by station through CortesY.EstacionesID. The Parametre carries only a name,
	   // which must match the SQL placeholder without its #n suffix.
	   Expression expr___2 = new Expression(9,"=","CortesY.EstacionesID = {ParamEstacionesID}"); 
	   Rubrique rub_EstacionesID_3 = new Rubrique();
	rub_EstacionesID_3.setNom("CortesY.EstacionesID");
	rub_EstacionesID_3.setAlias("EstacionesID");
	rub_EstacionesID_3.setNomFichier("CortesY");
	rub_EstacionesID_3.setAliasFichier("CortesY");
	expr___2.ajouterElement(rub_EstacionesID_3);
	   Parametre param_ParamEstacionesID = new Parametre();
	param_ParamEstacionesID.setNom("ParamEstacionesID");
	expr___2.ajouterElement(param_ParamEstacionesID);
		expr_AND_4.ajouterElement(expr___2);
		   // Only rows whose EstatusCortesYID equals ParamEstatusCorteY pass. The status value is
		   // supplied by the caller; the query fixes none itself.
		   Expression expr___3 = new Expression(9,"=","CortesY.EstatusCortesYID = {ParamEstatusCorteY}"); 
	   Rubrique rub_EstatusCortesYID_1 = new Rubrique();
	rub_EstatusCortesYID_1.setNom("CortesY.EstatusCortesYID");
	rub_EstatusCortesYID_1.setAlias("EstatusCortesYID");
	rub_EstatusCortesYID_1.setNomFichier("CortesY");
	rub_EstatusCortesYID_1.setAliasFichier("CortesY");
	expr___3.ajouterElement(rub_EstatusCortesYID_1);
	   Parametre param_ParamEstatusCorteY = new Parametre();
	param_ParamEstatusCorteY.setNom("ParamEstatusCorteY");
	expr___3.ajouterElement(param_ParamEstatusCorteY);
		expr_AND_4.ajouterElement(expr___3);
		expr_AND_3.ajouterElement(expr_AND_4);
		   // The store test is added to expr_AND_3 only after expr_AND_4 is complete, so the
		   // nesting follows the SQL text.
		   Expression expr___4 = new Expression(9,"=","Tiendas.TiendasID = {ParamTiendasID}"); 
	   Rubrique rub_TiendasID_3 = new Rubrique();
	rub_TiendasID_3.setNom("Tiendas.TiendasID");
	rub_TiendasID_3.setAlias("TiendasID");
	rub_TiendasID_3.setNomFichier("Tiendas");
	rub_TiendasID_3.setAliasFichier("Tiendas");
	expr___4.ajouterElement(rub_TiendasID_3);
	   Parametre param_ParamTiendasID = new Parametre();
	param_ParamTiendasID.setNom("ParamTiendasID");
	expr___4.ajouterElement(param_ParamTiendasID);
		expr_AND_3.ajouterElement(expr___4);
		expr_AND_2.ajouterElement(expr_AND_3);
		   // Only CajeroInicial is compared. CajeroFinal is returned but not tested, so a row
		   // matches by its starting cashier whatever its CajeroFinal holds.
		   Expression expr___5 = new Expression(9,"=","CortesY.CajeroInicial = {ParamUsuario}"); 
	   Rubrique rub_CajeroInicial_1 = new Rubrique();
	rub_CajeroInicial_1.setNom("CortesY.CajeroInicial");
	rub_CajeroInicial_1.setAlias("CajeroInicial");
	rub_CajeroInicial_1.setNomFichier("CortesY");
	rub_CajeroInicial_1.setAliasFichier("CortesY");
	expr___5.ajouterElement(rub_CajeroInicial_1);
	   Parametre param_ParamUsuario = new Parametre();
	param_ParamUsuario.setNom("ParamUsuario");
	expr___5.ajouterElement(param_ParamUsuario);
		expr_AND_2.ajouterElement(expr___5);
		expr_AND.ajouterElement(expr_AND_2);
		   // The WHERE clause holds the single root expression, which carries the whole condition.
		   Where varWhere = new Where();
	   varWhere.ajouterElement(expr_AND);
	   varReqSelect.ajouterClause(varWhere);
	   
	   
	   // The SQL text sorts FechaInicio DESC. The INDEX_RUB value 2 equals FechaInicio's
	   // zero-based place in the select list, as in the CortesZ query.
	   OrderBy varOrderBy = new OrderBy();
	   Rubrique rub_FechaInicio_1 = new Rubrique();
	rub_FechaInicio_1.setNom("FechaInicio");
	rub_FechaInicio_1.setAlias("FechaInicio");
	rub_FechaInicio_1.setNomFichier("CortesY");
	rub_FechaInicio_1.setAliasFichier("CortesY");
	rub_FechaInicio_1.ajouterOption(EWDOptionRequete.TRI,"1");
	rub_FechaInicio_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
	varOrderBy.ajouterElement(rub_FechaInicio_1);
		
	   varReqSelect.ajouterClause(varOrderBy);
	   
	   
	   // Unlike the TOP 1 query on CortesZ, this limit is built with type, count and offset all
	   // zero, and the SQL text has no TOP.
	   Limit varLimit = new Limit();
	   varLimit.setType(0);
	   varLimit.setNbEnregs(0);
	   varLimit.setOffset(0);
	   varReqSelect.ajouterClause(varLimit);
	   
	   return varReqSelect;
	}

   @Override
   public String getNomFichier(int nIndex){
		String sResult;
      // There are three tables, at indexes 0 to 2 in FROM order. Any other index, negative
      // included, gives null.
      switch(nIndex){
         case 0: sResult="Estaciones";break;
         case 1: sResult="CortesY";break;
         case 2: sResult="Tiendas";break;
			default:sResult= null;
      }
		return sResult;
   }
	
   @Override
   public String getAliasFichier(int nIndex){
		String sResult;
      // The aliases equal the table names, so this returns the same value as getNomFichier for
      // every index.
      switch(nIndex){
         case 0: sResult="Estaciones";break;
         case 1: sResult="CortesY";break;
         case 2: sResult="Tiendas";break;
			default:sResult= null;
      }
		return sResult;
   }

}

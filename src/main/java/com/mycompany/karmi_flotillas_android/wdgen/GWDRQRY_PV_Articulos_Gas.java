/*
 * Describes one parameterised query that joins PV_Articulos to PV_CodigosBarras on PV_ArticulosID
 * and returns eleven article columns plus the barcode of PV_CodigosBarras. It keeps only rows
 * matching six parameters on ID, family, code, division, active flag and barcode.
 * getCodeSQLOriginal gives the query as SQL text and initArbre rebuilds it as a tree of Select,
 * From, Where and Limit clauses. The table names and aliases in that tree agree with what
 * getNomFichier and getAliasFichier return by position.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_PV_Articulos_Gas extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_PV_Articulos_Gas";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// The #0 to #5 suffixes number the six parameters in the order they appear, while the tree
		// refers to them by plain names without these suffixes.
		return " SELECT  PV_Articulos.PV_ArticulosID AS PV_ArticulosID,\t PV_Articulos.FamiliasID AS FamiliasID,\t PV_Articulos.Codigo AS Codigo,\t PV_Articulos.DivisionesID AS DivisionesID,\t PV_Articulos.Nombre AS Nombre,\t PV_Articulos.Porcentaje AS Porcentaje,\t PV_Articulos.TiposImpuestosID AS TiposImpuestosID,\t PV_Articulos.Representa8020 AS Representa8020,\t PV_Articulos.CodigoBarra AS CodigoBarra,\t PV_Articulos.CodigoBarraExtra AS CodigoBarraExtra,\t PV_Articulos.Activo AS Activo,\t PV_CodigosBarras.CodigoBarra AS CodigoBarra_PV  FROM  PV_Articulos LEFT OUTER JOIN PV_CodigosBarras ON PV_Articulos.PV_ArticulosID = PV_CodigosBarras.PV_ArticulosID  WHERE   ( PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID#0} AND\tPV_Articulos.FamiliasID = {ParamFamiliasID#1} AND\tPV_Articulos.Codigo = {ParamCodigo#2} AND\tPV_Articulos.DivisionesID = {ParamDivisionesID#3} AND\tPV_Articulos.Activo = {ParamActivo#4} AND\tPV_CodigosBarras.CodigoBarra = {ParamCodigoBarra#5} )";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Columns are added to the Select in the order of the SELECT list, twelve in all; each
		// Rubrique names the column, its output alias, and its source table and table alias.
		Select varSelect=new Select();
		varSelect.setType(1);
		
		Rubrique rub_PV_ArticulosID=new Rubrique();
		rub_PV_ArticulosID.setNom("PV_ArticulosID");
		rub_PV_ArticulosID.setAlias("PV_ArticulosID");
		rub_PV_ArticulosID.setNomFichier("PV_Articulos");
		rub_PV_ArticulosID.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_PV_ArticulosID);
		Rubrique rub_FamiliasID=new Rubrique();
		rub_FamiliasID.setNom("FamiliasID");
		rub_FamiliasID.setAlias("FamiliasID");
		rub_FamiliasID.setNomFichier("PV_Articulos");
		rub_FamiliasID.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_FamiliasID);
		Rubrique rub_Codigo=new Rubrique();
		rub_Codigo.setNom("Codigo");
		rub_Codigo.setAlias("Codigo");
		rub_Codigo.setNomFichier("PV_Articulos");
		rub_Codigo.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_Codigo);
		Rubrique rub_DivisionesID=new Rubrique();
		rub_DivisionesID.setNom("DivisionesID");
		rub_DivisionesID.setAlias("DivisionesID");
		rub_DivisionesID.setNomFichier("PV_Articulos");
		rub_DivisionesID.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_DivisionesID);
		Rubrique rub_Nombre=new Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("PV_Articulos");
		rub_Nombre.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_Nombre);
		Rubrique rub_Porcentaje=new Rubrique();
		rub_Porcentaje.setNom("Porcentaje");
		rub_Porcentaje.setAlias("Porcentaje");
		rub_Porcentaje.setNomFichier("PV_Articulos");
		rub_Porcentaje.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_Porcentaje);
		Rubrique rub_TiposImpuestosID=new Rubrique();
		rub_TiposImpuestosID.setNom("TiposImpuestosID");
		rub_TiposImpuestosID.setAlias("TiposImpuestosID");
		rub_TiposImpuestosID.setNomFichier("PV_Articulos");
		rub_TiposImpuestosID.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_TiposImpuestosID);
		Rubrique rub_Representa8020=new Rubrique();
		rub_Representa8020.setNom("Representa8020");
		rub_Representa8020.setAlias("Representa8020");
		rub_Representa8020.setNomFichier("PV_Articulos");
		rub_Representa8020.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_Representa8020);
		Rubrique rub_CodigoBarra=new Rubrique();
		rub_CodigoBarra.setNom("CodigoBarra");
		rub_CodigoBarra.setAlias("CodigoBarra");
		rub_CodigoBarra.setNomFichier("PV_Articulos");
		rub_CodigoBarra.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_CodigoBarra);
		Rubrique rub_CodigoBarraExtra=new Rubrique();
		rub_CodigoBarraExtra.setNom("CodigoBarraExtra");
		rub_CodigoBarraExtra.setAlias("CodigoBarraExtra");
		rub_CodigoBarraExtra.setNomFichier("PV_Articulos");
		rub_CodigoBarraExtra.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_CodigoBarraExtra);
		Rubrique rub_Activo=new Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("PV_Articulos");
		rub_Activo.setAliasFichier("PV_Articulos");
		varSelect.ajouterElement(rub_Activo);
		// Both tables have a CodigoBarra column, so the one from PV_CodigosBarras keeps its column
		// name but takes the alias CodigoBarra_PV, keeping the two output names apart.
		Rubrique rub_CodigoBarra_PV=new Rubrique();
		rub_CodigoBarra_PV.setNom("CodigoBarra");
		rub_CodigoBarra_PV.setAlias("CodigoBarra_PV");
		rub_CodigoBarra_PV.setNomFichier("PV_CodigosBarras");
		rub_CodigoBarra_PV.setAliasFichier("PV_CodigosBarras");
		varSelect.ajouterElement(rub_CodigoBarra_PV);
		
		
		From varFrom=new From();
		
		// The From holds one join node instead of two separate Fichier entries; its two sides and
		// ON condition mirror the LEFT OUTER JOIN of the SQL text, with PV_Articulos on the left.
		Jointure varJointure=new Jointure();
		varJointure.setType(3);
		Fichier fic_PV_Articulos=new Fichier();
		fic_PV_Articulos.setNom("PV_Articulos");
		fic_PV_Articulos.setAlias("PV_Articulos");
		Fichier fic_PV_CodigosBarras=new Fichier();
		fic_PV_CodigosBarras.setNom("PV_CodigosBarras");
		fic_PV_CodigosBarras.setAlias("PV_CodigosBarras");
		varJointure.setPartieGauche(fic_PV_Articulos,true);
		varJointure.setPartieDroite(fic_PV_CodigosBarras,true);
		// The ON comparison takes its operands in order, left table column then right table
		// column; both Rubriques are qualified with their table because PV_ArticulosID exists in
		// both tables.
		Expression expr__=new Expression(9,"=","PV_Articulos.PV_ArticulosID = PV_CodigosBarras.PV_ArticulosID");
		Rubrique rub_PV_ArticulosID_1=new Rubrique();
		rub_PV_ArticulosID_1.setNom("PV_Articulos.PV_ArticulosID");
		rub_PV_ArticulosID_1.setAlias("PV_ArticulosID");
		rub_PV_ArticulosID_1.setNomFichier("PV_Articulos");
		rub_PV_ArticulosID_1.setAliasFichier("PV_Articulos");
		expr__.ajouterElement(rub_PV_ArticulosID_1);
		Rubrique rub_PV_ArticulosID_2=new Rubrique();
		rub_PV_ArticulosID_2.setNom("PV_CodigosBarras.PV_ArticulosID");
		rub_PV_ArticulosID_2.setAlias("PV_ArticulosID");
		rub_PV_ArticulosID_2.setNomFichier("PV_CodigosBarras");
		rub_PV_ArticulosID_2.setAliasFichier("PV_CodigosBarras");
		expr__.ajouterElement(rub_PV_ArticulosID_2);
		varJointure.setConditionON(expr__);
		varFrom.ajouterElement(varJointure);
		
		// Clauses go in SQL order: SELECT and FROM now, WHERE and LIMIT once the condition tree is
		// complete.
		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// The six WHERE comparisons become a left-leaning chain of five binary AND nodes, each
		// node's text being the part of the condition it covers: expr_AND_4 joins ID and family,
		// expr_AND_3 adds code, expr_AND_2 division, expr_AND_1 active flag, and the root expr_AND
		// the barcode. All five are created first so each can take its inner node before its own
		// comparison.
		Expression expr_AND=new Expression(24,"AND","PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID}\r\n"+
		"\tAND\tPV_Articulos.FamiliasID = {ParamFamiliasID}\r\n"+
		"\tAND\tPV_Articulos.Codigo = {ParamCodigo}\r\n"+
		"\tAND\tPV_Articulos.DivisionesID = {ParamDivisionesID}\r\n"+
		"\tAND\tPV_Articulos.Activo = {ParamActivo}\r\n"+
		"\tAND\tPV_CodigosBarras.CodigoBarra = {ParamCodigoBarra}");
		Expression expr_AND_1=new Expression(24,"AND","PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID}\r\n"+
		"\tAND\tPV_Articulos.FamiliasID = {ParamFamiliasID}\r\n"+
		"\tAND\tPV_Articulos.Codigo = {ParamCodigo}\r\n"+
		"\tAND\tPV_Articulos.DivisionesID = {ParamDivisionesID}\r\n"+
		"\tAND\tPV_Articulos.Activo = {ParamActivo}");
		Expression expr_AND_2=new Expression(24,"AND","PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID}\r\n"+
		"\tAND\tPV_Articulos.FamiliasID = {ParamFamiliasID}\r\n"+
		"\tAND\tPV_Articulos.Codigo = {ParamCodigo}\r\n"+
		"\tAND\tPV_Articulos.DivisionesID = {ParamDivisionesID}");
		Expression expr_AND_3=new Expression(24,"AND","PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID}\r\n"+
		"\tAND\tPV_Articulos.FamiliasID = {ParamFamiliasID}\r\n"+
		"\tAND\tPV_Articulos.Codigo = {ParamCodigo}");
		Expression expr_AND_4=new Expression(24,"AND","PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID}\r\n"+
		"\tAND\tPV_Articulos.FamiliasID = {ParamFamiliasID}");
		// Each leaf comparison is filled column first, then parameter, and goes to its parent AND
		// node right after that node's left operand, so every AND node ends with two operands in
		// left-right order.
		Expression expr___1=new Expression(9,"=","PV_Articulos.PV_ArticulosID = {ParamPV_ArticulosID}");
		Rubrique rub_PV_ArticulosID_3=new Rubrique();
		rub_PV_ArticulosID_3.setNom("PV_Articulos.PV_ArticulosID");
		rub_PV_ArticulosID_3.setAlias("PV_ArticulosID");
		rub_PV_ArticulosID_3.setNomFichier("PV_Articulos");
		rub_PV_ArticulosID_3.setAliasFichier("PV_Articulos");
		expr___1.ajouterElement(rub_PV_ArticulosID_3);
		Parametre param_ParamPV_ArticulosID=new Parametre();
		param_ParamPV_ArticulosID.setNom("ParamPV_ArticulosID");
		expr___1.ajouterElement(param_ParamPV_ArticulosID);
		// expr_AND_4 is the innermost node, the only one with two leaf comparisons as operands.
		expr_AND_4.ajouterElement(expr___1);
		Expression expr___2=new Expression(9,"=","PV_Articulos.FamiliasID = {ParamFamiliasID}");
		Rubrique rub_FamiliasID_1=new Rubrique();
		rub_FamiliasID_1.setNom("PV_Articulos.FamiliasID");
		rub_FamiliasID_1.setAlias("FamiliasID");
		rub_FamiliasID_1.setNomFichier("PV_Articulos");
		rub_FamiliasID_1.setAliasFichier("PV_Articulos");
		expr___2.ajouterElement(rub_FamiliasID_1);
		Parametre param_ParamFamiliasID=new Parametre();
		param_ParamFamiliasID.setNom("ParamFamiliasID");
		expr___2.ajouterElement(param_ParamFamiliasID);
		expr_AND_4.ajouterElement(expr___2);
		// expr_AND_4 is now complete and becomes the left operand of expr_AND_3; the same step
		// repeats for each level up the chain.
		expr_AND_3.ajouterElement(expr_AND_4);
		Expression expr___3=new Expression(9,"=","PV_Articulos.Codigo = {ParamCodigo}");
		Rubrique rub_Codigo_1=new Rubrique();
		rub_Codigo_1.setNom("PV_Articulos.Codigo");
		rub_Codigo_1.setAlias("Codigo");
		rub_Codigo_1.setNomFichier("PV_Articulos");
		rub_Codigo_1.setAliasFichier("PV_Articulos");
		expr___3.ajouterElement(rub_Codigo_1);
		Parametre param_ParamCodigo=new Parametre();
		param_ParamCodigo.setNom("ParamCodigo");
		expr___3.ajouterElement(param_ParamCodigo);
		expr_AND_3.ajouterElement(expr___3);
		expr_AND_2.ajouterElement(expr_AND_3);
		Expression expr___4=new Expression(9,"=","PV_Articulos.DivisionesID = {ParamDivisionesID}");
		Rubrique rub_DivisionesID_1=new Rubrique();
		rub_DivisionesID_1.setNom("PV_Articulos.DivisionesID");
		rub_DivisionesID_1.setAlias("DivisionesID");
		rub_DivisionesID_1.setNomFichier("PV_Articulos");
		rub_DivisionesID_1.setAliasFichier("PV_Articulos");
		expr___4.ajouterElement(rub_DivisionesID_1);
		Parametre param_ParamDivisionesID=new Parametre();
		param_ParamDivisionesID.setNom("ParamDivisionesID");
		expr___4.ajouterElement(param_ParamDivisionesID);
		expr_AND_2.ajouterElement(expr___4);
		expr_AND_1.ajouterElement(expr_AND_2);
		// For example, with ParamActivo set, a row that matches ID, family, code and division but
		// has another Activo value fails expr_AND_1 and so fails the root, since every AND node
		// needs both operands true.
		Expression expr___5=new Expression(9,"=","PV_Articulos.Activo = {ParamActivo}");
		Rubrique rub_Activo_1=new Rubrique();
		rub_Activo_1.setNom("PV_Articulos.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("PV_Articulos");
		rub_Activo_1.setAliasFichier("PV_Articulos");
		expr___5.ajouterElement(rub_Activo_1);
		Parametre param_ParamActivo=new Parametre();
		param_ParamActivo.setNom("ParamActivo");
		expr___5.ajouterElement(param_ParamActivo);
		expr_AND_1.ajouterElement(expr___5);
		expr_AND.ajouterElement(expr_AND_1);
		// The only condition on the joined table: it compares PV_CodigosBarras.CodigoBarra, not
		// the article's own CodigoBarra column.
		Expression expr___6=new Expression(9,"=","PV_CodigosBarras.CodigoBarra = {ParamCodigoBarra}");
		Rubrique rub_CodigoBarra_1=new Rubrique();
		rub_CodigoBarra_1.setNom("PV_CodigosBarras.CodigoBarra");
		rub_CodigoBarra_1.setAlias("CodigoBarra");
		rub_CodigoBarra_1.setNomFichier("PV_CodigosBarras");
		rub_CodigoBarra_1.setAliasFichier("PV_CodigosBarras");
		expr___6.ajouterElement(rub_CodigoBarra_1);
		Parametre param_ParamCodigoBarra=new Parametre();
		param_ParamCodigoBarra.setNom("ParamCodigoBarra");
		expr___6.ajouterElement(param_ParamCodigoBarra);
		expr_AND.ajouterElement(expr___6);
		Where varWhere=new Where();
		// Only the root AND node goes into the Where; the five other comparisons hang below it.
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		// The Limit clause is added last, after WHERE.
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
		// Indexes follow the order in which the tables appear in FROM: 0 is PV_Articulos, the left
		// side of the join, 1 is PV_CodigosBarras; any other index gives null.
		String strResultat;
		switch(nIndex)
		{
		case 0:
			strResultat="PV_Articulos"; 
			break;
		case 1:
			strResultat="PV_CodigosBarras"; 
			break;
		default : 
			strResultat=null; 
			break;
		}
		return strResultat;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		// Aliases equal table names here, so each index gives the same string as getNomFichier and
		// matches the setAlias value of the Fichier at that position in initArbre.
		String strResultat;
		switch(nIndex)
		{
		case 0:
			strResultat="PV_Articulos"; 
			break;
		case 1:
			strResultat="PV_CodigosBarras"; 
			break;
		default : 
			strResultat=null; 
			break;
		}
		return strResultat;
	}
}

/*
 * Describes a query that joins Bonos_Gasolina with Bonos_Gasolina_Vigencia on Bonos_GasolinaID and
 * returns Bonos_GasolinaID, ClientesID and Memo1. It keeps only rows matching four parameters:
 * ParamCodigo, ParamMemo1, ParamBonos_GasolinaID and ParamCancelado. getCodeSQLOriginal gives the
 * query as SQL text, and initArbre rebuilds the same logic as a tree of SELECT, FROM, WHERE and
 * Limit clauses, in which the join is a WHERE condition rather than a join clause. getNomFichier
 * and getAliasFichier list the two files by index in FROM order, so all these views must stay in
 * step when a condition or file changes.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Bonos_Garibaldi extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Bonos_Garibaldi";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// Placeholders are numbered 0 to 3 after # in the order they appear; the tree refers to
		// them by name alone.
		return " SELECT  Bonos_Gasolina.Bonos_GasolinaID AS Bonos_GasolinaID,\t Bonos_Gasolina.ClientesID AS ClientesID,\t Bonos_Gasolina_Vigencia.Memo1 AS Memo1  FROM  Bonos_Gasolina,\t Bonos_Gasolina_Vigencia  WHERE   Bonos_Gasolina.Bonos_GasolinaID = Bonos_Gasolina_Vigencia.Bonos_GasolinaID  AND  ( Bonos_Gasolina.Codigo = {ParamCodigo#0} AND\tBonos_Gasolina_Vigencia.Memo1 = {ParamMemo1#1} AND\tBonos_Gasolina.Bonos_GasolinaID = {ParamBonos_GasolinaID#2} AND\tBonos_Gasolina.Cancelado = {ParamCancelado#3} )";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect=new Select();
		varSelect.setType(1);
		
		Rubrique rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Gasolina");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Gasolina");
		varSelect.ajouterElement(rub_Bonos_GasolinaID);

		Rubrique rub_ClientesID = new Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("Bonos_Gasolina");
		rub_ClientesID.setAliasFichier("Bonos_Gasolina");
		varSelect.ajouterElement(rub_ClientesID);

		// Memo1 is the one selected column taken from the second file; the other two come from
		// Bonos_Gasolina.
		Rubrique rub_Memo1 = new Rubrique();
		rub_Memo1.setNom("Memo1");
		rub_Memo1.setAlias("Memo1");
		rub_Memo1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Memo1.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_Memo1);



		// Both files go into the FROM in the order that getNomFichier indexes them, 0 then 1.
		From varFrom=new From(); 
		Fichier fic_Bonos_Gasolina=new Fichier();
		fic_Bonos_Gasolina.setNom("Bonos_Gasolina");
		fic_Bonos_Gasolina.setAlias("Bonos_Gasolina");
		varFrom.ajouterElement(fic_Bonos_Gasolina);
		Fichier fic_Bonos_Gasolina_Vigencia=new Fichier();
		fic_Bonos_Gasolina_Vigencia.setNom("Bonos_Gasolina_Vigencia");
		fic_Bonos_Gasolina_Vigencia.setAlias("Bonos_Gasolina_Vigencia");
		varFrom.ajouterElement(fic_Bonos_Gasolina_Vigencia);



		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		Where varWhere=new Where();
		// The WHERE is a binary tree in which each node stores the text of its own subtree, code
		// 24 marking AND nodes and 9 equality nodes. This root pairs the join equality with
		// everything inside the parentheses.
		Expression expr_AND=new Expression(24,"AND","Bonos_Gasolina.Bonos_GasolinaID = Bonos_Gasolina_Vigencia.Bonos_GasolinaID\r\n\tAND\r\n\t(\r\n\t\tBonos_Gasolina.Codigo = {ParamCodigo}\r\n\t\tAND\tBonos_Gasolina_Vigencia.Memo1 = {ParamMemo1}\r\n\t\tAND\tBonos_Gasolina.Bonos_GasolinaID = {ParamBonos_GasolinaID}\r\n\t\tAND\tBonos_Gasolina.Cancelado = {ParamCancelado}\r\n\t)");
		Expression expr__=new Expression(9,"=","Bonos_Gasolina.Bonos_GasolinaID = Bonos_Gasolina_Vigencia.Bonos_GasolinaID");

		// Reassigning rub_Bonos_GasolinaID does not alter the SELECT column, since that object is
		// already added. The join compares file-qualified names, so one new Rubrique is built for
		// each side.
		rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_Gasolina.Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Gasolina");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Gasolina");
		expr__.ajouterElement(rub_Bonos_GasolinaID);
		rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_Gasolina_Vigencia.Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Gasolina_Vigencia");
		expr__.ajouterElement(rub_Bonos_GasolinaID);
		expr_AND.ajouterElement(expr__);
		// The four parameter tests nest to the left: AND_1 is (AND_2, Cancelado), AND_2 is (AND_3,
		// Bonos_GasolinaID) and AND_3 is (Codigo, Memo1). A AND B AND C AND D is thus grouped as
		// ((A AND B) AND C) AND D.
		Expression expr_AND_1=new Expression(24,"AND","Bonos_Gasolina.Codigo = {ParamCodigo}\r\n\t\tAND\tBonos_Gasolina_Vigencia.Memo1 = {ParamMemo1}\r\n\t\tAND\tBonos_Gasolina.Bonos_GasolinaID = {ParamBonos_GasolinaID}\r\n\t\tAND\tBonos_Gasolina.Cancelado = {ParamCancelado}");
		Expression expr_AND_2=new Expression(24,"AND","Bonos_Gasolina.Codigo = {ParamCodigo}\r\n\t\tAND\tBonos_Gasolina_Vigencia.Memo1 = {ParamMemo1}\r\n\t\tAND\tBonos_Gasolina.Bonos_GasolinaID = {ParamBonos_GasolinaID}");
		Expression expr_AND_3=new Expression(24,"AND","Bonos_Gasolina.Codigo = {ParamCodigo}\r\n\t\tAND\tBonos_Gasolina_Vigencia.Memo1 = {ParamMemo1}");
		Expression expr___1=new Expression(9,"=","Bonos_Gasolina.Codigo = {ParamCodigo}");
		Rubrique rub_Codigo;

		rub_Codigo = new Rubrique();
		rub_Codigo.setNom("Bonos_Gasolina.Codigo");
		rub_Codigo.setAlias("Codigo");
		rub_Codigo.setNomFichier("Bonos_Gasolina");
		rub_Codigo.setAliasFichier("Bonos_Gasolina");
		expr___1.ajouterElement(rub_Codigo);
		Parametre param_ParamCodigo = new Parametre();
		param_ParamCodigo.setNom("ParamCodigo");
		expr___1.ajouterElement(param_ParamCodigo);
		// Children are appended left to right, so the Codigo test goes into AND_3 before the Memo1
		// test, matching the text order.
		expr_AND_3.ajouterElement(expr___1);
		Expression expr___2=new Expression(9,"=","Bonos_Gasolina_Vigencia.Memo1 = {ParamMemo1}");

		rub_Memo1 = new Rubrique();
		rub_Memo1.setNom("Bonos_Gasolina_Vigencia.Memo1");
		rub_Memo1.setAlias("Memo1");
		rub_Memo1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Memo1.setAliasFichier("Bonos_Gasolina_Vigencia");
		expr___2.ajouterElement(rub_Memo1);
		Parametre param_ParamMemo1 = new Parametre();
		param_ParamMemo1.setNom("ParamMemo1");
		expr___2.ajouterElement(param_ParamMemo1);
		expr_AND_3.ajouterElement(expr___2);
		// AND_3 is attached only after both of its children are in place, and becomes the left
		// child of AND_2.
		expr_AND_2.ajouterElement(expr_AND_3);
		Expression expr___3=new Expression(9,"=","Bonos_Gasolina.Bonos_GasolinaID = {ParamBonos_GasolinaID}");

		rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_Gasolina.Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Gasolina");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Gasolina");
		expr___3.ajouterElement(rub_Bonos_GasolinaID);
		Parametre param_ParamBonos_GasolinaID = new Parametre();
		param_ParamBonos_GasolinaID.setNom("ParamBonos_GasolinaID");
		expr___3.ajouterElement(param_ParamBonos_GasolinaID);
		expr_AND_2.ajouterElement(expr___3);
		// AND_2 becomes the left child of AND_1 before the Cancelado test is added as its right
		// child.
		expr_AND_1.ajouterElement(expr_AND_2);
		Expression expr___4=new Expression(9,"=","Bonos_Gasolina.Cancelado = {ParamCancelado}");
		Rubrique rub_Cancelado;

		rub_Cancelado = new Rubrique();
		rub_Cancelado.setNom("Bonos_Gasolina.Cancelado");
		rub_Cancelado.setAlias("Cancelado");
		rub_Cancelado.setNomFichier("Bonos_Gasolina");
		rub_Cancelado.setAliasFichier("Bonos_Gasolina");
		expr___4.ajouterElement(rub_Cancelado);
		Parametre param_ParamCancelado = new Parametre();
		param_ParamCancelado.setNom("ParamCancelado");
		expr___4.ajouterElement(param_ParamCancelado);
		expr_AND_1.ajouterElement(expr___4);
		// Attaching AND_1 gives the root its second child after the join test. Only then is the
		// root placed in the WHERE.
		expr_AND.ajouterElement(expr_AND_1);
		varWhere.ajouterElement(expr_AND);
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
		// Index 0 is Bonos_Gasolina and 1 is Bonos_Gasolina_Vigencia, the FROM order; any index
		// outside 0 to 1 gives null.
		switch (nIndex)
		{
			case 0:
				return "Bonos_Gasolina"; //$NON-NLS-1$

			case 1:
				return "Bonos_Gasolina_Vigencia"; //$NON-NLS-1$

			default:
				return null;
		}

	}

	@Override
	public String getAliasFichier(int nIndex)
	{
		// Each alias equals its file name because the FROM gave every file its own name as alias.
		// If an alias is introduced there, this switch has to change with it.
		switch (nIndex)
		{
			case 0:
				return "Bonos_Gasolina"; //$NON-NLS-1$

			case 1:
				return "Bonos_Gasolina_Vigencia"; //$NON-NLS-1$

			default:
				return null;
		}

	}
}

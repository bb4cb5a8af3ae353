/*
 * Describes a query on the Jaulas table that returns six columns for rows matching four equality
 * parameters at once: store id, number, active flag and row id. The rows are sorted by Numero
 * ascending. getCodeSQLOriginal gives the SQL text and initArbre builds the equivalent clause
 * tree. That tree holds Select, From, Where, OrderBy and Limit, and nests the AND conditions to
 * the left. getNomFichier and getAliasFichier expose the one table at index 0.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_JaulasActivas extends WDDescRequeteWDR 
{
	public String getNomLogique()
	{
		return "QRY_JaulasActivas";
	}
	
	public String getCodeSQLOriginal()
	{
		// The four parameter markers are numbered #0 to #3 in the order they appear, and ORDER BY
		// uses the unqualified column Numero.
		return " SELECT  Jaulas.JaulasID AS JaulasID,	 Jaulas.TiendasID AS TiendasID,	 Jaulas.Numero AS Numero,	 Jaulas.Nombre AS Nombre,	 Jaulas.Activo AS Activo,	 Jaulas.Almacen AS Almacen  FROM  Jaulas  WHERE   Jaulas.TiendasID = {ParamTiendasID#0} AND	Jaulas.Numero = {ParamNumero#1} AND	Jaulas.Activo = {ParamActivo#2} AND	Jaulas.JaulasID = {ParamJaulasID#3}  ORDER BY  Numero ASC"; 
	}
	
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect;
		varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_JaulasID;
		rub_JaulasID = new Rubrique();
		rub_JaulasID.setNom("JaulasID");
		rub_JaulasID.setAlias("JaulasID");
		rub_JaulasID.setNomFichier("Jaulas");
		rub_JaulasID.setAliasFichier("Jaulas");
		varSelect.ajouterElement(rub_JaulasID);
		Rubrique rub_TiendasID;
		rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Jaulas");
		rub_TiendasID.setAliasFichier("Jaulas");
		varSelect.ajouterElement(rub_TiendasID);
		Rubrique rub_Numero;
		rub_Numero = new Rubrique();
		rub_Numero.setNom("Numero");
		rub_Numero.setAlias("Numero");
		rub_Numero.setNomFichier("Jaulas");
		rub_Numero.setAliasFichier("Jaulas");
		varSelect.ajouterElement(rub_Numero);
		Rubrique rub_Nombre;
		rub_Nombre = new Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("Jaulas");
		rub_Nombre.setAliasFichier("Jaulas");
		varSelect.ajouterElement(rub_Nombre);
		Rubrique rub_Activo;
		rub_Activo = new Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("Jaulas");
		rub_Activo.setAliasFichier("Jaulas");
		varSelect.ajouterElement(rub_Activo);
		Rubrique rub_Almacen;
		rub_Almacen = new Rubrique();
		rub_Almacen.setNom("Almacen");
		rub_Almacen.setAlias("Almacen");
		rub_Almacen.setNomFichier("Jaulas");
		rub_Almacen.setAliasFichier("Jaulas");
		// This is the last of six select columns. Counting from zero, their positions are JaulasID
		// 0, TiendasID 1, Numero 2, Nombre 3, Activo 4 and Almacen 5; the ORDER BY entry relies on
		// these positions.
		varSelect.ajouterElement(rub_Almacen);
		From varFrom;
		varFrom = new From();
		Fichier fic_Jaulas;
		fic_Jaulas = new Fichier();
		fic_Jaulas.setNom("Jaulas");
		fic_Jaulas.setAlias("Jaulas");
		varFrom.ajouterElement(fic_Jaulas);
		Requete varReqSelect;
		varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		Expression expr_AND;
		// The four conditions form a left-nested tree: expr_AND is (expr_AND_1 AND JaulasID),
		// expr_AND_1 is (expr_AND_2 AND Activo), and expr_AND_2 is (TiendasID AND Numero). Each
		// node's text is the prefix of the full condition that its subtree covers.
		expr_AND = new Expression(24,"AND","Jaulas.TiendasID = {ParamTiendasID}\r\n\tAND\tJaulas.Numero = {ParamNumero}\r\n\tAND\tJaulas.Activo = {ParamActivo}\r\n\tAND\tJaulas.JaulasID = {ParamJaulasID}")	;
		Expression expr_AND_1;
		expr_AND_1 = new Expression(24,"AND","Jaulas.TiendasID = {ParamTiendasID}\r\n\tAND\tJaulas.Numero = {ParamNumero}\r\n\tAND\tJaulas.Activo = {ParamActivo}");
		Expression expr_AND_2;
		expr_AND_2 = new Expression(24,"AND","Jaulas.TiendasID = {ParamTiendasID}\r\n\tAND\tJaulas.Numero = {ParamNumero}");
		Expression expr__;
		expr__ = new Expression(9,"=","Jaulas.TiendasID = {ParamTiendasID}");
		Rubrique rub_TiendasID_1;
		rub_TiendasID_1 = new Rubrique();
		rub_TiendasID_1.setNom("Jaulas.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("Jaulas");
		rub_TiendasID_1.setAliasFichier("Jaulas");
		expr__.ajouterElement(rub_TiendasID_1);
		Parametre param_ParamTiendasID;
		param_ParamTiendasID = new Parametre();
		param_ParamTiendasID.setNom("ParamTiendasID");
		expr__.ajouterElement(param_ParamTiendasID);
		// The TiendasID comparison is added first and Numero second, so they become the left and
		// right operands of the innermost AND.
		expr_AND_2.ajouterElement(expr__);
		Expression expr___1;
		expr___1 = new Expression(9,"=","Jaulas.Numero = {ParamNumero}");
		Rubrique rub_Numero_1;
		rub_Numero_1 = new Rubrique();
		rub_Numero_1.setNom("Jaulas.Numero");
		rub_Numero_1.setAlias("Numero");
		rub_Numero_1.setNomFichier("Jaulas");
		rub_Numero_1.setAliasFichier("Jaulas");
		expr___1.ajouterElement(rub_Numero_1);
		Parametre param_ParamNumero;
		param_ParamNumero = new Parametre();
		param_ParamNumero.setNom("ParamNumero");
		expr___1.ajouterElement(param_ParamNumero);
		expr_AND_2.ajouterElement(expr___1);
		// The inner AND is attached before the Activo comparison, so it is the left operand,
		// matching expr_AND_1's text.
		expr_AND_1.ajouterElement(expr_AND_2);
		Expression expr___2;
		expr___2 = new Expression(9,"=","Jaulas.Activo = {ParamActivo}");
		Rubrique rub_Activo_1;
		rub_Activo_1 = new Rubrique();
		rub_Activo_1.setNom("Jaulas.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("Jaulas");
		rub_Activo_1.setAliasFichier("Jaulas");
		expr___2.ajouterElement(rub_Activo_1);
		Parametre param_ParamActivo;
		param_ParamActivo = new Parametre();
		param_ParamActivo.setNom("ParamActivo");
		expr___2.ajouterElement(param_ParamActivo);
		expr_AND_1.ajouterElement(expr___2);
		// The two-level subtree becomes the root's left operand; the JaulasID comparison follows
		// as its right operand.
		expr_AND.ajouterElement(expr_AND_1);
		Expression expr___3;
		expr___3 = new Expression(9,"=","Jaulas.JaulasID = {ParamJaulasID}");
		Rubrique rub_JaulasID_1;
		rub_JaulasID_1 = new Rubrique();
		rub_JaulasID_1.setNom("Jaulas.JaulasID");
		rub_JaulasID_1.setAlias("JaulasID");
		rub_JaulasID_1.setNomFichier("Jaulas");
		rub_JaulasID_1.setAliasFichier("Jaulas");
		expr___3.ajouterElement(rub_JaulasID_1);
		Parametre param_ParamJaulasID;
		param_ParamJaulasID = new Parametre();
		param_ParamJaulasID.setNom("ParamJaulasID");
		expr___3.ajouterElement(param_ParamJaulasID);
		// Every comparison is an equality with its own parameter, so a row is returned only when
		// all four values match.
		expr_AND.ajouterElement(expr___3);
		Where varWhere;
		varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		OrderBy varOrderBy;
		varOrderBy = new OrderBy();
		// A separate Rubrique is built for the sort key rather than reusing rub_Numero from the
		// select list.
		Rubrique rub_Numero_2;
		rub_Numero_2 = new Rubrique();
		rub_Numero_2.setNom("Numero");
		rub_Numero_2.setAlias("Numero");
		rub_Numero_2.setNomFichier("Jaulas");
		rub_Numero_2.setAliasFichier("Jaulas");
		// The ascending direction written in the SQL text is carried here by the TRI option value.
		rub_Numero_2.ajouterOption(EWDOptionRequete.TRI,"0");
		// "2" is Numero's zero-based position in the select list. Reordering or inserting columns
		// before Numero requires updating this value.
		rub_Numero_2.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
		varOrderBy.ajouterElement(rub_Numero_2);
		varReqSelect.ajouterClause(varOrderBy);
		Limit varLimit;
		varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		// Limit is the final clause, after OrderBy, following the clause order of the SQL text.
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	
	/**
	 * Only index 0 names a table, since FROM lists Jaulas alone; every other index returns null.
	 */
	public String getNomFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0:
			return "Jaulas";
		default:
			return null;
		}
	}
	
	public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0:
			return "Jaulas";
		default:
			return null;
		}
	}
	
}

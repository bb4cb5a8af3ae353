/*
 * Describes a read-only query that joins Clientes and GB_Organizacion on ClientesID and keeps the
 * rows whose GB_OrganizacionID equals one named parameter. The result has four columns: three from
 * GB_Organizacion and Codigo from Clientes. getCodeSQLOriginal gives the query as SQL text, and
 * initArbre builds the same query as a tree of clause objects. getNomFichier and getAliasFichier
 * resolve table positions in the order the FROM clause lists them.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_GB_Organizacion_Clientes extends WDDescRequeteWDR 
{
	public String getNomLogique()
	{
		// The logical name is the class name without its prefix, so renaming one should keep the
		// two in step.
		return "QRY_GB_Organizacion_Clientes";
	}
	
	public String getCodeSQLOriginal()
	{
		// The parameter marker here carries a "#0" ordinal, while the tree built in initArbre
		// refers to the same parameter by its bare name.
		return " SELECT  GB_Organizacion.GB_OrganizacionID AS GB_OrganizacionID,	 GB_Organizacion.Nombre AS Nombre,	 GB_Organizacion.ClientesID AS ClientesID,	 Clientes.Codigo AS Codigo  FROM  Clientes,	 GB_Organizacion  WHERE   Clientes.ClientesID = GB_Organizacion.ClientesID  AND  ( GB_Organizacion.GB_OrganizacionID = {ParamGB_OrganizacionID#0} )"; 
	}
	
	/**
	 * Adds clauses in the same order the SQL text uses: Select, From, Where, then Limit. Each
	 * Rubrique records a column name, its alias, its owning table and that table's alias.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect;
		varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_GB_OrganizacionID;
		rub_GB_OrganizacionID = new Rubrique();
		rub_GB_OrganizacionID.setNom("GB_OrganizacionID");
		rub_GB_OrganizacionID.setAlias("GB_OrganizacionID");
		rub_GB_OrganizacionID.setNomFichier("GB_Organizacion");
		rub_GB_OrganizacionID.setAliasFichier("GB_Organizacion");
		// Columns are added in result order: GB_OrganizacionID, Nombre, ClientesID, then Codigo.
		varSelect.ajouterElement(rub_GB_OrganizacionID);
		Rubrique rub_Nombre;
		rub_Nombre = new Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("GB_Organizacion");
		rub_Nombre.setAliasFichier("GB_Organizacion");
		varSelect.ajouterElement(rub_Nombre);
		Rubrique rub_ClientesID;
		rub_ClientesID = new Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("GB_Organizacion");
		rub_ClientesID.setAliasFichier("GB_Organizacion");
		varSelect.ajouterElement(rub_ClientesID);
		Rubrique rub_Codigo;
		rub_Codigo = new Rubrique();
		rub_Codigo.setNom("Codigo");
		rub_Codigo.setAlias("Codigo");
		// Codigo is the only selected column from Clientes, so its table name and alias differ
		// from the three before it.
		rub_Codigo.setNomFichier("Clientes");
		rub_Codigo.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Codigo);
		From varFrom;
		varFrom = new From();
		Fichier fic_Clientes;
		fic_Clientes = new Fichier();
		fic_Clientes.setNom("Clientes");
		fic_Clientes.setAlias("Clientes");
		// Clientes is added before GB_Organizacion, and getNomFichier and getAliasFichier return
		// them in that same order as indexes 0 and 1.
		varFrom.ajouterElement(fic_Clientes);
		Fichier fic_GB_Organizacion;
		fic_GB_Organizacion = new Fichier();
		fic_GB_Organizacion.setNom("GB_Organizacion");
		fic_GB_Organizacion.setAlias("GB_Organizacion");
		varFrom.ajouterElement(fic_GB_Organizacion);
		Requete varReqSelect;
		varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		Expression expr_AND;
		// The root AND keeps the text of the whole condition. Its children are the join equality,
		// added before the parameter comparison, in the same order as the text.
		expr_AND = new Expression(24,"AND","Clientes.ClientesID = GB_Organizacion.ClientesID\r\n\tAND\r\n\t(\r\n\t\tGB_Organizacion.GB_OrganizacionID = {ParamGB_OrganizacionID}\r\n\t)")	;
		Expression expr__;
		expr__ = new Expression(9,"=","Clientes.ClientesID = GB_Organizacion.ClientesID");
		Rubrique rub_ClientesID_1;
		rub_ClientesID_1 = new Rubrique();
		// Inside the condition the column name is table-qualified, while the alias stays bare,
		// unlike the select-list entries.
		rub_ClientesID_1.setNom("Clientes.ClientesID");
		rub_ClientesID_1.setAlias("ClientesID");
		rub_ClientesID_1.setNomFichier("Clientes");
		rub_ClientesID_1.setAliasFichier("Clientes");
		expr__.ajouterElement(rub_ClientesID_1);
		Rubrique rub_ClientesID_2;
		rub_ClientesID_2 = new Rubrique();
		rub_ClientesID_2.setNom("GB_Organizacion.ClientesID");
		rub_ClientesID_2.setAlias("ClientesID");
		rub_ClientesID_2.setNomFichier("GB_Organizacion");
		rub_ClientesID_2.setAliasFichier("GB_Organizacion");
		expr__.ajouterElement(rub_ClientesID_2);
		expr_AND.ajouterElement(expr__);
		Expression expr___1;
		expr___1 = new Expression(9,"=","GB_Organizacion.GB_OrganizacionID = {ParamGB_OrganizacionID}");
		Rubrique rub_GB_OrganizacionID_1;
		rub_GB_OrganizacionID_1 = new Rubrique();
		rub_GB_OrganizacionID_1.setNom("GB_Organizacion.GB_OrganizacionID");
		rub_GB_OrganizacionID_1.setAlias("GB_OrganizacionID");
		rub_GB_OrganizacionID_1.setNomFichier("GB_Organizacion");
		rub_GB_OrganizacionID_1.setAliasFichier("GB_Organizacion");
		expr___1.ajouterElement(rub_GB_OrganizacionID_1);
		Parametre param_ParamGB_OrganizacionID;
		// Only the parameter's name is set, so its value has to be supplied elsewhere before the
		// query can return rows.
		param_ParamGB_OrganizacionID = new Parametre();
		param_ParamGB_OrganizacionID.setNom("ParamGB_OrganizacionID");
		expr___1.ajouterElement(param_ParamGB_OrganizacionID);
		expr_AND.ajouterElement(expr___1);
		Where varWhere;
		varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		Limit varLimit;
		varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		// The Limit clause goes last, after Where, in keeping with the clause order of the SQL
		// text.
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	
	/**
	 * Index 0 gives Clientes and 1 gives GB_Organizacion; any other index, negative included,
	 * gives null.
	 */
	public String getNomFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0:
			return "Clientes";
		case 1:
			return "GB_Organizacion";
		default:
			return null;
		}
	}
	
	/**
	 * Aliases equal the table names because the FROM clause gives no AS aliases.
	 */
	public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
		case 0:
			return "Clientes";
		case 1:
			return "GB_Organizacion";
		default:
			return null;
		}
	}
	
}

/*
 * Describes the login lookup to the WL database layer as SQL text plus an equivalent clause tree.
 * Usuarios, Empleados and Tiendas are listed in From and tied together by equalities in the Where
 * clause, not by JOIN syntax, then filtered on the user name passed as ParamNombreUsuario.
 * initArbre builds the Where as one AND node with two children: a second AND node holding the two
 * join equalities, and the name comparison. getNomFichier maps positions 0 to 2 to the three files
 * in From order.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Query description for QRY_Usuarios_Login_Con_Divicion: the user of a user name (ParamNombreUsuario)
 * with its password and user type, and the division of the store of its employee.
 */
@SuppressWarnings("all")
public class GWDRQRY_Usuarios_Login_Con_Divicion extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Usuarios_Login_Con_Divicion";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// Because the joins are plain Where equalities, a user whose employee row, or whose
		// employee's store row, is missing yields no row. A user name stored on several rows
		// yields several rows. The parameter appears here as {ParamNombreUsuario#0} and in the
		// tree's texts as {ParamNombreUsuario}.
		return " SELECT  Usuarios.UsuariosID AS UsuariosID,\t Usuarios.NombreUsuario AS NombreUsuario,\t Usuarios.Password AS Password,\t Usuarios.Tipos_UsuariosID AS Tipos_UsuariosID,\t Usuarios.EmpleadosID AS EmpleadosID,\t Empleados.TiendasID AS TiendasID,\t Tiendas.DivisionesID AS DivisionesID  FROM  Usuarios,\t Empleados,\t Tiendas  WHERE   Empleados.EmpleadosID = Usuarios.EmpleadosID AND  Tiendas.TiendasID = Empleados.TiendasID  AND  ( Usuarios.NombreUsuario = {ParamNombreUsuario#0} )";
	}
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect=new Select();
		varSelect.setType(1);
		
		// The seven columns come from three files, and setNomFichier must name the file each
		// column is read from: TiendasID points to Empleados and DivisionesID to Tiendas, as in
		// the SQL text.
		Rubrique rub_UsuariosID=new Rubrique();
		rub_UsuariosID.setNom("UsuariosID");
		rub_UsuariosID.setAlias("UsuariosID");
		rub_UsuariosID.setNomFichier("Usuarios");
		rub_UsuariosID.setAliasFichier("Usuarios");
		varSelect.ajouterElement(rub_UsuariosID);
		Rubrique rub_NombreUsuario=new Rubrique();
		rub_NombreUsuario.setNom("NombreUsuario");
		rub_NombreUsuario.setAlias("NombreUsuario");
		rub_NombreUsuario.setNomFichier("Usuarios");
		rub_NombreUsuario.setAliasFichier("Usuarios");
		varSelect.ajouterElement(rub_NombreUsuario);
		Rubrique rub_Password=new Rubrique();
		rub_Password.setNom("Password");
		rub_Password.setAlias("Password");
		rub_Password.setNomFichier("Usuarios");
		rub_Password.setAliasFichier("Usuarios");
		varSelect.ajouterElement(rub_Password);
		Rubrique rub_Tipos_UsuariosID=new Rubrique();
		rub_Tipos_UsuariosID.setNom("Tipos_UsuariosID");
		rub_Tipos_UsuariosID.setAlias("Tipos_UsuariosID");
		rub_Tipos_UsuariosID.setNomFichier("Usuarios");
		rub_Tipos_UsuariosID.setAliasFichier("Usuarios");
		varSelect.ajouterElement(rub_Tipos_UsuariosID);
		Rubrique rub_EmpleadosID=new Rubrique();
		rub_EmpleadosID.setNom("EmpleadosID");
		rub_EmpleadosID.setAlias("EmpleadosID");
		rub_EmpleadosID.setNomFichier("Usuarios");
		rub_EmpleadosID.setAliasFichier("Usuarios");
		varSelect.ajouterElement(rub_EmpleadosID);
		Rubrique rub_TiendasID=new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Empleados");
		rub_TiendasID.setAliasFichier("Empleados");
		varSelect.ajouterElement(rub_TiendasID);
		Rubrique rub_DivisionesID=new Rubrique();
		rub_DivisionesID.setNom("DivisionesID");
		rub_DivisionesID.setAlias("DivisionesID");
		rub_DivisionesID.setNomFichier("Tiendas");
		rub_DivisionesID.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_DivisionesID);
		
		From varFrom=new From();
		
		// The order of the three Fichier entries fixes the positions answered by getNomFichier:
		// Usuarios 0, Empleados 1, Tiendas 2.
		Fichier fic_Usuarios=new Fichier();
		fic_Usuarios.setNom("Usuarios");
		fic_Usuarios.setAlias("Usuarios");
		varFrom.ajouterElement(fic_Usuarios);
		Fichier fic_Empleados=new Fichier();
		fic_Empleados.setNom("Empleados");
		fic_Empleados.setAlias("Empleados");
		varFrom.ajouterElement(fic_Empleados);
		Fichier fic_Tiendas=new Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);
		
		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// Condition nodes take a type code, an operator and their source text: 24 with "AND" for
		// the conjunctions and 9 with "=" for the comparisons in this file. The top node's text
		// repeats all three conditions, and its children are attached below before it goes into
		// the Where clause.
		Expression expr_AND=new Expression(24,"AND","Empleados.EmpleadosID = Usuarios.EmpleadosID\r\n\tAND\tTiendas.TiendasID = Empleados.TiendasID\r\n\tAND\tUsuarios.NombreUsuario = {ParamNombreUsuario}");
		Expression expr_Jointures=new Expression(24,"AND","Empleados.EmpleadosID = Usuarios.EmpleadosID\r\n\tAND\tTiendas.TiendasID = Empleados.TiendasID");
		Expression expr_Empleados=new Expression(9,"=","Empleados.EmpleadosID = Usuarios.EmpleadosID");
		// Inside a condition the Rubrique name is qualified with its file (Empleados.EmpleadosID)
		// while the alias is the bare column name. The left operand is added first and then the
		// right, as in the text.
		Rubrique rub_expr_Empleados_0=new Rubrique();
		rub_expr_Empleados_0.setNom("Empleados.EmpleadosID");
		rub_expr_Empleados_0.setAlias("EmpleadosID");
		rub_expr_Empleados_0.setNomFichier("Empleados");
		rub_expr_Empleados_0.setAliasFichier("Empleados");
		expr_Empleados.ajouterElement(rub_expr_Empleados_0);
		Rubrique rub_expr_Empleados_1=new Rubrique();
		rub_expr_Empleados_1.setNom("Usuarios.EmpleadosID");
		rub_expr_Empleados_1.setAlias("EmpleadosID");
		rub_expr_Empleados_1.setNomFichier("Usuarios");
		rub_expr_Empleados_1.setAliasFichier("Usuarios");
		expr_Empleados.ajouterElement(rub_expr_Empleados_1);
		expr_Jointures.ajouterElement(expr_Empleados);
		Expression expr_Tiendas=new Expression(9,"=","Tiendas.TiendasID = Empleados.TiendasID");
		Rubrique rub_expr_Tiendas_0=new Rubrique();
		rub_expr_Tiendas_0.setNom("Tiendas.TiendasID");
		rub_expr_Tiendas_0.setAlias("TiendasID");
		rub_expr_Tiendas_0.setNomFichier("Tiendas");
		rub_expr_Tiendas_0.setAliasFichier("Tiendas");
		expr_Tiendas.ajouterElement(rub_expr_Tiendas_0);
		Rubrique rub_expr_Tiendas_1=new Rubrique();
		rub_expr_Tiendas_1.setNom("Empleados.TiendasID");
		rub_expr_Tiendas_1.setAlias("TiendasID");
		rub_expr_Tiendas_1.setNomFichier("Empleados");
		rub_expr_Tiendas_1.setAliasFichier("Empleados");
		expr_Tiendas.ajouterElement(rub_expr_Tiendas_1);
		expr_Jointures.ajouterElement(expr_Tiendas);
		// The join node is complete only after both equalities are attached, so it is added to the
		// top node here, ahead of the name comparison.
		expr_AND.ajouterElement(expr_Jointures);
		Expression expr_Usuario=new Expression(9,"=","Usuarios.NombreUsuario = {ParamNombreUsuario}");
		Rubrique rub_NombreUsuario_1=new Rubrique();
		rub_NombreUsuario_1.setNom("Usuarios.NombreUsuario");
		rub_NombreUsuario_1.setAlias("NombreUsuario");
		rub_NombreUsuario_1.setNomFichier("Usuarios");
		rub_NombreUsuario_1.setAliasFichier("Usuarios");
		expr_Usuario.ajouterElement(rub_NombreUsuario_1);
		// The parameter node carries only its name, which must match the name in braces in the
		// condition texts; no value is set in this class.
		Parametre param_ParamNombreUsuario=new Parametre();
		param_ParamNombreUsuario.setNom("ParamNombreUsuario");
		expr_Usuario.ajouterElement(param_ParamNombreUsuario);
		expr_AND.ajouterElement(expr_Usuario);
		Where varWhere=new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		// This is the same all-zero Limit as in the other query descriptions; the SQL text has no
		// LIMIT.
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
		String strResultat;
		switch(nIndex)
		{
		case 0:
			strResultat="Usuarios"; 
			break;
		case 1:
			strResultat="Empleados"; 
			break;
		case 2:
			strResultat="Tiendas"; 
			break;
		// Any index past 2 gives null.
		default : 
			strResultat=null; 
			break;
		}
		return strResultat;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		return getNomFichier(nIndex);
	}
}

/*
 * Describes one parameterized query that, given a user ID, a user name and an employee number,
 * returns that user joined to its employee row in Empleados and to the employee's position row in
 * Puestos. getCodeSQLOriginal holds the query as SQL text, while initArbre builds the same query
 * as a tree of Select, From, Where and Limit clause objects. Both describe one query, so a column,
 * table or condition changed in one must be changed the same way in the other. getNomFichier and
 * getAliasFichier answer by position in the From list, so their switches must follow the order in
 * which initArbre adds the Fichier entries.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_Empleado_Por_Usuario extends WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		// Logical name of the query, which is the class name without its GWDR prefix.
		return "QRY_Empleado_Por_Usuario";
	}
	@Override
	public String getCodeSQLOriginal()
	{
		// The three {Name#n} placeholders are numbered 0 to 2 in the order they appear, and their
		// names are the ones initArbre gives its Parametre nodes. A row comes back only when all
		// three conditions and both joins hold together. For example, a matching user ID and user
		// name with an employee number that belongs to another employee yields no row. An employee
		// whose PuestosID has no Puestos row is also dropped, because the joins are plain
		// equalities in WHERE.
		return " SELECT  Usuarios.UsuariosID AS UsuariosID,\t Usuarios.NombreUsuario AS NombreUsuario,\t Empleados.EmpleadosID AS EmpleadosID,\t Empleados.NoEmpleado AS NoEmpleado,\t Empleados.EmpresasID AS EmpresasID,\t Empleados.PuestosID AS PuestosID,\t Empleados.Nombre AS Nombre,\t Empleados.ApellidoPaterno AS ApellidoPaterno,\t Empleados.ApellidoMaterno AS ApellidoMaterno,\t Empleados.NombreCompleto AS NombreCompleto,\t Empleados.InternalVersion AS InternalVersion,\t Empleados.Activo AS Activo,\t Puestos.Nombre AS Nombre_Pu,\t Puestos.Nivel AS NivelPuesto,\t Empleados.TiendasID AS TiendasID  FROM  Puestos,\t Empleados,\t Usuarios  WHERE   Empleados.EmpleadosID = Usuarios.EmpleadosID AND  Puestos.PuestosID = Empleados.PuestosID  AND  ( Usuarios.UsuariosID = {ParamUsuarioID#0} AND\tUsuarios.NombreUsuario = {ParamNombreUsuario#1} AND\tEmpleados.NoEmpleado = {ParamNoEmpleado#2} )";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Requête
		Requete varReqSelect = new Requete(1);
		// The clause objects are created first and filled below. They are attached to varReqSelect
		// in the order Select, From, Where, Limit, which is also the order of the SQL text.
		Select varSelect = new Select();
		Where varWhere = new Where();
		Limit varLimit = new Limit();
		Rubrique rub_UsuariosID;
		Rubrique rub_NombreUsuario;
		Rubrique rub_EmpleadosID;
		Rubrique rub_NoEmpleado;
		Rubrique rub_Nombre;
		Rubrique rub_ApellidoPaterno;
		Rubrique rub_ApellidoMaterno;
		Rubrique rub_NombreCompleto;
		Rubrique rub_InternalVersion;
		Rubrique rub_Activo;
		Rubrique rub_Nombre_Pu;
		Rubrique rub_NivelPuesto;
		Rubrique rub_TiendasID;
		Rubrique rub_EmpresasID;
		Rubrique rub_PuestosID;
		Rubrique rub_EmpleadosID_1;
		Rubrique rub_EmpleadosID_2;
		Rubrique rub_PuestosID_1;
		Rubrique rub_PuestosID_2;
		Rubrique rub_UsuariosID_1;
		Rubrique rub_NombreUsuario_1;
		Rubrique rub_NoEmpleado_1;
		Parametre param_ParamUsuarioID;
		Parametre param_ParamNombreUsuario;
		Parametre param_ParamNoEmpleado;
		From varFrom = new From();
		Fichier fic_Puestos;
		Fichier fic_Empleados;
		Fichier fic_Usuarios;

		// Select
		varSelect.setType(1);
			// Rubrique #0
			rub_UsuariosID = new Rubrique();
			// Each Select entry carries the bare column name, its output alias, and the name and
			// alias of the table it comes from. Entries are added in the same order as the columns
			// in the SQL text, so output column #n here is column n there.
			rub_UsuariosID.setNom("UsuariosID");
			rub_UsuariosID.setAlias("UsuariosID");
			rub_UsuariosID.setNomFichier("Usuarios");
			rub_UsuariosID.setAliasFichier("Usuarios");
			varSelect.ajouterElement(rub_UsuariosID);
			// Rubrique #1
			rub_NombreUsuario = new Rubrique();
			rub_NombreUsuario.setNom("NombreUsuario");
			rub_NombreUsuario.setAlias("NombreUsuario");
			rub_NombreUsuario.setNomFichier("Usuarios");
			rub_NombreUsuario.setAliasFichier("Usuarios");
			varSelect.ajouterElement(rub_NombreUsuario);
			// Rubrique #2
			rub_EmpleadosID = new Rubrique();
			rub_EmpleadosID.setNom("EmpleadosID");
			rub_EmpleadosID.setAlias("EmpleadosID");
			rub_EmpleadosID.setNomFichier("Empleados");
			rub_EmpleadosID.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_EmpleadosID);
			// Rubrique #3
			rub_NoEmpleado = new Rubrique();
			rub_NoEmpleado.setNom("NoEmpleado");
			rub_NoEmpleado.setAlias("NoEmpleado");
			rub_NoEmpleado.setNomFichier("Empleados");
			rub_NoEmpleado.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_NoEmpleado);
			// Rubrique #4
			rub_EmpresasID = new Rubrique();
			rub_EmpresasID.setNom("EmpresasID");
			rub_EmpresasID.setAlias("EmpresasID");
			rub_EmpresasID.setNomFichier("Empleados");
			rub_EmpresasID.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_EmpresasID);
			// Rubrique #5
			rub_PuestosID = new Rubrique();
			rub_PuestosID.setNom("PuestosID");
			rub_PuestosID.setAlias("PuestosID");
			rub_PuestosID.setNomFichier("Empleados");
			rub_PuestosID.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_PuestosID);
			// Rubrique #6
			rub_Nombre = new Rubrique();
			rub_Nombre.setNom("Nombre");
			rub_Nombre.setAlias("Nombre");
			rub_Nombre.setNomFichier("Empleados");
			rub_Nombre.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_Nombre);
			// Rubrique #7
			rub_ApellidoPaterno = new Rubrique();
			rub_ApellidoPaterno.setNom("ApellidoPaterno");
			rub_ApellidoPaterno.setAlias("ApellidoPaterno");
			rub_ApellidoPaterno.setNomFichier("Empleados");
			rub_ApellidoPaterno.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_ApellidoPaterno);
			// Rubrique #8
			rub_ApellidoMaterno = new Rubrique();
			rub_ApellidoMaterno.setNom("ApellidoMaterno");
			rub_ApellidoMaterno.setAlias("ApellidoMaterno");
			rub_ApellidoMaterno.setNomFichier("Empleados");
			rub_ApellidoMaterno.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_ApellidoMaterno);
			// Rubrique #9
			rub_NombreCompleto = new Rubrique();
			rub_NombreCompleto.setNom("NombreCompleto");
			rub_NombreCompleto.setAlias("NombreCompleto");
			rub_NombreCompleto.setNomFichier("Empleados");
			rub_NombreCompleto.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_NombreCompleto);
			// Rubrique #10
			rub_InternalVersion = new Rubrique();
			rub_InternalVersion.setNom("InternalVersion");
			rub_InternalVersion.setAlias("InternalVersion");
			rub_InternalVersion.setNomFichier("Empleados");
			rub_InternalVersion.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_InternalVersion);
			// Rubrique #11
			rub_Activo = new Rubrique();
			rub_Activo.setNom("Activo");
			rub_Activo.setAlias("Activo");
			rub_Activo.setNomFichier("Empleados");
			rub_Activo.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_Activo);
			// Rubrique #12
			rub_Nombre_Pu = new Rubrique();
			// Puestos.Nombre is aliased Nombre_Pu because Empleados.Nombre already uses the alias
			// Nombre; without it, two output columns would share one name.
			rub_Nombre_Pu.setNom("Nombre");
			rub_Nombre_Pu.setAlias("Nombre_Pu");
			rub_Nombre_Pu.setNomFichier("Puestos");
			rub_Nombre_Pu.setAliasFichier("Puestos");
			varSelect.ajouterElement(rub_Nombre_Pu);
			// Rubrique #13
			rub_NivelPuesto = new Rubrique();
			// Here the alias differs from the column: Puestos.Nivel comes out as NivelPuesto.
			rub_NivelPuesto.setNom("Nivel");
			rub_NivelPuesto.setAlias("NivelPuesto");
			rub_NivelPuesto.setNomFichier("Puestos");
			rub_NivelPuesto.setAliasFichier("Puestos");
			varSelect.ajouterElement(rub_NivelPuesto);
			// Rubrique #14
			rub_TiendasID = new Rubrique();
			rub_TiendasID.setNom("TiendasID");
			rub_TiendasID.setAlias("TiendasID");
			rub_TiendasID.setNomFichier("Empleados");
			rub_TiendasID.setAliasFichier("Empleados");
			varSelect.ajouterElement(rub_TiendasID);
		varReqSelect.ajouterClause(varSelect);

		// From
			// fichier #0
			fic_Puestos = new Fichier();
			// The three tables are added in the order Puestos, Empleados, Usuarios, which gives
			// them indexes 0, 1 and 2 in getNomFichier and getAliasFichier. Reordering them here
			// means reordering both switches.
			fic_Puestos.setNom("Puestos");
			fic_Puestos.setAlias("Puestos");
			varFrom.ajouterElement(fic_Puestos);
			// fichier #1
			fic_Empleados = new Fichier();
			fic_Empleados.setNom("Empleados");
			fic_Empleados.setAlias("Empleados");
			varFrom.ajouterElement(fic_Empleados);
			// fichier #2
			fic_Usuarios = new Fichier();
			fic_Usuarios.setNom("Usuarios");
			fic_Usuarios.setAlias("Usuarios");
			varFrom.ajouterElement(fic_Usuarios);
		varReqSelect.ajouterClause(varFrom);

		// Where
		Expression expr__;
		// The Where condition is built as a binary tree in which each AND Expression holds exactly
		// two children, added left then right. The root combines (Empleados-Usuarios link AND
		// Puestos-Empleados link) with ((user ID AND user name) AND employee number). Each
		// Expression also keeps its own slice of the SQL text, so a changed condition needs that
		// text updated too.
		Expression expr_AND;
		Expression expr_AND_1;
		Expression expr_AND_2;
		Expression expr_AND_3;
		Expression expr___1;
		Expression expr___2;
		Expression expr___3;
		Expression expr___4;
			// Comparaison #0
			expr_AND = new Expression(24,"AND","Empleados.EmpleadosID = Usuarios.EmpleadosID\r\n\tAND\t\tPuestos.PuestosID = Empleados.PuestosID\r\n\tAND\r\n\t(\r\n\t\tUsuarios.UsuariosID = {ParamUsuarioID}\r\n\t\tAND\tUsuarios.NombreUsuario = {ParamNombreUsuario}\r\n\t\tAND\tEmpleados.NoEmpleado = {ParamNoEmpleado}\r\n\t)");
				// Comparaison #0
				expr_AND_1 = new Expression(24,"AND","Empleados.EmpleadosID = Usuarios.EmpleadosID\r\n\tAND\t\tPuestos.PuestosID = Empleados.PuestosID");
					// Comparaison #0
					expr__ = new Expression(9,"=","Empleados.EmpleadosID = Usuarios.EmpleadosID");
							// Rubrique #0
							rub_EmpleadosID_1 = new Rubrique();
							// Inside conditions the Rubrique name is qualified with its table,
							// unlike the bare names in the Select list, while the alias stays
							// bare.
							rub_EmpleadosID_1.setNom("Empleados.EmpleadosID");
							rub_EmpleadosID_1.setAlias("EmpleadosID");
							rub_EmpleadosID_1.setNomFichier("Empleados");
							rub_EmpleadosID_1.setAliasFichier("Empleados");
							expr__.ajouterElement(rub_EmpleadosID_1);
							// Rubrique #1
							rub_EmpleadosID_2 = new Rubrique();
							rub_EmpleadosID_2.setNom("Usuarios.EmpleadosID");
							rub_EmpleadosID_2.setAlias("EmpleadosID");
							rub_EmpleadosID_2.setNomFichier("Usuarios");
							rub_EmpleadosID_2.setAliasFichier("Usuarios");
							expr__.ajouterElement(rub_EmpleadosID_2);
					// Both join equalities are in place before this AND node is attached to the
					// root, which keeps every node at two children.
					expr_AND_1.ajouterElement(expr__);
					// Comparaison #1
					expr___1 = new Expression(9,"=","Puestos.PuestosID = Empleados.PuestosID");
							// Rubrique #0
							rub_PuestosID_1 = new Rubrique();
							rub_PuestosID_1.setNom("Puestos.PuestosID");
							rub_PuestosID_1.setAlias("PuestosID");
							rub_PuestosID_1.setNomFichier("Puestos");
							rub_PuestosID_1.setAliasFichier("Puestos");
							expr___1.ajouterElement(rub_PuestosID_1);
							// Rubrique #1
							rub_PuestosID_2 = new Rubrique();
							rub_PuestosID_2.setNom("Empleados.PuestosID");
							rub_PuestosID_2.setAlias("PuestosID");
							rub_PuestosID_2.setNomFichier("Empleados");
							rub_PuestosID_2.setAliasFichier("Empleados");
							expr___1.ajouterElement(rub_PuestosID_2);
					expr_AND_1.ajouterElement(expr___1);
				expr_AND.ajouterElement(expr_AND_1);
				// Comparaison #1
				expr_AND_2 = new Expression(24,"AND","Usuarios.UsuariosID = {ParamUsuarioID}\r\n\t\tAND\tUsuarios.NombreUsuario = {ParamNombreUsuario}\r\n\t\tAND\tEmpleados.NoEmpleado = {ParamNoEmpleado}");
					// Comparaison #0
					expr_AND_3 = new Expression(24,"AND","Usuarios.UsuariosID = {ParamUsuarioID}\r\n\t\tAND\tUsuarios.NombreUsuario = {ParamNombreUsuario}");
						// Comparaison #0
						expr___2 = new Expression(9,"=","Usuarios.UsuariosID = {ParamUsuarioID}");
								// Rubrique #0
								rub_UsuariosID_1 = new Rubrique();
								rub_UsuariosID_1.setNom("Usuarios.UsuariosID");
								rub_UsuariosID_1.setAlias("UsuariosID");
								rub_UsuariosID_1.setNomFichier("Usuarios");
								rub_UsuariosID_1.setAliasFichier("Usuarios");
								expr___2.ajouterElement(rub_UsuariosID_1);
								// Parametre #0
								param_ParamUsuarioID = new Parametre();
								// The Parametre name has no #n suffix. It must equal the
								// placeholder name in the SQL text so that the value passed for
								// ParamUsuarioID reaches this comparison.
								param_ParamUsuarioID.setNom("ParamUsuarioID");
								expr___2.ajouterElement(param_ParamUsuarioID);
						expr_AND_3.ajouterElement(expr___2);
						// Comparaison #1
						expr___3 = new Expression(9,"=","Usuarios.NombreUsuario = {ParamNombreUsuario}");
								// Rubrique #0
								rub_NombreUsuario_1 = new Rubrique();
								rub_NombreUsuario_1.setNom("Usuarios.NombreUsuario");
								rub_NombreUsuario_1.setAlias("NombreUsuario");
								rub_NombreUsuario_1.setNomFichier("Usuarios");
								rub_NombreUsuario_1.setAliasFichier("Usuarios");
								expr___3.ajouterElement(rub_NombreUsuario_1);
								// Parametre #0
								param_ParamNombreUsuario = new Parametre();
								param_ParamNombreUsuario.setNom("ParamNombreUsuario");
								expr___3.ajouterElement(param_ParamNombreUsuario);
						expr_AND_3.ajouterElement(expr___3);
					// The user ID and user name pair becomes the left child of expr_AND_2, and the
					// employee number comparison built next becomes its right child.
					expr_AND_2.ajouterElement(expr_AND_3);
					// Comparaison #1
					expr___4 = new Expression(9,"=","Empleados.NoEmpleado = {ParamNoEmpleado}");
							// Rubrique #0
							rub_NoEmpleado_1 = new Rubrique();
							rub_NoEmpleado_1.setNom("Empleados.NoEmpleado");
							rub_NoEmpleado_1.setAlias("NoEmpleado");
							rub_NoEmpleado_1.setNomFichier("Empleados");
							rub_NoEmpleado_1.setAliasFichier("Empleados");
							expr___4.ajouterElement(rub_NoEmpleado_1);
							// Parametre #0
							param_ParamNoEmpleado = new Parametre();
							param_ParamNoEmpleado.setNom("ParamNoEmpleado");
							expr___4.ajouterElement(param_ParamNoEmpleado);
					expr_AND_2.ajouterElement(expr___4);
				expr_AND.ajouterElement(expr_AND_2);
			// Only the root AND node goes into the Where clause; every other condition hangs
			// beneath it.
			varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// Limit
		varLimit.setType(0);
		// The SQL text has no row limit, yet the Limit clause is still appended, with type, record
		// count and offset all set to 0.
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		// The tree is rebuilt on each call from local variables only; nothing is kept in fields.
		return varReqSelect;
	}
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		// Maps a From position to its table name: 0 gives Puestos, 1 gives Empleados and 2 gives
		// Usuarios. Any other index, negatives included, returns null.
		switch (nIndex) {
			case 0:
				nomFichier = "Puestos";
				break;
			case 1:
				nomFichier = "Empleados";
				break;
			case 2:
				nomFichier = "Usuarios";
				break;
			default:
				nomFichier = null;
				break;
		}
		return nomFichier;
	}
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		// Mirrors getNomFichier because every table's alias equals its name, so the two switches
		// must change together if an alias ever differs.
		switch (nIndex) {
			case 0:
				aliasFichier = "Puestos";
				break;
			case 1:
				aliasFichier = "Empleados";
				break;
			case 2:
				aliasFichier = "Usuarios";
				break;
			default:
				aliasFichier = null;
				break;
		}
		return aliasFichier;
	}

}

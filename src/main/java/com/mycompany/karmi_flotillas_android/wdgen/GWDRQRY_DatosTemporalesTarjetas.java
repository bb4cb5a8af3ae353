/*
 * Describes one parameterized read query over six tables, both as SQL text and as a prebuilt
 * clause tree: the temporary card rows of one store joined to their card access, vehicle, card,
 * client and article rows. getCodeSQLOriginal returns the query text, getNomFichier and
 * getAliasFichier map positions 0 to 5 to the tables in FROM order, and initArbre builds the same
 * query as Select, From, Where and Limit objects. The text and the tree are written out
 * separately. A change to columns, tables or conditions therefore has to be made in both, and in
 * the two index switches. The single parameter, ParamTiendasID, filters on the store of each
 * temporary card row.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * No fields are kept and every method answers from constants, so the class holds no state between
 * calls.
 */
public class GWDRQRY_DatosTemporalesTarjetas extends WDDescRequeteWDR
{
	@Override
		public String getNomLogique()
	{
		return "QRY_DatosTemporalesTarjetas";
	}

	@Override
		public String getCodeSQLOriginal()
	{
		// Thirteen columns are selected: six from DatosTemporalesTarjetas, one from Articulos, one
		// from Clientes, two from Tarjetas and three from Vehiculos. The joins are written as
		// equality conditions in WHERE over a comma-separated FROM list, so a temporary card row
		// whose card access, vehicle, card, client or article row is absent yields no result row.
		// The placeholder here carries a #0 suffix that the text in the tree built by initArbre
		// lacks.
		return " SELECT  DatosTemporalesTarjetas.DatosTemporalesTarjetasID AS DatosTemporalesTarjetasID,\t DatosTemporalesTarjetas.Tarjetas_AccesosID AS Tarjetas_AccesosID,\t DatosTemporalesTarjetas.TiendasID AS TiendasID,\t DatosTemporalesTarjetas.ArticulosID AS ArticulosID,\t DatosTemporalesTarjetas.Odometro AS Odometro,\t DatosTemporalesTarjetas.Litros AS Litros,\t Articulos.Nombre AS Nombre,\t Clientes.RazonSocial AS RazonSocial,\t Tarjetas.NumeroTarjeta AS NumeroTarjeta,\t Tarjetas.TiposTarjetasAccesosID AS TiposTarjetasAccesosID,\t Vehiculos.Placas AS Placas,\t Vehiculos.Descripcion AS Descripcion,\t Vehiculos.NumeroEconomico AS NumeroEconomico  FROM  Articulos,\t DatosTemporalesTarjetas,\t Tarjetas_Accesos,\t Vehiculos,\t Tarjetas,\t Clientes  WHERE   Clientes.ClientesID = Tarjetas.ClientesID AND  Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID AND  Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID AND  Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID AND  Articulos.ArticulosID = DatosTemporalesTarjetas.ArticulosID  AND  ( DatosTemporalesTarjetas.TiendasID = {ParamTiendasID#0} )";
	}

	@Override
		public String getNomFichier(int nIndex)
	{
		// Indices follow the FROM order, 0 for Articulos through 5 for Clientes; an index outside
		// 0 to 5 matches no case and returns null.
		String sNom = null;
		switch(nIndex)
		{
			case 0:
			{
				sNom = "Articulos";
				break;
			}
			case 1:
			{
				sNom = "DatosTemporalesTarjetas";
				break;
			}
			case 2:
			{
				sNom = "Tarjetas_Accesos";
				break;
			}
			case 3:
			{
				sNom = "Vehiculos";
				break;
			}
			case 4:
			{
				sNom = "Tarjetas";
				break;
			}
			case 5:
			{
				sNom = "Clientes";
				break;
			}
		}
		return sNom;
	}

	@Override
		public String getAliasFichier(int nIndex)
	{
		// Returns the same names as getNomFichier for the same indices, since the query gives no
		// table an alias that differs from its name; an index outside 0 to 5 also returns null.
		String sNom = null;
		switch(nIndex)
		{
			case 0:
			{
				sNom = "Articulos";
				break;
			}
			case 1:
			{
				sNom = "DatosTemporalesTarjetas";
				break;
			}
			case 2:
			{
				sNom = "Tarjetas_Accesos";
				break;
			}
			case 3:
			{
				sNom = "Vehiculos";
				break;
			}
			case 4:
			{
				sNom = "Tarjetas";
				break;
			}
			case 5:
			{
				sNom = "Clientes";
				break;
			}
		}
		return sNom;
	}

	@Override
		public Requete initArbre() throws WDInvalidSQLException
	{
		// Select-list columns are added in the same order as in the SQL text, each with its bare
		// column name as both name and alias and its table as both file name and file alias.
		Select varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_DatosTemporalesTarjetasID = new Rubrique();
		rub_DatosTemporalesTarjetasID.setNom("DatosTemporalesTarjetasID");
		rub_DatosTemporalesTarjetasID.setAlias("DatosTemporalesTarjetasID");
		rub_DatosTemporalesTarjetasID.setNomFichier("DatosTemporalesTarjetas");
		rub_DatosTemporalesTarjetasID.setAliasFichier("DatosTemporalesTarjetas");
		varSelect.ajouterElement(rub_DatosTemporalesTarjetasID);
		Rubrique rub_Tarjetas_AccesosID = new Rubrique();
		rub_Tarjetas_AccesosID.setNom("Tarjetas_AccesosID");
		rub_Tarjetas_AccesosID.setAlias("Tarjetas_AccesosID");
		rub_Tarjetas_AccesosID.setNomFichier("DatosTemporalesTarjetas");
		rub_Tarjetas_AccesosID.setAliasFichier("DatosTemporalesTarjetas");
		varSelect.ajouterElement(rub_Tarjetas_AccesosID);
		Rubrique rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("DatosTemporalesTarjetas");
		rub_TiendasID.setAliasFichier("DatosTemporalesTarjetas");
		varSelect.ajouterElement(rub_TiendasID);
		Rubrique rub_ArticulosID = new Rubrique();
		rub_ArticulosID.setNom("ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("DatosTemporalesTarjetas");
		rub_ArticulosID.setAliasFichier("DatosTemporalesTarjetas");
		varSelect.ajouterElement(rub_ArticulosID);
		Rubrique rub_Odometro = new Rubrique();
		rub_Odometro.setNom("Odometro");
		rub_Odometro.setAlias("Odometro");
		rub_Odometro.setNomFichier("DatosTemporalesTarjetas");
		rub_Odometro.setAliasFichier("DatosTemporalesTarjetas");
		varSelect.ajouterElement(rub_Odometro);
		Rubrique rub_Litros = new Rubrique();
		rub_Litros.setNom("Litros");
		rub_Litros.setAlias("Litros");
		rub_Litros.setNomFichier("DatosTemporalesTarjetas");
		rub_Litros.setAliasFichier("DatosTemporalesTarjetas");
		varSelect.ajouterElement(rub_Litros);
		// From here on the columns come from the joined tables rather than
		// DatosTemporalesTarjetas; each file name used has to be one of the six tables added to
		// varFrom below.
		Rubrique rub_Nombre = new Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("Articulos");
		rub_Nombre.setAliasFichier("Articulos");
		varSelect.ajouterElement(rub_Nombre);
		Rubrique rub_RazonSocial = new Rubrique();
		rub_RazonSocial.setNom("RazonSocial");
		rub_RazonSocial.setAlias("RazonSocial");
		rub_RazonSocial.setNomFichier("Clientes");
		rub_RazonSocial.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_RazonSocial);
		Rubrique rub_NumeroTarjeta = new Rubrique();
		rub_NumeroTarjeta.setNom("NumeroTarjeta");
		rub_NumeroTarjeta.setAlias("NumeroTarjeta");
		rub_NumeroTarjeta.setNomFichier("Tarjetas");
		rub_NumeroTarjeta.setAliasFichier("Tarjetas");
		varSelect.ajouterElement(rub_NumeroTarjeta);
		Rubrique rub_TiposTarjetasAccesosID = new Rubrique();
		rub_TiposTarjetasAccesosID.setNom("TiposTarjetasAccesosID");
		rub_TiposTarjetasAccesosID.setAlias("TiposTarjetasAccesosID");
		rub_TiposTarjetasAccesosID.setNomFichier("Tarjetas");
		rub_TiposTarjetasAccesosID.setAliasFichier("Tarjetas");
		varSelect.ajouterElement(rub_TiposTarjetasAccesosID);
		Rubrique rub_Placas = new Rubrique();
		rub_Placas.setNom("Placas");
		rub_Placas.setAlias("Placas");
		rub_Placas.setNomFichier("Vehiculos");
		rub_Placas.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_Placas);
		Rubrique rub_Descripcion = new Rubrique();
		rub_Descripcion.setNom("Descripcion");
		rub_Descripcion.setAlias("Descripcion");
		rub_Descripcion.setNomFichier("Vehiculos");
		rub_Descripcion.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_Descripcion);
		Rubrique rub_NumeroEconomico = new Rubrique();
		rub_NumeroEconomico.setNom("NumeroEconomico");
		rub_NumeroEconomico.setAlias("NumeroEconomico");
		rub_NumeroEconomico.setNomFichier("Vehiculos");
		rub_NumeroEconomico.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_NumeroEconomico);
		// The six tables are added in the index order used by getNomFichier and getAliasFichier,
		// each with alias equal to name.
		From varFrom = new From();
		Fichier fic_Articulos = new Fichier();
		fic_Articulos.setNom("Articulos");
		fic_Articulos.setAlias("Articulos");
		varFrom.ajouterElement(fic_Articulos);
		Fichier fic_DatosTemporalesTarjetas = new Fichier();
		fic_DatosTemporalesTarjetas.setNom("DatosTemporalesTarjetas");
		fic_DatosTemporalesTarjetas.setAlias("DatosTemporalesTarjetas");
		varFrom.ajouterElement(fic_DatosTemporalesTarjetas);
		Fichier fic_Tarjetas_Accesos = new Fichier();
		fic_Tarjetas_Accesos.setNom("Tarjetas_Accesos");
		fic_Tarjetas_Accesos.setAlias("Tarjetas_Accesos");
		varFrom.ajouterElement(fic_Tarjetas_Accesos);
		Fichier fic_Vehiculos = new Fichier();
		fic_Vehiculos.setNom("Vehiculos");
		fic_Vehiculos.setAlias("Vehiculos");
		varFrom.ajouterElement(fic_Vehiculos);
		Fichier fic_Tarjetas = new Fichier();
		fic_Tarjetas.setNom("Tarjetas");
		fic_Tarjetas.setAlias("Tarjetas");
		varFrom.ajouterElement(fic_Tarjetas);
		Fichier fic_Clientes = new Fichier();
		fic_Clientes.setNom("Clientes");
		fic_Clientes.setAlias("Clientes");
		varFrom.ajouterElement(fic_Clientes);
		// Clauses are attached in SQL order: select list and FROM here, then WHERE and LIMIT
		// further down once the condition tree is complete.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The WHERE condition is a left-deep binary tree. Each node labelled AND holds two
		// children, the AND of all earlier conditions on the left and the next condition on the
		// right, and its text is the source fragment it covers. For the six conditions here that
		// gives five AND nodes, from expr_AND at the root down to expr_AND_4, which joins the
		// first two equalities.
		Expression expr_AND = new Expression(24,"AND","Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n	AND		Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n	AND		Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID\r\n	AND		Articulos.ArticulosID = DatosTemporalesTarjetas.ArticulosID\r\n	AND\r\n	(\r\n		DatosTemporalesTarjetas.TiendasID = {ParamTiendasID}\r\n	)");
		{
			// Left child of the root, covering the five join equalities without the store filter,
			// which becomes the root's right child further down.
			Expression expr_AND_1 = new Expression(24,"AND","Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n	AND		Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n	AND		Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID\r\n	AND		Articulos.ArticulosID = DatosTemporalesTarjetas.ArticulosID");
			expr_AND.ajouterElement(expr_AND_1);
			{
				Expression expr_AND_2 = new Expression(24,"AND","Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n	AND		Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n	AND		Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID");
				expr_AND_1.ajouterElement(expr_AND_2);
				{
					Expression expr_AND_3 = new Expression(24,"AND","Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n	AND		Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
					expr_AND_2.ajouterElement(expr_AND_3);
					{
						Expression expr_AND_4 = new Expression(24,"AND","Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID");
						expr_AND_3.ajouterElement(expr_AND_4);
						{
							// Each equality node labelled = gets two Rubrique children, left
							// operand first; unlike the select list, their names are
							// table-qualified while the alias is the bare column name.
							Expression expr__ = new Expression(9,"=","Clientes.ClientesID = Tarjetas.ClientesID");
							expr_AND_4.ajouterElement(expr__);
							{
								Rubrique rub_ClientesID = new Rubrique();
								rub_ClientesID.setNom("Clientes.ClientesID");
								rub_ClientesID.setAlias("ClientesID");
								rub_ClientesID.setNomFichier("Clientes");
								rub_ClientesID.setAliasFichier("Clientes");
								expr__.ajouterElement(rub_ClientesID);
								Rubrique rub_ClientesID_1 = new Rubrique();
								rub_ClientesID_1.setNom("Tarjetas.ClientesID");
								rub_ClientesID_1.setAlias("ClientesID");
								rub_ClientesID_1.setNomFichier("Tarjetas");
								rub_ClientesID_1.setAliasFichier("Tarjetas");
								expr__.ajouterElement(rub_ClientesID_1);
							}
							Expression expr___1 = new Expression(9,"=","Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID");
							expr_AND_4.ajouterElement(expr___1);
							{
								Rubrique rub_TarjetasID = new Rubrique();
								rub_TarjetasID.setNom("Tarjetas.TarjetasID");
								rub_TarjetasID.setAlias("TarjetasID");
								rub_TarjetasID.setNomFichier("Tarjetas");
								rub_TarjetasID.setAliasFichier("Tarjetas");
								expr___1.ajouterElement(rub_TarjetasID);
								Rubrique rub_TarjetasID_1 = new Rubrique();
								rub_TarjetasID_1.setNom("Tarjetas_Accesos.TarjetasID");
								rub_TarjetasID_1.setAlias("TarjetasID");
								rub_TarjetasID_1.setNomFichier("Tarjetas_Accesos");
								rub_TarjetasID_1.setAliasFichier("Tarjetas_Accesos");
								expr___1.ajouterElement(rub_TarjetasID_1);
							}
						}
						// Third condition, right child of expr_AND_3, linking each card access to
						// its vehicle.
						Expression expr___2 = new Expression(9,"=","Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
						expr_AND_3.ajouterElement(expr___2);
						{
							Rubrique rub_VehiculosID = new Rubrique();
							rub_VehiculosID.setNom("Vehiculos.VehiculosID");
							rub_VehiculosID.setAlias("VehiculosID");
							rub_VehiculosID.setNomFichier("Vehiculos");
							rub_VehiculosID.setAliasFichier("Vehiculos");
							expr___2.ajouterElement(rub_VehiculosID);
							Rubrique rub_VehiculosID_1 = new Rubrique();
							rub_VehiculosID_1.setNom("Tarjetas_Accesos.VehiculosID");
							rub_VehiculosID_1.setAlias("VehiculosID");
							rub_VehiculosID_1.setNomFichier("Tarjetas_Accesos");
							rub_VehiculosID_1.setAliasFichier("Tarjetas_Accesos");
							expr___2.ajouterElement(rub_VehiculosID_1);
						}
					}
					// Fourth condition, right child of expr_AND_2, linking the temporary card row
					// to its card access.
					Expression expr___3 = new Expression(9,"=","Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID");
					expr_AND_2.ajouterElement(expr___3);
					{
						Rubrique rub_Tarjetas_AccesosID_1 = new Rubrique();
						rub_Tarjetas_AccesosID_1.setNom("Tarjetas_Accesos.Tarjetas_AccesosID");
						rub_Tarjetas_AccesosID_1.setAlias("Tarjetas_AccesosID");
						rub_Tarjetas_AccesosID_1.setNomFichier("Tarjetas_Accesos");
						rub_Tarjetas_AccesosID_1.setAliasFichier("Tarjetas_Accesos");
						expr___3.ajouterElement(rub_Tarjetas_AccesosID_1);
						Rubrique rub_Tarjetas_AccesosID_2 = new Rubrique();
						rub_Tarjetas_AccesosID_2.setNom("DatosTemporalesTarjetas.Tarjetas_AccesosID");
						rub_Tarjetas_AccesosID_2.setAlias("Tarjetas_AccesosID");
						rub_Tarjetas_AccesosID_2.setNomFichier("DatosTemporalesTarjetas");
						rub_Tarjetas_AccesosID_2.setAliasFichier("DatosTemporalesTarjetas");
						expr___3.ajouterElement(rub_Tarjetas_AccesosID_2);
					}
				}
				// Fifth condition, right child of expr_AND_1, linking the temporary card row to
				// its article and closing the join conditions.
				Expression expr___4 = new Expression(9,"=","Articulos.ArticulosID = DatosTemporalesTarjetas.ArticulosID");
				expr_AND_1.ajouterElement(expr___4);
				{
					Rubrique rub_ArticulosID_1 = new Rubrique();
					rub_ArticulosID_1.setNom("Articulos.ArticulosID");
					rub_ArticulosID_1.setAlias("ArticulosID");
					rub_ArticulosID_1.setNomFichier("Articulos");
					rub_ArticulosID_1.setAliasFichier("Articulos");
					expr___4.ajouterElement(rub_ArticulosID_1);
					Rubrique rub_ArticulosID_2 = new Rubrique();
					rub_ArticulosID_2.setNom("DatosTemporalesTarjetas.ArticulosID");
					rub_ArticulosID_2.setAlias("ArticulosID");
					rub_ArticulosID_2.setNomFichier("DatosTemporalesTarjetas");
					rub_ArticulosID_2.setAliasFichier("DatosTemporalesTarjetas");
					expr___4.ajouterElement(rub_ArticulosID_2);
				}
			}
			// The store filter is the root's right child, so every returned row has TiendasID
			// equal to the parameter value.
			Expression expr___5 = new Expression(9,"=","DatosTemporalesTarjetas.TiendasID = {ParamTiendasID}");
			expr_AND.ajouterElement(expr___5);
			{
				Rubrique rub_TiendasID_1 = new Rubrique();
				rub_TiendasID_1.setNom("DatosTemporalesTarjetas.TiendasID");
				rub_TiendasID_1.setAlias("TiendasID");
				rub_TiendasID_1.setNomFichier("DatosTemporalesTarjetas");
				rub_TiendasID_1.setAliasFichier("DatosTemporalesTarjetas");
				expr___5.ajouterElement(rub_TiendasID_1);
				// Only the name is set on the parameter; it has to match the ParamTiendasID
				// placeholder in the expression text above and in getCodeSQLOriginal.
				Parametre param_ParamTiendasID = new Parametre();
				param_ParamTiendasID.setNom("ParamTiendasID");
				expr___5.ajouterElement(param_ParamTiendasID);
			}
		}
		// The root AND node is the WHERE clause's only element, so the whole condition tree hangs
		// from it.
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// Last clause attached, with type, record count and offset all set to 0.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		// Every object in the returned tree is created during this call, so no node is shared with
		// trees returned by earlier calls.
		return varReqSelect;
	}
}

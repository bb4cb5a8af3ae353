/*
 * Describes to the query engine one parameterised query that returns a single fuel-consumption row
 * with its details from eight linked tables: product, store, card, client, department and vehicle.
 * getCodeSQLOriginal supplies the query as SQL text. initArbre builds the same query as an object
 * tree of clauses, expressions, columns and one parameter. getNomFichier and getAliasFichier map a
 * table index to its name and alias, numbered in the order the tables are added to the FROM
 * clause. No state is kept between calls: each call to initArbre builds a new tree.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_DatosConsumosGasolina extends WDDescRequeteWDR
{

	/**
	 * Gives the query's logical name, which is also the class name without its prefix.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_DatosConsumosGasolina";
	}

	/**
	 * Returns the query as one SQL string. Tables are listed with commas, and every join is
	 * written as an equality in WHERE. The selected columns and tables appear in the same order as
	 * initArbre adds them. In this text the parameter placeholder carries a "#0" suffix, while the
	 * expression text and the Parametre in initArbre use the bare name ParamConsumosGasolinaID.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  ConsumosGasolina.ConsumosGasolinaID AS ConsumosGasolinaID,	 ConsumosGasolina.FechaHora AS FechaConsumo,	 ConsumosGasolina.Precio AS PrecioCombustible,	 ConsumosGasolina.Litros AS LitrosVendidos,	 ConsumosGasolina.Importe AS ImporteVendido,	 Articulos.Nombre AS NombreArticulo,	 Tiendas.Nombre AS NombreTienda,	 Tarjetas.NumeroTarjeta AS NumeroTarjeta,	 Clientes.RazonSocial AS RazonSocialCliente,	 Clientes.Codigo AS CodigoCliente,	 FLO_Departamentos.Nombre AS NombreDepartamento,	 Vehiculos.NumeroEconomico AS NumeroEconomico,	 Vehiculos.Placas AS Placas  FROM  ConsumosGasolina,	 Articulos,	 Tiendas,	 Tarjetas,	 Clientes,	 Departamentos_Tarjetas,	 FLO_Departamentos,	 Tarjetas_Accesos,	 Vehiculos  WHERE   Articulos.ArticulosID = ConsumosGasolina.ArticulosID AND  Tiendas.TiendasID = ConsumosGasolina.TiendasID AND  Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID AND  Clientes.ClientesID = Tarjetas.ClientesID AND  Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID AND  FLO_Departamentos.FLO_DepartamentosID = Departamentos_Tarjetas.FLO_DepartamentosID AND  Tarjetas_Accesos.TarjetasID = Tarjetas.TarjetasID AND  Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID  AND  ( ConsumosGasolina.ConsumosGasolinaID = {ParamConsumosGasolinaID#0} )";
	}

	/**
	 * Builds the query as a tree. The Select list and the From list are attached to the Requete
	 * first. The WHERE condition is built from the innermost AND outward and is attached only when
	 * it is complete. The Limit clause is added last, so the clauses sit in the order SELECT,
	 * FROM, WHERE, LIMIT.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect = new Select();
		varSelect.setType(1);
		
		// In the select list, setNom holds the column's own name in its table and setAlias holds
		// the name the result column gets. For example, ConsumosGasolina.FechaHora comes out as
		// FechaConsumo. Both file fields name the source table.
		Rubrique rub_ConsumosGasolinaID = new Rubrique();
		rub_ConsumosGasolinaID.setNom("ConsumosGasolinaID");
		rub_ConsumosGasolinaID.setAlias("ConsumosGasolinaID");
		rub_ConsumosGasolinaID.setNomFichier("ConsumosGasolina");
		rub_ConsumosGasolinaID.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_ConsumosGasolinaID);
		
		Rubrique rub_FechaConsumo = new Rubrique();
		rub_FechaConsumo.setNom("FechaHora");
		rub_FechaConsumo.setAlias("FechaConsumo");
		rub_FechaConsumo.setNomFichier("ConsumosGasolina");
		rub_FechaConsumo.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_FechaConsumo);
		
		Rubrique rub_PrecioCombustible = new Rubrique();
		rub_PrecioCombustible.setNom("Precio");
		rub_PrecioCombustible.setAlias("PrecioCombustible");
		rub_PrecioCombustible.setNomFichier("ConsumosGasolina");
		rub_PrecioCombustible.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_PrecioCombustible);
		
		Rubrique rub_LitrosVendidos = new Rubrique();
		rub_LitrosVendidos.setNom("Litros");
		rub_LitrosVendidos.setAlias("LitrosVendidos");
		rub_LitrosVendidos.setNomFichier("ConsumosGasolina");
		rub_LitrosVendidos.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_LitrosVendidos);
		
		Rubrique rub_ImporteVendido = new Rubrique();
		rub_ImporteVendido.setNom("Importe");
		rub_ImporteVendido.setAlias("ImporteVendido");
		rub_ImporteVendido.setNomFichier("ConsumosGasolina");
		rub_ImporteVendido.setAliasFichier("ConsumosGasolina");
		varSelect.ajouterElement(rub_ImporteVendido);
		
		// Articulos, Tiendas and FLO_Departamentos all have a column called Nombre. The distinct
		// aliases NombreArticulo, NombreTienda and NombreDepartamento are what keep these three
		// result columns apart.
		Rubrique rub_NombreArticulo = new Rubrique();
		rub_NombreArticulo.setNom("Nombre");
		rub_NombreArticulo.setAlias("NombreArticulo");
		rub_NombreArticulo.setNomFichier("Articulos");
		rub_NombreArticulo.setAliasFichier("Articulos");
		varSelect.ajouterElement(rub_NombreArticulo);
		
		Rubrique rub_NombreTienda = new Rubrique();
		rub_NombreTienda.setNom("Nombre");
		rub_NombreTienda.setAlias("NombreTienda");
		rub_NombreTienda.setNomFichier("Tiendas");
		rub_NombreTienda.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_NombreTienda);
		
		Rubrique rub_NumeroTarjeta = new Rubrique();
		rub_NumeroTarjeta.setNom("NumeroTarjeta");
		rub_NumeroTarjeta.setAlias("NumeroTarjeta");
		rub_NumeroTarjeta.setNomFichier("Tarjetas");
		rub_NumeroTarjeta.setAliasFichier("Tarjetas");
		varSelect.ajouterElement(rub_NumeroTarjeta);
		
		Rubrique rub_RazonSocialCliente = new Rubrique();
		rub_RazonSocialCliente.setNom("RazonSocial");
		rub_RazonSocialCliente.setAlias("RazonSocialCliente");
		rub_RazonSocialCliente.setNomFichier("Clientes");
		rub_RazonSocialCliente.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_RazonSocialCliente);
		
		Rubrique rub_CodigoCliente = new Rubrique();
		rub_CodigoCliente.setNom("Codigo");
		rub_CodigoCliente.setAlias("CodigoCliente");
		rub_CodigoCliente.setNomFichier("Clientes");
		rub_CodigoCliente.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_CodigoCliente);
		
		Rubrique rub_NombreDepartamento = new Rubrique();
		rub_NombreDepartamento.setNom("Nombre");
		rub_NombreDepartamento.setAlias("NombreDepartamento");
		rub_NombreDepartamento.setNomFichier("FLO_Departamentos");
		rub_NombreDepartamento.setAliasFichier("FLO_Departamentos");
		varSelect.ajouterElement(rub_NombreDepartamento);
		
		Rubrique rub_NumeroEconomico = new Rubrique();
		rub_NumeroEconomico.setNom("NumeroEconomico");
		rub_NumeroEconomico.setAlias("NumeroEconomico");
		rub_NumeroEconomico.setNomFichier("Vehiculos");
		rub_NumeroEconomico.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_NumeroEconomico);
		
		Rubrique rub_Placas = new Rubrique();
		rub_Placas.setNom("Placas");
		rub_Placas.setAlias("Placas");
		rub_Placas.setNomFichier("Vehiculos");
		rub_Placas.setAliasFichier("Vehiculos");
		varSelect.ajouterElement(rub_Placas);
		
		// Nine tables are added in the same order that getNomFichier and getAliasFichier number
		// them: ConsumosGasolina is 0 and Vehiculos is 8. Each table's alias equals its name.
		From varFrom = new From();
		
		Fichier fic_ConsumosGasolina = new Fichier();
		fic_ConsumosGasolina.setNom("ConsumosGasolina");
		fic_ConsumosGasolina.setAlias("ConsumosGasolina");
		varFrom.ajouterElement(fic_ConsumosGasolina);
		
		Fichier fic_Articulos = new Fichier();
		fic_Articulos.setNom("Articulos");
		fic_Articulos.setAlias("Articulos");
		varFrom.ajouterElement(fic_Articulos);
		
		Fichier fic_Tiendas = new Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);
		
		Fichier fic_Tarjetas = new Fichier();
		fic_Tarjetas.setNom("Tarjetas");
		fic_Tarjetas.setAlias("Tarjetas");
		varFrom.ajouterElement(fic_Tarjetas);
		
		Fichier fic_Clientes = new Fichier();
		fic_Clientes.setNom("Clientes");
		fic_Clientes.setAlias("Clientes");
		varFrom.ajouterElement(fic_Clientes);
		
		Fichier fic_Departamentos_Tarjetas = new Fichier();
		fic_Departamentos_Tarjetas.setNom("Departamentos_Tarjetas");
		fic_Departamentos_Tarjetas.setAlias("Departamentos_Tarjetas");
		varFrom.ajouterElement(fic_Departamentos_Tarjetas);
		
		Fichier fic_FLO_Departamentos = new Fichier();
		fic_FLO_Departamentos.setNom("FLO_Departamentos");
		fic_FLO_Departamentos.setAlias("FLO_Departamentos");
		varFrom.ajouterElement(fic_FLO_Departamentos);
		
		Fichier fic_Tarjetas_Accesos = new Fichier();
		fic_Tarjetas_Accesos.setNom("Tarjetas_Accesos");
		fic_Tarjetas_Accesos.setAlias("Tarjetas_Accesos");
		varFrom.ajouterElement(fic_Tarjetas_Accesos);
		
		Fichier fic_Vehiculos = new Fichier();
		fic_Vehiculos.setNom("Vehiculos");
		fic_Vehiculos.setAlias("Vehiculos");
		varFrom.ajouterElement(fic_Vehiculos);
		
		// The Requete receives Select and From now. Where and Limit follow after the condition
		// tree is finished.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// expr_AND is the root of the WHERE tree. Its left child is expr_AND_1, which holds all
		// eight join equalities, and its right child is expr___8, the parameter filter. The text
		// given to each AND node is the SQL of its whole subtree, so every node's text ends where
		// its right child's text ends.
		Expression expr_AND = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID\r\n	AND		Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID\r\n	AND		FLO_Departamentos.FLO_DepartamentosID = Departamentos_Tarjetas.FLO_DepartamentosID\r\n	AND		Tarjetas_Accesos.TarjetasID = Tarjetas.TarjetasID\r\n	AND		Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n	AND\r\n	(\r\n		ConsumosGasolina.ConsumosGasolinaID = {ParamConsumosGasolinaID}\r\n	)");
		
		// expr_AND_1 down to expr_AND_7 form a chain that leans left, with each node one equality
		// shorter than the one before. expr_AND_7 holds only the first two equalities. Each node
		// later gets the next shorter node as its left child and one equality as its right child.
		Expression expr_AND_1 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID\r\n	AND		Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID\r\n	AND		FLO_Departamentos.FLO_DepartamentosID = Departamentos_Tarjetas.FLO_DepartamentosID\r\n	AND		Tarjetas_Accesos.TarjetasID = Tarjetas.TarjetasID\r\n	AND		Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
		
		Expression expr_AND_2 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID\r\n	AND		Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID\r\n	AND		FLO_Departamentos.FLO_DepartamentosID = Departamentos_Tarjetas.FLO_DepartamentosID\r\n	AND		Tarjetas_Accesos.TarjetasID = Tarjetas.TarjetasID");
		
		Expression expr_AND_3 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID\r\n	AND		Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID\r\n	AND		FLO_Departamentos.FLO_DepartamentosID = Departamentos_Tarjetas.FLO_DepartamentosID");
		
		Expression expr_AND_4 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID\r\n	AND		Clientes.ClientesID = Tarjetas.ClientesID\r\n	AND		Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID");
		
		Expression expr_AND_5 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID\r\n	AND		Clientes.ClientesID = Tarjetas.ClientesID");
		
		Expression expr_AND_6 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID\r\n	AND		Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID");
		
		Expression expr_AND_7 = new Expression(24, "AND",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID\r\n	AND		Tiendas.TiendasID = ConsumosGasolina.TiendasID");
		
		// Each equality leaf carries the "=" operator and two Rubrique operands, added left then
		// right, in the same order as in its text. Unlike in the select list, setNom here holds
		// the qualified Table.Column and setAlias holds the bare column name.
		Expression expr__ = new Expression(9, "=",
				"Articulos.ArticulosID = ConsumosGasolina.ArticulosID");
		
		Rubrique rub_ArticulosID = new Rubrique();
		rub_ArticulosID.setNom("Articulos.ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("Articulos");
		rub_ArticulosID.setAliasFichier("Articulos");
		expr__.ajouterElement(rub_ArticulosID);
		
		Rubrique rub_ArticulosID_1 = new Rubrique();
		rub_ArticulosID_1.setNom("ConsumosGasolina.ArticulosID");
		rub_ArticulosID_1.setAlias("ArticulosID");
		rub_ArticulosID_1.setNomFichier("ConsumosGasolina");
		rub_ArticulosID_1.setAliasFichier("ConsumosGasolina");
		expr__.ajouterElement(rub_ArticulosID_1);
		// Attaching the Articulos equality before the Tiendas equality makes it the left operand
		// of expr_AND_7, matching the order in that node's text.
		expr_AND_7.ajouterElement(expr__);
		
		Expression expr___1 = new Expression(9, "=",
				"Tiendas.TiendasID = ConsumosGasolina.TiendasID");
		
		Rubrique rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("Tiendas.TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Tiendas");
		rub_TiendasID.setAliasFichier("Tiendas");
		expr___1.ajouterElement(rub_TiendasID);
		
		Rubrique rub_TiendasID_1 = new Rubrique();
		rub_TiendasID_1.setNom("ConsumosGasolina.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("ConsumosGasolina");
		rub_TiendasID_1.setAliasFichier("ConsumosGasolina");
		expr___1.ajouterElement(rub_TiendasID_1);
		expr_AND_7.ajouterElement(expr___1);
		// Once expr_AND_7 has both operands it becomes the left child of expr_AND_6. Every later
		// level repeats this step: it adds the inner AND first and the next equality second.
		expr_AND_6.ajouterElement(expr_AND_7);
		
		Expression expr___2 = new Expression(9, "=",
				"Tarjetas.TarjetasID = ConsumosGasolina.TarjetasID");
		
		Rubrique rub_TarjetasID = new Rubrique();
		rub_TarjetasID.setNom("Tarjetas.TarjetasID");
		rub_TarjetasID.setAlias("TarjetasID");
		rub_TarjetasID.setNomFichier("Tarjetas");
		rub_TarjetasID.setAliasFichier("Tarjetas");
		expr___2.ajouterElement(rub_TarjetasID);
		
		Rubrique rub_TarjetasID_1 = new Rubrique();
		rub_TarjetasID_1.setNom("ConsumosGasolina.TarjetasID");
		rub_TarjetasID_1.setAlias("TarjetasID");
		rub_TarjetasID_1.setNomFichier("ConsumosGasolina");
		rub_TarjetasID_1.setAliasFichier("ConsumosGasolina");
		expr___2.ajouterElement(rub_TarjetasID_1);
		expr_AND_6.ajouterElement(expr___2);
		expr_AND_5.ajouterElement(expr_AND_6);
		
		// Clientes is reached through Tarjetas.ClientesID, not through the consumption row. A
		// consumption is therefore matched to the client that owns the card.
		Expression expr___3 = new Expression(9, "=",
				"Clientes.ClientesID = Tarjetas.ClientesID");
		
		Rubrique rub_ClientesID = new Rubrique();
		rub_ClientesID.setNom("Clientes.ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("Clientes");
		rub_ClientesID.setAliasFichier("Clientes");
		expr___3.ajouterElement(rub_ClientesID);
		
		Rubrique rub_ClientesID_1 = new Rubrique();
		rub_ClientesID_1.setNom("Tarjetas.ClientesID");
		rub_ClientesID_1.setAlias("ClientesID");
		rub_ClientesID_1.setNomFichier("Tarjetas");
		rub_ClientesID_1.setAliasFichier("Tarjetas");
		expr___3.ajouterElement(rub_ClientesID_1);
		expr_AND_5.ajouterElement(expr___3);
		expr_AND_4.ajouterElement(expr_AND_5);
		
		// This join and the Tarjetas_Accesos join both fan out from the card, so the rows
		// multiply. If a card has 2 Departamentos_Tarjetas rows and 3 Tarjetas_Accesos rows, one
		// consumption yields 2 × 3 = 6 result rows. If a card has no row in either table, the
		// consumption yields no rows at all.
		Expression expr___4 = new Expression(9, "=",
				"Departamentos_Tarjetas.TarjetasID = Tarjetas.TarjetasID");
		
		Rubrique rub_TarjetasID_2 = new Rubrique();
		rub_TarjetasID_2.setNom("Departamentos_Tarjetas.TarjetasID");
		rub_TarjetasID_2.setAlias("TarjetasID");
		rub_TarjetasID_2.setNomFichier("Departamentos_Tarjetas");
		rub_TarjetasID_2.setAliasFichier("Departamentos_Tarjetas");
		expr___4.ajouterElement(rub_TarjetasID_2);
		
		Rubrique rub_TarjetasID_3 = new Rubrique();
		rub_TarjetasID_3.setNom("Tarjetas.TarjetasID");
		rub_TarjetasID_3.setAlias("TarjetasID");
		rub_TarjetasID_3.setNomFichier("Tarjetas");
		rub_TarjetasID_3.setAliasFichier("Tarjetas");
		expr___4.ajouterElement(rub_TarjetasID_3);
		expr_AND_4.ajouterElement(expr___4);
		expr_AND_3.ajouterElement(expr_AND_4);
		
		// The department name is reached in two steps: Tarjetas to Departamentos_Tarjetas, then
		// Departamentos_Tarjetas to FLO_Departamentos by FLO_DepartamentosID.
		Expression expr___5 = new Expression(9, "=",
				"FLO_Departamentos.FLO_DepartamentosID = Departamentos_Tarjetas.FLO_DepartamentosID");
		
		Rubrique rub_FLO_DepartamentosID = new Rubrique();
		rub_FLO_DepartamentosID.setNom("FLO_Departamentos.FLO_DepartamentosID");
		rub_FLO_DepartamentosID.setAlias("FLO_DepartamentosID");
		rub_FLO_DepartamentosID.setNomFichier("FLO_Departamentos");
		rub_FLO_DepartamentosID.setAliasFichier("FLO_Departamentos");
		expr___5.ajouterElement(rub_FLO_DepartamentosID);
		
		Rubrique rub_FLO_DepartamentosID_1 = new Rubrique();
		rub_FLO_DepartamentosID_1.setNom("Departamentos_Tarjetas.FLO_DepartamentosID");
		rub_FLO_DepartamentosID_1.setAlias("FLO_DepartamentosID");
		rub_FLO_DepartamentosID_1.setNomFichier("Departamentos_Tarjetas");
		rub_FLO_DepartamentosID_1.setAliasFichier("Departamentos_Tarjetas");
		expr___5.ajouterElement(rub_FLO_DepartamentosID_1);
		expr_AND_3.ajouterElement(expr___5);
		expr_AND_2.ajouterElement(expr_AND_3);
		
		// Tarjetas_Accesos links the card to a vehicle. The next equality uses it to reach
		// Vehiculos by VehiculosID.
		Expression expr___6 = new Expression(9, "=",
				"Tarjetas_Accesos.TarjetasID = Tarjetas.TarjetasID");
		
		Rubrique rub_TarjetasID_4 = new Rubrique();
		rub_TarjetasID_4.setNom("Tarjetas_Accesos.TarjetasID");
		rub_TarjetasID_4.setAlias("TarjetasID");
		rub_TarjetasID_4.setNomFichier("Tarjetas_Accesos");
		rub_TarjetasID_4.setAliasFichier("Tarjetas_Accesos");
		expr___6.ajouterElement(rub_TarjetasID_4);
		
		Rubrique rub_TarjetasID_5 = new Rubrique();
		rub_TarjetasID_5.setNom("Tarjetas.TarjetasID");
		rub_TarjetasID_5.setAlias("TarjetasID");
		rub_TarjetasID_5.setNomFichier("Tarjetas");
		rub_TarjetasID_5.setAliasFichier("Tarjetas");
		expr___6.ajouterElement(rub_TarjetasID_5);
		expr_AND_2.ajouterElement(expr___6);
		expr_AND_1.ajouterElement(expr_AND_2);
		
		Expression expr___7 = new Expression(9, "=",
				"Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
		
		Rubrique rub_VehiculosID = new Rubrique();
		rub_VehiculosID.setNom("Vehiculos.VehiculosID");
		rub_VehiculosID.setAlias("VehiculosID");
		rub_VehiculosID.setNomFichier("Vehiculos");
		rub_VehiculosID.setAliasFichier("Vehiculos");
		expr___7.ajouterElement(rub_VehiculosID);
		
		Rubrique rub_VehiculosID_1 = new Rubrique();
		rub_VehiculosID_1.setNom("Tarjetas_Accesos.VehiculosID");
		rub_VehiculosID_1.setAlias("VehiculosID");
		rub_VehiculosID_1.setNomFichier("Tarjetas_Accesos");
		rub_VehiculosID_1.setAliasFichier("Tarjetas_Accesos");
		expr___7.ajouterElement(rub_VehiculosID_1);
		expr_AND_1.ajouterElement(expr___7);
		// At this point expr_AND_1 holds all eight join equalities and becomes the left operand of
		// the root.
		expr_AND.ajouterElement(expr_AND_1);
		
		// This is the only condition that depends on input. It compares the consumption's own key
		// with the query parameter, so the query selects one consumption record, repeated once per
		// department and vehicle match.
		Expression expr___8 = new Expression(9, "=",
				"ConsumosGasolina.ConsumosGasolinaID = {ParamConsumosGasolinaID}");
		
		Rubrique rub_ConsumosGasolinaID_1 = new Rubrique();
		rub_ConsumosGasolinaID_1.setNom("ConsumosGasolina.ConsumosGasolinaID");
		rub_ConsumosGasolinaID_1.setAlias("ConsumosGasolinaID");
		rub_ConsumosGasolinaID_1.setNomFichier("ConsumosGasolina");
		rub_ConsumosGasolinaID_1.setAliasFichier("ConsumosGasolina");
		expr___8.ajouterElement(rub_ConsumosGasolinaID_1);
		
		// The Parametre is named without braces, while the expression text wraps the same name in
		// braces.
		Parametre param_ParamConsumosGasolinaID = new Parametre();
		param_ParamConsumosGasolinaID.setNom("ParamConsumosGasolinaID");
		expr___8.ajouterElement(param_ParamConsumosGasolinaID);
		expr_AND.ajouterElement(expr___8);
		
		// The Where clause wraps the single root expression, so every condition in the tree is
		// combined by AND.
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		// The Limit clause is created with type, record count and offset all set to 0.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	/**
	 * Returns the table name for an index from 0 to 8, in the same order the tables are added to
	 * From in initArbre. For example, index 3 gives Tarjetas. Any other index, including a
	 * negative one, matches no case and returns null.
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier = null;
		switch (nIndex)
		{
			case 0:
				nomFichier = "ConsumosGasolina";
				break;
			case 1:
				nomFichier = "Articulos";
				break;
			case 2:
				nomFichier = "Tiendas";
				break;
			case 3:
				nomFichier = "Tarjetas";
				break;
			case 4:
				nomFichier = "Clientes";
				break;
			case 5:
				nomFichier = "Departamentos_Tarjetas";
				break;
			case 6:
				nomFichier = "FLO_Departamentos";
				break;
			case 7:
				nomFichier = "Tarjetas_Accesos";
				break;
			case 8:
				nomFichier = "Vehiculos";
				break;
		}
		return nomFichier;
	}

	/**
	 * Lists the same names in the same order as getNomFichier, because every table's alias equals
	 * its name. An index outside 0 to 8 likewise returns null.
	 */
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier = null;
		switch (nIndex)
		{
			case 0:
				aliasFichier = "ConsumosGasolina";
				break;
			case 1:
				aliasFichier = "Articulos";
				break;
			case 2:
				aliasFichier = "Tiendas";
				break;
			case 3:
				aliasFichier = "Tarjetas";
				break;
			case 4:
				aliasFichier = "Clientes";
				break;
			case 5:
				aliasFichier = "Departamentos_Tarjetas";
				break;
			case 6:
				aliasFichier = "FLO_Departamentos";
				break;
			case 7:
				aliasFichier = "Tarjetas_Accesos";
				break;
			case 8:
				aliasFichier = "Vehiculos";
				break;
		}
		return aliasFichier;
	}

}

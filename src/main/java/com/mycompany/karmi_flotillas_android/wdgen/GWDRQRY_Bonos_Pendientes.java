/*
 * Describes one parameterised read-only query as an object tree that the base class from the
 * imported query-description library can consume. The query links five tables through key
 * equalities and returns pending-bonus rows together with their detail, voucher, denomination and
 * client columns. getCodeSQLOriginal gives the SQL text, initArbre builds the same query as
 * Select, From, Where and Limit clauses, and getNomFichier and getAliasFichier map table positions
 * to names. The tree, the SQL text and the two index lookups all list the tables in the same
 * order.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Holds no fields, so every call to initArbre builds a fresh tree, and the other methods return
 * constants.
 */
public class GWDRQRY_Bonos_Pendientes extends WDDescRequeteWDR
{
	
	
	/**
	 * Returns the logical name by which this query is known, as opposed to the table names
	 * returned by getNomFichier.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_Bonos_Pendientes";
	}
	
	/**
	 * The placeholders here carry index suffixes #0 to #2, in the order the filters appear, while
	 * the Parametre nodes in initArbre use the bare names. If a parameter is added, removed or
	 * renamed, this text and the tree must be changed together.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  Bonos_Pendientes.Bonos_PendientesID AS Bonos_PendientesID,	 Bonos_Pendientes.ArticulosID AS ArticulosID,	 Bonos_Pendientes.TiendasID AS TiendasID,	 Bonos_Pendientes.Bomba AS Bomba,	 Bonos_Pendientes.Litros AS Litros,	 Bonos_Pendientes.Importe AS Importe,	 Bonos_Pendientes.Precio AS Precio,	 Bonos_Pendientes.Memo3 AS Memo3,	 Bonos_Detallado.Bonos_GasolinaID AS Bonos_GasolinaID,	 Bonos_Detallado.Bonos_DetalladoID AS Bonos_DetalladoID,	 Bonos_Detallado.IngresoManual AS IngresoManual,	 Bonos_Gasolina.ClientesID AS ClientesID,	 Bonos_Gasolina.Codigo AS Codigo,	 Bonos_Gasolina.Denominaciones_BonosID AS Denominaciones_BonosID,	 Denominaciones_Bonos.Valor AS Valor,	 Clientes.Codigo AS Codigo_Cl,	 Clientes.RazonSocial AS RazonSocial  FROM  Denominaciones_Bonos,	 Bonos_Gasolina,	 Clientes,	 Bonos_Detallado,	 Bonos_Pendientes  WHERE   Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID AND  Clientes.ClientesID = Bonos_Gasolina.ClientesID AND  Bonos_Gasolina.Bonos_GasolinaID = Bonos_Detallado.Bonos_GasolinaID AND  Bonos_Pendientes.Bonos_PendientesID = Bonos_Detallado.Bonos_PendientesID  AND  ( Bonos_Gasolina.ClientesID = {ParamClientesID#0} AND	Bonos_Gasolina.Codigo = {ParamCodigo#1} AND	Bonos_Pendientes.Bonos_PendientesID = {ParamBonos_PendientesID#2} )";
	}
	
	/**
	 * Builds the parsed form of the query in getCodeSQLOriginal: a Select of seventeen Rubrique
	 * columns, a From of five Fichier tables, a Where holding one nested AND tree, and a Limit.
	 * Each node is built and then attached to its parent with ajouterElement or ajouterClause, so
	 * a clause's children appear in the order they are added. For example, with ParamClientesID 7,
	 * ParamCodigo "A1" and ParamBonos_PendientesID 3, a row is returned only when client 7 owns
	 * voucher "A1" and that voucher is linked through Bonos_Detallado to pending row 3.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// The numeric type passed to setType is kept exactly as it stands; the same value is also
		// passed to the Requete constructor below.
		Select varSelect = new Select();
		varSelect.setType(1);
		
		// Each output column is given as a field name, an alias, and the table name and alias it
		// comes from. Columns are added in the same order as the SELECT list in the SQL text,
		// which sets the result column order.
		Rubrique rub_Bonos_PendientesID = new Rubrique();
		rub_Bonos_PendientesID.setNom("Bonos_PendientesID");
		rub_Bonos_PendientesID.setAlias("Bonos_PendientesID");
		rub_Bonos_PendientesID.setNomFichier("Bonos_Pendientes");
		rub_Bonos_PendientesID.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_Bonos_PendientesID);
		
		Rubrique rub_ArticulosID = new Rubrique();
		rub_ArticulosID.setNom("ArticulosID");
		rub_ArticulosID.setAlias("ArticulosID");
		rub_ArticulosID.setNomFichier("Bonos_Pendientes");
		rub_ArticulosID.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_ArticulosID);
		
		Rubrique rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Bonos_Pendientes");
		rub_TiendasID.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_TiendasID);
		
		Rubrique rub_Bomba = new Rubrique();
		rub_Bomba.setNom("Bomba");
		rub_Bomba.setAlias("Bomba");
		rub_Bomba.setNomFichier("Bonos_Pendientes");
		rub_Bomba.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_Bomba);
		
		Rubrique rub_Litros = new Rubrique();
		rub_Litros.setNom("Litros");
		rub_Litros.setAlias("Litros");
		rub_Litros.setNomFichier("Bonos_Pendientes");
		rub_Litros.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_Litros);
		
		Rubrique rub_Importe = new Rubrique();
		rub_Importe.setNom("Importe");
		rub_Importe.setAlias("Importe");
		rub_Importe.setNomFichier("Bonos_Pendientes");
		rub_Importe.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_Importe);
		
		Rubrique rub_Precio = new Rubrique();
		rub_Precio.setNom("Precio");
		rub_Precio.setAlias("Precio");
		rub_Precio.setNomFichier("Bonos_Pendientes");
		rub_Precio.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_Precio);
		
		Rubrique rub_Memo3 = new Rubrique();
		rub_Memo3.setNom("Memo3");
		rub_Memo3.setAlias("Memo3");
		rub_Memo3.setNomFichier("Bonos_Pendientes");
		rub_Memo3.setAliasFichier("Bonos_Pendientes");
		varSelect.ajouterElement(rub_Memo3);
		
		// Bonos_GasolinaID is read from Bonos_Detallado rather than from Bonos_Gasolina; the join
		// below makes the two values equal in every returned row.
		Rubrique rub_Bonos_GasolinaID = new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Detallado");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_Bonos_GasolinaID);
		
		Rubrique rub_Bonos_DetalladoID = new Rubrique();
		rub_Bonos_DetalladoID.setNom("Bonos_DetalladoID");
		rub_Bonos_DetalladoID.setAlias("Bonos_DetalladoID");
		rub_Bonos_DetalladoID.setNomFichier("Bonos_Detallado");
		rub_Bonos_DetalladoID.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_Bonos_DetalladoID);
		
		Rubrique rub_IngresoManual = new Rubrique();
		rub_IngresoManual.setNom("IngresoManual");
		rub_IngresoManual.setAlias("IngresoManual");
		rub_IngresoManual.setNomFichier("Bonos_Detallado");
		rub_IngresoManual.setAliasFichier("Bonos_Detallado");
		varSelect.ajouterElement(rub_IngresoManual);
		
		// ClientesID and Codigo come from Bonos_Gasolina; both are also fixed by the parameter
		// filters, so every returned row repeats the values that were passed in.
		Rubrique rub_ClientesID = new Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("Bonos_Gasolina");
		rub_ClientesID.setAliasFichier("Bonos_Gasolina");
		varSelect.ajouterElement(rub_ClientesID);
		
		Rubrique rub_Codigo = new Rubrique();
		rub_Codigo.setNom("Codigo");
		rub_Codigo.setAlias("Codigo");
		rub_Codigo.setNomFichier("Bonos_Gasolina");
		rub_Codigo.setAliasFichier("Bonos_Gasolina");
		varSelect.ajouterElement(rub_Codigo);
		
		Rubrique rub_Denominaciones_BonosID = new Rubrique();
		rub_Denominaciones_BonosID.setNom("Denominaciones_BonosID");
		rub_Denominaciones_BonosID.setAlias("Denominaciones_BonosID");
		rub_Denominaciones_BonosID.setNomFichier("Bonos_Gasolina");
		rub_Denominaciones_BonosID.setAliasFichier("Bonos_Gasolina");
		varSelect.ajouterElement(rub_Denominaciones_BonosID);
		
		Rubrique rub_Valor = new Rubrique();
		rub_Valor.setNom("Valor");
		rub_Valor.setAlias("Valor");
		rub_Valor.setNomFichier("Denominaciones_Bonos");
		rub_Valor.setAliasFichier("Denominaciones_Bonos");
		varSelect.ajouterElement(rub_Valor);
		
		// Clientes.Codigo gets the alias Codigo_Cl because Bonos_Gasolina.Codigo already uses the
		// alias Codigo; two result columns with the same name would clash.
		Rubrique rub_Codigo_Cl = new Rubrique();
		rub_Codigo_Cl.setNom("Codigo");
		rub_Codigo_Cl.setAlias("Codigo_Cl");
		rub_Codigo_Cl.setNomFichier("Clientes");
		rub_Codigo_Cl.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Codigo_Cl);
		
		Rubrique rub_RazonSocial = new Rubrique();
		rub_RazonSocial.setNom("RazonSocial");
		rub_RazonSocial.setAlias("RazonSocial");
		rub_RazonSocial.setNomFichier("Clientes");
		rub_RazonSocial.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_RazonSocial);
		
		// The five tables are added in the order of the SQL FROM list. Indexes 0 to 4 in
		// getNomFichier and getAliasFichier follow this same order.
		From varFrom = new From();
		
		Fichier fic_Denominaciones_Bonos = new Fichier();
		fic_Denominaciones_Bonos.setNom("Denominaciones_Bonos");
		fic_Denominaciones_Bonos.setAlias("Denominaciones_Bonos");
		varFrom.ajouterElement(fic_Denominaciones_Bonos);
		
		Fichier fic_Bonos_Gasolina = new Fichier();
		fic_Bonos_Gasolina.setNom("Bonos_Gasolina");
		fic_Bonos_Gasolina.setAlias("Bonos_Gasolina");
		varFrom.ajouterElement(fic_Bonos_Gasolina);
		
		Fichier fic_Clientes = new Fichier();
		fic_Clientes.setNom("Clientes");
		fic_Clientes.setAlias("Clientes");
		varFrom.ajouterElement(fic_Clientes);
		
		Fichier fic_Bonos_Detallado = new Fichier();
		fic_Bonos_Detallado.setNom("Bonos_Detallado");
		fic_Bonos_Detallado.setAlias("Bonos_Detallado");
		varFrom.ajouterElement(fic_Bonos_Detallado);
		
		Fichier fic_Bonos_Pendientes = new Fichier();
		fic_Bonos_Pendientes.setNom("Bonos_Pendientes");
		fic_Bonos_Pendientes.setAlias("Bonos_Pendientes");
		varFrom.ajouterElement(fic_Bonos_Pendientes);
		
		// Clauses are attached in the order Select, From, Where, Limit, which matches the order of
		// the clauses in the SQL text.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// Root of the Where tree, holding two operands: expr_AND_1, which holds the four join
		// equalities, and expr_AND_4, which holds the three parameter filters. Each Expression
		// carries the source text it stands for, together with an operator string.
		Expression expr_AND = new Expression(24, "AND", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID\r\n	AND		Clientes.ClientesID = Bonos_Gasolina.ClientesID\r\n	AND		Bonos_Gasolina.Bonos_GasolinaID = Bonos_Detallado.Bonos_GasolinaID\r\n	AND		Bonos_Pendientes.Bonos_PendientesID = Bonos_Detallado.Bonos_PendientesID\r\n	AND\r\n	(\r\n		Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n		AND	Bonos_Gasolina.Codigo = {ParamCodigo}\r\n		AND	Bonos_Pendientes.Bonos_PendientesID = {ParamBonos_PendientesID}\r\n	)");
		
		// The four join equalities are nested to the left: expr_AND_3 joins the first two,
		// expr_AND_2 wraps it with the third, and expr_AND_1 wraps that with the fourth. This
		// mirrors a left-to-right reading of the chained ANDs.
		Expression expr_AND_1 = new Expression(24, "AND", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID\r\n	AND		Clientes.ClientesID = Bonos_Gasolina.ClientesID\r\n	AND		Bonos_Gasolina.Bonos_GasolinaID = Bonos_Detallado.Bonos_GasolinaID\r\n	AND		Bonos_Pendientes.Bonos_PendientesID = Bonos_Detallado.Bonos_PendientesID");
		
		Expression expr_AND_2 = new Expression(24, "AND", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID\r\n	AND		Clientes.ClientesID = Bonos_Gasolina.ClientesID\r\n	AND		Bonos_Gasolina.Bonos_GasolinaID = Bonos_Detallado.Bonos_GasolinaID");
		
		Expression expr_AND_3 = new Expression(24, "AND", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID\r\n	AND		Clientes.ClientesID = Bonos_Gasolina.ClientesID");
		
		// Inside the join comparisons, each Rubrique name is qualified as Table.Field, unlike the
		// bare names in the Select list. The table name and table alias are still set separately.
		Expression expr__ = new Expression(9, "=", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID");
		
		Rubrique rub_Denominaciones_BonosID_1 = new Rubrique();
		rub_Denominaciones_BonosID_1.setNom("Denominaciones_Bonos.Denominaciones_BonosID");
		rub_Denominaciones_BonosID_1.setAlias("Denominaciones_BonosID");
		rub_Denominaciones_BonosID_1.setNomFichier("Denominaciones_Bonos");
		rub_Denominaciones_BonosID_1.setAliasFichier("Denominaciones_Bonos");
		expr__.ajouterElement(rub_Denominaciones_BonosID_1);
		
		Rubrique rub_Denominaciones_BonosID_2 = new Rubrique();
		rub_Denominaciones_BonosID_2.setNom("Bonos_Gasolina.Denominaciones_BonosID");
		rub_Denominaciones_BonosID_2.setAlias("Denominaciones_BonosID");
		rub_Denominaciones_BonosID_2.setNomFichier("Bonos_Gasolina");
		rub_Denominaciones_BonosID_2.setAliasFichier("Bonos_Gasolina");
		expr__.ajouterElement(rub_Denominaciones_BonosID_2);
		
		// The two operands of an equality are added left then right, matching the text. Each
		// finished node is attached to its parent only after its own children are in place.
		expr_AND_3.ajouterElement(expr__);
		
		Expression expr___1 = new Expression(9, "=", "Clientes.ClientesID = Bonos_Gasolina.ClientesID");
		
		Rubrique rub_ClientesID_1 = new Rubrique();
		rub_ClientesID_1.setNom("Clientes.ClientesID");
		rub_ClientesID_1.setAlias("ClientesID");
		rub_ClientesID_1.setNomFichier("Clientes");
		rub_ClientesID_1.setAliasFichier("Clientes");
		expr___1.ajouterElement(rub_ClientesID_1);
		
		Rubrique rub_ClientesID_2 = new Rubrique();
		rub_ClientesID_2.setNom("Bonos_Gasolina.ClientesID");
		rub_ClientesID_2.setAlias("ClientesID");
		rub_ClientesID_2.setNomFichier("Bonos_Gasolina");
		rub_ClientesID_2.setAliasFichier("Bonos_Gasolina");
		expr___1.ajouterElement(rub_ClientesID_2);
		
		expr_AND_3.ajouterElement(expr___1);
		
		// expr_AND_3 becomes the left operand of expr_AND_2 before the Bonos_Gasolina to
		// Bonos_Detallado equality is added as its right operand.
		expr_AND_2.ajouterElement(expr_AND_3);
		
		Expression expr___2 = new Expression(9, "=", "Bonos_Gasolina.Bonos_GasolinaID = Bonos_Detallado.Bonos_GasolinaID");
		
		Rubrique rub_Bonos_GasolinaID_1 = new Rubrique();
		rub_Bonos_GasolinaID_1.setNom("Bonos_Gasolina.Bonos_GasolinaID");
		rub_Bonos_GasolinaID_1.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID_1.setNomFichier("Bonos_Gasolina");
		rub_Bonos_GasolinaID_1.setAliasFichier("Bonos_Gasolina");
		expr___2.ajouterElement(rub_Bonos_GasolinaID_1);
		
		Rubrique rub_Bonos_GasolinaID_2 = new Rubrique();
		rub_Bonos_GasolinaID_2.setNom("Bonos_Detallado.Bonos_GasolinaID");
		rub_Bonos_GasolinaID_2.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID_2.setNomFichier("Bonos_Detallado");
		rub_Bonos_GasolinaID_2.setAliasFichier("Bonos_Detallado");
		expr___2.ajouterElement(rub_Bonos_GasolinaID_2);
		
		expr_AND_2.ajouterElement(expr___2);
		
		// By this point the join tree covers Denominaciones_Bonos, Clientes, Bonos_Gasolina and
		// Bonos_Detallado. The next equality ties in Bonos_Pendientes.
		expr_AND_1.ajouterElement(expr_AND_2);
		
		Expression expr___3 = new Expression(9, "=", "Bonos_Pendientes.Bonos_PendientesID = Bonos_Detallado.Bonos_PendientesID");
		
		Rubrique rub_Bonos_PendientesID_1 = new Rubrique();
		rub_Bonos_PendientesID_1.setNom("Bonos_Pendientes.Bonos_PendientesID");
		rub_Bonos_PendientesID_1.setAlias("Bonos_PendientesID");
		rub_Bonos_PendientesID_1.setNomFichier("Bonos_Pendientes");
		rub_Bonos_PendientesID_1.setAliasFichier("Bonos_Pendientes");
		expr___3.ajouterElement(rub_Bonos_PendientesID_1);
		
		Rubrique rub_Bonos_PendientesID_2 = new Rubrique();
		rub_Bonos_PendientesID_2.setNom("Bonos_Detallado.Bonos_PendientesID");
		rub_Bonos_PendientesID_2.setAlias("Bonos_PendientesID");
		rub_Bonos_PendientesID_2.setNomFichier("Bonos_Detallado");
		rub_Bonos_PendientesID_2.setAliasFichier("Bonos_Detallado");
		expr___3.ajouterElement(rub_Bonos_PendientesID_2);
		
		expr_AND_1.ajouterElement(expr___3);
		
		// The full join chain becomes the first operand of the root AND. Because the tables are
		// joined only through these equalities, a pending row with no matching detail, voucher,
		// denomination or client row is not returned.
		expr_AND.ajouterElement(expr_AND_1);
		
		// The parameter filters are nested the same way as the joins: expr_AND_5 pairs the client
		// and code tests, and expr_AND_4 adds the pending-row id test.
		Expression expr_AND_4 = new Expression(24, "AND", "Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n		AND	Bonos_Gasolina.Codigo = {ParamCodigo}\r\n		AND	Bonos_Pendientes.Bonos_PendientesID = {ParamBonos_PendientesID}");
		
		Expression expr_AND_5 = new Expression(24, "AND", "Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n		AND	Bonos_Gasolina.Codigo = {ParamCodigo}");
		
		Expression expr___4 = new Expression(9, "=", "Bonos_Gasolina.ClientesID = {ParamClientesID}");
		
		Rubrique rub_ClientesID_3 = new Rubrique();
		rub_ClientesID_3.setNom("Bonos_Gasolina.ClientesID");
		rub_ClientesID_3.setAlias("ClientesID");
		rub_ClientesID_3.setNomFichier("Bonos_Gasolina");
		rub_ClientesID_3.setAliasFichier("Bonos_Gasolina");
		expr___4.ajouterElement(rub_ClientesID_3);
		
		// A Parametre node is named only; its value is not set here. Its name matches the
		// placeholder text without the index suffix used in getCodeSQLOriginal.
		Parametre param_ParamClientesID = new Parametre();
		param_ParamClientesID.setNom("ParamClientesID");
		expr___4.ajouterElement(param_ParamClientesID);
		
		expr_AND_5.ajouterElement(expr___4);
		
		Expression expr___5 = new Expression(9, "=", "Bonos_Gasolina.Codigo = {ParamCodigo}");
		
		Rubrique rub_Codigo_1 = new Rubrique();
		rub_Codigo_1.setNom("Bonos_Gasolina.Codigo");
		rub_Codigo_1.setAlias("Codigo");
		rub_Codigo_1.setNomFichier("Bonos_Gasolina");
		rub_Codigo_1.setAliasFichier("Bonos_Gasolina");
		expr___5.ajouterElement(rub_Codigo_1);
		
		Parametre param_ParamCodigo = new Parametre();
		param_ParamCodigo.setNom("ParamCodigo");
		expr___5.ajouterElement(param_ParamCodigo);
		
		expr_AND_5.ajouterElement(expr___5);
		
		expr_AND_4.ajouterElement(expr_AND_5);
		
		Expression expr___6 = new Expression(9, "=", "Bonos_Pendientes.Bonos_PendientesID = {ParamBonos_PendientesID}");
		
		Rubrique rub_Bonos_PendientesID_3 = new Rubrique();
		rub_Bonos_PendientesID_3.setNom("Bonos_Pendientes.Bonos_PendientesID");
		rub_Bonos_PendientesID_3.setAlias("Bonos_PendientesID");
		rub_Bonos_PendientesID_3.setNomFichier("Bonos_Pendientes");
		rub_Bonos_PendientesID_3.setAliasFichier("Bonos_Pendientes");
		expr___6.ajouterElement(rub_Bonos_PendientesID_3);
		
		Parametre param_ParamBonos_PendientesID = new Parametre();
		param_ParamBonos_PendientesID.setNom("ParamBonos_PendientesID");
		expr___6.ajouterElement(param_ParamBonos_PendientesID);
		
		expr_AND_4.ajouterElement(expr___6);
		
		// The filter subtree becomes the second operand of the root, so all three parameters
		// restrict the joined rows.
		expr_AND.ajouterElement(expr_AND_4);
		
		// The Where clause holds a single element, the root AND, under which every condition
		// hangs.
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		// The type, record count and offset are all set to zero and kept exactly as they stand.
		// The SQL text in getCodeSQLOriginal has no limit clause to compare them with.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	
	/**
	 * Maps a table index to its name, following the From order built in initArbre. Any index
	 * outside 0 to 4 matches no case, so the method returns null.
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier = null;
		// No case falls through, since each one ends with a break after its single assignment.
		switch(nIndex)
		{
			 case 0 :
				nomFichier = "Denominaciones_Bonos";
			break;
			 case 1 :
				nomFichier = "Bonos_Gasolina";
			break;
			 case 2 :
				nomFichier = "Clientes";
			break;
			 case 3 :
				nomFichier = "Bonos_Detallado";
			break;
			 case 4 :
				nomFichier = "Bonos_Pendientes";
			break;
		}
		return nomFichier;
	}
	
	/**
	 * Uses the same index order as getNomFichier. Every alias equals its table name, and an index
	 * outside 0 to 4 likewise returns null.
	 */
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier = null;
		switch(nIndex)
		{
			 case 0 :
				aliasFichier = "Denominaciones_Bonos";
			break;
			 case 1 :
				aliasFichier = "Bonos_Gasolina";
			break;
			 case 2 :
				aliasFichier = "Clientes";
			break;
			 case 3 :
				aliasFichier = "Bonos_Detallado";
			break;
			 case 4 :
				aliasFichier = "Bonos_Pendientes";
			break;
		}
		return aliasFichier;
	}
	
}

/*
 * Describes a query named QRY_Clientes_Codigo that reads twelve columns of the Clientes file and
 * keeps only the rows matching all six parameters: ParamClienteID, ParamRFC, ParamActivo,
 * ParamManejaCredito, ParamCodigoCliente and ParamRazonSocial. The query is given twice.
 * getCodeSQLOriginal returns it as SQL text, with the parameters numbered #0 to #5. initArbre
 * builds it as a tree of clause objects in SELECT, FROM, WHERE, LIMIT order. getNomFichier and
 * getAliasFichier answer, by index, for the single file in the FROM clause. Nothing is stored in
 * fields, and the text and the tree describe the same query, so an edit to one needs the matching
 * edit to the other to keep them alike.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

/**
 * <p>
 * Définition de la requête WDR (Windev Requête) dénommée QRY_Clientes_Codigo.
 */
public class GWDRQRY_Clientes_Codigo
		extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{

	/**
	 * Returns the logical query name, which is the class name without its GWDR prefix.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_Clientes_Codigo";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The {Name#n} markers number the six parameters in the order they appear, from 0 for
		// ParamClienteID to 5 for ParamRazonSocial. The WHERE tree in initArbre meets the
		// comparisons in this same left-to-right order. The tabs and double spaces are part of the
		// returned string.
		return " SELECT  Clientes.ClientesID AS ClientesID,\t Clientes.Codigo AS Codigo,\t Clientes.RFC AS RFC,\t Clientes.RazonSocial AS RazonSocial,\t Clientes.Calle AS Calle,\t Clientes.NoExterior AS NoExterior,\t Clientes.Colonia AS Colonia,\t Clientes.CodigoPostal AS CodigoPostal,\t Clientes.CorreoElectronico AS CorreoElectronico,\t Clientes.CorreoElectronico2 AS CorreoElectronico2,\t Clientes.Activo AS Activo,\t Clientes.ManejaCredito AS ManejaCredito  FROM  Clientes  WHERE   Clientes.ClientesID = {ParamClienteID#0} AND\tClientes.RFC = {ParamRFC#1} AND\tClientes.Activo = {ParamActivo#2} AND\tClientes.ManejaCredito = {ParamManejaCredito#3} AND\tClientes.Codigo = {ParamCodigoCliente#4} AND\tClientes.RazonSocial = {ParamRazonSocial#5}";
	}

	/**
	 * Builds the query as objects. Each Rubrique names a column together with its file and
	 * aliases, and each clause is filled before it is added to the Requete. Every object is
	 * created anew in this call, so two calls never share a tree, and a WDInvalidSQLException from
	 * any builder step leaves the method without a result.
	 */
	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete
			initArbre()
					throws
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{

		// Construction de la clause SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);
		// Every SELECT column repeats one pattern: name and alias both equal the bare column name,
		// and file and file alias are both Clientes. The order of the ajouterElement calls gives
		// the column order of the SQL text, with ClientesID first and ManejaCredito twelfth.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ClientesID =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ClientesID.setNom("ClientesID");
		rub_ClientesID.setAlias("ClientesID");
		rub_ClientesID.setNomFichier("Clientes");
		rub_ClientesID.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_ClientesID);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Codigo =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Codigo.setNom("Codigo");
		rub_Codigo.setAlias("Codigo");
		rub_Codigo.setNomFichier("Clientes");
		rub_Codigo.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Codigo);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RFC =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_RFC.setNom("RFC");
		rub_RFC.setAlias("RFC");
		rub_RFC.setNomFichier("Clientes");
		rub_RFC.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_RFC);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RazonSocial =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_RazonSocial.setNom("RazonSocial");
		rub_RazonSocial.setAlias("RazonSocial");
		rub_RazonSocial.setNomFichier("Clientes");
		rub_RazonSocial.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_RazonSocial);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Calle =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Calle.setNom("Calle");
		rub_Calle.setAlias("Calle");
		rub_Calle.setNomFichier("Clientes");
		rub_Calle.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Calle);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NoExterior =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NoExterior.setNom("NoExterior");
		rub_NoExterior.setAlias("NoExterior");
		rub_NoExterior.setNomFichier("Clientes");
		rub_NoExterior.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_NoExterior);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Colonia =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Colonia.setNom("Colonia");
		rub_Colonia.setAlias("Colonia");
		rub_Colonia.setNomFichier("Clientes");
		rub_Colonia.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Colonia);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_CodigoPostal =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_CodigoPostal.setNom("CodigoPostal");
		rub_CodigoPostal.setAlias("CodigoPostal");
		rub_CodigoPostal.setNomFichier("Clientes");
		rub_CodigoPostal.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_CodigoPostal);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_CorreoElectronico =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_CorreoElectronico.setNom("CorreoElectronico");
		rub_CorreoElectronico.setAlias("CorreoElectronico");
		rub_CorreoElectronico.setNomFichier("Clientes");
		rub_CorreoElectronico.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_CorreoElectronico);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_CorreoElectronico2 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_CorreoElectronico2.setNom("CorreoElectronico2");
		rub_CorreoElectronico2.setAlias("CorreoElectronico2");
		rub_CorreoElectronico2.setNomFichier("Clientes");
		rub_CorreoElectronico2.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_CorreoElectronico2);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Activo =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("Clientes");
		rub_Activo.setAliasFichier("Clientes");
		varSelect.ajouterElement(rub_Activo);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ManejaCredito =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ManejaCredito.setNom("ManejaCredito");
		rub_ManejaCredito.setAlias("ManejaCredito");
		rub_ManejaCredito.setNomFichier("Clientes");
		rub_ManejaCredito.setAliasFichier("Clientes");
		// ManejaCredito is added last, matching the end of the SELECT list in getCodeSQLOriginal.
		varSelect.ajouterElement(rub_ManejaCredito);

		// Construction de la clause FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		// Clientes is the only file in FROM. It is also the value that getNomFichier and
		// getAliasFichier return for index 0.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Clientes =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_Clientes.setNom("Clientes");
		fic_Clientes.setAlias("Clientes");
		varFrom.ajouterElement(fic_Clientes);

		// Construction de la requête WDR
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		// SELECT and FROM are attached before the WHERE tree is built, while WHERE and LIMIT are
		// appended further down. This leaves the clauses in SELECT, FROM, WHERE, LIMIT order.
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Construction de la clause WHERE
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						24,
						"AND",
						"Clientes.ClientesID = {ParamClienteID}\r\n\tAND\tClientes.RFC = {ParamRFC}\r\n\tAND\tClientes.Activo = {ParamActivo}\r\n\tAND\tClientes.ManejaCredito = {ParamManejaCredito}\r\n\tAND\tClientes.Codigo = {ParamCodigoCliente}\r\n\tAND\tClientes.RazonSocial = {ParamRazonSocial}");
		// The six conditions form a left-leaning binary tree of AND nodes. expr_AND_4 joins
		// ClientesID and RFC, expr_AND_3 adds Activo, expr_AND_2 adds ManejaCredito, expr_AND_1
		// adds Codigo, and the root expr_AND adds RazonSocial. The text of each node lists exactly
		// the conditions of its own subtree, so this one covers five of the six.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						24,
						"AND",
						"Clientes.ClientesID = {ParamClienteID}\r\n\tAND\tClientes.RFC = {ParamRFC}\r\n\tAND\tClientes.Activo = {ParamActivo}\r\n\tAND\tClientes.ManejaCredito = {ParamManejaCredito}\r\n\tAND\tClientes.Codigo = {ParamCodigoCliente}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_2 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						24,
						"AND",
						"Clientes.ClientesID = {ParamClienteID}\r\n\tAND\tClientes.RFC = {ParamRFC}\r\n\tAND\tClientes.Activo = {ParamActivo}\r\n\tAND\tClientes.ManejaCredito = {ParamManejaCredito}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_3 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						24,
						"AND",
						"Clientes.ClientesID = {ParamClienteID}\r\n\tAND\tClientes.RFC = {ParamRFC}\r\n\tAND\tClientes.Activo = {ParamActivo}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_4 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						24,
						"AND",
						"Clientes.ClientesID = {ParamClienteID}\r\n\tAND\tClientes.RFC = {ParamRFC}");
		// Each leaf comparison takes two elements in order: the column on the left and the
		// parameter on the right. Here the column is named fully qualified as Clientes.ClientesID,
		// unlike the bare names in the SELECT list.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.ClientesID = {ParamClienteID}");
		// rub_ClientesID_1 is a Rubrique object distinct from rub_ClientesID in the SELECT list,
		// so each clause holds its own column objects.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ClientesID_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ClientesID_1.setNom("Clientes.ClientesID");
		rub_ClientesID_1.setAlias("ClientesID");
		rub_ClientesID_1.setNomFichier("Clientes");
		rub_ClientesID_1.setAliasFichier("Clientes");
		expr__.ajouterElement(rub_ClientesID_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamClienteID =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		// The parameter name carries no #n suffix here; the numbering exists only in the text from
		// getCodeSQLOriginal.
		param_ParamClienteID.setNom("ParamClienteID");
		expr__.ajouterElement(param_ParamClienteID);
		// Because the ClientesID comparison is added first, it becomes the left operand of the
		// innermost AND node.
		expr_AND_4.ajouterElement(expr__);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.RFC = {ParamRFC}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RFC_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_RFC_1.setNom("Clientes.RFC");
		rub_RFC_1.setAlias("RFC");
		rub_RFC_1.setNomFichier("Clientes");
		rub_RFC_1.setAliasFichier("Clientes");
		expr___1.ajouterElement(rub_RFC_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamRFC =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamRFC.setNom("ParamRFC");
		expr___1.ajouterElement(param_ParamRFC);
		expr_AND_4.ajouterElement(expr___1);
		// The innermost AND is nested into expr_AND_3 only after both of its comparisons are in
		// place. Each later level repeats this step: the child AND goes in first as the left
		// operand, and the new comparison follows as the right operand.
		expr_AND_3.ajouterElement(expr_AND_4);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___2 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.Activo = {ParamActivo}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Activo_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Activo_1.setNom("Clientes.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("Clientes");
		rub_Activo_1.setAliasFichier("Clientes");
		expr___2.ajouterElement(rub_Activo_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamActivo =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamActivo.setNom("ParamActivo");
		expr___2.ajouterElement(param_ParamActivo);
		expr_AND_3.ajouterElement(expr___2);
		// expr_AND_3 now holds ClientesID, RFC and Activo and becomes the left side of expr_AND_2.
		expr_AND_2.ajouterElement(expr_AND_3);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___3 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.ManejaCredito = {ParamManejaCredito}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ManejaCredito_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_ManejaCredito_1.setNom("Clientes.ManejaCredito");
		rub_ManejaCredito_1.setAlias("ManejaCredito");
		rub_ManejaCredito_1.setNomFichier("Clientes");
		rub_ManejaCredito_1.setAliasFichier("Clientes");
		expr___3.ajouterElement(rub_ManejaCredito_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamManejaCredito =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamManejaCredito.setNom("ParamManejaCredito");
		expr___3.ajouterElement(param_ParamManejaCredito);
		expr_AND_2.ajouterElement(expr___3);
		expr_AND_1.ajouterElement(expr_AND_2);
		// The Codigo column is compared with ParamCodigoCliente, a parameter whose name differs
		// from the column name.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___4 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.Codigo = {ParamCodigoCliente}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Codigo_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Codigo_1.setNom("Clientes.Codigo");
		rub_Codigo_1.setAlias("Codigo");
		rub_Codigo_1.setNomFichier("Clientes");
		rub_Codigo_1.setAliasFichier("Clientes");
		expr___4.ajouterElement(rub_Codigo_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamCodigoCliente =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamCodigoCliente.setNom("ParamCodigoCliente");
		expr___4.ajouterElement(param_ParamCodigoCliente);
		expr_AND_1.ajouterElement(expr___4);
		// expr_AND_1, holding five conditions, becomes the left side of the root node; the
		// RazonSocial comparison built below is its right side.
		expr_AND.ajouterElement(expr_AND_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___5 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(
						9,
						"=",
						"Clientes.RazonSocial = {ParamRazonSocial}");
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RazonSocial_1 =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_RazonSocial_1.setNom("Clientes.RazonSocial");
		rub_RazonSocial_1.setAlias("RazonSocial");
		rub_RazonSocial_1.setNomFichier("Clientes");
		rub_RazonSocial_1.setAliasFichier("Clientes");
		expr___5.ajouterElement(rub_RazonSocial_1);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamRazonSocial =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamRazonSocial.setNom("ParamRazonSocial");
		expr___5.ajouterElement(param_ParamRazonSocial);
		// With RazonSocial attached, the root expr_AND covers all six conditions, the same set as
		// the WHERE text in getCodeSQLOriginal.
		expr_AND.ajouterElement(expr___5);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		// Only the root expression is placed in Where; every other comparison and AND node is
		// reached through it.
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// Construction de la clause LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit =
				new
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// The LIMIT clause is added with type, row count and offset all set to zero. The SQL text
		// from getCodeSQLOriginal has no LIMIT keyword.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Maps a file index to a file name. Index 0 gives Clientes, the single FROM file, and every
	 * other index, negative ones included, gives null.
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		switch(nIndex)
		{
		case 0:
			nomFichier = "Clientes";
			break;
		default:
			nomFichier = null;
			break;
		}
		return nomFichier;
	}

	/**
	 * Uses the same mapping for file aliases. Because the name and the alias are both Clientes,
	 * this method and getNomFichier return the same value for every index.
	 */
	@Override
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		switch(nIndex)
		{
		// nIndex est l'indice du fichier en cours de traitement. l'alias
		// correspondant à ce numéro d'indice est retourné
		case 0:
			aliasFichier = "Clientes";
			break;
		default:
			aliasFichier = null;
			break;
		}
		return aliasFichier;
	}
}

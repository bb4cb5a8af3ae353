/*
 * Describes one parameterised query for the HFSQL query engine, which the WDDescRequeteWDR base
 * class handles. The query reads a single card-access record together with its card, its vehicle,
 * the vehicle's model and the model's brand. getAliasFichier and getNomFichier map the indexes 0
 * to 4 onto those five files. getCodeSQLOriginal gives the query as SQL text. initArbre rebuilds
 * the same query as a tree of Select, From, Where and Limit nodes. The SQL text and the tree
 * describe the same statement, so a change to one must be repeated in the other, and in the file
 * lists when a file is added or removed.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

public class GWDRQRY_FLO_Tarjetas_Accesos_Con_Vehiculo_y_Conductor_Listar extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	/**
	 * The five alias constants are listed in the same order as the files are added to the From
	 * clause in initArbre. Index 0 is MarcasVehiculos and index 4 is Tarjetas, and the two index
	 * lookups rely on that order.
	 */
	private final static String fAliasFichier_0="MarcasVehiculos";
	private final static String fAliasFichier_1="ModelosVehiculos";
	private final static String fAliasFichier_2="Vehiculos";
	private final static String fAliasFichier_3="Tarjetas_Accesos";
	private final static String fAliasFichier_4="Tarjetas";
	
	
	/**
	 * Maps an index to a file alias through a switch with no default branch. Indexes 0 to 4 return
	 * a constant, for example 3 returns "Tarjetas_Accesos". Any other value, including a negative
	 * one or 5, leaves sAlias at null, so callers get null rather than an exception.
	 */
	public String getAliasFichier(int nIndex)
	{
		String sAlias=null;
		switch(nIndex)
		{
			case 0:
				sAlias=fAliasFichier_0;
				break;
			case 1:
				sAlias=fAliasFichier_1;
				break;
			case 2:
				sAlias=fAliasFichier_2;
				break;
			case 3:
				sAlias=fAliasFichier_3;
				break;
			case 4:
				sAlias=fAliasFichier_4;
				break;
		}
		return sAlias;
	}
	
	/**
	 * Returns the fixed logical name of the query. It matches the class name without its GWDR
	 * prefix.
	 */
	public String getNomLogique()
	{
		return "QRY_FLO_Tarjetas_Accesos_Con_Vehiculo_y_Conductor_Listar";
	}
	/**
	 * The file names equal the aliases because the query never renames a file. If a file were ever
	 * given a different alias in the SQL, only the matching alias constant would change and these
	 * names would stay as they are.
	 */
	private final static String fNomFichier_0="MarcasVehiculos";
	private final static String fNomFichier_1="ModelosVehiculos";
	private final static String fNomFichier_2="Vehiculos";
	private final static String fNomFichier_3="Tarjetas_Accesos";
	private final static String fNomFichier_4="Tarjetas";
	
	
	/**
	 * Works the same way as getAliasFichier: indexes 0 to 4 return a file name and every other
	 * index returns null. The two methods must be kept in the same index order.
	 */
	public String getNomFichier(int nIndex)
	{
		String sNom=null;
		switch(nIndex)
		{
			case 0:
				sNom=fNomFichier_0;
				break;
			case 1:
				sNom=fNomFichier_1;
				break;
			case 2:
				sNom=fNomFichier_2;
				break;
			case 3:
				sNom=fNomFichier_3;
				break;
			case 4:
				sNom=fNomFichier_4;
				break;
		}
		return sNom;
	}
	
	/**
	 * The SQL joins the five files by equalities in WHERE rather than by JOIN clauses, so only
	 * rows that match on all four links come back. DISTINCT removes duplicate result rows.
	 * Parameters appear here as {Name#n} with positions 0 and 1, while the expression texts in
	 * initArbre write them as plain {Name}. NombreCompleto joins brand name, model name, year and
	 * engine-type id with single spaces between them.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT DISTINCT  Tarjetas_Accesos.Tarjetas_AccesosID AS Tarjetas_AccesosID,\t Tarjetas_Accesos.TarjetasID AS TarjetasID,\t Tarjetas_Accesos.VehiculosID AS VehiculosID,\t Tarjetas_Accesos.ConductoresID AS ConductoresID,\t Vehiculos.Placas AS Placas,\t Vehiculos.Color AS Color,\t MarcasVehiculos.Nombre+' '+ModelosVehiculos.Nombre+' '+Vehiculos.Anio+' '+Vehiculos.TipoMotoresVehiculosID AS NombreCompleto,\t Vehiculos.TiposVehiculosID AS TiposVehiculosID,\t Tarjetas.NumeroTarjeta AS NumeroTarjeta,\t Tarjetas.ClientesID AS ClientesID,\t Vehiculos.EsUnidadMetrica AS EsUnidadMetrica,\t Vehiculos.ControlaOdometro AS ControlaOdometro  FROM  MarcasVehiculos,\t ModelosVehiculos,\t Vehiculos,\t Tarjetas_Accesos,\t Tarjetas  WHERE   Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID AND  Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID AND  ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID AND  MarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID  AND  ( Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID#0} AND\tTarjetas.Activo = 1 AND\tVehiculos.Activo = 1 AND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID#1} )";
	}
	
	/**
	 * Builds a fresh query tree on every call and adds its clauses in the order Select, From,
	 * Where, Limit. Child nodes are created first and attached with ajouterElement. Their order in
	 * each parent follows the order of operands in the SQL.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete requete = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		
		// Output columns are appended to this Select in the order of the SQL column list. Moving
		// an ajouterElement call therefore changes the position of that column in the result.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select select_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		select_2.setType(0);
		requete.ajouterClause(select_2);
		
		// Each output field carries its column name, output alias, file name and file alias. Plain
		// select columns use the bare column name, while fields inside expressions below use
		// qualified names such as "Vehiculos.Anio".
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_8 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_8.setNom("Tarjetas_AccesosID");
		rub_8.setAlias("Tarjetas_AccesosID");
		rub_8.setNomFichier("Tarjetas_Accesos");
		rub_8.setAliasFichier("Tarjetas_Accesos");
		select_2.ajouterElement(rub_8);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_9 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_9.setNom("TarjetasID");
		rub_9.setAlias("TarjetasID");
		rub_9.setNomFichier("Tarjetas_Accesos");
		rub_9.setAliasFichier("Tarjetas_Accesos");
		select_2.ajouterElement(rub_9);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_10 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_10.setNom("VehiculosID");
		rub_10.setAlias("VehiculosID");
		rub_10.setNomFichier("Tarjetas_Accesos");
		rub_10.setAliasFichier("Tarjetas_Accesos");
		select_2.ajouterElement(rub_10);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_11 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_11.setNom("ConductoresID");
		rub_11.setAlias("ConductoresID");
		rub_11.setNomFichier("Tarjetas_Accesos");
		rub_11.setAliasFichier("Tarjetas_Accesos");
		select_2.ajouterElement(rub_11);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_12 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_12.setNom("Placas");
		rub_12.setAlias("Placas");
		rub_12.setNomFichier("Vehiculos");
		rub_12.setAliasFichier("Vehiculos");
		select_2.ajouterElement(rub_12);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_13 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_13.setNom("Color");
		rub_13.setAlias("Color");
		rub_13.setNomFichier("Vehiculos");
		rub_13.setAliasFichier("Vehiculos");
		select_2.ajouterElement(rub_13);
		
		// The concatenation is held as a left-deep chain of "+" nodes, expr_4 down to expr_9. Each
		// node's text is the prefix of the full expression that it covers. Each node gets the
		// shorter prefix as its first child and the next operand as its second. expr_9 is
		// Marcas.Nombre + ' ', expr_8 adds Modelos.Nombre, expr_7 adds ' ', expr_6 adds Anio,
		// expr_5 adds ' ', and expr_4 adds TipoMotoresVehiculosID.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_4 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(0,"+","MarcasVehiculos.Nombre+' '+ModelosVehiculos.Nombre+' '+Vehiculos.Anio+' '+Vehiculos.TipoMotoresVehiculosID");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_5 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(0,"+","MarcasVehiculos.Nombre+' '+ModelosVehiculos.Nombre+' '+Vehiculos.Anio+' '");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_6 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(0,"+","MarcasVehiculos.Nombre+' '+ModelosVehiculos.Nombre+' '+Vehiculos.Anio");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_7 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(0,"+","MarcasVehiculos.Nombre+' '+ModelosVehiculos.Nombre+' '");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_8 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(0,"+","MarcasVehiculos.Nombre+' '+ModelosVehiculos.Nombre");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_9 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(0,"+","MarcasVehiculos.Nombre+' '");
		
		// The brand and the model fields both carry the alias "Nombre". They stay distinct through
		// their file name and file alias. Neither becomes an output column of its own, only part
		// of NombreCompleto.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_14 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_14.setNom("MarcasVehiculos.Nombre");
		rub_14.setAlias("Nombre");
		rub_14.setNomFichier("MarcasVehiculos");
		rub_14.setAliasFichier("MarcasVehiculos");
		expr_9.ajouterElement(rub_14);
		
		// The first of three single-space separators, lit_2, lit_3 and lit_4. Each is built as its
		// own Literal with the same value and type code.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal lit_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
		lit_2.setValeur(" ");
		lit_2.setTypeWL(16);
		expr_9.ajouterElement(lit_2);
		
		// Nests the innermost pair, brand name plus space, as the left operand of the
		// brand-plus-model node.
		expr_8.ajouterElement(expr_9);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_15 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_15.setNom("ModelosVehiculos.Nombre");
		rub_15.setAlias("Nombre");
		rub_15.setNomFichier("ModelosVehiculos");
		rub_15.setAliasFichier("ModelosVehiculos");
		expr_8.ajouterElement(rub_15);
		
		// Puts the brand-and-model node on the left of the node that appends the second space.
		expr_7.ajouterElement(expr_8);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal lit_3 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
		lit_3.setValeur(" ");
		lit_3.setTypeWL(16);
		expr_7.ajouterElement(lit_3);
		
		// Puts the text so far on the left, with the vehicle year added next as the right operand.
		expr_6.ajouterElement(expr_7);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_16 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_16.setNom("Vehiculos.Anio");
		rub_16.setAlias("Anio");
		rub_16.setNomFichier("Vehiculos");
		rub_16.setAliasFichier("Vehiculos");
		expr_6.ajouterElement(rub_16);
		
		// Puts brand, model and year on the left of the node that appends the third space.
		expr_5.ajouterElement(expr_6);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal lit_4 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
		lit_4.setValeur(" ");
		lit_4.setTypeWL(16);
		expr_5.ajouterElement(lit_4);
		
		// Puts the full prefix on the left of the top node, whose right operand is the engine-type
		// id.
		expr_4.ajouterElement(expr_5);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_17 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_17.setNom("Vehiculos.TipoMotoresVehiculosID");
		rub_17.setAlias("TipoMotoresVehiculosID");
		rub_17.setNomFichier("Vehiculos");
		rub_17.setAliasFichier("Vehiculos");
		expr_4.ajouterElement(rub_17);
		
		// The alias is set on the top node only, so the whole chain surfaces as the single column
		// NombreCompleto. Adding it here puts it seventh in the Select, between Color and
		// TiposVehiculosID, as in the SQL.
		expr_4.setAlias("NombreCompleto");
		select_2.ajouterElement(expr_4);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_18 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_18.setNom("TiposVehiculosID");
		rub_18.setAlias("TiposVehiculosID");
		rub_18.setNomFichier("Vehiculos");
		rub_18.setAliasFichier("Vehiculos");
		select_2.ajouterElement(rub_18);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_19 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_19.setNom("NumeroTarjeta");
		rub_19.setAlias("NumeroTarjeta");
		rub_19.setNomFichier("Tarjetas");
		rub_19.setAliasFichier("Tarjetas");
		select_2.ajouterElement(rub_19);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_20 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_20.setNom("ClientesID");
		rub_20.setAlias("ClientesID");
		rub_20.setNomFichier("Tarjetas");
		rub_20.setAliasFichier("Tarjetas");
		select_2.ajouterElement(rub_20);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_21 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_21.setNom("EsUnidadMetrica");
		rub_21.setAlias("EsUnidadMetrica");
		rub_21.setNomFichier("Vehiculos");
		rub_21.setAliasFichier("Vehiculos");
		select_2.ajouterElement(rub_21);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_22 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_22.setNom("ControlaOdometro");
		rub_22.setAlias("ControlaOdometro");
		rub_22.setNomFichier("Vehiculos");
		rub_22.setAliasFichier("Vehiculos");
		select_2.ajouterElement(rub_22);
		
		// The From clause lists the five files in the same order as the index lookups above, each
		// added with its name and alias.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From from_5 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		requete.ajouterClause(from_5);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_6 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_6.setNom("MarcasVehiculos");
		fic_6.setAlias("MarcasVehiculos");
		from_5.ajouterElement(fic_6);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_7 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_7.setNom("ModelosVehiculos");
		fic_7.setAlias("ModelosVehiculos");
		from_5.ajouterElement(fic_7);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_8 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_8.setNom("Vehiculos");
		fic_8.setAlias("Vehiculos");
		from_5.ajouterElement(fic_8);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_9 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_9.setNom("Tarjetas_Accesos");
		fic_9.setAlias("Tarjetas_Accesos");
		from_5.ajouterElement(fic_9);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_10 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_10.setNom("Tarjetas");
		fic_10.setAlias("Tarjetas");
		from_5.ajouterElement(fic_10);
		
		// The Where clause has one root, expr_12, which joins with AND the join group expr_13 and
		// the parenthesised filter group expr_20. This mirrors the bracket in the SQL, so the
		// filters are grouped apart from the join equalities.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where where_11 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		requete.ajouterClause(where_11);
		
		// The text argument keeps the source fragment with its \r\n\t layout. It differs in
		// whitespace and parameter form from getCodeSQLOriginal.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_12 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n\tAND\t\tVehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\t\tModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID\r\n\tAND\t\tMarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID\r\n\tAND\r\n\t(\r\n\t\tTarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}\r\n\t\tAND\tTarjetas.Activo = 1\r\n\t\tAND\tVehiculos.Activo = 1\r\n\t\tAND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n\t)");
		where_11.ajouterElement(expr_12);
		
		// The join group is also a left-deep AND chain. expr_13 is expr_14 AND (brand = model),
		// expr_14 is expr_15 AND (model = vehicle), and expr_15 is (card = access) AND (vehicle =
		// access). Children are attached out of creation order, for example expr_16 and expr_17 go
		// under expr_15 before expr_18 goes under expr_14.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_13 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n\tAND\t\tVehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\t\tModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID\r\n\tAND\t\tMarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID");
		expr_12.ajouterElement(expr_13);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_14 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n\tAND\t\tVehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\t\tModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID");
		expr_13.ajouterElement(expr_14);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_15 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID\r\n\tAND\t\tVehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
		expr_14.ajouterElement(expr_15);
		
		// Each "=" node holds its two fields as children, left field first, matching the written
		// order in the SQL text.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_16 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Tarjetas.TarjetasID = Tarjetas_Accesos.TarjetasID");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_28 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_28.setNom("Tarjetas.TarjetasID");
		rub_28.setAlias("TarjetasID");
		rub_28.setNomFichier("Tarjetas");
		rub_28.setAliasFichier("Tarjetas");
		expr_16.ajouterElement(rub_28);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_29 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_29.setNom("Tarjetas_Accesos.TarjetasID");
		rub_29.setAlias("TarjetasID");
		rub_29.setNomFichier("Tarjetas_Accesos");
		rub_29.setAliasFichier("Tarjetas_Accesos");
		expr_16.ajouterElement(rub_29);
		
		// This is the first operand of expr_15. The card link must come before the vehicle link to
		// match the text of expr_15.
		expr_15.ajouterElement(expr_16);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_17 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_30 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_30.setNom("Vehiculos.VehiculosID");
		rub_30.setAlias("VehiculosID");
		rub_30.setNomFichier("Vehiculos");
		rub_30.setAliasFichier("Vehiculos");
		expr_17.ajouterElement(rub_30);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_31 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_31.setNom("Tarjetas_Accesos.VehiculosID");
		rub_31.setAlias("VehiculosID");
		rub_31.setNomFichier("Tarjetas_Accesos");
		rub_31.setAliasFichier("Tarjetas_Accesos");
		expr_17.ajouterElement(rub_31);
		
		// This is the second operand of expr_15, which completes the innermost pair of the join
		// chain.
		expr_15.ajouterElement(expr_17);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_18 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_32 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_32.setNom("ModelosVehiculos.ModelosVehiculosID");
		rub_32.setAlias("ModelosVehiculosID");
		rub_32.setNomFichier("ModelosVehiculos");
		rub_32.setAliasFichier("ModelosVehiculos");
		expr_18.ajouterElement(rub_32);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_33 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_33.setNom("Vehiculos.ModelosVehiculosID");
		rub_33.setAlias("ModelosVehiculosID");
		rub_33.setNomFichier("Vehiculos");
		rub_33.setAliasFichier("Vehiculos");
		expr_18.ajouterElement(rub_33);
		
		// This is the right operand of expr_14, so the model-to-vehicle link follows the two links
		// in expr_15.
		expr_14.ajouterElement(expr_18);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_19 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","MarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_34 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_34.setNom("MarcasVehiculos.MarcasVehiculosID");
		rub_34.setAlias("MarcasVehiculosID");
		rub_34.setNomFichier("MarcasVehiculos");
		rub_34.setAliasFichier("MarcasVehiculos");
		expr_19.ajouterElement(rub_34);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_35 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_35.setNom("ModelosVehiculos.MarcasVehiculosID");
		rub_35.setAlias("MarcasVehiculosID");
		rub_35.setNomFichier("ModelosVehiculos");
		rub_35.setAliasFichier("ModelosVehiculos");
		expr_19.ajouterElement(rub_35);
		
		// This is the right operand of expr_13, so the brand-to-model link is the last of the four
		// join conditions.
		expr_13.ajouterElement(expr_19);
		
		// The filter group repeats the same left-deep shape. expr_20 is expr_21 AND (access card =
		// ParamTarjetasID), expr_21 is expr_22 AND (Vehiculos.Activo = 1), and expr_22 is expr_23
		// AND (Tarjetas.Activo = 1).
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_20 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}\r\n\t\tAND\tTarjetas.Activo = 1\r\n\t\tAND\tVehiculos.Activo = 1\r\n\t\tAND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
		expr_12.ajouterElement(expr_20);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_21 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}\r\n\t\tAND\tTarjetas.Activo = 1\r\n\t\tAND\tVehiculos.Activo = 1");
		expr_20.ajouterElement(expr_21);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_22 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}\r\n\t\tAND\tTarjetas.Activo = 1");
		expr_21.ajouterElement(expr_22);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_23 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Tarjetas_Accesos.Tarjetas_AccesosID = {ParamTarjetas_AccesosID}");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_36 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_36.setNom("Tarjetas_Accesos.Tarjetas_AccesosID");
		rub_36.setAlias("Tarjetas_AccesosID");
		rub_36.setNomFichier("Tarjetas_Accesos");
		rub_36.setAliasFichier("Tarjetas_Accesos");
		expr_23.ajouterElement(rub_36);
		
		// The parameter node holds only a name and no value. The name is written without braces
		// and must match the {ParamTarjetas_AccesosID} placeholder, or the comparison would refer
		// to a different parameter.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_2.setNom("ParamTarjetas_AccesosID");
		expr_23.ajouterElement(param_2);
		
		expr_22.ajouterElement(expr_23);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_24 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Tarjetas.Activo = 1");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_37 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_37.setNom("Tarjetas.Activo");
		rub_37.setAlias("Activo");
		rub_37.setNomFichier("Tarjetas");
		rub_37.setAliasFichier("Tarjetas");
		expr_24.ajouterElement(rub_37);
		
		// The literal "1" compared with Activo uses type code 1. The space separators use 16, so
		// the two kinds of literal are not interchangeable.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal lit_5 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
		lit_5.setValeur("1");
		lit_5.setTypeWL(1);
		expr_24.ajouterElement(lit_5);
		
		// This is the right operand of expr_22, pairing the access-id match with the active-card
		// check.
		expr_22.ajouterElement(expr_24);
		
		// An inactive vehicle removes the row even when the card is active. Both Activo checks
		// must hold.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_25 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Vehiculos.Activo = 1");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_38 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_38.setNom("Vehiculos.Activo");
		rub_38.setAlias("Activo");
		rub_38.setNomFichier("Vehiculos");
		rub_38.setAliasFichier("Vehiculos");
		expr_25.ajouterElement(rub_38);
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal lit_6 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
		lit_6.setValeur("1");
		lit_6.setTypeWL(1);
		expr_25.ajouterElement(lit_6);
		
		// This is the right operand of expr_21, so the vehicle check is applied after the card
		// check within the group.
		expr_21.ajouterElement(expr_25);
		
		// Tarjetas_Accesos.TarjetasID is both linked to Tarjetas.TarjetasID and compared with
		// ParamTarjetasID. A row passes only when the access record has the given id and belongs
		// to the given card. Parameters that point at unrelated records give an empty result.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_26 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=","Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
		
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_39 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_39.setNom("Tarjetas_Accesos.TarjetasID");
		rub_39.setAlias("TarjetasID");
		rub_39.setNomFichier("Tarjetas_Accesos");
		rub_39.setAliasFichier("Tarjetas_Accesos");
		expr_26.ajouterElement(rub_39);
		
		// The second parameter node follows the same rule: the name must match the
		// {ParamTarjetasID} placeholder exactly.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_3 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_3.setNom("ParamTarjetasID");
		expr_26.ajouterElement(param_3);
		
		// This is the right operand of expr_20, which closes the filter group as the last of its
		// four conditions.
		expr_20.ajouterElement(expr_26);
		
		// The Limit clause is added last, after Where. Its type, record count and offset are all
		// passed as zero.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit limit_12 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		limit_12.setType(0);
		limit_12.setNbEnregs(0);
		limit_12.setOffset(0);
		requete.ajouterClause(limit_12);
		// Returns the root node, which now owns the four clauses. Nothing is cached, so every call
		// allocates a full new tree.
		return requete;
	}
}

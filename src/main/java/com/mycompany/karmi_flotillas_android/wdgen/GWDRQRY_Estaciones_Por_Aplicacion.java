/*
 * Describes one fixed SQL query in two forms for the WDDescRequeteWDR base class:
 * getCodeSQLOriginal returns it as text, and initArbre builds the same query as a tree of Select,
 * From, Where and Limit nodes. The query joins three tables. It returns Aplicacion, EstacionesID
 * and Activo for each active station–application link whose application is tied to a given file
 * name, leaving out one given station. getNomFichier and getAliasFichier map a table index to its
 * name, in the order the From clause lists the tables. The text, the tree and the index maps all
 * name the same tables and columns, so a change to one that is not carried into the others leaves
 * them describing different queries.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

@SuppressWarnings("all")
public class GWDRQRY_Estaciones_Por_Aplicacion extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	@Override
	public String getNomLogique()
	{
		return "QRY_Estaciones_Por_Aplicacion";
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// The two parameters appear as {ParamArchivo#0} and {ParamEstaciones#1}, and the number
		// after # is each one's position. Worked example with ParamArchivo = "a.txt" and
		// ParamEstaciones = 5: a REP_Estaciones_Aplicaciones row for station 5 is dropped. A row
		// for station 3 is kept only if its Activo is 1 and its Aplicacion matches a
		// REP_Archivos_Aplicaciones row whose Rep_ArchivosID points to the Rep_Archivos row named
		// "a.txt". There is no DISTINCT, so a station row appears once for each matching link row.
		return
		" SELECT  REP_Archivos_Aplicaciones.Aplicacion AS Aplicacion," +
		"\t REP_Estaciones_Aplicaciones.EstacionesID AS EstacionesID," +
		"\t REP_Estaciones_Aplicaciones.Activo AS Activo " +
		" FROM " +
		" REP_Estaciones_Aplicaciones," +
		"\t REP_Archivos_Aplicaciones," +
		"\t Rep_Archivos " +
		" WHERE  " +
		" Rep_Archivos.Rep_ArchivosID = REP_Archivos_Aplicaciones.Rep_ArchivosID AND " +
		" REP_Estaciones_Aplicaciones.Aplicacion = REP_Archivos_Aplicaciones.Aplicacion " +
		" AND " +
		" ( Rep_Archivos.Archivo = {ParamArchivo#0} AND" +
		"\tREP_Estaciones_Aplicaciones.EstacionesID <> {ParamEstaciones#1} AND" +
		"\tREP_Estaciones_Aplicaciones.Activo = 1 )";
	}

	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		// The Select node's three Rubrique children are the output columns, added in the same
		// order as in the SQL text. Projected columns are named without a table prefix, and their
		// table is carried separately by setNomFichier.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// Rubrique : REP_Archivos_Aplicaciones.Aplicacion => Aplicacion
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Aplicacion = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Aplicacion.setNom("Aplicacion");
		rub_Aplicacion.setAlias("Aplicacion");
		rub_Aplicacion.setNomFichier("REP_Archivos_Aplicaciones");
		rub_Aplicacion.setAliasFichier("REP_Archivos_Aplicaciones");

		varSelect.ajouterElement(rub_Aplicacion);

		// Rubrique : REP_Estaciones_Aplicaciones.EstacionesID => EstacionesID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_EstacionesID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_EstacionesID.setNom("EstacionesID");
		rub_EstacionesID.setAlias("EstacionesID");
		rub_EstacionesID.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_EstacionesID.setAliasFichier("REP_Estaciones_Aplicaciones");

		varSelect.ajouterElement(rub_EstacionesID);

		// Rubrique : REP_Estaciones_Aplicaciones.Activo => Activo
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Activo = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_Activo.setAliasFichier("REP_Estaciones_Aplicaciones");

		varSelect.ajouterElement(rub_Activo);

		// The From node lists the three tables in the order that getNomFichier and getAliasFichier
		// use as indices 0, 1 and 2. Each table's alias is its own name.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();

		// Fichier : REP_Estaciones_Aplicaciones
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_REP_Estaciones_Aplicaciones = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_REP_Estaciones_Aplicaciones.setNom("REP_Estaciones_Aplicaciones");
		fic_REP_Estaciones_Aplicaciones.setAlias("REP_Estaciones_Aplicaciones");

		varFrom.ajouterElement(fic_REP_Estaciones_Aplicaciones);

		// Fichier : REP_Archivos_Aplicaciones
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_REP_Archivos_Aplicaciones = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_REP_Archivos_Aplicaciones.setNom("REP_Archivos_Aplicaciones");
		fic_REP_Archivos_Aplicaciones.setAlias("REP_Archivos_Aplicaciones");

		varFrom.ajouterElement(fic_REP_Archivos_Aplicaciones);

		// Fichier : Rep_Archivos
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Rep_Archivos = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_Rep_Archivos.setNom("Rep_Archivos");
		fic_Rep_Archivos.setAlias("Rep_Archivos");

		varFrom.ajouterElement(fic_Rep_Archivos);

		// Select and From go onto the query first. Where and Limit are appended further down, once
		// their subtrees are complete.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND", "Rep_Archivos.Rep_ArchivosID = REP_Archivos_Aplicaciones.Rep_ArchivosID" +
		"\r\n\tAND\t\tREP_Estaciones_Aplicaciones.Aplicacion = REP_Archivos_Aplicaciones.Aplicacion" +
		"\r\n\tAND\r\n\t(\r\n\t\tRep_Archivos.Archivo = {ParamArchivo}" +
		"\r\n\t\tAND\tREP_Estaciones_Aplicaciones.EstacionesID <> {ParamEstaciones}" +
		"\r\n\t\tAND\tREP_Estaciones_Aplicaciones.Activo = 1\r\n\t)");

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND", "Rep_Archivos.Rep_ArchivosID = REP_Archivos_Aplicaciones.Rep_ArchivosID" +
		"\r\n\tAND\t\tREP_Estaciones_Aplicaciones.Aplicacion = REP_Archivos_Aplicaciones.Aplicacion");

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=", "Rep_Archivos.Rep_ArchivosID = REP_Archivos_Aplicaciones.Rep_ArchivosID");

		// Rubrique : Rep_Archivos.Rep_ArchivosID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		// Operands of the first join equality. Unlike the projected columns, these Rubrique names
		// carry their table prefix, and the Rep_Archivos side is attached first, matching the text
		// order.
		rub_Rep_ArchivosID.setNom("Rep_Archivos.Rep_ArchivosID");
		rub_Rep_ArchivosID.setAlias("Rep_ArchivosID");
		rub_Rep_ArchivosID.setNomFichier("Rep_Archivos");
		rub_Rep_ArchivosID.setAliasFichier("Rep_Archivos");

		expr__.ajouterElement(rub_Rep_ArchivosID);

		// Rubrique : REP_Archivos_Aplicaciones.Rep_ArchivosID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Rep_ArchivosID_1.setNom("REP_Archivos_Aplicaciones.Rep_ArchivosID");
		rub_Rep_ArchivosID_1.setAlias("Rep_ArchivosID");
		rub_Rep_ArchivosID_1.setNomFichier("REP_Archivos_Aplicaciones");
		rub_Rep_ArchivosID_1.setAliasFichier("REP_Archivos_Aplicaciones");

		expr__.ajouterElement(rub_Rep_ArchivosID_1);

		expr_AND_1.ajouterElement(expr__);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=", "REP_Estaciones_Aplicaciones.Aplicacion = REP_Archivos_Aplicaciones.Aplicacion");

		// Rubrique : REP_Estaciones_Aplicaciones.Aplicacion
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Aplicacion_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Aplicacion_1.setNom("REP_Estaciones_Aplicaciones.Aplicacion");
		rub_Aplicacion_1.setAlias("Aplicacion");
		rub_Aplicacion_1.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_Aplicacion_1.setAliasFichier("REP_Estaciones_Aplicaciones");

		expr___1.ajouterElement(rub_Aplicacion_1);

		// Rubrique : REP_Archivos_Aplicaciones.Aplicacion
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Aplicacion_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Aplicacion_2.setNom("REP_Archivos_Aplicaciones.Aplicacion");
		rub_Aplicacion_2.setAlias("Aplicacion");
		rub_Aplicacion_2.setNomFichier("REP_Archivos_Aplicaciones");
		rub_Aplicacion_2.setAliasFichier("REP_Archivos_Aplicaciones");

		expr___1.ajouterElement(rub_Aplicacion_2);

		expr_AND_1.ajouterElement(expr___1);

		// The WHERE tree nests AND nodes with two children each. The root expr_AND holds
		// expr_AND_1, the two join equalities just finished, and expr_AND_2, built next.
		// expr_AND_2 in turn holds expr_AND_3, the file and station tests, plus the Activo test.
		// Each child is attached to its parent only after its own operands are in place.
		expr_AND.ajouterElement(expr_AND_1);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND", "Rep_Archivos.Archivo = {ParamArchivo}" +
		"\r\n\t\tAND\tREP_Estaciones_Aplicaciones.EstacionesID <> {ParamEstaciones}" +
		"\r\n\t\tAND\tREP_Estaciones_Aplicaciones.Activo = 1");

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_3 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND", "Rep_Archivos.Archivo = {ParamArchivo}" +
		"\r\n\t\tAND\tREP_Estaciones_Aplicaciones.EstacionesID <> {ParamEstaciones}");

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=", "Rep_Archivos.Archivo = {ParamArchivo}");

		// Rubrique : Rep_Archivos.Archivo
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Archivo = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Archivo.setNom("Rep_Archivos.Archivo");
		rub_Archivo.setAlias("Archivo");
		rub_Archivo.setNomFichier("Rep_Archivos");
		rub_Archivo.setAliasFichier("Rep_Archivos");

		expr___2.ajouterElement(rub_Archivo);

		// Parametre : ParamArchivo
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamArchivo = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		// The parameter node carries only a name, written without the #0 position suffix that the
		// SQL text uses.
		param_ParamArchivo.setNom("ParamArchivo");

		expr___2.ajouterElement(param_ParamArchivo);

		expr_AND_3.ajouterElement(expr___2);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___3 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(10,"<>", "REP_Estaciones_Aplicaciones.EstacionesID <> {ParamEstaciones}");

		// Rubrique : REP_Estaciones_Aplicaciones.EstacionesID
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_EstacionesID_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_EstacionesID_1.setNom("REP_Estaciones_Aplicaciones.EstacionesID");
		rub_EstacionesID_1.setAlias("EstacionesID");
		rub_EstacionesID_1.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_EstacionesID_1.setAliasFichier("REP_Estaciones_Aplicaciones");

		expr___3.ajouterElement(rub_EstacionesID_1);

		// Parametre : ParamEstaciones
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamEstaciones = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		// The test is <> rather than =, so every active link is kept except those for the one
		// station passed in. With ParamEstaciones = 5, stations 3 and 8 pass and station 5 does
		// not.
		param_ParamEstaciones.setNom("ParamEstaciones");

		expr___3.ajouterElement(param_ParamEstaciones);

		expr_AND_3.ajouterElement(expr___3);

		expr_AND_2.ajouterElement(expr_AND_3);

		// Expression conditionnelle
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___4 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=", "REP_Estaciones_Aplicaciones.Activo = 1");

		// Rubrique : REP_Estaciones_Aplicaciones.Activo
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Activo_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Activo_1.setNom("REP_Estaciones_Aplicaciones.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("REP_Estaciones_Aplicaciones");
		rub_Activo_1.setAliasFichier("REP_Estaciones_Aplicaciones");

		expr___4.ajouterElement(rub_Activo_1);

		// Valeur litterale numerique
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal varLiteral = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
		// Activo is compared with the literal value "1", so only rows whose Activo equals 1 reach
		// the result, and rows holding 0 or any other value are filtered out.
		varLiteral.setValeur("1");
		varLiteral.setTypeWL(1);

		expr___4.ajouterElement(varLiteral);

		expr_AND_2.ajouterElement(expr___4);

		// expr_AND_2 now has both its children and becomes the second operand of the root, which
		// completes the condition tree.
		expr_AND.ajouterElement(expr_AND_2);

		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		// The Where node wraps the single root expression, and all five conditions hang below it.
		varWhere.ajouterElement(expr_AND);

		varReqSelect.ajouterClause(varWhere);

		// A Limit node is added with its type, record count and offset all set to zero; the SQL
		// text has no LIMIT of its own.
		final fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);

		varReqSelect.ajouterClause(varLimit);

		return varReqSelect;
	}

	/**
	 * Maps a table index to its name in From order: 0 is REP_Estaciones_Aplicaciones, 1 is
	 * REP_Archivos_Aplicaciones and 2 is Rep_Archivos. Any other index, including negative ones
	 * and 3, gives null.
	 */
	@Override
	public java.lang.String getNomFichier(final int nIndex)
	{
		java.lang.String nomFichier;

		switch(nIndex)
		{
			case 0 :
				nomFichier = "REP_Estaciones_Aplicaciones";
				break;
			case 1 :
				nomFichier = "REP_Archivos_Aplicaciones";
				break;
			case 2 :
				nomFichier = "Rep_Archivos";
				break;
			default :
				nomFichier = null;
				break;
		}

		return nomFichier;
	}

	/**
	 * Each table's alias equals its name, so this returns the same results as getNomFichier, with
	 * null for indices outside 0 to 2.
	 */
	@Override
	public java.lang.String getAliasFichier(final int nIndex)
	{
		java.lang.String aliasFichier;

		switch(nIndex)
		{
			case 0 :
				aliasFichier = "REP_Estaciones_Aplicaciones";
				break;
			case 1 :
				aliasFichier = "REP_Archivos_Aplicaciones";
				break;
			case 2 :
				aliasFichier = "Rep_Archivos";
				break;
			default :
				aliasFichier = null;
				break;
		}

		return aliasFichier;
	}
}

/*
 * Describes, for the WDDescRequeteWDR base class, a parameterised SELECT named
 * QRY_REP_Estaciones_Por_Archivo_Div. It returns active Estaciones rows joined through Tiendas and
 * Divisiones to the Rep_Archivos_Divisiones and Rep_Archivos rows of the same division, keeping
 * only rows whose Archivo equals ParamArchivo and whose EstacionesID differs from ParamEstacionID.
 * The query is given twice: as flat SQL text in getCodeSQLOriginal and as a clause tree built by
 * initArbre. getNomFichier and getAliasFichier map a position to the five joined tables in the
 * same order as the FROM clause. Any change to the query has to be made in all of these places so
 * they keep agreeing.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

// Classe permettant de définir la description de la requête (WDR)
public class GWDRQRY_REP_Estaciones_Por_Archivo_Div extends WDDescRequeteWDR
{
	/**
	 * Returns the fixed name under which this query description is identified.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_REP_Estaciones_Por_Archivo_Div";
	}
	
	/**
	 * Supplies the query as one SQL string, with parameters written as braces around a name and a
	 * #n suffix.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		// No DISTINCT is used, so a station appears once for each Rep_Archivos_Divisiones row of
		// its division whose file matches ParamArchivo. In the braces, ParamArchivo carries #0 and
		// ParamEstacionID carries #1, numbering them in the order they appear.
		return " SELECT  Estaciones.EstacionesID AS EstacionesID,	 Estaciones.Activo AS Activo,	 Rep_Archivos_Divisiones.Rep_Archivos_DivisionesID AS Rep_Archivos_DivisionesID,	 Rep_Archivos_Divisiones.Rep_ArchivosID AS Rep_ArchivosID,	 Rep_Archivos_Divisiones.DivisionesID AS DivisionesID,	 Rep_Archivos_Divisiones.InternalVersion AS InternalVersion,	 Rep_Archivos.Archivo AS Archivo  FROM  Rep_Archivos,	 Rep_Archivos_Divisiones,	 Divisiones,	 Tiendas,	 Estaciones  WHERE   Tiendas.TiendasID = Estaciones.TiendasID AND  Divisiones.DivisionesID = Tiendas.DivisionesID AND  Divisiones.DivisionesID = Rep_Archivos_Divisiones.DivisionesID AND  Rep_Archivos.Rep_ArchivosID = Rep_Archivos_Divisiones.Rep_ArchivosID  AND  ( Estaciones.Activo = 1 AND	Rep_Archivos.Archivo = {ParamArchivo#0} AND	Estaciones.EstacionesID <> {ParamEstacionID#1} )";
	}
	
	/**
	 * Builds the same query as a tree of clause objects: SELECT, FROM, WHERE and LIMIT, added to
	 * the root in that order. Each Expression node carries an operator text and the source
	 * fragment it covers, and its child operands are attached with ajouterElement.
	 */
	@Override
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		// Root node that every clause built below is attached to; it is returned at the end.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		
		// SELECT list: seven columns, each given its own column name as alias and its table as
		// both file name and file alias.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		
		WDDescRequeteWDR.Rubrique rub_EstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_EstacionesID.setNom("EstacionesID");
		rub_EstacionesID.setAlias("EstacionesID");
		rub_EstacionesID.setNomFichier("Estaciones");
		rub_EstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_EstacionesID);
		
		WDDescRequeteWDR.Rubrique rub_Activo = new WDDescRequeteWDR.Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("Estaciones");
		rub_Activo.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_Activo);
		
		// The next four columns come from Rep_Archivos_Divisiones, and the link row's own
		// identifier is among them.
		WDDescRequeteWDR.Rubrique rub_Rep_Archivos_DivisionesID = new WDDescRequeteWDR.Rubrique();
		rub_Rep_Archivos_DivisionesID.setNom("Rep_Archivos_DivisionesID");
		rub_Rep_Archivos_DivisionesID.setAlias("Rep_Archivos_DivisionesID");
		rub_Rep_Archivos_DivisionesID.setNomFichier("Rep_Archivos_Divisiones");
		rub_Rep_Archivos_DivisionesID.setAliasFichier("Rep_Archivos_Divisiones");
		varSelect.ajouterElement(rub_Rep_Archivos_DivisionesID);
		
		WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID = new WDDescRequeteWDR.Rubrique();
		rub_Rep_ArchivosID.setNom("Rep_ArchivosID");
		rub_Rep_ArchivosID.setAlias("Rep_ArchivosID");
		rub_Rep_ArchivosID.setNomFichier("Rep_Archivos_Divisiones");
		rub_Rep_ArchivosID.setAliasFichier("Rep_Archivos_Divisiones");
		varSelect.ajouterElement(rub_Rep_ArchivosID);
		
		WDDescRequeteWDR.Rubrique rub_DivisionesID = new WDDescRequeteWDR.Rubrique();
		rub_DivisionesID.setNom("DivisionesID");
		rub_DivisionesID.setAlias("DivisionesID");
		rub_DivisionesID.setNomFichier("Rep_Archivos_Divisiones");
		rub_DivisionesID.setAliasFichier("Rep_Archivos_Divisiones");
		varSelect.ajouterElement(rub_DivisionesID);
		
		WDDescRequeteWDR.Rubrique rub_InternalVersion = new WDDescRequeteWDR.Rubrique();
		rub_InternalVersion.setNom("InternalVersion");
		rub_InternalVersion.setAlias("InternalVersion");
		rub_InternalVersion.setNomFichier("Rep_Archivos_Divisiones");
		rub_InternalVersion.setAliasFichier("Rep_Archivos_Divisiones");
		varSelect.ajouterElement(rub_InternalVersion);
		
		WDDescRequeteWDR.Rubrique rub_Archivo = new WDDescRequeteWDR.Rubrique();
		rub_Archivo.setNom("Archivo");
		rub_Archivo.setAlias("Archivo");
		rub_Archivo.setNomFichier("Rep_Archivos");
		rub_Archivo.setAliasFichier("Rep_Archivos");
		varSelect.ajouterElement(rub_Archivo);
		
		// The select list is attached to the root only after all seven columns have been added to
		// it.
		varReqSelect.ajouterClause(varSelect);
		
		// FROM lists the five tables in the same order as the table list in the SQL text;
		// getNomFichier and getAliasFichier rely on that order.
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		
		WDDescRequeteWDR.Fichier fic_Rep_Archivos = new WDDescRequeteWDR.Fichier();
		fic_Rep_Archivos.setNom("Rep_Archivos");
		fic_Rep_Archivos.setAlias("Rep_Archivos");
		varFrom.ajouterElement(fic_Rep_Archivos);
		
		WDDescRequeteWDR.Fichier fic_Rep_Archivos_Divisiones = new WDDescRequeteWDR.Fichier();
		fic_Rep_Archivos_Divisiones.setNom("Rep_Archivos_Divisiones");
		fic_Rep_Archivos_Divisiones.setAlias("Rep_Archivos_Divisiones");
		varFrom.ajouterElement(fic_Rep_Archivos_Divisiones);
		
		WDDescRequeteWDR.Fichier fic_Divisiones = new WDDescRequeteWDR.Fichier();
		fic_Divisiones.setNom("Divisiones");
		fic_Divisiones.setAlias("Divisiones");
		varFrom.ajouterElement(fic_Divisiones);
		
		WDDescRequeteWDR.Fichier fic_Tiendas = new WDDescRequeteWDR.Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);
		
		WDDescRequeteWDR.Fichier fic_Estaciones = new WDDescRequeteWDR.Fichier();
		fic_Estaciones.setNom("Estaciones");
		fic_Estaciones.setAlias("Estaciones");
		varFrom.ajouterElement(fic_Estaciones);
		
		// No join is declared here; the tables are linked only by the equalities in the WHERE
		// tree.
		varReqSelect.ajouterClause(varFrom);
		
		// WHERE tree: the root AND has two children, the chain of join equalities (expr_AND_1) and
		// the parenthesised filter group (expr_AND_4).
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		
		// Root condition, whose text is the whole WHERE fragment with the parameters written
		// without the #n suffix.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n	AND		Divisiones.DivisionesID = Tiendas.DivisionesID\r\n	AND		Divisiones.DivisionesID = Rep_Archivos_Divisiones.DivisionesID\r\n	AND		Rep_Archivos.Rep_ArchivosID = Rep_Archivos_Divisiones.Rep_ArchivosID\r\n	AND\r\n	(\r\n		Estaciones.Activo = 1\r\n		AND	Rep_Archivos.Archivo = {ParamArchivo}\r\n		AND	Estaciones.EstacionesID <> {ParamEstacionID}\r\n	)");
		
		// The four join equalities are nested to the left in pairs: expr_AND_3 holds the first
		// two, expr_AND_2 adds the third, and expr_AND_1 adds the fourth.
		WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n	AND		Divisiones.DivisionesID = Tiendas.DivisionesID\r\n	AND		Divisiones.DivisionesID = Rep_Archivos_Divisiones.DivisionesID\r\n	AND		Rep_Archivos.Rep_ArchivosID = Rep_Archivos_Divisiones.Rep_ArchivosID");
		
		WDDescRequeteWDR.Expression expr_AND_2 = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n	AND		Divisiones.DivisionesID = Tiendas.DivisionesID\r\n	AND		Divisiones.DivisionesID = Rep_Archivos_Divisiones.DivisionesID");
		
		WDDescRequeteWDR.Expression expr_AND_3 = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n	AND		Divisiones.DivisionesID = Tiendas.DivisionesID");
		
		// Each equality takes its two operands in source order: first the left column, then the
		// right one. In the WHERE tree the column name is qualified with its table, while the
		// alias stays unqualified.
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Tiendas.TiendasID = Estaciones.TiendasID");
		
		WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID.setNom("Tiendas.TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Tiendas");
		rub_TiendasID.setAliasFichier("Tiendas");
		expr__.ajouterElement(rub_TiendasID);
		
		WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID_1.setNom("Estaciones.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("Estaciones");
		rub_TiendasID_1.setAliasFichier("Estaciones");
		expr__.ajouterElement(rub_TiendasID_1);
		// The Tiendas–Estaciones link becomes the first operand of the innermost AND.
		expr_AND_3.ajouterElement(expr__);
		
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Divisiones.DivisionesID = Tiendas.DivisionesID");
		
		WDDescRequeteWDR.Rubrique rub_DivisionesID_1 = new WDDescRequeteWDR.Rubrique();
		rub_DivisionesID_1.setNom("Divisiones.DivisionesID");
		rub_DivisionesID_1.setAlias("DivisionesID");
		rub_DivisionesID_1.setNomFichier("Divisiones");
		rub_DivisionesID_1.setAliasFichier("Divisiones");
		expr___1.ajouterElement(rub_DivisionesID_1);
		
		WDDescRequeteWDR.Rubrique rub_DivisionesID_2 = new WDDescRequeteWDR.Rubrique();
		rub_DivisionesID_2.setNom("Tiendas.DivisionesID");
		rub_DivisionesID_2.setAlias("DivisionesID");
		rub_DivisionesID_2.setNomFichier("Tiendas");
		rub_DivisionesID_2.setAliasFichier("Tiendas");
		expr___1.ajouterElement(rub_DivisionesID_2);
		expr_AND_3.ajouterElement(expr___1);
		// The inner pair becomes the left operand of the next AND, and the third equality is added
		// as its right operand.
		expr_AND_2.ajouterElement(expr_AND_3);
		
		WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "Divisiones.DivisionesID = Rep_Archivos_Divisiones.DivisionesID");
		
		WDDescRequeteWDR.Rubrique rub_DivisionesID_3 = new WDDescRequeteWDR.Rubrique();
		rub_DivisionesID_3.setNom("Divisiones.DivisionesID");
		rub_DivisionesID_3.setAlias("DivisionesID");
		rub_DivisionesID_3.setNomFichier("Divisiones");
		rub_DivisionesID_3.setAliasFichier("Divisiones");
		expr___2.ajouterElement(rub_DivisionesID_3);
		
		WDDescRequeteWDR.Rubrique rub_DivisionesID_4 = new WDDescRequeteWDR.Rubrique();
		rub_DivisionesID_4.setNom("Rep_Archivos_Divisiones.DivisionesID");
		rub_DivisionesID_4.setAlias("DivisionesID");
		rub_DivisionesID_4.setNomFichier("Rep_Archivos_Divisiones");
		rub_DivisionesID_4.setAliasFichier("Rep_Archivos_Divisiones");
		expr___2.ajouterElement(rub_DivisionesID_4);
		expr_AND_2.ajouterElement(expr___2);
		// Division-level AND, nested as the left side of the AND that also requires the
		// Rep_Archivos link.
		expr_AND_1.ajouterElement(expr_AND_2);
		
		WDDescRequeteWDR.Expression expr___3 = new WDDescRequeteWDR.Expression(9, "=", "Rep_Archivos.Rep_ArchivosID = Rep_Archivos_Divisiones.Rep_ArchivosID");
		
		WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID_1 = new WDDescRequeteWDR.Rubrique();
		rub_Rep_ArchivosID_1.setNom("Rep_Archivos.Rep_ArchivosID");
		rub_Rep_ArchivosID_1.setAlias("Rep_ArchivosID");
		rub_Rep_ArchivosID_1.setNomFichier("Rep_Archivos");
		rub_Rep_ArchivosID_1.setAliasFichier("Rep_Archivos");
		expr___3.ajouterElement(rub_Rep_ArchivosID_1);
		
		WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID_2 = new WDDescRequeteWDR.Rubrique();
		rub_Rep_ArchivosID_2.setNom("Rep_Archivos_Divisiones.Rep_ArchivosID");
		rub_Rep_ArchivosID_2.setAlias("Rep_ArchivosID");
		rub_Rep_ArchivosID_2.setNomFichier("Rep_Archivos_Divisiones");
		rub_Rep_ArchivosID_2.setAliasFichier("Rep_Archivos_Divisiones");
		expr___3.ajouterElement(rub_Rep_ArchivosID_2);
		expr_AND_1.ajouterElement(expr___3);
		// The whole join chain becomes the first child of the root AND.
		expr_AND.ajouterElement(expr_AND_1);
		
		// Filter group, nested the same way: expr_AND_5 joins Activo = 1 with the Archivo test,
		// and expr_AND_4 adds the station exclusion.
		WDDescRequeteWDR.Expression expr_AND_4 = new WDDescRequeteWDR.Expression(24, "AND", "Estaciones.Activo = 1\r\n		AND	Rep_Archivos.Archivo = {ParamArchivo}\r\n		AND	Estaciones.EstacionesID <> {ParamEstacionID}");
		
		WDDescRequeteWDR.Expression expr_AND_5 = new WDDescRequeteWDR.Expression(24, "AND", "Estaciones.Activo = 1\r\n		AND	Rep_Archivos.Archivo = {ParamArchivo}");
		
		WDDescRequeteWDR.Expression expr___4 = new WDDescRequeteWDR.Expression(9, "=", "Estaciones.Activo = 1");
		
		WDDescRequeteWDR.Rubrique rub_Activo_1 = new WDDescRequeteWDR.Rubrique();
		rub_Activo_1.setNom("Estaciones.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("Estaciones");
		rub_Activo_1.setAliasFichier("Estaciones");
		expr___4.ajouterElement(rub_Activo_1);
		
		// The constant side of Activo = 1 is stored as the text "1" together with a type code, not
		// as a Java number.
		WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
		varLiteral.setValeur("1");
		varLiteral.setTypeWL(1);
		expr___4.ajouterElement(varLiteral);
		expr_AND_5.ajouterElement(expr___4);
		
		WDDescRequeteWDR.Expression expr___5 = new WDDescRequeteWDR.Expression(9, "=", "Rep_Archivos.Archivo = {ParamArchivo}");
		
		WDDescRequeteWDR.Rubrique rub_Archivo_1 = new WDDescRequeteWDR.Rubrique();
		rub_Archivo_1.setNom("Rep_Archivos.Archivo");
		rub_Archivo_1.setAlias("Archivo");
		rub_Archivo_1.setNomFichier("Rep_Archivos");
		rub_Archivo_1.setAliasFichier("Rep_Archivos");
		expr___5.ajouterElement(rub_Archivo_1);
		
		// The parameter operand carries only its name, which matches the brace name in the
		// expression text. Its value is not set here.
		WDDescRequeteWDR.Parametre param_ParamArchivo = new WDDescRequeteWDR.Parametre();
		param_ParamArchivo.setNom("ParamArchivo");
		expr___5.ajouterElement(param_ParamArchivo);
		expr_AND_5.ajouterElement(expr___5);
		expr_AND_4.ajouterElement(expr_AND_5);
		
		// Unlike the other comparisons, this one uses the "<>" operator text, with its own numeric
		// code. It drops the station passed as ParamEstacionID from the result.
		WDDescRequeteWDR.Expression expr___6 = new WDDescRequeteWDR.Expression(10, "<>", "Estaciones.EstacionesID <> {ParamEstacionID}");
		
		WDDescRequeteWDR.Rubrique rub_EstacionesID_1 = new WDDescRequeteWDR.Rubrique();
		rub_EstacionesID_1.setNom("Estaciones.EstacionesID");
		rub_EstacionesID_1.setAlias("EstacionesID");
		rub_EstacionesID_1.setNomFichier("Estaciones");
		rub_EstacionesID_1.setAliasFichier("Estaciones");
		expr___6.ajouterElement(rub_EstacionesID_1);
		
		WDDescRequeteWDR.Parametre param_ParamEstacionID = new WDDescRequeteWDR.Parametre();
		param_ParamEstacionID.setNom("ParamEstacionID");
		expr___6.ajouterElement(param_ParamEstacionID);
		expr_AND_4.ajouterElement(expr___6);
		// The filter group becomes the second child of the root AND, after the join chain.
		expr_AND.ajouterElement(expr_AND_4);
		// The WHERE clause holds the single root AND, so every condition under it must be true for
		// a row to be kept.
		varWhere.ajouterElement(expr_AND);
		
		varReqSelect.ajouterClause(varWhere);
		
		// LIMIT clause added with type, record count and offset all set to 0.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		
		// The caller receives the fully linked tree; nothing in it is cached by this class.
		return varReqSelect;
	}
	
	/**
	 * Maps a FROM position to its table name. For example, index 3 gives "Tiendas" and index 4
	 * gives "Estaciones".
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		String result = null;
		
		switch (nIndex)
		{
			case 0:
				result = "Rep_Archivos";
				break;
			case 1:
				result = "Rep_Archivos_Divisiones";
				break;
			case 2:
				result = "Divisiones";
				break;
			case 3:
				result = "Tiendas";
				break;
			case 4:
				result = "Estaciones";
				break;
			// Any index outside 0–4, including a negative one, gives null instead of throwing, so
			// callers must check for null.
			default:
				result = null;
		}
		
		return result;
	}
	
	/**
	 * Same mapping as getNomFichier, because each table's alias equals its name. Index 0 gives
	 * "Rep_Archivos", and an index such as 5 gives null.
	 */
	@Override
	public String getAliasFichier(int nIndex)
	{
		String result = null;
		
		switch (nIndex)
		{
			case 0:
				result = "Rep_Archivos";
				break;
			case 1:
				result = "Rep_Archivos_Divisiones";
				break;
			case 2:
				result = "Divisiones";
				break;
			case 3:
				result = "Tiendas";
				break;
			case 4:
				result = "Estaciones";
				break;
			default:
				result = null;
		}
		
		return result;
	}
}

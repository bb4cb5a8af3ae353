/*
 * Describes one read query: it returns the details of the store whose TiendasID equals the
 * parameter ParamTiendaID, joined through its location to its city and that city's state. The same
 * query is given twice, as SQL text by getCodeSQLOriginal and as a tree of clause objects by
 * initArbre, so both must list the same 27 columns, the same four files and the same conditions in
 * the same order. getNomFichier and getAliasFichier answer by position in the From list that
 * initArbre builds. The class holds no fields, and each call to initArbre builds a new tree.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Overrides base-class methods with fixed answers; nothing here keeps or changes state between
 * calls.
 */
public class GWDRQRY_Tiendas_Activas_Detalle extends WDDescRequeteWDR
{
	/**
	 * Returns the query's logical name as a fixed string, the same for every parameter value.
	 */
	public String getNomLogique()
	{
		return "QRY_Tiendas_Activas_Detalle";
	}

	/**
	 * The text mirrors the tree from initArbre: the joins are written as equality conditions in
	 * WHERE over a comma-separated FROM list, and the store filter uses the placeholder
	 * {ParamTiendaID#0}, which carries the same parameter name that the tree registers as a
	 * Parametre. Changing one form without the other leaves the two describing different queries.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT  Tiendas.TiendasID AS TiendasID,\t Tiendas.UbicacionesID AS UbicacionesID,\t Tiendas.DivisionesID AS DivisionesID,\t Tiendas.EmpresasID AS EmpresasID,\t Tiendas.ClavePemex AS ClavePemex,\t Tiendas.NoES AS NoES,\t Tiendas.Ranking AS Ranking,\t Tiendas.Nombre AS Nombre,\t Tiendas.Telefono AS Telefono,\t Tiendas.CorreoElectronico AS CorreoElectronico,\t Tiendas.Referencia_DBF AS Referencia_DBF,\t Tiendas.Prefijo AS Prefijo,\t Tiendas.InternalVersion AS InternalVersion,\t Tiendas.Activo AS Activo,\t Ciudades.CiudadesID AS CiudadesID,\t Ciudades.EstadosID AS EstadosID,\t Ciudades.Nombre AS Nombre_Ci,\t Ciudades.InternalVersion AS InternalVersion_Ci,\t Ciudades.Activo AS Activo_Ci,\t Estados.EstadosID AS EstadosID_Es,\t Estados.Nombre AS Nombre_Es,\t Estados.InternalVersion AS InternalVersion_Es,\t Estados.Activo AS Activo_Es,\t Ubicaciones.Colonia AS Colonia,\t Ubicaciones.Calle AS Calle,\t Ubicaciones.Numero AS Numero,\t Ubicaciones.CodigoPostal AS CodigoPostal  FROM  Estados,\t Ciudades,\t Ubicaciones,\t Tiendas  WHERE   Ubicaciones.UbicacionesID = Tiendas.UbicacionesID AND  Ciudades.CiudadesID = Ubicaciones.CiudadesID AND  Estados.EstadosID = Ciudades.EstadosID  AND  ( Tiendas.TiendasID = {ParamTiendaID#0} )";
	}

	/**
	 * Builds the query as objects: a Select of 27 Rubrique columns, a From of four Fichier
	 * entries, a Where holding one nested AND expression, and a Limit, attached to a Requete in
	 * that order.
	 */
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select select = new Select();
		select.setType(1);
		// Each column takes four settings: the field name, the alias it has in the result, and the
		// file name and file alias it is read from; the file alias names one of the entries added
		// to the From clause below.
		Rubrique rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Tiendas");
		rub_TiendasID.setAliasFichier("Tiendas");
		select.ajouterElement(rub_TiendasID);
		Rubrique rub_UbicacionesID = new Rubrique();
		rub_UbicacionesID.setNom("UbicacionesID");
		rub_UbicacionesID.setAlias("UbicacionesID");
		rub_UbicacionesID.setNomFichier("Tiendas");
		rub_UbicacionesID.setAliasFichier("Tiendas");
		select.ajouterElement(rub_UbicacionesID);
		Rubrique rub_DivisionesID = new Rubrique();
		rub_DivisionesID.setNom("DivisionesID");
		rub_DivisionesID.setAlias("DivisionesID");
		rub_DivisionesID.setNomFichier("Tiendas");
		rub_DivisionesID.setAliasFichier("Tiendas");
		select.ajouterElement(rub_DivisionesID);
		Rubrique rub_EmpresasID = new Rubrique();
		rub_EmpresasID.setNom("EmpresasID");
		rub_EmpresasID.setAlias("EmpresasID");
		rub_EmpresasID.setNomFichier("Tiendas");
		rub_EmpresasID.setAliasFichier("Tiendas");
		select.ajouterElement(rub_EmpresasID);
		Rubrique rub_ClavePemex = new Rubrique();
		rub_ClavePemex.setNom("ClavePemex");
		rub_ClavePemex.setAlias("ClavePemex");
		rub_ClavePemex.setNomFichier("Tiendas");
		rub_ClavePemex.setAliasFichier("Tiendas");
		select.ajouterElement(rub_ClavePemex);
		Rubrique rub_NoES = new Rubrique();
		rub_NoES.setNom("NoES");
		rub_NoES.setAlias("NoES");
		rub_NoES.setNomFichier("Tiendas");
		rub_NoES.setAliasFichier("Tiendas");
		select.ajouterElement(rub_NoES);
		Rubrique rub_Ranking = new Rubrique();
		rub_Ranking.setNom("Ranking");
		rub_Ranking.setAlias("Ranking");
		rub_Ranking.setNomFichier("Tiendas");
		rub_Ranking.setAliasFichier("Tiendas");
		select.ajouterElement(rub_Ranking);
		Rubrique rub_Nombre = new Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("Tiendas");
		rub_Nombre.setAliasFichier("Tiendas");
		select.ajouterElement(rub_Nombre);
		Rubrique rub_Telefono = new Rubrique();
		rub_Telefono.setNom("Telefono");
		rub_Telefono.setAlias("Telefono");
		rub_Telefono.setNomFichier("Tiendas");
		rub_Telefono.setAliasFichier("Tiendas");
		select.ajouterElement(rub_Telefono);
		Rubrique rub_CorreoElectronico = new Rubrique();
		rub_CorreoElectronico.setNom("CorreoElectronico");
		rub_CorreoElectronico.setAlias("CorreoElectronico");
		rub_CorreoElectronico.setNomFichier("Tiendas");
		rub_CorreoElectronico.setAliasFichier("Tiendas");
		select.ajouterElement(rub_CorreoElectronico);
		Rubrique rub_Referencia_DBF = new Rubrique();
		rub_Referencia_DBF.setNom("Referencia_DBF");
		rub_Referencia_DBF.setAlias("Referencia_DBF");
		rub_Referencia_DBF.setNomFichier("Tiendas");
		rub_Referencia_DBF.setAliasFichier("Tiendas");
		select.ajouterElement(rub_Referencia_DBF);
		Rubrique rub_Prefijo = new Rubrique();
		rub_Prefijo.setNom("Prefijo");
		rub_Prefijo.setAlias("Prefijo");
		rub_Prefijo.setNomFichier("Tiendas");
		rub_Prefijo.setAliasFichier("Tiendas");
		select.ajouterElement(rub_Prefijo);
		Rubrique rub_InternalVersion = new Rubrique();
		rub_InternalVersion.setNom("InternalVersion");
		rub_InternalVersion.setAlias("InternalVersion");
		rub_InternalVersion.setNomFichier("Tiendas");
		rub_InternalVersion.setAliasFichier("Tiendas");
		select.ajouterElement(rub_InternalVersion);
		// Activo is only returned as a column; no condition in the Where tree tests it, nor the
		// Activo columns of Ciudades and Estados.
		Rubrique rub_Activo = new Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("Tiendas");
		rub_Activo.setAliasFichier("Tiendas");
		select.ajouterElement(rub_Activo);
		Rubrique rub_CiudadesID = new Rubrique();
		rub_CiudadesID.setNom("CiudadesID");
		rub_CiudadesID.setAlias("CiudadesID");
		rub_CiudadesID.setNomFichier("Ciudades");
		rub_CiudadesID.setAliasFichier("Ciudades");
		select.ajouterElement(rub_CiudadesID);
		Rubrique rub_EstadosID = new Rubrique();
		rub_EstadosID.setNom("EstadosID");
		rub_EstadosID.setAlias("EstadosID");
		rub_EstadosID.setNomFichier("Ciudades");
		rub_EstadosID.setAliasFichier("Ciudades");
		select.ajouterElement(rub_EstadosID);
		// Ciudades and Estados reuse the field names Nombre, InternalVersion and Activo from
		// Tiendas, so their aliases take the suffixes _Ci and _Es to keep each result column
		// distinct; for example Ciudades.Nombre comes back as Nombre_Ci.
		Rubrique rub_Nombre_Ci = new Rubrique();
		rub_Nombre_Ci.setNom("Nombre");
		rub_Nombre_Ci.setAlias("Nombre_Ci");
		rub_Nombre_Ci.setNomFichier("Ciudades");
		rub_Nombre_Ci.setAliasFichier("Ciudades");
		select.ajouterElement(rub_Nombre_Ci);
		Rubrique rub_InternalVersion_Ci = new Rubrique();
		rub_InternalVersion_Ci.setNom("InternalVersion");
		rub_InternalVersion_Ci.setAlias("InternalVersion_Ci");
		rub_InternalVersion_Ci.setNomFichier("Ciudades");
		rub_InternalVersion_Ci.setAliasFichier("Ciudades");
		select.ajouterElement(rub_InternalVersion_Ci);
		Rubrique rub_Activo_Ci = new Rubrique();
		rub_Activo_Ci.setNom("Activo");
		rub_Activo_Ci.setAlias("Activo_Ci");
		rub_Activo_Ci.setNomFichier("Ciudades");
		rub_Activo_Ci.setAliasFichier("Ciudades");
		select.ajouterElement(rub_Activo_Ci);
		// Ciudades.EstadosID above already took the alias EstadosID, so the state's own key comes
		// back as EstadosID_Es; the join condition on EstadosID makes the two columns equal in
		// every row.
		Rubrique rub_EstadosID_Es = new Rubrique();
		rub_EstadosID_Es.setNom("EstadosID");
		rub_EstadosID_Es.setAlias("EstadosID_Es");
		rub_EstadosID_Es.setNomFichier("Estados");
		rub_EstadosID_Es.setAliasFichier("Estados");
		select.ajouterElement(rub_EstadosID_Es);
		Rubrique rub_Nombre_Es = new Rubrique();
		rub_Nombre_Es.setNom("Nombre");
		rub_Nombre_Es.setAlias("Nombre_Es");
		rub_Nombre_Es.setNomFichier("Estados");
		rub_Nombre_Es.setAliasFichier("Estados");
		select.ajouterElement(rub_Nombre_Es);
		Rubrique rub_InternalVersion_Es = new Rubrique();
		rub_InternalVersion_Es.setNom("InternalVersion");
		rub_InternalVersion_Es.setAlias("InternalVersion_Es");
		rub_InternalVersion_Es.setNomFichier("Estados");
		rub_InternalVersion_Es.setAliasFichier("Estados");
		select.ajouterElement(rub_InternalVersion_Es);
		Rubrique rub_Activo_Es = new Rubrique();
		rub_Activo_Es.setNom("Activo");
		rub_Activo_Es.setAlias("Activo_Es");
		rub_Activo_Es.setNomFichier("Estados");
		rub_Activo_Es.setAliasFichier("Estados");
		select.ajouterElement(rub_Activo_Es);
		// The last four columns come from Ubicaciones. Its keys are not selected, and
		// Tiendas.UbicacionesID, equal to Ubicaciones.UbicacionesID through the join, carries the
		// location key instead.
		Rubrique rub_Colonia = new Rubrique();
		rub_Colonia.setNom("Colonia");
		rub_Colonia.setAlias("Colonia");
		rub_Colonia.setNomFichier("Ubicaciones");
		rub_Colonia.setAliasFichier("Ubicaciones");
		select.ajouterElement(rub_Colonia);
		Rubrique rub_Calle = new Rubrique();
		rub_Calle.setNom("Calle");
		rub_Calle.setAlias("Calle");
		rub_Calle.setNomFichier("Ubicaciones");
		rub_Calle.setAliasFichier("Ubicaciones");
		select.ajouterElement(rub_Calle);
		Rubrique rub_Numero = new Rubrique();
		rub_Numero.setNom("Numero");
		rub_Numero.setAlias("Numero");
		rub_Numero.setNomFichier("Ubicaciones");
		rub_Numero.setAliasFichier("Ubicaciones");
		select.ajouterElement(rub_Numero);
		Rubrique rub_CodigoPostal = new Rubrique();
		rub_CodigoPostal.setNom("CodigoPostal");
		rub_CodigoPostal.setAlias("CodigoPostal");
		rub_CodigoPostal.setNomFichier("Ubicaciones");
		rub_CodigoPostal.setAliasFichier("Ubicaciones");
		select.ajouterElement(rub_CodigoPostal);
		// Files are added in the order Estados, Ciudades, Ubicaciones, Tiendas. That order is the
		// index order used by getNomFichier and getAliasFichier and the order of the FROM list in
		// the SQL text, so reordering here needs the same change in all three places.
		From from = new From();
		Fichier fic_Estados = new Fichier();
		fic_Estados.setNom("Estados");
		fic_Estados.setAlias("Estados");
		from.ajouterElement(fic_Estados);
		Fichier fic_Ciudades = new Fichier();
		fic_Ciudades.setNom("Ciudades");
		fic_Ciudades.setAlias("Ciudades");
		from.ajouterElement(fic_Ciudades);
		Fichier fic_Ubicaciones = new Fichier();
		fic_Ubicaciones.setNom("Ubicaciones");
		fic_Ubicaciones.setAlias("Ubicaciones");
		from.ajouterElement(fic_Ubicaciones);
		Fichier fic_Tiendas = new Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		from.ajouterElement(fic_Tiendas);
		Requete reqSelect = new Requete(1);
		reqSelect.ajouterClause(select);
		reqSelect.ajouterClause(from);
		// The four conditions form a left-nested chain of binary ANDs: expr_AND_2 joins the
		// location and city equalities, expr_AND_1 adds the state equality, and expr_AND adds the
		// store filter, giving ((A AND B) AND C) AND D. Each node is created first with the source
		// text it covers, and its operands are attached afterwards, left before right.
		Expression expr_AND = new Expression(24, "AND", "Ubicaciones.UbicacionesID = Tiendas.UbicacionesID\r\n\tAND\t\tCiudades.CiudadesID = Ubicaciones.CiudadesID\r\n\tAND\t\tEstados.EstadosID = Ciudades.EstadosID\r\n\tAND\r\n\t(\r\n\t\tTiendas.TiendasID = {ParamTiendaID}\r\n\t)");
		Expression expr_AND_1 = new Expression(24, "AND", "Ubicaciones.UbicacionesID = Tiendas.UbicacionesID\r\n\tAND\t\tCiudades.CiudadesID = Ubicaciones.CiudadesID\r\n\tAND\t\tEstados.EstadosID = Ciudades.EstadosID");
		Expression expr_AND_2 = new Expression(24, "AND", "Ubicaciones.UbicacionesID = Tiendas.UbicacionesID\r\n\tAND\t\tCiudades.CiudadesID = Ubicaciones.CiudadesID");
		// Join operands use qualified names such as Ubicaciones.UbicacionesID, unlike the bare
		// names in the Select list, while their aliases keep the bare field name.
		Expression expr__ = new Expression(9, "=", "Ubicaciones.UbicacionesID = Tiendas.UbicacionesID");
		Rubrique rub_UbicacionesID_1 = new Rubrique();
		rub_UbicacionesID_1.setNom("Ubicaciones.UbicacionesID");
		rub_UbicacionesID_1.setAlias("UbicacionesID");
		rub_UbicacionesID_1.setNomFichier("Ubicaciones");
		rub_UbicacionesID_1.setAliasFichier("Ubicaciones");
		expr__.ajouterElement(rub_UbicacionesID_1);
		Rubrique rub_UbicacionesID_2 = new Rubrique();
		rub_UbicacionesID_2.setNom("Tiendas.UbicacionesID");
		rub_UbicacionesID_2.setAlias("UbicacionesID");
		rub_UbicacionesID_2.setNomFichier("Tiendas");
		rub_UbicacionesID_2.setAliasFichier("Tiendas");
		expr__.ajouterElement(rub_UbicacionesID_2);
		// Operands are attached bottom-up: both equalities go into expr_AND_2, which then becomes
		// the left operand of expr_AND_1, and the state equality becomes its right operand.
		expr_AND_2.ajouterElement(expr__);
		Expression expr___1 = new Expression(9, "=", "Ciudades.CiudadesID = Ubicaciones.CiudadesID");
		Rubrique rub_CiudadesID_1 = new Rubrique();
		rub_CiudadesID_1.setNom("Ciudades.CiudadesID");
		rub_CiudadesID_1.setAlias("CiudadesID");
		rub_CiudadesID_1.setNomFichier("Ciudades");
		rub_CiudadesID_1.setAliasFichier("Ciudades");
		expr___1.ajouterElement(rub_CiudadesID_1);
		Rubrique rub_CiudadesID_2 = new Rubrique();
		rub_CiudadesID_2.setNom("Ubicaciones.CiudadesID");
		rub_CiudadesID_2.setAlias("CiudadesID");
		rub_CiudadesID_2.setNomFichier("Ubicaciones");
		rub_CiudadesID_2.setAliasFichier("Ubicaciones");
		expr___1.ajouterElement(rub_CiudadesID_2);
		expr_AND_2.ajouterElement(expr___1);
		expr_AND_1.ajouterElement(expr_AND_2);
		Expression expr___2 = new Expression(9, "=", "Estados.EstadosID = Ciudades.EstadosID");
		Rubrique rub_EstadosID_1 = new Rubrique();
		rub_EstadosID_1.setNom("Estados.EstadosID");
		rub_EstadosID_1.setAlias("EstadosID");
		rub_EstadosID_1.setNomFichier("Estados");
		rub_EstadosID_1.setAliasFichier("Estados");
		expr___2.ajouterElement(rub_EstadosID_1);
		Rubrique rub_EstadosID_2 = new Rubrique();
		rub_EstadosID_2.setNom("Ciudades.EstadosID");
		rub_EstadosID_2.setAlias("EstadosID");
		rub_EstadosID_2.setNomFichier("Ciudades");
		rub_EstadosID_2.setAliasFichier("Ciudades");
		expr___2.ajouterElement(rub_EstadosID_2);
		expr_AND_1.ajouterElement(expr___2);
		// The chain of join conditions becomes the left operand of the root, so the store filter
		// is attached last, as the right operand.
		expr_AND.ajouterElement(expr_AND_1);
		// The store filter compares Tiendas.TiendasID with a Parametre rather than a literal
		// value; the name ParamTiendaID matches the placeholder in this expression's text and in
		// getCodeSQLOriginal, so renaming it means updating both placeholders to match.
		Expression expr___3 = new Expression(9, "=", "Tiendas.TiendasID = {ParamTiendaID}");
		Rubrique rub_TiendasID_1 = new Rubrique();
		rub_TiendasID_1.setNom("Tiendas.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("Tiendas");
		rub_TiendasID_1.setAliasFichier("Tiendas");
		expr___3.ajouterElement(rub_TiendasID_1);
		Parametre param_ParamTiendaID = new Parametre();
		param_ParamTiendaID.setNom("ParamTiendaID");
		expr___3.ajouterElement(param_ParamTiendaID);
		expr_AND.ajouterElement(expr___3);
		// The Where receives a single element, the root expr_AND, so the whole condition lives in
		// that one tree.
		Where where = new Where();
		where.ajouterElement(expr_AND);
		reqSelect.ajouterClause(where);
		// A Limit clause is still attached, with type, record count and offset all zero; the SQL
		// text has no row limit or offset.
		Limit limit = new Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		reqSelect.ajouterClause(limit);
		return reqSelect;
	}

	/**
	 * Maps a position in the From list to its file name: 0 Estados, 1 Ciudades, 2 Ubicaciones, 3
	 * Tiendas. Any other index, such as -1 or 4, falls through the switch to null.
	 */
	public String getNomFichier(int nIndex)
	{
		switch (nIndex)
		{
			case 0: return "Estados";
			case 1: return "Ciudades";
			case 2: return "Ubicaciones";
			case 3: return "Tiendas";
		}
		return null;
	}

	/**
	 * Returns the same strings as getNomFichier because each file's alias equals its name in
	 * initArbre; if an alias were changed there and in the SQL text, only this method would need
	 * to change.
	 */
	public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
			case 0: return "Estados";
			case 1: return "Ciudades";
			case 2: return "Ubicaciones";
			case 3: return "Tiendas";
		}
		return null;
	}
}

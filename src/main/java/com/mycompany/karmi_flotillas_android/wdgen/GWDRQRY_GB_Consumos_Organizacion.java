/*
 * Describes one named database query twice: as SQL text in getCodeSQLOriginal and as a clause tree
 * built by initArbre. The query joins GB_Consumo with GB_Producto, Estaciones and Tiendas. It
 * returns 24 columns, mostly from GB_Consumo plus the product name and the store's name and
 * division. Rows are picked by the single parameter ParamGB_ConsumoID and sorted by Fecha
 * ascending. getNomFichier and getAliasFichier resolve positions 0 to 3 to the same four tables,
 * in the order the FROM list names them. The text, the tree and both lookups describe one query,
 * so a column, table or condition changed in one place must be changed in all of them.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_GB_Consumos_Organizacion extends WDDescRequeteWDR
{
	/**
	 * Returns the fixed logical name under which this query description is known.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_GB_Consumos_Organizacion";
	}
	
	/**
	 * Returns the SQL text form of the query. Its column list, in order, matches the Rubrique
	 * elements initArbre adds to the Select clause. Its parameter placeholder reads
	 * {ParamGB_ConsumoID#0}, while the tree's expression texts write it as {ParamGB_ConsumoID}.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  GB_Consumo.GB_ConsumoID AS GB_ConsumoID,	 GB_Consumo.Fecha AS Fecha,	 GB_Consumo.Litros AS Litros,	 GB_Consumo.Precio AS Precio,	 GB_Consumo.Importe AS Importe,	 GB_Consumo.GB_ConEstatusID AS GB_ConEstatusID,	 GB_Producto.Nombre AS Nombre,	 GB_Consumo.Estacion AS Estacion,	 GB_Consumo.Transaccion AS Transaccion,	 GB_Consumo.TransaccionCan AS TransaccionCan,	 GB_Consumo.Organizacion AS Organizacion,	 GB_Consumo.EstacionesID AS EstacionesID,	 GB_Consumo.InternalVersion AS InternalVersion,	 GB_Consumo.Memo3 AS Memo3,	 GB_Consumo.Memo1 AS Memo1,	 Tiendas.Nombre AS Nombre_Ti,	 Tiendas.DivisionesID AS DivisionesID,	 GB_Consumo.FacturasID AS FacturasID,	 GB_Consumo.PosProcesado AS PosProcesado,	 GB_Consumo.GB_ChipID AS GB_ChipID,	 GB_Consumo.RFID AS RFID,	 GB_Consumo.TipoAcceso AS TipoAcceso,	 GB_Consumo.Bomba AS Bomba,	 GB_Consumo.UsuariosID AS UsuariosID  FROM  GB_Producto,	 GB_Consumo,	 Estaciones,	 Tiendas  WHERE   GB_Producto.GB_ProductoID = GB_Consumo.GB_ProductoID AND  Estaciones.EstacionesID = GB_Consumo.EstacionesID AND  Tiendas.TiendasID = Estaciones.TiendasID  AND  ( GB_Consumo.GB_ConsumoID = {ParamGB_ConsumoID#0} )  ORDER BY  Fecha ASC";
	}
	
	/**
	 * Builds the query as a tree and returns it. The Requete receives its clauses in this order:
	 * select, from, where, order by, limit. Each clause is filled before it is attached, except
	 * the where clause, whose nested expressions are assembled first and then wrapped in a Where.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// Each Rubrique below sets four things: a column name, the alias it has in the result, its
		// source table and that table's alias. They are appended in the same order as the SQL
		// text's column list, 24 in all.
		Select varSelect = new Select();
		varSelect.setType(1);
		
		Rubrique rub_GB_ConsumoID = new Rubrique();
		rub_GB_ConsumoID.setNom("GB_ConsumoID");
		rub_GB_ConsumoID.setAlias("GB_ConsumoID");
		rub_GB_ConsumoID.setNomFichier("GB_Consumo");
		rub_GB_ConsumoID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_GB_ConsumoID);
		
		Rubrique rub_Fecha = new Rubrique();
		rub_Fecha.setNom("Fecha");
		rub_Fecha.setAlias("Fecha");
		rub_Fecha.setNomFichier("GB_Consumo");
		rub_Fecha.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Fecha);
		
		Rubrique rub_Litros = new Rubrique();
		rub_Litros.setNom("Litros");
		rub_Litros.setAlias("Litros");
		rub_Litros.setNomFichier("GB_Consumo");
		rub_Litros.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Litros);
		
		Rubrique rub_Precio = new Rubrique();
		rub_Precio.setNom("Precio");
		rub_Precio.setAlias("Precio");
		rub_Precio.setNomFichier("GB_Consumo");
		rub_Precio.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Precio);
		
		Rubrique rub_Importe = new Rubrique();
		rub_Importe.setNom("Importe");
		rub_Importe.setAlias("Importe");
		rub_Importe.setNomFichier("GB_Consumo");
		rub_Importe.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Importe);
		
		Rubrique rub_GB_ConEstatusID = new Rubrique();
		rub_GB_ConEstatusID.setNom("GB_ConEstatusID");
		rub_GB_ConEstatusID.setAlias("GB_ConEstatusID");
		rub_GB_ConEstatusID.setNomFichier("GB_Consumo");
		rub_GB_ConEstatusID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_GB_ConEstatusID);
		
		// This Nombre is the product's name from GB_Producto; it keeps its own name as its alias.
		Rubrique rub_Nombre = new Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("GB_Producto");
		rub_Nombre.setAliasFichier("GB_Producto");
		varSelect.ajouterElement(rub_Nombre);
		
		Rubrique rub_Estacion = new Rubrique();
		rub_Estacion.setNom("Estacion");
		rub_Estacion.setAlias("Estacion");
		rub_Estacion.setNomFichier("GB_Consumo");
		rub_Estacion.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Estacion);
		
		Rubrique rub_Transaccion = new Rubrique();
		rub_Transaccion.setNom("Transaccion");
		rub_Transaccion.setAlias("Transaccion");
		rub_Transaccion.setNomFichier("GB_Consumo");
		rub_Transaccion.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Transaccion);
		
		Rubrique rub_TransaccionCan = new Rubrique();
		rub_TransaccionCan.setNom("TransaccionCan");
		rub_TransaccionCan.setAlias("TransaccionCan");
		rub_TransaccionCan.setNomFichier("GB_Consumo");
		rub_TransaccionCan.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_TransaccionCan);
		
		Rubrique rub_Organizacion = new Rubrique();
		rub_Organizacion.setNom("Organizacion");
		rub_Organizacion.setAlias("Organizacion");
		rub_Organizacion.setNomFichier("GB_Consumo");
		rub_Organizacion.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Organizacion);
		
		// EstacionesID is read from GB_Consumo rather than Estaciones; the join condition further
		// down makes the two equal in every returned row.
		Rubrique rub_EstacionesID = new Rubrique();
		rub_EstacionesID.setNom("EstacionesID");
		rub_EstacionesID.setAlias("EstacionesID");
		rub_EstacionesID.setNomFichier("GB_Consumo");
		rub_EstacionesID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_EstacionesID);
		
		Rubrique rub_InternalVersion = new Rubrique();
		rub_InternalVersion.setNom("InternalVersion");
		rub_InternalVersion.setAlias("InternalVersion");
		rub_InternalVersion.setNomFichier("GB_Consumo");
		rub_InternalVersion.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_InternalVersion);
		
		Rubrique rub_Memo3 = new Rubrique();
		rub_Memo3.setNom("Memo3");
		rub_Memo3.setAlias("Memo3");
		rub_Memo3.setNomFichier("GB_Consumo");
		rub_Memo3.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Memo3);
		
		Rubrique rub_Memo1 = new Rubrique();
		rub_Memo1.setNom("Memo1");
		rub_Memo1.setAlias("Memo1");
		rub_Memo1.setNomFichier("GB_Consumo");
		rub_Memo1.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Memo1);
		
		// The store's Nombre column would clash with the product's Nombre, so its alias is
		// Nombre_Ti while setNom stays "Nombre". It is the only select column whose name and alias
		// differ.
		Rubrique rub_Nombre_Ti = new Rubrique();
		rub_Nombre_Ti.setNom("Nombre");
		rub_Nombre_Ti.setAlias("Nombre_Ti");
		rub_Nombre_Ti.setNomFichier("Tiendas");
		rub_Nombre_Ti.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_Nombre_Ti);
		
		// DivisionesID is the second column taken from Tiendas rather than from GB_Consumo.
		Rubrique rub_DivisionesID = new Rubrique();
		rub_DivisionesID.setNom("DivisionesID");
		rub_DivisionesID.setAlias("DivisionesID");
		rub_DivisionesID.setNomFichier("Tiendas");
		rub_DivisionesID.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_DivisionesID);
		
		Rubrique rub_FacturasID = new Rubrique();
		rub_FacturasID.setNom("FacturasID");
		rub_FacturasID.setAlias("FacturasID");
		rub_FacturasID.setNomFichier("GB_Consumo");
		rub_FacturasID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_FacturasID);
		
		Rubrique rub_PosProcesado = new Rubrique();
		rub_PosProcesado.setNom("PosProcesado");
		rub_PosProcesado.setAlias("PosProcesado");
		rub_PosProcesado.setNomFichier("GB_Consumo");
		rub_PosProcesado.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_PosProcesado);
		
		Rubrique rub_GB_ChipID = new Rubrique();
		rub_GB_ChipID.setNom("GB_ChipID");
		rub_GB_ChipID.setAlias("GB_ChipID");
		rub_GB_ChipID.setNomFichier("GB_Consumo");
		rub_GB_ChipID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_GB_ChipID);
		
		Rubrique rub_RFID = new Rubrique();
		rub_RFID.setNom("RFID");
		rub_RFID.setAlias("RFID");
		rub_RFID.setNomFichier("GB_Consumo");
		rub_RFID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_RFID);
		
		Rubrique rub_TipoAcceso = new Rubrique();
		rub_TipoAcceso.setNom("TipoAcceso");
		rub_TipoAcceso.setAlias("TipoAcceso");
		rub_TipoAcceso.setNomFichier("GB_Consumo");
		rub_TipoAcceso.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_TipoAcceso);
		
		Rubrique rub_Bomba = new Rubrique();
		rub_Bomba.setNom("Bomba");
		rub_Bomba.setAlias("Bomba");
		rub_Bomba.setNomFichier("GB_Consumo");
		rub_Bomba.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_Bomba);
		
		Rubrique rub_UsuariosID = new Rubrique();
		rub_UsuariosID.setNom("UsuariosID");
		rub_UsuariosID.setAlias("UsuariosID");
		rub_UsuariosID.setNomFichier("GB_Consumo");
		rub_UsuariosID.setAliasFichier("GB_Consumo");
		varSelect.ajouterElement(rub_UsuariosID);
		
		// The four tables are listed without join syntax; the joins are expressed as equalities in
		// the where clause. Their order here, GB_Producto, GB_Consumo, Estaciones, Tiendas, is the
		// order that getNomFichier and getAliasFichier index from 0.
		From varFrom = new From();
		
		Fichier fic_GB_Producto = new Fichier();
		fic_GB_Producto.setNom("GB_Producto");
		fic_GB_Producto.setAlias("GB_Producto");
		varFrom.ajouterElement(fic_GB_Producto);
		
		Fichier fic_GB_Consumo = new Fichier();
		fic_GB_Consumo.setNom("GB_Consumo");
		fic_GB_Consumo.setAlias("GB_Consumo");
		varFrom.ajouterElement(fic_GB_Consumo);
		
		Fichier fic_Estaciones = new Fichier();
		fic_Estaciones.setNom("Estaciones");
		fic_Estaciones.setAlias("Estaciones");
		varFrom.ajouterElement(fic_Estaciones);
		
		Fichier fic_Tiendas = new Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);
		
		// The select and from clauses go in first, followed by where, order by and limit, matching
		// the clause order of the SQL text.
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		
		// The where clause is a chain of two-operand AND nodes. The root holds (join conditions
		// AND parameter filter); expr_AND_1 holds (first two joins AND the Tiendas join);
		// expr_AND_2 holds the first two joins. Each node's text repeats the SQL of its whole
		// subtree, so editing one condition means editing every enclosing node's text too.
		Expression expr_AND = new Expression(24, "AND", "GB_Producto.GB_ProductoID = GB_Consumo.GB_ProductoID\r\n\tAND\t\tEstaciones.EstacionesID = GB_Consumo.EstacionesID\r\n\tAND\t\tTiendas.TiendasID = Estaciones.TiendasID\r\n\tAND\r\n\t(\r\n\t\tGB_Consumo.GB_ConsumoID = {ParamGB_ConsumoID}\r\n\t)");
		
		Expression expr_AND_1 = new Expression(24, "AND", "GB_Producto.GB_ProductoID = GB_Consumo.GB_ProductoID\r\n\tAND\t\tEstaciones.EstacionesID = GB_Consumo.EstacionesID\r\n\tAND\t\tTiendas.TiendasID = Estaciones.TiendasID");
		
		Expression expr_AND_2 = new Expression(24, "AND", "GB_Producto.GB_ProductoID = GB_Consumo.GB_ProductoID\r\n\tAND\t\tEstaciones.EstacionesID = GB_Consumo.EstacionesID");
		
		// The first equality joins a consumption to its product. Here setNom carries the
		// table-qualified column, unlike the select columns, whose names are bare.
		Expression expr__ = new Expression(9, "=", "GB_Producto.GB_ProductoID = GB_Consumo.GB_ProductoID");
		
		Rubrique rub_GB_ProductoID = new Rubrique();
		rub_GB_ProductoID.setNom("GB_Producto.GB_ProductoID");
		rub_GB_ProductoID.setAlias("GB_ProductoID");
		rub_GB_ProductoID.setNomFichier("GB_Producto");
		rub_GB_ProductoID.setAliasFichier("GB_Producto");
		expr__.ajouterElement(rub_GB_ProductoID);
		
		Rubrique rub_GB_ProductoID_1 = new Rubrique();
		rub_GB_ProductoID_1.setNom("GB_Consumo.GB_ProductoID");
		rub_GB_ProductoID_1.setAlias("GB_ProductoID");
		rub_GB_ProductoID_1.setNomFichier("GB_Consumo");
		rub_GB_ProductoID_1.setAliasFichier("GB_Consumo");
		expr__.ajouterElement(rub_GB_ProductoID_1);
		// An equality is attached to its parent only after both of its operands have been added,
		// so each node is complete when it is nested.
		expr_AND_2.ajouterElement(expr__);
		
		Expression expr___1 = new Expression(9, "=", "Estaciones.EstacionesID = GB_Consumo.EstacionesID");
		
		Rubrique rub_EstacionesID_1 = new Rubrique();
		rub_EstacionesID_1.setNom("Estaciones.EstacionesID");
		rub_EstacionesID_1.setAlias("EstacionesID");
		rub_EstacionesID_1.setNomFichier("Estaciones");
		rub_EstacionesID_1.setAliasFichier("Estaciones");
		expr___1.ajouterElement(rub_EstacionesID_1);
		
		Rubrique rub_EstacionesID_2 = new Rubrique();
		rub_EstacionesID_2.setNom("GB_Consumo.EstacionesID");
		rub_EstacionesID_2.setAlias("EstacionesID");
		rub_EstacionesID_2.setNomFichier("GB_Consumo");
		rub_EstacionesID_2.setAliasFichier("GB_Consumo");
		expr___1.ajouterElement(rub_EstacionesID_2);
		expr_AND_2.ajouterElement(expr___1);
		// With both join equalities in place, expr_AND_2 becomes the left operand of expr_AND_1.
		expr_AND_1.ajouterElement(expr_AND_2);
		
		// The third join links each station to its store through Estaciones.TiendasID.
		Expression expr___2 = new Expression(9, "=", "Tiendas.TiendasID = Estaciones.TiendasID");
		
		Rubrique rub_TiendasID = new Rubrique();
		rub_TiendasID.setNom("Tiendas.TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Tiendas");
		rub_TiendasID.setAliasFichier("Tiendas");
		expr___2.ajouterElement(rub_TiendasID);
		
		Rubrique rub_TiendasID_1 = new Rubrique();
		rub_TiendasID_1.setNom("Estaciones.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("Estaciones");
		rub_TiendasID_1.setAliasFichier("Estaciones");
		expr___2.ajouterElement(rub_TiendasID_1);
		expr_AND_1.ajouterElement(expr___2);
		// expr_AND_1, now holding all three joins, becomes the left operand of the root, and the
		// parameter filter will be its right operand.
		expr_AND.ajouterElement(expr_AND_1);
		
		// The only row filter: GB_Consumo.GB_ConsumoID must equal the value supplied under the
		// name ParamGB_ConsumoID. No condition in the tree involves the Organizacion column.
		Expression expr___3 = new Expression(9, "=", "GB_Consumo.GB_ConsumoID = {ParamGB_ConsumoID}");
		
		Rubrique rub_GB_ConsumoID_1 = new Rubrique();
		rub_GB_ConsumoID_1.setNom("GB_Consumo.GB_ConsumoID");
		rub_GB_ConsumoID_1.setAlias("GB_ConsumoID");
		rub_GB_ConsumoID_1.setNomFichier("GB_Consumo");
		rub_GB_ConsumoID_1.setAliasFichier("GB_Consumo");
		expr___3.ajouterElement(rub_GB_ConsumoID_1);
		
		// The Parametre is named without braces; the braces appear only in the expression texts.
		Parametre param_ParamGB_ConsumoID = new Parametre();
		param_ParamGB_ConsumoID.setNom("ParamGB_ConsumoID");
		expr___3.ajouterElement(param_ParamGB_ConsumoID);
		expr_AND.ajouterElement(expr___3);
		
		// The where clause holds only the root AND node; every other condition reaches it through
		// that node's nesting.
		Where varWhere = new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		
		// Sorting uses GB_Consumo.Fecha, built as a separate Rubrique from the select column of
		// the same name. It carries the two options below; the SQL text orders by Fecha ASC.
		OrderBy varOrderBy = new OrderBy();
		
		Rubrique rub_Fecha_1 = new Rubrique();
		rub_Fecha_1.setNom("Fecha");
		rub_Fecha_1.setAlias("Fecha");
		rub_Fecha_1.setNomFichier("GB_Consumo");
		rub_Fecha_1.setAliasFichier("GB_Consumo");
		rub_Fecha_1.ajouterOption(EWDOptionRequete.TRI, "0");
		rub_Fecha_1.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
		varOrderBy.ajouterElement(rub_Fecha_1);
		varReqSelect.ajouterClause(varOrderBy);
		
		// A Limit clause is attached last, with its type, record count and offset all set to 0.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	
	/**
	 * Maps a table position to its name, following the FROM order above: 0 gives GB_Producto, 1
	 * GB_Consumo, 2 Estaciones, 3 Tiendas. Any other index, negative ones included, gives null, so
	 * callers must handle null.
	 */
	@Override
	public String getNomFichier( int nIndex )
	{
		String nomFichier;
		switch(nIndex)
		{
			case 0 : nomFichier = "GB_Producto"; break;
			case 1 : nomFichier = "GB_Consumo"; break;
			case 2 : nomFichier = "Estaciones"; break;
			case 3 : nomFichier = "Tiendas"; break;
			default: nomFichier = null;
		}
		return nomFichier;
	}
	
	/**
	 * Same positions as getNomFichier. Each table is aliased to its own name, so for every index
	 * this returns what getNomFichier returns, and null outside 0 to 3. Both switches must follow
	 * any change to the From list.
	 */
	@Override
	public String getAliasFichier( int nIndex )
	{
		String aliasFichier;
		switch(nIndex)
		{
			case 0 : aliasFichier = "GB_Producto"; break;
			case 1 : aliasFichier = "GB_Consumo"; break;
			case 2 : aliasFichier = "Estaciones"; break;
			case 3 : aliasFichier = "Tiendas"; break;
			default: aliasFichier = null;
		}
		return aliasFichier;
	}
	
}

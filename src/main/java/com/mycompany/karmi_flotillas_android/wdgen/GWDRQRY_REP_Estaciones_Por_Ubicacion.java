/*
 * Describes one parameterized query over three joined tables in two forms: as SQL text and as a
 * tree of clause objects. The query returns every active row of Estaciones whose store, reached
 * through Tiendas, belongs to the location passed as ParamUbicacionesID. It leaves out the row
 * whose EstacionesID equals ParamEstacionID. initArbre builds a Select, a From, a Where and a
 * Limit clause and adds them to one Requete in that order. getNomFichier and getAliasFichier
 * answer by index over the same three tables, in the order the From clause lists them. For
 * example, with ParamUbicacionesID 5 and ParamEstacionID 12, active station 12 in location 5 is
 * left out while active station 13 there is returned.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Holds no fields, and every method builds or returns fresh values, so each call to initArbre
 * yields a new tree and calls share no state.
 */
public class GWDRQRY_REP_Estaciones_Por_Ubicacion extends WDDescRequeteWDR {
	public GWDRQRY_REP_Estaciones_Por_Ubicacion()
	{
	}
	
	/**
	 * Returns the logical name of the query, which is the class name without its leading GWDR.
	 */
	public String getNomLogique()
	{
		return "QRY_REP_Estaciones_Por_Ubicacion";
	}
	
	/**
	 * Returns the query as one line of SQL, where the placeholders carry the suffixes #0 and #1 in
	 * the order the two parameters appear, while the expression texts in initArbre write them
	 * without suffixes. initArbre restates this same query as a tree, so a change to the columns,
	 * tables or conditions here needs the matching change there and in the two index lookups
	 * below.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT  Estaciones.EstacionesID AS EstacionesID,	 Estaciones.TiendasID AS TiendasID,	 Estaciones.NombrePC AS NombrePC,	 Estaciones.Canal AS Canal,	 Estaciones.NumeroSerie AS NumeroSerie,	 Estaciones.VersionKarmi AS VersionKarmi,	 Estaciones.VersionReplicacion AS VersionReplicacion,	 Estaciones.VersionParcheKarmi AS VersionParcheKarmi,	 Estaciones.VersionParcheReplicacion AS VersionParcheReplicacion,	 Estaciones.Ubicacion AS Ubicacion,	 Estaciones.Notas AS Notas,	 Estaciones.UltimoMantenimiento AS UltimoMantenimiento,	 Estaciones.MarcasEstacionesID AS MarcasEstacionesID,	 Estaciones.ProcesadoresEstacionesID AS ProcesadoresEstacionesID,	 Estaciones.RAMEstacionesID AS RAMEstacionesID,	 Estaciones.TipoMemoriaRamEstacionesID AS TipoMemoriaRamEstacionesID,	 Estaciones.HDDEstacionesID AS HDDEstacionesID,	 Estaciones.TipoMonitoresEstacionesID AS TipoMonitoresEstacionesID,	 Estaciones.TamaniosMonitoresEstacionesID AS TamaniosMonitoresEstacionesID,	 Estaciones.SistemasOperativosID AS SistemasOperativosID,	 Estaciones.FechaActualizacionCanal AS FechaActualizacionCanal,	 Estaciones.EmiteFacturas AS EmiteFacturas,	 Estaciones.InternalVersion AS InternalVersion,	 Estaciones.Activo AS Activo,	 Ubicaciones.UbicacionesID AS UbicacionesID  FROM  Ubicaciones,	 Tiendas,	 Estaciones  WHERE   Tiendas.TiendasID = Estaciones.TiendasID AND  Ubicaciones.UbicacionesID = Tiendas.UbicacionesID  AND  ( Ubicaciones.UbicacionesID = {ParamUbicacionesID#0} AND	Estaciones.EstacionesID <> {ParamEstacionID#1} AND	Estaciones.Activo = 1 )";
	}
	
	/**
	 * Builds the query as a tree. Each selected column and each table becomes an element added to
	 * its clause, and each condition becomes an Expression node holding its operator string and
	 * source text, with the columns, parameters and literals it uses added beneath it. The method
	 * declares WDInvalidSQLException and lets it reach the caller rather than handling it.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// The Select clause collects 25 columns, the first 24 from Estaciones and the last,
		// UbicacionesID, from Ubicaciones, added in the same order the SQL text lists them.
		WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
		varSelect.setType(1);
		// Each column is given its name, its output alias, and the name and alias of the table it
		// comes from; all four are bare names here because no column or table is renamed.
		WDDescRequeteWDR.Rubrique rub_EstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_EstacionesID.setNom("EstacionesID");
		rub_EstacionesID.setAlias("EstacionesID");
		rub_EstacionesID.setNomFichier("Estaciones");
		rub_EstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_EstacionesID);
		WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Estaciones");
		rub_TiendasID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_TiendasID);
		WDDescRequeteWDR.Rubrique rub_NombrePC = new WDDescRequeteWDR.Rubrique();
		rub_NombrePC.setNom("NombrePC");
		rub_NombrePC.setAlias("NombrePC");
		rub_NombrePC.setNomFichier("Estaciones");
		rub_NombrePC.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_NombrePC);
		WDDescRequeteWDR.Rubrique rub_Canal = new WDDescRequeteWDR.Rubrique();
		rub_Canal.setNom("Canal");
		rub_Canal.setAlias("Canal");
		rub_Canal.setNomFichier("Estaciones");
		rub_Canal.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_Canal);
		WDDescRequeteWDR.Rubrique rub_NumeroSerie = new WDDescRequeteWDR.Rubrique();
		rub_NumeroSerie.setNom("NumeroSerie");
		rub_NumeroSerie.setAlias("NumeroSerie");
		rub_NumeroSerie.setNomFichier("Estaciones");
		rub_NumeroSerie.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_NumeroSerie);
		WDDescRequeteWDR.Rubrique rub_VersionKarmi = new WDDescRequeteWDR.Rubrique();
		rub_VersionKarmi.setNom("VersionKarmi");
		rub_VersionKarmi.setAlias("VersionKarmi");
		rub_VersionKarmi.setNomFichier("Estaciones");
		rub_VersionKarmi.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_VersionKarmi);
		WDDescRequeteWDR.Rubrique rub_VersionReplicacion = new WDDescRequeteWDR.Rubrique();
		rub_VersionReplicacion.setNom("VersionReplicacion");
		rub_VersionReplicacion.setAlias("VersionReplicacion");
		rub_VersionReplicacion.setNomFichier("Estaciones");
		rub_VersionReplicacion.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_VersionReplicacion);
		WDDescRequeteWDR.Rubrique rub_VersionParcheKarmi = new WDDescRequeteWDR.Rubrique();
		rub_VersionParcheKarmi.setNom("VersionParcheKarmi");
		rub_VersionParcheKarmi.setAlias("VersionParcheKarmi");
		rub_VersionParcheKarmi.setNomFichier("Estaciones");
		rub_VersionParcheKarmi.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_VersionParcheKarmi);
		WDDescRequeteWDR.Rubrique rub_VersionParcheReplicacion = new WDDescRequeteWDR.Rubrique();
		rub_VersionParcheReplicacion.setNom("VersionParcheReplicacion");
		rub_VersionParcheReplicacion.setAlias("VersionParcheReplicacion");
		rub_VersionParcheReplicacion.setNomFichier("Estaciones");
		rub_VersionParcheReplicacion.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_VersionParcheReplicacion);
		WDDescRequeteWDR.Rubrique rub_Ubicacion = new WDDescRequeteWDR.Rubrique();
		rub_Ubicacion.setNom("Ubicacion");
		rub_Ubicacion.setAlias("Ubicacion");
		rub_Ubicacion.setNomFichier("Estaciones");
		rub_Ubicacion.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_Ubicacion);
		WDDescRequeteWDR.Rubrique rub_Notas = new WDDescRequeteWDR.Rubrique();
		rub_Notas.setNom("Notas");
		rub_Notas.setAlias("Notas");
		rub_Notas.setNomFichier("Estaciones");
		rub_Notas.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_Notas);
		WDDescRequeteWDR.Rubrique rub_UltimoMantenimiento = new WDDescRequeteWDR.Rubrique();
		rub_UltimoMantenimiento.setNom("UltimoMantenimiento");
		rub_UltimoMantenimiento.setAlias("UltimoMantenimiento");
		rub_UltimoMantenimiento.setNomFichier("Estaciones");
		rub_UltimoMantenimiento.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_UltimoMantenimiento);
		WDDescRequeteWDR.Rubrique rub_MarcasEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_MarcasEstacionesID.setNom("MarcasEstacionesID");
		rub_MarcasEstacionesID.setAlias("MarcasEstacionesID");
		rub_MarcasEstacionesID.setNomFichier("Estaciones");
		rub_MarcasEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_MarcasEstacionesID);
		WDDescRequeteWDR.Rubrique rub_ProcesadoresEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_ProcesadoresEstacionesID.setNom("ProcesadoresEstacionesID");
		rub_ProcesadoresEstacionesID.setAlias("ProcesadoresEstacionesID");
		rub_ProcesadoresEstacionesID.setNomFichier("Estaciones");
		rub_ProcesadoresEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_ProcesadoresEstacionesID);
		WDDescRequeteWDR.Rubrique rub_RAMEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_RAMEstacionesID.setNom("RAMEstacionesID");
		rub_RAMEstacionesID.setAlias("RAMEstacionesID");
		rub_RAMEstacionesID.setNomFichier("Estaciones");
		rub_RAMEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_RAMEstacionesID);
		WDDescRequeteWDR.Rubrique rub_TipoMemoriaRamEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_TipoMemoriaRamEstacionesID.setNom("TipoMemoriaRamEstacionesID");
		rub_TipoMemoriaRamEstacionesID.setAlias("TipoMemoriaRamEstacionesID");
		rub_TipoMemoriaRamEstacionesID.setNomFichier("Estaciones");
		rub_TipoMemoriaRamEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_TipoMemoriaRamEstacionesID);
		WDDescRequeteWDR.Rubrique rub_HDDEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_HDDEstacionesID.setNom("HDDEstacionesID");
		rub_HDDEstacionesID.setAlias("HDDEstacionesID");
		rub_HDDEstacionesID.setNomFichier("Estaciones");
		rub_HDDEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_HDDEstacionesID);
		WDDescRequeteWDR.Rubrique rub_TipoMonitoresEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_TipoMonitoresEstacionesID.setNom("TipoMonitoresEstacionesID");
		rub_TipoMonitoresEstacionesID.setAlias("TipoMonitoresEstacionesID");
		rub_TipoMonitoresEstacionesID.setNomFichier("Estaciones");
		rub_TipoMonitoresEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_TipoMonitoresEstacionesID);
		WDDescRequeteWDR.Rubrique rub_TamaniosMonitoresEstacionesID = new WDDescRequeteWDR.Rubrique();
		rub_TamaniosMonitoresEstacionesID.setNom("TamaniosMonitoresEstacionesID");
		rub_TamaniosMonitoresEstacionesID.setAlias("TamaniosMonitoresEstacionesID");
		rub_TamaniosMonitoresEstacionesID.setNomFichier("Estaciones");
		rub_TamaniosMonitoresEstacionesID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_TamaniosMonitoresEstacionesID);
		WDDescRequeteWDR.Rubrique rub_SistemasOperativosID = new WDDescRequeteWDR.Rubrique();
		rub_SistemasOperativosID.setNom("SistemasOperativosID");
		rub_SistemasOperativosID.setAlias("SistemasOperativosID");
		rub_SistemasOperativosID.setNomFichier("Estaciones");
		rub_SistemasOperativosID.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_SistemasOperativosID);
		WDDescRequeteWDR.Rubrique rub_FechaActualizacionCanal = new WDDescRequeteWDR.Rubrique();
		rub_FechaActualizacionCanal.setNom("FechaActualizacionCanal");
		rub_FechaActualizacionCanal.setAlias("FechaActualizacionCanal");
		rub_FechaActualizacionCanal.setNomFichier("Estaciones");
		rub_FechaActualizacionCanal.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_FechaActualizacionCanal);
		WDDescRequeteWDR.Rubrique rub_EmiteFacturas = new WDDescRequeteWDR.Rubrique();
		rub_EmiteFacturas.setNom("EmiteFacturas");
		rub_EmiteFacturas.setAlias("EmiteFacturas");
		rub_EmiteFacturas.setNomFichier("Estaciones");
		rub_EmiteFacturas.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_EmiteFacturas);
		WDDescRequeteWDR.Rubrique rub_InternalVersion = new WDDescRequeteWDR.Rubrique();
		rub_InternalVersion.setNom("InternalVersion");
		rub_InternalVersion.setAlias("InternalVersion");
		rub_InternalVersion.setNomFichier("Estaciones");
		rub_InternalVersion.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_InternalVersion);
		// Activo is both returned and filtered on, and the Where clause keeps only rows where it
		// equals 1, so every returned row shows Activo as 1.
		WDDescRequeteWDR.Rubrique rub_Activo = new WDDescRequeteWDR.Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("Estaciones");
		rub_Activo.setAliasFichier("Estaciones");
		varSelect.ajouterElement(rub_Activo);
		// The only column taken from Ubicaciones. Because the Where clause requires it to equal
		// ParamUbicacionesID, every row returns that parameter value here, for example 5 in each
		// row when the query runs with location 5.
		WDDescRequeteWDR.Rubrique rub_UbicacionesID = new WDDescRequeteWDR.Rubrique();
		rub_UbicacionesID.setNom("UbicacionesID");
		rub_UbicacionesID.setAlias("UbicacionesID");
		rub_UbicacionesID.setNomFichier("Ubicaciones");
		rub_UbicacionesID.setAliasFichier("Ubicaciones");
		varSelect.ajouterElement(rub_UbicacionesID);
		// The three tables are listed with no join clause, so the joins live entirely in the Where
		// conditions below. Their order (Ubicaciones, Tiendas, Estaciones) is the order
		// getNomFichier and getAliasFichier use for indexes 0 to 2.
		WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
		WDDescRequeteWDR.Fichier fic_Ubicaciones = new WDDescRequeteWDR.Fichier();
		fic_Ubicaciones.setNom("Ubicaciones");
		fic_Ubicaciones.setAlias("Ubicaciones");
		varFrom.ajouterElement(fic_Ubicaciones);
		WDDescRequeteWDR.Fichier fic_Tiendas = new WDDescRequeteWDR.Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);
		WDDescRequeteWDR.Fichier fic_Estaciones = new WDDescRequeteWDR.Fichier();
		fic_Estaciones.setNom("Estaciones");
		fic_Estaciones.setAlias("Estaciones");
		varFrom.ajouterElement(fic_Estaciones);
		// The Requete is the root this method returns. The Where and Limit clauses are added to it
		// later, only after their own subtrees are complete.
		WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The top AND node gets exactly two children, the join pair and the parenthesized filter
		// group. Its source text keeps the line breaks and tabs of the written condition rather
		// than the single-line form of getCodeSQLOriginal.
		WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n	AND		Ubicaciones.UbicacionesID = Tiendas.UbicacionesID\r\n	AND\r\n	(\r\n		Ubicaciones.UbicacionesID = {ParamUbicacionesID}\r\n		AND	Estaciones.EstacionesID <> {ParamEstacionID}\r\n		AND	Estaciones.Activo = 1\r\n	)");
		// Joins Estaciones to Tiendas by TiendasID and Tiendas to Ubicaciones by UbicacionesID,
		// linking each station to the location of its store. Without these two conditions the
		// comma-listed tables would be crossed row by row.
		WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n	AND		Ubicaciones.UbicacionesID = Tiendas.UbicacionesID");
		WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Tiendas.TiendasID = Estaciones.TiendasID");
		// Condition operands use names qualified with their table, unlike the bare names in the
		// Select list, and are new Rubrique objects rather than the ones already added there.
		// Tiendas.TiendasID appears only here and is not among the selected columns.
		WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID_1.setNom("Tiendas.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("Tiendas");
		rub_TiendasID_1.setAliasFichier("Tiendas");
		expr__.ajouterElement(rub_TiendasID_1);
		WDDescRequeteWDR.Rubrique rub_TiendasID_2 = new WDDescRequeteWDR.Rubrique();
		rub_TiendasID_2.setNom("Estaciones.TiendasID");
		rub_TiendasID_2.setAlias("TiendasID");
		rub_TiendasID_2.setNomFichier("Estaciones");
		rub_TiendasID_2.setAliasFichier("Estaciones");
		expr__.ajouterElement(rub_TiendasID_2);
		expr_AND_1.ajouterElement(expr__);
		WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Ubicaciones.UbicacionesID = Tiendas.UbicacionesID");
		WDDescRequeteWDR.Rubrique rub_UbicacionesID_1 = new WDDescRequeteWDR.Rubrique();
		rub_UbicacionesID_1.setNom("Ubicaciones.UbicacionesID");
		rub_UbicacionesID_1.setAlias("UbicacionesID");
		rub_UbicacionesID_1.setNomFichier("Ubicaciones");
		rub_UbicacionesID_1.setAliasFichier("Ubicaciones");
		expr___1.ajouterElement(rub_UbicacionesID_1);
		WDDescRequeteWDR.Rubrique rub_UbicacionesID_2 = new WDDescRequeteWDR.Rubrique();
		rub_UbicacionesID_2.setNom("Tiendas.UbicacionesID");
		rub_UbicacionesID_2.setAlias("UbicacionesID");
		rub_UbicacionesID_2.setNomFichier("Tiendas");
		rub_UbicacionesID_2.setAliasFichier("Tiendas");
		expr___1.ajouterElement(rub_UbicacionesID_2);
		expr_AND_1.ajouterElement(expr___1);
		expr_AND.ajouterElement(expr_AND_1);
		// The three filter conditions are nested two at a time. This node pairs the
		// location-and-exclusion node with the Activo test, so (A AND B) AND C stands for the flat
		// three-way AND of the text.
		WDDescRequeteWDR.Expression expr_AND_2 = new WDDescRequeteWDR.Expression(24, "AND", "Ubicaciones.UbicacionesID = {ParamUbicacionesID}\r\n		AND	Estaciones.EstacionesID <> {ParamEstacionID}\r\n		AND	Estaciones.Activo = 1");
		WDDescRequeteWDR.Expression expr_AND_3 = new WDDescRequeteWDR.Expression(24, "AND", "Ubicaciones.UbicacionesID = {ParamUbicacionesID}\r\n		AND	Estaciones.EstacionesID <> {ParamEstacionID}");
		WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "Ubicaciones.UbicacionesID = {ParamUbicacionesID}");
		WDDescRequeteWDR.Rubrique rub_UbicacionesID_3 = new WDDescRequeteWDR.Rubrique();
		rub_UbicacionesID_3.setNom("Ubicaciones.UbicacionesID");
		rub_UbicacionesID_3.setAlias("UbicacionesID");
		rub_UbicacionesID_3.setNomFichier("Ubicaciones");
		rub_UbicacionesID_3.setAliasFichier("Ubicaciones");
		expr___2.ajouterElement(rub_UbicacionesID_3);
		// The Parametre node carries only the name ParamUbicacionesID, without the #0 suffix that
		// the SQL text uses.
		WDDescRequeteWDR.Parametre param_ParamUbicacionesID = new WDDescRequeteWDR.Parametre();
		param_ParamUbicacionesID.setNom("ParamUbicacionesID");
		expr___2.ajouterElement(param_ParamUbicacionesID);
		expr_AND_3.ajouterElement(expr___2);
		// Leaves out one station by its EstacionesID, so the other active stations of the location
		// are returned. With ParamEstacionID 12, row 12 fails this test and every other row passes
		// it.
		WDDescRequeteWDR.Expression expr___3 = new WDDescRequeteWDR.Expression(10, "<>", "Estaciones.EstacionesID <> {ParamEstacionID}");
		WDDescRequeteWDR.Rubrique rub_EstacionesID_1 = new WDDescRequeteWDR.Rubrique();
		rub_EstacionesID_1.setNom("Estaciones.EstacionesID");
		rub_EstacionesID_1.setAlias("EstacionesID");
		rub_EstacionesID_1.setNomFichier("Estaciones");
		rub_EstacionesID_1.setAliasFichier("Estaciones");
		expr___3.ajouterElement(rub_EstacionesID_1);
		// Like the location parameter, ParamEstacionID is named here without its #1 suffix.
		WDDescRequeteWDR.Parametre param_ParamEstacionID = new WDDescRequeteWDR.Parametre();
		param_ParamEstacionID.setNom("ParamEstacionID");
		expr___3.ajouterElement(param_ParamEstacionID);
		expr_AND_3.ajouterElement(expr___3);
		expr_AND_2.ajouterElement(expr_AND_3);
		WDDescRequeteWDR.Expression expr___4 = new WDDescRequeteWDR.Expression(9, "=", "Estaciones.Activo = 1");
		WDDescRequeteWDR.Rubrique rub_Activo_1 = new WDDescRequeteWDR.Rubrique();
		rub_Activo_1.setNom("Estaciones.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("Estaciones");
		rub_Activo_1.setAliasFichier("Estaciones");
		expr___4.ajouterElement(rub_Activo_1);
		// The 1 compared with Activo is a Literal holding the string "1" plus a separate type
		// value, not a parameter. Changing it means editing both this tree and the SQL text.
		WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
		varLiteral.setValeur("1");
		varLiteral.setTypeWL(1);
		expr___4.ajouterElement(varLiteral);
		expr_AND_2.ajouterElement(expr___4);
		expr_AND.ajouterElement(expr_AND_2);
		// The Where clause wraps the single top AND node, so a row is returned only when every
		// condition holds, the joins included.
		WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// A Limit clause is added with its type, record count and offset all set to 0; it is the
		// last clause added to the Requete.
		WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		// Returns the root built above; nothing from it is kept on the instance.
		return varReqSelect;
	}
	
	/**
	 * Maps a table index to its name in From clause order: 0 gives Ubicaciones, 1 gives Tiendas
	 * and 2 gives Estaciones.
	 */
	public String getNomFichier(int nIndex)
	{
		String nomFichier;
		switch (nIndex) {
		case 0:
			nomFichier ="Ubicaciones";
			break;
		case 1:
			nomFichier ="Tiendas";
			break;
		case 2:
			nomFichier ="Estaciones";
			break;
		// Any other index, negative or above 2, yields null rather than an exception, so a caller
		// must check for null before using the result.
		default:
			nomFichier =null;
		}
		return nomFichier;
	}
	
	/**
	 * Uses the same index order as getNomFichier. Because no table is renamed, each alias equals
	 * its table name, and both switches must stay in step with the From clause if it changes.
	 */
	public String getAliasFichier(int nIndex)
	{
		String aliasFichier;
		switch (nIndex) {
		case 0:
			aliasFichier ="Ubicaciones";
			break;
		case 1:
			aliasFichier ="Tiendas";
			break;
		case 2:
			aliasFichier ="Estaciones";
			break;
		// As in getNomFichier, an index outside 0 to 2 yields null.
		default:
			aliasFichier =null;
		}
		return aliasFichier;
	}
	
}

/*
 * Describes one fixed, parameterized query twice: as SQL text and as a tree of select, from, where
 * and limit clause objects built from the same parts. The query joins vehicles to their models,
 * makes and access-card rows. It keeps only card rows whose ConductoresID equals an empty string
 * literal and whose TarjetasID equals the ParamTarjetasID parameter. Each row returns 13 plain
 * columns plus a computed NombreCompleto string. The SQL text, the tree in initArbre and the two
 * index lookups at the end list the same four tables in the same order, so they must be edited
 * together.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

/**
 * Subclass of the library's query-description base class; every member overrides a base method and
 * holds no fields or state of its own.
 */
public class GWDRQRY_Tarjetas_Accesos_Sin_Conductores extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	/**
	 * Logical name under which this query is identified; it matches the class name after its
	 * prefix.
	 */
	@Override
	public String getNomLogique()
	{
		return "QRY_Tarjetas_Accesos_Sin_Conductores";
	}

	/**
	 * The parameter here is written {ParamTarjetasID#0}, while the expression texts inside
	 * initArbre write {ParamTarjetasID}. Renaming the parameter means changing this string, those
	 * expression texts and the Parametre node together.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		// The AND chain groups left to right: the three join equalities come first, then the
		// parenthesized pair of card filters. initArbre mirrors exactly that nesting.
		return " SELECT  Vehiculos.VehiculosID AS VehiculosID,\t Vehiculos.ClientesID AS ClientesID,\t Vehiculos.TiposVehiculosID AS TiposVehiculosID,\t Vehiculos.Placas AS Placas,\t Vehiculos.Color AS Color,\t Vehiculos.Descripcion AS Descripcion,\t Vehiculos.Nacional AS Nacional,\t Vehiculos.InternalVersion AS InternalVersion,\t Vehiculos.Activo AS Activo,\t Tarjetas_Accesos.ConductoresID AS ConductoresID,\t Tarjetas_Accesos.TarjetasID AS TarjetasID,\t Tarjetas_Accesos.Tarjetas_AccesosID AS Tarjetas_AccesosID,\t MarcasVehiculos.Nombre AS Nombre,\t ( ( ( ( MarcasVehiculos.Nombre +  ' ') + ModelosVehiculos.Nombre ) +  ' ') + Vehiculos.Anio )  AS NombreCompleto  FROM  MarcasVehiculos,\t ModelosVehiculos,\t Vehiculos,\t Tarjetas_Accesos  WHERE   Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID AND  ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID AND  MarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID  AND  ( Tarjetas_Accesos.ConductoresID = '' AND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID#0} )";
	}

	/**
	 * Builds a fresh tree on each call, innermost nodes first. Each leaf is created, filled in and
	 * attached to its parent with ajouterElement before the parent is attached to its own parent.
	 * The clauses are then added to the Requete in SQL order: select, from, where, limit.
	 */
	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select select = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		// Select nodes collect columns in the order they are added, and that order matches the
		// column order in the SQL text.
		select.setType(1);
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			// Plain column nodes give the bare column name in setNom and the table in
			// setNomFichier. Alias and table alias repeat those names because the SQL uses no
			// renaming.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_VehiculosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_VehiculosID.setNom("VehiculosID");
			rub_VehiculosID.setAlias("VehiculosID");
			rub_VehiculosID.setNomFichier("Vehiculos");
			rub_VehiculosID.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_VehiculosID);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ClientesID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_ClientesID.setNom("ClientesID");
			rub_ClientesID.setAlias("ClientesID");
			rub_ClientesID.setNomFichier("Vehiculos");
			rub_ClientesID.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_ClientesID);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiposVehiculosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_TiposVehiculosID.setNom("TiposVehiculosID");
			rub_TiposVehiculosID.setAlias("TiposVehiculosID");
			rub_TiposVehiculosID.setNomFichier("Vehiculos");
			rub_TiposVehiculosID.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_TiposVehiculosID);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Placas = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Placas.setNom("Placas");
			rub_Placas.setAlias("Placas");
			rub_Placas.setNomFichier("Vehiculos");
			rub_Placas.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_Placas);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Color = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Color.setNom("Color");
			rub_Color.setAlias("Color");
			rub_Color.setNomFichier("Vehiculos");
			rub_Color.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_Color);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Descripcion = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Descripcion.setNom("Descripcion");
			rub_Descripcion.setAlias("Descripcion");
			rub_Descripcion.setNomFichier("Vehiculos");
			rub_Descripcion.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_Descripcion);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Nacional = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Nacional.setNom("Nacional");
			rub_Nacional.setAlias("Nacional");
			rub_Nacional.setNomFichier("Vehiculos");
			rub_Nacional.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_Nacional);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_InternalVersion = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_InternalVersion.setNom("InternalVersion");
			rub_InternalVersion.setAlias("InternalVersion");
			rub_InternalVersion.setNomFichier("Vehiculos");
			rub_InternalVersion.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_InternalVersion);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Activo = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Activo.setNom("Activo");
			rub_Activo.setAlias("Activo");
			rub_Activo.setNomFichier("Vehiculos");
			rub_Activo.setAliasFichier("Vehiculos");
			select.ajouterElement(rub_Activo);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			// The next three columns come from Tarjetas_Accesos rather than Vehiculos. They still
			// follow the same per-column pattern.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ConductoresID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_ConductoresID.setNom("ConductoresID");
			rub_ConductoresID.setAlias("ConductoresID");
			rub_ConductoresID.setNomFichier("Tarjetas_Accesos");
			rub_ConductoresID.setAliasFichier("Tarjetas_Accesos");
			select.ajouterElement(rub_ConductoresID);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TarjetasID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_TarjetasID.setNom("TarjetasID");
			rub_TarjetasID.setAlias("TarjetasID");
			rub_TarjetasID.setNomFichier("Tarjetas_Accesos");
			rub_TarjetasID.setAliasFichier("Tarjetas_Accesos");
			select.ajouterElement(rub_TarjetasID);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Tarjetas_AccesosID.setNom("Tarjetas_AccesosID");
			rub_Tarjetas_AccesosID.setAlias("Tarjetas_AccesosID");
			rub_Tarjetas_AccesosID.setNomFichier("Tarjetas_Accesos");
			rub_Tarjetas_AccesosID.setAliasFichier("Tarjetas_Accesos");
			select.ajouterElement(rub_Tarjetas_AccesosID);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneRubrique (Ajout d'une colonne)
		{
			// The output alias Nombre refers only to the make's name. The model's name reaches the
			// result only through NombreCompleto below.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Nombre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			rub_Nombre.setNom("Nombre");
			rub_Nombre.setAlias("Nombre");
			rub_Nombre.setNomFichier("MarcasVehiculos");
			rub_Nombre.setAliasFichier("MarcasVehiculos");
			select.ajouterElement(rub_Nombre);
		}
		//fin bloc $SelectColonneRubrique (Ajout d'une colonne)
		//bloc $SelectColonneExpression (Ajout d'une colonne)
		{
			// Computed column node. The Expression constructor is given 0 with the "+" operator
			// here, 24 with "AND" and 9 with "=" in the where clause, and each call also passes
			// the matching SQL fragment. The concatenation nests left to right in four levels, and
			// its children are attached in make, space, model, space, year order. For example,
			// make "MarcaA", model "ModeloB" and year Y come out as "MarcaA ModeloB Y".
			Expression expresionNombreCompleto = new Expression(0,"+","( ( ( ( MarcasVehiculos.Nombre +  ' ') + ModelosVehiculos.Nombre ) +  ' ') + Vehiculos.Anio )");
			{
				Expression exprNombreTresPartes = new Expression(0,"+","( ( ( MarcasVehiculos.Nombre +  ' ') + ModelosVehiculos.Nombre ) +  ' ')");
				{
					Expression exprNombreDosPartes = new Expression(0,"+","( ( MarcasVehiculos.Nombre +  ' ') + ModelosVehiculos.Nombre )");
					{
						// Innermost level, holding make name plus a space. Inside expressions,
						// setNom carries the table-qualified name and setAlias only the bare
						// column name.
						Expression exprMarcaEspacio = new Expression(0,"+","( MarcasVehiculos.Nombre +  ' ')");
						{
							Rubrique rubMarcaNombre = new Rubrique();
							rubMarcaNombre.setNom("MarcasVehiculos.Nombre");
							rubMarcaNombre.setAlias("Nombre");
							rubMarcaNombre.setNomFichier("MarcasVehiculos");
							rubMarcaNombre.setAliasFichier("MarcasVehiculos");
							exprMarcaEspacio.ajouterElement(rubMarcaNombre);
						}
						{// espace entre les deux nombres
							// The space literals are tagged with WL type 16. The empty-string
							// literal in the where clause uses 19, so the two kinds must not be
							// swapped.
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal literalEspacioConcat = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
							literalEspacioConcat.setValeur(" ");
							literalEspacioConcat.setTypeWL(16);
							exprMarcaEspacio.ajouterElement(literalEspacioConcat);
						}// fin literal
						// Attaching the finished inner level as the left child keeps the tree in
						// line with the parentheses in the SQL text.
						exprNombreDosPartes.ajouterElement(exprMarcaEspacio);
					}// fin expressions
					{
						Rubrique rubModeloNombre = new Rubrique();
						rubModeloNombre.setNom("ModelosVehiculos.Nombre");
						rubModeloNombre.setAlias("Nombre");
						rubModeloNombre.setNomFichier("ModelosVehiculos");
						rubModeloNombre.setAliasFichier("ModelosVehiculos");
						exprNombreDosPartes.ajouterElement(rubModeloNombre);
					}
					// The two-part name becomes the left operand of the next level, which then
					// appends the second space.
					exprNombreTresPartes.ajouterElement(exprNombreDosPartes);
				}// fin expressions
				{// espace entre concatenacion
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal literalEspacioConcat2 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
					literalEspacioConcat2.setValeur(" ");
					literalEspacioConcat2.setTypeWL(16);
					exprNombreTresPartes.ajouterElement(literalEspacioConcat2);
				}// fin literal
				expresionNombreCompleto.ajouterElement(exprNombreTresPartes);
			}// fin expresion
			{
				// Year is the right operand of the outermost "+", so it is added after the
				// three-part name.
				Rubrique rub_Anio = new Rubrique();
				rub_Anio.setNom("Vehiculos.Anio");
				rub_Anio.setAlias("Anio");
				rub_Anio.setNomFichier("Vehiculos");
				rub_Anio.setAliasFichier("Vehiculos");
				expresionNombreCompleto.ajouterElement(rub_Anio);
			}
			// The alias is set on the root expression only, which is why the column is reported as
			// NombreCompleto.
			expresionNombreCompleto.setAlias("NombreCompleto");
			select.ajouterElement(expresionNombreCompleto);
		}
		//fin bloc $SelectColonneExpression (Ajout d'une colonne)
		Requete requete = new Requete(1);
		requete.ajouterClause(select);
		{
			// From node that lists the four tables as separate entries. The joins live in the
			// where clause as equalities, not as JOIN syntax.
			From from = new From();
			//bloc $From Fichier (Ajout d'un fichier Lié)
			{
				// Table order here (MarcasVehiculos, ModelosVehiculos, Vehiculos,
				// Tarjetas_Accesos) is the same order that getNomFichier and getAliasFichier use
				// for indexes 0 to 3.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_MarcasVehiculos = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_MarcasVehiculos.setNom("MarcasVehiculos");
				fic_MarcasVehiculos.setAlias("MarcasVehiculos");
				from.ajouterElement(fic_MarcasVehiculos);
			}
			//fin bloc $From Fichier (Ajout d'un fichier Lié)
			//bloc $From Fichier (Ajout d'un fichier Lié)
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_ModelosVehiculos = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_ModelosVehiculos.setNom("ModelosVehiculos");
				fic_ModelosVehiculos.setAlias("ModelosVehiculos");
				from.ajouterElement(fic_ModelosVehiculos);
			}
			//fin bloc $From Fichier (Ajout d'un fichier Lié)
			//bloc $From Fichier (Ajout d'un fichier Lié)
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Vehiculos = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_Vehiculos.setNom("Vehiculos");
				fic_Vehiculos.setAlias("Vehiculos");
				from.ajouterElement(fic_Vehiculos);
			}
			//fin bloc $From Fichier (Ajout d'un fichier Lié)
			//bloc $From Fichier (Ajout d'un fichier Lié)
			{
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Tarjetas_Accesos = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_Tarjetas_Accesos.setNom("Tarjetas_Accesos");
				fic_Tarjetas_Accesos.setAlias("Tarjetas_Accesos");
				from.ajouterElement(fic_Tarjetas_Accesos);
			}
			//fin bloc $From Fichier (Ajout d'un fichier Lié)
			requete.ajouterClause(from);
		}
		//bloc $Where (Conditions de la requête)
		{
			// The where clause holds a single root AND node whose two children are the join block
			// and the card-filter block.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where where = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
			{
				// Root AND, whose expression text matches the SQL condition after the WHERE
				// keyword, with the parameter written without its #0 suffix.
				Expression andPrincipal = new Expression(24,"AND","Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\t\tModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID\r\n\tAND\t\tMarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID\r\n\tAND\r\n\t(\r\n\t\tTarjetas_Accesos.ConductoresID = ''\r\n\t\tAND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n\t)");
				{
					// Left child that gathers all three join equalities. It nests as (vehicle-card
					// AND vehicle-model) AND model-make.
					Expression andJoinsTabla = new Expression(24,"AND","Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\t\tModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID\r\n\tAND\t\tMarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID");
					{
						Expression andJoinsVehiculos = new Expression(24,"AND","Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID\r\n\tAND\t\tModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID");
						{
							// Equality links each card row to its vehicle. Removing it would pair
							// every card row with every vehicle.
							Expression exprVehiculosId = new Expression(9,"=","Vehiculos.VehiculosID = Tarjetas_Accesos.VehiculosID");
							{
								Rubrique rubVehiculosIdExpr = new Rubrique();
								rubVehiculosIdExpr.setNom("Vehiculos.VehiculosID");
								rubVehiculosIdExpr.setAlias("VehiculosID");
								rubVehiculosIdExpr.setNomFichier("Vehiculos");
								rubVehiculosIdExpr.setAliasFichier("Vehiculos");
								exprVehiculosId.ajouterElement(rubVehiculosIdExpr);
							}
							{
								Rubrique rubTarjetasVehiculosId = new Rubrique();
								rubTarjetasVehiculosId.setNom("Tarjetas_Accesos.VehiculosID");
								rubTarjetasVehiculosId.setAlias("VehiculosID");
								rubTarjetasVehiculosId.setNomFichier("Tarjetas_Accesos");
								rubTarjetasVehiculosId.setAliasFichier("Tarjetas_Accesos");
								exprVehiculosId.ajouterElement(rubTarjetasVehiculosId);
							}
							andJoinsVehiculos.ajouterElement(exprVehiculosId);
						}
						{
							// Equality links each vehicle to its model row through
							// ModelosVehiculosID.
							Expression exprModelosId = new Expression(9,"=","ModelosVehiculos.ModelosVehiculosID = Vehiculos.ModelosVehiculosID");
							{
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_ModelosVehiculosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
								rub_ModelosVehiculosID.setNom("ModelosVehiculos.ModelosVehiculosID");
								rub_ModelosVehiculosID.setAlias("ModelosVehiculosID");
								rub_ModelosVehiculosID.setNomFichier("ModelosVehiculos");
								rub_ModelosVehiculosID.setAliasFichier("ModelosVehiculos");
								exprModelosId.ajouterElement(rub_ModelosVehiculosID);
							}
							{
								Rubrique rubVehiculosModeloId = new Rubrique();
								rubVehiculosModeloId.setNom("Vehiculos.ModelosVehiculosID");
								rubVehiculosModeloId.setAlias("ModelosVehiculosID");
								rubVehiculosModeloId.setNomFichier("Vehiculos");
								rubVehiculosModeloId.setAliasFichier("Vehiculos");
								exprModelosId.ajouterElement(rubVehiculosModeloId);
							}
							andJoinsVehiculos.ajouterElement(exprModelosId);
						}
						andJoinsTabla.ajouterElement(andJoinsVehiculos);
					}
					{
						// Equality links each model to its make. Together with the two equalities
						// above, it gives each result row exactly one make, model and vehicle for
						// its card row.
						Expression exprMarcasId = new Expression(9,"=","MarcasVehiculos.MarcasVehiculosID = ModelosVehiculos.MarcasVehiculosID");
						{
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_MarcasVehiculosID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
							rub_MarcasVehiculosID.setNom("MarcasVehiculos.MarcasVehiculosID");
							rub_MarcasVehiculosID.setAlias("MarcasVehiculosID");
							rub_MarcasVehiculosID.setNomFichier("MarcasVehiculos");
							rub_MarcasVehiculosID.setAliasFichier("MarcasVehiculos");
							exprMarcasId.ajouterElement(rub_MarcasVehiculosID);
						}
						{
							Rubrique rubModelosMarcaId = new Rubrique();
							rubModelosMarcaId.setNom("ModelosVehiculos.MarcasVehiculosID");
							rubModelosMarcaId.setAlias("MarcasVehiculosID");
							rubModelosMarcaId.setNomFichier("ModelosVehiculos");
							rubModelosMarcaId.setAliasFichier("ModelosVehiculos");
							exprMarcasId.ajouterElement(rubModelosMarcaId);
						}
						andJoinsTabla.ajouterElement(exprMarcasId);
					}
					andPrincipal.ajouterElement(andJoinsTabla);
				}
				{
					// Right child of the root: both card filters must hold, joined by AND.
					Expression andTarjetas = new Expression(24,"AND","Tarjetas_Accesos.ConductoresID = ''\r\n\t\tAND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
					{
						// Compares ConductoresID with an empty string literal. The Rubrique goes
						// in first and the Literal second, matching the left and right sides of
						// the text.
						Expression exprConductoresVacio = new Expression(9,"=","Tarjetas_Accesos.ConductoresID = ''");
						{
							Rubrique rubConductoresIdCond = new Rubrique();
							rubConductoresIdCond.setNom("Tarjetas_Accesos.ConductoresID");
							rubConductoresIdCond.setAlias("ConductoresID");
							rubConductoresIdCond.setNomFichier("Tarjetas_Accesos");
							rubConductoresIdCond.setAliasFichier("Tarjetas_Accesos");
							exprConductoresVacio.ajouterElement(rubConductoresIdCond);
						}
						{
							// Empty-string operand, tagged with WL type 19 where the space
							// literals above use 16.
							Literal literalCadenaVacia = new Literal();
							literalCadenaVacia.setValeur("");
							literalCadenaVacia.setTypeWL(19);
							exprConductoresVacio.ajouterElement(literalCadenaVacia);
						}
						andTarjetas.ajouterElement(exprConductoresVacio);
					}
					{
						// Equality whose right operand is the named parameter rather than a
						// literal, so the card ID is supplied when the query runs.
						Expression exprTarjetasParam = new Expression(9,"=","Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
						{
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rubTarjetasIdCond = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
							rubTarjetasIdCond.setNom("Tarjetas_Accesos.TarjetasID");
							rubTarjetasIdCond.setAlias("TarjetasID");
							rubTarjetasIdCond.setNomFichier("Tarjetas_Accesos");
							rubTarjetasIdCond.setAliasFichier("Tarjetas_Accesos");
							exprTarjetasParam.ajouterElement(rubTarjetasIdCond);
						}
						{
							// The Parametre node carries only the name. That name must match the
							// one in the SQL text and the expression texts above.
							Parametre param_ParamTarjetasID = new Parametre();
							param_ParamTarjetasID.setNom("ParamTarjetasID");
							exprTarjetasParam.ajouterElement(param_ParamTarjetasID);
						}
						andTarjetas.ajouterElement(exprTarjetasParam);
					}
					// Attaching the card filters after the join block keeps the child order in
					// line with the SQL text.
					andPrincipal.ajouterElement(andTarjetas);
				}
				where.ajouterElement(andPrincipal);
			}
			// The where clause is added after select and from, following the order the clauses
			// appear in the SQL.
			requete.ajouterClause(where);
		}
		//fin bloc $Where (Conditions de la requête)
		//bloc $Limit (Limitation des enregistrements)
		{
			// Type, record count and offset are all set to zero. The SQL text carries no LIMIT or
			// TOP either.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit limit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
			limit.setType(0);
			limit.setNbEnregs(0);
			limit.setOffset(0);
			requete.ajouterClause(limit);
		}
		//fin bloc $Limit (Limitation des enregistrements)
		return requete;
	}

	/**
	 * Maps a table index to its name in FROM order: 0 MarcasVehiculos, 1 ModelosVehiculos, 2
	 * Vehiculos, 3 Tarjetas_Accesos.
	 */
	@Override
	public String getNomFichier(int nIndex)
	{
		switch (nIndex)
		{
			case 0:
				return "MarcasVehiculos";
			case 1:
				return "ModelosVehiculos";
			case 2:
				return "Vehiculos";
			case 3:
				return "Tarjetas_Accesos";
		}
		// Any index outside 0 to 3, negative ones included, falls through the switch and yields
		// null.
		return null;
	}

	/**
	 * Returns the same strings as getNomFichier for each index, because no table is renamed in the
	 * query. Out-of-range indexes likewise give null.
	 */
	@Override
	public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
			case 0:
				return "MarcasVehiculos";
			case 1:
				return "ModelosVehiculos";
			case 2:
				return "Vehiculos";
			case 3:
				return "Tarjetas_Accesos";
		}
		return null;
	}

}

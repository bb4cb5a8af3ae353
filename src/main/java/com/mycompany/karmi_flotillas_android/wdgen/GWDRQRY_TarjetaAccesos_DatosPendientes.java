/*
 * Describes a parameterized SELECT that joins Tarjetas_Accesos with DatosTemporalesTarjetas, both
 * as SQL text in getCodeSQLOriginal and as a node tree built in initArbre for the library base
 * class WDDescRequeteWDR. The two tables are listed side by side in FROM and linked by an equality
 * on Tarjetas_AccesosID in WHERE, then filtered by ParamTarjetasID on the first table and
 * ParamTiendasID on the second. Three columns come back: two from Tarjetas_Accesos and TiendasID
 * from DatosTemporalesTarjetas. getNomFichier and getAliasFichier map indexes 0 and 1 to the two
 * tables in FROM order. Text and tree are written out separately, so an edit to one must be
 * repeated in the other.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

public class GWDRQRY_TarjetaAccesos_DatosPendientes extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "QRY_TarjetaAccesos_DatosPendientes";
	}

	public String getCodeSQLOriginal()
	{
		// The join is an equality in WHERE, so a Tarjetas_Accesos row with no matching
		// DatosTemporalesTarjetas row yields nothing. Example: access 12 of card 3 appears only if
		// ParamTarjetasID is 3 and some DatosTemporalesTarjetas row has Tarjetas_AccesosID 12 and
		// TiendasID equal to ParamTiendasID. If two such rows exist, it appears twice.
		return " SELECT  Tarjetas_Accesos.TarjetasID AS TarjetasID,	 Tarjetas_Accesos.Tarjetas_AccesosID AS Tarjetas_AccesosID,	 DatosTemporalesTarjetas.TiendasID AS TiendasID  FROM  Tarjetas_Accesos,	 DatosTemporalesTarjetas  WHERE   Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID  AND  ( Tarjetas_Accesos.TarjetasID = {ParamTarjetasID#0} AND	DatosTemporalesTarjetas.TiendasID = {ParamTiendasID#1} )";
	}

	/**
	 * Builds the tree in the same clause order as the text: SELECT, FROM with two Fichier nodes,
	 * WHERE, then LIMIT. Each node is filled before it is attached to its parent, and a new tree
	 * is returned on every call.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select() ;
			varSelect.setType( 1) ;
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TarjetasID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_TarjetasID.setNom( "TarjetasID") ;
				rub_TarjetasID.setAlias( "TarjetasID") ;
				rub_TarjetasID.setNomFichier( "Tarjetas_Accesos") ;
				rub_TarjetasID.setAliasFichier( "Tarjetas_Accesos") ;
				varSelect.ajouterElement( rub_TarjetasID);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_Tarjetas_AccesosID.setNom( "Tarjetas_AccesosID") ;
				rub_Tarjetas_AccesosID.setAlias( "Tarjetas_AccesosID") ;
				rub_Tarjetas_AccesosID.setNomFichier( "Tarjetas_Accesos") ;
				rub_Tarjetas_AccesosID.setAliasFichier( "Tarjetas_Accesos") ;
				varSelect.ajouterElement( rub_Tarjetas_AccesosID);
			// TiendasID comes from DatosTemporalesTarjetas, so its file name differs from the two
			// columns above it.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiendasID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_TiendasID.setNom( "TiendasID") ;
				rub_TiendasID.setAlias( "TiendasID") ;
				rub_TiendasID.setNomFichier( "DatosTemporalesTarjetas") ;
				rub_TiendasID.setAliasFichier( "DatosTemporalesTarjetas") ;
				varSelect.ajouterElement( rub_TiendasID);
		// The Fichier nodes are added in the order that getNomFichier uses for its indexes:
		// Tarjetas_Accesos first, then DatosTemporalesTarjetas.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Tarjetas_Accesos = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_Tarjetas_Accesos.setNom( "Tarjetas_Accesos") ;
				fic_Tarjetas_Accesos.setAlias( "Tarjetas_Accesos") ;
				varFrom.ajouterElement( fic_Tarjetas_Accesos);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_DatosTemporalesTarjetas = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_DatosTemporalesTarjetas.setNom( "DatosTemporalesTarjetas") ;
				fic_DatosTemporalesTarjetas.setAlias( "DatosTemporalesTarjetas") ;
				varFrom.ajouterElement( fic_DatosTemporalesTarjetas);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1) ;
			varReqSelect.ajouterClause( varSelect);
			varReqSelect.ajouterClause( varFrom);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
			// Root AND: the left operand is the join equality and the right operand is the
			// parenthesized pair of parameter tests. The tree therefore nests to the right,
			// mirroring the parentheses in the text.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND",
				 "Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID\r\n" +
				 "	AND\r\n" +
				 "	(\r\n" +
				 "		Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n" +
				 "		AND	DatosTemporalesTarjetas.TiendasID = {ParamTiendasID}\r\n" +
				 "	)");
				// Join test with two column operands and no parameter. Each Rubrique names its own
				// table, and both share the alias Tarjetas_AccesosID.
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=",
					 "Tarjetas_Accesos.Tarjetas_AccesosID = DatosTemporalesTarjetas.Tarjetas_AccesosID");
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_Tarjetas_AccesosID_1.setNom( "Tarjetas_Accesos.Tarjetas_AccesosID") ;
						rub_Tarjetas_AccesosID_1.setAlias( "Tarjetas_AccesosID") ;
						rub_Tarjetas_AccesosID_1.setNomFichier( "Tarjetas_Accesos") ;
						rub_Tarjetas_AccesosID_1.setAliasFichier( "Tarjetas_Accesos") ;
						expr__.ajouterElement( rub_Tarjetas_AccesosID_1);
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID_2 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
						rub_Tarjetas_AccesosID_2.setNom( "DatosTemporalesTarjetas.Tarjetas_AccesosID") ;
						rub_Tarjetas_AccesosID_2.setAlias( "Tarjetas_AccesosID") ;
						rub_Tarjetas_AccesosID_2.setNomFichier( "DatosTemporalesTarjetas") ;
						rub_Tarjetas_AccesosID_2.setAliasFichier( "DatosTemporalesTarjetas") ;
						expr__.ajouterElement( rub_Tarjetas_AccesosID_2);
					expr_AND.ajouterElement( expr__);
					// Inner AND for the parenthesized group. It is built and filled completely
					// before it is attached to the root.
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND",
						 "Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n" +
						 "		AND	DatosTemporalesTarjetas.TiendasID = {ParamTiendasID}");
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=",
							 "Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TarjetasID_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
								rub_TarjetasID_1.setNom( "Tarjetas_Accesos.TarjetasID") ;
								rub_TarjetasID_1.setAlias( "TarjetasID") ;
								rub_TarjetasID_1.setNomFichier( "Tarjetas_Accesos") ;
								rub_TarjetasID_1.setAliasFichier( "Tarjetas_Accesos") ;
								expr___1.ajouterElement( rub_TarjetasID_1);
							// The Parametre name omits the #0 suffix that the SQL text uses for
							// this placeholder.
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamTarjetasID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
								param_ParamTarjetasID.setNom( "ParamTarjetasID") ;
								expr___1.ajouterElement( param_ParamTarjetasID);
							expr_AND_1.ajouterElement( expr___1);
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___2 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=",
								 "DatosTemporalesTarjetas.TiendasID = {ParamTiendasID}");
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
									rub_TiendasID_1.setNom( "DatosTemporalesTarjetas.TiendasID") ;
									rub_TiendasID_1.setAlias( "TiendasID") ;
									rub_TiendasID_1.setNomFichier( "DatosTemporalesTarjetas") ;
									rub_TiendasID_1.setAliasFichier( "DatosTemporalesTarjetas") ;
									expr___2.ajouterElement( rub_TiendasID_1);
								// The Parametre name omits the #1 suffix that the SQL text uses
								// for this placeholder.
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamTiendasID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
									param_ParamTiendasID.setNom( "ParamTiendasID") ;
									expr___2.ajouterElement( param_ParamTiendasID);
								expr_AND_1.ajouterElement( expr___2);
							// The inner group is attached after the join test, so it becomes the
							// root's second operand.
							expr_AND.ajouterElement( expr_AND_1);
			varWhere.ajouterElement( expr_AND);
			varReqSelect.ajouterClause( varWhere);
		// Type, record count and offset are all zero; the clause is added last, after WHERE.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
			varLimit.setType( 0) ;
			varLimit.setNbEnregs( 0) ;
			varLimit.setOffset( 0) ;
			varReqSelect.ajouterClause( varLimit);
		return varReqSelect;
	}

	/**
	 * Indexes 0 and 1 follow the FROM order built in initArbre; any other index falls through to
	 * null.
	 */
	public String getNomFichier(int nIndex)
	{
		switch(nIndex)
		{
			case 0:
				return "Tarjetas_Accesos";
			case 1:
				return "DatosTemporalesTarjetas";
		}
		return null;
	}

	/**
	 * Mirrors getNomFichier, and each alias equals the table name set on its Fichier.
	 */
	public String getAliasFichier(int nIndex)
	{
		switch(nIndex)
		{
			case 0:
				return "Tarjetas_Accesos";
			case 1:
				return "DatosTemporalesTarjetas";
		}
		return null;
	}

}

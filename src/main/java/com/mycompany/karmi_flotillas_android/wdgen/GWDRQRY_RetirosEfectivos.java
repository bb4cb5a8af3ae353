/*
 * Describes one parameterized SELECT over the RetirosEfectivos table for the library base class
 * WDDescRequeteWDR, in two forms: the SQL text from getCodeSQLOriginal and a node tree built by
 * initArbre. Both return five columns and keep only rows that meet all four AND-joined conditions:
 * an exact RetirosEfectivosID, a FechaRealizado range, an EstatusRetiro and a TiendasID. The text
 * and the tree are written out separately and nothing here derives one from the other, so an edit
 * to one must be repeated in the other. getNomFichier and getAliasFichier expose the single table
 * by index.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

public class GWDRQRY_RetirosEfectivos extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "QRY_RetirosEfectivos";
	}

	public String getCodeSQLOriginal()
	{
		return " SELECT  RetirosEfectivos.RetirosEfectivosID AS RetirosEfectivosID,	 RetirosEfectivos.FechaRealizado AS FechaRealizado,	 RetirosEfectivos.EstatusRetiro AS EstatusRetiro,	 RetirosEfectivos.TiendasID AS TiendasID,	 RetirosEfectivos.TotalRetiro AS TotalRetiro  FROM  RetirosEfectivos  WHERE   RetirosEfectivos.RetirosEfectivosID = {ParamRetirosEfectivosID#0} AND	RetirosEfectivos.FechaRealizado BETWEEN {ParamFechaDel#1} AND {ParamFechaAl#4} AND	RetirosEfectivos.EstatusRetiro = {ParamEstatusRetiro#2} AND	RetirosEfectivos.TiendasID = {ParamTiendasID#3}";
	}

	/**
	 * Builds the query bottom-up. Each node is created and filled, then attached to its parent
	 * with ajouterElement or ajouterClause, and the finished Requete is returned. Clauses go in
	 * SELECT, FROM, WHERE, LIMIT order, and a new tree is built on every call because no field
	 * keeps one.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{

		// SELECT list: five Rubrique nodes attached in the column order of the SQL text, each
		// using the bare column name as both name and alias, with RetirosEfectivos as file and
		// file alias.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select() ;
			varSelect.setType( 1) ;
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RetirosEfectivosID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_RetirosEfectivosID.setNom( "RetirosEfectivosID") ;
				rub_RetirosEfectivosID.setAlias( "RetirosEfectivosID") ;
				rub_RetirosEfectivosID.setNomFichier( "RetirosEfectivos") ;
				rub_RetirosEfectivosID.setAliasFichier( "RetirosEfectivos") ;
				varSelect.ajouterElement( rub_RetirosEfectivosID);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_FechaRealizado = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_FechaRealizado.setNom( "FechaRealizado") ;
				rub_FechaRealizado.setAlias( "FechaRealizado") ;
				rub_FechaRealizado.setNomFichier( "RetirosEfectivos") ;
				rub_FechaRealizado.setAliasFichier( "RetirosEfectivos") ;
				varSelect.ajouterElement( rub_FechaRealizado);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_EstatusRetiro = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_EstatusRetiro.setNom( "EstatusRetiro") ;
				rub_EstatusRetiro.setAlias( "EstatusRetiro") ;
				rub_EstatusRetiro.setNomFichier( "RetirosEfectivos") ;
				rub_EstatusRetiro.setAliasFichier( "RetirosEfectivos") ;
				varSelect.ajouterElement( rub_EstatusRetiro);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiendasID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_TiendasID.setNom( "TiendasID") ;
				rub_TiendasID.setAlias( "TiendasID") ;
				rub_TiendasID.setNomFichier( "RetirosEfectivos") ;
				rub_TiendasID.setAliasFichier( "RetirosEfectivos") ;
				varSelect.ajouterElement( rub_TiendasID);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TotalRetiro = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
				rub_TotalRetiro.setNom( "TotalRetiro") ;
				rub_TotalRetiro.setAlias( "TotalRetiro") ;
				rub_TotalRetiro.setNomFichier( "RetirosEfectivos") ;
				rub_TotalRetiro.setAliasFichier( "RetirosEfectivos") ;
				varSelect.ajouterElement( rub_TotalRetiro);
		// FROM holds one Fichier whose name and alias match the file set on every Rubrique and the
		// value of getNomFichier(0).
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_RetirosEfectivos = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
				fic_RetirosEfectivos.setNom( "RetirosEfectivos") ;
				fic_RetirosEfectivos.setAlias( "RetirosEfectivos") ;
				varFrom.ajouterElement( fic_RetirosEfectivos);
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1) ;
			varReqSelect.ajouterClause( varSelect);
			varReqSelect.ajouterClause( varFrom);
		// WHERE is attached only after SELECT and FROM are in place, which keeps the clause order
		// of the SQL text.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
			// Root of the WHERE tree. The four tests group from the left: ((ID AND date range) AND
			// status) AND store. So expr_AND holds expr_AND_1 plus the store test, expr_AND_1
			// holds expr_AND_2 plus the status test, and expr_AND_2 holds the ID test and the date
			// range. The text argument of each Expression is the source of exactly that subtree.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND",
				 "RetirosEfectivos.RetirosEfectivosID = {ParamRetirosEfectivosID}\r\n" +
				 "	AND	RetirosEfectivos.FechaRealizado BETWEEN {ParamFechaDel} AND {ParamFechaAl}\r\n" +
				 "	AND	RetirosEfectivos.EstatusRetiro = {ParamEstatusRetiro}\r\n" +
				 "	AND	RetirosEfectivos.TiendasID = {ParamTiendasID}");
				fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND",
					 "RetirosEfectivos.RetirosEfectivosID = {ParamRetirosEfectivosID}\r\n" +
					 "	AND	RetirosEfectivos.FechaRealizado BETWEEN {ParamFechaDel} AND {ParamFechaAl}\r\n" +
					 "	AND	RetirosEfectivos.EstatusRetiro = {ParamEstatusRetiro}");
					fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND_2 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND",
						 "RetirosEfectivos.RetirosEfectivosID = {ParamRetirosEfectivosID}\r\n" +
						 "	AND	RetirosEfectivos.FechaRealizado BETWEEN {ParamFechaDel} AND {ParamFechaAl}");
						// Leaf comparison: the column operand is added first, then the parameter
						// operand.
						fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=",
							 "RetirosEfectivos.RetirosEfectivosID = {ParamRetirosEfectivosID}");
							// Inside WHERE the Rubrique name is qualified with the table, while
							// the alias stays bare as in the SELECT list.
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RetirosEfectivosID_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
								rub_RetirosEfectivosID_1.setNom( "RetirosEfectivos.RetirosEfectivosID") ;
								rub_RetirosEfectivosID_1.setAlias( "RetirosEfectivosID") ;
								rub_RetirosEfectivosID_1.setNomFichier( "RetirosEfectivos") ;
								rub_RetirosEfectivosID_1.setAliasFichier( "RetirosEfectivos") ;
								expr__.ajouterElement( rub_RetirosEfectivosID_1);
							// A Parametre node holds only the placeholder name, without the #n
							// suffix used in the SQL text.
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamRetirosEfectivosID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
								param_ParamRetirosEfectivosID.setNom( "ParamRetirosEfectivosID") ;
								expr__.ajouterElement( param_ParamRetirosEfectivosID);
							expr_AND_2.ajouterElement( expr__);
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_BETWEEN = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(23,"BETWEEN",
								 "RetirosEfectivos.FechaRealizado BETWEEN {ParamFechaDel} AND {ParamFechaAl}");
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_FechaRealizado_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
									rub_FechaRealizado_1.setNom( "RetirosEfectivos.FechaRealizado") ;
									rub_FechaRealizado_1.setAlias( "FechaRealizado") ;
									rub_FechaRealizado_1.setNomFichier( "RetirosEfectivos") ;
									rub_FechaRealizado_1.setAliasFichier( "RetirosEfectivos") ;
									expr_BETWEEN.ajouterElement( rub_FechaRealizado_1);
								// Both bound parameters are created first and then added in text
								// order: column, ParamFechaDel, ParamFechaAl. Swapping the two
								// adds would swap the bounds relative to the SQL text.
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamFechaDel = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
									param_ParamFechaDel.setNom( "ParamFechaDel") ;
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamFechaAl = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
									param_ParamFechaAl.setNom( "ParamFechaAl") ;
									expr_BETWEEN.ajouterElement( param_ParamFechaDel);
									expr_BETWEEN.ajouterElement( param_ParamFechaAl);
								// Attaches the NOT_BETWEEN option with the value "0" to this node;
								// the SQL text for this condition contains no NOT.
								expr_BETWEEN.ajouterOption(  fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_BETWEEN, "0");
								expr_AND_2.ajouterElement( expr_BETWEEN);
							// expr_AND_2 is complete here and becomes the left operand of
							// expr_AND_1; the status test is added after it as the right operand.
							expr_AND_1.ajouterElement( expr_AND_2);
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=",
								 "RetirosEfectivos.EstatusRetiro = {ParamEstatusRetiro}");
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_EstatusRetiro_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
									rub_EstatusRetiro_1.setNom( "RetirosEfectivos.EstatusRetiro") ;
									rub_EstatusRetiro_1.setAlias( "EstatusRetiro") ;
									rub_EstatusRetiro_1.setNomFichier( "RetirosEfectivos") ;
									rub_EstatusRetiro_1.setAliasFichier( "RetirosEfectivos") ;
									expr___1.ajouterElement( rub_EstatusRetiro_1);
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamEstatusRetiro = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
									param_ParamEstatusRetiro.setNom( "ParamEstatusRetiro") ;
									expr___1.ajouterElement( param_ParamEstatusRetiro);
								expr_AND_1.ajouterElement( expr___1);
							// expr_AND_1 becomes the left operand of the root, and the store test
							// is added next as its right operand, which completes the left-grouped
							// shape.
							expr_AND.ajouterElement( expr_AND_1);
							fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___2 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9,"=",
								 "RetirosEfectivos.TiendasID = {ParamTiendasID}");
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
									rub_TiendasID_1.setNom( "RetirosEfectivos.TiendasID") ;
									rub_TiendasID_1.setAlias( "TiendasID") ;
									rub_TiendasID_1.setNomFichier( "RetirosEfectivos") ;
									rub_TiendasID_1.setAliasFichier( "RetirosEfectivos") ;
									expr___2.ajouterElement( rub_TiendasID_1);
								fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamTiendasID = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
									param_ParamTiendasID.setNom( "ParamTiendasID") ;
									expr___2.ajouterElement( param_ParamTiendasID);
								expr_AND.ajouterElement( expr___2);
			// The whole AND tree is the single element of the WHERE clause.
			varWhere.ajouterElement( expr_AND);
			varReqSelect.ajouterClause( varWhere);
		// LIMIT clause with type, record count and offset all set to zero, attached last after
		// WHERE.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new  fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
			varLimit.setType( 0) ;
			varLimit.setNbEnregs( 0) ;
			varLimit.setOffset( 0) ;
			varReqSelect.ajouterClause( varLimit);
		return varReqSelect;
	}

	/**
	 * Returns the table name for a position in the FROM list. Only index 0 exists, so 1, -1 or any
	 * other index falls through to null, and callers must handle that.
	 */
	public String getNomFichier(int nIndex)
	{
		switch(nIndex)
		{
			case 0:
				return "RetirosEfectivos";
		}
		return null;
	}

	/**
	 * Uses the same index scheme as getNomFichier but returns the alias, which here equals the
	 * name set on the Fichier in initArbre.
	 */
	public String getAliasFichier(int nIndex)
	{
		switch(nIndex)
		{
			case 0:
				return "RetirosEfectivos";
		}
		return null;
	}

}

/*
 * Describes a lookup query on the single table ParametrosIni: its logical name, its SQL text, a
 * statement tree equivalent to that text, and the table's name and alias. The query returns five
 * columns of each row whose Parametro begins with ParamParametro and whose TiendasID and
 * EstacionesID equal the other two parameters, sorted by Parametro ascending. initArbre must stay
 * in step with getCodeSQLOriginal, and getNomFichier and getAliasFichier answer only for index 0
 * because FROM holds one table.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public class GWDRQRY_ParametrosIni_ParInicial extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "QRY_ParametrosIni_ParInicial";
	}

	public java.lang.String getCodeSQLOriginal()
	{
		// Parameters are numbered by order of appearance, #0 to #2; the % after {ParamParametro#0}
		// makes the LIKE a prefix match, so a value of AB selects Parametro AB and ABC but not
		// XAB.
		return " SELECT  ParametrosIni.ParametrosIniID AS ParametrosIniID,	 ParametrosIni.Parametro AS Parametro,	 ParametrosIni.Valor AS Valor,	 ParametrosIni.TiendasID AS TiendasID,	 ParametrosIni.EstacionesID AS EstacionesID  FROM  ParametrosIni  WHERE   ParametrosIni.Parametro LIKE {ParamParametro#0}% AND	ParametrosIni.TiendasID = {ParamTiendasID#1} AND	ParametrosIni.EstacionesID = {ParamEstacionesID#2}  ORDER BY  Parametro ASC";
	}

	/**
	 * Adds Select, From, Where, OrderBy and Limit to the Requete in that order, the clause order
	 * of the SQL text, after filling the Select with its items in result-column order.
	 */
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		Select select;
		From from;
		Requete reqSelect;
		Where where;
		OrderBy orderby;
		Rubrique rub;
		Expression expr;
		Expression expr2;
		Expression expr3;
		Fichier fic;
		Parametre p;
		Limit limit;
		
		select = new Select();
		select.setType(1);
		/*
		 *	ParametrosIni.ParametrosIniID AS ParametrosIniID
		 */
		rub = new Rubrique();
		// Select items name the column without table prefix and give the table separately, whereas
		// the WHERE operands below use prefixed names.
		rub.setNom("ParametrosIniID");
		rub.setAlias("ParametrosIniID");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		select.ajouterElement(rub);
		/*
		 *	ParametrosIni.Parametro AS Parametro
		 */
		rub = new Rubrique();
		rub.setNom("Parametro");
		rub.setAlias("Parametro");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		select.ajouterElement(rub);
		/*
		 *	ParametrosIni.Valor AS Valor
		 */
		rub = new Rubrique();
		rub.setNom("Valor");
		rub.setAlias("Valor");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		select.ajouterElement(rub);
		/*
		 *	ParametrosIni.TiendasID AS TiendasID
		 */
		rub = new Rubrique();
		rub.setNom("TiendasID");
		rub.setAlias("TiendasID");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		select.ajouterElement(rub);
		/*
		 *	ParametrosIni.EstacionesID AS EstacionesID
		 */
		rub = new Rubrique();
		rub.setNom("EstacionesID");
		rub.setAlias("EstacionesID");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		select.ajouterElement(rub);
		reqSelect = new Requete( 1 );
		reqSelect.ajouterClause(select );
		from = new From();
		fic = new Fichier();
		fic.setNom("ParametrosIni");
		fic.setAlias("ParametrosIni");
		from.ajouterElement( fic );
		reqSelect.ajouterClause(from );
		/*
		 *	ParametrosIni.Parametro LIKE {ParamParametro}%
		 *							AND	ParametrosIni.TiendasID = {ParamTiendasID}
		 *							AND	ParametrosIni.EstacionesID = {ParamEstacionesID}
		 */
		where = new Where();
		// The three conditions form a left-nested AND tree: the outer AND holds expr2, itself the
		// AND of the LIKE and the TiendasID test, followed by the EstacionesID test. The reuse of
		// expr2 and expr3 happens only after each node is attached, so the attached nodes stay in
		// place.
		expr = new Expression(24,"AND","ParametrosIni.Parametro LIKE {ParamParametro}%\r\n\tAND\tParametrosIni.TiendasID = {ParamTiendasID}\r\n\tAND\tParametrosIni.EstacionesID = {ParamEstacionesID}");
		/*
		 *	ParametrosIni.Parametro LIKE {ParamParametro}%
		 *							AND	ParametrosIni.TiendasID = {ParamTiendasID}
		 */
		expr2 = new Expression(24,"AND","ParametrosIni.Parametro LIKE {ParamParametro}%\r\n\tAND\tParametrosIni.TiendasID = {ParamTiendasID}");
		/*
		 *	ParametrosIni.Parametro LIKE {ParamParametro}%
		 */
		expr3 = new Expression(32,"LIKE","ParametrosIni.Parametro LIKE {ParamParametro}%");
		// LIKE_COMMENCE_PAR is 1 and the other match-mode options are 0, in line with the single
		// trailing % of the text; LIKE_CASE_SENSITIVE is 0 and LIKE_CARACT_ECHAP is set to 92.
		expr3.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
		expr3.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR,"1");
		expr3.ajouterOption(EWDOptionRequete.LIKE_CONTIENT,"0");
		expr3.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR,"0");
		expr3.ajouterOption(EWDOptionRequete.NOT_LIKE,"0");
		expr3.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP,"92");
		/*
		 *	ParametrosIni.Parametro AS Parametro
		 */
		rub = new Rubrique();
		rub.setNom("ParametrosIni.Parametro");
		rub.setAlias("Parametro");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		expr3.ajouterElement(rub);
		/*
		 *	{ParamParametro}
		 */
		p = new Parametre();
		p.setNom("ParamParametro");
		expr3.ajouterElement(p);
		expr2.ajouterElement(expr3);
		/*
		 *	ParametrosIni.TiendasID = {ParamTiendasID}
		 */
		expr3 = new Expression(9,"=","ParametrosIni.TiendasID = {ParamTiendasID}");
		/*
		 *	ParametrosIni.TiendasID AS TiendasID
		 */
		rub = new Rubrique();
		rub.setNom("ParametrosIni.TiendasID");
		rub.setAlias("TiendasID");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		expr3.ajouterElement(rub);
		/*
		 *	{ParamTiendasID}
		 */
		p = new Parametre();
		p.setNom("ParamTiendasID");
		expr3.ajouterElement(p);
		expr2.ajouterElement(expr3);
		// The inner AND becomes the outer node's first child before the EstacionesID test is
		// built, which keeps the operands in source order.
		expr.ajouterElement(expr2);
		/*
		 *	ParametrosIni.EstacionesID = {ParamEstacionesID}
		 */
		expr2 = new Expression(9,"=","ParametrosIni.EstacionesID = {ParamEstacionesID}");
		/*
		 *	ParametrosIni.EstacionesID AS EstacionesID
		 */
		rub = new Rubrique();
		rub.setNom("ParametrosIni.EstacionesID");
		rub.setAlias("EstacionesID");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		expr2.ajouterElement(rub);
		/*
		 *	{ParamEstacionesID}
		 */
		p = new Parametre();
		p.setNom("ParamEstacionesID");
		expr2.ajouterElement(p);
		expr.ajouterElement(expr2);
		where.ajouterElement(expr);
		reqSelect.ajouterClause(where );
		orderby = new OrderBy();
		/*
		 *	Parametro ASC
		 */
		rub = new Rubrique();
		rub.setNom("Parametro");
		rub.setAlias("Parametro");
		rub.setNomFichier("ParametrosIni");
		rub.setAliasFichier("ParametrosIni");
		// The sort column carries the options TRI 0 and INDEX_RUB 1; the SQL text sorts this
		// column ascending.
		rub.ajouterOption(EWDOptionRequete.TRI,"0");
		rub.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		orderby.ajouterElement(rub);
		reqSelect.ajouterClause(orderby );
		// As in the text, no row limit is written; the Limit node is added with type, record count
		// and offset all 0.
		limit = new Limit();
		limit.setType(0);
		limit.setNbEnregs(0);
		limit.setOffset(0);
		reqSelect.ajouterClause(limit);
		return reqSelect;
	}

	/**
	 * FROM holds only ParametrosIni, so index 0 returns its name and any other index returns null.
	 */
	public String getNomFichier(int i)
	{
		String nom;
		
		nom = null;
		switch (i)
		{
		case 0 :
			nom = "ParametrosIni";
			break;
		}
		return nom;
	}

	/**
	 * Returns the alias given to the Fichier in initArbre, equal to the table name; any index
	 * other than 0 gives null.
	 */
	public String getAliasFichier(int i)
	{
		String nom;
		
		nom = null;
		switch (i)
		{
		case 0 :
			nom = "ParametrosIni";
			break;
		}
		return nom;
	}

}

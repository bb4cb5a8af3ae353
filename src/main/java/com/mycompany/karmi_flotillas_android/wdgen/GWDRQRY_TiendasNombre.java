/*
 * Describes one fixed query to the database framework by filling in the hooks of its base class.
 * It gives the query's logical name and its SQL text, and maps file indices to names and aliases.
 * It also builds the same query as a tree of clauses: SELECT with five columns, FROM with two
 * files, a WHERE that joins Empresas to Tiendas and filters on the ParamTiendasID parameter, and a
 * LIMIT. Each call to initArbre builds a new tree; nothing is stored in fields.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

/**
 * Requête WinDev Développement intitulée : QRY_TiendasNombre
 */
public class GWDRQRY_TiendasNombre extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR {
	/**
	 * Returns the fixed name of this query, the same string on every call.
	 */
	@Override
	public String getNomLogique() {
		return "QRY_TiendasNombre";
	}

	/**
	 * The parameter marker here is written {ParamTiendasID#0}. The WHERE expression texts in
	 * initArbre write it as {ParamTiendasID}. Both match the Parametre named ParamTiendasID that
	 * initArbre adds.
	 */
	@Override
	public String getCodeSQLOriginal() {
		return " SELECT  Tiendas.TiendasID AS TiendasID,\t Tiendas.Nombre AS Nombre,\t Empresas.Nombre AS Nombre_Em,\t Empresas.RFC AS RFC,\t Tiendas.NoES AS NoES  FROM  Empresas,\t Tiendas  WHERE   Empresas.EmpresasID = Tiendas.EmpresasID  AND  ( Tiendas.TiendasID = {ParamTiendasID#0} )";
	}

	/**
	 * Maps a file index to its name in FROM order. 0 gives "Empresas" and 1 gives "Tiendas". Any
	 * other index, such as 2 or -1, gives null, so callers must handle null.
	 */
	@Override
	public String getNomFichier(int nIndex) {
		String nom;
		switch (nIndex) {
			case 0 :
				nom = "Empresas";
				break;
			case 1 :
				nom = "Tiendas";
				break;
			default: {
				nom = null;
			}
		}
		return nom;
	}

	/**
	 * Each alias equals its file name, so this gives the same results as getNomFichier: 0 to
	 * "Empresas", 1 to "Tiendas", otherwise null.
	 */
	@Override
	public String getAliasFichier(int nIndex) {
		String alias;
		switch (nIndex) {
			case 0 :
				alias = "Empresas";
				break;
			case 1 :
				alias = "Tiendas";
				break;
			default: {
				alias = null;
			}
		}
		return alias;
	}

	@Override
	public fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException {
		// Clause SELECT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select varSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		varSelect.setType(1);

		// Each SELECT column gives its bare column name, its result alias, and the file and file
		// alias it comes from. Columns are added in the order they appear in the SQL text.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiendasID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Tiendas");
		rub_TiendasID.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_TiendasID);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Nombre = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Nombre.setNom("Nombre");
		rub_Nombre.setAlias("Nombre");
		rub_Nombre.setNomFichier("Tiendas");
		rub_Nombre.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_Nombre);

		// Empresas.Nombre gets the alias Nombre_Em so that it does not share a result name with
		// Tiendas.Nombre, which is selected above.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_Nombre_Em = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_Nombre_Em.setNom("Nombre");
		rub_Nombre_Em.setAlias("Nombre_Em");
		rub_Nombre_Em.setNomFichier("Empresas");
		rub_Nombre_Em.setAliasFichier("Empresas");
		varSelect.ajouterElement(rub_Nombre_Em);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_RFC = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_RFC.setNom("RFC");
		rub_RFC.setAlias("RFC");
		rub_RFC.setNomFichier("Empresas");
		rub_RFC.setAliasFichier("Empresas");
		varSelect.ajouterElement(rub_RFC);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_NoES = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_NoES.setNom("NoES");
		rub_NoES.setAlias("NoES");
		rub_NoES.setNomFichier("Tiendas");
		rub_NoES.setAliasFichier("Tiendas");
		varSelect.ajouterElement(rub_NoES);


		// Clause FROM
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From varFrom = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
		// Files are added to FROM in the same order as the indices used by getNomFichier and
		// getAliasFichier: Empresas at 0, Tiendas at 1.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Empresas = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_Empresas.setNom("Empresas");
		fic_Empresas.setAlias("Empresas");
		varFrom.ajouterElement(fic_Empresas);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic_Tiendas = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
		fic_Tiendas.setNom("Tiendas");
		fic_Tiendas.setAlias("Tiendas");
		varFrom.ajouterElement(fic_Tiendas);



		// SELECT, FROM, WHERE and LIMIT are attached in that order, which matches the order of the
		// SQL text.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete varReqSelect = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);

		// Clause WHERE
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr_AND = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24, "AND", "Empresas.EmpresasID = Tiendas.EmpresasID\r\n\tAND\r\n\t(\r\n\t\tTiendas.TiendasID = {ParamTiendasID}\r\n\t)");

		// Join condition. Unlike the SELECT columns, its operands give the file-qualified column
		// name as the name. The Empresas side is added first and the Tiendas side second.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr__ = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9, "=", "Empresas.EmpresasID = Tiendas.EmpresasID");

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_EmpresasID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_EmpresasID.setNom("Empresas.EmpresasID");
		rub_EmpresasID.setAlias("EmpresasID");
		rub_EmpresasID.setNomFichier("Empresas");
		rub_EmpresasID.setAliasFichier("Empresas");
		expr__.ajouterElement(rub_EmpresasID);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_EmpresasID_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_EmpresasID_1.setNom("Tiendas.EmpresasID");
		rub_EmpresasID_1.setAlias("EmpresasID");
		rub_EmpresasID_1.setNomFichier("Tiendas");
		rub_EmpresasID_1.setAliasFichier("Tiendas");
		expr__.ajouterElement(rub_EmpresasID_1);

		expr_AND.ajouterElement(expr__);

		// Filter condition. The Tiendas.TiendasID column is its first operand and the
		// ParamTiendasID parameter is its second.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression expr___1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(9, "=", "Tiendas.TiendasID = {ParamTiendasID}");

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique rub_TiendasID_1 = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
		rub_TiendasID_1.setNom("Tiendas.TiendasID");
		rub_TiendasID_1.setAlias("TiendasID");
		rub_TiendasID_1.setNomFichier("Tiendas");
		rub_TiendasID_1.setAliasFichier("Tiendas");
		expr___1.ajouterElement(rub_TiendasID_1);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre param_ParamTiendasID = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
		param_ParamTiendasID.setNom("ParamTiendasID");

		expr___1.ajouterElement(param_ParamTiendasID);
		// The AND expression now holds two children: the join condition first and the parameter
		// filter second.
		expr_AND.ajouterElement(expr___1);

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where varWhere = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);

		// Clause LIMIT
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit varLimit = new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// The LIMIT clause is set with type, record count and offset all zero, and is attached
		// after WHERE.
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);

		// Returns the newly built tree, so separate calls do not share clause objects.
		return varReqSelect;
	}
}

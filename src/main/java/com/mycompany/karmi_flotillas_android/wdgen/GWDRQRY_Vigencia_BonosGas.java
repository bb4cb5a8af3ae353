/*
 * Describes one fixed parameterised query over the Bonos_Gasolina_Vigencia file for the
 * framework's query engine. It supplies the query's logical name, its SQL text, a prebuilt parse
 * tree of SELECT, FROM, WHERE and LIMIT clauses, and index-based lookups of the queried file's
 * name and alias. The tree is assembled bottom-up: leaf column and parameter nodes go into
 * comparison expressions, which are nested into AND expressions and attached to the request. All
 * four WHERE conditions must hold, so the query returns the rows of one bonus ID whose active flag
 * matches and whose date range satisfies both date parameters.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_Vigencia_BonosGas extends WDDescRequeteWDR {

	@Override
	public String getNomLogique() {
		// The logical name under which the query is identified; it differs from the Java class
		// name only by the GWDR prefix.
		return "QRY_Vigencia_BonosGas";
	}

	@Override
	public String getCodeSQLOriginal() {
		// Parameters carry a #n suffix numbering them 0 to 3 in order of appearance, while the
		// expression texts in initArbre use the bare {Name} form; any parameter added or renamed
		// has to change both places consistently.
		return " SELECT  Bonos_Gasolina_Vigencia.Bonos_Gasolina_VigenciaID AS Bonos_Gasolina_VigenciaID,	 Bonos_Gasolina_Vigencia.Bonos_GasolinaID AS Bonos_GasolinaID,	 Bonos_Gasolina_Vigencia.TiendasID AS TiendasID,	 Bonos_Gasolina_Vigencia.Activo AS Activo,	 Bonos_Gasolina_Vigencia.FechaInicio AS FechaInicio,	 Bonos_Gasolina_Vigencia.FechaFinal AS FechaFinal,	 Bonos_Gasolina_Vigencia.Memo1 AS Memo1  FROM  Bonos_Gasolina_Vigencia  WHERE   Bonos_Gasolina_Vigencia.Bonos_GasolinaID = {ParamBonos_GasolinaID#0} AND	Bonos_Gasolina_Vigencia.FechaInicio <= {ParamFechaInicio#1} AND	Bonos_Gasolina_Vigencia.FechaFinal >= {ParamFechaFinal#2} AND	Bonos_Gasolina_Vigencia.Activo = {ParamActivo#3}";
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException {
		// The seven projected columns are added in the same order as in the SQL text, each with a
		// bare column name equal to its alias.
		Select varSelect=new Select();
		varSelect.setType(1);
		Rubrique rub_Bonos_Gasolina_VigenciaID=new Rubrique();
		rub_Bonos_Gasolina_VigenciaID.setNom("Bonos_Gasolina_VigenciaID");
		rub_Bonos_Gasolina_VigenciaID.setAlias("Bonos_Gasolina_VigenciaID");
		rub_Bonos_Gasolina_VigenciaID.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Bonos_Gasolina_VigenciaID.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_Bonos_Gasolina_VigenciaID);
		Rubrique rub_Bonos_GasolinaID=new Rubrique();
		rub_Bonos_GasolinaID.setNom("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Bonos_GasolinaID.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_Bonos_GasolinaID);
		Rubrique rub_TiendasID=new Rubrique();
		rub_TiendasID.setNom("TiendasID");
		rub_TiendasID.setAlias("TiendasID");
		rub_TiendasID.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_TiendasID.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_TiendasID);
		Rubrique rub_Activo=new Rubrique();
		rub_Activo.setNom("Activo");
		rub_Activo.setAlias("Activo");
		rub_Activo.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Activo.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_Activo);
		Rubrique rub_FechaInicio=new Rubrique();
		rub_FechaInicio.setNom("FechaInicio");
		rub_FechaInicio.setAlias("FechaInicio");
		rub_FechaInicio.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_FechaInicio.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_FechaInicio);
		Rubrique rub_FechaFinal=new Rubrique();
		rub_FechaFinal.setNom("FechaFinal");
		rub_FechaFinal.setAlias("FechaFinal");
		rub_FechaFinal.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_FechaFinal.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_FechaFinal);
		Rubrique rub_Memo1=new Rubrique();
		rub_Memo1.setNom("Memo1");
		rub_Memo1.setAlias("Memo1");
		rub_Memo1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Memo1.setAliasFichier("Bonos_Gasolina_Vigencia");
		varSelect.ajouterElement(rub_Memo1);
		// FROM holds exactly one file, which is why getNomFichier and getAliasFichier answer only
		// for index 0.
		From varFrom=new From();
		Fichier fic_Bonos_Gasolina_Vigencia=new Fichier();
		fic_Bonos_Gasolina_Vigencia.setNom("Bonos_Gasolina_Vigencia");
		fic_Bonos_Gasolina_Vigencia.setAlias("Bonos_Gasolina_Vigencia");
		varFrom.ajouterElement(fic_Bonos_Gasolina_Vigencia);
		// Clauses are attached in SELECT, FROM, WHERE, LIMIT order; WHERE is added only after its
		// whole expression tree is complete.
		Requete varReqSelect=new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The conjunction is left-nested: expr_AND = ((GasolinaID = p0 AND FechaInicio <= p1) AND
		// FechaFinal >= p2) AND Activo = p3, and each AND node's text spans exactly the conditions
		// beneath it. Example with day numbers: a row with FechaInicio 5 and FechaFinal 20,
		// queried with both date parameters at 10, passes since 5 <= 10 and 20 >= 10, provided the
		// ID and Activo also match.
		Expression expr_AND=new Expression(24,"AND","Bonos_Gasolina_Vigencia.Bonos_GasolinaID = {ParamBonos_GasolinaID}\r\n	AND	Bonos_Gasolina_Vigencia.FechaInicio <= {ParamFechaInicio}\r\n	AND	Bonos_Gasolina_Vigencia.FechaFinal >= {ParamFechaFinal}\r\n	AND	Bonos_Gasolina_Vigencia.Activo = {ParamActivo}");
		Expression expr_AND_1=new Expression(24,"AND","Bonos_Gasolina_Vigencia.Bonos_GasolinaID = {ParamBonos_GasolinaID}\r\n	AND	Bonos_Gasolina_Vigencia.FechaInicio <= {ParamFechaInicio}\r\n	AND	Bonos_Gasolina_Vigencia.FechaFinal >= {ParamFechaFinal}");
		Expression expr_AND_2=new Expression(24,"AND","Bonos_Gasolina_Vigencia.Bonos_GasolinaID = {ParamBonos_GasolinaID}\r\n	AND	Bonos_Gasolina_Vigencia.FechaInicio <= {ParamFechaInicio}");
		// Each comparison node gets its column as first child and its parameter as second,
		// mirroring the column-operator-parameter order of its text.
		Expression expr__=new Expression(9,"=","Bonos_Gasolina_Vigencia.Bonos_GasolinaID = {ParamBonos_GasolinaID}");
		Rubrique rub_Bonos_GasolinaID_1=new Rubrique();
		// Unlike the SELECT columns, the WHERE columns use the file-qualified name, with the bare
		// name kept as alias.
		rub_Bonos_GasolinaID_1.setNom("Bonos_Gasolina_Vigencia.Bonos_GasolinaID");
		rub_Bonos_GasolinaID_1.setAlias("Bonos_GasolinaID");
		rub_Bonos_GasolinaID_1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Bonos_GasolinaID_1.setAliasFichier("Bonos_Gasolina_Vigencia");
		expr__.ajouterElement(rub_Bonos_GasolinaID_1);
		Parametre param_ParamBonos_GasolinaID=new Parametre();
		param_ParamBonos_GasolinaID.setNom("ParamBonos_GasolinaID");
		expr__.ajouterElement(param_ParamBonos_GasolinaID);
		// The innermost AND receives the ID and FechaInicio comparisons; only after both are added
		// is it nested into expr_AND_1.
		expr_AND_2.ajouterElement(expr__);
		Expression expr___1=new Expression(12,"<=","Bonos_Gasolina_Vigencia.FechaInicio <= {ParamFechaInicio}");
		Rubrique rub_FechaInicio_1=new Rubrique();
		rub_FechaInicio_1.setNom("Bonos_Gasolina_Vigencia.FechaInicio");
		rub_FechaInicio_1.setAlias("FechaInicio");
		rub_FechaInicio_1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_FechaInicio_1.setAliasFichier("Bonos_Gasolina_Vigencia");
		expr___1.ajouterElement(rub_FechaInicio_1);
		Parametre param_ParamFechaInicio=new Parametre();
		param_ParamFechaInicio.setNom("ParamFechaInicio");
		expr___1.ajouterElement(param_ParamFechaInicio);
		expr_AND_2.ajouterElement(expr___1);
		// expr_AND_1 gets the inner AND first and the FechaFinal comparison second, preserving
		// left-to-right order of the source text.
		expr_AND_1.ajouterElement(expr_AND_2);
		Expression expr___2=new Expression(14,">=","Bonos_Gasolina_Vigencia.FechaFinal >= {ParamFechaFinal}");
		Rubrique rub_FechaFinal_1=new Rubrique();
		rub_FechaFinal_1.setNom("Bonos_Gasolina_Vigencia.FechaFinal");
		rub_FechaFinal_1.setAlias("FechaFinal");
		rub_FechaFinal_1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_FechaFinal_1.setAliasFichier("Bonos_Gasolina_Vigencia");
		expr___2.ajouterElement(rub_FechaFinal_1);
		Parametre param_ParamFechaFinal=new Parametre();
		param_ParamFechaFinal.setNom("ParamFechaFinal");
		expr___2.ajouterElement(param_ParamFechaFinal);
		expr_AND_1.ajouterElement(expr___2);
		// The outermost AND likewise takes the nested conjunction first and the Activo comparison
		// last.
		expr_AND.ajouterElement(expr_AND_1);
		Expression expr___3=new Expression(9,"=","Bonos_Gasolina_Vigencia.Activo = {ParamActivo}");
		Rubrique rub_Activo_1=new Rubrique();
		rub_Activo_1.setNom("Bonos_Gasolina_Vigencia.Activo");
		rub_Activo_1.setAlias("Activo");
		rub_Activo_1.setNomFichier("Bonos_Gasolina_Vigencia");
		rub_Activo_1.setAliasFichier("Bonos_Gasolina_Vigencia");
		expr___3.ajouterElement(rub_Activo_1);
		Parametre param_ParamActivo=new Parametre();
		param_ParamActivo.setNom("ParamActivo");
		expr___3.ajouterElement(param_ParamActivo);
		expr_AND.ajouterElement(expr___3);
		Where varWhere=new Where();
		varWhere.ajouterElement(expr_AND);
		varReqSelect.ajouterClause(varWhere);
		// The LIMIT clause is appended last, with its type, record count and offset all set to 0.
		Limit varLimit=new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}

	@Override
	public String getNomFichier(int nIndex) {
		String nomFichier;
		// Index 0 maps to the single FROM file; any other index, negative ones included, yields
		// null.
		switch(nIndex){
			case 0 : nomFichier="Bonos_Gasolina_Vigencia";
			break;
			default : nomFichier=null;
			break;
		}
		return nomFichier;
	}

	@Override
	public String getAliasFichier(int nIndex) {
		String aliasFichier;
		// Same lookup as getNomFichier; the alias equals the file name because the FROM entry was
		// given identical name and alias.
		switch(nIndex){
			case 0 : aliasFichier="Bonos_Gasolina_Vigencia";
			break;
			default : aliasFichier=null;
			break;
		}
		return aliasFichier;
	}

}

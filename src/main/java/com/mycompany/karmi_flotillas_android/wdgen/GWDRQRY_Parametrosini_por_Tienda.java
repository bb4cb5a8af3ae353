/*
 * Describes a parameterised query that reads the Valor column from ParametrosIni rows matching
 * both a Parametro value and a TiendasID value. The query exists in two forms: getCodeSQLOriginal
 * gives it as SQL text, and initArbre builds it as a tree of SELECT, FROM, WHERE and LIMIT
 * clauses. getNomFichier and getAliasFichier resolve the single FROM table by its position. A
 * column or condition changed in one form has to be changed in the other.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Parametrosini_por_Tienda extends WDDescRequeteWDR
{
  @Override
  public String getNomLogique()
  {
    return "QRY_Parametrosini_por_Tienda";
  }

  @Override
  public String getCodeSQLOriginal()
  {
    // The "#0" and "#1" suffixes number the two placeholders in the order they appear. The tree in
    // initArbre uses the bare names ParamParametroID and ParamTiendaID.
    return " SELECT  ParametrosIni.Valor AS Valor  FROM  ParametrosIni  WHERE   ParametrosIni.Parametro = {ParamParametroID#0} AND"+
"\tParametrosIni.TiendasID = {ParamTiendaID#1}";
  }

  @Override
  public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    WDDescRequeteWDR.Rubrique rub_Valor = new WDDescRequeteWDR.Rubrique();
    rub_Valor.setNom("Valor");
    rub_Valor.setAlias("Valor");
    rub_Valor.setNomFichier("ParametrosIni");
    rub_Valor.setAliasFichier("ParametrosIni");
    varSelect.ajouterElement(rub_Valor);
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    WDDescRequeteWDR.Fichier fic_ParametrosIni = new WDDescRequeteWDR.Fichier();
    fic_ParametrosIni.setNom("ParametrosIni");
    fic_ParametrosIni.setAlias("ParametrosIni");
    varFrom.ajouterElement(fic_ParametrosIni);
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    // The WHERE root is an AND node that holds both equality nodes, added left to right. Its text
    // argument repeats the condition without the "#n" suffixes, so it must be edited together with
    // the SQL string.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24,"AND","ParametrosIni.Parametro = {ParamParametroID}"+"\r\n"+
"\tAND\tParametrosIni.TiendasID = {ParamTiendaID}");
    // Each equality node takes the column first and the parameter second, following the "column =
    // {param}" order of the text.
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9,"=","ParametrosIni.Parametro = {ParamParametroID}");
    WDDescRequeteWDR.Rubrique rub_Parametro = new WDDescRequeteWDR.Rubrique();
    rub_Parametro.setNom("ParametrosIni.Parametro");
    rub_Parametro.setAlias("Parametro");
    rub_Parametro.setNomFichier("ParametrosIni");
    rub_Parametro.setAliasFichier("ParametrosIni");
    expr__.ajouterElement(rub_Parametro);
    WDDescRequeteWDR.Parametre param_ParamParametroID = new WDDescRequeteWDR.Parametre();
    param_ParamParametroID.setNom("ParamParametroID");
    expr__.ajouterElement(param_ParamParametroID);
    expr_AND.ajouterElement(expr__);
    WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9,"=","ParametrosIni.TiendasID = {ParamTiendaID}");
    WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
    rub_TiendasID.setNom("ParametrosIni.TiendasID");
    rub_TiendasID.setAlias("TiendasID");
    rub_TiendasID.setNomFichier("ParametrosIni");
    rub_TiendasID.setAliasFichier("ParametrosIni");
    expr___1.ajouterElement(rub_TiendasID);
    WDDescRequeteWDR.Parametre param_ParamTiendaID = new WDDescRequeteWDR.Parametre();
    param_ParamTiendaID.setNom("ParamTiendaID");
    expr___1.ajouterElement(param_ParamTiendaID);
    expr_AND.ajouterElement(expr___1);
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
    // The LIMIT clause is appended last, after WHERE, with its type, record count and offset all
    // set to zero.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
    return varReqSelect;
  }

  @Override
  public String getNomFichier(int nParamIndex)
  {
    String nomFichier;
    // The FROM clause holds one table, so only index 0 resolves. Any other index, negative ones
    // included, yields null, and callers have to treat null as "no table at that position".
    switch (nParamIndex)
    {
      case 0 :
        nomFichier = "ParametrosIni";
        break;
      default :
        nomFichier = null;
        break;
    }
    return nomFichier;
  }

  @Override
  public String getAliasFichier(int nParamIndex)
  {
    String aliasFichier;
    switch (nParamIndex)
    {
      case 0 :
        aliasFichier = "ParametrosIni";
        break;
      default :
        aliasFichier = null;
        break;
    }
    return aliasFichier;
  }
}

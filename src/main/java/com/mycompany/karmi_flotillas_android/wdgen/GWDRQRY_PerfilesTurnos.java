/*
 * Describes a query that joins PerfilesTarjetasTurnos and PerfilesTurnos on
 * PerfilesTarjetasTurnosID and returns six columns. Three parameters filter the rows: the
 * PerfilesTurnos Activo flag, the PerfilesTurnosID, and the PerfilesTarjetasTurnos Activo flag.
 * The query exists twice, as SQL text in getCodeSQLOriginal and as a clause tree from initArbre.
 * getNomFichier and getAliasFichier map FROM positions 0 and 1 to the two tables. Any change to
 * columns, tables or conditions must be made consistently in all of these.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_PerfilesTurnos extends WDDescRequeteWDR
{
  @Override
  public String getNomLogique()
  {
    return "QRY_PerfilesTurnos";
  }

  @Override
  public String getCodeSQLOriginal()
  {
    // The join is written as a comma-separated FROM list, with the key equality placed in WHERE
    // rather than in a JOIN clause. The three placeholders are numbered 0 to 2 in order of
    // appearance. Both tables have an Activo column, so ParamActivo and ParamActivo_Turnos filter
    // different tables and cannot be merged.
    return " SELECT  PerfilesTurnos.PerfilesTurnosID AS PerfilesTurnosID,"+
"\t PerfilesTurnos.Activo AS Activo,"+
"\t PerfilesTurnos.LimitePorTurno AS LimitePorTurno,"+
"\t PerfilesTurnos.PerfilesTarjetasTurnosID AS PerfilesTarjetasTurnosID,"+
"\t PerfilesTarjetasTurnos.ConsumoPesos AS ConsumoPesos,"+
"\t PerfilesTarjetasTurnos.CantidadTurno AS CantidadTurno  FROM  PerfilesTarjetasTurnos,"+
"\t PerfilesTurnos  WHERE   PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID  AND  ( PerfilesTurnos.Activo = {ParamActivo#0} AND"+
"\tPerfilesTurnos.PerfilesTurnosID = {ParamPerfilesTurnosID#1} AND"+
"\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Turnos#2} )";
  }

  @Override
  public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    // The first four selected columns come from PerfilesTurnos and the last two from
    // PerfilesTarjetasTurnos. The order of the ajouterElement calls matches the column order in
    // the SQL text.
    WDDescRequeteWDR.Rubrique rub_PerfilesTurnosID = new WDDescRequeteWDR.Rubrique();
    rub_PerfilesTurnosID.setNom("PerfilesTurnosID");
    rub_PerfilesTurnosID.setAlias("PerfilesTurnosID");
    rub_PerfilesTurnosID.setNomFichier("PerfilesTurnos");
    rub_PerfilesTurnosID.setAliasFichier("PerfilesTurnos");
    varSelect.ajouterElement(rub_PerfilesTurnosID);
    WDDescRequeteWDR.Rubrique rub_Activo = new WDDescRequeteWDR.Rubrique();
    rub_Activo.setNom("Activo");
    rub_Activo.setAlias("Activo");
    rub_Activo.setNomFichier("PerfilesTurnos");
    rub_Activo.setAliasFichier("PerfilesTurnos");
    varSelect.ajouterElement(rub_Activo);
    WDDescRequeteWDR.Rubrique rub_LimitePorTurno = new WDDescRequeteWDR.Rubrique();
    rub_LimitePorTurno.setNom("LimitePorTurno");
    rub_LimitePorTurno.setAlias("LimitePorTurno");
    rub_LimitePorTurno.setNomFichier("PerfilesTurnos");
    rub_LimitePorTurno.setAliasFichier("PerfilesTurnos");
    varSelect.ajouterElement(rub_LimitePorTurno);
    WDDescRequeteWDR.Rubrique rub_PerfilesTarjetasTurnosID = new WDDescRequeteWDR.Rubrique();
    rub_PerfilesTarjetasTurnosID.setNom("PerfilesTarjetasTurnosID");
    rub_PerfilesTarjetasTurnosID.setAlias("PerfilesTarjetasTurnosID");
    rub_PerfilesTarjetasTurnosID.setNomFichier("PerfilesTurnos");
    rub_PerfilesTarjetasTurnosID.setAliasFichier("PerfilesTurnos");
    varSelect.ajouterElement(rub_PerfilesTarjetasTurnosID);
    WDDescRequeteWDR.Rubrique rub_ConsumoPesos = new WDDescRequeteWDR.Rubrique();
    rub_ConsumoPesos.setNom("ConsumoPesos");
    rub_ConsumoPesos.setAlias("ConsumoPesos");
    rub_ConsumoPesos.setNomFichier("PerfilesTarjetasTurnos");
    rub_ConsumoPesos.setAliasFichier("PerfilesTarjetasTurnos");
    varSelect.ajouterElement(rub_ConsumoPesos);
    WDDescRequeteWDR.Rubrique rub_CantidadTurno = new WDDescRequeteWDR.Rubrique();
    rub_CantidadTurno.setNom("CantidadTurno");
    rub_CantidadTurno.setAlias("CantidadTurno");
    rub_CantidadTurno.setNomFichier("PerfilesTarjetasTurnos");
    rub_CantidadTurno.setAliasFichier("PerfilesTarjetasTurnos");
    varSelect.ajouterElement(rub_CantidadTurno);
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    // PerfilesTarjetasTurnos is added to FROM before PerfilesTurnos. getNomFichier and
    // getAliasFichier follow this order, so index 0 is PerfilesTarjetasTurnos and index 1 is
    // PerfilesTurnos; reordering these calls means changing both switches.
    WDDescRequeteWDR.Fichier fic_PerfilesTarjetasTurnos = new WDDescRequeteWDR.Fichier();
    fic_PerfilesTarjetasTurnos.setNom("PerfilesTarjetasTurnos");
    fic_PerfilesTarjetasTurnos.setAlias("PerfilesTarjetasTurnos");
    varFrom.ajouterElement(fic_PerfilesTarjetasTurnos);
    WDDescRequeteWDR.Fichier fic_PerfilesTurnos = new WDDescRequeteWDR.Fichier();
    fic_PerfilesTurnos.setNom("PerfilesTurnos");
    fic_PerfilesTurnos.setAlias("PerfilesTurnos");
    varFrom.ajouterElement(fic_PerfilesTurnos);
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    // Each AND node gets exactly two children. This root AND holds the join equality first and the
    // parenthesised group second. The group "a AND b AND c" is nested as ((a AND b) AND c) through
    // expr_AND_1 and expr_AND_2, and each node's text repeats the part of the condition it covers.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24,"AND","PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID"+"\r\n"+
"\tAND"+"\r\n"+
"\t("+"\r\n"+
"\t\tPerfilesTurnos.Activo = {ParamActivo}"+"\r\n"+
"\t\tAND\tPerfilesTurnos.PerfilesTurnosID = {ParamPerfilesTurnosID}"+"\r\n"+
"\t\tAND\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Turnos}"+"\r\n"+
"\t)");
    // The join condition compares two columns, so unlike the other equalities it holds two
    // Rubrique nodes and no Parametre. Both columns share the alias PerfilesTarjetasTurnosID and
    // are told apart only by their qualified names and file names.
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9,"=","PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID = PerfilesTurnos.PerfilesTarjetasTurnosID");
    WDDescRequeteWDR.Rubrique rub_PerfilesTarjetasTurnosID_1 = new WDDescRequeteWDR.Rubrique();
    rub_PerfilesTarjetasTurnosID_1.setNom("PerfilesTarjetasTurnos.PerfilesTarjetasTurnosID");
    rub_PerfilesTarjetasTurnosID_1.setAlias("PerfilesTarjetasTurnosID");
    rub_PerfilesTarjetasTurnosID_1.setNomFichier("PerfilesTarjetasTurnos");
    rub_PerfilesTarjetasTurnosID_1.setAliasFichier("PerfilesTarjetasTurnos");
    expr__.ajouterElement(rub_PerfilesTarjetasTurnosID_1);
    WDDescRequeteWDR.Rubrique rub_PerfilesTarjetasTurnosID_2 = new WDDescRequeteWDR.Rubrique();
    rub_PerfilesTarjetasTurnosID_2.setNom("PerfilesTurnos.PerfilesTarjetasTurnosID");
    rub_PerfilesTarjetasTurnosID_2.setAlias("PerfilesTarjetasTurnosID");
    rub_PerfilesTarjetasTurnosID_2.setNomFichier("PerfilesTurnos");
    rub_PerfilesTarjetasTurnosID_2.setAliasFichier("PerfilesTurnos");
    expr__.ajouterElement(rub_PerfilesTarjetasTurnosID_2);
    expr_AND.ajouterElement(expr__);
    WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24,"AND","PerfilesTurnos.Activo = {ParamActivo}"+"\r\n"+
"\t\tAND\tPerfilesTurnos.PerfilesTurnosID = {ParamPerfilesTurnosID}"+"\r\n"+
"\t\tAND\tPerfilesTarjetasTurnos.Activo = {ParamActivo_Turnos}");
    // expr_AND_2 is filled before it is added to expr_AND_1, and the third condition is added
    // after it. This keeps the children in the left-to-right order of the SQL text.
    WDDescRequeteWDR.Expression expr_AND_2 = new WDDescRequeteWDR.Expression(24,"AND","PerfilesTurnos.Activo = {ParamActivo}"+"\r\n"+
"\t\tAND\tPerfilesTurnos.PerfilesTurnosID = {ParamPerfilesTurnosID}");
    WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9,"=","PerfilesTurnos.Activo = {ParamActivo}");
    WDDescRequeteWDR.Rubrique rub_Activo_1 = new WDDescRequeteWDR.Rubrique();
    rub_Activo_1.setNom("PerfilesTurnos.Activo");
    rub_Activo_1.setAlias("Activo");
    rub_Activo_1.setNomFichier("PerfilesTurnos");
    rub_Activo_1.setAliasFichier("PerfilesTurnos");
    expr___1.ajouterElement(rub_Activo_1);
    WDDescRequeteWDR.Parametre param_ParamActivo = new WDDescRequeteWDR.Parametre();
    param_ParamActivo.setNom("ParamActivo");
    expr___1.ajouterElement(param_ParamActivo);
    expr_AND_2.ajouterElement(expr___1);
    WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9,"=","PerfilesTurnos.PerfilesTurnosID = {ParamPerfilesTurnosID}");
    WDDescRequeteWDR.Rubrique rub_PerfilesTurnosID_1 = new WDDescRequeteWDR.Rubrique();
    rub_PerfilesTurnosID_1.setNom("PerfilesTurnos.PerfilesTurnosID");
    rub_PerfilesTurnosID_1.setAlias("PerfilesTurnosID");
    rub_PerfilesTurnosID_1.setNomFichier("PerfilesTurnos");
    rub_PerfilesTurnosID_1.setAliasFichier("PerfilesTurnos");
    expr___2.ajouterElement(rub_PerfilesTurnosID_1);
    WDDescRequeteWDR.Parametre param_ParamPerfilesTurnosID = new WDDescRequeteWDR.Parametre();
    param_ParamPerfilesTurnosID.setNom("ParamPerfilesTurnosID");
    expr___2.ajouterElement(param_ParamPerfilesTurnosID);
    expr_AND_2.ajouterElement(expr___2);
    expr_AND_1.ajouterElement(expr_AND_2);
    WDDescRequeteWDR.Expression expr___3 = new WDDescRequeteWDR.Expression(9,"=","PerfilesTarjetasTurnos.Activo = {ParamActivo_Turnos}");
    // This node reuses the alias "Activo" from the PerfilesTurnos column. The qualified name and
    // setNomFichier are what bind it to PerfilesTarjetasTurnos.
    WDDescRequeteWDR.Rubrique rub_Activo_2 = new WDDescRequeteWDR.Rubrique();
    rub_Activo_2.setNom("PerfilesTarjetasTurnos.Activo");
    rub_Activo_2.setAlias("Activo");
    rub_Activo_2.setNomFichier("PerfilesTarjetasTurnos");
    rub_Activo_2.setAliasFichier("PerfilesTarjetasTurnos");
    expr___3.ajouterElement(rub_Activo_2);
    WDDescRequeteWDR.Parametre param_ParamActivo_Turnos = new WDDescRequeteWDR.Parametre();
    param_ParamActivo_Turnos.setNom("ParamActivo_Turnos");
    expr___3.ajouterElement(param_ParamActivo_Turnos);
    expr_AND_1.ajouterElement(expr___3);
    // The join equality was added to the root first, so the parameter group becomes its second
    // child here, once its own subtree is complete.
    expr_AND.ajouterElement(expr_AND_1);
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
    // As in the other clauses, LIMIT is the last clause appended, with its type, record count and
    // offset all zero.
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
    // Same index mapping as the FROM order above. Any index other than 0 or 1 returns null.
    switch (nParamIndex)
    {
      case 0 :
        nomFichier = "PerfilesTarjetasTurnos";
        break;
      case 1 :
        nomFichier = "PerfilesTurnos";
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
        aliasFichier = "PerfilesTarjetasTurnos";
        break;
      case 1 :
        aliasFichier = "PerfilesTurnos";
        break;
      default :
        aliasFichier = null;
        break;
    }
    return aliasFichier;
  }
}

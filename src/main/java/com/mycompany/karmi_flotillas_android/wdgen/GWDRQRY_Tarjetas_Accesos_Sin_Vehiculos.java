/*
 * Describes a parameterized query that returns the Tarjetas_Accesos rows for one card whose
 * VehiculosID equals the empty-string literal. Each row is matched to Conductores on
 * ConductoresID, which adds the driver's NombreCompleto and NoLicencia. getCodeSQLOriginal holds
 * the statement as text. initArbre rebuilds the same statement as a tree of clause objects, added
 * in the order select list, FROM, WHERE, LIMIT. getNomFichier and getAliasFichier resolve
 * positions 0 and 1 to the two files in the order FROM lists them. The only value that varies
 * between runs is the parameter ParamTarjetasID.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description (WB) de la requête ou vue <span class="label">QRY_Tarjetas_Accesos_Sin_Vehiculos</span>
 */
public class GWDRQRY_Tarjetas_Accesos_Sin_Vehiculos extends WDDescRequeteWDR
{

  /**
   * The name returned here matches the label in the class Javadoc, so a rename has to change both.
   */
  @Override
  public String getNomLogique()
  {
    return "QRY_Tarjetas_Accesos_Sin_Vehiculos";
  }

  /**
   * The placeholder carries a #0 suffix in this text, while initArbre names the parameter
   * ParamTarjetasID without it. The join is written as a WHERE equality between the two files
   * rather than with a JOIN keyword.
   */
  @Override
  public String getCodeSQLOriginal()
  {
    return " SELECT  Tarjetas_Accesos.Tarjetas_AccesosID AS Tarjetas_AccesosID,\t Tarjetas_Accesos.TarjetasID AS TarjetasID,\t Tarjetas_Accesos.VehiculosID AS VehiculosID,\t Tarjetas_Accesos.ConductoresID AS ConductoresID,\t Conductores.NombreCompleto AS NombreCompleto,\t Conductores.NoLicencia AS NoLicencia  FROM  Conductores,\t Tarjetas_Accesos  WHERE   Conductores.ConductoresID = Tarjetas_Accesos.ConductoresID  AND  ( Tarjetas_Accesos.VehiculosID = '' AND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID#0} )";
  }

  @Override
  public Requete initArbre() throws WDInvalidSQLException
  {
    // Each Rubrique gives a column name, its output alias and the file it is read from, and they
    // are added in the same order as the columns in the SQL text. ConductoresID is read from
    // Tarjetas_Accesos here, not from Conductores.
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    WDDescRequeteWDR.Rubrique rub_Tarjetas_AccesosID = new WDDescRequeteWDR.Rubrique();
    rub_Tarjetas_AccesosID.setNom("Tarjetas_AccesosID");
    rub_Tarjetas_AccesosID.setAlias("Tarjetas_AccesosID");
    rub_Tarjetas_AccesosID.setNomFichier("Tarjetas_Accesos");
    rub_Tarjetas_AccesosID.setAliasFichier("Tarjetas_Accesos");
    varSelect.ajouterElement(rub_Tarjetas_AccesosID);
    WDDescRequeteWDR.Rubrique rub_TarjetasID = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID.setNom("TarjetasID");
    rub_TarjetasID.setAlias("TarjetasID");
    rub_TarjetasID.setNomFichier("Tarjetas_Accesos");
    rub_TarjetasID.setAliasFichier("Tarjetas_Accesos");
    varSelect.ajouterElement(rub_TarjetasID);
    WDDescRequeteWDR.Rubrique rub_VehiculosID = new WDDescRequeteWDR.Rubrique();
    rub_VehiculosID.setNom("VehiculosID");
    rub_VehiculosID.setAlias("VehiculosID");
    rub_VehiculosID.setNomFichier("Tarjetas_Accesos");
    rub_VehiculosID.setAliasFichier("Tarjetas_Accesos");
    varSelect.ajouterElement(rub_VehiculosID);
    WDDescRequeteWDR.Rubrique rub_ConductoresID = new WDDescRequeteWDR.Rubrique();
    rub_ConductoresID.setNom("ConductoresID");
    rub_ConductoresID.setAlias("ConductoresID");
    rub_ConductoresID.setNomFichier("Tarjetas_Accesos");
    rub_ConductoresID.setAliasFichier("Tarjetas_Accesos");
    varSelect.ajouterElement(rub_ConductoresID);
    WDDescRequeteWDR.Rubrique rub_NombreCompleto = new WDDescRequeteWDR.Rubrique();
    rub_NombreCompleto.setNom("NombreCompleto");
    rub_NombreCompleto.setAlias("NombreCompleto");
    rub_NombreCompleto.setNomFichier("Conductores");
    rub_NombreCompleto.setAliasFichier("Conductores");
    varSelect.ajouterElement(rub_NombreCompleto);
    WDDescRequeteWDR.Rubrique rub_NoLicencia = new WDDescRequeteWDR.Rubrique();
    rub_NoLicencia.setNom("NoLicencia");
    rub_NoLicencia.setAlias("NoLicencia");
    rub_NoLicencia.setNomFichier("Conductores");
    rub_NoLicencia.setAliasFichier("Conductores");
    varSelect.ajouterElement(rub_NoLicencia);
    // FROM lists Conductores first and Tarjetas_Accesos second. This is the index order that
    // getNomFichier and getAliasFichier return, so reordering these files means updating both
    // switches.
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    WDDescRequeteWDR.Fichier fic_Conductores = new WDDescRequeteWDR.Fichier();
    fic_Conductores.setNom("Conductores");
    fic_Conductores.setAlias("Conductores");
    varFrom.ajouterElement(fic_Conductores);
    WDDescRequeteWDR.Fichier fic_Tarjetas_Accesos = new WDDescRequeteWDR.Fichier();
    fic_Tarjetas_Accesos.setNom("Tarjetas_Accesos");
    fic_Tarjetas_Accesos.setAlias("Tarjetas_Accesos");
    varFrom.ajouterElement(fic_Tarjetas_Accesos);
    // The select list and FROM are attached now; WHERE and LIMIT are attached further down, which
    // keeps the clauses in SQL order.
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    // Root of the WHERE tree: an AND whose first child is the join equality and whose second child
    // is a nested AND holding the two filters, mirroring the parentheses in the SQL text. The
    // third argument is the readable text of the whole subtree.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Conductores.ConductoresID = Tarjetas_Accesos.ConductoresID\r\n\tAND\r\n\t(\r\n\t\tTarjetas_Accesos.VehiculosID = ''\r\n\t\tAND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n\t)");
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Conductores.ConductoresID = Tarjetas_Accesos.ConductoresID");
    // Both operands share the alias ConductoresID, so only their qualified names and file fields
    // tell the two sides apart.
    WDDescRequeteWDR.Rubrique rub_ConductoresID_1 = new WDDescRequeteWDR.Rubrique();
    rub_ConductoresID_1.setNom("Conductores.ConductoresID");
    rub_ConductoresID_1.setAlias("ConductoresID");
    rub_ConductoresID_1.setNomFichier("Conductores");
    rub_ConductoresID_1.setAliasFichier("Conductores");
    expr__.ajouterElement(rub_ConductoresID_1);
    WDDescRequeteWDR.Rubrique rub_ConductoresID_2 = new WDDescRequeteWDR.Rubrique();
    rub_ConductoresID_2.setNom("Tarjetas_Accesos.ConductoresID");
    rub_ConductoresID_2.setAlias("ConductoresID");
    rub_ConductoresID_2.setNomFichier("Tarjetas_Accesos");
    rub_ConductoresID_2.setAliasFichier("Tarjetas_Accesos");
    expr__.ajouterElement(rub_ConductoresID_2);
    expr_AND.ajouterElement(expr__);
    // Inner AND: a row passes only when both its VehiculosID test and its TarjetasID test below
    // hold.
    WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "Tarjetas_Accesos.VehiculosID = ''\r\n\t\tAND\tTarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
    WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas_Accesos.VehiculosID = ''");
    WDDescRequeteWDR.Rubrique rub_VehiculosID_1 = new WDDescRequeteWDR.Rubrique();
    rub_VehiculosID_1.setNom("Tarjetas_Accesos.VehiculosID");
    rub_VehiculosID_1.setAlias("VehiculosID");
    rub_VehiculosID_1.setNomFichier("Tarjetas_Accesos");
    rub_VehiculosID_1.setAliasFichier("Tarjetas_Accesos");
    expr___1.ajouterElement(rub_VehiculosID_1);
    // The right-hand operand of the VehiculosID test is a fixed literal rather than a Parametre,
    // so callers cannot change it per run.
    WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
    varLiteral.setValeur("");
    varLiteral.setTypeWL(19);
    expr___1.ajouterElement(varLiteral);
    expr_AND_1.ajouterElement(expr___1);
    WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
    WDDescRequeteWDR.Rubrique rub_TarjetasID_1 = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID_1.setNom("Tarjetas_Accesos.TarjetasID");
    rub_TarjetasID_1.setAlias("TarjetasID");
    rub_TarjetasID_1.setNomFichier("Tarjetas_Accesos");
    rub_TarjetasID_1.setAliasFichier("Tarjetas_Accesos");
    expr___2.ajouterElement(rub_TarjetasID_1);
    // Parameter node named without the #0 suffix that appears in getCodeSQLOriginal.
    WDDescRequeteWDR.Parametre param_ParamTarjetasID = new WDDescRequeteWDR.Parametre();
    param_ParamTarjetasID.setNom("ParamTarjetasID");
    expr___2.ajouterElement(param_ParamTarjetasID);
    expr_AND_1.ajouterElement(expr___2);
    expr_AND.ajouterElement(expr_AND_1);
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
    // The LIMIT clause is appended last, with its type, record count and offset each set to zero.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
    return varReqSelect;
  }

  /**
   * Maps a FROM position to its file name: 0 gives Conductores and 1 gives Tarjetas_Accesos. Any
   * other index, for example 2 or -1, matches no case and returns null.
   */
  @Override
  public String getNomFichier(int nIndex)
  {
    String s = null;
    switch (nIndex)
    {
      case 0 :
        s = "Conductores";
        break;
      case 1 :
        s = "Tarjetas_Accesos";
        break;

    }
    return s;
  }

  /**
   * Returns the same values as getNomFichier because each file's alias equals its name;
   * out-of-range indexes likewise return null.
   */
  @Override
  public String getAliasFichier(int nIndex)
  {
    String s = null;
    switch (nIndex)
    {
      case 0 :
        s = "Conductores";
        break;
      case 1 :
        s = "Tarjetas_Accesos";
        break;

    }
    return s;
  }
}

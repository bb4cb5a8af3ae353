/*
 * Describes one parameterized query on the Tarjetas_Accesos table in two forms: as SQL text and as
 * a tree of select, from, where and limit clauses built on the WDDescRequeteWDR base class. The
 * query returns five ID columns from rows whose TarjetasID, VehiculosID and ConductoresID each
 * equal a named parameter. initArbre builds a new tree on each call. getNomFichier and
 * getAliasFichier answer index lookups for the one table in the FROM clause. Table, column and
 * parameter names must stay identical across the SQL string, the tree and the lookups.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_FLO_Tarjetas_Accesos_Listar_Filtrar
  extends WDDescRequeteWDR
{
  public String getNomLogique()
  {
    // Logical query name; it is the class name without its leading GWDR.
    return "QRY_FLO_Tarjetas_Accesos_Listar_Filtrar";
  }
  
  public String getCodeSQLOriginal()
  {
    // The #0, #1 and #2 suffixes number the three parameters in the order they appear. The tree
    // built in initArbre refers to the same parameters by bare name, without these suffixes.
    return " SELECT  Tarjetas_Accesos.Tarjetas_AccesosID AS Tarjetas_AccesosID,	 Tarjetas_Accesos.TarjetasID AS TarjetasID,	 Tarjetas_Accesos.VehiculosID AS VehiculosID,	 Tarjetas_Accesos.ConductoresID AS ConductoresID,	 Tarjetas_Accesos.PerfilesTarjetasHorariosID AS PerfilesTarjetasHorariosID  FROM  Tarjetas_Accesos  WHERE   Tarjetas_Accesos.TarjetasID = {ParamTarjetasID#0} AND	Tarjetas_Accesos.VehiculosID = {ParamVehiculosID#1} AND	Tarjetas_Accesos.ConductoresID = {ParamConductoresID#2}";
  }
  
  public WDDescRequeteWDR.Requete initArbre()
    throws WDInvalidSQLException
  {
    // Each select-list Rubrique below uses the column name as its alias and names Tarjetas_Accesos
    // as its table. They are added in the same order as the columns in the SQL text.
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
    
    WDDescRequeteWDR.Rubrique rub_PerfilesTarjetasHorariosID = new WDDescRequeteWDR.Rubrique();
    rub_PerfilesTarjetasHorariosID.setNom("PerfilesTarjetasHorariosID");
    rub_PerfilesTarjetasHorariosID.setAlias("PerfilesTarjetasHorariosID");
    rub_PerfilesTarjetasHorariosID.setNomFichier("Tarjetas_Accesos");
    rub_PerfilesTarjetasHorariosID.setAliasFichier("Tarjetas_Accesos");
    varSelect.ajouterElement(rub_PerfilesTarjetasHorariosID);
    
    // The single source table. Its name and alias are the values that getNomFichier and
    // getAliasFichier return for index 0.
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    
    WDDescRequeteWDR.Fichier fic_Tarjetas_Accesos = new WDDescRequeteWDR.Fichier();
    fic_Tarjetas_Accesos.setNom("Tarjetas_Accesos");
    fic_Tarjetas_Accesos.setAlias("Tarjetas_Accesos");
    varFrom.ajouterElement(fic_Tarjetas_Accesos);
    
    // Clauses are attached in SQL order: select and from here, then where and limit further down.
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    
    // The three-part condition nests to the left: expr_AND holds expr_AND_1 (the TarjetasID and
    // VehiculosID tests) followed by the ConductoresID test, so it reads (A AND B) AND C. Each
    // text argument repeats the matching slice of the SQL, including its CRLF and tab layout.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n\tAND\tTarjetas_Accesos.VehiculosID = {ParamVehiculosID}\r\n\tAND\tTarjetas_Accesos.ConductoresID = {ParamConductoresID}");
    WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}\r\n\tAND\tTarjetas_Accesos.VehiculosID = {ParamVehiculosID}");
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas_Accesos.TarjetasID = {ParamTarjetasID}");
    
    // In each equality the column is added before the parameter, matching the left and right sides
    // of "=". This column name is qualified with the table while its alias stays bare, unlike the
    // select-list entries.
    WDDescRequeteWDR.Rubrique rub_TarjetasID_1 = new WDDescRequeteWDR.Rubrique();
    rub_TarjetasID_1.setNom("Tarjetas_Accesos.TarjetasID");
    rub_TarjetasID_1.setAlias("TarjetasID");
    rub_TarjetasID_1.setNomFichier("Tarjetas_Accesos");
    rub_TarjetasID_1.setAliasFichier("Tarjetas_Accesos");
    expr__.ajouterElement(rub_TarjetasID_1);
    
    WDDescRequeteWDR.Parametre param_ParamTarjetasID = new WDDescRequeteWDR.Parametre();
    param_ParamTarjetasID.setNom("ParamTarjetasID");
    expr__.ajouterElement(param_ParamTarjetasID);
    // The TarjetasID test becomes the first operand of the inner AND, and the VehiculosID test is
    // added as the second one below.
    expr_AND_1.ajouterElement(expr__);
    
    WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas_Accesos.VehiculosID = {ParamVehiculosID}");
    
    WDDescRequeteWDR.Rubrique rub_VehiculosID_1 = new WDDescRequeteWDR.Rubrique();
    rub_VehiculosID_1.setNom("Tarjetas_Accesos.VehiculosID");
    rub_VehiculosID_1.setAlias("VehiculosID");
    rub_VehiculosID_1.setNomFichier("Tarjetas_Accesos");
    rub_VehiculosID_1.setAliasFichier("Tarjetas_Accesos");
    expr___1.ajouterElement(rub_VehiculosID_1);
    
    WDDescRequeteWDR.Parametre param_ParamVehiculosID = new WDDescRequeteWDR.Parametre();
    param_ParamVehiculosID.setNom("ParamVehiculosID");
    expr___1.ajouterElement(param_ParamVehiculosID);
    expr_AND_1.ajouterElement(expr___1);
    // The inner AND is attached to the outer node before the ConductoresID test, which preserves
    // the left-nested order.
    expr_AND.ajouterElement(expr_AND_1);
    
    WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "Tarjetas_Accesos.ConductoresID = {ParamConductoresID}");
    
    WDDescRequeteWDR.Rubrique rub_ConductoresID_1 = new WDDescRequeteWDR.Rubrique();
    rub_ConductoresID_1.setNom("Tarjetas_Accesos.ConductoresID");
    rub_ConductoresID_1.setAlias("ConductoresID");
    rub_ConductoresID_1.setNomFichier("Tarjetas_Accesos");
    rub_ConductoresID_1.setAliasFichier("Tarjetas_Accesos");
    expr___2.ajouterElement(rub_ConductoresID_1);
    
    WDDescRequeteWDR.Parametre param_ParamConductoresID = new WDDescRequeteWDR.Parametre();
    param_ParamConductoresID.setNom("ParamConductoresID");
    expr___2.ajouterElement(param_ParamConductoresID);
    expr_AND.ajouterElement(expr___2);
    
    // The where clause holds only the root expression; its children carry the whole condition.
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
    
    // The limit clause is attached with type, record count and offset all set to 0. The SQL text
    // has no matching LIMIT part.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
    
    return varReqSelect;
  }
  
  public String getNomFichier(int nIndex)
  {
    // Only index 0 is defined because FROM lists one table. Any other index, including a negative
    // one, falls through to null.
    switch (nIndex)
    {
    case 0: 
      return "Tarjetas_Accesos";
    }
    return null;
  }
  
  public String getAliasFichier(int nIndex)
  {
    // Works the same way as getNomFichier but returns the alias, which here equals the table name.
    switch (nIndex)
    {
    case 0: 
      return "Tarjetas_Accesos";
    }
    return null;
  }
}

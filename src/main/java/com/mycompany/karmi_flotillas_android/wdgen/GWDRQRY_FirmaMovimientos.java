/*
 * Defines a parameterized query on the FirmaMovimiento table, both as SQL text and as a clause
 * tree built on WDDescRequeteWDR. It selects seven columns (ID, Archivo, ArchivoID, Tipo and three
 * name fields) from rows whose Archivo, ArchivoID and Tipo each equal one named parameter.
 * initArbre assembles the select, from, where and limit clauses into a new tree on every call. The
 * two index lookups describe the single table in FROM. Names used in the SQL text, the tree nodes
 * and the lookups have to stay in step.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_FirmaMovimientos
  extends WDDescRequeteWDR
{
  public String getNomLogique()
  {
    // Logical query name; it drops the GWDR prefix from the class name.
    return "QRY_FirmaMovimientos";
  }
  
  public String getCodeSQLOriginal()
  {
    // The parameters carry positional suffixes #0 to #2 here, while the Parametre nodes in
    // initArbre use only the bare names.
    return " SELECT  FirmaMovimiento.FirmaMovimientoID AS FirmaMovimientoID,	 FirmaMovimiento.Archivo AS Archivo,	 FirmaMovimiento.ArchivoID AS ArchivoID,	 FirmaMovimiento.Tipo AS Tipo,	 FirmaMovimiento.Nombres AS Nombres,	 FirmaMovimiento.ApellidoPaterno AS ApellidoPaterno,	 FirmaMovimiento.ApellidoMaterno AS ApellidoMaterno  FROM  FirmaMovimiento  WHERE   FirmaMovimiento.Archivo = {ParamArchivo#0} AND	FirmaMovimiento.ArchivoID = {ParamArchivoID#1} AND	FirmaMovimiento.Tipo = {ParamTipo#2}";
  }
  
  public WDDescRequeteWDR.Requete initArbre()
    throws WDInvalidSQLException
  {
    // The select list receives seven Rubrique nodes. Each uses its column name as its alias and
    // FirmaMovimiento as its table, and all are added in the SQL column order.
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    
    WDDescRequeteWDR.Rubrique rub_FirmaMovimientoID = new WDDescRequeteWDR.Rubrique();
    rub_FirmaMovimientoID.setNom("FirmaMovimientoID");
    rub_FirmaMovimientoID.setAlias("FirmaMovimientoID");
    rub_FirmaMovimientoID.setNomFichier("FirmaMovimiento");
    rub_FirmaMovimientoID.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_FirmaMovimientoID);
    
    WDDescRequeteWDR.Rubrique rub_Archivo = new WDDescRequeteWDR.Rubrique();
    rub_Archivo.setNom("Archivo");
    rub_Archivo.setAlias("Archivo");
    rub_Archivo.setNomFichier("FirmaMovimiento");
    rub_Archivo.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_Archivo);
    
    WDDescRequeteWDR.Rubrique rub_ArchivoID = new WDDescRequeteWDR.Rubrique();
    rub_ArchivoID.setNom("ArchivoID");
    rub_ArchivoID.setAlias("ArchivoID");
    rub_ArchivoID.setNomFichier("FirmaMovimiento");
    rub_ArchivoID.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_ArchivoID);
    
    WDDescRequeteWDR.Rubrique rub_Tipo = new WDDescRequeteWDR.Rubrique();
    rub_Tipo.setNom("Tipo");
    rub_Tipo.setAlias("Tipo");
    rub_Tipo.setNomFichier("FirmaMovimiento");
    rub_Tipo.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_Tipo);
    
    WDDescRequeteWDR.Rubrique rub_Nombres = new WDDescRequeteWDR.Rubrique();
    rub_Nombres.setNom("Nombres");
    rub_Nombres.setAlias("Nombres");
    rub_Nombres.setNomFichier("FirmaMovimiento");
    rub_Nombres.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_Nombres);
    
    WDDescRequeteWDR.Rubrique rub_ApellidoPaterno = new WDDescRequeteWDR.Rubrique();
    rub_ApellidoPaterno.setNom("ApellidoPaterno");
    rub_ApellidoPaterno.setAlias("ApellidoPaterno");
    rub_ApellidoPaterno.setNomFichier("FirmaMovimiento");
    rub_ApellidoPaterno.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_ApellidoPaterno);
    
    WDDescRequeteWDR.Rubrique rub_ApellidoMaterno = new WDDescRequeteWDR.Rubrique();
    rub_ApellidoMaterno.setNom("ApellidoMaterno");
    rub_ApellidoMaterno.setAlias("ApellidoMaterno");
    rub_ApellidoMaterno.setNomFichier("FirmaMovimiento");
    rub_ApellidoMaterno.setAliasFichier("FirmaMovimiento");
    varSelect.ajouterElement(rub_ApellidoMaterno);
    
    // FROM holds one Fichier, so index 0 is the only one the lookup methods below answer.
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    
    WDDescRequeteWDR.Fichier fic_FirmaMovimiento = new WDDescRequeteWDR.Fichier();
    fic_FirmaMovimiento.setNom("FirmaMovimiento");
    fic_FirmaMovimiento.setAlias("FirmaMovimiento");
    varFrom.ajouterElement(fic_FirmaMovimiento);
    
    // Select and from are attached first; where and limit follow, keeping SQL clause order.
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    
    // expr_AND is the root; its first child is expr_AND_1 (the Archivo and ArchivoID tests) and
    // its second is the Tipo test, giving (Archivo AND ArchivoID) AND Tipo. Each node's text is
    // the matching slice of the SQL with its CRLF and tab layout.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "FirmaMovimiento.Archivo = {ParamArchivo}\r\n\tAND\tFirmaMovimiento.ArchivoID = {ParamArchivoID}\r\n\tAND\tFirmaMovimiento.Tipo = {ParamTipo}");
    WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "FirmaMovimiento.Archivo = {ParamArchivo}\r\n\tAND\tFirmaMovimiento.ArchivoID = {ParamArchivoID}");
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "FirmaMovimiento.Archivo = {ParamArchivo}");
    
    // Here the column node uses the table-qualified name with a bare alias. It is added before the
    // parameter so the column forms the left side of "=".
    WDDescRequeteWDR.Rubrique rub_Archivo_1 = new WDDescRequeteWDR.Rubrique();
    rub_Archivo_1.setNom("FirmaMovimiento.Archivo");
    rub_Archivo_1.setAlias("Archivo");
    rub_Archivo_1.setNomFichier("FirmaMovimiento");
    rub_Archivo_1.setAliasFichier("FirmaMovimiento");
    expr__.ajouterElement(rub_Archivo_1);
    
    WDDescRequeteWDR.Parametre param_ParamArchivo = new WDDescRequeteWDR.Parametre();
    param_ParamArchivo.setNom("ParamArchivo");
    expr__.ajouterElement(param_ParamArchivo);
    // The Archivo test is the first operand of the inner AND; the ArchivoID test is added after
    // it.
    expr_AND_1.ajouterElement(expr__);
    
    WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "FirmaMovimiento.ArchivoID = {ParamArchivoID}");
    
    WDDescRequeteWDR.Rubrique rub_ArchivoID_1 = new WDDescRequeteWDR.Rubrique();
    rub_ArchivoID_1.setNom("FirmaMovimiento.ArchivoID");
    rub_ArchivoID_1.setAlias("ArchivoID");
    rub_ArchivoID_1.setNomFichier("FirmaMovimiento");
    rub_ArchivoID_1.setAliasFichier("FirmaMovimiento");
    expr___1.ajouterElement(rub_ArchivoID_1);
    
    WDDescRequeteWDR.Parametre param_ParamArchivoID = new WDDescRequeteWDR.Parametre();
    param_ParamArchivoID.setNom("ParamArchivoID");
    expr___1.ajouterElement(param_ParamArchivoID);
    expr_AND_1.ajouterElement(expr___1);
    // The inner AND must be added to the root before the Tipo test so the operands keep their
    // left-to-right order.
    expr_AND.ajouterElement(expr_AND_1);
    
    WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "FirmaMovimiento.Tipo = {ParamTipo}");
    
    WDDescRequeteWDR.Rubrique rub_Tipo_1 = new WDDescRequeteWDR.Rubrique();
    rub_Tipo_1.setNom("FirmaMovimiento.Tipo");
    rub_Tipo_1.setAlias("Tipo");
    rub_Tipo_1.setNomFichier("FirmaMovimiento");
    rub_Tipo_1.setAliasFichier("FirmaMovimiento");
    expr___2.ajouterElement(rub_Tipo_1);
    
    WDDescRequeteWDR.Parametre param_ParamTipo = new WDDescRequeteWDR.Parametre();
    param_ParamTipo.setNom("ParamTipo");
    expr___2.ajouterElement(param_ParamTipo);
    expr_AND.ajouterElement(expr___2);
    
    // The where clause wraps the root AND node, which carries all three equality tests.
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
    
    // The limit clause uses type, record count and offset of 0 and has no counterpart in the SQL
    // text.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
    
    return varReqSelect;
  }
  
  public String getNomFichier(int nIndex)
  {
    // A single case for index 0 returns the table name; every other index returns null.
    switch (nIndex)
    {
    case 0: 
      return "FirmaMovimiento";
    }
    return null;
  }
  
  public String getAliasFichier(int nIndex)
  {
    // Alias lookup mirroring getNomFichier. The alias equals the table name, and any index other
    // than 0 gives null.
    switch (nIndex)
    {
    case 0: 
      return "FirmaMovimiento";
    }
    return null;
  }
}

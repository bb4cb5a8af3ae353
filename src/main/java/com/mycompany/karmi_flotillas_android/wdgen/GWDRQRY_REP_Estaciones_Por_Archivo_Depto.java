/*
 * Describes one parameterized read query to a query runtime base class: its logical name, its SQL
 * text, a parse tree built node by node, and index lookups for the files it reads. The query
 * returns active stations whose store is linked to a given archive through the
 * Rep_Archivos_Departamentos join table, leaving out one station ID. The tree built in initArbre
 * mirrors the SQL text clause for clause. The order in which its From clause adds files is the
 * order the two index lookups use, so all three must be changed together.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Holds no fields, so its methods share no state. Each method returns either a constant or newly
 * built objects, so they can be called in any order.
 */
public class GWDRQRY_REP_Estaciones_Por_Archivo_Depto
  extends WDDescRequeteWDR
{
  /**
   * Name the query is known by; it is the class name without its leading "GWD".
   */
  public String getNomLogique()
  {
    return "QRY_REP_Estaciones_Por_Archivo_Depto";
  }
  
  /**
   * The text tags parameters as {ParamArchivo#0} and {ParamEstacionID#1}, with positions, while
   * initArbre names them without positions, so a rename must touch both. Worked example: with
   * ParamArchivo 'X' and ParamEstacionID 5, take a Rep_Archivos row with Archivo 'X' and ID 7, and
   * a department row pairing ID 7 with store 3. Station 8, with Activo 1 and store 3, is then
   * returned. Station 5 is dropped by the <> test even if it matches everything else.
   */
  public String getCodeSQLOriginal()
  {
    return " SELECT  Estaciones.EstacionesID AS EstacionesID,\t Estaciones.NombrePC AS NombrePC,\t Estaciones.Activo AS Activo,\t Rep_Archivos.Archivo AS Archivo,\t Tiendas.TiendasID AS TiendasID  FROM  Rep_Archivos,\t Rep_Archivos_Departamentos,\t Tiendas,\t Estaciones  WHERE   Tiendas.TiendasID = Estaciones.TiendasID AND  Tiendas.TiendasID = Rep_Archivos_Departamentos.TiendasID AND  Rep_Archivos.Rep_ArchivosID = Rep_Archivos_Departamentos.Rep_ArchivosID  AND  ( Rep_Archivos.Archivo = {ParamArchivo#0} AND\tEstaciones.Activo = 1 AND\tEstaciones.EstacionesID <> {ParamEstacionID#1} )";
  }
  
  /**
   * Builds the clauses in the order Select, From, Where, Limit, each attached with ajouterClause.
   * Every call creates new node objects, so each caller gets its own tree. The method declares
   * WDInvalidSQLException as a checked exception.
   */
  public WDDescRequeteWDR.Requete initArbre()
    throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    
    varSelect.setType(1);
    
    // Each output column is a Rubrique that carries the column name, its alias, and its file name
    // and file alias. The five columns are added in the same order as the SELECT list in the text.
    WDDescRequeteWDR.Rubrique rub_EstacionesID  = new WDDescRequeteWDR.Rubrique();
    rub_EstacionesID.setNom("EstacionesID");
    rub_EstacionesID.setAlias("EstacionesID");
    rub_EstacionesID.setNomFichier("Estaciones");
    rub_EstacionesID.setAliasFichier("Estaciones");
    
    varSelect.ajouterElement(rub_EstacionesID);
    
    WDDescRequeteWDR.Rubrique rub_NombrePC  = new WDDescRequeteWDR.Rubrique();
    rub_NombrePC.setNom("NombrePC");
    rub_NombrePC.setAlias("NombrePC");
    rub_NombrePC.setNomFichier("Estaciones");
    rub_NombrePC.setAliasFichier("Estaciones");
    
    varSelect.ajouterElement(rub_NombrePC);
    
    WDDescRequeteWDR.Rubrique rub_Activo  = new WDDescRequeteWDR.Rubrique();
    rub_Activo.setNom("Activo");
    rub_Activo.setAlias("Activo");
    rub_Activo.setNomFichier("Estaciones");
    rub_Activo.setAliasFichier("Estaciones");
    
    varSelect.ajouterElement(rub_Activo);
    
    WDDescRequeteWDR.Rubrique rub_Archivo  = new WDDescRequeteWDR.Rubrique();
    rub_Archivo.setNom("Archivo");
    rub_Archivo.setAlias("Archivo");
    rub_Archivo.setNomFichier("Rep_Archivos");
    rub_Archivo.setAliasFichier("Rep_Archivos");
    
    varSelect.ajouterElement(rub_Archivo);
    
    WDDescRequeteWDR.Rubrique rub_TiendasID  = new WDDescRequeteWDR.Rubrique();
    rub_TiendasID.setNom("TiendasID");
    rub_TiendasID.setAlias("TiendasID");
    rub_TiendasID.setNomFichier("Tiendas");
    rub_TiendasID.setAliasFichier("Tiendas");
    
    varSelect.ajouterElement(rub_TiendasID);
    
    varReqSelect.ajouterClause(varSelect);
    
    // Files are added in the order Rep_Archivos, Rep_Archivos_Departamentos, Tiendas, Estaciones,
    // which are exactly indexes 0 to 3 in getNomFichier and getAliasFichier.
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    
    WDDescRequeteWDR.Fichier fic_Rep_Archivos = new WDDescRequeteWDR.Fichier();
    fic_Rep_Archivos.setNom("Rep_Archivos");
    fic_Rep_Archivos.setAlias("Rep_Archivos");
    
    varFrom.ajouterElement(fic_Rep_Archivos);
    
    WDDescRequeteWDR.Fichier fic_Rep_Archivos_Departamentos = new WDDescRequeteWDR.Fichier();
    fic_Rep_Archivos_Departamentos.setNom("Rep_Archivos_Departamentos");
    fic_Rep_Archivos_Departamentos.setAlias("Rep_Archivos_Departamentos");
    
    varFrom.ajouterElement(fic_Rep_Archivos_Departamentos);
    
    WDDescRequeteWDR.Fichier fic_Tiendas = new WDDescRequeteWDR.Fichier();
    fic_Tiendas.setNom("Tiendas");
    fic_Tiendas.setAlias("Tiendas");
    
    varFrom.ajouterElement(fic_Tiendas);
    
    WDDescRequeteWDR.Fichier fic_Estaciones = new WDDescRequeteWDR.Fichier();
    fic_Estaciones.setNom("Estaciones");
    fic_Estaciones.setAlias("Estaciones");
    
    varFrom.ajouterElement(fic_Estaciones);
    
    varReqSelect.ajouterClause(varFrom);
    
    // The condition is a binary tree in which every AND node gets exactly two children, so the six
    // tests nest as ((j1 AND j2) AND j3) AND ((p1 AND p2) AND p3). Each Expression also stores its
    // own source text, which has to stay in step with its children. In this file the code 24 is
    // always paired with "AND", 9 with "=" and 10 with "<>".
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    
    // Root of the condition: its left child holds the three join equalities, and its right child
    // holds the parenthesized filters.
    WDDescRequeteWDR.Expression expr_AND = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n\tAND\t\tTiendas.TiendasID = Rep_Archivos_Departamentos.TiendasID\r\n\tAND\t\tRep_Archivos.Rep_ArchivosID = Rep_Archivos_Departamentos.Rep_ArchivosID\r\n\tAND\r\n\t(\r\n\t\tRep_Archivos.Archivo = {ParamArchivo}\r\n\t\tAND\tEstaciones.Activo = 1\r\n\t\tAND\tEstaciones.EstacionesID <> {ParamEstacionID}\r\n\t)");
      WDDescRequeteWDR.Expression expr_AND_1 = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n\tAND\t\tTiendas.TiendasID = Rep_Archivos_Departamentos.TiendasID\r\n\tAND\t\tRep_Archivos.Rep_ArchivosID = Rep_Archivos_Departamentos.Rep_ArchivosID");
        WDDescRequeteWDR.Expression expr_AND_2 = new WDDescRequeteWDR.Expression(24, "AND", "Tiendas.TiendasID = Estaciones.TiendasID\r\n\tAND\t\tTiendas.TiendasID = Rep_Archivos_Departamentos.TiendasID");
          // Leaf comparisons add the left operand first and the right operand second, in the order
          // the text writes them.
          WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9, "=", "Tiendas.TiendasID = Estaciones.TiendasID");
            WDDescRequeteWDR.Rubrique rub_TiendasID_1  = new WDDescRequeteWDR.Rubrique();
            rub_TiendasID_1.setNom("Tiendas.TiendasID");
            rub_TiendasID_1.setAlias("TiendasID");
            rub_TiendasID_1.setNomFichier("Tiendas");
            rub_TiendasID_1.setAliasFichier("Tiendas");
            
          expr__.ajouterElement(rub_TiendasID_1);
            WDDescRequeteWDR.Rubrique rub_TiendasID_2 = new WDDescRequeteWDR.Rubrique();
            rub_TiendasID_2.setNom("Estaciones.TiendasID");
            rub_TiendasID_2.setAlias("TiendasID");
            rub_TiendasID_2.setNomFichier("Estaciones");
            rub_TiendasID_2.setAliasFichier("Estaciones");
            
          expr__.ajouterElement(rub_TiendasID_2);
            
          expr_AND_2.ajouterElement(expr__);
          WDDescRequeteWDR.Expression expr___1 = new WDDescRequeteWDR.Expression(9, "=", "Tiendas.TiendasID = Rep_Archivos_Departamentos.TiendasID");
            WDDescRequeteWDR.Rubrique rub_TiendasID_3 = new WDDescRequeteWDR.Rubrique();
            rub_TiendasID_3.setNom("Tiendas.TiendasID");
            rub_TiendasID_3.setAlias("TiendasID");
            rub_TiendasID_3.setNomFichier("Tiendas");
            rub_TiendasID_3.setAliasFichier("Tiendas");
            
          expr___1.ajouterElement(rub_TiendasID_3);
            WDDescRequeteWDR.Rubrique rub_TiendasID_4 = new WDDescRequeteWDR.Rubrique();
            rub_TiendasID_4.setNom("Rep_Archivos_Departamentos.TiendasID");
            rub_TiendasID_4.setAlias("TiendasID");
            rub_TiendasID_4.setNomFichier("Rep_Archivos_Departamentos");
            rub_TiendasID_4.setAliasFichier("Rep_Archivos_Departamentos");
            
          expr___1.ajouterElement(rub_TiendasID_4);
            
          expr_AND_2.ajouterElement(expr___1);
          
        expr_AND_1.ajouterElement(expr_AND_2);
        // Third join test, which ties an archive to its department rows. It becomes the second
        // child of expr_AND_1, after the nested pair of store tests.
        WDDescRequeteWDR.Expression expr___2 = new WDDescRequeteWDR.Expression(9, "=", "Rep_Archivos.Rep_ArchivosID = Rep_Archivos_Departamentos.Rep_ArchivosID");
          WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID  = new WDDescRequeteWDR.Rubrique();
          rub_Rep_ArchivosID.setNom("Rep_Archivos.Rep_ArchivosID");
          rub_Rep_ArchivosID.setAlias("Rep_ArchivosID");
          rub_Rep_ArchivosID.setNomFichier("Rep_Archivos");
          rub_Rep_ArchivosID.setAliasFichier("Rep_Archivos");
          
        expr___2.ajouterElement(rub_Rep_ArchivosID);
          WDDescRequeteWDR.Rubrique rub_Rep_ArchivosID_1 = new WDDescRequeteWDR.Rubrique();
          rub_Rep_ArchivosID_1.setNom("Rep_Archivos_Departamentos.Rep_ArchivosID");
          rub_Rep_ArchivosID_1.setAlias("Rep_ArchivosID");
          rub_Rep_ArchivosID_1.setNomFichier("Rep_Archivos_Departamentos");
          rub_Rep_ArchivosID_1.setAliasFichier("Rep_Archivos_Departamentos");
          
        expr___2.ajouterElement(rub_Rep_ArchivosID_1);
          
        expr_AND_1.ajouterElement(expr___2);
        
      expr_AND.ajouterElement(expr_AND_1);
      // Right branch: the archive and active tests nest together first, and the station exclusion
      // is added as the last child.
      WDDescRequeteWDR.Expression expr_AND_3 = new WDDescRequeteWDR.Expression(24, "AND", "Rep_Archivos.Archivo = {ParamArchivo}\r\n\t\tAND\tEstaciones.Activo = 1\r\n\t\tAND\tEstaciones.EstacionesID <> {ParamEstacionID}");
        WDDescRequeteWDR.Expression expr_AND_4 = new WDDescRequeteWDR.Expression(24, "AND", "Rep_Archivos.Archivo = {ParamArchivo}\r\n\t\tAND\tEstaciones.Activo = 1");
          WDDescRequeteWDR.Expression expr___3 = new WDDescRequeteWDR.Expression(9, "=", "Rep_Archivos.Archivo = {ParamArchivo}");
            WDDescRequeteWDR.Rubrique rub_Archivo_1  = new WDDescRequeteWDR.Rubrique();
            rub_Archivo_1.setNom("Rep_Archivos.Archivo");
            rub_Archivo_1.setAlias("Archivo");
            rub_Archivo_1.setNomFichier("Rep_Archivos");
            rub_Archivo_1.setAliasFichier("Rep_Archivos");
            
          expr___3.ajouterElement(rub_Archivo_1);
            // A Parametre node carries only a name and gets its value when the query runs. That
            // name must match the one written inside braces in the expression text.
            WDDescRequeteWDR.Parametre param_ParamArchivo = new WDDescRequeteWDR.Parametre();
            param_ParamArchivo.setNom("ParamArchivo");
            
          expr___3.ajouterElement(param_ParamArchivo);
            
          expr_AND_4.ajouterElement(expr___3);
          WDDescRequeteWDR.Expression expr___4 = new WDDescRequeteWDR.Expression(9, "=", "Estaciones.Activo = 1");
            WDDescRequeteWDR.Rubrique rub_Activo_1  = new WDDescRequeteWDR.Rubrique();
            rub_Activo_1.setNom("Estaciones.Activo");
            rub_Activo_1.setAlias("Activo");
            rub_Activo_1.setNomFichier("Estaciones");
            rub_Activo_1.setAliasFichier("Estaciones");
            
          expr___4.ajouterElement(rub_Activo_1);
            // The constant in the active test is stored as the string "1", compared against
            // Estaciones.Activo.
            WDDescRequeteWDR.Literal varLiteral = new WDDescRequeteWDR.Literal();
            varLiteral.setValeur("1");
            varLiteral.setTypeWL(1);
            
          expr___4.ajouterElement(varLiteral);
            
          expr_AND_4.ajouterElement(expr___4);
          
        expr_AND_3.ajouterElement(expr_AND_4);
        // Excludes exactly one station ID. With ParamEstacionID 5, station 5 is left out even when
        // it passes every other test.
        WDDescRequeteWDR.Expression expr___5 = new WDDescRequeteWDR.Expression(10, "<>", "Estaciones.EstacionesID <> {ParamEstacionID}");
          WDDescRequeteWDR.Rubrique rub_EstacionesID_1  = new WDDescRequeteWDR.Rubrique();
          rub_EstacionesID_1.setNom("Estaciones.EstacionesID");
          rub_EstacionesID_1.setAlias("EstacionesID");
          rub_EstacionesID_1.setNomFichier("Estaciones");
          rub_EstacionesID_1.setAliasFichier("Estaciones");
          
        expr___5.ajouterElement(rub_EstacionesID_1);
          WDDescRequeteWDR.Parametre param_ParamEstacionID = new WDDescRequeteWDR.Parametre();
          param_ParamEstacionID.setNom("ParamEstacionID");
          
        expr___5.ajouterElement(param_ParamEstacionID);
          
        expr_AND_3.ajouterElement(expr___5);
        
      expr_AND.ajouterElement(expr_AND_3);
      
    varWhere.ajouterElement(expr_AND);
    
    varReqSelect.ajouterClause(varWhere);
    
    // A Limit clause is appended last, with its type, record count and offset each set to 0.
    WDDescRequeteWDR.Limit varLimit = new WDDescRequeteWDR.Limit();
    varLimit.setType(0);
    varLimit.setNbEnregs(0);
    varLimit.setOffset(0);
    
    varReqSelect.ajouterClause(varLimit);
    
    return varReqSelect;
  }
  
  /**
   * Maps indexes 0 to 3 to file names in From clause order. Any other index, whether negative or 4
   * and above, matches no case and returns null.
   */
  public String getNomFichier(int nIndex)
  {
    String nomFichier = null;
    switch (nIndex)
    {
    case 0: 
      nomFichier = "Rep_Archivos";
      break;
    case 1: 
      nomFichier = "Rep_Archivos_Departamentos";
      break;
    case 2: 
      nomFichier = "Tiendas";
      break;
    case 3: 
      nomFichier = "Estaciones";
    }
    return nomFichier;
  }
  
  /**
   * Same mapping for aliases; every alias here equals its file name, so index 2 gives "Tiendas"
   * from both methods. Out-of-range indexes also return null.
   */
  public String getAliasFichier(int nIndex)
  {
    String aliasFichier = null;
    switch (nIndex)
    {
    case 0: 
      aliasFichier = "Rep_Archivos";
      break;
    case 1: 
      aliasFichier = "Rep_Archivos_Departamentos";
      break;
    case 2: 
      aliasFichier = "Tiendas";
      break;
    case 3: 
      aliasFichier = "Estaciones";
    }
    return aliasFichier;
  }
}

/*
 * Describes the QRY_Clientes_Precios query to the runtime in two parallel forms: the SQL text
 * returned by getCodeSQLOriginal and an equivalent clause tree built by initArbre. The query reads
 * six columns of Clientes_Precios rows that match four parameters: ParamActivo, ParamTiendasID,
 * ParamClientesID and ParamArticulosID. getNomFichier and getAliasFichier answer index lookups
 * over the single table in the FROM clause, so index 0 must keep pointing at the same table that
 * initArbre adds to From. Changing a column, table or condition means editing the SQL string, the
 * tree and the lookups together so they stay consistent.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * L'objet requ&ecirc;te [QRY_Clientes_Precios].
 */
public class GWDRQRY_Clientes_Precios extends WDDescRequeteWDR {
 @Override
 public String getNomLogique() {
  // Logical name under which the query is identified; it is kept identical to the name quoted in
  // the class Javadoc.
  return "QRY_Clientes_Precios"; 
 }

 @Override
 public String getCodeSQLOriginal() {
  // Placeholders carry a positional suffix, {ParamActivo#0} through {ParamArticulosID#3}, which
  // fixes the order of the parameters. The tree built in initArbre refers to the same parameters
  // by bare name, so renaming one means changing both places.
  return " SELECT  Clientes_Precios.Clientes_PreciosID AS Clientes_PreciosID,	 Clientes_Precios.ClientesID AS ClientesID,	 Clientes_Precios.TiendasID AS TiendasID,	 Clientes_Precios.Activo AS Activo,	 Clientes_Precios.Precio AS Precio,	 Clientes_Precios.ArticulosID AS ArticulosID  FROM  Clientes_Precios  WHERE   Clientes_Precios.Activo = {ParamActivo#0} AND	Clientes_Precios.TiendasID = {ParamTiendasID#1} AND	Clientes_Precios.ClientesID = {ParamClientesID#2} AND	Clientes_Precios.ArticulosID = {ParamArticulosID#3}"; 
 }

 @Override
 public Requete initArbre() throws WDInvalidSQLException {
  // Each Rubrique added below is one output column, in the same order as the column list of the
  // SQL text. Name and alias are equal, so results are read under the plain column names.
  Select varSelect = new Select();
   varSelect.setType(1);
   {
    Rubrique rub_Clientes_PreciosID = new Rubrique();
     rub_Clientes_PreciosID.setNom("Clientes_PreciosID");
     rub_Clientes_PreciosID.setAlias("Clientes_PreciosID");
     rub_Clientes_PreciosID.setNomFichier("Clientes_Precios");
     rub_Clientes_PreciosID.setAliasFichier("Clientes_Precios");
    varSelect.ajouterElement(rub_Clientes_PreciosID);
    Rubrique rub_ClientesID = new Rubrique();
     rub_ClientesID.setNom("ClientesID");
     rub_ClientesID.setAlias("ClientesID");
     rub_ClientesID.setNomFichier("Clientes_Precios");
     rub_ClientesID.setAliasFichier("Clientes_Precios");
    varSelect.ajouterElement(rub_ClientesID);
    Rubrique rub_TiendasID = new Rubrique();
     rub_TiendasID.setNom("TiendasID");
     rub_TiendasID.setAlias("TiendasID");
     rub_TiendasID.setNomFichier("Clientes_Precios");
     rub_TiendasID.setAliasFichier("Clientes_Precios");
    varSelect.ajouterElement(rub_TiendasID);
    Rubrique rub_Activo = new Rubrique();
     rub_Activo.setNom("Activo");
     rub_Activo.setAlias("Activo");
     rub_Activo.setNomFichier("Clientes_Precios");
     rub_Activo.setAliasFichier("Clientes_Precios");
    varSelect.ajouterElement(rub_Activo);
    Rubrique rub_Precio = new Rubrique();
     rub_Precio.setNom("Precio");
     rub_Precio.setAlias("Precio");
     rub_Precio.setNomFichier("Clientes_Precios");
     rub_Precio.setAliasFichier("Clientes_Precios");
    varSelect.ajouterElement(rub_Precio);
    Rubrique rub_ArticulosID = new Rubrique();
     rub_ArticulosID.setNom("ArticulosID");
     rub_ArticulosID.setAlias("ArticulosID");
     rub_ArticulosID.setNomFichier("Clientes_Precios");
     rub_ArticulosID.setAliasFichier("Clientes_Precios");
    varSelect.ajouterElement(rub_ArticulosID);
   }
  // Clientes_Precios is the only source table; its name and alias are what getNomFichier and
  // getAliasFichier return for index 0.
  From varFrom = new From();
   {
    Fichier fic_Clientes_Precios = new Fichier();
     fic_Clientes_Precios.setNom("Clientes_Precios");
     fic_Clientes_Precios.setAlias("Clientes_Precios");
    varFrom.ajouterElement(fic_Clientes_Precios);
   }
  // Clauses are attached in SELECT, FROM, WHERE, LIMIT order, matching the layout of the SQL text.
  Requete varReqSelect = new Requete(1);
   varReqSelect.ajouterClause(varSelect);
   varReqSelect.ajouterClause(varFrom);
   {
    // The four equality tests are chained left-deep: expr_AND_2 joins Activo and TiendasID,
    // expr_AND_1 adds ClientesID, and expr_AND adds ArticulosID, so the tree reads ((Activo AND
    // TiendasID) AND ClientesID) AND ArticulosID. Each node's text is the slice of the WHERE text
    // it covers.
    Expression expr_AND = new Expression(24, "AND", "Clientes_Precios.Activo = {ParamActivo}\r\n\tAND\tClientes_Precios.TiendasID = {ParamTiendasID}\r\n\tAND\tClientes_Precios.ClientesID = {ParamClientesID}\r\n\tAND\tClientes_Precios.ArticulosID = {ParamArticulosID}");
     Expression expr_AND_1 = new Expression(24, "AND", "Clientes_Precios.Activo = {ParamActivo}\r\n\tAND\tClientes_Precios.TiendasID = {ParamTiendasID}\r\n\tAND\tClientes_Precios.ClientesID = {ParamClientesID}");
      Expression expr_AND_2 = new Expression(24, "AND", "Clientes_Precios.Activo = {ParamActivo}\r\n\tAND\tClientes_Precios.TiendasID = {ParamTiendasID}");
       // Unlike the SELECT columns, the WHERE columns use the qualified name
       // Clientes_Precios.Activo with the bare name as alias. Each comparison holds the column
       // first and the Parametre second.
       Expression expr__ = new Expression(9, "=", "Clientes_Precios.Activo = {ParamActivo}");
        Rubrique rub_Activo_1 = new Rubrique();
         rub_Activo_1.setNom("Clientes_Precios.Activo");
         rub_Activo_1.setAlias("Activo");
         rub_Activo_1.setNomFichier("Clientes_Precios");
         rub_Activo_1.setAliasFichier("Clientes_Precios");
       expr__.ajouterElement(rub_Activo_1);
        Parametre param_ParamActivo = new Parametre();
         param_ParamActivo.setNom("ParamActivo");
       expr__.ajouterElement(param_ParamActivo);
      expr_AND_2.ajouterElement(expr__);
       Expression expr___1 = new Expression(9, "=", "Clientes_Precios.TiendasID = {ParamTiendasID}");
        Rubrique rub_TiendasID_1 = new Rubrique();
         rub_TiendasID_1.setNom("Clientes_Precios.TiendasID");
         rub_TiendasID_1.setAlias("TiendasID");
         rub_TiendasID_1.setNomFichier("Clientes_Precios");
         rub_TiendasID_1.setAliasFichier("Clientes_Precios");
       expr___1.ajouterElement(rub_TiendasID_1);
        Parametre param_ParamTiendasID = new Parametre();
         param_ParamTiendasID.setNom("ParamTiendasID");
       expr___1.ajouterElement(param_ParamTiendasID);
      expr_AND_2.ajouterElement(expr___1);
     expr_AND_1.ajouterElement(expr_AND_2);
      Expression expr___2 = new Expression(9, "=", "Clientes_Precios.ClientesID = {ParamClientesID}");
       Rubrique rub_ClientesID_1 = new Rubrique();
        rub_ClientesID_1.setNom("Clientes_Precios.ClientesID");
        rub_ClientesID_1.setAlias("ClientesID");
        rub_ClientesID_1.setNomFichier("Clientes_Precios");
        rub_ClientesID_1.setAliasFichier("Clientes_Precios");
      expr___2.ajouterElement(rub_ClientesID_1);
       Parametre param_ParamClientesID = new Parametre();
        param_ParamClientesID.setNom("ParamClientesID");
      expr___2.ajouterElement(param_ParamClientesID);
     expr_AND_1.ajouterElement(expr___2);
    expr_AND.ajouterElement(expr_AND_1);
     Expression expr___3 = new Expression(9, "=", "Clientes_Precios.ArticulosID = {ParamArticulosID}");
      Rubrique rub_ArticulosID_1 = new Rubrique();
       rub_ArticulosID_1.setNom("Clientes_Precios.ArticulosID");
       rub_ArticulosID_1.setAlias("ArticulosID");
       rub_ArticulosID_1.setNomFichier("Clientes_Precios");
       rub_ArticulosID_1.setAliasFichier("Clientes_Precios");
     expr___3.ajouterElement(rub_ArticulosID_1);
      Parametre param_ParamArticulosID = new Parametre();
       param_ParamArticulosID.setNom("ParamArticulosID");
     expr___3.ajouterElement(param_ParamArticulosID);
    expr_AND.ajouterElement(expr___3);
   {
    // Only the outermost node is added to the WHERE clause; the inner nodes reach it as children
    // of expr_AND.
    Where varWhere = new Where();
     varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
   }
   }
   {
    // A Limit clause is still attached, with the record count and offset both set to zero.
    Limit varLimit = new Limit();
     varLimit.setType(0);
     varLimit.setNbEnregs(0);
     varLimit.setOffset(0);
    varReqSelect.ajouterClause(varLimit);
   }
  return varReqSelect;
 }

 @Override
 public String getNomFichier(int nIndex) {
  // Index 0 is the only listed case, so any other index, including a negative one, falls through
  // to null.
  switch(nIndex) {
   case 0:
    return "Clientes_Precios";
  }
  return null;
 }

 @Override
 public String getAliasFichier(int nIndex) {
  // Mirrors getNomFichier because the table's alias equals its name.
  switch(nIndex) {
   case 0:
    return "Clientes_Precios";
  }
  return null;
 }
}

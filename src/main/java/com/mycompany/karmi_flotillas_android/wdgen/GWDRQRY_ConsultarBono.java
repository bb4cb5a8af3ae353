/*
 * Describes the QRY_ConsultarBono query, which fetches the Bonos_Gasolina rows for a given client
 * and code together with the Valor of each row's linked Denominaciones_Bonos row. The same query
 * exists as SQL text in getCodeSQLOriginal and as a clause tree in initArbre. The link between the
 * two tables is written as an equality inside the WHERE clause, not as a join clause.
 * getNomFichier and getAliasFichier resolve indices 0 and 1 in the order the tables are added to
 * From, so reordering the FROM list means reordering both switches.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * L'objet requ&ecirc;te [QRY_ConsultarBono].
 */
public class GWDRQRY_ConsultarBono extends WDDescRequeteWDR {
 @Override
 public String getNomLogique() {
  return "QRY_ConsultarBono"; 
 }

 @Override
 public String getCodeSQLOriginal() {
  // ParamClientesID#0 and ParamCodigo#1 fix the parameter order. The parenthesised pair is ANDed
  // with the table-linking equality, so a bonus row whose Denominaciones_BonosID matches no
  // denomination row is not returned.
  return " SELECT  Bonos_Gasolina.Bonos_GasolinaID AS Bonos_GasolinaID,	 Bonos_Gasolina.ClientesID AS ClientesID,	 Bonos_Gasolina.Codigo AS Codigo,	 Denominaciones_Bonos.Valor AS Valor,	 Bonos_Gasolina.Cancelado AS Cancelado,	 Bonos_Gasolina.Despachado AS Despachado  FROM  Denominaciones_Bonos,	 Bonos_Gasolina  WHERE   Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID  AND  ( Bonos_Gasolina.ClientesID = {ParamClientesID#0} AND	Bonos_Gasolina.Codigo = {ParamCodigo#1} )"; 
 }

 @Override
 public Requete initArbre() throws WDInvalidSQLException {
  // Five of the six columns come from Bonos_Gasolina; only Valor is taken from
  // Denominaciones_Bonos, which is why its Rubrique names that table.
  Select varSelect = new Select();
   varSelect.setType(1);
   {
    Rubrique rub_Bonos_GasolinaID = new Rubrique();
     rub_Bonos_GasolinaID.setNom("Bonos_GasolinaID");
     rub_Bonos_GasolinaID.setAlias("Bonos_GasolinaID");
     rub_Bonos_GasolinaID.setNomFichier("Bonos_Gasolina");
     rub_Bonos_GasolinaID.setAliasFichier("Bonos_Gasolina");
    varSelect.ajouterElement(rub_Bonos_GasolinaID);
    Rubrique rub_ClientesID = new Rubrique();
     rub_ClientesID.setNom("ClientesID");
     rub_ClientesID.setAlias("ClientesID");
     rub_ClientesID.setNomFichier("Bonos_Gasolina");
     rub_ClientesID.setAliasFichier("Bonos_Gasolina");
    varSelect.ajouterElement(rub_ClientesID);
    Rubrique rub_Codigo = new Rubrique();
     rub_Codigo.setNom("Codigo");
     rub_Codigo.setAlias("Codigo");
     rub_Codigo.setNomFichier("Bonos_Gasolina");
     rub_Codigo.setAliasFichier("Bonos_Gasolina");
    varSelect.ajouterElement(rub_Codigo);
    Rubrique rub_Valor = new Rubrique();
     rub_Valor.setNom("Valor");
     rub_Valor.setAlias("Valor");
     rub_Valor.setNomFichier("Denominaciones_Bonos");
     rub_Valor.setAliasFichier("Denominaciones_Bonos");
    varSelect.ajouterElement(rub_Valor);
    Rubrique rub_Cancelado = new Rubrique();
     rub_Cancelado.setNom("Cancelado");
     rub_Cancelado.setAlias("Cancelado");
     rub_Cancelado.setNomFichier("Bonos_Gasolina");
     rub_Cancelado.setAliasFichier("Bonos_Gasolina");
    varSelect.ajouterElement(rub_Cancelado);
    Rubrique rub_Despachado = new Rubrique();
     rub_Despachado.setNom("Despachado");
     rub_Despachado.setAlias("Despachado");
     rub_Despachado.setNomFichier("Bonos_Gasolina");
     rub_Despachado.setAliasFichier("Bonos_Gasolina");
    varSelect.ajouterElement(rub_Despachado);
   }
  // Denominaciones_Bonos is added first and Bonos_Gasolina second. These positions are the indices
  // 0 and 1 answered by getNomFichier and getAliasFichier.
  From varFrom = new From();
   {
    Fichier fic_Denominaciones_Bonos = new Fichier();
     fic_Denominaciones_Bonos.setNom("Denominaciones_Bonos");
     fic_Denominaciones_Bonos.setAlias("Denominaciones_Bonos");
    varFrom.ajouterElement(fic_Denominaciones_Bonos);
    Fichier fic_Bonos_Gasolina = new Fichier();
     fic_Bonos_Gasolina.setNom("Bonos_Gasolina");
     fic_Bonos_Gasolina.setAlias("Bonos_Gasolina");
    varFrom.ajouterElement(fic_Bonos_Gasolina);
   }
  Requete varReqSelect = new Requete(1);
   varReqSelect.ajouterClause(varSelect);
   varReqSelect.ajouterClause(varFrom);
   {
    // The top AND has two children: the linking equality expr__ and expr_AND_1, which holds the
    // two parameter tests. This mirrors the parentheses in the SQL text.
    Expression expr_AND = new Expression(24, "AND", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID\r\n\tAND\r\n\t(\r\n\t\tBonos_Gasolina.ClientesID = {ParamClientesID}\r\n\t\tAND\tBonos_Gasolina.Codigo = {ParamCodigo}\r\n\t)");
     // This comparison holds two Rubriques, one per table, and no Parametre, so it links rows
     // instead of filtering by input. Both sides share the alias Denominaciones_BonosID and differ
     // only in their file.
     Expression expr__ = new Expression(9, "=", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID");
      Rubrique rub_Denominaciones_BonosID = new Rubrique();
       rub_Denominaciones_BonosID.setNom("Denominaciones_Bonos.Denominaciones_BonosID");
       rub_Denominaciones_BonosID.setAlias("Denominaciones_BonosID");
       rub_Denominaciones_BonosID.setNomFichier("Denominaciones_Bonos");
       rub_Denominaciones_BonosID.setAliasFichier("Denominaciones_Bonos");
     expr__.ajouterElement(rub_Denominaciones_BonosID);
      Rubrique rub_Denominaciones_BonosID_1 = new Rubrique();
       rub_Denominaciones_BonosID_1.setNom("Bonos_Gasolina.Denominaciones_BonosID");
       rub_Denominaciones_BonosID_1.setAlias("Denominaciones_BonosID");
       rub_Denominaciones_BonosID_1.setNomFichier("Bonos_Gasolina");
       rub_Denominaciones_BonosID_1.setAliasFichier("Bonos_Gasolina");
     expr__.ajouterElement(rub_Denominaciones_BonosID_1);
    expr_AND.ajouterElement(expr__);
     // The client and code tests are grouped under their own AND node, so the tree keeps the
     // parenthesised grouping of the SQL text.
     Expression expr_AND_1 = new Expression(24, "AND", "Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n\t\tAND\tBonos_Gasolina.Codigo = {ParamCodigo}");
      Expression expr___1 = new Expression(9, "=", "Bonos_Gasolina.ClientesID = {ParamClientesID}");
       Rubrique rub_ClientesID_1 = new Rubrique();
        rub_ClientesID_1.setNom("Bonos_Gasolina.ClientesID");
        rub_ClientesID_1.setAlias("ClientesID");
        rub_ClientesID_1.setNomFichier("Bonos_Gasolina");
        rub_ClientesID_1.setAliasFichier("Bonos_Gasolina");
      expr___1.ajouterElement(rub_ClientesID_1);
       Parametre param_ParamClientesID = new Parametre();
        param_ParamClientesID.setNom("ParamClientesID");
      expr___1.ajouterElement(param_ParamClientesID);
     expr_AND_1.ajouterElement(expr___1);
      Expression expr___2 = new Expression(9, "=", "Bonos_Gasolina.Codigo = {ParamCodigo}");
       Rubrique rub_Codigo_1 = new Rubrique();
        rub_Codigo_1.setNom("Bonos_Gasolina.Codigo");
        rub_Codigo_1.setAlias("Codigo");
        rub_Codigo_1.setNomFichier("Bonos_Gasolina");
        rub_Codigo_1.setAliasFichier("Bonos_Gasolina");
      expr___2.ajouterElement(rub_Codigo_1);
       Parametre param_ParamCodigo = new Parametre();
        param_ParamCodigo.setNom("ParamCodigo");
      expr___2.ajouterElement(param_ParamCodigo);
     expr_AND_1.ajouterElement(expr___2);
    expr_AND.ajouterElement(expr_AND_1);
   {
    // Only the top AND node is added to Where; the linking test and the parameter tests hang
    // beneath it.
    Where varWhere = new Where();
     varWhere.ajouterElement(expr_AND);
    varReqSelect.ajouterClause(varWhere);
   }
   }
   {
    // The Limit clause is attached with the record count and offset set to zero, as in the
    // Clientes_Precios query description.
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
  // Cases 0 and 1 follow the From order; any other index returns null.
  switch(nIndex) {
   case 0:
    return "Denominaciones_Bonos";
   case 1:
    return "Bonos_Gasolina";
  }
  return null;
 }

 @Override
 public String getAliasFichier(int nIndex) {
  // Alias lookups return the same strings as name lookups, since each table's alias equals its
  // name.
  switch(nIndex) {
   case 0:
    return "Denominaciones_Bonos";
   case 1:
    return "Bonos_Gasolina";
  }
  return null;
 }
}

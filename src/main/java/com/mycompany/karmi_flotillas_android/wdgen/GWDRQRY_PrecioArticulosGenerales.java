/*
 * Describes a query that returns the price rows of PrecioArticulosGenerales for the one
 * ArticulosID passed as ParamARticulosID. Each row carries the row ID, Precio, Plazas, Tiendas and
 * PrecioConIVA. getCodeSQLOriginal holds the query as SQL text, and initArbre builds the matching
 * SELECT, FROM, WHERE and LIMIT tree. getNomFichier and getAliasFichier map FROM position 0 to the
 * table. The text has no ORDER BY, so the order of the returned rows is not fixed by this query.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_PrecioArticulosGenerales extends WDDescRequeteWDR
{
  @Override
  public String getNomLogique()
  {
    return "QRY_PrecioArticulosGenerales";
  }

  @Override
  public String getCodeSQLOriginal()
  {
    // The parameter is spelled ParamARticulosID, with a capital R. The Parametre node in initArbre
    // uses the same spelling, so the name must stay identical in both places.
    return " SELECT  PrecioArticulosGenerales.PrecioArticulosGeneralesID AS PrecioArticulosGeneralesID,"+
"\t PrecioArticulosGenerales.Precio AS Precio,"+
"\t PrecioArticulosGenerales.Plazas AS Plazas,"+
"\t PrecioArticulosGenerales.Tiendas AS Tiendas,"+
"\t PrecioArticulosGenerales.PrecioConIVA AS PrecioConIVA  FROM  PrecioArticulosGenerales  WHERE   PrecioArticulosGenerales.ArticulosID = {ParamARticulosID#0}";
  }

  @Override
  public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
  {
    WDDescRequeteWDR.Select varSelect = new WDDescRequeteWDR.Select();
    varSelect.setType(1);
    // Five columns are selected, all from PrecioArticulosGenerales, in the same order as the SQL
    // text. ArticulosID is filtered on but not returned.
    WDDescRequeteWDR.Rubrique rub_PrecioArticulosGeneralesID = new WDDescRequeteWDR.Rubrique();
    rub_PrecioArticulosGeneralesID.setNom("PrecioArticulosGeneralesID");
    rub_PrecioArticulosGeneralesID.setAlias("PrecioArticulosGeneralesID");
    rub_PrecioArticulosGeneralesID.setNomFichier("PrecioArticulosGenerales");
    rub_PrecioArticulosGeneralesID.setAliasFichier("PrecioArticulosGenerales");
    varSelect.ajouterElement(rub_PrecioArticulosGeneralesID);
    WDDescRequeteWDR.Rubrique rub_Precio = new WDDescRequeteWDR.Rubrique();
    rub_Precio.setNom("Precio");
    rub_Precio.setAlias("Precio");
    rub_Precio.setNomFichier("PrecioArticulosGenerales");
    rub_Precio.setAliasFichier("PrecioArticulosGenerales");
    varSelect.ajouterElement(rub_Precio);
    WDDescRequeteWDR.Rubrique rub_Plazas = new WDDescRequeteWDR.Rubrique();
    rub_Plazas.setNom("Plazas");
    rub_Plazas.setAlias("Plazas");
    rub_Plazas.setNomFichier("PrecioArticulosGenerales");
    rub_Plazas.setAliasFichier("PrecioArticulosGenerales");
    varSelect.ajouterElement(rub_Plazas);
    WDDescRequeteWDR.Rubrique rub_Tiendas = new WDDescRequeteWDR.Rubrique();
    rub_Tiendas.setNom("Tiendas");
    rub_Tiendas.setAlias("Tiendas");
    rub_Tiendas.setNomFichier("PrecioArticulosGenerales");
    rub_Tiendas.setAliasFichier("PrecioArticulosGenerales");
    varSelect.ajouterElement(rub_Tiendas);
    WDDescRequeteWDR.Rubrique rub_PrecioConIVA = new WDDescRequeteWDR.Rubrique();
    rub_PrecioConIVA.setNom("PrecioConIVA");
    rub_PrecioConIVA.setAlias("PrecioConIVA");
    rub_PrecioConIVA.setNomFichier("PrecioArticulosGenerales");
    rub_PrecioConIVA.setAliasFichier("PrecioArticulosGenerales");
    varSelect.ajouterElement(rub_PrecioConIVA);
    WDDescRequeteWDR.From varFrom = new WDDescRequeteWDR.From();
    WDDescRequeteWDR.Fichier fic_PrecioArticulosGenerales = new WDDescRequeteWDR.Fichier();
    fic_PrecioArticulosGenerales.setNom("PrecioArticulosGenerales");
    fic_PrecioArticulosGenerales.setAlias("PrecioArticulosGenerales");
    varFrom.ajouterElement(fic_PrecioArticulosGenerales);
    WDDescRequeteWDR.Requete varReqSelect = new WDDescRequeteWDR.Requete(1);
    varReqSelect.ajouterClause(varSelect);
    varReqSelect.ajouterClause(varFrom);
    // With only one condition there is no AND node, and this equality goes straight into WHERE.
    // Its children are the column first, then the parameter.
    WDDescRequeteWDR.Expression expr__ = new WDDescRequeteWDR.Expression(9,"=","PrecioArticulosGenerales.ArticulosID = {ParamARticulosID}");
    WDDescRequeteWDR.Rubrique rub_ArticulosID = new WDDescRequeteWDR.Rubrique();
    rub_ArticulosID.setNom("PrecioArticulosGenerales.ArticulosID");
    rub_ArticulosID.setAlias("ArticulosID");
    rub_ArticulosID.setNomFichier("PrecioArticulosGenerales");
    rub_ArticulosID.setAliasFichier("PrecioArticulosGenerales");
    expr__.ajouterElement(rub_ArticulosID);
    WDDescRequeteWDR.Parametre param_ParamARticulosID = new WDDescRequeteWDR.Parametre();
    param_ParamARticulosID.setNom("ParamARticulosID");
    expr__.ajouterElement(param_ParamARticulosID);
    // WHERE is added after SELECT and FROM, which matches the order of the clauses in the SQL
    // text.
    WDDescRequeteWDR.Where varWhere = new WDDescRequeteWDR.Where();
    varWhere.ajouterElement(expr__);
    varReqSelect.ajouterClause(varWhere);
    // LIMIT is appended last, with its type, record count and offset all set to zero.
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
    // The only table in FROM sits at index 0. Every other index yields null, and getAliasFichier
    // below applies the same mapping for the alias.
    switch (nParamIndex)
    {
      case 0 :
        nomFichier = "PrecioArticulosGenerales";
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
        aliasFichier = "PrecioArticulosGenerales";
        break;
      default :
        aliasFichier = null;
        break;
    }
    return aliasFichier;
  }
}

/*
 * Fetches from Precio_Plaza the row id, Precio and PrecioConIVA for the rows matching both a
 * PlazasID and an ArticulosID given as parameters. initArbre turns the same query into a tree of
 * SELECT, FROM, WHERE and LIMIT clauses. Its WHERE condition is an AND of two column-to-parameter
 * comparisons. getNomFichier and getAliasFichier report the single file read. Unlike the Plaza
 * query in this package, it reads no Plazas data and has no ORDER BY, so the query does not set
 * the row order.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_Precio_Articulos_Plazas extends WDDescRequeteWDR {

    @Override
    public String getNomLogique() {
        // The logical name matches the class name without the GWDR prefix.
        return "QRY_Precio_Articulos_Plazas";
    }

    @Override
    public String getCodeSQLOriginal() {
        // Parameters are numbered by position, ParamPlazasID #0 and ParamArticulosID #1. Neither
        // key column is in the select list, so callers receive only the id and the two prices.
        return " SELECT  Precio_Plaza.Precio_PlazaID AS Precio_PlazaID,\t Precio_Plaza.Precio AS Precio,\t Precio_Plaza.PrecioConIVA AS PrecioConIVA  FROM  Precio_Plaza  WHERE   Precio_Plaza.PlazasID = {ParamPlazasID#0} AND\tPrecio_Plaza.ArticulosID = {ParamArticulosID#1}";
    }

    @Override
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        // Three columns, all from Precio_Plaza, are added in the order of the SQL column list.
        WDDescRequeteWDR.Select varSelect = null;
        varSelect = new WDDescRequeteWDR.Select();
        varSelect.setType(1);
        WDDescRequeteWDR.Rubrique rub_Precio_PlazaID = null;
        rub_Precio_PlazaID = new WDDescRequeteWDR.Rubrique();
        rub_Precio_PlazaID.setNom("Precio_PlazaID");
        rub_Precio_PlazaID.setAlias("Precio_PlazaID");
        rub_Precio_PlazaID.setNomFichier("Precio_Plaza");
        rub_Precio_PlazaID.setAliasFichier("Precio_Plaza");
        varSelect.ajouterElement(rub_Precio_PlazaID);
        WDDescRequeteWDR.Rubrique rub_Precio = null;
        rub_Precio = new WDDescRequeteWDR.Rubrique();
        rub_Precio.setNom("Precio");
        rub_Precio.setAlias("Precio");
        rub_Precio.setNomFichier("Precio_Plaza");
        rub_Precio.setAliasFichier("Precio_Plaza");
        varSelect.ajouterElement(rub_Precio);
        WDDescRequeteWDR.Rubrique rub_PrecioConIVA = null;
        rub_PrecioConIVA = new WDDescRequeteWDR.Rubrique();
        rub_PrecioConIVA.setNom("PrecioConIVA");
        rub_PrecioConIVA.setAlias("PrecioConIVA");
        rub_PrecioConIVA.setNomFichier("Precio_Plaza");
        rub_PrecioConIVA.setAliasFichier("Precio_Plaza");
        varSelect.ajouterElement(rub_PrecioConIVA);
        WDDescRequeteWDR.From varFrom = null;
        varFrom = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fic_Precio_Plaza = null;
        fic_Precio_Plaza = new WDDescRequeteWDR.Fichier();
        fic_Precio_Plaza.setNom("Precio_Plaza");
        fic_Precio_Plaza.setAlias("Precio_Plaza");
        varFrom.ajouterElement(fic_Precio_Plaza);
        // Clauses are attached in SQL order, with WHERE and LIMIT following below.
        WDDescRequeteWDR.Requete varReqSelect = null;
        varReqSelect = new WDDescRequeteWDR.Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);
        WDDescRequeteWDR.Expression expr_AND = null;
        // The AND node stores the whole WHERE text; each of its two '=' children pairs a qualified
        // column with a named parameter.
        expr_AND = new WDDescRequeteWDR.Expression(24,"AND","Precio_Plaza.PlazasID = {ParamPlazasID}\r\n\tAND\tPrecio_Plaza.ArticulosID = {ParamArticulosID}");
        WDDescRequeteWDR.Expression expr__ = null;
        expr__ = new WDDescRequeteWDR.Expression(9,"=","Precio_Plaza.PlazasID = {ParamPlazasID}");
        WDDescRequeteWDR.Rubrique rub_PlazasID = null;
        rub_PlazasID = new WDDescRequeteWDR.Rubrique();
        rub_PlazasID.setNom("Precio_Plaza.PlazasID");
        rub_PlazasID.setAlias("PlazasID");
        rub_PlazasID.setNomFichier("Precio_Plaza");
        rub_PlazasID.setAliasFichier("Precio_Plaza");
        expr__.ajouterElement(rub_PlazasID);
        // The parameter name matches ParamPlazasID in the SQL text, without the #0 position
        // suffix.
        WDDescRequeteWDR.Parametre param_ParamPlazasID = null;
        param_ParamPlazasID = new WDDescRequeteWDR.Parametre();
        param_ParamPlazasID.setNom("ParamPlazasID");
        expr__.ajouterElement(param_ParamPlazasID);
        expr_AND.ajouterElement(expr__);
        WDDescRequeteWDR.Expression expr___1 = null;
        expr___1 = new WDDescRequeteWDR.Expression(9,"=","Precio_Plaza.ArticulosID = {ParamArticulosID}");
        WDDescRequeteWDR.Rubrique rub_ArticulosID = null;
        rub_ArticulosID = new WDDescRequeteWDR.Rubrique();
        rub_ArticulosID.setNom("Precio_Plaza.ArticulosID");
        rub_ArticulosID.setAlias("ArticulosID");
        rub_ArticulosID.setNomFichier("Precio_Plaza");
        rub_ArticulosID.setAliasFichier("Precio_Plaza");
        expr___1.ajouterElement(rub_ArticulosID);
        WDDescRequeteWDR.Parametre param_ParamArticulosID = null;
        param_ParamArticulosID = new WDDescRequeteWDR.Parametre();
        param_ParamArticulosID.setNom("ParamArticulosID");
        expr___1.ajouterElement(param_ParamArticulosID);
        expr_AND.ajouterElement(expr___1);
        WDDescRequeteWDR.Where varWhere = null;
        varWhere = new WDDescRequeteWDR.Where();
        varWhere.ajouterElement(expr_AND);
        varReqSelect.ajouterClause(varWhere);
        // LIMIT has type, record count and offset at 0, the same as in the other query classes
        // here.
        WDDescRequeteWDR.Limit varLimit = null;
        varLimit = new WDDescRequeteWDR.Limit();
        varLimit.setType(0);
        varLimit.setNbEnregs(0);
        varLimit.setOffset(0);
        varReqSelect.ajouterClause(varLimit);
        return varReqSelect;
    }

    @Override
    public String getNomFichier(int nIndex) {
        // Only index 0 maps to a file; every other index returns null.
        switch (nIndex) {
            case 0:
            return "Precio_Plaza";
            default:
            return null;
        }
    }

    @Override
    public String getAliasFichier(int nIndex) {
        // The alias equals the file name, so this mirrors getNomFichier.
        switch (nIndex) {
            case 0:
            return "Precio_Plaza";
            default:
            return null;
        }
    }

}

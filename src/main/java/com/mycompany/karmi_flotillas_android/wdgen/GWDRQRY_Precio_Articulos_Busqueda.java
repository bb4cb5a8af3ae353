/*
 * Looks up the Precio_Articulos rows that match both a TiendasID and an ArticulosID passed as
 * parameters. It returns the row id, both keys, Precio and InternalVersion. The class gives the
 * query three ways: a logical name, the SQL text from getCodeSQLOriginal, and an object tree from
 * initArbre made of SELECT, FROM, WHERE and LIMIT clauses. getNomFichier and getAliasFichier
 * report the one file the query reads. The SQL text and the tree describe the same query, so an
 * edit to one has to be repeated in the other.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_Precio_Articulos_Busqueda extends WDDescRequeteWDR {

    @Override
    public String getNomLogique() {
        // The logical name is the class name without its GWDR prefix.
        return "QRY_Precio_Articulos_Busqueda";
    }

    @Override
    public String getCodeSQLOriginal() {
        // Each placeholder carries the parameter name plus its position in the WHERE clause, #0
        // for ParamTiendaID and #1 for ParamArticuloID. The tree below names the same parameters
        // without that suffix.
        return " SELECT  Precio_Articulos.Precio_ArticulosID AS Precio_ArticulosID,\t Precio_Articulos.TiendasID AS TiendasID,\t Precio_Articulos.ArticulosID AS ArticulosID,\t Precio_Articulos.Precio AS Precio,\t Precio_Articulos.InternalVersion AS InternalVersion  FROM  Precio_Articulos  WHERE   Precio_Articulos.TiendasID = {ParamTiendaID#0} AND\tPrecio_Articulos.ArticulosID = {ParamArticuloID#1}";
    }

    @Override
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        // In the SELECT clause each column is added as a Rubrique that names the field, its output
        // alias and the file it comes from. The columns go in the same order as the SQL column
        // list.
        WDDescRequeteWDR.Select varSelect = null;
        varSelect = new WDDescRequeteWDR.Select();
        varSelect.setType(1);
        WDDescRequeteWDR.Rubrique rub_Precio_ArticulosID = null;
        rub_Precio_ArticulosID = new WDDescRequeteWDR.Rubrique();
        rub_Precio_ArticulosID.setNom("Precio_ArticulosID");
        rub_Precio_ArticulosID.setAlias("Precio_ArticulosID");
        rub_Precio_ArticulosID.setNomFichier("Precio_Articulos");
        rub_Precio_ArticulosID.setAliasFichier("Precio_Articulos");
        varSelect.ajouterElement(rub_Precio_ArticulosID);
        WDDescRequeteWDR.Rubrique rub_TiendasID = null;
        rub_TiendasID = new WDDescRequeteWDR.Rubrique();
        rub_TiendasID.setNom("TiendasID");
        rub_TiendasID.setAlias("TiendasID");
        rub_TiendasID.setNomFichier("Precio_Articulos");
        rub_TiendasID.setAliasFichier("Precio_Articulos");
        varSelect.ajouterElement(rub_TiendasID);
        WDDescRequeteWDR.Rubrique rub_ArticulosID = null;
        rub_ArticulosID = new WDDescRequeteWDR.Rubrique();
        rub_ArticulosID.setNom("ArticulosID");
        rub_ArticulosID.setAlias("ArticulosID");
        rub_ArticulosID.setNomFichier("Precio_Articulos");
        rub_ArticulosID.setAliasFichier("Precio_Articulos");
        varSelect.ajouterElement(rub_ArticulosID);
        WDDescRequeteWDR.Rubrique rub_Precio = null;
        rub_Precio = new WDDescRequeteWDR.Rubrique();
        rub_Precio.setNom("Precio");
        rub_Precio.setAlias("Precio");
        rub_Precio.setNomFichier("Precio_Articulos");
        rub_Precio.setAliasFichier("Precio_Articulos");
        varSelect.ajouterElement(rub_Precio);
        WDDescRequeteWDR.Rubrique rub_InternalVersion = null;
        rub_InternalVersion = new WDDescRequeteWDR.Rubrique();
        rub_InternalVersion.setNom("InternalVersion");
        rub_InternalVersion.setAlias("InternalVersion");
        rub_InternalVersion.setNomFichier("Precio_Articulos");
        rub_InternalVersion.setAliasFichier("Precio_Articulos");
        varSelect.ajouterElement(rub_InternalVersion);
        // FROM lists the single file under its own name as alias, which is the name
        // getNomFichier(0) returns.
        WDDescRequeteWDR.From varFrom = null;
        varFrom = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fic_Precio_Articulos = null;
        fic_Precio_Articulos = new WDDescRequeteWDR.Fichier();
        fic_Precio_Articulos.setNom("Precio_Articulos");
        fic_Precio_Articulos.setAlias("Precio_Articulos");
        varFrom.ajouterElement(fic_Precio_Articulos);
        // Clauses are appended in SQL order: SELECT and FROM here, then WHERE and LIMIT below.
        WDDescRequeteWDR.Requete varReqSelect = null;
        varReqSelect = new WDDescRequeteWDR.Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);
        WDDescRequeteWDR.Expression expr_AND = null;
        // The AND node keeps the full WHERE text and gets two '=' children, one per condition,
        // each holding the compared column and its parameter.
        expr_AND = new WDDescRequeteWDR.Expression(24,"AND","Precio_Articulos.TiendasID = {ParamTiendaID}\r\n\tAND\tPrecio_Articulos.ArticulosID = {ParamArticuloID}");
        WDDescRequeteWDR.Expression expr__ = null;
        expr__ = new WDDescRequeteWDR.Expression(9,"=","Precio_Articulos.TiendasID = {ParamTiendaID}");
        // Inside WHERE the column name is qualified with the file name, unlike the bare names used
        // in the SELECT list.
        WDDescRequeteWDR.Rubrique rub_TiendasID_1 = null;
        rub_TiendasID_1 = new WDDescRequeteWDR.Rubrique();
        rub_TiendasID_1.setNom("Precio_Articulos.TiendasID");
        rub_TiendasID_1.setAlias("TiendasID");
        rub_TiendasID_1.setNomFichier("Precio_Articulos");
        rub_TiendasID_1.setAliasFichier("Precio_Articulos");
        expr__.ajouterElement(rub_TiendasID_1);
        // The parameter is referenced by name only; that name is the one in the {ParamTiendaID#0}
        // placeholder of the SQL text.
        WDDescRequeteWDR.Parametre param_ParamTiendaID = null;
        param_ParamTiendaID = new WDDescRequeteWDR.Parametre();
        param_ParamTiendaID.setNom("ParamTiendaID");
        expr__.ajouterElement(param_ParamTiendaID);
        expr_AND.ajouterElement(expr__);
        WDDescRequeteWDR.Expression expr___1 = null;
        expr___1 = new WDDescRequeteWDR.Expression(9,"=","Precio_Articulos.ArticulosID = {ParamArticuloID}");
        WDDescRequeteWDR.Rubrique rub_ArticulosID_1 = null;
        rub_ArticulosID_1 = new WDDescRequeteWDR.Rubrique();
        rub_ArticulosID_1.setNom("Precio_Articulos.ArticulosID");
        rub_ArticulosID_1.setAlias("ArticulosID");
        rub_ArticulosID_1.setNomFichier("Precio_Articulos");
        rub_ArticulosID_1.setAliasFichier("Precio_Articulos");
        expr___1.ajouterElement(rub_ArticulosID_1);
        WDDescRequeteWDR.Parametre param_ParamArticuloID = null;
        param_ParamArticuloID = new WDDescRequeteWDR.Parametre();
        param_ParamArticuloID.setNom("ParamArticuloID");
        expr___1.ajouterElement(param_ParamArticuloID);
        expr_AND.ajouterElement(expr___1);
        WDDescRequeteWDR.Where varWhere = null;
        varWhere = new WDDescRequeteWDR.Where();
        varWhere.ajouterElement(expr_AND);
        varReqSelect.ajouterClause(varWhere);
        // The LIMIT clause is added with type, record count and offset all set to 0, the same
        // values the other query classes in this package use.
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
        // Index 0 is the only file the query reads; any other index, including a negative one,
        // returns null.
        switch (nIndex) {
            case 0:
            return "Precio_Articulos";
            default:
            return null;
        }
    }

    @Override
    public String getAliasFichier(int nIndex) {
        // Same mapping as getNomFichier, because the alias equals the file name here.
        switch (nIndex) {
            case 0:
            return "Precio_Articulos";
            default:
            return null;
        }
    }

}

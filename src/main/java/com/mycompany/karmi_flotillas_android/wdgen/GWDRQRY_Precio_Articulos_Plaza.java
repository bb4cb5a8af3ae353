/*
 * Lists the Precio_Plaza rows for one ArticulosID, joined to Plazas to add each row's Nombre,
 * sorted by Nombre ascending. The join is written as an equality in the WHERE clause rather than
 * as a JOIN. As a result, only Precio_Plaza rows whose PlazasID has a match in Plazas come back.
 * initArbre builds the same query as a tree of SELECT, FROM, WHERE, ORDER BY and LIMIT clauses.
 * getNomFichier and getAliasFichier report the two files in FROM order. Changes to the SQL text
 * must be repeated in the tree, and the reverse.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRQRY_Precio_Articulos_Plaza extends WDDescRequeteWDR {

    @Override
    public String getNomLogique() {
        // The logical name is the class name without its GWDR prefix.
        return "QRY_Precio_Articulos_Plaza";
    }

    @Override
    public String getCodeSQLOriginal() {
        // There is one parameter, ParamArticulosID at position #0. Nombre in ORDER BY refers to
        // the alias given to Plazas.Nombre in the select list.
        return " SELECT  Precio_Plaza.Precio_PlazaID AS Precio_PlazaID,\t Precio_Plaza.PlazasID AS PlazasID,\t Precio_Plaza.Precio AS Precio,\t Precio_Plaza.Activo AS Activo,\t Plazas.Nombre AS Nombre  FROM  Plazas,\t Precio_Plaza  WHERE   Plazas.PlazasID = Precio_Plaza.PlazasID  AND  ( Precio_Plaza.ArticulosID = {ParamArticulosID#0} )  ORDER BY  Nombre ASC";
    }

    @Override
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        // Four columns come from Precio_Plaza and the last one, Nombre, from Plazas; each Rubrique
        // records which of the two files it belongs to.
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
        WDDescRequeteWDR.Rubrique rub_PlazasID = null;
        rub_PlazasID = new WDDescRequeteWDR.Rubrique();
        rub_PlazasID.setNom("PlazasID");
        rub_PlazasID.setAlias("PlazasID");
        rub_PlazasID.setNomFichier("Precio_Plaza");
        rub_PlazasID.setAliasFichier("Precio_Plaza");
        varSelect.ajouterElement(rub_PlazasID);
        WDDescRequeteWDR.Rubrique rub_Precio = null;
        rub_Precio = new WDDescRequeteWDR.Rubrique();
        rub_Precio.setNom("Precio");
        rub_Precio.setAlias("Precio");
        rub_Precio.setNomFichier("Precio_Plaza");
        rub_Precio.setAliasFichier("Precio_Plaza");
        varSelect.ajouterElement(rub_Precio);
        WDDescRequeteWDR.Rubrique rub_Activo = null;
        rub_Activo = new WDDescRequeteWDR.Rubrique();
        rub_Activo.setNom("Activo");
        rub_Activo.setAlias("Activo");
        rub_Activo.setNomFichier("Precio_Plaza");
        rub_Activo.setAliasFichier("Precio_Plaza");
        varSelect.ajouterElement(rub_Activo);
        WDDescRequeteWDR.Rubrique rub_Nombre = null;
        rub_Nombre = new WDDescRequeteWDR.Rubrique();
        rub_Nombre.setNom("Nombre");
        rub_Nombre.setAlias("Nombre");
        rub_Nombre.setNomFichier("Plazas");
        rub_Nombre.setAliasFichier("Plazas");
        varSelect.ajouterElement(rub_Nombre);
        // Plazas is added before Precio_Plaza, and getNomFichier reports the files in that order:
        // 0 Plazas, 1 Precio_Plaza.
        WDDescRequeteWDR.From varFrom = null;
        varFrom = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fic_Plazas = null;
        fic_Plazas = new WDDescRequeteWDR.Fichier();
        fic_Plazas.setNom("Plazas");
        fic_Plazas.setAlias("Plazas");
        varFrom.ajouterElement(fic_Plazas);
        WDDescRequeteWDR.Fichier fic_Precio_Plaza = null;
        fic_Precio_Plaza = new WDDescRequeteWDR.Fichier();
        fic_Precio_Plaza.setNom("Precio_Plaza");
        fic_Precio_Plaza.setAlias("Precio_Plaza");
        varFrom.ajouterElement(fic_Precio_Plaza);
        WDDescRequeteWDR.Requete varReqSelect = null;
        varReqSelect = new WDDescRequeteWDR.Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);
        WDDescRequeteWDR.Expression expr_AND = null;
        // The AND node has two '=' children: the join condition between the two files and the
        // filter on the parameter. Its text keeps the parentheses and line breaks of the SQL
        // source.
        expr_AND = new WDDescRequeteWDR.Expression(24,"AND","Plazas.PlazasID = Precio_Plaza.PlazasID\r\n\tAND\r\n\t(\r\n\t\tPrecio_Plaza.ArticulosID = {ParamArticulosID}\r\n\t)");
        WDDescRequeteWDR.Expression expr__ = null;
        // The join comparison holds two columns and no parameter, each column qualified by its own
        // file.
        expr__ = new WDDescRequeteWDR.Expression(9,"=","Plazas.PlazasID = Precio_Plaza.PlazasID");
        WDDescRequeteWDR.Rubrique rub_PlazasID_1 = null;
        rub_PlazasID_1 = new WDDescRequeteWDR.Rubrique();
        rub_PlazasID_1.setNom("Plazas.PlazasID");
        rub_PlazasID_1.setAlias("PlazasID");
        rub_PlazasID_1.setNomFichier("Plazas");
        rub_PlazasID_1.setAliasFichier("Plazas");
        expr__.ajouterElement(rub_PlazasID_1);
        WDDescRequeteWDR.Rubrique rub_PlazasID_2 = null;
        rub_PlazasID_2 = new WDDescRequeteWDR.Rubrique();
        rub_PlazasID_2.setNom("Precio_Plaza.PlazasID");
        rub_PlazasID_2.setAlias("PlazasID");
        rub_PlazasID_2.setNomFichier("Precio_Plaza");
        rub_PlazasID_2.setAliasFichier("Precio_Plaza");
        expr__.ajouterElement(rub_PlazasID_2);
        expr_AND.ajouterElement(expr__);
        WDDescRequeteWDR.Expression expr___1 = null;
        // The filter compares Precio_Plaza.ArticulosID with ParamArticulosID; that column is not
        // in the select list.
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
        // ORDER BY uses a new Rubrique for Nombre rather than reusing the one already placed in
        // the select list.
        WDDescRequeteWDR.OrderBy varOrderBy = null;
        varOrderBy = new WDDescRequeteWDR.OrderBy();
        WDDescRequeteWDR.Rubrique rub_Nombre_1 = null;
        rub_Nombre_1 = new WDDescRequeteWDR.Rubrique();
        rub_Nombre_1.setNom("Nombre");
        rub_Nombre_1.setAlias("Nombre");
        rub_Nombre_1.setNomFichier("Plazas");
        rub_Nombre_1.setAliasFichier("Plazas");
        // INDEX_RUB is 4, the zero-based position of Nombre in the select list (Precio_PlazaID 0,
        // PlazasID 1, Precio 2, Activo 3, Nombre 4). TRI is passed as the string 0.
        rub_Nombre_1.ajouterOption(EWDOptionRequete.TRI,"0");
        rub_Nombre_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"4");
        varOrderBy.ajouterElement(rub_Nombre_1);
        varReqSelect.ajouterClause(varOrderBy);
        // LIMIT is added last, with type, count and offset at 0, as in the sibling query classes.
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
        // Indexes follow the FROM order; an index of 2 or more, or a negative one, returns null.
        switch (nIndex) {
            case 0:
            return "Plazas";
            case 1:
            return "Precio_Plaza";
            default:
            return null;
        }
    }

    @Override
    public String getAliasFichier(int nIndex) {
        // The aliases equal the file names, so this returns the same values as getNomFichier.
        switch (nIndex) {
            case 0:
            return "Plazas";
            case 1:
            return "Precio_Plaza";
            default:
            return null;
        }
    }

}

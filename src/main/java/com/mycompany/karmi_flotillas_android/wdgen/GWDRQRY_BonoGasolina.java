/*
 * Describes a parameterised SQL query over two tables for the query engine, once as SQL text and
 * once as a tree of clause objects. The query joins Bonos_Gasolina to Denominaciones_Bonos on
 * Denominaciones_BonosID and keeps only rows matching four parameters: client, cancelled flag,
 * dispatched flag and code. getCodeSQLOriginal and initArbre must describe the same query: the
 * same columns, tables, filters and parameter order. getNomFichier and getAliasFichier report the
 * two tables by their position in the FROM list, so that order is shared by initArbre and both
 * lookups.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_BonoGasolina extends WDDescRequeteWDR {

    /**
     * Returns a fixed logical name, which is the class name without its GWDR prefix.
     */
    public String getNomLogique() {
        return "QRY_BonoGasolina";
    }

    /**
     * Placeholders take the form {Name#n}, with n running from 0 to 3 in the same order that
     * initArbre attaches the four Parametre nodes. Adding or reordering a filter means changing
     * both places. Columns and conditions inside the string are separated by tab characters.
     */
    public String getCodeSQLOriginal() {
        return  " SELECT  Bonos_Gasolina.Bonos_GasolinaID AS Bonos_GasolinaID,\t Bonos_Gasolina.ClientesID AS ClientesID,\t Bonos_Gasolina.Denominaciones_BonosID AS Denominaciones_BonosID,\t Bonos_Gasolina.Codigo AS Codigo,\t Bonos_Gasolina.Cancelado AS Cancelado,\t Bonos_Gasolina.Despachado AS Despachado,\t Denominaciones_Bonos.Denominaciones_BonosID AS Denominaciones_BonosID_De,\t Denominaciones_Bonos.Valor AS Valor  FROM  Denominaciones_Bonos,\t Bonos_Gasolina  WHERE   Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID  AND  ( Bonos_Gasolina.ClientesID = {ParamClientesID#0} AND\tBonos_Gasolina.Cancelado = {ParamCancelado#1} AND\tBonos_Gasolina.Despachado = {ParamDespachado#2} AND\tBonos_Gasolina.Codigo = {ParamCodigo#3} )";
    }

    /**
     * Builds a new tree on every call and adds the clauses to the Requete in the order Select,
     * From, Where, Limit.
     */
    public Requete initArbre() throws WDInvalidSQLException {
        Select varSelect = new Select();
        varSelect.setType(1);
        // Each selected column is a Rubrique holding its field name, output alias and owning table
        // name and alias. The order of ajouterElement calls gives the column order, which matches
        // the SELECT list in the SQL text.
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
        Rubrique rub_Denominaciones_BonosID = new Rubrique();
        rub_Denominaciones_BonosID.setNom("Denominaciones_BonosID");
        rub_Denominaciones_BonosID.setAlias("Denominaciones_BonosID");
        rub_Denominaciones_BonosID.setNomFichier("Bonos_Gasolina");
        rub_Denominaciones_BonosID.setAliasFichier("Bonos_Gasolina");
        varSelect.ajouterElement(rub_Denominaciones_BonosID);
        Rubrique rub_Codigo = new Rubrique();
        rub_Codigo.setNom("Codigo");
        rub_Codigo.setAlias("Codigo");
        rub_Codigo.setNomFichier("Bonos_Gasolina");
        rub_Codigo.setAliasFichier("Bonos_Gasolina");
        varSelect.ajouterElement(rub_Codigo);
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
        // Both tables have a Denominaciones_BonosID field. This second copy, read from
        // Denominaciones_Bonos, is given the alias Denominaciones_BonosID_De so that no two result
        // columns share an alias.
        Rubrique rub_Denominaciones_BonosID_De = new Rubrique();
        rub_Denominaciones_BonosID_De.setNom("Denominaciones_BonosID");
        rub_Denominaciones_BonosID_De.setAlias("Denominaciones_BonosID_De");
        rub_Denominaciones_BonosID_De.setNomFichier("Denominaciones_Bonos");
        rub_Denominaciones_BonosID_De.setAliasFichier("Denominaciones_Bonos");
        varSelect.ajouterElement(rub_Denominaciones_BonosID_De);
        Rubrique rub_Valor = new Rubrique();
        rub_Valor.setNom("Valor");
        rub_Valor.setAlias("Valor");
        rub_Valor.setNomFichier("Denominaciones_Bonos");
        rub_Valor.setAliasFichier("Denominaciones_Bonos");
        varSelect.ajouterElement(rub_Valor);
        // Tables are added to From in the order Denominaciones_Bonos, then Bonos_Gasolina, which
        // is what indices 0 and 1 of getNomFichier and getAliasFichier return.
        From varFrom = new From();
        Fichier fic_Denominaciones_Bonos = new Fichier();
        fic_Denominaciones_Bonos.setNom("Denominaciones_Bonos");
        fic_Denominaciones_Bonos.setAlias("Denominaciones_Bonos");
        varFrom.ajouterElement(fic_Denominaciones_Bonos);
        Fichier fic_Bonos_Gasolina = new Fichier();
        fic_Bonos_Gasolina.setNom("Bonos_Gasolina");
        fic_Bonos_Gasolina.setAlias("Bonos_Gasolina");
        varFrom.ajouterElement(fic_Bonos_Gasolina);
        Requete varReqSelect = new Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);
        // The top AND joins the join condition with the bracketed filter group. Each Expression's
        // third argument holds the source text of its own subtree, with its line breaks and tabs,
        // and writes the parameters without the #n suffix.
        Expression expr_AND = new Expression(24, "AND", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID\r\n\tAND\r\n\t(\r\n\t\tBonos_Gasolina.ClientesID = {ParamClientesID}\r\n\t\tAND\tBonos_Gasolina.Cancelado = {ParamCancelado}\r\n\t\tAND\tBonos_Gasolina.Despachado = {ParamDespachado}\r\n\t\tAND\tBonos_Gasolina.Codigo = {ParamCodigo}\r\n\t)");
        // In the join condition, the Rubrique names are qualified with the table, for example
        // "Denominaciones_Bonos.Denominaciones_BonosID", unlike the unqualified names in the
        // SELECT list.
        Expression expr__ = new Expression(9, "=", "Denominaciones_Bonos.Denominaciones_BonosID = Bonos_Gasolina.Denominaciones_BonosID");
        Rubrique rub_Denominaciones_BonosID_1 = new Rubrique();
        rub_Denominaciones_BonosID_1.setNom("Denominaciones_Bonos.Denominaciones_BonosID");
        rub_Denominaciones_BonosID_1.setAlias("Denominaciones_BonosID");
        rub_Denominaciones_BonosID_1.setNomFichier("Denominaciones_Bonos");
        rub_Denominaciones_BonosID_1.setAliasFichier("Denominaciones_Bonos");
        expr__.ajouterElement(rub_Denominaciones_BonosID_1);
        Rubrique rub_Denominaciones_BonosID_2 = new Rubrique();
        rub_Denominaciones_BonosID_2.setNom("Bonos_Gasolina.Denominaciones_BonosID");
        rub_Denominaciones_BonosID_2.setAlias("Denominaciones_BonosID");
        rub_Denominaciones_BonosID_2.setNomFichier("Bonos_Gasolina");
        rub_Denominaciones_BonosID_2.setAliasFichier("Bonos_Gasolina");
        expr__.ajouterElement(rub_Denominaciones_BonosID_2);
        expr_AND.ajouterElement(expr__);
        // The four filters are nested as two-operand ANDs grouped from the left: ((ClientesID AND
        // Cancelado) AND Despachado) AND Codigo. expr_AND_3 is the innermost node and expr_AND_1
        // the outermost. All three are created first and filled in from the inside out below.
        Expression expr_AND_1 = new Expression(24, "AND", "Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n\t\tAND\tBonos_Gasolina.Cancelado = {ParamCancelado}\r\n\t\tAND\tBonos_Gasolina.Despachado = {ParamDespachado}\r\n\t\tAND\tBonos_Gasolina.Codigo = {ParamCodigo}");
        Expression expr_AND_2 = new Expression(24, "AND", "Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n\t\tAND\tBonos_Gasolina.Cancelado = {ParamCancelado}\r\n\t\tAND\tBonos_Gasolina.Despachado = {ParamDespachado}");
        Expression expr_AND_3 = new Expression(24, "AND", "Bonos_Gasolina.ClientesID = {ParamClientesID}\r\n\t\tAND\tBonos_Gasolina.Cancelado = {ParamCancelado}");
        Expression expr___1 = new Expression(9, "=", "Bonos_Gasolina.ClientesID = {ParamClientesID}");
        Rubrique rub_ClientesID_1 = new Rubrique();
        rub_ClientesID_1.setNom("Bonos_Gasolina.ClientesID");
        rub_ClientesID_1.setAlias("ClientesID");
        rub_ClientesID_1.setNomFichier("Bonos_Gasolina");
        rub_ClientesID_1.setAliasFichier("Bonos_Gasolina");
        expr___1.ajouterElement(rub_ClientesID_1);
        // Each comparison takes the field first, then the parameter. The Parametre holds only a
        // name, which must match the placeholder name used in the SQL text.
        Parametre param_ParamClientesID = new Parametre();
        param_ParamClientesID.setNom("ParamClientesID");
        expr___1.ajouterElement(param_ParamClientesID);
        expr_AND_3.ajouterElement(expr___1);
        Expression expr___2 = new Expression(9, "=", "Bonos_Gasolina.Cancelado = {ParamCancelado}");
        Rubrique rub_Cancelado_1 = new Rubrique();
        rub_Cancelado_1.setNom("Bonos_Gasolina.Cancelado");
        rub_Cancelado_1.setAlias("Cancelado");
        rub_Cancelado_1.setNomFichier("Bonos_Gasolina");
        rub_Cancelado_1.setAliasFichier("Bonos_Gasolina");
        expr___2.ajouterElement(rub_Cancelado_1);
        Parametre param_ParamCancelado = new Parametre();
        param_ParamCancelado.setNom("ParamCancelado");
        expr___2.ajouterElement(param_ParamCancelado);
        expr_AND_3.ajouterElement(expr___2);
        // The finished inner AND is attached as expr_AND_2's first operand before the Despachado
        // test is added, which keeps the tree nested from the left.
        expr_AND_2.ajouterElement(expr_AND_3);
        Expression expr___3 = new Expression(9, "=", "Bonos_Gasolina.Despachado = {ParamDespachado}");
        Rubrique rub_Despachado_1 = new Rubrique();
        rub_Despachado_1.setNom("Bonos_Gasolina.Despachado");
        rub_Despachado_1.setAlias("Despachado");
        rub_Despachado_1.setNomFichier("Bonos_Gasolina");
        rub_Despachado_1.setAliasFichier("Bonos_Gasolina");
        expr___3.ajouterElement(rub_Despachado_1);
        Parametre param_ParamDespachado = new Parametre();
        param_ParamDespachado.setNom("ParamDespachado");
        expr___3.ajouterElement(param_ParamDespachado);
        expr_AND_2.ajouterElement(expr___3);
        expr_AND_1.ajouterElement(expr_AND_2);
        Expression expr___4 = new Expression(9, "=", "Bonos_Gasolina.Codigo = {ParamCodigo}");
        Rubrique rub_Codigo_1 = new Rubrique();
        rub_Codigo_1.setNom("Bonos_Gasolina.Codigo");
        rub_Codigo_1.setAlias("Codigo");
        rub_Codigo_1.setNomFichier("Bonos_Gasolina");
        rub_Codigo_1.setAliasFichier("Bonos_Gasolina");
        expr___4.ajouterElement(rub_Codigo_1);
        Parametre param_ParamCodigo = new Parametre();
        param_ParamCodigo.setNom("ParamCodigo");
        expr___4.ajouterElement(param_ParamCodigo);
        expr_AND_1.ajouterElement(expr___4);
        // The top AND receives the join condition first and the filter group second, the same
        // order as in the SQL text.
        expr_AND.ajouterElement(expr_AND_1);
        Where varWhere = new Where();
        varWhere.ajouterElement(expr_AND);
        varReqSelect.ajouterClause(varWhere);
        Limit varLimit = new Limit();
        varLimit.setType(0);
        varLimit.setNbEnregs(0);
        varLimit.setOffset(0);
        varReqSelect.ajouterClause(varLimit);
        return varReqSelect;
    }

    /**
     * Maps a table's position in From to its name: 0 gives "Denominaciones_Bonos", 1 gives
     * "Bonos_Gasolina", and any other value, such as 2 or -1, gives null.
     */
    public String getNomFichier(int nIndex) {
        String nom;
        switch(nIndex) {
            case 0:
                nom = "Denominaciones_Bonos";
                break;
            case 1:
                nom = "Bonos_Gasolina";
                break;
            default:
                nom = null;
                break;
        }
        return nom;
    }

    /**
     * Aliases here equal the table names because the query declares no table aliases. If one is
     * introduced, the Fichier in initArbre and this switch must change together.
     */
    public String getAliasFichier(int nIndex) {
        String nom;
        switch(nIndex) {
            case 0:
                nom = "Denominaciones_Bonos";
                break;
            case 1:
                nom = "Bonos_Gasolina";
                break;
            default:
                nom = null;
                break;
        }
        return nom;
    }

}

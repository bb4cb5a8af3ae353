/*
 * Describes a query on the single table Bombas_Empleado that returns its five columns for rows
 * matching an employee ID, a store ID and an Activo value, each supplied as a named parameter. The
 * SQL text from getCodeSQLOriginal and the object tree from initArbre describe the same query and
 * must be kept in step. initArbre builds the tree bottom-up: column and parameter leaves go into
 * equality expressions, those are joined by AND expressions, and the root goes into the Where
 * clause of a query that also holds Select, From and Limit. getNomFichier and getAliasFichier
 * resolve index 0 to the one table and return null for any other index.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_Bombas_Por_Empleado extends WDDescRequeteWDR {
    @Override
    public String getNomLogique() {
        return "QRY_Bombas_Por_Empleado";
    }

    @Override
    public String getCodeSQLOriginal() {
        // Placeholders are numbered #0 to #2 in the order they appear: ParamEmpleadosID,
        // ParamTiendasID, ParamActivo. The tree names them without the suffix.
        return " SELECT  Bombas_Empleado.Bombas_EmpleadoID AS Bombas_EmpleadoID,\t Bombas_Empleado.EmpleadosID AS EmpleadosID,\t Bombas_Empleado.TiendasID AS TiendasID,\t Bombas_Empleado.NoBomba AS NoBomba,\t Bombas_Empleado.Activo AS Activo  FROM  Bombas_Empleado  WHERE   Bombas_Empleado.EmpleadosID = {ParamEmpleadosID#0} AND\tBombas_Empleado.TiendasID = {ParamTiendasID#1} AND\tBombas_Empleado.Activo = {ParamActivo#2}";
    }

    @Override
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        WDDescRequeteWDR.Requete varReqSelect = null;

        WDDescRequeteWDR.Select varSelect = null;
        varSelect = new WDDescRequeteWDR.Select();
        varSelect.setType(1);
        // Selected columns are added in the order of the SQL text; each one records
        // Bombas_Empleado as both its file name and its file alias.
        WDDescRequeteWDR.Rubrique rub_Bombas_EmpleadoID = new WDDescRequeteWDR.Rubrique();
        rub_Bombas_EmpleadoID.setNom("Bombas_EmpleadoID");
        rub_Bombas_EmpleadoID.setAlias("Bombas_EmpleadoID");
        rub_Bombas_EmpleadoID.setNomFichier("Bombas_Empleado");
        rub_Bombas_EmpleadoID.setAliasFichier("Bombas_Empleado");
        varSelect.ajouterElement(rub_Bombas_EmpleadoID);

        WDDescRequeteWDR.Rubrique rub_EmpleadosID = new WDDescRequeteWDR.Rubrique();
        rub_EmpleadosID.setNom("EmpleadosID");
        rub_EmpleadosID.setAlias("EmpleadosID");
        rub_EmpleadosID.setNomFichier("Bombas_Empleado");
        rub_EmpleadosID.setAliasFichier("Bombas_Empleado");
        varSelect.ajouterElement(rub_EmpleadosID);

        WDDescRequeteWDR.Rubrique rub_TiendasID = new WDDescRequeteWDR.Rubrique();
        rub_TiendasID.setNom("TiendasID");
        rub_TiendasID.setAlias("TiendasID");
        rub_TiendasID.setNomFichier("Bombas_Empleado");
        rub_TiendasID.setAliasFichier("Bombas_Empleado");
        varSelect.ajouterElement(rub_TiendasID);

        WDDescRequeteWDR.Rubrique rub_NoBomba = new WDDescRequeteWDR.Rubrique();
        rub_NoBomba.setNom("NoBomba");
        rub_NoBomba.setAlias("NoBomba");
        rub_NoBomba.setNomFichier("Bombas_Empleado");
        rub_NoBomba.setAliasFichier("Bombas_Empleado");
        varSelect.ajouterElement(rub_NoBomba);

        WDDescRequeteWDR.Rubrique rub_Activo = new WDDescRequeteWDR.Rubrique();
        rub_Activo.setNom("Activo");
        rub_Activo.setAlias("Activo");
        rub_Activo.setNomFichier("Bombas_Empleado");
        rub_Activo.setAliasFichier("Bombas_Empleado");
        varSelect.ajouterElement(rub_Activo);

        WDDescRequeteWDR.From varFrom = null;
        varFrom = new WDDescRequeteWDR.From();

        // Sole entry in From; its name and alias match the file name and alias set on every
        // Rubrique in this method.
        WDDescRequeteWDR.Fichier fic_Bombas_Empleado = new WDDescRequeteWDR.Fichier();
        fic_Bombas_Empleado.setNom("Bombas_Empleado");
        fic_Bombas_Empleado.setAlias("Bombas_Empleado");
        varFrom.ajouterElement(fic_Bombas_Empleado);

        // Select and From are attached now; Where and Limit are attached only after the condition
        // tree below is complete.
        varReqSelect = new WDDescRequeteWDR.Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);

        // The three-way AND is stored as nested pairs. exprAll holds exprEmpleadoTienda and
        // exprActivo, and exprEmpleadoTienda holds exprEmpleado and exprTienda, giving
        // (EmpleadosID = ParamEmpleadosID AND TiendasID = ParamTiendasID) AND Activo =
        // ParamActivo. Each node's text covers exactly its own subtree.
        WDDescRequeteWDR.Expression exprAll = null;
        // (expression)
        //        Bombas_Empleado.EmpleadosID = {ParamEmpleadosID}
        //	AND	Bombas_Empleado.TiendasID = {ParamTiendasID}
        //	AND	Bombas_Empleado.Activo = {ParamActivo}
        exprAll = new WDDescRequeteWDR.Expression(24,
                "AND", "Bombas_Empleado.EmpleadosID = {ParamEmpleadosID}\r\n"
                        + "\tAND\tBombas_Empleado.TiendasID = {ParamTiendasID}\r\n"
                        + "\tAND\tBombas_Empleado.Activo = {ParamActivo}");
        WDDescRequeteWDR.Expression exprEmpleadoTienda = null;
        // (expression)
        //        Bombas_Empleado.EmpleadosID = {ParamEmpleadosID}
        //	AND	Bombas_Empleado.TiendasID = {ParamTiendasID}
        exprEmpleadoTienda = new WDDescRequeteWDR.Expression(24,
                "AND", "Bombas_Empleado.EmpleadosID = {ParamEmpleadosID}\r\n"
                        + "\tAND\tBombas_Empleado.TiendasID = {ParamTiendasID}");
        WDDescRequeteWDR.Expression exprEmpleado = null;
        // (expression)
        //        Bombas_Empleado.EmpleadosID = {ParamEmpleadosID}
        exprEmpleado = new WDDescRequeteWDR.Expression(9,
                "=", "Bombas_Empleado.EmpleadosID = {ParamEmpleadosID}");
        // In the condition the column carries its table prefix in setNom, while the alias keeps
        // the bare column name.
        WDDescRequeteWDR.Rubrique rubEmpleadosIDWhere = new WDDescRequeteWDR.Rubrique();
        // rubrique
        //          Bombas_Empleado.EmpleadosID
        rubEmpleadosIDWhere.setNom("Bombas_Empleado.EmpleadosID");
        rubEmpleadosIDWhere.setAlias("EmpleadosID");
        rubEmpleadosIDWhere.setNomFichier("Bombas_Empleado");
        rubEmpleadosIDWhere.setAliasFichier("Bombas_Empleado");
        // Column first, then parameter, matching the left and right sides of the expression text;
        // exprTienda and exprActivo follow the same order.
        exprEmpleado.ajouterElement(rubEmpleadosIDWhere);

        WDDescRequeteWDR.Parametre paramEmpleadosID = new WDDescRequeteWDR.Parametre();
        paramEmpleadosID.setNom("ParamEmpleadosID");
        exprEmpleado.ajouterElement(paramEmpleadosID);

        // exprEmpleado becomes the first operand of the inner AND; exprTienda, built next, becomes
        // the second.
        exprEmpleadoTienda.ajouterElement(exprEmpleado);
        WDDescRequeteWDR.Expression exprTienda = null;
        // (expression)
        //        Bombas_Empleado.TiendasID = {ParamTiendasID}
        exprTienda = new WDDescRequeteWDR.Expression(9, "=",
                "Bombas_Empleado.TiendasID = {ParamTiendasID}");
        WDDescRequeteWDR.Rubrique rubTiendasIDWhere = new WDDescRequeteWDR.Rubrique();
        // rubrique
        //          Bombas_Empleado.TiendasID
        rubTiendasIDWhere.setNom("Bombas_Empleado.TiendasID");
        rubTiendasIDWhere.setAlias("TiendasID");
        rubTiendasIDWhere.setNomFichier("Bombas_Empleado");
        rubTiendasIDWhere.setAliasFichier("Bombas_Empleado");
        exprTienda.ajouterElement(rubTiendasIDWhere);

        WDDescRequeteWDR.Parametre paramTiendasID = new WDDescRequeteWDR.Parametre();
        paramTiendasID.setNom("ParamTiendasID");
        exprTienda.ajouterElement(paramTiendasID);

        exprEmpleadoTienda.ajouterElement(exprTienda);

        // The finished inner AND becomes the first operand of exprAll, and exprActivo is added
        // after it as the second, which gives the left-nested grouping.
        exprAll.ajouterElement(exprEmpleadoTienda);
        WDDescRequeteWDR.Expression exprActivo = null;
        // (expression)
        //        Bombas_Empleado.Activo = {ParamActivo}
        exprActivo = new WDDescRequeteWDR.Expression(9, "=",
                "Bombas_Empleado.Activo = {ParamActivo}");
        WDDescRequeteWDR.Rubrique rubActivoWhere = new WDDescRequeteWDR.Rubrique();
        // rubrique
        //          Bombas_Empleado.Activo
        rubActivoWhere.setNom("Bombas_Empleado.Activo");
        rubActivoWhere.setAlias("Activo");
        rubActivoWhere.setNomFichier("Bombas_Empleado");
        rubActivoWhere.setAliasFichier("Bombas_Empleado");
        exprActivo.ajouterElement(rubActivoWhere);

        WDDescRequeteWDR.Parametre paramActivo = new WDDescRequeteWDR.Parametre();
        paramActivo.setNom("ParamActivo");
        exprActivo.ajouterElement(paramActivo);

        exprAll.ajouterElement(exprActivo);

        // Only the root exprAll goes into Where; the other expressions reach it through nesting.
        WDDescRequeteWDR.Where varWhere = null;
        varWhere = new WDDescRequeteWDR.Where();
        varWhere.ajouterElement(exprAll);

        varReqSelect.ajouterClause(varWhere);

        WDDescRequeteWDR.Limit varLimit = null;
        varLimit = new WDDescRequeteWDR.Limit();
        //LIMIT 0 OFFSET 0
        varLimit.setType(0);
        varLimit.setNbEnregs(0);
        varLimit.setOffset(0);
        // Limit is added last, with its type, row count and offset all zero, as in
        // GWDRQRY_BombasGasolina.
        varReqSelect.ajouterClause(varLimit);

        return varReqSelect;

    }

    @Override
    public String getNomFichier(int nIndex) {
        String nomFichier;
        // Index 0 is the only table this query reads; every other index returns null.
        switch (nIndex) {
        case 0:
            nomFichier = "Bombas_Empleado";
            break;

        default:
            nomFichier = null;
            break;
        }
        return nomFichier;
    }

    @Override
    public String getAliasFichier(int nIndex) {
        String aliasFichier;
        // Same lookup for the alias, which equals the table name.
        switch (nIndex) {
        case 0:
            aliasFichier = "Bombas_Empleado";
            break;

        default:
            aliasFichier = null;
            break;
        }
        return aliasFichier;
    }

}

/*
 * Describes a one-table query that returns the five columns of BombasGasolinas for rows whose
 * Bomba equals the ParamBomba parameter. The query is given twice: as SQL text with the
 * placeholder {ParamBomba#0}, and as an object tree that initArbre builds from Select, From, Where
 * and Limit clauses. getNomFichier and getAliasFichier answer for the one table the tree uses, so
 * index 0 is their only non-null case. The names, aliases and parameter in the tree match those in
 * the SQL text, so a column or filter change must be made in both.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_BombasGasolina extends WDDescRequeteWDR {
    @Override
    public String getNomLogique() {
        return "QRY_BombasGasolina";
    }

    @Override
    public String getCodeSQLOriginal() {
        // The #0 suffix numbers the placeholder; the tree built in initArbre refers to the same
        // parameter by the bare name ParamBomba.
        return " SELECT  BombasGasolinas.BombasGasolinasID AS BombasGasolinasID,\t BombasGasolinas.Bomba AS Bomba,\t BombasGasolinas.Magna AS Magna,\t BombasGasolinas.Premium AS Premium,\t BombasGasolinas.Diesel AS Diesel  FROM  BombasGasolinas  WHERE   BombasGasolinas.Bomba = {ParamBomba#0}";
    }

    @Override
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        WDDescRequeteWDR.Requete varReqSelect = null;

        WDDescRequeteWDR.Select varSelect = null;
        varSelect = new WDDescRequeteWDR.Select();
        varSelect.setType(1);
        // Each selected column is a Rubrique holding its column name, its output alias, and a
        // table name and alias that are both BombasGasolinas. Columns are added in the same order
        // as in the SQL text.
        WDDescRequeteWDR.Rubrique rub_BombasGasolinasID = new WDDescRequeteWDR.Rubrique();
        rub_BombasGasolinasID.setNom("BombasGasolinasID");
        rub_BombasGasolinasID.setAlias("BombasGasolinasID");
        rub_BombasGasolinasID.setNomFichier("BombasGasolinas");
        rub_BombasGasolinasID.setAliasFichier("BombasGasolinas");
        varSelect.ajouterElement(rub_BombasGasolinasID);

        WDDescRequeteWDR.Rubrique rub_Bomba = new WDDescRequeteWDR.Rubrique();
        rub_Bomba.setNom("Bomba");
        rub_Bomba.setAlias("Bomba");
        rub_Bomba.setNomFichier("BombasGasolinas");
        rub_Bomba.setAliasFichier("BombasGasolinas");
        varSelect.ajouterElement(rub_Bomba);

        WDDescRequeteWDR.Rubrique rub_Magna = new WDDescRequeteWDR.Rubrique();
        rub_Magna.setNom("Magna");
        rub_Magna.setAlias("Magna");
        rub_Magna.setNomFichier("BombasGasolinas");
        rub_Magna.setAliasFichier("BombasGasolinas");
        varSelect.ajouterElement(rub_Magna);

        WDDescRequeteWDR.Rubrique rub_Premium = new WDDescRequeteWDR.Rubrique();
        rub_Premium.setNom("Premium");
        rub_Premium.setAlias("Premium");
        rub_Premium.setNomFichier("BombasGasolinas");
        rub_Premium.setAliasFichier("BombasGasolinas");
        varSelect.ajouterElement(rub_Premium);

        WDDescRequeteWDR.Rubrique rub_Diesel = new WDDescRequeteWDR.Rubrique();
        rub_Diesel.setNom("Diesel");
        rub_Diesel.setAlias("Diesel");
        rub_Diesel.setNomFichier("BombasGasolinas");
        rub_Diesel.setAliasFichier("BombasGasolinas");
        varSelect.ajouterElement(rub_Diesel);

        WDDescRequeteWDR.From varFrom = null;
        varFrom = new WDDescRequeteWDR.From();

        // The only table in From; its name and alias match the setNomFichier and setAliasFichier
        // values given to every Rubrique.
        WDDescRequeteWDR.Fichier fic_BombasGasolinas = new WDDescRequeteWDR.Fichier();
        fic_BombasGasolinas.setNom("BombasGasolinas");
        fic_BombasGasolinas.setAlias("BombasGasolinas");
        varFrom.ajouterElement(fic_BombasGasolinas);

        // Clauses are added in SQL order: Select and From here, then Where and Limit below.
        varReqSelect = new WDDescRequeteWDR.Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);

        WDDescRequeteWDR.Expression exprBomba = null;
        // (expression)
        //        BombasGasolinas.Bomba = {ParamBomba}
        exprBomba = new WDDescRequeteWDR.Expression(9,
                "=", "BombasGasolinas.Bomba = {ParamBomba}");
        // The filtered column is named with its table prefix, unlike the selected columns, while
        // its alias stays the bare name Bomba.
        WDDescRequeteWDR.Rubrique rubBombaWhere = new WDDescRequeteWDR.Rubrique();
        // rubrique
        //          BombasGasolinas.Bomba
        rubBombaWhere.setNom("BombasGasolinas.Bomba");
        rubBombaWhere.setAlias("Bomba");
        rubBombaWhere.setNomFichier("BombasGasolinas");
        rubBombaWhere.setAliasFichier("BombasGasolinas");
        // The column goes in before the parameter, matching the left and right sides of the
        // expression text.
        exprBomba.ajouterElement(rubBombaWhere);

        WDDescRequeteWDR.Parametre paramBomba = new WDDescRequeteWDR.Parametre();
        paramBomba.setNom("ParamBomba");
        exprBomba.ajouterElement(paramBomba);

        WDDescRequeteWDR.Where varWhere = null;
        varWhere = new WDDescRequeteWDR.Where();
        varWhere.ajouterElement(exprBomba);

        varReqSelect.ajouterClause(varWhere);

        WDDescRequeteWDR.Limit varLimit = null;
        varLimit = new WDDescRequeteWDR.Limit();
        //LIMIT 0 OFFSET 0
        varLimit.setType(0);
        varLimit.setNbEnregs(0);
        varLimit.setOffset(0);
        // Limit is added last, with its type, row count and offset all set to zero.
        varReqSelect.ajouterClause(varLimit);

        return varReqSelect;

    }

    @Override
    public String getNomFichier(int nIndex) {
        String nomFichier;
        // Only index 0 names a table, since the query reads one table; any other index, negative
        // included, returns null.
        switch (nIndex) {
        case 0:
            nomFichier = "BombasGasolinas";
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
        // Mirrors getNomFichier, giving the alias for index 0 and null otherwise; here the alias
        // equals the table name.
        switch (nIndex) {
        case 0:
            aliasFichier = "BombasGasolinas";
            break;

        default:
            aliasFichier = null;
            break;
        }
        return aliasFichier;
    }

}

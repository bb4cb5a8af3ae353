/*
 * Describes a query with no parameters that lists every pending bonus row joined to its client,
 * once as SQL text and once as a tree of clause objects. It returns the eight Bonos_Pendientes
 * columns plus the client's Codigo, matching Clientes.ClientesID to Bonos_Pendientes.ClientesID.
 * The text in getCodeSQLOriginal and the tree from initArbre must stay in step. The two table
 * lookups return tables by their position in the FROM list.
 */
package com.mycompany.karmi_flotillas_android.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRQRY_BonosPendientes extends WDDescRequeteWDR {

    public String getNomLogique() {
        return "QRY_BonosPendientes";
    }

    /**
     * There are no placeholders, so every Bonos_Pendientes row whose ClientesID has a matching
     * Clientes row is returned. A row with no matching client is left out by the join.
     */
    public String getCodeSQLOriginal() {
        return  " SELECT  Bonos_Pendientes.Bonos_PendientesID AS Bonos_PendientesID,\t Bonos_Pendientes.ArticulosID AS ArticulosID,\t Bonos_Pendientes.ClientesID AS ClientesID,\t Bonos_Pendientes.Bomba AS Bomba,\t Bonos_Pendientes.Litros AS Litros,\t Bonos_Pendientes.Importe AS Importe,\t Bonos_Pendientes.Precio AS Precio,\t Clientes.Codigo AS Codigo  FROM  Bonos_Pendientes,\t Clientes  WHERE   Clientes.ClientesID = Bonos_Pendientes.ClientesID ";
    }

    /**
     * Uses the same clause order as the other query class (Select, From, Where, Limit). Here Where
     * holds a single equality with no AND node.
     */
    public Requete initArbre() throws WDInvalidSQLException {
        Select varSelect = new Select();
        varSelect.setType(1);
        Rubrique rub_Bonos_PendientesID = new Rubrique();
        rub_Bonos_PendientesID.setNom("Bonos_PendientesID");
        rub_Bonos_PendientesID.setAlias("Bonos_PendientesID");
        rub_Bonos_PendientesID.setNomFichier("Bonos_Pendientes");
        rub_Bonos_PendientesID.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_Bonos_PendientesID);
        Rubrique rub_ArticulosID = new Rubrique();
        rub_ArticulosID.setNom("ArticulosID");
        rub_ArticulosID.setAlias("ArticulosID");
        rub_ArticulosID.setNomFichier("Bonos_Pendientes");
        rub_ArticulosID.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_ArticulosID);
        Rubrique rub_ClientesID = new Rubrique();
        rub_ClientesID.setNom("ClientesID");
        rub_ClientesID.setAlias("ClientesID");
        rub_ClientesID.setNomFichier("Bonos_Pendientes");
        rub_ClientesID.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_ClientesID);
        Rubrique rub_Bomba = new Rubrique();
        rub_Bomba.setNom("Bomba");
        rub_Bomba.setAlias("Bomba");
        rub_Bomba.setNomFichier("Bonos_Pendientes");
        rub_Bomba.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_Bomba);
        Rubrique rub_Litros = new Rubrique();
        rub_Litros.setNom("Litros");
        rub_Litros.setAlias("Litros");
        rub_Litros.setNomFichier("Bonos_Pendientes");
        rub_Litros.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_Litros);
        Rubrique rub_Importe = new Rubrique();
        rub_Importe.setNom("Importe");
        rub_Importe.setAlias("Importe");
        rub_Importe.setNomFichier("Bonos_Pendientes");
        rub_Importe.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_Importe);
        Rubrique rub_Precio = new Rubrique();
        rub_Precio.setNom("Precio");
        rub_Precio.setAlias("Precio");
        rub_Precio.setNomFichier("Bonos_Pendientes");
        rub_Precio.setAliasFichier("Bonos_Pendientes");
        varSelect.ajouterElement(rub_Precio);
        // Codigo is the only column taken from Clientes. ClientesID is selected only from
        // Bonos_Pendientes, so no second alias is needed to tell two same-named columns apart.
        Rubrique rub_Codigo = new Rubrique();
        rub_Codigo.setNom("Codigo");
        rub_Codigo.setAlias("Codigo");
        rub_Codigo.setNomFichier("Clientes");
        rub_Codigo.setAliasFichier("Clientes");
        varSelect.ajouterElement(rub_Codigo);
        // From lists Bonos_Pendientes first and Clientes second. This order fixes indices 0 and 1
        // in getNomFichier and getAliasFichier, and it is the reverse of the operand order in the
        // join condition.
        From varFrom = new From();
        Fichier fic_Bonos_Pendientes = new Fichier();
        fic_Bonos_Pendientes.setNom("Bonos_Pendientes");
        fic_Bonos_Pendientes.setAlias("Bonos_Pendientes");
        varFrom.ajouterElement(fic_Bonos_Pendientes);
        Fichier fic_Clientes = new Fichier();
        fic_Clientes.setNom("Clientes");
        fic_Clientes.setAlias("Clientes");
        varFrom.ajouterElement(fic_Clientes);
        Requete varReqSelect = new Requete(1);
        varReqSelect.ajouterClause(varSelect);
        varReqSelect.ajouterClause(varFrom);
        // The join compares the qualified name "Clientes.ClientesID" (first operand) with
        // "Bonos_Pendientes.ClientesID" (second operand). The third argument repeats the
        // condition's source text.
        Expression expr__ = new Expression(9, "=", "Clientes.ClientesID = Bonos_Pendientes.ClientesID");
        Rubrique rub_ClientesID_1 = new Rubrique();
        rub_ClientesID_1.setNom("Clientes.ClientesID");
        rub_ClientesID_1.setAlias("ClientesID");
        rub_ClientesID_1.setNomFichier("Clientes");
        rub_ClientesID_1.setAliasFichier("Clientes");
        expr__.ajouterElement(rub_ClientesID_1);
        Rubrique rub_ClientesID_2 = new Rubrique();
        rub_ClientesID_2.setNom("Bonos_Pendientes.ClientesID");
        rub_ClientesID_2.setAlias("ClientesID");
        rub_ClientesID_2.setNomFichier("Bonos_Pendientes");
        rub_ClientesID_2.setAliasFichier("Bonos_Pendientes");
        expr__.ajouterElement(rub_ClientesID_2);
        Where varWhere = new Where();
        varWhere.ajouterElement(expr__);
        varReqSelect.ajouterClause(varWhere);
        // The Limit clause is added after Where with type, record count and offset set exactly as
        // in the other query class.
        Limit varLimit = new Limit();
        varLimit.setType(0);
        varLimit.setNbEnregs(0);
        varLimit.setOffset(0);
        varReqSelect.ajouterClause(varLimit);
        return varReqSelect;
    }

    /**
     * Index 0 gives "Bonos_Pendientes", 1 gives "Clientes", and anything else returns null.
     */
    public String getNomFichier(int nIndex) {
        String nom;
        switch(nIndex) {
            case 0:
                nom = "Bonos_Pendientes";
                break;
            case 1:
                nom = "Clientes";
                break;
            default:
                nom = null;
                break;
        }
        return nom;
    }

    /**
     * Returns the same strings as getNomFichier because no table aliases are declared. Keep it in
     * step with the Fichier aliases set in initArbre.
     */
    public String getAliasFichier(int nIndex) {
        String nom;
        switch(nIndex) {
            case 0:
                nom = "Bonos_Pendientes";
                break;
            case 1:
                nom = "Clientes";
                break;
            default:
                nom = null;
                break;
        }
        return nom;
    }

}

package fr.pcsoft.wdjava.database.hf.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.DbTable;
import fr.pcsoft.wdjava.database.hf.DbValue;

/**
 * Référence vers une colonne d'une table, éventuellement atteinte par liaison avec d'autres tables.
 */
public interface FieldRef {
    /**
     * Retourne le nom de la colonne de la table
     * <p>
     */
    String getColumnName();

    /**
     * Méthode permettant d'affecter la table qui va servir à récupérer les colonnes présentes dans cette table.
     * <p>
     */
    void setTableName(String tableName);

    /**
     * Définit si la table/colonne de cette référence est disponible.
     * <p>
     */
    void setAvailable(boolean available);

    /**
     * Fournit la table de cette référence de colonne.
     * <p>
     *
     * @return la table, ou null si elle est introuvable.
     */
    DbTable findTable();

    /**
     * Méthode permettant d'affecter le nom de la colonne.
     * <p>
     */
    void setColumnName(String columnName);

    /**
     * Retourne la valeur de la colonne identifiée par cette référence.
     * <p>
     */
    WDObjet getValue();

    /**
     * Indique si la table est compatible
     * <p>
     *
     * @param tableCode : le code de la table de comparaison
     * @return true si la table spécifiée est compatible avec la table de l'enregistrement.
     */
    boolean isCompatible(String tableCode);

    /**
     * Indique si cette référence de colonne identifie une colonne stockée dans une autre table.
     * <p>
     */
    boolean isCompound();

    /**
     * Retourne la colonne identifiée par cette référence.
     * <p>
     */
    DbValue getTargetField();

    /**
     * Fournit le nom de la table de cette référence de colonne.
     * <p>
     *
     * @return le nom de la table de cette référence.
     */
    String getTableName();

    /**
     * Retourne la colonne de la table de cette référence.
     * <p>
     *
     * @return la colonne de la table de cette référence.
     */
    DbValue getField();

    /**
     * Indique si la table/colonne de cette référence est disponible.
     * <p>
     */
    boolean isAvailable();

    /**
     * Renvoie le libellé complet de la colonne.
     * <p>
     */
    String getDisplayName();

    /**
     * Réinitialise la référence de colonne.
     * <p>
     */
    void reset();


}

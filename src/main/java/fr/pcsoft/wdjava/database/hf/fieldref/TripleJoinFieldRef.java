/*
 * Extends the single lookup with a second hop. The main column value is searched in the
 * intermediate table named by linkTableName. The value column of the found row is then searched in
 * the key column of a third table, whose value column supplies the result. getLinkTable is
 * overridden to return the third table, so setColumnName, getTargetField and getColumnName all
 * address the last hop, while findHeadTable returns the intermediate one. Both searched tables
 * have their positions saved before the search and restored afterwards, innermost first, and any
 * unresolved table, column or match yields emptyValue.
 */
package fr.pcsoft.wdjava.database.hf.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.DbTable;
import fr.pcsoft.wdjava.database.hf.DbValue;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

public class TripleJoinFieldRef
		extends JoinFieldRef {
    private static final String separator = decrypt(toCharKey(""));
    /**
     * Names of the last table in the chain and of its key and value columns; they stay null unless
     * both earlier paths were parsed.
     */
    protected String thirdTableName = null,
            thirdKeyField = null,
            thirdValueField = null;

    /**
     * The implicit super call runs JoinFieldRef's empty constructor, so every field is parsed
     * here.
     */
    public TripleJoinFieldRef(String columnPath, String linkPath, String thirdPath) {
        if (columnPath!=null) {
            final String[] parts = columnPath.split(separator);
            if (parts.length > 1) {
                tableName = StringUtils.normalize(parts[0].toLowerCase());
                columnName = StringUtils.normalize(parts[1].toLowerCase());
                if (linkPath!=null) {
                    final String[] parts2 = linkPath.split(separator);
                    if (parts2.length > 2) {
                        linkTableName = StringUtils.normalize(parts2[0].toLowerCase());
                        keyField = StringUtils.normalize(parts2[1].toLowerCase());
                        valueField = StringUtils.normalize(parts2[2].toLowerCase());
                        if (thirdPath!=null) {
                            final String[] parts3 = thirdPath.split(separator);
                            // Each later path is read only if the one before it parsed, and both
                            // link paths need three pieces; for example, a valid column and link
                            // path with a two-piece third path leaves the third-table fields null.
                            if (parts3.length > 2) {
                                thirdTableName = StringUtils.normalize(parts3[0].toLowerCase());
                                thirdKeyField = StringUtils.normalize(parts3[1].toLowerCase());
                                thirdValueField = StringUtils.normalize(parts3[2].toLowerCase());
                            }
                        }
                    }
                }
            }
        }
    }

    public TripleJoinFieldRef(String table, String column, String linkTable, String key, String value, String thirdTable, String thirdKey, String thirdValue) {
        tableName = table;
        columnName = column;
        linkTableName = linkTable;
        keyField = key;
        valueField = value;
        thirdTableName = thirdTable;
        thirdKeyField = thirdKey;
        thirdValueField = thirdValue;
    }

    private static char[] toCharKey(String str) {
        char[] toReturn = str.toCharArray();
        if (toReturn.length == 1)
            toReturn[0] ^= 38;
        return toReturn;
    }

    // Décode une chaîne chiffrée par XOR
    private static String decrypt(char[] tab) {
        for (int i = 0, l = tab.length; l > i; i++) {
            char e = tab[i];
            switch (i % 5) {
				case 0:
					e ^= 5;
					break;
				case 1:
					e ^= 110;
					break;
				case 2:
					e ^= 21;
					break;
				case 3:
					e ^= 123;
					break;
				case 4:
				default:
					e ^= 38;
            }
            tab[i] = e;
        }
        return new String(tab).intern();
    }

    /**
     * Resolves the intermediate table from linkTableName the same way BaseFieldRef.findTable does,
     * because getLinkTable here returns the third table instead.
     */
    private DbFile findHeadTable() {
        DbFile file = WDHF_Contexte.getInstance().findFile(linkTableName);
        if (file == null) {
            file = WDHF_Contexte.getInstance().resolveFile(linkTableName);
            if (file == null)
                file = null;
        }
        return file;
    }

    @Override
    public String getColumnName() {
        return thirdValueField;
    }

    @Override
    public void setColumnName(String column) {
        // Retargets the third table's value column, and availability is tested against that table
        // through getLinkTable.
        thirdValueField = StringUtils.normalize(column.toLowerCase());
        final DbFile linkTable = (DbFile) getLinkTable();
        setAvailable(linkTable != null && linkTable.getColumn(column) != null);
        displayName = null;
    }

    @Override
    public WDObjet getValue() {
        WDObjet value = null;
        final DbFile table = (DbFile) findTable();
        if (table != null) {
            final Column column = (Column) table.getColumn(columnName);
            if (column != null) {
                // table intermédiaire
                final DbFile linkTable = findHeadTable();
                if (linkTable != null) {
                    // colonnes clé et valeur de la table intermédiaire
                    final Column keyColumn = (Column) linkTable.getColumn(keyField), valueColumn = keyColumn != null ? (Column) linkTable.getColumn(valueField) : null;
                    if (keyColumn != null && valueColumn != null) {
                        final DbFile thirdTable = (DbFile) getLinkTable();
                        if (thirdTable != null) {
                            final Column thirdKeyColumn = (Column) thirdTable.getColumn(thirdKeyField), thirdValueColumn = thirdKeyColumn != null ? (Column) thirdTable.getColumn(thirdValueField) : null;
                            if (thirdKeyColumn != null && thirdValueColumn != null) {
                                // rechercher dans la table intermédiaire, puis dans la dernière table
                                int savedPosition = linkTable.savePosition(keyColumn);
                                if (linkTable.search(keyColumn, column.getValeur(), true, true, 0L) && linkTable.isFound()) {
                                    // The third table is saved and restored inside the matched
                                    // branch, before the intermediate table is restored, so the
                                    // restores run in reverse order of the saves.
                                    int thirdSavedPosition = thirdTable.savePosition(thirdKeyColumn);
                                    value = thirdTable.search(thirdKeyColumn, valueColumn.getValeur(), true, true, 0L) && thirdTable.isFound() ? thirdValueColumn.getValeur() : null;
                                    if (thirdSavedPosition >= 0)
                                        WDHF_Manager.restorePosition(thirdSavedPosition, 0);
                                } else
                                    value = null;
                                if (savedPosition >= 0)
                                    WDHF_Manager.restorePosition(savedPosition, 0);
                                if (value != null)
                                    return value;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any table, column or match along the chain is missing.
        return emptyValue;
    }

    @Override
    public boolean isCompound() {
        return true;
    }

    @Override
    public DbValue getTargetField() {
        final DbFile t = (DbFile) getLinkTable();
        return t != null ? t.getColumn(thirdValueField) : null;
    }

    @Override
    public void reset() {
        super.reset();
        thirdTableName = null;
        thirdKeyField = null;
        thirdValueField = null;
    }

    @Override
    public DbTable getLinkTable() {
        DbFile file = WDHF_Contexte.getInstance().findFile(thirdTableName);
        if (file == null) {
            file = WDHF_Contexte.getInstance().resolveFile(thirdTableName);
            if (file == null)
                file = null;
        }
        return file;
    }

    @Override
    protected String buildKey() {
        // Builds three tab-separated groups: the main table and column, the intermediate table
        // with its key and value, and the third table with its key and value.
        final StringBuffer sb = new StringBuffer(String.valueOf(tableName));
        sb.append("").append(columnName).append("\t");
        sb.append(linkTableName).append("").append(keyField).append("").append(valueField).append("\t");
        sb.append(thirdTableName).append("").append(thirdKeyField).append("").append(thirdValueField);
        return sb.toString();
    }
}

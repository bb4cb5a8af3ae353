/*
 * Describes a column reached through a lookup: the main table's column value is searched in the
 * key column of a linked table, and the value column of the matching row gives the result. The
 * main table and column stay in the inherited fields, while linkTableName, keyField and valueField
 * name the lookup side. getColumnName, getTargetField and getLinkTable all point at that side, so
 * the reference reports itself as compound. getValue saves and restores the linked table's
 * position around the search, so reading a value does not move that table's current record.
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

public class JoinFieldRef
		extends BaseFieldRef {
    private static final String separator = decrypt(toCharKey(""));
    protected String linkTableName = null,
            keyField = null,
            valueField = null;

    public JoinFieldRef() {
    }

    public JoinFieldRef(String columnPath, String linkPath) {
        if (columnPath!=null) {
            // The column path needs two pieces and the link path three; the link fields are parsed
            // only after a valid column path, and otherwise they stay null.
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
                    }
                }
            }
        }
    }

    public JoinFieldRef(String table, String column, String linkTable, String key, String value) {
        tableName = table;
        columnName = column;
        linkTableName = linkTable;
        keyField = key;
        valueField = value;
    }

    private static char[] toCharKey(String str) {
        char[] toReturn = str.toCharArray();
        if (toReturn.length == 1)
            toReturn[0] ^= 50;
        return toReturn;
    }

    // Décode une chaîne chiffrée par XOR
    private static String decrypt(char[] tab) {
        for (int i = 0, l = tab.length; l > i; i++) {
            char e = tab[i];
            switch (i % 5) {
				case 0:
					e ^= 86;
					break;
				case 1:
					e ^= 23;
					break;
				case 2:
					e ^= 41;
					break;
				case 3:
					e ^= 17;
					break;
				case 4:
				default:
					e ^= 50;
            }
            tab[i] = e;
        }
        return new String(tab).intern();
    }

    @Override
    public String getColumnName() {
        return valueField;
    }

    @Override
    public void setColumnName(String column) {
        // Only the value column of the linked table changes here; the inherited columnName still
        // supplies the lookup key.
        valueField = StringUtils.normalize(column.toLowerCase());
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
                // table liée
                final DbFile linkTable = (DbFile) getLinkTable();
                if (linkTable != null) {
                    // colonnes clé et valeur de la table liée
                    final Column keyColumn = (Column) linkTable.getColumn(keyField), valueColumn = keyColumn != null ? (Column) linkTable.getColumn(valueField) : null;
                    if (keyColumn != null && valueColumn != null) {
                        // Records where the linked table stands before searching; a negative
                        // result means nothing was saved, so nothing is restored.
                        int savedPosition = linkTable.savePosition(keyColumn);
                        // A row is used only when search succeeds and isFound confirms a match;
                        // otherwise value stays null and the method falls through to emptyValue.
                        value = linkTable.search(keyColumn, column.getValeur(), true, true, 0L) && linkTable.isFound() ? valueColumn.getValeur() : null;
                        if (savedPosition >= 0)
                            WDHF_Manager.restorePosition(savedPosition, 0);
                        if (value != null)
                            return value;
                    }
                }
            }
        }
        // Reached when any table, column or match is missing, so callers never receive null.
        return emptyValue;
    }

    @Override
    public boolean isCompound() {
        return true;
    }

    @Override
    public DbValue getTargetField() {
        final DbFile t = (DbFile) getLinkTable();
        return t != null ? t.getColumn(valueField) : null;
    }

    @Override
    public void reset() {
        super.reset();
        linkTableName = null;
        keyField = null;
        valueField = null;
    }

    @Override
    public DbTable getLinkTable() {
        DbFile file = WDHF_Contexte.getInstance().findFile(linkTableName);
        if (file == null) {
            file = WDHF_Contexte.getInstance().resolveFile(linkTableName);
            if (file == null)
                file = null;
        }
        return file;
    }

    @Override
    protected String buildKey() {
        // The key joins the main table and column, a tab, then the link table, key and value
        // names; String.valueOf turns a null table name into the text null.
        final StringBuffer sb = new StringBuffer(String.valueOf(tableName));
        sb.append("").append(columnName).append("\t");
        sb.append(linkTableName).append("").append(keyField).append("").append(valueField);
        return sb.toString();
    }
}

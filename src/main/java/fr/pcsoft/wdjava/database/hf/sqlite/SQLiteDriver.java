/*
 * Implements a database driver over Android's SQLite API: it opens or creates a database file,
 * runs SQL and returns rows through the DatabaseDriver contract. The execute method runs a query
 * and leaves its Cursor in a field, and fetchRows, readRow or readIntColumn then read from that
 * cursor and close it. Writes go through executeStatement, which compiles a statement, binds
 * binary parameters and records the last insert row id. Failures are stored in errorCode and
 * errorMessage, and a successful call clears them. SQL text building is delegated to SQLiteSyntax,
 * and the commit, rollback and beginTransaction methods map onto SQLiteDatabase transactions.
 */
package fr.pcsoft.wdjava.database.hf.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.FileNames;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ResourceMessages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.util.MemoryUtils;
import fr.pcsoft.wdjava.core.util.StringUtils;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDriver;
import fr.pcsoft.wdjava.database.hf.DbFile;
import fr.pcsoft.wdjava.database.hf.RowReceiver;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.file.FileException;
import fr.pcsoft.wdjava.file.FileUtils;

import java.io.File;
import java.util.Iterator;

public class SQLiteDriver extends DatabaseDriver {

    /**
     * Each entry is built at class load by passing through toChars and then decode. Methods pick
     * entries by index for log text, resource message keys and SQL fragments.
     */
    private static final String[] STRINGS = {
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))
    };
    /**
     * Stays null until open succeeds. The close, dispose and disconnect methods set it back to
     * null, disconnect only once the handle is really closed. isOpen checks both the reference and
     * the handle's own state.
     */
    private SQLiteDatabase database = null;
    /**
     * Holds the single result set left by execute for a query. fetchRows and readRow, and
     * readIntColumn when its close flag is true, close it and reset it to null, so each query
     * result can be consumed once.
     */
    private Cursor cursor = null;
    /**
     * Row id returned by the latest successful insert through executeStatement. It stays 0 until
     * the first insert and is not changed by a failed one.
     */
    private long lastInsertId = 0;

    /**
     * Maps a SQLite exception to a driver error code. A lowercased message starting with the
     * prefix in STRINGS[12] gives 70018, and any other message gives 99.
     */
    private final int toErrorCode(SQLiteException exception) {
        try {
            return exception.getMessage().toLowerCase().startsWith(STRINGS[12]) ? 70018 : 99;
        } catch (SQLiteException e) {
            throw e;
        }
    }

    /**
     * Reads one cursor column at the current row as a boxed Java value chosen by the driver's
     * column type code. readRow uses it.
     */
    private final Object readValue(int columnIndex, int type) {
        Object value;
        value = null;
        try {
            // NULL is checked first so that a SQL NULL becomes Java null, not whatever the typed
            // getter would return for it.
            if (!this.cursor.isNull(columnIndex)) {
                switch (type) {
                    case 3:
                    case 4:
                    case 9:
                    case 36:
                    case 37:
                        value = Short.valueOf(this.cursor.getShort(columnIndex));
                        break;
                    case 5:
                    case 26:
                    case 38:
                        value = Integer.valueOf(this.cursor.getInt(columnIndex));
                        break;
                    case 6:
                        value = Float.valueOf(this.cursor.getFloat(columnIndex));
                        break;
                    case 7:
                    case 41:
                        value = Double.valueOf(this.cursor.getDouble(columnIndex));
                        break;
                    case 24:
                    case 25:
                    case 27:
                        value = Long.valueOf(this.cursor.getLong(columnIndex));
                        break;
                    case 28:
                    case 30:
                        value = new WDChaine(this.cursor.getBlob(columnIndex));
                        break;
                    // Types 99 and 100 produce no value, so their slot stays null even when the
                    // column holds data.
                    case 99:
                    case 100:
                        break;
                    // Any type code not listed is read as text.
                    default:
                        value = this.cursor.getString(columnIndex);
                        break;
                }
            }
            return value;
        } catch (SQLiteException e) {
            throw e;
        }
    }

    /**
     * Binds binary values into a compiled statement. Entries that are not WDObjet instances are
     * not bound here.
     */
    private void bindParameters(SQLiteStatement statement, Object[] values) throws SQLiteException {
        int length = values.length;
        // SQLite parameter indexes start at 1, so array entry i - 1 fills placeholder i.
        for (int i = 1; i <= length; i++) {
            if (values[i - 1] instanceof WDObjet) {
                byte[] data;
                boolean converted;
                if (((WDObjet) values[i - 1]).isMemoBinaire()) {
                    data = ((WDObjet) values[i - 1]).getDonneeBinaire();
                    converted = true;
                } else {
                    // A value that is not a binary memo has its string read as a file path, and
                    // the file's bytes are bound.
                    try {
                        data = FileUtils.readBytes(((WDObjet) values[i - 1]).getString(), null);
                        converted = true;
                    } catch (FileException e) {
                        DebugLog.error(STRINGS[15], e);
                        data = null;
                        converted = false;
                    }
                }
                // When the file could not be read, the object's own binary data is bound as it is.
                if (!converted) {
                    statement.bindBlob(i, ((WDObjet) values[i - 1]).getDonneeBinaire());
                } else {
                    // Null or zero-length data is bound as SQL NULL, not as an empty blob.
                    if (data == null || data.length <= 0) {
                        statement.bindNull(i);
                    } else {
                        statement.bindBlob(i, data);
                    }
                }
            }
        }
    }

    /**
     * XORs each character in place with a key that cycles through five values by position (i % 5),
     * then returns the interned string. Equal results therefore share one String instance.
     */
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (key ^ c);
        }
        return new String(chars).intern();
    }

    /**
     * Copies the text into a char array for decode. A one-character array is first XORed with '$'
     * (36), the same key decode applies at position 0, so such a character leaves decode
     * unchanged.
     */
    private static char[] toChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ '$');
        }
        return chars;
    }

    /**
     * Drains the current query cursor into the receiver, one row at a time, then tunes the
     * receiver's fetch size. It returns the number of rows delivered, 0 when there is no open
     * database or cursor, or -1 on a SQLite error.
     */
    @Override
    public int fetchRows(DbFile table, RowReceiver receiver) {
        if (!isOpen()) {
            DebugLog.log(STRINGS[4]);
            return 0;
        }
        if (this.cursor == null || this.cursor.isClosed()) {
            DebugLog.log(STRINGS[2]);
            return 0;
        }
        int count = 0;
        try {
            int totalSize = 0;
            // Each moveToNext advances one row, and the loop ends once the cursor passes the last
            // row.
            while (this.cursor.moveToNext()) {
                // The row is sized by the total column count and indexed by column index, so
                // virtual columns keep their slot, left null.
                Object[] row = new Object[table.getColumns().size()];
                int rowSize = 0;
                Iterator iterator = table.getColumns().values().iterator();
                // virtual columns are not in the cursor, so the following cursor indexes shift down
                int skipped = 0;
                while (iterator.hasNext()) {
                    Column column = (Column) iterator.next();
                    if (column.isVirtual()) {
                        skipped++;
                        continue;
                    }
                    int index = column.getIndex();
                    // Example: column 0 real, column 1 virtual, column 2 real; column 2 is read
                    // from cursor index 1. This relies on the column map iterating in index order.
                    int cursorIndex = index - skipped;
                    switch (column.getType()) {
                        case 3:
                        case 4:
                        case 9:
                        case 36:
                        case 37:
                            row[index] = Short.valueOf(this.cursor.getShort(cursorIndex));
                            // Fixed-size values each count 16 bytes toward the row-size estimate,
                            // while blobs and strings count their actual size.
                            rowSize += 16;
                            break;
                        case 5:
                        case 26:
                        case 38:
                            row[index] = Integer.valueOf(this.cursor.getInt(cursorIndex));
                            rowSize += 16;
                            break;
                        case 6:
                            row[index] = Float.valueOf(this.cursor.getFloat(cursorIndex));
                            rowSize += 16;
                            break;
                        case 7:
                        case 41:
                            row[index] = Double.valueOf(this.cursor.getDouble(cursorIndex));
                            rowSize += 16;
                            break;
                        case 24:
                        case 25:
                        case 27:
                            row[index] = Long.valueOf(this.cursor.getLong(cursorIndex));
                            rowSize += 16;
                            break;
                        case 28:
                        case 30:
                            WDChaine chaine = new WDChaine(this.cursor.getBlob(cursorIndex));
                            row[index] = chaine;
                            rowSize = (int) (rowSize + chaine.getLength());
                            break;
                        // Type 99 leaves the slot null, whereas type 100 is read as a double here.
                        case 99:
                            break;
                        case 100:
                            row[index] = Double.valueOf(this.cursor.getDouble(cursorIndex));
                            rowSize += 16;
                            break;
                        default:
                            String string = this.cursor.getString(cursorIndex);
                            row[index] = string;
                            rowSize = (int) (rowSize + MemoryUtils.getStringSize(string));
                            break;
                    }
                    // A SQL NULL overrides the value just read, so the slot holds null.
                    if (this.cursor.isNull(cursorIndex)) {
                        row[index] = null;
                        rowSize = 0;
                    }
                }
                // The receiver gets each row with its 0-based ordinal.
                receiver.addRow(row, count);
                count++;
                totalSize += rowSize;
            }
            // Example: 100 rows totalling 20000 give an integer average of 200, and 943718.4 / 200
            // ≈ 4718 is capped to 500. An average of 20000 gives about 47. An average of 0 divides
            // by zero in float, gives infinity, and is capped to 500.
            if (totalSize != 0 && count != 0) {
                // fetch size derived from the average row size, kept between 10 and 500
                receiver.setFetchSize((int) Math.min(500.0F, Math.max(10.0F, 943718.4F / (totalSize / count))));
            }
        } catch (IllegalStateException e) {
            // A cursor state failure raises an error naming the table, and count keeps the rows
            // delivered so far.
            WDErreurManager.raiseError(new String[]{ResourceMessages.getLabelWithArg(STRINGS[3], table.getName())});
        } catch (SQLiteException e) {
            this.errorCode = toErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            count = -1;
        } finally {
            // The cursor is closed on every path, so the next read needs a new execute.
            if (this.cursor != null) {
                this.cursor.close();
                this.cursor = null;
            }
        }
        return count;
    }

    /**
     * Runs a single-value query built from the column and table SQL names and returns that value
     * plus 1. It returns -1 when the database is closed or the query fails.
     */
    @Override
    public long getNextId(DbFile table, Column column) {
        long result = -1L;
        if (!isOpen()) {
            DebugLog.log(STRINGS[0]);
            return result;
        }
        SQLiteStatement statement = null;
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(STRINGS[13]).append(column.getSqlName(true, this)).append(STRINGS[14]).append(table.getSqlName(true, this));
            statement = this.database.compileStatement(buffer.toString());
            result = statement.simpleQueryForLong() + 1L;
        } catch (SQLiteException e) {
            this.errorCode = toErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
        } finally {
            // The compiled statement is released on both success and failure.
            if (statement != null) {
                statement.close();
            }
        }
        return result;
    }

    /**
     * Reads an integer column from the next cursor row. It returns 0 when no database or cursor is
     * available, and null when SQLite fails.
     */
    @Override
    public Integer readIntColumn(int column, boolean close) {
        // The caller's column number is 1-based, while Cursor indexes are 0-based.
        int index = column - 1;
        if (!isOpen()) {
            DebugLog.log(STRINGS[5]);
            return 0;
        }
        if (this.cursor == null || this.cursor.isClosed()) {
            DebugLog.log(STRINGS[6]);
            return 0;
        }
        Integer value = null;
        try {
            // Each call advances one row before reading, so the first call reads the first row.
            this.cursor.moveToNext();
            value = new Integer(this.cursor.getInt(index));
        } catch (SQLiteException e) {
            this.errorCode = toErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
        } finally {
            // With close false the cursor stays open, so successive calls read successive rows.
            if (close && this.cursor != null) {
                this.cursor.close();
                this.cursor = null;
            }
        }
        return value;
    }

    @Override
    public Object convertValue(Object value, int type) {
        return SQLiteSyntax.toSqlValue(value, type);
    }

    /**
     * Type codes 42 and 44 share one SQL type name and 97 has its own. Every other code uses the
     * base class mapping.
     */
    @Override
    public String getSqlType(int type) {
        switch (type) {
            case 42:
            case 44:
                return STRINGS[11];
            case 97:
                return STRINGS[10];
            default:
                return super.getSqlType(type);
        }
    }

    @Override
    public String formatName(String name) {
        return SQLiteSyntax.quoteName(name);
    }

    /**
     * The schema is ignored, and the bare table name is used.
     */
    @Override
    public String formatTableName(String name, String schema) {
        return name;
    }

    @Override
    public String buildSelect(String columns, String table, String where, String orderBy, int limit) {
        return SQLiteSyntax.selectQuery(columns, table, where, orderBy, limit);
    }

    @Override
    public String buildPagedSelect(String columns, String table, String where, String orderBy, long offset, long count, String groupBy, boolean distinct) {
        return SQLiteSyntax.pagedSelectQuery(columns, table, where, orderBy, offset, count, groupBy, distinct);
    }

    /**
     * Runs without insert tracking, so lastInsertId is not updated.
     */
    @Override
    public boolean executeWithParams(String sql, int flags, Object[] values) {
        return executeStatement(sql, values, flags, true);
    }

    /**
     * Opens the database, either by name in the app's private storage or at a file path, and
     * returns whether a handle exists afterwards.
     */
    @Override
    public boolean open(String path, String user, String password, String databaseName, String parameters) {
        try {
            // Reopening closes the earlier handle first.
            if (this.database != null) {
                DebugLog.log(STRINGS[21]);
                this.database.close();
            }
            // An empty name defaults to the normalized APK name plus a suffix.
            if (databaseName.equals("")) {
                databaseName = FileNames.normalize(WDProjet.getInstance().getNomAPK(), false) + STRINGS[20];
            }
            // When the name equals the path, or no path is given, the database is opened by name
            // through the application Context.
            if (databaseName.equalsIgnoreCase(path) || path.equals("")) {
                String fileName = FileNames.toFileName(databaseName);
                // If a file under the normalized file name already exists in the files directory,
                // that name is used instead.
                if (new File(WDAppManager.getFilesDir(), fileName).exists()) {
                    databaseName = fileName;
                }
                this.database = WDAppManager.getContext().openOrCreateDatabase(databaseName, 0, null);
            } else {
                // The path token in STRINGS[18] is replaced by the data directory of the HF
                // context.
                String filePath = StringUtils.replace(path, STRINGS[18], FileUtils.normalizePath(WDHF_Contexte.getInstance().getDataDirectory()));
                File file = FileUtils.getFile(filePath);
                if (!file.exists()) {
                    if (filePath.length() > 0) {
                        // relative paths are resolved against the application files directory
                        if (filePath.charAt(0) != File.separatorChar) {
                            file = new File(FileUtils.addTrailingSeparator(WDAppManager.getFilesDir().getPath()) + filePath);
                        }
                    }
                }
                // A missing file is created, along with its parent directories, before opening. A
                // creation failure raises an error naming the path.
                if (!file.exists()) {
                    boolean created;
                    try {
                        file.getParentFile().mkdirs();
                        created = file.createNewFile();
                    } catch (Exception e) {
                        DebugLog.error(STRINGS[17], e);
                        created = false;
                    }
                    if (!created) {
                        WDErreurManager.raiseError(ResourceMessages.getLabelWithArg(STRINGS[16], file.getPath()));
                    }
                }
                // CREATE_IF_NECESSARY creates the database when absent, and NO_LOCALIZED_COLLATORS
                // opens it without Android's localized collators.
                this.database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            }
            // The name is recorded only when opening did not throw.
            this.databaseName = databaseName;
        } catch (SQLiteException e) {
            WDErreurManager.raiseError(ResourceMessages.getLabelWithArgs2(STRINGS[19], "", databaseName) + "\n" + ResourceMessages.getMessageWithArgs3(STRINGS[7], databaseName, "", e.getMessage()));
        }
        return this.database != null;
    }

    /**
     * Runs one SQL text. A query keeps its cursor for a later read, and any other statement runs
     * directly. It returns false and records the error on failure.
     */
    @Override
    public boolean execute(String sql, boolean query) {
        Cursor cursor = null;
        if (!isOpen()) {
            DebugLog.log(STRINGS[0]);
            return false;
        }
        SQLiteException exception;
        try {
            // The text is treated as a query when the caller says so or when, trimmed and
            // uppercased, it starts with STRINGS[1].
            if (query || sql.trim().toUpperCase().startsWith(STRINGS[1])) {
                cursor = this.database.rawQuery(sql, null);
                // Later reads find the result in this field.
                this.cursor = cursor;
            } else {
                this.database.execSQL(sql);
            }
        } catch (SQLiteException e) {
            // The error is recorded, and a cursor already created is dropped and closed. An error
            // while closing replaces the first one.
            exception = e;
            this.errorCode = toErrorCode(exception);
            this.errorMessage = exception.getLocalizedMessage();
            if (cursor != null) {
                this.cursor = null;
                try {
                    cursor.close();
                } catch (SQLiteException e2) {
                    exception = e2;
                    this.errorCode = toErrorCode(exception);
                    this.errorMessage = exception.getLocalizedMessage();
                }
            }
            return false;
        } catch (Throwable th) {
            // For anything other than a SQLite exception, a non-query cursor is closed before the
            // throwable propagates.
            if (!query && cursor != null) {
                this.cursor = null;
                try {
                    cursor.close();
                } catch (SQLiteException e2) {
                    exception = e2;
                    this.errorCode = toErrorCode(exception);
                    this.errorMessage = exception.getLocalizedMessage();
                    return false;
                }
            }
            throw th;
        }
        // When query is false but the prefix matched, the statement ran and its cursor is closed
        // at once, so no result is kept.
        if (!query && cursor != null) {
            this.cursor = null;
            try {
                cursor.close();
            } catch (SQLiteException e) {
                exception = e;
                this.errorCode = toErrorCode(exception);
                this.errorMessage = exception.getLocalizedMessage();
                return false;
            }
        }
        // Success clears any error left by an earlier call.
        clearError();
        return true;
    }

    /**
     * Runs the statement as an insert, so lastInsertId receives the new row id.
     */
    @Override
    public boolean insert(String sql, Object[] values) {
        return executeStatement(sql, values, 0, false);
    }

    /**
     * Compiles sql and binds values when there are any. With executeOnly true it runs execute(),
     * otherwise executeInsert(), whose row id is stored. The statement is always closed.
     */
    public boolean executeStatement(String sql, Object[] values, int flags, boolean executeOnly) {
        SQLiteStatement statement = null;
        if (!isOpen()) {
            DebugLog.log(STRINGS[0]);
            return false;
        }
        try {
            statement = this.database.compileStatement(sql);
            // A null or empty values array runs the statement without binding.
            if (values != null) {
                if (values.length > 0) {
                    bindParameters(statement, values);
                }
            }
            if (executeOnly) {
                statement.execute();
            } else {
                this.lastInsertId = statement.executeInsert();
            }
        } catch (SQLiteException e) {
            this.errorCode = toErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            return false;
        } finally {
            if (statement != null) {
                statement.close();
            }
        }
        clearError();
        return true;
    }

    /**
     * Runs the queries in order through execute and stops at the first failure, returning false.
     * Queries that already ran are not undone here. An empty array returns true.
     */
    @Override
    public boolean executeAll(String[] queries) {
        int length = queries.length;
        int i = 0;
        while (i < length) {
            try {
                if (execute(queries[i], false)) {
                    i++;
                } else {
                    return false;
                }
            } catch (SQLiteException e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * Reads the row at a 1-based position from the current cursor into an array of size slots
     * indexed by column index. It returns null when there is no such row or on error.
     */
    @Override
    public Object[] readRow(Object[] columns, int size, int position) {
        if (!isOpen()) {
            DebugLog.log(STRINGS[5]);
            return null;
        }
        if (this.cursor == null || this.cursor.isClosed()) {
            DebugLog.log(STRINGS[6]);
            return null;
        }
        Object[] row;
        try {
            int moved = 0;
            boolean hasNext = true;
            // position counts moveToNext calls, so position 3 reads the third row. If the cursor
            // runs out first, hasNext becomes false and null is returned.
            while (hasNext && moved < position) {
                hasNext = this.cursor.moveToNext();
                moved++;
            }
            if (hasNext && moved >= position) {
                row = new Object[size];
                // virtual columns are not in the cursor, so the following cursor indexes shift down
                int skipped = 0;
                for (int i = 0; i < columns.length; i++) {
                    Column column = (Column) columns[i];
                    if (column.isVirtual()) {
                        skipped++;
                    } else {
                        // Virtual columns are absent from the cursor, so each one before a column
                        // shifts that column's cursor index down by one.
                        row[column.getIndex()] = readValue(column.getIndex() - skipped, column.getType());
                    }
                }
            } else {
                row = null;
            }
        } catch (SQLiteException e) {
            this.errorCode = toErrorCode(e);
            this.errorMessage = e.getLocalizedMessage();
            return null;
        } finally {
            // The cursor is closed on every path, so one query serves a single readRow.
            if (this.cursor != null) {
                this.cursor.close();
                this.cursor = null;
            }
        }
        clearError();
        return row;
    }

    @Override
    public String[] buildCreateTable(DbFile table) {
        return SQLiteSyntax.createTableQueries(table);
    }

    @Override
    public String getColumnDefinition(DbFile table, Column column) {
        return SQLiteSyntax.columnDefinition(table, column);
    }

    /**
     * The fields are set to null even when the database was already closed and disconnect was
     * skipped.
     */
    @Override
    public void dispose() {
        try {
            super.dispose();
            if (isConnected()) {
                disconnect();
            }
        } catch (SQLiteException e) {
            throw e;
        }
        this.cursor = null;
        this.database = null;
    }

    @Override
    public boolean executeUpdate(String sql, int flags) {
        return executeStatement(sql, null, flags, true);
    }

    /**
     * Starts a transaction on the open handle. An IllegalStateException is logged and reported as
     * false.
     */
    @Override
    public boolean beginTransaction() {
        try {
            this.database.beginTransaction();
            return true;
        } catch (IllegalStateException e) {
            DebugLog.error(STRINGS[9], e);
            return false;
        }
    }

    @Override
    public String getDriverName() {
        return STRINGS[23];
    }

    /**
     * Every column is accepted.
     */
    @Override
    public boolean supportsColumn(DbFile table, Column column) {
        return true;
    }

    @Override
    public boolean supportsTransactions() {
        return true;
    }

    /**
     * Ends the transaction without marking it successful, so its changes are discarded. It returns
     * false when no transaction is active.
     */
    @Override
    public boolean rollback() {
        try {
            if (!this.database.inTransaction()) {
                return false;
            }
            try {
                this.database.endTransaction();
                return true;
            } catch (IllegalStateException e) {
                DebugLog.error(STRINGS[9], e);
                return false;
            }
        } catch (SQLiteException e2) {
            throw e2;
        }
    }

    /**
     * True only when a handle exists and SQLite reports it open.
     */
    @Override
    public boolean isOpen() {
        try {
            if (this.database == null || !this.database.isOpen()) {
                return false;
            }
            return true;
        } catch (SQLiteException e) {
            throw e;
        }
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Boxes the row id of the last insert, which is 0 before any insert.
     */
    @Override
    public Object getLastInsertId() {
        return new Long(this.lastInsertId);
    }

    /**
     * Closes the cursor, then the database, and resets both fields. A SQLite failure is raised as
     * an application error instead of being returned.
     */
    @Override
    public void close() {
        try {
            if (this.cursor != null) {
                this.cursor.close();
                this.cursor = null;
            }
            if (this.database != null) {
                this.database.close();
                this.database = null;
            }
        } catch (SQLiteException e) {
            WDErreurManager.raiseError(ResourceMessages.getMessage(STRINGS[8]) + "\n" + ResourceMessages.getMessageWithArgs3(STRINGS[7], "", String.valueOf(0), e.getMessage()));
        }
    }

    @Override
    public boolean isEmbedded() {
        return true;
    }

    @Override
    public boolean isConnected() {
        return isOpen();
    }

    /**
     * Closes the cursor and the database when open. It returns true once no open handle remains
     * and clears the reference in that case, including when the reference was already null.
     */
    @Override
    public boolean disconnect() {
        try {
            if (this.cursor != null) {
                this.cursor.close();
                this.cursor = null;
            }
            try {
                if (isOpen()) {
                    this.database.close();
                } else {
                    DebugLog.log(STRINGS[24]);
                }
                boolean isOpen = this.database != null && this.database.isOpen();
                boolean closed = !isOpen;
                if (closed) {
                    this.database = null;
                }
                return closed;
            } catch (SQLiteException e) {
                throw e;
            }
        } catch (SQLiteException e2) {
            throw e2;
        }
    }

    /**
     * Marks the transaction successful before ending it, so its changes are kept. It returns false
     * when no transaction is active.
     */
    @Override
    public boolean commit() {
        try {
            if (!this.database.inTransaction()) {
                return false;
            }
            try {
                this.database.setTransactionSuccessful();
                this.database.endTransaction();
                return true;
            } catch (IllegalStateException e) {
                DebugLog.error(STRINGS[9], e);
                return false;
            }
        } catch (SQLiteException e2) {
            throw e2;
        }
    }

    @Override
    public String getIdentifierQuote() {
        return "";
    }

    @Override
    public String getDatabaseType() {
        return STRINGS[22];
    }
}

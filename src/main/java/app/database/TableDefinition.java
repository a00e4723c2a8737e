package app.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Describes a database table: its name and how to create it.
 */
public interface TableDefinition {

    String getTableName();
    /**
     * Builds the table inside the database handle supplied by the caller.
     */
    void createTable(final SQLiteDatabase db);

}

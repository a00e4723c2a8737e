/*
 * Mutable holder for the parts of a table query: table name, where clause, selected columns, and
 * the distinct and case-sensitive flags. Its state can be set through setters or the public
 * fields, and is read back through getters.
 */
package app.database;

public final class QueryParams {

    public String tableName, whereClause;
    public boolean distinct, caseSensitive;
    public String[] columns;

    /**
     * Both flags start false, and the table name, where clause and columns stay null until set.
     */
    public QueryParams() {
        this.distinct = false;
        this.caseSensitive = false;
    }

    //:::::::::::::::::::::::::::::::::::::::::::::::SETTERS:::::::::::::::::::::::::::::::::::::::::

    public final void setTableName(final String tableName) {
        this.tableName = tableName;
    }
    public final void setWhereClause(final String whereClause) { this.whereClause = whereClause; }
    public final void setDistinct(boolean distinct) { this.distinct = distinct; }
    public final void setCaseSensitive(boolean caseSensitive) { this.caseSensitive = caseSensitive; }
    /**
     * Stores the caller's array reference without copying it, so later changes to that array show
     * through getColumns.
     */
    public final void setColumns(String[] columns) { this.columns = columns; }

    //:::::::::::::::::::::::::::::::::::::::::::::::GETTERS:::::::::::::::::::::::::::::::::::::::::
    public final boolean isDistinct() {
        return distinct;
    }
    public final boolean isCaseSensitive() {
        return caseSensitive;
    }
    public final String getTableName() {
        return tableName;
    }
    public final String getWhereClause() {
        return whereClause;
    }
    public final String[] getColumns() {
        return columns;
    }

}

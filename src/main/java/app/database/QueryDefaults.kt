/*
 * Forwards a query to SqlDatabase.query unchanged, giving each clause parameter a null default so
 * callers pass only the clauses they use.
 */
package app.database

object QueryDefaults {
    fun query(dao: SqlDatabase, table: String, columns: Array<String>? = null, selection: String? = null, args: Array<String>? = null, groupBy: String? = null, having: String? = null, orderBy: String? = null, limit: String? = null, callback: (DataCursor) -> Unit) {
        dao.query(table, columns, selection, args, groupBy, having, orderBy, limit, callback)
    }
}

/*
 * Declares a thin database facade with table-level insert, update, query and delete calls in the
 * ContentValues style. Query returns nothing and passes its result to a Kotlin Function1 callback
 * instead. Only update returns a value, an int.
 */
package app.database;

import android.content.ContentValues;

import kotlin.jvm.functions.Function1;

public interface SqlDatabase {

    void insert(String table, String nullColumnHack, ContentValues values);

    void insertOrThrow(String table, String nullColumnHack, ContentValues values);

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    void query(String table, String[] values, String selectionClause, String[] selectionArgs,
               String groupBy, String having, String orderBy, String limit, Function1 func);

    void delete(String table, String whereClause, String[] whereArgs);
}

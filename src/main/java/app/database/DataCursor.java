/*
 * Declares a read-only cursor over query rows: a row count, forward movement, and typed reads by
 * column name, each type in plain and Opt forms.
 */
package app.database;

public interface DataCursor {
    int getCount();

    boolean moveToFirst();

    boolean moveToNext();

    int getInt(String columnName);

    Integer getOptInt(String columnName);

    long getLong(String columnName);

    Long getOptLong(String columnName);

    float getFloat(String columnName);

    Float getOptFloat(String columnName);

    String getString(String columnName);

    String getOptString(String columnName);
}

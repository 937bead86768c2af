/*
 * Probes at class initialization whether java.sql.Date can be loaded and, if so, fills static
 * adapters for SQL dates, times and timestamps; sqlDateAvailable records the probe result.
 */
package app.compat;

import app.adapters.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

/* Adapters for the java.sql date types. When java.sql is not available, every field stays null. */
public abstract class SqlDateAdapters {

    public static final boolean sqlDateAvailable;
    public static SqlTypeAdapter sqlDateType;
    public static SqlTypeAdapter sqlTimestampType;
    public static TypeAdapterFactory dateAdapter;
    public static TypeAdapterFactory timeAdapter;
    public static TypeAdapterFactory timestampAdapter;

    static {
        boolean available = false;

        // Only ClassNotFoundException is treated as absence; any other throwable from loading
        // escapes the static initializer and the class fails to initialize.
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (java.lang.ClassNotFoundException e) {
            // java.sql is missing on this platform
        }
        sqlDateAvailable = available;

        // The adapter factories come from SqlDateAdapterFactory constants, while the two
        // SqlTypeAdapter instances are created here.
        if (available) {
            sqlDateType = new SqlTypeAdapter(Date.class, 0);
            sqlTimestampType = new SqlTypeAdapter(Timestamp.class, 1);
            dateAdapter = SqlDateAdapterFactory.DATE;
            timeAdapter = SqlDateAdapterFactory.TIME;
            timestampAdapter = SqlDateAdapterFactory.TIMESTAMP;
        } else {
            sqlDateType = null;
            sqlTimestampType = null;
            dateAdapter = null;
            timeAdapter = null;
            timestampAdapter = null;
        }
    }
}

/*
 * Marks one stream or series as watched at a given time, using the SQLite connection passed to
 * invoke, and returns the number of rows changed. variant picks the table: 0 for live_tv and 1 for
 * movie, both matched by stream_id, and any other value for series, matched by series_id.
 */
package app.db.queries;

import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class MarkWatchedLambda implements Function1 {
    public final int variant;
    public final int id;
    public final long watchedAt;

    public MarkWatchedLambda(long watchedAt, int id, int variant) {
        this.variant = variant;
        this.watchedAt = watchedAt;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        long watchedAt = this.watchedAt;
        int id = this.id;
        SQLiteConnection sqlDatabase = (SQLiteConnection) obj;
        switch (this.variant) {
            case 0:
                SQLiteStatement liveTvStatement = sqlDatabase.prepare("UPDATE live_tv SET isWatched = 1, watchedAt = ? WHERE stream_id = ?");
                try {
                    // Placeholders are 1-based: 1 is watchedAt, and 2 is the id widened from int
                    // to long.
                    liveTvStatement.bindLong(1, watchedAt);
                    liveTvStatement.bindLong(2, id);
                    liveTvStatement.step();
                    // The count is read before finally closes the statement. It is 0 when no row
                    // has that id and 1 when one row matched, returned boxed as the function's
                    // result.
                    return SQLiteConnectionUtil.getTotalChangedRows(sqlDatabase);
                } finally {
                    // finally closes the statement even if binding or step throws, so the prepared
                    // statement is released on every path.
                    liveTvStatement.close();
                }
            case 1:
                SQLiteStatement movieStatement = sqlDatabase.prepare("UPDATE movie SET isWatched = 1, watchedAt = ? WHERE stream_id = ?");
                try {
                    movieStatement.bindLong(1, watchedAt);
                    movieStatement.bindLong(2, id);
                    movieStatement.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(sqlDatabase);
                } finally {
                    movieStatement.close();
                }
            default:
                // The series table is keyed by series_id, not stream_id, so the id must be a
                // series id here.
                SQLiteStatement seriesStatement = sqlDatabase.prepare("UPDATE series SET isWatched = 1, watchedAt = ? WHERE series_id = ?");
                try {
                    seriesStatement.bindLong(1, watchedAt);
                    seriesStatement.bindLong(2, id);
                    seriesStatement.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(sqlDatabase);
                } finally {
                    seriesStatement.close();
                }
        }
    }
}

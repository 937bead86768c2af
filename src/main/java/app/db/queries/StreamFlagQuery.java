/*
 * Reads or toggles one favorite or watched flag of a single live_tv, movie or series row, chosen
 * by kind and keyed by streamId. invoke prepares one fixed statement on the connection it receives
 * and binds streamId as its only argument. It closes the statement afterwards, even when stepping
 * throws. Reads return a Boolean, and toggles return null.
 */
package app.db.queries;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class StreamFlagQuery implements Function1 {

    // Selects which favorite/watched query or toggle runs.
    public final int kind;
    /**
     * Bound as stream_id for live_tv and movie, and as series_id for the series kinds 6, 7 and the
     * default.
     */
    public final int streamId;

    public StreamFlagQuery(int streamId, int kind) {
        this.kind = kind;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke(Object db) {
        // Kinds 0 to 2 target live_tv, 3 to 5 target movie, and 6, 7 and any other value target
        // series.
        switch (kind) {
            case 0: {
                final SQLiteStatement stmt = ((SQLiteConnection) db).prepare("SELECT isFavorite FROM live_tv WHERE stream_id = ?");
                try {
                    stmt.bindLong(1, streamId);
                    // With no matching row, step returns false, so the result is false rather than
                    // an error; a stored 1 or any other nonzero value gives true.
                    return stmt.step() && ((int) stmt.getLong(0)) != 0;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                // NOT turns 0 into 1, and 1 or any other nonzero value into 0; with no matching
                // row nothing changes and no error is raised.
                final SQLiteStatement stmt2 = ((SQLiteConnection) db).prepare("UPDATE live_tv SET isFavorite = NOT isFavorite WHERE stream_id = ?");
                try {
                    stmt2.bindLong(1, streamId);
                    // A single step runs the update, which produces no row, and its return value
                    // is ignored.
                    stmt2.step();
                    return null;
                } finally {
                    stmt2.close();
                }
            }
            case 2: {
                final SQLiteStatement stmt3 = ((SQLiteConnection) db).prepare("SELECT isWatched FROM live_tv WHERE stream_id = ?");
                try {
                    stmt3.bindLong(1, streamId);
                    return stmt3.step() && ((int) stmt3.getLong(0)) != 0;
                } finally {
                    stmt3.close();
                }
            }
            case 3: {
                final SQLiteStatement stmt4 = ((SQLiteConnection) db).prepare("SELECT isWatched FROM movie WHERE stream_id = ?");
                try {
                    stmt4.bindLong(1, streamId);
                    return stmt4.step() && ((int) stmt4.getLong(0)) != 0;
                } finally {
                    stmt4.close();
                }
            }
            case 4: {
                final SQLiteStatement stmt5 = ((SQLiteConnection) db).prepare("UPDATE movie SET isFavorite = NOT isFavorite WHERE stream_id = ?");
                try {
                    stmt5.bindLong(1, streamId);
                    stmt5.step();
                    return null;
                } finally {
                    stmt5.close();
                }
            }
            case 5: {
                final SQLiteStatement stmt6 = ((SQLiteConnection) db).prepare("SELECT isFavorite FROM movie WHERE stream_id = ?");
                try {
                    stmt6.bindLong(1, streamId);
                    return stmt6.step() && ((int) stmt6.getLong(0)) != 0;
                } finally {
                    stmt6.close();
                }
            }
            case 6: {
                // The series kinds compare against series_id, so streamId must hold the series id
                // here.
                final SQLiteStatement stmt7 = ((SQLiteConnection) db).prepare("SELECT isWatched FROM series WHERE series_id = ?");
                try {
                    stmt7.bindLong(1, streamId);
                    return stmt7.step() && ((int) stmt7.getLong(0)) != 0;
                } finally {
                    stmt7.close();
                }
            }
            case 7: {
                final SQLiteStatement stmt8 = ((SQLiteConnection) db).prepare("UPDATE series SET isFavorite = NOT isFavorite WHERE series_id = ?");
                try {
                    stmt8.bindLong(1, streamId);
                    stmt8.step();
                    return null;
                } finally {
                    stmt8.close();
                }
            }
            // Every kind outside 0 to 7 reads the series favorite flag.
            default: {
                final SQLiteStatement stmt9 = ((SQLiteConnection) db).prepare("SELECT isFavorite FROM series WHERE series_id = ?");
                try {
                    stmt9.bindLong(1, streamId);
                    return stmt9.step() && ((int) stmt9.getLong(0)) != 0;
                } finally {
                    stmt9.close();
                }
            }
        }
    }
}

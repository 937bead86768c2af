package app.db.queries;

import functions.UnaryFunction;

import sql.SqlDatabase;
import sql.SqlStatement;

/**
 * Reads or flips one flag for a single id. Kinds 0–2 use live_tv (favorite read, favorite toggle,
 * watched read). Kinds 3–5 use movie (watched read, favorite toggle, favorite read). Kind 6 reads
 * series watched, kind 7 toggles series favorite, and any other value reads series favorite.
 */
public final class StreamFlagQuery implements UnaryFunction {

    // Selects which favorite/watched query or toggle runs.
    public final int kind;
    /**
     * Matched against stream_id for live_tv and movie, and against series_id for kind 6, kind 7
     * and the default.
     */
    public final int streamId;

    public StreamFlagQuery(int streamId, int kind) {
        this.kind = kind;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke(Object db) {
        switch (kind) {
            case 0: {
                final SqlStatement stmt = ((SqlDatabase) db).prepare("SELECT isFavorite FROM live_tv WHERE stream_id = ?");
                try {
                    // Bind positions start at 1 for the first ?.
                    stmt.bindLong(1, streamId);
                    // Returns false when no row matches. Otherwise any nonzero stored value is
                    // true.
                    return stmt.moveToNext() && ((int) stmt.getLong(0)) != 0;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                // NOT turns 0 into 1 and any nonzero into 0. A NULL flag stays NULL. Every row
                // with this id is flipped, and running it twice restores the value.
                final SqlStatement stmt2 = ((SqlDatabase) db).prepare("UPDATE live_tv SET isFavorite = NOT isFavorite WHERE stream_id = ?");
                try {
                    stmt2.bindLong(1, streamId);
                    // Stepping the statement is what executes the UPDATE. The toggle kinds always
                    // return null, not the new value.
                    stmt2.moveToNext();
                    return null;
                } finally {
                    stmt2.close();
                }
            }
            case 2: {
                final SqlStatement stmt3 = ((SqlDatabase) db).prepare("SELECT isWatched FROM live_tv WHERE stream_id = ?");
                try {
                    stmt3.bindLong(1, streamId);
                    return stmt3.moveToNext() && ((int) stmt3.getLong(0)) != 0;
                } finally {
                    stmt3.close();
                }
            }
            case 3: {
                final SqlStatement stmt4 = ((SqlDatabase) db).prepare("SELECT isWatched FROM movie WHERE stream_id = ?");
                try {
                    stmt4.bindLong(1, streamId);
                    return stmt4.moveToNext() && ((int) stmt4.getLong(0)) != 0;
                } finally {
                    stmt4.close();
                }
            }
            case 4: {
                final SqlStatement stmt5 = ((SqlDatabase) db).prepare("UPDATE movie SET isFavorite = NOT isFavorite WHERE stream_id = ?");
                try {
                    stmt5.bindLong(1, streamId);
                    stmt5.moveToNext();
                    return null;
                } finally {
                    stmt5.close();
                }
            }
            case 5: {
                final SqlStatement stmt6 = ((SqlDatabase) db).prepare("SELECT isFavorite FROM movie WHERE stream_id = ?");
                try {
                    stmt6.bindLong(1, streamId);
                    return stmt6.moveToNext() && ((int) stmt6.getLong(0)) != 0;
                } finally {
                    stmt6.close();
                }
            }
            case 6: {
                // Keyed on series_id, not stream_id, so the value passed as streamId must be a
                // series id here.
                final SqlStatement stmt7 = ((SqlDatabase) db).prepare("SELECT isWatched FROM series WHERE series_id = ?");
                try {
                    stmt7.bindLong(1, streamId);
                    return stmt7.moveToNext() && ((int) stmt7.getLong(0)) != 0;
                } finally {
                    stmt7.close();
                }
            }
            case 7: {
                final SqlStatement stmt8 = ((SqlDatabase) db).prepare("UPDATE series SET isFavorite = NOT isFavorite WHERE series_id = ?");
                try {
                    stmt8.bindLong(1, streamId);
                    stmt8.moveToNext();
                    return null;
                } finally {
                    stmt8.close();
                }
            }
            default: {
                final SqlStatement stmt9 = ((SqlDatabase) db).prepare("SELECT isFavorite FROM series WHERE series_id = ?");
                try {
                    stmt9.bindLong(1, streamId);
                    return stmt9.moveToNext() && ((int) stmt9.getLong(0)) != 0;
                } finally {
                    stmt9.close();
                }
            }
        }
    }
}

/*
 * Runs two blocking database calls for one stream id against the live TV, movie or series DAO
 * chosen by variant, and returns the Boolean that the second call produces. The first call runs as
 * a writable transaction, and the second runs read-only outside a transaction. Each goes through a
 * StreamFlagQuery whose second argument selects the statement, and the argument passed to invoke
 * is ignored.
 */
package app.db.queries;

import androidx.room.util.DBUtil;
import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabase;

public final class FlagCheckLambda implements Function1 {
    public final int variant;
    public final Object target;
    public final int streamId;

    public FlagCheckLambda(int streamId, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.streamId = streamId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                dao.LiveTvDao appDataHub = (dao.LiveTvDao) this.target;
                appDataHub.getClass();
                RoomDatabase database = (RoomDatabase) appDataHub.db;
                // The arguments are isReadOnly=false and inTransaction=true. performBlocking
                // returns only after the block finishes, so the read that follows sees its effect.
                DBUtil.performBlocking(database, false, true, new StreamFlagQuery(this.streamId, 1));
                Boolean result = (Boolean) DBUtil.performBlocking(database, true, false, new StreamFlagQuery(this.streamId, 0));
                // getClass() throws NullPointerException if the query produced null instead of a
                // Boolean.
                result.getClass();
                return result;
            case 1:
                dao.MovieDao contentBinding = (dao.MovieDao) this.target;
                contentBinding.getClass();
                RoomDatabase contentDatabase = (RoomDatabase) contentBinding.db;
                DBUtil.performBlocking(contentDatabase, false, true, new StreamFlagQuery(this.streamId, 4));
                Boolean contentResult = (Boolean) DBUtil.performBlocking(contentDatabase, true, false, new StreamFlagQuery(this.streamId, 5));
                contentResult.getClass();
                return contentResult;
            // Any variant other than 0 or 1 uses the series DAO.
            default:
                dao.SeriesDao stateHolder = (dao.SeriesDao) this.target;
                stateHolder.getClass();
                RoomDatabase stateDatabase = (RoomDatabase) stateHolder.db;
                DBUtil.performBlocking(stateDatabase, false, true, new StreamFlagQuery(this.streamId, 7));
                Boolean stateResult = (Boolean) DBUtil.performBlocking(stateDatabase, true, false, new StreamFlagQuery(this.streamId, 8));
                stateResult.getClass();
                return stateResult;
        }
    }
}

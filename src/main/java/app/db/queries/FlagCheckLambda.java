package app.db.queries;

import dbutil.AppConfig;
import functions.Function1;
import roomdb.DatabaseBuilder;

/**
 * variant picks the target type: AppDataHub (0), ContentBinding (1) or StateHolder (any other
 * value). streamId goes to both queries.
 */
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
                AppDataHub appDataHub = (AppDataHub) this.target;
                appDataHub.getClass();
                DatabaseBuilder database = (DatabaseBuilder) appDataHub.primary;
                // The first blocking call's result is discarded. The second runs after it, so it
                // reads the state the first left, and its Boolean is returned.
                AppConfig.performBlocking(database, false, true, new StreamFlagQuery(this.streamId, 1));
                Boolean result = (Boolean) AppConfig.performBlocking(database, true, false, new StreamFlagQuery(this.streamId, 0));
                // Throws NullPointerException if the second query yields null instead of a
                // Boolean.
                result.getClass();
                return result;
            case 1:
                ContentBinding contentBinding = (ContentBinding) this.target;
                contentBinding.getClass();
                DatabaseBuilder contentDatabase = (DatabaseBuilder) contentBinding.database;
                AppConfig.performBlocking(contentDatabase, false, true, new StreamFlagQuery(this.streamId, 4));
                Boolean contentResult = (Boolean) AppConfig.performBlocking(contentDatabase, true, false, new StreamFlagQuery(this.streamId, 5));
                contentResult.getClass();
                return contentResult;
            default:
                StateHolder stateHolder = (StateHolder) this.target;
                stateHolder.getClass();
                DatabaseBuilder stateDatabase = (DatabaseBuilder) stateHolder.database;
                AppConfig.performBlocking(stateDatabase, false, true, new StreamFlagQuery(this.streamId, 7));
                Boolean stateResult = (Boolean) AppConfig.performBlocking(stateDatabase, true, false, new StreamFlagQuery(this.streamId, 8));
                stateResult.getClass();
                return stateResult;
        }
    }
}

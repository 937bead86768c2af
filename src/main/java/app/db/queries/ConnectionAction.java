package app.db.queries;

import com.lanmelia.iptv.player.database.entities.User;

/**
 * Runs one database action for a user, chosen by caseIndex. Each case casts a different field of
 * owner. The DatabaseBuilder constructor of BindingHolder fills them: case 0 uses pager (user
 * update), case 1 uses listener (user insert), and any other value uses delegate (delete by
 * userName).
 */
public final class ConnectionAction implements functions.Function1 {
    public final int caseIndex;
    public final BindingHolder owner;
    public final User user;

    public ConnectionAction(BindingHolder owner, User user, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.user = user;
    }

    @Override
    public final Object invoke(Object connection) {
        switch(this.caseIndex) {
            case 0: {
                return ((EntityUpdateAdapter)this.owner.pager).handle(((sql.SqlDatabase)connection), this.user);
            }
            case 1: {
                EntityInsertAdapter insertAdapter = (EntityInsertAdapter)this.owner.listener;
                User userEntity = this.user;
                // A null user skips the insert entirely, and the action returns null.
                if(userEntity != null) {
                    // Placeholder order must match EntityInsertAdapter's user binding, which fills
                    // indices 1 to 7 in this column order.
                    sql.SqlStatement statement = ((sql.SqlDatabase)connection).prepare("INSERT OR REPLACE INTO `user` (`name`,`userName`,`password`,`expDate`,`hostUrl`,`type`,`logIn`) VALUES (?,?,?,?,?,?,?)");
                    try {
                        insertAdapter.bindArguments(statement, userEntity);
                        statement.step();
                    }
                    catch(Throwable throwable) {
                        // Close the statement with the failure as cause, then rethrow it.
                        try {
                            throw throwable;
                        }
                        finally {
                            internal.ViewModelLazyFactory.closeFinally(statement, throwable);
                        }
                    }
                    // Success path: the statement is closed with no cause.
                    internal.ViewModelLazyFactory.closeFinally(statement, null);
                }
                return null;
            }
            default: {
                return ((EntityUpdateAdapter)this.owner.delegate).handle(((sql.SqlDatabase)connection), this.user);
            }
        }
    }
}

/*
 * Runs one write of a stored user on an open SQLite connection, as a Kotlin function object. The
 * number given at construction picks update, insert or delete, and invoke performs it using
 * adapters held by the owner DAO.
 */
package app.db.queries;

import com.lanmelia.iptv.player.database.entities.User;

public final class ConnectionAction implements kotlin.jvm.functions.Function1 {
    /**
     * 0 runs the owner's update adapter, 1 runs an inline insert, and any other value runs the
     * owner's delete adapter.
     */
    public final int caseIndex;
    public final dao.UserDao owner;
    public final User user;

    public ConnectionAction(dao.UserDao owner, User user, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.user = user;
    }

    /**
     * The argument must be a SQLiteConnection. Cases 0 and default return whatever the adapter's
     * handle returns; case 1 always returns null.
     */
    @Override
    public final Object invoke(Object connection) {
        switch(this.caseIndex) {
            case 0: {
                return ((EntityUpdateAdapter)this.owner.updateAdapter).handle(((androidx.sqlite.SQLiteConnection)connection), this.user);
            }
            case 1: {
                EntityInsertAdapter insertAdapter = (EntityInsertAdapter)this.owner.insertAdapter;
                User userEntity = this.user;
                // A null user skips the insert entirely and still returns null.
                if(userEntity != null) {
                    // The SQL is written out here, not taken from the adapter's createQuery, and
                    // only bind comes from the adapter, so this string and the adapter's user
                    // column order must stay in step.
                    androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection)connection).prepare("INSERT OR REPLACE INTO `user` (`name`,`userName`,`password`,`expDate`,`hostUrl`,`type`,`logIn`) VALUES (?,?,?,?,?,?,?)");
                    try {
                        insertAdapter.bind(statement, userEntity);
                        statement.step();
                    }
                    catch(Throwable throwable) {
                        // Close the statement with the failure as cause, then rethrow it.
                        try {
                            throw throwable;
                        }
                        finally {
                            kotlin.jdk7.AutoCloseableKt.closeFinally(statement, throwable);
                        }
                    }
                    // The success path closes with no cause. The failure path never reaches this
                    // line, because it rethrows.
                    kotlin.jdk7.AutoCloseableKt.closeFinally(statement, null);
                }
                return null;
            }
            default: {
                return ((EntityUpdateAdapter)this.owner.deleteAdapter).handle(((androidx.sqlite.SQLiteConnection)connection), this.user);
            }
        }
    }
}

package app.db.queries

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.lanmelia.iptv.player.database.entities.Password

/**
 * DAO of the parental-control `password` table: EntityInsertAdapter(4) inserts (returning the
 * rowid), EntityUpdateAdapter(2) updates, QueryCallable(18) reads the one password and
 * QueryCallable(19) clears the table.
 */
class PasswordDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(4)

    @JvmField
    val updateAdapter = EntityUpdateAdapter(2)

    suspend fun insert(password: Password): Long =
        performSuspending(db, false, true) { insertAdapter.insertAndReturnId(it, password) }

    suspend fun update(password: Password): Int =
        performSuspending(db, false, true) { updateAdapter.handle(it, password) }

    suspend fun getPassword(): Password? =
        performSuspending(db, true, false) { QueryCallable(18).invoke(it) as Password? }

    suspend fun deleteAll() {
        performSuspending(db, false, true) { QueryCallable(19).invoke(it) }
    }

    /**
     * Whether a password equal to the given text is stored (parental-control check).
     */
    suspend fun exists(password: String): Boolean =
        performSuspending(db, true, false) { connection ->
            val statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM password WHERE password = ?)")
            try {
                statement.bindText(1, password)
                statement.step() && statement.getLong(0) != 0L
            } finally {
                statement.close()
            }
        }
}

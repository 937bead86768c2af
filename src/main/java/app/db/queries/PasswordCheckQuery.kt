package app.db.queries

import androidx.sqlite.SQLiteConnection
import com.lanmelia.iptv.player.database.entities.Password

/**
 * Connection block of PasswordDao: kind 1 inserts (or replaces) the password and returns its rowid,
 * any other kind updates it and returns the number of rows changed.
 */
class PasswordCheckQuery(private val dao: PasswordDao, private val password: Password, private val kind: Int) :
        (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        1 -> dao.insertAdapter.insertAndReturnId(connection, password)
        else -> dao.updateAdapter.handle(connection, password)
    }
}

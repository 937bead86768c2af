package app.viewmodel

import androidx.sqlite.SQLiteConnection
import app.db.queries.PasswordDao
import com.lanmelia.iptv.player.database.entities.Password

/**
 * Writes [password] over the stored parental-control password row of its id (the password
 * table's Room update); gives the rows changed.
 */
class DeletePasswordQuery(
    private val dao: PasswordDao,
    private val password: Password,
) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int = dao.updateAdapter.handle(connection, password)
}

/**
 * Whether [name] is the stored parental-control password (kind 4, the only kind used: the
 * password table).
 */
class StreamExistsQuery(
    private val name: String,
    @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> Boolean {
    override fun invoke(connection: SQLiteConnection): Boolean {
        connection.prepare("SELECT EXISTS(SELECT 1 FROM password WHERE password = ?)").use { statement ->
            statement.bindText(1, name)
            return statement.step() && statement.getLong(0) != 0L
        }
    }
}

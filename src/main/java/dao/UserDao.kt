package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.db.queries.EntityInsertAdapter
import app.db.queries.EntityUpdateAdapter
import app.db.queries.SeriesQueries
import com.lanmelia.iptv.player.database.entities.User

/**
 * DAO of the `user` table, joined to the generated bodies: EntityInsertAdapter(9) inserts,
 * EntityUpdateAdapter(6) updates and EntityUpdateAdapter(5) deletes by userName, SeriesQueries(2)
 * lists every user.
 */
class UserDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(9)

    @JvmField
    val deleteAdapter = EntityUpdateAdapter(5)

    @JvmField
    val updateAdapter = EntityUpdateAdapter(6)

    suspend fun insert(user: User) {
        db.writeQuery { insertAdapter.insert(it, user) }
    }

    suspend fun update(user: User): Int = db.writeQuery { updateAdapter.handle(it, user) }

    suspend fun delete(user: User): Int = db.writeQuery { deleteAdapter.handle(it, user) }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUsers(): List<User> = db.readQuery { SeriesQueries(2).invoke(it) as List<User> }

    /**
     * All users, re-read whenever the `user` table changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAllUsers(): LiveData<List<User>> =
        db.invalidationTracker.createLiveData(arrayOf("user"), false) { connection ->
            SeriesQueries(2).invoke(connection) as List<User>
        }
}

package dao

import androidx.room.RoomDatabase
import app.db.queries.EntityInsertAdapter
import app.db.queries.EntityUpdateAdapter
import app.db.queries.QueryCallable
import app.lookup.CategoryByNameQuery
import com.lanmelia.iptv.player.data.LiveTvCategory

/**
 * DAO of `live_tv_category`. AppDatabase_Impl builds it with the no-arg constructor and then sets
 * db, insertAdapter (EntityInsertAdapter(0)) and updateAdapter (EntityUpdateAdapter(0)).
 * QueryCallable 0/1/2 list unlocked, list all and clear.
 */
class LiveTvCategoryDao() {
    @JvmField
    var db: RoomDatabase? = null

    @JvmField
    var insertAdapter: EntityInsertAdapter = EntityInsertAdapter(0)

    @JvmField
    var updateAdapter: EntityUpdateAdapter = EntityUpdateAdapter(0)

    constructor(db: RoomDatabase) : this() {
        this.db = db
    }

    private val database: RoomDatabase
        get() = db!!

    suspend fun insert(category: LiveTvCategory) {
        database.writeQuery { insertAdapter.insert(it, category) }
    }

    suspend fun insertAll(categories: List<LiveTvCategory>) {
        database.writeQuery { insertAdapter.insert(it, categories) }
    }

    suspend fun update(category: LiveTvCategory): Int = database.writeQuery { updateAdapter.handle(it, category) }

    suspend fun getById(categoryId: String): LiveTvCategory? =
        database.readQuery { CategoryByNameQuery(categoryId, 1).invoke(it) as LiveTvCategory? }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<LiveTvCategory> = database.readQuery { QueryCallable(1).invoke(it) as List<LiveTvCategory> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUnlocked(): List<LiveTvCategory> = database.readQuery { QueryCallable(0).invoke(it) as List<LiveTvCategory> }

    suspend fun deleteAll() {
        database.writeQuery { QueryCallable(2).invoke(it) }
    }
}

/*
 * Each method wraps one adapter or query call in Room's performSuspending on db. Writes pass
 * read-only false and in-transaction true; reads pass read-only true with no transaction.
 */
package app.db.queries

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.lookup.CategoryByNameQuery
import com.lanmelia.iptv.player.data.MovieCategory

/**
 * DAO of `movie_category`: EntityInsertAdapter(2) inserts, EntityUpdateAdapter(1) updates,
 * QueryCallable 9/10/11 list unlocked, list all and clear.
 */
class MovieCategoryDao(@JvmField val db: RoomDatabase) {
    @JvmField
    val insertAdapter = EntityInsertAdapter(2)

    @JvmField
    val updateAdapter = EntityUpdateAdapter(1)

    /**
     * insert and insertAll call the same adapter, with one entity or with a list, so both follow
     * one insert rule.
     */
    suspend fun insert(category: MovieCategory) {
        performSuspending(db, false, true) { insertAdapter.insert(it, category) }
    }

    suspend fun insertAll(categories: List<MovieCategory>) {
        performSuspending(db, false, true) { insertAdapter.insert(it, categories) }
    }

    suspend fun update(category: MovieCategory): Int =
        performSuspending(db, false, true) { updateAdapter.handle(it, category) }

    /**
     * The nullable cast lets a category id with no row yield null instead of failing the cast.
     */
    suspend fun getById(categoryId: String): MovieCategory? =
        performSuspending(db, true, false) { CategoryByNameQuery(categoryId, 3).invoke(it) as MovieCategory? }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<MovieCategory> =
        performSuspending(db, true, false) { QueryCallable(10).invoke(it) as List<MovieCategory> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getUnlocked(): List<MovieCategory> =
        performSuspending(db, true, false) { QueryCallable(9).invoke(it) as List<MovieCategory> }

    /**
     * Nothing is returned; the clear runs inside its own write transaction.
     */
    suspend fun deleteAll() {
        performSuspending(db, false, true) { QueryCallable(11).invoke(it) }
    }
}

/*
 * Wraps the DAOs of AppDatabase to wipe stored content, read the three kinds of category lists in
 * a caller-chosen order, check and write passwords, toggle a category's lock flag and cache synced
 * items. Calls through TransactionRunner.perform pass the DAO's db, a query object built with a
 * numeric selector and two flags: reads here pass true, false and writes pass false, true. Each
 * lock toggle keeps two records in step. It updates the standalone category row first, then the
 * category inside its with-items record, and only if that record exists. The bulk deletes and the
 * toggles catch exceptions, print them and report false.
 */
package app.database.tasks

import app.db.queries.DispatchLambda
import app.db.queries.QueryCallable
import app.db.queries.LiveTvCategoryLoader
import app.db.queries.MovieCategoryQuery
import app.db.queries.PasswordCheckQuery
import app.db.queries.SeriesCategoryQuery
import app.dispatch.ArgumentDispatchLambda
import app.lookup.CategoryByNameQuery
import app.sorting.SortOrder
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.data.MovieCategory
import com.lanmelia.iptv.player.data.Series
import com.lanmelia.iptv.player.data.SeriesCategory
import com.lanmelia.iptv.player.data.epg.Programme
import com.lanmelia.iptv.player.database.AppDatabase
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies
import com.lanmelia.iptv.player.database.entities.Password
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries

/**
 * Repository for category, password and bulk delete operations on [AppDatabase]
 */
class CategoryRepository(@JvmField val database: AppDatabase) {

    /**
     * The same database for Java callers that use a getter (the field is public as well).
     */
    fun getDatabase(): AppDatabase = database
    
    /**
     * Delete the data of every table, one DAO after the other
     */
    suspend fun refreshAll(): Boolean {
        // Runs the deletes in a fixed order: first the records that hold categories with their
        // items, then the categories, then the item, search, programme and password tables. The
        // first exception skips the rest, and the tables already emptied stay empty.
        return try {
            database.movieCategoryWithMoviesDao().deleteAll()
            database.seriesCategoryWithSeriesDao().deleteAll()
            database.liveTvCategoryWithTvsDao().deleteAll()
            database.movieCategoryDao().deleteAll()
            database.seriesCategoryDao().deleteAll()
            database.liveTvCategoryDao().deleteAll()
            database.recentSearchDao().deleteAll()
            database.liveTvDao().deleteAll()
            database.programmeDao().deleteAll()
            database.movieDao().deleteAll()
            database.passwordDao().deleteAll()
            database.seriesDao().deleteAll()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Delete the recent search, live TV and programme data
     */
    suspend fun clearCategories(): Boolean {
        return try {
            // Category tables and the movie, series and password data are left in place. A failure
            // midway returns false after the earlier deletes have already run.
            database.recentSearchDao().deleteAll()
            database.liveTvDao().deleteAll()
            database.programmeDao().deleteAll()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Get Live TV categories with sort
     */
    suspend fun getLiveTvCategories(sortOrder: SortOrder): Any? {
        val categoryDao = database.liveTvCategoryWithTvsDao()
        return TransactionRunner.perform(
            categoryDao.db,
            LiveTvCategoryLoader(categoryDao, when (sortOrder.ordinal) {
                // Maps the SortOrder position to the loader's selector. Ordinal 1 gives 1, ordinal
                // 2 gives 2, and any other ordinal, including 0, gives 0.
                1 -> 1
                2 -> 2
                else -> 0
            }),
            true,
            false
        )
    }
    
    /**
     * Get Movie categories with sort
     */
    suspend fun getMovieCategories(sortOrder: SortOrder): Any? {
        val categoryWithMoviesDao = database.movieCategoryWithMoviesDao()
        return TransactionRunner.perform(
            categoryWithMoviesDao.db,
            MovieCategoryQuery(categoryWithMoviesDao, when (sortOrder.ordinal) {
                // Movies use a different mapping from live TV: ordinal 1 gives 2 and ordinal 2
                // gives 1, so the same SortOrder sends a different number here. Other ordinals
                // give 0.
                1 -> 2
                2 -> 1
                else -> 0
            }),
            true,
            false
        )
    }
    
    /**
     * Get Series categories with sort
     */
    suspend fun getSeriesCategories(sortOrder: SortOrder): Any? {
        val catSeriesCategoryDao = database.seriesCategoryWithSeriesDao()
        return TransactionRunner.perform(
            catSeriesCategoryDao.db,
            SeriesCategoryQuery(catSeriesCategoryDao, when (sortOrder.ordinal) {
                // Series use their own mapping: ordinal 1 gives 0, ordinal 2 gives 2 and every
                // other ordinal gives 1.
                1 -> 0
                2 -> 2
                else -> 1
            }),
            true,
            false
        )
    }
    
    /**
     * Write the password; true when the returned value is positive
     */
    suspend fun isPasswordValid(password: Password): Boolean {
        val validatedPasswords = database.passwordDao()

        // The result is forced non-null and read as a Number. A null result throws
        // NullPointerException and a non-numeric one throws ClassCastException, and neither is
        // caught here. For example, 5 gives true, while 0 or -1 gives false.
        return (TransactionRunner.perform(
            validatedPasswords.db,
            PasswordCheckQuery(validatedPasswords, password, 1),
            false,
            true
        )!! as Number).toLong() > 0
    }
    
    /**
     * Check if password is set
     */
    suspend fun hasAnyPassword(): Boolean {
        val validatedPasswords = database.passwordDao()

        // Only whether the result is null counts, so any returned object, whatever it holds, gives
        // true.
        return TransactionRunner.perform(
            validatedPasswords.db,
            QueryCallable(18),
            true,
            false
        ) != null
    }
    
    /**
     * Toggle the lock state of a live TV category; false when it is not found
     */
    suspend fun setLiveTvCategoryLocked(categoryName: String): Boolean {
        return try {
            val liveTvCategoryDao = database.liveTvCategoryDao()

            // A null db makes !! throw, and the catch turns that into false, the same answer as a
            // missing category.
            val category = TransactionRunner.perform(
                liveTvCategoryDao.db!!,
                CategoryByNameQuery(categoryName, 1),
                true,
                false
            ) as LiveTvCategory? ?: return false
            
            // The new state is computed once and reused for both records, so they end up equal
            // even if the embedded copy held a different value. For example, a locked row gives
            // false for both.
            val adder = !category.isLocked
            val updated = category.copy(isLocked = adder)

            TransactionRunner.perform(
                liveTvCategoryDao.db!!,
                ArgumentDispatchLambda(liveTvCategoryDao, 17, updated),
                false,
                true
            )
            
            // Also update the category stored with its channels
            val catLiveTvDao = database.liveTvCategoryWithTvsDao()
            // Looks up the embedded record by name. When none exists, the method still returns
            // true after updating only the standalone row.
            val cat = TransactionRunner.perform(
                catLiveTvDao.db,
                ArgumentDispatchLambda(catLiveTvDao, 21, categoryName),
                true,
                false
            ) as LiveTvCategoryWithLiveTvs?
            if (cat != null) {
                // The embedded category is changed in place and then written back whole, with its
                // channel list as it was loaded.
                cat.category.isLocked = adder
                TransactionRunner.perform(
                    catLiveTvDao.db,
                    ArgumentDispatchLambda(catLiveTvDao, 20, cat),
                    false,
                    true
                )
            }
            
            // An exception in the later steps also gives false, while the standalone row already
            // written is not undone by this method.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * Toggle the lock state of a movie category; false when it is not found
     */
    suspend fun setMovieCategoryLocked(categoryName: String): Boolean {
        return try {
            val categoryMovieDao = database.movieCategoryDao()
            val adder = TransactionRunner.perform(
                categoryMovieDao.db,
                CategoryByNameQuery(categoryName, 3),
                true,
                false
            ) as MovieCategory? ?: return false
            
            // Example: a stored row with isLocked true is copied with false, and that copy's value
            // is what the embedded record receives below.
            val updated = adder.copy(isLocked = !adder.isLocked)

            TransactionRunner.perform(
                categoryMovieDao.db,
                ArgumentDispatchLambda(categoryMovieDao, 24, updated),
                false,
                true
            )
            
            // Also update the category stored with its movies
            val catMvsDao = database.movieCategoryWithMoviesDao()
            // Same lookup by name as for live TV. A missing combined record leaves only the
            // standalone movie category toggled and still returns true.
            val cat = TransactionRunner.perform(
                catMvsDao.db,
                ArgumentDispatchLambda(catMvsDao, 27, categoryName),
                true,
                false
            ) as MovieCategoryWithMovies?
            if (cat != null) {
                cat.category.isLocked = updated.isLocked
                TransactionRunner.perform(
                    catMvsDao.db,
                    ArgumentDispatchLambda(catMvsDao, 26, cat),
                    false,
                    true
                )
            }
            
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    // ============ CATEGORY OPERATIONS - SERIES ============
    
    /**
     * Toggle the lock state of a series category; false when it is not found
     */
    suspend fun setSeriesCategoryLocked(categoryName: String): Boolean {
        return try {
            val categoryDao = database.seriesCategoryDao()
            val category = TransactionRunner.perform(
                categoryDao.db,
                CategoryByNameQuery(categoryName, 5),
                true,
                false
            ) as SeriesCategory? ?: return false
            
            // Series writes go through DispatchLambda rather than ArgumentDispatchLambda, with
            // their own selector numbers, but follow the same read, copy, write order.
            val updated = category.copy(isLocked = !category.isLocked)

            TransactionRunner.perform(
                categoryDao.db,
                DispatchLambda(categoryDao, 2, updated),
                false,
                true
            )
            
            // Also update the category stored with its series
            val catSeriesDao = database.seriesCategoryWithSeriesDao()
            val cat = TransactionRunner.perform(
                catSeriesDao.db,
                DispatchLambda(catSeriesDao, 5, categoryName),
                true,
                false
            ) as SeriesCategoryWithSeries?
            if (cat != null) {
                // Copies the flag from the updated row, so both series records end up with the
                // same lock state.
                cat.category.isLocked = updated.isLocked
                TransactionRunner.perform(
                    catSeriesDao.db,
                    DispatchLambda(catSeriesDao, 4, cat),
                    false,
                    true
                )
            }
            
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    // ============ CONTENT CACHE (one step of a panel sync each) ============

    suspend fun cacheMoviesCategories(items: List<Any?>) =
        database.movieCategoryDao().insertAll(items.filterIsInstance<MovieCategory>())

    /**
     * Each cache method keeps only elements of its target type; nulls and other types are dropped
     * without notice. For example, [SeriesCategory, null, Series] inserts one row. The result is
     * whatever the DAO's insertAll returns.
     */
    suspend fun cacheSeriesCategories(items: List<Any?>) =
        database.seriesCategoryDao().insertAll(items.filterIsInstance<SeriesCategory>())

    suspend fun cacheLiveTvCategories(items: List<Any?>) =
        database.liveTvCategoryDao().insertAll(items.filterIsInstance<LiveTvCategory>())

    /**
     * The combined category-with-items records are cached apart from the plain category rows, so a
     * sync has to call both to fill both tables.
     */
    suspend fun cacheCategoriesWithMovies(items: List<Any?>) =
        database.movieCategoryWithMoviesDao().insertAll(items.filterIsInstance<MovieCategoryWithMovies>())

    suspend fun cacheMovies(items: List<Any?>) =
        database.movieDao().insertAll(items.filterIsInstance<Movie>())

    suspend fun cacheCategoriesWithSeries(items: List<Any?>) =
        database.seriesCategoryWithSeriesDao().insertAll(items.filterIsInstance<SeriesCategoryWithSeries>())

    suspend fun cacheSeries(items: List<Any?>) =
        database.seriesDao().insertAll(items.filterIsInstance<Series>())

    suspend fun cacheCategoriesWithLiveTvs(items: List<Any?>) =
        database.liveTvCategoryWithTvsDao().insertAll(items.filterIsInstance<LiveTvCategoryWithLiveTvs>())

    /**
     * Replaces the live channels while keeping each channel's stored favourite and watched flags.
     */
    suspend fun cacheLiveTvs(items: List<Any?>) =
        database.liveTvDao().insertKeepingFlags(items.filterIsInstance<LiveTv>())

    /**
     * Unlike cacheLiveTvs, programmes go through plain insertAll. An empty list, or one with no
     * Programme in it, passes an empty list to the DAO.
     */
    suspend fun cacheTvProgrammes(items: List<Any?>) =
        database.programmeDao().insertAll(items.filterIsInstance<Programme>())
}

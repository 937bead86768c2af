/*
 * Supplies the concrete database behind AppDatabase. It hands Room the open delegate, an
 * invalidation tracker over the 13 tables, the clear-all routine, and empty auto-migration and
 * type-converter settings. Each DAO accessor builds its DAO on the first call and caches it in a
 * volatile field. A double-checked lock on this database object ensures concurrent callers share
 * one instance. Most DAOs receive the database through their constructor, while LiveTvCategoryDao
 * and LiveTvDao are built empty and wired before they are published.
 */
package com.lanmelia.iptv.player.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.DatabaseSchemaCallback;

import app.db.queries.EntityInsertAdapter;
import app.db.queries.EntityUpdateAdapter;
import dao.LiveTvCategoryDao;
import dao.LiveTvCategoryWithTvsDao;
import dao.LiveTvDao;
import app.db.queries.MovieCategoryDao;
import dao.MovieCategoryWithMoviesDao;
import dao.MovieDao;
import app.db.queries.PasswordDao;
import dao.ProgrammeDao;
import dao.RecentSearchDao;
import dao.SeriesCategoryDao;
import dao.SeriesCategoryWithSeriesDao;
import dao.SeriesDao;
import dao.UserDao;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Lazily filled caches, one per DAO, each null until its accessor first runs. They are
     * volatile so a thread that reads a non-null value on the unlocked fast path also sees the
     * writes made while the DAO was built.
     */
    public volatile UserDao _userDao;
    public volatile PasswordDao _passwordDao;
    public volatile MovieCategoryWithMoviesDao _movieCategoryWithMoviesDao;
    public volatile SeriesCategoryWithSeriesDao _seriesCategoryWithSeriesDao;
    public volatile LiveTvCategoryWithTvsDao _liveTvCategoryWithTvsDao;
    public volatile MovieCategoryDao _movieCategoryDao;
    public volatile SeriesCategoryDao _seriesCategoryDao;
    public volatile LiveTvCategoryDao _liveTvCategoryDao;
    public volatile MovieDao _movieDao;
    public volatile SeriesDao _seriesDao;
    public volatile LiveTvDao _liveTvDao;
    public volatile ProgrammeDao _programmeDao;
    public volatile RecentSearchDao _recentSearchDao;


    /**
     * Room uses this delegate to create, check and migrate the schema when a connection opens; it
     * receives this database so it can call back into it.
     */
    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseSchemaCallback(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table is tracked through a shadow table and no view depends on a
        // table, so the tracker watches only the names listed below.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // These names must match the schema and the list in clearAllTables; a table left out here
        // would not notify observers when its rows change.
        return new InvalidationTracker(this, hashMap, hashMap2, "user", "password", "movie_category_with_movies", "series_category_with_series", "live_tv_category_with_tvs", "movie_category", "series_category", "live_tv_category", "movie", "series", "live_tv", "programme", "recent_search");
    }

    /**
     * Starts invalidation tracking on a newly opened connection (called by the open delegate,
     * DatabaseSchemaCallback.onOpen).
     */
    public final void initInvalidationTracker(androidx.sqlite.SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /**
     * Empties every table of the schema (no foreign keys, so no deferred checks are needed).
     */
    @Override
    public final void clearAllTables() {
        // false means foreign-key checks are not deferred; the names appear in the same order as
        // the tracker's list.
        super.performClear(false, "user", "password", "movie_category_with_movies", "series_category_with_series", "live_tv_category_with_tvs", "movie_category", "series_category", "live_tv_category", "movie", "series", "live_tv", "programme", "recent_search");
    }

    /**
     * No auto-migrations are declared, so the spec map argument is never read and a fresh empty
     * list is returned on each call.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no AutoMigrationSpec class has to be supplied when the database is built.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // All 13 DAOs map to an empty list, so none of them needs a type converter; a DAO added to
        // AppDatabase would get its own entry here.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(PasswordDao.class, Collections.emptyList());
        hashMap.put(MovieCategoryWithMoviesDao.class, Collections.emptyList());
        hashMap.put(SeriesCategoryWithSeriesDao.class, Collections.emptyList());
        hashMap.put(LiveTvCategoryWithTvsDao.class, Collections.emptyList());
        hashMap.put(MovieCategoryDao.class, Collections.emptyList());
        hashMap.put(SeriesCategoryDao.class, Collections.emptyList());
        hashMap.put(LiveTvCategoryDao.class, Collections.emptyList());
        hashMap.put(MovieDao.class, Collections.emptyList());
        hashMap.put(SeriesDao.class, Collections.emptyList());
        hashMap.put(LiveTvDao.class, Collections.emptyList());
        hashMap.put(ProgrammeDao.class, Collections.emptyList());
        hashMap.put(RecentSearchDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final MovieCategoryDao movieCategoryDao() {
        MovieCategoryDao movieCategoryDao;
        // Fast path without locking: once the field is set, every later call returns it directly.
        if (this._movieCategoryDao != null) {
            return this._movieCategoryDao;
        }
        // Locks on this database object, the same monitor every accessor uses, so building one DAO
        // briefly holds up the first build of any other.
        synchronized (this) {
            // Checked again under the lock because two threads may both miss on the fast path;
            // only the first to enter creates the DAO.
            if (this._movieCategoryDao == null) {
                this._movieCategoryDao = new MovieCategoryDao(this);
            }
            // Copied to a local so the return value is the one seen under the lock, with no extra
            // volatile read afterwards.
            movieCategoryDao = this._movieCategoryDao;
        }
        return movieCategoryDao;
    }

    /**
     * Same check, lock and re-check sequence as movieCategoryDao; the DAO is given this database
     * through its constructor.
     */
    @Override
    public final MovieCategoryWithMoviesDao movieCategoryWithMoviesDao() {
        MovieCategoryWithMoviesDao movieCategoryWithMoviesDao;
        if (this._movieCategoryWithMoviesDao != null) {
            return this._movieCategoryWithMoviesDao;
        }
        synchronized (this) {
            if (this._movieCategoryWithMoviesDao == null) {
                this._movieCategoryWithMoviesDao = new MovieCategoryWithMoviesDao(this);
            }
            movieCategoryWithMoviesDao = this._movieCategoryWithMoviesDao;
        }
        return movieCategoryWithMoviesDao;
    }

    @Override
    public final MovieDao movieDao() {
        MovieDao movieDao;
        if (this._movieDao != null) {
            return this._movieDao;
        }
        synchronized (this) {
            if (this._movieDao == null) {
                this._movieDao = new MovieDao(this);
            }
            movieDao = this._movieDao;
        }
        return movieDao;
    }

    @Override
    public final PasswordDao passwordDao() {
        PasswordDao passwordDao;
        if (this._passwordDao != null) {
            return this._passwordDao;
        }
        synchronized (this) {
            if (this._passwordDao == null) {
                this._passwordDao = new PasswordDao(this);
            }
            passwordDao = this._passwordDao;
        }
        return passwordDao;
    }

    /**
     * Built the same way; the single RecentSearchDao then lives as long as this database object.
     */
    @Override
    public final RecentSearchDao recentSearchDao() {
        RecentSearchDao recentSearchDao;
        if (this._recentSearchDao != null) {
            return this._recentSearchDao;
        }
        synchronized (this) {
            if (this._recentSearchDao == null) {
                this._recentSearchDao = new RecentSearchDao(this);
            }
            recentSearchDao = this._recentSearchDao;
        }
        return recentSearchDao;
    }

    @Override
    public final SeriesCategoryDao seriesCategoryDao() {
        SeriesCategoryDao seriesCategoryDao;
        if (this._seriesCategoryDao != null) {
            return this._seriesCategoryDao;
        }
        synchronized (this) {
            if (this._seriesCategoryDao == null) {
                this._seriesCategoryDao = new SeriesCategoryDao(this);
            }
            seriesCategoryDao = this._seriesCategoryDao;
        }
        return seriesCategoryDao;
    }

    @Override
    public final SeriesCategoryWithSeriesDao seriesCategoryWithSeriesDao() {
        SeriesCategoryWithSeriesDao seriesCategoryWithSeriesDao;
        if (this._seriesCategoryWithSeriesDao != null) {
            return this._seriesCategoryWithSeriesDao;
        }
        synchronized (this) {
            if (this._seriesCategoryWithSeriesDao == null) {
                this._seriesCategoryWithSeriesDao = new SeriesCategoryWithSeriesDao(this);
            }
            seriesCategoryWithSeriesDao = this._seriesCategoryWithSeriesDao;
        }
        return seriesCategoryWithSeriesDao;
    }

    @Override
    public final SeriesDao seriesDao() {
        SeriesDao seriesDao;
        if (this._seriesDao != null) {
            return this._seriesDao;
        }
        synchronized (this) {
            if (this._seriesDao == null) {
                this._seriesDao = new SeriesDao(this);
            }
            seriesDao = this._seriesDao;
        }
        return seriesDao;
    }

    /**
     * UserDao follows the same sequence, so concurrent first calls still produce a single
     * instance.
     */
    @Override
    public final UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDao(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    @Override
    public final LiveTvCategoryDao liveTvCategoryDao() {
        LiveTvCategoryDao liveTvCategoryDao;
        if (this._liveTvCategoryDao != null) {
            return this._liveTvCategoryDao;
        }
        synchronized (this) {
            if (this._liveTvCategoryDao == null) {
                // Built with the no-argument constructor and wired field by field. It is stored in
                // the volatile field only after db and both adapters are set, so readers on the
                // fast path never get a partly wired DAO.
                LiveTvCategoryDao dao = new LiveTvCategoryDao();
                dao.db = this;
                // The adapters' integer arguments are passed as given; this DAO gets both an
                // insert adapter and an update adapter.
                dao.insertAdapter = new EntityInsertAdapter(0);
                dao.updateAdapter = new EntityUpdateAdapter(0);
                this._liveTvCategoryDao = dao;
            }
            liveTvCategoryDao = this._liveTvCategoryDao;
        }
        return liveTvCategoryDao;
    }

    @Override
    public final LiveTvCategoryWithTvsDao liveTvCategoryWithTvsDao() {
        LiveTvCategoryWithTvsDao liveTvCategoryWithTvsDao;
        if (this._liveTvCategoryWithTvsDao != null) {
            return this._liveTvCategoryWithTvsDao;
        }
        synchronized (this) {
            if (this._liveTvCategoryWithTvsDao == null) {
                this._liveTvCategoryWithTvsDao = new LiveTvCategoryWithTvsDao(this);
            }
            liveTvCategoryWithTvsDao = this._liveTvCategoryWithTvsDao;
        }
        return liveTvCategoryWithTvsDao;
    }

    @Override
    public final LiveTvDao liveTvDao() {
        LiveTvDao liveTvDao;
        if (this._liveTvDao != null) {
            return this._liveTvDao;
        }
        synchronized (this) {
            if (this._liveTvDao == null) {
                // Wired like LiveTvCategoryDao but with only an insert adapter, which is assigned
                // before the DAO is published to _liveTvDao.
                LiveTvDao dao = new LiveTvDao();
                dao.db = this;
                dao.insertAdapter = new EntityInsertAdapter(1);
                this._liveTvDao = dao;
            }
            liveTvDao = this._liveTvDao;
        }
        return liveTvDao;
    }

    @Override
    public final ProgrammeDao programmeDao() {
        ProgrammeDao programmeDao;
        if (this._programmeDao != null) {
            return this._programmeDao;
        }
        synchronized (this) {
            if (this._programmeDao == null) {
                // Same pattern; after the first call, every later call returns this one
                // ProgrammeDao.
                this._programmeDao = new ProgrammeDao(this);
            }
            programmeDao = this._programmeDao;
        }
        return programmeDao;
    }
}

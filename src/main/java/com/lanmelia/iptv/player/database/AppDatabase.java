/*
 * Declares the app's Room database: an abstract accessor for each DAO, a static shared instance
 * with the provider that creates it, and four table migrations. AppDatabase_Impl supplies the
 * accessors and creates each DAO on first use. Callers obtain the database from the provider and
 * then reach tables only through these DAO methods.
 */
package com.lanmelia.iptv.player.database;

import androidx.room.RoomDatabase;

import app.database.AppDatabaseProvider;
import app.database.TableMigration;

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

/**
 * Abstract, so it cannot be built with new; the concrete object is AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * Shared instance. Nothing in this class assigns it; AppDatabaseProvider.getDatabase builds it.
     */
    public static AppDatabase instance;
    /**
     * Builds and hands out the shared instance (provider.getDatabase(context)). Created once when
     * the class loads.
     */
    public static final AppDatabaseProvider provider = new AppDatabaseProvider();
    /**
     * Each migration raises the schema by exactly one version, forming an unbroken chain from 4 to
     * 8. The third argument is passed to TableMigration as given.
     */
    public static final TableMigration MIGRATION_4_5 = new TableMigration(4, 5, 0);
    public static final TableMigration MIGRATION_5_6 = new TableMigration(5, 6, 1);
    public static final TableMigration MIGRATION_6_7 = new TableMigration(6, 7, 2);
    public static final TableMigration MIGRATION_7_8 = new TableMigration(7, 8, 3);

    /**
     * In AppDatabase_Impl, repeated calls to each accessor return the same cached DAO for the
     * lifetime of this database object.
     */
    public abstract MovieCategoryDao movieCategoryDao();

    public abstract MovieCategoryWithMoviesDao movieCategoryWithMoviesDao();

    public abstract MovieDao movieDao();

    public abstract PasswordDao passwordDao();

    public abstract RecentSearchDao recentSearchDao();

    public abstract SeriesCategoryDao seriesCategoryDao();

    public abstract SeriesCategoryWithSeriesDao seriesCategoryWithSeriesDao();

    public abstract SeriesDao seriesDao();

    public abstract UserDao userDao();

    public abstract LiveTvCategoryDao liveTvCategoryDao();

    public abstract LiveTvCategoryWithTvsDao liveTvCategoryWithTvsDao();

    public abstract LiveTvDao liveTvDao();

    public abstract ProgrammeDao programmeDao();
}

package app.database2;

import androidx.annotation.NonNull;

import com.lanmelia.iptv.player.database.AppDatabase_Impl;

import config.AppConfig;

import connection.SqlDatabase;

import delegate.RoomOpenCallback;

import helpers.UrlBuilder;

import java.util.HashMap;
import java.util.HashSet;

import results.ValidationResult;

import schema.ColumnInfo;
import schema.TableInfo;

import sql.ViewFinder;

import tables.ErrorDialogs;

/**
 * Schema callback for AppDatabase_Impl. It holds three things: the DDL for thirteen tables plus
 * room_master_table, the statements that drop those tables, and a hand-built description of every
 * table. That description is compared against an opened database column by column. The DDL
 * strings, the ColumnInfo maps in onValidateSchema and the list in dropAllTables describe the same
 * tables, so keep all three in step whenever a column or table changes.
 */
public final class DatabaseSchemaCallback extends RoomOpenCallback {
    /**
     * Every CREATE uses IF NOT EXISTS, so running createAllTables against a database that already
     * has some of these tables leaves those tables and their rows as they are.
     */
    @NonNull
    protected static final String tableCreations =
            "CREATE TABLE IF NOT EXISTS `user` (`name` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `expDate` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `logIn` INTEGER NOT NULL, PRIMARY KEY(`userName`))";
    @NonNull
    protected static final String tableCreations2 =
            "CREATE TABLE IF NOT EXISTS `password` (`id` INTEGER NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`id`))";
    @NonNull
    protected static final String tableCreations3 =
            "CREATE TABLE IF NOT EXISTS `movie_category_with_movies` (`category_id` TEXT NOT NULL, `category` TEXT NOT NULL, `movies` TEXT NOT NULL, PRIMARY KEY(`category_id`))";
    @NonNull
    protected static final String tableCreations4 =
            "CREATE TABLE IF NOT EXISTS `series_category_with_series` (`category_id` TEXT NOT NULL, `category` TEXT NOT NULL, `series` TEXT NOT NULL, PRIMARY KEY(`category_id`))";
    @NonNull
    protected static final String tableCreations5 =
            "CREATE TABLE IF NOT EXISTS `live_tv_category_with_tvs` (`category_id` TEXT NOT NULL, `category` TEXT NOT NULL, `liveTv` TEXT NOT NULL, PRIMARY KEY(`category_id`))";
    @NonNull
    protected static final String tableCreations6 =
            "CREATE TABLE IF NOT EXISTS `movie_category` (`category_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))";
    @NonNull
    protected static final String tableCreations7 =
            "CREATE TABLE IF NOT EXISTS `series_category` (`category_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))";
    @NonNull
    protected static final String tableCreations8 =
            "CREATE TABLE IF NOT EXISTS `live_tv_category` (`category_id` TEXT NOT NULL, `category_name` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))";
    /**
     * movie and live_tv share many column names but not their nullability. Here direct_source,
     * stream_icon and stream_type may be null and name may not; live_tv has the reverse for all
     * four. Copying a column definition from one table to the other changes the schema.
     */
    @NonNull
    protected static final String tableCreations9 =
            "CREATE TABLE IF NOT EXISTS `movie` (`added` TEXT NOT NULL, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `name` TEXT NOT NULL, `num` INTEGER NOT NULL, `rating` TEXT, `rating_5based` REAL NOT NULL, `stream_icon` TEXT, `stream_id` INTEGER NOT NULL, `stream_type` TEXT, `isFavorite` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchedAt` INTEGER, `stream_url` TEXT, PRIMARY KEY(`stream_id`))";
    @NonNull
    protected static final String tableCreations10 =
            "CREATE TABLE IF NOT EXISTS `series` (`cast` TEXT, `category_id` TEXT, `cover` TEXT, `director` TEXT, `episode_run_time` TEXT, `genre` TEXT, `last_modified` TEXT, `name` TEXT NOT NULL, `num` INTEGER NOT NULL, `plot` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `releaseDate` TEXT, `series_id` INTEGER NOT NULL, `youtube_trailer` TEXT, `isFavorite` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchedAt` INTEGER, PRIMARY KEY(`series_id`))";
    @NonNull
    protected static final String tableCreations11 =
            "CREATE TABLE IF NOT EXISTS `live_tv` (`added` TEXT NOT NULL, `category_id` TEXT, `custom_sid` TEXT, `direct_source` TEXT NOT NULL, `epg_channel_id` TEXT, `name` TEXT, `num` INTEGER NOT NULL, `stream_icon` TEXT NOT NULL, `stream_id` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `tv_archive` INTEGER NOT NULL, `tv_archive_duration` INTEGER NOT NULL, `m3uUrl` TEXT, `isFavorite` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchedAt` INTEGER, PRIMARY KEY(`stream_id`))";
    /**
     * programme and recent_search are the only tables with a generated AUTOINCREMENT key. Every
     * other table takes its key from the row data: userName, id, category_id, stream_id or
     * series_id.
     */
    @NonNull
    protected static final String tableCreations12 =
            "CREATE TABLE IF NOT EXISTS `programme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT, `stop` TEXT, `channel` TEXT, `title` TEXT)";
    @NonNull
    protected static final String tableCreations13 =
            "CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)";
    /**
     * This table has to exist before the INSERT OR REPLACE that follows, which is why
     * createAllTables runs this statement just ahead of it. dropAllTables never drops it.
     */
    @NonNull
    protected static final String tableCreations14 =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
    /**
     * A fixed row id of 42 with INSERT OR REPLACE means repeated runs overwrite the same single
     * row instead of adding rows. The hash literal is the same string passed as the second
     * argument to the super constructor, so keep the two identical when either changes.
     */
    @NonNull
    protected static final String tableCreations15 =
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '569f06383d1f53dbf0434de982c51f0a')";
    @NonNull
    public final AppDatabase_Impl database;

    /**
     * The database reference is kept for onOpen, which hands each opened connection to its
     * invalidation tracker.
     */
    public DatabaseSchemaCallback(@NonNull AppDatabase_Impl database) {
        super(8, "569f06383d1f53dbf0434de982c51f0a", "99ac16580565b19a73dc3559de30c8bb");
        this.database = database;
    }

    @Override
    public final void createAllTables(@NonNull SqlDatabase db) {
        // Order matters only for the last two statements, because room_master_table must be
        // created before its row is inserted. No table here references another, so the first
        // thirteen can run in any order.
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations2);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations3);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations4);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations5);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations6);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations7);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations8);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations9);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations10);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations11);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations12);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations13);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations14);
        ViewFinder.execSql(db, DatabaseSchemaCallback.tableCreations15);
    }

    @Override
    public final void dropAllTables(@NonNull SqlDatabase db) {
        // Drops the same thirteen tables that createAllTables makes, in the same order.
        // room_master_table and its row stay in place.
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `user`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `password`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `movie_category_with_movies`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `series_category_with_series`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `live_tv_category_with_tvs`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `movie_category`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `series_category`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `live_tv_category`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `movie`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `series`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `live_tv`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `programme`");
        ViewFinder.execSql(db, "DROP TABLE IF EXISTS `recent_search`");
    }

    @Override
    public final void onCreate(@NonNull SqlDatabase db) {
    }

    @Override
    public final void onOpen(@NonNull SqlDatabase db) {
        // Runs on every open of db, not only after a create or a migration.
        database.initInvalidationTracker(db);
    }

    @Override
    public final void onPreMigrate(@NonNull SqlDatabase db) {
    }

    @Override
    public final void onPostMigrate(@NonNull SqlDatabase db) {
        // Runs only after a migration. onCreate and onPreMigrate do nothing, so this is the only
        // place here that touches the connection around a create or migrate.
        AppConfig.configureConnection(db);
    }

    // Compares every table found in the database with the expected columns, stopping at the first mismatch
    @Override
    @NonNull
    public final ValidationResult onValidateSchema(@NonNull SqlDatabase db) {
        // The initial capacity of 7 matches the user table's seven columns. Each later map is
        // sized the same way: 2, 3, 3, 3, 4, 4, 4, 16, 18, 16, 5 and 2. Keys are the column names
        // exactly as written in the DDL, including case, e.g. userName, expDate and logIn.
        final HashMap<String, ColumnInfo> hashMap = new HashMap<>(7);
        // In each ColumnInfo, the first argument is 0x1 only for the table's PRIMARY KEY column
        // (userName here) and 0x0 for every other column. The last argument is true exactly where
        // the DDL says NOT NULL. The type strings copy the DDL types TEXT, INTEGER and REAL.
        hashMap.put("name", new ColumnInfo(0x0, 0x1, "name", "TEXT", null, true));
        hashMap.put("userName", new ColumnInfo(0x1, 0x1, "userName", "TEXT", null, true));
        hashMap.put("password", new ColumnInfo(0x0, 0x1, "password", "TEXT", null, true));
        hashMap.put("expDate", new ColumnInfo(0x0, 0x1, "expDate", "TEXT", null, true));
        hashMap.put("hostUrl", new ColumnInfo(0x0, 0x1, "hostUrl", "TEXT", null, true));
        hashMap.put("type", new ColumnInfo(0x0, 0x1, "type", "TEXT", null, true));
        // The table's last column, logIn, goes through UrlBuilder.putColumnAndGetForeignKeys
        // instead of put. The set it returns becomes the third TableInfo argument. Every table
        // below follows this pattern with its own last column.
        final HashSet hashSet = UrlBuilder.putColumnAndGetForeignKeys(hashMap, "logIn", new ColumnInfo(0x0, 0x1, "logIn", "INTEGER", null, true), 0x0);
        // The fourth TableInfo argument is an empty set for every table in this method.
        final HashSet hashSet2 = new HashSet<>(0x0);
        final TableInfo tableInfo = new TableInfo("user", hashMap, hashSet, hashSet2);
        // Reads what the opened database actually holds for user, so it can be compared with the
        // expected TableInfo just built.
        final TableInfo anon = ErrorDialogs.readTableInfo(db, "user");

        if (!tableInfo.equals(anon)) {
            // The message names the table and its entity class as plain strings, followed by the
            // expected and found descriptions. Renaming or moving an entity class does not update
            // these strings.
            return new ValidationResult(false, UrlBuilder.buildMismatchMessage("user(com.lanmelia.iptv.player.database.entities.User).\n Expected:\n", tableInfo, "\n Found:\n", anon));
        } else {
            final HashMap<String, ColumnInfo> hashMap2 = new HashMap<>(0x2);
            hashMap2.put("id", new ColumnInfo(0x1, 0x1, "id", "INTEGER", null, true));
            final HashSet hashSet3 = UrlBuilder.putColumnAndGetForeignKeys(hashMap2, "password", new ColumnInfo(0x0, 0x1, "password", "TEXT", null, true), 0x0);
            final HashSet hashSet4 = new HashSet<>(0x0);
            final TableInfo tableInfo2 = new TableInfo("password", hashMap2, hashSet3, hashSet4);
            final TableInfo anon2 = ErrorDialogs.readTableInfo(db, "password");
            if (!tableInfo2.equals(anon2)) {
                return new ValidationResult(false, UrlBuilder.buildMismatchMessage("password(com.lanmelia.iptv.player.database.entities.Password).\n Expected:\n", tableInfo2, "\n Found:\n", anon2));
            } else {
                final HashMap<String, ColumnInfo> hashMap3 = new HashMap<>(0x3);
                hashMap3.put("category_id", new ColumnInfo(0x1, 0x1, "category_id", "TEXT", null, true));
                hashMap3.put("category", new ColumnInfo(0x0, 0x1, "category", "TEXT", null, true));
                final HashSet hashSet5 = UrlBuilder.putColumnAndGetForeignKeys(hashMap3, "movies", new ColumnInfo(0x0, 0x1, "movies", "TEXT", null, true), 0x0);
                final HashSet hashSet6 = new HashSet<>(0x0);
                final TableInfo tableInfo3 = new TableInfo("movie_category_with_movies", hashMap3, hashSet5, hashSet6);
                final TableInfo anon3 = ErrorDialogs.readTableInfo(db, "movie_category_with_movies");
                if (!tableInfo3.equals(anon3)) {
                    return new ValidationResult(false, UrlBuilder.buildMismatchMessage("movie_category_with_movies(com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies).\n Expected:\n", tableInfo3, "\n Found:\n", anon3));
                } else {
                    final HashMap<String, ColumnInfo> hashMap4 = new HashMap<>(0x3);
                    hashMap4.put("category_id", new ColumnInfo(0x1, 0x1, "category_id", "TEXT", null, true));
                    hashMap4.put("category", new ColumnInfo(0x0, 0x1, "category", "TEXT", null, true));
                    final HashSet hashSet7 = UrlBuilder.putColumnAndGetForeignKeys(hashMap4, "series", new ColumnInfo(0x0, 0x1, "series", "TEXT", null, true), 0x0);
                    final HashSet hashSet8 = new HashSet<>(0x0);
                    final TableInfo tableInfo4 = new TableInfo("series_category_with_series", hashMap4, hashSet7, hashSet8);
                    final TableInfo anon4 = ErrorDialogs.readTableInfo(db, "series_category_with_series");
                    if (!tableInfo4.equals(anon4)) {
                        return new ValidationResult(false, UrlBuilder.buildMismatchMessage("series_category_with_series(com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries).\n Expected:\n", tableInfo4, "\n Found:\n", anon4));
                    } else {
                        HashMap<String, ColumnInfo> hashMap5 = new HashMap<>(0x3);
                        hashMap5.put("category_id", new ColumnInfo(0x1, 0x1, "category_id", "TEXT", null, true));
                        hashMap5.put("category", new ColumnInfo(0x0, 0x1, "category", "TEXT", null, true));
                        final HashSet hashSet9 = UrlBuilder.putColumnAndGetForeignKeys(hashMap5, "liveTv", new ColumnInfo(0x0, 0x1, "liveTv", "TEXT", null, true), 0x0);
                        final HashSet hashSet10 = new HashSet<>(0x0);
                        final TableInfo tableInfo5 = new TableInfo("live_tv_category_with_tvs", hashMap5, hashSet9, hashSet10);
                        final TableInfo anon5 = ErrorDialogs.readTableInfo(db, "live_tv_category_with_tvs");
                        // From this table on, the test is written as equals rather than !equals.
                        // Each failure return therefore sits in an else branch at the bottom of
                        // the method, listed in reverse table order.
                        if (tableInfo5.equals(anon5)) {
                            // A new map is assigned instead of clearing hashMap5, so the map
                            // already handed to tableInfo5 is not altered while the next table is
                            // built.
                            hashMap5 = new HashMap<>(0x4);
                            hashMap5.put("category_id", new ColumnInfo(0x1, 0x1, "category_id", "TEXT", null, true));
                            hashMap5.put("category_name", new ColumnInfo(0x0, 0x1, "category_name", "TEXT", null, true));
                            hashMap5.put("parent_id", new ColumnInfo(0x0, 0x1, "parent_id", "INTEGER", null, true));
                            final HashSet hashSet11 = UrlBuilder.putColumnAndGetForeignKeys(hashMap5, "isLocked", new ColumnInfo(0x0, 0x1, "isLocked", "INTEGER", null, true), 0x0);
                            final HashSet hashSet12 = new HashSet<>(0x0);
                            final TableInfo tableInfo6 = new TableInfo("movie_category", hashMap5, hashSet11, hashSet12);
                            final TableInfo anon6 = ErrorDialogs.readTableInfo(db, "movie_category");
                            if (tableInfo6.equals(anon6)) {
                                hashMap5 = new HashMap<>(0x4);
                                hashMap5.put("category_id", new ColumnInfo(0x1, 0x1, "category_id", "TEXT", null, true));
                                hashMap5.put("category_name", new ColumnInfo(0x0, 0x1, "category_name", "TEXT", null, true));
                                hashMap5.put("parent_id", new ColumnInfo(0x0, 0x1, "parent_id", "INTEGER", null, true));
                                final HashSet hashSet13 = UrlBuilder.putColumnAndGetForeignKeys(hashMap5, "isLocked", new ColumnInfo(0x0, 0x1, "isLocked", "INTEGER", null, true), 0x0);
                                final HashSet hashSet14 = new HashSet<>(0x0);
                                final TableInfo tableInfo7 = new TableInfo("series_category", hashMap5, hashSet13, hashSet14);
                                final TableInfo anon7 = ErrorDialogs.readTableInfo(db, "series_category");
                                if (tableInfo7.equals(anon7)) {
                                    hashMap5 = new HashMap<>(0x4);
                                    hashMap5.put("category_id", new ColumnInfo(0x1, 0x1, "category_id", "TEXT", null, true));
                                    hashMap5.put("category_name", new ColumnInfo(0x0, 0x1, "category_name", "TEXT", null, true));
                                    hashMap5.put("parent_id", new ColumnInfo(0x0, 0x1, "parent_id", "INTEGER", null, true));
                                    final HashSet hashSet15 = UrlBuilder.putColumnAndGetForeignKeys(hashMap5, "isLocked", new ColumnInfo(0x0, 0x1, "isLocked", "INTEGER", null, true), 0x0);
                                    final HashSet hashSet16 = new HashSet<>(0x0);
                                    final TableInfo tableInfo8 = new TableInfo("live_tv_category", hashMap5, hashSet15, hashSet16);
                                    final TableInfo anon8 = ErrorDialogs.readTableInfo(db, "live_tv_category");
                                    if (tableInfo8.equals(anon8)) {
                                        // 0x10 is sixteen, the number of movie columns including
                                        // stream_url. stream_id is the only key column.
                                        hashMap5 = new HashMap<>(0x10);
                                        hashMap5.put("added", new ColumnInfo(0x0, 0x1, "added", "TEXT", null, true));
                                        hashMap5.put("category_id", new ColumnInfo(0x0, 0x1, "category_id", "TEXT", null, false));
                                        hashMap5.put("container_extension", new ColumnInfo(0x0, 0x1, "container_extension", "TEXT", null, false));
                                        hashMap5.put("custom_sid", new ColumnInfo(0x0, 0x1, "custom_sid", "TEXT", null, false));
                                        hashMap5.put("direct_source", new ColumnInfo(0x0, 0x1, "direct_source", "TEXT", null, false));
                                        hashMap5.put("name", new ColumnInfo(0x0, 0x1, "name", "TEXT", null, true));
                                        hashMap5.put("num", new ColumnInfo(0x0, 0x1, "num", "INTEGER", null, true));
                                        hashMap5.put("rating", new ColumnInfo(0x0, 0x1, "rating", "TEXT", null, false));
                                        hashMap5.put("rating_5based", new ColumnInfo(0x0, 0x1, "rating_5based", "REAL", null, true));
                                        hashMap5.put("stream_icon", new ColumnInfo(0x0, 0x1, "stream_icon", "TEXT", null, false));
                                        hashMap5.put("stream_id", new ColumnInfo(0x1, 0x1, "stream_id", "INTEGER", null, true));
                                        hashMap5.put("stream_type", new ColumnInfo(0x0, 0x1, "stream_type", "TEXT", null, false));
                                        hashMap5.put("isFavorite", new ColumnInfo(0x0, 0x1, "isFavorite", "INTEGER", null, true));
                                        hashMap5.put("isWatched", new ColumnInfo(0x0, 0x1, "isWatched", "INTEGER", null, true));
                                        hashMap5.put("watchedAt", new ColumnInfo(0x0, 0x1, "watchedAt", "INTEGER", null, false));
                                        final HashSet hashSet17 = UrlBuilder.putColumnAndGetForeignKeys(hashMap5, "stream_url", new ColumnInfo(0x0, 0x1, "stream_url", "TEXT", null, false), 0x0);
                                        final HashSet hashSet18 = new HashSet<>(0x0);
                                        final TableInfo tableInfo9 = new TableInfo("movie", hashMap5, hashSet17, hashSet18);
                                        final TableInfo anon9 = ErrorDialogs.readTableInfo(db, "movie");

                                        if (tableInfo9.equals(anon9)) {
                                            // 0x12 is eighteen, the series column count. series_id
                                            // is the only key column.
                                            hashMap5 = new HashMap<>(0x12);
                                            hashMap5.put("cast", new ColumnInfo(0x0, 0x1, "cast", "TEXT", null, false));
                                            hashMap5.put("category_id", new ColumnInfo(0x0, 0x1, "category_id", "TEXT", null, false));
                                            hashMap5.put("cover", new ColumnInfo(0x0, 0x1, "cover", "TEXT", null, false));
                                            hashMap5.put("director", new ColumnInfo(0x0, 0x1, "director", "TEXT", null, false));
                                            hashMap5.put("episode_run_time", new ColumnInfo(0x0, 0x1, "episode_run_time", "TEXT", null, false));
                                            hashMap5.put("genre", new ColumnInfo(0x0, 0x1, "genre", "TEXT", null, false));
                                            hashMap5.put("last_modified", new ColumnInfo(0x0, 0x1, "last_modified", "TEXT", null, false));
                                            hashMap5.put("name", new ColumnInfo(0x0, 0x1, "name", "TEXT", null, true));
                                            hashMap5.put("num", new ColumnInfo(0x0, 0x1, "num", "INTEGER", null, true));
                                            hashMap5.put("plot", new ColumnInfo(0x0, 0x1, "plot", "TEXT", null, false));
                                            hashMap5.put("rating", new ColumnInfo(0x0, 0x1, "rating", "TEXT", null, false));
                                            hashMap5.put("rating_5based", new ColumnInfo(0x0, 0x1, "rating_5based", "REAL", null, true));
                                            hashMap5.put("releaseDate", new ColumnInfo(0x0, 0x1, "releaseDate", "TEXT", null, false));
                                            hashMap5.put("series_id", new ColumnInfo(0x1, 0x1, "series_id", "INTEGER", null, true));
                                            hashMap5.put("youtube_trailer", new ColumnInfo(0x0, 0x1, "youtube_trailer", "TEXT", null, false));
                                            hashMap5.put("isFavorite", new ColumnInfo(0x0, 0x1, "isFavorite", "INTEGER", null, true));
                                            hashMap5.put("isWatched", new ColumnInfo(0x0, 0x1, "isWatched", "INTEGER", null, true));
                                            final HashSet hashSet19 = UrlBuilder.putColumnAndGetForeignKeys(hashMap5, "watchedAt", new ColumnInfo(0x0, 0x1, "watchedAt", "INTEGER", null, false), 0x0);
                                            final HashSet hashSet20 = new HashSet<>(0x0);
                                            final TableInfo tableInfo10 = new TableInfo("series", hashMap5, hashSet19, hashSet20);
                                            final TableInfo anon10 = ErrorDialogs.readTableInfo(db, "series");
                                            if (tableInfo10.equals(anon10)) {
                                                // A second variable, hashMap6, starts here. It is
                                                // reassigned for programme and recent_search in the
                                                // same way hashMap5 was above.
                                                HashMap<String, ColumnInfo> hashMap6 = new HashMap<>(0x10);
                                                hashMap6.put("added", new ColumnInfo(0x0, 0x1, "added", "TEXT", null, true));
                                                hashMap6.put("category_id", new ColumnInfo(0x0, 0x1, "category_id", "TEXT", null, false));
                                                hashMap6.put("custom_sid", new ColumnInfo(0x0, 0x1, "custom_sid", "TEXT", null, false));
                                                hashMap6.put("direct_source", new ColumnInfo(0x0, 0x1, "direct_source", "TEXT", null, true));
                                                hashMap6.put("epg_channel_id", new ColumnInfo(0x0, 0x1, "epg_channel_id", "TEXT", null, false));
                                                hashMap6.put("name", new ColumnInfo(0x0, 0x1, "name", "TEXT", null, false));
                                                hashMap6.put("num", new ColumnInfo(0x0, 0x1, "num", "INTEGER", null, true));
                                                hashMap6.put("stream_icon", new ColumnInfo(0x0, 0x1, "stream_icon", "TEXT", null, true));
                                                hashMap6.put("stream_id", new ColumnInfo(0x1, 0x1, "stream_id", "INTEGER", null, true));
                                                hashMap6.put("stream_type", new ColumnInfo(0x0, 0x1, "stream_type", "TEXT", null, true));
                                                hashMap6.put("tv_archive", new ColumnInfo(0x0, 0x1, "tv_archive", "INTEGER", null, true));
                                                hashMap6.put("tv_archive_duration", new ColumnInfo(0x0, 0x1, "tv_archive_duration", "INTEGER", null, true));
                                                hashMap6.put("m3uUrl", new ColumnInfo(0x0, 0x1, "m3uUrl", "TEXT", null, false));
                                                hashMap6.put("isFavorite", new ColumnInfo(0x0, 0x1, "isFavorite", "INTEGER", null, true));
                                                hashMap6.put("isWatched", new ColumnInfo(0x0, 0x1, "isWatched", "INTEGER", null, true));
                                                final HashSet hashSet21 = UrlBuilder.putColumnAndGetForeignKeys(hashMap6, "watchedAt", new ColumnInfo(0x0, 0x1, "watchedAt", "INTEGER", null, false), 0x0);
                                                final HashSet hashSet22 = new HashSet<>(0x0);
                                                final TableInfo tableInfo11 = new TableInfo("live_tv", hashMap6, hashSet21, hashSet22);
                                                final TableInfo anon11 = ErrorDialogs.readTableInfo(db, "live_tv");
                                                if (tableInfo11.equals(anon11)) {
                                                    hashMap6 = new HashMap<>(0x5);
                                                    // In the DDL, id is declared as an inline
                                                    // AUTOINCREMENT primary key rather than in a PRIMARY
                                                    // KEY clause. It is still described here like every
                                                    // other key column.
                                                    hashMap6.put("id", new ColumnInfo(0x1, 0x1, "id", "INTEGER", null, true));
                                                    hashMap6.put("start", new ColumnInfo(0x0, 0x1, "start", "TEXT", null, false));
                                                    hashMap6.put("stop", new ColumnInfo(0x0, 0x1, "stop", "TEXT", null, false));
                                                    hashMap6.put("channel", new ColumnInfo(0x0, 0x1, "channel", "TEXT", null, false));
                                                    final HashSet hashSet23 = UrlBuilder.putColumnAndGetForeignKeys(hashMap6, "title", new ColumnInfo(0x0, 0x1, "title", "TEXT", null, false), 0x0);
                                                    final HashSet hashSet24 = new HashSet<>(0x0);
                                                    final TableInfo tableInfo12 = new TableInfo("programme", hashMap6, hashSet23, hashSet24);
                                                    final TableInfo anon12 = ErrorDialogs.readTableInfo(db, "programme");
                                                    if (tableInfo12.equals(anon12)) {
                                                        hashMap6 = new HashMap<>(0x2);
                                                        hashMap6.put("id", new ColumnInfo(0x1, 0x1, "id", "INTEGER", null, true));
                                                        final HashSet hashSet25 = UrlBuilder.putColumnAndGetForeignKeys(hashMap6, "query", new ColumnInfo(0x0, 0x1, "query", "TEXT", null, true), 0x0);
                                                        final HashSet hashSet26 = new HashSet<>(0x0);
                                                        final TableInfo tableInfo13 = new TableInfo("recent_search", hashMap6, hashSet25, hashSet26);
                                                        final TableInfo anon13 = ErrorDialogs.readTableInfo(db, "recent_search");
                                                        if (tableInfo13.equals(anon13)) {
                                                            // Reached only when all thirteen tables match. The
                                                            // message is null only on this path.
                                                            return new ValidationResult(true, null);
                                                        } else {
                                                            return new ValidationResult(false, UrlBuilder.buildMismatchMessage("recent_search(com.lanmelia.iptv.player.database.entities.RecentSearch).\n Expected:\n", tableInfo13, "\n Found:\n", anon13));
                                                        }
                                                    } else {
                                                        return new ValidationResult(false, UrlBuilder.buildMismatchMessage("programme(com.lanmelia.iptv.player.data.epg.Programme).\n Expected:\n", tableInfo12, "\n Found:\n", anon12));
                                                    }
                                                } else {
                                                    return new ValidationResult(false, UrlBuilder.buildMismatchMessage("live_tv(com.lanmelia.iptv.player.data.LiveTv).\n Expected:\n", tableInfo11, "\n Found:\n", anon11));
                                                }
                                            } else {
                                                return new ValidationResult(false, UrlBuilder.buildMismatchMessage("series(com.lanmelia.iptv.player.data.Series).\n Expected:\n", tableInfo10, "\n Found:\n", anon10));
                                            }
                                        } else {
                                            return new ValidationResult(false, UrlBuilder.buildMismatchMessage("movie(com.lanmelia.iptv.player.data.Movie).\n Expected:\n", tableInfo9, "\n Found:\n", anon9));
                                        }
                                    } else {
                                        return new ValidationResult(false, UrlBuilder.buildMismatchMessage("live_tv_category(com.lanmelia.iptv.player.data.LiveTvCategory).\n Expected:\n", tableInfo8, "\n Found:\n", anon8));
                                    }
                                } else {
                                    return new ValidationResult(false, UrlBuilder.buildMismatchMessage("series_category(com.lanmelia.iptv.player.data.SeriesCategory).\n Expected:\n", tableInfo7, "\n Found:\n", anon7));
                                }
                            } else {
                                return new ValidationResult(false, UrlBuilder.buildMismatchMessage("movie_category(com.lanmelia.iptv.player.data.MovieCategory).\n Expected:\n", tableInfo6, "\n Found:\n", anon6));
                            }
                        } else {
                            return new ValidationResult(false, UrlBuilder.buildMismatchMessage("live_tv_category_with_tvs(com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs).\n Expected:\n", tableInfo5, "\n Found:\n", anon5));
                        }
                    }
                }
            }
        }
    }
}

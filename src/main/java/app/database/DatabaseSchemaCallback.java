/*
 * Describes a fixed SQLite schema of thirteen data tables to the Room open machinery and checks a
 * live database against it. createAllTables runs the stored CREATE statements and records an
 * identity hash in room_master_table, and dropAllTables removes the thirteen data tables again.
 * onOpen hands each opened connection to the database object's invalidation tracker, and
 * onPostMigrate clears FTS sync triggers after migrations. onValidateSchema rebuilds the expected
 * TableInfo of each table in a fixed order, reads the real one from the connection and stops at
 * the first difference with an Expected/Found message. The DDL strings, the drop list and the
 * validation blocks describe the same tables, so a column change must be made in all three.
 */
package app.database;

import androidx.annotation.NonNull;

import com.lanmelia.iptv.player.database.AppDatabase_Impl;

import androidx.room.util.DBUtil;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;


/**
 * RoomOpenDelegate subclass whose overridden hooks the library calls on create, open, migrate and
 * validate. Within this class the database field is read only by onOpen.
 */
public final class DatabaseSchemaCallback extends RoomOpenDelegate {
    /**
     * The user table is keyed by userName, so a second row with an existing userName conflicts
     * with the primary key. All seven columns are NOT NULL, which is why every one of them is
     * validated with notNull true.
     */
    @NonNull
    protected static final String tableCreations =
            "CREATE TABLE IF NOT EXISTS `user` (`name` TEXT NOT NULL, `userName` TEXT NOT NULL, `password` TEXT NOT NULL, `expDate` TEXT NOT NULL, `hostUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `logIn` INTEGER NOT NULL, PRIMARY KEY(`userName`))";
    /**
     * The password table has an integer key id and one text column. Both are NOT NULL.
     */
    @NonNull
    protected static final String tableCreations2 =
            "CREATE TABLE IF NOT EXISTS `password` (`id` INTEGER NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`id`))";
    /**
     * Keyed by category_id, which is TEXT, not INTEGER. The movies value is stored as a single
     * TEXT column for each category row.
     */
    @NonNull
    protected static final String tableCreations3 =
            "CREATE TABLE IF NOT EXISTS `movie_category_with_movies` (`category_id` TEXT NOT NULL, `category` TEXT NOT NULL, `movies` TEXT NOT NULL, PRIMARY KEY(`category_id`))";
    /**
     * Same three-column shape as movie_category_with_movies. Only the last column name differs
     * (series).
     */
    @NonNull
    protected static final String tableCreations4 =
            "CREATE TABLE IF NOT EXISTS `series_category_with_series` (`category_id` TEXT NOT NULL, `category` TEXT NOT NULL, `series` TEXT NOT NULL, PRIMARY KEY(`category_id`))";
    /**
     * Same shape again, with liveTv as the last column.
     */
    @NonNull
    protected static final String tableCreations5 =
            "CREATE TABLE IF NOT EXISTS `live_tv_category_with_tvs` (`category_id` TEXT NOT NULL, `category` TEXT NOT NULL, `liveTv` TEXT NOT NULL, PRIMARY KEY(`category_id`))";
    /**
     * The three category tables share identical columns, so their three validation blocks are
     * copies of each other. parent_id and isLocked are INTEGER NOT NULL.
     */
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
     * movie is keyed by stream_id, not num. Columns without NOT NULL, such as category_id or
     * stream_url, must be validated with notNull false, while name and the REAL column
     * rating_5based are NOT NULL. watchedAt is nullable, unlike isWatched.
     */
    @NonNull
    protected static final String tableCreations9 =
            "CREATE TABLE IF NOT EXISTS `movie` (`added` TEXT NOT NULL, `category_id` TEXT, `container_extension` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `name` TEXT NOT NULL, `num` INTEGER NOT NULL, `rating` TEXT, `rating_5based` REAL NOT NULL, `stream_icon` TEXT, `stream_id` INTEGER NOT NULL, `stream_type` TEXT, `isFavorite` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchedAt` INTEGER, `stream_url` TEXT, PRIMARY KEY(`stream_id`))";
    /**
     * series is keyed by series_id and has 18 columns, which is why its expected column map is
     * created with capacity 0x12.
     */
    @NonNull
    protected static final String tableCreations10 =
            "CREATE TABLE IF NOT EXISTS `series` (`cast` TEXT, `category_id` TEXT, `cover` TEXT, `director` TEXT, `episode_run_time` TEXT, `genre` TEXT, `last_modified` TEXT, `name` TEXT NOT NULL, `num` INTEGER NOT NULL, `plot` TEXT, `rating` TEXT, `rating_5based` REAL NOT NULL, `releaseDate` TEXT, `series_id` INTEGER NOT NULL, `youtube_trailer` TEXT, `isFavorite` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchedAt` INTEGER, PRIMARY KEY(`series_id`))";
    /**
     * live_tv is keyed by stream_id. Its nullability differs from movie: direct_source and
     * stream_icon are NOT NULL here but nullable in movie, and name is nullable here but NOT NULL
     * in movie. Each validation block follows its own table's DDL.
     */
    @NonNull
    protected static final String tableCreations11 =
            "CREATE TABLE IF NOT EXISTS `live_tv` (`added` TEXT NOT NULL, `category_id` TEXT, `custom_sid` TEXT, `direct_source` TEXT NOT NULL, `epg_channel_id` TEXT, `name` TEXT, `num` INTEGER NOT NULL, `stream_icon` TEXT NOT NULL, `stream_id` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `tv_archive` INTEGER NOT NULL, `tv_archive_duration` INTEGER NOT NULL, `m3uUrl` TEXT, `isFavorite` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, `watchedAt` INTEGER, PRIMARY KEY(`stream_id`))";
    /**
     * With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns a new increasing id when a row is
     * inserted without one. Every other programme column is nullable.
     */
    @NonNull
    protected static final String tableCreations12 =
            "CREATE TABLE IF NOT EXISTS `programme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start` TEXT, `stop` TEXT, `channel` TEXT, `title` TEXT)";
    /**
     * Only id is a key, so nothing in the schema stops the same query text from being stored in
     * several rows.
     */
    @NonNull
    protected static final String tableCreations13 =
            "CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)";
    /**
     * room_master_table is created here but is neither dropped by dropAllTables nor checked by
     * onValidateSchema.
     */
    @NonNull
    protected static final String tableCreations14 =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)";
    /**
     * INSERT OR REPLACE on the primary key id means running this again replaces the row for that
     * id instead of adding another. The hash literal is the same string passed as the first hash
     * to the superclass constructor.
     */
    @NonNull
    protected static final String tableCreations15 =
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '569f06383d1f53dbf0434de982c51f0a')";
    /**
     * The generated database implementation given to the constructor. It is used in onOpen to set
     * up invalidation tracking.
     */
    @NonNull
    public final AppDatabase_Impl database;

    public DatabaseSchemaCallback(@NonNull AppDatabase_Impl database) {
        // Passes schema version 8 and two hash strings to RoomOpenDelegate. The first hash equals
        // the literal inserted by tableCreations15, so on a freshly created database the stored
        // hash and the declared hash agree.
        super(8, "569f06383d1f53dbf0434de982c51f0a", "99d55753660fa39d6c43c94742a98422");
        this.database = database;
    }

    /**
     * Runs all fifteen statements in field order. No table declares a foreign key, so the order
     * among the thirteen CREATE statements carries no dependency.
     */
    @Override
    public final void createAllTables(@NonNull SQLiteConnection db) {
        // Every CREATE uses IF NOT EXISTS, so an existing table with the same name is left
        // unchanged even if its columns differ. Such differences are caught only by
        // onValidateSchema.
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations2);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations3);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations4);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations5);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations6);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations7);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations8);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations9);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations10);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations11);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations12);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations13);
        // The room_master_table CREATE must run before the INSERT on the next line, because the
        // insert needs the table to exist.
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations14);
        SQLite.execSQL(db, DatabaseSchemaCallback.tableCreations15);
    }

    /**
     * Drops the thirteen data tables in the order they are created. IF EXISTS makes an absent
     * table a no-op, and room_master_table is left in place.
     */
    @Override
    public final void dropAllTables(@NonNull SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `password`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `movie_category_with_movies`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `series_category_with_series`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `live_tv_category_with_tvs`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `movie_category`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `series_category`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `live_tv_category`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `movie`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `series`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `live_tv`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `programme`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `recent_search`");
    }

    /**
     * Nothing extra runs after the tables are created.
     */
    @Override
    public final void onCreate(@NonNull SQLiteConnection db) {
    }

    @Override
    public final void onOpen(@NonNull SQLiteConnection db) {
        // Runs on every open with the same connection, so invalidation tracking is set up before
        // the opened database is used through this delegate.
        database.initInvalidationTracker(db);
    }

    /**
     * Nothing runs before migrations.
     */
    @Override
    public final void onPreMigrate(@NonNull SQLiteConnection db) {
    }

    @Override
    public final void onPostMigrate(@NonNull SQLiteConnection db) {
        // Runs after migrations and removes FTS sync triggers from the connection. None of the
        // CREATE statements above define FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Compares every table found in the database with the expected columns, stopping at the first mismatch
    @Override
    @NonNull
    public final RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull SQLiteConnection db) {
        // Initial capacity 7 equals the user table's seven columns. Each later map is sized the
        // same way, for example 0x10 = 16 for movie and live_tv and 0x12 = 18 for series.
        final HashMap<String, TableInfo.Column> hashMap = new HashMap<>(7);
        // In each TableInfo.Column, the primary-key position (fourth argument) is 0x1 only for the
        // table's PRIMARY KEY column (userName here) and 0x0 for every other column. The notNull
        // argument (third) is true exactly where the DDL says NOT NULL. The type strings copy the DDL types TEXT, INTEGER and REAL.
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0x0, null, 0x1));
        hashMap.put("userName", new TableInfo.Column("userName", "TEXT", true, 0x1, null, 0x1));
        hashMap.put("password", new TableInfo.Column("password", "TEXT", true, 0x0, null, 0x1));
        hashMap.put("expDate", new TableInfo.Column("expDate", "TEXT", true, 0x0, null, 0x1));
        hashMap.put("hostUrl", new TableInfo.Column("hostUrl", "TEXT", true, 0x0, null, 0x1));
        hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0x0, null, 0x1));
        // The table's last column, logIn, goes through putColumnAndGetForeignKeys
        // instead of put. The set it returns becomes the third TableInfo argument. Every table
        // below follows this pattern with its own last column.
        final HashSet hashSet = putColumnAndGetForeignKeys(hashMap, "logIn", new TableInfo.Column("logIn", "INTEGER", true, 0x0, null, 0x1), 0x0);
        // Index set, the fourth TableInfo argument. It is empty because none of the CREATE
        // statements define indices.
        final HashSet hashSet2 = new HashSet<>(0x0);
        final TableInfo tableInfo = new TableInfo("user", hashMap, hashSet, hashSet2);
        // TableInfo.read reads the live definition of user from the connection. If the table is
        // absent, the result has no columns and cannot equal the seven expected ones.
        final TableInfo anon = TableInfo.read(db, "user");

        // The first mismatch returns at once, so later tables are never read. A database with two
        // wrong tables reports only the earlier one in the order user, password, the three _with_
        // tables, the three category tables, movie, series, live_tv, programme, recent_search.
        if (!tableInfo.equals(anon)) {
            // The message is the header naming the table and entity class, then the expected
            // TableInfo as text, then "\n Found:\n" and the table as read.
            return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("user(com.lanmelia.iptv.player.database.entities.User).\n Expected:\n", tableInfo, "\n Found:\n", anon));
        } else {
            // Capacity 2 covers id and password. id is the key with position 0x1.
            final HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(0x2);
            hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 0x1, null, 0x1));
            final HashSet hashSet3 = putColumnAndGetForeignKeys(hashMap2, "password", new TableInfo.Column("password", "TEXT", true, 0x0, null, 0x1), 0x0);
            final HashSet hashSet4 = new HashSet<>(0x0);
            final TableInfo tableInfo2 = new TableInfo("password", hashMap2, hashSet3, hashSet4);
            final TableInfo anon2 = TableInfo.read(db, "password");
            // Same compare-or-return step as for user, now for password.
            if (!tableInfo2.equals(anon2)) {
                return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("password(com.lanmelia.iptv.player.database.entities.Password).\n Expected:\n", tableInfo2, "\n Found:\n", anon2));
            } else {
                // Capacity 3 covers category_id (the key), category and movies, all TEXT NOT NULL.
                final HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(0x3);
                hashMap3.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0x1, null, 0x1));
                hashMap3.put("category", new TableInfo.Column("category", "TEXT", true, 0x0, null, 0x1));
                final HashSet hashSet5 = putColumnAndGetForeignKeys(hashMap3, "movies", new TableInfo.Column("movies", "TEXT", true, 0x0, null, 0x1), 0x0);
                final HashSet hashSet6 = new HashSet<>(0x0);
                final TableInfo tableInfo3 = new TableInfo("movie_category_with_movies", hashMap3, hashSet5, hashSet6);
                final TableInfo anon3 = TableInfo.read(db, "movie_category_with_movies");
                if (!tableInfo3.equals(anon3)) {
                    return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("movie_category_with_movies(com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies).\n Expected:\n", tableInfo3, "\n Found:\n", anon3));
                } else {
                    // Same three-column layout as the previous table. Only the last column,
                    // series, differs.
                    final HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(0x3);
                    hashMap4.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0x1, null, 0x1));
                    hashMap4.put("category", new TableInfo.Column("category", "TEXT", true, 0x0, null, 0x1));
                    final HashSet hashSet7 = putColumnAndGetForeignKeys(hashMap4, "series", new TableInfo.Column("series", "TEXT", true, 0x0, null, 0x1), 0x0);
                    final HashSet hashSet8 = new HashSet<>(0x0);
                    final TableInfo tableInfo4 = new TableInfo("series_category_with_series", hashMap4, hashSet7, hashSet8);
                    final TableInfo anon4 = TableInfo.read(db, "series_category_with_series");
                    if (!tableInfo4.equals(anon4)) {
                        return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("series_category_with_series(com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries).\n Expected:\n", tableInfo4, "\n Found:\n", anon4));
                    } else {
                        // This map is not final: after this table it is replaced by a new map for
                        // each following table, so every earlier TableInfo keeps its own column
                        // map.
                        HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(0x3);
                        hashMap5.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0x1, null, 0x1));
                        hashMap5.put("category", new TableInfo.Column("category", "TEXT", true, 0x0, null, 0x1));
                        final HashSet hashSet9 = putColumnAndGetForeignKeys(hashMap5, "liveTv", new TableInfo.Column("liveTv", "TEXT", true, 0x0, null, 0x1), 0x0);
                        final HashSet hashSet10 = new HashSet<>(0x0);
                        final TableInfo tableInfo5 = new TableInfo("live_tv_category_with_tvs", hashMap5, hashSet9, hashSet10);
                        final TableInfo anon5 = TableInfo.read(db, "live_tv_category_with_tvs");
                        // From here the test is inverted. A match nests one level deeper, and each
                        // mismatch return sits in the matching else near the end of the method, so
                        // those else branches appear in reverse table order, recent_search first.
                        if (tableInfo5.equals(anon5)) {
                            // New map with capacity 4 for movie_category: category_id key,
                            // category_name, parent_id and isLocked.
                            hashMap5 = new HashMap<>(0x4);
                            hashMap5.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0x1, null, 0x1));
                            hashMap5.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0x0, null, 0x1));
                            hashMap5.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0x0, null, 0x1));
                            final HashSet hashSet11 = putColumnAndGetForeignKeys(hashMap5, "isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0x0, null, 0x1), 0x0);
                            final HashSet hashSet12 = new HashSet<>(0x0);
                            final TableInfo tableInfo6 = new TableInfo("movie_category", hashMap5, hashSet11, hashSet12);
                            final TableInfo anon6 = TableInfo.read(db, "movie_category");
                            if (tableInfo6.equals(anon6)) {
                                // Identical columns for series_category. Only the table name
                                // passed to TableInfo and read differs.
                                hashMap5 = new HashMap<>(0x4);
                                hashMap5.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0x1, null, 0x1));
                                hashMap5.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0x0, null, 0x1));
                                hashMap5.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0x0, null, 0x1));
                                final HashSet hashSet13 = putColumnAndGetForeignKeys(hashMap5, "isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0x0, null, 0x1), 0x0);
                                final HashSet hashSet14 = new HashSet<>(0x0);
                                final TableInfo tableInfo7 = new TableInfo("series_category", hashMap5, hashSet13, hashSet14);
                                final TableInfo anon7 = TableInfo.read(db, "series_category");
                                if (tableInfo7.equals(anon7)) {
                                    // Identical columns again, for live_tv_category.
                                    hashMap5 = new HashMap<>(0x4);
                                    hashMap5.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0x1, null, 0x1));
                                    hashMap5.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0x0, null, 0x1));
                                    hashMap5.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0x0, null, 0x1));
                                    final HashSet hashSet15 = putColumnAndGetForeignKeys(hashMap5, "isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0x0, null, 0x1), 0x0);
                                    final HashSet hashSet16 = new HashSet<>(0x0);
                                    final TableInfo tableInfo8 = new TableInfo("live_tv_category", hashMap5, hashSet15, hashSet16);
                                    final TableInfo anon8 = TableInfo.read(db, "live_tv_category");
                                    if (tableInfo8.equals(anon8)) {
                                        // Capacity 0x10 = 16 matches the sixteen movie columns,
                                        // the last of which, stream_url, goes through the helper.
                                        hashMap5 = new HashMap<>(0x10);
                                        hashMap5.put("added", new TableInfo.Column("added", "TEXT", true, 0x0, null, 0x1));
                                        // notNull is false because the DDL gives category_id no
                                        // NOT NULL. A database where this column is NOT NULL would
                                        // compare unequal and fail validation.
                                        hashMap5.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0x0, null, 0x1));
                                        hashMap5.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0x0, null, 0x1));
                                        hashMap5.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0x0, null, 0x1));
                                        hashMap5.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0x0, null, 0x1));
                                        hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0x0, null, 0x1));
                                        hashMap5.put("num", new TableInfo.Column("num", "INTEGER", true, 0x0, null, 0x1));
                                        hashMap5.put("rating", new TableInfo.Column("rating", "TEXT", false, 0x0, null, 0x1));
                                        // rating_5based is the only REAL column in movie and is
                                        // NOT NULL.
                                        hashMap5.put("rating_5based", new TableInfo.Column("rating_5based", "REAL", true, 0x0, null, 0x1));
                                        hashMap5.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0x0, null, 0x1));
                                        // stream_id is the only movie column with primary-key
                                        // position 0x1, matching PRIMARY KEY(`stream_id`).
                                        hashMap5.put("stream_id", new TableInfo.Column("stream_id", "INTEGER", true, 0x1, null, 0x1));
                                        hashMap5.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0x0, null, 0x1));
                                        hashMap5.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0x0, null, 0x1));
                                        hashMap5.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0x0, null, 0x1));
                                        hashMap5.put("watchedAt", new TableInfo.Column("watchedAt", "INTEGER", false, 0x0, null, 0x1));
                                        final HashSet hashSet17 = putColumnAndGetForeignKeys(hashMap5, "stream_url", new TableInfo.Column("stream_url", "TEXT", false, 0x0, null, 0x1), 0x0);
                                        final HashSet hashSet18 = new HashSet<>(0x0);
                                        final TableInfo tableInfo9 = new TableInfo("movie", hashMap5, hashSet17, hashSet18);
                                        final TableInfo anon9 = TableInfo.read(db, "movie");

                                        if (tableInfo9.equals(anon9)) {
                                            // Capacity 0x12 = 18 matches the eighteen series
                                            // columns, ending with watchedAt.
                                            hashMap5 = new HashMap<>(0x12);
                                            hashMap5.put("cast", new TableInfo.Column("cast", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("cover", new TableInfo.Column("cover", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("director", new TableInfo.Column("director", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("episode_run_time", new TableInfo.Column("episode_run_time", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("genre", new TableInfo.Column("genre", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0x0, null, 0x1));
                                            hashMap5.put("num", new TableInfo.Column("num", "INTEGER", true, 0x0, null, 0x1));
                                            hashMap5.put("plot", new TableInfo.Column("plot", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("rating", new TableInfo.Column("rating", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("rating_5based", new TableInfo.Column("rating_5based", "REAL", true, 0x0, null, 0x1));
                                            hashMap5.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0x0, null, 0x1));
                                            // series_id is the only series column with primary-key
                                            // position 0x1.
                                            hashMap5.put("series_id", new TableInfo.Column("series_id", "INTEGER", true, 0x1, null, 0x1));
                                            hashMap5.put("youtube_trailer", new TableInfo.Column("youtube_trailer", "TEXT", false, 0x0, null, 0x1));
                                            hashMap5.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0x0, null, 0x1));
                                            hashMap5.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0x0, null, 0x1));
                                            final HashSet hashSet19 = putColumnAndGetForeignKeys(hashMap5, "watchedAt", new TableInfo.Column("watchedAt", "INTEGER", false, 0x0, null, 0x1), 0x0);
                                            final HashSet hashSet20 = new HashSet<>(0x0);
                                            final TableInfo tableInfo10 = new TableInfo("series", hashMap5, hashSet19, hashSet20);
                                            final TableInfo anon10 = TableInfo.read(db, "series");
                                            if (tableInfo10.equals(anon10)) {
                                                // A second map variable is used for live_tv and
                                                // reused by programme and recent_search, each time
                                                // replaced rather than cleared.
                                                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(0x10);
                                                hashMap6.put("added", new TableInfo.Column("added", "TEXT", true, 0x0, null, 0x1));
                                                hashMap6.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0x0, null, 0x1));
                                                hashMap6.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0x0, null, 0x1));
                                                // notNull is true here, while movie's direct_source
                                                // is validated with false. Each matches its own
                                                // CREATE statement.
                                                hashMap6.put("direct_source", new TableInfo.Column("direct_source", "TEXT", true, 0x0, null, 0x1));
                                                hashMap6.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0x0, null, 0x1));
                                                // name is nullable in live_tv but NOT NULL in movie
                                                // and series.
                                                hashMap6.put("name", new TableInfo.Column("name", "TEXT", false, 0x0, null, 0x1));
                                                hashMap6.put("num", new TableInfo.Column("num", "INTEGER", true, 0x0, null, 0x1));
                                                hashMap6.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", true, 0x0, null, 0x1));
                                                // stream_id is the live_tv key, as in movie.
                                                hashMap6.put("stream_id", new TableInfo.Column("stream_id", "INTEGER", true, 0x1, null, 0x1));
                                                hashMap6.put("stream_type", new TableInfo.Column("stream_type", "TEXT", true, 0x0, null, 0x1));
                                                hashMap6.put("tv_archive", new TableInfo.Column("tv_archive", "INTEGER", true, 0x0, null, 0x1));
                                                hashMap6.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "INTEGER", true, 0x0, null, 0x1));
                                                hashMap6.put("m3uUrl", new TableInfo.Column("m3uUrl", "TEXT", false, 0x0, null, 0x1));
                                                hashMap6.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0x0, null, 0x1));
                                                hashMap6.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0x0, null, 0x1));
                                                final HashSet hashSet21 = putColumnAndGetForeignKeys(hashMap6, "watchedAt", new TableInfo.Column("watchedAt", "INTEGER", false, 0x0, null, 0x1), 0x0);
                                                final HashSet hashSet22 = new HashSet<>(0x0);
                                                final TableInfo tableInfo11 = new TableInfo("live_tv", hashMap6, hashSet21, hashSet22);
                                                final TableInfo anon11 = TableInfo.read(db, "live_tv");
                                                if (tableInfo11.equals(anon11)) {
                                                    hashMap6 = new HashMap<>(0x5);
                                                    // id is NOT NULL with key position 0x1.
                                                    // AUTOINCREMENT is not part of TableInfo.Column, so
                                                    // only the type, nullability and key position are
                                                    // compared for it.
                                                    hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 0x1, null, 0x1));
                                                    hashMap6.put("start", new TableInfo.Column("start", "TEXT", false, 0x0, null, 0x1));
                                                    hashMap6.put("stop", new TableInfo.Column("stop", "TEXT", false, 0x0, null, 0x1));
                                                    hashMap6.put("channel", new TableInfo.Column("channel", "TEXT", false, 0x0, null, 0x1));
                                                    final HashSet hashSet23 = putColumnAndGetForeignKeys(hashMap6, "title", new TableInfo.Column("title", "TEXT", false, 0x0, null, 0x1), 0x0);
                                                    final HashSet hashSet24 = new HashSet<>(0x0);
                                                    final TableInfo tableInfo12 = new TableInfo("programme", hashMap6, hashSet23, hashSet24);
                                                    final TableInfo anon12 = TableInfo.read(db, "programme");
                                                    if (tableInfo12.equals(anon12)) {
                                                        // Capacity 2 covers recent_search's id and query.
                                                        hashMap6 = new HashMap<>(0x2);
                                                        hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 0x1, null, 0x1));
                                                        // query is TEXT NOT NULL, so notNull is true.
                                                        final HashSet hashSet25 = putColumnAndGetForeignKeys(hashMap6, "query", new TableInfo.Column("query", "TEXT", true, 0x0, null, 0x1), 0x0);
                                                        final HashSet hashSet26 = new HashSet<>(0x0);
                                                        final TableInfo tableInfo13 = new TableInfo("recent_search", hashMap6, hashSet25, hashSet26);
                                                        final TableInfo anon13 = TableInfo.read(db, "recent_search");
                                                        if (tableInfo13.equals(anon13)) {
                                                            // Reached only when all thirteen tables compare
                                                            // equal. The message is null because there is
                                                            // nothing to report.
                                                            return new RoomOpenDelegate.ValidationResult(true, null);
                                                        } else {
                                                            // Mismatch of the last table checked, recent_search.
                                                            return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("recent_search(com.lanmelia.iptv.player.database.entities.RecentSearch).\n Expected:\n", tableInfo13, "\n Found:\n", anon13));
                                                        }
                                                    } else {
                                                        // Mismatch of programme. recent_search has not been
                                                        // read on this path.
                                                        return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("programme(com.lanmelia.iptv.player.data.epg.Programme).\n Expected:\n", tableInfo12, "\n Found:\n", anon12));
                                                    }
                                                } else {
                                                    // Mismatch of live_tv. programme and recent_search
                                                    // have not been read.
                                                    return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("live_tv(com.lanmelia.iptv.player.data.LiveTv).\n Expected:\n", tableInfo11, "\n Found:\n", anon11));
                                                }
                                            } else {
                                                // Mismatch of series. The tables after it are not
                                                // checked.
                                                return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("series(com.lanmelia.iptv.player.data.Series).\n Expected:\n", tableInfo10, "\n Found:\n", anon10));
                                            }
                                        } else {
                                            // Mismatch of movie.
                                            return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("movie(com.lanmelia.iptv.player.data.Movie).\n Expected:\n", tableInfo9, "\n Found:\n", anon9));
                                        }
                                    } else {
                                        // Mismatch of live_tv_category.
                                        return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("live_tv_category(com.lanmelia.iptv.player.data.LiveTvCategory).\n Expected:\n", tableInfo8, "\n Found:\n", anon8));
                                    }
                                } else {
                                    // Mismatch of series_category.
                                    return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("series_category(com.lanmelia.iptv.player.data.SeriesCategory).\n Expected:\n", tableInfo7, "\n Found:\n", anon7));
                                }
                            } else {
                                // Mismatch of movie_category.
                                return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("movie_category(com.lanmelia.iptv.player.data.MovieCategory).\n Expected:\n", tableInfo6, "\n Found:\n", anon6));
                            }
                        } else {
                            // Mismatch of live_tv_category_with_tvs, the first table checked with
                            // the inverted test.
                            return new RoomOpenDelegate.ValidationResult(false, buildMismatchMessage("live_tv_category_with_tvs(com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs).\n Expected:\n", tableInfo5, "\n Found:\n", anon5));
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts the table's last column and returns the (empty) foreign-key set of the table, sized
     * foreignKeyCount.
     */
    private static HashSet putColumnAndGetForeignKeys(HashMap<String, TableInfo.Column> columns, String name, TableInfo.Column column, int foreignKeyCount) {
        // Adds the column under the given name; a duplicate name would replace the earlier entry.
        // foreignKeyCount only sets the initial capacity of the returned set, which starts empty,
        // and every call here passes 0x0, matching the absence of REFERENCES clauses in the DDL.
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }

    /**
     * Joins the parts of a schema mismatch message: table header, expected, separator, found.
     */
    private static String buildMismatchMessage(String header, TableInfo expected, String separator, TableInfo found) {
        // Plain string concatenation, so both TableInfo values appear through their toString. For
        // user the result starts with the user header, then "\n Expected:\n" and the expected
        // table text, then "\n Found:\n" and the table as read.
        return header + expected + separator + found;
    }
}

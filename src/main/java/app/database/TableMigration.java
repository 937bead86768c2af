/*
 * Rebuilds a single table by creating a copy with the declared columns, copying the rows, dropping
 * the old table and renaming the copy into its place. The version field, set once in the
 * constructor, picks which table migrate rebuilds. The start and end versions go only to Room's
 * Migration base class, which uses them to decide when this step runs. Each migrate call issues
 * four SQL statements in a fixed order and does nothing else with the database.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TableMigration extends Migration {
    // Selects which table the migration rebuilds.
    public final int version;

    /**
     * The version argument is independent of start and end, so new TableMigration(5, 6, 1) moves a
     * file from schema 5 to 6 by rebuilding movie.
     */
    public TableMigration(int start, int end, int version) {
        super(start, end);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // The order create, copy, drop, rename is required, since the copy needs both tables and
        // the rename needs the old name freed by the drop.
        switch (version) {
            case 0:
                Intrinsics.checkNotNullParameter(db, "db");
                // Without IF NOT EXISTS this fails if series_new already exists, aborting before
                // the old table is touched; "cast" is quoted because CAST is an SQL keyword.
                db.execSQL("\n            CREATE TABLE series_new (\n                series_id INTEGER PRIMARY KEY NOT NULL,\n                \"cast\" TEXT,\n                category_id TEXT,\n                cover TEXT,\n                director TEXT,\n                episode_run_time TEXT,\n                genre TEXT,\n                last_modified TEXT,\n                name TEXT NOT NULL,\n                num INTEGER NOT NULL,\n                plot TEXT,\n                rating TEXT,\n                rating_5based REAL NOT NULL,\n                releaseDate TEXT,\n                youtube_trailer TEXT,\n                isFavorite INTEGER NOT NULL DEFAULT 0,\n                isWatched INTEGER NOT NULL DEFAULT 0,\n                watchedAt INTEGER\n            )\n            ");
                // Columns are named on both sides, so the copy does not depend on column order,
                // but each listed column must exist in series or the insert fails.
                db.execSQL("\n            INSERT INTO series_new (series_id, \"cast\", category_id, cover, director, episode_run_time, genre, last_modified, name, num, plot, rating, rating_5based, releaseDate, youtube_trailer, isFavorite, isWatched, watchedAt)\n            SELECT series_id, \"cast\", category_id, cover, director, episode_run_time, genre, last_modified, name, num, plot, rating, rating_5based, releaseDate, youtube_trailer, isFavorite, isWatched, watchedAt\n            FROM series\n            ");
                db.execSQL("DROP TABLE series");
                db.execSQL("ALTER TABLE series_new RENAME TO series");
                break;
            case 1:
                Intrinsics.checkNotNullParameter(db, "db");
                // Here isFavorite and isWatched have no default, so the values copied into them
                // must be non-null or the insert fails.
                db.execSQL("\n            CREATE TABLE IF NOT EXISTS movie_new (\n                added TEXT NOT NULL,\n                category_id TEXT,\n                container_extension TEXT,\n                custom_sid TEXT,\n                direct_source TEXT,\n                name TEXT NOT NULL,\n                num INTEGER NOT NULL,\n                rating TEXT,\n                rating_5based REAL NOT NULL,\n                stream_icon TEXT,\n                stream_id INTEGER NOT NULL PRIMARY KEY,\n                stream_type TEXT,\n                isFavorite INTEGER NOT NULL,\n                isWatched INTEGER NOT NULL,\n                watchedAt INTEGER,\n                stream_url TEXT\n            )\n        ");
                db.execSQL("\n            INSERT INTO movie_new (\n                added, category_id, container_extension, custom_sid, direct_source,\n                name, num, rating, rating_5based, stream_icon, stream_id,\n                stream_type, isFavorite, isWatched, watchedAt, stream_url\n            )\n            SELECT \n                added, category_id, container_extension, custom_sid, direct_source,\n                name, num, rating, rating_5based, stream_icon, stream_id,\n                stream_type, isFavorite, isWatched, watchedAt, stream_url\n            FROM movie\n        ");
                db.execSQL("DROP TABLE movie");
                db.execSQL("ALTER TABLE movie_new RENAME TO movie");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(db, "db");
                // Because direct_source, stream_icon and stream_type are NOT NULL, any null in
                // those columns of the old live_tv makes the copy fail and the migration abort.
                db.execSQL("CREATE TABLE IF NOT EXISTS live_tv_new (\n    added TEXT NOT NULL,\n    category_id TEXT,\n    custom_sid TEXT,\n    direct_source TEXT NOT NULL,\n    epg_channel_id TEXT,\n    name TEXT,\n    num INTEGER NOT NULL,\n    stream_icon TEXT NOT NULL,\n    stream_id INTEGER PRIMARY KEY NOT NULL,\n    stream_type TEXT NOT NULL,\n    tv_archive INTEGER NOT NULL,\n    tv_archive_duration INTEGER NOT NULL,\n    m3uUrl TEXT,\n    isFavorite INTEGER NOT NULL DEFAULT 0,\n    isWatched INTEGER NOT NULL DEFAULT 0,\n    watchedAt INTEGER\n)");
                db.execSQL("INSERT INTO live_tv_new (\n    added, category_id, custom_sid, direct_source, epg_channel_id,\n    name, num, stream_icon, stream_id, stream_type,\n    tv_archive, tv_archive_duration, m3uUrl, isFavorite, isWatched, watchedAt\n)\nSELECT \n    added, category_id, custom_sid, direct_source, epg_channel_id,\n    name, num, stream_icon, stream_id, stream_type,\n    tv_archive, tv_archive_duration, m3uUrl, isFavorite, isWatched, watchedAt\nFROM live_tv");
                db.execSQL("DROP TABLE live_tv");
                db.execSQL("ALTER TABLE live_tv_new RENAME TO live_tv");
                break;
            default:
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL("CREATE TABLE Programme_new (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    start TEXT,\n    stop TEXT,\n    channel TEXT,\n    title TEXT\n)");
                // The ids are copied explicitly, and SQLite then moves the AUTOINCREMENT counter
                // above the highest copied id, so new rows never reuse one.
                db.execSQL("INSERT INTO Programme_new (id, start, stop, channel, title)\nSELECT id, start, stop, channel, title\nFROM Programme");
                db.execSQL("DROP TABLE Programme");
                db.execSQL("ALTER TABLE Programme_new RENAME TO Programme");
                break;
        }
    }
}

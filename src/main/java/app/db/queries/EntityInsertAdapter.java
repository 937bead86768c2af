/*
 * Turns entity objects into SQLite INSERT statements for Room, with one class covering eight
 * catalogue tables, a password table and a user table, chosen by the number given to the
 * constructor. Room calls createQuery for the SQL text and then bind to fill its positional
 * parameters from one entity. For any variant the two switch statements must name the same table
 * and agree on column order and count. Nullable text and Long fields become SQL NULL, booleans
 * become 1 or 0, and primitive numbers are bound directly.
 */
package app.db.queries;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.data.epg.Programme;
import com.lanmelia.iptv.player.database.entities.Password;
import com.lanmelia.iptv.player.database.entities.RecentSearch;
import com.lanmelia.iptv.player.database.entities.User;

/**
 * The type parameter is Object, so an entity's class is checked only by the casts in bind; an
 * object of a class other than the one the variant expects fails there with ClassCastException.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    /**
     * Selects the table: 0 live_tv_category, 1 live_tv, 2 movie_category, 3 movie, 4 password, 5
     * programme, 6 recent_search, 7 series_category, 8 series, and any other value the user table.
     */
    public final int variant;

    public EntityInsertAdapter(final int variant) {
        this.variant = variant;
    }

    /**
     * Every statement here except the programme one uses OR REPLACE. A new row that clashes with
     * an existing key or unique value deletes the old row and takes its place, with every column,
     * including isFavorite and isWatched, taken from the new entity.
     */
    @Override
    public final String createQuery() {
        switch (variant) {
            case 2:
                return "INSERT OR REPLACE INTO `movie_category` (`category_id`,`category_name`,`parent_id`,`isLocked`) VALUES (?,?,?,?)";
            case 3:
                // Sixteen columns and sixteen placeholders; bind's movie case fills indices 1 to
                // 16 in this order.
                return "INSERT OR REPLACE INTO `movie` (`added`,`category_id`,`container_extension`,`custom_sid`,`direct_source`,`name`,`num`,`rating`,`rating_5based`,`stream_icon`,`stream_id`,`stream_type`,`isFavorite`,`isWatched`,`watchedAt`,`stream_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `series_category` (`category_id`,`category_name`,`parent_id`,`isLocked`) VALUES (?,?,?,?)";
            case 8:
                // Eighteen columns, the widest insert; the series case in bind must fill all
                // eighteen or the unbound ones stay NULL.
                return "INSERT OR REPLACE INTO `series` (`cast`,`category_id`,`cover`,`director`,`episode_run_time`,`genre`,`last_modified`,`name`,`num`,`plot`,`rating`,`rating_5based`,`releaseDate`,`series_id`,`youtube_trailer`,`isFavorite`,`isWatched`,`watchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 0:
                return "INSERT OR REPLACE INTO `live_tv_category` (`category_id`,`category_name`,`parent_id`,`isLocked`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `live_tv` (`added`,`category_id`,`custom_sid`,`direct_source`,`epg_channel_id`,`name`,`num`,`stream_icon`,`stream_id`,`stream_type`,`tv_archive`,`tv_archive_duration`,`m3uUrl`,`isFavorite`,`isWatched`,`watchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `password` (`id`,`password`) VALUES (?,?)";
            case 5:
                // OR ABORT makes a clashing programme row fail the statement instead of
                // overwriting it. nullif(?, 0) turns a bound id of 0 into NULL, so SQLite chooses
                // the key when id is an INTEGER PRIMARY KEY column; any other id is stored as
                // given.
                return "INSERT OR ABORT INTO `programme` (`id`,`start`,`stop`,`channel`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
            case 6:
                // The same nullif rule applies to the id. Because this statement uses OR REPLACE,
                // reinserting a search with an existing non-zero id replaces that row.
                return "INSERT OR REPLACE INTO `recent_search` (`id`,`query`) VALUES (nullif(?, 0),?)";
            default:
                // Fallback for every variant not listed above, including 9; ConnectionAction uses
                // the same seven-column string inline.
                return "INSERT OR REPLACE INTO `user` (`name`,`userName`,`password`,`expDate`,`hostUrl`,`type`,`logIn`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    /**
     * Fills the placeholders of createQuery's statement from one entity, using 1-based indices in
     * that SQL's column order. The case taken here must be the one createQuery took, or the cast
     * fails or values land in the wrong columns.
     */
    @Override
    public final void bind(final androidx.sqlite.SQLiteStatement statement, final Object o) {
        switch (variant) {
            case 2:
                final MovieCategory movieCategory = (MovieCategory) o;
                // For example, a category with id "12", a null name, parent 0 and locked set binds
                // "12", NULL, 0 and 1.
                if (movieCategory.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, movieCategory.getCategory_id());
                }
                if (movieCategory.getCategory_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, movieCategory.getCategory_name());
                }
                statement.bindLong(3, movieCategory.getParent_id());
                statement.bindLong(4, movieCategory.isLocked() ? 1L : 0L);
                return;
            case 3:
                // A movie with a null rating, isFavorite true and no watchedAt binds NULL at 8, 1
                // at 13 and NULL at 15.
                final Movie movie = (Movie) o;
                if (movie.getAdded() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, movie.getAdded());
                }
                if (movie.getCategory_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, movie.getCategory_id());
                }
                if (movie.getContainer_extension() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, movie.getContainer_extension());
                }
                if (movie.getCustom_sid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, movie.getCustom_sid());
                }
                if (movie.getDirect_source() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, movie.getDirect_source());
                }
                if (movie.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, movie.getName());
                }
                statement.bindLong(7, movie.getNum());
                if (movie.getRating() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, movie.getRating());
                }
                // rating_5based is bound as a double, separately from the text rating at index 8.
                statement.bindDouble(9, movie.getRating_5based());
                if (movie.getStream_icon() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, movie.getStream_icon());
                }
                statement.bindLong(11, movie.getStream_id());
                if (movie.getStream_type() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, movie.getStream_type());
                }
                statement.bindLong(13, movie.isFavorite() ? 1L : 0L);
                statement.bindLong(14, movie.isWatched() ? 1L : 0L);
                // watchedAt is a boxed Long, and the null check avoids the NullPointerException
                // that unboxing null in bindLong would throw.
                if (movie.getWatchedAt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, movie.getWatchedAt());
                }
                // stream_url is index 16, matching the last of the sixteen placeholders.
                if (movie.getStream_url() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, movie.getStream_url());
                }
                return;
            case 7:
                // Same four-parameter layout as the movie and live TV categories: id, name,
                // parent_id and locked flag.
                final SeriesCategory seriesCategory = (SeriesCategory) o;
                if (seriesCategory.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, seriesCategory.getCategory_id());
                }
                if (seriesCategory.getCategory_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, seriesCategory.getCategory_name());
                }
                statement.bindLong(3, seriesCategory.getParent_id());
                statement.bindLong(4, seriesCategory.isLocked() ? 1L : 0L);
                return;
            case 8:
                // Series fills eighteen parameters. num at 9 and series_id at 14 are primitives
                // bound with no NULL case.
                final Series series = (Series) o;
                if (series.getCast() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, series.getCast());
                }
                if (series.getCategory_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, series.getCategory_id());
                }
                if (series.getCover() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, series.getCover());
                }
                if (series.getDirector() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, series.getDirector());
                }
                if (series.getEpisode_run_time() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, series.getEpisode_run_time());
                }
                if (series.getGenre() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, series.getGenre());
                }
                if (series.getLast_modified() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, series.getLast_modified());
                }
                if (series.getName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, series.getName());
                }
                statement.bindLong(9, series.getNum());
                if (series.getPlot() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, series.getPlot());
                }
                if (series.getRating() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, series.getRating());
                }
                // rating_5based is bound as a double, so the column never receives NULL from this
                // adapter.
                statement.bindDouble(12, series.getRating_5based());
                if (series.getReleaseDate() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, series.getReleaseDate());
                }
                statement.bindLong(14, series.getSeries_id());
                if (series.getYoutube_trailer() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, series.getYoutube_trailer());
                }
                statement.bindLong(16, series.isFavorite() ? 1L : 0L);
                statement.bindLong(17, series.isWatched() ? 1L : 0L);
                // Boxed watchedAt at index 18, the last placeholder, is null-checked before
                // unboxing, as in the movie case.
                if (series.getWatchedAt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, series.getWatchedAt());
                }
                return;
            case 0:
                // Same layout as the other category cases; parent_id is never NULL because it is
                // bound as a long.
                final LiveTvCategory liveTvCategory = (LiveTvCategory) o;
                if (liveTvCategory.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, liveTvCategory.getCategory_id());
                }
                if (liveTvCategory.getCategory_name() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, liveTvCategory.getCategory_name());
                }
                statement.bindLong(3, liveTvCategory.getParent_id());
                statement.bindLong(4, liveTvCategory.isLocked() ? 1L : 0L);
                return;
            case 1:
                // Live TV fills sixteen parameters, including m3uUrl at 13 and the favourite,
                // watched and watchedAt trio at 14 to 16.
                final LiveTv liveTv = (LiveTv) o;
                if (liveTv.getAdded() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, liveTv.getAdded());
                }
                if (liveTv.getCategory_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, liveTv.getCategory_id());
                }
                if (liveTv.getCustom_sid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, liveTv.getCustom_sid());
                }
                if (liveTv.getDirect_source() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, liveTv.getDirect_source());
                }
                if (liveTv.getEpg_channel_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, liveTv.getEpg_channel_id());
                }
                if (liveTv.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, liveTv.getName());
                }
                statement.bindLong(7, liveTv.getNum());
                if (liveTv.getStream_icon() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, liveTv.getStream_icon());
                }
                statement.bindLong(9, liveTv.getStream_id());
                if (liveTv.getStream_type() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, liveTv.getStream_type());
                }
                // tv_archive and tv_archive_duration are bound as longs with no NULL branch, so
                // both columns always receive a number.
                statement.bindLong(11, liveTv.getTv_archive());
                statement.bindLong(12, liveTv.getTv_archive_duration());
                if (liveTv.getM3uUrl() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, liveTv.getM3uUrl());
                }
                statement.bindLong(14, liveTv.isFavorite() ? 1L : 0L);
                statement.bindLong(15, liveTv.isWatched() ? 1L : 0L);
                if (liveTv.getWatchedAt() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, liveTv.getWatchedAt());
                }
                return;
            case 4:
                // The password SQL has no nullif, so an id of 0 is stored as 0 and, under OR
                // REPLACE, replaces any row already holding id 0.
                final Password password = (Password) o;
                statement.bindLong(1, password.getId());
                if (password.getPassword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, password.getPassword());
                }
                return;
            case 5:
                final Programme programme = (Programme) o;
                // The id is bound even when it is 0; the SQL's nullif turns that 0 into NULL.
                statement.bindLong(1, programme.getId());
                if (programme.getStart() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, programme.getStart());
                }
                if (programme.getStop() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, programme.getStop());
                }
                if (programme.getChannel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, programme.getChannel());
                }
                if (programme.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, programme.getTitle());
                }
                return;
            case 6:
                final RecentSearch recentSearch = (RecentSearch) o;
                // As with programme, a 0 id reaches the SQL and becomes NULL there.
                statement.bindLong(1, recentSearch.getId());
                if (recentSearch.getQuery() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, recentSearch.getQuery());
                }
                return;
            default:
                // The default case handles users: six text fields that may be NULL, then the logIn
                // flag.
                final User user = (User) o;
                if (user.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, user.getName());
                }
                if (user.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, user.getUserName());
                }
                if (user.getPassword() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, user.getPassword());
                }
                if (user.getExpDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, user.getExpDate());
                }
                if (user.getHostUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, user.getHostUrl());
                }
                if (user.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, user.getType());
                }
                // logIn is the seventh and last placeholder, stored as 1 or 0.
                statement.bindLong(7, user.getLogIn() ? 1L : 0L);
        }
    }
}

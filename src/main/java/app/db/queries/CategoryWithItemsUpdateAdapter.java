/*
 * Binds a category-with-items row to an UPDATE statement on one of three tables, chosen by
 * variant: 0 for live TV, 1 for movies, any other value for series. Parameters 1 to 3 are filled
 * as the insert adapter fills them: the id as text or NULL, the category as Gson JSON, and the
 * item list as Gson JSON. Parameter 4 repeats the id for the WHERE clause, so the row is found by
 * its current category_id and its key is rewritten to the same value. createQuery and bind switch
 * on the same field, which keeps the SQL text and the parameter positions in step.
 */
package app.db.queries;

import app.dispatch.PrefsHelper;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs;
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies;
import com.lanmelia.iptv.player.database.entities.SeriesCategoryWithSeries;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class CategoryWithItemsUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter<Object> {
    /**
     * This value selects both the table in createQuery and the row type cast in bind.
     */
    public final int variant;
    /**
     * The owner's converters field must hold the helper; the helper is checked for null before
     * serializing.
     */
    public final Object owner;

    public CategoryWithItemsUpdateAdapter(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        SeriesCategory category;
        switch (this.variant) {
            case 0:
                LiveTvCategoryWithLiveTvs liveTvCategoryWithLiveTvs = (LiveTvCategoryWithLiveTvs) obj;
                // Parameter 1 sets category_id, which is the same value used in the WHERE clause
                // below.
                if (liveTvCategoryWithLiveTvs.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, liveTvCategoryWithLiveTvs.getCategory_id());
                }
                dao.LiveTvCategoryWithTvsDao bundlePrefsStore = (dao.LiveTvCategoryWithTvsDao) this.owner;
                PrefsHelper prefsHelper = (PrefsHelper) bundlePrefsStore.converters;
                LiveTvCategory liveTvCategory = liveTvCategoryWithLiveTvs.getCategory();
                // getClass() throws NullPointerException if the owner's converters field is null.
                prefsHelper.getClass();
                // A null category throws here before the statement is complete.
                Intrinsics.checkNotNullParameter(liveTvCategory, "category");
                String categoryJson = new Gson().toJson(liveTvCategory);
                Intrinsics.checkNotNullExpressionValue(categoryJson, "toJson(...)");
                statement.bindText(2, categoryJson);
                List<LiveTv> liveTv = liveTvCategoryWithLiveTvs.getLiveTv();
                ((PrefsHelper) bundlePrefsStore.converters).getClass();
                String liveTvJson = new Gson().toJson(liveTv);
                if (liveTvJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, liveTvJson);
                }
                // Parameter 4 fills WHERE category_id = ?. With a null id it binds NULL, and
                // because NULL = NULL is never true in SQL, no row is updated.
                if (liveTvCategoryWithLiveTvs.getCategory_id() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindText(4, liveTvCategoryWithLiveTvs.getCategory_id());
                    return;
                }
            case 1:
                // The movie branch follows the same four bindings, with the row's movie list in
                // parameter 3.
                MovieCategoryWithMovies movieCategoryWithMovies = (MovieCategoryWithMovies) obj;
                if (movieCategoryWithMovies.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, movieCategoryWithMovies.getCategory_id());
                }
                dao.MovieCategoryWithMoviesDao movieCategoryDao = (dao.MovieCategoryWithMoviesDao) this.owner;
                PrefsHelper moviePrefsHelper = (PrefsHelper) movieCategoryDao.converters;
                MovieCategory movieCategory = movieCategoryWithMovies.getCategory();
                moviePrefsHelper.getClass();
                Intrinsics.checkNotNullParameter(movieCategory, "category");
                String movieCategoryJson = new Gson().toJson(movieCategory);
                Intrinsics.checkNotNullExpressionValue(movieCategoryJson, "toJson(...)");
                statement.bindText(2, movieCategoryJson);
                List<Movie> movies = movieCategoryWithMovies.getMovies();
                ((PrefsHelper) movieCategoryDao.converters).getClass();
                String moviesJson = new Gson().toJson(movies);
                if (moviesJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, moviesJson);
                }
                if (movieCategoryWithMovies.getCategory_id() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindText(4, movieCategoryWithMovies.getCategory_id());
                    return;
                }
            default:
                // Any variant other than 0 or 1 binds a series row.
                SeriesCategoryWithSeries seriesCategoryWithSeries = (SeriesCategoryWithSeries) obj;
                if (seriesCategoryWithSeries.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, seriesCategoryWithSeries.getCategory_id());
                }
                dao.SeriesCategoryWithSeriesDao multiTaskHolder = (dao.SeriesCategoryWithSeriesDao) this.owner;
                PrefsHelper seriesPrefsHelper = (PrefsHelper) multiTaskHolder.converters;
                category = seriesCategoryWithSeries.getCategory();
                seriesPrefsHelper.getClass();
                Intrinsics.checkNotNullParameter(category, "category");
                String seriesCategoryJson = new Gson().toJson(category);
                Intrinsics.checkNotNullExpressionValue(seriesCategoryJson, "toJson(...)");
                statement.bindText(2, seriesCategoryJson);
                List<Series> series = seriesCategoryWithSeries.getSeries();
                ((PrefsHelper) multiTaskHolder.converters).getClass();
                String seriesJson = new Gson().toJson(series);
                if (seriesJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, seriesJson);
                }
                if (seriesCategoryWithSeries.getCategory_id() == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindText(4, seriesCategoryWithSeries.getCategory_id());
                    return;
                }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // With OR ABORT, a constraint violation backs out this statement's changes and
                // raises an error, while earlier statements in the same transaction keep their
                // changes.
                return "UPDATE OR ABORT `live_tv_category_with_tvs` SET `category_id` = ?,`category` = ?,`liveTv` = ? WHERE `category_id` = ?";
            case 1:
                return "UPDATE OR ABORT `movie_category_with_movies` SET `category_id` = ?,`category` = ?,`movies` = ? WHERE `category_id` = ?";
            default:
                return "UPDATE OR ABORT `series_category_with_series` SET `category_id` = ?,`category` = ?,`series` = ? WHERE `category_id` = ?";
        }
    }
}

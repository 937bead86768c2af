/*
 * Binds a category-with-items row to an insert statement for one of three tables, chosen by
 * variant: 0 for live TV, 1 for movies, any other value for series. createQuery supplies INSERT OR
 * REPLACE text with three placeholders, and bind fills them in the same column order. Those values
 * are the category id as text or NULL, the category object as Gson JSON, and the row's item list
 * as Gson JSON. Each branch casts both the owner and the row to the types of its own variant, so a
 * mismatched owner or row throws ClassCastException.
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

public final class CategoryWithItemsInsertAdapter extends androidx.room.EntityInsertAdapter<Object> {
    /**
     * bind and createQuery both switch on this field, so one value always picks matching SQL and
     * binding code.
     */
    public final int variant;
    /**
     * This object provides the converters field and is read only inside bind.
     */
    public final Object owner;

    public CategoryWithItemsInsertAdapter(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
        SeriesCategory category;
        switch (this.variant) {
            case 0:
                LiveTvCategoryWithLiveTvs liveTvCategoryWithLiveTvs = (LiveTvCategoryWithLiveTvs) obj;
                // Placeholders are 1-based, and parameter 1 is the category_id column. A null id
                // binds SQL NULL instead of failing.
                if (liveTvCategoryWithLiveTvs.getCategory_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, liveTvCategoryWithLiveTvs.getCategory_id());
                }
                dao.LiveTvCategoryWithTvsDao bundlePrefsStore = (dao.LiveTvCategoryWithTvsDao) this.owner;
                PrefsHelper prefsHelper = (PrefsHelper) bundlePrefsStore.converters;
                LiveTvCategory liveTvCategory = liveTvCategoryWithLiveTvs.getCategory();
                // getClass() throws NullPointerException if the owner's converters field is null,
                // before any JSON is produced.
                prefsHelper.getClass();
                // A null category throws here, naming the category parameter, so every row must
                // carry a category object.
                Intrinsics.checkNotNullParameter(liveTvCategory, "category");
                // A new Gson instance is created for each value, and its JSON text is what the
                // category column stores.
                String categoryJson = new Gson().toJson(liveTvCategory);
                Intrinsics.checkNotNullExpressionValue(categoryJson, "toJson(...)");
                statement.bindText(2, categoryJson);
                List<LiveTv> liveTv = liveTvCategoryWithLiveTvs.getLiveTv();
                ((PrefsHelper) bundlePrefsStore.converters).getClass();
                // The item list goes into parameter 3, the third column named in createQuery.
                String liveTvJson = new Gson().toJson(liveTv);
                if (liveTvJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, liveTvJson);
                }
                return;
            case 1:
                // The movie branch repeats the same three bindings, reading the row's movie list.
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
                return;
            default:
                // Any variant other than 0 or 1 is treated as the series table.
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
                return;
        }
    }

    @Override
    public String createQuery() {
        switch (this.variant) {
            case 0:
                // With OR REPLACE, a row that conflicts with the new one on a uniqueness
                // constraint is deleted first, so a duplicate key does not make the insert fail.
                return "INSERT OR REPLACE INTO `live_tv_category_with_tvs` (`category_id`,`category`,`liveTv`) VALUES (?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `movie_category_with_movies` (`category_id`,`category`,`movies`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `series_category_with_series` (`category_id`,`category`,`series`) VALUES (?,?,?)";
        }
    }
}

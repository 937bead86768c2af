/*
 * Runs one of three read queries over movie_category_with_movies on the SQLiteConnection passed to
 * invoke, returning an ArrayList of MovieCategoryWithMovies for categories whose movie_category
 * row has isLocked = 0. The variant picks the order: 0 orders by rowid and finds columns by name,
 * 1 orders by category_name descending, and any other value ascending, both reading columns by
 * position. Every row's category and movies text goes through the static PrefsHelper parsers, and
 * each statement is closed in a finally block even when reading throws.
 */
package app.db.queries;

import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies;

import java.util.ArrayList;

public final class MovieCategoryQuery implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; 0 and 1 select their own query and every other value falls to the
     * ascending query.
     */
    public final int variant;
    public final dao.MovieCategoryWithMoviesDao dao;

    public MovieCategoryQuery(dao.MovieCategoryWithMoviesDao movieCategoryDao, int i) {
        this.variant = i;
        this.dao = movieCategoryDao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                dao.MovieCategoryWithMoviesDao movieCategoryDao = this.dao;
                app.dispatch.PrefsHelper prefsHelper = (app.dispatch.PrefsHelper) movieCategoryDao.converters;
                // Locked categories are filtered with a subquery on movie_category rather than a
                // join, and rows keep their stored rowid order.
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj).prepare("\n    SELECT * FROM movie_category_with_movies \n    WHERE category_id IN (\n        SELECT category_id FROM movie_category WHERE isLocked = 0\n    )\n    ORDER BY rowid\n");
                try {
                    // getColumnIndexOrThrow makes a missing column fail before any row is read,
                    // unlike the -1 fallback style used elsewhere.
                    final int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
                    final int categoryIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    final int moviesIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movies");
                    final ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String movies = null;
                        String categoryId = statement.isNull(categoryIdIndex) ? null : statement.getText(categoryIdIndex);
                        String category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                        // The getClass call throws NullPointerException when the DAO's converters
                        // field is null, even though both parse methods are static.
                        prefsHelper.getClass();
                        MovieCategory parseMovieCategory = app.dispatch.PrefsHelper.parseMovieCategory(category);
                        // A NULL movies column is passed to parseMovieList as null.
                        if (!statement.isNull(moviesIndex)) {
                            movies = statement.getText(moviesIndex);
                        }
                        arrayList.add(new MovieCategoryWithMovies(categoryId, parseMovieCategory, app.dispatch.PrefsHelper.parseMovieList(movies)));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                dao.MovieCategoryWithMoviesDao movieCategoryDao2 = this.dao;
                app.dispatch.PrefsHelper prefsHelper2 = (app.dispatch.PrefsHelper) movieCategoryDao2.converters;
                // The join keeps only categories with a matching movie_category row; columns are
                // read by position, 0 to 2 in the order m.category_id, m.category, m.movies.
                androidx.sqlite.SQLiteStatement statement2 = ((androidx.sqlite.SQLiteConnection) obj).prepare("\n        SELECT m.category_id, m.category, m.movies \n        FROM movie_category_with_movies m\n        INNER JOIN movie_category c ON m.category_id = c.category_id\n        WHERE c.isLocked = 0\n        ORDER BY c.category_name DESC \n    ");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.step()) {
                        String movies = null;
                        String categoryId = statement2.isNull(0) ? null : statement2.getText(0);
                        String category = statement2.isNull(1) ? null : statement2.getText(1);
                        prefsHelper2.getClass();
                        MovieCategory parseMovieCategory2 = app.dispatch.PrefsHelper.parseMovieCategory(category);
                        if (!statement2.isNull(2)) {
                            movies = statement2.getText(2);
                        }
                        arrayList2.add(new MovieCategoryWithMovies(categoryId, parseMovieCategory2, app.dispatch.PrefsHelper.parseMovieList(movies)));
                    }
                    return arrayList2;
                } finally {
                    statement2.close();
                }
            }
            // Any variant other than 0 or 1 lands here, with the same join as variant 1.
            default: {
                dao.MovieCategoryWithMoviesDao movieCategoryDao3 = this.dao;
                app.dispatch.PrefsHelper prefsHelper3 = (app.dispatch.PrefsHelper) movieCategoryDao3.converters;
                // Same join as variant 1 but ordered by category_name ascending.
                androidx.sqlite.SQLiteStatement statement3 = ((androidx.sqlite.SQLiteConnection) obj).prepare("\n        SELECT m.category_id, m.category, m.movies \n        FROM movie_category_with_movies m\n        INNER JOIN movie_category c ON m.category_id = c.category_id\n        WHERE c.isLocked = 0\n        ORDER BY c.category_name ASC \n    ");
                try {
                    ArrayList arrayList3 = new ArrayList();
                    while (statement3.step()) {
                        String movies = null;
                        String categoryId = statement3.isNull(0) ? null : statement3.getText(0);
                        String category = statement3.isNull(1) ? null : statement3.getText(1);
                        prefsHelper3.getClass();
                        MovieCategory parseMovieCategory3 = app.dispatch.PrefsHelper.parseMovieCategory(category);
                        if (!statement3.isNull(2)) {
                            movies = statement3.getText(2);
                        }
                        arrayList3.add(new MovieCategoryWithMovies(categoryId, parseMovieCategory3, app.dispatch.PrefsHelper.parseMovieList(movies)));
                    }
                    return arrayList3;
                } finally {
                    statement3.close();
                }
            }
        }
    }
}

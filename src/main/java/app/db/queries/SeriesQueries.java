/*
 * Runs one of three statements on a SQLite connection, chosen by kind. 0 reads the 30 series with
 * the largest last_modified into Series objects, 1 clears the favorite and watched flags on every
 * series row and returns Unit, and any other value reads every user row into User objects. Each
 * case prepares a statement, closes it in a finally block and returns from inside try. Any
 * Throwable, checked or not, leaves invoke unchanged through rethrow.
 */
package app.db.queries;

import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.database.entities.User;

import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class SeriesQueries
         implements Function1 {

     /**
      * kind is fixed at construction; 0 and 1 are distinct, and anything else selects the user
      * query.
      */
     public SeriesQueries(int kind) {
         this.kind = kind;
     }
     public final int kind;

    @Override
    public final Object invoke(Object obj) {
        try {
        	androidx.sqlite.SQLiteConnection SQLiteConnection;
            switch (this.kind) {
            case 0:
                // obj must be a SQLiteConnection in every case, or the cast throws
                // ClassCastException, which rethrow passes on.
                SQLiteConnection = (androidx.sqlite.SQLiteConnection) obj;
                ArrayList arrayList3 = new ArrayList();
                // Newest first by last_modified, with LIMIT 30 capping the list: a table of 45
                // rows still yields 30, and an empty table yields an empty list.
                SQLiteStatement preparedStatementM3 = SQLiteConnection.prepare("SELECT * FROM series ORDER BY last_modified DESC LIMIT 30");
                try {
                    // Indices are looked up by name because SELECT * fixes no order, and any
                    // missing column throws before the first step.
                    int castIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "cast");
                    int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "category_id");
                    int coverIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "cover");
                    int directorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "director");
                    int runTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "episode_run_time");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "genre");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "last_modified");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "name");
                    int numIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "num");
                    int plotIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "plot");
                    int ratingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "rating");
                    int rating5Index = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "rating_5based");
                    int releaseDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "releaseDate");
                    int seriesIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "series_id");
                    int trailerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "youtube_trailer");
                    int favoriteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "isFavorite");
                    int watchedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "isWatched");
                    int watchedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM3, "watchedAt");
                    while (((androidx.sqlite.SQLiteStatement) preparedStatementM3).step()) {
                        String cast = preparedStatementM3.isNull(castIndex) ? null : preparedStatementM3.getText(castIndex);
                        String categoryId = preparedStatementM3.isNull(categoryIdIndex) ? null : preparedStatementM3.getText(categoryIdIndex);
                        String cover = preparedStatementM3.isNull(coverIndex) ? null : preparedStatementM3.getText(coverIndex);
                        String director = preparedStatementM3.isNull(directorIndex) ? null : preparedStatementM3.getText(directorIndex);
                        String episodeRunTime = preparedStatementM3.isNull(runTimeIndex) ? null : preparedStatementM3.getText(runTimeIndex);
                        String genre = preparedStatementM3.isNull(genreIndex) ? null : preparedStatementM3.getText(genreIndex);
                        String lastModified = preparedStatementM3.isNull(lastModifiedIndex) ? null : preparedStatementM3.getText(lastModifiedIndex);
                        String name = preparedStatementM3.isNull(nameIndex) ? null : preparedStatementM3.getText(nameIndex);
                        // num, series_id, rating_5based and the flag columns are read without an
                        // isNull check, unlike the text columns, which map NULL to null.
                        int num = (int) preparedStatementM3.getLong(numIndex);
                        String plot = preparedStatementM3.isNull(plotIndex) ? null : preparedStatementM3.getText(plotIndex);
                        String rating = preparedStatementM3.isNull(ratingIndex) ? null : preparedStatementM3.getText(ratingIndex);
                        double rating5 = preparedStatementM3.getDouble(rating5Index);
                        String releaseDate = preparedStatementM3.isNull(releaseDateIndex) ? null : preparedStatementM3.getText(releaseDateIndex);
                        int seriesId = (int) preparedStatementM3.getLong(seriesIdIndex);
                        String trailer = preparedStatementM3.isNull(trailerIndex) ? null : preparedStatementM3.getText(trailerIndex);
                        // Flags are stored as integers, and any nonzero value after the int cast
                        // is true, so 1 and 2 both read as true. The cast keeps only the low 32
                        // bits, so 4294967296 reads as 0 and therefore false.
                        boolean isFavorite = ((int) preparedStatementM3.getLong(favoriteIndex)) != 0;
                        boolean isWatched = ((int) preparedStatementM3.getLong(watchedIndex)) != 0;
                        // watchedAt is boxed so that NULL stays null instead of becoming 0.
                        Long watchedAt = preparedStatementM3.isNull(watchedAtIndex) ? null : Long.valueOf(preparedStatementM3.getLong(watchedAtIndex));
                        // Argument order must match the Series constructor; most arguments are
                        // Strings, so a swap would still compile.
                        Series series = new Series(cast, categoryId, cover, director, episodeRunTime, genre, lastModified, name, num, plot, rating, rating5, releaseDate, seriesId, trailer, isFavorite, isWatched, watchedAt);
                        arrayList3.add(series);
                    }
                    return arrayList3;
                } finally {
                    ((androidx.sqlite.SQLiteStatement) preparedStatementM3).close();
                }
		case 1:
                SQLiteConnection = (androidx.sqlite.SQLiteConnection) obj;
                // There is no WHERE clause, so one step resets both flags on every row. The
                // statement returns no rows, so step is called only once.
                SQLiteStatement statement = SQLiteConnection.prepare("UPDATE series SET isFavorite = 0, isWatched = 0");
                try {
                    statement.step();
                    } finally {
                    statement.close();
                    }
                // Returns Unit because this case produces no value.
                return  Unit.INSTANCE;
            default:
                SQLiteConnection = (androidx.sqlite.SQLiteConnection) obj;
                ArrayList arrayList4 = new ArrayList();
                SQLiteStatement preparedStatementM4 = SQLiteConnection.prepare("select * from user");
                try {
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "name");
                    int userNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "userName");
                    int passwordIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "password");
                    int expDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "expDate");
                    int hostUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "hostUrl");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "type");
                    int logInIndex = SQLiteStatementUtil.getColumnIndexOrThrow(preparedStatementM4, "logIn");
                    // Same mapping as above: text columns map NULL to null, and logIn is true for
                    // any nonzero value.
                    while (((androidx.sqlite.SQLiteStatement) preparedStatementM4).step()) {
                        User user = new User(
                                preparedStatementM4.isNull(nameIndex) ? null : preparedStatementM4.getText(nameIndex),
                                preparedStatementM4.isNull(userNameIndex) ? null : preparedStatementM4.getText(userNameIndex),
                                preparedStatementM4.isNull(passwordIndex) ? null : preparedStatementM4.getText(passwordIndex),
                                preparedStatementM4.isNull(expDateIndex) ? null : preparedStatementM4.getText(expDateIndex),
                                preparedStatementM4.isNull(hostUrlIndex) ? null : preparedStatementM4.getText(hostUrlIndex),
                                preparedStatementM4.isNull(typeIndex) ? null : preparedStatementM4.getText(typeIndex),
                                ((int) preparedStatementM4.getLong(logInIndex)) != 0
                        );
                        arrayList4.add(user);
                    }
                    return arrayList4;
                } finally {
                    ((androidx.sqlite.SQLiteStatement) preparedStatementM4).close();
                }
            }
        } catch (Throwable e) {
            // rethrow never returns; the throw only tells the compiler that this branch ends.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast targets an inferred type parameter. At the call site T is inferred as
     * RuntimeException, so no throws clause is needed, and erasure means the original Throwable,
     * even a checked one, is thrown without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}

/*
 * Runs one of 30 fixed SQL statements against a SQLiteConnection handed in at call time, picked by
 * the integer given to the constructor. invoke switches on that integer and passes the connection
 * to one private method. Reading methods find column positions by name, step through the rows and
 * build LiveTv, Movie, Series, category, Password or RecentSearch objects; writing methods step a
 * single DELETE or UPDATE once. The only state is the final id, so one instance can be invoked any
 * number of times. The caller keeps the connection: nothing here closes it, begins a transaction
 * or commits one.
 */
package app.db.queries;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.database.entities.Password;
import com.lanmelia.iptv.player.database.entities.RecentSearch;

import java.util.ArrayList;

/**
 * Runs one fixed database statement per instance, chosen by id. Every method prepares exactly one
 * statement from the SQLiteConnection passed to invoke and closes it in a finally block, so the statement is
 * released whether reading succeeds or throws. List queries return a new ArrayList, which is
 * empty, not null, when nothing matches. Write methods return Unit.INSTANCE.
 */
public final class QueryCallable implements kotlin.jvm.functions.Function1 {
   // Selects which query invoke runs.
   public final int id;

   /**
    * No range check is made here; any int is accepted, and values outside 0 to 28 reach the
    * default branch of invoke rather than failing at construction.
    */
   public QueryCallable(int id) {
      this.id = id;
   }

   /**
    * The argument is cast to SQLiteConnection only inside the chosen branch. A different type throws
    * ClassCastException, which goes through the same catch and is rethrown as it is. Renumbering
    * the cases changes which query every existing instance runs, because callers hold only the
    * int.
    */
   @Override
   public final Object invoke(Object o) {
      // The whole switch sits inside one try, so a failure from prepare, step, a column lookup or
      // an entity constructor leaves through the catch below. The caught throwable is not wrapped,
      // so callers see the original exception type.
      try {
         // Each case is one statement on one table; the mapping from number to query is fixed in
         // this switch and nowhere else. Cases 0 to 8 cover live TV, 9 to 17 movies, 18 and 19 the
         // password table, 20 programmes, 21 and 22 recent searches, and 23 onward series.
         switch (this.id) {
            case 0:
               return queryUnlockedLiveTvCategories((androidx.sqlite.SQLiteConnection) o);
            case 1:
               return queryLiveTvCategories((androidx.sqlite.SQLiteConnection) o);
            case 2:
               return deleteLiveTvCategories((androidx.sqlite.SQLiteConnection) o);
            case 3:
               return deleteLiveTvCategoriesWithTvs((androidx.sqlite.SQLiteConnection) o);
            case 4:
               return resetLiveTvLists((androidx.sqlite.SQLiteConnection) o);
            case 5:
               return getWatchedLiveTvsCount((androidx.sqlite.SQLiteConnection) o);
            case 6:
               return queryWatchedLiveTvs((androidx.sqlite.SQLiteConnection) o);
            case 7:
               return queryFavoriteLiveTvs((androidx.sqlite.SQLiteConnection) o);
            case 8:
               return deleteLiveTvs((androidx.sqlite.SQLiteConnection) o);
            case 9:
               return queryUnlockedMovieCategories((androidx.sqlite.SQLiteConnection) o);
            case 10:
               return queryMovieCategories((androidx.sqlite.SQLiteConnection) o);
            case 11:
               return deleteMovieCategories((androidx.sqlite.SQLiteConnection) o);
            case 12:
               return deleteMovieCategoriesWithMovies((androidx.sqlite.SQLiteConnection) o);
            case 13:
               return deleteMovies((androidx.sqlite.SQLiteConnection) o);
            case 14:
               return queryWatchedMovies((androidx.sqlite.SQLiteConnection) o);
            case 15:
               return queryFavoriteMovies((androidx.sqlite.SQLiteConnection) o);
            case 16:
               return queryRecentMovies((androidx.sqlite.SQLiteConnection) o);
            case 17:
               return resetMovieLists((androidx.sqlite.SQLiteConnection) o);
            case 18:
               return queryPassword((androidx.sqlite.SQLiteConnection) o);
            case 19:
               return deletePassword((androidx.sqlite.SQLiteConnection) o);
            case 20:
               return deleteProgrammes((androidx.sqlite.SQLiteConnection) o);
            case 21:
               return queryRecentSearches((androidx.sqlite.SQLiteConnection) o);
            case 22:
               return deleteRecentSearches((androidx.sqlite.SQLiteConnection) o);
            case 23:
               return querySeriesCategories((androidx.sqlite.SQLiteConnection) o);
            case 24:
               return queryUnlockedSeriesCategories((androidx.sqlite.SQLiteConnection) o);
            case 25:
               return deleteSeriesCategories((androidx.sqlite.SQLiteConnection) o);
            case 26:
               return deleteSeriesCategoriesWithSeries((androidx.sqlite.SQLiteConnection) o);
            case 27:
               return deleteSeries((androidx.sqlite.SQLiteConnection) o);
            case 28:
               return queryWatchedSeries((androidx.sqlite.SQLiteConnection) o);
            // Every id not matched above runs the favourite series query: 29 does, but so do 30,
            // 100 and any negative number. A bad id therefore returns a Series list instead of
            // throwing.
            default:
               return queryFavoriteSeries((androidx.sqlite.SQLiteConnection) o);
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally. Writing throw in front of its call tells the
         // compiler this branch ends here, so invoke needs no further return statement.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type variable T is unchecked and erased at runtime, so it always succeeds
      // and throws the original object. This lets checked exceptions declared by the private
      // methods (throws Exception) escape invoke, whose signature declares none.
      throw (T) thrown;
   }

   /**
    * Builds one LiveTvCategory per row whose isLocked is exactly 0. A row holding 2 or NULL there
    * fails the SQL test and is left out, although the mapping below would read 2 as locked.
    */
   private final Object queryUnlockedLiveTvCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      // prepare runs before the try, so if it throws there is no statement to close. From here on,
      // every path through the method closes the statement in the finally block.
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM live_tv_category WHERE isLocked = 0");

      Object result;
      try {
         // Column positions are looked up by name once, before the loop, because SELECT * returns
         // columns in table order. Room's getColumnIndexOrThrow throws when a name is absent, so a
         // missing column fails before any row is read and the finally still closes the statement.
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
         int parentIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
         int isLockedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLocked");
         ArrayList items = new ArrayList();

         // step returns true while a row is ready and false after the last one. With no matching
         // rows the loop body never runs and the empty list is returned.
         while (statement.step()) {
            String categoryId;
            // Text columns are tested with isNull first so a SQL NULL becomes a Java null and is
            // not read through getText.
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String categoryName;
            if (statement.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.getText(categoryNameIndex);
            }

            // parent_id is read with getLong without a null test and narrowed to int, which keeps
            // only the low 32 bits: a stored 4294967297 becomes 1, while values from -2147483648
            // to 2147483647 pass through unchanged.
            int parentId = (int)statement.getLong(parentIdIndex);
            boolean isLocked;
            // Any nonzero integer counts as locked: 1 and -1 both give true, and only 0 gives
            // false. The value is narrowed to int before the comparison.
            if ((int)statement.getLong(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // The constructor arguments follow the column order category_id, category_name,
            // parent_id, isLocked. Swapping two String arguments would still compile, so the order
            // has to be checked by hand.
            items.add(new LiveTvCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Same mapping as the unlocked query, but with no WHERE clause, so locked and unlocked
    * categories are both returned. No ORDER BY is given, so row order is whatever the database
    * yields.
    */
   private final Object queryLiveTvCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM live_tv_category");

      Object result;
      try {
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
         int parentIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
         int isLockedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLocked");
         // A fresh list is built on each call, so lists returned by earlier calls are not shared
         // with or changed by later ones.
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String categoryName;
            if (statement.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.getText(categoryNameIndex);
            }

            int parentId = (int)statement.getLong(parentIdIndex);
            boolean isLocked;
            if ((int)statement.getLong(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // Locked rows appear here with isLocked true; callers that must hide locked categories
            // use case 0 instead.
            items.add(new LiveTvCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Removes every row of live_tv_category because the DELETE has no WHERE clause. The related
    * live_tv_category_with_tvs and live_tv tables are not touched; each has its own case.
    */
   private final Object deleteLiveTvCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM live_tv_category");

      try {
         // A DELETE yields no rows, so one step runs it to completion; its return value carries no
         // data and is ignored.
         statement.step();
      } finally {
         statement.close();
      }

      // Every write method returns this same Unit.INSTANCE value, not a row count, so callers cannot
      // learn how many rows changed.
      return kotlin.Unit.INSTANCE;
   }

   /**
    * Clears every row of live_tv_category_with_tvs. This is a separate call from case 2, so a
    * caller clearing both tables needs two invocations, and nothing here groups them in one
    * transaction.
    */
   private final Object deleteLiveTvCategoriesWithTvs(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM live_tv_category_with_tvs");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Sets isFavorite and isWatched to 0 on every live_tv row. watchedAt is left as it was, yet the
    * watched and favourite queries filter on the flags, so every row drops out of both lists after
    * this runs.
    */
   private final Object resetLiveTvLists(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE live_tv SET isFavorite = 0, isWatched = 0");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns a boxed Integer holding the number of live_tv rows with isWatched exactly 1, or null.
    * COUNT(*) yields one row with a non-null value even for an empty table, so an empty table
    * gives 0, not null.
    */
   private final Object getWatchedLiveTvsCount(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM live_tv WHERE isWatched = 1");

      // count is assigned on both routes below; the labelled block only decides which of the two
      // return statements hands it back.
      Object count;
      found: {
         try {
            // If step finds no row, or column 0 is NULL, the code falls through to the null
            // assignment; otherwise the count is boxed and break leaves the block.
            if (statement.step()) {
               boolean hasValue;
               if (!statement.isNull(0)) {
                  hasValue = true;
               } else {
                  hasValue = false;
               }

               // With 3 watched rows, column 0 holds 3, hasValue is true, count becomes Integer 3,
               // and break found jumps out of the block. The finally still closes the statement
               // before control leaves the try.
               if (hasValue) {
                  count = (int)statement.getLong(0);
                  break found;
               }
            }

            // Reached only when no usable value was read. The finally then closes the statement
            // and the return directly after the try hands back this null.
            count = null;
         } finally {
            statement.close();
         }

         return count;
      }

      // Reached only through break found, after the finally has already run, so the statement is
      // closed by the time the count is returned.
      return count;
   }

   /**
    * Returns watched channels, newest watchedAt first. In SQLite NULL sorts below every number, so
    * under DESC any watched row with a NULL watchedAt comes after all rows that have a time.
    */
   private final Object queryWatchedLiveTvs(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM live_tv WHERE isWatched = 1 ORDER BY watchedAt DESC");

      Object result;
      try {
         // Sixteen columns are resolved by name up front; if any one is missing,
         // getColumnIndexOrThrow throws before the first row and the finally closes the statement.
         int addedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int customSidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_sid");
         int directSourceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direct_source");
         int epgChannelIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epg_channel_id");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int streamIconIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_icon");
         int streamIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
         int streamTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_type");
         int tvArchiveIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tv_archive");
         int tvArchiveDurationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tv_archive_duration");
         int m3uUrlIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "m3uUrl");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         ArrayList items = new ArrayList();

         // Each pass reads one row completely, field by field, and appends exactly one LiveTv, so
         // the list length equals the number of matching rows.
         while (statement.step()) {
            String added;
            if (statement.isNull(addedIndex)) {
               added = null;
            } else {
               added = statement.getText(addedIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String customSid;
            if (statement.isNull(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.getText(customSidIndex);
            }

            String directSource;
            if (statement.isNull(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.getText(directSourceIndex);
            }

            String epgChannelId;
            if (statement.isNull(epgChannelIdIndex)) {
               epgChannelId = null;
            } else {
               epgChannelId = statement.getText(epgChannelIdIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            // num is read without a null test and narrowed to int. streamId, tvArchive and
            // tvArchiveDuration below are handled the same way.
            int num = (int)statement.getLong(numIndex);
            String streamIcon;
            if (statement.isNull(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.getText(streamIconIndex);
            }

            // stream_id is narrowed from long to int, so only ids within the int range come
            // through unchanged; a larger stored value keeps only its low 32 bits.
            int streamId = (int)statement.getLong(streamIdIndex);
            String streamType;
            if (statement.isNull(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.getText(streamTypeIndex);
            }

            int tvArchive = (int)statement.getLong(tvArchiveIndex);
            int tvArchiveDuration = (int)statement.getLong(tvArchiveDurationIndex);
            String m3uUrl;
            if (statement.isNull(m3uUrlIndex)) {
               m3uUrl = null;
            } else {
               m3uUrl = statement.getText(m3uUrlIndex);
            }

            boolean isFavorite;
            // Every row here has isWatched 1 because of the WHERE clause, but isFavorite varies,
            // so a channel that is both watched and favourite carries true for both.
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            // watchedAt stays a boxed Long so a SQL NULL can be kept as null instead of becoming 0
            // the way the int columns are read.
            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            // Sixteen arguments in column order. Several neighbouring parameters share the type
            // String or int, so a reordering mistake compiles; adding a column means changing the
            // lookup, the read and this call together.
            items.add(new LiveTv(added, categoryId, customSid, directSource, epgChannelId, name, num, streamIcon, streamId, streamType, tvArchive, tvArchiveDuration, m3uUrl, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Same row mapping as the watched query, filtered on isFavorite exactly 1 and without ORDER BY,
    * so favourites come back in the database's natural order rather than by watch time.
    */
   private final Object queryFavoriteLiveTvs(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM live_tv WHERE isFavorite = 1");

      Object result;
      try {
         int addedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int customSidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_sid");
         int directSourceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direct_source");
         int epgChannelIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epg_channel_id");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int streamIconIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_icon");
         int streamIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
         int streamTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_type");
         int tvArchiveIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tv_archive");
         int tvArchiveDurationIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tv_archive_duration");
         int m3uUrlIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "m3uUrl");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         // The list starts empty and stays empty when no channel is marked favourite.
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String added;
            if (statement.isNull(addedIndex)) {
               added = null;
            } else {
               added = statement.getText(addedIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String customSid;
            if (statement.isNull(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.getText(customSidIndex);
            }

            String directSource;
            if (statement.isNull(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.getText(directSourceIndex);
            }

            String epgChannelId;
            if (statement.isNull(epgChannelIdIndex)) {
               epgChannelId = null;
            } else {
               epgChannelId = statement.getText(epgChannelIdIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            int num = (int)statement.getLong(numIndex);
            String streamIcon;
            if (statement.isNull(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.getText(streamIconIndex);
            }

            int streamId = (int)statement.getLong(streamIdIndex);
            String streamType;
            if (statement.isNull(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.getText(streamTypeIndex);
            }

            int tvArchive = (int)statement.getLong(tvArchiveIndex);
            int tvArchiveDuration = (int)statement.getLong(tvArchiveDurationIndex);
            String m3uUrl;
            if (statement.isNull(m3uUrlIndex)) {
               m3uUrl = null;
            } else {
               m3uUrl = statement.getText(m3uUrlIndex);
            }

            boolean isFavorite;
            // Because of the WHERE clause this is always true for rows returned here; the flag is
            // still read from the row instead of assumed, so the same mapping code can serve every
            // query.
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            // A favourite that has never been watched has no watch time; its watchedAt comes back
            // null here, not 0.
            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            // A row marked both favourite and watched appears in this list and in the watched
            // list, as two separate LiveTv objects.
            items.add(new LiveTv(added, categoryId, customSid, directSource, epgChannelId, name, num, streamIcon, streamId, streamType, tvArchive, tvArchiveDuration, m3uUrl, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Deletes every live_tv row. Category rows in live_tv_category and live_tv_category_with_tvs
    * stay until cases 2 and 3 run.
    */
   private final Object deleteLiveTvs(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM live_tv");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Movie counterpart of the unlocked live TV category query; the same isLocked = 0 test applies,
    * so rows with NULL or a nonzero value are excluded.
    */
   private final Object queryUnlockedMovieCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM movie_category WHERE isLocked = 0");

      Object result;
      try {
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
         int parentIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
         int isLockedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String categoryName;
            if (statement.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.getText(categoryNameIndex);
            }

            // parent_id follows the same long-to-int narrowing as the other integer columns, with
            // no null test.
            int parentId = (int)statement.getLong(parentIdIndex);
            boolean isLocked;
            if ((int)statement.getLong(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // Builds MovieCategory with the same four-argument order used for LiveTvCategory and
            // SeriesCategory.
            items.add(new MovieCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Returns every movie category, locked or not, in the database's natural order.
    */
   private final Object queryMovieCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM movie_category");

      Object result;
      try {
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
         int parentIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
         int isLockedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String categoryName;
            if (statement.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.getText(categoryNameIndex);
            }

            int parentId = (int)statement.getLong(parentIdIndex);
            boolean isLocked;
            if ((int)statement.getLong(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // Locked categories are included with isLocked true, which lets a caller show or
            // filter them itself.
            items.add(new MovieCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Removes all movie_category rows and leaves movie and movie_category_with_movies as they are.
    */
   private final Object deleteMovieCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM movie_category");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Empties movie_category_with_movies only; each of the three movie tables is cleared by its own
    * case.
    */
   private final Object deleteMovieCategoriesWithMovies(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM movie_category_with_movies");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Deletes every movie row. The favourite and watched flags go with the rows, so the movie lists
    * are empty afterwards until rows are inserted again.
    */
   private final Object deleteMovies(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM movie");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns watched movies with the most recent watchedAt first; rows whose watchedAt is NULL
    * come after all timed rows under DESC.
    */
   private final Object queryWatchedMovies(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM movie WHERE isWatched = 1 ORDER BY watchedAt DESC");

      Object result;
      try {
         int addedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         // container_extension and stream_url are specific to movies. All sixteen lookups must
         // succeed before any row is read.
         int containerExtensionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "container_extension");
         int customSidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_sid");
         int directSourceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direct_source");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int ratingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
         int rating5BasedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating_5based");
         int streamIconIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_icon");
         int streamIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
         int streamTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_type");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         int streamUrlIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_url");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String added;
            if (statement.isNull(addedIndex)) {
               added = null;
            } else {
               added = statement.getText(addedIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String containerExtension;
            if (statement.isNull(containerExtensionIndex)) {
               containerExtension = null;
            } else {
               containerExtension = statement.getText(containerExtensionIndex);
            }

            String customSid;
            if (statement.isNull(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.getText(customSidIndex);
            }

            String directSource;
            if (statement.isNull(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.getText(directSourceIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            // num is taken as int after narrowing, with no null test, like the other integer
            // fields.
            int num = (int)statement.getLong(numIndex);
            String rating;
            if (statement.isNull(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.getText(ratingIndex);
            }

            // rating_5based is read as a double with no null test. rating, two lines above, is
            // kept as text, so the two ratings arrive in different Java types.
            double rating5Based = statement.getDouble(rating5BasedIndex);
            String streamIcon;
            if (statement.isNull(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.getText(streamIconIndex);
            }

            int streamId = (int)statement.getLong(streamIdIndex);
            String streamType;
            if (statement.isNull(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.getText(streamTypeIndex);
            }

            boolean isFavorite;
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            // watchedAt keeps NULL as null so an unset time can be told apart from the value 0.
            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            // stream_url is the last column read, matching its place as the last constructor
            // argument.
            String streamUrl;
            if (statement.isNull(streamUrlIndex)) {
               streamUrl = null;
            } else {
               streamUrl = statement.getText(streamUrlIndex);
            }

            // The argument order here differs from LiveTv: container_extension comes third and
            // stream_url last, so code shared between the two must not assume the same positions.
            items.add(new Movie(added, categoryId, containerExtension, customSid, directSource, name, num, rating, rating5Based, streamIcon, streamId, streamType, isFavorite, isWatched, watchedAt, streamUrl));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Favourite movies in natural order, no ORDER BY. Rows are matched only when isFavorite is
    * exactly 1.
    */
   private final Object queryFavoriteMovies(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM movie WHERE isFavorite = 1");

      Object result;
      try {
         int addedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int containerExtensionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "container_extension");
         int customSidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_sid");
         int directSourceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direct_source");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int ratingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
         int rating5BasedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating_5based");
         int streamIconIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_icon");
         int streamIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
         int streamTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_type");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         int streamUrlIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_url");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String added;
            if (statement.isNull(addedIndex)) {
               added = null;
            } else {
               added = statement.getText(addedIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String containerExtension;
            if (statement.isNull(containerExtensionIndex)) {
               containerExtension = null;
            } else {
               containerExtension = statement.getText(containerExtensionIndex);
            }

            String customSid;
            if (statement.isNull(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.getText(customSidIndex);
            }

            String directSource;
            if (statement.isNull(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.getText(directSourceIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            int num = (int)statement.getLong(numIndex);
            String rating;
            if (statement.isNull(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.getText(ratingIndex);
            }

            // Only rating_5based is read as a double; every other number in a Movie is narrowed to
            // int except watchedAt, which stays a Long.
            double rating5Based = statement.getDouble(rating5BasedIndex);
            String streamIcon;
            if (statement.isNull(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.getText(streamIconIndex);
            }

            int streamId = (int)statement.getLong(streamIdIndex);
            String streamType;
            if (statement.isNull(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.getText(streamTypeIndex);
            }

            boolean isFavorite;
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            // A favourite never played has a NULL watchedAt and gets null here.
            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            String streamUrl;
            if (statement.isNull(streamUrlIndex)) {
               streamUrl = null;
            } else {
               streamUrl = statement.getText(streamUrlIndex);
            }

            // Same sixteen-argument Movie construction as in the watched and recent queries, so a
            // change to the Movie constructor must be made in all three places.
            items.add(new Movie(added, categoryId, containerExtension, customSid, directSource, name, num, rating, rating5Based, streamIcon, streamId, streamType, isFavorite, isWatched, watchedAt, streamUrl));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Returns at most 30 movies ordered by the added column, highest first, across all categories
    * and regardless of flags. With 12 movies in the table all 12 come back; with 500, only the
    * first 30 in that order.
    */
   private final Object queryRecentMovies(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM movie ORDER BY added DESC LIMIT 30");

      Object result;
      try {
         int addedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "added");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int containerExtensionIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "container_extension");
         int customSidIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "custom_sid");
         int directSourceIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "direct_source");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int ratingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
         int rating5BasedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating_5based");
         int streamIconIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_icon");
         int streamIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_id");
         int streamTypeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_type");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         int streamUrlIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream_url");
         // LIMIT 30 means the list never holds more than 30 items.
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String added;
            if (statement.isNull(addedIndex)) {
               added = null;
            } else {
               added = statement.getText(addedIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String containerExtension;
            if (statement.isNull(containerExtensionIndex)) {
               containerExtension = null;
            } else {
               containerExtension = statement.getText(containerExtensionIndex);
            }

            String customSid;
            if (statement.isNull(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.getText(customSidIndex);
            }

            String directSource;
            if (statement.isNull(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.getText(directSourceIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            int num = (int)statement.getLong(numIndex);
            String rating;
            if (statement.isNull(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.getText(ratingIndex);
            }

            // rating_5based has no null test; the value from getDouble goes straight into the
            // Movie.
            double rating5Based = statement.getDouble(rating5BasedIndex);
            String streamIcon;
            if (statement.isNull(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.getText(streamIconIndex);
            }

            int streamId = (int)statement.getLong(streamIdIndex);
            String streamType;
            if (statement.isNull(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.getText(streamTypeIndex);
            }

            boolean isFavorite;
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            String streamUrl;
            if (statement.isNull(streamUrlIndex)) {
               streamUrl = null;
            } else {
               streamUrl = statement.getText(streamUrlIndex);
            }

            // Movies returned here can also appear in the watched or favourite lists, each time as
            // a separate object.
            items.add(new Movie(added, categoryId, containerExtension, customSid, directSource, name, num, rating, rating5Based, streamIcon, streamId, streamType, isFavorite, isWatched, watchedAt, streamUrl));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Clears isFavorite and isWatched on every movie row while leaving watchedAt in place; the
    * watched query filters on isWatched, so the old times no longer surface after this runs.
    */
   private final Object resetMovieLists(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE movie SET isFavorite = 0, isWatched = 0");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Reads at most one row and returns a Password, or null when the table is empty, unlike the
    * list queries, which return an empty list. With no ORDER BY, the database chooses which row
    * comes first if several exist.
    */
   private final Object queryPassword(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM password LIMIT 1");

      Object result;
      try {
         // Both column lookups happen before step, so a missing column throws even when the table
         // is empty.
         int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int passwordIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "password");
         // A single if replaces the loop because LIMIT 1 allows at most one row.
         if (statement.step()) {
            // id is read without a null test and narrowed to int.
            int passwordId = (int)statement.getLong(idIndex);
            String password;
            if (statement.isNull(passwordIndex)) {
               password = null;
            } else {
               password = statement.getText(passwordIndex);
            }

            // The password text may be null here if the column holds NULL; no other check is made
            // before building the object.
            result = new Password(passwordId, password);
         } else {
            result = null;
         }
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Deletes every password row, so a later call to case 18 returns null.
    */
   private final Object deletePassword(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM password");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Deletes every programme row. Nothing in this class reads that table.
    */
   private final Object deleteProgrammes(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM programme");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns recent searches with the highest id first. If ids grow with each insert, the newest
    * search comes first.
    */
   private final Object queryRecentSearches(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM recent_search ORDER BY id DESC");

      Object result;
      try {
         int idIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int queryIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "query");
         ArrayList list = new ArrayList();

         while (statement.step()) {
            // id stays a long here, unlike the other id columns in this class, which are narrowed
            // to int, so no bits are lost.
            long searchId = statement.getLong(idIndex);
            String query;
            if (statement.isNull(queryIndex)) {
               query = null;
            } else {
               query = statement.getText(queryIndex);
            }

            // Each row becomes one RecentSearch built from the long id and the possibly null query
            // text.
            RecentSearch recentSearch = new RecentSearch(searchId, query);
            list.add(recentSearch);
         }

         result = list;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Clears the whole recent_search table, so case 21 returns an empty list afterwards.
    */
   private final Object deleteRecentSearches(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM recent_search");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns every series category, locked or not, in natural order. The numbering puts the full
    * query at 23 and the unlocked one at 24, the reverse of the live TV and movie pairs.
    */
   private final Object querySeriesCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM series_category");

      Object result;
      try {
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
         int parentIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
         int isLockedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String categoryName;
            if (statement.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.getText(categoryNameIndex);
            }

            int parentId = (int)statement.getLong(parentIdIndex);
            boolean isLocked;
            if ((int)statement.getLong(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // SeriesCategory takes the same four arguments in the same order as the other category
            // types.
            items.add(new SeriesCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Series counterpart of the unlocked category queries, filtering on isLocked exactly 0.
    */
   private final Object queryUnlockedSeriesCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM series_category WHERE isLocked = 0");

      Object result;
      try {
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int categoryNameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_name");
         int parentIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parent_id");
         int isLockedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String categoryName;
            if (statement.isNull(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.getText(categoryNameIndex);
            }

            int parentId = (int)statement.getLong(parentIdIndex);
            boolean isLocked;
            if ((int)statement.getLong(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // Every object added here has isLocked false because of the WHERE clause.
            items.add(new SeriesCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Removes all series_category rows; series_category_with_series and series are cleared by cases
    * 26 and 27.
    */
   private final Object deleteSeriesCategories(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM series_category");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Empties series_category_with_series only.
    */
   private final Object deleteSeriesCategoriesWithSeries(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM series_category_with_series");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Returns watched series newest first by watchedAt; rows with a NULL watchedAt come after all
    * timed rows.
    */
   private final Object queryWatchedSeries(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM series WHERE isWatched = 1 ORDER BY watchedAt DESC");

      Object result;
      try {
         // Eighteen columns are resolved by name. cast is a SQL keyword, but here it is only a
         // string passed to the lookup, so it needs no quoting.
         int castIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cast");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int coverIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover");
         int directorIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "director");
         int episodeRunTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_run_time");
         int genreIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
         int lastModifiedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int plotIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plot");
         int ratingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
         int rating5BasedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating_5based");
         int releaseDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseDate");
         int seriesIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series_id");
         int youtubeTrailerIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "youtube_trailer");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String cast;
            if (statement.isNull(castIndex)) {
               cast = null;
            } else {
               cast = statement.getText(castIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String cover;
            if (statement.isNull(coverIndex)) {
               cover = null;
            } else {
               cover = statement.getText(coverIndex);
            }

            String director;
            if (statement.isNull(directorIndex)) {
               director = null;
            } else {
               director = statement.getText(directorIndex);
            }

            // episode_run_time and last_modified are kept as text, not numbers, so they come back
            // exactly as stored.
            String episodeRunTime;
            if (statement.isNull(episodeRunTimeIndex)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = statement.getText(episodeRunTimeIndex);
            }

            String genre;
            if (statement.isNull(genreIndex)) {
               genre = null;
            } else {
               genre = statement.getText(genreIndex);
            }

            String lastModified;
            if (statement.isNull(lastModifiedIndex)) {
               lastModified = null;
            } else {
               lastModified = statement.getText(lastModifiedIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            int num = (int)statement.getLong(numIndex);
            String plot;
            if (statement.isNull(plotIndex)) {
               plot = null;
            } else {
               plot = statement.getText(plotIndex);
            }

            String rating;
            if (statement.isNull(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.getText(ratingIndex);
            }

            // rating_5based is read as a double with no null test, while rating above stays text.
            double rating5Based = statement.getDouble(rating5BasedIndex);
            String releaseDate;
            if (statement.isNull(releaseDateIndex)) {
               releaseDate = null;
            } else {
               releaseDate = statement.getText(releaseDateIndex);
            }

            // series_id is narrowed to int like the other integer ids, with no null test.
            int seriesId = (int)statement.getLong(seriesIdIndex);
            String youtubeTrailer;
            if (statement.isNull(youtubeTrailerIndex)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = statement.getText(youtubeTrailerIndex);
            }

            boolean isFavorite;
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            // Eighteen arguments in column order; changing the Series constructor means updating
            // both series queries.
            items.add(new Series(cast, categoryId, cover, director, episodeRunTime, genre, lastModified, name, num, plot, rating, rating5Based, releaseDate, seriesId, youtubeTrailer, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Deletes every series row; category tables are left for cases 25 and 26.
    */
   private final Object deleteSeries(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM series");

      try {
         statement.step();
      } finally {
         statement.close();
      }

      return kotlin.Unit.INSTANCE;
   }

   /**
    * Reached for id 29 and for every id outside 0 to 28. Returns series with isFavorite exactly 1
    * in natural order.
    */
   private final Object queryFavoriteSeries(androidx.sqlite.SQLiteConnection connection) throws Exception {
      androidx.sqlite.SQLiteStatement statement = connection.prepare("SELECT * FROM series WHERE isFavorite = 1");

      Object result;
      try {
         int castIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cast");
         int categoryIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category_id");
         int coverIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover");
         int directorIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "director");
         int episodeRunTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode_run_time");
         int genreIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
         int lastModifiedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
         int nameIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int numIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "num");
         int plotIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plot");
         int ratingIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating");
         int rating5BasedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rating_5based");
         int releaseDateIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "releaseDate");
         int seriesIdIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "series_id");
         int youtubeTrailerIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "youtube_trailer");
         int isFavoriteIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
         int isWatchedIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isWatched");
         int watchedAtIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "watchedAt");
         ArrayList items = new ArrayList();

         while (statement.step()) {
            String cast;
            if (statement.isNull(castIndex)) {
               cast = null;
            } else {
               cast = statement.getText(castIndex);
            }

            String categoryId;
            if (statement.isNull(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.getText(categoryIdIndex);
            }

            String cover;
            if (statement.isNull(coverIndex)) {
               cover = null;
            } else {
               cover = statement.getText(coverIndex);
            }

            String director;
            if (statement.isNull(directorIndex)) {
               director = null;
            } else {
               director = statement.getText(directorIndex);
            }

            String episodeRunTime;
            if (statement.isNull(episodeRunTimeIndex)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = statement.getText(episodeRunTimeIndex);
            }

            String genre;
            if (statement.isNull(genreIndex)) {
               genre = null;
            } else {
               genre = statement.getText(genreIndex);
            }

            String lastModified;
            if (statement.isNull(lastModifiedIndex)) {
               lastModified = null;
            } else {
               lastModified = statement.getText(lastModifiedIndex);
            }

            String name;
            if (statement.isNull(nameIndex)) {
               name = null;
            } else {
               name = statement.getText(nameIndex);
            }

            int num = (int)statement.getLong(numIndex);
            String plot;
            if (statement.isNull(plotIndex)) {
               plot = null;
            } else {
               plot = statement.getText(plotIndex);
            }

            String rating;
            if (statement.isNull(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.getText(ratingIndex);
            }

            double rating5Based = statement.getDouble(rating5BasedIndex);
            String releaseDate;
            if (statement.isNull(releaseDateIndex)) {
               releaseDate = null;
            } else {
               releaseDate = statement.getText(releaseDateIndex);
            }

            // series_id has the same long-to-int narrowing as in the watched query.
            int seriesId = (int)statement.getLong(seriesIdIndex);
            String youtubeTrailer;
            if (statement.isNull(youtubeTrailerIndex)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = statement.getText(youtubeTrailerIndex);
            }

            boolean isFavorite;
            if ((int)statement.getLong(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.getLong(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            // A favourite series never watched gets null for watchedAt, not 0.
            Long watchedAt;
            if (statement.isNull(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.getLong(watchedAtIndex);
            }

            // A series both watched and favourite appears in both series lists as separate objects
            // built from the same row data.
            items.add(new Series(cast, categoryId, cover, director, episodeRunTime, genre, lastModified, name, num, plot, rating, rating5Based, releaseDate, seriesId, youtubeTrailer, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }
}

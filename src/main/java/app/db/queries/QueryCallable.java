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
 * statement from the m2.a_2 passed to invoke and closes it in a finally block, so the statement is
 * released whether reading succeeds or throws. List queries return a new ArrayList, which is
 * empty, not null, when nothing matches. Write methods return X9.v_2.a.
 */
public final class QueryCallable implements la.l_2 {
   // Selects which query invoke runs.
   public final int id;

   /**
    * No range check happens here. Ids 0 to 28 map to the cases in invoke, and any other value,
    * negative ones included, runs queryFavoriteSeries.
    */
   public QueryCallable(int id) {
      this.id = id;
   }

   /**
    * The argument is cast to m2.a_2 only inside the chosen branch. A different type throws
    * ClassCastException, which goes through the same catch and is rethrown as it is. Renumbering
    * the cases changes which query every existing instance runs, because callers hold only the
    * int.
    */
   @Override
   public final Object invoke(Object o) {
      try {
         switch (this.id) {
            case 0:
               return queryUnlockedLiveTvCategories((m2.a_2) o);
            case 1:
               return queryLiveTvCategories((m2.a_2) o);
            case 2:
               return deleteLiveTvCategories((m2.a_2) o);
            case 3:
               return deleteLiveTvCategoriesWithTvs((m2.a_2) o);
            case 4:
               return resetLiveTvLists((m2.a_2) o);
            case 5:
               return getWatchedLiveTvsCount((m2.a_2) o);
            case 6:
               return queryWatchedLiveTvs((m2.a_2) o);
            case 7:
               return queryFavoriteLiveTvs((m2.a_2) o);
            case 8:
               return deleteLiveTvs((m2.a_2) o);
            case 9:
               return queryUnlockedMovieCategories((m2.a_2) o);
            case 10:
               return queryMovieCategories((m2.a_2) o);
            case 11:
               return deleteMovieCategories((m2.a_2) o);
            case 12:
               return deleteMovieCategoriesWithMovies((m2.a_2) o);
            case 13:
               return deleteMovies((m2.a_2) o);
            case 14:
               return queryWatchedMovies((m2.a_2) o);
            case 15:
               return queryFavoriteMovies((m2.a_2) o);
            case 16:
               return queryRecentMovies((m2.a_2) o);
            case 17:
               return resetMovieLists((m2.a_2) o);
            case 18:
               return queryPassword((m2.a_2) o);
            case 19:
               return deletePassword((m2.a_2) o);
            case 20:
               return deleteProgrammes((m2.a_2) o);
            case 21:
               return queryRecentSearches((m2.a_2) o);
            case 22:
               return deleteRecentSearches((m2.a_2) o);
            case 23:
               return querySeriesCategories((m2.a_2) o);
            case 24:
               return queryUnlockedSeriesCategories((m2.a_2) o);
            case 25:
               return deleteSeriesCategories((m2.a_2) o);
            case 26:
               return deleteSeriesCategoriesWithSeries((m2.a_2) o);
            case 27:
               return deleteSeries((m2.a_2) o);
            case 28:
               return queryWatchedSeries((m2.a_2) o);
            // The only path for id 29 and for every out-of-range id.
            default:
               return queryFavoriteSeries((m2.a_2) o);
         }
      } catch (Throwable thrown) {
         // Catching Throwable and rethrowing it through sneakyThrow lets checked exceptions from
         // the query methods leave invoke, which declares none, without being wrapped. The caller
         // sees the original exception type, and Errors pass through the same way.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so it never fails and the throwable
      // leaves unchanged. The method never returns normally. Its RuntimeException return type only
      // lets callers write throw in front of the call, so the compiler treats that path as ending.
      throw (T) thrown;
   }

   /**
    * Only rows whose isLocked equals 0 are returned. A row whose isLocked is NULL fails the
    * comparison in SQL and is left out too, so this list can be shorter than the table by more
    * than the locked rows.
    */
   private final Object queryUnlockedLiveTvCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM live_tv_category WHERE isLocked = 0");

      Object result;
      try {
         // Every index is fetched once, by column name, before the row loop and reused for each
         // row.
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int categoryNameIndex = P4.g_2.A(statement, "category_name");
         int parentIdIndex = P4.g_2.A(statement, "parent_id");
         int isLockedIndex = P4.g_2.A(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String categoryId;
            // Text columns get the x check before C is called. A flagged column becomes null in
            // the entity, not an empty string.
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String categoryName;
            if (statement.x(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.C(categoryNameIndex);
            }

            // The long from o is narrowed to int, keeping only the low 32 bits: 4294967297 becomes
            // 1 and 2147483648 becomes -2147483648.
            int parentId = (int)statement.o(parentIdIndex);
            boolean isLocked;
            // The value is narrowed to int before the comparison. Any nonzero value such as 2 or
            // -1 gives true, but 4294967296 narrows to 0 and gives false.
            if ((int)statement.o(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            // Arguments are positional and the two String fields sit next to each other, so
            // swapping them compiles and silently mixes ids with names.
            items.add(new LiveTvCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Returns every category, locked or not, in no guaranteed order because there is no ORDER BY.
    */
   private final Object queryLiveTvCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM live_tv_category");

      Object result;
      try {
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int categoryNameIndex = P4.g_2.A(statement, "category_name");
         int parentIdIndex = P4.g_2.A(statement, "parent_id");
         int isLockedIndex = P4.g_2.A(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String categoryName;
            if (statement.x(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.C(categoryNameIndex);
            }

            int parentId = (int)statement.o(parentIdIndex);
            boolean isLocked;
            if ((int)statement.o(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            items.add(new LiveTvCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Removes every row in one statement; there is no WHERE clause, so nothing is kept. J is called
    * once and its return value is ignored.
    */
   private final Object deleteLiveTvCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM live_tv_category");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      // Every write method returns this same X9.v_2.a value, not a row count, so callers cannot
      // learn how many rows changed.
      return X9.v_2.a;
   }

   /**
    * Clears live_tv_category_with_tvs on its own statement. deleteLiveTvCategories does not issue
    * it.
    */
   private final Object deleteLiveTvCategoriesWithTvs(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM live_tv_category_with_tvs");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Clears both flags on every live_tv row in one statement but leaves watchedAt as it was. The
    * rows then drop out of queryWatchedLiveTvs and queryFavoriteLiveTvs, which select on the flags
    * being 1.
    */
   private final Object resetLiveTvLists(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("UPDATE live_tv SET isFavorite = 0, isWatched = 0");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Returns an Integer, or null when J reports no row or x flags column 0. The count is narrowed
    * to int, so a count above 2147483647 would wrap to a negative number.
    */
   private final Object getWatchedLiveTvsCount(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT COUNT(*) FROM live_tv WHERE isWatched = 1");

      Object count;
      // The labelled block lets the found branch skip the null assignment. Both returns hand back
      // the same variable, and the finally block closes the statement on either path before the
      // method leaves.
      found: {
         try {
            if (statement.J()) {
               boolean hasValue;
               if (!statement.x(0)) {
                  hasValue = true;
               } else {
                  hasValue = false;
               }

               if (hasValue) {
                  count = (int)statement.o(0);
                  break found;
               }
            }

            count = null;
         } finally {
            statement.close();
         }

         return count;
      }

      return count;
   }

   /**
    * Only rows with isWatched equal to 1 are selected, most recent watchedAt first. A row holding
    * 2 would read back as watched through the != 0 test below, but this filter never selects it.
    */
   private final Object queryWatchedLiveTvs(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM live_tv WHERE isWatched = 1 ORDER BY watchedAt DESC");

      Object result;
      try {
         int addedIndex = P4.g_2.A(statement, "added");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int customSidIndex = P4.g_2.A(statement, "custom_sid");
         int directSourceIndex = P4.g_2.A(statement, "direct_source");
         int epgChannelIdIndex = P4.g_2.A(statement, "epg_channel_id");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         int streamIconIndex = P4.g_2.A(statement, "stream_icon");
         int streamIdIndex = P4.g_2.A(statement, "stream_id");
         int streamTypeIndex = P4.g_2.A(statement, "stream_type");
         int tvArchiveIndex = P4.g_2.A(statement, "tv_archive");
         int tvArchiveDurationIndex = P4.g_2.A(statement, "tv_archive_duration");
         int m3uUrlIndex = P4.g_2.A(statement, "m3uUrl");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String added;
            if (statement.x(addedIndex)) {
               added = null;
            } else {
               added = statement.C(addedIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String customSid;
            if (statement.x(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.C(customSidIndex);
            }

            String directSource;
            if (statement.x(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.C(directSourceIndex);
            }

            String epgChannelId;
            if (statement.x(epgChannelIdIndex)) {
               epgChannelId = null;
            } else {
               epgChannelId = statement.C(epgChannelIdIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            // num, stream_id, tv_archive and tv_archive_duration are read without the x check and
            // narrowed to int like parent_id.
            int num = (int)statement.o(numIndex);
            String streamIcon;
            if (statement.x(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.C(streamIconIndex);
            }

            int streamId = (int)statement.o(streamIdIndex);
            String streamType;
            if (statement.x(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.C(streamTypeIndex);
            }

            int tvArchive = (int)statement.o(tvArchiveIndex);
            int tvArchiveDuration = (int)statement.o(tvArchiveDurationIndex);
            String m3uUrl;
            if (statement.x(m3uUrlIndex)) {
               m3uUrl = null;
            } else {
               m3uUrl = statement.C(m3uUrlIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            // watchedAt is the only numeric column given a null check, because it goes into a
            // boxed Long that can hold null. It keeps the full long range with no narrowing.
            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            // Sixteen positional arguments, nine of them Strings. Reordering this call or the
            // LiveTv constructor still compiles when only Strings change places, and values then
            // land in the wrong fields.
            items.add(new LiveTv(added, categoryId, customSid, directSource, epgChannelId, name, num, streamIcon, streamId, streamType, tvArchive, tvArchiveDuration, m3uUrl, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Favorites come back in no guaranteed order. Unlike the watched query, there is no ORDER BY.
    */
   private final Object queryFavoriteLiveTvs(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM live_tv WHERE isFavorite = 1");

      Object result;
      try {
         int addedIndex = P4.g_2.A(statement, "added");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int customSidIndex = P4.g_2.A(statement, "custom_sid");
         int directSourceIndex = P4.g_2.A(statement, "direct_source");
         int epgChannelIdIndex = P4.g_2.A(statement, "epg_channel_id");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         int streamIconIndex = P4.g_2.A(statement, "stream_icon");
         int streamIdIndex = P4.g_2.A(statement, "stream_id");
         int streamTypeIndex = P4.g_2.A(statement, "stream_type");
         int tvArchiveIndex = P4.g_2.A(statement, "tv_archive");
         int tvArchiveDurationIndex = P4.g_2.A(statement, "tv_archive_duration");
         int m3uUrlIndex = P4.g_2.A(statement, "m3uUrl");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String added;
            if (statement.x(addedIndex)) {
               added = null;
            } else {
               added = statement.C(addedIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String customSid;
            if (statement.x(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.C(customSidIndex);
            }

            String directSource;
            if (statement.x(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.C(directSourceIndex);
            }

            String epgChannelId;
            if (statement.x(epgChannelIdIndex)) {
               epgChannelId = null;
            } else {
               epgChannelId = statement.C(epgChannelIdIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            int num = (int)statement.o(numIndex);
            String streamIcon;
            if (statement.x(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.C(streamIconIndex);
            }

            int streamId = (int)statement.o(streamIdIndex);
            String streamType;
            if (statement.x(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.C(streamTypeIndex);
            }

            int tvArchive = (int)statement.o(tvArchiveIndex);
            int tvArchiveDuration = (int)statement.o(tvArchiveDurationIndex);
            String m3uUrl;
            if (statement.x(m3uUrlIndex)) {
               m3uUrl = null;
            } else {
               m3uUrl = statement.C(m3uUrlIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            items.add(new LiveTv(added, categoryId, customSid, directSource, epgChannelId, name, num, streamIcon, streamId, streamType, tvArchive, tvArchiveDuration, m3uUrl, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Empties live_tv entirely, flags and watchedAt included, where resetLiveTvLists only clears
    * the flags.
    */
   private final Object deleteLiveTvs(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM live_tv");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Same isLocked = 0 filter as the live TV version, applied to movie_category; rows with NULL
    * isLocked are left out too.
    */
   private final Object queryUnlockedMovieCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM movie_category WHERE isLocked = 0");

      Object result;
      try {
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int categoryNameIndex = P4.g_2.A(statement, "category_name");
         int parentIdIndex = P4.g_2.A(statement, "parent_id");
         int isLockedIndex = P4.g_2.A(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String categoryName;
            if (statement.x(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.C(categoryNameIndex);
            }

            int parentId = (int)statement.o(parentIdIndex);
            boolean isLocked;
            if ((int)statement.o(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            items.add(new MovieCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * All movie categories, locked or not, unordered.
    */
   private final Object queryMovieCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM movie_category");

      Object result;
      try {
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int categoryNameIndex = P4.g_2.A(statement, "category_name");
         int parentIdIndex = P4.g_2.A(statement, "parent_id");
         int isLockedIndex = P4.g_2.A(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String categoryName;
            if (statement.x(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.C(categoryNameIndex);
            }

            int parentId = (int)statement.o(parentIdIndex);
            boolean isLocked;
            if ((int)statement.o(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            items.add(new MovieCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   private final Object deleteMovieCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM movie_category");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Separate statement for movie_category_with_movies; deleteMovieCategories does not touch it.
    */
   private final Object deleteMovieCategoriesWithMovies(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM movie_category_with_movies");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   private final Object deleteMovies(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM movie");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Watched movies, newest watchedAt first. Movie rows carry container_extension, rating,
    * rating_5based and stream_url, and have no epg_channel_id, tv_archive or m3uUrl.
    */
   private final Object queryWatchedMovies(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM movie WHERE isWatched = 1 ORDER BY watchedAt DESC");

      Object result;
      try {
         int addedIndex = P4.g_2.A(statement, "added");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int containerExtensionIndex = P4.g_2.A(statement, "container_extension");
         int customSidIndex = P4.g_2.A(statement, "custom_sid");
         int directSourceIndex = P4.g_2.A(statement, "direct_source");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         // rating stays text while rating_5based is read through F into a double. The two are read
         // independently and never converted into each other.
         int ratingIndex = P4.g_2.A(statement, "rating");
         int rating5BasedIndex = P4.g_2.A(statement, "rating_5based");
         int streamIconIndex = P4.g_2.A(statement, "stream_icon");
         int streamIdIndex = P4.g_2.A(statement, "stream_id");
         int streamTypeIndex = P4.g_2.A(statement, "stream_type");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         int streamUrlIndex = P4.g_2.A(statement, "stream_url");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String added;
            if (statement.x(addedIndex)) {
               added = null;
            } else {
               added = statement.C(addedIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String containerExtension;
            if (statement.x(containerExtensionIndex)) {
               containerExtension = null;
            } else {
               containerExtension = statement.C(containerExtensionIndex);
            }

            String customSid;
            if (statement.x(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.C(customSidIndex);
            }

            String directSource;
            if (statement.x(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.C(directSourceIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            int num = (int)statement.o(numIndex);
            String rating;
            if (statement.x(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.C(ratingIndex);
            }

            // rating_5based gets no x check, unlike the text columns, so a stored NULL reaches F
            // as is.
            double rating5Based = statement.F(rating5BasedIndex);
            String streamIcon;
            if (statement.x(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.C(streamIconIndex);
            }

            int streamId = (int)statement.o(streamIdIndex);
            String streamType;
            if (statement.x(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.C(streamTypeIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            String streamUrl;
            if (statement.x(streamUrlIndex)) {
               streamUrl = null;
            } else {
               streamUrl = statement.C(streamUrlIndex);
            }

            // Sixteen positional arguments, ten of them Strings. rating5Based is the only double,
            // so moving it fails to compile, but swapping any two String arguments does not.
            items.add(new Movie(added, categoryId, containerExtension, customSid, directSource, name, num, rating, rating5Based, streamIcon, streamId, streamType, isFavorite, isWatched, watchedAt, streamUrl));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Favorite movies, no ORDER BY, so order is not fixed.
    */
   private final Object queryFavoriteMovies(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM movie WHERE isFavorite = 1");

      Object result;
      try {
         int addedIndex = P4.g_2.A(statement, "added");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int containerExtensionIndex = P4.g_2.A(statement, "container_extension");
         int customSidIndex = P4.g_2.A(statement, "custom_sid");
         int directSourceIndex = P4.g_2.A(statement, "direct_source");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         int ratingIndex = P4.g_2.A(statement, "rating");
         int rating5BasedIndex = P4.g_2.A(statement, "rating_5based");
         int streamIconIndex = P4.g_2.A(statement, "stream_icon");
         int streamIdIndex = P4.g_2.A(statement, "stream_id");
         int streamTypeIndex = P4.g_2.A(statement, "stream_type");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         int streamUrlIndex = P4.g_2.A(statement, "stream_url");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String added;
            if (statement.x(addedIndex)) {
               added = null;
            } else {
               added = statement.C(addedIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String containerExtension;
            if (statement.x(containerExtensionIndex)) {
               containerExtension = null;
            } else {
               containerExtension = statement.C(containerExtensionIndex);
            }

            String customSid;
            if (statement.x(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.C(customSidIndex);
            }

            String directSource;
            if (statement.x(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.C(directSourceIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            int num = (int)statement.o(numIndex);
            String rating;
            if (statement.x(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.C(ratingIndex);
            }

            double rating5Based = statement.F(rating5BasedIndex);
            String streamIcon;
            if (statement.x(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.C(streamIconIndex);
            }

            int streamId = (int)statement.o(streamIdIndex);
            String streamType;
            if (statement.x(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.C(streamTypeIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            String streamUrl;
            if (statement.x(streamUrlIndex)) {
               streamUrl = null;
            } else {
               streamUrl = statement.C(streamUrlIndex);
            }

            items.add(new Movie(added, categoryId, containerExtension, customSid, directSource, name, num, rating, rating5Based, streamIcon, streamId, streamType, isFavorite, isWatched, watchedAt, streamUrl));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * At most 30 rows, ordered by added descending. added is handled as a String here. If the
    * column holds text, the order is by character, so "9" sorts ahead of "10".
    */
   private final Object queryRecentMovies(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM movie ORDER BY added DESC LIMIT 30");

      Object result;
      try {
         int addedIndex = P4.g_2.A(statement, "added");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int containerExtensionIndex = P4.g_2.A(statement, "container_extension");
         int customSidIndex = P4.g_2.A(statement, "custom_sid");
         int directSourceIndex = P4.g_2.A(statement, "direct_source");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         int ratingIndex = P4.g_2.A(statement, "rating");
         int rating5BasedIndex = P4.g_2.A(statement, "rating_5based");
         int streamIconIndex = P4.g_2.A(statement, "stream_icon");
         int streamIdIndex = P4.g_2.A(statement, "stream_id");
         int streamTypeIndex = P4.g_2.A(statement, "stream_type");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         int streamUrlIndex = P4.g_2.A(statement, "stream_url");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String added;
            if (statement.x(addedIndex)) {
               added = null;
            } else {
               added = statement.C(addedIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String containerExtension;
            if (statement.x(containerExtensionIndex)) {
               containerExtension = null;
            } else {
               containerExtension = statement.C(containerExtensionIndex);
            }

            String customSid;
            if (statement.x(customSidIndex)) {
               customSid = null;
            } else {
               customSid = statement.C(customSidIndex);
            }

            String directSource;
            if (statement.x(directSourceIndex)) {
               directSource = null;
            } else {
               directSource = statement.C(directSourceIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            int num = (int)statement.o(numIndex);
            String rating;
            if (statement.x(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.C(ratingIndex);
            }

            double rating5Based = statement.F(rating5BasedIndex);
            String streamIcon;
            if (statement.x(streamIconIndex)) {
               streamIcon = null;
            } else {
               streamIcon = statement.C(streamIconIndex);
            }

            int streamId = (int)statement.o(streamIdIndex);
            String streamType;
            if (statement.x(streamTypeIndex)) {
               streamType = null;
            } else {
               streamType = statement.C(streamTypeIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            String streamUrl;
            if (statement.x(streamUrlIndex)) {
               streamUrl = null;
            } else {
               streamUrl = statement.C(streamUrlIndex);
            }

            items.add(new Movie(added, categoryId, containerExtension, customSid, directSource, name, num, rating, rating5Based, streamIcon, streamId, streamType, isFavorite, isWatched, watchedAt, streamUrl));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Same reset as resetLiveTvLists, on the movie table; watchedAt is kept.
    */
   private final Object resetMovieLists(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("UPDATE movie SET isFavorite = 0, isWatched = 0");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Reads at most one row. Returns null when the table is empty, otherwise a Password whose
    * password field may itself be null. With no ORDER BY, if the table holds several rows, which
    * one comes back is not fixed.
    */
   private final Object queryPassword(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM password LIMIT 1");

      Object result;
      try {
         // This id is narrowed to int, while recent_search ids stay long.
         int idIndex = P4.g_2.A(statement, "id");
         int passwordIndex = P4.g_2.A(statement, "password");
         if (statement.J()) {
            int passwordId = (int)statement.o(idIndex);
            String password;
            if (statement.x(passwordIndex)) {
               password = null;
            } else {
               password = statement.C(passwordIndex);
            }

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
    * Removes every password row; queryPassword returns null afterwards.
    */
   private final Object deletePassword(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM password");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Empties programme in one statement; nothing in this class reads that table.
    */
   private final Object deleteProgrammes(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM programme");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Highest id first; no other ordering key is read.
    */
   private final Object queryRecentSearches(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM recent_search ORDER BY id DESC");

      Object result;
      try {
         int idIndex = P4.g_2.A(statement, "id");
         int queryIndex = P4.g_2.A(statement, "query");
         ArrayList list = new ArrayList();

         while (statement.J()) {
            // Kept as a full long with no narrowing, unlike the int ids of the other entities.
            long searchId = statement.o(idIndex);
            String query;
            if (statement.x(queryIndex)) {
               query = null;
            } else {
               query = statement.C(queryIndex);
            }

            // Duplicate query strings are not merged. Each row becomes its own RecentSearch.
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
    * Clears the whole search history; this class has no per-entry delete.
    */
   private final Object deleteRecentSearches(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM recent_search");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * All series categories, in no guaranteed order. In the id mapping, 23 is this full list and 24
    * the unlocked one. That is the reverse of the live TV and movie pairs, where 0 and 9 are
    * unlocked and 1 and 10 are full.
    */
   private final Object querySeriesCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM series_category");

      Object result;
      try {
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int categoryNameIndex = P4.g_2.A(statement, "category_name");
         int parentIdIndex = P4.g_2.A(statement, "parent_id");
         int isLockedIndex = P4.g_2.A(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String categoryName;
            if (statement.x(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.C(categoryNameIndex);
            }

            int parentId = (int)statement.o(parentIdIndex);
            boolean isLocked;
            if ((int)statement.o(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            items.add(new SeriesCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Same isLocked = 0 filter as for live TV and movies; NULL isLocked rows are excluded.
    */
   private final Object queryUnlockedSeriesCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM series_category WHERE isLocked = 0");

      Object result;
      try {
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int categoryNameIndex = P4.g_2.A(statement, "category_name");
         int parentIdIndex = P4.g_2.A(statement, "parent_id");
         int isLockedIndex = P4.g_2.A(statement, "isLocked");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String categoryName;
            if (statement.x(categoryNameIndex)) {
               categoryName = null;
            } else {
               categoryName = statement.C(categoryNameIndex);
            }

            int parentId = (int)statement.o(parentIdIndex);
            boolean isLocked;
            if ((int)statement.o(isLockedIndex) != 0) {
               isLocked = true;
            } else {
               isLocked = false;
            }

            items.add(new SeriesCategory(categoryId, categoryName, parentId, isLocked));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Removes every series_category row.
    */
   private final Object deleteSeriesCategories(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM series_category");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Join table cleared separately; deleteSeriesCategories does not issue this statement.
    */
   private final Object deleteSeriesCategoriesWithSeries(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM series_category_with_series");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * Watched series, newest watchedAt first. Series rows have no stream_id; series_id is read
    * instead and narrowed to int.
    */
   private final Object queryWatchedSeries(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM series WHERE isWatched = 1 ORDER BY watchedAt DESC");

      Object result;
      try {
         int castIndex = P4.g_2.A(statement, "cast");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int coverIndex = P4.g_2.A(statement, "cover");
         int directorIndex = P4.g_2.A(statement, "director");
         int episodeRunTimeIndex = P4.g_2.A(statement, "episode_run_time");
         int genreIndex = P4.g_2.A(statement, "genre");
         int lastModifiedIndex = P4.g_2.A(statement, "last_modified");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         int plotIndex = P4.g_2.A(statement, "plot");
         int ratingIndex = P4.g_2.A(statement, "rating");
         int rating5BasedIndex = P4.g_2.A(statement, "rating_5based");
         int releaseDateIndex = P4.g_2.A(statement, "releaseDate");
         int seriesIdIndex = P4.g_2.A(statement, "series_id");
         int youtubeTrailerIndex = P4.g_2.A(statement, "youtube_trailer");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String cast;
            if (statement.x(castIndex)) {
               cast = null;
            } else {
               cast = statement.C(castIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String cover;
            if (statement.x(coverIndex)) {
               cover = null;
            } else {
               cover = statement.C(coverIndex);
            }

            String director;
            if (statement.x(directorIndex)) {
               director = null;
            } else {
               director = statement.C(directorIndex);
            }

            // episode_run_time is read as text, not as a number.
            String episodeRunTime;
            if (statement.x(episodeRunTimeIndex)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = statement.C(episodeRunTimeIndex);
            }

            String genre;
            if (statement.x(genreIndex)) {
               genre = null;
            } else {
               genre = statement.C(genreIndex);
            }

            // last_modified and releaseDate are kept as text; nothing here parses them.
            String lastModified;
            if (statement.x(lastModifiedIndex)) {
               lastModified = null;
            } else {
               lastModified = statement.C(lastModifiedIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            int num = (int)statement.o(numIndex);
            String plot;
            if (statement.x(plotIndex)) {
               plot = null;
            } else {
               plot = statement.C(plotIndex);
            }

            String rating;
            if (statement.x(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.C(ratingIndex);
            }

            double rating5Based = statement.F(rating5BasedIndex);
            String releaseDate;
            if (statement.x(releaseDateIndex)) {
               releaseDate = null;
            } else {
               releaseDate = statement.C(releaseDateIndex);
            }

            int seriesId = (int)statement.o(seriesIdIndex);
            String youtubeTrailer;
            if (statement.x(youtubeTrailerIndex)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = statement.C(youtubeTrailerIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            // Eighteen positional arguments, twelve of them Strings, so swapping two String
            // arguments compiles and silently moves values.
            items.add(new Series(cast, categoryId, cover, director, episodeRunTime, genre, lastModified, name, num, plot, rating, rating5Based, releaseDate, seriesId, youtubeTrailer, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }

   /**
    * Empties series entirely, flags and watchedAt included.
    */
   private final Object deleteSeries(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("DELETE FROM series");

      try {
         statement.J();
      } finally {
         statement.close();
      }

      return X9.v_2.a;
   }

   /**
    * The target of invoke's default branch. Favorite series come back unordered.
    */
   private final Object queryFavoriteSeries(m2.a_2 connection) throws Exception {
      m2.c_2 statement = connection.M("SELECT * FROM series WHERE isFavorite = 1");

      Object result;
      try {
         int castIndex = P4.g_2.A(statement, "cast");
         int categoryIdIndex = P4.g_2.A(statement, "category_id");
         int coverIndex = P4.g_2.A(statement, "cover");
         int directorIndex = P4.g_2.A(statement, "director");
         int episodeRunTimeIndex = P4.g_2.A(statement, "episode_run_time");
         int genreIndex = P4.g_2.A(statement, "genre");
         int lastModifiedIndex = P4.g_2.A(statement, "last_modified");
         int nameIndex = P4.g_2.A(statement, "name");
         int numIndex = P4.g_2.A(statement, "num");
         int plotIndex = P4.g_2.A(statement, "plot");
         int ratingIndex = P4.g_2.A(statement, "rating");
         int rating5BasedIndex = P4.g_2.A(statement, "rating_5based");
         int releaseDateIndex = P4.g_2.A(statement, "releaseDate");
         int seriesIdIndex = P4.g_2.A(statement, "series_id");
         int youtubeTrailerIndex = P4.g_2.A(statement, "youtube_trailer");
         int isFavoriteIndex = P4.g_2.A(statement, "isFavorite");
         int isWatchedIndex = P4.g_2.A(statement, "isWatched");
         int watchedAtIndex = P4.g_2.A(statement, "watchedAt");
         ArrayList items = new ArrayList();

         while (statement.J()) {
            String cast;
            if (statement.x(castIndex)) {
               cast = null;
            } else {
               cast = statement.C(castIndex);
            }

            String categoryId;
            if (statement.x(categoryIdIndex)) {
               categoryId = null;
            } else {
               categoryId = statement.C(categoryIdIndex);
            }

            String cover;
            if (statement.x(coverIndex)) {
               cover = null;
            } else {
               cover = statement.C(coverIndex);
            }

            String director;
            if (statement.x(directorIndex)) {
               director = null;
            } else {
               director = statement.C(directorIndex);
            }

            String episodeRunTime;
            if (statement.x(episodeRunTimeIndex)) {
               episodeRunTime = null;
            } else {
               episodeRunTime = statement.C(episodeRunTimeIndex);
            }

            String genre;
            if (statement.x(genreIndex)) {
               genre = null;
            } else {
               genre = statement.C(genreIndex);
            }

            String lastModified;
            if (statement.x(lastModifiedIndex)) {
               lastModified = null;
            } else {
               lastModified = statement.C(lastModifiedIndex);
            }

            String name;
            if (statement.x(nameIndex)) {
               name = null;
            } else {
               name = statement.C(nameIndex);
            }

            int num = (int)statement.o(numIndex);
            String plot;
            if (statement.x(plotIndex)) {
               plot = null;
            } else {
               plot = statement.C(plotIndex);
            }

            String rating;
            if (statement.x(ratingIndex)) {
               rating = null;
            } else {
               rating = statement.C(ratingIndex);
            }

            double rating5Based = statement.F(rating5BasedIndex);
            String releaseDate;
            if (statement.x(releaseDateIndex)) {
               releaseDate = null;
            } else {
               releaseDate = statement.C(releaseDateIndex);
            }

            int seriesId = (int)statement.o(seriesIdIndex);
            String youtubeTrailer;
            if (statement.x(youtubeTrailerIndex)) {
               youtubeTrailer = null;
            } else {
               youtubeTrailer = statement.C(youtubeTrailerIndex);
            }

            boolean isFavorite;
            if ((int)statement.o(isFavoriteIndex) != 0) {
               isFavorite = true;
            } else {
               isFavorite = false;
            }

            boolean isWatched;
            if ((int)statement.o(isWatchedIndex) != 0) {
               isWatched = true;
            } else {
               isWatched = false;
            }

            Long watchedAt;
            if (statement.x(watchedAtIndex)) {
               watchedAt = null;
            } else {
               watchedAt = statement.o(watchedAtIndex);
            }

            items.add(new Series(cast, categoryId, cover, director, episodeRunTime, genre, lastModified, name, num, plot, rating, rating5Based, releaseDate, seriesId, youtubeTrailer, isFavorite, isWatched, watchedAt));
         }

         result = items;
      } finally {
         statement.close();
      }

      return result;
   }
}

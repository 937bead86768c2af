/*
 * Lets DiffUtil decide, for one content kind fixed at construction, whether two entries are the
 * same item and whether their shown data changed. Identity uses the stream id for channels and
 * movies and the series id for series, while content uses equals. Both methods cast to the kind
 * that variant picks, so a list holding another kind throws ClassCastException.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.Series;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDiffCallback extends DiffUtil.ItemCallback {
   // 0 compares live channels, 1 movies, any other value series.
   public final int variant;

   public ContentDiffCallback(int variant) {
      this.variant = variant;
   }

   /**
    * DiffUtil asks this only for pairs that areItemsTheSame matched; false makes that row rebind
    * with the new entry.
    */
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      switch(this.variant) {
      case 0:
         LiveTv oldTv = (LiveTv)oldItem;
         LiveTv newTv = (LiveTv)newItem;
         Intrinsics.checkNotNullParameter(oldTv, "oldItem");
         Intrinsics.checkNotNullParameter(newTv, "newItem");
         return oldTv.equals(newTv);
      case 1:
         Movie oldMovie = (Movie)oldItem;
         Movie newMovie = (Movie)newItem;
         Intrinsics.checkNotNullParameter(oldMovie, "oldItem");
         Intrinsics.checkNotNullParameter(newMovie, "newItem");
         return oldMovie.equals(newMovie);
      default:
         Series oldSeries = (Series)oldItem;
         Series newSeries = (Series)newItem;
         Intrinsics.checkNotNullParameter(oldSeries, "oldItem");
         Intrinsics.checkNotNullParameter(newSeries, "newItem");
         return oldSeries.equals(newSeries);
      }
   }

   /**
    * Matching ids keep a row's identity across updates: a movie with stream id 42 whose name
    * changed still matches here, then fails areContentsTheSame and is rebound in place.
    */
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      switch(this.variant) {
      case 0:
         LiveTv oldTv = (LiveTv)oldItem;
         LiveTv newTv = (LiveTv)newItem;
         Intrinsics.checkNotNullParameter(oldTv, "oldItem");
         Intrinsics.checkNotNullParameter(newTv, "newItem");
         return oldTv.getStream_id() == newTv.getStream_id();
      case 1:
         Movie oldMovie = (Movie)oldItem;
         Movie newMovie = (Movie)newItem;
         Intrinsics.checkNotNullParameter(oldMovie, "oldItem");
         Intrinsics.checkNotNullParameter(newMovie, "newItem");
         return oldMovie.getStream_id() == newMovie.getStream_id();
      default:
         Series oldSeries = (Series)oldItem;
         Series newSeries = (Series)newItem;
         Intrinsics.checkNotNullParameter(oldSeries, "oldItem");
         Intrinsics.checkNotNullParameter(newSeries, "newItem");
         // Series are matched on their own id field, not a stream id.
         return oldSeries.getSeries_id() == newSeries.getSeries_id();
      }
   }
}

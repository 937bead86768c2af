/*
 * Paged list of series that shows every entry in one of two card styles, chosen by isCompact
 * through the view type. The paging base class diffs incoming pages with the series diff callback
 * and hands entries to onBindViewHolder. That method fills cover, name and, in the full style, a
 * rating, or clears the row when the entry is not loaded yet. onCreateViewHolder inflates the
 * layout for the type and verifies its child views, throwing with the missing view's resource name
 * when one is absent.
 */
package app.ui.adapters;

import app.util.ViewInflater;
import app.ui.binding.RatingCardBinding;
import app.ui.binding.IconTitleBinding;
import app.util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lanmelia.iptv.player.data.Series;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesAdapter extends PagingDataAdapter {
   public final Function1 onItemClick;
   /**
    * True, the default, gives view type 1, the icon-and-title card; false gives type 2, the card
    * with a rating. Only rows the RecyclerView creates or binds after a change use the new type.
    */
   public boolean isCompact;
   /**
    * Variant 2 falls to the series branch: identity by series id, content by equals.
    */
   public static final ContentDiffCallback DIFF_CALLBACK = new ContentDiffCallback(2);

   public SeriesAdapter(Function1 onItemClick) {
      super(DIFF_CALLBACK);
      this.onItemClick = onItemClick;
      this.isCompact = true;
   }

   public int getItemViewType(int position) {
      // Every position returns the same type, so all rows share one style at a time.
      return this.isCompact ? 1 : 2;
   }

   public void onBindViewHolder(ViewHolder holder, int position) {
      Series item = (Series)this.getItem(position);
      // The holder's class, not the view type, decides which binding is filled.
      if (holder instanceof ViewItemHolder) {
         ViewItemHolder itemHolder = (ViewItemHolder)holder;
         // getItem can yield null for a position that is not loaded yet; such a row is cleared
         // (no title, the placeholder image, no click).
         if (item != null) {
            IconTitleBinding binding = itemHolder.binding;
            ImageView coverView = binding.iconView;
            Intrinsics.checkNotNullExpressionValue(coverView, "ivCover");
            ViewFinder.loadImage(coverView, item.getCover(), Integer.valueOf(2131231690));
            binding.titleText.setText(item.getName());
            SeriesDetailClickListener clickListener = new SeriesDetailClickListener(this, item, 1);
            binding.rootLayout.setOnClickListener(clickListener);
         } else {
            IconTitleBinding binding = itemHolder.binding;
            ViewFinder.loadImage(binding.iconView, null, Integer.valueOf(2131231690));
            binding.titleText.setText("");
            binding.rootLayout.setOnClickListener(null);
         }
      } else if (holder instanceof ConstraintTvHolder) {
         ConstraintTvHolder itemHolder = (ConstraintTvHolder)holder;
         if (item != null) {
            RatingCardBinding binding = itemHolder.binding;
            ImageView coverView = (ImageView)binding.icon;
            Intrinsics.checkNotNullExpressionValue(coverView, "ivCover");
            ViewFinder.loadImage(coverView, item.getCover(), Integer.valueOf(2131231690));
            ((TextView)binding.title).setText((CharSequence)item.getName());
            String rating;
            // A 5-based rating of exactly 0 shows N/A; any other value is printed with one
            // decimal, e.g. 4.25 becomes 4.3, using the default locale's decimal mark.
            if (item.getRating_5based() == (double)0) {
               rating = "N/A";
            } else {
               rating = String.format("%.1f", Arrays.copyOf(new Object[]{item.getRating_5based()}, 1));
            }

            ((TextView)binding.rating).setText((CharSequence)rating);
            SeriesDetailClickListener clickListener = new SeriesDetailClickListener(this, item, 0);
            ((ConstraintLayout)binding.root).setOnClickListener(clickListener);
         } else {
            RatingCardBinding binding = itemHolder.binding;
            ViewFinder.loadImage((ImageView)binding.icon, null, Integer.valueOf(2131231690));
            ((TextView)binding.title).setText("");
            ((TextView)binding.rating).setText("");
            ((ConstraintLayout)binding.root).setOnClickListener(null);
         }
      }

   }

   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Only types 1 and 2 exist; any other value throws IllegalArgumentException.
      if (viewType != 1) {
         if (viewType != 2) {
            throw new IllegalArgumentException("Invalid view type");
         } else {
            View itemView = ViewInflater.inflate(parent, 2131558701, parent, false);
            LinearLayout layout = (LinearLayout)ViewFinder.findChildViewById(itemView, 2131362148);
            // i holds the id being looked up, so the message below names the first missing one of
            // the required cover, card, rating and name views.
            int i = 2131362430;
            ImageView coverView = (ImageView)ViewFinder.findChildViewById(itemView, 2131362430);
            if (coverView != null) {
               i = 2131362728;
               CardView cardView = (CardView)ViewFinder.findChildViewById(itemView, 2131362728);
               if (cardView != null) {
                  i = 2131363017;
                  TextView ratingView = (TextView)ViewFinder.findChildViewById(itemView, 2131363017);
                  if (ratingView != null) {
                     i = 2131363020;
                     TextView nameView = (TextView)ViewFinder.findChildViewById(itemView, 2131363020);
                     if (nameView != null) {
                        return (ViewHolder)(new ConstraintTvHolder(new RatingCardBinding((ConstraintLayout)itemView, coverView, nameView, ratingView)));
                     }
                  }
               }
            }

            String resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } else {
         // Compact layout: only the cover and name views are required, and the root is cast to
         // LinearLayout.
         View itemView = ViewInflater.inflate(parent, 2131558700, parent, false);
         int i = 2131362430;
         ImageView coverView = (ImageView)ViewFinder.findChildViewById(itemView, 2131362430);
         if (coverView != null) {
            i = 2131363020;
            TextView nameView = (TextView)ViewFinder.findChildViewById(itemView, 2131363020);
            if (nameView != null) {
               return (ViewHolder)(new ViewItemHolder(new IconTitleBinding((LinearLayout)itemView, coverView, nameView, 1)));
            }
         }

         String resourceName = itemView.getResources().getResourceName(i);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}

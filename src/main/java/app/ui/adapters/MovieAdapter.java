/*
 * Pages movies into a RecyclerView in one of two layouts: an icon-and-title grid item or a rating
 * card. isGridLayout picks the view type, and onCreateViewHolder inflates the matching layout and
 * checks that its required child views exist. onBindViewHolder fills whichever holder it receives
 * from the paged item, and clears the holder when the item is null. Each bound item gets an
 * ItemClickListener that hands the movie to onItemClick.
 */
package app.ui.adapters;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.util.ViewInflater;
import app.ui.binding.IconTitleBinding;
import app.ui.binding.RatingCardBinding;
import app.util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.Movie;



import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MovieAdapter extends PagingDataAdapter {
    /**
     * Static, so every MovieAdapter shares this one diff callback for comparing paged movies.
     */
    public static final ContentDiffCallback DIFF_CALLBACK = new ContentDiffCallback(1);
    public final Function1 onItemClick;
    /**
     * Starts true and is read only in getItemViewType. Existing holders keep the layout they were
     * created with, and nothing here refreshes the list when the flag changes.
     */
    public boolean isGridLayout;

    @Override
    public int getItemViewType(int i) {
        // 1 selects the grid item and 2 the rating card; onCreateViewHolder rejects any other
        // value.
        return this.isGridLayout ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A null item clears the holder: no title, the placeholder image (loading it through Glide
        // also cancels the earlier movie's image load) and no click.
        final Movie movie = (Movie) getItem(i);
        // The holder's class decides which binding is filled, not isGridLayout, so a holder
        // created before the flag changed is still bound with its own layout.
        if (viewHolder instanceof MovieViewHolder) {
            MovieViewHolder movieViewHolder = (MovieViewHolder) viewHolder;
            // Paging placeholders arrive as null, so the null branch also covers items that are
            // not loaded yet.
            if (movie != null) {
                IconTitleBinding itemBinding = movieViewHolder.binding;
                ((TextView) itemBinding.titleText).setText(movie.getName());
                ImageView imageView = (ImageView) itemBinding.iconView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivStreamIcon");
                ViewFinder.loadImage(imageView, movie.getStream_icon(), Integer.valueOf(2131231544));
                ((LinearLayout) itemBinding.rootLayout).setOnClickListener(new ItemClickListener(this, movie, 1));
                return;
            }
            IconTitleBinding emptyBinding = movieViewHolder.binding;
            ((TextView) emptyBinding.titleText).setText("");
            ViewFinder.loadImage((ImageView) emptyBinding.iconView, null, Integer.valueOf(2131231544));
            ((LinearLayout) emptyBinding.rootLayout).setOnClickListener(null);
            return;
        }
        if (viewHolder instanceof RatingViewHolder) {
            RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
            if (movie != null) {
                // The rating text shows N/A only for a rating of exactly 0.0. Otherwise it shows
                // one decimal in the default locale, so 3.46 becomes 3.5, and the separator may be
                // a comma.
                RatingCardBinding ratingItemBinding = ratingViewHolder.binding;
                ((TextView) ratingItemBinding.title).setText(movie.getName());
                ((TextView) ratingItemBinding.rating).setText(movie.getRating_5based() == 0.0d ? "N/A" : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(movie.getRating_5based())}, 1)));
                ImageView imageView2 = (ImageView) ratingItemBinding.icon;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivStreamIcon");
                ViewFinder.loadImage(imageView2, movie.getStream_icon(), Integer.valueOf(2131231544));
                ((ConstraintLayout) ratingItemBinding.root).setOnClickListener(new ItemClickListener(this, movie, 0));
                return;
            }
            // Both texts are emptied so that a recycled card shows nothing left over from its
            // previous movie.
            RatingCardBinding emptyRatingBinding = ratingViewHolder.binding;
            ((TextView) emptyRatingBinding.title).setText("");
            ((TextView) emptyRatingBinding.rating).setText("");
            ViewFinder.loadImage((ImageView) emptyRatingBinding.icon, null, Integer.valueOf(2131231544));
            ((ConstraintLayout) emptyRatingBinding.root).setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (i) {
            case 1:
                View inflate = ViewInflater.inflate(viewGroup, 2131558618, viewGroup, false);
                // i2 tracks the id being looked up, so the exception names the first missing view.
                // For example, if the icon is found but the title is not, the message names
                // tvTitle.
                int i2 = R.id.ivStreamIcon;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivStreamIcon);
                if (imageView != null) {
                    i2 = R.id.tvTitle;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvTitle);
                    if (textView != null) {
                        IconTitleBinding itemBinding = new IconTitleBinding((LinearLayout) inflate, imageView, textView, 15);
                        return new MovieViewHolder(itemBinding);
                    }
                }
                // Shared by both lookups above, with the resource name of whichever id i2 last
                // held appended to the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 2:
                View inflate2 = ViewInflater.inflate(viewGroup, 2131558619, viewGroup, false);
                LinearLayout banner = (LinearLayout) ViewFinder.findChildViewById(inflate2, R.id.fl_banner);
                int i3 = R.id.ivStreamIcon;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate2, R.id.ivStreamIcon);
                if (imageView2 != null) {
                    i3 = R.id.ivStreamRating;
                    // The rating card must be present, but only its presence is checked; it is not
                    // passed to the binding.
                    if (((CardView) ViewFinder.findChildViewById(inflate2, R.id.ivStreamRating)) != null) {
                        i3 = R.id.tvTitle;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.tvTitle);
                        if (textView2 != null) {
                            i3 = R.id.tvType;
                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate2, R.id.tvType);
                            if (textView3 != null) {
                                RatingCardBinding ratingItemBinding = new RatingCardBinding((ConstraintLayout) inflate2, imageView2, textView2, textView3);
                                return new RatingViewHolder(ratingItemBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
            default:
                // Reached only for a view type other than 1 or 2, which getItemViewType never
                // returns.
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    /**
     * The callback receives the clicked Movie through ItemClickListener.
     */
    public MovieAdapter(Function1 movieSelectedCallback) {
        super(DIFF_CALLBACK);
        this.onItemClick = movieSelectedCallback;
        this.isGridLayout = true;
    }
}

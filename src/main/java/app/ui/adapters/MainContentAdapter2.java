/*
 * Shows one list of live channels, movies, series or recent searches in a RecyclerView, with the
 * kind fixed for the whole adapter by viewType. onCreateViewHolder builds the matching holder and
 * binding. onBindViewHolder casts the holder and the item at each position back to that kind, then
 * sets text, image and two click listeners. Each listener keeps a reference to this adapter and
 * calls its onItemClick or onItemLongClick with the bound item. The items list must be non-null
 * and hold only the type that matches viewType, or binding throws.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.database.entities.RecentSearch;

import app.ui.binding.IconTitleBinding;
import app.ui.binding.PosterCardBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import java.util.List;

public final class MainContentAdapter2 extends RecyclerView.Adapter {

    /**
     * 0 means live channels, 1 movies, 2 series, and any other value recent searches; it governs
     * both holder creation and binding, so every row of one adapter uses the same layout.
     */
    public final int viewType;
    public final List items;
    /**
     * Both callbacks are read by the click listener classes through their owner field; the
     * listeners set here fire onItemLongClick on ordinary clicks on a row's root or icon.
     */
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public MainContentAdapter2(List items, final Function1 onItemClick, final Function1 onItemLongClick, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of the same list; Intrinsics.checkNotNull throws
        // NullPointerException if items is null.
        switch (viewType) {
            case 0:
                List list = this.items;
                Intrinsics.checkNotNull(list);
                return list.size();
            case 1:
                List list2 = this.items;
                Intrinsics.checkNotNull(list2);
                return list2.size();
            case 2:
                List list3 = this.items;
                Intrinsics.checkNotNull(list3);
                return list3.size();
            default:
                List list4 = this.items;
                Intrinsics.checkNotNull(list4);
                return list4.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, final int position) {
        // The holder and the item are both cast to the types for this adapter's viewType, so a
        // list element of another type throws ClassCastException.
        switch (this.viewType) {
            case 0:
                LiveTvViewHolder liveTvViewHolder = (LiveTvViewHolder) itemViewHolder;
                List list = this.items;
                Intrinsics.checkNotNull(list);
                final LiveTv liveTv = (LiveTv) list.get(position);
                // LiveTvViewHolder holds a general BindingContract, so it is cast to the
                // PosterCardBinding that onCreateViewHolder case 0 built.
                PosterCardBinding bundlePrefsStore = (PosterCardBinding) liveTvViewHolder.binding;
                ((TextView) bundlePrefsStore.titleView).setText(liveTv.getName());
                ImageView imageView = (ImageView) bundlePrefsStore.coverView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivCover");
                // Loads stream_icon into ivCover with a fixed resource id; the two listeners set
                // next send a tap on posterView to onItemClick (kind 0) and a tap on the root row
                // to onItemLongClick (kind 1).
                ViewFinder.loadImage(imageView, liveTv.getStream_icon(), 2131231707);
                ((AppCompatImageView) bundlePrefsStore.posterView).setOnClickListener(new LiveTvClickListener(this, liveTv, 0));
                ((LinearLayout) bundlePrefsStore.rootLayout).setOnClickListener(new LiveTvClickListener(this, liveTv, 1));
                return;
            case 1:
                MoviePosterHolder moviePosterHolder = (MoviePosterHolder) itemViewHolder;
                List list2 = this.items;
                Intrinsics.checkNotNull(list2);
                final Movie movie = (Movie) list2.get(position);
                PosterCardBinding posterCardBinding = moviePosterHolder.binding;
                ((TextView) posterCardBinding.titleView).setText(movie.getName());
                ImageView imageView2 = (ImageView) posterCardBinding.coverView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivCover");
                // Movies also use stream_icon, with their own resource id; the poster and root
                // listeners keep the same 0 and 1 split as live channels.
                ViewFinder.loadImage(imageView2, movie.getStream_icon(), 2131231544);
                ((AppCompatImageView) posterCardBinding.posterView).setOnClickListener(new MovieClickListener(this, movie, 0));
                ((LinearLayout) posterCardBinding.rootLayout).setOnClickListener(new MovieClickListener(this, movie, 1));
                return;
            case 2:
                SeriesViewHolder seriesViewHolder = (SeriesViewHolder) itemViewHolder;
                List list3 = this.items;
                Intrinsics.checkNotNull(list3);
                final Series series = (Series) list3.get(position);
                PosterCardBinding posterCardBinding2 = seriesViewHolder.binding;
                ((TextView) posterCardBinding2.titleView).setText(series.getName());
                ImageView imageView3 = (ImageView) posterCardBinding2.coverView;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivCover");
                // Series take their image from getCover rather than from stream_icon.
                ViewFinder.loadImage(imageView3, series.getCover(), 2131231690);
                ((AppCompatImageView) posterCardBinding2.posterView).setOnClickListener(new SeriesClickListener(this, series, 0));
                ((LinearLayout) posterCardBinding2.rootLayout).setOnClickListener(new SeriesClickListener(this, series, 1));
                return;
            default:
                RecentSearchViewHolder recentSearchViewHolder = (RecentSearchViewHolder) itemViewHolder;
                List list4 = this.items;
                Intrinsics.checkNotNull(list4);
                final RecentSearch recentSearch = (RecentSearch) list4.get(position);
                // Recent searches have no image: title_text gets the query and onItemClick, and
                // the icon view gets onItemLongClick.
                IconTitleBinding recentSearchBinding = recentSearchViewHolder.binding;
                ((TextView) recentSearchBinding.titleText).setText(recentSearch.getQuery());
                ((TextView) recentSearchBinding.titleText).setOnClickListener(new RecentSearchClickListener(this, recentSearch, 0));
                ((AppCompatImageView) recentSearchBinding.iconView).setOnClickListener(new RecentSearchClickListener(this, recentSearch, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is ignored, and the adapter-wide viewType picks the layout, matching
        // the single kind used in onBindViewHolder.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // Inflated without attaching to parent, because RecyclerView adds the row itself.
                View viewInflate = from.inflate(2131558541, viewGroup, false);
                // missingId is moved to each view's id just before that view is looked up, so when
                // a lookup returns null the exception names the first missing view; for example, a
                // layout with icon_view but no ivCover reports ivCover.
                int missingId = R.id.icon_view;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findView(viewInflate, R.id.icon_view);
                if (appCompatImageView != null) {
                    missingId = R.id.ivCover;
                    ImageView imageView = (ImageView) ViewFinder.findView(viewInflate, R.id.ivCover);
                    if (imageView != null) {
                        missingId = R.id.tvName;
                        TextView textView = (TextView) ViewFinder.findView(viewInflate, R.id.tvName);
                        if (textView != null) {
                            // The root is cast to LinearLayout while building the
                            // PosterCardBinding, so this layout's root must be one.
                            return new LiveTvViewHolder(new PosterCardBinding((LinearLayout) viewInflate, appCompatImageView, imageView, textView, 6));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Movies and series reuse PosterCardBinding.inflate and differ only in the holder
                // class.
                return new MoviePosterHolder(PosterCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                return new SeriesViewHolder(PosterCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558692, viewGroup, false);
                // Uses the same first-missing-view reporting as case 0, checking icon_view and
                // then title_text.
                int searchMissingId = R.id.icon_view;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findView(viewInflate2, R.id.icon_view);
                if (appCompatImageView2 != null) {
                    searchMissingId = R.id.title_text;
                    TextView textView2 = (TextView) ViewFinder.findView(viewInflate2, R.id.title_text);
                    if (textView2 != null) {
                        return new RecentSearchViewHolder(new IconTitleBinding((LinearLayout) viewInflate2, appCompatImageView2, textView2, 15));
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(searchMissingId)));
        }
    }
}

/*
 * One adapter class serves seven row kinds, chosen once per instance by the viewType field rather
 * than per position. Case 0 shows movie poster cards, 1 live TV rows, 2 video thumbnails from
 * Result items, 3 movie icon-and-title rows, 4 mixed MediaItem search results, 5 series rows, and
 * any other value drawer entries. onCreateViewHolder, getItemCount and onBindViewHolder each
 * switch on that same field, so for each case the inflated layout, the holder class created and
 * the holder cast at bind time must stay in step. Row clicks go through ClickDispatcher2,
 * MediaItemClickListener or DrawerItemClickListener, and each is given the bound item.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.ClickDispatcher2;
import kotlin.NoWhenBranchMatchedException;
import app.ui.binding.DrawerItemBinding;
import app.util.ViewFinder;
import kotlin.Function;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.IconTitleBinding;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.tmdb.Result;
import com.lanmelia.iptv.player.model.DrawerItem;
import com.lanmelia.iptv.player.model.MediaItem;

import java.util.List;

public final class MainContentAdapter extends Adapter {

    /**
     * Fixed at construction. getItemViewType is not overridden here, so every row of one adapter
     * gets the same layout, and the viewType argument of onCreateViewHolder plays no part.
     */
    public final int viewType;
    /**
     * The element type depends on viewType: Movie for 0 and 3, LiveTv for 1, Result for 2,
     * MediaItem for 4, Series for 5 and DrawerItem otherwise. A list of the wrong type fails with
     * ClassCastException at bind time.
     */
    public final List<?> items;
    /**
     * Typed as the bare Function so one field can hold a Function1 (search mode) or a Function2
     * (drawer mode). The code that uses it casts it, so a listener of the wrong arity throws
     * ClassCastException on first use.
     */
    public final Function listener;

    /**
     * Performs no null check. For a null list, only viewTypes 1 and 4 report zero rows; every
     * other mode throws as soon as the list is counted.
     */
    public MainContentAdapter(List<?> items, Function listener, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Shortcut for the video list. It fixes viewType at 2 and rejects a null list up front, which
     * matters because case 2 of getItemCount calls size() on items directly.
     */
    public MainContentAdapter(List<?> items, Function1 listener) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(items, "videosList");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each case inflates its own layout, looks up its required child views in order, and
        // updates the local id before each lookup. The NullPointerException at the end of a case
        // therefore names the first view that was missing.
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558476, parent, false);
                int id = R.id.ivCover;
                ImageView poster = (ImageView) ViewFinder.findOptionalView(view, id);
                if (poster != null) {
                    // The CardView root and the poster image go into an ImageCardBinding. The
                    // holder is also given this adapter, and bind later reads it back as
                    // cardViewHolder.adapter for the click dispatcher.
                    ImageCardBinding binding = new ImageCardBinding((CardView) view, poster, 20);
                    return new CardViewHolder(this, binding);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558585, parent, false);
                int id = R.id.iv_streamIcon;
                ImageView icon = (ImageView) ViewFinder.findOptionalView(view, id);
                if (icon != null) {
                    id = 2131363006;
                    TextView text = (TextView) ViewFinder.findOptionalView(view, id);
                    if (text != null) {
                        IconTitleBinding binding = new IconTitleBinding((LinearLayout) view, icon, text, 14);
                        return new LinearCardHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558620, parent, false);
                int id = R.id.iv_thumbnail;
                AppCompatImageView thumbnail = (AppCompatImageView) ViewFinder.findOptionalView(view, id);
                if (thumbnail != null) {
                    id = 2131362941;
                    // This child is only checked for presence and is not kept in the binding. If
                    // it is absent, creating the row still fails with the exception below.
                    if (((ConstraintLayout) ViewFinder.findOptionalView(view, id)) != null) {
                        ImageCardBinding binding = new ImageCardBinding((CardView) view, thumbnail, 21);
                        return new YouTubeItemHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558617, parent, false);
                int id = R.id.iv_streamIcon;
                ImageView icon = (ImageView) ViewFinder.findOptionalView(view, id);
                if (icon != null) {
                    id = R.id.tv_title;
                    TextView title = (TextView) ViewFinder.findOptionalView(view, id);
                    if (title != null) {
                        IconTitleBinding binding = new IconTitleBinding((LinearLayout) view, icon, title, 0);
                        return new IconTitleItemHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 4: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558695, parent, false);
                int id = R.id.ivCover;
                ImageView cover = (ImageView) ViewFinder.findOptionalView(view, id);
                if (cover != null) {
                    id = 2131363006;
                    TextView title = (TextView) ViewFinder.findOptionalView(view, id);
                    if (title != null) {
                        IconTitleBinding binding = new IconTitleBinding((LinearLayout) view, cover, title, 15);
                        return new MediaSearchItemHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 5: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558699, parent, false);
                int id = R.id.ivCover;
                ImageView cover = (ImageView) ViewFinder.findOptionalView(view, id);
                if (cover != null) {
                    id = 2131363020;
                    TextView title = (TextView) ViewFinder.findOptionalView(view, id);
                    if (title != null) {
                        IconTitleBinding binding = new IconTitleBinding((LinearLayout) view, cover, title, 16);
                        return new MediaSessionHolder(binding);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = inflater.inflate(2131558526, parent, false);
                int id = R.id.arrow;
                AppCompatImageView arrow = (AppCompatImageView) ViewFinder.findOptionalView(view, id);
                if (arrow != null) {
                    id = 2131362432;
                    AppCompatImageView icon = (AppCompatImageView) ViewFinder.findOptionalView(view, id);
                    if (icon != null) {
                        id = 2131363028;
                        TextView title = (TextView) ViewFinder.findOptionalView(view, id);
                        if (title != null) {
                            DrawerItemBinding binding = new DrawerItemBinding((LinearLayout) view, arrow, icon, title, 6);
                            // Drawer holders carry this adapter so that their click listener can
                            // reach the listener field when a row is tapped.
                            return new DrawerItemHolder(this, binding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Null handling differs by mode. Modes 1 and 4 return 0 for a null list, modes 3 and 5
        // throw from checkNotNull, and modes 0 and 2 and the drawer mode throw from the direct
        // size() call.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                List<?> list = this.items;
                return list != null ? list.size() : 0;
            case 2:
                return this.items.size();
            case 3:
                List<?> list2 = this.items;
                Intrinsics.checkNotNull(list2);
                return list2.size();
            case 4:
                List<?> list3 = this.items;
                return list3 != null ? list3.size() : 0;
            case 5:
                List<?> list4 = this.items;
                Intrinsics.checkNotNull(list4);
                return list4.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                List<?> movies = this.items;

                // getItemCount returns exactly movies.size() for this mode, so any position below
                // the count is left unchanged by the modulo. For example, position 3 of 5 items
                // reads index 3.
                int pos = position;
                // The card list wraps around its items
                Movie item = (Movie) movies.get(pos % movies.size());
                Intrinsics.checkNotNullParameter(item, "movie");
                ImageCardBinding binding = cardViewHolder.binding;
                ImageView ivPoster = (ImageView) binding.imageView;
                // The scale type is set before loading so the poster fills the card and any
                // overflow is cropped.
                ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewFinder.loadImage(ivPoster, item.getStream_icon(), 2131231545);
                View.OnClickListener onClickListener = new ClickDispatcher2(cardViewHolder.adapter, 6, item);
                ((CardView) binding.rootLayout).setOnClickListener(onClickListener);
                break;
            case 1:
                LinearCardHolder holder2 = (LinearCardHolder) holder;
                List<?> list = this.items;
                // A null list or a null element skips binding entirely for this row.
                LiveTv item2 = null;
                if (list != null) {
                    item2 = (LiveTv) list.get(position);
                }
                if (item2 != null) {
                    IconTitleBinding binding2 = holder2.binding;
                    ((TextView) binding2.titleText).setText(item2.getName());
                    ImageView ivStreamIcon = (ImageView) binding2.iconView;
                    Intrinsics.checkNotNullExpressionValue(ivStreamIcon, "ivStreamIcon");
                    ViewFinder.loadImage(ivStreamIcon, item2.getStream_icon(), 2131231707);
                    // The dispatcher receives this adapter, a fixed integer and the LiveTv item.
                    // It is attached to the row's root layout, so a tap anywhere on the row
                    // reaches it.
                    View.OnClickListener onClickListener2 = new ClickDispatcher2(this, 11, item2);
                    ((LinearLayout) binding2.rootLayout).setOnClickListener(onClickListener2);
                }
                break;
            case 2:
                YouTubeItemHolder youTubeItemHolder = (YouTubeItemHolder) holder;
                // The thumbnail address is built from the Result's key alone, inserted into
                // YouTube's high-quality default thumbnail path.
                Result result = (Result) this.items.get(position);
                AppCompatImageView ivThumbnail = (AppCompatImageView) youTubeItemHolder.binding.imageView;
                Intrinsics.checkNotNullExpressionValue(ivThumbnail, "ivThumbnail");
                ViewFinder.loadImage(ivThumbnail, "https://img.youtube.com/vi/" + result.getKey() + "/hqdefault.jpg", 2131231545);
                ClickDispatcher2 resultClickListener = new ClickDispatcher2(this, 13, result);
                // Video rows attach the click dispatcher to the holder's itemView rather than to a
                // view inside the binding.
                youTubeItemHolder.itemView.setOnClickListener(resultClickListener);
                break;
            case 3:
                IconTitleItemHolder iconTitleItemHolder = (IconTitleItemHolder) holder;
                List<?> movieList = this.items;
                // This mode accepts no null list: checkNotNull throws before any element is read.
                Intrinsics.checkNotNull(movieList);

                int pos2 = position;
                Movie item3 = (Movie) movieList.get(pos2);
                IconTitleBinding root = iconTitleItemHolder.binding;
                TextView tvTitle = root.titleText;
                tvTitle.setText(item3.getName());
                ImageView iconView = root.iconView;
                Intrinsics.checkNotNullExpressionValue(iconView, "ivStreamIcon");
                ViewFinder.loadImage(iconView, item3.getStream_icon(), 2131231544);
                ClickDispatcher2 movieClickListener = new ClickDispatcher2(this, 14, item3);
                root.rootLayout.setOnClickListener(movieClickListener);
                break;
            case 4:
                MediaSearchItemHolder binding3 = (MediaSearchItemHolder) holder;
                List<?> list3 = this.items;
                MediaItem item4 = null;
                if (list3 != null) {
                    item4 = (MediaItem) list3.get(position);
                }
                if (item4 != null) {
                    // In search mode the listener must be a one-argument function.
                    // checkNotNullParameter rejects a null listener here, at bind time, rather
                    // than when the row is clicked.
                    Function1 function1 = (Function1) this.listener;
                    Intrinsics.checkNotNullParameter(function1, "onMediaClicked");
                    // Each MediaItem subtype takes its name and image from the object it wraps
                    // (Movie, Series or LiveTv). Series use getCover instead of a stream icon.
                    // MediaItemClickListener gets a different integer per subtype: 0 for movies, 1
                    // for series and 2 for live TV.
                    boolean isMovie = item4 instanceof MediaItem.MovieItem;
                    IconTitleBinding binding4 = binding3.binding;
                    if (isMovie) {
                        TextView textView2 = (TextView) binding4.titleText;
                        MediaItem.MovieItem movieItem = (MediaItem.MovieItem) item4;
                        textView2.setText(movieItem.getMovie().getName());
                        ImageView ivCover = (ImageView) binding4.iconView;
                        Intrinsics.checkNotNullExpressionValue(ivCover, "ivCover");
                        ViewFinder.loadImage(ivCover, movieItem.getMovie().getStream_icon(), 2131231544);
                        MediaItemClickListener onClickListener3 = new MediaItemClickListener(function1, item4, 0);
                        ((LinearLayout) binding4.rootLayout).setOnClickListener(onClickListener3);
                    } else if (item4 instanceof MediaItem.SeriesItem) {
                        TextView textView3 = (TextView) binding4.titleText;
                        MediaItem.SeriesItem seriesItem = (MediaItem.SeriesItem) item4;
                        textView3.setText(seriesItem.getSeries().getName());
                        ImageView ivCover2 = (ImageView) binding4.iconView;
                        Intrinsics.checkNotNullExpressionValue(ivCover2, "ivCover");
                        ViewFinder.loadImage(ivCover2, seriesItem.getSeries().getCover(), 2131231690);
                        MediaItemClickListener onClickListener4 = new MediaItemClickListener(function1, item4, 1);
                        ((LinearLayout) binding4.rootLayout).setOnClickListener(onClickListener4);
                    } else {
                        // Any other MediaItem subclass ends in NoWhenBranchMatchedException, so a
                        // new subtype needs its own branch here.
                        if (!(item4 instanceof MediaItem.LiveTvItem)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        TextView textView4 = (TextView) binding4.titleText;
                        MediaItem.LiveTvItem liveTvItem = (MediaItem.LiveTvItem) item4;
                        textView4.setText(liveTvItem.getLiveTv().getName());
                        ImageView ivCover3 = (ImageView) binding4.iconView;
                        Intrinsics.checkNotNullExpressionValue(ivCover3, "ivCover");
                        ViewFinder.loadImage(ivCover3, liveTvItem.getLiveTv().getStream_icon(), 2131231707);
                        MediaItemClickListener onClickListener5 = new MediaItemClickListener(function1, item4, 2);
                        ((LinearLayout) binding4.rootLayout).setOnClickListener(onClickListener5);
                    }
                }
                break;
            case 5:
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) holder;
                List<?> seriesList = this.items;
                Intrinsics.checkNotNull(seriesList);

                // Series rows read the cover image and the name from the Series, the same fields
                // the series branch of the search mode uses.
                Series series = (Series) seriesList.get(position);
                IconTitleBinding binding6 = mediaSessionHolder.binding;
                ImageView ivCover4 = (ImageView) binding6.iconView;
                Intrinsics.checkNotNullExpressionValue(ivCover4, "ivCover");
                ViewFinder.loadImage(ivCover4, series.getCover(), 2131231690);
                ((TextView) binding6.titleText).setText(series.getName());
                // The click dispatcher receives this adapter, a fixed integer and the Series, and
                // it is attached to the row's root layout.
                ClickDispatcher2 seriesClickListener = new ClickDispatcher2(this, 18, series);
                ((LinearLayout) binding6.rootLayout).setOnClickListener(seriesClickListener);
                break;
            default:
                DrawerItemHolder drawerItemHolder = (DrawerItemHolder) holder;
                // The icon comes from the DrawerItem as a drawable resource ID, and the title is
                // set directly from its text.
                DrawerItem item5 = (DrawerItem) this.items.get(position);
                Intrinsics.checkNotNullParameter(item5, "drawerItem");
                DrawerItemBinding binding7 = drawerItemHolder.binding;
                ((AppCompatImageView) binding7.icon).setImageResource(item5.getIcon());
                ((TextView) binding7.title).setText(item5.getTitle());
                // The arrow is optional. Null hides it with GONE so it takes no space. A value
                // sets the image and makes it VISIBLE again, which a recycled row needs if it was
                // hidden earlier.
                Number arrow = item5.getArrow();
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding7.arrow;
                if (arrow != null) {
                    appCompatImageView.setImageResource(arrow.intValue());
                    appCompatImageView.setVisibility(View.VISIBLE);
                } else {
                    appCompatImageView.setVisibility(View.GONE);
                }
                // The position captured here is the one passed to this bind, and it is what the
                // drawer callback receives on click.
                DrawerItemClickListener drawerClickListener = new DrawerItemClickListener(drawerItemHolder.adapter, item5, position);
                ((LinearLayout) binding7.root).setOnClickListener(drawerClickListener);
        }
    }
}

/*
 * Shows paged live channels with a single holder class whose layout follows enabled.
 * getItemViewType reports 1 or 2, onCreateViewHolder inflates the matching grid or list item and
 * checks that it has an icon and a title, and onBindViewHolder fills them and sets the click. Each
 * holder keeps the view type it was built with, so its click kind follows its own layout, not the
 * flag's current value.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.LiveTv;

import app.util.ViewInflater;
import app.ui.binding.IconTitleBinding;
import app.util.ViewFinder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paged live channels, shown as grid cards or as list rows. enabled picks one view type for every
 * position at once (true: grid); after changing it the owner rebinds the whole list.
 */
public final class DotsAdapter extends PagingDataAdapter {
    /**
     * Shared by every instance; PagingDataAdapter uses it to work out which items changed between
     * submitted pages.
     */
    public static final ContentDiffCallback DIFF_CALLBACK = new ContentDiffCallback(0);
    public final Function1 onItemClick;
    public boolean enabled;

    public DotsAdapter(Function1 onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
        // New adapters start in the grid layout (type 1).
        this.enabled = true;
    }

    @Override
    public int getItemViewType(int position) {
        return this.enabled ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null item (placeholder) clears the holder: no title, the placeholder image, no click.
        LiveTv tv = (LiveTv) getItem(position);
        // The cast holds because onCreateViewHolder only returns IconTitleItemHolder.
        IconTitleBinding binding = ((IconTitleItemHolder) holder).binding;
        if (tv == null) {
            binding.titleText.setText("");
            ViewFinder.loadImage(binding.iconView, null, 2131231707);
            binding.rootLayout.setOnClickListener(null);
            return;
        }
        binding.titleText.setText(tv.getName());
        Intrinsics.checkNotNullExpressionValue(binding.iconView, "ivStreamIcon");
        ViewFinder.loadImage(binding.iconView, tv.getStream_icon(), 2131231707);
        // Grid holders (layoutType 1) get listener kind 0 and list holders kind 1. For example,
        // with enabled false the holder is built as type 2, so its rows get kind 1.
        binding.rootLayout.setOnClickListener(
                new TvItemClickListener(this, tv, binding.layoutType == 1 ? 0 : 1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any view type other than the two getItemViewType returns fails at once.
        if (viewType != 1 && viewType != 2) {
            throw new IllegalArgumentException("Invalid view type");
        }
        int layout = viewType == 1 ? R.layout.live_tv_grid_item : R.layout.live_tv_list_item;
        View itemView = ViewInflater.inflate(parent, layout, parent, false);
        // id always holds the last ID looked up, so the exception at the end names the first view
        // that is missing; a missing title reports tvTitle.
        int id = R.id.ivStreamIcon;
        ImageView icon = (ImageView) ViewFinder.findChildViewById(itemView, id);
        if (icon != null) {
            id = R.id.tvTitle;
            TextView title = (TextView) ViewFinder.findChildViewById(itemView, id);
            if (title != null) {
                return new IconTitleItemHolder(
                        new IconTitleBinding((LinearLayout) itemView, icon, title, viewType));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}

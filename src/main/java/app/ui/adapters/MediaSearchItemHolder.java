package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTitleBinding;

/**
 * Holds a row of item_media_search (a found movie, series or live channel). The attachment
 * binding's root must be a LinearLayout, or construction throws.
 */
public final class MediaSearchItemHolder extends RecyclerView.ViewHolder {
    public final IconTitleBinding binding;

    public MediaSearchItemHolder(IconTitleBinding attachment) {
        super((LinearLayout) attachment.rootLayout);
        this.binding = attachment;
    }
}

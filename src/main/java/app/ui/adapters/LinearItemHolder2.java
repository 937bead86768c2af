package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconTitleBinding;

/**
 * The attachment binding's root must be a LinearLayout, or construction throws.
 */
public final class LinearItemHolder2 extends RecyclerView.ViewHolder {
    public final IconTitleBinding binding;

    public LinearItemHolder2(IconTitleBinding attachment) {
        super((LinearLayout) attachment.rootLayout);
        this.binding = attachment;
    }
}

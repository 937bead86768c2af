package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.db.queries.Attachment;

/**
 * The attachment binding's root must be a LinearLayout, or construction throws.
 */
public final class LinearItemHolder2 extends RecyclerView.ViewHolder {
    public final Attachment binding;

    public LinearItemHolder2(Attachment attachment) {
        super((LinearLayout) attachment.rootLayout);
        this.binding = attachment;
    }
}

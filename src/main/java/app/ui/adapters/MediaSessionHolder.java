package app.ui.adapters;

import android.widget.LinearLayout;

import android.support.v4.media.session.w_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding is kept so that bound rows can reach their child views.
 */
public final class MediaSessionHolder extends RecyclerView.ViewHolder {
    public final w_2 binding;

    public MediaSessionHolder(w_2 binding) {
        super((LinearLayout) binding.E);
        this.binding = binding;
    }
}

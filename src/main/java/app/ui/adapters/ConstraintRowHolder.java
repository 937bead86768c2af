/*
 * Wraps an EpisodeItemBinding as a RecyclerView row and exposes it to adapters; construction
 * throws ClassCastException unless its rootLayout is a ConstraintLayout.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.EpisodeItemBinding;

public final class ConstraintRowHolder extends RecyclerView.ViewHolder {
    public final EpisodeItemBinding binding;

    public ConstraintRowHolder(EpisodeItemBinding activityBinding) {
        super((ConstraintLayout) activityBinding.rootLayout);
        this.binding = activityBinding;
    }
}

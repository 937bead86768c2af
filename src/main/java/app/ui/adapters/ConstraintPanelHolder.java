/*
 * Wraps a MediaFileItemBinding whose root must be a ConstraintLayout; CardRowHolder casts the same
 * binding type's root to CardView, so a given binding fits only one of the two holders.
 */
package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MediaFileItemBinding;

public final class ConstraintPanelHolder extends RecyclerView.ViewHolder {
    public final MediaFileItemBinding binding;

    public ConstraintPanelHolder(MediaFileItemBinding fragmentNativeAdBinding) {
        super((ConstraintLayout) fragmentNativeAdBinding.root);
        this.binding = fragmentNativeAdBinding;
    }
}

package app.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import panels.FragmentNativeAdBinding;

/**
 * Same binding type as CardRowHolder, but here the root must be a ConstraintLayout instead.
 */
public final class ConstraintPanelHolder extends RecyclerView.ViewHolder {
    public final FragmentNativeAdBinding binding;

    public ConstraintPanelHolder(FragmentNativeAdBinding fragmentNativeAdBinding) {
        super((ConstraintLayout) fragmentNativeAdBinding.rootLayout);
        this.binding = fragmentNativeAdBinding;
    }
}

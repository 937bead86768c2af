package app.ui.adapters;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import panels.FragmentNativeAdBinding;

/**
 * The binding's root view must be a CardView, or the constructor throws ClassCastException.
 */
public final class CardRowHolder extends RecyclerView.ViewHolder {
    public final FragmentNativeAdBinding binding;

    public CardRowHolder(FragmentNativeAdBinding fragmentNativeAdBinding) {
        super((CardView) fragmentNativeAdBinding.rootLayout);
        this.binding = fragmentNativeAdBinding;
    }
}

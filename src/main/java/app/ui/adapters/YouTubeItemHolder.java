package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageCardBinding;

/**
 * Holds a video thumbnail card; clicks go to the whole item view.
 */
public final class YouTubeItemHolder extends RecyclerView.ViewHolder {
    public final ImageCardBinding binding;

    public YouTubeItemHolder(ImageCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PosterCardBinding;

/**
 * Movie poster card holder. onBindViewHolder reads the poster card views through this binding.
 */
public final class MoviePosterHolder extends RecyclerView.ViewHolder {
    public final PosterCardBinding binding;

    public MoviePosterHolder(PosterCardBinding posterCardBinding) {
        super((LinearLayout) posterCardBinding.rootLayout);
        this.binding = posterCardBinding;
    }
}

package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PosterCardBinding;

/**
 * Movie row holder. onBindViewHolder reads the poster card views through this binding.
 */
public final class MovieViewHolder2 extends RecyclerView.ViewHolder {
    public final PosterCardBinding binding;

    public MovieViewHolder2(PosterCardBinding posterCardBinding) {
        super((LinearLayout) posterCardBinding.rootLayout);
        this.binding = posterCardBinding;
    }
}

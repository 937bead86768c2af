/*
 * Holds a series poster card for MainContentAdapter2's kind 2; its PosterCardBinding's rootLayout
 * must be a LinearLayout, or construction throws ClassCastException.
 */
package app.ui.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PosterCardBinding;

public final class SeriesViewHolder extends RecyclerView.ViewHolder {
    public final PosterCardBinding binding;

    public SeriesViewHolder(PosterCardBinding posterCardBinding) {
        super((LinearLayout) posterCardBinding.rootLayout);
        this.binding = posterCardBinding;
    }
}

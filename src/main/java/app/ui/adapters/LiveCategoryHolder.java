/*
 * RecyclerView holder for one category row; its binding's rootLayout must be a LinearLayout, which
 * becomes the item view, else the cast throws ClassCastException.
 */
package app.ui.adapters;

import app.ui.binding.MovieCategoryBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LiveCategoryHolder extends ViewHolder {
   public final MovieCategoryBinding binding;

   public LiveCategoryHolder(MovieCategoryBinding binding) {
      super((LinearLayout)binding.rootLayout);
      this.binding = binding;
   }
}

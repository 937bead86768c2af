/*
 * RecyclerView holder for an icon-and-title binding whose rootLayout must be a MaterialCardView;
 * that card becomes the item view, and any other root type throws ClassCastException.
 */
package app.ui.adapters;

import app.ui.binding.IconTitleBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardHolder extends ViewHolder {
   public final IconTitleBinding binding;

   public MaterialCardHolder(IconTitleBinding binding) {
      super((MaterialCardView)binding.rootLayout);
      this.binding = binding;
   }
}

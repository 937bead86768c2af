/*
 * RecyclerView holder for an icon-and-title binding whose rootLayout must be a LinearLayout; any
 * other root fails the cast with ClassCastException.
 */
package app.ui.adapters;

import app.ui.binding.IconTitleBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LinearCardHolder extends ViewHolder {
   public final IconTitleBinding binding;

   public LinearCardHolder(IconTitleBinding binding) {
      super((LinearLayout)binding.rootLayout);
      this.binding = binding;
   }
}

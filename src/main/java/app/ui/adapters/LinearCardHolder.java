package app.ui.adapters;

import app.db.queries.PasswordDao;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder whose item view is the binding's root linear layout.
 */
public final class LinearCardHolder extends ViewHolder {
   public final PasswordDao binding;

   public LinearCardHolder(PasswordDao binding) {
      super((LinearLayout)binding.root);
      this.binding = binding;
   }
}

/*
 * Generic RecyclerView holder that makes the binding's root view its item view and keeps the
 * binding for later binds.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import contract.BindingContract;

public final class BindingHolder extends ViewHolder {
   public final BindingContract binding;

   public BindingHolder(BindingContract binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}

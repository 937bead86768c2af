package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for any ViewBinding; its item view is the binding's root view.
 */
public final class BindingHolder extends ViewHolder {
   public final ViewBinding binding;

   public BindingHolder(ViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}

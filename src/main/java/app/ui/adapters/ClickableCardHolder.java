/*
 * RecyclerView holder for a theme item: the binding's rootLayout becomes the item view, and the
 * binding and the click callback are kept for binding code.
 */
package app.ui.adapters;

import app.ui.binding.ThemeItemBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableCardHolder extends ViewHolder {
   public final ThemeItemBinding binding;
   public final Function1 onClick;

   public ClickableCardHolder(ThemeItemBinding binding, Function1 onClick) {
      super(binding.rootLayout);
      // A null onClick is rejected here with an exception.
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.binding = binding;
      this.onClick = onClick;
   }
}

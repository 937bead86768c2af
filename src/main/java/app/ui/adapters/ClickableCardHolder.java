package app.ui.adapters;

import app.cards.ClickableCardBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a clickable card row that keeps both its views and the click callback.
 */
public final class ClickableCardHolder extends ViewHolder {
   public final ClickableCardBinding binding;
   public final Function1 onClick;

   public ClickableCardHolder(ClickableCardBinding binding, Function1 onClick) {
      super((ConstraintLayout)binding.root);
      // A null callback throws here, so every holder has one.
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.binding = binding;
      this.onClick = onClick;
   }
}

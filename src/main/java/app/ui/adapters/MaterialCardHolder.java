package app.ui.adapters;

import app.db.queries.Attachment;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder whose item view is the binding's root card; the binding is kept for binding rows.
 */
public final class MaterialCardHolder extends ViewHolder {
   public final Attachment binding;

   public MaterialCardHolder(Attachment binding) {
      super((MaterialCardView)binding.root);
      this.binding = binding;
   }
}

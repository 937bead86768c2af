/*
 * Lists video and audio folders as text rows and marks one row as selected through its background.
 * onBindViewHolder picks the background by comparing the holder's position with selectedIndex,
 * writes the folder name from whichever folder kind the entry is, and attaches a click listener
 * built from this adapter, the entry and the holder. onCreateViewHolder inflates the row layout
 * and checks that its required child views exist before wrapping it.
 */
package app.ui.adapters;

import app.dispatch.ActionClickListener;
import kotlin.NoWhenBranchMatchedException;
import app.ui.binding.TextRowBinding;
import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lanmelia.iptv.player.model.MediaFolderItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaFolderAdapter extends RecyclerView.Adapter {
   public final List folders;
   public final Function1 onFolderClick;
   /**
    * Row index drawn with the selected background; a value outside 0..size-1 leaves every row
    * unselected.
    */
   public int selectedIndex;

   public MediaFolderAdapter(ArrayList folders, int selectedIndex, Function1 onFolderClick) {
      this.folders = folders;
      this.selectedIndex = selectedIndex;
      this.onFolderClick = onFolderClick;
   }

   public int getItemCount() {
      return this.folders.size();
   }

   public void onBindViewHolder(ViewHolder holder, int position) {
      ConstraintLayoutHolder viewHolder = (ConstraintLayoutHolder)holder;
      MediaFolderItem item = (MediaFolderItem)this.folders.get(position);
      int holderPosition = viewHolder.getBindingAdapterPosition();
      int selected = this.selectedIndex;
      TextRowBinding binding = viewHolder.binding;
      // Example: with selectedIndex 2, only the third row takes the first background and all
      // others take the second; both branches set it because holders are reused.
      if (holderPosition == selected) {
         ((ConstraintLayout)binding.rootLayout).setBackgroundResource(2131231514);
      } else {
         ((ConstraintLayout)binding.rootLayout).setBackgroundResource(2131231515);
      }

      if (item instanceof MediaFolderItem.VideoFolderItem) {
         ((TextView)binding.textView).setText((CharSequence)((MediaFolderItem.VideoFolderItem)item).getVideoFolderData().getFolderName());
      } else {
         // Only the two folder kinds are handled; any other entry type throws
         // NoWhenBranchMatchedException.
         if (!(item instanceof MediaFolderItem.AudioFolderItem)) {
            throw new NoWhenBranchMatchedException();
         }

         ((TextView)binding.textView).setText((CharSequence)((MediaFolderItem.AudioFolderItem)item).getAudioFolderData().getFolderName());
      }

      ActionClickListener clickListener = new ActionClickListener(this, item, viewHolder, 3);
      ((ConstraintLayout)binding.rootLayout).setOnClickListener(clickListener);
   }

   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558614, parent, false);
      // i tracks the id being looked up, so the exception below names the first missing view.
      int i = 2131362383;
      AppCompatImageView iconView = (AppCompatImageView)ViewFinder.findChildViewById(itemView, 2131362383);
      if (iconView != null) {
         i = 2131362995;
         TextView nameView = (TextView)ViewFinder.findChildViewById(itemView, 2131362995);
         if (nameView != null) {
            return (ViewHolder)(new ConstraintLayoutHolder(new TextRowBinding((ConstraintLayout)itemView, nameView)));
         }
      }

      // getResourceName gives the full package:type/entry name for the message.
      String resourceName = itemView.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}

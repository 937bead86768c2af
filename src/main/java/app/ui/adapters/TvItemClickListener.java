/*
 * Click listener that holds one live channel and the DotsAdapter whose onItemClick callback
 * receives that channel when the view is clicked.
 */
package app.ui.adapters;

import android.view.View;

import com.lanmelia.iptv.player.data.LiveTv;

public final class TvItemClickListener implements View.OnClickListener {
   /**
    * Only chooses the onClick branch; the adapter and the channel are fixed at construction.
    */
   public final int variant;
   public final DotsAdapter adapter;
   public final LiveTv tv;

   public TvItemClickListener(DotsAdapter adapter, LiveTv tv, int variant) {
      this.variant = variant;
      this.adapter = adapter;
      this.tv = tv;
   }

   // Every variant hands the channel to the adapter's click handler.
   public final void onClick(View v) {
      switch(this.variant) {
      case 0:
         this.adapter.onItemClick.invoke(this.tv);
         return;
      default:
         this.adapter.onItemClick.invoke(this.tv);
      }
   }
}

/*
 * Shows live-TV categories as rows, each with a name, a horizontal strip of its channels and
 * either a heading bar or an empty-state panel. submitList swaps in the category list and redraws
 * every row. Each bind builds a fresh channel adapter and new click listeners that receive this
 * adapter and the category, so nothing from a recycled row carries over. The three callbacks are
 * kept in public fields of that adapter.
 */
package app.ui.adapters;

import app.ui.binding.MovieCategoryBinding;
import app.dispatch.ArgumentDispatchLambda;
import app.dispatch.ClickDispatcher;
import app.dispatch.ClickDispatcher2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.database.entities.LiveTvCategoryWithLiveTvs;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LiveCategoryAdapter extends RecyclerView.Adapter {
   /**
    * Entries are LiveTvCategoryWithLiveTvs; the constructor and submitList never leave this null.
    */
   public List categories;
   public final Function1 onLiveTvClick;
   public final Function2 onLoadMore;
   public final Function0 onHeadingClick;

   public LiveCategoryAdapter(Function1 onLiveTvClick, Function2 onLoadMore, Function0 onHeadingClick) {
      this.onLiveTvClick = onLiveTvClick;
      this.onLoadMore = onLoadMore;
      this.onHeadingClick = onHeadingClick;
      this.categories = (List)EmptyList.INSTANCE;
   }

   /**
    * One row per category, not per channel.
    */
   public int getItemCount() {
      return this.categories.size();
   }

   public void onBindViewHolder(ViewHolder holder, int position) {
      LiveCategoryHolder viewHolder = (LiveCategoryHolder)holder;
      LiveTvCategoryWithLiveTvs item = (LiveTvCategoryWithLiveTvs)this.categories.get(position);
      MovieCategoryBinding binding = viewHolder.binding;
      ((TextView)binding.categoryName).setText((CharSequence)item.getCategory().getCategory_name());
      List<LiveTv> data = item.getLiveTv();
      // A new channel adapter and layout manager are made on every bind, so a recycled row never
      // keeps the previous category's channels.
      ArgumentDispatchLambda itemClick = new ArgumentDispatchLambda(this, 16, item);
      MainContentAdapter liveTvAdapter = new MainContentAdapter(data, itemClick, 1);
      RecyclerView itemsView = (RecyclerView)binding.recyclerView;
      // Orientation 0 is horizontal, and false keeps the normal, non-reversed order.
      itemsView.setLayoutManager(new LinearLayoutManager(itemsView.getContext(), 0, false));
      itemsView.setAdapter(liveTvAdapter);
      // Both views are set in each branch because holders are reused: a category with no channels
      // shows the empty panel and hides the heading, and one with channels does the opposite.
      boolean empty = item.getLiveTv().isEmpty();
      LinearLayout emptyState = (LinearLayout)binding.emptyStateRvItems;
      ConstraintLayout headingLayout = (ConstraintLayout)binding.headingLayout;
      if (empty) {
         Intrinsics.checkNotNullExpressionValue(emptyState, "emptyStateRvItems");
         emptyState.setVisibility(View.VISIBLE);
         Intrinsics.checkNotNullExpressionValue(headingLayout, "headingLayout");
         headingLayout.setVisibility(View.GONE);
      } else {
         Intrinsics.checkNotNullExpressionValue(emptyState, "emptyStateRvItems");
         emptyState.setVisibility(View.GONE);
         Intrinsics.checkNotNullExpressionValue(headingLayout, "headingLayout");
         headingLayout.setVisibility(View.VISIBLE);
      }

      // The view-all listener also carries the category; the heading listener carries only this
      // adapter.
      ClickDispatcher2 moreClick = new ClickDispatcher2(this, 10, item);
      ((TextView)binding.viewAllButton).setOnClickListener(moreClick);
      ClickDispatcher headerClick = new ClickDispatcher(20, this);
      ((TextView)binding.headerButton).setOnClickListener(headerClick);
   }

   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // A fresh holder per call; viewType is ignored since every row uses the same category
      // layout.
      MovieCategoryBinding binding = MovieCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return (ViewHolder)(new LiveCategoryHolder(binding));
   }

   /** Replaces the rows with the given list (none when null) and redraws them. */
   public final void submitList(List list) {
      // The list is kept as given, not copied, so later changes to it show only after another
      // notify call.
      this.categories = list != null ? list : (List) EmptyList.INSTANCE;
      notifyDataSetChanged();
   }

   /**
    * Binds the rows again, so each category's heading shows (or its empty state does) as its
    * channels say.
    */
   public final void showHeading() {
      notifyDataSetChanged();
   }
}

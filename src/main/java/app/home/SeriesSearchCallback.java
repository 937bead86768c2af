/*
 * Handles both the series search results stream and clicks on its grid. A list delivery shows or
 * hides the empty-state layout, wraps each Series in MediaItem.SeriesItem, and installs a
 * three-column grid with a MainContentAdapter. The adapter receives a kind-1 instance of this
 * class, so a tap comes back here and opens the details for that series.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MainContentAdapter;
import app.ui.binding.LinearRecyclerHeaderBinding;
import app.util.ViewFinder;

import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 receives a series list and rebuilds SeriesSearchResultsFragment's recycler. Every other kind
 * receives a clicked MediaItem and opens series details.
 */
public final class SeriesSearchCallback  implements Function1 {

    public final SeriesSearchResultsFragment owner;

    public final int kind;

    public SeriesSearchCallback(SeriesSearchResultsFragment fragment,int kind) {
        this.kind = kind;
        owner = fragment;
    }

    @Override
    public Object invoke(Object object) {

        switch (kind){
            case 0: {
                List list = (List) object;
                // A null list throws here, while an empty one is valid and only brings up the
                // empty-state layout.
                Intrinsics.checkNotNullParameter(list, "series");
                StringBuilder sb = new StringBuilder();
                sb.append("SearchedSeriesFromCache:\n");
                sb.append(list);
                String msg = sb.toString();
                Intrinsics.checkNotNullParameter(msg, "msg");
                LinearRecyclerHeaderBinding binding = (LinearRecyclerHeaderBinding) owner.binding;
                if (binding != null) {

                    View linearLayout = binding.linearLayout;
                    if (linearLayout != null) {
                        // For example, zero series make the layout visible, and three series hide
                        // it so that only the grid shows.
                        linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }

                ArrayList mediaItems = new ArrayList();

                for (Series series : (List<? extends Series>) list) {
                    mediaItems.add(new MediaItem.SeriesItem(series));
                }

                // A fresh click callback is made on each delivery; kind 1 sends taps to the
                // default branch.
                SeriesSearchCallback callback = new SeriesSearchCallback(owner, 1);
                MainContentAdapter adapter = new MainContentAdapter(mediaItems, callback, 4);
                LinearRecyclerHeaderBinding binding2 = (LinearRecyclerHeaderBinding) owner.binding;

                if (binding2 != null) {
                    RecyclerView recyclerView = binding2.recyclerView;
                    if (recyclerView != null) {
                        owner.requireContext();
                        GridLayoutManager layoutManager = new GridLayoutManager(owner.requireContext(), 3);
                        // The layout manager is replaced on every delivery, so the grid scrolls
                        // back to the top with each new result.
                        recyclerView.setLayoutManager(layoutManager);
                    }
                }
                // binding is re-read because the view may have been destroyed; if it has, the new
                // adapter is simply dropped.
                binding2 = (LinearRecyclerHeaderBinding) owner.binding;
                if (binding2 != null) {
                    RecyclerView recyclerView2 = binding2.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(adapter);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MediaItem mediaItem = (MediaItem) object;

                Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
                // Only SeriesItem entries open details; taps on other item types return without
                // effect.
                if (mediaItem instanceof MediaItem.SeriesItem) {
                    ViewFinder.showSeriesDetails(owner.requireContext(), ((MediaItem.SeriesItem) mediaItem).getSeries());
                }
                return Unit.INSTANCE;
            }
        }
    }



}

package app.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MainContentAdapter;
import app.ui.binding.LinearRecyclerPanelBinding;

import app.dispatch.ArgumentDispatchLambda;
import app.dispatch.FunctionObserver;
import app.viewmodel.AppViewModel;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveTvSearchResultsFragment's callbacks (the live TV search tab: AppViewModel.liveTvSearchResults holds the
 * channels LoadChannelsByQuery found). Kind 0 receives the found channels and rebuilds the
 * fragment's grid (the empty-state layout shows only for an empty list). Every other kind receives
 * a clicked MediaItem and plays the channel, then closes the search.
 */
public final class SeriesCallback implements Function1 {

    public final LiveTvSearchResultsFragment owner;

    public final int kind;

    public SeriesCallback(LiveTvSearchResultsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object object) {
        switch (kind) {
            case 0: {
                List list = (List) object;
                Intrinsics.checkNotNullParameter(list, "liveTvs");
                LinearRecyclerPanelBinding binding = (LinearRecyclerPanelBinding) owner.binding;
                if (binding != null && binding.linearLayout != null) {
                    binding.linearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                ArrayList mediaItems = new ArrayList();
                for (LiveTv liveTv : (List<? extends LiveTv>) list) {
                    mediaItems.add(new MediaItem.LiveTvItem(liveTv));
                }
                // Item clicks go to a kind-1 instance bound to the same fragment.
                MainContentAdapter adapter = new MainContentAdapter(mediaItems, new SeriesCallback(owner, 1), 4);
                binding = (LinearRecyclerPanelBinding) owner.binding;
                if (binding != null) {
                    RecyclerView recyclerView = binding.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(owner.requireContext(), 3));
                        recyclerView.setAdapter(adapter);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MediaItem mediaItem = (MediaItem) object;
                Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
                if (mediaItem instanceof MediaItem.LiveTvItem) {
                    // The channel's category is read first; ArgumentDispatchLambda kind 12 then plays the
                    // channel with it and finishes the search screen.
                    AppViewModel viewModel = (AppViewModel) owner.seriesViewModel.getValue();
                    viewModel.observeLiveTvCategories(((MediaItem.LiveTvItem) mediaItem).getLiveTv().getCategory_id())
                            .observe(owner.getViewLifecycleOwner(), new FunctionObserver(19, new ArgumentDispatchLambda(owner, 12, mediaItem)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

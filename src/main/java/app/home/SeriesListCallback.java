/*
 * Handles the favorite series screen's callbacks for FavoriteSeriesFragment. Kind 0 receives each
 * favorites list, shows the empty-state layout when the list is empty, and installs a new
 * MainContentAdapter2 on a three-column grid, handing it fresh kind 1 and kind 2 instances. Kind 1
 * shows a message dialog whose action carries the series, while kind 2 opens the series at once
 * through ViewFinder.openSeries. Kinds 1 and 2 call requireContext, so they expect the fragment to
 * be attached.
 */
package app.home;

import app.util.ViewFinder;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.AppHelpers;
import app.dispatch.ContentLaunchAction;
import app.ui.adapters.MainContentAdapter2;
import app.ui.binding.LinearRecyclerListBinding;

import com.lanmelia.iptv.player.data.Series;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// kind 0 shows the favorite series list, kind 1 handles a click on a series, other kinds open a series.
public final class SeriesListCallback implements Function1 {
    /**
     * Chooses the branch in invoke; values other than 0 and 1 all behave as kind 2.
     */
    public final int kind;
    public final FavoriteSeriesFragment owner;

    public SeriesListCallback(FavoriteSeriesFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // A null list fails in checkNotNullParameter before any view is touched.
                List favoriteSeries = (List) o;
                Intrinsics.checkNotNullParameter(favoriteSeries, "favoriteSeries");
                Intrinsics.checkNotNullParameter("FavoriteMoviesFromCache:\n" + favoriteSeries, "msg");
                // The empty-state layout is VISIBLE only for an empty list and GONE
                // otherwise.
                boolean isEmpty = favoriteSeries.isEmpty();
                FavoriteSeriesFragment owner = this.owner;
                LinearRecyclerListBinding binding = (LinearRecyclerListBinding) owner.binding;
                // A null binding, as after the view is destroyed, skips this step without error.
                if (binding != null) {
                    View linearLayout = binding.linearLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                    }
                }
                // Every emission builds new callbacks and a new adapter, so the whole list is
                // rebound instead of updated item by item.
                SeriesListCallback clickListener = new SeriesListCallback(owner, 1);
                SeriesListCallback longClickListener = new SeriesListCallback(owner, 2);
                MainContentAdapter2 content = new MainContentAdapter2(favoriteSeries, clickListener, longClickListener, 2);
                LinearRecyclerListBinding binding_2 = (LinearRecyclerListBinding) owner.binding;
                if (binding_2 != null) {
                    RecyclerView recyclerView = binding_2.recyclerView;
                    if (recyclerView != null) {
                        owner.requireContext();
                        // The layout manager is also replaced on every emission, always as a
                        // three-column grid.
                        int spanCount = 3;
                        recyclerView.setLayoutManager(new GridLayoutManager(owner.requireContext(), spanCount));
                    }
                }
                LinearRecyclerListBinding binding_3 = (LinearRecyclerListBinding) owner.binding;
                if (binding_3 != null) {
                    RecyclerView recyclerView = binding_3.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(content);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Series series = (Series) o;
                Intrinsics.checkNotNullParameter(series, "series");
                Fragment fragment = this.owner;
                Context context = fragment.requireContext();
                // Both texts come from string resources, and the dialog is given a
                // ContentLaunchAction of kind 6 holding the fragment and the series.
                String title = fragment.getString(2132017727);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = fragment.getString(2132017209);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                AppHelpers.Companion.showMessageDialog(context, title, message, new ContentLaunchAction(fragment, series, 6));
                return Unit.INSTANCE;
            default:
                // Kind 2 passes the series straight to ViewFinder.openSeries, with no dialog in between.
                Series selectedSeries = (Series) o;
                Intrinsics.checkNotNullParameter(selectedSeries, "series");
                ViewFinder.openSeries(this.owner.requireContext(), selectedSeries);
                return Unit.INSTANCE;
        }
    }
}

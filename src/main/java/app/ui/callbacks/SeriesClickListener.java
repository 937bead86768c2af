/*
 * Routes clicks on SeriesActivity controls to one of five actions chosen by the mode given at
 * construction. The actions are: expanding the bottom sheet, hiding it or leaving the screen,
 * opening search for series, switching the grid layout on or off, and showing the series sort
 * dialog. They read and write state kept on the activity, namely its bottom sheet behaviour,
 * adapter, binding and layout flag. The mode numbers differ from MoviesClickListener, where
 * expanding is the default branch and the sort dialog is mode 3.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;
import app.ui.adapters.SeriesAdapter;
import app.ui.binding.ChannelGridBinding;
import app.common.ui.AppHelpers;
import app.viewmodel.ContentType;
import app.model.SortScope;
import app.ui.binding.EmptyStateBinding;

public final class SeriesClickListener implements View.OnClickListener {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesClickListener(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SeriesActivity seriesActivity = this.activity;
        switch (mode) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = seriesActivity.bottomSheetBehavior;
                // Mode 0 needs a behaviour; a null one throws here.
                Intrinsics.checkNotNull(bottomSheetBehavior);
                BaseActivity.expandBottomSheet(bottomSheetBehavior);
                return;
            }
            case 1: {
                BottomSheetBehavior bottomSheetBehavior2 = seriesActivity.bottomSheetBehavior;
                // In state 3 a press only hides the sheet. A missing behaviour or any other state
                // finishes the activity.
                if (bottomSheetBehavior2 == null || bottomSheetBehavior2.getState() != 3) {
                    seriesActivity.finish();
                    return;
                } else {
                    BaseActivity.hideBottomSheet(bottomSheetBehavior2);
                    return;
                }
            }
            case 2: {
                seriesActivity.startActivity(new Intent(seriesActivity, (Class<?>) SearchActivity.class).putExtra("key_search_type", ContentType.SERIES));
                return;
            }
            case 3: {
                // Flipped on the activity first because setupLayoutManager and the icon choice
                // below both read it back from there.
                boolean enabled = !seriesActivity.isGridLayout;
                seriesActivity.isGridLayout = enabled;
                SeriesAdapter seriesAdapter = seriesActivity.seriesAdapter;
                if (seriesAdapter != null) {
                    // The adapter's isCompact receives the same value as the activity's
                    // isGridLayout. notifyDataSetChanged then rebinds every row with it.
                    seriesAdapter.isCompact = enabled;
                    seriesAdapter.notifyDataSetChanged();
                }
                seriesActivity.setupLayoutManager(seriesActivity.isGridLayout);
                ChannelGridBinding channelGridBinding = (ChannelGridBinding) seriesActivity.binding;
                // The toggle icon is the view SeriesActivity wires to this case (its emptyState toggle).
                EmptyStateBinding actionBar = channelGridBinding != null ? channelGridBinding.emptyState : null;
                // Throws if there is no binding yet, by which point the adapter and layout manager
                // have already changed.
                Intrinsics.checkNotNull(actionBar);
                // the toggle icon follows the current layout mode
                ((AppCompatImageView) actionBar.menuButton).setImageResource(seriesActivity.isGridLayout ? 2131231247 : 2131231204);
                return;
            }
            default: {
                // SeriesCallbacks mode 0 stores the SortOrder it receives in the view model's
                // seriesSortOption.
                AppHelpers.showSortDialog(seriesActivity, true, SortScope.SERIES, new SeriesCallbacks(seriesActivity, 0));
                return;
            }
        }
    }
}

/*
 * Routes clicks on MoviesActivity controls to one of five actions picked by the mode given at
 * construction. The actions are: hiding the bottom sheet or leaving the screen, opening search for
 * movies, switching the grid layout on or off, showing the movie sort dialog, and expanding the
 * bottom sheet. Every action reads and writes state held on the activity itself, namely its bottom
 * sheet behaviour, adapter, binding and grid flag.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.views.activities.MoviesActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import app.ui.adapters.MovieAdapter;
import app.ui.binding.ChannelPanelBinding;
import app.common.ui.AppHelpers;
import app.viewmodel.ContentType;
import app.model.SortScope;
import app.ui.binding.EmptyStateBinding;

public final class MoviesClickListener implements View.OnClickListener {
    public final int mode;
    public final MoviesActivity activity;

    public MoviesClickListener(MoviesActivity moviesActivity, int mode) {
        this.mode = mode;
        this.activity = moviesActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MoviesActivity moviesActivity = this.activity;
        switch (mode) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = moviesActivity.bottomSheetBehavior;
                // A press while the sheet reports state 3 only hides the sheet. A missing
                // behaviour or any other state finishes the activity at once.
                if (bottomSheetBehavior == null || bottomSheetBehavior.getState() != 3) {
                    moviesActivity.finish();
                    return;
                } else {
                    BaseActivity.hideBottomSheet(bottomSheetBehavior);
                    return;
                }
            }
            case 1: {
                // The extra tells SearchActivity which content to search; SeriesClickListener
                // sends ContentType.SERIES under the same key.
                moviesActivity.startActivity(new Intent(moviesActivity, (Class<?>) SearchActivity.class).putExtra("key_search_type", ContentType.MOVIES));
                return;
            }
            case 2: {
                // The flag is flipped on the activity first because both the layout manager call
                // and the icon choice below read it back from there.
                boolean enabled = !moviesActivity.gridEnabled;
                moviesActivity.gridEnabled = enabled;
                MovieAdapter movieAdapter = moviesActivity.adapter;
                if (movieAdapter != null) {
                    movieAdapter.isGridLayout = enabled;
                    // notifyDataSetChanged rebinds every row, so items already on screen pick up
                    // the new flag and not only rows bound later.
                    movieAdapter.notifyDataSetChanged();
                }
                moviesActivity.updateLayoutManager(moviesActivity.gridEnabled);
                ChannelPanelBinding channelPanelBinding = (ChannelPanelBinding) moviesActivity.binding;
                // The toggle icon is the view MoviesActivity wires to this case (emptyState.menuButton).
                EmptyStateBinding actionBar = channelPanelBinding != null ? channelPanelBinding.emptyState : null;
                // Throws if the activity has no binding yet, by which point the adapter and layout
                // manager have already been switched.
                Intrinsics.checkNotNull(actionBar);
                // the toggle icon follows the current layout mode
                ((AppCompatImageView) actionBar.menuButton).setImageResource(moviesActivity.gridEnabled ? 2131231247 : 2131231204);
                return;
            }
            case 3: {
                // The dialog gets a MoviesCallback built with mode 1, while MoviesObserver hands
                // mode 0 of the same class to the category adapter.
                AppHelpers.showSortDialog(moviesActivity, true, SortScope.MOVIES, new MoviesCallback(moviesActivity, 1));
                return;
            }
            default: {
                BottomSheetBehavior bottomSheetBehavior2 = moviesActivity.bottomSheetBehavior;
                // Unlike mode 0, this branch requires a behaviour: a null one throws here instead
                // of falling back to finishing.
                Intrinsics.checkNotNull(bottomSheetBehavior2);
                BaseActivity.expandBottomSheet(bottomSheetBehavior2);
                return;
            }
        }
    }
}

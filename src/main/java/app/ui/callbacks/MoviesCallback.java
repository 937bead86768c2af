/*
 * Single-argument callback for MoviesActivity, with the kind given at construction choosing the
 * action. Kind 0 applies a chosen MovieCategory: it shows the category's name, hides the bottom
 * sheet and writes the category id into the view model's moviesData. Kind 1 stores a chosen
 * SortOrder in moviesSortOption. Any other value opens the details for a Movie. Each branch
 * returns Unit.
 */
package app.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.lanmelia.iptv.player.data.Movie;
import com.lanmelia.iptv.player.data.MovieCategory;
import com.lanmelia.iptv.player.views.activities.MoviesActivity;

import app.sorting.SortOrder;
import app.ui.binding.ChannelPanelBinding;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import kotlin.Unit;

public final class MoviesCallback implements Function1 {
    public final int kind;
    public final MoviesActivity f$0;

    public MoviesCallback(MoviesActivity moviesActivity, int i) {
        this.kind = i;
        this.f$0 = moviesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MoviesActivity moviesActivity = this.f$0;
        switch (this.kind) {
            case 0:
                MovieCategory movieCategory = (MovieCategory) obj;
                Intrinsics.checkNotNullParameter(movieCategory, "category");
                // The activity's binding may be null. In that case titleText is null and
                // checkNotNull throws, so the category is not applied.
                ChannelPanelBinding channelPanelBinding = (ChannelPanelBinding) moviesActivity.binding;
                TextView titleText = channelPanelBinding != null ? channelPanelBinding.titleText : null;
                Intrinsics.checkNotNull(titleText);
                titleText.setText(movieCategory.getCategory_name());
                BaseActivity.hideBottomSheet(moviesActivity.bottomSheetBehavior);
                // The id is read before the view model call, and a null id is rejected by the
                // checkNotNullParameter check that follows.
                String category_id = movieCategory.getCategory_id();
                AppViewModel appViewModel = moviesActivity.getViewModel();
                Intrinsics.checkNotNullParameter(category_id, "categoryId");
                // moviesData changes only after the title and bottom sheet have been updated.
                appViewModel.moviesData.setValue(category_id);
                break;
            case 1:
                SortOrder it = (SortOrder) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppViewModel appViewModel2 = moviesActivity.getViewModel();
                // getClass here only forces a null check on the view model before its field is
                // used.
                appViewModel2.getClass();
                // The SortOrder is stored as it is, so choosing the current order again writes the
                // same value.
                appViewModel2.moviesSortOption.setValue(it);
                break;
            default:
                Movie movie = (Movie) obj;
                // A null movie throws here before anything is opened.
                Intrinsics.checkNotNullParameter(movie, "movie");
                // The activity opens the details screen through ViewFinder.openMovie.
                ViewFinder.openMovie(moviesActivity, movie);
                break;
        }
        return unit;
    }
}

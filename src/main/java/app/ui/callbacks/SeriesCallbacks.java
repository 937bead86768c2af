/*
 * Handles single-argument callbacks for SeriesActivity, with the mode deciding what argument
 * arrives. A chosen SortOrder is stored as the series sort option in the activity's view model. A
 * Series is opened through ViewFinder.openSeries. Any other mode treats the argument as a
 * SeriesCategory to select. Every path returns Unit.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.widget.TextView;

import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;
import app.ui.binding.ChannelGridBinding;
import kotlin.jvm.functions.Function1;
import app.sorting.SortOrder;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import kotlin.Unit;

public final class SeriesCallbacks implements Function1 {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesCallbacks(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        SeriesActivity seriesActivity = this.activity;
        switch (mode) {
            case 0: {
                SortOrder sortOrder = (SortOrder) obj;
                Intrinsics.checkNotNullParameter(sortOrder, "it");
                AppViewModel viewModel = seriesActivity.getViewModel();
                // getClass dereferences the view model, so a null one fails here before the sort
                // option is written.
                viewModel.getClass();
                viewModel.seriesSortOption.setValue(sortOrder);
                return unit;
            }
            case 1: {
                Series series = (Series) obj;
                Intrinsics.checkNotNullParameter(series, "series");
                ViewFinder.openSeries(seriesActivity, series);
                return unit;
            }
            // SeriesObserver builds this callback with mode 2, which lands in this branch.
            default: {
                SeriesCategory seriesCategory = (SeriesCategory) obj;
                Intrinsics.checkNotNullParameter(seriesCategory, "category");
                ChannelGridBinding channelGridBinding = (ChannelGridBinding) seriesActivity.binding;
                TextView titleView = channelGridBinding != null ? channelGridBinding.titleText : null;
                // Fails if the activity has no binding yet, before the bottom sheet or the view
                // model is touched.
                Intrinsics.checkNotNull(titleView);
                titleView.setText(seriesCategory.getCategory_name());
                BaseActivity.hideBottomSheet(seriesActivity.bottomSheetBehavior);
                String category_id = seriesCategory.getCategory_id();
                AppViewModel viewModel2 = seriesActivity.getViewModel();
                // A null category id fails here, after the title and sheet have already been
                // updated.
                Intrinsics.checkNotNullParameter(category_id, "categoryId");
                viewModel2.seriesData.setValue(category_id);
                return unit;
            }
        }
    }
}

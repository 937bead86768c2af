package app.ui.callbacks;

import android.widget.TextView;

import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.data.SeriesCategory;
import com.lanmelia.iptv.player.views.activities.SeriesActivity;
import app.ui.binding.ChannelGridBinding;
import la.Function1;
import ma.Intrinsics;
import types.SortOrder;
import util.ViewFinder;
import app.viewmodel.AppViewModel;
import X9.Unit;

/**
 * The mode picks which callback this is: 0 receives a SortOrder, 1 a Series to open, and anything
 * else a SeriesCategory picked in the sheet. The argument is cast without a check, so the mode
 * must match what the caller passes.
 */
public final class SeriesCallbacks implements Function1 {
    public final int mode;
    public final SeriesActivity activity;

    public SeriesCallbacks(SeriesActivity seriesActivity, int mode) {
        this.mode = mode;
        this.activity = seriesActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        int mode = this.mode;
        SeriesActivity seriesActivity = this.activity;
        switch (mode) {
            case 0: {
                SortOrder sortOrder = (SortOrder) obj;
                int span = SeriesActivity.defaultSpan;
                Intrinsics.f(sortOrder, "it");
                AppViewModel viewModel = seriesActivity.getViewModel();
                viewModel.getClass();
                // Storing the order in seriesSortOption is the whole effect of this mode.
                viewModel.seriesSortOption.k(sortOrder);
                return unit;
            }
            case 1: {
                Series series = (Series) obj;
                int span = SeriesActivity.defaultSpan;
                Intrinsics.f(series, "series");
                ViewFinder.openSeries(seriesActivity, series);
                return unit;
            }
            default: {
                SeriesCategory seriesCategory = (SeriesCategory) obj;
                int span = SeriesActivity.defaultSpan;
                Intrinsics.f(seriesCategory, "category");
                ChannelGridBinding channelGridBinding = (ChannelGridBinding) seriesActivity.binding;
                TextView titleView = channelGridBinding != null ? channelGridBinding.categoryTitle : null;
                Intrinsics.c(titleView);
                // The title is set and the sheet hidden before the new category id is posted to
                // seriesData.
                titleView.setText(seriesCategory.getCategory_name());
                AppHelpers.hideBottomSheet(seriesActivity.bottomSheetBehavior);
                String category_id = seriesCategory.getCategory_id();
                AppViewModel viewModel2 = seriesActivity.getViewModel();
                Intrinsics.f(category_id, "categoryId");
                viewModel2.seriesData.k(category_id);
                return unit;
            }
        }
    }
}

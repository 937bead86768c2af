package app.ui.callbacks;

import android.widget.TextView;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;

import app.ui.binding.ChannelListBinding;
import app.viewmodel.AppViewModel;
import dialogs.ErrorDialogs;
import sorting.SortOrder;

/**
 * Action 0 takes a LiveTvCategory, 1 a SortOrder, and any other value a LiveTv; the wrong type
 * throws ClassCastException. Always returns the same unit value.
 */
public final class LiveTvsActionHandler implements la.l_2 {
    public final int action;
    public final LiveTvsActivity activity;
    public LiveTvsActionHandler(LiveTvsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        X9.v_2 unit = X9.v_2.a;
        LiveTvsActivity activity = this.activity;
        switch(action) {
            case 0:
                LiveTvCategory liveTvCategory = (LiveTvCategory) obj;
                int defaultIndex = LiveTvsActivity.defaultIndex;
                ma.j_2.f(liveTvCategory, "category");
                ChannelListBinding channelListBinding1 = (ChannelListBinding) activity.binding;
                TextView categoryView = channelListBinding1 != null ? channelListBinding1.tvCategoryName : null;
                ma.j_2.c(categoryView);
                categoryView.setText(liveTvCategory.getCategory_name());
                BaseActivity.hideBottomSheet(activity.bottomSheetBehavior);
                // Stored before the data request, so later channel opens use the new category.
                activity.liveTvCategory = liveTvCategory;
                String categoryId = liveTvCategory.getCategory_id();
                AppViewModel appViewModel = activity.getViewModel();
                ma.j_2.f(categoryId, "categoryId");
                appViewModel.liveTvData.k(categoryId);
                return unit;
            case 1:
                SortOrder it = (SortOrder) obj;
                int defaultIndex1 = LiveTvsActivity.defaultIndex;
                ma.j_2.f(it, "it");
                AppViewModel appViewModel1 = activity.getViewModel();
                appViewModel1.getClass();
                appViewModel1.tvSortOption.k(it);
                return unit;
            default:
                LiveTv liveTv = (LiveTv) obj;
                int defaultIndex2 = LiveTvsActivity.defaultIndex;
                ma.j_2.f(liveTv, "liveTv");
                // Uses whatever category the activity holds at tap time, as last set by action 0.
                ErrorDialogs.openLiveTv(activity, liveTv, activity.liveTvCategory);
                return unit;
        }
    }
}

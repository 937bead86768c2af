/*
 * Acts as a Kotlin one-argument callback for the live TV screen, choosing its behaviour by an
 * action code fixed at construction and returning Unit from every branch. Action 0 applies a
 * picked category, action 1 applies a picked sort order, and any other code opens the given
 * channel together with the activity's current category.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.widget.TextView;

import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.data.LiveTvCategory;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;

import app.ui.binding.ChannelListBinding;
import app.viewmodel.AppViewModel;
import app.dialogs.ErrorDialogs;
import app.sorting.SortOrder;

public final class LiveTvsActionHandler implements Function1 {
    public final int action;
    public final LiveTvsActivity activity;
    public LiveTvsActionHandler(LiveTvsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LiveTvsActivity activity = this.activity;
        switch(action) {
            case 0:
                LiveTvCategory liveTvCategory = (LiveTvCategory) obj;
                Intrinsics.checkNotNullParameter(liveTvCategory, "category");
                // A null binding makes the checkNotNull below throw NullPointerException before
                // the title is set.
                ChannelListBinding channelListBinding1 = (ChannelListBinding) activity.binding;
                TextView categoryView = channelListBinding1 != null ? channelListBinding1.titleText : null;
                Intrinsics.checkNotNull(categoryView);
                categoryView.setText(liveTvCategory.getCategory_name());
                BaseActivity.hideBottomSheet(activity.bottomSheetBehavior);
                // The category is stored before the view model is updated, so code that reacts to
                // liveTvData and reads liveTvCategory already sees the new choice.
                activity.liveTvCategory = liveTvCategory;
                String categoryId = liveTvCategory.getCategory_id();
                AppViewModel appViewModel = activity.getViewModel();
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                // Only the category id is pushed, not the category object.
                appViewModel.liveTvData.setValue(categoryId);
                return unit;
            case 1:
                SortOrder it = (SortOrder) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                AppViewModel appViewModel1 = activity.getViewModel();
                appViewModel1.getClass();
                // tvSortOption receives the SortOrder as given, with no comparison against the
                // current value.
                appViewModel1.tvSortOption.setValue(it);
                return unit;
            default:
                LiveTv liveTv = (LiveTv) obj;
                Intrinsics.checkNotNullParameter(liveTv, "liveTv");
                // activity.liveTvCategory is passed as is, and may be null if no category has been
                // picked yet.
                ErrorDialogs.openLiveTv(activity, liveTv, activity.liveTvCategory);
                return unit;
        }
    }
}

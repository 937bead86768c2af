/*
 * Turns clicks on the live-TV screen into actions on the LiveTvsActivity that owns the listener.
 * The action code fixed at construction picks one branch, so a single class can serve several
 * buttons. Each branch reads or changes the activity's own state (bottom sheet, adapter, binding,
 * isPortrait flag) and returns nothing.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import app.common.ui.AppHelpers;
import app.model.SortScope;
import app.ui.binding.EmptyStateBinding;
import app.viewmodel.ContentType;
import kotlin.jvm.internal.Intrinsics;

public final class LiveTvsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes back or collapses the sheet, 1 opens search, 2 toggles
     * the layout, 3 shows sorting, and any other value expands the bottom sheet.
     */
    public final int action;
    public final LiveTvsActivity activity;

    public LiveTvsClickListener(LiveTvsActivity liveTvsActivity, int i) {
        this.action = i;
        this.activity = liveTvsActivity;
    }

    @Override
    public final void onClick(View view) {
        LiveTvsActivity activity = this.activity;
        switch (this.action) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
                // With no sheet, or when its state is anything but 3 (expanded), the click closes the screen.
                // Otherwise the sheet goes to hideBottomSheet and the activity stays open.
                if (bottomSheetBehavior == null || bottomSheetBehavior.getState() != 3) {
                    activity.finish();
                    return;
                }
                BaseActivity.hideBottomSheet(bottomSheetBehavior);
                return;
            case 1:
                // The key_search_type extra set to LIVE_TV limits the search screen to live
                // channels.
                activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("key_search_type", ContentType.LIVE_TV));
                return;
            case 2:
                // The flag is flipped first because the adapter flag, the layout manager and the
                // icon all read the new value. Example: when isPortrait was true, one click sets
                // enabled to false, passes false to updateLayoutManager and shows
                // portrait_fixed_icon.
                activity.isPortrait = !activity.isPortrait;
                app.ui.adapters.DotsAdapter dotsAdapter = activity.adapter;
                if (dotsAdapter != null) {
                    dotsAdapter.enabled = activity.isPortrait;
                    // notifyDataSetChanged rebinds every row so the new enabled value shows in
                    // items already on screen.
                    dotsAdapter.notifyDataSetChanged();
                }
                activity.updateLayoutManager(activity.isPortrait);
                app.ui.binding.ChannelListBinding binding = (app.ui.binding.ChannelListBinding) activity.binding;
                EmptyStateBinding fragmentNativeAdBinding = null;
                if (binding != null) {
                    fragmentNativeAdBinding = binding.emptyState;
                }
                // checkNotNull throws NullPointerException when the binding or its empty-state
                // view is absent, so this branch needs the layout already bound.
                Intrinsics.checkNotNull(fragmentNativeAdBinding);
                ((AppCompatImageView) fragmentNativeAdBinding.icon).setImageResource(activity.isPortrait ? R.drawable.portrait_icon : R.drawable.portrait_fixed_icon);
                return;
            case 3:
                // The sort dialog is scoped to LIVE_TVS, and its result goes to a
                // LiveTvsActionHandler created with code 1.
                AppHelpers.Companion.showSortDialog(activity, true, SortScope.LIVE_TVS, new LiveTvsActionHandler(activity, 1));
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior2 = activity.bottomSheetBehavior;
                // This throws when no sheet behavior was assigned, so any action code above 3
                // needs bottomSheetBehavior set before the click.
                Intrinsics.checkNotNull(bottomSheetBehavior2);
                BaseActivity.expandBottomSheet(bottomSheetBehavior2);
                return;
        }
    }
}

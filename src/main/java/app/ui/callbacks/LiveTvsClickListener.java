package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.LiveTvsActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;

/**
 * Click handler for the live TV screen. The action picks the behavior, and every value above 3
 * expands the bottom sheet.
 */
public final class LiveTvsClickListener implements View.OnClickListener {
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
                int i = LiveTvsActivity.defaultIndex;
                BottomSheetBehavior bottomSheetBehavior = activity.bottomSheetBehavior;
                // With no sheet, or when its n0 is anything but 3, the click closes the screen.
                // Otherwise the sheet goes to showBottomSheet and the activity stays open.
                if (bottomSheetBehavior == null || bottomSheetBehavior.n0 != 3) {
                    activity.finish();
                    return;
                }
                BaseActivity.showBottomSheet(bottomSheetBehavior);
                return;
            case 1:
                int i2 = LiveTvsActivity.defaultIndex;
                activity.startActivity(new Intent(activity, SearchActivity.class).putExtra("key_search_type", u9.ContentType.LIVE_TVS));
                return;
            case 2:
                // The flag is flipped first; the adapter, the layout manager and the icon all read
                // the new value.
                activity.isPortrait = !activity.isPortrait;
                app.ui.adapters.DotsAdapter dotsAdapter = activity.adapter;
                if (dotsAdapter != null) {
                    dotsAdapter.enabled = activity.isPortrait;
                    dotsAdapter.d();
                }
                activity.updateLayoutManager(activity.isPortrait);
                app.ui.binding.ChannelListBinding binding = (app.ui.binding.ChannelListBinding) activity.binding;
                c4.FragmentNativeAdBinding fragmentNativeAdBinding = null;
                if (binding != null) {
                    fragmentNativeAdBinding = binding.emptyState;
                }
                // Throws when there is no binding or no empty-state view, so the binding must
                // already be set.
                ma.Intrinsics.c(fragmentNativeAdBinding);
                ((AppCompatImageView) fragmentNativeAdBinding.icon).setImageResource(activity.isPortrait ? R.drawable.portrait_icon : R.drawable.portrait_fixed_icon);
                return;
            case 3:
                int i3 = LiveTvsActivity.defaultIndex;
                Ma.AppHelpers.showSortDialog(activity, true, u9.SortType.SERIES, new EpisodesFragment(activity, 1));
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior2 = activity.bottomSheetBehavior;
                // Throws when no bottom sheet behavior has been set.
                ma.Intrinsics.c(bottomSheetBehavior2);
                BaseActivity.expandBottomSheet(bottomSheetBehavior2);
                return;
        }
    }
}

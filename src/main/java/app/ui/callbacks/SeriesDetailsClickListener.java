/*
 * Handles clicks on the series details screen, with one branch per action code: opening the
 * premium screen, closing the screen, running a view-model job for the shown series, or expanding
 * and collapsing the overview text. It reads the activity's series and detailsViewModel and
 * changes views through the activity's binding.
 */
package app.ui.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.data.Series;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;
import com.lanmelia.iptv.player.views.activities.SeriesDetailsActivity;

import app.viewmodel.AppViewModel;
import app.viewmodel.LoadFlagJob;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesDetailsClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final SeriesDetailsActivity activity;
    public SeriesDetailsClickListener(SeriesDetailsActivity seriesDetailsActivity,int i) {
        action = i;
        activity = seriesDetailsActivity;
    }

    @Override
    public final void onClick(View it) {
        SeriesDetailsActivity activity = this.activity;
        switch (action) {
            case 0:
                // Same premium intent as the add-profile and music player screens, with
                // key_start_add_profile_activity set to false.
                Intent intent = new Intent(activity, PremiumActivity.class)
                        .putExtra("key_start_add_profile_activity", false);
                activity.startActivity(intent);
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                // Case 2 needs a loaded series, since checkNotNull throws if series is null. The
                // series id goes to a LoadFlagJob coroutine launched in the view model's scope
                // with no extra context. It therefore runs on that scope's own dispatcher and is
                // cancelled along with the view model.
                AppViewModel appViewModel = (AppViewModel) activity.detailsViewModel.getValue();
                Series series = activity.series;
                Intrinsics.checkNotNull(series);
                int i = series.getSeries_id();
                BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFlagJob(appViewModel, i, null));
                break;
            default:
                // A visible overview collapses to GONE with the "more info" label and a
                // down chevron. A hidden one expands with "less info" and an up chevron.
                if (activity.getBinding().tvOverview.getVisibility() == View.VISIBLE) {
                    activity.getBinding().tvOverview.setVisibility(View.GONE);
                    activity.getBinding().tvMoreInfo.setText(activity.getString(R.string.more_info));
                    activity.getBinding().ivMoreInfo.setImageResource(R.drawable.ic_chevron_down);
                    break;
                } else {
                    activity.getBinding().tvOverview.setVisibility(View.VISIBLE);
                    activity.getBinding().tvMoreInfo.setText(activity.getString(R.string.less_info));
                    activity.getBinding().ivMoreInfo.setImageResource(R.drawable.ic_chevron_up);
                    break;
                }
        }
    }
}

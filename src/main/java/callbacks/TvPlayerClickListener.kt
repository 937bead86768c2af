package callbacks

import android.app.PictureInPictureParams
import android.content.Intent
import android.graphics.Rect
import android.util.Rational
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.TrackSelectionDialogBuilder
import app.dispatch.PrefsHelper
import app.viewmodel.loadLiveTvWatchedStatus
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvWithProgrammes
import com.lanmelia.iptv.player.views.activities.PremiumActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity
import config.AppConfig
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import pip.PipActivityTracker

/**
 * Clicks on the live player's controls; kind names the control: 0 resize, 1 previous channel,
 * 2 next channel, 3 open the channel sheet, 4 close it, 5 the ad overlay (remove ads), 6 favourite,
 * 7 back, 8 fullscreen, 9 picture-in-picture, 10 rotate, 11 lock, 12 unlock, 13 the dimmed
 * screen while locked (shows the unlock button), 14 track settings.
 */
class TvPlayerClickListener(val activity: TvPlayerActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Cycles fit -> zoom -> fill -> fit.
                val playerView = activity.playerView ?: return
                playerView.resizeMode = when (playerView.resizeMode) {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                    else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            }
            1 -> switchChannel(-1)
            2 -> switchChannel(1)
            3 -> activity.bottomSheetBehavior?.apply {
                peekHeight = 0
                isDraggable = true
                state = 3
            }
            4 -> TvPlayerActivity.configureBottomSheet(activity.bottomSheetBehavior)
            5 -> openPremium()
            6 -> toggleFavorite()
            7 -> activity.onBackPressedDispatcher.onBackPressed()
            8, 10 -> {
                // Portrait goes to landscape and back.
                activity.requestedOrientation =
                    if (activity.resources.configuration.orientation == 1) 6 else 7
            }
            9 -> {
                val rect = Rect()
                activity.playerView?.getGlobalVisibleRect(rect)
                val params = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .setSourceRectHint(rect)
                    .build()
                if (activity.enterPictureInPictureMode(params)) {
                    PipActivityTracker.activityRef = WeakReference(activity)
                }
            }
            11 -> {
                activity.stateViewModel.lockedState.value = true
                activity.showControls()
            }
            12 -> activity.stateViewModel.lockedState.value = false
            13 -> activity.showControls()
            14 -> {
                val player = activity.currentPlayer ?: return
                TrackSelectionDialogBuilder(activity, "Quality", player, C.TRACK_TYPE_VIDEO)
                    .build()
                    .show()
            }
        }
    }

    private fun isPremium(): Boolean =
        PrefsHelper.defaultPrefs?.getBoolean("prefs_is_premium", false) ?: false

    private fun openPremium() {
        activity.startActivity(
            Intent(activity, PremiumActivity::class.java).putExtra("key_start_add_profile_activity", false)
        )
    }

    /**
     * Moves to the previous or next channel of the current category's list (the view model's
     * channels). Non-premium users get the premium screen instead while the channel controls are
     * locked.
     */
    private fun switchChannel(step: Int) {
        if (!isPremium() && AppConfig.lockEnabled) {
            openPremium()
            return
        }
        val items = activity.stateViewModel.channels ?: return
        if (items.isEmpty()) return
        val current = activity.stateViewModel.liveTv
        val position = items.indexOfFirst { (it as? LiveTvWithProgrammes)?.liveTv?.stream_id == current?.stream_id }
        val target = position + step
        if (position < 0 || target < 0 || target >= items.size) return
        val item = items[target] as? LiveTvWithProgrammes ?: return
        activity.selectedChannelPosition = target
        activity.stateViewModel.liveTv = item.liveTv
        activity.stateViewModel.channelWithProgrammes = item
        activity.updateChannelInfo(item, true)
    }

    /**
     * Flips the channel's favourite flag in the database; the view model posts the new state to
     * liveTvFavoriteStatus, whose observer (TvPlayerResultHandler kind 4) shows it.
     */
    private fun toggleFavorite() {
        val liveTv: LiveTv = activity.stateViewModel.liveTv ?: return
        val viewModel = activity.categoryViewModel
        viewModel.viewModelScope.launch { viewModel.loadLiveTvWatchedStatus(liveTv.stream_id) }
    }
}

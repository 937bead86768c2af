/*
 * Dispatches MediaFilesActivity callbacks by the kind fixed at construction: kinds 0 and 2 open an
 * audio or video item, and every other kind shows or hides the activity's empty text from a
 * Boolean. Opening builds a ContentLaunchAction for the item, then checks the activity recorded in
 * PipActivityTracker. If that activity is a player or is in picture-in-picture mode, it is
 * finished, the shared reference is cleared and the launch is posted to the main looper 300 ms
 * later. Otherwise the launch runs at once.
 */
package app.ui.callbacks;

import pip.PipActivityTracker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.model.VideoData;
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity;

import app.dispatch.ContentLaunchAction;
import app.dispatch.ViewTaskRunnable;

import java.lang.ref.Reference;

/**
 * Callbacks of MediaFilesActivity: opening an audio or video file and toggling the status view.
 */
public final class MediaFileOpenCallback implements Function1 {
    /**
     * Chooses the branch in invoke: 0 for audio, 2 for video, anything else toggles the empty
     * text.
     */
    public final int kind;
    public final MediaFilesActivity mediaFilesActivity;

    public MediaFileOpenCallback(MediaFilesActivity activity, int kind) {
        this.kind = kind;
        this.mediaFilesActivity = activity;
    }

    @Override
    public final Object invoke(Object mediaFile) {
        switch (kind) {
            case 0: {
                // Non-null items that are not AudioData fall through and return Unit without
                // launching anything.
                Intrinsics.checkNotNullParameter(mediaFile, "mediaFile");
                if (mediaFile instanceof AudioData) {
                    AudioData audioData = (AudioData) mediaFile;
                    MediaFilesActivity mediaFilesActivity = this.mediaFilesActivity;
                    Intrinsics.checkNotNullParameter(mediaFilesActivity, "context");
                    // Audio uses launch variant 0 here; the video branch below uses 1.
                    ContentLaunchAction launchAction = new ContentLaunchAction(mediaFilesActivity, audioData, 0);

                    // A running player is closed first; playback then starts after a short delay.
                    Reference<Activity> ref = PipActivityTracker.activityRef;
                    if (ref != null) {
                        Activity activity = ref.get();
                        if (activity != null && (activity.isInPictureInPictureMode()
                                || activity instanceof PlayerActivity || activity instanceof TvPlayerActivity)) {
                            // The old player closes with no transition animation, and clearing
                            // activityRef stops a later open from finishing it a second time.
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                            PipActivityTracker.activityRef = null;
                            // The launch runs on the main thread 300 ms after the old player is
                            // finished, and the early return keeps it from also running
                            // immediately.
                            new Handler(Looper.getMainLooper()).postDelayed(new ViewTaskRunnable(2, launchAction), 300L);
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when no activity is tracked, the reference was cleared, or the
                    // activity is neither a player nor in picture-in-picture mode.
                    launchAction.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument must be a Boolean; null throws on unboxing. True shows the text,
                // and false removes it from the layout with GONE.
                boolean isVisible = (Boolean) mediaFile;
                mediaFilesActivity.getBinding().emptyText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mediaFile, "mediaFile");
                if (mediaFile instanceof VideoData) {
                    VideoData videoData = (VideoData) mediaFile;
                    MediaFilesActivity mediaFilesActivity2 = this.mediaFilesActivity;
                    Intrinsics.checkNotNullParameter(mediaFilesActivity2, "context");
                    ContentLaunchAction launchAction2 = new ContentLaunchAction(mediaFilesActivity2, videoData, 1);

                    // Same close-then-delay sequence as the audio branch, applied to video.
                    Reference<Activity> ref2 = PipActivityTracker.activityRef;
                    if (ref2 != null) {
                        Activity activity2 = ref2.get();
                        if (activity2 != null && (activity2.isInPictureInPictureMode()
                                || activity2 instanceof PlayerActivity || activity2 instanceof TvPlayerActivity)) {
                            activity2.finish();
                            activity2.overridePendingTransition(0, 0);
                            PipActivityTracker.activityRef = null;
                            new Handler(Looper.getMainLooper()).postDelayed(new ViewTaskRunnable(2, launchAction2), 300L);
                            return Unit.INSTANCE;
                        }
                    }
                    launchAction2.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0, 1 or 2 behaves exactly like kind 1.
                boolean isVisible2 = (Boolean) mediaFile;
                mediaFilesActivity.getBinding().emptyText.setVisibility(isVisible2 ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }
    }
}

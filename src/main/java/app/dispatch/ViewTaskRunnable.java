/*
 * Packs many small deferred tasks into one Runnable that carries a kind number and a target
 * object. run() switches on the kind, casts the target to the type that kind expects and does one
 * task on it. Kinds 0 and 1 recolour the media-route chooser and controller dialogs and are posted
 * by the two dialog fragments in this package. The other kinds act on view models, workers,
 * activities, a preferences-backed queue, a playback monitor and library objects. Kind and target
 * must be paired correctly, because a wrong pairing in a casting branch fails with
 * ClassCastException only when the task runs.
 */
package app.dispatch;

import app.viewmodel.SplashViewModel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.CoroutineWorker;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;


import kotlin.jvm.functions.Function0;

import com.google.firebase.messaging.WithinAppServiceConnection;

import app.db.queries.Attachment;

import androidx.media3.exoplayer.drm.DrmSession;

import playback.PlaybackMonitor;


import com.google.firebase.messaging.SharedPreferencesQueue;

import styling.Style;
import styling.ViewStyler;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;

public final class ViewTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 each have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Cast in run() to whatever type the kind expects, so its real type is fixed by the kind it
     * was constructed with.
     */
    public final Object target;

    public ViewTaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Every view lookup below is null-checked, so a view the dialog's layout lacks
                // just leaves that part unchanged.
                androidx.mediarouter.app.MediaRouteChooserDialog chooserDialog = (androidx.mediarouter.app.MediaRouteChooserDialog) this.target;
                TextView textView = (TextView) chooserDialog.findViewById(R.id.mr_dialog_header_name_textview);
                if (textView != null) {
                    // As an ARGB int, -1 is 0xFFFFFFFF, opaque white. It is the colour used
                    // throughout kinds 0 and 1.
                    textView.setTextColor(-1);
                }
                TextView textView2 = (TextView) chooserDialog.findViewById(R.id.mr_dialog_header_description_textview);
                if (textView2 != null) {
                    textView2.setTextColor(-1);
                }
                TextView textView3 = (TextView) chooserDialog.findViewById(R.id.mr_control_title);
                if (textView3 != null) {
                    textView3.setTextColor(-1);
                }
                TextView textView4 = (TextView) chooserDialog.findViewById(R.id.mr_control_subtitle);
                if (textView4 != null) {
                    textView4.setTextColor(-1);
                }
                // setTextColor on the default route button changes only its label, not its
                // background.
                Button button = (Button) chooserDialog.findViewById(R.id.mr_default_route_button);
                if (button != null) {
                    button.setTextColor(-1);
                }
                ProgressBar progressBar = (ProgressBar) chooserDialog.findViewById(R.id.mr_dialog_progress_bar);
                if (progressBar != null) {
                    Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
                    if (indeterminateDrawable != null) {
                        // SRC_IN keeps the spinner's shape and replaces its colour with white.
                        indeterminateDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    }
                }
                ViewGroup viewGroup = (ViewGroup) chooserDialog.findViewById(R.id.mr_dialog_area);
                if (viewGroup != null) {
                    // Only the first child of the dialog area is examined. Within it, only the
                    // first ImageView found is tinted, because the break ends the search there.
                    View childAt = viewGroup.getChildAt(0);
                    if (childAt instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) childAt;
                        int childCount = linearLayout.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            View childAt2 = linearLayout.getChildAt(i2);
                            if (childAt2 instanceof ImageView) {
                                ((ImageView) childAt2).setColorFilter(-1);
                                break;
                            }
                        }
                    }
                }
                ListView listView = (ListView) chooserDialog.findViewById(R.id.mr_dialog_route_list_view);
                // Without a list or an adapter there are no rows to style, and the header styling
                // above has already been applied.
                if (listView == null || listView.getAdapter() == null) {
                    return;
                }
                // getCount is the adapter's item count, which can exceed the rows laid out.
                // getChildAt returns null for indices past the attached children, so those
                // positions pass through the null checks untouched. For example, with 20 routes
                // and 6 rows on screen, only children 0 to 5 are restyled.
                int count = listView.getCount();
                for (int i3 = 0; i3 < count; i3++) {
                    View childAt3 = listView.getChildAt(i3);
                    TextView textView5 = childAt3 != null ? (TextView) childAt3.findViewById(R.id.mr_route_title) : null;
                    TextView textView6 = childAt3 != null ? (TextView) childAt3.findViewById(R.id.mr_route_subtitle) : null;
                    ImageView imageView = childAt3 != null ? (ImageView) childAt3.findViewById(R.id.mr_route_volume_icon) : null;
                    if (textView5 != null) {
                        textView5.setTextColor(-1);
                    }
                    if (textView6 != null) {
                        textView6.setTextColor(-1);
                    }
                    if (imageView != null) {
                        imageView.setColorFilter(-1);
                    }
                }
                return;
            case 1:
                // The title, subtitle and both buttons are whitened in turn, and each lookup
                // tolerates a missing view.
                androidx.mediarouter.app.MediaRouteControllerDialog controllerDialog = (androidx.mediarouter.app.MediaRouteControllerDialog) this.target;
                TextView textView7 = (TextView) controllerDialog.findViewById(2131362555);
                if (textView7 != null) {
                    textView7.setTextColor(-1);
                }
                TextView textView8 = (TextView) controllerDialog.findViewById(2131362554);
                if (textView8 != null) {
                    textView8.setTextColor(-1);
                }
                Button button2 = (Button) controllerDialog.findViewById(R.id.mr_controller_play_pause_button);
                if (button2 != null) {
                    button2.setTextColor(-1);
                }
                Button button3 = (Button) controllerDialog.findViewById(2131362560);
                if (button3 != null) {
                    button3.setTextColor(-1);
                }
                RecyclerView recyclerView = (RecyclerView) controllerDialog.findViewById(2131362550);
                // An absent RecyclerView or adapter ends the task after the header and buttons are
                // styled.
                if (recyclerView == null || recyclerView.getAdapter() == null) {
                    return;
                }
                // Only rows currently attached to the RecyclerView are visited. Rows bound later,
                // for example after scrolling, keep the library's default styling.
                int childCount2 = recyclerView.getChildCount();
                for (int i4 = 0; i4 < childCount2; i4++) {
                    View childAt4 = recyclerView.getChildAt(i4);
                    TextView textView9 = (TextView) childAt4.findViewById(R.id.mr_route_name_textview);
                    ImageView imageView2 = (ImageView) childAt4.findViewById(R.id.mr_route_volume_icon);
                    if (textView9 != null) {
                        textView9.setTextColor(-1);
                    }
                    if (textView9 != null) {
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the route name becomes 16sp.
                        textView9.setTextSize(2, 16.0f);
                    }
                    if (imageView2 != null) {
                        imageView2.setColorFilter(-1);
                    }
                    // Padding is given in raw pixels, 16 on every side, and replaces whatever
                    // padding the row had.
                    childAt4.setPadding(16, 16, 16, 16);
                }
                return;
            case 2:
                ((Function0) this.target).invoke();
                return;
            case 3:
                ((SplashViewModel) this.target).consentFlow.setValue(Boolean.TRUE);
                return;
            case 4:
                // media3 NetworkTypeObserver.ListenerHolder (package-private): passes the current
                // network type to its listener (DefaultBandwidthMeter's, whose body R8 inlined
                // here).
                LibraryInternals.call(this.target, "lambda$callOnNetworkTypeChanged$0");
                return;
            // Kind 5 is CoroutineWorker's listener on its result future.
            case 5:
                // Cancels the worker's job once its result future was cancelled.
                CoroutineWorker worker = (CoroutineWorker) this.target;
                // A future that completed normally or failed leaves the job running. Only
                // cancellation is forwarded, and it is passed with a null cause.
                if (worker.getFuture$work_runtime_release().isCancelled()) {
                    worker.getJob$work_runtime_release().cancel((CancellationException) null);
                }
                return;
            case 6:
                MultiScreenActivity multiScreenActivity = (MultiScreenActivity) this.target;
                // The overlay is hidden as the grid is shown.
                multiScreenActivity.getBinding().footer.setVisibility(View.GONE);
                multiScreenActivity.getBinding().frame.setVisibility(View.VISIBLE);
                return;
            case 7:
                Attachment attachment = (Attachment) this.target;
                ViewStyler styler = (ViewStyler) attachment.animator;
                // When the attachment has no styler, the task does nothing. Otherwise the view and
                // style are taken from the attachment's own fields.
                if (styler != null) {
                    View view = (View) attachment.view;
                    styler.apply((Style) attachment.style, view, true);
                    return;
                }
                return;
            case 8:
                // media3 AudioBecomingNoisyManager (package-private): unregisters its receiver.
                LibraryInternals.call(this.target, "lambda$setEnabled$1");
                return;
            case 9:
                // media3 AudioBecomingNoisyReceiver: the audio-becoming-noisy event is only passed on
                // while the receiver is still registered.
                LibraryInternals.call(this.target, "callListenerIfEnabled");
                return;
            case 10:
                // media3 ExoPlayerImpl: a fresh audio session id is generated and handed to the
                // player's audio session state.
                LibraryInternals.call(this.target, "lambda$new$3");
                return;
            case 11:
                Activity activity = (Activity) this.target;
                // A finishing activity is not recreated, so a task that runs after finish() has no
                // effect.
                if (activity.isFinishing()) {
                    return;
                }
                // androidx.core's ActivityRecreator (relaunch through ActivityThread on API 26
                // and 27, recreate() otherwise) was inlined here; ActivityCompat.recreate is its
                // public entry and does the same.
                ActivityCompat.recreate(activity);
                return;
            case 12:
                // media3 DefaultAnalyticsCollector: reports the player release to its listeners
                // and releases them.
                LibraryInternals.call(this.target, "releaseInternal");
                return;
            case 13:
                PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // Flushes the output once elapsed reaches 300000 and restarts the count at zero.
                // Below that threshold both are left as they are. For example, 299999 does
                // nothing, while 300000 flushes and resets.
                if (monitor.elapsed >= 300000) {
                    monitor.output.flush();
                    monitor.elapsed = 0;
                    return;
                }
                return;
            case 14:
                // material SideSheetBehavior.StateSettlingTracker: continues settling while the
                // drag helper is still settling, else sets the target state.
                LibraryInternals.call(this.target, "lambda$new$0");
                return;
            case 15:
                // media3 DefaultTimeBar: stops scrubbing without cancelling.
                LibraryInternals.call(this.target, "stopScrubbing", new Class<?>[] {boolean.class}, false);
                return;
            case 16:
                // media3 PlayerControlView's progress updater (this::updateProgress).
                LibraryInternals.call(this.target, "updateProgress");
                return;
            case 17:
                ((PlayerView) this.target).invalidate();
                return;
            case 18:
                SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
                // The queue's deque serves as the lock, so other code synchronizing on it waits
                // while the string is built and written.
                synchronized (queue.internalQueue) {
                    SharedPreferences.Editor editor = queue.sharedPreferences.edit();
                    String key = queue.queueName;
                    // Each item is followed by the separator. Items a and b with separator ","
                    // give "a,b," with a trailing separator, and an empty queue stores an empty
                    // string under the queue's name.
                    StringBuilder sb = new StringBuilder();
                    for (String item : (ArrayDeque<String>) queue.internalQueue) {
                        sb.append(item);
                        sb.append(queue.itemSeparator);
                    }
                    // commit() writes synchronously on the calling thread, and its boolean result
                    // is not checked.
                    editor.putString(key, sb.toString()).commit();
                }
                return;
            case 19:
                WithinAppServiceConnection.BindRequest intentTask = (WithinAppServiceConnection.BindRequest) this.target;
                intentTask.intent.getAction();
                intentTask.finish();
                return;
            case 20:
                // media3 DefaultDrmSessionManager.PreacquiredSessionReference (private): its release
                // lambda.
                // The cancelled flag makes removal run at most once. The listener hears of it
                // before the registration leaves the dispatcher.
                LibraryInternals.call(this.target, "lambda$release$1");
                return;
            case 21:
                // media3 DefaultDrmSessionManager: releases a session whose reference count fell.
                ((DrmSession) this.target).release(null);
                return;
            case 22:
                // media3 ProgressiveMediaPeriod's maybeFinishPrepare runnable.
                LibraryInternals.call(this.target, "maybeFinishPrepare");
                return;
            case 23:
                // mediarouter GlobalMediaRouter (package-private): this::updateDiscoveryRequest.
                LibraryInternals.call(this.target, "updateDiscoveryRequest");
                return;
            case 24:
                // mediarouter MediaRoute2Provider.GroupRouteController: clears the optimistic volume.
                LibraryInternals.call(this.target, "lambda$new$0");
                return;
            case 25:
                // mediarouter MediaRouter.PrepareTransferNotifier (package-private): this::finishTransfer.
                LibraryInternals.call(this.target, "finishTransfer");
                return;
            case 26:
                // material ClearTextEndIconDelegate: shows the clear icon.
                LibraryInternals.call(this.target, "animateIcon", new Class<?>[] {boolean.class}, true);
                return;
            case 27:
                // material DropdownMenuEndIconDelegate: the end icon's checked state and the
                // dirty flag follow whether the dropdown popup is showing.
                LibraryInternals.call(this.target, "lambda$afterEditTextChanged$3");
                return;
            case 28:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            // Any kind outside 0 to 28 lands here, including negative values.
            default:
                // room RoomTrackingLiveData's invalidation observer, run on the main thread (its
                // private invalidated()).
                LibraryInternals.call(this.target, "invalidated");
                return;
        }
    }
}

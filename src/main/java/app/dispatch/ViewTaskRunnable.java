package app.dispatch;

import app.viewmodel.SplashViewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.CoroutineWorker;

import audio.AudioSessionPlayer;
import audio.EventReceiver;
import audio.ReceiverRegistration;

import callbacks.SnapshotEvent;

import com.google.android.gms.internal.ads.py;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;

import common.AudioUtil;
import common.WeakHolder;

import deferred.PendingWork;

import drag.BehaviorState;

import dropdown.ItemListController;
import dropdown.PopupController;

import events.EventDispatcher;
import events.EventSnapshot;

import kotlin.jvm.functions.Function0;

import intents.IntentTask;

import locale.CountryCodes;

import meter.PlayerSession;
import meter.SampleWindow;
import meter.SessionState;

import app.db.queries.Attachment;

import pager.Handler2;
import pager.Pager;
import pager.Updater;

import playback.PlaybackMonitor;

import recreation.ActivityRecreator;
import recreation.RecreatorCallbacks;

import registry.Listener;
import registry.PendingResult;
import registry.Registration;

import render.SurfaceController;

import services.SystemServices;

import sheet.SettleRunnable;

import storage.PersistentQueue;

import styling.Style;
import styling.ViewStyler;

import tasks.TaskRunnable;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Locale;

/**
 * Runs one of many small UI or background tasks picked by kind. The target must be of the type
 * that kind casts it to, or run() throws ClassCastException.
 */
public final class ViewTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind above 28, or below 0, falls through to default and runs the target as
        // PendingWork.
        switch (this.kind) {
            // Kind 0 is posted by ThemedMediaRouteDialogFactory. It recolors the dialog's text and
            // icons to opaque white (-1 is 0xFFFFFFFF). Every lookup is null-checked because any
            // of these views may be absent.
            case 0:
                androidx.mediarouter.app.MediaRouteChooserDialog chooserDialog = (androidx.mediarouter.app.MediaRouteChooserDialog) this.target;
                TextView textView = (TextView) chooserDialog.findViewById(R.id.mr_dialog_header_name_textview);
                if (textView != null) {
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
                Button button = (Button) chooserDialog.findViewById(R.id.mr_default_route_button);
                if (button != null) {
                    button.setTextColor(-1);
                }
                ProgressBar progressBar = (ProgressBar) chooserDialog.findViewById(R.id.mr_dialog_progress_bar);
                if (progressBar != null) {
                    Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
                    if (indeterminateDrawable != null) {
                        indeterminateDrawable.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                    }
                }
                ViewGroup viewGroup = (ViewGroup) chooserDialog.findViewById(R.id.mr_dialog_area);
                if (viewGroup != null) {
                    View childAt = viewGroup.getChildAt(0);
                    if (childAt instanceof LinearLayout) {
                        LinearLayout linearLayout = (LinearLayout) childAt;
                        int childCount = linearLayout.getChildCount();
                        // Only the first ImageView in the header row is tinted. The loop stops
                        // there.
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
                // With no list or no adapter there are no route rows to recolor.
                if (listView == null || listView.getAdapter() == null) {
                    return;
                }
                int count = listView.getCount();
                // getChildAt returns null for rows past the attached children, so each row lookup
                // is guarded. For example, with 20 routes and 6 visible rows, indexes 6 to 19 are
                // skipped.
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
            // Kind 1 is posted by ThemedMediaRouteControllerDialogFactory and recolors that dialog
            // the same way.
            case 1:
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
                if (recyclerView == null || recyclerView.getAdapter() == null) {
                    return;
                }
                // Only attached RecyclerView children are styled. Rows bound later keep their
                // default look.
                int childCount2 = recyclerView.getChildCount();
                for (int i4 = 0; i4 < childCount2; i4++) {
                    View childAt4 = recyclerView.getChildAt(i4);
                    TextView textView9 = (TextView) childAt4.findViewById(R.id.mr_route_volume_slider);
                    ImageView imageView2 = (ImageView) childAt4.findViewById(R.id.mr_route_name_textview);
                    if (textView9 != null) {
                        textView9.setTextColor(-1);
                    }
                    if (textView9 != null) {
                        // Unit 2 is scaled pixels, so the text size follows the user's font scale.
                        textView9.setTextSize(2, 16.0f);
                    }
                    if (imageView2 != null) {
                        imageView2.setColorFilter(-1);
                    }
                    // Padding is in raw pixels, not dp.
                    childAt4.setPadding(16, 16, 16, 16);
                }
                return;
            case 2:
                ((Function0) this.target).invoke();
                return;
            case 3:
                ((SplashViewModel) this.target).errorState.update(Boolean.TRUE);
                return;
            // Kind 4 reacts to a network type reading. It only proceeds while the session is still
            // referenced, and it holds the state lock for the whole update.
            case 4:
                WeakHolder weakHolder = (WeakHolder) this.target;
                PlayerSession playerSession = (PlayerSession) weakHolder.reference.get();
                if (playerSession != null) {
                    int networkType = weakHolder.stateSource.getNetworkType();
                    SessionState sessionState = playerSession.state;
                    synchronized (sessionState) {
                        int previousType = sessionState.currentState;
                        // Once a type has been recorded, changes are ignored unless the state is
                        // active.
                        if (previousType != 0 && !sessionState.active) {
                            return;
                        }
                        // Repeating the same type is a no-op only after the country code is known.
                        // Otherwise it retries the lookup.
                        if (previousType == networkType) {
                            if (sessionState.countryCode != null) {
                                return;
                            }
                        }
                        sessionState.currentState = networkType;
                        // Types 1, 0 and 8 are recorded but trigger no country lookup, report or
                        // reset.
                        if (networkType != 1 && networkType != 0 && networkType != 8) {
                            if (sessionState.countryCode == null) {
                                Context context = sessionState.context;
                                String tag = AudioUtil.TAG;
                                String countryCode;
                                TelephonyManager telephonyManager;
                                String networkCountryIso;
                                // Prefer the network's country, fall back to the device locale
                                if (context != null
                                        && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                        && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                    countryCode = CountryCodes.normalize(networkCountryIso);
                                } else {
                                    countryCode = CountryCodes.normalize(Locale.getDefault().getCountry());
                                }
                                sessionState.countryCode = countryCode;
                            }
                            // The bucket is derived from the new type before reporting, so the
                            // report uses the new type's bucket.
                            sessionState.bucket = sessionState.bucketFor(networkType);
                            sessionState.clock.getClass();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // On the first start (startCount 0) the elapsed time is reported as 0.
                            // Otherwise it is the gap since the last report, narrowed to int. For
                            // example, lastElapsed 10000 and now 12500 gives 2500.
                            sessionState.report(sessionState.bytesPending, sessionState.bucket, sessionState.startCount > 0 ? (int) (elapsedRealtime - sessionState.lastElapsed) : 0);
                            sessionState.lastElapsed = elapsedRealtime;
                            // The byte counters and sample window restart so samples from the old
                            // network type do not mix with the new one.
                            sessionState.bytesPending = 0L;
                            sessionState.droppedBytes = 0L;
                            sessionState.droppedCount = 0L;
                            SampleWindow sampleWindow = sessionState.sampleWindow;
                            sampleWindow.samples.clear();
                            sampleWindow.lastIndex = -1;
                            sampleWindow.totalWeight = 0;
                            sampleWindow.sampleCount = 0;
                        }
                        return;
                    }
                }
                return;
            // Kind 5 hands the worker to CoroutineWorker.a.
            case 5:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 6:
                int defaultIndex = MultiScreenActivity.DEFAULT_INDEX;
                MultiScreenActivity multiScreenActivity = (MultiScreenActivity) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE. The overlay is hidden as the grid is
                // shown.
                multiScreenActivity.getBinding().progressOverlay.setVisibility(8);
                multiScreenActivity.getBinding().screenGrid.setVisibility(0);
                return;
            case 7:
                Attachment attachment = (Attachment) this.target;
                ViewStyler styler = (ViewStyler) attachment.animator;
                // Without a styler there is nothing to apply.
                if (styler != null) {
                    View view = (View) attachment.view;
                    styler.apply((Style) attachment.style, view, true);
                    return;
                }
                return;
            case 8:
                ReceiverRegistration receiverRegistration = (ReceiverRegistration) this.target;
                ((Context) receiverRegistration.context).unregisterReceiver((EventReceiver) receiverRegistration.receiver);
                return;
            case 9:
                EventReceiver eventReceiver = (EventReceiver) this.target;
                // The audio event is only sent while the receiver is still registered, so a late
                // post after unregistering does nothing.
                if (eventReceiver.registration.registered) {
                    eventReceiver.player.controller.onAudioEvent(3, false);
                }
                return;
            case 10:
                AudioSessionPlayer audioPlayer = (AudioSessionPlayer) this.target;
                audioPlayer.getClass();
                String tag2 = AudioUtil.TAG;
                // A fresh audio session id is generated and passed to the listener each time this
                // runs.
                audioPlayer.sessionIdListener.accept(Integer.valueOf(SystemServices.audioManager(audioPlayer.context).generateAudioSessionId()));
                return;
            // Kind 11 recreates the activity unless it is finishing. Every failure path falls back
            // to the plain recreate().
            case 11:
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 28 and above, recreate() is used directly.
                if (sdkInt >= 28) {
                    Class activityThreadClass = ActivityRecreator.activityThreadClass;
                    activity.recreate();
                    return;
                }
                Class cls = ActivityRecreator.activityThreadClass;
                // Only API 26 and 27 use the reflective relaunch. Other older versions end in
                // recreate() after the callbacks are registered.
                boolean usesRelaunch = sdkInt == 26 || sdkInt == 27;
                Method method = ActivityRecreator.relaunchMethod;
                // If the reflective methods were not resolved, the relaunch path cannot be used.
                if ((usesRelaunch && method == null) || (ActivityRecreator.primaryMethod == null && ActivityRecreator.fallbackMethod == null)) {
                    activity.recreate();
                    return;
                }
                try {
                    Object token = ActivityRecreator.tokenField.get(activity);
                    if (token == null) {
                        activity.recreate();
                        return;
                    }
                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                    if (activityThread == null) {
                        activity.recreate();
                        return;
                    }
                    Application application = activity.getApplication();
                    // The callbacks are registered before the relaunch, and the token is posted to
                    // them, so they can see the new instance.
                    RecreatorCallbacks recreatorCallbacks = new RecreatorCallbacks(activity);
                    application.registerActivityLifecycleCallbacks(recreatorCallbacks);
                    Handler handler = ActivityRecreator.handler;
                    handler.post(new TaskRunnable(recreatorCallbacks, 4, token));
                    try {
                        if (usesRelaunch) {
                            // The argument list must match the reflected method's signature
                            // exactly. A mismatch throws and lands in the catch.
                            method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            return;
                        } else {
                            activity.recreate();
                            return;
                        }
                    } finally {
                        // This post happens whether the relaunch returns or throws.
                        handler.post(new py(application, 4, recreatorCallbacks));
                    }
                } catch (Throwable unused) {
                    activity.recreate();
                    return;
                }
            case 12:
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                EventSnapshot snapshot = eventDispatcher.currentSnapshot();
                // The snapshot is taken once and used both as the event source and inside the
                // event payload, so both describe the same moment.
                eventDispatcher.sendEvent(snapshot, 1028, new SnapshotEvent(snapshot));
                eventDispatcher.listeners.release();
                return;
            case 13:
                PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // The output is flushed only once elapsed reaches 300000, and the counter then
                // starts over. Smaller values leave it untouched.
                if (monitor.elapsed >= 300000) {
                    monitor.output.flush();
                    monitor.elapsed = 0;
                    return;
                }
                return;
            case 14:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                // The pending flag is cleared first so a new settle can be posted while this one
                // runs.
                settleRunnable.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.sheet;
                BehaviorState state = sideSheetBehavior.K;
                // While the drag state is active the settle continues. Otherwise the final step
                // only happens when J is 2.
                if (state != null && state.isActive()) {
                    settleRunnable.continueSettling(settleRunnable.settleTarget);
                    return;
                } else {
                    if (sideSheetBehavior.J == 2) {
                        sideSheetBehavior.x(settleRunnable.settleTarget);
                        return;
                    }
                    return;
                }
            case 15:
                int timeBarValue = DefaultTimeBar.u0;
                ((DefaultTimeBar) this.target).d(false);
                return;
            case 16:
                ((SurfaceController) this.target).refresh();
                return;
            case 17:
                ((PlayerView) this.target).invalidate();
                return;
            case 18:
                // Kind 18 writes the whole queue to preferences. Holding the items lock keeps the
                // deque stable during iteration.
                PersistentQueue queue = (PersistentQueue) this.target;
                synchronized (queue.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.prefs).edit();
                    String key = (String) queue.key;
                    StringBuilder sb = new StringBuilder();
                    // Each item is followed by the separator, including the last. For example,
                    // items "a","b" with "," give "a,b,". An empty queue stores "".
                    for (String item : (ArrayDeque<String>) queue.items) {
                        sb.append(item);
                        sb.append((String) queue.separator);
                    }
                    // commit() writes synchronously while the lock is held.
                    editor.putString(key, sb.toString()).commit();
                }
                return;
            case 19:
                IntentTask intentTask = (IntentTask) this.target;
                intentTask.intent.getAction();
                intentTask.handler.complete(null);
                return;
            case 20:
                Registration registration = (Registration) this.target;
                // The cancelled flag makes removal run at most once. The listener hears of it
                // before the registration leaves the dispatcher.
                if (!registration.cancelled) {
                    Listener listener = registration.listener;
                    if (listener != null) {
                        listener.onRemoved(registration.key);
                    }
                    registration.dispatcher.registrations.remove(registration);
                    registration.cancelled = true;
                    return;
                }
                return;
            case 21:
                ((PendingResult) this.target).finish(null);
                return;
            case 22:
                ((app.cache.Dispatcher) this.target).finishLoading();
                return;
            case 23:
                ((Updater) this.target).update();
                return;
            case 24:
                ((Pager) this.target).currentIndex = -1;
                return;
            case 25:
                ((Handler2) this.target).handle();
                return;
            case 26:
                ((PopupController) this.target).refreshState(true);
                return;
            case 27:
                ItemListController itemListController = (ItemListController) this.target;
                boolean isPopupShowing = itemListController.popup.isPopupShowing();
                itemListController.refreshState(isPopupShowing);
                // The popup state is read once, so the refresh and the stored flag agree.
                itemListController.wasPopupShowing = isPopupShowing;
                return;
            case 28:
                ((TextInputLayout) this.target).F.requestLayout();
                return;
            default:
                PendingWork.execute((PendingWork) this.target);
                return;
        }
    }
}

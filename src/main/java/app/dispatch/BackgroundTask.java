/*
 * Runs one job, chosen by type, when the executor calls it. Type 0 runs a Kotlin function. Type 1
 * hands out the next alarm id from the WorkManager preference table. Type 2 returns the Remote
 * Config instance for the "firebase" namespace, and type 3 loads a cached config file. Type 4
 * checks and clears the Crashlytics crash marker, and any other value fetches Crashlytics settings
 * over HTTP. Beyond what the payload objects hold, no state is shared between calls.
 */
package app.dispatch;

import android.util.Log;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.model.Preference;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.DefaultSettingsSpiCall;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.crashlytics.internal.settings.SettingsRequest;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import app.cache.MultiCallbackAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask implements Callable {
    public final int type;
    public final Object payload;

    public BackgroundTask(int type, Object context) {
        this.type = type;
        this.payload = context;
    }

    @Override
    public final Object call() throws IOException {
        // Each case casts payload to its own type, so the context given to the constructor must
        // match type. A mismatch throws ClassCastException only here, at call time.
        switch (this.type) {
            case 0:
                ((Function0) this.payload).invoke();
                // The function's own result is dropped, and Unit is returned instead.
                return Unit.INSTANCE;
            case 1:
                final MultiCallbackAdapter query = (MultiCallbackAdapter) this.payload;
                Intrinsics.checkNotNullParameter(query, "this$0");

                // Reads the stored id (0 when absent), saves the next one and returns the value
                // read. For example, a stored 41 returns 41 and saves 42, and an absent preference
                // returns 0 and saves 1.
                Long id = ((WorkDatabase) query.target).preferenceDao().getLongValue("next_alarm_manager_id");
                int i = 0;
                int retryCount = id != null ? (int) id.longValue() : 0;
                // Wraps to 0 instead of adding 1 to Integer.MAX_VALUE, which would overflow to a
                // negative id.
                if (retryCount == Integer.MAX_VALUE) {
                    i = 0;
                } else {
                    i = retryCount + 1;
                }
                ((WorkDatabase) query.target).preferenceDao().insertPreference(new Preference("next_alarm_manager_id", Long.valueOf(i)));
                return retryCount;
            case 2:
                return ((RemoteConfigComponent) this.payload).get("firebase");
            case 3:
                ConfigStorageClient service = (ConfigStorageClient) this.payload;

                // Locking on the client makes this read wait for any other code synchronized on
                // the same client object.
                synchronized (service) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = service.context.openFileInput(service.fileName);
                        int available = inputStream.available();
                        byte[] contents = new byte[available];
                        // The whole file is read in one call sized by available() and decoded as
                        // UTF-8.
                        inputStream.read(contents, 0, available);
                        // A missing file or invalid JSON falls through to return null. Other
                        // IOExceptions propagate to the caller after the finally block closes the
                        // stream.
                        return ConfigContainer.copyOf(new JSONObject(new String(contents, "UTF-8")));
                    } catch (JSONException ignored) {
                    } catch (FileNotFoundException ignored) {
                    } finally {
                        if (inputStream != null) inputStream.close();
                    }

                    return null;
                }
            case 4:
                final CrashlyticsCore events = (CrashlyticsCore) this.payload;

                final CrashlyticsController coreService = events.controller;
                coreService.getClass();
                // The worker-thread check runs before any marker or session file is touched.
                CrashlyticsWorkers.checkBackgroundThread();

                final FileStore packer = coreService.crashMarker.fileStore;
                // With the marker present, the result is true and the marker is deleted, so a
                // second call no longer finds it. Without it, the result is true only if the first
                // open session id in the set's order has native crash data, and an empty set gives
                // false.
                boolean fileExists = new File(packer.filesDir, coreService.crashMarker.markerName).exists();
                boolean contentValid = true;
                if (!fileExists) {
                    NavigableSet sortedEntries = ((CrashlyticsReportPersistence) coreService.reportingCoordinator.reportPersistence).getOpenSessionIds();
                    String firstId = null;
                    if (!sortedEntries.isEmpty()) {
                        firstId = (String) sortedEntries.first();
                    }
                    if (firstId == null || !coreService.nativeComponent.hasCrashDataForSession(firstId)) {
                        contentValid = false;
                    }
                } else {
                    boolean validLog = Log.isLoggable("FirebaseCrashlytics", 2);
                    new File(packer.filesDir, coreService.crashMarker.markerName).delete();
                }

                return contentValid;
            default:
                // The payload was Crashlytics' settings-load lambda over its SettingsController;
                // that anonymous class can't be named, so the controller itself is passed.
                final SettingsController envelopeData = (SettingsController) this.payload;
                final DefaultSettingsSpiCall pushStatus = envelopeData.settingsSpiCall;
                final SettingsRequest metricEvent = envelopeData.settingsRequest;

                pushStatus.getClass();
                // Runs on a blocking worker. A GET is built to the settings URL with query
                // parameters from the request, then the request's own headers are applied on top
                // of the two fixed ones.
                CrashlyticsWorkers.checkBlockingThread();
                JSONObject responseJson = null;
                try {
                    final HashMap metricsMap = DefaultSettingsSpiCall.getQueryParamsFor(metricEvent);
                    ((HttpRequestFactory) pushStatus.requestFactory).getClass();
                    String telemetryUrl = pushStatus.url;

                    final HttpGetRequest pushOp = new HttpGetRequest();
                    pushOp.url = telemetryUrl;

                    pushOp.queryParams = metricsMap;

                    // A fresh header map is assigned before the puts, so nothing from an earlier
                    // request is carried over.
                    pushOp.headers = new HashMap();
                    ((Map) pushOp.headers).put("User-Agent", "Crashlytics Android SDK/19.2.1");
                    ((Map) pushOp.headers).put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");

                    DefaultSettingsSpiCall.applyHeadersTo(pushOp, metricEvent);

                    boolean verbose = Log.isLoggable("FirebaseCrashlytics", 3);
                    metricsMap.toString();

                    boolean done = Log.isLoggable("FirebaseCrashlytics", 2);

                    // handleResponse turns the HTTP result into a JSONObject. An IOException from
                    // execute or from handling leaves responseJson null, and null is what gets
                    // returned.
                    responseJson = pushStatus.handleResponse(pushOp.execute());
                } catch (IOException ignored2) {
                }

                return responseJson;
        }
    }
}

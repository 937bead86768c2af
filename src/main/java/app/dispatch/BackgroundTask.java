package app.dispatch;

import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.P1_2;

import config.ConfigRegistry;

import crash.CrashController;
import crash.CrashCore;

import files.FileDirs;
import files.SessionStore;

import http.HttpRequest;
import http.SettingsClient;

import model.PreferenceEntry;
import model.TaskWrapper;

import net.RequestFactory;

import settings.SettingsRequest;

import storage.ConfigFileStorage;
import storage.ConfigSnapshot;

import tasks.SettingsTask;

import threads.ThreadChecks;

import app.cache.MultiCallbackAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * type selects the work done by call(). payload must be the type that branch casts to, or a
 * ClassCastException is thrown.
 */
public final class BackgroundTask implements Callable {
    public final int type;
    public final Object payload;

    public BackgroundTask(int type, Object context) {
        this.type = type;
        this.payload = context;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 1:
                final MultiCallbackAdapter query = (MultiCallbackAdapter) this.payload;
                Intrinsics.checkNotNullParameter(query, "this$0");

                // Returns the stored id and saves the next one. A stored 5 returns 5 and saves 6,
                // and a missing value returns 0 and saves 1. Integer.MAX_VALUE wraps to 0 instead
                // of overflowing to a negative id.
                Long id = ((WorkDatabase) query.target).v().getLong("next_alarm_manager_id");
                int i = 0;
                int retryCount = id != null ? (int) id.longValue() : 0;
                if (retryCount == Integer.MAX_VALUE) {
                    i = 0;
                } else {
                    i = retryCount + 1;
                }
                ((WorkDatabase) query.target).v().put(new PreferenceEntry("next_alarm_manager_id", (long) i));
                return retryCount;
            case 2:
                return ((ConfigRegistry) this.payload).get("firebase");
            case 3:
                ConfigFileStorage service = (ConfigFileStorage) this.payload;

                // Locks on the storage object, so other code synchronizing on it cannot interleave
                // with this read.
                synchronized (service) {
                    FileInputStream inputStream = null;
                    try {
                        inputStream = service.context.openFileInput(service.fileName);
                        // Reads the whole file in one call sized by available(). A missing file or
                        // invalid JSON yields null, while other IOExceptions propagate after
                        // finally closes the stream.
                        int available = inputStream.available();
                        byte[] contents = new byte[available];
                        inputStream.read(contents, 0, available);
                        return ConfigSnapshot.fromJson(new JSONObject(new String(contents, "UTF-8")));
                    } catch (JSONException ignored) {
                    } catch (FileNotFoundException ignored) {
                    } finally {
                        if (inputStream != null) inputStream.close();
                    }

                    return null;
                }
            case 4:
                final CrashCore events = (CrashCore) this.payload;

                final CrashController coreService = events.controller;
                coreService.getClass();
                // Checked before any file access.
                ThreadChecks.checkWorkerThread();

                final FileDirs packer = (FileDirs) coreService.marker.D;
                // If the marker file exists, it is deleted and true is returned. Otherwise the
                // result is true only when the first session in sort order has a report; no
                // sessions gives false.
                boolean fileExists = new File((File) packer.directory, ((String) coreService.marker.C)).exists();
                boolean contentValid = true;
                if (!fileExists) {
                    NavigableSet sortedEntries = ((SessionStore) coreService.storage.sessions).listSessions();
                    String firstId = null;
                    if (!sortedEntries.isEmpty()) {
                        firstId = (String) sortedEntries.first();
                    }
                    if (firstId == null || !coreService.reportChecker.hasReport(firstId)) {
                        contentValid = false;
                    }
                } else {
                    boolean validLog = Log.isLoggable("FirebaseCrashlytics", 2);
                    new File((File) packer.directory, ((String) coreService.marker.C)).delete();
                }

                return contentValid;
            default:
                final SettingsTask envelopeData = (SettingsTask) ((TaskWrapper) this.payload).task;
                final SettingsClient pushStatus = (SettingsClient) envelopeData.client;
                final SettingsRequest metricEvent = (SettingsRequest) envelopeData.request;

                pushStatus.getClass();
                // Checked before any request is built or sent.
                ThreadChecks.checkBlockingThread();
                JSONObject responseJson = null;
                try {
                    // Query parameters come from the request. Fixed headers are put before
                    // applyHeaders adds request-specific ones.
                    final HashMap metricsMap = SettingsClient.buildQueryParams(metricEvent);
                    ((RequestFactory) pushStatus.requestFactory).getClass();
                    String telemetryUrl = (String) pushStatus.url;

                    final HttpRequest pushOp = new HttpRequest();
                    pushOp.host = telemetryUrl;

                    pushOp.payload = metricsMap;

                    pushOp.extra = new HashMap();
                    ((HashMap) pushOp.extra).put("User-Agent", "Crashlytics Android SDK/19.2.1");
                    ((HashMap) pushOp.extra).put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");

                    SettingsClient.applyHeaders(pushOp, metricEvent);

                    boolean verbose = Log.isLoggable("FirebaseCrashlytics", 3);
                    metricsMap.toString();

                    boolean done = Log.isLoggable("FirebaseCrashlytics", 2);

                    // An IOException from the fetch is swallowed, and null is returned.
                    responseJson = pushStatus.parseResponse(pushOp.fetchUrl());
                } catch (IOException ignored2) {
                }

                return responseJson;
        }
    }
}

/*
 * Routes many unrelated listener and callback interfaces through one class. The int type chosen at
 * construction and the stored Object target decide what each callback acts on. Most callbacks cast
 * target to the class they expect and read, write or invoke its members by name through
 * LibraryInternals, so an instance only works for the callbacks that match its target. The
 * Retrofit onResponse and onFailure methods branch on type to update a view model's LiveData or to
 * resume a coroutine. The static cacheFileName, with getNetworkCacheDir and writeTempFile, forms a
 * small file-cache path for a LottieNetworkCacheProvider target.
 */
package app.cache;

import app.dispatch.PermissionCallback;

import app.dispatch.LibraryInternals;

import app.viewmodel.TmdbViewModel;
import app.viewmodel.ParseResponseJob;
import app.viewmodel.M3uViewModel;
import app.viewmodel.PanelViewModel;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;

import androidx.media3.exoplayer.Renderer;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabi;
import com.google.android.gms.common.api.internal.zabf;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zay;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.SequenceableLoader;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.common.TrackGroup;

import androidx.media3.exoplayer.dash.DashSegmentIndex;

import androidx.media3.exoplayer.dash.manifest.RangedUri;
import app.common.ProfileSaveCallback;

import retrofit2.Call;
import retrofit2.Callback;

import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;

import androidx.core.os.HandlerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.sn;
import com.lanmelia.iptv.player.data.MovieInfo;
import com.lanmelia.iptv.player.data.tmdb.SeriesTmdb;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.material.navigation.NavigationBarView;

import okhttp3.Response;
import okhttp3.ResponseBody;

import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import app.db.queries.PermissionRequester;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.common.ui.AppHelpers;
import media.ErrorKind;
import kotlin.jvm.functions.Function0;
import android.util.Log;
import kotlin.ResultKt;
import billing.SkuDetailsListener;
import billing.SkuInfo;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import android.view.Window;

public class MultiCallbackAdapter implements PermissionCallback, Callback, SkuDetailsListener, MenuBuilder.Callback, OnApplyWindowInsetsListener, zabz, zabf, AudioSink.Listener, DashSegmentIndex, MediaPeriod.Callback, Factory {
    /**
     * Chooses the branch in onResponse and onFailure. Type 4 expects an M3uViewModel target, 5 a
     * PanelViewModel, 6 a TmdbViewModel, and any other value a Continuation. Some constructors fix
     * it at 13, 14 or 25, and the int constructor checks for 16.
     */
    public final int type;
    /**
     * Not final and set per constructor. Every callback casts it to its own expected type, so a
     * mismatched target fails at the cast.
     */
    public Object target;

    /**
     * General form, where the caller pairs a type with a matching target, for example 4 with an
     * M3uViewModel for the Retrofit callbacks.
     */
    public MultiCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Stores only the type; target stays null.
     */
    public MultiCallbackAdapter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Fixes type 14 and keeps the holder whose lock and fields are read and written by
     * zaa(ConnectionResult), zab(Bundle) and zac.
     */
    public MultiCallbackAdapter(Object serviceHolder, zay serviceConfig) {
        this.type = 14;
        this.target = serviceHolder;
    }

    /**
     * A weak reference lets the zabe be collected while this adapter lives. Once it is gone,
     * releaseTarget finds nothing and returns.
     */
    public MultiCallbackAdapter(zabe releasable) {
        this.type = 13;
        this.target = new WeakReference<>(releasable);
    }

    public MultiCallbackAdapter(WorkDatabase workDatabase) {
        this.type = 25;
        // Throws before anything is stored if workDatabase is null.
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public MultiCallbackAdapter(int type) {
        this.type = type;
        // Type 16 gets a new sn. Every other type gets a Handler on the main looper, asynchronous
        // where the platform allows it.
        switch (type) {
            case 16:
                this.target = new sn();
                return;
            default:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler;
                    // From API 28, HandlerCompat.createAsync builds an asynchronous Handler, whose
                    // messages are not held back by synchronization barriers.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = HandlerCompat.createAsync(mainLooper);
                    } else {
                        // Before API 28 the async Handler constructor is only reachable by reflection.
                        try {
                            // Matches the Handler(Looper, Callback, boolean) constructor. The TRUE
                            // argument asks for asynchronous messages, and null means no Callback.
                            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                            handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                                    .newInstance(mainLooper, null, Boolean.TRUE);
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            // If that constructor cannot be found or called, a plain synchronous
                            // main-looper Handler is used instead.
                            handler = new Handler(mainLooper);
                        } catch (InvocationTargetException e) {
                            // Here the constructor itself threw. Unchecked causes are rethrown
                            // unchanged and checked ones are wrapped in a RuntimeException, so
                            // construction fails rather than falling back.
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            throw new RuntimeException(cause);
                        }
                    }
                    this.target = handler;
                    return;
                }
        }
    }

    public static String cacheFileName(String url, CacheFileType cacheFileType, boolean temporary) {
        String extension = cacheFileType.extension;
        if (temporary) {
            // The temporary marker goes before the real extension, so ".json" becomes ".temp.json"
            // and ".zip" becomes ".temp.zip".
            extension = String.join("", ".temp", extension);
        }
        String name = url.replaceAll("\\W+", "");
        // With the 13-character "lottie_cache_" prefix, the whole name is at most 255 characters.
        // For ".temp.json" (10 characters) the limit is 232, and 13 + 232 + 10 = 255.
        int maxLength = 242 - extension.length();
        if (name.length() > maxLength) {
            // Names over the limit are replaced by their MD5 digest in hex. That is always 32
            // characters, well under any of these limits.
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the name is cut to its first maxLength characters instead.
                name = name.substring(0, maxLength);
                return String.join("", "lottie_cache_", name, extension);
            }
            // After the strip the name is ASCII, so under Android's UTF-8 default each character
            // becomes exactly one byte.
            byte[] digest = messageDigest.digest(name.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // For a Byte, %x prints the unsigned value, so -1 becomes "ff" and 10 becomes
                // "0a". The 16 digest bytes give 32 hex digits.
                sb.append(String.format("%02x", Byte.valueOf(b)));
            }
            name = sb.toString();
        }
        return String.join("", "lottie_cache_", name, extension);
    }

    @Override
    public void zaa(ConnectionResult connectionState) {
        // Holds the holder's "zam" lock while storing the result in "zak" and running its static
        // "zap". The finally block releases the lock even if that call throws. zab(Bundle) repeats
        // these steps with RESULT_SUCCESS.
        Object connectionHolder = this.target;
        ((Lock) LibraryInternals.field(connectionHolder, "zam")).lock();
        try {
            LibraryInternals.setField(connectionHolder, "zak", connectionState);
            LibraryInternals.callStatic(connectionHolder.getClass(), "zap", connectionHolder);
        } finally {
            ((Lock) LibraryInternals.field(connectionHolder, "zam")).unlock();
        }
    }

    @Override
    public void onAudioCapabilitiesChanged() {
        // Forwards by name to the target's onRendererCapabilitiesChanged.
        LibraryInternals.call(this.target, "onRendererCapabilitiesChanged");
    }

    @Override
    public void zai(int i) {
    }

    @Override
    public void onAudioSinkError(Exception exc) {
        // Logs before forwarding, so the error is recorded even when the dispatcher has no
        // handler.
        androidx.media3.common.util.Log.e("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(this.target, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        // Events reach the dispatcher only when its "handler" field is set; without one the event
        // is dropped. The other audio sink callbacks below use the same check.
        if (handler != null) {
            footerBarBinding.audioSinkError(exc);
        }
    }

    @Override
    public void zad() {
        // Disconnects each client in the "zaa" map first, then replaces the "zad" set of the
        // object in "zag" with an empty set.
        zabi connectionManager = (zabi) this.target;
        for (Api.Client subscription : (Collection<Api.Client>) ((Map) LibraryInternals.field(connectionManager, "zaa")).values()) {
            subscription.disconnect();
        }
        LibraryInternals.setField(LibraryInternals.field(connectionManager, "zag"), "zad", Collections.emptySet());
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Insets equal to the last ones skip all work. Only a change updates the stored insets,
        // the status bar flag, the drawing state and the children.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), windowInsetsCompat)) {
            LibraryInternals.setField(coordinatorLayout, "mLastInsets", windowInsetsCompat);
            // A positive top inset turns on drawing of the status bar background.
            boolean hasTopInset = windowInsetsCompat.getSystemWindowInsetTop() > 0;
            LibraryInternals.setField(coordinatorLayout, "mDrawStatusBarBackground", hasTopInset);
            // Drawing is skipped only when there is neither a top inset nor a background. For
            // example, a top inset of 0 and no background gives setWillNotDraw(true).
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            WindowInsetsCompat insetsState = windowInsetsCompat;
            // Insets that are already consumed are not offered to any child.
            if (!insetsState.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = (WeakHashMap) LibraryInternals.staticField(ViewCompat.class, "sViewPropertyAnimatorMap");
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                    // Only children that fit system windows and have a Behavior get insets. Each
                    // one gets what the previous one left, and the loop stops at the first that
                    // consumes them.
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        insetsState = behavior.onApplyWindowInsets(coordinatorLayout, childAt, insetsState);
                        if (insetsState.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // Layout is requested after any change, even when no child took the insets.
            coordinatorLayout.requestLayout();
            // New insets are returned as the behaviors left them, so insets a behavior consumed
            // do not reach the children again.
            return insetsState;
        }
        // Insets equal to the last ones are returned as they came.
        return windowInsetsCompat;
    }

    @Override
    public void onPositionDiscontinuity() {
        // Forwards by name to the target's onPositionDiscontinuity.
        LibraryInternals.call(this.target, "onPositionDiscontinuity");
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean zaj() {
        return true;
    }

    @Override
    public void onResponse(Call apiCall, retrofit2.Response apiResponse) {
        switch (this.type) {
            case 4:
                {
                    // Like every branch here, it throws if call is null before touching the
                    // target.
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    M3uViewModel m3uViewModel = (M3uViewModel) this.target;
                    MutableLiveData responseCode = m3uViewModel.fetchResult;
                    Response response = apiResponse.raw();
                    // The status code is posted first, for failed and successful responses alike.
                    responseCode.postValue(response.code());
                    boolean successful = response.isSuccessful();
                    MutableLiveData isLoading = m3uViewModel.loading;
                    MutableLiveData errorMessage = m3uViewModel.error;
                    if (successful) {
                        // setValue, unlike the postValue calls here, updates at once, and LiveData
                        // requires the main thread for it. Progress is set to 50 before parsing
                        // starts.
                        m3uViewModel.progress.setValue(50);
                        ResponseBody responseBody = (ResponseBody) apiResponse.body();
                        if (responseBody != null) {
                            // Parsing runs as a ParseResponseJob on the Default dispatcher in the
                            // view model's scope. It therefore leaves the calling thread and stops
                            // if that scope is cancelled.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(m3uViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ParseResponseJob(responseBody, m3uViewModel, null));
                        } else {
                            // A 2xx response without a body is reported as an error and ends
                            // loading.
                            errorMessage.postValue("Empty response body");
                            isLoading.postValue(Boolean.FALSE);
                        }
                    } else {
                        // For a non-2xx response, the HTTP reason phrase becomes the error and
                        // loading ends.
                        errorMessage.postValue(response.message());
                        isLoading.postValue(Boolean.FALSE);
                    }
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    PanelViewModel panelViewModel = (PanelViewModel) this.target;
                    // Loading is cleared before the result is checked, so both outcomes end it.
                    panelViewModel.vodInfoLoading.postValue(Boolean.FALSE);
                    Response response = apiResponse.raw();
                    if (response.isSuccessful()) {
                        Intrinsics.checkNotNullParameter("fetchMovieInfo: " + apiResponse, "msg");
                        MovieInfo movieInfo = (MovieInfo) apiResponse.body();
                        MutableLiveData vodInfo = panelViewModel.vodInfo;
                        // A successful response with a null body throws here rather than posting
                        // null.
                        Intrinsics.checkNotNull(movieInfo);
                        vodInfo.postValue(movieInfo);
                    } else {
                        Intrinsics.checkNotNullParameter("fetchMovieInfo: " + response.code() + " " + response.message(), "msg");
                        // The error text is the code and the reason, for example "404 Not Found".
                        panelViewModel.errorMessage.postValue(response.code() + " " + response.message());
                    }
                    return;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    TmdbViewModel tmdbViewModel = (TmdbViewModel) this.target;
                    // Same shape as case 5, with the loading flag cleared up front.
                    tmdbViewModel.isLoading.postValue(Boolean.FALSE);
                    Response response = apiResponse.raw();
                    if (response.isSuccessful()) {
                        Intrinsics.checkNotNullParameter("fetchSeriesTmdbData: " + apiResponse, "msg");
                        SeriesTmdb seriesTmdb = (SeriesTmdb) apiResponse.body();
                        MutableLiveData credits = tmdbViewModel.credits;
                        // On success, a null body throws before credits is posted.
                        Intrinsics.checkNotNull(seriesTmdb);
                        credits.postValue(seriesTmdb);
                    } else {
                        Intrinsics.checkNotNullParameter("fetchSeriesTmdbData: " + response.code() + " " + response.message(), "msg");
                        tmdbViewModel.errorMessage.postValue(response.code() + " " + response.message());
                    }
                    return;
                }
            default:
                // For any other type, the target is a Continuation, resumed with the whole
                // Retrofit response as its value.
                Intrinsics.checkParameterIsNotNull(apiCall, "call");
                ((Continuation) this.target).resumeWith(apiResponse);
                return;
        }
    }

    @Override
    public void zac(int i, boolean z) {
        // Alternates on the "zal" flag under the "zam" lock. When the flag is false, it is set and
        // the zabi in "zad" gets onConnectionSuspended. When it is true, it is cleared and the
        // call goes to the zabe in "zab". Starting from false, two calls reach "zad" and then
        // "zab".
        Object connectionHolder = this.target;
        Lock stateLock = (Lock) LibraryInternals.field(connectionHolder, "zam");
        stateLock.lock();
        try {
            if ((Boolean) LibraryInternals.field(connectionHolder, "zal")) {
                LibraryInternals.setField(connectionHolder, "zal", false);
                ((zabe) LibraryInternals.field(connectionHolder, "zab")).zac(i, z);
            } else {
                LibraryInternals.setField(connectionHolder, "zal", true);
                ((zabi) LibraryInternals.field(connectionHolder, "zad")).onConnectionSuspended(i);
            }
        } finally {
            // Unlocking in finally means a throwing branch cannot leave the lock held.
            stateLock.unlock();
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public void onUnderrun(int i, long j, long j2) {
        // Forwarded only when the dispatcher has a handler, as in onAudioSinkError.
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(this.target, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        if (handler != null) {
            footerBarBinding.underrun(i, j, j2);
        }
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    @Override
    public void onOffloadBufferEmptying() {
        // getWakeupListener is called by name and may return null; when a listener is present, it
        // is told to wake up. onOffloadBufferFull below does the same with onSleep.
        Renderer.WakeupListener playerController = (Renderer.WakeupListener) LibraryInternals.call(this.target, "getWakeupListener");
        if (playerController != null) {
            playerController.onWakeup();
        }
    }

    @Override
    public long getSegmentCount(long j) {
        return 1L;
    }

    @Override
    public long getAvailableSegmentCount(long j, long j2) {
        return 1L;
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        // Mirrors onResponse: the same type values pick the target, and each branch logs under its
        // own tag before updating it.
        switch (this.type) {
            case 4:
                {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    Log.e("M3UViewModel", th.toString());
                    M3uViewModel m3uViewModel = (M3uViewModel) this.target;
                    m3uViewModel.loading.postValue(Boolean.FALSE);
                    MutableLiveData errorMessage = m3uViewModel.error;
                    // Order matters here. SocketTimeoutException extends InterruptedIOException,
                    // which extends IOException, so the most specific checks come first. A timeout
                    // yields "Request timed out", and a non-IO exception yields "Unexpected
                    // error".
                    errorMessage.postValue(th instanceof SocketTimeoutException ? "Request timed out"
                            : th instanceof InterruptedIOException ? "Operation interrupted"
                            : th instanceof IOException ? "Network error" : "Unexpected error");
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    Log.e("MainViewModel", th.toString());
                    PanelViewModel panelViewModel = (PanelViewModel) this.target;
                    panelViewModel.vodInfoLoading.postValue(Boolean.FALSE);
                    // getMessage can be null, in which case null is posted as the error.
                    panelViewModel.errorMessage.postValue(th.getMessage());
                    return;
                }
            case 6:
                {
                    Intrinsics.checkNotNullParameter(apiCall, "call");
                    Intrinsics.checkNotNullParameter(th, "t");
                    Log.e("TmdbViewModel", th.toString());
                    TmdbViewModel tmdbViewModel = (TmdbViewModel) this.target;
                    tmdbViewModel.isLoading.postValue(Boolean.FALSE);
                    tmdbViewModel.errorMessage.postValue(th.getMessage());
                    return;
                }
            default:
                {
                    Intrinsics.checkParameterIsNotNull(apiCall, "call");
                    Intrinsics.checkParameterIsNotNull(th, "t");
                    // createFailure wraps the throwable, so resumeWith resumes the continuation
                    // with it as an exception rather than a value.
                    Object failure = ResultKt.createFailure(th);
                    ((Continuation) this.target).resumeWith(failure);
                    return;
                }
        }
    }

    // GoogleApiClient's disconnected state queues calls until the client connects.
    @Override
    public BaseImplementation.ApiMethodImpl zaa(BaseImplementation.ApiMethodImpl apiMethodImpl) {
        ((java.util.Queue) LibraryInternals.field(LibraryInternals.field(this.target, "zag"), "zaa")).add(apiMethodImpl);
        // The same operation is returned after joining the "zaa" queue of the object in "zag", so
        // the caller keeps a handle while it waits.
        return apiMethodImpl;
    }

    @Override
    public BaseImplementation.ApiMethodImpl zab(BaseImplementation.ApiMethodImpl pendingOperation) {
        // Unlike the zaa overload, which queues operations, this one rejects every operation.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    // Called when one child finishes preparing; once all are done, their groups are merged.
    @Override
    public void onPrepared(MediaPeriod preparedPeriod) {
        MediaPeriod compositionHost = (MediaPeriod) this.target;
        ((List) LibraryInternals.field(compositionHost, "childrenPendingPreparation")).remove(preparedPeriod);
        // Returns while any child is still pending. Removing a period that is no longer listed
        // leaves the list unchanged.
        if (!((List) LibraryInternals.field(compositionHost, "childrenPendingPreparation")).isEmpty()) {
            return;
        }
        MediaPeriod[] layers = (MediaPeriod[]) LibraryInternals.field(compositionHost, "periods");
        // The first pass sizes the merged array; for example, periods with 2 and 1 groups give a
        // total of 3.
        int total = 0;
        for (MediaPeriod layer : layers) {
            layer.getTrackGroups();
            total += layer.getTrackGroups().length;
        }
        TrackGroup[] segments = new TrackGroup[total];
        MediaPeriod[] preparedLayers = (MediaPeriod[]) LibraryInternals.field(compositionHost, "periods");
        int index = 0;
        // The second pass copies groups in period order. With counts of 2 and 1, the second
        // period's only group lands at index 2.
        for (MediaPeriod layer : preparedLayers) {
            layer.getTrackGroups();
            int length = layer.getTrackGroups().length;
            int groupIndex = 0;
            while (groupIndex < length) {
                layer.getTrackGroups();
                segments[index] = layer.getTrackGroups().get(groupIndex);
                groupIndex++;
                index++;
            }
        }
        // The merged array is stored before the host's own callback runs, so that callback sees
        // the complete track groups.
        LibraryInternals.setField(compositionHost, "trackGroups", new TrackGroupArray(segments));
        ((MediaPeriod.Callback) LibraryInternals.field(compositionHost, "callback")).onPrepared(compositionHost);
    }

    public File getNetworkCacheDir() {
        // Returns the provider's directory. A regular file at that path is deleted first, so
        // mkdirs can create the directory and any parents.
        LottieNetworkCacheProvider cacheDirProvider = (LottieNetworkCacheProvider) this.target;
        File file = cacheDirProvider.getCacheDir();
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void stopTracking(Activity activity) {
        // Drops the first weak reference in the F list that points to this activity, compared by
        // identity. It then removes G from the activity's window as a frame metrics listener.
        sn aggregator = (sn) this.target;
        ArrayList list = (ArrayList) aggregator.F;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            if (reference.get() == activity) {
                // Breaking right after remove is required, because advancing the iterator after a
                // direct list removal would throw ConcurrentModificationException.
                list.remove(reference);
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((Window.OnFrameMetricsAvailableListener) aggregator.G);
    }

    public File writeTempFile(String url, InputStream inputStream, CacheFileType cacheFileType) throws IOException {
        // Writes under the temporary name, such as "….temp.json", inside the cache directory. An
        // existing file with that name is overwritten.
        String fileName = cacheFileName(url, cacheFileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1. The nested finally blocks
                // close the output and then the input, even when a read or write fails.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public void releaseTarget() {
        // The referent may already have been collected, in which case nothing happens. Otherwise
        // the static "zai" of zabe runs on it.
        zabe releasable = (zabe) ((WeakReference) this.target).get();
        if (releasable == null) {
            return;
        }
        LibraryInternals.callStatic(zabe.class, "zai", releasable);
    }

    @Override
    public void onAudioSessionIdChanged(int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        Object playbackProgressListener = this.target;
        // The controller is updated only from API 35, and only when one is present. The dispatcher
        // is notified either way.
        if (sdkInt >= 35) {
            LoudnessCodecController sessionController = (LoudnessCodecController) LibraryInternals.field(playbackProgressListener, "loudnessCodecController");
            if (sessionController != null) {
                sessionController.setAudioSessionId(i);
            }
        }
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(playbackProgressListener, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        if (handler != null) {
            footerBarBinding.audioSessionIdChanged(i);
        }
    }

    @Override
    public void onPermissionsDenied(String[] strArr) {
        // Only the first permission name is logged; a null array logs "null".
        Log.i("PermissionManager",
                new StringBuilder("Individual Permission Denied: ").append(strArr != null ? strArr[0] : null).toString());
    }

    @Override
    public void zag(Bundle bundle) {
    }

    @Override
    public long getTimeUs(long j) {
        return 0L;
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(this.target, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        if (handler != null) {
            footerBarBinding.skipSilenceEnabledChanged(z);
        }
    }

    @Override
    public void onPositionAdvancing(long j) {
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(this.target, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        if (handler != null) {
            footerBarBinding.positionAdvancing(j);
        }
    }

    @Override
    public void onAudioTrackReleased(AudioTrackConfig playbackParams) {
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(this.target, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        if (handler != null) {
            footerBarBinding.audioTrackReleased(playbackParams);
        }
    }

    @Override
    public Object get() {
        // Resolves the Context from the provider and returns its package name. A null name throws,
        // since a @Provides method may not return null.
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public long getDurationUs(long j, long j2) {
        return j2;
    }

    @Override
    public void onSkuDetailsLoaded(ArrayList arrayList) {
        // Only the first entry's texts are shown; an empty list leaves both views as they were.
        if (!arrayList.isEmpty()) {
            PremiumActivity premiumActivity = (PremiumActivity) this.target;
            premiumActivity.getBinding().headlineText.setText(((SkuInfo) arrayList.get(0)).primaryText);
            premiumActivity.getBinding().detailText.setText(((SkuInfo) arrayList.get(0)).secondaryText);
        }
    }

    @Override
    public void onItemsLoaded(ArrayList arrayList) {
        // From API 33, more than one item gives VIDEOS_AUDIOS, and a list containing
        // READ_MEDIA_VIDEO gives VIDEOS. Anything else, including an empty list, gives AUDIOS.
        // Older versions always get STORAGE.
        int sdkInt = Build.VERSION.SDK_INT;
        ProfileSaveCallback profileSaveCallback = (ProfileSaveCallback) this.target;
        if (sdkInt >= 33) {
            if (arrayList.size() > 1) {
                AppHelpers.showErrorDialog((Activity) profileSaveCallback.activity, ErrorKind.VIDEOS_AUDIOS, (PermissionRequester) profileSaveCallback.requester);
            } else if (arrayList.contains("android.permission.READ_MEDIA_VIDEO")) {
                AppHelpers.showErrorDialog((Activity) profileSaveCallback.activity, ErrorKind.VIDEOS, (PermissionRequester) profileSaveCallback.requester);
            } else {
                AppHelpers.showErrorDialog((Activity) profileSaveCallback.activity, ErrorKind.AUDIOS, (PermissionRequester) profileSaveCallback.requester);
            }
        } else {
            AppHelpers.showErrorDialog((Activity) profileSaveCallback.activity, ErrorKind.STORAGE, (PermissionRequester) profileSaveCallback.requester);
        }
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod layerHandle) {
        MediaPeriod layer = (MediaPeriod) layerHandle;
        // The host, not the child that asked, is reported to the host's callback.
        MediaPeriod compositionHost = (MediaPeriod) this.target;
        ((MediaPeriod.Callback) LibraryInternals.field(compositionHost, "callback")).onContinueLoadingRequested(compositionHost);
    }

    @Override
    public void onSilenceSkipped() {
        // Only records, in the target's flag, that silence was skipped.
        LibraryInternals.setField(this.target, "hasPendingReportedSkippedSilence", true);
    }

    @Override
    public long getFirstAvailableSegmentNum(long j, long j2) {
        return 0L;
    }

    @Override
    public void onPermissionsGranted(String[] strArr) {
        Log.i("PermissionManager",
                new StringBuilder("Individual Permission Granted: ").append(strArr != null ? strArr[0] : null).toString());
    }

    @Override
    public void onAudioTrackInitialized(AudioTrackConfig playbackParams) {
        AudioRendererEventListener.EventDispatcher footerBarBinding = (AudioRendererEventListener.EventDispatcher) LibraryInternals.field(this.target, "eventDispatcher");
        Handler handler = (Handler) LibraryInternals.field(footerBarBinding, "handler");
        if (handler != null) {
            footerBarBinding.audioTrackInitialized(playbackParams);
        }
    }

    @Override
    public long getNextSegmentAvailableTimeUs(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public RangedUri getSegmentUrl(long j) {
        // Every segment number maps to the one RangedUri held in target.
        return (RangedUri) this.target;
    }

    @Override
    public void onOffloadBufferFull() {
        Renderer.WakeupListener playerController = (Renderer.WakeupListener) LibraryInternals.call(this.target, "getWakeupListener");
        if (playerController != null) {
            playerController.onSleep();
        }
    }

    /**
     * Cancelling runs the Function0 stored in the callback's onGranted field.
     */
    @Override
    public void onCancel() {
        ((Function0) ((ProfileSaveCallback) this.target).onGranted).invoke();
    }

    @Override
    public void zae() {
        // Under the holder's "zai" lock, builds a new zaaw from its fields, stores it in "zan" and
        // calls its zad. signalAll then wakes threads waiting on "zaj", which requires this lock
        // to be held.
        zabi connectionManager = (zabi) this.target;
        ((Lock) LibraryInternals.field(connectionManager, "zai")).lock();
        try {
            LibraryInternals.setField(connectionManager, "zan", new zaaw(connectionManager, (com.google.android.gms.common.internal.ClientSettings) LibraryInternals.field(connectionManager, "zac"), (Map) LibraryInternals.field(connectionManager, "zad"), (com.google.android.gms.common.GoogleApiAvailabilityLight) LibraryInternals.field(connectionManager, "zal"), (Api.AbstractClientBuilder) LibraryInternals.field(connectionManager, "zae"), (Lock) LibraryInternals.field(connectionManager, "zai"), (Context) LibraryInternals.field(connectionManager, "zak")));
            ((zabf) LibraryInternals.field(connectionManager, "zan")).zad();
            ((java.util.concurrent.locks.Condition) LibraryInternals.field(connectionManager, "zaj")).signalAll();
        } finally {
            ((Lock) LibraryInternals.field(connectionManager, "zai")).unlock();
        }
    }

    @Override
    public void zah(ConnectionResult connectionState, Api trackSelection, boolean z) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        NavigationBarView navigationBar = (NavigationBarView) this.target;
        NavigationBarView.OnItemSelectedListener itemSelectedListener = (NavigationBarView.OnItemSelectedListener) LibraryInternals.field(navigationBar, "selectedListener");
        // Returns true only when a listener exists and declines the item; with no listener, the
        // result is false.
        return itemSelectedListener != null && !itemSelectedListener.onNavigationItemSelected(menuItem);
    }

    @Override
    public void onSkuDetailsError(String str) {
        Log.e("PremiumActivity", "onSkuDetailsError: " + str);
    }

    @Override
    public long getSegmentNum(long j, long j2) {
        return 0L;
    }

    @Override
    public void zab(Bundle bundle) {
        // Same steps as zaa(ConnectionResult), but the stored result is always RESULT_SUCCESS.
        Object connectionHolder = this.target;
        ((Lock) LibraryInternals.field(connectionHolder, "zam")).lock();
        try {
            LibraryInternals.setField(connectionHolder, "zak", ConnectionResult.RESULT_SUCCESS);
            LibraryInternals.callStatic(connectionHolder.getClass(), "zap", connectionHolder);
        } finally {
            ((Lock) LibraryInternals.field(connectionHolder, "zam")).unlock();
        }
    }
}

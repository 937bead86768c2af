/*
 * Bundles several unrelated helpers that share three untyped slots, host, payload and extra, and
 * each method casts them to the types it needs, so an instance works only for the methods that
 * match how its slots were filled. The permission flow keeps an Activity in host, the permission
 * names in payload and a PermissionCallback in extra. The two-argument constructor checks the
 * manifest, requestPermissions stores the callback and asks for the missing names, and
 * onRequestPermissionsResult later turns the answers into callback calls. Other members transcode
 * Glide drawables, update a paging state flow, perform an HTTPS GET, find emoji against a trie and
 * build objects from three providers.
 */
package app.db.queries;

import app.dispatch.PermissionCallback;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import app.util.StringJoins;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzbr;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.ConsentClient;
import com.google.android.gms.internal.consent_sdk.ConsentDetails;
import com.google.android.gms.internal.consent_sdk.ConsentForm;
import com.google.android.gms.internal.consent_sdk.ConsentOptions;
import com.google.android.gms.internal.consent_sdk.ConsentSource;
import com.google.android.gms.internal.consent_sdk.ValueProvider;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import contract.BindingContract;
import emoji.GlyphMatcher;
import emoji.GlyphMetadata;
import emoji.GlyphTrieNode;
import emoji.SegmentSink;

public final class PermissionRequester implements javax.inject.Provider, RemoteCall, ValueProvider, ResourceTranscoder, Factory, BindingContract {
    /**
     * This field is static, so every instance and every request share one code. The permission
     * constructor resets it to 100, and onRequestPermissionsResult ignores results carrying any
     * other code.
     */
    public static int requestCode = 100;
    /**
     * Depending on the method, this slot holds the PermissionCallback, the GIF transcoder, the
     * header map for fetchUrl, the glyph checker or the third provider.
     */
    public Object extra;
    /**
     * Depending on the method, this slot holds the Activity, the layout root, the bitmap pool, the
     * listener list, the base URL or the first provider.
     */
    public Object host;
    /**
     * Depending on the method, this slot holds the permission names, the bitmap transcoder, the
     * state flow, the query map, the trie holder or the second provider.
     */
    public Object payload;

    public PermissionRequester() {
    }

    /**
     * Fills the slots exactly as given, for every use other than the permission flow.
     */
    public PermissionRequester(Object obj, Object obj2, Object obj3) {
        this.host = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    /**
     * Throws a RuntimeException naming the first permission that the app's manifest does not
     * request, while an empty array passes without any lookup.
     */
    public PermissionRequester(Activity activity, String[] strArr) {
        this.host = activity;
        this.payload = strArr;
        requestCode = 100;
        int length = strArr.length;
        for (int i5 = 0; i5 < length; i5++) {
            String str = strArr[i5];
            boolean declared = false;
            // Any exception in the lookup is caught and printed, including the
            // NullPointerException from a null activity. It therefore ends in the Not Declared
            // exception below rather than propagating.
            try {
                Activity activity2 = (Activity) this.host;
                if (activity2 == null) {
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
                // Without GET_PERMISSIONS, requestedPermissions comes back null and every
                // permission would count as undeclared.
                String[] strArr2 = activity2.getPackageManager().getPackageInfo(activity2.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                // A package that requests no permissions yields null here, which leaves declared
                // false.
                if (strArr2 != null) {
                    for (String requested : strArr2) {
                        if (Intrinsics.areEqual(requested, str)) {
                            declared = true;
                            break;
                        }
                    }
                }
            } catch (Exception e10) {
                e10.printStackTrace();
            }
            if (!declared) {
                throw new RuntimeException(StringJoins.format("Permission (", str, ") Not Declared in manifest"));
            }
        }
    }

    @Override
    public final View getRoot() {
        // The host slot must hold the layout root, or the cast fails.
        return (ConstraintLayout) this.host;
    }

    @Override // RemoteCall
    public final void accept(Object obj, Object obj2) {
        // Fails with "Not active connection" when connectionState is 1. The payload string is
        // always sent with code 12. Code 11 follows only when extra holds a callback. The task is
        // completed with null only after both transactions.
        // This is the body of the cast library's own RemoteCall (zzbr.zzu, public but synthetic, so
        // javac does not link it by name): it is called through reflection.
        try {
            zzbr.class.getMethod("zzu", zzbr.class, String.class, Cast.MessageReceivedCallback.class, zzy.class, TaskCompletionSource.class)
                    .invoke(null, (zzbr) this.host, (String) this.payload, (Cast.MessageReceivedCallback) this.extra, (zzy) obj, (TaskCompletionSource) obj2);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The check's IllegalStateException comes through unwrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            // Causes that are not RuntimeExceptions, such as checked exceptions or errors, are
            // wrapped in an IllegalStateException instead.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Failures to look up or access the method also end up as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * An empty array returns true.
     */
    public final boolean hasPermissions(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        for (String str : strArr) {
            // A null host throws a NullPointerException on the first permission, while an empty
            // array never reads the host.
            Activity activity = (Activity) this.host;
            if (activity == null) {
                Intrinsics.checkNotNull(null);
                throw null;
            }
            // Returns at the first permission that is not granted, so later names are not checked.
            if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override // ResourceTranscoder
    public final Resource transcode(Resource resource, Options transformOptions) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            // A bitmap is rewrapped as a BitmapResource using the pool in host, and the payload
            // transcoder then runs on it.
            return ((ResourceTranscoder) this.payload).transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.host), transformOptions);
        }
        if (drawable instanceof GifDrawable) {
            // A GIF goes to the extra transcoder with the original resource unchanged.
            return ((ResourceTranscoder) this.extra).transcode(resource, transformOptions);
        }
        // Any other drawable type yields null.
        return null;
    }

    /**
     * Applies function1 to the current state atomically and notifies listeners only when the state
     * really changes.
     */
    public final void updateState(Function1 function1) {
        MutableStateFlow stateHolder;
        Object obj;
        CombinedLoadStates newState;
        // Compare-and-set loop: if another thread changes the value between getValue and
        // compareAndSet, the loop rereads it and recomputes. function1 may therefore run several
        // times and should have no side effects.
        do {
            stateHolder = (MutableStateFlow) this.payload;
            obj = stateHolder.getValue();
            CombinedLoadStates current = (CombinedLoadStates) obj;
            newState = (CombinedLoadStates) function1.invoke(current);
            // An equal result returns before any write, so a no-op update calls no listener.
            if (Intrinsics.areEqual(current, newState)) {
                return;
            }
        } while (!stateHolder.compareAndSet(obj, newState));
        // A null result is still stored, but listeners are only called with non-null states.
        if (newState != null) {
            // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
            // during notification do not affect this pass.
            Iterator it = ((CopyOnWriteArrayList) this.host).iterator();
            while (it.hasNext()) {
                ((Function1) it.next()).invoke(newState);
            }
        }
    }

    /**
     * Keeps the input order and returns an empty array when every name is granted.
     * requestPermissions passes this array on to the system.
     */
    public final String[] getDeniedPermissions(String[] strArr) {
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            Activity activity = (Activity) this.host;
            if (activity == null) {
                Intrinsics.checkNotNull(null);
                throw null;
            }
            if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(str);
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public final HttpResponse fetchUrl() throws IOException {
        CrashlyticsWorkers.checkBlockingThread();
        String str = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            // host is the base URL and payload is the query map, and buildQuery throws
            // NoSuchElementException when the map is empty.
            String url = buildQuery((String) this.host, (Map) this.payload);
            Log.isLoggable("FirebaseCrashlytics", 2);
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            // Both timeouts are 10 seconds, given in milliseconds.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            // Each entry of the extra map becomes a request header, and addRequestProperty keeps
            // earlier values for the same name.
            for (Object obj : ((HashMap) this.extra).entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // For an HTTP error status, HttpURLConnection throws an IOException here, so the
            // method throws instead of returning that code.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                // Reads the whole body as UTF-8 in chunks of 8192 chars, and a null stream leaves
                // the body null.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] cArr = new char[8192];
                StringBuilder sb2 = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cArr);
                    if (read == -1) {
                        break;
                    }
                    sb2.append(cArr, 0, read);
                }
                str = sb2.toString();
            }
        } finally {
            // Runs on both success and failure, so the stream is closed and the connection
            // released either way.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        // Holds the response code and the body text, or a null body when no stream came back.
        return new HttpResponse(responseCode, str);
    }

    /**
     * Reports whether the font can draw the text from i5 to i6, asking the checker only once for
     * each metadata entry.
     */
    public final boolean hasGlyph(CharSequence charSequence, int i5, int i6, GlyphMetadata emojiMetadata) {
        // The low two bits of flags cache the answer: 0 means not yet asked, 1 means no glyph and
        // 2 means glyph. The 4 bit is kept across the update. Example: flags 4 and a true answer
        // give 4 | 2 = 6, and 6 & 3 is 2, so the method returns true.
        if ((emojiMetadata.flags & 3) == 0) {
            EmojiCompat.GlyphChecker glyphChecker = (EmojiCompat.GlyphChecker) this.extra;
            // The checker draws the text with a Paint of its own; its result is cached below.
            boolean hasGlyph = glyphChecker.hasGlyph(charSequence, i5, i6, emojiMetadata.getSdkAdded());
            int flags = emojiMetadata.flags & 4;
            emojiMetadata.flags = hasGlyph ? flags | 2 : flags | 1;
        }
        return (emojiMetadata.flags & 3) == 2;
    }

    public final void onRequestPermissionsResult(int i5, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // Results that carry any other request code are ignored.
        if (i5 != requestCode) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        boolean z3 = false;
        // strArr and iArr are read as parallel arrays. Any grant result other than
        // PERMISSION_GRANTED counts as denied.
        for (int i6 = 0; i6 < iArr.length; i6++) {
            if (iArr[i6] != PackageManager.PERMISSION_GRANTED) {
                arrayList2.add(strArr[i6]);
                z3 = true;
            } else {
                arrayList.add(strArr[i6]);
            }
        }
        // When anything was denied, the branch depends on whether a rationale should be shown for
        // any of the requested names.
        if (z3) {
            // With no rationale, only onItemsLoaded is called, with the denied names, and grants
            // are not reported.
            if (!shouldShowRationale(strArr)) {
                PermissionCallback permissionCallback = (PermissionCallback) this.extra;
                if (permissionCallback != null) {
                    permissionCallback.onItemsLoaded(arrayList2);
                }
            } else {
                // With a rationale, the callback receives the granted names if there are any, then
                // the denied names if there are any, and then onStart.
                if (!arrayList.isEmpty()) {
                    PermissionCallback permissionCallback2 = (PermissionCallback) this.extra;
                    if (permissionCallback2 != null) {
                        permissionCallback2.onPermissionsGranted((String[]) arrayList.toArray(new String[0]));
                    }
                }
                if (!arrayList2.isEmpty()) {
                    PermissionCallback permissionCallback3 = (PermissionCallback) this.extra;
                    if (permissionCallback3 != null) {
                        permissionCallback3.onPermissionsDenied((String[]) arrayList2.toArray(new String[0]));
                    }
                }
                PermissionCallback permissionCallback4 = (PermissionCallback) this.extra;
                if (permissionCallback4 != null) {
                    permissionCallback4.onStart();
                }
            }
        } else {
            // With no denials, which includes an empty results array, onCancel runs first and
            // onPermissionsGranted follows when anything was granted.
            PermissionCallback permissionCallback5 = (PermissionCallback) this.extra;
            if (permissionCallback5 != null) {
                permissionCallback5.onCancel();
            }
            if (!arrayList.isEmpty()) {
                PermissionCallback permissionCallback6 = (PermissionCallback) this.extra;
                if (permissionCallback6 != null) {
                    permissionCallback6.onPermissionsGranted((String[]) arrayList.toArray(new String[0]));
                }
            }
        }
    }

    /**
     * Scans charSequence from i5 to i6 for sequences in the trie held by payload's tertiary field.
     * Each match goes to segmentSink until i10 segments have been reported or the sink returns
     * false.
     */
    public final Object segmentEmoji(CharSequence charSequence, int i5, int i6, int i10, boolean z3, SegmentSink segmentSink) {
        GlyphMatcher trieMatcher = new GlyphMatcher((GlyphTrieNode) ((MultiTaskHolder) this.payload).tertiary, false, null);
        int codePointAt = Character.codePointAt(charSequence, i5);
        int i11 = 0;
        boolean z4 = true;
        // i12 marks where the current candidate started, and i11 counts the segments reported so
        // far.
        int i12 = i5;
        while (i5 < i6 && i11 < i10 && z4) {
            // Looks up the current code point among the children of the matcher's current node,
            // and a node without children gives no match.
            SparseArray sparseArray = trieMatcher.node.children;
            GlyphTrieNode trieNode;
            if (sparseArray == null) {
                trieNode = null;
            } else {
                trieNode = (GlyphTrieNode) sparseArray.get(codePointAt);
            }
            // 1: no match at this position, 2: keep matching, 3: a complete match ended
            int action;
            // When no match is in progress, this code point either starts one or is reported as no
            // match.
            if (trieMatcher.state != 2) {
                if (trieNode == null) {
                    trieMatcher.reset();
                    action = 1;
                } else {
                    trieMatcher.state = 2;
                    trieMatcher.node = trieNode;
                    trieMatcher.depth = 1;
                    action = 2;
                }
            } else if (trieNode != null) {
                trieMatcher.node = trieNode;
                trieMatcher.depth++;
                action = 2;
            } else if (codePointAt == 65038) {
                trieMatcher.reset();
                action = 1;
            } else if (codePointAt != 65039) {
                // A dead end closes the candidate. It counts as a match only if the node carries
                // metadata, and a single code point must also pass isCompatible.
                GlyphTrieNode currentNode = trieMatcher.node;
                if (currentNode.metadata != null) {
                    // Example: a one-code-point entry followed by a code point that has no child
                    // node arrives here with depth 1. isCompatible then decides whether the span
                    // from i12 to i5 is reported.
                    if (trieMatcher.depth == 1) {
                        if (!trieMatcher.isCompatible()) {
                            trieMatcher.reset();
                            action = 1;
                        } else {
                            trieMatcher.lastMatch = trieMatcher.node;
                            trieMatcher.reset();
                            action = 3;
                        }
                    } else {
                        trieMatcher.lastMatch = currentNode;
                        trieMatcher.reset();
                        action = 3;
                    }
                } else {
                    trieMatcher.reset();
                    action = 1;
                }
            } else {
                action = 2;
            }
            trieMatcher.lastCodepoint = codePointAt;
            if (action != 1) {
                if (action == 2) {
                    // Steps past the consumed code point, and the check below avoids reading at or
                    // beyond i6.
                    i5 = Character.charCount(codePointAt) + i5;
                    if (i5 < i6) {
                        codePointAt = Character.codePointAt(charSequence, i5);
                    }
                    continue;
                }
                if (action != 3) {
                    continue;
                }
                // A completed match ends before the current code point, which is not consumed, so
                // after i12 moves to i5 that code point starts the next candidate. Unless z3 is
                // set, a sequence the font can already draw is skipped and does not count toward
                // i10.
                if (z3 || !hasGlyph(charSequence, i12, i5, trieMatcher.lastMatch.metadata)) {
                    z4 = segmentSink.onSegment(charSequence, i12, i5, trieMatcher.lastMatch.metadata);
                    i11++;
                }
            } else {
                // On no match, scanning restarts one code point after the candidate's start rather
                // than at i5, so the code points of a failed partial match are examined again as
                // new starts.
                i5 = Character.charCount(Character.codePointAt(charSequence, i12)) + i12;
                if (i5 < i6) {
                    codePointAt = Character.codePointAt(charSequence, i5);
                }
            }
            i12 = i5;
        }
        // A match still open when the range ends is reported under the same rules, including the
        // i10 limit and the sink's stop signal.
        if (trieMatcher.state == 2 && trieMatcher.node.metadata != null && (trieMatcher.depth > 1 || trieMatcher.isCompatible()) && i11 < i10 && z4 && (z3 || !hasGlyph(charSequence, i12, i5, trieMatcher.node.metadata))) {
            segmentSink.onSegment(charSequence, i12, i5, trieMatcher.node.metadata);
        }
        // The sink supplies the return value.
        return segmentSink.getResult();
    }

    public final void requestPermissions(PermissionCallback permissionCallback) {
        // The callback is stored first so that onRequestPermissionsResult can reach it later.
        this.extra = permissionCallback;
        String[] strArr = (String[]) this.payload;
        // When every name is already granted, no request is made and only onCancel runs.
        if (hasPermissions(strArr)) {
            PermissionCallback permissionCallback2 = (PermissionCallback) this.extra;
            if (permissionCallback2 != null) {
                Intrinsics.checkNotNull(permissionCallback2);
                permissionCallback2.onCancel();
                return;
            }
            return;
        }
        shouldShowRationale(strArr);
        Activity activity = (Activity) this.host;
        if (activity != null) {
            Intrinsics.checkNotNull(activity);
            // Asks only for the names still missing, using the shared requestCode. The answers
            // reach onRequestPermissionsResult only if the Activity forwards them.
            ActivityCompat.requestPermissions(activity, getDeniedPermissions(strArr), requestCode);
            return;
        }
        // A null host ends in a NullPointerException.
        Intrinsics.checkNotNull(null);
        getDeniedPermissions(strArr);
        throw null;
    }

    /**
     * Returns true as soon as any name needs a rationale and false for an empty array. A null host
     * throws a NullPointerException.
     */
    public final boolean shouldShowRationale(String[] strArr) {
        boolean z3 = false;
        for (String str : strArr) {
            Activity activity = (Activity) this.host;
            if (activity == null) {
                Intrinsics.checkNotNull(null);
                throw null;
            }
            Intrinsics.checkNotNull(activity);
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, str)) {
                z3 = true;
                break;
            }
        }
        return z3;
    }

    /**
     * Paging's combined load state for one load type. A null remoteState yields sourceState.
     * Otherwise remoteState wins, unless the previous state is Loading. A Loading state is kept
     * unless remoteState is an Error, or both sourceRefreshState and remoteState are NotLoading.
     */
    public static LoadState computeHelperState(LoadState previousState, LoadState sourceRefreshState, LoadState sourceState, LoadState remoteState) {
        if (remoteState == null) {
            return sourceState;
        }
        // Example: a previous Loading state, a source refresh of Loading and a remote NotLoading
        // keep Loading. Once the source refresh is also NotLoading, the remote NotLoading is
        // taken.
        return (!(previousState instanceof LoadState.Loading) || (sourceRefreshState instanceof LoadState.NotLoading && remoteState instanceof LoadState.NotLoading) || remoteState instanceof LoadState.Error) ? remoteState : previousState;
    }

    /**
     * Appends the map to str as a query string.
     */
    public static String buildQuery(String str, Map map) throws UnsupportedEncodingException {
        StringBuilder sb2 = new StringBuilder();
        Iterator it = map.entrySet().iterator();
        // it.next() is called before any hasNext check, so an empty map throws
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) it.next();
        sb2.append((String) entry.getKey());
        sb2.append("=");
        // Values are URL-encoded as UTF-8, and null values become empty, while keys are inserted
        // as they are.
        sb2.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            sb2.append("&");
            sb2.append((String) entry2.getKey());
            sb2.append("=");
            sb2.append(entry2.getValue() != null ? URLEncoder.encode((String) entry2.getValue(), "UTF-8") : "");
        }
        String sb3 = sb2.toString();
        if (sb3.isEmpty()) {
            return str;
        }
        // Example: base /p with {a: x y} gives /p?a=x+y, and base /p?b=1 gives /p?b=1&a=x+y. Base
        // /p?b=1& gets the pairs appended with no extra ampersand.
        if (str.contains("?")) {
            return Intrinsics.stringPlus(str, !str.endsWith("&") ? "&".concat(sb3) : sb3);
        }
        return StringJoins.format(str, "?", sb3);
    }

    /**
     * Deletes a whole EmojiSpan at the cursor with one key press, and returns true only when a
     * span was deleted.
     */
    public static boolean handleSpanDelete(Editable editable, KeyEvent keyEvent, boolean z3) {
        // Any modifier key leaves the event to default handling.
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor qualifies, so a real selection is left alone.
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            EmojiSpan[] emojiSpanArr = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
            if (emojiSpanArr != null && emojiSpanArr.length > 0) {
                for (EmojiSpan emojiSpan : emojiSpanArr) {
                    int spanStart = editable.getSpanStart(emojiSpan);
                    int spanEnd = editable.getSpanEnd(emojiSpan);
                    // With z3 set, a span that starts at the cursor is deleted, and without z3 a
                    // span that ends at the cursor is deleted. A cursor strictly inside a span
                    // deletes it either way. Example: a span from 5 to 7 with the cursor at 7 and
                    // no z3 deletes 5 to 7. Only the first matching span goes.
                    if ((z3 && spanStart == selectionStart) || ((!z3 && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Paging's new combined load states from the source and remote (mediator) states. A null
     * previousState, or a null field in it, starts from NotLoading.Incomplete. All three picks pass
     * newSource's refresh state as the source refresh state. Only refresh also passes it as the
     * source state.
     */
    public static CombinedLoadStates computeNewState(PermissionRequester permissionRequester, CombinedLoadStates previousState, LoadStates newSource, LoadStates newRemote) {
        // Throws a NullPointerException if permissionRequester is null, and nothing else of it is
        // used.
        permissionRequester.getClass();
        // NotLoading.Incomplete; the append pick uses the previous append state instead when
        // there is one.
        LoadState fallback = new LoadState.NotLoading(false);
        LoadState previousRefresh;
        if (previousState == null || (previousRefresh = previousState.getRefresh()) == null) {
            previousRefresh = fallback;
        }
        LoadState sourceRefresh = newSource.getRefresh();
        LoadState refresh = computeHelperState(previousRefresh, sourceRefresh, sourceRefresh, newRemote != null ? newRemote.getRefresh() : null);
        LoadState previousPrepend;
        if (previousState == null || (previousPrepend = previousState.getPrepend()) == null) {
            previousPrepend = fallback;
        }
        // Prepend takes the source's own prepend state but still uses the source refresh state as
        // its gate.
        LoadState prepend = computeHelperState(previousPrepend, sourceRefresh, newSource.getPrepend(), newRemote != null ? newRemote.getPrepend() : null);
        if (previousState != null) {
            LoadState previousAppend = previousState.getAppend();
            if (previousAppend != null) {
                fallback = previousAppend;
            }
        }
        LoadState append = computeHelperState(fallback, sourceRefresh, newSource.getAppend(), newRemote != null ? newRemote.getAppend() : null);
        // Keeps the raw source and remote states next to the three merged picks.
        return new CombinedLoadStates(refresh, prepend, append, newSource, newRemote);
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each call builds a new CreationContextFactory from fresh values supplied by the three
        // providers.
        Context context = (Context) ((javax.inject.Provider) this.host).get();
        Clock wallClock = (Clock) ((javax.inject.Provider) this.payload).get();
        Clock monotonicClock = (Clock) ((javax.inject.Provider) this.extra).get();
        return CreationContextFactory_Factory.newInstance(context, wallClock, monotonicClock);
    }

    @Override // ValueProvider
    public final Object provide() {
        // Each call builds a new ConsentForm from the current values of the two value providers
        // and the consent source.
        ConsentDetails consentDetails = (ConsentDetails) ((ValueProvider) this.host).provide();
        ConsentClient consentClient = ((ConsentSource) this.payload).provide();
        ConsentOptions consentOptions = (ConsentOptions) ((ValueProvider) this.extra).provide();
        return new ConsentForm(consentDetails, consentClient, consentOptions);
    }
}

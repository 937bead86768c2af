/*
 * Scans the device's MediaStore audio table once, groups playable audio files into folders and
 * posts the folder list to the view model's audioFolders holder. invokeSuspend reads each row's
 * path, duration and, from API 29, its bucket id. It keeps rows with a positive duration and one
 * of six extensions, and counts them per folder key in an insertion-ordered map that is then
 * turned into AudioFolderData entries. The body has no suspension point, so the whole scan runs on
 * whatever dispatcher launches it.
 */
package app.viewmodel;

import kotlin.io.CloseableKt;

import android.app.Application;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.lanmelia.iptv.player.model.AudioFolderData;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import media.MediaRepository;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Coroutine body taking two arguments (scope, continuation); it holds only the view model whose
 * repository it reads and whose audioFolders it fills.
 */
public final class AudioFoldersLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocalMediaLibraryViewModel viewModel;

    public AudioFoldersLoader(LocalMediaLibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each run gets a new instance bound to the given
        // continuation.
        return new AudioFoldersLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result; on a normal start the value is Unit.
        ResultKt.throwOnFailure(obj);
        LocalMediaLibraryViewModel libraryViewModel = this.viewModel;
        MediaRepository mediaRepository = libraryViewModel.repository;
        mediaRepository.getClass();
        // Maps folder key to Pair(folder name, track count); the LinkedHashMap keeps first-seen
        // order, which follows the "_data ASC" sort, so folders come out in path order of their
        // first file.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Accepted extensions, matched after lower-casing, so "Song.MP3" counts.
        List listOf = CollectionsKt.listOf(new String[]{"mp3", "wav", "m4a", "aac", "flac", "ogg"});
        // The bucket_id column exists only from API 29, so older devices query just duration and
        // path.
        String[] projection = Build.VERSION.SDK_INT >= 29 ? new String[]{"bucket_id", "duration", "_data"} : new String[]{"duration", "_data"};
        Object context = mediaRepository.source;
        // A null cursor skips the scan and an empty list is posted.
        Cursor cursorQuery = ((Application) context).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "_data ASC");
        if (cursorQuery != null) {
            try {
                // -1 means "no bucket column" and selects the path-only key below.
                int columnIndex = Build.VERSION.SDK_INT >= 29 ? cursorQuery.getColumnIndex("bucket_id") : -1;
                int columnIndex2 = cursorQuery.getColumnIndex("duration");
                int columnIndex3 = cursorQuery.getColumnIndex("_data");
                while (cursorQuery.moveToNext()) {
                    try {
                        String string = cursorQuery.getString(columnIndex3);
                        if (string == null) {
                            continue;
                        }
                        long duration = cursorQuery.getLong(columnIndex2);
                        // Text after the last dot, or "" when there is none, so files without an
                        // extension are rejected; "/music/a/Song.FLAC" gives "FLAC", lowered to
                        // "flac", which is accepted.
                        String strRemoveSuffix = StringsKt.substringAfterLast(string, '.', "");
                        Locale ROOT = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
                        String lowerCase = strRemoveSuffix.toLowerCase(ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        if (duration > 0 && listOf.contains(lowerCase)) {
                            // Folders are keyed by bucket id, else by the parent path (hashed when a bucket column exists).
                            Pair pair;
                            if (columnIndex != -1) {
                                String bucketId = cursorQuery.getString(columnIndex);
                                // A null, empty or "-1" bucket id falls back to a key derived from
                                // the parent path.
                                if (bucketId != null && bucketId.length() != 0 && !bucketId.equals("-1")) {
                                    File parentFile = new File(string).getParentFile();
                                    String name;
                                    if (parentFile == null || (name = parentFile.getName()) == null) {
                                        // Used when the path has no parent directory.
                                        name = "Unknown";
                                    }
                                    pair = new Pair(bucketId, name);
                                } else {
                                    String parent = new File(string).getParent();
                                    if (parent == null) {
                                        parent = "";
                                    }
                                    // Example: parent "/sdcard/Music" gives key
                                    // String.valueOf("/sdcard/Music".hashCode()) and name "Music";
                                    // a path with no parent gives parent "" and name "".
                                    pair = new Pair(String.valueOf(parent.hashCode()), new File(parent).getName());
                                }
                            } else {
                                String parent = new File(string).getParent();
                                if (parent == null) {
                                    parent = "";
                                }
                                // Before API 29 the key is the full parent path, which
                                // AudioTracksLoader's pre-29 branch compares against each file's
                                // parent.
                                pair = new Pair(parent, new File(parent).getName());
                            }
                            String str = (String) pair.getFirst();
                            String name = (String) pair.getSecond();
                            // The first file of a folder stores (name, 1); later ones keep that
                            // name and add one, so three files in one bucket end as (name, 3).
                            Pair pair3 = (Pair) linkedHashMap.get(str);
                            if (pair3 != null) {
                                linkedHashMap.put(str, new Pair(pair3.getFirst(), Integer.valueOf(((Number) pair3.getSecond()).intValue() + 1)));
                            } else {
                                linkedHashMap.put(str, new Pair(name, 1));
                            }
                        }
                    } catch (Exception e) {
                        // A failing row is logged and skipped, so one bad row does not end the
                        // scan.
                        Log.e("MediaRepository", "Error processing audio file: " + e.getMessage());
                    }
                }
            } catch (Throwable th) {
                // Closes the cursor with the failure attached and rethrows it, so nothing is
                // posted.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursorQuery, th);
                }
            }
        }
        if (cursorQuery != null) {
            // Normal path: the cursor is closed only after the loop has read every row.
            CloseableKt.closeFinally(cursorQuery, null);
        }
        // Sized to the number of distinct folders.
        ArrayList folders = new ArrayList(linkedHashMap.size());
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String folderKey = (String) entry.getKey();
            Pair pair4 = (Pair) entry.getValue();
            folders.add(new AudioFolderData(folderKey, (String) pair4.getFirst(), ((Number) pair4.getSecond()).intValue()));
        }
        // postValue hands the list to the main thread, so this body may run off it; an empty list
        // is posted when nothing matched.
        libraryViewModel.audioFolders.postValue(folders);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend's result is discarded and Unit returned.
        AudioFoldersLoader audioFoldersLoader = (AudioFoldersLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioFoldersLoader.invokeSuspend(unit);
        return unit;
    }
}

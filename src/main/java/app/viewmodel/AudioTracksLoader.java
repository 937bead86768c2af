/*
 * Queries MediaStore audio rows for one folder id and builds an AudioData entry for each playable
 * file. From API 29 folderId is a bucket id, as produced by AudioFoldersLoader; before that it is
 * the folder's parent path, which AudioFoldersLoader also uses as its pre-29 key. Rows must have a
 * positive duration and one of six extensions. Every row failure is swallowed silently, so a bad
 * row only drops that track.
 */
package app.viewmodel;

import kotlin.io.CloseableKt;

import android.app.Application;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.lanmelia.iptv.player.model.AudioData;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Triple;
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
import java.util.List;
import java.util.Locale;

/**
 * Lists the audio files of one folder, newest first, and hands the list to audioTracks.
 */
public final class AudioTracksLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Bucket id from API 29, otherwise the folder path.
     */
    public final String folderId;

    public final LocalMediaLibraryViewModel viewModel;

    public AudioTracksLoader(LocalMediaLibraryViewModel viewModel, String folderId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.folderId = folderId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioTracksLoader(this.viewModel, this.folderId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocalMediaLibraryViewModel libraryViewModel = this.viewModel;
        MediaRepository mediaRepository = libraryViewModel.repository;
        String folderId = this.folderId;
        mediaRepository.getClass();
        // A null folderId throws here, before any query runs.
        Intrinsics.checkNotNullParameter(folderId, "folderId");
        ArrayList arrayList = new ArrayList();
        // Accepted extensions, compared lower-cased.
        List listOf = CollectionsKt.listOf(new String[]{"mp3", "wav", "m4a", "aac", "flac", "ogg"});
        // From Android 10 the folder is a bucket id; before that it is a path, matched with an escaped LIKE pattern.
        Triple queryArgsAudio = Build.VERSION.SDK_INT >= 29 ? new Triple(new String[]{"_data", "_display_name", "_size", "date_added", "duration", "bucket_id", "bucket_display_name"}, "bucket_id = ?", new String[]{folderId}) : new Triple(new String[]{"_data", "_display_name", "_size", "date_added", "duration"}, "_data LIKE ? ESCAPE '!'", new String[]{StringsKt.replace(StringsKt.replace(StringsKt.replace(folderId, "!", "!!", false), "%", "!%", false), "_", "!_", false).concat("/%")});
        // Pre-29 example: "/sdcard/my_music" becomes "/sdcard/my!_music/%", so the underscore is
        // matched literally rather than as a one-character wildcard.
        String[] projection = (String[]) queryArgsAudio.getFirst();
        String selection = (String) queryArgsAudio.getSecond();
        String[] selectionArgs = (String[]) queryArgsAudio.getThird();
        Object context = mediaRepository.source;
        // A null cursor skips reading and posts an empty list.
        Cursor cursorQuery = ((Application) context).getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "date_added DESC");
        if (cursorQuery != null) {
            try {
                int columnIndex = cursorQuery.getColumnIndex("_data");
                int columnIndex2 = cursorQuery.getColumnIndex("_display_name");
                int columnIndex3 = cursorQuery.getColumnIndex("_size");
                int columnIndex4 = cursorQuery.getColumnIndex("date_added");
                int columnIndex5 = cursorQuery.getColumnIndex("duration");
                while (cursorQuery.moveToNext()) {
                    try {
                        String string = cursorQuery.getString(columnIndex);
                        if (string == null) {
                            // A null path becomes ""; its parent is then "", and its empty
                            // extension rejects the row anyway.
                            string = "";
                        }
                        String parent = new File(string).getParent();
                        if (parent == null) {
                            parent = "";
                        }
                        try {
                            // The LIKE pattern also matches subfolders, so only direct children are kept.
                            if (Build.VERSION.SDK_INT >= 29 || parent.equals(folderId)) {
                                long duration = cursorQuery.getLong(columnIndex5);
                                // Example: "/sdcard/a/track.Ogg" gives "Ogg", lowered to "ogg",
                                // which is accepted.
                                String strRemoveSuffix = StringsKt.substringAfterLast(string, '.', "");
                                Locale ROOT = Locale.ROOT;
                                String lowerCase = strRemoveSuffix.toLowerCase(ROOT);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                if (duration > 0 && listOf.contains(lowerCase)) {
                                    // The folder name is the bucket display name from Android 10, else the last segment of folderId.
                                    String name = Build.VERSION.SDK_INT >= 29 ? cursorQuery.getString(cursorQuery.getColumnIndex("bucket_display_name")) : new File(folderId).getName();
                                    // A null bucket display name falls back to the name of the
                                    // file's own parent directory.
                                    if (name == null) {
                                        name = new File(parent).getName();
                                    }
                                    Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                    // Passes path, folderId, folder name, display name,
                                    // date_added, size and duration in that order; the order must
                                    // match AudioData's constructor.
                                    arrayList.add(new AudioData(string, folderId, name, cursorQuery.getString(columnIndex2), cursorQuery.getLong(columnIndex4), cursorQuery.getLong(columnIndex3), duration));
                                }
                            }
                        } catch (Exception unused) {
                        }
                    } catch (Exception unused2) {
                    }
                }
            } catch (Throwable th) {
                // Closes the cursor with the failure attached and rethrows, so nothing is posted.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursorQuery, th);
                }
            }
        }
        if (cursorQuery != null) {
            CloseableKt.closeFinally(cursorQuery, null);
        }
        // Posted even when empty, which replaces the previous folder's tracks.
        libraryViewModel.audioTracks.postValue(arrayList);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and discards its result.
        AudioTracksLoader audioTracksLoader = (AudioTracksLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        audioTracksLoader.invokeSuspend(unit);
        return unit;
    }
}

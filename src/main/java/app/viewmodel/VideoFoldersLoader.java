/*
 * Runs as a coroutine body whose create and invoke build a fresh loader for the same view model
 * and run invokeSuspend straight through, as it has no suspension point. invokeSuspend reads the
 * MediaStore video table newest first, tallies rows per bucket id in an insertion-ordered map,
 * then turns each entry into a VideoFolderData for videoFolders. A folder's place in the list is
 * where its newest video falls.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.lanmelia.iptv.player.model.VideoFolderData;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import media.MediaRepository;

/**
 * Groups every video on external storage into its folder (bucket) with a file count, newest
 * videos first, and hands the folder list to videoFolders. FolderVideosLoader then lists one of these
 * folders by its bucket id.
 */
public final class VideoFoldersLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Gives both the repository whose source supplies the content resolver and the LiveData the
     * folder list is posted to.
     */
    public final LocalMediaLibraryViewModel viewModel;

    public VideoFoldersLoader(LocalMediaLibraryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoFoldersLoader(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value this body is resumed with carries a failure.
        ResultKt.throwOnFailure(obj);
        LocalMediaLibraryViewModel libraryViewModel = this.viewModel;
        MediaRepository mediaRepository = libraryViewModel.repository;
        // Folder key -> (name, count), in the order first met.
        LinkedHashMap folders = new LinkedHashMap();
        // Sorting by date_added descending means the first row met for a bucket is its newest
        // video, which fixes that folder's position in the map; the source must be an Application
        // or this cast throws.
        Cursor cursor = ((Application) mediaRepository.source).getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name", "_data"}, null, null, "date_added DESC");
        if (cursor != null) {
            try {
                // A missing column gives index -1, and each read below then takes null instead of
                // calling getString.
                int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                int dataIndex = cursor.getColumnIndex("_data");
                while (cursor.moveToNext()) {
                    try {
                        String bucketId = bucketIdIndex != -1 ? cursor.getString(bucketIdIndex) : null;
                        // Rows without a bucket cannot be listed by FolderVideosLoader, so they are skipped.
                        if (bucketId == null || bucketId.length() == 0) {
                            continue;
                        }
                        String name = bucketNameIndex != -1 ? cursor.getString(bucketNameIndex) : null;
                        // With no display name, the parent directory of the file path is used,
                        // e.g. "/sdcard/Movies/a.mp4" gives "Movies"; no path or no parent gives
                        // "Unknown Folder".
                        if (name == null) {
                            String path = dataIndex != -1 ? cursor.getString(dataIndex) : null;
                            File parent = path != null ? new File(path).getParentFile() : null;
                            name = parent != null ? parent.getName() : "Unknown Folder";
                        }
                        Pair known = (Pair) folders.get(bucketId);
                        // Only the count grows here and the name from the bucket's first row is
                        // kept, so three rows of one bucket end as (name, 3).
                        if (known != null) {
                            folders.put(bucketId, new Pair(known.getFirst(), ((Number) known.getSecond()).intValue() + 1));
                        } else {
                            folders.put(bucketId, new Pair(name, 1));
                        }
                    } catch (Exception e) {
                        // A bad row is logged and skipped.
                        Log.e("MediaRepository", "Error processing video file: " + e.getMessage());
                    }
                }
            } catch (Throwable th) {
                // On any failure the cursor is still closed, with a close error attached to the
                // original one.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }
        // Entries keep the map's first-met order, giving (bucket id, name, count) per folder.
        ArrayList list = new ArrayList(folders.size());
        for (Object o : folders.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Pair value = (Pair) entry.getValue();
            list.add(new VideoFolderData((String) entry.getKey(), (String) value.getFirst(), ((Number) value.getSecond()).intValue()));
        }
        // Published even when empty.
        libraryViewModel.videoFolders.postValue(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy rather than suspending, so Unit is returned.
        VideoFoldersLoader loader = (VideoFoldersLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }
}

/*
 * Queries MediaStore video rows whose bucket_id equals folderId and builds a VideoData entry for
 * each. No API level check, extension filter or duration filter is applied. Rows that fail to
 * build are skipped without logging, and the list, possibly empty, is posted to folderVideos.
 */
package app.viewmodel;

import kotlin.io.CloseableKt;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import com.lanmelia.iptv.player.model.VideoData;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import media.MediaRepository;
import kotlin.ResultKt;
import android.util.Log;

import java.util.ArrayList;

/**
 * Lists the videos of one bucket, newest first, and hands the list to folderVideos.
 */
public final class FolderVideosLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String folderId;

    public final LocalMediaLibraryViewModel viewModel;

    public FolderVideosLoader(LocalMediaLibraryViewModel viewModel, String folderId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.folderId = folderId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FolderVideosLoader(this.viewModel, this.folderId, continuation);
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
        Object context = mediaRepository.source;
        // A null cursor skips reading and an empty list is posted.
        Cursor cursorQuery = ((Application) context).getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "_size", "date_added", "duration", "bucket_id", "bucket_display_name"}, "bucket_id = ?", new String[]{folderId}, "date_added DESC");
        if (cursorQuery != null) {
            try {
                // moveToFirst is false for an empty result, which skips the column lookups and the
                // loop.
                if (cursorQuery.moveToFirst()) {
                    int columnIndex = cursorQuery.getColumnIndex("_display_name");
                    int columnIndex2 = cursorQuery.getColumnIndex("_size");
                    int columnIndex3 = cursorQuery.getColumnIndex("date_added");
                    int columnIndex4 = cursorQuery.getColumnIndex("duration");
                    int columnIndex5 = cursorQuery.getColumnIndex("_data");
                    int columnIndex6 = cursorQuery.getColumnIndex("bucket_display_name");
                    do {
                        try {
                            // The index is -1 when the column is absent; both -1 and a null value
                            // give "Unknown Folder".
                            String folderName = columnIndex6 != -1 ? cursorQuery.getString(columnIndex6) : null;
                            if (folderName == null) {
                                folderName = "Unknown Folder";
                            }
                            String path = cursorQuery.getString(columnIndex5);
                            // A null path or display name throws here; the catch below drops that
                            // row.
                            Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
                            String displayName = cursorQuery.getString(columnIndex);
                            Intrinsics.checkNotNullExpressionValue(displayName, "getString(...)");
                            // Passes path, folderId, folder name, display name, date_added, size
                            // and duration in that order; the order must match VideoData's
                            // constructor.
                            arrayList.add(new VideoData(path, folderId, folderName, displayName, cursorQuery.getLong(columnIndex3), cursorQuery.getLong(columnIndex2), cursorQuery.getLong(columnIndex4)));
                        } catch (Exception unused) {
                        }
                    } while (cursorQuery.moveToNext());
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
        // Posted even when empty, which replaces the previous folder's list.
        libraryViewModel.folderVideos.postValue(arrayList);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly and discards its result.
        FolderVideosLoader loader = (FolderVideosLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }
}

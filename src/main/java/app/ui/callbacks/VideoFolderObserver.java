/*
 * Observes live lists for the player activity's pickers and fills a vertical RecyclerView with
 * them. Kind 0 receives video folders, wraps each one as a folder item and marks the folder that
 * holds the current video. Other kinds receive video files, keep them in videoFiles and mark the
 * current file. In both cases the marked index is passed to the adapter and scrolled to, and it is
 * -1 when no entry matches.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ArgumentDispatchLambda;
import app.ui.adapters.MediaFolderAdapter;
import app.ui.adapters.MediaPickerAdapter;

import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.model.VideoData;
import com.lanmelia.iptv.player.model.VideoFolderData;
import com.lanmelia.iptv.player.views.activities.PlayerActivity;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoFolderObserver implements Observer {

    public final int kind;

    public final PlayerActivity activity;

    public VideoFolderObserver(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0:
                List<VideoFolderData> list = (List) obj;
                CookieManager cookieManager = PlayerActivity.Companion.getCookieManager();
                Intrinsics.checkNotNullParameter(list, "videoFolders");
                ArrayList<MediaFolderItem.VideoFolderItem> arrayList2 = new ArrayList<>();
                Iterable<VideoFolderData> iterable = list;
                // The list is presized to the source list's size, or to 10 for an iterable whose
                // size is unknown.
                ArrayList<MediaFolderItem.VideoFolderItem> arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (VideoFolderData videoFolderData : iterable) {
                    arrayList3.add(new MediaFolderItem.VideoFolderItem(videoFolderData));
                }
                arrayList2.addAll(arrayList3);
                Iterator<MediaFolderItem.VideoFolderItem> it = arrayList2.iterator();
                // Linear search for the first folder whose id equals the current video's: with ids
                // a, b, c and the current video in b, the loop stops at 1. With no current video
                // the comparison is against null, so only a folder with a null id matches.
                int folderPosition = 0;
                while (true) {
                    if (!it.hasNext()) {
                        folderPosition = -1;
                        break;
                    }
                    MediaFolderItem.VideoFolderItem videoFolderItem = it.next();
                    String folderId = videoFolderItem.getVideoFolderData().getFolderId();
                    VideoData videoData = playerActivity.currentVideo;
                    if (Intrinsics.areEqual(folderId, videoData != null ? videoData.getFolderId() : null)) {
                        break;
                    } else {
                        folderPosition++;
                    }
                }
                RecyclerView recyclerView = playerActivity.ISelectableTrack;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    recyclerView.setAdapter(new MediaFolderAdapter(arrayList2, folderPosition, new ArgumentDispatchLambda(playerActivity, 5, recyclerView)));
                    recyclerView.scrollToPosition(folderPosition);
                    return;
                }
                return;
            default:
                List<VideoData> list2 = (List) obj;
                CookieManager cookieManager2 = PlayerActivity.Companion.getCookieManager();
                Intrinsics.checkNotNullParameter(list2, "videoFiles");
                // The list is stored before the search, so the activity holds the latest files
                // even when no list view exists.
                playerActivity.videoFiles = list2;
                Iterator<VideoData> it2 = list2.iterator();
                // Files are matched by path rather than by folder id. The first equal path wins,
                // so duplicates resolve to the earliest index, and a miss ends at -1.
                int videoPosition = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        videoPosition = -1;
                        break;
                    }
                    VideoData videoData2 = it2.next();
                    String videoPath = videoData2.getVideoPath();
                    VideoData videoData3 = playerActivity.currentVideo;
                    if (Intrinsics.areEqual(videoPath, videoData3 != null ? videoData3.getVideoPath() : null)) {
                        break;
                    } else {
                        videoPosition++;
                    }
                }
                // The adapter is kept on the activity even when the list view is missing, so it
                // still reflects the latest files.
                playerActivity.sessionTracker = new MediaPickerAdapter(list2, videoPosition, new PlayerResultHandler(playerActivity, 1));
                RecyclerView recyclerView2 = playerActivity.videoListView;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    recyclerView2.setAdapter(playerActivity.sessionTracker);
                    recyclerView2.scrollToPosition(videoPosition);
                }
                return;
        }
    }
}

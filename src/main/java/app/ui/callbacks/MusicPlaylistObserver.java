/*
 * Receives LiveData updates for the music player screen and rebuilds one of its two lists. Action
 * 0 takes audio folders, wraps each as a folder item and fills playlistView with a
 * MediaFolderAdapter. Any other action takes the tracks of a folder, stores them as the activity's
 * playlist and fills queueView with a new MediaPickerAdapter. Both branches find the row that
 * matches the current audioData, pass it to the adapter as the selected row and scroll to it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ArgumentDispatchLambda;
import app.ui.adapters.MediaFolderAdapter;
import app.ui.adapters.MediaPickerAdapter;

import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.model.AudioFolderData;
import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.views.activities.MusicPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MusicPlaylistObserver implements Observer {

    public final int action;
    public final MusicPlayerActivity activity;

    public MusicPlaylistObserver(MusicPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        // stays -1 when the current item is not in the list
        int index = -1;
        MusicPlayerActivity activity = this.activity;
        int action = this.action;

        switch (action) {
            case 0:
                List<AudioFolderData> audioFolders = (List) it;
                Intrinsics.checkNotNullParameter(audioFolders, "audioFolders");

                List<MediaFolderItem.AudioFolderItem> mediaFolders = new ArrayList<>();
                // Presized from the list size, or 10 when the input is not a Collection. Its items
                // are then copied into mediaFolders, which is what the adapter gets.
                List<MediaFolderItem.AudioFolderItem> folderItems =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioFolders, 10));
                for (AudioFolderData folder : audioFolders) {
                    folderItems.add(new MediaFolderItem.AudioFolderItem(folder));
                }
                mediaFolders.addAll(folderItems);

                int folderPosition = 0;
                // Folders match on folderId against the current track's folder, or against null
                // when there is no current track. Example: ids [a, b, c] with the track in b give
                // index 1; no match leaves -1.
                for (MediaFolderItem.AudioFolderItem node : mediaFolders) {
                    String folderId = node.getAudioFolderData().getFolderId();
                    AudioData audioData = activity.audioData;
                    if (Intrinsics.areEqual(folderId, audioData != null ? audioData.getFolderId() : null)) {
                        index = folderPosition;
                        break;
                    } else {
                        folderPosition++;
                    }
                }

                RecyclerView recyclerView = activity.playlistView;
                if (recyclerView != null) {
                    // Orientation 1 is vertical, not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    // Folder clicks go to ArgumentDispatchLambda with action 4, which also
                    // receives this RecyclerView.
                    recyclerView.setAdapter(
                            new MediaFolderAdapter((ArrayList) mediaFolders, index, new ArgumentDispatchLambda(activity, 4, recyclerView)));
                    recyclerView.scrollToPosition(index);
                }
                break;
            default:
                List<AudioData> audioFiles = (List) it;
                Intrinsics.checkNotNullParameter(audioFiles, "audioFiles");
                // The playlist is replaced before the search, and it is the list the next and
                // previous buttons step through.
                activity.playlist = audioFiles;

                int filePosition = 0;
                for (AudioData node : audioFiles) {
                    // Tracks match by audio path. Example: paths [x, y, z] with the current track
                    // at y give index 1, which the adapter highlights and the queue scrolls to; no
                    // match leaves -1.
                    if (Intrinsics.areEqual(node.getAudioPath(), activity.audioData != null ? activity.audioData.getAudioPath() : null)) {
                        index = filePosition;
                        break;
                    } else {
                        filePosition++;
                    }
                }

                // The adapter is kept in loadingOverlay so the next and previous buttons can move
                // its selectedValue. Its item callback is MusicPlayerItemCallback action 0, which
                // switches the player to the tapped track.
                activity.loadingOverlay = new MediaPickerAdapter(
                        audioFiles, index,
                        new MusicPlayerItemCallback(activity, 0));

                RecyclerView recyclerView2 = activity.queueView;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    recyclerView2.setAdapter(activity.loadingOverlay);
                    recyclerView2.scrollToPosition(index);
                }
                break;
        }
    }
}

package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.model.VideoFolderData;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.types.MediaType;
import app.ui.adapters.LocalMediaAdapter;
import app.ui.binding.LinearRecyclerWrapperBinding;
import app.ui.callbacks.LocalMediaToggleHandler;
import app.ui.panels.InnerPanelBinding;
import app.util.ViewFinder;

/**
 * Case 0 gets the video folder list. Any other value handles a click on a folder item.
 */
public final class MediaFoldersCallback implements la.l_2 {

    public final int caseId;
    public final LocalMediaFragment3 mediaFolders;

    public MediaFoldersCallback(LocalMediaFragment3 mediaFolders, int i) {
        this.caseId = i;
        this.mediaFolders = mediaFolders;
    }

    @Override
    public final Object invoke(Object item) {
        View linearLayout;
        RecyclerView recyclerView;
        int visibility;
        X9.v_2 result = X9.v_2.a;
        LocalMediaFragment3 fragment = this.mediaFolders;
        switch (this.caseId) {
            case 0:
                List list = (List) item;
                ArrayList folderItems = new ArrayList();
                ma.j_2.c(list);
                Iterable iterable = (Iterable) list;
                ArrayList items = new ArrayList(Y9.m_2.Y(iterable, 10));
                for (VideoFolderData folder : (Iterable<VideoFolderData>) iterable) {
                    // Every folder is wrapped as a VideoFolderItem, so folderItems has the same
                    // length as the list.
                    items.add(new MediaFolderItem.VideoFolderItem(folder));
                }
                folderItems.addAll(items);
                LocalMediaToggleHandler handler = LocalMediaActivity.pendingCallback;
                if (handler != null) {
                    // Told whether any folders exist before the attachment check below, so it runs
                    // even when t() is false.
                    handler.invoke(!((Collection) list).isEmpty());
                }
                if (!fragment.getSortViewModel().keepOriginalOrder) {
                    // FolderNameComparator is applied to folderItems only, never to the incoming
                    // list, and only when keepOriginalOrder is off.
                    Y9.k.v0(folderItems, new FolderNameComparator(fragment, 0));
                }
                // Returns before touching any view when t() is false.
                if (!fragment.t()) {
                    return result;
                }
                LinearRecyclerWrapperBinding binding = (LinearRecyclerWrapperBinding) fragment.binding;
                if (binding != null) {
                    InnerPanelBinding innerPanelBinding = binding.innerBinding;
                    View frameLayout = innerPanelBinding != null ? (FrameLayout) innerPanelBinding.container : null;
                    if (frameLayout != null) {
                        // The inner panel container is hidden once data arrives.
                        frameLayout.setVisibility(8);
                    }
                }
                LinearRecyclerWrapperBinding binding2 = (LinearRecyclerWrapperBinding) fragment.binding;
                ma.j_2.c(binding2 != null ? binding2.recyclerView : null);
                // The layout mode and the adapter both take the same viewMode.
                fragment.applyViewMode(fragment.getSortViewModel().viewMode);
                // The adapter is rebuilt on every emission. Item clicks go to the default branch
                // below.
                fragment.adapter = new LocalMediaAdapter(folderItems, fragment.getSortViewModel().viewMode, new MediaFoldersCallback(fragment, 1));
                LinearRecyclerWrapperBinding binding3 = (LinearRecyclerWrapperBinding) fragment.binding;
                if (binding3 != null) {
                    recyclerView = binding3.recyclerView;
                } else {
                    recyclerView = null;
                }
                ma.j_2.c(recyclerView);
                recyclerView.setAdapter(fragment.adapter);
                boolean visible = list.isEmpty();
                LinearRecyclerWrapperBinding binding4 = (LinearRecyclerWrapperBinding) fragment.binding;
                if (binding4 != null) {
                    linearLayout = binding4.linearLayout;
                } else {
                    linearLayout = null;
                }
                if (linearLayout != null) {
                    // Empty list gives VISIBLE (0). Otherwise GONE (8).
                    if (visible) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    linearLayout.setVisibility(visibility);
                }
                return result;
            default:
                MediaFolderItem item2 = (MediaFolderItem) item;
                ma.j_2.f(item2, "it");
                // Only VideoFolderItem is expected. Any other MediaFolderItem subtype throws
                // ClassCastException here.
                VideoFolderData videoFolderData = ((MediaFolderItem.VideoFolderItem) item2).getVideoFolderData();
                int defaultIndex = MediaFilesActivity.defaultIndex;
                ViewFinder.openMediaFiles(fragment.R(), videoFolderData.getFolderId(), videoFolderData.getFolderName(), MediaType.VIDEO);
                return result;
        }
    }
}

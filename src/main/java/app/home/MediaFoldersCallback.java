/*
 * Turns the local video folder list into the screen of LocalVideoFoldersFragment and opens a
 * folder when one is picked; the caseId fixed at construction chooses the job. Case 0 wraps each
 * VideoFolderData in a MediaFolderItem.VideoFolderItem and tells
 * LocalMediaActivity.pendingCallback whether any folders exist. It sorts the items by name unless
 * the sort view model's liveEnabled flag is set, then rebuilds the adapter, the layout and the
 * empty-state view. The adapter gets a case-1 instance of this class, so a picked item comes back
 * to the default branch, which opens that folder's files as video.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.model.VideoFolderData;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import model.MediaType;
import app.ui.adapters.LocalMediaAdapter;
import app.ui.binding.LinearRecyclerWrapperBinding;
import app.ui.callbacks.LocalMediaToggleHandler;
import app.ui.binding.InnerPanelBinding;
import app.util.ViewFinder;

public final class MediaFoldersCallback implements Function1 {

    public final int caseId;
    public final LocalVideoFoldersFragment mediaFolders;

    public MediaFoldersCallback(LocalVideoFoldersFragment mediaFolders, int i) {
        this.caseId = i;
        this.mediaFolders = mediaFolders;
    }

    @Override
    public final Object invoke(Object item) {
        View linearLayout;
        RecyclerView recyclerView;
        int visibility;
        // Every branch returns this Unit.INSTANCE, including the early exit when the fragment is
        // not added.
        Unit result = Unit.INSTANCE;
        LocalVideoFoldersFragment fragment = this.mediaFolders;
        switch (this.caseId) {
            case 0:
                List list = (List) item;
                ArrayList folderItems = new ArrayList();
                // A null list throws a NullPointerException here, before any view or callback is
                // touched.
                Intrinsics.checkNotNull(list);
                Iterable iterable = (Iterable) list;
                // The initial capacity is the list's size, because a List is a Collection; the 10
                // would only be used for an Iterable of unknown size.
                ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (VideoFolderData folder : (Iterable<VideoFolderData>) iterable) {
                    items.add(new MediaFolderItem.VideoFolderItem(folder));
                }
                folderItems.addAll(items);
                LocalMediaToggleHandler handler = LocalMediaActivity.pendingCallback;
                if (handler != null) {
                    // This runs before the isAdded check, so the activity learns whether folders
                    // exist (true for one or more) even when the fragment's views are not updated.
                    handler.invoke(!((Collection) list).isEmpty());
                }
                if (!fragment.getSortViewModel().liveEnabled) {
                    // FolderNameComparator is applied to folderItems only, never to the incoming
                    // list, and only when liveEnabled (the ascending flag) is off.
                    CollectionsKt.sortWith(folderItems, new FolderNameComparator(fragment, 0));
                }
                // Returns before touching any view when isAdded() is false.
                if (!fragment.isAdded()) {
                    return result;
                }
                LinearRecyclerWrapperBinding binding = (LinearRecyclerWrapperBinding) fragment.binding;
                if (binding != null) {
                    InnerPanelBinding innerPanelBinding = binding.panelInner;
                    View frameLayout = innerPanelBinding != null ? (FrameLayout) innerPanelBinding.container : null;
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.GONE);
                    }
                }
                LinearRecyclerWrapperBinding binding2 = (LinearRecyclerWrapperBinding) fragment.binding;
                // Throws a NullPointerException when there is no binding or no recycler view, so
                // the layout and adapter steps below never run without one.
                Intrinsics.checkNotNull(binding2 != null ? binding2.recyclerView : null);
                // The layout is set from moviesEnabled before the adapter is attached, and the
                // same flag is passed to the adapter too.
                fragment.setListLayout(fragment.getSortViewModel().moviesEnabled);
                // Stored on fragment.adapter, replacing any earlier adapter; it holds the possibly
                // sorted folderItems, not the raw list.
                fragment.adapter = new LocalMediaAdapter(folderItems, fragment.getSortViewModel().moviesEnabled, new MediaFoldersCallback(fragment, 1));
                LinearRecyclerWrapperBinding binding3 = (LinearRecyclerWrapperBinding) fragment.binding;
                if (binding3 != null) {
                    recyclerView = binding3.recyclerView;
                } else {
                    recyclerView = null;
                }
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(fragment.adapter);
                // Emptiness is read from the incoming list, which has the same size as
                // folderItems, so it matches what the adapter shows.
                boolean visible = list.isEmpty();
                LinearRecyclerWrapperBinding binding4 = (LinearRecyclerWrapperBinding) fragment.binding;
                if (binding4 != null) {
                    linearLayout = binding4.linearLayout;
                } else {
                    linearLayout = null;
                }
                if (linearLayout != null) {
                    // Empty list gives VISIBLE. Otherwise GONE.
                    if (visible) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
                    linearLayout.setVisibility(visibility);
                }
                return result;
            default:
                MediaFolderItem item2 = (MediaFolderItem) item;
                Intrinsics.checkNotNullParameter(item2, "it");
                // Assumes the item is a VideoFolderItem, as case 0 builds; any other
                // MediaFolderItem subtype would throw ClassCastException.
                VideoFolderData videoFolderData = ((MediaFolderItem.VideoFolderItem) item2).getVideoFolderData();
                // Opens the folder by its id and name with MediaType.VIDEO. requireContext()
                // throws IllegalStateException if the fragment is no longer attached.
                ViewFinder.openMediaFiles(fragment.requireContext(), videoFolderData.getFolderId(), videoFolderData.getFolderName(), MediaType.VIDEO);
                return result;
        }
    }
}

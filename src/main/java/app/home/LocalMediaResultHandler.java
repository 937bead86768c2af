/*
 * Handles results for LocalAudioFoldersFragment. Mode 0 turns a loaded list of audio folders into
 * a new adapter on the fragment's recycler view. Any other mode opens a tapped folder's audio
 * files. Each adapter built in mode 0 gets a mode-1 handler as its click callback, so taps come
 * back through this class. Mode 0 also tells LocalMediaActivity's pending callback whether any
 * folders were found.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelia.iptv.player.model.AudioFolderData;
import com.lanmelia.iptv.player.model.MediaFolderItem;
import com.lanmelia.iptv.player.views.activities.LocalMediaActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.LocalMediaToggleHandler;
import app.ui.adapters.LocalMediaAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.InnerPanelBinding;
import app.util.ViewFinder;
import model.MediaType;
import app.ui.binding.PanelRecyclerBinding;
import kotlin.Unit;

public final class LocalMediaResultHandler implements Function1 {
    public final int mode;
    public final LocalAudioFoldersFragment owner;

    public LocalMediaResultHandler(LocalAudioFoldersFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        LocalAudioFoldersFragment fragment = this.owner;
        switch (this.mode) {
            case 0:
                // Each AudioFolderData is wrapped in an AudioFolderItem in input order. The result
                // is re-sorted only when liveEnabled is false.
                List<AudioFolderData> list = (List) obj;
                ArrayList arrayList = new ArrayList();
                // A null list throws here, before any UI work.
                Intrinsics.checkNotNull(list);
                // collectionSizeOrDefault only presizes the list from the input's size.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (AudioFolderData audioFolderData : list) {
                    arrayList2.add(new MediaFolderItem.AudioFolderItem(audioFolderData));
                }
                arrayList.addAll(arrayList2);
                LocalMediaToggleHandler localMediaToggleHandler = LocalMediaActivity.pendingCallback;
                if (localMediaToggleHandler != null) {
                    // Receives true when at least one folder was found and false for an empty
                    // list. This happens even if the fragment is no longer added.
                    localMediaToggleHandler.invoke(!list.isEmpty());
                }
                if (!fragment.getLocalMediaViewModel().liveEnabled) {
                    // Sorted with a CategorySortComparator built for this fragment. With
                    // liveEnabled true, the input order is kept.
                    CollectionsKt.sortWith(arrayList, new CategorySortComparator(0, fragment));
                }
                // Everything below touches views, so it is skipped while the fragment is not
                // added.
                if (fragment.isAdded()) {
                    PanelRecyclerBinding panelRecyclerBinding = (PanelRecyclerBinding) fragment.binding;
                    if (panelRecyclerBinding != null) {
                        InnerPanelBinding innerBinding = panelRecyclerBinding.panelInner;
                        if (innerBinding != null) {
                            View frame = (FrameLayout) innerBinding.container;
                            if (frame != null) {
                                // The inner panel's container is hidden as soon as results arrive,
                                // whether or not the list is empty.
                                frame.setVisibility(View.GONE);
                            }
                        }
                    }
                    PanelRecyclerBinding panelRecyclerBinding2 = (PanelRecyclerBinding) fragment.binding;
                    RecyclerView recyclerView = null;
                    // Throws if there is no binding or recycler view, before the layout manager is
                    // changed.
                    Intrinsics.checkNotNull(panelRecyclerBinding2 != null ? panelRecyclerBinding2.recyclerView : null);
                    fragment.updateLayoutManager(fragment.getLocalMediaViewModel().moviesEnabled);
                    // A new adapter is built on each call rather than updated in place.
                    // moviesEnabled goes to both the layout manager and the adapter.
                    LocalMediaAdapter localMediaAdapter = new LocalMediaAdapter(arrayList, fragment.getLocalMediaViewModel().moviesEnabled, new LocalMediaResultHandler(fragment, 1));
                    fragment.adapter = localMediaAdapter;
                    PanelRecyclerBinding panelRecyclerBinding3 = (PanelRecyclerBinding) fragment.binding;
                    if (panelRecyclerBinding3 != null) {
                        recyclerView = panelRecyclerBinding3.recyclerView;
                    }
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.setAdapter(fragment.adapter);
                    boolean isEmpty = list.isEmpty();
                    PanelRecyclerBinding panelRecyclerBinding4 = (PanelRecyclerBinding) fragment.binding;
                    if (panelRecyclerBinding4 != null) {
                        View emptyView = panelRecyclerBinding4.linearLayout;
                        if (emptyView != null) {
                            // The empty view follows the input list, so an empty folder list makes
                            // linearLayout visible.
                            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        }
                    }
                }
                return unit;
            default:
                MediaFolderItem mediaFolderItem = (MediaFolderItem) obj;
                Intrinsics.checkNotNullParameter(mediaFolderItem, "it");
                // The cast relies on the adapter holding only AudioFolderItem entries, which mode
                // 0 ensures. Any other item type would throw ClassCastException.
                AudioFolderData audioFolderData2 = ((MediaFolderItem.AudioFolderItem) mediaFolderItem).getAudioFolderData();
                // Opens the folder by its ID and name with MediaType.AUDIO.
                ViewFinder.openMediaFiles(fragment.requireContext(), audioFolderData2.getFolderId(), audioFolderData2.getFolderName(), MediaType.AUDIO);
                return unit;
        }
    }
}

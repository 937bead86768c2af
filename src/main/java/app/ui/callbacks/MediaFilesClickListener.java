/*
 * Handles MediaFilesActivity toolbar clicks by the kind given at construction. Kind 0 goes back
 * through the back-press dispatcher. Kind 1 flips canLoadMedia and switches the results list
 * between a two-column grid and a vertical list. Kind 2 flips canLoadFolders and re-sorts the
 * adapter's lists, and any other kind clears the search input. Both flags live on the activity, so
 * each click changes state the activity shares.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanmelia.iptv.player.R;
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity;

import app.ui.adapters.MediaAdapter;
import common.MediaComparator;

/**
 * Click handlers of MediaFilesActivity's toolbar actions: back, layout toggle, sort toggle and
 * clearing the search text.
 */
public final class MediaFilesClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaFilesActivity mediaFilesActivity;

    public MediaFilesClickListener(MediaFilesActivity activity, int kind) {
        this.kind = kind;
        this.mediaFilesActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaFilesActivity mediaFilesActivity = this.mediaFilesActivity;
                // Going through the dispatcher lets registered back callbacks run as they would
                // for a hardware back press.
                mediaFilesActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                MediaFilesActivity mediaFilesActivity2 = mediaFilesActivity;
                // The flipped flag is also copied into the adapter's isGridMode below, so the two
                // stay in step.
                boolean z = !mediaFilesActivity2.canLoadMedia;
                mediaFilesActivity2.canLoadMedia = z;
                MediaAdapter adapter = mediaFilesActivity2.adapter;
                // With no adapter yet, the flag still flips, but the layout manager and the button
                // icon stay as they were.
                if (adapter != null) {
                    adapter.isGridMode = z;
                    // notifyDataSetChanged rebinds every item, so the new grid mode applies to
                    // rows already shown.
                    adapter.notifyDataSetChanged();
                    if (mediaFilesActivity2.canLoadMedia) {
                        // Grid mode gets two columns; otherwise a vertical, non-reversed linear
                        // layout is used.
                        mediaFilesActivity2.getBinding().resultsList.setLayoutManager(new GridLayoutManager(null, 2));
                    } else {
                        mediaFilesActivity2.getBinding().resultsList.setLayoutManager(new LinearLayoutManager(null, 1, false));
                    }
                    // The button icon is picked from the flag just set, so it always shows the
                    // current mode.
                    mediaFilesActivity2.getBinding().closeButton.setImageResource(mediaFilesActivity2.canLoadMedia ? R.drawable.qu_ic_grey_12_mp : R.drawable.ic_video_list);
                }
                return;
            }
            case 2: {
                MediaFilesActivity mediaFilesActivity5 = mediaFilesActivity;
                // The flag flips even when no adapter exists yet.
                boolean canLoadFolders = !mediaFilesActivity5.canLoadFolders;
                mediaFilesActivity5.canLoadFolders = canLoadFolders;
                MediaAdapter adapter2 = mediaFilesActivity5.adapter;
                if (adapter2 != null) {
                    // true sorts with MediaComparator 11, false with 12. The sorted results
                    // replace the shown list and the full list that the search filters, before
                    // the refresh.
                    if (canLoadFolders) {
                        adapter2.mediaFiles = kotlin.collections.CollectionsKt.sortedWith((Iterable) adapter2.mediaFiles, new MediaComparator(11));
                        adapter2.allMediaFiles = kotlin.collections.CollectionsKt.sortedWith((Iterable) adapter2.allMediaFiles, new MediaComparator(11));
                    } else {
                        adapter2.mediaFiles = kotlin.collections.CollectionsKt.sortedWith((Iterable) adapter2.mediaFiles, new MediaComparator(12));
                        adapter2.allMediaFiles = kotlin.collections.CollectionsKt.sortedWith((Iterable) adapter2.allMediaFiles, new MediaComparator(12));
                    }
                    adapter2.notifyDataSetChanged();
                }
                // The icon is set outside the adapter check, so it follows the flag even when
                // nothing was sorted.
                mediaFilesActivity5.getBinding().searchIcon.setImageResource(mediaFilesActivity5.canLoadFolders ? R.drawable.qu_ic_baseline_docs_24_mp : R.drawable.qu_ic_baseline_folder_24_mp);
                return;
            }
            default: {
                MediaFilesActivity mediaFilesActivity7 = mediaFilesActivity;
                Editable text = mediaFilesActivity7.getBinding().searchInput.getText();
                // A null Editable leaves this click as a no-op.
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Rebuilds the media list of MediaFilesActivity each time an observed LiveData delivers a new
 * list. The kind given at construction picks the branch. Kind 0 builds an adapter wired to open
 * callbacks 0 and 1 and keeps the list's current layout manager. Any other kind first sets a grid
 * or linear layout, chosen by canLoadMedia, then wires callbacks 2 and 3. Both branches store the
 * new adapter in the activity's adapter field, where MediaTextWatcher kind 0 reads it to filter by
 * file name.
 */
package app.ui.callbacks;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.MediaAdapter;
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity;

import java.util.List;

public final class MediaFilesObserver implements Observer {
    public final int kind;
    public final MediaFilesActivity activity;

    public MediaFilesObserver(MediaFilesActivity mediaFilesActivity, int kind) {
        this.kind = kind;
        this.activity = mediaFilesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MediaFilesActivity mediaFilesActivity = this.activity;
        // The delivered value must be a List; any other type throws ClassCastException here.
        List list = (List) obj;
        switch (this.kind) {
            case 0: {
                // audio files
                mediaFilesActivity.adapter = new MediaAdapter(list, mediaFilesActivity.canLoadMedia,
                        new MediaFileOpenCallback(mediaFilesActivity, 0), new MediaFileOpenCallback(mediaFilesActivity, 1));
                mediaFilesActivity.getBinding().resultsList.setAdapter(mediaFilesActivity.adapter);
                // The progress bar is hidden only after the new adapter is in
                // place.
                mediaFilesActivity.getBinding().progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                // video files
                boolean gridLayout = mediaFilesActivity.canLoadMedia;
                // When canLoadMedia is true the list shows two columns; otherwise
                // LinearLayoutManager with orientation 1 gives a vertical, non-reversed list.
                mediaFilesActivity.getBinding().resultsList.setLayoutManager(
                        gridLayout ? new GridLayoutManager(null, 2) : new LinearLayoutManager(null, 1, false));
                // The adapter receives the same canLoadMedia flag that chose the layout above.
                mediaFilesActivity.adapter = new MediaAdapter(list, mediaFilesActivity.canLoadMedia,
                        new MediaFileOpenCallback(mediaFilesActivity, 2), new MediaFileOpenCallback(mediaFilesActivity, 3));
                mediaFilesActivity.getBinding().resultsList.setAdapter(mediaFilesActivity.adapter);
                mediaFilesActivity.getBinding().progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}

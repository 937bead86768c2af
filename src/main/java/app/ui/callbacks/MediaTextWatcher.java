/*
 * Reacts to text edits on three search screens, with the kind given at construction choosing which
 * activity the host is cast to. Kind 0, on MediaFilesActivity, acts in afterTextChanged: it
 * toggles voiceButton and filters the activity's MediaAdapter by file name. Kind 1, on
 * SearchActivity, swaps the search icon and the voice-input button in onTextChanged. Any other
 * kind, on SelectLiveTvActivity, toggles the clear button and restarts a coroutine search. Each
 * callback ignores the kinds it does not handle, so the host is cast only inside a matching
 * branch.
 */
package app.ui.callbacks;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.adapters.MediaAdapter;
import app.ui.binding.CommentFormBinding;
import com.lanmelia.iptv.player.model.AudioData;
import com.lanmelia.iptv.player.model.VideoData;
import com.lanmelia.iptv.player.views.activities.MediaFilesActivity;
import com.lanmelia.iptv.player.views.activities.SearchActivity;
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import contract.BindingContract;
import kotlinx.coroutines.Job;
import kotlin.text.StringsKt;

public final class MediaTextWatcher implements TextWatcher {
    public final int kind;
    public final AppCompatActivity host;

    public MediaTextWatcher(AppCompatActivity componentHost, int kind) {
        this.kind = kind;
        this.host = componentHost;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                // The host must be a MediaFilesActivity for kind 0, or this cast throws.
                MediaFilesActivity mediaFilesActivity = (MediaFilesActivity) this.host;
                // The clear button is VISIBLE only while the field holds text and GONE
                // otherwise.
                if (editable != null && editable.length() != 0) {
                    mediaFilesActivity.getBinding().voiceButton.setVisibility(View.VISIBLE);
                } else {
                    mediaFilesActivity.getBinding().voiceButton.setVisibility(View.GONE);
                }
                // The adapter stays null until MediaFilesObserver has delivered the first list, so
                // typing before then only changes the button.
                MediaAdapter mediaAdapter = mediaFilesActivity.adapter;
                if (mediaAdapter != null) {
                    String query = String.valueOf(editable);
                    // Filtering always starts from allMediaFiles, in the chosen sort order, so
                    // deleting characters widens the results again. An empty query restores the
                    // full list.
                    List list = mediaAdapter.allMediaFiles;
                    if (query.length() != 0) {
                        ArrayList arrayList = new ArrayList<>();
                        // Matching is a case-insensitive substring test on the file name, and
                        // items that are neither VideoData nor AudioData never match. Example: the
                        // query "mp" keeps "Summer.MP4" but drops "song.flac".
                        for (Object obj : (Iterable) list) {
                            if (obj instanceof VideoData
                                    ? StringsKt.contains(((VideoData) obj).getFileName(), query, true)
                                    : obj instanceof AudioData ? StringsKt.contains(((AudioData) obj).getFileName(), query, true) : false) {
                                arrayList.add(obj);
                            }
                        }
                        // Only the local reference is replaced by the filtered copy; the
                        // allMediaFiles list itself is not modified.
                        list = arrayList;
                    }
                    mediaAdapter.mediaFiles = list;
                    // Listeners are notified after mediaFiles is replaced, and then told whether the
                    // visible result is empty (the adapter's second callback, MediaFileOpenCallback
                    // 1/3, shows the status text).
                    mediaAdapter.notifyDataSetChanged();
                    Boolean empty = mediaAdapter.mediaFiles.isEmpty();
                    mediaAdapter.onItemLongClick.invoke(empty);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        AppCompatActivity componentHost = this.host;
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                SearchActivity searchActivity = (SearchActivity) componentHost;
                // A non-empty field shows searchIcon and hides btnVoiceInput, and an empty one
                // reverses both, so exactly one of the two is visible after each change.
                if (sequence != null && sequence.length() != 0) {
                    searchActivity.getBinding().searchIcon.setVisibility(View.VISIBLE);
                    searchActivity.getBinding().btnVoiceInput.setVisibility(View.GONE);
                    break;
                }
                searchActivity.getBinding().searchIcon.setVisibility(View.GONE);
                searchActivity.getBinding().btnVoiceInput.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                SelectLiveTvActivity selectLiveTvActivity = (SelectLiveTvActivity) componentHost;
                // The clear button is the binding's playButton (SelectLiveTvClickListener kind 4,
                // which empties the search input): shown only while there is text.
                if (sequence != null && sequence.length() != 0) {
                    BindingContract binding = selectLiveTvActivity.binding;
                    ((CommentFormBinding) binding).playButton.setVisibility(View.VISIBLE);
                } else {
                    BindingContract binding = selectLiveTvActivity.binding;
                    ((CommentFormBinding) binding).playButton.setVisibility(View.GONE);
                }
                // restart the search for the new text
                Job searchJob = selectLiveTvActivity.searchJob;
                // Each keystroke cancels the previous search job before launching a new one, so
                // only the job for the newest text is left uncancelled.
                if (searchJob != null) {
                    searchJob.cancel(null);
                }
                // The job runs in the activity's lifecycle scope, so it is also cancelled when the
                // activity is destroyed. LiveTvSearchTask receives the current text.
                selectLiveTvActivity.searchJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(selectLiveTvActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LiveTvSearchTask(sequence, selectLiveTvActivity, null));
                return;
            }
        }
    }

}

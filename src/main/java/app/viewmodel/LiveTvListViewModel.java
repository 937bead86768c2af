/*
 * Keeps the current list of LiveTvStream in one MutableLiveData that starts as an empty list. It
 * is exposed as both mutableLiveTvs and liveTvs, which are the same object, so a write through
 * either reaches observers of both. updateLiveTv writes with setValue and must run on the main
 * thread. isFresh, isLoading and retryCount are plain fields the view model's callers read and
 * set.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class LiveTvListViewModel extends ViewModel {
  public boolean isFresh = true;

  public boolean isLoading;

  public final MutableLiveData liveTvs;

  public final MutableLiveData mutableLiveTvs;

  public int retryCount;

  public LiveTvListViewModel() {
    List list = EmptyList.INSTANCE;
    MutableLiveData<List<LiveTvStream>> mutableLiveData = new MutableLiveData(list);
    this.mutableLiveTvs = mutableLiveData;
    this.liveTvs = mutableLiveData;
  }

  @Override
  public final void onCleared() {
    // Restores isFresh and isLoading to their starting values when the view model is cleared.
    this.isFresh = true;
    this.isLoading = false;
  }

  // Replaces the stream with the same id, or appends it when there is none.
  public final void updateLiveTv(LiveTvStream liveTv) {
    MutableLiveData liveData = this.mutableLiveTvs;
    List list = (List) liveData.getValue();
    // A list that was never set counts as empty, so the first update yields a one-element list.
    if (list == null)
      list = EmptyList.INSTANCE;
    Iterable iterable = (Iterable) list;
    boolean exists = false;
    // The scan is skipped for an empty collection, leaving exists false.
    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        // Streams match on id alone; the url is not compared.
        if (((LiveTvStream) iterator.next()).id == liveTv.id) {
          exists = true;
          break;
        }
      }
    }
    if (!exists) {
      // No match: a new list is built with liveTv appended. For example, adding (3,d) to [(1,a)]
      // gives [(1,a),(3,d)].
      liveData.setValue(CollectionsKt.plus((Collection) list, liveTv));
      return;
    }
    // Sized to the current list. Updating (2,c) in [(1,a),(2,b)] gives [(1,a),(2,c)]; if two
    // entries share id 2, both are replaced.
    ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (LiveTvStream stream : (Iterable<LiveTvStream>) iterable) {
      if (stream.id == liveTv.id)
        stream = liveTv;
      updated.add(stream);
    }
    liveData.setValue(updated);
  }
}

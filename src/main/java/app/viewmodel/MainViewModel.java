package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import media.MediaRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainViewModel extends AndroidViewModel {
  public final MutableLiveData homeContent;

  public final MediaRepository repository;

  public final MutableLiveData liveTvFavorites = new MutableLiveData();

  public final MutableLiveData movieFavorites = new MutableLiveData();

  public final MutableLiveData seriesFavorites = new MutableLiveData();

  /**
   * PlayerActivity's names: the video folders (homeContent, loaded by refresh) and the videos of the
   * folder being played (liveTvFavorites, loaded by loadFolderVideos).
   */
  public final MutableLiveData stateData;

  public final MutableLiveData premiumStatus;

  public final MutableLiveData errorData = liveTvFavorites;

  public MainViewModel(Application application) {
    super(application);
    this.repository = new MediaRepository(application);
    this.homeContent = new MutableLiveData();
    this.stateData = homeContent;
    this.premiumStatus = homeContent;
  }

  /** Lists the video folders into homeContent (loadRecents). */
  public final void refresh() {
    loadRecents();
  }

  /** Lists the videos of one folder (bucket id) into liveTvFavorites, on the IO dispatcher. */
  public final void loadFolderVideos(String folderId) {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoFolderLoader(this, folderId, null));
  }

  /**
   * Runs AudioFoldersLoader on the IO dispatcher inside viewModelScope, so the work is cancelled
   * when this view model is cleared.
   */
  public final void loadFavorites() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioFoldersLoader(this, null));
  }

  /**
   * Uses the same scope and dispatcher as loadFavorites. Results arrive through the loader, not as
   * a return value.
   */
  public final void loadRecents() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RecentsLoader(this, null));
  }
}

package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import media.MediaRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The device's local media: the video folders and the videos of one folder, the audio folders and
 * the tracks of one folder, each filled by its loader.
 */
public final class LocalMediaLibraryViewModel extends AndroidViewModel {
  public final MutableLiveData videoFolders;

  public final MediaRepository repository;

  public final MutableLiveData folderVideos = new MutableLiveData();

  public final MutableLiveData audioTracks = new MutableLiveData();

  public final MutableLiveData audioFolders = new MutableLiveData();

  public LocalMediaLibraryViewModel(Application application) {
    super(application);
    this.repository = new MediaRepository(application);
    this.videoFolders = new MutableLiveData();
  }

  /** Lists the video folders into videoFolders (loadVideoFolders). */
  public final void refresh() {
    loadVideoFolders();
  }

  /** Lists the videos of one folder (bucket id) into folderVideos, on the IO dispatcher. */
  public final void loadFolderVideos(String folderId) {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FolderVideosLoader(this, folderId, null));
  }

  /**
   * Runs AudioFoldersLoader on the IO dispatcher inside viewModelScope, so the work is cancelled
   * when this view model is cleared.
   */
  public final void loadAudioFolders() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioFoldersLoader(this, null));
  }

  /**
   * Uses the same scope and dispatcher as loadAudioFolders. Results arrive through the loader, not as
   * a return value.
   */
  public final void loadVideoFolders() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoFoldersLoader(this, null));
  }
}

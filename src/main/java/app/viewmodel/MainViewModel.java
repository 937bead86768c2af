package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import media.MediaRepository;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainViewModel extends AndroidViewModel {
  public final MutableLiveData homeContent;

  public final MediaRepository repository;

  public final MutableLiveData liveTvFavorites = new MutableLiveData();

  public final MutableLiveData movieFavorites = new MutableLiveData();

  public final MutableLiveData seriesFavorites = new MutableLiveData();

  public MainViewModel(Application application) {
    super(application);
    this.repository = new MediaRepository(application);
    this.homeContent = new MutableLiveData();
  }

  /**
   * Runs AudioFoldersLoader on the IO dispatcher inside viewModelScope, so the work is cancelled
   * when this view model is cleared.
   */
  public final void loadFavorites() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2)new AudioFoldersLoader(this, null));
  }

  /**
   * Uses the same scope and dispatcher as loadFavorites. Results arrive through the loader, not as
   * a return value.
   */
  public final void loadRecents() {
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2)new RecentsLoader(this, null));
  }
}

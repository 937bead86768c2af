package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dispatch.SourceLiveData;

public final class FilterViewModel extends ViewModel {

    /**
     * Six independent holders, each starting from 0.
     */
    public final SourceLiveData liveTvState = new SourceLiveData(0);
    public final SourceLiveData moviesState = new SourceLiveData(0);
    public final SourceLiveData seriesState = new SourceLiveData(0);
    public final SourceLiveData favoritesState = new SourceLiveData(0);
    public final SourceLiveData recentState = new SourceLiveData(0);
    public final SourceLiveData searchState = new SourceLiveData(0);

}

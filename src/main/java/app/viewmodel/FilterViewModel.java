package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dispatch.StateHolder;

public final class FilterViewModel extends ViewModel {

    /**
     * Six independent holders, each starting from 0.
     */
    public final StateHolder liveTvState = new StateHolder(0);
    public final StateHolder moviesState = new StateHolder(0);
    public final StateHolder seriesState = new StateHolder(0);
    public final StateHolder favoritesState = new StateHolder(0);
    public final StateHolder recentState = new StateHolder(0);
    public final StateHolder searchState = new StateHolder(0);

}

/*
 * Holds six SourceLiveData holders for movie and series cast, episodes, videos, backdrops and the
 * series cover, all built with the same argument 0; the class adds no logic.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dispatch.SourceLiveData;

public final class FilterViewModel extends ViewModel {

    public final SourceLiveData movieCast = new SourceLiveData(0);
    public final SourceLiveData seriesCast = new SourceLiveData(0);
    public final SourceLiveData episodes = new SourceLiveData(0);
    public final SourceLiveData videos = new SourceLiveData(0);
    public final SourceLiveData backdrops = new SourceLiveData(0);
    public final SourceLiveData seriesCover = new SourceLiveData(0);

}

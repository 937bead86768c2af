package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ListStateViewModel extends ViewModel {

    public final MutableLiveData _liveTvState = new MutableLiveData();
    /**
     * Both names refer to the same holder.
     */
    public final MutableLiveData liveTvState = _liveTvState;

    public final MutableLiveData _moviesState = new MutableLiveData();
    public final MutableLiveData moviesState = _moviesState;

    /**
     * The languages screen's names of the same holders: moviesData is the selected language code
     * (moviesState), liveTvData the ad flow event (liveTvState).
     */
    public final MutableLiveData moviesData = _moviesState;
    public final MutableLiveData liveTvData = _liveTvState;

    public boolean isEmpty;

    public boolean isRefreshing;

    public boolean isVisible;

    public boolean isFirstLoad;

}

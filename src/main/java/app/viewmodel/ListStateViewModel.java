package app.viewmodel;

import androidx.lifecycle.S_2;
import androidx.lifecycle.ViewModel;

public final class ListStateViewModel extends ViewModel {

    public final S_2 _liveTvState = new S_2();
    /**
     * Both names refer to the same holder.
     */
    public final S_2 liveTvState = _liveTvState;

    public final S_2 _moviesState = new S_2();
    public final S_2 moviesState = _moviesState;

    public boolean isEmpty;

    public boolean isRefreshing;

    public boolean isVisible;

    public boolean isFirstLoad;

}

package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.IdleState
import app.dispatch.LoadState
import app.model.ActionType

/**
 * MainActivity's own view model: the updating panel's native ad state and the events its toolbar
 * and panels send to the shown tab.
 */
class HomeViewModel : ViewModel() {
    /** Native ad of the updating panel: LoadingState, ReadyState, FailedState or IdleState. */
    @JvmField
    val adState = MutableLiveData<LoadState>(IdleState.INSTANCE)

    /** The ad state as MainActivity observes it (MainActivityObserver kind 0). */
    @JvmField
    val updates: MutableLiveData<LoadState> = adState

    /** Set once the panel's native ad has been requested, so it is not requested again. */
    @JvmField
    var isAdLoading = false

    /** Toolbar search / sort taps, forwarded to the shown tab. */
    @JvmField
    val actionEvents = MutableLiveData<ActionType>()

    /** A refresh of the content was asked for (refresh button, forced refresh, drawer). */
    @JvmField
    val refreshEvents = MutableLiveData<Unit>()

    /** MainActivity's name of the same holder. */
    @JvmField
    val refreshEvent: MutableLiveData<Unit> = refreshEvents

    /** A failed load is to be tried again. */
    @JvmField
    val retryEvents = MutableLiveData<Unit>()
}

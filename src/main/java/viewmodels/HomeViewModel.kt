package viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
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
    val actionEvents: MutableLiveData<ActionType> = EventLiveData(keepUnheard = false)

    /** A refresh of the content was asked for (refresh button, forced refresh, drawer). */
    @JvmField
    val refreshEvents: MutableLiveData<Unit> = EventLiveData()

    /** MainActivity's name of the same holder. */
    @JvmField
    val refreshEvent: MutableLiveData<Unit> = refreshEvents

    /** A failed load is to be tried again. */
    @JvmField
    val retryEvents: MutableLiveData<Unit> = EventLiveData()
}

/**
 * Holder of one-off events: a view that starts observing (a tab shown again) hears only the events
 * sent after that, not the last one sent to the view before it. With keepUnheard, an event sent
 * while nobody observes (the home's view not yet shown again) waits for the views that observe next.
 */
class EventLiveData<T>(private val keepUnheard: Boolean = true) : MutableLiveData<T>() {
    private var sent = 0
    private var unheard = false

    override fun setValue(value: T) {
        sent++
        unheard = keepUnheard && !hasObservers()
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val since = if (unheard) sent - 1 else sent
        super.observe(owner) { if (sent > since) { unheard = false; observer.onChanged(it) } }
    }
}

package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * App-wide state kept in MyApplication's view model store, shared by every screen.
 */
class AppStateViewModel : ViewModel() {
    /** True once the home content is ready (MainActivity ends its loading state). */
    @JvmField
    val homeReady = MutableLiveData<Boolean>()

    /** The premium state, set true once a purchase is made or restored. */
    @JvmField
    val premiumState = MutableLiveData<Boolean>()

    /** The premium state as the player screens observe it (true unlocks the premium controls). */
    @JvmField
    val liveTvEvents: MutableLiveData<Boolean> = premiumState

    /** The premium state as SeriesDetailsActivity observes it. */
    @JvmField
    val settingsState: MutableLiveData<Boolean> = premiumState

    /** The premium state as PlayerActivity observes it (true unlocks its premium controls). */
    @JvmField
    val stateLiveData: MutableLiveData<Boolean> = premiumState

    /** The premium state as the banner screens observe it (true hides their ad container). */
    @JvmField
    val updates: MutableLiveData<Boolean> = premiumState
}

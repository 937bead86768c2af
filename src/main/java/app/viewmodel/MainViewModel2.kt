package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * App-wide state kept in MyApplication's view model store, shared by every screen.
 */
class MainViewModel2 : ViewModel() {
    /** True once the home content is ready (MainActivity ends its loading state). */
    @JvmField
    val changes = MutableLiveData<Boolean>()

    /** The premium state, set true once a purchase is made or restored. */
    @JvmField
    val premiumState = MutableLiveData<Boolean>()

    /** The premium state as the player screens observe it (true unlocks the premium controls). */
    @JvmField
    val liveTvEvents: MutableLiveData<Boolean> = premiumState
}

package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dispatch.DisplayMode
import com.google.android.gms.ads.nativead.NativeAd

/** State of the onboarding pager and of its native and full-screen ads. */
class OnboardingViewModel : ViewModel() {
    /** How the ad page is shown (loading, hidden, first or second layout). */
    @JvmField
    val displayMode = MutableLiveData<DisplayMode>()

    @JvmField
    val fullscreenAdEvent = MutableLiveData<Any?>()

    @JvmField
    val nativeAdEvent = MutableLiveData<Any?>()

    @JvmField
    var nativeAdRequested: Boolean = false

    @JvmField
    var fullscreenAdRequested: Boolean = false

    /** The page shown, kept across configuration changes. */
    @JvmField
    var currentPage: Int = 0

    @JvmField
    var nativeAd: NativeAd? = null

    /** The ad loader's state copied when the second layout is shown. */
    @JvmField
    var adState: Any? = null

    fun updateDisplayMode(mode: DisplayMode) {
        displayMode.value = mode
    }
}

package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Activity-wide navigation state shared by the home screen and the three catalogue tabs, built by
 * ApplicationViewModelFactory type 2.
 */
class HomeNavigationViewModel(application: Application) : AndroidViewModel(application) {

    /** Asks the home screen to show the movies tab. */
    @JvmField
    val showMoviesTab = MutableLiveData<Any?>()

    /** Asks the home screen to show the live TV tab. */
    @JvmField
    val showLiveTvTab = MutableLiveData<Any?>()

    /** Asks the home screen to show the series tab. */
    @JvmField
    val showSeriesTab = MutableLiveData<Any?>()

    /** Whether the catalogue tabs may act (the content is ready). */
    @JvmField
    val contentReady = MutableLiveData<Boolean>()

    /** The tab the home screen last showed; null before the first choice. */
    @JvmField
    var contentType: ContentType? = null
}

package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** State shared by the local media and search panels (ApplicationViewModelFactory type 1). */
class LocalMediaViewModel(application: Application) : AndroidViewModel(application) {
    /** The item or tab last selected in the panel. */
    @JvmField
    val selection = MutableLiveData<Any?>()

    /** The same holder under the name SearchActivity publishes its query to. */
    @JvmField
    val searchQuery = selection
}

package app.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd

/** Outcome of the permissions request of the permissions screen. */
sealed class PermissionState

/** Every required permission is held (or was asked for once already). */
object PermissionGrantedState : PermissionState()

/** The user refused a required permission. */
object PermissionDeniedState : PermissionState()

/** The permission groups shown as rows of the permissions screen, in row order. */
enum class PermissionKind { STORAGE, VIDEO, AUDIO, NOTIFICATIONS }

/** One row of the permissions screen: a group and whether it is granted. */
data class PermissionItem(val kind: PermissionKind, val granted: Boolean)

/** State of the permissions screen (PermissionsActivity). */
class PermissionsViewModel(application: Application) : AndroidViewModel(application) {

    /** Granted or denied, once the request has an answer. */
    @JvmField
    val permissionState = MutableLiveData<PermissionState>()

    /** The rows (PermissionItem) with their granted flags. */
    @JvmField
    val permissionItems = MutableLiveData<List<PermissionItem>>()

    /** State of the screen's interstitial (ready, loading, idle, failed). */
    @JvmField
    val uiState = MutableLiveData<Any?>()

    /** Events of the screen's full-screen ad (opened, closed, cancelled). */
    @JvmField
    val events = MutableLiveData<Any?>()

    /**
     * The same holders under the names PermissionsActivity observes them by (observer branches
     * 2-5): the full-screen ad events, the interstitial state, the request outcome, the rows.
     */
    @JvmField
    val grantedState = events

    @JvmField
    val rationaleState = uiState

    @JvmField
    val deniedState = permissionState

    @JvmField
    val settingsState = permissionItems

    /** The native ad shown once the full-screen ad is closed. */
    @JvmField
    var nativeAd: NativeAd? = null

    /** The request is made at most once; later visits go on as granted. */
    @JvmField
    var requestedOnce: Boolean = false

    /** Set when the permissions panel's native ad is requested, so it is requested once. */
    @JvmField
    var adRequested: Boolean = false

    fun requiredPermissions(): Array<String> = getRequiredPermissions()

    init {
        updatePermissionItems()
    }

    /**
     * Posts the screen's rows: one for each permission it asks for, with whether that is held now.
     * Called when the screen opens and again after each answer to the request (LoginCallback kind 8).
     */
    fun updatePermissionItems() {
        permissionItems.value = getRequiredPermissions().map { permission ->
            val kind = when (permission) {
                Manifest.permission.READ_MEDIA_VIDEO -> PermissionKind.VIDEO
                Manifest.permission.READ_MEDIA_AUDIO -> PermissionKind.AUDIO
                else -> PermissionKind.STORAGE
            }
            PermissionItem(kind, ContextCompat.checkSelfPermission(getApplication(), permission) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /** The request outcome holder under the accessor LoginCallback (kind 8) calls. */
    fun getPermissionState(): MutableLiveData<PermissionState> = permissionState

    companion object {
        /** Media read access: storage, or from Android 13 video and audio apart. */
        @JvmStatic
        fun getRequiredPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                )
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }
}

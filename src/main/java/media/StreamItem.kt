package media

import android.os.Parcelable

/**
 * A playable panel stream: its id, name, kind ("movie"/"series") and container extension, the
 * parts of a host/type/user/pass/id.ext URL.
 */
interface StreamItem : Parcelable {
    val streamId: Int
    val streamName: String?
    val type: String
    val containerExtension: String
}

/*
 * Runs a transform on the given preferences and sets the committed flag on the returned object.
 */
package app.prefs

class TransactionCommit(private val transform: suspend EditablePreferences.() -> EditablePreferences) {
    suspend operator fun invoke(subject: EditablePreferences): EditablePreferences =
        subject.transform().apply { committed.set(true) }
}

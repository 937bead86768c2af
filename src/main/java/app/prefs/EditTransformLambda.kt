package app.prefs

import java.util.Collections

class EditTransformLambda(private val transform: suspend EditablePreferences.() -> Unit) {
    /**
     * Applies [transform] to a mutable copy of [subject] and returns that copy.
     */
    suspend operator fun invoke(subject: EditablePreferences): EditablePreferences {
        // Edits made by transform land only in this copy, never in subject.preferencesMap.
        val data = Collections.unmodifiableMap(subject.preferencesMap).toMutableMap()
        return EditablePreferences(data, false).apply { transform() }
    }
}

/*
 * Asks Room whether a stream with the given name exists and reports the Boolean to a callback on
 * the main dispatcher. CheckStreamExists adapts the function into a block for launch.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import androidx.room.util.performSuspending
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkStreamExists(
    viewModel: UpdatePasswordViewModel,
    name: String,
    callback: (Boolean) -> Unit,
) {
    val streamName = name
    val database = viewModel.repository.database
    // Room's performSuspending runs StreamExistsQuery against the repository's database, and its
    // Boolean becomes exists. The flags and the 4 pass through unchanged. If this throws, the
    // callback is never reached.
    val exists =
        performSuspending(
            database,
            true,
            false,
            StreamExistsQuery(streamName, 4),
        )
    // Switching to Dispatchers.Main before the callback lets it update UI state directly.
    withContext(Dispatchers.Main) { callback(exists) }
}

/** Coroutine body of checkStreamExists, for launch. */
class CheckStreamExists(
    private val viewModel: UpdatePasswordViewModel,
    private val name: String,
    private val callback: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkStreamExists(viewModel, name, callback)
}

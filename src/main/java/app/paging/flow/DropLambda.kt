/*
 * Turns each generation number into a flow of access hints for one load direction. Under the state
 * holder's mutex, it returns a fixed ActivityEventHandler flow when that direction is already
 * complete. Otherwise it marks the direction incomplete, unless it holds an error, and emits the
 * hints wrapped in two GenerationFlow layers.
 */
package app.paging.flow

import app.ui.callbacks.ActivityEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DropLambda(
    private val snapshot: FetcherSnapshot,
    private val direction: LoadDirection
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, emission: Any?) {
        val generation = (emission as Number).toInt()
        val holder = snapshot.stateHolder
        val mutex = holder.mutex
        val flow: Flow<Any?> = run {
            mutex.lock()
            try {
                val loadStates = holder.state.loadStates
                // nothing more to load in this direction
                if (loadStates.get(direction) == LoadProgress.COMPLETE) {
                    // Returning from run still runs the finally block, so the mutex is released on
                    // this path too.
                    return@run ActivityEventHandler(0, emptyArray<AccessHint>())
                }
                if (loadStates.get(direction) !is LoadError) {
                    loadStates.set(direction, LoadProgress.INCOMPLETE)
                }
            } finally {
                mutex.unlock()
            }
            val hints = snapshot.hintHandler.hintsFor(direction)
            // Generation 0 gives a count of 0, and any other generation, such as 3, gives 1.
            val count = if (generation == 0) 0 else 1
            require(count >= 0) { "Drop count should be non-negative, but had $count" }
            GenerationFlow(GenerationFlow(hints, count, 1), generation, 0)
        }
        collector.emitAll(flow)
    }
}

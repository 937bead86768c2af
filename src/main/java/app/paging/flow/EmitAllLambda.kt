/*
 * Loads the binding's stored events, starts its job, and then emits each stored event in order to
 * the collector as an indexed value.
 */
package app.paging.flow

import app.paging.cache.FragmentNativeAdBinding
import kotlinx.coroutines.flow.FlowCollector

internal class EmitAllLambda(
    private val fragmentNativeAdBinding: FragmentNativeAdBinding
) : suspend (FlowCollector<IndexedValue<Any?>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<IndexedValue<Any?>>) {
        val events = fragmentNativeAdBinding.loader.load()
        // the upstream job is started before the stored events are replayed
        fragmentNativeAdBinding.job.start()
        val it = events.iterator()
        while (it.hasNext()) {
            // Each element must be an IndexedValue, or the cast throws ClassCastException and
            // stops the replay.
            collector.emit(it.next() as IndexedValue<Any?>)
        }
    }
}

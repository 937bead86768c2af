/*
 * Collects a ListSource built over the binding's flow and forwards to the given collector only the
 * values whose index is above the highest one already forwarded, so repeated or older indexes are
 * dropped.
 */
package app.paging.flow

import app.paging.flow.ListSource
import app.paging.cache.FragmentNativeAdBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class CollectorWrapLambda(
    private val fragmentNativeAdBinding: FragmentNativeAdBinding
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // highest index forwarded so far
        val tracker = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val flow = ListSource(fragmentNativeAdBinding.flow, TakeCondition(2, null), 1)
        val indexingCollector = IndexingCollector(tracker, collector)
        flow.collect(indexingCollector)
    }
}

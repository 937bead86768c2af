/*
 * Collects the source flow, pairs each value with a running index that starts at zero, and passes
 * the indexed values to a SharingCollector built with 5 and the receiver.
 */
package app.paging.flow

import app.collectors.SharingCollector
import app.paging.cache.FragmentNativeAdBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal class CollectLambda<T>(private val source: Flow<T>, private val receiver: FragmentNativeAdBinding) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sharingCollector = SharingCollector(5, receiver)
        source.collect(IndexingCollector(sharingCollector, Ref.IntRef()))
    }
}

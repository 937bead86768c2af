package app.paging.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Mode 0 forwards the values of indexed items whose index is above the last forwarded one,
 * mode 1 wraps every value together with its running index.
 */
internal class IndexingCollector private constructor(
    private val mode: Int,
    private val idx: Ref.IntRef,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    constructor(idx: Ref.IntRef, collector: FlowCollector<Any?>) : this(0, idx, collector)

    constructor(collector: FlowCollector<Any?>, idx: Ref.IntRef) : this(1, idx, collector)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> emitIfNew(value as IndexedValue<Any?>?)
            else -> {
                // The post-increment hands out the current index and then advances, so indices
                // start at the ref's initial value.
                val index = idx.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                collector.emit(IndexedValue(index, value))
            }
        }
    }

    suspend fun emitIfNew(value: IndexedValue<Any?>?) {
        // A null item throws NullPointerException here.
        val indexed = value!!
        // Only strictly higher indices pass, so repeated or older indices are dropped.
        if (indexed.index > idx.element) {
            collector.emit(indexed.value)
            // The index is recorded only after a successful emit, so a failed emit leaves it
            // unchanged.
            idx.element = indexed.index
        }
    }
}

/*
 * Builds a flow from the fetcher's source state holder, a ContentRepository and cursor callbacks
 * tied to the fetcher. It then collects that flow so that each value reaches the given sending
 * scope.
 */
package app.paging.flow

import app.ui.callbacks.ActivityEventHandler
import app.paging.flow.ListSource

internal class PagerCollectLambda(
    private val fetcher: FlowFetcher
) : suspend (SendingScope) -> Unit {
    override suspend fun invoke(scope: SendingScope) {
        // The cast throws ClassCastException if the fetcher's source flow is not a CategoryHolder.
        val stateHolder = fetcher.source.flow as CategoryHolder
        val latestState = ContentRepository(2, null)
        val listSource = ListSource(latestState, stateHolder)
        val indexedListener = IndexedClickListener(listSource, CursorCallback(fetcher, null, 1), null)
        val eventHandler = ActivityEventHandler(2, indexedListener)
        val flow = flow(CategoryHolder(eventHandler, 2), CursorCallback(null, fetcher, 2))
        // every produced value is handed to the producer scope
        flow.collect(FlowCollectorAdapter(scope))
    }
}

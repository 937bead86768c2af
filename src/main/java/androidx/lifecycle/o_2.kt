package androidx.lifecycle

import app.ui.callbacks.ActivityEventHandler
import kotlinx.coroutines.flow.Flow

// Collects the source flow into a handler bound to this scope.
suspend fun <T> P_2.o_2(source: Flow<T>) {
    // Suspends until the source flow completes, passing each value to the handler.
    source.collect(ActivityEventHandler(9, this))
}

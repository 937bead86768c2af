package androidx.lifecycle

import app.ui.callbacks.LiveTvsScrollCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands the block to W_2 with the CREATED state on the immediate main dispatcher.
suspend fun A_2.x_2(block: LiveTvsScrollCoroutine) {
		// Main.immediate runs without redispatch when already on the main thread.
		withContext(Dispatchers.Main.immediate, W_2(C, v_2.CREATED, block, null))
}

package androidx.lifecycle

import app.ui.callbacks.MoviesAdapterUpdateCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands the block to W_2 with the STARTED state on the immediate main dispatcher.
suspend fun A_2.y_2(block: MoviesAdapterUpdateCoroutine) {
		// Main.immediate skips redispatch when the caller is already on main.
		withContext(Dispatchers.Main.immediate, W_2(C, v_2.STARTED, block, null))
}

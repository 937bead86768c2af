package app.ui.callbacks

import app.coroutines.CoroutineScopes
import app.text.StringTrimUtils
import com.lanmelia.iptv.player.views.activities.SelectLiveTvActivity

suspend fun searchQueryDebounceCoroutine(query: CharSequence?, activity: SelectLiveTvActivity) {
    // Waits 300 ms before publishing the trimmed query to the view model.
    CoroutineScopes.delay(300)
    val trimmed = StringTrimUtils.trimText(query.toString()).toString()
    activity.viewModel.searchQuery.setValue(trimmed)
}

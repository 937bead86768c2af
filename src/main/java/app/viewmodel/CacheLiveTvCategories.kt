package app.viewmodel

import com.lanmelia.iptv.player.data.LiveTvCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRepository.cacheLiveTvCategories(items: ArrayList<LiveTvCategory>) {
    // Moves the batch insert to the IO dispatcher. The caller suspends until the insert completes.
    withContext(Dispatchers.IO) {
        repository.insertLiveBatch(
            items
        )
    }
}

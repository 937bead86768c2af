/*
 * Writes playlist data to the cache in up to three steps, each run through runSafely: the
 * categories with a leading recently-watched entry, the categories paired with their live TVs by
 * categoriesWithLiveTvs, and the live TVs themselves. The loaded flag stays true for the whole
 * run, and onComplete is called with true or false.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.grouping.categoriesWithLiveTvs
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory

class CacheAllLiveTvsJob(
    private val repository: AppViewModel,
    private val categories: List<LiveTvCategory>,
    private val liveTvs: List<LiveTv>,
    private val onComplete: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            repository.loaded = true
            if (categories.isNotEmpty()) {

                // Prepend the "Recently watched" category
                val categoriesRecent = (listOf(
                    LiveTvCategory("recent_watched", "Recently watched", 0, false)
                ) + categories)
                repository.runSafely("cacheLiveTvsCategories") { repository.cacheLiveTvCategories(ArrayList(categoriesRecent)) }
            }

            if (categories.isNotEmpty()) {
                // This uses the original list, so the recent entry is not paired with any live
                // TVs.
                val categoriesWithCounts = categoriesWithLiveTvs(categories, liveTvs)
                repository.runSafely(
                    "cacheCategoriesWithLiveTvs") { repository.cacheCategoriesWithLiveTvs(categoriesWithCounts) }
            }

            if (liveTvs.isNotEmpty()) {
                repository.runSafely("cacheLiveTvs") { repository.storeCategories(liveTvs) }
            }

            // This runs before loaded is cleared, so the callback still sees loaded as true.
            onComplete(true)
            repository.loaded = false
        } catch (e: Exception) {
            val error = "Error during caching: ${e.message}"

            onComplete(false)
            repository.loaded = false
        }
    }
}

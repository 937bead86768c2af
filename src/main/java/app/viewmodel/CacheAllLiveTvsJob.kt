package app.viewmodel

import app.database.ContentRepository
import app.merge.CategoryMerger
import com.lanmelia.iptv.player.data.LiveTvCategory

internal class CacheAllLiveTvsJob(
    private val repository: ContentRepository,
    private val categories: List<LiveTvCategory>,
    private val liveTvs: List<LiveTv>,
    private val onComplete: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        try {
            // The flag stays true for the whole run and is cleared on both the success and failure
            // paths.
            repository.isContentLoaded = true
            // Empty categories skip both category writes; channels are still cached.
            if (categories.isNotEmpty()) {

                // Prepend the "Recently watched" category
                val categoriesRecent = (listOf(
                    LiveTvCategory("recent_watched", "Recently watched", 0, false)
                ) + categories)
                repository.runSafely("cacheLiveTvsCategories", CacheLiveTvCategories(repository, categoriesRecent))
            }

            if (categories.isNotEmpty()) {
                // Counts come from the original list, so the prepended recent entry is not merged.
                val categoriesWithCounts = CategoryMerger.buildCategoriesWithLiveTvs(categories, liveTvs)
                repository.runSafely(
                    "cacheCategoriesWithLiveTvs", RefreshChannels(repository, categoriesWithCounts))
            }

            if (liveTvs.isNotEmpty()) {
                repository.runSafely("cacheLiveTvs", StoreCategories(repository, liveTvs))
            }

            // onComplete runs while the flag is still true.
            onComplete(true)
            repository.isContentLoaded = false
        } catch (e: Exception) {
            val error = "Error during caching: ${e.message}"

            onComplete(false)
            repository.isContentLoaded = false
        }
    }
}

/*
 * Returns live_tv rows whose name contains searchQuery, leaving out rows whose category is locked.
 */
package app.database.tasks

import androidx.sqlite.db.SimpleSQLiteQuery

class SearchLiveTask(private val repository: CategoryRepository, private val searchQuery: String) {
    /**
     * The inner join also drops channels with no live_tv_category row, and an empty query matches
     * every unlocked channel.
     */
    suspend fun execute() = repository.database.programmeDao()
        .fetchSeriesAsync(SimpleSQLiteQuery(
            "SELECT live_tv.* \nFROM live_tv \nINNER JOIN live_tv_category ON live_tv.category_id = live_tv_category.category_id \nWHERE live_tv.name LIKE '%' || ? || '%' \nAND live_tv_category.isLocked = 0", 
            arrayOf(searchQuery)))
}

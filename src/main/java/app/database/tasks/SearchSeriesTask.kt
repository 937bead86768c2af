/*
 * Returns series rows whose name contains searchQuery, leaving out rows whose category is locked.
 */
package app.database.tasks

import androidx.sqlite.db.SimpleSQLiteQuery

class SearchSeriesTask(private val repository: CategoryRepository, private val searchQuery: String) {
    /**
     * The inner join also drops series with no series_category row, and an empty query matches
     * every unlocked series.
     */
    suspend fun execute() = repository.database.seriesDao()
        .search(SimpleSQLiteQuery(
            "SELECT series.* \nFROM series \nINNER JOIN series_category ON series.category_id = series_category.category_id \nWHERE series.name LIKE '%' || ? || '%' \nAND series_category.isLocked = 0", 
            arrayOf(searchQuery)))
}

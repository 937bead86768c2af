package app.database.tasks

import com.google.android.gms.internal.ads.Ej

class SearchSeriesTask(private val repository: CategoryRepository, private val searchQuery: String) {
    /**
     * Bound parameter, so quotes are safe; % and _ still match as wildcards.
     */
    suspend fun execute() = repository.database.liveTvDao()
        .search(Ej(
            "SELECT series.* \nFROM series \nINNER JOIN series_category ON series.category_id = series_category.category_id \nWHERE series.name LIKE '%' || ? || '%' \nAND series_category.isLocked = 0", 
            arrayOf(searchQuery)))
}

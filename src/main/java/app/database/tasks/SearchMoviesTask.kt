/*
 * Returns movie rows whose name contains searchQuery, leaving out rows whose category is locked.
 */
package app.database.tasks

import androidx.sqlite.db.SimpleSQLiteQuery

class SearchMoviesTask(private val repository: CategoryRepository, private val searchQuery: String) {
    /**
     * The inner join also drops movies with no movie_category row, and an empty query matches
     * every unlocked movie.
     */
    suspend fun execute() = repository.database.movieDao()
        .search(SimpleSQLiteQuery(
            "SELECT movie.* \nFROM movie \nINNER JOIN movie_category ON movie.category_id = movie_category.category_id \nWHERE movie.name LIKE '%' || ? || '%' \nAND movie_category.isLocked = 0", 
            arrayOf(searchQuery)))
}

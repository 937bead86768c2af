package app.viewmodel

import app.database.tasks.InsertMoviesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshMovies(
    repo: MovieViewModel,
    elements: ArrayList<ElementEntity>
) {
    val db = repo.repository
    // There is no catch here, so batch failures reach the caller.
    withContext(Dispatchers.Default) { InsertMoviesBatch(db, elements) }
}

/*
 * Invokes an InsertMoviesBatch over the movie categories against the view model's repository on
 * the Default dispatcher, suspending the caller until done.
 */
package app.viewmodel

import com.lanmelia.iptv.player.database.entities.MovieCategoryWithMovies

import app.database.tasks.InsertMoviesBatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshMovies(
    repo: AppViewModel,
    elements: ArrayList<MovieCategoryWithMovies>
) {
    val db = repo.repository
    withContext(Dispatchers.Default) { InsertMoviesBatch(db, elements)() }
}

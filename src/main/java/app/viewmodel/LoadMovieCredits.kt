package app.viewmodel

import api.MovieRepository
import media.MediaRepository

/**
 * Fetches credits through the source; yields null if the cast or the fetch throws.
 */
suspend fun MediaRepository.loadMovieCredits(tmdbId: String, apiKey: String) =
    runCatching { (source as MovieRepository).fetchCredits(tmdbId, apiKey, "credits") }.getOrNull()

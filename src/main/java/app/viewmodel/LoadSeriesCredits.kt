package app.viewmodel

import api.MovieRepository
import media.MediaRepository

/**
 * Looks up by id through the source; null if anything throws.
 */
suspend fun MediaRepository.loadSeriesCredits(tmdbId: String, apiKey: String) =
    runCatching { (source as MovieRepository).by_id(tmdbId, apiKey) }.getOrNull()

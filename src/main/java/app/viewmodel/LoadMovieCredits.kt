package app.viewmodel

/**
 * Any thrown failure becomes null, so callers must handle null.
 */
suspend fun MediaRepository.loadMovieCredits(tmdbId: String, apiKey: String) =
    runCatching { movieRepository.api.fetchCredits(tmdbId, apiKey, "credits") }.getOrNull()

package app.viewmodel

/**
 * Any thrown failure becomes null, so callers must handle null.
 */
suspend fun MediaRepository.loadSeriesCredits(tmdbId: String, apiKey: String) =
    runCatching { movieRepository.api.by_id(tmdbId, apiKey) }.getOrNull()

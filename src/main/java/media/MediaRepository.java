package media;

/**
 * Holds the one source a view model reads from: the Application for local media (LocalMediaLibraryViewModel),
 * the M3uApiService for playlists (M3uViewModel) or the TMDB MovieRepository (TmdbViewModel).
 */
public final class MediaRepository {
    public final Object source;

    public MediaRepository(Object source) {
        this.source = source;
    }
}

package api;

import config.AppConfig;

/** Factory of {@link MovieRepository} over AppConfig.tmdbBaseUrl (read when first created). */
public final class MovieRepositoryProvider {

    private static volatile MovieRepository instance;
    private static volatile String instanceBaseUrl;

    private MovieRepositoryProvider() {
    }

    public static MovieRepository create() {
        String baseUrl = AppConfig.tmdbBaseUrl;
        // Retrofit needs a base URL that ends in "/".
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        MovieRepository repository = instance;
        // A changed setting gives a new service, so a test can point TMDB elsewhere.
        if (repository == null || !baseUrl.equals(instanceBaseUrl)) {
            synchronized (MovieRepositoryProvider.class) {
                repository = instance;
                if (repository == null || !baseUrl.equals(instanceBaseUrl)) {
                    repository = RetrofitFactory.create(MovieRepository.class, baseUrl, null);
                    instance = repository;
                    instanceBaseUrl = baseUrl;
                }
            }
        }
        return repository;
    }
}

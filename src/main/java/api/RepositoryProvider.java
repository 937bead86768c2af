package api;

import app.dispatch.BaseUrlInterceptor;

/**
 * Companion of {@link ProfileRepository}: the shared base URL of the current panel and the
 * factory of the service. Callers write the panel's host ("http://host:port") to
 * {@code config.baseUrl} before a request; every request of the service is sent there.
 */
public final class RepositoryProvider {

    /** Holds the current panel's base URL; empty or null sends requests to the placeholder. */
    public static final BaseUrlInterceptor config = new BaseUrlInterceptor();

    private static volatile ProfileRepository instance;

    /** The panel service (one shared instance; it follows config.baseUrl). */
    public static ProfileRepository create() {
        ProfileRepository repository = instance;
        if (repository == null) {
            synchronized (RepositoryProvider.class) {
                repository = instance;
                if (repository == null) {
                    repository = RetrofitFactory.create(ProfileRepository.class, RetrofitFactory.PLACEHOLDER_BASE_URL, config);
                    instance = repository;
                }
            }
        }
        return repository;
    }
}

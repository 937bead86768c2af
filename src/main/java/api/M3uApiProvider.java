/*
 * Builds one shared M3uApiService lazily, with double-checked locking on a volatile field. It uses
 * the placeholder base URL and no interceptor, since every call passes its full URL.
 */
package api;

/** Factory of {@link M3uApiService}; the playlist URL of each call is absolute. */
public final class M3uApiProvider {

    private static volatile M3uApiService instance;

    private M3uApiProvider() {
    }

    public static M3uApiService create() {
        M3uApiService service = instance;
        if (service == null) {
            synchronized (M3uApiProvider.class) {
                service = instance;
                if (service == null) {
                    service = RetrofitFactory.create(M3uApiService.class, RetrofitFactory.PLACEHOLDER_BASE_URL, null);
                    instance = service;
                }
            }
        }
        return service;
    }
}

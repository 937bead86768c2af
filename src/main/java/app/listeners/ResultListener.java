package app.listeners;

/**
 * Single-method interface, so an implementation can be passed as a lambda.
 */
public interface ResultListener {
    void onResult(LoadResult result);
}

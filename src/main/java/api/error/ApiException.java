/*
 * Carries a status code with an optional response body and an optional retry delay in seconds, all
 * fixed at construction and read back through getters; the response and the delay may be null.
 */
package api.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends Exception {
    private final int statusCode;

    private final String response;

    private final Integer retryAfterSeconds;

    /**
     * Each set bit in mask replaces one argument with null: bit 2 the response, bit 4 the retry
     * delay. For example, mask 6 keeps only statusCode, and mask 0 passes every argument through.
     */
    public ApiException(int statusCode, String response, Integer retryAfterSeconds, int mask, DefaultConstructorMarker marker) {
        this(statusCode, (mask & 2) != 0 ? null : response, (mask & 4) != 0 ? null : retryAfterSeconds);
    }

    public ApiException(int statusCode, String response, Integer retryAfterSeconds) {
        this.statusCode = statusCode;
        this.response = response;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public final String getResponse() {
        return this.response;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }
}

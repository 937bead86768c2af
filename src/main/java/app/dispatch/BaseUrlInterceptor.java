/*
 * Redirects every outgoing OkHttp request to whichever base URL is currently set. The scheme, host
 * and port come from that base, while the request keeps its own encoded path and query.
 */
package app.dispatch;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

/** Rewrites each request onto the current base URL, keeping its path and query. */
public final class BaseUrlInterceptor implements Interceptor {
    public volatile String baseUrl;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        HttpUrl url = request.url();
        // The field is read once so the null check and the parse see the same value. If it is null
        // or does not parse, the request goes on unchanged.
        String current = this.baseUrl;
        HttpUrl base;
        return chain.proceed((current == null || (base = HttpUrl.parse(current)) == null) ? request : request.newBuilder().url(base.newBuilder().encodedPath(url.encodedPath()).encodedQuery(url.encodedQuery()).build()).build());
    }
}

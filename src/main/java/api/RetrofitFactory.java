package api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanmelia.iptv.player.data.series.Episode;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import app.dispatch.EpisodeDeserializer;
import app.dispatch.WrappingCallAdapterFactory;
import app.dispatch.XmlJsonConverterFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the Retrofit services. Every service reads JSON with Gson (episodes through
 * EpisodeDeserializer) and XML (the XMLTV guide) with Simple XML, picked by the response's
 * Content-Type in XmlJsonConverterFactory.
 */
public final class RetrofitFactory {

    /** Base URL for services whose real host is set per request (BaseUrlInterceptor) or by @Url. */
    public static final String PLACEHOLDER_BASE_URL = "http://localhost/";

    private RetrofitFactory() {
    }

    /** Gson with the episode deserializer registered. */
    public static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(Episode.class, new EpisodeDeserializer(1))
                .create();
    }

    /** An OkHttp client; interceptor may be null. */
    public static OkHttpClient client(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    /** Creates service over baseUrl, with interceptor (may be null) on its client. */
    public static <T> T create(Class<T> service, String baseUrl, Interceptor interceptor) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client(interceptor))
                // The first factory is the XML one, the second the JSON one.
                .addConverterFactory(new XmlJsonConverterFactory(
                        SimpleXmlConverterFactory.createNonStrict(),
                        GsonConverterFactory.create(gson())))
                .addCallAdapterFactory(new WrappingCallAdapterFactory())
                // Callbacks on the main thread, as Retrofit delivers them on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(service);
    }
}

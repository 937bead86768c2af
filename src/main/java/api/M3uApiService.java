package api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** Downloads an M3U playlist from the full URL the user gave. */
public interface M3uApiService {

    @Streaming
    @GET
    Call<ResponseBody> loadPlaylist(@Url String url);

    @Streaming
    @GET
    Call<ResponseBody> fetchPlaylist(@Url String url);
}

package api;

import com.lanmelia.iptv.player.data.LiveTvCategories;
import com.lanmelia.iptv.player.data.LiveTvStreams;
import com.lanmelia.iptv.player.data.MovieInfo;
import com.lanmelia.iptv.player.data.MoviesCategories;
import com.lanmelia.iptv.player.data.MoviesStreams;
import com.lanmelia.iptv.player.data.PlayerApi;
import com.lanmelia.iptv.player.data.SeriesCategories;
import com.lanmelia.iptv.player.data.SeriesStreams;
import com.lanmelia.iptv.player.data.epg.Tv;
import com.lanmelia.iptv.player.data.series.SeriesInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The Xtream-style panel API. Every call goes to the panel the user typed: Retrofit's own base URL
 * is a placeholder, and {@link RepositoryProvider#config} (a BaseUrlInterceptor) puts the current
 * host's scheme, host and port on each request. The action strings are passed by the callers
 * ("get_vod_categories", "get_series_info" ...).
 */
public interface ProfileRepository {

    /** The companion holding the shared base URL and the factory. */
    RepositoryProvider provider = new RepositoryProvider();

    /** Account check: user_info and server_info, or the panel's refusal. */
    @GET("player_api.php")
    Call<PlayerApi> login(@Query("username") String username, @Query("password") String password);

    @GET("player_api.php")
    Call<MovieInfo> getVodInfo(@Query("username") String username, @Query("password") String password,
                               @Query("action") String action, @Query("vod_id") int vodId);

    @GET("player_api.php")
    Call<SeriesInfo> getSeriesInfo(@Query("username") String username, @Query("password") String password,
                                   @Query("action") String action, @Query("series_id") int seriesId);

    @GET("player_api.php")
    Call<MoviesCategories> getMoviesCategories(@Query("username") String username, @Query("password") String password,
                                               @Query("action") String action);

    @GET("player_api.php")
    Call<MoviesStreams> getMoviesStreams(@Query("username") String username, @Query("password") String password,
                                         @Query("action") String action);

    @GET("player_api.php")
    Call<SeriesCategories> getSeriesCategories(@Query("username") String username, @Query("password") String password,
                                               @Query("action") String action);

    @GET("player_api.php")
    Call<SeriesStreams> getSeriesStreams(@Query("username") String username, @Query("password") String password,
                                         @Query("action") String action);

    @GET("player_api.php")
    Call<LiveTvCategories> getLiveTvCategories(@Query("username") String username, @Query("password") String password,
                                               @Query("action") String action);

    @GET("player_api.php")
    Call<LiveTvStreams> getLiveTvStreams(@Query("username") String username, @Query("password") String password,
                                         @Query("action") String action);

    /** The XMLTV guide of the account. */
    @GET("xmltv.php")
    Call<Tv> getEpg(@Query("username") String username, @Query("password") String password);
}

package api

import com.lanmelia.iptv.player.data.cast.CastCrew
import com.lanmelia.iptv.player.data.tmdb.SeriesTmdb
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * TMDB API. Its base URL is config.AppConfig.tmdbBaseUrl (the code holds none); the key is
 * AppConfig.tmdbApiKey, sent as api_key.
 */
interface MovieRepository {

    /**
     * Details of a show with the blocks named in [append] ("videos,images,credits"). The caller
     * (series details) passes the series' TMDB id and reads the answer as [SeriesTmdb].
     */
    @GET("tv/{id}")
    fun getMovieDetails(
        @Path("id") tmdbId: String,
        @Query("api_key") apiKey: String,
        @Query("append_to_response") append: String
    ): Call<SeriesTmdb>

    /** A movie with its rating and the blocks named in [append] ("credits"). */
    @GET("movie/{id}")
    suspend fun fetchCredits(
        @Path("id") tmdbId: String,
        @Query("api_key") apiKey: String,
        @Query("append_to_response") append: String
    ): CastCrew

    /** A show by its TMDB id. */
    @GET("tv/{id}")
    suspend fun by_id(
        @Path("id") tmdbId: String,
        @Query("api_key") apiKey: String
    ): SeriesTmdb
}

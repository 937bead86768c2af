package app.viewmodel

import app.dispatch.ErrorState
import app.dispatch.Placeholder
import api.ProfileRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Call
import retrofit2.Response

/**
 * Runs every fetch one after another, never in parallel. Each section moves its progress value
 * from 0 to 50 between its two calls, then to 100 or 111.
 */
suspend fun PanelViewModel.refreshAllContent(username: String, password: String) {
    // An exception in any call skips the remaining steps and the finished event. Sections not yet
    // reached keep the 0 set in step 1.
    try {
        // Step 1: Reset the state and all progress values (second: FetchStateObserver shows the
        // updating panel while the sync runs)
        fetchEvent.postValue(Placeholder.second)
        // This stores the four-letter text "null", not a null reference.
        errorMessage.postValue("null")
        moviesProgress.postValue(0)
        seriesProgress.postValue(0)
        liveTvProgress.postValue(0)
        epgProgress.postValue(0)

        // Step 2: Reset the movie progress once more
        moviesProgress.postValue(0)

        // Step 3: Fetch movie categories
        val movieCategoriesCall = (repository.service as ProfileRepository).getMoviesCategories(
            username,
            password,
            "get_vod_categories"
        )
        // The result is kept in a property because step 5 reads it only after the streams call has
        // also returned.
        vodCategoriesResponse = executeCall(movieCategoriesCall)
        moviesProgress.postValue(50)

        // Step 4: Fetch movie streams after categories are loaded
        val movieStreamsCall = (repository.service as ProfileRepository).getMoviesStreams(
            username,
            password,
            "get_vod_streams"
        )
        vodStreamsResponse = executeCall(movieStreamsCall)

        // Step 5: Set the movie progress from both responses (111 marks a failed response)
        val movieStatus = vodCategoriesResponse
        val streamStatus = vodStreamsResponse
        // A null result (the call got no answer) counts as failed, as a failed response does.
        if (streamStatus?.isSuccessful() != true || movieStatus?.isSuccessful() != true) {
            moviesProgress.postValue(111)
        } else {
            moviesProgress.postValue(100)
        }

        // Step 6: Fetch series categories
        seriesProgress.postValue(0)
        val seriesCategoriesCall = (repository.service as ProfileRepository).getSeriesCategories(
            username,
            password,
            "get_series_categories"
        )
        seriesCategoriesResponse = executeCall(seriesCategoriesCall)

        // Step 7: Fetch series streams after categories are loaded
        seriesProgress.postValue(50)
        val seriesCall = (repository.service as ProfileRepository).getSeriesStreams(
            username,
            password,
            "get_series"
        )
        seriesStreamsResponse = executeCall(seriesCall)

        // Step 8: Set the series progress from both responses
        val seriesStatus = seriesStreamsResponse
        val seriesCatStatus = seriesCategoriesResponse
        if (seriesStatus?.isSuccessful() != true || seriesCatStatus?.isSuccessful() != true) {
            seriesProgress.postValue(111)
        } else {
            seriesProgress.postValue(100)
        }

        // Step 9: Fetch live TV categories
        liveTvProgress.postValue(0)
        val liveCategoriesCall = (repository.service as ProfileRepository).getLiveTvCategories(
            username,
            password,
            "get_live_categories"
        )
        liveCategoriesResponse = executeCall(liveCategoriesCall)

        // Step 10: Fetch live TV streams after categories are loaded
        liveTvProgress.postValue(50)
        val liveStreamsCall = (repository.service as ProfileRepository).getLiveTvStreams(
            username,
            password,
            "get_live_streams"
        )
        liveStreamsResponse = executeCall(liveStreamsCall)

        // Step 11: Set the live TV progress from both responses
        val liveStatus = liveStreamsResponse
        val liveCatStatus = liveCategoriesResponse
        if (liveStatus?.isSuccessful() != true || liveCatStatus?.isSuccessful() != true) {
            liveTvProgress.postValue(111)
        } else {
            liveTvProgress.postValue(100)
        }

        // Step 12: Fetch EPG data after all other data is loaded
        epgProgress.postValue(0)
        val epgCall = (repository.service as ProfileRepository).getEpg(username, password)
        accountInfoResponse = executeCall(epgCall)

        // Step 13: Set the EPG progress from its response
        val epgStatus = accountInfoResponse
        // This follows the same rule as the other sections: a null EPG result gives 111.
        if (epgStatus?.isSuccessful() != true) {
            epgProgress.postValue(111)
        } else {
            epgProgress.postValue(100)
        }

        // Step 14: Mark the refresh as finished (fourth: FetchStateObserver reads the seven
        // responses, publishes their bodies and then asks for caching)
        fetchEvent.postValue(Placeholder.fourth)
    } catch (e: Exception) {
        // Handle any unexpected errors
        fetchEvent.postValue(
            ErrorState(
                e.message.toString()
            )
        )
    }
}

/** Runs the blocking call on Dispatchers.Default (PanelViewModel.executeCall); null on failure. */
@Suppress("UNCHECKED_CAST")
private suspend fun <T> PanelViewModel.executeCall(call: Call<T>): Response<T>? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        PanelViewModel.executeCall(this, call, continuation)
    } as Response<T>?

/** Coroutine body of refreshAllContent, for launch (PanelViewModel.fetchAllData). */
class RefreshAllContent(
    private val viewModel: PanelViewModel,
    private val username: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.refreshAllContent(username, password)
}

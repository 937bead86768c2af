package app.viewmodel

import app.dispatch.ErrorState
import app.dispatch.Placeholder

/**
 * Runs every fetch one after another, never in parallel. Each section moves its progress value
 * from 0 to 50 between its two calls, then to 100 or 111.
 */
suspend fun ContentViewModel.refreshAllContent(username: String, password: String) {
    // An exception in any call skips the remaining steps and the finished event. Sections not yet
    // reached keep the 0 set in step 1.
    try {
        // Step 1: Reset the state and all progress values
        navigationEvent.i(Placeholder.first)
        // This stores the four-letter text "null", not a null reference.
        errorMessage.i("null")
        seriesStreams.i(0)
        userInfo.i(0)
        serverInfo.i(0)
        loginResult.i(0)

        // Step 2: Reset the movie progress once more
        seriesStreams.i(0)

        // Step 3: Fetch movie categories
        val movieCategoriesCall = repository.getMoviesCategories(
            username,
            password,
            "get_vod_categories"
        )
        // The result is kept in a property because step 5 reads it only after the streams call has
        // also returned.
        pendingCallA = executeCall(movieCategoriesCall)
        seriesStreams.i(50)

        // Step 4: Fetch movie streams after categories are loaded
        val movieStreamsCall = repository.getMoviesStreams(
            username,
            password,
            "get_vod_streams"
        )
        pendingCallB = executeCall(movieStreamsCall)

        // Step 5: Set the movie progress from both responses (111 marks a failed response)
        val movieStatus = pendingCallA
        val streamStatus = pendingCallB
        // A null result counts as success, because `== false` holds only when a response exists
        // and reports failure. So a call that returned null still gives 100.
        if (streamStatus?.a?.isSuccessful() == false || movieStatus?.a?.isSuccessful() == false) {
            seriesStreams.i(111)
        } else {
            seriesStreams.i(100)
        }

        // Step 6: Fetch series categories
        userInfo.i(0)
        val seriesCategoriesCall = repository.getSeriesCategories(
            username,
            password,
            "get_series_categories"
        )
        pendingCallV = executeCall(seriesCategoriesCall)

        // Step 7: Fetch series streams after categories are loaded
        userInfo.i(50)
        val seriesCall = repository.getSeriesStreams(
            username,
            password,
            "get_series"
        )
        pendingCallW = executeCall(seriesCall)

        // Step 8: Set the series progress from both responses
        val seriesStatus = pendingCallW
        val seriesCatStatus = pendingCallV
        if (seriesStatus?.a?.isSuccessful() == false || seriesCatStatus?.a?.isSuccessful() == false) {
            userInfo.i(111)
        } else {
            userInfo.i(100)
        }

        // Step 9: Fetch live TV categories
        serverInfo.i(0)
        val liveCategoriesCall = repository.getLiveTvCategories(
            username,
            password,
            "get_live_categories"
        )
        pendingCallX = executeCall(liveCategoriesCall)

        // Step 10: Fetch live TV streams after categories are loaded
        serverInfo.i(50)
        val liveStreamsCall = repository.getLiveTvStreams(
            username,
            password,
            "get_live_streams"
        )
        pendingCallY = executeCall(liveStreamsCall)

        // Step 11: Set the live TV progress from both responses
        val liveStatus = pendingCallY
        val liveCatStatus = pendingCallX
        if (liveStatus?.a?.isSuccessful() == false || liveCatStatus?.a?.isSuccessful() == false) {
            serverInfo.i(111)
        } else {
            serverInfo.i(100)
        }

        // Step 12: Fetch EPG data after all other data is loaded
        loginResult.i(0)
        val epgCall = repository.getEpg(username, password)
        pendingCallZ = executeCall(epgCall)

        // Step 13: Set the EPG progress from its response
        val epgStatus = pendingCallZ
        // This follows the same rule as the other sections: a null EPG result leaves the progress
        // at 100.
        if (epgStatus != null && !epgStatus.a.isSuccessful()) {
            loginResult.i(111)
        } else {
            loginResult.i(100)
        }

        // Step 14: Mark the refresh as finished
        navigationEvent.i(Placeholder.fifth)
    } catch (e: Exception) {
        // Handle any unexpected errors
        navigationEvent.i(
            ErrorState(
                e.message.toString()
            )
        )
    }
}

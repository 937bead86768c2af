package app.playback

import android.content.Context
import android.content.Intent
import app.dispatch.AppState
import com.lanmelia.iptv.player.data.LiveTv
import com.lanmelia.iptv.player.data.LiveTvCategory
import com.lanmelia.iptv.player.data.Movie
import com.lanmelia.iptv.player.views.activities.MovieDetailsActivity
import com.lanmelia.iptv.player.views.activities.PlayerActivity
import com.lanmelia.iptv.player.views.activities.TvPlayerActivity

/** Starts the players: a movie of the current panel user, or a live channel. */
object PlaybackLauncher {

    /**
     * Plays the movie in PlayerActivity from host/movie/user/password/id.ext of the current user.
     * Does nothing while no user is set.
     */
    @JvmStatic
    fun playMovie(activity: MovieDetailsActivity, movie: Movie) {
        val user = AppState.currentUser ?: return
        val url = user.hostUrl + "/movie/" + user.userName + "/" + user.password + "/" +
            movie.stream_id + "." + movie.container_extension
        activity.startActivity(
            Intent(activity, PlayerActivity::class.java)
                .putExtra("streamUrlOrPath", url)
                .putExtra("name", movie.name)
        )
    }

    /** Opens the live player on the channel, with its category for the channel list. */
    @JvmStatic
    fun playLiveTv(context: Context, liveTv: LiveTv, category: LiveTvCategory?) {
        context.startActivity(
            Intent(context, TvPlayerActivity::class.java)
                .putExtra("live_tv", liveTv)
                .putExtra("category", category)
        )
    }
}

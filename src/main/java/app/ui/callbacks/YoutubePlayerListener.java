package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lanmelia.iptv.player.views.activities.YoutubePlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.ActionClickListener;

/**
 * One listener class for two targets: kind 0 expects a YoutubePlayerActivity and kind 1 a c9.b_2.
 * Other kinds, or a callback not handled for that kind, go to the superclass. A target of the
 * wrong type throws ClassCastException.
 */
public final class YoutubePlayerListener extends h9.a_2 {
    public final int kind;
    public final Object target;

    public YoutubePlayerListener(int kind, Object targetObj) {
        this.kind = kind;
        this.target = targetObj;
    }

    @Override
    public void a(g9.a_2 youTubePlayer, String videoId) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                Intrinsics.checkNotNullParameter(videoId, "videoId");

                c9.b_2 playerUi = (c9.b_2) target;

                // A fresh listener is bound on each call, so it always carries the latest videoId.
                playerUi.j.setOnClickListener(new ActionClickListener(videoId, playerUi, this, 1));
                break;
            default:
                super.a(youTubePlayer, videoId);
                break;
        }
    }

    @Override
    public void c(g9.a_2 youTubePlayer) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                int number = YoutubePlayerActivity.initialValue;

                YoutubePlayerActivity youtubePlayerActivity = (YoutubePlayerActivity) target;
                YouTubePlayerView youTubePlayerView = youtubePlayerActivity.getBinding().youtubePlayerView;
                Intrinsics.checkNotNullExpressionValue(youTubePlayerView, "youtubePlayerView");
                // Built on every c() call, replacing the view's custom UI.
                c9.b_2 customUi = new c9.b_2(youTubePlayerView, youTubePlayer);

                youtubePlayerActivity.getBinding().youtubePlayerView.setCustomPlayerUi(customUi.c);
                String videoId = ((YoutubePlayerActivity) target).videoId;
                // With no videoId the custom UI is still installed, but nothing is loaded.
                if (videoId != null) {
                    k9.g_2 webPlayer = (k9.g_2) youTubePlayer;
                    // loadVideo gets the id and a start position of 0 seconds.
                    Object[] args = {videoId, 0.0f};
                    webPlayer.a(webPlayer.a, "loadVideo", args);
                }

                break;
            default:
                super.c(youTubePlayer);
                break;
        }
    }

    @Override
    public void e(g9.a_2 youTubePlayer, int state) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                ma.i_2.m(state, "state");

                c9.b_2 playerUi = (c9.b_2) target;

                // Values without a case leave r unchanged.
                switch (x.e_2.c(state)) {
                    case 2:
                        playerUi.r = false;
                        break;
                    case 3:
                        playerUi.r = true;
                        break;
                    case 4:
                        playerUi.r = false;
                        break;
                }

                // Both branches below call a() again, so the final visible result comes from them.
                playerUi.a(!playerUi.r);

                View background = playerUi.e;
                View loadingView;
                loadingView = playerUi.g;
                ImageView iconView = playerUi.i;
                // Only states 4, 5 and 7 take the else branch. State 6 shows the loader and 2
                // hides it; other states change nothing beyond a(false).
                if (state != 4 && state != 5 && state != 7) {
                    playerUi.a(false);
                    if (state == 6) {
                        loadingView.setVisibility(View.VISIBLE);
                        background.setBackgroundColor(background.getContext().getColor(android.R.color.transparent));
                        // The icon is touched only when s is set.
                        if (playerUi.s) iconView.setVisibility(View.INVISIBLE);
                        playerUi.l.setVisibility(View.GONE);
                        playerUi.m.setVisibility(View.GONE);
                    }

                    if (state == 2) {
                        loadingView.setVisibility(View.GONE);
                        if (playerUi.s) {
                            iconView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    background.setBackgroundColor(background.getContext().getColor(android.R.color.transparent));
                    loadingView.setVisibility(View.GONE);
                    if (playerUi.s) {
                        iconView.setVisibility(View.VISIBLE);
                    }

                    playerUi.a(state == 4);
                }
                break;
            default:
                super.e(youTubePlayer, state);
        }
    }
}

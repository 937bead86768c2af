/*
 * Plays a video in a full-screen YouTube player view. It hides the system UI, reads the video id
 * from the intent extra "video_id" and registers the player view as a lifecycle observer. Finally
 * it initializes the player with custom options.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.FullscreenListener;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.YoutubePlayerListener;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import kotlin.LazyKt;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import app.ui.binding.YoutubePlayerBinding;

public final class YoutubePlayerActivity extends AppCompatActivity {
    public static final int initialValue = 0;
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(9, this));
    public String videoId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = this.getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        // The stored style is applied before super.onCreate so the layout uses it.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The same value serves as flags and mask, so only those window bits change.
        this.getWindow().setFlags(1024 | 128, 1024 | 128);
        this.setContentView(this.getBinding().root);
        View mainView = this.findViewById(2131362494);
        InsetsPadder padder = new InsetsPadder(29);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, padder);
        this.getWindow().getDecorView().setSystemUiVisibility(7686);
        // Only on API level 29 does a FullscreenListener also watch system UI visibility changes.
        if (Build.VERSION.SDK_INT == 29) {
            this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenListener(this));
        }

        // Null when the launching intent has no "video_id" extra.
        this.videoId = this.getIntent().getStringExtra("video_id");
        YouTubePlayerView playerView = this.getBinding().youtubePlayerView;
        Intrinsics.checkNotNullExpressionValue(playerView, "youtubePlayerView");
        // As an observer, the player view follows this activity's lifecycle events.
        this.getLifecycle().addObserver(playerView);
        YoutubePlayerListener listener = new YoutubePlayerListener(0, this);
        IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
        builder.controls(0);
        builder.fullscreen(1);
        IFramePlayerOptions options = builder.build();
        YouTubePlayerView initView = this.getBinding().youtubePlayerView;
        // Playback events go to the listener; the true argument lets the player handle network
        // changes itself.
        initView.initialize(listener, true, options);
    }

    public final YoutubePlayerBinding getBinding() {
        return (YoutubePlayerBinding)this.binding.getValue();
    }
}

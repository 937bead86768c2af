package com.lanmelia.iptv.player.views.activities;

import app.dispatch.FullscreenListener;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.YoutubePlayerListener;

import compat.InsetsCompat;
import compat.ViewModelInitializer;

import lazy.LazyHolder;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Lazies;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import edge.EdgeHelper;

import host.ComponentHost;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import playeroptions.OptionsBuilder;

import playerconfig.PlayerOptions;

import app.ui.binding.YoutubePlayerBinding;

/**
 * Plays the video named by the "video_id" extra. The player view is initialized manually here.
 */
public final class YoutubePlayerActivity extends ComponentHost {
    public final LazyHolder binding = Lazies.lazy(new ComponentFactory(9, this));
    public String videoId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = this.getTheme();
        SharedPreferences prefs = PrefsHelper.prefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeHelper.enable(this);
        this.getWindow().setFlags(1024, 128);
        this.setContentView(this.getBinding().root);
        View mainView = this.findViewById(2131362494);
        InsetsPadder padder = new InsetsPadder(29);
        WeakHashMap viewMap = ViewModelInitializer.viewMap;
        InsetsCompat.setInsetsListener(mainView, padder);
        this.getWindow().getDecorView().setSystemUiVisibility(7686);
        // The visibility listener is installed only on API level 29.
        if (Build.VERSION.SDK_INT == 29) {
            this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenListener(this));
        }

        // Null when the extra is missing.
        this.videoId = this.getIntent().getStringExtra("video_id");
        YouTubePlayerView playerView = this.getBinding().youtubePlayerView;
        Intrinsics.checkNotNullExpressionValue(playerView, "youtubePlayerView");
        // Registered as a lifecycle observer so the player view follows this activity's lifecycle.
        this.lifecycleRegistry.addObserver(playerView);
        YoutubePlayerListener listener = new YoutubePlayerListener(0, this);
        OptionsBuilder builder = new OptionsBuilder(4);
        // Player parameters sent as JSON: controls set to 0 and fs set to 1.
        builder.putInt(0, "controls");
        builder.putInt(1, "fs");
        PlayerOptions options = new PlayerOptions((JSONObject)builder.json);
        YouTubePlayerView initView = this.getBinding().youtubePlayerView;
        // Manual initialization requires automatic initialization to be off on the view, so this
        // throws otherwise.
        if (initView.enableAutomaticInitialization) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        initView.delegateView.initialize(listener, true, options);
    }

    public final YoutubePlayerBinding getBinding() {
        return (YoutubePlayerBinding)this.binding.getValue();
    }
}

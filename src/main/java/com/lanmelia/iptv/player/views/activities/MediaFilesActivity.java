package com.lanmelia.iptv.player.views.activities;

import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.AudioTracksLoader;
import app.viewmodel.MainViewModel;
import app.viewmodel.VideoFolderLoader;

import Ba.D_2;

import app.ui.adapters.MediaAdapter;

import app.ui.binding.SearchListBinding;

import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.ComponentValueGetter;
import app.ui.callbacks.MediaFilesClickListener;
import app.ui.callbacks.MediaFilesObserver;
import app.ui.callbacks.MediaTextWatcher;
import app.ui.callbacks.ViewModeSwitchMap;

import T.C_2;
import T.L_2;

import model.MediaType;

import X9.k;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.h0_2;

import c4.o_2;

import com.bumptech.glide.d_2;

import e.m_2;

import j.i_2;

import java.io.Serializable;
import java.util.WeakHashMap;

import ma.t_2;

import wa.I_2;
import wa.z_2;

/**
 * Lists the media in one folder. Folder id, folder name and media type come from the intent.
 */
public final class MediaFilesActivity extends i_2 {

    public static final int defaultIndex = 0;

    public final o_2 viewModel;
    public final MediaFilesObserver mediaObserver;
    public final MediaFilesObserver folderObserver;
    public final k binding$delegate = d_2.z(new ComponentFactory(4, this));

    public MediaAdapter adapter;
    public MediaType mediaType;
    public boolean canLoadMedia = true;
    public boolean canLoadFolders = true;

    public MediaFilesActivity() {
        // Observers are created once, so onDestroy removes the same instances that onCreate adds.
        ComponentValueGetter factoryProducer = new ComponentValueGetter(this, 21);
        this.viewModel = new o_2(t_2.a(MainViewModel.class), new ComponentValueGetter(this, 22), factoryProducer, new ComponentValueGetter(this, 23));
        this.mediaObserver = new MediaFilesObserver(this, 0);
        this.folderObserver = new MediaFilesObserver(this, 1);
    }

    public final SearchListBinding getBinding() {
        return (SearchListBinding) this.binding$delegate.getValue();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.prefs;
        // The saved theme is applied before super.onCreate so the content view is inflated with
        // it.
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(bundle);
        m_2.a(this);
        setContentView(getBinding().rootLayout);
        View view = findViewById(2131362494);
        WeakHashMap viewMap = L_2.a;
        C_2.l(view, new InsetsPadder(10));
        String stringExtra = getIntent().getStringExtra("extra_folder_id");
        String stringExtra2 = getIntent().getStringExtra("extra_folder_name");
        // The typed Serializable reader exists only from API 33. On older releases, an extra that
        // is not a MediaType gives null.
        if (Build.VERSION.SDK_INT >= 33) {
            this.mediaType = (MediaType) C5.c_2.g(getIntent());
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("extra_media_type");
            this.mediaType = serializableExtra instanceof MediaType ? (MediaType) serializableExtra : null;
        }
        getBinding().emptyText.setText(stringExtra2);
        // With no folder id or no media type, nothing is observed or loaded; only the title text
        // is set.
        if (stringExtra != null) {
            MediaType currentType = this.mediaType;
            if (currentType != null) {
                // Ordinal lookup generated for the switch over the media type.
                switch (ViewModeSwitchMap.$SwitchMap$model$MediaType[currentType.ordinal()]) {
                    // -1 marks a type missing from the switch map, so nothing loads. Any other
                    // unmapped value throws.
                    case -1:
                        break;
                    case 1: {
                        // Each observer is attached before its load is launched.
                        getViewModel().movieFavorites.e(this, this.mediaObserver);
                        MainViewModel mainViewModel = getViewModel();
                        z_2.s(h0_2.j(mainViewModel), I_2.c, 0, new AudioTracksLoader(mainViewModel, stringExtra, null), 2);
                        break;
                    }
                    case 2: {
                        getViewModel().liveTvFavorites.e(this, this.folderObserver);
                        MainViewModel mainViewModel = getViewModel();
                        z_2.s(h0_2.j(mainViewModel), I_2.c, 0, new VideoFolderLoader(mainViewModel, stringExtra, null), 2);
                        break;
                    }
                    default:
                        throw new D_2(5, false);
                }
            }
        }
        getBinding().searchInput.addTextChangedListener(new MediaTextWatcher(this, 0));
        getBinding().closeButton.setOnClickListener(new MediaFilesClickListener(this, 1));
        getBinding().searchIcon.setOnClickListener(new MediaFilesClickListener(this, 2));
        getBinding().voiceButton.setOnClickListener(new MediaFilesClickListener(this, 3));
        getBinding().clearButton.setOnClickListener(new MediaFilesClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both observers are removed, even when only one or neither was attached.
        getViewModel().liveTvFavorites.j(this.folderObserver);
        getViewModel().movieFavorites.j(this.mediaObserver);
    }
}

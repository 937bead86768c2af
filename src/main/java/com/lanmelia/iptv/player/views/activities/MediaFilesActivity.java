/*
 * Lists the audio tracks or videos of one local folder, identified by the extra_folder_id,
 * extra_folder_name and extra_media_type intent extras. onCreate shows the folder name. Then,
 * depending on the media type, it starts observing either audioTracks or folderVideos on the
 * LocalMediaLibraryViewModel and launches the matching loader on the IO dispatcher. The search
 * input and four buttons are wired to listeners, and onDestroy removes both observers.
 */
package com.lanmelia.iptv.player.views.activities;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import app.dispatch.PrefsHelper;

import media.bundle.InsetsPadder;

import app.viewmodel.AudioTracksLoader;
import app.viewmodel.LocalMediaLibraryViewModel;
import app.viewmodel.FolderVideosLoader;

import kotlin.NoWhenBranchMatchedException;

import app.ui.adapters.MediaAdapter;

import app.ui.binding.SearchListBinding;

import app.ui.callbacks.ComponentFactory;
import app.ui.callbacks.ComponentValueGetter;
import app.ui.callbacks.MediaFilesClickListener;
import app.ui.callbacks.MediaFilesObserver;
import app.ui.callbacks.MediaTextWatcher;

import androidx.core.view.ViewCompat;

import model.MediaType;

import kotlin.Lazy;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import androidx.lifecycle.ViewModelLazy;
import android.view.View;


import androidx.core.content.IntentCompat;

import kotlin.LazyKt;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class MediaFilesActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    public final ViewModelLazy viewModel;
    public final MediaFilesObserver mediaObserver;
    public final MediaFilesObserver folderObserver;
    public final Lazy binding$delegate = LazyKt.lazy(new ComponentFactory(4, this));

    public MediaAdapter adapter;
    /**
     * Null when the extra is absent or, before API 33, not a MediaType.
     */
    public MediaType mediaType;
    public boolean canLoadMedia = true;
    public boolean canLoadFolders = true;

    public MediaFilesActivity() {
        ComponentValueGetter factoryProducer = new ComponentValueGetter(this, 21);
        // ViewModelLazy takes the class, then the store, factory and extras producers, so getters
        // 22, 21 and 23 fill those roles. The view model is created on the first getViewModel
        // call.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LocalMediaLibraryViewModel.class), new ComponentValueGetter(this, 22), factoryProducer, new ComponentValueGetter(this, 23));
        // Kept as fields so onDestroy can remove these exact instances.
        this.mediaObserver = new MediaFilesObserver(this, 0);
        this.folderObserver = new MediaFilesObserver(this, 1);
    }

    public final SearchListBinding getBinding() {
        return (SearchListBinding) this.binding$delegate.getValue();
    }

    public final LocalMediaLibraryViewModel getViewModel() {
        return (LocalMediaLibraryViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(getBinding().rootLayout);
        View view = findViewById(2131362494);
        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsPadder(10));
        // Both extras may be null; a null folder name leaves the empty-state text blank.
        String stringExtra = getIntent().getStringExtra("extra_folder_id");
        String stringExtra2 = getIntent().getStringExtra("extra_folder_name");
        if (Build.VERSION.SDK_INT >= 33) {
            this.mediaType = (MediaType) IntentCompat.getSerializableExtra(getIntent(), "extra_media_type", MediaType.class);
        } else {
            Serializable serializableExtra = getIntent().getSerializableExtra("extra_media_type");
            // The instanceof check turns a wrong-typed extra into null instead of a
            // ClassCastException.
            this.mediaType = serializableExtra instanceof MediaType ? (MediaType) serializableExtra : null;
        }
        getBinding().emptyText.setText(stringExtra2);
        // Nothing is observed or loaded unless both the folder ID and the media type are present;
        // the search wiring below still runs.
        if (stringExtra != null) {
            MediaType currentType = this.mediaType;
            if (currentType != null) {
                // Ordinal lookup generated for the switch over the media type.
                switch (currentType.ordinal() + 1) {
                    case -1:
                        break;
                    // Example: a type with ordinal 0 becomes case 1 and loads audio tracks, and
                    // ordinal 1 becomes case 2 and loads folder videos. Any later constant throws
                    // NoWhenBranchMatchedException.
                    case 1: {
                        getViewModel().audioTracks.observe(this, this.mediaObserver);
                        LocalMediaLibraryViewModel libraryViewModel = getViewModel();
                        // Launched in viewModelScope on Dispatchers.IO, so the load is tied to the
                        // view model's lifetime and cancelled when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AudioTracksLoader(libraryViewModel, stringExtra, null));
                        break;
                    }
                    case 2: {
                        getViewModel().folderVideos.observe(this, this.folderObserver);
                        LocalMediaLibraryViewModel libraryViewModel = getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(libraryViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FolderVideosLoader(libraryViewModel, stringExtra, null));
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        // The four click listeners share MediaFilesClickListener and are told apart by indices 0
        // to 3.
        getBinding().searchInput.addTextChangedListener(new MediaTextWatcher(this, 0));
        getBinding().closeButton.setOnClickListener(new MediaFilesClickListener(this, 1));
        getBinding().searchIcon.setOnClickListener(new MediaFilesClickListener(this, 2));
        getBinding().voiceButton.setOnClickListener(new MediaFilesClickListener(this, 3));
        getBinding().clearButton.setOnClickListener(new MediaFilesClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // LiveData.removeObserver ignores an observer that was never added, so both removals are
        // made no matter which branch, if any, attached one.
        getViewModel().folderVideos.removeObserver(this.folderObserver);
        getViewModel().audioTracks.removeObserver(this.mediaObserver);
    }
}

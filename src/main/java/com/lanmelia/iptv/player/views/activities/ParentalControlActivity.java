/*
 * Hosts a navigation graph with a bottom navigation bar, after applying the saved theme and
 * edge-to-edge insets. Item selection, back presses and taps on the binding's image view each go
 * to a separate handler bound to this activity.
 */
package com.lanmelia.iptv.player.views.activities;

import app.dispatch.PrefsHelper;
import app.dispatch.ClickDispatcher;

import media.bundle.InsetsPadder;

import app.viewmodel.ConsentListener;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ComponentFactory;

import app.ui.binding.ImageOnlyBinding;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;
import com.lanmelia.iptv.player.R;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import kotlin.LazyKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

public final class ParentalControlActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Inflated on the first getValue call, which happens at setContentView in onCreate.
     */
    public final Lazy binding = LazyKt.lazy(new ComponentFactory(6, this));
    public NavController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = PrefsHelper.defaultPrefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(((ImageOnlyBinding) binding.getValue()).rootLayout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(2131362494), new InsetsPadder(16));

        // findNavController needs the nav host fragment from the inflated layout, so it must
        // follow setContentView; it throws IllegalStateException when no controller is found.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        BottomNavigationView bottomNav = findViewById(2131361946);
        if (bottomNav != null) {
            // Keeps the selected item in step with destination changes and sets the bar's
            // item-selected listener.
            NavigationUI.setupWithNavController(bottomNav, navController);
        }
        // The bar holds a single item-selected listener, so this one takes the place of the
        // listener installed by setupWithNavController; item taps go to ConsentListener.
        bottomNav.setOnItemSelectedListener(new ConsentListener(4, this));

        getOnBackPressedDispatcher().addCallback(this, new ClickAction(this, 9));
        ((ImageOnlyBinding) binding.getValue()).imageView.setOnClickListener(
                new ClickDispatcher(3, this));
    }
}

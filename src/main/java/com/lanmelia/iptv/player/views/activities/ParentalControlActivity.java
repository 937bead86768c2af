package com.lanmelia.iptv.player.views.activities;

import common.AppPreferences;
import app.dispatch.ClickDispatcher;

import media.bundle.InsetsPadder;

import app.viewmodel.ConsentListener;

import app.ui.callbacks.ClickAction;
import app.ui.callbacks.ComponentFactory;

import app.ui.binding.ImageOnlyBinding;

import navigation.NavController;

import viewcompat.InsetsHelper;

import lazy.Lazy;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import com.bumptech.glide.d_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import edge.EdgeToEdge;

import base.ComponentHost;

/**
 * Hosts the parental control screens with navigation driven by the bottom navigation bar.
 */
public final class ParentalControlActivity extends ComponentHost {

    public static final int DEFAULT_INDEX = 0;
    public final Lazy binding = d_2.z(new ComponentFactory(6, this));
    public NavController navController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Resources.Theme theme = getTheme();
        SharedPreferences prefs = AppPreferences.prefs;
        theme.applyStyle(prefs != null ? prefs.getInt("prefs_theme", 2132083389) : 2132083389, true);
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(((ImageOnlyBinding) binding.getValue()).rootLayout);
        InsetsHelper.setInsetsListener(findViewById(2131362494), new InsetsPadder(16));

        // The controller has to exist before the bottom bar is linked to it, so selections move
        // between destinations.
        navController = d_2.m(this);
        BottomNavigationView bottomNav = findViewById(2131361946);
        if (bottomNav != null) {
            d_2.L(bottomNav, navController);
        }
        bottomNav.setOnItemSelectedListener(new ConsentListener(4, this));

        // Back presses and the image tap each go through their own action code on this activity.
        getBackDispatcher().addCallback(this, new ClickAction(this, 9));
        ((ImageOnlyBinding) binding.getValue()).imageView.setOnClickListener(
                new ClickDispatcher(3, this));
    }
}

package com.lanmelia.iptv.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import app.ui.callbacks.StartActivityPremiumCallback;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import panel.PanelServer;
import panel.TmdbServer;

/**
 * The start command (README): runs the app under Robolectric from its manifest, the application
 * class and then the launcher activity, with the panel and TMDB stand-ins on loopback ports, and
 * follows each screen the app opens, printing a line and writing target/screens/NN-Name.png for each.
 * Not a test of its own (the name keeps it out of the usual test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        PanelServer panel = PanelServer.startOn(0, new File("stubs/panel/data/panel.json"));
        TmdbServer tmdb = TmdbServer.startOn(0, new File("stubs/panel/data/tmdb.json"), String.valueOf(Class.forName("config.AppConfig").getField("tmdbApiKey").get(null)));
        Class.forName("config.AppConfig").getField("tmdbBaseUrl").set(null, tmdb.baseUrl());
        System.out.println("panel stand-in: " + panel.host() + " (accounts in stubs/panel/data/panel.json)");
        Application app = RuntimeEnvironment.getApplication();
        // The device is online, as a phone with Wi-Fi is.
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online);
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            intent = null;
            if (activity instanceof StartActivity) {
                // No store is reachable here: stand in for its answer, nothing owned (unpaid); then
                // accept the terms and press "Let's go" as a first-time user does.
                StartActivity start = (StartActivity) activity;
                new StartActivityPremiumCallback(start).onPremiumStatusChanged(false);
                Thread.sleep(200);
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                // The premium offer opens first for an unpaid user; close it (its close returns OK).
                org.robolectric.shadows.ShadowActivity.IntentForResult offer = shadowOf(start).getNextStartedActivityForResult();
                if (offer != null) {
                    System.out.println("premium offer " + offer.intent.getComponent().getShortClassName() + " closed");
                    shadowOf(app).clearNextStartedActivities();
                    shadowOf(start).receiveResult(offer.intent, Activity.RESULT_OK, new Intent());
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                }
                if (start.getBinding().termsCheckBox.getVisibility() == View.VISIBLE) {
                    start.getBinding().termsCheckBox.performClick();
                    start.getBinding().btnLetsGo.performClick();
                }
            }
            for (int step = 0; step < 20 && intent == null && !activity.isFinishing(); step++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
                intent = shadowOf(app).getNextStartedActivity();
            }
            if (intent == null) intent = shadowOf(app).getNextStartedActivity();
            String name = String.format("%02d-%s", screen, type.getSimpleName());
            System.out.println("screen " + name + (intent != null ? " -> " + intent.getComponent().getShortClassName() : ""));
            if (intent != null && intent.getComponent().getClassName().equals(type.getName())) {
                intent = null; // a screen that starts itself again: it stays here
            }
            View root = activity.getWindow().getDecorView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            if (activity.isFinishing()) {
                // As Android does once the next screen is up: a finished screen is destroyed, so
                // its observers no longer act on late callbacks (such as an ad's failure).
                controller.pause().stop().destroy();
            }
        }
        panel.stop();
        tmdb.stop();
    }
}

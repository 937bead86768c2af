package app.ads;

import app.consent.ConsentClient;
import app.consent.PlayerScreenController;
import app.consent.WorkScheduler;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentManager {
    public static volatile ConsentManager instance;
    public static final PlaylistAdManager lock = new PlaylistAdManager();
    public final WorkScheduler consentInformation;

    public ConsentManager(Context context) {
        ConsentClient instance = ConsentClient.getInstance(context);
        // The cast assumes the client's informationProvider is a PlayerScreenController. Otherwise
        // it throws ClassCastException.
        PlayerScreenController playerScreenController = (PlayerScreenController) instance.informationProvider;
        Object information = playerScreenController.get();
        // A null consent information throws NullPointerException here, so the field is never null.
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = (WorkScheduler) information;
    }
}

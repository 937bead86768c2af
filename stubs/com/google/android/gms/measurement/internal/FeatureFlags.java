// Stand-in for Firebase Analytics measurement (play-services-measurement, not served by the registry):
// the measurement feature flags the bundle preference checks.
package com.google.android.gms.measurement.internal;

public final class FeatureFlags {
    public static final FeatureFlags COPY_BUNDLES = new FeatureFlags("measurement.copy_bundles");
    public static final FeatureFlags ARRAY_BUNDLE_VALUES = new FeatureFlags("measurement.array_bundle_values");

    public final String name;

    private FeatureFlags(String name) {
        this.name = name;
    }
}

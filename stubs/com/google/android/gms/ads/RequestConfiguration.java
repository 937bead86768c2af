// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by the registry): the
// global request configuration (only the test device ids the app sets, which serve nothing here).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static class Builder {

        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

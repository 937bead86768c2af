// Stand-in for Firebase Remote Config (not served by the registry): the per-namespace registry of config
// instances; none is ever made here.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public synchronized Object get(String namespace) {
        return null;
    }
}

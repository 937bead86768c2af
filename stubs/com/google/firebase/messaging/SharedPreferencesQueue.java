// Stand-in for Firebase Messaging (not served by the registry): the queue of strings it keeps in
// shared preferences (topic operations); the app's ViewTaskRunnable kind 18 writes it back.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class SharedPreferencesQueue {
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();

    public SharedPreferencesQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator) {
        this.sharedPreferences = sharedPreferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}

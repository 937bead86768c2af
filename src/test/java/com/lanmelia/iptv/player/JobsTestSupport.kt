package com.lanmelia.iptv.player

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The device's active network reaches the internet (online) or not. */
fun setOnline(online: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Lets background work (coroutines, the stand-in servers) post back, then runs the main looper. */
fun settle(times: Int = 1) = repeat(times) {
    Thread.sleep(100)
    ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
}

/**
 * Whether no TextView under [view] is the plain framework one: AppCompat builds its own kinds for
 * a layout set once super.onCreate has installed its view factory.
 */
fun builtByAppCompat(view: View): Boolean = view.javaClass != TextView::class.java &&
    (view !is ViewGroup || (0 until view.childCount).all { builtByAppCompat(view.getChildAt(it)) })

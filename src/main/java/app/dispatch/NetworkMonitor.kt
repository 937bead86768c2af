package app.dispatch

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

/**
 * Network callback that forwards connectivity changes to the [ConnectionStateListener].
 *
 * This class does not register itself; the caller registers and unregisters it.
 */
class NetworkMonitor(context: Context) : ConnectivityManager.NetworkCallback() {

    // Request for internet-capable networks
    @JvmField
    val request: NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

    // System connectivity service
    @JvmField
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Receives the connection state changes
    val listener = MainThreadFlag.lock.get()

    /**
     * Called when network connectivity becomes available.
     * Notifies the listener that the connection has returned.
     */
    override fun onAvailable(network: Network) {
        // The base call runs before the listener is told, so any behaviour the parent class adds
        // happens first.
        super.onAvailable(network)
        // Fires once for each network that matches the request, so the listener can get several
        // true calls in a row.
        listener.update(true)
    }

    /**
     * Called when network connectivity is lost.
     * Notifies the listener that the connection has been lost.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        // Reports false only when no other internet-capable network is still up.
        val stillOnline = connectivityManager.allNetworks.any {
            it != network && connectivityManager.getNetworkCapabilities(it)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        if (!stillOnline) listener.update(false)
    }
}

/*
 * Network callback that logs each event, starts NormalConfigHandler.awaitPingAndPost when a
 * network becomes available, and cancels the handler's job when no network is found.
 */
package app.config

import android.net.ConnectivityManager
import app.datastore.Logger2

class ConfigNetworkCallback: ConnectivityManager.NetworkCallback() {


    override fun onAvailable(network: android.net.Network) {
        super.onAvailable(network)
        Logger2.debug("NormalConfigHandler", "onAvailable")
        NormalConfigHandler.awaitPingAndPost()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Logger2.debug("NormalConfigHandler", "onUnavailable")
        // Does nothing when no job exists.
        NormalConfigHandler.job?.cancel()
    }
}

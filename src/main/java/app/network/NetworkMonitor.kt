/*
 * Reports to one StatusListener whether any network currently has internet capability. The
 * constructor starts monitoring, each callback event pushes a fresh yes/no, hasNetwork answers the
 * same question on demand, and shutdown stops the callbacks.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkWatcher.StatusListener
) : NetworkWatcher {
    private val callback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            updateState(network = network, isAvailable = true)
        }

        override fun onLost(network: Network) {
            updateState(network = network, isAvailable = false)
        }

    }

    /**
     * Registration happens once per instance at construction and stays active until shutdown
     * unregisters the same callback object.
     */
    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }


    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    // 回调中的网络以回调状态为准，其余网络按其当前能力判断
    private fun updateState(network: Network, isAvailable: Boolean) {
        // Example: onLost arrives for the only listed network while its capabilities still report
        // internet, and the listener receives false. With no networks listed, any yields false.
        listener.onNetworkStatusChanged(connectivityManager.allNetworks.any { if (it == network) isAvailable else connectivityManager.getNetworkCapabilities(it)?.hasCapability(NET_CAPABILITY_INTERNET) == true })
    }

    override fun hasNetwork(): Boolean {
        return connectivityManager.allNetworks.any { connectivityManager.getNetworkCapabilities(it)?.hasCapability(NET_CAPABILITY_INTERNET) == true }
    }
}

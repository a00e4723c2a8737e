/*
 * Seeds a StateFlow from the active network at construction. Default-network callbacks then flip
 * it, so collectors see the latest connectivity.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the device has a default network, kept current by ConnectivityManager callbacks.
 */
class NetworkMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Read once here so isConnected has a value before the first callback arrives. A null active
     * network starts it at false.
     */
    private val connected = MutableStateFlow(connectivityManager.activeNetwork != null)

    val isConnected: StateFlow<Boolean> = connected.asStateFlow()

    init {
        // Writing a MutableStateFlow's value is thread-safe, so the callbacks can set it from the
        // connectivity service's thread.
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            override fun onLost(network: Network) {
                connected.value = false
            }
        })
    }
}

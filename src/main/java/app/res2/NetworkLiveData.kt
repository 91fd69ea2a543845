package app.res2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Reports internet reachability only while observed. Values are posted, so observers get them
 * later on the main thread.
 */
class NetworkLiveData(private val context: Context) : LiveData<NetworkState>() {

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback

    // When there is at least one active observer, register the network request
    @SuppressLint("MissingPermission")
    override fun onActive() {
        super.onActive()

        // A new callback on each activation keeps register and unregister paired on the same
        // instance.
        connectivityManagerCallback = createNetworkCallback()

        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, connectivityManagerCallback)
    }

    // When there are no active observers, unregister the network request
    override fun onInactive() {
        super.onInactive()
        // Must be the instance registered in onActive, because lateinit would throw if it were
        // never set.
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    // Function to create and return a new NetworkCallback
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            // Networks matching the request that have not been lost yet.
            private val trackedNetworks = mutableSetOf<Network>()

            @SuppressLint("MissingPermission")
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                trackedNetworks.add(network)
                // Capabilities can be null, which counts as unreachable. In that case nothing is
                // posted here.
                val canReachInternet = connectivityManager
                    .getNetworkCapabilities(network)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                if (canReachInternet) {
                    postStatus(true)
                }
            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                // Posts on every capability change, so the value can flip repeatedly.
                postStatus(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                // Nothing is posted while the network is still going away; onLost reports the loss.
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                trackedNetworks.remove(network)
                if (trackedNetworks.isEmpty()) {
                    postStatus(false)
                }
            }

            override fun onUnavailable() {
                super.onUnavailable()
                postStatus(false)
            }
        }
    }

    // Function to post the appropriate network status to the LiveData observers
    fun postStatus(isConnected: Boolean) {
        // Safe to call from the callback thread. Rapid successive posts may collapse so only the
        // last one is delivered.
        postValue(if (isConnected) NetworkState.Connected else NetworkState.Disconnected)
    }
}

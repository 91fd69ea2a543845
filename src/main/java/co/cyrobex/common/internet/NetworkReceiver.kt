/*
 * Turns legacy connectivity broadcasts into a NetworkState and posts it to ConnectionLiveData. A
 * connected mobile or wifi network posts its connection type with true. A missing or disconnected
 * network posts type 0 with false.
 */
package co.cyrobex.common.internet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.connectivity.ConnectionLiveData
import app.connectivity.ConnectionType
import app.connectivity.NetworkState

class NetworkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.let {
            // An intent without extras posts nothing.
            val networkInfo = it["networkInfo"] as NetworkInfo?
            val state =
                if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                    // Any other connected network type returns without posting, so the last posted
                    // state stays.
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> NetworkState(ConnectionType.getMobile(), true)
                        ConnectivityManager.TYPE_WIFI -> NetworkState(ConnectionType.getWifi(), true)
                        else -> return
                    }
                } else NetworkState(0, false)
            ConnectionLiveData.postState(state = state)
        }
    }
}

package app.connectivity

import androidx.lifecycle.LiveData

/**
 * Holds the latest NetworkState; null is a permitted value, so observers must handle it.
 */
class ConnectionLiveData : LiveData<NetworkState?>() {
    companion object {
        /** The app's connection state, posted by NetworkReceiver on each connectivity broadcast. */
        val instance = ConnectionLiveData()

        fun postState(state: NetworkState?) = instance.postValue(state)
    }
}

package app.connectivity

import androidx.lifecycle.LiveData

/**
 * Holds the latest NetworkState; null is a permitted value, so observers must handle it.
 */
class ConnectionLiveData : LiveData<NetworkState?>()

/*
 * Plain holder pairing a connection type code with whether the connection is up.
 */
package app.connectivity

class NetworkState(
    val type: Int,
    val isConnected: Boolean
)

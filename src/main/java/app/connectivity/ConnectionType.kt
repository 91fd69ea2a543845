package app.connectivity

/**
 * Connection flags as plain ints, 1 connected and 0 disconnected; the getters return these
 * constants.
 */
object ConnectionType {
    const val CONNECTED = 1;
    const val DISCONNECTED = 0;

    fun getDisconnected(): Int {
        return DISCONNECTED
    }

    fun getConnected(): Int {
        return CONNECTED
    }
}

package app.connectivity

/**
 * Connection flags as plain ints, 1 connected and 0 disconnected (2 and 3: connected by mobile or
 * wifi); the getters return these constants.
 */
object ConnectionType {
    const val CONNECTED = 1;
    const val DISCONNECTED = 0;
    const val MOBILE = 2
    const val WIFI = 3

    fun getDisconnected(): Int {
        return DISCONNECTED
    }

    fun getConnected(): Int {
        return CONNECTED
    }

    fun getMobile(): Int = MOBILE

    fun getWifi(): Int = WIFI
}

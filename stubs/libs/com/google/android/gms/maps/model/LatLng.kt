// Stand-in for Google Maps (com.google.android.gms:play-services-maps): coordinates and markers, plain values.
package com.google.android.gms.maps.model

import java.io.Serializable

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double) : Serializable

class MarkerOptions {
    var position: LatLng? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
}

class Marker(val position: LatLng?) {
    var title: String? = null
    var snippet: String? = null
}

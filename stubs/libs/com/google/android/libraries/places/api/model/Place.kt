// Stand-in for Places (com.google.android.libraries.places:places): a picked place.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?)

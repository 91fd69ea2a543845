// Stand-in for Places autocomplete (com.google.android.libraries.places:places): reads the place that the
// autocomplete screen put in its result intent.
package com.google.android.libraries.places.widget

import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

object Autocomplete {
    /**
     * Reads the place from plain extras (id, name, address, lat, lng), unlike the library, which
     * reads a Place object from the intent.
     */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place = Place(
        intent.getStringExtra("id"), intent.getStringExtra("name"), intent.getStringExtra("address"),
        if (intent.hasExtra("lat")) LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0)) else null
    )

    @JvmStatic
    fun getStatusFromIntent(intent: Intent) = Status(intent.getIntExtra("status", CommonStatusCodes.ERROR))
}

object AutocompleteActivity {
    const val RESULT_ERROR = 2
}

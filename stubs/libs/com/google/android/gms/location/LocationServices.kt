// Stand-in for the fused location provider (com.google.android.gms:play-services-location): the device's
// last known location from the platform LocationManager.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(private val context: Context) {
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // First non-null cached fix in provider order, not the newest as the fused provider
            // gives.
            val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            return Tasks.forResult(location)
        }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

// Stand-in for Google Maps (com.google.android.gms:play-services-maps): a plain map that keeps its camera and
// markers and takes a tapped coordinate (MapView turns a tap into a LatLng); no tiles are drawn.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}

class UiSettings {
    var isMyLocationButtonEnabled = false
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class GoogleMap internal constructor() {
    fun interface OnMapClickListener { fun onMapClick(latLng: LatLng) }

    fun interface OnMyLocationButtonClickListener { fun onMyLocationButtonClick(): Boolean }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    var cameraPosition: LatLng = LatLng(0.0, 0.0)
        private set
    var zoom = 2f
        private set
    val markers = ArrayList<Marker>()
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    private var clickListener: OnMapClickListener? = null
    internal var myLocationListener: OnMyLocationButtonClickListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null

    fun moveCamera(update: CameraUpdate) { cameraPosition = update.target; zoom = update.zoom }

    /**
     * Jumps at once; the library animates the camera.
     */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun clear() = markers.clear()

    fun addMarker(options: MarkerOptions): Marker = Marker(options.position).also { markers.add(it) }

    fun setOnMapClickListener(listener: OnMapClickListener?) { clickListener = listener }

    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) { myLocationListener = listener }

    /**
     * Kept but never read, so no info window is shown, unlike the library.
     */
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }

    /** A tap at (x, y) of a view of the given size: degrees per pixel halve with each zoom step. */
    internal fun tap(x: Float, y: Float, width: Int, height: Int) {
        // A flat 256-pixel world at zoom 0, with latitude linear in pixels rather than Mercator as
        // the library projects it: at zoom 2 a pixel is 0.3515625 degrees, so a tap 100 pixels
        // below centre lowers latitude by about 35.2, clamped to ±85.
        val degPerPx = 360.0 / (256.0 * Math.pow(2.0, zoom.toDouble()))
        val lat = (cameraPosition.latitude - (y - height / 2.0) * degPerPx).coerceIn(-85.0, 85.0)
        val lng = cameraPosition.longitude + (x - width / 2.0) * degPerPx
        clickListener?.onMapClick(LatLng(lat, lng))
    }
}

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    private val map = GoogleMap()

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    fun getMapAsync(callback: OnMapReadyCallback) = post { callback.onMapReady(map) }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) map.tap(event.x, event.y, width, height)
        return true
    }
}

class SupportMapFragment : Fragment() {
    private var mapView: MapView? = null
    private val pending = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also { view -> mapView = view; pending.forEach { view.getMapAsync(it) }; pending.clear() }

    fun getMapAsync(callback: OnMapReadyCallback) {
        mapView?.getMapAsync(callback) ?: pending.add(callback)
    }
}

/*
 * Shows a form field as a Google Map where the user picks one point, which is stored in the form's
 * view model as a JSON object with "lat" and "long" numbers. bindViews wires the header, button
 * and error observer, then initLocationProvider creates the MapView and asks for the map
 * asynchronously. Until onMapReady stores googleMap, moveCamera and placeMarker only record
 * selectedLatLong. onMapReady then restores a point from the rendered raw value or the current
 * selection. A map tap runs saveLocation, which moves the marker, writes the JSON and hides the
 * error.
 */
package app.form.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.view.View
import app.binding2.ErrorMessageBinding
import app.binding2.FieldHeaderBinding
import app.binding2.LocationFieldBinding
import app.form.viewmodel.FormViewModel2
import co.cyrobex.common.Logger
import app.resources2.ViewStyler
import app.ui.visibility.hide
import app.util.CountryUtils
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.submit.RenderedData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.json.JSONObject
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class LocationItemHolder(itemView : View) : BaseFieldViewHolder(itemView) ,
    OnMapReadyCallback {

    /**
     * Filled from countryLatLngs by initLocationProvider; it is null when the country code has no
     * entry.
     */
    private var defaultLatLng : LatLng?=null
    /**
     * Assigned in initLocationProvider, so it must not be read before bindViews has run.
     */
    private lateinit var locationProvider : FusedLocationProviderClient
    private var googleMap : GoogleMap?=null
    private var myLocationEnabled = false
    private var lastLocation: Location? = null
    private val binding = LocationFieldBinding.bind(itemView)
    private val footerBinding = ErrorMessageBinding.bind(binding.root)
    val headerBinding = FieldHeaderBinding.bind(binding.root)
    /**
     * Camera zoom level, converted to a float in moveCamera.
     */
    private var zoom = 12
    private var mapType = 1
    /**
     * onMapReady reads the literal "lat" and "long", so these keys must match them for a saved
     * point to come back.
     */
    val latKey = "lat"
    val longKey = "long"
    // default map position per country code
    private val countryLatLngs = hashMapOf(
        "US" to LatLng(38.8097343, -87.8730655),
        "AT" to LatLng(48.20849, 16.37208),
        "GB" to LatLng(52.36388, -1.26805),
        "IN" to LatLng(28.7055435, 76.8119056),
    )

    override fun bindViews() {
        val keyTextView = headerBinding.keyTxv
        val descriptionTextView = headerBinding.descTxv
        bindHeader(keyTextView, descriptionTextView)
        val newFieldAfterLay = binding.newFieldAfterLay
        val newFieldBeforeLay = binding.newFieldBeforeLay
        val locLay = binding.locLay
        bindLayouts(newFieldAfterLay,newFieldBeforeLay,locLay)
        // Hands the current selection, possibly null, to the listener so a full-screen picker can
        // start from it.
        binding.locationFullBtn.setOnClickListener{ listener.pickLocation(form, field, selectedLatLong) }
        ViewStyler.applyTextColor(binding.locationFullBtn, form.submit_text_color)
        ViewStyler.applyButtonColor(binding.locationFullBtn, form.button_color)
        // Only a true value shows the error; false or null leaves the error layout as it is.
        highlightLive.observe(lifecycleOwner) {
            if (it==true){
                showError(binding.errLay,footerBinding.errorTxv)
            }
        }
        val data = renderedData
        if(data!=null){
            renderedData = data
        }
        clearFieldState(binding.errLay, viewmodel)
        // Runs last because it starts the asynchronous map load that ends in onMapReady.
        initLocationProvider(itemView.context,viewmodel, field)
    }

    fun getBinding(): LocationFieldBinding = binding

    fun getFooterBinding(): ErrorMessageBinding = footerBinding

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(itemView.context)
        this.googleMap = googleMap
        updateMyLocationLayer()
        // MapView needs its lifecycle calls forwarded: onCreate ran in initLocationProvider, and
        // onResume here makes the map draw.
        binding.map.onResume()
        this.googleMap?.setOnMapClickListener{ saveLocation(it, viewmodel) }
        val currentLocation = userLocation
        // The device location only centres the camera when nothing is selected; the blocks below
        // move it again if a point exists.
        if(currentLocation!=null && selectedLatLong==null){
            moveCamera(LatLng(currentLocation.latitude, currentLocation.longitude))
        }
        if(renderedData!=null){
            val rawVal = renderedData!!.raw_value
            if(rawVal!=null){
                // Parses text such as {"lat":48.2,"long":16.37}; it throws JSONException if the
                // text is not a JSON object.
                val rawValueMap = JSONObject(rawVal.toString())
                Logger.log("rawValueMap $rawValueMap")
                val lat = if(rawValueMap.has("lat")) rawValueMap.getDouble("lat") else null
                val long = if(rawValueMap.has("long")) rawValueMap.getDouble("long") else null
                Logger.log("rawValueMap $rawValueMap")
                // Both keys are needed; a value with only one of them places no marker.
                if(lat!=null && long!=null){
                    val latLng = LatLng(lat, long)
                    placeMarker(latLng)
                    moveCamera(latLng)
                }
            }
        }
        // placeMarker above already set selectedLatLong, so this repeats the restored point, or
        // shows a point picked before the map was ready.
        val latLng = selectedLatLong
        if(latLng!=null){
            placeMarker(latLng)
            moveCamera(latLng)
        }
        // Writes the saved position back to the view model again, but only when
        // locationChanged allows it.
        if(selectedLatLong!=null && locationChanged){
            saveLocation(selectedLatLong!!, viewmodel)
        }
    }

    fun initLocationProvider(context: Context,viewmodel : FormViewModel2,field : Fields){
        // Uses itemView's context, not the context parameter.
        val countryCode = CountryUtils.getCountryCode(itemView.context)
        Logger.log("countryCode $countryCode ")
        // For example "AT" gives LatLng(48.20849, 16.37208); any code not in the table gives null.
        defaultLatLng = countryLatLngs[countryCode]
        Logger.log("countryCode $defaultLatLng ")
        locationProvider = LocationServices.getFusedLocationProviderClient(context)
        // onCreate must come before getMapAsync; null means no saved map state is restored.
        binding.map.onCreate(null)
        binding.map.getMapAsync(this)
    }

    fun saveLocation(latLng: LatLng,viewmodel: FormViewModel2){
        Logger.log("updateLocationLatLng $latLng")
        placeMarker(latLng)
        moveCamera(latLng)
        val jsonObject = JSONObject().apply {
            put(latKey,latLng.latitude)
            put(longKey,latLng.longitude)
        }
        Logger.log("jsonObject $jsonObject")
        // Throws NullPointerException if the field has no slug.
        viewmodel.putFormValue(field.slug!!,jsonObject)
        resetFormState(viewmodel)
    }

    /**
     * Called after each save, so an error shown through highlightLive is hidden once a point is
     * chosen.
     */
    fun resetFormState(viewmodel: FormViewModel2){
        binding.errLay.hide()
        viewmodel.setFieldError(Fields(),"")
    }

    fun moveCamera(latLng: LatLng){
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom.toFloat()))
    }

    fun placeMarker(latLng: LatLng) {
        // Clearing first keeps at most one marker on the map.
        googleMap?.clear()
        googleMap?.addMarker(MarkerOptions().position(LatLng(latLng.latitude,latLng.longitude) ))
        // Set even when googleMap is still null, so onMapReady can show the point later.
        selectedLatLong = LatLng(latLng.latitude,latLng.longitude)
    }

    @SuppressLint("MissingPermission")
    fun updateMyLocationLayer(){
        // Does nothing before onMapReady has stored the map.
        val map = googleMap ?: return
        try {
            if (myLocationEnabled) {
                map.isMyLocationEnabled = true
                googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            } else {
                map.isMyLocationEnabled = false
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                lastLocation = null
                listener.onMyLocationDisabled()
            }
        } catch (e: SecurityException) {
            // missing location permission: the layer stays as it is
        }
    }
}

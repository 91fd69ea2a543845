/*
 * Shows one company's editable details and lets the user change them: title, description, website,
 * a logo from the camera or gallery, and a point picked on a map. It also offers a toolbar spinner
 * of the user's businesses and a button that uploads the phone's contacts. onCreate reads the
 * intent extras, subscribes to the view models, wires the buttons and starts the map. The business
 * list fills the spinner, and picking a business fetches its company detail, which bindCompany
 * writes into the form. saveCompany sends the form, logoPath and selectedLatLng to
 * CompanyViewModel. The replies come back through companyDetailObserver, or through
 * resultObserver, which turns failure JSON into field errors.
 */
package co.cyrobex.cdp.view.company

import android.Manifest
import co.cyrobex.common.config.AdConfig
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.core.settings.NotificationSettingsViewModel
import app.core.ui.R
import app.form.viewmodel.BusinessViewModel
import co.cyrobex.cdp.viewmodel.company.CompanyViewModel
import app.core.ui.feature.company.ImportContactsViewModel
import app.core.ui.feature.company.list.BusinessListAdapter
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import co.cyrobex.cdp.view.base.BaseActivity
import co.cyrobex.cdp.view.base.setupInputLayout
import co.cyrobex.cdpModel.company.EditCompanyReq
import co.cyrobex.cdpModel.company.detail.CompanyDetailData
import co.cyrobex.cdpModel.company.list.Company
import co.cyrobex.cdpModel.company.list.Coordinates
import co.cyrobex.mainModel.conatcts.CustomerBatchReq
import co.cyrobex.mainModel.conatcts.ImportContactsData
import co.cyrobex.model.business.Business
import co.cyrobex.model.business.BusinessListData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.android.synthetic.main.activity_company_detail.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompanyActivity : BaseActivity(), OnMapReadyCallback {
    val imageRequestCode = 122
    /**
     * Both the map and the photo picker request this pair together, and hasPermissions passes only
     * when every entry is granted. So the storage permission is also needed for the map, and
     * location is also needed for the picker.
     */
    val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION")
    /**
     * Read from the "sync_contacts" extra. It is used once: the first non-empty business list
     * clears it and clicks the sync button.
     */
    var syncContacts = false

    /**
     * Set by saveCompany. The next company detail that arrives shows the "edited" message and
     * clears it, and a failed result also clears it.
     */
    private var isEditPending : Boolean = false

    private val formViewModel by viewModel<CompanyViewModel>()

    private val importContactsViewModel by viewModel<ImportContactsViewModel>()
    private val businessViewModel by viewModel<BusinessViewModel>()
    private val syncService by viewModel<NotificationSettingsViewModel>()

    /**
     * Local file path of the logo to upload with the next save. The camera button and
     * onActivityResult set it. The remove button sets it to null, so the next save passes a null
     * path.
     */
    private var logoPath: String? = null
    /**
     * File Uri made by the camera button. onActivityResult reads it for request code 100.
     */
    private var picUri: Uri? = null
    /**
     * Starts as the intent extra, if one is given, and is then replaced by each company detail
     * received.
     */
    private var company: Company? = null

    private lateinit var companiesSpinner: AppCompatSpinner
    private val companiesAdapter = BusinessListAdapter()
    private var googleMap: GoogleMap? = null
    /**
     * Used by moveCamera as a float zoom level, 15f.
     */
    private var mapZoom = 15
    private var lastKnownLocation: Location? = null
    private var locationPermissionGranted = false
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set only by bindCompany when both coordinates are present. While it is non-null,
     * requestLastLocation does not move the camera to the device location.
     */
    private var companyLatLng: LatLng? = null

    /**
     * Position of the current marker. saveCompany sends it as the company coordinates, and sends
     * null coordinates while no marker has been placed.
     */
    private var selectedLatLng: LatLng? = null
    /**
     * Dispatchers.Main (not Main.immediate) posts work, so initMap runs on the main thread after
     * onCreate has returned.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Null data or a null businesses list only hides the loader. An empty list opens
     * SignCompanyActivity so that a company can be created.
     */
    private val businessListObserver = Observer<BusinessListData> {
        it?.businesses?.let { businesses ->
            if (businesses.isNotEmpty()) {
                companiesAdapter.updateItems(arrayListOf<Business>())
                companiesAdapter.updateItems(businesses)

                selectBusinessSpinner(businesses)
                // The click goes through the sync button's listener, so the READ_CONTACTS check
                // still applies.
                if(syncContacts) {
                    syncContacts = false
                    sync_contacts_btn.performClick()
                }
            } else {
                launchSignCompany()
            }
        }
        hideDetailLoading()
    }

    /**
     * The loader and the OK button's progress are reset even when the detail holds no company.
     * AdConfig is told about the edit only when a save was pending.
     */
    private val companyDetailObserver = Observer<CompanyDetailData> {
        it?.company?.let {
            if(isEditPending) {
                val message = getString(R.string.company_edited)
                showMessage(message)
                isEditPending = false
                AdConfig.setCompanyEdited(true)
            }
            company = it
            bindCompany(it)
        }
        hideDetailLoading()
        stopButtonLoading(company_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn))
    }

    /**
     * Every state is logged, but only FailureState is acted on. The layout, the button and the
     * loader are reset for every state.
     */
    private val resultObserver = Observer<ResultState> {
        Logger.log(it.toString())
        when (it) {
            is ResultState.FailureState -> {
                isEditPending = false
                handleError(it.message)
            }
            else -> {}
        }
        updateLayoutState(activity_company_detail)
        stopButtonLoading(company_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn))
        hideDetailLoading()
    }


    // Hook called before the location client and map are set up; nothing to prepare yet.
    private fun prepareMapState() {
    }

    /**
     * With no extras, nothing changes. A missing "sync_contacts" reads as false. The
     * "COMPANY_DATA_EXTRA" value is cast straight to Company, so any other type throws.
     */
    private fun readIntentExtras() {
        intent.extras?.let { extras ->
            val serializable = extras.getSerializable("COMPANY_DATA_EXTRA")
            if (serializable != null) {
                company = serializable as Company
            }
            syncContacts = extras.getBoolean("sync_contacts")
        }
    }

    private fun updateLogoState(logoStatus: Boolean, imageStatus: Boolean) {
    }

    private fun hideDetailLoading() {
        ViewUtils.hide(company_detail_loading)
    }

    private fun hideMapView() {
        ViewUtils.hide(map_lay)
    }

    /**
     * editCompany receives the request and the logo path before commitEdit is called. The result
     * arrives through companyDetailObserver or resultObserver, and both stop the loading started
     * here.
     */
    private fun saveCompany() {
        isEditPending = true
        showDetailLoading()
        startButtonLoading(company_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn))
        val coordinates = selectedLatLng?.let { Coordinates(it.latitude, it.longitude) }
        getFormViewModel().editCompany(
            EditCompanyReq(
                company_title_edt.text.toString(),
                company_desc_edt.text.toString(),
                company_web_edt.text.toString(),
                coordinates,
                null
            ),
            logoPath
        )
        getFormViewModel().commitEdit()
    }

    /**
     * Null title, website or description leave the text already in the field. logoPath is not
     * touched here, so a locally chosen logo stays pending for the next save.
     */
    private fun bindCompany(item: Company) {
        item.title?.let { company_title_edt.setText(it) }
        item.website?.let { company_web_edt.setText(it) }
        item.description?.let { company_desc_edt.setText(it) }
        val coordinates = item.coordinates
        // Both lat and long must be present. Otherwise companyLatLng keeps its previous value,
        // which starts as null.
        if (coordinates != null && coordinates.lat != null && coordinates.long != null) {
            companyLatLng = LatLng(coordinates.lat!!, coordinates.long!!)
            companyLatLng?.let {
                placeMarker(it)
                moveCamera(it)
            }
        }
        // A non-null logo is loaded by activityHelper.loadImage. The local file path in
        // displayLogo goes through loadFileImage instead.
        if (item.logo == null) {
            showLogoPlaceholder()
        } else {
            activityHelper.loadImage(item.logo, company_logo_imv)
            showLogoImage()
        }
    }

    private fun showDetailLoading() {
        ViewUtils.show(company_detail_loading)
    }

    private fun showLogoPlaceholder() {
        ViewUtils.show(company_logo_holder_btn)
        ViewUtils.hide(company_logo_main_lay)
    }

    private fun showLogoImage() {
        ViewUtils.hide(company_logo_holder_btn)
        ViewUtils.show(company_logo_main_lay)
    }

    private fun showMapView() {
        checkLocationPermission()
        // Without stored coordinates the marker goes to LatLng(0.0, 0.0). Placing it also sets
        // selectedLatLng, so the map's OK button then saves that point.
        placeMarker(companyLatLng ?: LatLng(0.0, 0.0))
        ViewUtils.show(map_lay)
    }

    /**
     * clear() removes every marker, so the map shows at most one. If the map is not ready yet,
     * nothing is drawn, but selectedLatLng is still set.
     */
    private fun placeMarker(latLng: LatLng) {
        googleMap?.clear()
        googleMap?.addMarker(MarkerOptions().position(LatLng(latLng.latitude, latLng.longitude)))
        selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
    }

    /**
     * The message must be a JSON object text for field errors to show. A null message does
     * nothing, and parse or display failures are only logged.
     */
    private fun handleError(message: String?) {
        Logger.log("Err $message")
        if (message != null) {
            try {
                showFormErrors(JSONObject(message))
            } catch (e: Exception) {
                Logger.log(e.localizedMessage.toString())
            }
        }
    }

    fun displayLogo() {
        Logger.log(logoPath)
        activityHelper.loadFileImage(logoPath, company_logo_imv)
        showLogoImage()
    }


    /**
     * Extras are read before observeViewModels, which binds the extra company or fetches one when
     * there is none. The map starts last, through scope.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_detail)
        readIntentExtras()
        onPrepareData()
        observeViewModels()
        bindClickListeners()
        setupInputFields()
        scope.launch {
            initMap()
        }
    }

    /**
     * The layout must contain a SupportMapFragment with id map, or the !! throws. getMapAsync
     * later calls onMapReady on this activity.
     */
    private fun initMap() {
        prepareMapState()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    /**
     * The map panel and the company panel each hold an ok_btn and a cancel_btn. Each lookup is
     * scoped to its own container view.
     */
    private fun bindClickListeners() {
        // Confirming the map saves the whole form, with the marker position as the coordinates.
        map_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn).setOnClickListener {
            hideMapView()
            saveCompany()
        }

        map_btn_view.findViewById<AppCompatButton>(R.id.cancel_btn).setOnClickListener {
            hideMapView()
        }

        // Routed through onBackPressed, so an open picker or map panel closes before the screen
        // does.
        company_btn_view.findViewById<AppCompatButton>(R.id.cancel_btn)
            .setOnClickListener { onBackPressed() }

        // Tapping the picker overlay itself closes it.
        select_photo_lay.setOnClickListener {
            hidePhotoPicker()
        }

        company_logo_holder_btn.setOnClickListener {
            updateLogoState(true, false)
            showPhotoPicker()
        }

        company_logo_main_lay.setOnClickListener {
            updateLogoState(true, false)
            showPhotoPicker()
        }

        map_btn.setOnClickListener { showMapView() }

        remove_logo_btn.setOnClickListener {
            logoPath = null
            showLogoPlaceholder()
        }

        // Records the path and Uri of a new image file when one can be created. onActivityResult
        // uses picUri for request code 100.
        camera_btn.setOnClickListener {
            val file = activityHelper.createImageFile(0, this)
            Logger.log("file $file")
            if (file != null) {
                logoPath = file.absolutePath
                picUri = Uri.fromFile(file)
                Logger.log("picUri $picUri")
            }
            hidePhotoPicker()
        }

        // onActivityResult handles a returned image under request code 200, where it reads the
        // content Uri from data.data.
        gallery_btn.setOnClickListener {
            activityHelper.openGallery(this@CompanyActivity)
            hidePhotoPicker()
        }

        company_btn_view.findViewById<CircularProgressButton>(R.id.ok_btn)
            .setOnClickListener {
                saveCompany()
            }

        // Without READ_CONTACTS, this only requests it with code 1. onRequestPermissionsResult
        // does not start the import, so it begins on the next tap.
        sync_contacts_btn.setOnClickListener {
            if (hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
                startButtonLoading(sync_contacts_btn)
                getImportContactsViewModel().importContacts(readContacts())
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 1)
            }
        }
    }

    /**
     * The name and phone number of each of the phone's contacts.
     */
    private fun readContacts(): ArrayList<CustomerBatchReq> {
        // Each row of Phone.CONTENT_URI is one phone number, so a contact with two numbers gives
        // two entries. Index 0 is DISPLAY_NAME and 1 is NUMBER, following the columns array.
        // CustomerBatchReq gets the number first and then the name, with null values turned into
        // "". A null cursor gives an empty list, and use closes the cursor.
        val contacts = ArrayList<CustomerBatchReq>()
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)?.use {
            while (it.moveToNext()) contacts.add(CustomerBatchReq(it.getString(1) ?: "", it.getString(0) ?: ""))
        }
        return contacts
    }

    /**
     * When any of the pair is missing, both are requested and locationPermissionGranted is left as
     * it was until onRequestPermissionsResult runs.
     */
    private fun checkLocationPermission() {
        if (!hasPermissions(this, *permissions)) {
            ActivityCompat.requestPermissions(
                this, permissions,
                1
            )
        } else {
            locationPermissionGranted = true
        }
    }


    /**
     * After a grant, the picker is not opened by itself; the user taps the logo again.
     */
    fun showPhotoPicker() {
        val permissionGranted = hasPermissions(this, *permissions)
        if (!permissionGranted) {
            ActivityCompat.requestPermissions(this, permissions, 1)
        } else {
            ViewUtils.show(select_photo_lay)
        }
    }

    private fun setupInputFields() {
        activityHelper.setupInputLayout(company_web_layout, company_web_edt)
        activityHelper.setupInputLayout(company_title_layout, company_title_edt)
        activityHelper.setupInputLayout(company_desc_layout, company_desc_edt)
    }

    /**
     * Every request in this activity uses code 1. So whether it came from the map, the picker or
     * the contacts, only ACCESS_FINE_LOCATION decides the flag. The map's location layer is then
     * brought in line with the flag.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        locationPermissionGranted = false
        when (requestCode) {
            1 -> {
                // If request is cancelled, the result arrays are empty.
                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locationPermissionGranted = true
                }
            }
        }
        disableMyLocationLayer()
    }

    /**
     * An empty permissions list returns true. The first permission not granted returns false.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * The company_menu item with id spinner must have an AppCompatSpinner as its action view, or
     * the cast throws. companiesSpinner is lateinit and is first set here.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.company_menu, menu)
        menu?.let {
            val item = it.findItem(R.id.spinner)
            companiesSpinner = item?.actionView as AppCompatSpinner
            companiesSpinner.adapter = companiesAdapter

            companiesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The Spinner also calls this for selections made in code, such as
                // selectBusinessSpinner's setSelection. The loader shown here is hidden by
                // companyDetailObserver or resultObserver once refreshCompanyDetail has a reply.
                // That refresh runs only when business_services is non-null.
                override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
                    showDetailLoading()

                    val business = companiesAdapter.getItem(position)
                    business?.let {
                        it.business_identifier?.let { id ->
                            AdConfig.setBusinessIdentifier(id)
                        }


                        it.business_services?.let {businessServices ->
                            getBusinessViewModel().setBusinessServices(businessServices)
                            // Sends the stored actions slug, user id and access token from
                            // AdConfig with a true flag. This happens only for a business that has
                            // services.
                            getSyncService().updateSettings(
                                AdConfig.actionsSlug(),
                                AdConfig.userId(),
                                AdConfig.accessToken(),
                                true
                            )
                            AdConfig.setBusinessSelected(true)
                            refreshCompanyDetail()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        }
        // Observed only once the bar's spinner exists: the list may come before the menu is made.
        getBusinessViewModel().businessListData().observe(this, businessListObserver)
        activityHelper.setupActionBar(supportActionBar)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
        // Opens SignCompanyActivity to create another company.
        R.id.add_company -> {
            launchSignCompany()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }
}



    /**
     * Sets up info windows, the location layer, an optional jump to the device location, and map
     * taps. A tap moves the single marker and, through placeMarker, the coordinates the next save
     * sends.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        map.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Return null here, so that getInfoContents() is called next.

            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                // Inflate the layouts for the info window, title and snippet.
                val infoWindow = layoutInflater.inflate(R.layout.custom_info_contents,
                    findViewById<View>(R.id.map) as FrameLayout, false)
                val title = infoWindow.findViewById<TextView>(R.id.title)
                title.text = marker.title
                val snippet = infoWindow.findViewById<TextView>(R.id.snippet)
                snippet.text = marker.snippet
                return infoWindow
            }
        })
        disableMyLocationLayer()
        requestLastLocation()
        googleMap?.setOnMapClickListener { latLng ->
            placeMarker(latLng)
        }
    }

    /**
     * The business list fetch starts here, but its observer is added in onCreateOptionsMenu.
     * LiveData hands the latest value to a new observer, so that reply is still received.
     */
    fun observeViewModels() {
        getBusinessList()
        getFormViewModel().resultState().observe(this, resultObserver)
        getFormViewModel().companyDetail().observe(this, companyDetailObserver)
        getImportContactsViewModel().importContactsData().observe(this, Observer<ImportContactsData> {
            stopButtonLoading(sync_contacts_btn)
            showMessage(getString(R.string.upload_excel_file_success))
        })

        // Copied into a local val so the null check can smart-cast. With a company from the
        // extras, the form is filled at once and no detail is fetched here.
        val company = company
        if (company == null) {
            refreshCompanyDetail()
        }
        company?.let {
            bindCompany(it)
        }
        // Import failures go through handleError as well, so they can mark the company fields and
        // general errors.
        getImportContactsViewModel().resultState().observe(this, Observer<ResultState>{
            stopButtonLoading(sync_contacts_btn)
            when(it) {
                is ResultState.FailureState -> {
                    handleError(it.message)
                }
                else -> {}
            }
        })
    }


    /**
     * Runs only if locationPermissionGranted is already true when the map becomes ready. On
     * success, the camera goes to the device location only when the company has no coordinates. On
     * failure, it falls back to the company's point if there is one.
     */
    private fun requestLastLocation() {
        try {
            if (locationPermissionGranted) {
                val locationResult = fusedLocationClient?.lastLocation!!
                locationResult.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        lastKnownLocation = task.result
                        Logger.log("mLastKnownLocation $lastKnownLocation")
                        if (lastKnownLocation != null && companyLatLng == null) {
                            moveCamera(LatLng(lastKnownLocation!!.latitude, lastKnownLocation!!.longitude))
                        }
                    } else {
                        Log.e("", "Current location is null. Using defaults.")
                        Log.e("", "Exception: %s", task.exception)
                        companyLatLng?.let { moveCamera(it) }
                        googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                    }
                }
            }
        } catch (e: SecurityException) {
            Logger.log(e.message.toString())
        }
    }

    /**
     * Keeps the my-location layer and button in step with locationPermissionGranted: both on when
     * it is true, both off with lastKnownLocation cleared when it is false. Before the map is
     * ready it returns at once; onMapReady calls it again.
     */
    fun disableMyLocationLayer() {
        if (googleMap == null) {
            return
        }
        try {
            if (locationPermissionGranted) {
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            } else {
                googleMap?.isMyLocationEnabled = false
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                lastKnownLocation = null
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Does nothing before the map is ready. It uses a fixed zoom of mapZoom, not the current one.
     */
    private fun moveCamera(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom.toFloat()))
    }

    // Named apart from the getter of the view-model property it returns.

    @JvmName("getFormViewModelOf")

    private fun getFormViewModel(): CompanyViewModel {
        return formViewModel
    }

    // Named apart from the getter of the view-model property it returns.

    @JvmName("getImportContactsViewModelOf")

    private fun getImportContactsViewModel(): ImportContactsViewModel {
        return importContactsViewModel
    }

    // Named apart from the getter of the view-model property it returns.

    @JvmName("getSyncServiceOf")

    private fun getSyncService(): NotificationSettingsViewModel {
        return syncService
    }

    // Named apart from the getter of the view-model property it returns.

    @JvmName("getBusinessViewModelOf")

    private fun getBusinessViewModel(): BusinessViewModel {
        return businessViewModel
    }

    // Hook called before the view models are observed; nothing to prepare yet.
    fun onPrepareData() {
    }

    /**
     * Every business with an identifier overwrites it in AdConfig, so afterwards it holds the last
     * one in the list. A stored crm slug takes priority over the actions slug, and with neither,
     * position 0 is picked. Example: with crmSlug "x" and list [A, B], where B has a "crm" service
     * with slug "x", setSelection(1). If several businesses match, the last match decides the
     * selection.
     */
    private fun selectBusinessSpinner(businessList: ArrayList<Business>) {
        for(business in businessList) {
            business.business_identifier?.let { id ->
                AdConfig.setBusinessIdentifier(id)
            }
            business.business_services?.let {businessServices ->
                        if(AdConfig.crmSlug().isNotEmpty()) {
                            for(service in businessServices) {
                                if(service.source_service == "crm") {
                                    val slug = service.source_slug
                                    if(slug != null) {
                                        if(AdConfig.crmSlug() == slug) {
                                            companiesSpinner.setSelection(businessList.indexOf(business))
                                            AdConfig.setBusinessSelected(true)
                                            getBusinessViewModel().setBusinessServices(businessServices)
                                        }

                                    }
                                }
                            }

                    } else if(AdConfig.actionsSlug().isNotEmpty()) {
                        for(service in businessServices) {
                            if(service.source_service == "actions") {
                                val slug = service.source_slug
                                if(slug != null) {
                                    if(slug == AdConfig.actionsSlug()) {
                                        companiesSpinner.setSelection(businessList.indexOf(business))
                                        AdConfig.setBusinessSelected(true)
                                        getBusinessViewModel().setBusinessServices(businessServices)
                                    }
                                }
                            }

                        }
                    } else {
                        companiesSpinner.setSelection(0)
                    }
                }
            }
    }




    /**
     * The reply arrives through companyDetailObserver, or through resultObserver on failure.
     */
    private fun refreshCompanyDetail() {
            getFormViewModel().fetchCompanyDetail()
    }


    /**
     * When offline, nothing is fetched, so a loader shown earlier is not hidden by the list
     * observer.
     */
    private fun getBusinessList() {
        Logger.log("getBusinessList ${activityHelper.isOnline(this)}")
        if (activityHelper.isOnline(this)) {
            getBusinessViewModel().fetchBusinessList()
        }
    }


    /**
     * Both AdConfig flags are checked on every resume.
     */
    override fun onResume() {
        super.onResume()
        val config = AdConfig
        if(config.shouldRefreshCompany()) {
            refreshCompanyDetail()
        }
        Logger.log("getDataAfterCreateCompany${config.getDataAfterCreateCompany()}")
        if(config.getDataAfterCreateCompany()) {
            showDetailLoading()
            // The flag is cleared only when the 2000 ms delay ends, so a resume inside that window
            // posts another delayed fetch. Handler() uses the main looper here.
            Handler().postDelayed({
                AdConfig.setDataAfterCreateCompany(false)
                getBusinessList()
            }, 2000)
        }
    }

    /**
     * The keys read are errors.form_errors, an object keyed by "title", "description" and
     * "website", and errors.general_errors, an array. Each key is shown on the field with the
     * matching name.
     */
    @Throws(JSONException::class)
    fun showFormErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")
        showFieldError(formErrors, "title", company_title_layout, company_title_edt)
        showFieldError(formErrors, "description", company_desc_layout, company_desc_edt)
        showFieldError(formErrors, "website", company_web_layout, company_web_edt)
        showGeneralErrors(generalErrors)
    }

    private fun launchSignCompany() {
        val companyIntent = Intent(this@CompanyActivity, SignCompanyActivity::class.java)
        activityHelper.openActivity(this@CompanyActivity, companyIntent)
    }


        /**
         * Both handled request codes end in displayLogo; any other code returns first.
         */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            when (requestCode) {
                // The camera image is read from picUri. If saving the bitmap gives no path,
                // logoPath keeps the path set by the camera button.
                100 -> {
                    if (resultCode != RESULT_OK) {
                        return
                    }
                    Logger.log("REQUEST_CAPTURE_IMAGE $picUri")
                    val bitmap = activityHelper.getBitmapFromUri(picUri, this) ?: return
                    val savedPath = activityHelper.saveBitmapToFile(bitmap, this)
                    savedPath?.let {
                        this.logoPath = it
                    }
                    Logger.log("REQUEST_CAPTURE_IMAGE $logoPath")
                }
                // A canceled pick returns before anything is logged. A null data Uri or an
                // unreadable bitmap returns without showing a logo. A null saved path makes the !!
                // throw.
                200 -> {
                    if (resultCode == RESULT_CANCELED) {
                        return
                    }
                    Logger.log("baseMethod: $activityHelper \n resultCode: $resultCode")
                    if (resultCode != RESULT_OK) {
                        return
                    }
                    val uri = data?.data ?: return
                    val bitmap = activityHelper.getBitmapFromUri(uri, this) ?: return
                    logoPath = activityHelper.saveBitmapToFile(bitmap, this)!!
                }
                else -> return
            }
            displayLogo()
        }

        /**
         * The photo picker closes first, then the map panel. Only when neither is showing does the
         * activity go back.
         */
        override fun onBackPressed() {
            when {
                ViewUtils.isVisible(select_photo_lay) -> hidePhotoPicker()
                ViewUtils.isVisible(map_lay) -> hideMapView()
                else -> super.onBackPressed()
            }
        }

        fun hidePhotoPicker() {
            ViewUtils.hide(select_photo_lay)
        }

}

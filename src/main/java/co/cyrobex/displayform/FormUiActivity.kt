/*
 * Shows a form defined by the server as a list of field views, lets the user fill it in and submit
 * it, and handles the location, map, file and place inputs for its fields. onCreate reads the slug
 * and an optional row from the intent, registers the observers, binds the clicks and starts the
 * map. The form arrives through formViewModel, from the server when online or from the local
 * database otherwise, and each delivery rebuilds the list through renderForm. fieldsViewModel
 * handles required fields, validation and submission, and its LiveData drive the success dialog,
 * the error display and scrolling. The full-screen map overlay shares selectedLatLng and
 * pendingField with the inherited base activity, and back closes that overlay before it leaves the
 * screen.
 */
package co.cyrobex.displayform

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import databinding.FormUiBinding
import dialogs.AlertDialogUtils
import app.modules.files.utils.io.storage.path.FilePathResolver
import app.resources3.ColorResources
import app.resources3.FormAdapter
import app.resources3.ResourceIds
import app.resources3.StringIds
import co.cyrobex.common.Logger
import org.json.JSONObject
import app.result.Status2
import app.resources2.ViewStyler
import app.util.JsonUtils
import utils.PermissionUtils.hasCameraPermission
import utils.PermissionUtils.hasLocationPermission
import app.ui.visibility.hide
import app.ui.visibility.isVisible
import app.ui.visibility.show
class FormUiActivity : FormBaseUIActivity(), OnMapReadyCallback {

    private lateinit var binding: FormUiBinding

    private lateinit var fieldsLayoutManager: LinearLayoutManager
    private lateinit var fieldsUiAdapter: FormAdapter

    /**
     * Stays null when the intent has no slug; callers then pass an empty string in its place.
     */
    private var slug: String? = null
    private var form: Form? = null
    /**
     * When set, renderForm prefills the fields from its rendered_data, and the submit button asks
     * whether to edit this row or post a new one.
     */
    var row: Row? = null

    private fun readIntentExtras() {
        intent?.extras?.let { bundle ->
            val selectedForm = bundle.getSerializable("form")
            Logger.debug("$selectedForm")

            bundle.getString("slug")?.let {
                slug = it
                fieldsViewModel.setFormSlug(it)
            }
            // A value under this key that is not a Row is ignored, so row stays null and
            // submitting takes the new-row path.
            bundle.getSerializable("row")?.let {
                if (it is Row) {
                    // The slug is read with !!, so any Row passed in must carry a slug.
                    fieldsViewModel.setSubmitSlug(it.slug!!)
                    row = it
                }
            }
        }
    }

    private fun resetForm() {
        // Clears fieldsViewModel and then rebuilds the adapter from the cached form so the views
        // start empty; if no form has loaded yet, only the reset and the scroll happen.
        fieldsViewModel.reset()
        form?.let {
            renderForm(it)
        }
        binding.scrollView.fullScroll(33)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        try {
            // Only runs after location permission was granted, since onRequestPermissionsResult
            // sets this flag.
            if (isLocationEnabled) {
                updateMyLocation()

                locationProvider?.lastLocation!!.let { locationResult ->
                    locationResult.addOnCompleteListener(this) { task ->
                        if (task.isSuccessful) {
                            lastLocation = task.result

                            Logger.debug("mLastKnownLocation $lastLocation")
                            lastLocation?.let {
                                updateLocationField(it)
                                // The camera follows the device only when the user has not picked
                                // a point, so a chosen location is not overridden.
                                if (selectedLatLng == null) {
                                    moveCamera(LatLng(it.latitude, it.longitude))
                                }
                            }

                        } else {
                            // On failure the camera goes to the picked point, if there is one, and
                            // the my-location button is enabled so the user can retry.
                            Logger.debug("Current location is null. Using defaults.")
                            Logger.debug("Exception: ${task.exception}")

                            selectedLatLng?.let { moveCamera(it) }
                            googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            // Permission errors are only logged; the map and the fields keep their current state.
            Logger.debug("${e.message}")
        }
    }

    /**
     * Online: sets the slug and loads from the server. Offline: falls back to the database load in
     * fetchFormSilently.
     */
    fun fetchForm(formSlug: String) {
        if (JsonUtils.isOnline(this)) {
            formViewModel.setFormSlug(formSlug)
            formViewModel.getFormFromServer()

        } else {
            fetchFormSilently(formSlug)
        }
    }

    fun fetchFormSilently(formSlug: String) {
        formViewModel.setFormSlug(formSlug)
        formViewModel.getFormFromDb()
    }

    /**
     * Observes changes in view model and update view
     */
    private fun observeViewModel() {
        // Starts loading before the observers are registered; a missing slug is passed as an empty
        // string.
        fetchForm(slug ?: "")

        formViewModel.createFormLiveData.observe(
            this
        ) {
            it?.form?.let { form ->
                this.form = form
                renderForm(form)
            }
        }

        formViewModel.formLiveData.observe(
            this
        ) {
            it?.let { form ->
                this.form = form
                renderForm(form)

                // An empty field list triggers fetchForm again, which goes to the server when
                // online and to the database otherwise.
                form.fields_list?.let { fields ->
                    if (fields.isEmpty())
                        fetchForm(slug ?: "")
                }
            }
        }

        fieldsViewModel.formValidLiveData.observe(
            this
        ) { validate ->
            val successMessage: String? = form?.success_message

            validate?.let {
                // The success message may contain HTML, which is reduced to plain text; without
                // one a generic saved string is shown. Any non-null value from formValidLiveData
                // opens the dialog.
                val showMsg: String =
                    successMessage?.let {
                        Html.fromHtml(successMessage)
                            .toString()
                    } ?: getString(StringIds.updates_saved)

                showSuccessDialog(showMsg)
            }
        }

        fieldsViewModel.statusLiveData.observe(
            this
        ) { status ->
            status?.let {
                // Only a Text status carries server error JSON. Any non-null status, including
                // Initial, still reloads the form from the database and hides loading.
                if (status !is Status2.Initial) {
                    if (status is Status2.Text) {
                        handleRenderFailure(status.text)
                    }
                }
                fetchFormSilently(slug ?: "")
                fieldsViewModel.hideLoading()
            }
        }

        fieldsViewModel.fieldDetailLiveData.observe(
            this
        ) { field ->
            field?.let {
                Logger.debug("observeErrorField")
                // singleOrNull scrolls only when exactly one item has the slug; if there are none
                // or several, the list does not move.
                fieldsUiAdapter.items.singleOrNull { it.slug == field.slug }?.let {
                    val dataPosition = fieldsUiAdapter.items.indexOf(it)
                    Logger.debug("scroll pos $dataPosition")
                    binding.fieldsRv.layoutManager?.scrollToPosition(dataPosition)
                }
            }
        }

        fieldsViewModel.formFieldsLiveData.observe(
            this
        ) {
            // This path removes only fields of type "variable", while renderForm also removes
            // "hidden" ones.
            it?.let { fieldList ->
                fieldsUiAdapter.replaceItems(
                    ArrayList(fieldList.filter { field -> field.type != "variable" })
                )
            }
        }
    }

    private fun initMap() {
        // The layout must contain the map fragment; getMapAsync later calls onMapReady on this
        // activity.
        val mapFragment = supportFragmentManager.findFragmentById(
            ResourceIds.map
        ) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Show current form to user
     */
    private fun renderForm(form: Form) {

        applyBackground(form, binding.closeBtn, binding.backImgv)

        val btnSubmit = binding.fromSubmitBtn
        // Reads the cached form rather than the parameter; every caller stores the form there
        // first, so the two match.
        ViewStyler.setBackgroundTint(btnSubmit, this.form?.button_color)
        ViewStyler.setButtonTextColor(btnSubmit, this.form?.submit_text_color)

        // A new row starts with an empty map, so the fields render without prefilled values.
        val initialMap: Map<String, RenderedData> = row?.rendered_data ?: HashMap()

        // A new adapter and layout manager are created on every render and replace the previous
        // ones on the list.
        fieldsUiAdapter = FormAdapter(this, form, fieldsViewModel, initialMap)
        fieldsLayoutManager = LinearLayoutManager(this)

        binding.fieldsRv.apply {
            adapter = fieldsUiAdapter
            layoutManager = fieldsLayoutManager
        }

        form.fields_list?.let { fields: ArrayList<Fields> ->
            val hiddenTypes = ArrayList<String>()
            hiddenTypes.add("hidden")
            hiddenTypes.add("variable")

            // A field is dropped when either its type or its sub_type is "hidden" or "variable";
            // for example, type "text" with sub_type "hidden" is dropped.
            fieldsUiAdapter.replaceItems(
                ArrayList(fields.filter { field ->
                    !(hiddenTypes.contains(field.type) || hiddenTypes.contains(field.sub_type))
                })
            )

            // Required fields are taken from the full list, so hidden and variable fields marked
            // required are registered as well.
            fields.forEach {
                if (it.required == true)
                    fieldsViewModel.addRequiredField(it)
            }

            binding.fromSubmitBtn.show()
        }
        // The countdown and timer row appear only when the form sets a time limit.
        form.time_limit?.let { time_limit ->
            startCountdown(
                time_limit,
                binding.timerTxv,
                binding.timerErrTxv,
                binding.mainFormUi
            )
            binding.timerLay.show()
        }

        // logo_url takes priority over logo; a null or empty result hides the logo view.
        val imgUrl: String? = form.logo_url ?: form.logo

        if (imgUrl.isNullOrEmpty().not()) {

            imgUrl?.let {
                JsonUtils.loadImage(it, binding.formLogo)
                binding.formLogo.show()
            }

        } else {
            binding.formLogo.hide()
        }

        binding.formTitle.apply {
            ViewStyler.setTextColorHex(this, form.text_color)
            text = form.title ?: ""
        }

        val formDesc = binding.formDescription

        // The description is hidden both when it is null and when it is empty.
        form.description?.let {

            if (it.isNotEmpty()) {
                JsonUtils.setHtmlText(formDesc, it)
                ViewStyler.setTextColorHex(formDesc, form.text_color)
            } else {
                formDesc.hide()
            }

        } ?: formDesc.hide()

        ViewStyler.setTextColorHex(binding.formDetailTxv, form.button_color)

        binding.fromSubmitBtn.show()
        // An empty or null button_text falls back to the default submit string.
        binding.fromSubmitBtn.text =
            form.button_text.takeUnless { it.isNullOrEmpty() } ?: getString(StringIds.submit)

        ViewStyler.setProgressColor(binding.phoneProgress, form)

        // This observer is registered each time renderForm runs; the progress view is shown only
        // for a true value, and false or null hides it.
        fieldsViewModel.verifyingLiveData.observe(this) { loading ->
            binding.phoneProgress.visibility = when (loading) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Show dialog for confirm edit or new data post
     */
    private fun showConfirmDialog(msg: String) {

        // Only the first matching branch runs, so a message containing both markers loses only the
        // opening ones.
        val msg: String = details@ when {
            msg.contains("[\"") -> {
                msg.replace("[\"", "")
            }
            msg.contains("\"]") -> {
                msg.replace("\"]", "")
            }
            else -> {
                msg
            }
        }

        val builder = AlertDialog.Builder(this).apply {
            AlertDialogUtils.setMessage(this, msg)
            // OK submits as a new row and Cancel submits as an edit of the existing row; both
            // dismiss the dialog.
            setPositiveButton(android.R.string.ok) { di: DialogInterface, which: Int ->
                submitForm(true)
                di.dismiss()
            }
            setNegativeButton(android.R.string.cancel) { di: DialogInterface, which: Int ->
                submitForm(false)
                di.dismiss()
            }
        }

        val dialog: AlertDialog = builder.create().apply {
            setOnShowListener {
                // The buttons exist only once the dialog is shown, so their colours and labels are
                // set in the show listener.
                requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) {
                    "The dialog has no positive button or has not been shown yet."
                }.setTextColor(
                    ContextCompat.getColor(
                        this@FormUiActivity,
                        ColorResources.colorAccent2
                    )
                )
                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                    "The dialog has no negative button or has not been shown yet."
                }.setTextColor(
                    ContextCompat.getColor(
                        this@FormUiActivity,
                        ColorResources.colorCaltenorSecond
                    )
                )
                // The labels replace the OK and Cancel texts set on the builder.
                requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) {
                    "The dialog has no positive button or has not been shown yet."
                }.text = getString(StringIds.submit_new_row)
                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                    "The dialog has no negative button or has not been shown yet."
                }.text = getString(StringIds.edit_pre)
            }
        }

        dialog.show()
    }

    /**
     *Show Dialog for successful form submission
     */
    private fun showSuccessDialog(msg: String) {

        // Strips the same bracket markers as showConfirmDialog, with the same first-match rule.
        val msg: String = details@ when {
            msg.contains("[\"") -> {
                msg.replace("[\"", "")
            }
            msg.contains("\"]") -> {
                msg.replace("\"]", "")
            }
            else -> {
                msg
            }
        }

        val builder = AlertDialog.Builder(this).apply {
            AlertDialogUtils.setMessage(this, msg)
            // OK goes through onBackPressed, which closes the map overlay if it is open and
            // otherwise leaves the screen.
            setPositiveButton(android.R.string.ok) {
                    _: DialogInterface, _: Int ->

                onBackPressed()
            }
            setNegativeButton(android.R.string.cancel) { di: DialogInterface, _: Int ->
                di.dismiss()
                // Cancel is labelled as submitting a new row: after a 300 ms delay on the main
                // thread, the form is reset and rebuilt empty.
                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {

                        resetForm()
                    }
                }, 300)
            }
        }

        val dialog: AlertDialog = builder.create().apply {
            setOnShowListener {
                requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) {
                    "The dialog has no positive button or has not been shown yet."
                }.setTextColor(
                    ContextCompat.getColor(
                        this@FormUiActivity,
                        ColorResources.colorAccent2
                    )
                )
                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                    "The dialog has no negative button or has not been shown yet."
                }.setTextColor(
                    ContextCompat.getColor(
                        this@FormUiActivity,
                        ColorResources.colorCaltenorSecond
                    )
                )
                requireNotNull(getButton(AlertDialog.BUTTON_POSITIVE)) {
                    "The dialog has no positive button or has not been shown yet."
                }.text = getString(StringIds.ok)
                requireNotNull(getButton(AlertDialog.BUTTON_NEGATIVE)) {
                    "The dialog has no negative button or has not been shown yet."
                }.text = getString(StringIds.submit_new_row)
            }
        }

        dialog.show()
    }

    /**
     * Parse failures are logged and swallowed, so a message that is not JSON shows nothing to the
     * user.
     */
    private fun handleRenderFailure(message: String?) {
        Logger.debug("renderFailure $message")

        try {
            message?.let {
                showServerErrors(JSONObject(message))
            }
        } catch (e: Exception) {
            Logger.debug("${e.localizedMessage}")
        }
    }

    private fun showServerErrors(jObjError: JSONObject) {

        // Expects an object under "errors" holding "form_errors" for the fields and
        // "general_errors" as an array.
        val errorObj = JsonUtils.getJsonObject(jObjError, "errors")
        val formErrorObj = JsonUtils.getJsonObject(errorObj, "form_errors")
        val anotherErrorObj = JsonUtils.getJsonArray(errorObj, "general_errors")
//        parse json and draw field errors
        fieldsViewModel.parseFieldsFromJson(formErrorObj)
//        parse json and show another errors
        val anotherErrorStr = JsonUtils.joinErrors(anotherErrorObj)
        // A snackbar appears only when the joined general errors are not empty; field errors are
        // drawn by fieldsViewModel.
        if (anotherErrorStr.isNotEmpty()) {
            JsonUtils.showSnackbar(
                binding.closeBtn,
                anotherErrorStr,
                "ERROR_MSG"
            )
        }
        Logger.debug(anotherErrorStr)
    }


    private fun bindClickListeners() {
        // Opens the form detail view with the cached form, which may still be null before loading
        // finishes.
        binding.formDetailTxv.setOnClickListener {
            openFormDetail(form)
        }
        binding.closeBtn.setOnClickListener {
            onBackPressed()
        }
        binding.fullMapBackBtn.setOnClickListener {
            onBackPressed()
        }
        // Copies the point picked on the full map into the pending field, then closes the overlay
        // through onBackPressed.
        binding.fullMapSubmitBtn.setOnClickListener {
            selectFieldOnMap(selectedLatLng, pendingField)
            onBackPressed()
        }
        binding.fromSubmitBtn.setOnClickListener {
            // With an existing row, the user chooses between editing it and posting a new one;
            // otherwise a new row is submitted directly.
            if (row?.slug != null) {
                showConfirmDialog(getString(StringIds.edit_or_save))
            } else {
                submitForm(true)
            }
        }
    }

    /**
     * Submits only when fieldsViewModel reports the form as valid, otherwise shows a snackbar;
     * scheduleSubmit runs in both cases.
     */
    private fun submitForm(isNewRow: Boolean) {
        if (fieldsViewModel.isFormValid()) {
            fieldsViewModel.submitForm(isNewRow)
        } else {
            JsonUtils.showSnackbar(
                binding.closeBtn,
                getString(StringIds.fill_required_field),
                "Please use androidContext() function in your KoinApplication configuration."
            )
        }

        scheduleSubmit()
    }


    private fun selectFieldOnMap(
        selectedLatLong: LatLng?,
        fieldFromFullMap: Fields?
    ) {
        val items: ArrayList<Fields> = fieldsUiAdapter.items

        // Does nothing if either argument is null or if the field is no longer among the adapter
        // items, for example after a re-render.
        fieldFromFullMap?.let { field ->

            selectedLatLong?.let { latLng ->
                if (items.contains(field)) {

                    var pos: Int = items.indexOf(field)

                    fieldsUiAdapter.updateSelectedLatLng(latLng, pos)
                }
            }
        }
    }

    /**
     * These provider callbacks have empty bodies, so provider changes have no effect on this
     * screen.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {
    }

    /**
     * Puts the given location into every location field of the form
     *
     * @param mLastKnownLocation Location to put into the fields
     */
    private fun updateLocationField(mLastKnownLocation: Location) {
        // Updates every field whose type is "location"; indexOf returns the first equal item, so
        // equal duplicates all resolve to one position.
        val items: ArrayList<Fields> = fieldsUiAdapter.items

        for (field in items) {
            if (field.type == "location") {
                fieldsUiAdapter.updateLocation(mLastKnownLocation, items.indexOf(field))
            }
        }
    }

    /**
     * Stores the map for the inherited helpers, then asks for the device location, which may move
     * the camera as well.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        requestLocation()

        // Restores a point picked earlier by pickLocation: the camera moves there and a marker is
        // placed on it.
        selectedLatLng?.let {
            moveCamera(it)
            addMarker(it, googleMap)
            selectedLatLng = it
        }

        // Each tap moves the marker and records the point that fullMapSubmitBtn later applies to
        // pendingField.
        this.googleMap?.setOnMapClickListener { latLng ->
            addMarker(latLng, this.googleMap)
            selectedLatLng = latLng
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK are handled; Autocomplete errors go to the second branch and
        // other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            var filePath: String?
            when (requestCode) {
                // Reads the image from fileUri, saves it to a file and passes that on; if either
                // step returns null, the handler returns early.
                100 -> {
                    val bitmap = JsonUtils.getBitmapFromUri(fileUri, this) ?: return
                    val imgUri = JsonUtils.saveBitmapToFile(bitmap, this) ?: return
                    onFileSelected(imgUri)
                }

                // Resolves the picked content Uri to a file path; a missing Uri or an unresolvable
                // path ends the handler.
                220 -> {
                    val uri = data?.data ?: return
                    val pathResolver = FilePathResolver(this)
                    filePath = pathResolver.getPath(uri) ?: return

                    onFileSelected(filePath)
                }

                // Reads the chosen place and shows its details in a toast; data is read with !!,
                // so this result must carry an intent.
                320 -> {
                    // retrieve the selected place
                    val selectedPlace: Place = Autocomplete.getPlaceFromIntent(data!!)
                    Logger.info(
                        " Place: " + selectedPlace.name + ", " + selectedPlace.id
                                + ", " + selectedPlace.address
                    )

                    Toast.makeText(
                        this,
                        "ID: " + selectedPlace.id
                                + "address:" + selectedPlace.address
                                + "Name:" + selectedPlace.name.toString()
                                + " latlong: " + selectedPlace.latLng, Toast.LENGTH_LONG
                    )
                        .show()

                    filePath = selectedPlace.address
                }

                else -> return
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Handle the error.
            val status: Status = Autocomplete.getStatusFromIntent(data!!)
            // The status message is shown to the user and logged.
            Toast.makeText(
                this,
                "Error: " + status.statusMessage,
                Toast.LENGTH_LONG
            ).show()
            Logger.info(status.statusMessage)
        }
    }

    /**
     * Remembers the field and its current point, calls onCancelled, then opens the full map
     * overlay where onMapReady and the map taps update selectedLatLng.
     */
    override fun pickLocation(
        form: Form?,
        field: Fields?,
        selectedLatLong: LatLng?
    ) {

        pendingField = field
        selectedLatLng = selectedLatLong
        onCancelled()
        binding.fullMapLay.show()
    }


    /**
     * The full map overlay works as a nested screen: back closes it first, and only a second back
     * leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.fullMapLay.isVisible()) {
            binding.fullMapLay.hide()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The binding must be inflated first because every later step uses it, and the intent must be
     * read before observeViewModel so that fetchForm gets the slug.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormUiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        readIntentExtras()
        observeViewModel()
        bindClickListeners()
        initMap()

    }


    /**
     * Handle response for request location and camera permission
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Cleared first, so the flag stays true only when request code 2 returns with location
        // permission granted.
        isLocationEnabled = false
        when (requestCode) {
            // Request 1 resumes the barcode scanner once camera permission is held; otherwise it
            // only logs.
            1 -> {
                if (hasCameraPermission(this)) barcodeView?.resume() else Logger.debug(
                    FormBaseUIActivity.TAG + " no camera permission"
                )
            }

            // Request 2 turns on location updates and the my-location layer once permission is
            // held.
            2 -> {
                if (hasLocationPermission(this)) {
                    isLocationEnabled = true
                    startLocationUpdates()
                    updateMyLocation()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}

/*
 * Base activity for form screens that handles field interactions: date and time pickers, file
 * choice and upload, barcode scanning, map location and form styling with a countdown. User
 * actions come in through the FieldActionHandler, DatePickerListener and LocationListener
 * overrides. Each picker stores the field being edited in currentField before it opens, because
 * the later callbacks read currentField and not their own argument. Accepted values go to
 * fieldsViewModel through addRequiredField, and rejected ones go through postFieldError with a
 * message built from the field's bounds. The barcode view, location manager and countdown are kept
 * in fields so that onPause, onResume and onDestroy can pause, remove or cancel them.
 */
package co.cyrobex.displayform

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formCommon.base.TimePickerFragment
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formfields.ui.CityListFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.ViewfinderView
import picker.DatePickers
import app.ui.visibility.show
import app.res2.CancelConfirmationCallback
import app.modules.files.utils.io.storage.path.FilePathResolver
import java.io.File
import java.util.Calendar
import java.util.Date
import app.formui.DatePickerListener
import app.formui.FieldActionHandler
import app.formui.TimePickerListener
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.AppConstants
import util.DateConverter
import utils.FormUtils
import utils.PermissionUtils
import app.form.viewmodel.FormViewModel2
import app.form.viewmodel.FormViewModel
import com.google.zxing.client.android.BeepManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import ir.hamsaa.persiandatepicker.util.PersianCalendar

/**
 * Open so that concrete form screens can subclass it and override triggerScan, pause, resume and
 * showViewfinder.
 */
open class FormBaseUIActivity() : FormBaseActivity(), FieldActionHandler, LocationListener,
    DatePickerListener {

    companion object {
        val TAG: String = FormBaseUIActivity::class.java.simpleName
    }

    /**
     * Both view models are resolved lazily through Koin's viewModel() delegate, on first access.
     * formViewModel handles uploads, and fieldsViewModel receives field values and errors.
     */
    val formViewModel: FormViewModel by viewModel()
    val fieldsViewModel: FormViewModel2 by viewModel()

    private var beepManager: BeepManager? = null
    /**The field currently being edited*/
    var currentField: Fields? = null
    private lateinit var enDatePicker: DatePickerDialog
    private var filePath: String? = null
    var fileUri: Uri? = null
        private set
    var googleMap: GoogleMap? = null
    var locationEnabled: Boolean = false
    var lastLocation: Location? = null
    /**
     * The fused location client is created lazily on first read and is bound to this activity.
     */
    val locationProvider: FusedLocationProviderClient? by lazy { LocationServices.getFusedLocationProviderClient(this) }
    /**
     * Zoom level used by moveCamera and by the my-location button handler; it is converted to
     * Float when the camera update is built.
     */
    private var defaultZoom = 16
    var pendingField: Fields? = null
    var selectedLatLng: LatLng? = null
    private var locationManager: LocationManager? = null
    private var cityListFragment: CityListFragment? = null
    var barcodeView: DecoratedBarcodeView? = null
        private set

    /**
     * Holds the Bundle given to onCreate, which is null on a first launch.
     */
    private var savedState: Bundle? = null
    /**
     * A single TimePickerFragment is reused for every time field, and openFieldEditor replaces its
     * listener on each call.
     */
    private val timePicker = TimePickerFragment()
    /**
     * Set only by startTimer. It is kept so that onDestroy can cancel the ticking timer.
     */
    private var countDownTimer: CountDownTimer? = null

    // Screen rotation to degrees
    private val rotationMap = SparseIntArray()

    init {
        // Maps each Surface rotation constant to its angle, so that looking up Surface.ROTATION_90
        // returns 90.
        rotationMap.append(Surface.ROTATION_0, 0)
        rotationMap.append(Surface.ROTATION_90, 90)
        rotationMap.append(Surface.ROTATION_180, 180)
        rotationMap.append(Surface.ROTATION_270, 270)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FormUtils.setupActionBar(supportActionBar)
        // The saved bundle is kept after super.onCreate and the action bar setup.
        savedState = savedInstanceState
    }

    override fun onPause() {
        super.onPause()
        // barcodeView stays null until startBarcodeScan runs, so screens without a scanner skip
        // this call.
        barcodeView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Returns early when no scan has started. Otherwise the scanner resumes if camera
        // permission is held, or camera permission is requested with request code 1.
        if (barcodeView == null) return
        if (PermissionUtils.hasCameraPermission(this))
            barcodeView?.resume()
        else
            PermissionUtils.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.CAMERA),
                1
            )
    }

    override fun onDestroy() {
        // The location listener and the countdown are released before super.onDestroy. Either call
        // does nothing when its field is still null.
        locationManager?.removeUpdates(this)
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**Show form details page*/
    fun openFormDetail(form: Form?) {
        // A null form does nothing. The target class is loaded by name from
        // AppConstants.summaryActivity, so Class.forName throws ClassNotFoundException if that
        // name does not resolve.
        form?.let { fm ->
            val detailIntent = Intent(this, Class.forName(AppConstants.summaryActivity))
            detailIntent.putExtra("slug", fm.slug)
            FormUtils.startActivity(this, detailIntent)
        }
    }

    /**Show the city list for the given field*/
    override fun bindField(
        viewmodel: FormViewModel2,
        field: Fields
    ) {
        val ft = supportFragmentManager
        // A new fragment replaces any earlier reference each time. onMapReady dismisses only the
        // most recent one.
        cityListFragment = CityListFragment()
        cityListFragment?.apply {
            // The fragment starts with an empty list together with the view model and the field.
            setup(viewmodel, ArrayList(), field)
            show(ft, "newFolderFragment")
        }
    }

    /**Fields are removed in the editor (EditViewFormActivity); the form page removes none*/
    override fun removeField(field: Fields) {
    }

    /**Hide the keyboard and close the city list*/
    override fun onMapReady() {
        FormUtils.hideKeyboard(this)
        cityListFragment?.dismiss()
        FormUtils.hideKeyboard(this)
    }

    override fun pickLocation(form: Form?, field: Fields?, selectedLatLong: LatLng?) {
    }

    /**Show dialog for picking file from Camera, Gallery or File Manager*/
    override fun openFieldPicker(field: Fields?, type: String, action: String) {
        // The dialog buttons call openFilePicker, which does not take a field, so the chosen field
        // has to be stored here first.
        currentField = field
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_source))
        builder.setPositiveButton(getString(R.string.gallery) + "    ") { dialog, _ ->
            dialog.cancel()
            openFilePicker("image/*", action)
        }
        builder.setNeutralButton(getString(R.string.file_manager) + "    ") { dialog, _ ->
            dialog.cancel()
            openFilePicker("*/*", action)
        }
        builder.setNegativeButton(getString(R.string.camera) + "    ") { dialog, _ ->
            if (PermissionUtils.hasCameraAndStoragePermission(this)) {
                Log.e("openFilePickerInten", " 2")
                val file = FormUtils.createImageFile(this)
                Logger.log("file $file")
                if (file != null) {
                    filePath = file.absolutePath
                    fileUri = Uri.fromFile(file)
                }
                dialog.cancel()
            } else {
                PermissionUtils.requestPermissions(
                    this,
                    arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    100
                )
            }
        }
        var dialog: AlertDialog? = builder.create()
        dialog?.show()
    }

    /**Open the Persian or Gregorian date picker depending on the app language*/
    override fun showDatePicker(field: Fields?) {
        // The Persian picker is used only when AppConstants.authTokenValue equals "fa"; any other
        // value, including null, opens the Gregorian picker.
        if (AppConstants.authTokenValue == "fa")
            showPersianDatePicker(field)
        else
            showGregorianDatePicker(field)
    }

    /**Open Persian date picker*/
    fun showPersianDatePicker(field: Fields?) {
        currentField = field
        // The picker opens on the current Persian date, unless the field has a from_date that
        // FormUtils.parseDate can read.
        val calendar = PersianCalendar()
        field?.from_date?.let {
            val date = FormUtils.parseDate(it)
            if (date != null) {
                calendar.setTime(date)
            }
        }

        DatePickers.createPersianPicker(this, calendar, this).show()
    }

    /**Callback for when user selects date using persian date picker*/
    override fun onDateSelected(calendar: PersianCalendar) {
        // Month and day are padded to two digits, so Persian month 3 and day 5 become "03" and
        // "05".
        var month = calendar.persianMonth.toString()
        if (month.length < 2)
            month = "0$month"
        var day = calendar.persianDay.toString()
        if (day.length < 2)
            day = "0$day"
        val strPersianDateToSend =
            calendar.persianYear.toString() + "-" + month + "-" + day
        val cal = DateConverter()
        // The converted Gregorian year, month and day are joined without padding.
        val greg: IntArray = cal.convert(calendar.persianYear, calendar.persianMonth, calendar.persianDay)
        val strDateToShow = greg[0].toString() + "-" + greg[1] + "-" + greg[2]
        // The Persian string is passed as the display argument and the Gregorian string as the
        // argument that gets range-checked and stored, so Gregorian is what gets validated.
        applyDateSelection(strPersianDateToSend, strDateToShow, currentField)
    }

    /**Show Gregorian date picker*/
    fun showGregorianDatePicker(field: Fields?) {
        currentField = field
        // The start date is chosen in steps, with each later successful parse overriding the
        // earlier one: first today, then the parsed literal, then the field's from_date.
        val calendar = Calendar.getInstance()
        calendar.setTime(Date()) // Now use today date.
        val start = FormUtils.parseDate("1900-00-01")
        if (start != null) {
            calendar.setTime(start)
        }
        field?.from_date?.let {
            val date = FormUtils.parseDate(it)
            if (date != null) {
                calendar.setTime(date)
            }
        }

        // The dialog is kept in enDatePicker, a lateinit field that is assigned only here.
        enDatePicker = DatePickers.createDatePicker(this, calendar, this)
        enDatePicker.show()
    }

    /**Open the given text if it is a valid URL*/
    override fun onTextResult(text: String) {
        // Empty or invalid text is ignored without any feedback.
        if (text.isNotEmpty() && URLUtil.isValidUrl(text)) {
            FormUtils.openUrl(this, text)
        }
    }

    /**Open the file picker if storage permission is granted, else request it*/
    fun openFilePicker(type: String, action: String) {
        Logger.log("openFilePickerInten 1")
        // Without storage permission, the Activity's own requestPermissions asks for
        // AppConstants.PERMISSIONS with request code 1, and the picker is not opened.
        if (PermissionUtils.hasStoragePermission(this))
        {
            Logger.log("openFilePickerInten 2")
            FormUtils.openFilePicker(this, type, action)

        }
        else
            requestPermissions(AppConstants.PERMISSIONS, 1)

    }

    open fun triggerScan(view: View?) {}

    /**Pause barcode scanning*/
    open fun pause(view: View?) {
        // Does nothing until startBarcodeScan has set barcodeView.
        barcodeView?.pause()
    }

    /**Resume barcode scanning*/
    open fun resume(view: View?) {
        barcodeView?.resume()
    }

    /**Shows location settings dialog for prompting user to enable location*/
    fun showLocationSettingsDialog(oktBtnTxt: String, cancelBtnTxt: String, msgTxt: String) {
        // Only onConfirm is overridden, and it opens the system location source settings screen.
        showConfirmDialog(msgTxt, oktBtnTxt, cancelBtnTxt, object : CancelConfirmationCallback {
            override fun onConfirm() {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        })
    }

    /**Request location permission, or start location updates when it is granted*/
    override fun onCancelled() {
        // Without fine location permission, the permission is requested with request code 2 and
        // locationEnabled is left unchanged. With it, the flag is set and updates start.
        if (!PermissionUtils.hasLocationPermission(this))
            PermissionUtils.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                2
            )
        else {
            locationEnabled = true
            startLocationUpdates()
        }
    }

    override fun onLocationChanged(location: Location) {
        // Only the latest fix is kept. enableMyLocation reads it to move the camera and resets it
        // to null when location is turned off.
        lastLocation = location
    }

    /**Start listening to location changes*/
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // Each call fetches the LocationManager again and overwrites the field.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false

        // If isProviderEnabled throws, the exception is swallowed and the flag stays false, which
        // counts as disabled in the check further down.
        try {
            locationManager?.let {
                gps_enabled = it.isProviderEnabled(LocationManager.GPS_PROVIDER)

            }
        } catch (ex: Exception) {
        }

        try {
            locationManager?.let {
                network_enabled = it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            }
        } catch (ex: Exception) {
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without location permission no updates are requested
            return
        }
        // Updates always come from the network provider, with a minimum of 400 ms and 1000 m
        // between them, whichever provider was found enabled.
        locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 400, 1000.0f, this)
        // The settings prompt appears only when both the GPS and network providers are reported
        // disabled. This happens after the update request has already been made.
        if(!gps_enabled && !network_enabled)
        {
            val okBtnTxt = getString(R.string.open_location_settings)
            val cancelBtnTxt =  getString(R.string.cancel)
            val msgTxt = getString(R.string.gps_network_not_enabled)
            showLocationSettingsDialog(okBtnTxt, cancelBtnTxt, msgTxt)
        }
    }

    /**Move map camera to the specified location*/
    fun moveCamera(currentLatLng: LatLng) {
        // The camera jumps without animation to defaultZoom, 16f. Nothing happens while googleMap
        // is null.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, defaultZoom.toFloat()))
    }

    /**Clear the map and put a marker on the given location*/
    fun placeMarker(latLng: LatLng, mMap: GoogleMap?) {
        // Clearing first leaves only one marker on the map at a time.
        mMap?.clear()
        mMap?.addMarker(MarkerOptions().position(latLng))
    }

    /**Turn the my-location layer of the map on or off and handle its button*/
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        if (googleMap == null) {
            return
        }
        try {
            // When location is off, the layer and button are hidden, the last fix is discarded and
            // onCancelled runs. If onCancelled sets locationEnabled, the layer stays hidden until
            // enableMyLocation is called again.
            if (locationEnabled) {
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.isMyLocationButtonEnabled = true
            } else {
                googleMap?.isMyLocationEnabled = false
                googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                lastLocation = null
                onCancelled()
            }
        } catch (e: SecurityException) {
        }
        // The listener returns true, which tells GoogleMap that the click has been consumed, so
        // the map does not move the camera on its own.
        googleMap?.setOnMyLocationButtonClickListener {
            startLocationUpdates()
            // Apart from onDestroy, updates are removed only once a fix has been received. Until
            // then, each click leaves them running and starts them again.
            if (lastLocation != null) {
                val latitude = lastLocation!!.latitude
                val longitude = lastLocation!!.longitude
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), defaultZoom.toFloat())
                googleMap?.animateCamera(cameraUpdate)
                locationManager?.removeUpdates(this)
            }
            true
        }
    }

    /**Called when date is selected either on Gregorian or Persian date picker*/
    fun applyDateSelection(
        strDateToShow: String,
        strDateToSend: String,
        field: Fields?
    ) {
        // In the accepted branch, field?.slug!! throws if the field or its slug is null. The
        // stored value is strDateToSend.
        if (isDateInRange(strDateToSend, field)) {
            fieldsViewModel.setSelectedDate(strDateToShow)
            fieldsViewModel.addRequiredField(field?.slug!!, strDateToSend)
            // A blank Fields with an empty message is posted after a valid pick.
            fieldsViewModel.postFieldError(Fields(), "")
        } else
            fieldsViewModel.postFieldError(
                field ?: Fields(),
                getString(R.string.from_date) + " : " + (FormUtils.formatDate(
                    field?.from_date ?: ""
                ) ?: "-") + "  " + getString(R.string.to_date) + " : " + (FormUtils.formatDate(
                    field?.to_date ?: ""
                ) ?: "-")
            )
    }

    /**Check if date is within the range*/
    fun isDateInRange(strDateToSend: String, field: Fields?): Boolean {
        // Both bounds are parsed with the same FormUtils.parseDate as the picked date.
        val dtNewQuote = FormUtils.parseDate(strDateToSend)
        val fromDate = field?.from_date
        val toDate = field?.to_date
        // Both bounds are inclusive, so a date equal to from_date or to_date is accepted. A
        // missing bound leaves that side open. If the picked string does not parse, the check
        // fails unless both bounds are null.
        val dateInRange =
            (fromDate == null || dtNewQuote?.before(FormUtils.parseDate(fromDate)) == false) &&
                (toDate == null || dtNewQuote?.after(FormUtils.parseDate(toDate)) == false)
        return dateInRange

    }

    /**Called when start barcode scanning is requested*/
    override fun startBarcodeScan(barcodeScannerView: DecoratedBarcodeView, field: Fields) {
        // The view is kept in barcodeView so that onPause, onResume, pause and resume can reach
        // it.
        barcodeView = barcodeScannerView
        val viewFinder: ViewfinderView = barcodeScannerView.viewFinder
        showViewfinder(true, viewFinder)
        // lastText is local to this call, so each new scan session forgets the text read in the
        // previous session.
        var lastText = ""

        val callback = object : BarcodeCallback {

            override fun barcodeResult(result: BarcodeResult) {
                // Ignore repeated scans of the same text
                barcodeScannerView.pause()
                if (result.text != null && result.text != lastText) {
                    lastText = result.text
                    barcodeView?.setStatusText(result.text)
                    beepManager?.playBeepSoundAndVibrate()
                    // A field without a slug stores the value under an empty key.
                    fieldsViewModel.addRequiredField(field.slug ?: "", result.text)
                    Logger.log("BarcodeResult " + result)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            }
        }
        // The decoder looks for every format in this list.
        val formatsList = listOf(
            BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39, BarcodeFormat.AZTEC, BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_93, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417, BarcodeFormat.RSS_14, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_EAN_EXTENSION
        )
        barcodeScannerView.barcodeView.setDecoderFactory(DefaultDecoderFactory(formatsList))
        barcodeScannerView.initializeFromIntent(intent)
        barcodeScannerView.decodeContinuous(callback)
        // The beep manager is created after decoding has started, so the callback uses a null-safe
        // call on it.
        beepManager = BeepManager(this)
        // The camera starts only with permission. Otherwise it is requested with code 1, and
        // onResume retries after the permission dialog closes.
        if (PermissionUtils.hasCameraPermission(this))
            barcodeView?.resume()
        else
            PermissionUtils.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.CAMERA),
                1
            )
    }

    open fun showViewfinder(visible: Boolean, viewfinderView: ViewfinderView) {
        viewfinderView.setLaserVisibility(visible)
    }

    /**Check if the file is larger than the given max size of the field*/
    fun isFileTooLarge(field: Fields?, path: String): Boolean {
        val file = File(path)
        // The byte length is divided by 1024 with integer division, so a 2047-byte file counts as
        // 1 KB. File.length returns 0 for a missing file.
        val size = (file.length() / 1024).toString().toInt()
        val maxSize = field?.max_size
        // A field without max_size never rejects a file. The limit is strict, so a file exactly at
        // max_size KB passes.
        return maxSize != null && size > maxSize.toInt()
    }

    /**Open the time picker for the given field*/
    override fun openFieldEditor(field: Fields?) {
        currentField = field
        timePicker.setTimeListener(object : TimePickerListener {
            override fun onTimeSet(hours: Int, minutes: Int) {
                // Hours and minutes are not padded, so 9 hours 5 minutes becomes "9:5". That
                // string is both range-checked and stored.
                val strTime = "$hours:$minutes"
                // The listener reads currentField when the time is set. If another picker has
                // changed currentField by then, the new field is used.
                if (isTimeInRange(currentField, hours, minutes)) {
                    fieldsViewModel.setSelectedTime(strTime)
                    fieldsViewModel.addRequiredField(currentField?.slug!!, strTime)
                    fieldsViewModel.postFieldError(Fields(), "")
                } else {
                    fieldsViewModel.postFieldError(
                        currentField!!,
                        getString(R.string.from) + " : " + (currentField?.from_time ?: "-") + "  " + getString(
                            R.string.to
                        ) + " : " + (currentField?.to_time ?: "-")
                    )
                }
            }
        })
        timePicker.show(supportFragmentManager, null)
    }

    /**Check if the time is within range*/
    fun isTimeInRange(field: Fields?, hours: Int, minutes: Int): Boolean {
        val currentTime = FormUtils.timeToMillis("$hours:$minutes")
        val fromTimeText = field?.from_time
        val toTimeText = field?.to_time
        // Both comparisons are strict, so a time equal to from_time or to_time is rejected. A null
        // bound leaves that side open.
        val fromTime = fromTimeText == null || FormUtils.timeToMillis(fromTimeText) < currentTime
        val toTime = toTimeText == null || FormUtils.timeToMillis(toTimeText) > currentTime
        return fromTime && toTime
    }

    /**This is called when user selected the date through Gregorian date picker*/
    override fun onDateSet(year: Int, month: Int, day: Int) {
        // The month given here is zero-based, so 1 is added. Month 0 and day 7 in some year Y
        // become "Y-01-07".
        val pickedMonth = month + 1
        var month = pickedMonth.toString()
        if (month.length < 2)
            month = "0$month"
        var dayOfMonth = day.toString()
        if (dayOfMonth.length < 2)
            dayOfMonth = "0$dayOfMonth"

        val strDateToShow = "$year-$month-$dayOfMonth"
        val strDateToSend = strDateToShow

        // The same string is used for display and for storage, because the Gregorian picker needs
        // no conversion.
        applyDateSelection(strDateToSend, strDateToSend, currentField)
    }

    /**Handle the result of the file picker*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)

        // Only results with request code 220 are handled. A cancelled result, a null Intent or a
        // null data Uri is ignored.
        if (requestCode == 220 && resultCode != RESULT_CANCELED && resultData != null) {
            resultData.data?.let { uri ->
                val pathResolver = FilePathResolver(this)

                // If FilePathResolver cannot resolve the Uri to a path, the file is skipped
                // without any message.
                val filePath = pathResolver.getPath(uri)
                filePath?.let { onFileSelected(it) }
            }
        }
    }

    /**Validate the size of the selected file and upload it*/
    fun onFileSelected(path: String) {
        Logger.log("Path $path")
        // isOk is true when the file is too large, so the true branch posts the size error. The !!
        // throws if currentField is null.
        val isOk: Boolean = isFileTooLarge(currentField, path)
        if (isOk) {
            fieldsViewModel.postFieldError(currentField!!,
                getString(R.string.file_is_bigger_than_required_size) + " : " + currentField?.max_size
            )
        } else {
            // The local path is recorded for the field before the upload starts. The uploaded
            // file's slug is added later, when the file LiveData changes.
            fieldsViewModel.addFileField(currentField?.slug, path)
            formViewModel.uploadImage(path)
            val fileLiveData = formViewModel.getFileLive()
            // LiveData delivers its current value at once to a new active observer. Comparing by
            // reference with the value captured before observing skips that stale delivery.
            val previousFileData = fileLiveData.value
            fileLiveData.removeObservers(this)
            fileLiveData.observe(this) { fileData ->
                fileData?.takeIf { it !== previousFileData }?.let {
                    // The slug is read from currentField when the upload data arrives, not when
                    // the upload starts. Earlier observers are removed on each accepted file.
                    fieldsViewModel.addRequiredField(currentField?.slug ?: "", it.slug ?: "")
                }
            }
        }
    }

    /**Build the text colors of the form, or null if it has no text color*/
    fun getTextColorStateList(form: Form): ColorStateList? {
        val color = FormUtils.normalizeColor(form.text_color)
        if (color != null) {
            // The disabled state (-state_enabled) and the enabled state get the same color, so the
            // tint does not change with enablement.
            return ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(FormUtils.parseColor(color), FormUtils.parseColor(color))
            )
        }
        // Returned when FormUtils.normalizeColor gives null, which also clears any tint set
        // through setFormBackground.
        return null
    }

    /**Show the background image or color of the form*/
    fun setFormBackground(form: Form, view: View, backView: ImageView) {
        // background_image_url takes priority, and background_image is used only when the URL is
        // null.
        var backgroundImage = form.background_image_url
        if (backgroundImage == null) {
            backgroundImage = form.background_image
        }
        Logger.log("backgroundImage $backgroundImage")
        FormUtils.loadImage(backgroundImage, backView)
        // White is used only when the form has neither a background color nor an image. An image,
        // when present, is used instead of the color.
        if (form.background_color == null && backgroundImage == null) {
            backView.setBackgroundColor(ContextCompat.getColor(backView.context, R.color.white))
        } else if (backgroundImage != null) {
            FormUtils.loadImage(backgroundImage, backView)
        } else {
            // If the color cannot be normalized, "#FFFFFF" is used.
            val color = FormUtils.normalizeColor(form.background_color) ?: "#FFFFFF"
            backView.setImageDrawable(ColorDrawable(FormUtils.parseColor(color)))
        }
        // The text color list becomes the background tint of the given view.
        view.backgroundTintList = getTextColorStateList(form)
    }

    /**Count down the given time and lock the form when it runs out*/
    fun startTimer(time: String, timerTxv: TextView, timerErrTxv: TextView, mainFormUi: View) {
        // The time string is converted with the same FormUtils.timeToMillis used for field time
        // bounds.
        val millisInFuture = FormUtils.timeToMillis(time)
        Logger.log("milisInFuture $millisInFuture")
        // Ticks every second. The timer is kept in countDownTimer and cancelled in onDestroy.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            private fun updateTimerText(hours: Long, minutes: Long, seconds: Long) {

                // Once the helpers report zero hours, zero minutes and fewer than 60 seconds, for
                // example 59,000 ms left, the timer text switches to the accent background and
                // light gray text.
                if (hours == 0L && minutes == 0L && seconds < 60) {
                    timerTxv.background = getDrawable(R.drawable.back_fill_accent)
                    timerTxv.setTextColor(getColor(R.color.colorLightGray))
                }
                timerTxv.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            // When the countdown ends, a dark overlay is laid over the form and the error text is
            // shown on top of it.
            override fun onFinish() {
                timerErrTxv.background = ColorDrawable(getColor(R.color.blackGlass))
                mainFormUi.foreground = ColorDrawable(getColor(R.color.blackGlass))
                timerErrTxv.isFocusable = false
                timerErrTxv.show()
            }

            override fun onTick(millisUntilFinished: Long) {
                val hours: Long = FormUtils.millisToHours(millisUntilFinished)
                val minutes: Long = FormUtils.millisToMinutes(millisUntilFinished)
                val seconds: Long = FormUtils.millisToSeconds(millisUntilFinished)
                updateTimerText(hours, minutes, seconds)
            }
        }.start()
    }
}

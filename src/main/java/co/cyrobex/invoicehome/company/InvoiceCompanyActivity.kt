/*
 * Lets the user edit the company profile: state and city spinners, link fields with fixed
 * prefixes, a logo picked from the gallery or the camera, and saving. onCreate binds the layout to
 * a shared SummaryViewModel, wires the fields, starts the state and company loads, subscribes to
 * the view model's LiveData streams and sets the click handlers. The saved state and city from the
 * company data preselect the spinners when their lists arrive. A picked or captured image is saved
 * to a file, its path goes to the view model, and the logo view is reloaded from that path.
 */
package co.cyrobex.invoicehome.company

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Selection
import android.view.View
import android.widget.AdapterView
import android.widget.EditText

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import app.res2.CancelConfirmationCallback
import co.cyrobex.common.state.ResultState
import app.common.base.utils.ResourceIds
import app.ui.visibility.hide
import app.ui.visibility.show
import app.common.home.R
import co.cyrobex.invoicehome.summary.SummaryViewModel
import app.invoice.buyer.ui.adapter.CityAdapter
import app.invoice.buyer.ui.adapter.StateAdapter
import app.common.home.databinding.ActivityInvoiceCompanyBinding

import co.cyrobex.invoicehome.InvoiceBaseActivity
import co.cyrobex.invoicemodel.address.City
import co.cyrobex.invoicemodel.address.State
import co.cyrobex.invoicemodel.profile.company.CompanyData

import kotlinx.android.synthetic.main.activity_invoice_company.*

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class InvoiceCompanyActivity : InvoiceBaseActivity() {

    private val viewModel by viewModel<SummaryViewModel>()
    private lateinit var binding: ActivityInvoiceCompanyBinding

    /**
     * Path of the current logo file; setPhotoPath keeps it and the view model's copy together.
     */
    private var photoPath: String? = null
    private var photoUri: Uri? = null
    private val stateAdapter = StateAdapter()
    private val cityAdapter = CityAdapter()
    /**
     * Saved state and city from companyDataObserver, used only to preselect the spinners; they
     * stay null until company data with a location arrives.
     */
    private var state: State? = null
    private var city: City? = null

    /**
     * The loads are started before subscribing, which is harmless because LiveData gives a new
     * observer its latest value.
     */
    private fun observeViewModel() {
        viewModel.loadStates()
        viewModel.loadCompany()
        viewModel.companyData().observe(this, companyDataObserver)
        viewModel.updateData().observe(this, updateObserver)
        viewModel.stateList().observe(this, stateListObserver)
        viewModel.cityList().observe(this, cityListObserver)
        viewModel.result().observe(this, resultObserver)
        viewModel.logoPath().observe(this, logoObserver)
        viewModel.networkState().observe(this, networkObserver)
    }

    private fun setupFields() {
        cityAdapter.let {
            city_spinner.adapter = it
            city_spinner.onItemSelectedListener = citySelectionListener
        }
        stateAdapter.let {
            state_spinner.adapter = it
            state_spinner.onItemSelectedListener = stateSelectionListener
        }
        // Each field starts filled with its prefix, and the user can only type after it.
        addPrefixLock(company_website_edt, "https://")
        addPrefixLock(company_twitter_edt, "https://www.twitter.com/")
        addPrefixLock(company_insta_edt, "https://www.instagram.com/")
        addPrefixLock(company_telegram_edt, "https://t.me/")
    }

    private fun openGalleryWithPermission() {
        // Below API 23 a missing permission leads to nothing, since runtime requests exist only
        // from that level on; a grant comes back through request code 1.
        if (activityHelper.hasPermissions(applicationContext, *ResourceIds.permissions())) {
            activityHelper.openGallery(this@InvoiceCompanyActivity)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    ResourceIds.permissions(),
                    1
                )
            }
        }
    }

    private fun showLogoPlaceholder() {
        hide(company_logo)
        show(company_logo_main_lay)
    }

    private fun showLogoImage() {
        show(company_logo)
        hide(company_logo_main_lay)
    }

    /**
     * A JSON error body is handled as errors; a message that fails to parse is shown as it is. A
     * null message shows nothing.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        if (message != null) {
            try {
                val jObjError = JSONObject(message)
                handleErrors(jObjError)
            } catch (e: Exception) {
                Timber.d(e.localizedMessage.toString())
                displayMessage(message)
            }
        }

    }

    // Fills the field with the prefix and keeps it from being removed
    private fun addPrefixLock(edt: EditText, str: String) {
        edt.setText(str)
        Selection.setSelection(edt.text, edt.text.length)
        edt.addTextChangedListener(PrefixLockWatcher(str, edt))
    }

    /**
     * Expects a body of the form {"errors": {"form_errors": {...}, "general_errors": [...]}}. Form
     * errors go to the view model, and the general errors are joined and shown only if the result
     * is non-empty.
     */
    private fun handleErrors(jObjError: JSONObject) {

        val errorsObj = activityHelper.getJsonObject(jObjError, "errors")
        val formErrorsObj = activityHelper.getJsonObject(errorsObj, "form_errors")
        val generalErrorsJsonArray = activityHelper.getJsonArray(errorsObj, "general_errors")
        viewModel.handleFormErrors(formErrorsObj, activityHelper)
        val errors = activityHelper.joinErrors(generalErrorsJsonArray)
        if (errors.isNotEmpty()) {
            displayMessage(errors)
        }
        Timber.d(errors)
    }

    private fun setPhotoPath(photoPath: String?) {
        this.photoPath = photoPath
        viewModel.updatePhotoPath(getPhotoPath())
    }

    private fun getPhotoPath(): String? {
        return photoPath
    }

    /**
     * After the image loads into company_logo_imv, company_logo is hidden and
     * company_logo_main_lay is shown.
     */
    private fun refreshImageView() {
        Timber.d("setSelectedImageToView " + getPhotoPath())
        activityHelper.loadImage(getPhotoPath(), company_logo_imv)
        showLogoPlaceholder()
    }

    private fun setupClickListeners() {
        select_photo_lay.setOnClickListener {
            hidePhotoPicker()
        }

        company_logo.setOnClickListener {
            openGalleryWithPermission()
        }
        company_logo_main_lay.setOnClickListener {
            openGalleryWithPermission()
        }
        // A null path is passed on to the view model, then company_logo is shown again.
        remove_logo_btn.setOnClickListener {
            setPhotoPath(null)
            showLogoImage()
        }
        camera_btn.setOnClickListener {
            // The camera permission is asked first (request 2); its grant taps the button again.
            if (!activityHelper.hasPermissions(applicationContext, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestPermissions(arrayOf(Manifest.permission.CAMERA), 2)
                return@setOnClickListener
            }
            // If no file can be made, no camera intent starts, but the picker is still hidden.
            val file = activityHelper.createImageFile(0, this@InvoiceCompanyActivity)
            Timber.d("file " + file)
            if (file != null) {
                photoUri = Uri.fromFile(file)
                Timber.d("picUri " + photoUri)
                // The camera writes through a content Uri from FileProvider, while photoUri keeps
                // the plain file Uri of the same file for reading it back.
                val output = FileProvider.getUriForFile(this, "co.cyrobex.caltenor.provider", file)
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), 100)
            }
            hidePhotoPicker()
        }
        // Unlike the logo taps, this opens the gallery without a permission check.
        gallery_btn.setOnClickListener {
            activityHelper.openGallery(this@InvoiceCompanyActivity)
            hidePhotoPicker()
        }
        company_close_btn.setOnClickListener {
            onBackPressed()
        }
        // The edit request is sent only when online; offline it shows a message and sends nothing.
        company_edit_btn.setOnClickListener {
            if (activityHelper.isOnline(this@InvoiceCompanyActivity)) {
                viewModel.editCompany()

            } else {
                displayMessage(getString(R.string.no_internet))
            }
        }
    }

    /**
     * super is not called, so leaving always goes through the dialog and only onConfirm finishes;
     * the close button takes the same path.
     */
    override fun onBackPressed() {
        showConfirmDialog(
            getString(R.string.check_exit_edit_data),
            getString(R.string.yes),
            getString(R.string.cancel),
            object : CancelConfirmationCallback {
                override fun onConfirm() {
                    finish()
                }

            })
    }


    /**
     * Only a non-null city or state overwrites the saved one, so a partial update keeps the
     * earlier value.
     */
    private val companyDataObserver = Observer<CompanyData> {
        if (it != null) {
            if (it.company?.city != null) city = it.company?.city
            if (it.company?.state != null) state = it.company?.state
        }
    }
    private val updateObserver = Observer<CompanyData> { data ->
        if (data != null){
            displayMessage(getString(R.string.data_updated))
        }
    }

    private val stateSelectionListener = object :
        AdapterView.OnItemSelectedListener {
        // Choosing a state, including a programmatic setSelection, sets its slug (null if the
        // adapter has no item) and reloads the cities for it.
        override fun onItemSelected(p0: AdapterView<*>?, v: View?, pos: Int, id: Long) {
            val item = stateAdapter.getItem(pos)
            viewModel.selectState(item?.slug)
            viewModel.loadCities()

        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
        }
    }
    private val citySelectionListener = object :
        AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, v: View?, pos: Int, id: Long) {
            val item = cityAdapter.getItem(pos)
            viewModel.selectCity(item?.slug)
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
        }
    }
    /**
     * The saved state is found by equals; if the list arrives before company data has set state,
     * nothing is preselected.
     */
    private val stateListObserver = Observer<List<State>> {
        if (it != null) {
            if (state != null) {
                if (it.contains(state)) {
                    state_spinner.setSelection(it.indexOf(state))
                }
            }
        }
    }
    private val cityListObserver = Observer<List<City>> {
        if (it != null) {
            if (city != null) {
                if (it.contains(city)) {
                    city_spinner.setSelection(it.indexOf(city))
                }
            }
        }
    }

    /**
     * loading is reset after every result, success or failure; only failures are rendered.
     */
    private val resultObserver = Observer<ResultState> {
        if (it != null && it is ResultState.FailureState) {
            renderFailure(it.message)
        }
        viewModel.loading().value = false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoiceCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            viewModel = this@InvoiceCompanyActivity.viewModel
            lifecycleOwner = this@InvoiceCompanyActivity
        }
        // Spinners get their adapters and listeners before the observers can call setSelection on
        // them.
        setupFields()
        observeViewModel()
        setupClickListeners()
    }

    private val logoObserver = Observer<String> {
        // Null, empty and any path containing ".svg" are skipped, so such a logo leaves the view
        // unchanged.
        if (it != null && it.isNotEmpty() && !it.contains(".svg")) {
            activityHelper.loadImage(it, company_logo_imv)
            showLogoPlaceholder()
        }
    }
    private val networkObserver = Observer<Boolean> {
        // Only a true value triggers the check; a message appears only if the device is also
        // offline.
        if (it == true) {
            if (!activityHelper.isOnline(this@InvoiceCompanyActivity)) {
                displayMessage(getString(R.string.no_internet))
            }
        }
    }

    private fun hidePhotoPicker() {
        hide(select_photo_lay)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request 1 reopens the gallery if WRITE_EXTERNAL_STORAGE is now granted, and
        // openGalleryWithPermission checks the full permission set again; onPermissionResult's
        // return value is ignored here.
        if (requestCode == 1) {
            if (activityHelper.hasPermissions(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                openGalleryWithPermission()
            }
            activityHelper.onPermissionResult(grantResults)
        }
        // For request 2 a grant repeats the camera tap, which now passes the permission check.
        if (requestCode == 2 && activityHelper.onPermissionResult(grantResults)) camera_btn.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera or gallery result reaches refreshImageView; every other code,
        // cancel or missing data returns early.
        when (requestCode) {

            // image captured with the camera
            100 -> if (resultCode != Activity.RESULT_CANCELED && resultCode == RESULT_OK) {
                Timber.d("REQUEST_CAPTURE_IMAGE $photoUri")
                // Reads the capture through photoUri, set when camera_btn created the file. If
                // saveBitmap returns null, that file's path is stored.
                val bitmap = activityHelper.getBitmapFromUri(photoUri, this) ?: return
                val path = activityHelper.saveBitmapToFile(bitmap, this@InvoiceCompanyActivity)
                setPhotoPath(path ?: photoUri?.path)
                Timber.d("REQUEST_CAPTURE_IMAGE $photoPath")
            } else return

            // image picked from the gallery
            200 -> if (resultCode != Activity.RESULT_CANCELED) {
                Timber.d("baseMethod: $activityHelper \n resultCode: $resultCode")
                if (resultCode == RESULT_OK && data != null) {
                    // A result with no Uri, or a Uri that gives no bitmap, leaves the photo path
                    // unchanged.
                    val contentURI: Uri = data.data ?: return
                    val bitmap =
                        activityHelper.getBitmapFromUri(contentURI, this@InvoiceCompanyActivity)
                            ?: return
                    val path = activityHelper.saveBitmapToFile(bitmap, this@InvoiceCompanyActivity)
                    // A failed save stores a null path here, with no fallback as in the camera
                    // case.
                    setPhotoPath(path)
                } else return
            } else return

            else -> return
        }
        refreshImageView()
    }

    override fun onResume() {
        super.onResume()
        // The connectivity check is repeated on every return to the screen.
        if (!activityHelper.isOnline(this@InvoiceCompanyActivity)) {
            displayMessage(getString(R.string.no_internet))
        }
    }
}

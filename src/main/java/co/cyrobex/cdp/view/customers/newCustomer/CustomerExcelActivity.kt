/*
 * Lets the user download an example customer spreadsheet and pick a local file to upload for
 * customer import. Picking goes through the system document chooser under request code 220, and
 * onActivityResult turns the returned Uri into a filesystem path that is passed to the view
 * model's uploadFile while the upload button shows a spinner. Two observers react to the view
 * model. Any non-null state hides the file row and stops the spinner. A non-null import result
 * shows success, sets the AdConfig refresh flag and shows the check mark. The template download
 * first needs write-storage permission and is retried from onRequestPermissionsResult once that
 * permission is granted.
 */
package co.cyrobex.cdp.view.customers.newCustomer

import co.cyrobex.common.config.AdConfig
import app.util.AppConstants
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.modules.cdp.R
import co.cyrobex.cdp.databinding.ActivityCustomerExcelBinding
import app.modules.cdp.ui.customers.newcustomer.CustomerExcelListener
import app.modules.cdp.ui.excel.CustomerExcelViewModel
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.modules.files.utils.io.storage.path.FilePathResolver
import co.cyrobex.cdp.view.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CustomerExcelActivity : BaseActivity(), CustomerExcelListener {

    private lateinit var binding: ActivityCustomerExcelBinding
    private val viewModel: CustomerExcelViewModel  by viewModel()
    /**
     * The single storage permission and request code 2 belong together: onRequestPermissionsResult
     * only acts on code 2 and reads only the first grant result, which matches this one-entry
     * array.
     */
    private val storagePermissions : Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val permissionRequestCode = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lateinit and is read by both observers and by the view helpers, so it
        // must be assigned before observeViewModel runs.
        binding = ActivityCustomerExcelBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.lifecycleOwner = this
        activityHelper.setupActionBar(supportActionBar, getString(R.string.upload_customer_excel))
        binding.listener = this
        initViews()
        observeViewModel()
        initListeners()
    }

    private fun observeViewModel() {
        // Every non-null state, including loading and idle, falls through to resetFileView and
        // stopButtonLoading, so any new state clears the shown file name; only NoInternetState
        // also shows a message.
        viewModel.state().observe(this, Observer { resultState ->
            if(resultState != null) {
                if (resultState is ResultState.LoadingState) {
                } else if (resultState is ResultState.IdleState) {
                } else if (resultState is ResultState.NoInternetState) {
                    showMessage(getString(R.string.no_internet))
                }
                resetFileView()
                stopButtonLoading(binding.uploadBtn)
            }
        })

        // A non-null import result counts as success whatever its content; the refresh flag is set
        // so other screens can reload customers.
        viewModel.importResult().observe(this, Observer { result ->
            if(result != null) {
                showMessage(getString(R.string.upload_excel_file_success))
                AdConfig.setRefreshNeeded(true)
                showUploadComplete()
                stopButtonLoading(binding.uploadBtn)
            }
        })
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun onOpenFilePicker() {
        openFilePicker(this)
    }

    /**
     * When permission is missing, the download does not start here; it starts from
     * onRequestPermissionsResult after the user grants it.
     */
    override fun onDownloadTemplate() {
        if (!hasPermissions(
                this,
                *storagePermissions
            )
        ) {
            ActivityCompat.requestPermissions(
                this,
                storagePermissions,
                permissionRequestCode
            )
        } else {
            downloadFile(this, "https://downloads.example/static/Customer%20List%20Example.xlsx")
        }
    }

    fun downloadFile(activity: Activity, url: String?) {
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The extension comes from the URL. For the template URL ending in ".xlsx" this yields
        // "xlsx", so the saved file is "CustomerExcelExample.xlsx".
        val filename = "CustomerExcelExample." + MimeTypeMap.getFileExtensionFromUrl(url)
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)

        request.setTitle("CustomerExcelExample")
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // The file goes to the public Downloads directory, and a notification stays after
        // completion; the id returned by enqueue is not kept, so progress is not tracked here.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            filename
        )
        manager.enqueue(request)
    }

    /**
     * Returns true only if every listed permission is granted, and true for an empty list.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A denial, or an empty result when the request is interrupted, leads to no download and
        // no message.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> {
                    downloadFile(this, "https://downloads.example/static/Customer%20List%20Example.xlsx")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("onActivityResult fragment $requestCode $resultCode")

        // Any result other than RESULT_CANCELED is accepted, as long as it carries a Uri.
        if (requestCode == 220 && resultCode != Activity.RESULT_CANCELED) {
            if(data != null) {
                val selectedFileUri = data.data
                if (selectedFileUri != null) {
                    handleSelectedFile(selectedFileUri)
                }
            }
        }
    }

    fun openFilePicker(requireActivity: FragmentActivity) {
        // If permissions are missing they are requested with code 1, which
        // onRequestPermissionsResult does not match, so the chooser does not reopen by itself
        // after the grant.
        if (activityHelper.hasPermissions(requireActivity, *AppConstants.PERMISSIONS)) {

            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            intent.type = "application/*"
            startActivityForResult(Intent.createChooser(intent, ""), 220)

        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> requestPermissions(AppConstants.PERMISSIONS,
                    1)
            }
        }
    }

    private fun handleSelectedFile(selectedFileUri: Uri) {
        // If the Uri cannot be resolved to a path, nothing happens: no spinner, no file row, no
        // upload.
        val file_path = FilePathResolver(this).getPath(selectedFileUri)
        if (file_path != null) {
            // The spinner started here is stopped by whichever observer fires first.
            startButtonLoading(binding.uploadBtn)
            showFileName(file_path)
            Timber.d("Path $file_path")
            viewModel.uploadFile(file_path)
        }
    }

    private fun showFileName(name: String) {
        ViewUtils.show(binding.fileLay)
        binding.fileName.text = name
    }

    private fun showUploadProgress() {
        ViewUtils.show(binding.fileProgress)
        ViewUtils.hide(binding.uploadCheckMark)
    }

    fun showUploadComplete() {
        ViewUtils.hide(binding.fileProgress)
        ViewUtils.show(binding.uploadCheckMark)
    }

    /**
     * Besides hiding the row, this puts the progress indicator back on and the check mark off, so
     * the next upload starts from the in-progress look.
     */
    fun resetFileView() {
        ViewUtils.hide(binding.fileLay)
        binding.fileName.text = ""

        showUploadProgress()
    }
}

/*
 * Shows one submitted row of a form: the form and row come from the intent extras, the row's slug
 * drives a detail fetch through SubmitViewModel, and the rendered data fills a RecyclerView once
 * it arrives. The options menu opens the row for editing, prints it to a PDF, or deletes it after
 * confirmation. A delete result marks submits as changed in SharedState and closes the screen.
 * Item buttons copy values to the clipboard or download files through DownloadManager. Storage
 * permission requests resume their action in onRequestPermissionsResult: code 1 resumes a download
 * and code 2 resumes printing.
 */
package co.cyrobex.form.view.submits.row

import co.cyrobex.common.config.AdConfig
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.webkit.MimeTypeMap

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.res2.CancelConfirmationCallback
import app.ui.visibility.hide
import app.ui.visibility.show
import app.core.data.SharedState
import app.core.form.R
import app.core.form.ui.submits.SubmitViewModel
import app.core.form.ui.submits.adapter.RowAdapter
import app.core.form.ui.submits.listener.RowItemListener

import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.form.view.form.formUI.FormUiActivity
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.row.RowDetailData
import co.cyrobex.formModel.submit.row.RowDetailRes


import kotlinx.android.synthetic.main.activity_row_detail.*

import java.io.File
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.Observer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

class RowActivity : FormBaseActivity() {
    /**
     * NONE skips locking; the delegate is first read on the UI thread in observeRowDetail.
     */
    private val viewModel: SubmitViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SubmitViewModel>()
    }

    private var form: Form? = null
    private var row: Row? = null
    /**
     * Assigned in setupRowViews, which runs after the observers are registered. This works because
     * LiveData delivers only once the activity is started, which is after onCreate finishes.
     */
    private lateinit var rowAdapter: RowAdapter
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val storageRequestCode = 1
    /**
     * Holds the clicked URL while the permission dialog is open, so onRequestPermissionsResult can
     * start the same download.
     */
    private var pendingDownloadUrl: String? = null
    /**
     * Copy of the last non-empty detail list, used by printRow. Printing before the detail arrives
     * passes an empty list.
     */
    private var renderedData: ArrayList<RenderedData> = arrayListOf()

    /**
     * Any non-null result counts as a finished delete. The flag tells other screens to reload
     * their submits before this one closes.
     */
    private val deleteResultObserver = Observer<RowDetailRes> {
        if (it != null) {
            SharedState.setSubmitsChanged(true)
            onBackPressed()
        }
    }
    /**
     * Only a non-empty rendered_data replaces the list and reveals row_lay. Any non-null data
     * still hides the progress wheel, even when the list stays empty.
     */
    private val rowDetailObserver = Observer<RowDetailData> { data ->
        if (data != null) {
            data.row?.rendered_data?.let {
                if (it.isNotEmpty()) {
                    renderedData = ArrayList(it)
                    rowAdapter.setItems(it)
                    showRowLayout()
                }
            }
            hideProgressWheel()
        }
    }
    /**
     * Observes messages without acting on them.
     */
    private val noOpStringObserver = Observer<String> {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_row_detail)
        // Must run first, since the fetch and the view setup both read form and row.
        readIntentExtras()
        observeRowDetail()
        setupRowViews()

        noOpSetup()
    }

    /**
     * No fetch happens when the row or its slug is missing. onResume repeats this fetch, so a
     * first launch requests the detail twice.
     */
    private fun observeRowDetail() {
        row?.slug?.let {
            viewModel.setSlug(it)
            viewModel.fetchRowDetail()
        }

        viewModel.rowDetail().observe(this, rowDetailObserver)
        viewModel.deleteResult().observe(this, deleteResultObserver)
        viewModel.message().observe(this, noOpStringObserver)
    }

    private fun setupRowViews() {
        form?.title?.let {
            activityHelper.setActionBarTitle(toolbar(), it)
        }

        rowAdapter = RowAdapter(object : RowItemListener {
            override fun onCopyClick(submit: String) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The form title is the clip label and may be null.
                val clip = ClipData.newPlainText(form?.title, submit)
                clipboard.setPrimaryClip(clip)

                activityHelper.showSnackbar(
                    row_lay, getString(R.string.result_txt_copied_to_clipboard)
                )
            }

            override fun onDownloadClick(url: String) {
                // Stored before the permission check, so the granted-permission callback knows
                // which file to fetch.
                pendingDownloadUrl = url
                if (!this@RowActivity.hasAllPermissions(
                        this@RowActivity,
                        *storagePermissions
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this@RowActivity,
                        storagePermissions,
                        storageRequestCode
                    )
                } else {
                    downloadFile(this@RowActivity, url)
                }
            }
        })
        row_recycler_view.layoutManager = LinearLayoutManager(this)
        row_recycler_view.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        row_recycler_view.adapter = rowAdapter

        // A missing created_at leaves the date label unchanged. A missing user hides the whole
        // user section.
        row?.let { row ->
            val createdAt = row.created_at
            if (createdAt != null) {
                val date = activityHelper.formatDate(createdAt)
                row_date_label.text = date.toString()
            }

            val user = row.user
            if (user == null) {
                submit_user_lay.hide()
            } else {
                val name = "${user.first_name} ${user.last_name}"
                row_user_label.text = name
            }
        }

        row?.calculation_score?.let {
            // The label is chosen by the form's currency type, e.g. "irr" selects price_irr. A
            // null or unknown type falls back to the generic price string.
            it.currency?.let { currency ->
                row_currency_label.text = getString(
                    when (form?.form_currency_type) {
                        "irt" -> R.string.price_irt
                        "irr" -> R.string.price_irr
                        "dollar" -> R.string.price_dollar
                        else -> R.string.price
                    }
                )
                row_currency_txt.text = currency
            }
        }

        row?.calculation_score?.let {
            it.grade?.let { grade ->
                row_garde_label.text = grade
            }
        }
    }

    private fun noOpSetup() {
    }

    /**
     * form uses a safe cast and becomes null on a wrong type. row uses a plain cast, which throws
     * on a wrong type.
     */
    private fun readIntentExtras() {
        intent.extras?.let {
            if (it.getSerializable("form") != null) {
                form = it.getSerializable("form") as? Form
            }
            if (it.getSerializable("row") != null) {
                row = it.getSerializable("row") as Row?
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.row_menu, menu)
        // The print item is hidden when the configured language is "fa".
        if (AdConfig.language() == "fa") {
            menu?.findItem(R.id.print_btn)?.isVisible = false
        } else {
            menu?.findItem(R.id.print_btn)?.isVisible = true
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                val intent = Intent(this, FormUiActivity::class.java)
                intent.putExtra("form", form)
                intent.putExtra("row", row)
                activityHelper.openActivity(this, intent)
                return true
            }
            // Prints at once only if permission is already held. Otherwise code 2 is requested and
            // printing resumes in onRequestPermissionsResult. This branch then falls through to
            // the super call.
            R.id.print_btn -> if (checkOrRequestStoragePermission()) printRow()
            R.id.delete -> {
                val areYouSure = getString(R.string.are_you_sure)
                val ok = getString(R.string.ok)
                val cancel = getString(R.string.cancel)
                showConfirmDialog(areYouSure, ok, cancel, object : CancelConfirmationCallback {
                    override fun onConfirm() {
                        deleteRow()
                    }
                })
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkOrRequestStoragePermission(): Boolean {
        return if (activityHelper.hasPermissions(this, *SharedState.storagePermissions())) {
            true
        } else {
            // Below API M no request is made and false is returned, so nothing is printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // request code 2 is handled as the print permission request
                requestPermissions(SharedState.storagePermissions(), 2)
            }
            false
        }
    }

    private fun printRow() {
        showPdfLoading()

        // The name joins app name, slug and ".pdf" with no separator. For example, "Forms" and
        // slug "ab12" give "Formsab12.pdf" in the external storage root. A null slug yields the
        // text "null".
        val printDir = Environment.getExternalStoragePublicDirectory(
            getString(R.string.app_name)
                    + row?.slug
                    + ".pdf"
        )

        viewModel.createPdf(
            printDir,
            getString(R.string.print_main_header),
            form,
            activityHelper.formatDateTime(row?.created_at ?: "") ?: "",
            renderedData
        )

        // The loading view hides after a fixed delay, not when createPdf finishes.
        hidePdfLoadingDelayed(printDir)
    }

    private fun deleteRow() {
        // Returns silently without a slug. Otherwise the wheel stays up until deleteResultObserver
        // closes the screen.
        val slug: String = row?.slug ?: return

        showProgressWheel()

        viewModel.setSlug(slug)
        viewModel.deleteRow()
    }

    fun downloadFile(activity: Activity, file: String?) {
        val slug: String = row?.slug ?: return

        val manager = activity.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        // For example, slug "x9" and a URL ending in ".jpg" give "FormFilex9.jpg". With no
        // detectable extension, the name ends in a bare dot.
        val fileName = "FormFile" + slug + "." +
                MimeTypeMap.getFileExtensionFromUrl(file)
        val uri = Uri.parse(file)
        val request = DownloadManager.Request(uri).apply {
            setTitle("Form File")
            setDescription("Downloading")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }
        manager.enqueue(request)
    }

    /**
     * True only when every listed permission is granted. An empty list gives true.
     */
    fun hasAllPermissions(context: Context, vararg permissions: String) =
        permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    private fun showProgressWheel() {
        progress_wheel.show()
    }

    private fun hideProgressWheel() {
        progress_wheel.hide()
    }

    private fun showRowLayout() {
        row_lay.show()
    }

    private fun showPdfLoading() {
        pdfLoading.show()

        // Debug timestamp marking when PDF loading starts.
        Timber.d("3 ${System.currentTimeMillis()}")
    }

    fun hidePdfLoadingDelayed(printDir: File) {
        // The Handler is bound to the calling thread's looper, here the UI thread. It hides the
        // view after 2000 ms.
        Handler().postDelayed({
            pdfLoading.hide()
        }, 2000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, since storagePermissions holds a single
        // permission.
        if (requestCode == storageRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(
                    this,
                    pendingDownloadUrl
                )
            }
        } else if (requestCode == 2) {
            // Re-checks the permission directly rather than reading grantResults, then hands the
            // results to the helper either way.
            if (activityHelper.hasPermissions(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) printRow()
            activityHelper.onPermissionResult(grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches whenever the screen returns to the front, for example after editing in
        // FormUiActivity.
        row?.slug?.let {
            viewModel.setSlug(it)
            viewModel.fetchRowDetail()
        }
    }
}

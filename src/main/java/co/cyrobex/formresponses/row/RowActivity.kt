/*
 * Shows one submitted form row: the row and form slug arrive as intent extras, the form and the
 * row's rendered data are loaded through FormViewModel and SubmitRowViewModel, and the results
 * fill a list of rendered fields and a list of tags. onCreate must inflate the binding before
 * readIntentExtras, observeLiveData and setupViews, because the observers and the view setup read
 * both the binding and the row taken from the extras. Menu items open the row for editing, ask the
 * form view model for an export whose excel file is then downloaded, or delete the row after a
 * confirmation. Tags changed in SelectTagActivity come back into rowDetail, and onBackPressed
 * hands that to the caller as the result.
 */
package co.cyrobex.formresponses.row

import app.core.session.AppSession
import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuItem
import android.webkit.MimeTypeMap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.submit.RenderedData
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.row.RowDeatil
import co.cyrobex.formresponses.row.tag.SelectTagActivity
import app.res2.CancelConfirmationCallback
import app.res2.NetworkLiveData
import app.res2.NetworkState
import app.ui.binding2.RowDetailBinding
import app.ui.visibility.hide
import app.ui.visibility.show
import app.form.listener.FormEventListener
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.R
import app.form.rows.FormRowsAdapter
import app.tags.TagAdapter
import app.tags.TagClickListener
import app.util.JsonUtils
import util.requestPermissions
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.SubmitRowViewModel

class RowActivity : FormBaseActivity() {

    private lateinit var binding: RowDetailBinding
    /**
     * Taken from the "slug" extra; where it is null, an empty string is passed to the form fetch
     * and to the tag selector.
     */
    private var formSlug: String? = null
    /**
     * Holds the latest form from either formLive or formDataLive, whichever posts last; the edit
     * action sends its slug and the clipboard copy uses its title as the label.
     */
    private var form: Form? = null
    /**
     * Taken from the "row" extra; its slug drives the detail reload, deletion, the downloaded file
     * name and the tag selector.
     */
    private var row: Row? = null

    val rowDetailViewModel: SubmitRowViewModel by viewModel()
    val formViewModel: FormViewModel by viewModel()
    private lateinit var rowAdapter: FormRowsAdapter
    /**
     * Set only when SelectTagActivity returns a row; while it is non-null, onBackPressed returns
     * it with RESULT_OK.
     */
    private var rowDetail: RowDeatil? = null
    private var rowTags: List<Tag>? = null
    /**
     * Tag clicks are ignored; the list here is for display only.
     */
    private val tagAdapter = TagAdapter(object : TagClickListener {
        override fun onTagClicked(it: Tag) = Unit
    })
    private var renderedData: ArrayList<RenderedData> = ArrayList()
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val storagePermissionRequestCode = 1
    /**
     * onRequestPermissionsResult resumes a download only for storagePermissionRequestCode; a grant
     * under this code queues nothing by itself.
     */
    private val writePermissionRequestCode = 2
    /**
     * Holds the URL from onRendered while the storage permission is asked for, so the download can
     * resume once it is granted.
     */
    private var pendingFileUrl: String? = null

    // Receives the row updated by SelectTagActivity
    private val selectTagLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a result that carries a "row" extra counts; it is cast to RowDeatil, so any
                // other serializable type there throws a ClassCastException.
                val intent = result.data
                if (intent != null && intent.hasExtra("row")) {
                    rowDetail = intent.getSerializableExtra("row") as RowDeatil
                    showRowTags(rowDetail?.row_tags)
                }
            }
        }

    /**
     * If there are no extras, formSlug and row stay null and every later use falls back to its
     * null or empty handling.
     */
    private fun readIntentExtras() {
        intent.extras?.also { bu ->
            bu.getString("slug")?.also {
                Logger.debug("checkBundle $it ")
                formSlug = it
            }
            bu.getSerializable("row")?.let {
                // Seeds rowTags from the passed row before any network reload happens.
                row = it as Row
                rowTags = row?.row_tags
            }
        }
    }

    private fun observeLiveData() {
        observeNetworkState()
        // The form fetch starts right away, before the form observers below are attached; LiveData
        // still hands them the latest value once they start observing.
        fetchFormBySlug(formSlug = formSlug ?: "")
        formViewModel.formLive.observe(this) {
            it?.let {
                form = it
                it.title?.also { title -> JsonUtils.setActionBarTitle(supportActionBar, title) }
            }
        }

        formViewModel.formDataLive.observe(this) { formSubmitRequest ->
            formSubmitRequest?.also { frm ->
                frm.form?.also {
                    form = it
                    it.title?.also { title -> JsonUtils.setActionBarTitle(supportActionBar, title) }
                }
            }
        }
        // A non-null detail always hides the progress wheel and redraws the tags, but the field
        // list and row layout change only when rendered_data is non-empty; a null or empty list
        // leaves the previous contents showing.
        rowDetailViewModel.rowDetailLive.observe(this) { rowDetail ->
            rowDetail?.also {
                it.row?.also { row ->
                    row.rendered_data?.also { renderedData ->
                        if (renderedData.isNotEmpty()) {
                            this.renderedData = ArrayList(renderedData)
                            rowAdapter.collection = renderedData
                            showRowLayout()
                        }
                    }

                    showRowTags(row.row_tags)
                }
                hideProgress()
            }
        }
        // Any non-null delete result marks AppSession.isActivityReturn and leaves the screen
        // through onBackPressed, which also returns rowDetail if tags were edited.
        rowDetailViewModel.rowDetailResLive.observe(this) { rowDetailRes ->
            rowDetailRes?.also {
                AppSession.isActivityReturn = true
                onBackPressed()
            }
        }
        rowDetailViewModel.rowSlugLive.observe(this) { rowSlugRes ->
            rowSlugRes?.also {
            }
        }
        formViewModel.excelLive.observe(this) { data ->
            data?.also {
                Logger.debug("excel_file $it")
                data.form?.also {
                    it.excel_file?.also { excel_file ->
                        downloadFile(this, excel_file)
                    }
                }
            }
        }
        // The file is exposed through FileProvider under the given authority, so that authority
        // must match a provider declared for the app; the read-grant flag lets the chosen viewer
        // open the content URI, and NO_HISTORY keeps the viewer off the back stack.
        rowDetailViewModel.fileLive.observe(this) { it ->
            it?.also { file ->
                val path: Uri = FileProvider.getUriForFile(
                    this,
                    "co.cyrobex.caltenor.provider", file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(path, "application/pdf")
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    val chooser = Intent.createChooser(intent, "Open File")
                    startActivity(chooser)
                } catch (ex: ActivityNotFoundException) {

                }
            }

        }
    }

    /**
     * Chooses between a remote retrieval when online and a local load when not; both paths set
     * formViewModel.formSlug first because the launch calls read it from there.
     */
    fun fetchFormBySlug(formSlug: String) {
        if (JsonUtils.isOnline(this)) {
            formViewModel.formSlug = formSlug
            formViewModel.launchRetrieveForm()
        } else {
            fetchFormBySlugOffline(formSlug)
        }
    }

    fun fetchFormBySlugOffline(formSlug: String) {
        formViewModel.formSlug = formSlug
        formViewModel.launchLoadFormWithFields()
    }

    private fun onViewsReady() {

    }

    /**
     * Builds a new NetworkLiveData on each call, and both onCreate and onResume call this, so
     * every Connected state reloads the row detail using the row slug, or an empty string when
     * there is no row.
     */
    private fun observeNetworkState() {
        NetworkLiveData(this).observe(this) { state ->
            if (state == NetworkState.Connected) {
                // The slug has to be set on the view model before loadRowDetail, which reads it
                // from there.
                rowDetailViewModel.rowSlug = row?.slug ?: ""
                rowDetailViewModel.loadRowDetail()
            } else if (state == NetworkState.Disconnected) {
                JsonUtils.showSnackbar(
                    binding.rowDataCard,
                    getString(R.string.no_internet),
                    "Please use androidContext() function in your KoinApplication configuration."
                )
            }
        }
    }

    private fun setupViews() {
        form?.title?.also {
            JsonUtils.setActionBarTitle(supportActionBar, it)
        }
        // The listener sends copy, file and address events from the field list back to this
        // activity.
        rowAdapter = FormRowsAdapter(object : FormEventListener {
            // Puts the submitted text on the clipboard, using the form title as the clip label,
            // then confirms with a snackbar.
            override fun onSubmit(submit: String) {
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(form?.title, submit)
                )

                JsonUtils.showSnackbar(binding.rowLay, getString(R.string.result_txt_copied_to_clipboard))
            }

            // Saves the URL before checking the permission, so onRequestPermissionsResult can
            // retry the same file after a grant.
            override fun onRendered(_renderedData: String) {
                pendingFileUrl = _renderedData
                if (!JsonUtils.hasPermissions(this@RowActivity, *storagePermissions)) {
                    requestPermissions(this@RowActivity, Array(1) {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, storagePermissionRequestCode)
                } else downloadFile(this@RowActivity, _renderedData)

            }

            override fun onAddressSelected(address: String) {
                JsonUtils.openUrl(this@RowActivity, address)
            }


        })
        binding.rowRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@RowActivity)
            this.addItemDecoration(
                DividerItemDecoration(
                    this@RowActivity,
                    LinearLayoutManager.VERTICAL
                )
            )
            adapter = rowAdapter
        }
        binding.rowNewTagBtn.setOnClickListener {
            openTagSelector(null, formSlug ?: "")
        }
        binding.rowTagRv.apply {
            adapter = tagAdapter
            layoutManager = LinearLayoutManager(this@RowActivity)
        }
        // Fills the header from the row passed in the intent: the formatted creation date, and the
        // submitter's full name, or hides the submitter area when the row has no user.
        row?.run {
            created_at?.let {
                binding.rowDateLabel.text = JsonUtils.formatDate(it).toString()
            }

            user?.also { user ->
                binding.rowUserLabel.text = "${user.first_name} ${user.last_name}"

            } ?: run {
                binding.submitUserLay.hide()
            }
        }


    }

    /**
     * Sends the current row tags as an ArrayList so they travel as a serializable extra, together
     * with the form and row slugs; the result comes back through selectTagLauncher.
     */
    private fun openTagSelector(tag: Tag?, formSlug: String) {
        Logger.debug("SelectTagActivity $formSlug")
        val intent = Intent(this, SelectTagActivity::class.java).also {
            it.putExtra("row_tags", ArrayList(row?.row_tags ?: ArrayList()))
            it.putExtra("slug", formSlug)
            it.putExtra("row_slug", row?.slug)
        }
        selectTagLauncher.launch(intent)
    }


    /**
     * Does nothing without a row slug; otherwise it shows progress and sets the slug on the view
     * model before deleteRow, which reads it from there.
     */
    private fun deleteRow() {
        row?.apply {
            slug?.also {
                showProgress()
                rowDetailViewModel.rowSlug = it
                rowDetailViewModel.deleteRow()
            }
        }

    }

    /**
     * A null or empty list shows the empty-tags text; a non-empty list replaces the adapter's tags
     * and hides that text.
     */
    private fun showRowTags(tags: List<Tag>?) {
        tags?.also { tags ->
            if (tags.isNotEmpty()) {
                tagAdapter.tags = tags
                binding.rowTagsEmptyTxt.hide()
            } else {
                binding.rowTagsEmptyTxt.show()
            }
        } ?: run {
            binding.rowTagsEmptyTxt.show()
        }

    }

    private fun hideProgress() {
        binding.progressWheel.hide()
    }

    private fun showProgress(){
        binding.progressWheel.show()
    }

    private fun showRowLayout(){
        binding.rowLay.show()
    }

    /**
     * Without the write permission it only requests it under writePermissionRequestCode and
     * returns; with it, a row slug is still required before anything is queued.
     */
    fun downloadFile(
        activity: Activity,
        file: String?
    ) {
        if (!JsonUtils.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            requestPermissions(this, Array(1) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, writePermissionRequestCode)

        } else {
            row?.slug?.also {
                val downloadManager =
                    activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // For example, row slug "abc" and a URL ending in "report.pdf" give
                // "FormFileabc.pdf" in the public Downloads folder.
                val fileName =
                    "FormFile" + it + "." + MimeTypeMap.getFileExtensionFromUrl(
                        file
                    )

                val uri = Uri.parse(file)
                val request = DownloadManager.Request(uri)
                request.setTitle("Form File")
                request.setDescription("Downloading")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName
                )
                // DownloadManager does the transfer in the background and shows a notification
                // that stays after completion.
                downloadManager.enqueue(request)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RowDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        observeLiveData()
        setupViews()
        onViewsReady()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.row_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Returns true for the three handled items and passes any other item to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit -> {
                val intent = Intent()
                intent.putExtra("slug", form?.slug)
                intent.putExtra("row", row)
                // The edit screen is looked up by class name at runtime, so Class.forName throws
                // ClassNotFoundException if that class is not in the app.
                intent.setClass(this, Class.forName("co.cyrobex.displayform.FormUiActivity"))
                JsonUtils.openActivity(this, intent)
            }
            R.id.print_btn -> {
                formViewModel.launchEditFormBySlug(formSlug = formSlug ?: "")
            }
            R.id.delete -> {
                showConfirmDialog(
                    getString(R.string.are_you_sure),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    object : CancelConfirmationCallback {
                        override fun onConfirm() {
                            // Deletion runs only when the dialog is confirmed; cancelling leaves
                            // the row untouched.
                            deleteRow()
                        }
                    })
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which matches the single permission requested
        // under this code.
        if (requestCode == storagePermissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(this, pendingFileUrl)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        observeNetworkState()
    }


    /**
     * The result is set before super.onBackPressed finishes the activity; without an edited
     * rowDetail the caller gets no result data.
     */
    override fun onBackPressed() {

        rowDetail?.also {
            val intent = Intent()
            intent.putExtra("row", it)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

}

// The row's tags as the tag list shows them.
private var TagAdapter.tags: List<Tag>
    get() = collection
    set(value) {
        // Assigning tags assigns the adapter's collection, so the whole list shown is replaced.
        collection = value
    }

/*
 * Shows a summary screen for one form picked by the "slug" intent extra, with its title, submit
 * and visit counts, active state, dates, shared access level, action buttons and a live dashboard
 * code. onCreate inflates the layout, reads the extras, colours two buttons, registers the
 * view-model observers and wires the click listeners. onResume then requests the form through
 * launchRetrieveForm when JsonUtils.isOnline reports a connection, and through loadForm otherwise.
 * The formLive and formDataLive observers both write the shared currentForm field and rebind the
 * header, and a failure falls back to launchLoadFormWithFields. Every action listener reads
 * currentForm, so taps do nothing until a form has arrived.
 */
package co.cyrobex.form.view.form

import app.databinding.CalculatorFormBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formCommon.base.MoveToCategoryDialog
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.live.LiveAddressByCodeData
import co.cyrobex.formModel.submit.Row
import app.res2.CancelConfirmationCallback
import app.res2.StringRes
import app.access.binding.FormSummaryBinding
import app.formui.FormActionHandler
import app.resources.UrlBuilder
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources6.ColorResources
import app.resources6.DrawableResources
import app.resources6.StringIds
import app.result.Status2
import app.util.AppConstants
import app.util.JsonUtils
import app.form.viewmodel.AddressFormViewModel
import app.form.viewmodel.FormViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class SummeryActivity : FormBaseActivity(), FormActionHandler {

    /**
     * Not private because LiveCodeDialogCallback reads liveCodeBtn through it.
     */
    lateinit var binding: FormSummaryBinding
    /**
     * One dialog instance is created with the activity and reused on every move request.
     */
    private val moveToCategoryDialog: MoveToCategoryDialog = MoveToCategoryDialog()
    /**
     * Bound to the same root view as binding, so its buttons belong to the summary layout. It must
     * be assigned before applyButtonColors and bindActionListeners run.
     */
    private lateinit var formActionsBinding: CalculatorFormBinding
    private val formViewModel: FormViewModel by viewModel()
    private val liveAddressViewModel: AddressFormViewModel by viewModel()
    /**
     * Row to open once the form arrives. It is cleared after the first launch so a refetch in a
     * later onResume does not reopen the row screen.
     */
    private var openRow: String? = null
    /**
     * Holds the latest form from either live source and stays null until the first emission.
     */
    private var currentForm: Form? = null
    private var formSlug: String? = null
    /**
     * Empty, so the refresh() call in showCategoryDialog has no effect.
     */
    override fun refresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormSummaryBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        formActionsBinding = CalculatorFormBinding.bind(root)
        // Must run before observeViewModels, because getLiveCodes there reads formSlug.
        readIntentExtras()
        applyButtonColors()
        observeViewModels()
        bindActionListeners()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs after onCreate and on every return to the screen, so the form is requested again each
     * time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        if (JsonUtils.isOnline(this)) {
            formViewModel.setFormSlug(formSlug.orEmpty())
            formViewModel.launchRetrieveForm()
        } else {
            loadForm(formSlug.orEmpty())
        }
    }

    /**
     * formSlug is overwritten only when the extra exists. openRow is always overwritten, so it
     * becomes null if "open_row" is absent.
     */
    private fun readIntentExtras() {
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val slug = extras.getString("slug")
            if (slug != null) {
                formSlug = slug
            }
            openRow = extras.getString("open_row")
        }
    }

    private fun observeViewModels() {
        // Requests the codes before the observer is attached. The result arrives through liveCodes
        // below.
        liveAddressViewModel.getLiveCodes(formSlug.orEmpty())

        // A non-empty code hides the generate button and shows the code in colour, and tapping it
        // copies the code. A null or empty code shows the generate button instead. When
        // live_dashboard_code itself is null, visibility is left unchanged.
        liveAddressViewModel.liveCodes.observe(this) { data: LiveAddressByCodeData? ->
            data?.let {
                val liveDashboardCode = data.live_dashboard_code
                if (liveDashboardCode != null) {
                    val code = liveDashboardCode.code
                    Logger.log("liveCodeData $liveDashboardCode")
                    if (!code.isNullOrEmpty()) {
                        binding.liveCodeBtn.hide()
                        binding.liveCode.show()
                        binding.liveCode.text = HtmlCompat.fromHtml(
                            "${getString(StringIds.live_dash_code)}: <font color=#8F6EFD>$code</font>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                        binding.liveCode.setOnClickListener {
                            JsonUtils.copyToClipboard(this, code, binding.liveCode)
                        }
                    } else {
                        binding.liveCode.hide()
                        binding.liveCodeBtn.show()
                    }
                }
            }
        }

        // A live code needs public stats or public rows; otherwise offer to open the presentation settings
        binding.liveCodeBtn.setOnClickListener {
            // Null flags count as off, so a form with both fields null also gets the dialog.
            if (currentForm?.public_stats != true && currentForm?.public_rows != true) {
                showConfirmDialog(
                    getString(StringIds.enable_presentation_mode),
                    getString(StringIds.open_presenteaion_mode_setting_page),
                    getString(StringIds.cancel),
                    LiveCodeDialogCallback(this)
                )
            } else {
                // The generated code comes back through the liveCodes observer above, which swaps
                // the button for the code label.
                liveAddressViewModel.generateLiveCode(formSlug.orEmpty())
            }
        }

        // The row launch happens here only for the first form emitted while openRow is set.
        formViewModel.formLive.observe(this) { form: Form? ->
            form?.let {
                currentForm = it
                bindFormHeader(it)
                if (openRow?.isNotEmpty() == true) {
                    launchFormActivity(it, openRow)
                    openRow = null
                }
            }
        }

        // Same handling as formLive, for forms that arrive wrapped in CreateFormData. A wrapper
        // with a null form is ignored.
        formViewModel.formDataLive.observe(this) { createFormData: CreateFormData? ->
            createFormData?.let {
                it.form?.let { form ->
                    currentForm = form
                    Logger.log(form.title.toString())
                    bindFormHeader(form)
                    if (!openRow.isNullOrEmpty()) {
                        launchFormActivity(form, openRow)
                        openRow = null
                    }
                }
            }
        }

        // Any failure status is logged and answered with the load-with-fields path, using the slug
        // already set on the view model.
        formViewModel.failureLiveData.observe(this) { message: Status2? ->
            message?.let {
                Logger.log(it.text.toString())
                formViewModel.launchLoadFormWithFields()
            }
        }
    }

    /**
     * When refreshToken equals the free_slug string, the calculator and share-access buttons get
     * the shadow background and medium-gray text. Otherwise they get the glass background and
     * black text.
     */
    private fun applyButtonColors() {
        val colorResId = if (AppConstants.refreshToken == getString(StringIds.free_slug)) {
            ColorResources.shadowGlass
        } else {
            ColorResources.colorGlass
        }
        val txtColor = if (AppConstants.refreshToken == getString(StringIds.free_slug)) {
            ColorResources.colorMediumGray
        } else {
            ColorResources.colorBlack
        }
        val colorInt = ContextCompat.getColor(this, colorResId)
        val textColorInt = ContextCompat.getColor(this, txtColor)
        formActionsBinding.calculatorFormText.setTextColor(textColorInt)
        formActionsBinding.calculatorFormText.setBackgroundColor(colorInt)
        formActionsBinding.shareFormAccessText.setTextColor(textColorInt)
        formActionsBinding.shareFormAccessText.setBackgroundColor(colorInt)
    }

    /**
     * Each listener is a no-op while currentForm is null.
     */
    private fun bindActionListeners() {
        formActionsBinding.copyFormText.setOnClickListener {
            currentForm?.let { form -> confirmCopy(form, it, formViewModel) }
        }
        formActionsBinding.unActiveFormText.setOnClickListener {
            currentForm?.let { form -> toggleActive(form, it, formViewModel) }
        }
        formActionsBinding.removeFormText.setOnClickListener {
            currentForm?.let { form -> confirmRemove(form, it, formViewModel) }
        }
        formActionsBinding.moveFormText.setOnClickListener {
            currentForm?.let { form -> showCategoryDialog(form, it, formViewModel) }
        }
        formActionsBinding.displayFormText.setOnClickListener {
            currentForm?.let { form -> openFormUi(form, it) }
        }
        // The URL is UrlBuilder.buildUrl(this, subdomain) with the form address appended. Nothing
        // opens when address is null, and a null subdomain is passed as "".
        formActionsBinding.displayFormWebText.setOnClickListener {
            currentForm?.let { form ->
                form.address?.let { address ->
                    val subdomain = form.subdomain ?: ""
                    openUrl(this, UrlBuilder.buildUrl(this, subdomain) + address)
                }
            }
        }
        formActionsBinding.calculatorFormText.setOnClickListener {
            currentForm?.let { form -> openCalculator(form, it) }
        }
        formActionsBinding.shareFormAccessText.setOnClickListener {
            currentForm?.let { form -> openSharePlus(form, it) }
        }
        formActionsBinding.shareFormText.setOnClickListener {
            currentForm?.let { form -> shareForm(form, it) }
        }
        formActionsBinding.formWidgetText.setOnClickListener {
            currentForm?.let { form -> openShareForm(form, it) }
        }
        formActionsBinding.presentationModeText.setOnClickListener {
            currentForm?.let { form -> openDynamicActivity(form, it) }
        }
        formActionsBinding.settingFormText.setOnClickListener {
            currentForm?.let { form -> openSettings(form, it) }
        }
        formActionsBinding.editViewFormText.setOnClickListener {
            currentForm?.let { form -> openEditForm(form, it) }
        }
        binding.goToResults.setOnClickListener {
            currentForm?.let { form -> openSubmitActivity(form, it) }
        }
    }

    /**
     * Used for the offline path in onResume. It also makes this slug the view model's current
     * slug.
     */
    fun loadForm(formSlug: String) {
        formViewModel.setFormSlug(formSlug)
        formViewModel.launchLoadFormWithFields()
    }

    /**
     * Returning to the previous screen is the whole reaction to a reload request.
     */
    override fun reloadForms() {
        onBackPressed()
    }

    /**
     * The access levels are cumulative: "read" hides everything "edit" hides, and "edit" hides
     * everything "delete" hides. "owner", null or unknown values hide nothing. Nothing here shows
     * a button again, so buttons hidden by one emission stay hidden after a later one with broader
     * access.
     */
    fun bindFormHeader(form: Form) {
        JsonUtils.setActionBarTitle(supportActionBar, form.title.orEmpty())
        // Hide the actions the shared access level does not allow
        when (form.shared_access) {
            "delete" -> showDeleteAccessActions()
            "edit" -> showEditAccessActions()
            "read" -> showReadAccessActions()
            "owner" -> Unit
        }
        // resetFormActions reads currentForm rather than the form parameter, so both observers
        // assign currentForm before calling this.
        resetFormActions()
    }

    /**
     * Null counts show as 0, and a null active flag shows the inactive label and icon. The toggle
     * button's text changes only when active is non-null. For example, active = true labels it
     * with the "make inactive" string unActive_form.
     */
    fun resetFormActions() {
        setCountText(binding.submitsTitle, currentForm?.submit_count ?: 0)
        binding.visitCount.text = "${currentForm?.visit_count ?: 0} ${getString(StringIds.visit)}"
        binding.status.text = getString(if (currentForm?.active == true) StringIds.active else StringIds.unActive)
        binding.statusImage.setImageResource(
            if (currentForm?.active == true) DrawableResources.active else DrawableResources.deactive
        )
        setDateText(binding.createdOn, currentForm?.created_at)
        setDateText(binding.modifiedOn, currentForm?.updated_at)
        setDateText(binding.lastResponse, currentForm?.last_submit_time)
        setAccessText(binding.accessTypeTxv, currentForm?.shared_access)
        binding.accessLayout.visibility = if (currentForm?.shared_access != null) View.VISIBLE else View.GONE
        currentForm?.let {
            it.active?.let { isActive ->
                formActionsBinding.unActiveFormText.text = getString(if (isActive) StringIds.unActive_form else StringIds.active_form)
            }
        }
    }

    private fun showDeleteAccessActions() {
        formActionsBinding.shareFormAccessText.hide()
        formActionsBinding.presentationModeText.hide()
    }

    /**
     * Hides the two "delete" buttons plus remove.
     */
    private fun showEditAccessActions() {
        showDeleteAccessActions()
        formActionsBinding.removeFormText.hide()
    }

    /**
     * Hides the "edit" set plus every edit-type action.
     */
    private fun showReadAccessActions() {
        showEditAccessActions()
        formActionsBinding.editViewFormText.hide()
        formActionsBinding.calculatorFormText.hide()
        formActionsBinding.copyFormText.hide()
        formActionsBinding.settingFormText.hide()
        formActionsBinding.unActiveFormText.hide()
    }

    /**
     * The target class is resolved by name at runtime, so Class.forName throws if
     * AppConstants.rowActivity names no loadable class.
     */
    fun launchFormActivity(form: Form, row: String?) {
        Intent(this, Class.forName(AppConstants.rowActivity)).apply {
            putExtra("row", Row(row))
            putExtra("slug", form.slug)
            startIntent(this, this@SummeryActivity)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCountText(txv: TextView, txt: Int?) {
        // Preset so the view still shows "0" when formatCount returns null.
        txv.text = "0"
        val valueString = JsonUtils.formatCount(txt)
        if (valueString != null) {
            txv.text = valueString
        }
    }

    /**
     * Replaces only the status label and icon, without refetching the form.
     */
    override fun setToggleState(txt: String, drawable: Drawable) {
        binding.status.text = txt
        binding.statusImage.setImageDrawable(drawable)
    }

    fun showCategoryDialog(form: Form, v: View, viewModel: FormViewModel) {
        refresh()
        // The second target argument is passed as null.
        moveToCategoryDialog.setMoveTarget(form, null)
        moveToCategoryDialog.show(supportFragmentManager, null)
    }

    fun setAccessText(txv: TextView, txt: String?) {
        // A null access value is mapped to "true", which falls into the else branch, so null and
        // unknown levels both give empty text.
        val valueString = when (txt ?: "true") {
            "delete" -> txv.context.getString(StringRes.DELETE_ACCESS)
            "edit" -> txv.context.getString(StringRes.EDIT_ACCESS)
            "read" -> txv.context.getString(StringRes.READ_ACCESS)
            "owner" -> txv.context.getString(StringRes.OWNER_ACCESS)
            else -> ""
        }
        txv.text = valueString
    }

    @SuppressLint("SetTextI18n")
    fun setDateText(txv: TextView, txt: String?) {
        // A null date is passed to formatDate as "".
        val value: String = txt ?: ""
        val valueString = JsonUtils.formatDate(value)
        txv.text = valueString
    }

    /**
     * Nested rather than inner, so it holds the activity through the constructor. Confirming opens
     * the presentation screen for the current form and does nothing if no form has loaded.
     */
    class LiveCodeDialogCallback(private val activity: SummeryActivity) : CancelConfirmationCallback {
        override fun onConfirm() {
            activity.currentForm?.let { activity.openDynamicActivity(it, activity.binding.liveCodeBtn) }
        }
    }
}

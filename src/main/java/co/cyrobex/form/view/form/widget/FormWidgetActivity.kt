/*
 * Shows a form's sharing and embedding options as a list of copyable snippets, and reports load
 * failures from a shared view model. The form comes from the launching intent, so onCreate must
 * read it before building the list, because the snippets are built from the slug, address and type
 * stored in the fields. Tapping copy on a row puts its text on the clipboard and shows a snackbar.
 * Failure states carry a JSON message, and its first general error is shown. On the first visit
 * only, a delayed spotlight highlights the list, and a stored flag marks it as shown.
 */
package co.cyrobex.form.view.form.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.common.state.ResultState
import co.cyrobex.form.R
import co.cyrobex.form.feature.form.AppPreferences
import co.cyrobex.form.feature.form.FormType
import co.cyrobex.form.feature.form.usage.ClipboardCallback
import co.cyrobex.form.feature.form.usage.UsageAdapter
import co.cyrobex.form.feature.form.usage.UsageItem
import co.cyrobex.form.feature.form.viewmodel.FormViewModel
import co.cyrobex.form.view.base.FormBaseActivity
import co.cyrobex.formModel.form.Form
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FormWidgetActivity : FormBaseActivity() {

    private val formViewModel: FormViewModel by viewModel()
    /**
     * Stays empty when the intent has no form, so the snippets are then built from the base URL
     * and empty values.
     */
    private var formSlug: String = ""
    private var formAddress: String = ""

    private var formType: String = ""
    private var form:Form? = null

    /**
     * Only used for the flag that decides whether the spotlight has already been shown.
     */
    private val widgetViewModel: AppPreferences by viewModel()

    /**
     * On every state change it looks up the root layout and applies window insets; only a
     * FailureState does more, by passing its message on for parsing.
     */
    private val  stateObserver = Observer<ResultState?> { state ->
        val layout: ConstraintLayout = findViewById(R.id.act_wid)
        applyWindowInsets(layout)
        when (state) {
            is ResultState.IdleState -> {

            }
            is ResultState.LoadingState -> {
            }
            is ResultState.FailureState -> {
                handleErrorMessage(state.message)
            }

            is ResultState.SuccessState -> {
            }

            is ResultState.EmptyState -> {
            }
            else -> {}
        }
    }

    /**
     * Fields change only when the extras hold a Form under the key "form"; otherwise form stays
     * null and the strings stay empty.
     */
    private fun loadFormFromIntent() {
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("form")) {
            val serializable = bundle.getSerializable("form")
            if (serializable is Form) {
                form = serializable
                formSlug = form?.slug ?: ""
                formAddress = form?.address ?: ""
                formType = form?.form_type ?: ""
                setTitle(form?.title)
            }
        }

    }

    /**
     * A non-NPS form gets four rows: link, embedded anchor, iframe and script. An NPS form gets
     * only the script row, which buildWidgetHtml replaces when a form was loaded. The URL is plain
     * concatenation: if base_url ends in a slash and the address is "f/abc", the URL is base_url
     * followed by "f/abc".
     */
    private fun buildUsageItems(): ArrayList<UsageItem> {
        val items = arrayListOf<UsageItem>()
        val url = getString(R.string.base_url)+formAddress
        val embeddedUrl: String =
            "<a href=\"$url\" target=\"_blank\"> _______ </a>"
        val frame: String =
            "<iframe onload=\"javascript:parent.scrollTo(0,0);\" \n      height=\"730\" allowTransparency=\"true\" \n      frameborder=\"0\" scrolling=\"no\" \n      style=\"width:100%;border:none\" \n      src=\"$url\" \n      id=\"caltenorIframe\"></iframe>"
        var script: String =
            """
<div id="formz-wrapper" data-formz-slug="$formSlug" data-formz-type="$formType"></div>
<script src="${getString(R.string.base_url)}istatic/js/main.js"></script>
    """.trimIndent()
        var telegram: String = "https://t.me/sample_bot?start=$formSlug"
        // formType is compared with the slug of FormType.NPS, not with the enum name.
        if(formType == FormType.NPS.slug){
            if(form!=null){
                script = buildWidgetHtml(form!!)
            }
        } else {
            items.apply {
                add(UsageItem(getString(R.string.form_usage_link), getString(R.string.form_usage_link_desc), url))
                add(UsageItem(getString(R.string.form_usage_embedded_link), getString(R.string.form_usage_embedded_link_desc), embeddedUrl))
                add(UsageItem(getString(R.string.form_usage_fram), getString(R.string.form_usage_fram_desc), frame))
            }
        }
        // The script row is added in both branches, so it is always the last row.
        items.add(UsageItem(getString(R.string.form_usage_script), getString(R.string.form_usage_script_desc), script))
        return items
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget)
        // Must run before setupRecyclerView, which reads the fields this call fills in.
        loadFormFromIntent()
        setupRecyclerView()
        observeViewModel()
        onInitDone()
        activityHelper.setupActionBar(supportActionBar,getString(R.string.widget))

        // The flag is set right after the delayed call is scheduled, so the spotlight is treated
        // as shown even if the list is gone when the delay ends.
        if (!widgetViewModel.isSpotlightShown()) {
            scheduleSpotlight()
            widgetViewModel.setSpotlightShown(true)
        }
    }

    private fun observeViewModel() {
        // load is requested first, and the observer then gets the state changes, including
        // failures.
        formViewModel.load()
        formViewModel.state.observe(this, stateObserver)
    }

    private fun setupRecyclerView() {
        setTitle(getString(R.string.widget))
        // Each copy uses the clip label "address", whatever the row holds, then confirms with a
        // snackbar on the root layout.
        val adapter = UsageAdapter(object : ClipboardCallback {
            override fun onCopy(str: String) {
                val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("address", str)
                clipboard.setPrimaryClip(clip)
                val layout: ConstraintLayout = findViewById(R.id.act_wid)
                showSnackbar(layout, getString(R.string.copied))
            }
        })

        // The items are built once here; later state changes do not rebuild the list.
        adapter.setItems(buildUsageItems())

        findViewById<RecyclerView>(R.id.widegt_recyclerview).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@FormWidgetActivity)
        }
    }

    /**
     * A null message is only logged. Text that is not valid JSON makes the JSONObject constructor
     * throw, and the exception message is logged instead of shown.
     */
    private fun handleErrorMessage(error: String?) {
        Timber.d(error)
        try {
            error?.let {
                showErrors(JSONObject(it))
            }
        } catch (e: Exception) {
            Timber.d(e.localizedMessage.toString())
        }
    }

    /**
     * Reads errors.form_errors and errors.general_errors through activityHelper. Only the first
     * general error is shown; for example {"errors":{"general_errors":["Not found"]}} shows "Not
     * found".
     */
    private fun showErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, "errors")
        val formErrors = activityHelper.getJsonObject(errors, "form_errors")
        val generalErrors = activityHelper.getJsonArray(errors, "general_errors")

        if (formErrors.has("profiles")) {
            val profileErrors =
                formErrors.getJSONArray("profiles")
        }
        if (generalErrors != null && generalErrors.length() > 0) {
            val layout: ConstraintLayout = findViewById(R.id.act_wid)
            showSnackbar(layout, generalErrors.get(0).toString())
            Log.e("", "generalErrors " + generalErrors.get(0).toString())
        }
    }
    private fun onInitDone() {
    }
    private fun scheduleSpotlight() {

        // Waits for the list to be laid out before pointing the spotlight at it
        Handler().postDelayed({
            // After 500 ms the spotlight targets the third row if more than two children are laid
            // out, otherwise the whole list.
            if (findViewById<RecyclerView>(R.id.widegt_recyclerview) != null) {
                activityHelper.showSpotlights(this, arrayListOf(
                    activityHelper.createSpotlight(
                        this,
                        if (findViewById<RecyclerView>(R.id.widegt_recyclerview).childCount > 2) {findViewById<RecyclerView>(R.id.widegt_recyclerview)[2]}else {findViewById<RecyclerView>(R.id.widegt_recyclerview)},
                        getString(R.string.spotlight_widget), "",
                        100
                    )
                ), object : SpotlightListener {
                    override fun onShow() {

                    }

                    override fun onDismiss() {

                    }
                })
            }
        }, 500)
    }
}

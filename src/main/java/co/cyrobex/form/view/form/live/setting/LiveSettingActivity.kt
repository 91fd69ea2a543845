/*
 * Shows and edits a form's public live-dashboard settings and its live access code, both
 * identified by the slug from the launching intent. onCreate inflates the binding, reads the slug,
 * starts the form and live-code requests and observes their LiveData, and then wires the save
 * button and switches. Form data from either form stream goes through applyForm, which sets the
 * switches, the dashboard address and the share action. A save gathers the switch states into a
 * map and hands it to the settings view model through setJsonBody before launchEditForm. Responses
 * come back through the observers as a success snackbar or as parsed field and general errors.
 */
package co.cyrobex.form.view.form.live.setting

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.ArrayMap
import app.access.binding.LiveSettingBinding
import app.form.viewmodel.AddressFormViewModel
import app.form.viewmodel.FormViewModel
import co.cyrobex.common.Logger
import resources.R
import app.ui.visibility.hide
import app.ui.visibility.show
import app.util.JsonUtils
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.Form
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveSettingActivity :
    FormBaseActivity() {
    /**
     * Only the formLive observer stores this field; the more-settings listener later reads it to
     * rebuild the address, which is built with an empty address if no form has arrived yet.
     */
    var form: Form? = null
    lateinit var binding: LiveSettingBinding

    val settingsViewModel: FormViewModel by viewModel()
    val codeViewModel: AddressFormViewModel by viewModel()
    /**
     * Stays null when the intent has no "slug" extra; every request then passes an empty string.
     */
    var slug: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before bindObservers, which sends the slug with its first requests.
        readSlugExtra()
        bindObservers()
        setupListeners()
    }

    private fun readSlugExtra() {
        intent?.extras?.getString("slug")?.let { slug = it }
    }

    private fun bindObservers() {
        settingsViewModel.setFormSlug(slug ?: "")
        settingsViewModel.launchRetrieveForm()

        codeViewModel.getLiveCodes(slug ?: "")
        // Any non-null result re-enables the generate button. A non-empty code swaps the button
        // for the code layout, and a null or empty code shows the button again. A null
        // live_dashboard_code changes nothing else.
        codeViewModel.liveCodeData.observe(this) { res ->
            res?.let {
                binding.liveCodeBtn.isEnabled = true
                it.live_dashboard_code?.let { it1 ->
                    val code=it1.code
                    Logger.log("liveCodeData ${it1}")
                    if (!code.isNullOrEmpty()) {
                        binding.liveCodeBtn.hide()
                        binding.codelay.show()
                        // Wraps the code in a font tag so only the code is coloured, e.g. label
                        // "Code" and code ABC give "Code: <font ...>ABC</font>".
                        var formattedText =
                            "${getString(R.string.live_dash_code)}: <font color=#8F6EFD>$code</font>"


                        // The two-argument Html.fromHtml exists only from API 24 (N), so older
                        // devices use the one-argument form.
                        binding.liveCodeTxv.text =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY)
                            else Html.fromHtml(formattedText)


                        // The listener is replaced on each emission, so it always copies the
                        // latest code.
                        binding.liveCodeCopyBtn.setOnClickListener { v ->
                            JsonUtils.copyToClipboard(
                                this,
                                code,
                                binding.liveCodeTxv
                            )
                        }
                    } else {
                        binding.codelay.hide()
                        binding.liveCodeBtn.show()
                    }


                }

            }
        }
        // The button stays disabled until the liveCodeData or failureLiveData observer re-enables
        // it, so repeated taps send no further generate requests.
        binding.liveCodeBtn.setOnClickListener { v ->
            binding.liveCodeBtn.isEnabled = false
            codeViewModel.generateLiveCode(slug ?: "")
        }
        settingsViewModel.formLive.observe(this) {
            it?.let {
                form = it
                applyForm(it)
            }
        }

        // Applies the nested form but does not store it in the form field, so the more-settings
        // address still uses the last formLive value.
        settingsViewModel.formDataLive.observe(this@LiveSettingActivity) {
            it?.form?.let { form ->
                Logger.log(form.title.toString())
                applyForm(form)
            }
        }

        // Counts as a successful save only when the response carries a form. It then also ends the
        // loading state that the edit button started.
        settingsViewModel.createFormLive.observe(this) { res ->
            res?.form?.let {

                JsonUtils.showSnackbar(
                    binding.liveSettingLay,
                    getString(R.string.updates_saved),
                    "SUCCESS_MSG"
                )
                JsonUtils.stopLoading(binding.liveSettingEditBtn)
            }
        }

        // Expects a failure body of the form {"errors": {"form_errors": {...}, "general_errors":
        // [...]}}. Null text becomes an empty string, so JSONObject throws and the exception is
        // only logged, after the buttons have already been reset.
        settingsViewModel.failureLiveData.observe(this) { status ->
            status?.let { failure ->

                binding.liveCodeBtn.isEnabled = true
                JsonUtils.stopLoading(binding.liveSettingEditBtn)
                try {
                    val res = JSONObject(failure.text ?: "")
                    val errors = JsonUtils.getJsonObject(res, "errors")

                    val formErrors = JsonUtils.getJsonObject(errors, "form_errors")
                    val generalErrors = JsonUtils.getJsonArray(errors, "general_errors")

                    // Only the two top-level fields that the save body sends are checked for field
                    // errors.
                    showFieldError(formErrors, "public_rows")
                    showFieldError(formErrors, "public_stats")


                    val allErrors = JsonUtils.joinErrors(generalErrors)
                    // The snackbar appears only when there is at least one joined general error.
                    if (allErrors.isNotEmpty()) {
                        JsonUtils.showSnackbar(
                            binding.liveSettingLay,
                            allErrors,
                            "ERROR_MSG"
                        )
                    }


                } catch (ex: Exception) {
                    Logger.log("Exception $ex")
                }
            }


        }

    }

    fun showAddress(address: String) {
        binding.liveAddressTxv.setText(address)
    }

    private fun setupListeners() {
        // Builds a body like {"live_dashboard_config": {five switch booleans}, "public_stats":
        // true, "public_rows": false}. setJsonBody must come before launchEditForm so that the
        // edit sends these values.
        binding.liveSettingEditBtn.setOnClickListener {
            JsonUtils.startLoading(binding.liveSettingEditBtn)

            settingsViewModel.setFormSlug(slug ?: "")
            val bodyMap = ArrayMap<String, Any?>()


            val dashMap = ArrayMap<String, Any>()
            dashMap["public_summary"] = binding?.publicSummarySwitch?.isChecked!!
            dashMap["public_embed_form"] = binding?.publicEmbedFormSwitch?.isChecked!!
            dashMap["public_field_stats"] = binding?.publicFieldStatsSwitch?.isChecked!!
            dashMap["public_over_time_stats"] = binding?.publicOverTimeStatsSwitch?.isChecked!!
            dashMap["public_submit_count"] = binding?.publicSubmitCountSwitch?.isChecked!!
            bodyMap["live_dashboard_config"] = dashMap

            bodyMap["public_stats"] = binding.publicStatsSwitch.isChecked
            bodyMap["public_rows"] = binding.publicRowsSwitch.isChecked
            settingsViewModel.setJsonBody(bodyMap)
            settingsViewModel.launchEditForm()


        }

        // Both public switches share one visibility rule: turning either on shows the settings,
        // and turning one off hides them only if the other is also off.
        binding.publicStatsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            Logger.log("livePublicStatsSwitch $isChecked")

            changeMoreSettingVisibility(isChecked!!)
        }

        binding.publicRowsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            Logger.log("livePublicRowsSwitch $isChecked")

            changeMoreSettingVisibility(isChecked!!)
        }


        // Turning this on forces public summary on and locks it and embed-form. Turning it off
        // unlocks both but leaves summary checked. With address "abc" the link becomes base +
        // "abc/?mode=single".
        binding.moreSettingsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            binding.publicSummarySwitch.isChecked = isChecked
            binding.publicSummarySwitch.isEnabled = !isChecked
            binding.publicEmbedFormSwitch.isEnabled = !isChecked
            var link = getString(R.string.live_base_url) + "${form?.live_dashboard_address ?: ""}"

            if (isChecked)
                link += "/?mode=single"


            showAddress(link)
        }


    }

    /**
     * Setting isChecked here also fires the listeners from setupListeners whenever a value
     * actually changes.
     */
    private fun applyForm(form: Form) {


        JsonUtils.setActionBarTitle(supportActionBar, form?.title ?: "")
        binding.publicStatsSwitch.isChecked = form?.public_stats ?: false
        // Calls changeMoreSettingVisibility after each switch so the layout ends up shown if
        // either is on. For example, stats true and rows false: the first call shows it, and the
        // second leaves it because the stats switch is still checked.
        changeMoreSettingVisibility(form?.public_stats ?: false)


        binding.publicRowsSwitch.isChecked = form?.public_rows ?: false
        changeMoreSettingVisibility(form?.public_rows ?: false)

        // The config is stringified and reparsed. An empty string is skipped, and any key that is
        // absent leaves its switch as it was.
        form?.live_dashboard_config?.let {
            if (it.toString().isNotEmpty()) {
                val dashboardConfig = JSONObject(it.toString())
                Logger.log("live_dashboard_config $it")
                Logger.log("config $dashboardConfig")

                if (dashboardConfig.has("public_summary")) {
                    val publicSummary = dashboardConfig.getBoolean("public_summary")
                    binding?.publicSummarySwitch?.isChecked = publicSummary
                    // Public summary is both checked and enabled by the same value, so a false
                    // value leaves it unchecked and locked.
                    binding?.publicSummarySwitch?.isEnabled = publicSummary

                }
                if (dashboardConfig.has("public_embed_form")) {
                    val publicEmbedForm = dashboardConfig.getBoolean("public_embed_form")

                    binding?.publicEmbedFormSwitch?.isChecked = publicEmbedForm

                }
                if (dashboardConfig.has("public_field_stats")) {
                    val publicFieldStats = dashboardConfig.getBoolean("public_field_stats")

                    binding?.publicFieldStatsSwitch?.isChecked = publicFieldStats

                }
                if (dashboardConfig.has("public_over_time_stats")) {
                    val public_over_time_stats = dashboardConfig.getBoolean("public_over_time_stats")

                    binding?.publicOverTimeStatsSwitch?.isChecked = public_over_time_stats

                }
                if (dashboardConfig.has("public_submit_count")) {
                    val public_submit_count = dashboardConfig.getBoolean("public_submit_count")

                    binding?.publicSubmitCountSwitch?.isChecked = public_submit_count

                }

            }
        }


        // The link is built once per applyForm call. The share listener copies this captured
        // string, so later toggles of more-settings change only the shown address and not what is
        // shared.
        var link = getString(R.string.live_base_url) + "${form?.live_dashboard_address ?: ""}"
        if (binding.moreSettingsSwitch.isChecked)
            link += "/?mode=single"
        showAddress(link)



        binding.shareLinkBtn.setOnClickListener { v ->
            JsonUtils.copyToClipboard(this, link, binding.liveSettingLay)
        }

    }

    /**
     * Shows and fades in on true. On false it hides only when neither public switch is checked.
     */
    private fun changeMoreSettingVisibility(isChecked: Boolean) {
        Logger.log("changeMoreSettingVisibility $isChecked")

        if (isChecked) {
            binding.liveSettingLay.show()
            JsonUtils.fadeIn(binding.liveSettingLay)
        } else {
            // Hide only when neither public switch is still on
            if (!binding.publicStatsSwitch.isChecked and !binding.publicRowsSwitch.isChecked) {
                JsonUtils.fadeOut(binding.liveSettingLay)
                binding.liveSettingLay.hide()


            }
        }
    }
}

/*
 * Builds a screen for sharing a form: it shows the form's public link, lets the user add a UTM
 * suffix for a chosen social network, and lists ready-made embed snippets. onCreate sets the
 * order: readIntentExtras fills slug, address and subdomain, setupViews builds the link, share
 * buttons and snippet list from them, and observeViewModels then starts loading the form and its
 * access profiles. The loaded form is kept in the form, address and formType fields, and the form
 * title is pushed to the header view model. Failures from the access view model arrive as text,
 * are parsed as JSON, and the first general error is shown in a snackbar.
 */
package co.cyrobex.shareform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.Form

import databinding.ShareFormBinding

import co.cyrobex.common.Logger
import app.options.FormType
import app.options.WidgetLayout

import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.result.Status2

import app.resources.UrlBuilder

import usage.UsageAdapter
import usage.UsageClickListener
import usage.UsageItem

import app.util.AppConstants
import app.util.JsonUtils

import app.form.viewmodel.FormAccessViewModel
import app.form.viewmodel.FormViewModel
import app.form.viewmodel.MessageViewModel
import app.form.viewmodel.SettingsViewModel

class ShareFormActivity : FormBaseActivity() {
    private lateinit var binding: ShareFormBinding
    /**
     * The share button whose UTM suffix is in the link, or null when the plain link is shown; at
     * most one button is selected at a time.
     */
    private var selectedShareButton: ImageView? = null
    private var form: Form? = null
    private var slug = ""
    /**
     * Last detail sheet opened from the snippet list; it is null until the user taps an item.
     */
    private var detailFragment: ShareDetailFragment? = null
    private var address = ""
    private var subdomain = ""
    private var formType = ""
    private val onboardingViewModel by viewModel<SettingsViewModel>()

    private val formViewModel by viewModel<FormViewModel>()

    private val requestViewModel by viewModel<FormAccessViewModel>()

    private val headerViewModel by viewModel<MessageViewModel>()
    /**
     * Each suffix is appended verbatim to the link, so a link that already has a query string
     * would get a second "?".
     */
    val linkedinUtmSuffix: String="?utm_source=linkdin"
    val facebookUtmSuffix: String="?utm_source=facebook"
    val twitterUtmSuffix: String="?utm_source=twitter"
    /**
     * Puts the text on the system clipboard as plain text with the label "address", replacing
     * whatever was there.
     */
    fun copyToClipboard(str: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("address", str)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns the HTML for the side widget of a form; buildUsageItems uses it as the script
     * snippet for NPS forms. For example, with no theme config the tag gets type "single-step",
     * position "right" and once_per_user false. When a theme config exists, the null-safe
     * widget_settings reads are used without those defaults, so a missing value is written as
     * "null".
     */
    fun buildWidgetScript(form: Form): String {
        Logger.log("themeConfig ${form.theme_config != null} ")
        val themeConfig = form.theme_config
        // Defaults apply only when the form has no theme config at all
        val widgetType = if (themeConfig != null) themeConfig.widget_settings?.type else "single-step"
        val oncePerUser = if (themeConfig != null) themeConfig.widget_settings?.once_per_user else false
        val position = if (themeConfig != null) themeConfig.widget_settings?.position else "right"

            val script = StringBuilder().apply {
                    append("<div data-widget-form=\"caltenor-widget\" data-prop-slug=\"")
                    append(form.slug)
                    append("\" data-prop-type=\"")
                    append(widgetType)
                    append("\" dir=\"")
                    // The text direction is right-to-left only when AppConstants.authTokenValue
                    // equals "fa".
                    append(if (AppConstants.authTokenValue == "fa") "rtl" else "ltr")
                    append("\" style=\"font-size:14px;line-height: normal;\">\n")
                    append("   <script type=\"text/props\">\n")

                    // A full-width widget gets no position entry in the props, so only
                    // once_per_user is written.
                    if (widgetType == WidgetLayout.FullWidth.slug) {
                        append("")
                    } else {
                        append("       {\"position\": \"$position\",\n")
                    }

                    append("       \"once_per_user\": $oncePerUser }\n")
                    append("   </script>\n")
                    append("</div>\n")
                    append("<script async src=\"https://widget.webforms.example/script.js\"></script>\n")
                }.toString()

        return script
    }

    /**
     * Ignores the initial, loading and other states; only a text status reaches error handling.
     */
    private val stateObserver = Observer<Status2> { status ->
        when (status) {
            is Status2.Initial, is Status2.Loading -> {

            }

            is Status2.Text -> {
                handleErrorMessage(status.text)
            }

            else -> {}
        }

    }

    fun getDetailFragment(): ShareDetailFragment? {
        return detailFragment
    }

    /**
     * Builds the snippet list in display order. An NPS form gets two items, the script from
     * buildWidgetScript and the chatbot. Any other type gets five: link, iframe, widget, script
     * and chatbot. When setupViews calls this, form is still null and formType is empty, so the
     * link is the built base URL plus the address from the intent, and the five-item list is used.
     */
    private fun buildUsageItems(): ArrayList<UsageItem> {
        val usageItems = arrayListOf<UsageItem>()
        val lang = if (AppConstants.authTokenValue == "fa") "rtl" else "ltr"

        val once_per_user = form?.theme_config?.widget_settings?.once_per_user ?: false
        val position = form?.theme_config?.widget_settings?.position ?: "right"
        val widgetType = form?.theme_config?.widget_settings?.type
        val baseUrl = UrlBuilder.buildUrl(this, subdomain)
        // A custom domain replaces the whole base URL; the address is appended to either one.
        val link = (form?.custom_domain ?: baseUrl) + this.address
        val iframeLink = link
        val linkText = "<a href=\"$link\" target=\"_blank\"> _______ </a>"
        val iframeText = "<iframe onload=\"javascript:parent.scrollTo(0,0);\" \n" +
                "      height=\"730\" allowTransparency=\"true\" \n" +
                "      frameborder=\"0\" scrolling=\"no\" \n" +
                "      style=\"width:100%;border:none\" \n" +
                "      src=\"$iframeLink\" \n" +
                "      id=\"caltenorIframe\"></iframe>"
        // Default script snippet; it is declared with var because NPS forms replace it with the
        // widget script.
        var scriptText = "<div id=\"formz-wrapper\" data-formz-slug=\"$slug\" data-formz-type=\"${formType}\"></div>\n" +
                "<script src=\"${baseUrl}istatic/js/main.js\"></script>"

        // Unlike buildWidgetScript, this snippet always uses type "side-widget", position "left"
        // and once_per_user false, whatever the theme config says.
        val widgetText = "<div data-widget-form=\"caltenor-widget\" data-prop-slug=\"" + slug +
                "\" data-prop-type=\"" + "side-widget" + "\" dir=\"" + lang + "\" style=\"font-size:14px;line-height: normal;\"> <script type=\"text/props\"> { \"position\": \"" + "left" + "\", \"once_per_user\": " + false + " } </script> </div> <script async src=\"https://widget.webforms.example/script.js\"></script>"
        val chatbotText = "<script id=\"caltenor-chatbot-script\" type=\"text/props\" data-widget-form=\"caltenor-widget\" data-prop-slug=\"" + slug + "\" data-prop-type=\"" + "chatbot" + "\" data-prop-position=\"" + "right" + "\" data-prop-once_per_user=\"" + false + "\" dir=\"" + "ltr" + "\" style=\"font-size: 13px; line-height: normal\"></script> <script async src=\"https://chatbot.webforms.example/script.js\"></script>"
        // The form?.let guard keeps the default script text when form has not been loaded yet.
        if (formType == FormType.NPS.slug) {
            form?.let { scriptText = buildWidgetScript(it) }
        } else {
            usageItems.add(
                UsageItem(
                    getString(R.string.form_usage_embedded_link),
                    getString(R.string.form_usage_embedded_link_desc),
                    linkText,
                   R.drawable.code_link
                )
            )
            usageItems.add(
                UsageItem(
                    getString(R.string.form_usage_fram),
                        getString(R.string.form_usage_fram_desc),
                    iframeText,
                    R.drawable.code_iframe
                )
            )
            usageItems.add(
                UsageItem(
                    getString(R.string.widget),
                        getString(R.string.form_usage_widget_desc),
                    widgetText,
                   R.drawable.code_widget
                )
            )
        }
        usageItems.add(
            UsageItem(
                getString(R.string.form_usage_script),
                    getString(R.string.form_usage_script_desc),
                scriptText,
                R.drawable.code_script
            )
        )
        usageItems.add(
            UsageItem(
                getString(R.string.chatbot),
                    getString(R.string.form_usage_chatbot_desc),
                chatbotText,
                R.drawable.code_widget
            )
        )

        return usageItems

    }

/**
 * The slug is set on each view model before its load call, because the loads read it. Null form
 * updates are skipped, so earlier values stay in place.
 */
private fun observeViewModels(){
        formViewModel.setFormSlug(slug)
        formViewModel.launchRetrieveFormAndPost()
        val formLiveData = formViewModel.formLive
        formLiveData.observe(this, Observer { formItem: Form? ->
            if (formItem != null) {
                form = formItem
                address = formItem.address ?: ""
                // The form type is stored for later calls that build snippet lists, because the
                // NPS check in buildUsageItems reads this field.
                formType = formItem.form_type ?: ""
                headerViewModel.mutableMessage.value = formItem.title
            }
        })

        requestViewModel.setFormSlug(slug)
        requestViewModel.retrieveProfiles()

        requestViewModel.failureLiveData.observe(this, stateObserver)

}

/**
 * Must run after readIntentExtras, because the link and the adapter's detail sheet use subdomain,
 * address and slug.
 */
private fun setupViews(){
    JsonUtils.setActionBarTitle(
        supportActionBar,
            getString(R.string.widget_page_title)
    )
    val baseUrl = UrlBuilder.buildUrl(this, subdomain)
    val http = getString(R.string.http)
    val BASE_URL = getString(R.string.base_url)
    // copyLink is captured by the click listeners below, so the copy button always copies the text
    // last set by a share button.
    var link = (form?.custom_domain ?: baseUrl) + this.address
    var copyLink = link
    val linkedinButton = binding.shareFormLinkedinBtn
    val facebookButton = binding.shareFormFacebookBtn
    val twitterButton = binding.shareFormTwitterBtn

    // setupSettingsButton, called later in onCreate, replaces this listener, because a view holds
    // only one click listener.
    binding.settingsBtn.setOnClickListener {
    }

    binding.linkText.text = copyLink
    // Selecting a share button appends its UTM suffix; selecting it again restores the plain link
    linkedinButton.setOnClickListener {
        twitterButton.setSelected(false)
        facebookButton.setSelected(false)
        val alreadySelected = selectedShareButton == linkedinButton
        copyLink = if (!alreadySelected) link + linkedinUtmSuffix else link
        binding.linkText.setText(copyLink)
        if (alreadySelected) {
            linkedinButton.setSelected(false)
            selectedShareButton = null
        } else {
            linkedinButton.setSelected(true)
            selectedShareButton = linkedinButton
        }
    }
    facebookButton.setOnClickListener {
        twitterButton.setSelected(false)
        linkedinButton.setSelected(false)
        val alreadySelected = selectedShareButton == facebookButton
        copyLink = if (!alreadySelected) link + facebookUtmSuffix else link
        if (alreadySelected) {
            facebookButton.setSelected(false)
            selectedShareButton = null
        } else {
            facebookButton.setSelected(true)
            selectedShareButton = facebookButton
        }
        binding.linkText.text = copyLink
    }
    twitterButton.setOnClickListener {
        facebookButton.setSelected(false)
        linkedinButton.setSelected(false)
        val alreadySelected = selectedShareButton == twitterButton
        copyLink = if (!alreadySelected) link + twitterUtmSuffix else link
        if (alreadySelected) {
            twitterButton.setSelected(false)
            selectedShareButton = null
        } else {
            twitterButton.setSelected(true)
            selectedShareButton = twitterButton
        }
        binding.linkText.text = copyLink
    }
    binding.copyBtn.setOnClickListener {
        copyToClipboard(copyLink)
        JsonUtils.showSnackbar(
            binding.actWid,
                getString(co.cyrobex.common.R.string.copied),
            "SUCCESS_MSG"
        )
    }
    // Each tap creates a new detail sheet for the tapped item, stores it in detailFragment and
    // shows it.
    val adapter: UsageAdapter = UsageAdapter(object : UsageClickListener {
        override fun onClick(widget: UsageItem) {
            val shareFragment = ShareDetailFragment().newInstance(widget, slug, address)
            setDetailFragment(shareFragment)
            getDetailFragment()?.show(supportFragmentManager, null)
        }
    })
    adapter.setItems(buildUsageItems())
    val tst = binding.usageList
    tst.setAdapter(adapter)
    tst.setLayoutManager(LinearLayoutManager(tst.getContext()))

}

/**
 * A null message is only logged. Text that is not valid JSON makes the JSONObject constructor
 * throw, and the exception is logged instead of shown.
 */
private fun handleErrorMessage(message: String?) {
    Logger.log(message)
    message?.let {
        try {
            val jObjError = JSONObject(it)
            handleErrorJson(jObjError)
        } catch (ex: Exception) {
            Logger.log(ex.localizedMessage.toString())
        }
    }
}

/**
 * Expects a body shaped like {"errors": {"form_errors": {...}, "general_errors": [...]}}. Only the
 * first general error reaches the user, and a missing array is treated as empty.
 */
private fun handleErrorJson(jObjError: JSONObject) {
    val errors =
        JsonUtils.getJsonObject(
            jObjError,
            "errors"
        )
    var error: Any = ""
    val `object` =
        JsonUtils.getJsonObject(
            errors,
            "form_errors"
        )
    val generalErrors: JSONArray = JsonUtils.getJsonArray(
        errors,
        "general_errors"
    ) ?: JSONArray()
    if (`object` != null && `object`.has("profiles")) {
        val profiles = `object`.getJSONArray("profiles")
        error = profiles
    }
    if (generalErrors.length() > 0) {
        JsonUtils.showSnackbar(
            binding.actWid,
            generalErrors[0].toString(),
            "ERROR_MSG"
        )
        Log.e("", "generalErrors " + generalErrors[0])
    }
}

    private fun setDetailFragment(usageFragment: ShareDetailFragment) {
        detailFragment = usageFragment
    }

    /**
     * Opens the settings screen, looked up by class name at click time, and passes the current
     * slug as the "slug" extra.
     */
    private fun setupSettingsButton() {
        binding.settingsBtn.setOnClickListener {
         val intent = Intent(
             this@ShareFormActivity,
                Class.forName("co.cyrobex.formuisetting.setting.SettingActivity")
        )
        intent.putExtra("slug", slug)
        JsonUtils.openActivity(this@ShareFormActivity, intent)
        }
    }

    private fun scheduleDelayedStart() {
        Handler(Looper.getMainLooper()).postDelayed({
        }, 500)
    }

    /**
     * The step order matters: the binding must exist before setupViews, and the intent extras must
     * be read before the views and the view model loads use them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupViews()
        observeViewModels()
        setupSettingsButton()
        // When isAnalyticsEnabled returns false, sync is switched on during creation.
        if (!onboardingViewModel.isAnalyticsEnabled()) {
            scheduleDelayedStart()
            onboardingViewModel.setSyncEnabled(true)
        }
    }

    /**
     * Each missing extra, or an intent with no extras, leaves that field as an empty string rather
     * than null.
     */
    fun readIntentExtras() {
        slug = (intent?.extras?.getString("slug", "") ?: "")
        address =
            (intent?.extras?.getString("address", "") ?: "")
        subdomain =
            (intent?.extras?.getString("subdomain", "") ?: "")

    }
    companion object{
        const val DEFAULT_INT = 0
    }
}

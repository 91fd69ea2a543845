/*
 * Shows a form template in a WebView and lets the user copy it into a new form. onCreate
 * configures the WebView before loading the URL from the launching intent's extras, and stores the
 * slug that copyTemplate later sends in the copy request. The copy result arrives through the view
 * model's editResultLive. When that result carries a form, this screen closes and opens the edit
 * screen with the new form's slug. The WebView client keeps navigation inside this view and
 * records the latest URL in currentUrl.
 */
package co.cyrobex.form.view.form.templates

import app.core.session.AppSession
import app.util.setActionBarTitle
import app.util.openActivity
import app.util.JsonUtils
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import co.cyrobex.formCommon.base.FormBaseActivity
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.Form
import app.access.binding.ActivityTemplatePreviewBinding
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.visibility.hide
import app.ui.visibility.show
import app.form.viewmodel.FormViewModel

class TemplatePreviewActivity : FormBaseActivity() {
    private lateinit var binding: ActivityTemplatePreviewBinding
    private val viewModel: FormViewModel by viewModel()
    private var slug: String? = null
    /**
     * Set when a page finishes and on each intercepted navigation; it starts as an empty string,
     * not null.
     */
    private var currentUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTemplatePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureWebSettings()
        loadPreviewUrl()
        // Once the template has been copied, open the new form for editing
        viewModel.editResultLive.observe(this) {
            if (it?.form != null) {
                // Finishing before starting the edit screen means pressing back from that screen
                // does not return to this preview.
                finish()
                it.form?.let { it1 -> startActivityEditForm(it1) }
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.copyButton.setOnClickListener {
            copyTemplate()
        }
    }

    private fun startActivityEditForm(form: Form) {
        val startActivityIntent =
            Intent(this, Class.forName("co.cyrobex.formuisetting.edit.EditViewFormActivity"))
        startActivityIntent.putExtra("slug", form.slug)
        JsonUtils.openActivity(this, startActivityIntent)
    }


    private fun copyTemplate() {
        binding.webProgress.show()
        // Copy mode is set in the session before the request is stored and launched; slug is null
        // if the intent had no slug extra.
        AppSession.setCopyMode(true)
        viewModel.setCopyForm(CopyFormReq(slug))
        viewModel.launchCopyForm()
    }

    private fun loadPreviewUrl() {
        intent.extras?.let {
            it.getString("name")?.let { it1 -> JsonUtils.setActionBarTitle(supportActionBar, it1) }
            val url = it.getString("url")
            slug = it.getString("slug")
            Logger.debug(url)
            // Without a url extra, no client is installed and nothing is loaded, so the WebView
            // stays blank.
            if (url != null) {
                binding.webView.webViewClient = object : WebViewClient() {
                    override fun onLoadResource(view: WebView?, url: String?) {
                        // do nothing
                    }
                    override fun onPageFinished(view: WebView?, url: String?) {
                        Logger.debug("onPageFinished $url")
                        currentUrl = url
                        binding.webProgress.hide()
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        Logger.debug("onPageStarted $url")
                        binding.webProgress.show()
                    }

                    // Loading the URL here and returning true keeps every link inside this WebView
                    // instead of handing it to another app; currentUrl is updated before the new
                    // page starts.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        currentUrl = url
                        Logger.debug("shouldOverrideUrlLoading $currentUrl")
                        if (url != null) {
                            view?.loadUrl(url)
                        }
                        return true
                    }
                }
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun configureWebSettings() {
        // This replaces the whole default user agent with a fixed string rather than appending to
        // it.
        binding.webView.settings.userAgentString = "Android"
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.setGeolocationEnabled(true)
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // A 1 percent initial scale, with overview mode and wide viewport enabled above, starts
        // the page zoomed out to fit the screen width.
        binding.webView.setInitialScale(1)
    }

}

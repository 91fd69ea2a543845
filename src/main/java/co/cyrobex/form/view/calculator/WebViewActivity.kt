/*
 * Shows a web page in a full-screen WebView, taking the page address and the action bar title from
 * the launching intent's "url" and "name" extras. onCreate inflates the layout, applies the
 * WebView settings and then installs a WebViewClient and starts the load, so the settings are in
 * place before the first request. The client shows the progress indicator when a page starts and
 * hides it when the page finishes, records the latest URL, and keeps followed links inside this
 * WebView. The back key steps through the WebView history before it closes the activity.
 */
package co.cyrobex.form.view.calculator

import app.util.setActionBarTitle
import app.util.JsonUtils
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import co.cyrobex.formCommon.base.FormBaseActivity
import app.access.binding.WebBinding
import co.cyrobex.common.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.form.viewmodel.FormViewModel
import app.ui.visibility.hide
import app.ui.visibility.show
class WebViewActivity : FormBaseActivity() {
    private val viewModel by viewModel<FormViewModel>()
    private lateinit var binding: WebBinding
    /**
     * Holds the URL of the last finished page or intercepted link; it starts as an empty string.
     */
    private var currentUrl: String? = ""
    private fun loadPageFromIntent() {
        intent.extras?.apply {
            getString("name")?.let {
                JsonUtils.setActionBarTitle(supportActionBar, it)
            }
            val pageUrl = getString("url")
            Logger.log(pageUrl)
            // Without a "url" extra, no client is installed and nothing loads, so only the title,
            // if any, appears.
            pageUrl?.let { url ->
                binding.webView.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        Logger.log("onPageStarted $url")
                        binding.webProgress.show()
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {

                        currentUrl = url
                        binding.webProgress.hide()
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {

                    }

                    // Returning true tells the WebView that the app handled the navigation. The
                    // link is then loaded into this same view, so it does not open elsewhere. A
                    // null url loads nothing but is still consumed.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        currentUrl = url
                        url?.let {
                            view?.loadUrl(it)
                        }
                        return true
                    }
                }
                binding.webView.loadUrl(url)
            }
        }
    }

    private fun configureWebSettings() {
        binding.webView.apply {
            settings.apply {
                userAgentString = "Android"
                loadWithOverviewMode = true
                useWideViewPort = true
                databaseEnabled = true
                allowContentAccess = true
                allowFileAccessFromFileURLs = false
                domStorageEnabled = true
                allowFileAccess = true
                setGeolocationEnabled(true)
                setSupportMultipleWindows(false)
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            setInitialScale(1)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebBinding.inflate(this.layoutInflater)
        setContentView(binding.rootView)
        // Settings must be applied before loadPageFromIntent starts the first load.
        configureWebSettings()
        loadPageFromIntent()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Only the back key is handled here. Every other key, and every non-down action, falls
            // through to super.
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                    // Returning true consumes the back press, so the activity closes only through
                    // finish() once there is no history left.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}

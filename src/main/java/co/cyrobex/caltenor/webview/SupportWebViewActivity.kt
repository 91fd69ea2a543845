/*
 * Loads a web page in a WebView with JavaScript and DOM storage on. The client keeps http and
 * https navigation inside the view and hands every other scheme to JsonUtils.openActivity as an
 * ACTION_VIEW intent.
 */
package co.cyrobex.caltenor.webview

import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.visibility.hide
import app.util.JsonUtils
import co.cyrobex.common.BaseAppCompatActivity
import viewbinding.ActivityWebBinding

/**
 * The support page of the "url" extra under the title of the "name" extra; its links that are no
 * web page (mail, phone, messengers) open in their own apps.
 */
class SupportWebViewActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        title = intent.getStringExtra("name")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                // Returning false lets the WebView load the link itself. A tel: link instead goes
                // to an intent, and returning true keeps the current page.
                if (uri.scheme == "http" || uri.scheme == "https") return false
                JsonUtils.openActivity(this@SupportWebViewActivity, Intent(Intent.ACTION_VIEW, uri))
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the progress bar after the first finished page; nothing here shows it
                // again for later pages.
                binding.webProgress.hide()
            }
        }
        // Without a url extra nothing loads, and the progress bar stays visible.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }
}

package co.cyrobex.caltenor.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.visibility.hide
import co.cyrobex.common.BaseAppCompatActivity
import viewbinding.ActivityWebBinding

/** Shows the page of the "url" extra under the title of the "name" extra (the about page, the tutorials). */
class WebViewActivity : BaseAppCompatActivity() {

    private lateinit var binding: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        title = intent.getStringExtra("name")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.webProgress.hide()
            }
        }
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }
}

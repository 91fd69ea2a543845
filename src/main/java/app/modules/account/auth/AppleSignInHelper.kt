package app.modules.account.auth

import android.app.Activity
import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import app.modules.common.AuthConfig

/**
 * Stand-in for Apple's sign-in page (a sign-in service): the page is opened in a WebView dialog,
 * and when it sends the browser on to the redirect address with a `code`, that code goes to the
 * callback. It signs nobody in by itself: with no page answering, no code comes back.
 */
class AppleSignInHelper(private val context: Context) {
    private var code: String? = null

    fun openLoginPage(url: String, activity: Activity, callback: AppleLoginCallback) {
        val page = WebView(context)
        val dialog = AlertDialog.Builder(activity).setView(page)
            .setNegativeButton(android.R.string.cancel, null).show()
        page.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!request.url.toString().startsWith(AuthConfig.appleRedirectUri())) return false
                request.url.getQueryParameter("code")?.let { code = it; callback.onAppleLoginDataReady(it) }
                dialog.dismiss()
                return true
            }
        }
        page.loadUrl(url)
    }

    /** True once the page has handed back a code. */
    fun checkLoggedIn(activity: Activity): Boolean = code != null
}

/*
 * Tests the in-app web page started by intent with a name and a url. The name must become the
 * action bar title. The url must be the last one loaded into the page's WebView, read through
 * Robolectric's shadow, which records the url without fetching it.
 */
package co.cyrobex.form

import android.content.Intent
import android.webkit.WebView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.view.calculator.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page, opened with a name and a url as the settings page opens it. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun thePageShowsItsNameAndLoadsItsUrl() {
        val screen = start(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("name", "Help").putExtra("url", "http://127.0.0.1:9/help"))
        // The title comes from the name extra alone; no sign-in is done here.
        assertEquals("Help", screen.supportActionBar?.title)
        // The shadow reports the last url passed to the WebView, so the exact string must come
        // through unchanged.
        assertEquals("http://127.0.0.1:9/help", shadowOf(screen.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}

/*
 * Hosts LiveFragment in a plain activity with the app's theme, types a code into its field and
 * taps insert. It then checks either the URL the WebView loaded or the field's error. A real code
 * is first fetched from the backend for a new form. A second fragment is then hosted, to check
 * that it opens the last dashboard without being given a code.
 */
package co.cyrobex.form

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.di5.LiveRepositoryKey
import app.liveaddress.api.LiveAddressApi
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.host
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.FormsTests.value
import co.cyrobex.form.view.form.live.LiveFragment
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live dashboard viewer, hosted as a home tab hosts it: a live code opens the form's dashboard. */
@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {
    /**
     * Each call hosts a new LiveFragment in a new activity, so anything shared between two of them
     * must be kept outside the fragment.
     */
    private fun enter(code: String): LiveFragment {
        val live = host(LiveFragment())
        live.requireView().findViewById<EditText>(R.id.live_code_edt).setText(code)
        live.requireView().findViewById<View>(R.id.insert_code_btn).tap()
        return live
    }

    @Test
    fun aLiveCodeOpensTheDashboard() {
        signIn()
        val form = newForm("Live poll")
        val code = runBlocking {
            GlobalContext.get().get<LiveAddressApi>(named(LiveRepositoryKey.value)).fetchAddressBySlug(form.slug)
                .value().data!!.live_dashboard_code!!.code!!
        }
        val live = enter(code)
        val web = live.requireView().findViewById<WebView>(R.id.webview)
        waitUntil("the dashboard") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(View.VISIBLE, live.requireView().findViewById<View>(R.id.liveLay).visibility)
        // The expected URL is the live_base_url string, then live/, then the form's address and a
        // trailing slash.
        assertEquals(app.getString(R.string.live_base_url) + "live/${form.address}/", shadowOf(web).lastLoadedUrl)

        // opened again, the screen goes straight to the dashboard it was last given
        val again = host(LiveFragment()).requireView()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.liveLay).visibility)
        assertEquals(shadowOf(web).lastLoadedUrl, shadowOf(again.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aWrongCodeShowsTheError() {
        signIn()
        // The backend does not know this code. The English error text must appear, and the
        // dashboard layout must stay hidden.
        val live = enter("NOPE00")
        val layout = live.requireView().findViewById<TextInputLayout>(R.id.live_code_layout)
        waitUntil("the error") { layout.error != null }
        assertEquals("This code is not valid.", layout.error.toString())
        assertEquals(View.GONE, live.requireView().findViewById<View>(R.id.liveLay).visibility)
    }
}

/*
 * Tests the older "form saved" page, started directly by intent with a form's slug, address and
 * title. One link is computed up front and compared exactly against two results. The first is what
 * the copy button puts on the clipboard. The second is the data of the view intent that the open
 * button starts.
 */
package co.cyrobex.form

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import co.cyrobex.caltenor.R
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.cong.CongActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older "form saved" page (CongActivity), started by intent with a form's address: copied, and opened. */
@RunWith(RobolectricTestRunner::class)
class OlderSavedPageTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun theOlderSavedPageCopiesAndOpensTheFormsAddress() {
        signIn()
        val form = newForm("Saved survey")
        // The expected link is the DiSPLAY_FORM string with the form's address appended, so both
        // checks below use exact equality.
        val link = app.getString(R.string.DiSPLAY_FORM) + form.address
        val page = start(CongActivity::class.java, Intent(app, CongActivity::class.java)
            .putExtra("slug", form.slug).putExtra("address", form.address).putExtra("title", form.title))

        page.findViewById<View>(R.id.cong_copy_address).tap()
        // The copy button must have placed the full link as the first item of the primary clip;
        // primaryClip!! fails if nothing was copied.
        assertEquals(link, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        page.findViewById<View>(R.id.cong_display_form).tap()
        val opened = shadowOf(app).nextStartedActivity
        // Opening the form hands the link to a generic view intent rather than to a named in-app
        // screen.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }
}

/*
 * Tests a form's share page. The test reaches it the way a user does, from the summary's widget
 * entry, and checks the intent that entry starts. It then starts ShareFormActivity with that same
 * intent. Choosing LinkedIn appends the page's linkedinUtmSuffix to the shown link, and the copy
 * button copies that tagged link. Tapping the first usage row adds the detail fragment for the
 * embed code.
 */
package co.cyrobex.form

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.shareform.ShareFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The share page of a form: its link with a network's tag, copying it, and the embed codes. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun theSharePageCopiesTheTaggedLinkAndShowsAnEmbedCode() {
        signIn()
        val form = newForm("Event sign-up")
        val summary = start(SummeryActivity::class.java, Intent(app, SummeryActivity::class.java).putExtra("slug", form.slug))
        // The action bar title turns into the form's title once the form has loaded, so it serves
        // as the signal that the summary is ready.
        waitUntil("the form") { summary.supportActionBar?.title == "Event sign-up" }
        summary.findViewById<TextView>(R.id.form_widget).tap()
        val intent = shadowOf(app).nextStartedActivity
        // Only the target class is checked here; the intent itself is reused below, so any extras
        // it carries reach the share page unchanged.
        assertEquals(ShareFormActivity::class.java.name, intent.component!!.className)

        val screen = start(ShareFormActivity::class.java, intent)
        val link = screen.findViewById<TextView>(R.id.link_text)
        assertTrue(link.text.endsWith(form.address!!))
        screen.findViewById<android.view.View>(R.id.share_form_linkedin_btn).tap()
        // After the LinkedIn tap, the link must end with the address followed by the page's own
        // suffix, so the suffix is appended rather than replacing anything.
        assertTrue(link.text.endsWith(form.address + screen.linkedinUtmSuffix))
        screen.findViewById<android.view.View>(R.id.copy_btn).tap()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The clipboard receives the tagged link as currently shown, not the plain address.
        assertTrue(clip.endsWith(form.address!! + screen.linkedinUtmSuffix))

        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.usage_list).findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The detail fragment must be added after the row tap; getDetailFragment()!! fails if no
        // fragment was created.
        assertTrue(screen.getDetailFragment()!!.isAdded)
    }
}

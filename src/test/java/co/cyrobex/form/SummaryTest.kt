/*
 * Tests the form summary screen, opened by slug, against the backend and the local cache. After
 * the form loads, one test runs the actions in order: deactivate, copy after confirming, open the
 * web link, move to a new folder and remove after confirming. Each step waits for the change to
 * reach the server, and where relevant the cache. A later step relies on earlier state: the copy
 * count expects exactly two forms.
 */
package co.cyrobex.form

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formCommon.base.MoveToCategoryDialog
import androidx.appcompat.app.AlertDialog
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.remoteForm
import co.cyrobex.form.FormsTests.remoteForms
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.caltenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The form summary, opened by a form's slug as the lists open it, and its actions. */
@RunWith(RobolectricTestRunner::class)
class SummaryTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Before
    fun user() {
        signIn()
    }

    private fun open(slug: String) = start(SummeryActivity::class.java, Intent(app, SummeryActivity::class.java).putExtra("slug", slug))

    /**
     * Clicks the positive button of the most recent dialog; the cast fails if that dialog is not
     * an androidx AlertDialog.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theSummaryShowsTheFormAndItsActionsChangeItOnTheBackend() {
        val form = newForm("Customer survey")
        val screen = open(form.slug)
        // Both the status text and the title must be set, since either may arrive first.
        waitUntil("the form") { screen.binding.status.text.isNotEmpty() && screen.supportActionBar?.title == "Customer survey" }
        assertEquals(app.getString(R.string.active), screen.binding.status.text)

        // Deactivate; the backend and the label follow
        screen.findViewById<TextView>(R.id.unActive_form).tap()
        waitUntil("deactivated") { remoteForm(form.slug)?.active == false }
        // The cached row must follow the backend, so the cache is checked separately after the
        // remote change.
        waitUntil("the cache follows") { FormsTests.cached(form.slug)?.active == false }
        // The toggle now offers to activate the form again.
        assertEquals(app.getString(R.string.active_form), screen.findViewById<TextView>(R.id.unActive_form).text)

        // Copy after confirming
        screen.findViewById<TextView>(R.id.copy_form).tap()
        confirm()
        // The user has only this form, so two remote forms means the original plus exactly one
        // copy.
        waitUntil("the copy") { remoteForms().size == 2 }

        // The web link opens the form's page
        screen.findViewById<TextView>(R.id.display_form_web).tap()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The web link is the form's address wrapped in a view intent; only its ending is fixed
        // here.
        assertTrue(page.dataString!!.endsWith(form.address!!))

        // Move to a folder picked in the dialog
        val folder = FormsTests.newFolder("Archive")
        screen.findViewById<TextView>(R.id.move_form).tap()
        // The move dialog is a fragment; single() fails if none or several are shown.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<MoveToCategoryDialog>().single().requireView()
        val list = dialog.findViewById<RecyclerView>(R.id.city_rv)
        waitUntil("the folders") { list.adapter?.itemCount == 2 } // the dashboard and the folder
        // Position 1 is the new folder, because position 0 is the dashboard.
        list.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        dialog.findViewById<View>(R.id.move_btn).tap()
        // The move succeeds only when the backend reports the form under the new folder's slug.
        waitUntil("moved") { remoteForm(form.slug)?.category?.slug == folder.slug }

        // Remove after confirming
        screen.findViewById<TextView>(R.id.remove_form).tap()
        confirm()
        // Removal must clear the form both remotely and from the cache.
        waitUntil("removed") { remoteForms().none { it.slug == form.slug } && FormsTests.cached(form.slug) == null }
    }
}

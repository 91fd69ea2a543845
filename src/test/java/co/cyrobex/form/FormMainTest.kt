/*
 * Drives FormMainActivity and ToolkitsActivity under Robolectric as a signed-in user, using forms
 * made through FormsTests, then checks which fragment shows, which activity each tap starts and
 * what the backend holds afterwards. Each test begins with signIn, which makes a fresh account, so
 * the backend lists only the forms that test made. Each test ends with settle, so a snackbar left
 * on screen times out before the next test. Started activities are read as intents from the
 * Robolectric shadow of the screen, and their class name and extras are checked.
 */
package co.cyrobex.form

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.remoteForms
import co.cyrobex.form.FormsTests.settle
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.FormActionsSheet
import co.cyrobex.form.view.form.SummeryActivity
import co.cyrobex.form.view.home.FormHomeFragment
import co.cyrobex.form.view.main.FormMainActivity
import co.cyrobex.form.view.toolkits.ToolkitsActivity
import co.cyrobex.formModel.form.Form
import com.google.android.material.bottomappbar.BottomAppBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older forms home and the toolkits page. */
@RunWith(RobolectricTestRunner::class)
class FormMainTest {
    /**
     * Collects, depth first, the text of every TextView in this view's subtree. A view that is
     * neither a TextView nor a ViewGroup adds nothing, and an empty group gives an empty list.
     * This lets a test look for a title anywhere on a page without knowing the row layout.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theCrmOpensTheTemplatesAndTheBarGoesToTheUsersForms() {
        signIn()
        val form = newForm("Visitors book")
        // as the CRM's 'create a form' card starts it
        val screen = start(FormMainActivity::class.java, Intent(app, FormMainActivity::class.java).putExtra("open_templates", true))
        assertTrue(screen.templatesFragment.isVisible)
        // The bar's first ImageButton child is found by type, not by id, and tapped; the test
        // expects that tap to switch to the user's forms.
        val bar = screen.findViewById<BottomAppBar>(R.id.bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.tap()
        // Both conditions are needed because the list fills after the fragment becomes visible;
        // once both hold, the title bar must read the my_forms string.
        waitUntil("the user's forms") { screen.homeFragment.isVisible && "Visitors book" in screen.homeFragment.requireView().texts() }
        assertEquals(screen.getString(R.string.my_forms), screen.findViewById<TextView>(R.id.title_txv).text)
        // a row opens the form's summary
        val rows = screen.homeFragment.requireView().findViewById<RecyclerView>(R.id.main_recycler_view)
        // This fresh user has only Visitors book, so the first row is that form, and the
        // SummeryActivity intent must carry its slug.
        rows.getChildAt(0).tap()
        // nextStartedActivity takes the intent off the shadow's queue, so each started activity is
        // read once.
        val summary = shadowOf(screen).nextStartedActivity
        assertEquals(SummeryActivity::class.java.name, summary.component?.className)
        assertEquals(form.slug, summary.getStringExtra("slug"))
        settle()
    }

    /** A form's actions sheet open at the recreation holds its row, which only the list can give: it is closed, and the row opens it again. */
    @Test
    fun aRecreatedHomeShowsOneCopyOfTheUsersFormsAndClosesTheActionsSheet() {
        signIn()
        newForm("Visitors book")
        // The test builds the activity through a controller rather than start, so the same
        // activity can be recreated later; setup takes it through create, start and resume.
        val controller = Robolectric.buildActivity(FormMainActivity::class.java, Intent(app, FormMainActivity::class.java)).setup()
        // Any actions sheet restored with the activity would show up among the home fragment's
        // child fragments, so this count tells whether it was dropped.
        fun FormMainActivity.actions(): List<FormActionsSheet> = homeFragment.childFragmentManager.fragments.filterIsInstance<FormActionsSheet>()
        fun FormMainActivity.openActions() {
            // The option button exists only once the list has loaded rows; findViewById returns
            // the first one, which belongs to the one form.
            waitUntil("the user's forms") { homeFragment.view?.findViewById<View>(R.id.main_form_option_btn) != null }
            homeFragment.requireView().findViewById<View>(R.id.main_form_option_btn).tap()
        }
        controller.get().openActions()
        assertEquals(1, controller.get().actions().size)
        // recreate saves state, destroys the activity and rebuilds it from that state, as a
        // configuration change does; idle then runs the work it posted.
        controller.recreate()
        idle()
        val screen = controller.get()
        // A FormHomeFragment restored from saved state plus a newly added one would make two, each
        // showing the user's forms.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is FormHomeFragment })
        assertTrue(screen.homeFragment.isVisible)
        assertEquals(0, screen.actions().size)
        screen.openActions()
        // single fails if an old sheet is still held next to the new one.
        assertTrue(screen.actions().single().dialog!!.isShowing)
        settle()
    }

    @Test
    fun aToolkitPickedIsCopiedIntoTheUsersFormsAndOpened() {
        signIn()
        val screen = start(ToolkitsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the toolkits") { list.childCount > 0 && "Price calculator" in list.texts() }
        list.getChildAt(0).tap()
        // peek leaves the intent queued so the next line can pop it; the wait also covers the copy
        // made on the backend, which the checks below expect to exist.
        waitUntil("the copy opened") { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("co.cyrobex.displayform.FormUiActivity", opened.component?.className)
        val copy = opened.getSerializableExtra("form") as Form
        assertEquals(copy.slug, opened.getStringExtra("slug"))
        // Only forms with copied_from set count as copies; this fresh user's list should hold
        // exactly one, with the opened slug.
        assertEquals(listOf(copy.slug), remoteForms().filter { it.copied_from != null }.map { it.slug })
        // picked again, the copy is opened and no second one is made
        list.getChildAt(0).tap()
        waitUntil("the copy opened again") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(copy.slug, (shadowOf(screen).nextStartedActivity.getSerializableExtra("form") as Form).slug)
        assertEquals(1, remoteForms().count { it.copied_from != null })
        settle()
    }
}

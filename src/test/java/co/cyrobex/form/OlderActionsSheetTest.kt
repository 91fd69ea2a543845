/*
 * Robolectric test of the older forms list's actions sheet. It opens the sheet for a newly created
 * form and a real list row, inside a bare themed AppCompatActivity. It checks that the toggle
 * deactivates the form on the backend and flips its own label. It also checks that the display
 * entry starts the form page with the form's slug.
 */
package co.cyrobex.form

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.form.FormsTests.app
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.remoteForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.view.form.FormActionsSheet
import formview.FormAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older forms list's actions sheet, opened as the older home opens it: for a form and its row. */
@RunWith(RobolectricTestRunner::class)
class OlderActionsSheetTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun theOlderSheetDeactivatesTheFormAndOpensItsPage() {
        signIn()
        val form = newForm("Older sheet")
        // The theme is set inside also, before setup(), so it is already in place when onCreate
        // builds the activity's views.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The row is inflated with a RecyclerView parent that has a layout manager, so the item
        // layout gets proper layout params without being attached (attachToRoot is false).
        val row = FormAdapter.FormViewHolder(LayoutInflater.from(screen).inflate(R.layout.layout_forms, RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }, false))

        // Each call builds and shows a new sheet, then idles the main looper so the dialog is
        // created; dialog!! fails the test if it was not.
        fun open() = FormActionsSheet(form, row).also { it.show(screen.supportFragmentManager, null); idle() }.dialog!!
        val toggle = open().findViewById<TextView>(R.id.unActive_form)
        assertEquals(app.getString(R.string.unActive_form), toggle.text)
        toggle.tap()
        // The label alone proves nothing, so the test polls the backend until the form reads as
        // inactive.
        waitUntil("deactivated") { remoteForm(form.slug)?.active == false }
        // The same TextView is read again after the tap, so the label changed in place from the
        // deactivate text to the activate text.
        assertEquals(app.getString(R.string.active_form), toggle.text)

        open().findViewById<TextView>(R.id.display_form).tap()
        // nextStartedActivity pops the latest intent the shadowed application recorded, so this is
        // the intent from the display tap.
        val page = shadowOf(app).nextStartedActivity
        assertEquals("co.cyrobex.displayform.FormUiActivity", page.component!!.className)
        assertEquals(form.slug, page.getStringExtra("slug"))
    }
}

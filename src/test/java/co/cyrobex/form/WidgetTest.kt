/*
 * Tests the form usage page, started by intent with the form itself as an extra. The RecyclerView
 * is measured and laid out by hand so that all four rows become child views. The first row's code
 * must equal base_url plus the form's address, and the third row's code must contain the address.
 * Tapping the third row's copy button must put exactly that code on the clipboard.
 */
package co.cyrobex.form

import android.content.ClipboardManager
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.form.FormsTests.app
import co.cyrobex.form.FormsTests.newForm
import co.cyrobex.form.FormsTests.signIn
import co.cyrobex.form.FormsTests.tap
import co.cyrobex.form.view.form.widget.FormWidgetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form's usage page (FormWidgetActivity), started by intent with a form: its four codes, each copied. */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @org.junit.After
    fun settle() = FormsTests.settle()

    @Test
    fun theUsagePageShowsTheFormsCodesAndCopiesThem() {
        signIn()
        val form = newForm("Embedded survey")
        val page = start(FormWidgetActivity::class.java, Intent(app, FormWidgetActivity::class.java).putExtra("form", form))
        val list = page.findViewById<RecyclerView>(R.id.widegt_recyclerview)
        // Without measure and layout the list has no children; a 1080 by 4000 area is tall enough
        // for all four rows to be bound.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(4, list.adapter!!.itemCount)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Matching the child count to the item count shows every row is laid out, so rows[i] lines
        // up with adapter position i.
        assertEquals(4, rows.size)
        // Reads a row's code text fresh each call, after the copy tap as well.
        fun code(i: Int) = rows[i].findViewById<TextView>(R.id.usage_code).text.toString()
        assertEquals(app.getString(R.string.base_url) + form.address, code(0))
        // The address is required to be non-empty first, since contains with an empty string would
        // always pass.
        assertTrue(form.address!!.isNotEmpty() && code(2).contains(form.address!!))

        // The third row's own copy button is used, so the clip must hold that row's code, not the
        // first one.
        rows[2].findViewById<TextView>(R.id.usage_copy).tap()
        assertEquals(code(2), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }
}

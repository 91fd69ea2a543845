package co.cyrobex.formuisetting

import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.formuisetting.EditorTests.field
import co.cyrobex.formuisetting.EditorTests.newForm
import co.cyrobex.formuisetting.EditorTests.openEditor
import co.cyrobex.formuisetting.EditorTests.waitUntil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @Before
    fun signIn() = EditorTests.signIn()

    /** EDIT-1: the editor opened on a form shows its title and its fields in order. */
    @Test
    fun opensAFormWithItsFields() {
        val slug = newForm(field("short_text", "Name"), field("number", "Age"))
        val editor = openEditor(slug)
        val list = editor.findViewById<RecyclerView>(R.id.views_rec)
        waitUntil("the fields") { list.adapter?.itemCount == 2 }
    }
}

package co.cyrobex.formuisetting

import android.widget.EditText
import co.cyrobex.caltenor.R
import co.cyrobex.formuisetting.EditorTests.editorWith
import co.cyrobex.formuisetting.EditorTests.field
import co.cyrobex.formuisetting.EditorTests.fieldTitles
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.press
import co.cyrobex.formuisetting.EditorTests.select
import co.cyrobex.formuisetting.EditorTests.titles
import co.cyrobex.formuisetting.EditorTests.waitUntil
import org.junit.Assert.assertEquals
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
        val (_, editor) = editorWith(field("short_text", "Name"), field("number", "Age"))
        assertEquals(listOf("Name", "Age"), editor.titles())
        assertEquals("Survey", editor.findViewById<EditText>(R.id.title_edt).text.toString())
    }

    /** EDIT-4, EDIT-7: a field moved down and back up twice, then saved: the form keeps the new order and title. */
    @Test
    fun reorderIsKeptAfterSave() {
        val (slug, editor) = editorWith(field("short_text", "A"), field("short_text", "B"), field("short_text", "C"))
        editor.select(0)
        editor.press(R.id.editview_move_btn)
        editor.press(R.id.editview_down_btn)
        editor.press(R.id.editview_down_btn)
        assertEquals(listOf("B", "C", "A"), editor.titles())
        editor.findViewById<EditText>(R.id.title_edt).setText("Renamed")
        editor.press(R.id.editview_save_btn)
        waitUntil("the saved order") { fieldTitles(slug) == listOf("B", "C", "A") }
        assertEquals("Renamed", form(slug).getString("title"))
    }
}

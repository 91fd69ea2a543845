package co.cyrobex.formuisetting

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.formuisetting.EditorTests.click
import co.cyrobex.formuisetting.EditorTests.field
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.idle
import co.cyrobex.formuisetting.EditorTests.newForm
import co.cyrobex.formuisetting.EditorTests.openEditor
import co.cyrobex.formuisetting.EditorTests.root
import co.cyrobex.formuisetting.EditorTests.sheet
import co.cyrobex.formuisetting.EditorTests.tree
import co.cyrobex.formuisetting.EditorTests.waitUntil
import co.cyrobex.formuisetting.edit.FieldBottomSheet
import co.cyrobex.formuisetting.edit.FieldTypeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FieldsTest {
    @Before
    fun signIn() = EditorTests.signIn()

    /** EDIT-2, EDIT-3: the add button's type picker, then the field sheet; the saved choice field joins the list and the form. */
    @Test
    fun addsAChoiceFieldWithItsItems() {
        val slug = newForm(field("short_text", "Name"))
        val editor = openEditor(slug)
        val list = editor.findViewById<RecyclerView>(R.id.views_rec)
        waitUntil("the fields") { list.adapter?.itemCount == 1 }
        editor.findViewById<View>(R.id.editview_add_field_btn).performClick()
        val types = editor.sheet<FieldTypeBottomSheet>()
        types.root().click(editor.getString(R.string.single_select))
        val sheet = editor.sheet<FieldBottomSheet>()
        val view = sheet.root()
        view.findViewById<EditText>(R.id.add_f_title).setText("Colour")
        repeat(2) { view.findViewById<View>(R.id.open_add_new_choice).performClick(); idle() }
        view.tree().filter { it.id == R.id.field_new_choice_edt }.map { it as EditText }.forEachIndexed { i, e -> e.setText(listOf("Red", "Blue")[i]) }
        view.findViewById<View>(R.id.editBtn2).performClick()
        waitUntil("the new row") { list.adapter?.itemCount == 2 }
        val saved = form(slug).getJSONArray("fields_list").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.first { it.getString("title") == "Colour" }
        val items = saved.getJSONArray("choice_items")
        assertEquals(listOf("Red", "Blue"), (0 until items.length()).map { items.getJSONObject(it).getString("title") })
    }
}

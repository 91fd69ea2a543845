/*
 * Drives the form editor through its field sheets in a Robolectric-run app. Each test seeds a form
 * on the stub backend, opens EditViewFormActivity, taps rows and buttons, and fills in a
 * FieldBottomSheet. It then polls the server's copy of the form until the change arrives. A row is
 * picked with select before the edit, duplicate or delete buttons are pressed, because those
 * buttons act on the selected row. Results are read back from the server rather than from the
 * screen, and some tests reopen the editor to check that saved values load again.
 */
package co.cyrobex.formuisetting

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formuisetting.EditorTests.answerDialog
import co.cyrobex.formuisetting.EditorTests.click
import co.cyrobex.formuisetting.EditorTests.editorWith
import co.cyrobex.formuisetting.EditorTests.fieldTitles
import co.cyrobex.formuisetting.EditorTests.fields
import co.cyrobex.formuisetting.EditorTests.press
import co.cyrobex.formuisetting.EditorTests.select
import co.cyrobex.formuisetting.EditorTests.titles
import co.cyrobex.displayform.FillTests.field
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.newForm
import co.cyrobex.formuisetting.EditorTests.openEditor
import co.cyrobex.formuisetting.EditorTests.root
import co.cyrobex.formuisetting.EditorTests.sheet
import co.cyrobex.formuisetting.EditorTests.tree
import co.cyrobex.formuisetting.edit.FieldBottomSheet
import co.cyrobex.formuisetting.edit.FieldTypeBottomSheet
import androidx.appcompat.widget.SwitchCompat
import app.util.AppConstants
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test gets a fresh owner from signIn, so forms made by one test never show up in another
 * test's lists.
 */
@RunWith(RobolectricTestRunner::class)
class FieldsTest {
    /**
     * Signs in a new owner before every test and puts WorkManager on its synchronous test driver.
     */
    @Before
    fun signIn() = EditorTests.signIn()

    /**
     * The plan-lock test stores the free plan's slug in AppConstants.refreshToken. Clearing it
     * after every test keeps the next test from starting on the free plan.
     */
    @After
    fun paidPlan() { AppConstants.refreshToken = null }

    /** The add button's type picker, then the field sheet; the saved choice field joins the list and the form. */
    @Test
    fun addsAChoiceFieldWithItsItems() {
        // One existing field is enough to show that the new field is added to the list and does
        // not replace what is there.
        val slug = newForm(field("short_text", "Name"))
        val editor = openEditor(slug)
        val list = editor.findViewById<RecyclerView>(R.id.views_rec)
        // The editor loads its fields after it is created, so the add button is only used once the
        // seeded row is showing.
        waitUntil("the fields") { list.adapter?.itemCount == 1 }
        editor.findViewById<View>(R.id.editview_add_field_btn).performClick()
        // sheet returns the last fragment of this type, which is the picker the add button has
        // just opened.
        val types = editor.sheet<FieldTypeBottomSheet>()
        // click finds the shown TextView with this label and taps it, or taps its parent if the
        // label has no listener of its own.
        types.root().click(editor.getString(R.string.single_select))
        val sheet = editor.sheet<FieldBottomSheet>()
        val view = sheet.root()
        view.findViewById<EditText>(R.id.add_f_title).setText("Colour")
        // Each tap adds one empty choice box, and idle lets it be drawn before the next tap, so
        // two boxes exist afterwards.
        repeat(2) { view.findViewById<View>(R.id.open_add_new_choice).performClick(); idle() }
        // tree lists views in layout order, so the first new box gets Red and the second gets
        // Blue. That is the order the server's choice_items must keep, as checked below.
        view.tree().filter { it.id == R.id.field_new_choice_edt }.map { it as EditText }.forEachIndexed { i, e -> e.setText(listOf("Red", "Blue")[i]) }
        view.findViewById<View>(R.id.editBtn2).performClick()
        // A second row only appears once the sheet's save has come back. The server is read only
        // after that.
        waitUntil("the new row") { list.adapter?.itemCount == 2 }
        // The field is found by title rather than by position, so the check does not depend on
        // where the new field was inserted.
        val saved = form(slug).getJSONArray("fields_list").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.first { it.getString("title") == "Colour" }
        val items = saved.getJSONArray("choice_items")
        assertEquals(listOf("Red", "Blue"), (0 until items.length()).map { items.getJSONObject(it).getString("title") })
    }

    /** Every type of the picker opens its field sheet and, saved with a title, joins the form (the choice types, which need choices, are above). */
    @Test
    fun everyTypeOfThePickerIsAdded() {
        // editorWith returns only after the seeded row is shown and the form client is idle.
        val (slug, editor) = editorWith(field("short_text", "Name"))
        editor.press(R.id.editview_add_field_btn)
        // withIndex is applied before filter so that i stays the type's position in the picker's
        // full list. The three choice types are left out because they cannot be saved without
        // choices.
        val types = editor.sheet<FieldTypeBottomSheet>().getFieldTypes().withIndex().filter { it.value.type !in setOf("choice", "multiple_select", "dropdown") }
        // This first picker was only opened to read the list of types, so it is closed before the
        // loop opens a fresh one for each type.
        editor.sheet<FieldTypeBottomSheet>().dismiss()
        for ((i, type) in types) {
            editor.press(R.id.editview_add_field_btn)
            val list = editor.sheet<FieldTypeBottomSheet>().root().findViewById<RecyclerView>(R.id.fields_type_recycler_view)
            // The picker is laid out with a tall size so the row at position i is bound. Otherwise
            // findViewHolderForAdapterPosition returns null for rows that are off screen.
            list.scrollToPosition(i)
            list.layout(0, 0, 1000, 10000)
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val view = editor.sheet<FieldBottomSheet>().root()
            // Each field gets a distinct title built from its position, which lets the wait below
            // tell each new field apart.
            view.findViewById<EditText>(R.id.add_f_title).setText("T$i")
            view.findViewById<View>(R.id.editBtn2).performClick()
            // Waiting for each field before the next add press keeps two sheets from being open at
            // once.
            waitUntil("a ${type.title} field") { "T$i" in editor.titles() }
        }
        // The extra one is the seeded Name field.
        assertEquals(types.size + 1, fieldTitles(slug).size)
    }

    /** An existing number field's range and required flag, edited in its sheet, are saved and read back; its row shows its new title. */
    @Test
    fun editsANumberFieldsRangeAndRequired() {
        val (slug, editor) = editorWith(field("number", "Age"))
        // Selecting the row first is what lets the edit button open this field's sheet.
        editor.select(0)
        editor.press(R.id.editview_edit_btn)
        val view = editor.sheet<FieldBottomSheet>().root()
        // The minimum and maximum boxes are looked up inside number_view, the part of the sheet
        // that holds the range.
        val range = view.findViewById<View>(R.id.number_view)
        range.findViewById<EditText>(R.id.min_value_edt).setText("18")
        range.findViewById<EditText>(R.id.max_value_edt).setText("99")
        view.findViewById<SwitchCompat>(R.id.add_f_required_switch).isChecked = true
        view.findViewById<EditText>(R.id.add_f_title).setText("Age in years")
        view.findViewById<View>(R.id.editBtn2).performClick()
        // The maximum is used as the sign that the save has reached the server. The minimum and
        // the required flag are then checked on a fresh read.
        waitUntil("the saved range") { form(slug).getJSONArray("fields_list").getJSONObject(0).optString("max_value") == "99" }
        // The row's title gains a trailing asterisk once the field is required, so this wait
        // checks both the new title and the flag.
        waitUntil("the row's new title") { editor.fields().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.key_txv).text.toString() == "Age in years *" }
        val saved = form(slug).getJSONArray("fields_list").getJSONObject(0)
        assertEquals("18", saved.getString("min_value"))
        assertTrue(saved.getBoolean("required"))
        // Opened again, the sheet shows what was saved.
        val again = openEditor(slug).also { e -> waitUntil("the fields") { e.fields().adapter?.itemCount == 1 } }
        again.select(0)
        again.press(R.id.editview_edit_btn)
        val range2 = again.sheet<FieldBottomSheet>().root().findViewById<View>(R.id.number_view)
        assertEquals("18", range2.findViewById<EditText>(R.id.min_value_edt).text.toString())
    }

    /** A field's description is kept when its sheet is saved without opening the description editor. */
    @Test
    fun aFieldsDescriptionIsKeptWhenItsSheetIsSaved() {
        // The description contains markup, so the check also covers the markup coming back
        // unchanged.
        val (slug, editor) = editorWith(field("short_text", "Name", "description" to "<b>Full name</b>"))
        editor.select(0)
        editor.press(R.id.editview_edit_btn)
        val view = editor.sheet<FieldBottomSheet>().root()
        view.findViewById<EditText>(R.id.add_f_title).setText("Your name")
        view.findViewById<View>(R.id.editBtn2).performClick()
        // Only the title is changed. The wait is for that change, and the description must then
        // still match the seed.
        waitUntil("the saved title") { form(slug).getJSONArray("fields_list").getJSONObject(0).optString("title") == "Your name" }
        assertEquals("<b>Full name</b>", form(slug).getJSONArray("fields_list").getJSONObject(0).optString("description"))
    }

    /** A date field's default rule and a file field's size limit, set in their sheets, are saved and shown again. */
    @Test
    fun editsADateDefaultAndAFileLimit() {
        val (slug, editor) = editorWith(field("date", "Day"), field("file", "CV"))
        editor.select(0)
        editor.press(R.id.editview_edit_btn)
        // click finds the radio button labelled today inside the date rule group and taps it,
        // which checks it.
        editor.sheet<FieldBottomSheet>().root().findViewById<View>(R.id.date_default_rg).click(editor.getString(R.string.today))
        editor.sheet<FieldBottomSheet>().root().findViewById<View>(R.id.editBtn2).performClick()
        waitUntil("the saved default") { form(slug).getJSONArray("fields_list").getJSONObject(0).optString("default_date") == "today" }
        // The date field's sheet must have closed before the file field's row is selected and its
        // own sheet opened.
        waitUntil("the sheet closed") { editor.supportFragmentManager.fragments.none { it is FieldBottomSheet } }
        editor.select(1)
        editor.press(R.id.editview_edit_btn)
        editor.sheet<FieldBottomSheet>().root().findViewById<EditText>(R.id.file_max_size).setText("5")
        editor.sheet<FieldBottomSheet>().root().findViewById<View>(R.id.editBtn2).performClick()
        // The file field is second in the form, hence index 1 in fields_list.
        waitUntil("the saved limit") { form(slug).getJSONArray("fields_list").getJSONObject(1).optString("max_size") == "5" }
        val again = openEditor(slug).also { e -> waitUntil("the fields") { e.fields().adapter?.itemCount == 2 } }
        again.select(0)
        again.press(R.id.editview_edit_btn)
        val rules = again.sheet<FieldBottomSheet>().root().findViewById<RadioGroup>(R.id.date_default_rg)
        // The checked button is found through checkedRadioButtonId, and its label must be today.
        assertEquals(again.getString(R.string.today), rules.findViewById<RadioButton>(rules.checkedRadioButtonId).text.toString())
    }

    /** A satisfaction (CSAT) field's icon set, picked in its sheet, is saved. */
    @Test
    fun picksTheIconsOfASatisfactionField() {
        // A rating field with this sub_type opens the satisfaction variant of the sheet, which
        // includes the icon list.
        val (slug, editor) = editorWith(field("rating", "Mood", "sub_type" to "embeded"))
        editor.select(0)
        editor.press(R.id.editview_edit_btn)
        val view = editor.sheet<FieldBottomSheet>().root()
        val icons = view.findViewById<RecyclerView>(R.id.csat_icons_rec)
        // Laying out the icon list binds its rows so that the holder at position 5 exists. That
        // icon is the one expected to be saved as heart.
        icons.layout(0, 0, 1000, 1000)
        icons.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        view.findViewById<View>(R.id.editBtn2).performClick()
        waitUntil("the saved icons") { form(slug).getJSONArray("fields_list").getJSONObject(0).optString("thumbnail_type") == "heart" }
    }

    /** A duplicated field is inserted after the original; a deleted one, once confirmed, leaves the form. */
    @Test
    fun duplicatesAndDeletesFields() {
        val (slug, editor) = editorWith(field("short_text", "Name"), field("email", "Mail"))
        editor.select(0)
        // The duplicate button copies the selected row, Name, which the next check expects at
        // position 1, directly after the original.
        editor.press(R.id.editview_duplicate_btn)
        waitUntil("the copy") { editor.titles().size == 3 }
        assertEquals("Name", editor.titles()[1])
        waitUntil("the copy on the form") { fieldTitles(slug).size == 3 }
        // After the copy the list is Name, Name, Mail, so position 2 is Mail.
        editor.select(2)
        editor.press(R.id.editview_delete_btn)
        // Deleting asks for confirmation first, and the positive button confirms it.
        answerDialog()
        waitUntil("the removal") { fieldTitles(slug).size == 2 }
        // Both Name rows remain: only the selected Mail row was removed, both from the editor and
        // from the server.
        assertEquals(listOf("Name", "Name"), editor.titles())
        assertFalse("Mail" in fieldTitles(slug))
    }

    /** The plan lock: on the free plan a matrix field asks for an upgrade, opens the plans (Persian: PlanActivity), and stays locked. */
    @Test
    fun aPlanLockedTypeSendsToUpgradeAndStaysLocked() {
        val (_, editor) = editorWith(field("short_text", "Name"))
        // With the free plan's slug stored here, the editor treats the matrix type as locked.
        AppConstants.refreshToken = editor.getString(R.string.free_slug)
        // This runs twice to show that going to the plans once does not unlock the type.
        repeat(2) {
            editor.press(R.id.editview_add_field_btn)
            editor.sheet<FieldTypeBottomSheet>().root().click(editor.getString(R.string.matrix))
            // A locked type opens no field sheet. The upgrade prompt is shown instead.
            assertTrue(editor.supportFragmentManager.fragments.none { it is FieldBottomSheet })
            answerDialog()
            // nextStartedActivity also consumes the intent, so the second pass checks a new start
            // of the plans screen.
            assertEquals("co.cyrobex.features.plan.PlanActivity", shadowOf(editor).nextStartedActivity.component?.className)
            editor.sheet<FieldTypeBottomSheet>().dismiss()
        }
        // No field was added by either attempt.
        assertEquals(listOf("Name"), editor.titles())
    }
}

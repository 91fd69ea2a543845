/*
 * Drives the form editor screen under Robolectric through the EditorTests and FillTests helpers,
 * checking each change against the form as the backend returns it. Most tests get a form with
 * given fields and the editor opened on it from editorWith, act on the editor's own views or the
 * bottom sheets it opens, press save, and wait until form or fieldTitles shows the change. The
 * logo test builds the editor by hand so that it can pause, stop and restart it around the gallery
 * result, and two tests start the editor on a new form as the forms home does and follow it to
 * saving or dropping. Rich text for descriptions and the success message is typed by setting the
 * HTML of the EditorFragment sheet.
 */
package co.cyrobex.formuisetting

import android.widget.EditText
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formuisetting.EditorTests.editorWith
import co.cyrobex.displayform.FillTests.field
import co.cyrobex.formuisetting.EditorTests.fieldTitles
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.press
import co.cyrobex.formuisetting.EditorTests.select
import co.cyrobex.formuisetting.EditorTests.titles
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import app.util.AppConstants
import co.cyrobex.common.EditorFragment
import co.cyrobex.formuisetting.EditorTests.answerDialog
import co.cyrobex.formuisetting.EditorTests.fields
import co.cyrobex.formuisetting.EditorTests.myForms
import co.cyrobex.formuisetting.EditorTests.openEditor
import co.cyrobex.formuisetting.EditorTests.sheet
import co.cyrobex.formuisetting.EditorTests.shows
import co.cyrobex.formuisetting.EditorTests.tree
import co.cyrobex.formuisetting.edit.EditViewFormActivity
import co.cyrobex.formuisetting.edit.FieldBottomSheet
import co.cyrobex.formuisetting.edit.FieldTypeBottomSheet
import co.cyrobex.formuisetting.setting.SettingActivity
import co.cyrobex.formuisetting.EditorTests.root
import co.cyrobex.formuisetting.EditorTests.click
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every test runs after EditorTests.signIn, and reads the forms it changes through form and
 * fieldTitles.
 */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    @Before
    fun signIn() = EditorTests.signIn()

    /** The editor opened on a form shows its title and its fields in order. */
    @Test
    fun opensAFormWithItsFields() {
        // editorWith returns the form slug and the opened editor; only the editor is needed here.
        val (_, editor) = editorWith(field("short_text", "Name"), field("number", "Age"))
        assertEquals(listOf("Name", "Age"), editor.titles())
        assertEquals("Survey", editor.findViewById<EditText>(R.id.title_edt).text.toString())
    }

    /** A field moved down and back up twice, then saved: the form keeps the new order and title. */
    @Test
    fun reorderIsKeptAfterSave() {
        val (slug, editor) = editorWith(field("short_text", "A"), field("short_text", "B"), field("short_text", "C"))
        // Field A at 0 is put in move mode and moved down twice: A, B, C becomes B, A, C and then
        // B, C, A.
        editor.select(0)
        editor.press(R.id.editview_move_btn)
        editor.press(R.id.editview_down_btn)
        editor.press(R.id.editview_down_btn)
        assertEquals(listOf("B", "C", "A"), editor.titles())
        editor.findViewById<EditText>(R.id.title_edt).setText("Renamed")
        editor.press(R.id.editview_save_btn)
        // The order is waited for on the backend; the saved form is also expected to carry the new
        // title, the success message "Thank you!" and active set to true.
        waitUntil("the saved order") { fieldTitles(slug) == listOf("B", "C", "A") }
        assertEquals("Renamed", form(slug).getString("title"))
        assertEquals("Thank you!", form(slug).getString("success_message"))
        assertTrue(form(slug).getBoolean("active"))
    }

    /** The save rules: no save without a title, nor without a field; each says why and sends nothing. */
    @Test
    fun saveIsRefusedWithoutTitleOrField() {
        val (slug, editor) = editorWith(field("short_text", "Name"))
        // An empty title refused: the editor shows the insert_form_title message.
        editor.findViewById<EditText>(R.id.title_edt).setText("")
        editor.press(R.id.editview_save_btn)
        assertTrue(editor.shows(editor.getString(R.string.insert_form_title)))
        editor.findViewById<EditText>(R.id.title_edt).setText("Kept out")
        editor.select(0)
        // The only field is deleted and the dialog confirmed; the wait reads the backend, so the
        // removal is sent at once and not kept for the save.
        editor.press(R.id.editview_delete_btn)
        answerDialog()
        waitUntil("the removal") { fieldTitles(slug).isEmpty() }
        // With the title back but no field left, the save is refused with the make_fileds message.
        editor.press(R.id.editview_save_btn)
        assertTrue(editor.shows(editor.getString(R.string.make_fileds)))
        // The backend still has the first title, so neither refused save sent the title.
        assertEquals("Survey", form(slug).getString("title"))
    }

    /** The description written in the rich editor, with an uploaded picture (not the logo), is saved with the form. */
    @Test
    fun describesTheFormInTheRichEditor() {
        val (slug, editor) = editorWith(field("short_text", "Name"))
        // The description button opens the rich editor as a sheet, and its HTML is set directly
        // rather than typed.
        editor.press(R.id.desc_wysiwyg)
        val rich = editor.sheet<EditorFragment>()
        rich.binding.editor.html = "<b>About us</b>"
        // The permissions are granted first, so that the image button goes on to the picker.
        shadowOf(EditorTests.app).grantPermissions(*AppConstants.PERMISSIONS)
        rich.binding.insertImageBtn.performClick()
        // An 8 by 8 PNG written to the cache directory is the file given back as picked.
        val picked = File(editor.cacheDir, "photo.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pick = shadowOf(editor).nextStartedActivityForResult
        // The picker's own request intent is answered with RESULT_OK and the file's URI.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The picture counts as uploaded once the editor's HTML holds an img whose src starts with
        // http.
        waitUntil("the uploaded picture") { "<img src=\"http" in rich.binding.editor.html }
        rich.binding.editorTitleBtn.performClick()
        idle()
        // The picture went into the description, so the logo view stays hidden.
        assertFalse(editor.findViewById<View>(R.id.form_logo).isShown)
        editor.press(R.id.editview_save_btn)
        // The saved description is the typed bold text followed by the picture.
        waitUntil("the saved description") { form(slug).optString("description").startsWith("<b>About us</b><img src=") }
    }

    /** The success message and a field's description, written in the rich editor, are saved with the form and the field. */
    @Test
    fun writesTheSuccessMessageAndAFieldDescription() {
        val (slug, editor) = editorWith(field("short_text", "Name"))
        // The success message is written in the rich editor and its sheet closed with the title
        // button before any field is touched.
        editor.press(R.id.susccess_msg_wysiwyg)
        editor.sheet<EditorFragment>().let { it.binding.editor.html = "<i>Thanks!</i>"; it.binding.editorTitleBtn.performClick() }
        idle()
        editor.select(0)
        editor.press(R.id.editview_edit_btn)
        // The field's description is written in a second rich editor sheet opened over the field
        // sheet.
        editor.sheet<FieldBottomSheet>().root().findViewById<View>(R.id.desc_wysiwyg).performClick()
        editor.sheet<EditorFragment>().let { it.binding.editor.html = "<b>Full name</b>"; it.binding.editorTitleBtn.performClick() }
        idle()
        // Saving the field sheet sends the field description on its own; the wait reads it from
        // the backend before the form save.
        editor.sheet<FieldBottomSheet>().root().findViewById<View>(R.id.editBtn2).performClick()
        waitUntil("the field description") { form(slug).getJSONArray("fields_list").getJSONObject(0).optString("description") == "<b>Full name</b>" }
        editor.press(R.id.editview_save_btn)
        // The form save then carries the success message written earlier.
        waitUntil("the success message") { form(slug).optString("success_message") == "<i>Thanks!</i>" }
    }

    /**
     * A picture from the gallery becomes the logo once saved, and the title typed before the pick
     * stays over the editor's pause and resume; removed and saved, the logo goes.
     */
    @Test
    fun uploadsAndRemovesTheLogo() {
        val slug = EditorTests.newForm(field("short_text", "Name"))
        // Built by hand and not through editorWith, so that the controller is kept for the pause,
        // stop and restart below.
        val controller = Robolectric.buildActivity(EditViewFormActivity::class.java, Intent(EditorTests.app, EditViewFormActivity::class.java).putExtra("slug", slug).putExtra("edit", true)).setup()
        val editor = controller.get()
        waitUntil("the fields") { editor.fields().adapter?.itemCount == 1 }
        EditorTests.settle()
        shadowOf(EditorTests.app).grantPermissions(*AppConstants.PERMISSIONS)
        editor.findViewById<EditText>(R.id.title_edt).setText("Sign-up")
        editor.press(R.id.img_upload_desc)
        val picked = File(editor.cacheDir, "logo.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The editor is paused and stopped before the pick result arrives, as when the gallery is
        // in front, and restarted after; the typed title must still be there once the logo shows.
        controller.pause().stop()
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        controller.restart().resume()
        waitUntil("the uploaded logo") { editor.findViewById<View>(R.id.form_logo).isShown }
        EditorTests.settle()
        idle()
        assertEquals("Sign-up", editor.findViewById<EditText>(R.id.title_edt).text.toString())
        editor.press(R.id.editview_save_btn)
        // Saved, the form has a logo_url; removed and saved again, logo_url is null.
        waitUntil("the saved logo") { !form(slug).isNull("logo_url") }
        editor.press(R.id.remove_form_logo_btn)
        editor.press(R.id.editview_save_btn)
        waitUntil("the removed logo") { form(slug).isNull("logo_url") }
    }

    /** The first editor shows the three-step tour once; the next one does not. */
    @Test
    fun showsTheTourOnce() {
        val (slug, editor) = editorWith(field("short_text", "Name"))
        // The tour is checked after one second of main looper time, and its first step is the form
        // name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(editor.shows(editor.getString(R.string.tuto_desc_form_name)))
        // Closing the first step among the views that are shown brings up the add-question step.
        editor.window.decorView.tree().first { it.id == R.id.close_spotlight && it.isShown }.performClick()
        assertTrue(editor.shows(editor.getString(R.string.tuto_desc_add_question)))
        // A second editor on the same form does not show the first step again.
        val again = openEditor(slug)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(again.shows(again.getString(R.string.tuto_desc_form_name)))
    }

    /** A new form as the forms home opens it: titled, given a field and saved, it keeps both and its settings open. */
    @Test
    fun aNewFormIsSavedAndOpensItsSettings() {
        // The intent carries newForm and formType as the forms home sends them; no slug is given.
        val intent = Intent(EditorTests.app, EditViewFormActivity::class.java).putExtra("newForm", true).putExtra("formType", "simple")
        val editor = Robolectric.buildActivity(EditViewFormActivity::class.java, intent).setup().get()
        // The new form is made on the backend when the editor opens, so the wait is on the user's
        // forms and the field list's adapter.
        waitUntil("the new form") { myForms().isNotEmpty() && editor.fields().adapter != null }
        // The user is new, so the one form in the list is the one this editor made.
        val slug = myForms().single()
        editor.press(R.id.editview_add_field_btn)
        // The field type sheet offers the types by name; short text opens the field sheet for the
        // new field.
        editor.sheet<FieldTypeBottomSheet>().root().click(editor.getString(R.string.short_text))
        val sheet = editor.sheet<FieldBottomSheet>().root()
        sheet.findViewById<EditText>(R.id.add_f_title).setText("Name")
        sheet.findViewById<View>(R.id.editBtn2).performClick()
        waitUntil("the new row") { "Name" in editor.titles() }
        editor.findViewById<EditText>(R.id.title_edt).setText("Sign-up")
        editor.press(R.id.editview_save_btn)
        var settings: Intent? = null
        // Each started intent is taken in turn until one names a component; generateSequence stops
        // at null, so intents without a component are skipped and the wait goes on if none is
        // found yet.
        waitUntil("the settings") { settings = generateSequence { shadowOf(editor).nextStartedActivity }.firstOrNull { it.component != null }; settings != null }
        assertEquals(SettingActivity::class.java.name, settings!!.component?.className)
        // The settings screen is opened on the saved form's slug.
        assertEquals(slug, settings!!.getStringExtra("slug"))
        assertEquals("Sign-up", form(slug).getString("title"))
        assertTrue("Name" in fieldTitles(slug))
    }

    /** Leaving a new form unsaved asks first; confirmed, the new form is dropped. */
    @Test
    fun leavingANewFormDropsIt() {
        val intent = Intent(EditorTests.app, EditViewFormActivity::class.java).putExtra("newForm", true).putExtra("formType", "simple")
        val editor = Robolectric.buildActivity(EditViewFormActivity::class.java, intent).setup().get()
        waitUntil("the new form") { myForms().isNotEmpty() && editor.fields().adapter != null }
        val slug = myForms().single()
        // Back on a new unsaved form asks first; answerDialog confirms.
        @Suppress("DEPRECATION") editor.onBackPressed()
        answerDialog()
        // Once confirmed, the form is dropped from the user's forms on the backend and the editor
        // finishes.
        waitUntil("the form dropped") { myForms().isEmpty() }
        assertTrue(editor.isFinishing)
        assertNotNull(slug)
    }
}

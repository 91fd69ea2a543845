package co.cyrobex.displayform

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import co.cyrobex.caltenor.R
import co.cyrobex.displayform.FillTests.all
import co.cyrobex.displayform.FillTests.field
import co.cyrobex.displayform.FillTests.idle
import co.cyrobex.displayform.FillTests.submit
import co.cyrobex.displayform.FillTests.fieldSlugs
import co.cyrobex.displayform.FillTests.fields
import co.cyrobex.displayform.FillTests.newForm
import co.cyrobex.displayform.FillTests.open
import co.cyrobex.displayform.FillTests.responses
import co.cyrobex.displayform.FillTests.row
import co.cyrobex.displayform.FillTests.runSubmitWorker
import co.cyrobex.displayform.FillTests.signIn
import co.cyrobex.displayform.FillTests.waitUntil
import androidx.appcompat.app.AlertDialog
import co.cyrobex.displayform.FillTests.snackbarText
import co.cyrobex.displayform.FillTests.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormFillTest {

    @Test
    fun aFormOpensIsFilledAndItsSubmissionIsSentByTheWorker() {
        signIn()
        val form = newForm(field("short_text", "Name", "required" to true), field("long_text", "Notes"))
        val page = open(form)
        assertEquals("Survey", page.findViewById<TextView>(R.id.form_title).text.toString())
        assertEquals(2, page.fields().adapter!!.itemCount)

        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
        page.submit()
        runSubmitWorker()
        assertEquals(listOf(mapOf(fieldSlugs(form).getValue("Name") to "Sara")), responses(form))
    }

    @Test
    fun aMultiStepFormShowsEveryFieldTypeButHiddenOnes() {
        signIn()
        val types = FillTests.everyType()
        val form = newForm(*types.toTypedArray(), settings = mapOf("form_type" to "multi_step"))
        val page = open(form)
        val shown = types.map { it["title"] } - listOf("Source", "Score")
        waitUntil("every row") { page.fields().childCount == shown.size }
        shown.forEach { page.row(it as String) }
    }

    @Test
    fun eachKindOfFieldTakesItsAnswer() {
        signIn()
        val types = FillTests.everyType().filter { it["title"] in listOf("Mail", "Age", "Colour", "Size", "Tastes", "Agree", "Stars", "Like", "Lamp") }
        val form = newForm(*types.toTypedArray())
        val page = open(form)
        page.row("Mail").findViewById<EditText>(R.id.value_edt).setText("sara@example.com")
        page.row("Age").findViewById<EditText>(R.id.value_edt).setText("31")
        page.row("Colour").all<RadioButton>()[1].performClick()
        page.row("Size").findViewById<Spinner>(R.id.value_spinner).setSelection(2)
        page.row("Tastes").all<CheckBox>().forEach { it.performClick() }
        page.row("Agree").all<RadioButton>()[0].performClick()
        page.row("Stars").findViewById<RatingBar>(R.id.star_rating).rating = 4f
        page.row("Like").findViewById<View>(R.id.like_btn).performClick()
        page.row("Lamp").findViewById<View>(R.id.add_product_btn).performClick()
        page.row("Lamp").findViewById<View>(R.id.plue_product_btn).performClick()
        idle()
        page.submit()
        runSubmitWorker()
        val slugs = fieldSlugs(form)
        assertEquals(mapOf("Mail" to "sara@example.com", "Age" to "31", "Colour" to "Blue", "Size" to "Blue", "Tastes" to "Red  ,  Blue",
            "Agree" to "yes", "Stars" to "4.0", "Like" to "1", "Lamp" to "2"), responses(form).single().mapKeys { (k, _) -> slugs.entries.first { it.value == k }.key })
    }

    @Test
    fun anEmptyRequiredFieldBlocksTheSubmitAndAnOfflineSubmissionWaitsForTheWorker() {
        signIn()
        val form = newForm(field("short_text", "Name", "required" to true))
        val page = open(form)
        page.submit()
        assertEquals(page.getString(R.string.fill_required_field), snackbarText(page))
        assertEquals(emptyList<Any>(), stored())

        FillTests.online(false)
        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
        page.submit()
        waitUntil("the stored submission") { stored().size == 1 }
        assertEquals(emptyList<Any>(), responses(form))
        runSubmitWorker()
        assertEquals(emptyList<Any>(), stored())
        assertEquals(listOf("Sara"), responses(form).map { it.values.single() })
    }

    @Test
    fun aResponseOpenedForEditingIsChangedInPlace() {
        signIn()
        val form = newForm(field("short_text", "Name"))
        open(form).apply { row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara"); submit() }
        runSubmitWorker()
        val row = FillTests.rows(form).single()

        val page = open(form, row)
        val input = page.row("Name").findViewById<EditText>(R.id.value_edt)
        assertEquals("Sara", input.text.toString())
        input.setText("Sima")
        page.submit()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        runSubmitWorker()
        assertEquals(listOf("Sima"), responses(form).map { it.values.single() })
    }

    @Test
    fun aFileIsUploadedUnlessItIsLargerThanTheFieldAllows() {
        signIn()
        val form = newForm(field("file", "Document", "max_size" to "100"))
        val page = open(form)
        fun pick(kb: Int) {
            page.row("Document").findViewById<View>(R.id.file_btn).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            idle()
            val file = java.io.File(page.cacheDir, "cv-$kb.pdf").apply { writeBytes(ByteArray(kb * 1024)) }
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idle()
        }
        pick(150)
        assertEquals(page.getString(R.string.file_is_bigger_than_required_size) + " : 100", page.row("Document").findViewById<TextView>(R.id.error_txv).text.toString())
        pick(20)
        assertEquals("cv-20.pdf", page.row("Document").findViewById<TextView>(R.id.file_txv).text.toString())
        waitUntil("the uploaded file") { page.formViewModel.getFileLive().value != null }
        page.submit()
        runSubmitWorker()
        assertTrue(responses(form).single().values.single().toString().endsWith("cv-20.pdf"))
    }
}

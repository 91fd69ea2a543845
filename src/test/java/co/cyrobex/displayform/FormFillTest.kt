/*
 * Robolectric tests that drive the form page end to end. Each test signs in a new owner, makes a
 * form on the stub backend through FillTests, opens the page, answers fields by acting on the
 * views inside their rows, submits, and then reads the answers back from the backend. A submit
 * only stores the submission on the device. runSubmitWorker waits for that stored entry, marks the
 * unique "Submit" work's constraints as met and waits for the work to finish, so responses(form)
 * shows a submission only after that call. Where the page or a library gives no input path under
 * Robolectric, a test reaches into it directly: it lays out the signature pad and map views, posts
 * to the scanner's handler, or inserts into the DAO.
 */
package co.cyrobex.displayform

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.caltenor.TestBackend
import co.cyrobex.formfields.ui.CityListFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import co.cyrobex.displayform.FillTests.all
import co.cyrobex.displayform.FillTests.field
import co.cyrobex.displayform.FillTests.submit
import co.cyrobex.displayform.FillTests.fieldSlugs
import co.cyrobex.displayform.FillTests.fields
import co.cyrobex.displayform.FillTests.newForm
import co.cyrobex.displayform.FillTests.open
import co.cyrobex.displayform.FillTests.responses
import co.cyrobex.displayform.FillTests.row
import co.cyrobex.displayform.FillTests.runSubmitWorker
import co.cyrobex.displayform.FillTests.signIn
import androidx.appcompat.app.AlertDialog
import co.cyrobex.displayform.FillTests.snackbarText
import co.cyrobex.displayform.FillTests.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.db.dao.SubmitDao
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.SubmitEntity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Every test calls signIn first, so WorkManager is set up again under its test driver, and the
 * forms a test makes belong to a new owner with a unique email.
 */
@RunWith(RobolectricTestRunner::class)
class FormFillTest {

    /**
     * Opens the page through the summary's display-form action, so the test also covers the slug
     * that action passes on. The title "Survey" is the one newForm always gives.
     */
    @Test
    fun aFormOpensIsFilledAndItsSubmissionIsSentByTheWorker() {
        signIn()
        val form = newForm(field("short_text", "Name", "required" to true), field("long_text", "Notes"))
        val page = FillTests.openFromSummary(form)
        assertEquals("Survey", page.findViewById<TextView>(R.id.form_title).text.toString())
        assertEquals(2, page.fields().adapter!!.itemCount)

        // Notes is left empty, and the expected response below has exactly one entry, the Name
        // slug. So an unanswered field does not appear in the response as responses() reads it.
        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
        page.submit()
        // The submit alone does not reach the backend; the worker must run before responses() can
        // see the row.
        runSubmitWorker()
        assertEquals(listOf(mapOf(fieldSlugs(form).getValue("Name") to "Sara")), responses(form))

        // the saved dialog's "submit new row" empties the form for the next answer
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Runs main-looper tasks due within the next 300 ms, so work posted by the dialog click
        // has run before the wait below starts polling.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        waitUntil("the emptied form") { page.row("Name").findViewById<EditText>(R.id.value_edt).text.isEmpty() }
        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sima")
        page.submit()
        runSubmitWorker()
        // Compared as a set because the order of the two rows is not part of what is checked.
        assertEquals(setOf("Sara", "Sima"), responses(form).map { it.values.single() }.toSet())
    }

    /**
     * Uses the multi_step form type. "Source" and "Score" are the hidden and variable fields in
     * everyType, so they are the only titles left out of the rows expected on screen.
     */
    @Test
    fun aMultiStepFormShowsEveryFieldTypeButHiddenOnes() {
        signIn()
        val types = FillTests.everyType()
        val form = newForm(*types.toTypedArray(), settings = mapOf("form_type" to "multi_step"))
        val page = open(form)
        val shown = types.map { it["title"] } - listOf("Source", "Score")
        // row() looks only at children the RecyclerView has attached, so every shown field must
        // have a laid-out child before the lookups.
        waitUntil("every row") { page.fields().childCount == shown.size }
        // row() uses first, which throws when no child has the title, so this loop fails the test
        // if any shown field is missing.
        shown.forEach { page.row(it as String) }
        // Reads, from the Robolectric shadow, the last URL each row loaded into its videoview
        // WebView: the video link for the meta field and the url for the oembed field.
        val loaded = { title: String -> shadowOf(page.row(title).findViewById<android.webkit.WebView>(R.id.videoview)).lastLoadedUrl }
        assertEquals("https://video.example.com/clip" to "https://embed.example.com/x", loaded("Clip") to loaded("Embed"))
    }

    /**
     * Keeps only the fields whose answers can be given by touching views, and checks the value
     * each one stores.
     */
    @Test
    fun eachKindOfFieldTakesItsAnswer() {
        signIn()
        val types = FillTests.everyType().filter { it["title"] in listOf("Mail", "Age", "Colour", "Size", "Tastes", "Agree", "Stars", "Like", "Lamp",
            "Recommend", "Mood", "Grid", "Table", "Sign") }
        val form = newForm(*types.toTypedArray())
        val page = open(form)
        page.row("Mail").findViewById<EditText>(R.id.value_edt).setText("sara@example.com")
        page.row("Age").findViewById<EditText>(R.id.value_edt).setText("31")
        // Index 1 is the second choice, so the expected answer is "Blue".
        page.row("Colour").all<RadioButton>()[1].performClick()
        // Position 2 is answered as "Blue", the second of the two choices, so the spinner holds
        // one entry ahead of the choices.
        page.row("Size").findViewById<Spinner>(R.id.value_spinner).setSelection(2)
        // Clicking both boxes selects both choices. The stored text joins them in choice order
        // with the separator "  ,  ".
        page.row("Tastes").all<CheckBox>().forEach { it.performClick() }
        val no = page.row("Agree").all<RadioButton>()[1]
        // A width of 0 would mean the layout gave No no room; the check runs before the click.
        assertTrue("the yes/no field's No has room beside Yes", no.width > 0)
        no.performClick()
        page.row("Stars").findViewById<RatingBar>(R.id.star_rating).rating = 4f
        // A like is stored as "1".
        page.row("Like").findViewById<View>(R.id.like_btn).performClick()
        // The add button sets the first unit, and the plus button raises the count to 2, inside
        // the field's min_value 1 and max_value 5.
        page.row("Lamp").findViewById<View>(R.id.add_product_btn).performClick()
        page.row("Lamp").findViewById<View>(R.id.plue_product_btn).performClick()
        // The NPS range is 0 to 10, so child 9 is the button for 9. Each child holds a single
        // Button, and single() fails otherwise.
        page.row("Recommend").findViewById<RecyclerView>(R.id.npsRec).getChildAt(9).all<Button>().single().performClick()
        // Child 2, the third icon, is stored as "3".
        page.row("Mood").findViewById<RecyclerView>(R.id.csat_icon_res).getChildAt(2).performClick()
        // The grid has one row, and its first radio is the choice Red.
        page.row("Grid").all<RadioButton>()[0].performClick()
        page.row("Table").findViewById<EditText>(R.id.choice_edt).setText("7")
        // The pad is given a 300 by 150 size, because a view with no size draws no stroke. The
        // down, move and up events at x 10, 100 and 200, with y at half of x, draw one line.
        page.row("Sign").findViewById<SignaturePad>(R.id.signature_pad).apply {
            layout(0, 0, 300, 150)
            listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 200f)
                .forEach { (action, x) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0)) }
        }
        // Saving the signature produces the file whose name is the answer, checked below to end in
        // ".jpg". idle() lets that saving run before the submit.
        page.row("Sign").findViewById<View>(R.id.saveButton).performClick()
        idle()
        page.submit()
        runSubmitWorker()
        val slugs = fieldSlugs(form)
        // Turns slug keys back into field titles. first throws if an answer is keyed by a slug
        // that is not one of the form's fields.
        val answers = responses(form).single().mapKeys { (k, _) -> slugs.entries.first { it.value == k }.key }
        assertTrue(answers.getValue("Sign").toString().endsWith(".jpg"))
        // The table answer is a JSON object keyed by row, each holding an object keyed by column.
        // With one row and one column, the first key of each level gives the single cell.
        val table = JSONObject(answers.getValue("Table").toString()).let { it.getJSONObject(it.keys().next()) }
        assertEquals("7", table.getString(table.keys().next()))
        // Sign and Table are removed because they are checked above by their shape, not by exact
        // value.
        assertEquals(mapOf("Mail" to "sara@example.com", "Age" to "31", "Colour" to "Blue", "Size" to "Blue", "Tastes" to "Red  ,  Blue",
            "Agree" to "no", "Stars" to "4.0", "Like" to "1", "Lamp" to "2", "Recommend" to "9", "Mood" to "3", "Grid" to "Red"), answers - "Sign" - "Table")
    }

    /**
     * Covers two cases: a required field left empty, and a submit made while offline.
     */
    @Test
    fun anEmptyRequiredFieldBlocksTheSubmitAndAnOfflineSubmissionWaitsForTheWorker() {
        signIn()
        val form = newForm(field("short_text", "Name", "required" to true))
        val page = open(form)
        // Name is required and empty, so the submit shows the fill_required_field snackbar and
        // stores nothing on the device.
        page.submit()
        assertEquals(page.getString(R.string.fill_required_field), snackbarText(page))
        assertEquals(emptyList<Any>(), stored())

        // Offline, the submit still stores the submission, but the backend gets nothing until the
        // worker runs.
        FillTests.online(false)
        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
        page.submit()
        waitUntil("the stored submission") { stored().size == 1 }
        assertEquals(emptyList<Any>(), responses(form))
        runSubmitWorker()
        // A submission the worker sends is removed from the device.
        assertEquals(emptyList<Any>(), stored())
        assertEquals(listOf("Sara"), responses(form).map { it.values.single() })
    }

    /**
     * Checks that a stored submission whose file path is missing does not stop the worker from
     * sending the other submissions.
     */
    @Test
    fun aStoredSubmissionWhoseFileIsGoneHoldsBackNoOther() {
        signIn()
        val form = newForm(field("short_text", "Name"), field("file", "Document"))
        val slugs = fieldSlugs(form)
        runBlocking {
            // Inserted straight through the DAO, with uniqueId 7 and a file path that does not
            // exist, so the worker finds it waiting next to the page's own submission.
            GlobalContext.get().get<SubmitDao>().insertSubmit(SubmitEntity(uniqueId = 7, newRow = true, formSlug = form,
                formReq = hashMapOf(slugs.getValue("Name") to "Gone"), files = hashMapOf("/no/such/cv.pdf" to Fields(slug = slugs.getValue("Document")))))
        }
        val page = open(form)
        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
        page.submit()
        waitUntil("both stored submissions") { stored().size == 2 }
        // runSubmitWorker drives the last work info under "Submit", so a single run has to handle
        // both stored entries.
        runSubmitWorker()
        assertEquals(listOf("Sara"), responses(form).map { it[slugs.getValue("Name")] })
        // Only the entry with the missing file stays on the device, and only Sara's answer reaches
        // the backend.
        assertEquals(listOf(7), stored().map { it.uniqueId })
    }

    /**
     * Checks how an edited response is saved: changed in place, or sent as a new row, depending on
     * the dialog answer.
     */
    @Test
    fun aResponseOpenedForEditingIsChangedInPlace() {
        signIn()
        val form = newForm(field("short_text", "Name"))
        open(form).apply { row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara"); submit() }
        runSubmitWorker()
        val row = FillTests.rows(form).single()

        // Passing the Row puts it in the "row" extra, so the page opens filled with that
        // response's answers.
        val page = open(form, row)
        val input = page.row("Name").findViewById<EditText>(R.id.value_edt)
        assertEquals("Sara", input.text.toString())
        input.setText("Sima")
        page.submit()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        runSubmitWorker()
        assertEquals(listOf("Sima"), responses(form).map { it.values.single() })

        // the dialog's other answer sends the changed response as a new row
        open(form, FillTests.rows(form).single()).apply {
            row("Name").findViewById<EditText>(R.id.value_edt).setText("Nima")
            submit()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        runSubmitWorker()
        assertEquals(setOf("Sima", "Nima"), responses(form).map { it.values.single() }.toSet())
    }

    /**
     * Checks that an edited response keeps its own choice after the field's default is set to a
     * different choice.
     */
    @Test
    fun anEditedResponseKeepsItsChoiceWhenTheFieldsDefaultNamesAnother() {
        signIn()
        val form = newForm(field("short_text", "Name"), field("choice", "Colour", "choice_items" to listOf(mapOf("title" to "Red"), mapOf("title" to "Blue"))))
        open(form).apply {
            row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
            row("Colour").all<RadioButton>()[1].performClick()
            submit()
        }
        runSubmitWorker()
        // Index 1 is the Colour field, the second field made. Its default is then set to the first
        // choice's slug (Red), while the stored response chose Blue.
        val colour = FillTests.call("GET", "v4/forms/$form/").getJSONObject("form").getJSONArray("fields_list").getJSONObject(1)
        FillTests.call("PATCH", "v4/fields/${colour.getString("slug")}/", mapOf("default" to colour.getJSONArray("choice_items").getJSONObject(0).getString("slug")))

        val page = open(form, FillTests.rows(form).single())
        page.row("Name").findViewById<EditText>(R.id.value_edt).setText("Sima")
        page.submit()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        runSubmitWorker()
        // Both values are still in the single response: the edited name and the original Blue, not
        // the new default.
        assertEquals(setOf("Sima", "Blue"), responses(form).single().values.toSet())
    }

    @Test
    fun anEditedResponseShowsItsDropdownChoiceAndKeepsItInANewResponse() {
        signIn()
        val form = newForm(field("short_text", "Name"), field("dropdown", "Size", "choice_items" to listOf(mapOf("title" to "S"), mapOf("title" to "L"))))
        // Position 2 is "L" (one entry comes before the choices, as in the dropdown above). idle()
        // lets the selection reach the page before the submit.
        open(form).apply { row("Size").findViewById<Spinner>(R.id.value_spinner).setSelection(2); idle(); submit() }
        runSubmitWorker()
        open(form, FillTests.rows(form).single()).apply {
            idle()
            // The edited page shows the stored choice at the same spinner position.
            assertEquals(2, row("Size").findViewById<Spinner>(R.id.value_spinner).selectedItemPosition)
            row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara")
            submit()
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        runSubmitWorker()
        assertEquals(listOf("L", "L"), responses(form).map { it[fieldSlugs(form).getValue("Size")] })
    }

    /**
     * Checks that a file larger than the field's max_size is refused and a smaller one is
     * uploaded.
     */
    @Test
    fun aFileIsUploadedUnlessItIsLargerThanTheFieldAllows() {
        signIn()
        val form = newForm(field("file", "Document", "max_size" to "100"))
        val page = open(form)
        // The file button opens a dialog. Its neutral button starts a picker for a result, which
        // is answered with a file of kb KiB written to the cache.
        fun pick(kb: Int) {
            page.row("Document").findViewById<View>(R.id.file_btn).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            idle()
            val file = java.io.File(page.cacheDir, "cv-$kb.pdf").apply { writeBytes(ByteArray(kb * 1024)) }
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idle()
        }
        // A 150 KiB file against max_size 100 shows the size error, ending in " : 100".
        pick(150)
        assertEquals(page.getString(R.string.file_is_bigger_than_required_size) + " : 100", page.row("Document").findViewById<TextView>(R.id.error_txv).text.toString())
        // A 20 KiB file passes, and its name is shown in the row.
        pick(20)
        assertEquals("cv-20.pdf", page.row("Document").findViewById<TextView>(R.id.file_txv).text.toString())
        // The upload finishes before the submit; getFileLive holds the uploaded file once it is
        // done.
        waitUntil("the uploaded file") { page.formViewModel.getFileLive().value != null }
        page.submit()
        runSubmitWorker()
        assertTrue(responses(form).single().values.single().toString().endsWith("cv-20.pdf"))
    }

    /**
     * Checks that picking a file for one file field does not change the file name shown in the
     * other.
     */
    @Test
    fun aFilePickedForOneFileFieldLeavesTheOthersFileName() {
        signIn()
        val page = open(newForm(field("file", "Document"), field("file", "Resume")))
        for ((title, name) in listOf("Document" to "cv.pdf", "Resume" to "letter.pdf")) {
            page.row(title).findViewById<View>(R.id.file_btn).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
            idle()
            val file = java.io.File(page.cacheDir, name).apply { writeText("x") }
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            idle()
        }
        // Each row still shows the name of the file picked for it, not the later pick.
        assertEquals(listOf("cv.pdf", "letter.pdf"), listOf("Document", "Resume").map { page.row(it).findViewById<TextView>(R.id.file_txv).text.toString() })
    }

    /**
     * Checks that every row of a table field gets an input and that every answer is submitted.
     */
    @Test
    fun everyRowOfATableIsShownAndAnswered() {
        signIn()
        val form = newForm(field("table", "Table", "choice_groups" to listOf(mapOf("title" to "Row 1"), mapOf("title" to "Row 2")),
            "column_groups" to listOf(mapOf("title" to "Col 1"))))
        val page = open(form)
        // Two rows and one column give two choice_edt inputs, filled here with 7 and 8.
        val inputs = page.row("Table").all<EditText>().filter { it.id == R.id.choice_edt }
        assertEquals(2, inputs.size)
        inputs.forEachIndexed { i, e -> e.setText("${7 + i}") }
        page.submit()
        runSubmitWorker()
        val table = JSONObject(responses(form).single().values.single().toString())
        // The value of each row's single cell, taken as a set because the order of the row keys is
        // not checked.
        assertEquals(setOf("7", "8"), table.keys().asSequence().map { table.getJSONObject(it).let { r -> r.getString(r.keys().next()) } }.toSet())
    }

    /**
     * Checks the date picker's calendar and the time field's from and to limits.
     */
    @Test
    fun datesArePickedInTheJalaliCalendarAndTimesWithinTheFieldsRange() {
        signIn()
        val form = newForm(field("date", "Day", "from_date" to "2024-03-01", "to_date" to "2024-03-31"),
            field("time", "Hour", "from_time" to "8:00", "to_time" to "17:00"))
        val page = open(form)
        val error = { title: String -> page.row(title).findViewById<TextView>(R.id.error_txv).text.toString() }
        // The dialog's NumberPickers are set in layout order to year, month and day.
        fun pickDay(year: Int, month: Int, day: Int) {
            page.row("Day").findViewById<View>(R.id.time_btn).performClick()
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            dialog.window!!.decorView.all<NumberPicker>().zip(listOf(year, month, day)).forEach { (p, v) -> p.value = v }
            dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        fun pickHour(hour: Int, minute: Int) {
            page.row("Hour").findViewById<View>(R.id.time_btn).performClick()
            idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute); getButton(TimePickerDialog.BUTTON_POSITIVE).performClick() }
            idle()
        }
        // This date is refused: the error states the field's Gregorian from_date and to_date
        // range.
        pickDay(1403, 2, 1)
        assertEquals("From date : 2024-03-01  To date : 2024-03-31", error("Day"))
        pickDay(1403, 1, 1)
        // The row shows the accepted date as 1403-01-01, while the response below stores it as
        // 2024-3-20, without zero padding.
        assertEquals("1403-01-01", page.row("Day").findViewById<TextView>(R.id.date_txv).text.toString())
        // 18:00 is after to_time 17:00 and shows the range error. 9:30 is inside the range and is
        // accepted.
        pickHour(18, 0)
        assertEquals("From : 8:00  To : 17:00", error("Hour"))
        pickHour(9, 30)
        assertEquals("9:30", page.row("Hour").findViewById<TextView>(R.id.time_txv).text.toString())
        page.submit()
        runSubmitWorker()
        assertEquals(setOf("2024-3-20", "9:30"), responses(form).single().values.toSet())
    }

    /**
     * Checks that on an English page the date comes from the standard Gregorian picker.
     */
    @Test
    fun anEnglishPageTakesItsDateFromTheGregorianPicker() {
        signIn()
        val form = newForm(field("date", "Day"))
        val page = open(form)
        // With AppConstants.authTokenValue set to "en", the date button opens a DatePickerDialog.
        // This is static state, so the finally block puts back "fa" for later tests.
        app.util.AppConstants.authTokenValue = "en"
        try {
            page.row("Day").findViewById<View>(R.id.time_btn).performClick()
            idle()
            (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply { updateDate(2024, 2, 10); getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick() }
            idle()
        } finally {
            app.util.AppConstants.authTokenValue = "fa"
        }
        assertEquals("2024-03-10", page.row("Day").findViewById<TextView>(R.id.date_txv).text.toString())
        page.submit()
        runSubmitWorker()
        assertEquals(listOf("2024-03-10"), responses(form).map { it.values.single() })
    }

    /**
     * Checks that a location tapped on the full-screen map is stored as the field's answer.
     */
    @Test
    fun aLocationIsTappedOnTheFullMap() {
        signIn()
        val form = newForm(field("location", "Place"))
        val page = open(form)
        page.row("Place").findViewById<View>(R.id.locationFullBtn).performClick()
        idle()
        assertTrue(page.findViewById<View>(R.id.fullMapLay).isShown)
        // The map's view is laid out at 400 by 400, so the touch at (300, 100) lands inside it.
        // The page then holds exactly one marker, at the tapped point.
        val map = page.supportFragmentManager.findFragmentById(R.id.map)!!.requireView().apply { layout(0, 0, 400, 400) }
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300f, 100f, 0))
        val tapped = page.googleMap!!.markers.single().position!!
        // The full map's submit button hides the full-map layout again.
        page.findViewById<View>(R.id.full_map_submit_btn).performClick()
        idle()
        assertFalse(page.findViewById<View>(R.id.fullMapLay).isShown)
        page.submit()
        runSubmitWorker()
        val place = JSONObject(responses(form).single().values.single().toString())
        // The answer is JSON with "lat" and "long" equal to the marker's position.
        assertEquals(tapped.latitude to tapped.longitude, place.getDouble("lat") to place.getDouble("long"))
    }

    /**
     * Checks that a decoded barcode, delivered through the scanner's callback, is shown and
     * stored.
     */
    @Test
    fun aBarcodeIsReadThroughTheScannersDecodeCallback() {
        signIn()
        val form = newForm(field("barcode", "Code"))
        val page = open(form)
        val scanner = page.row("Code").findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)
        // Gives every media source a 100 ms duration and no preparation delay, so a MediaPlayer
        // used after the scan can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // Reads BarcodeView's private resultHandler by reflection and posts zxing_decode_succeeded
        // to it with an EAN-13 result, as a decode would.
        val results = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(scanner.barcodeView) as Handler
        results.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
            BarcodeResult(Result("4006381333931", null, null, BarcodeFormat.EAN_13), null)).sendToTarget()
        idle()
        assertEquals("4006381333931", scanner.statusView.text.toString())
        page.submit()
        runSubmitWorker()
        assertEquals(listOf("4006381333931"), responses(form).map { it.values.single() })
    }

    /**
     * Runs the shared verification check with a phone number.
     */
    @Test
    fun aPhoneIsVerifiedWithTheCodeSentToIt() = verifiesWithTheCodeSent("phone_verification", "Mobile", "09121234567")

    /**
     * Runs the shared verification check with an email address.
     */
    @Test
    fun anEmailIsVerifiedWithTheCodeSentToIt() = verifiesWithTheCodeSent("email_verification", "Verified mail", "sara@example.com")

    /** A verification field of this type: the code sent to this address verifies it, and the address is submitted. */
    private fun verifiesWithTheCodeSent(type: String, title: String, address: String) {
        signIn()
        val form = newForm(field(type, title, "required" to true))
        val page = open(form)
        val row = page.row(title)
        row.findViewById<EditText>(R.id.phone_edt).setText(address)
        row.findViewById<View>(R.id.verify_btn).performClick()
        // Clicking verify shows the pin_view where the code is typed.
        waitUntil("the code field") { row.findViewById<View>(R.id.pin_view).isShown }
        // TestBackend.lastCode gives the code the stub backend sent to this address.
        row.findViewById<EditText>(R.id.pin_view).setText(TestBackend.lastCode(address))
        // The verify button's text changes to phone_has_verified once the code is accepted.
        waitUntil("the verified $title") { row.findViewById<TextView>(R.id.verify_btn).text == page.getString(R.string.phone_has_verified) }
        page.submit()
        runSubmitWorker()
        assertEquals(listOf(address), responses(form).map { it.values.single() })
    }

    /**
     * Checks that a lookup lists the rows of its related form and can open that form.
     */
    @Test
    fun aLookupOffersTheRowsOfItsRelatedFormAndOpensThatForm() {
        signIn()
        val people = newForm(field("short_text", "Name"))
        open(people).apply { row("Name").findViewById<EditText>(R.id.value_edt).setText("Sara"); submit() }
        runSubmitWorker()
        // The lookup points at the people form and at that form's Name field.
        val form = newForm(field("lookup", "Customer", "related_form" to people, "field" to fieldSlugs(people).getValue("Name")))
        val page = open(form)
        val spinner = page.row("Customer").findViewById<Spinner>(R.id.value_spinner)
        // A touch-up on the spinner loads the related rows. A count of 3 is two leading entries
        // plus Sara's row.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitUntil("the related rows") { spinner.adapter.count == 3 }
        assertEquals("Sara", (spinner.adapter.getItem(2) as co.cyrobex.formModel.form.ChoiceItem).title)
        // Position 1 opens the related form, with its slug in the started intent, and the spinner
        // goes back to position 0.
        spinner.setSelection(1)
        idle()
        assertEquals(people, shadowOf(FillTests.app).nextStartedActivity.getStringExtra("slug"))
        assertEquals(0, spinner.selectedItemPosition)
        // Position 2 is Sara's row. The answer stored is that row's slug, not its title.
        spinner.setSelection(2)
        idle()
        page.submit()
        runSubmitWorker()
        assertEquals(listOf(FillTests.rows(people).single().slug), responses(form).map { it.values.single() })
    }

    /**
     * Checks that a city picked from the city list is stored as the field's answer.
     */
    @Test
    fun aCityIsPickedFromTheCityList() {
        signIn()
        val form = newForm(field("city", "City"))
        val page = open(form)
        // The first clickable TextView in the row opens the city list.
        page.row("City").all<TextView>().first { it.hasOnClickListeners() }.performClick()
        idle()
        val list = page.supportFragmentManager.findFragmentByTag("newFolderFragment") as CityListFragment
        waitUntil("the cities") { list.binding.recyclerView.childCount > 0 }
        val city = list.binding.recyclerView.getChildAt(0).all<TextView>().first().text.toString()
        list.binding.recyclerView.getChildAt(0).performClick()
        idle()
        // Clicking a city removes the list fragment from the page.
        assertFalse(list.isAdded)
        page.submit()
        runSubmitWorker()
        assertEquals(listOf(city), responses(form).map { it.values.single() })
    }

    /** A rotation recreates the page: the city list, which only the field can fill, is closed and the field opens it again. */
    @Test
    fun aRecreationClosesTheCityListAndTheFieldOpensItAgain() {
        signIn()
        // Built through the controller, not open(), so the test can call recreate on the same
        // page.
        val page = Robolectric.buildActivity(FormUiActivity::class.java, Intent(FillTests.app, FormUiActivity::class.java).putExtra("slug", newForm(field("city", "City")))).setup()
        // Waits for the fields again, because the recreated page loads them again before its row
        // can be clicked.
        fun FormUiActivity.openList(): CityListFragment {
            waitUntil("the form's fields") { fields().adapter?.itemCount ?: 0 > 0 }
            row("City").all<TextView>().first { it.hasOnClickListeners() }.performClick()
            idle()
            return supportFragmentManager.findFragmentByTag("newFolderFragment") as CityListFragment
        }
        page.get().openList()
        page.recreate()
        idle()
        // After recreation, no CityListFragment is left among the page's fragments.
        assertTrue(page.get().supportFragmentManager.fragments.none { it is CityListFragment })
        val list = page.get().openList()
        waitUntil("the cities") { list.binding.recyclerView.childCount > 0 }
    }

    /**
     * Checks that the countdown shows the time left and shows the timer error once the time runs
     * out.
     */
    @Test
    fun theTimerCountsDownAndCoversTheFormWhenItRunsOut() {
        signIn()
        val page = open(newForm(field("short_text", "Name"), settings = mapOf("time_limit" to "0:1")))
        idle()
        assertTrue(page.findViewById<View>(R.id.timer_lay).isShown)
        // idleMainLooper moves the clock forward, so the countdown's posted ticks run without real
        // waiting. After 30 s the label reads 00:00:29.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertEquals("00:00:29", page.findViewById<TextView>(R.id.timer_txv).text.toString())
        assertFalse(page.findViewById<View>(R.id.timer_err_txv).isShown)
        // 61 s in all, past the limit, so the timer error is now shown.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertTrue(page.findViewById<View>(R.id.timer_err_txv).isShown)
    }
}

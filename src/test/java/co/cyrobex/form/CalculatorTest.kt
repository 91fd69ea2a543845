/*
 * Robolectric tests that open a form's calculator the way the app does: a SummeryActivity is built
 * for the slug, its calculator action is clicked, and the started intent is used to build
 * CalculatorActivity. Each test then edits through the field sheet, the settings sheet or the
 * field list and reads the result back from the stored form with form(slug) or fieldTitles. An
 * owner signs in before each test, and refreshToken is reset after each, because the free-plan
 * test sets it. Every form here is titled "Order", which tapCalculator waits for.
 */
package co.cyrobex.form

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.access.binding.CalcAnswerBinding
import app.util.AppConstants
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.form.view.calculator.CalcBottomSheet
import co.cyrobex.form.view.calculator.CalcSettingBottomSheet
import co.cyrobex.form.view.calculator.CalculatorActivity
import co.cyrobex.form.view.form.SummeryActivity
import form.adapter.FieldsAdapter
import co.cyrobex.formuisetting.EditorTests.app
import co.cyrobex.displayform.FillTests.field
import co.cyrobex.formuisetting.EditorTests.fieldTitles
import co.cyrobex.formuisetting.EditorTests.form
import co.cyrobex.formuisetting.EditorTests.newForm
import co.cyrobex.formuisetting.EditorTests.root
import co.cyrobex.formuisetting.EditorTests.sheet
import co.cyrobex.formuisetting.EditorTests.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The calculator of a form, opened from the form summary's action as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    @Before
    fun owner() = signIn()

    /**
     * Clears the plan token the free-plan test sets, so later tests do not start on the free plan.
     */
    @After
    fun paidPlan() { AppConstants.refreshToken = null }

    /** The summary of the form, loaded; its calculator action tapped. */
    private fun tapCalculator(slug: String): SummeryActivity {
        // The wait matches on the title "Order", so this helper only loads summaries of forms
        // created with that title.
        val summary = Robolectric.buildActivity(SummeryActivity::class.java, Intent(app, SummeryActivity::class.java).putExtra("slug", slug)).setup().get()
        waitUntil("the summary") { summary.supportActionBar?.title == "Order" }
        summary.findViewById<TextView>(R.id.calculator_form).performClick()
        idle()
        return summary
    }

    private fun openCalculator(slug: String): ActivityController<CalculatorActivity> {
        // nextStartedActivity is the intent the summary asked to start; it must target
        // CalculatorActivity, and it is then used to build that activity.
        val intent = shadowOf(tapCalculator(slug)).nextStartedActivity
        assertEquals(CalculatorActivity::class.java.name, intent.component?.className)
        // The returned controller is only handed out once the two fields of the form are listed.
        return Robolectric.buildActivity(CalculatorActivity::class.java, intent).setup().also { it.get().awaitFields() }
    }

    /**
     * Two rows because every form opened in the calculator here has exactly two fields.
     */
    private fun CalculatorActivity.awaitFields() = waitUntil("the fields") { findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount == 2 }

    /** The sheet of the second field, opened from its row. */
    private fun CalculatorActivity.openQty(): CalcBottomSheet {
        // Position 1 is the second field, "Qty", whose row opens its calculation sheet.
        findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        return sheet()
    }

    @Test
    fun aFieldsCalculationIsSavedOnTheBackend() {
        // Only "Qty" is marked calculatable, and it gets one calculation with score 5.
        val slug = newForm(field("choice", "Size", "choice_items" to listOf(mapOf("text" to "S"), mapOf("text" to "L"))), field("number", "Qty", "is_calculatable" to true), title = "Order")
        val screen = openCalculator(slug).get()
        val sheet = screen.openQty().root()
        sheet.findViewById<TextView>(R.id.add_calc_btn).performClick()
        idle()
        val calcs = sheet.findViewById<RecyclerView>(R.id.calcrec)
        // The sheet's RecyclerView has no size in the test, so it is measured and laid out by hand
        // at 800 by 1600; otherwise getChildAt(0) has no row to bind.
        calcs.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        calcs.layout(0, 0, 800, 1600)
        val row = CalcAnswerBinding.bind(calcs.getChildAt(0))
        row.calcScore.setText("5")
        sheet.findViewById<View>(R.id.editBtn).performClick()
        // The sheet closing marks the end of the save, so the stored form is read only after that.
        waitUntil("saved") { screen.supportFragmentManager.fragments.none { it is CalcBottomSheet } }
        // Index 1 in fields_list is "Qty"; its first calculation must carry the typed score and
        // the operand "+", which the test never sets.
        val calc = form(slug).getJSONArray("fields_list").getJSONObject(1).getJSONArray("calculation_items").getJSONObject(0)
        assertEquals("5", calc.getString("score"))
        assertEquals("+", calc.getString("operand"))
    }

    /** The logo sends the listed fields, as they stand in the list, to the form. */
    @Test
    fun theLogoSavesTheListedFieldsOnTheForm() {
        val slug = newForm(field("choice", "Size", "choice_items" to listOf(mapOf("text" to "S"))), field("number", "Qty"), title = "Order")
        val screen = openCalculator(slug).get()
        (screen.findViewById<RecyclerView>(R.id.recycler_view).adapter as FieldsAdapter).collection[1].title = "Count"
        screen.findViewById<View>(R.id.form_logo).performClick()
        // The stored titles must then read "Size" and "Count".
        waitUntil("saved") { fieldTitles(slug) == listOf("Size", "Count") }
    }

    @Test
    fun theCalculatorSettingsAreSavedOnTheForm() {
        val slug = newForm(field("choice", "Size", "choice_items" to listOf(mapOf("text" to "S"), mapOf("text" to "L"))), field("number", "Qty", "is_calculatable" to true), title = "Order")
        val screen = openCalculator(slug).get()
        // The settings menu item is fed straight to the handler with a RoboMenuItem, and no
        // toolbar click is made.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.setting))
        idle()
        val sheet = screen.sheet<CalcSettingBottomSheet>().root()
        // One click on the switch, starting from the default, must leave show_answers true on the
        // stored form.
        sheet.findViewById<TextView>(R.id.show_answer_switch).performClick()
        sheet.findViewById<View>(R.id.editBtn).performClick()
        waitUntil("saved") { form(slug).optBoolean("show_answers") }
    }

    /** A rotation recreates the screen: the field's sheet, which only its row can fill, is closed and opens again from the row. */
    @Test
    fun aRecreationClosesTheFieldsSheetAndTheRowOpensItAgain() {
        val calculator = openCalculator(newForm(field("choice", "Size", "choice_items" to listOf(mapOf("text" to "S"))), field("number", "Qty", "is_calculatable" to true), title = "Order"))
        calculator.get().openQty()
        // After recreate, no CalcBottomSheet may be restored; the list must load again before its
        // row can reopen the sheet with the "Qty" title.
        calculator.recreate()
        idle()
        assertTrue(calculator.get().supportFragmentManager.fragments.none { it is CalcBottomSheet })
        calculator.get().awaitFields()
        assertEquals("Qty", calculator.get().openQty().root().findViewById<TextView>(R.id.nameToolbar).text)
    }

    /** On the free plan the calculator stays closed: the action asks for an upgrade instead. */
    @Test
    fun theFreePlanGetsAnUpgradeQuestionInstead() {
        // This form has one field and is never opened in the calculator, since tapCalculator alone
        // is enough to see the refusal.
        val slug = newForm(field("choice", "Size", "choice_items" to listOf(mapOf("text" to "S"), mapOf("text" to "L"))), title = "Order")
        // Sets the plan token to the free_slug string, which puts the session on the free plan.
        AppConstants.refreshToken = app.getString(R.string.free_slug)
        val summary = tapCalculator(slug)
        // No started activity means the calculator was not opened; the dialog's message must be
        // the enterprise error text.
        assertNull(shadowOf(summary).nextStartedActivity)
        assertEquals(app.getString(R.string.calc_enterprise_error), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}

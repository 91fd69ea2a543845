/*
 * Tests the second page of the responses screen and the form actions sheet from the responses
 * menu. Before each test it signs in and seeds a form with three submissions, two red and one
 * blue. It then opens the responses screen. The chart tests switch the pager to page 1 and wait
 * for the statistics list. One of them then pushes its own statistics into the charts view model
 * to check how an entry without a date is plotted. The actions test keeps selecting the setting
 * item until the sheet appears, then deactivates the form and checks the backend.
 */
package co.cyrobex.formresponses

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.formCommon.dialog.FormActionsSheet
import co.cyrobex.formresponses.ResponsesTests.call
import co.cyrobex.formresponses.ResponsesTests.openResponses
import co.cyrobex.formresponses.ResponsesTests.seedForm
import co.cyrobex.formresponses.ResponsesTests.signIn
import co.cyrobex.formresponses.ResponsesTests.submit
import co.cyrobex.formresponses.response.ResponsesFragment
import com.github.mikephil.charting.charts.LineChart
import androidx.lifecycle.MutableLiveData
import co.cyrobex.formModel.submit.stat.Form
import co.cyrobex.formModel.submit.stat.StatData
import co.cyrobex.formModel.submit.stat.Stats
import co.cyrobex.formModel.submit.stat.SubmitsStats
import co.cyrobex.formresponses.charts.ChartsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

/** The charts page of the responses, and the form actions from their menu. */
@RunWith(RobolectricTestRunner::class)
class ChartsAndActionsTest {
    private lateinit var seed: ResponsesTests.Seed
    private lateinit var screen: SubmitActivity

    @Before
    fun seed() {
        signIn()
        seed = seedForm()
        submit(seed, "Person 1", seed.red)
        submit(seed, "Person 2", seed.red)
        submit(seed, "Ali Rezaei", seed.blue)
        screen = openResponses(seed.form).get()
    }

    @Test
    fun theSecondPageChartsTheResponsesPerDayAndEachChoiceField() {
        // Page index 1 of the pager holds the charts.
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.submit_pager).currentItem = 1
        idle()
        val charts = screen.findViewById<RecyclerView>(R.id.chart_rv)
        waitUntil("the statistics") { charts.adapter?.itemCount == 1 }
        val perDay = screen.findViewById<LineChart>(R.id.submit_line_chart).data!!.getDataSetByIndex(0)
        // All three seeded submissions fall into the first per-day entry, so its value is 3.
        assertEquals(3f, perDay.getEntryForIndex(0).y)
        // The error image stays hidden when statistics loaded.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error_img).visibility)
    }

    /** A leading entry without a date is charted under a blank label. */
    @Test
    fun chartsALeadingEntryWithoutADate() {
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.submit_pager).currentItem = 1
        idle()
        // Waiting for the loaded statistics first means the injected value below is set after
        // them.
        waitUntil("the statistics") { screen.findViewById<RecyclerView>(R.id.chart_rv).adapter?.itemCount == 1 }
        val charts = screen.supportFragmentManager.fragments.filterIsInstance<ChartsFragment>().single()
        // A null-dated entry with 2 submissions is followed by a dated entry with 1, so the chart
        // must show 2 then 1 in that order, keeping the undated entry.
        val stats = Stats(submits = listOf(SubmitsStats(null, 2), SubmitsStats("2024-05-01", 1)))
        (charts.viewModel.statsLive as MutableLiveData).value = StatData(Form(stats))
        val perDay = screen.findViewById<LineChart>(R.id.submit_line_chart).data!!.getDataSetByIndex(0)
        assertEquals(listOf(2f, 1f), (0 until perDay.entryCount).map { perDay.getEntryForIndex(it).y })
    }

    @Test
    fun theSettingItemOpensTheFormActionsThatDeactivateTheForm() {
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<ResponsesFragment>().single()
        // The item does nothing until the form has loaded.
        waitUntil("the form actions") {
            screen.supportFragmentManager.fragments.any { it is FormActionsSheet } ||
                fragment.onOptionsItemSelected(RoboMenuItem(R.id.setting)).let { false }
        }
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<FormActionsSheet>().single()
        sheet.dialog!!.findViewById<View>(R.id.unActive_form).performClick()
        // The form is fetched from the backend until its active flag reads false.
        waitUntil("the form deactivated") { !call("GET", "v4/forms/${seed.form}/").getJSONObject("form").getBoolean("active") }
    }
}

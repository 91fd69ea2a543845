/*
 * Seeds two invoices, one paid in full, and checks what the dashboard shows: issued and paid
 * counts, income, balance, company name, the peaks of both charts, the monthly toggle and the
 * company button.
 */
package co.cyrobex.invoicehome

import android.widget.TextView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.invoicehome.InvoiceTests.seedInvoice
import co.cyrobex.invoicehome.InvoiceTests.signIn
import co.cyrobex.invoicehome.company.InvoiceCompanyActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun theDashboardShowsTheMonthsCountsIncomeBalanceAndCharts() {
        signIn()
        seedInvoice("Lamps", quantity = 3, price = 1500, paid = true)
        seedInvoice("Chairs")
        val activity = start(MainInvoiceActivity::class.java)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        // The stats arrive later, so the test waits for the issued count to reach 2.
        waitUntil("the stats") { text(R.id.issued_invoice_number_txt) == "2" }
        assertEquals("1", text(R.id.paid_invoice_number_txt))
        // Only the paid invoice counts: 3 × 1500 = 4,500, shown with a thousands separator.
        assertEquals("4,500", text(R.id.income_number_txt))
        assertEquals("4,500", text(R.id.balance_txt))
        waitUntil("the company") { text(R.id.company_name_txt).isNotEmpty() }
        // Peak 2 for the two issued invoices, and peak 1 for the single paid one below.
        assertEquals(2f, activity.findViewById<LineChart>(R.id.stat_line_chart).data.yMax)
        assertEquals(1f, activity.findViewById<LineChart>(R.id.payment_line_chart).data.yMax)

        activity.findViewById<TextView>(R.id.order_count_monthly).performClick()
        assertEquals(2f, activity.findViewById<LineChart>(R.id.stat_line_chart).data.yMax)
        activity.findViewById<TextView>(R.id.invoice_company_btn).performClick()
        // nextStartedActivity records the intent without launching the screen.
        assertEquals(InvoiceCompanyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

/*
 * Checks the main screen's shell: it opens on the dashboard, the bottom bar's invoices item swaps
 * in the list, back returns to the dashboard, and the floating button starts the invoice chat
 * while the bar stays shown.
 */
package co.cyrobex.invoicehome

import android.view.View
import androidx.fragment.app.Fragment
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.invoicehome.InvoiceTests.signIn
import co.cyrobex.invoicehome.dashboard.DashboardFragment
import co.cyrobex.invoicehome.invoice.create.CreateInvoiceActivity
import co.cyrobex.invoicehome.invoice.list.InvoicesFragment
import com.google.android.material.bottomappbar.BottomAppBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvoiceShellTest {

    @Test
    fun theShellSwapsDashboardAndInvoiceListAndItsButtonStartsTheChat() {
        signIn()
        val activity = start(MainInvoiceActivity::class.java)
        // The classes of the fragments visible now, so each check sees exactly one screen in
        // place.
        fun shown() = activity.supportFragmentManager.fragments.filter(Fragment::isVisible).map { it.javaClass }
        assertEquals(listOf(DashboardFragment::class.java), shown())

        val bar = activity.findViewById<BottomAppBar>(R.id.bar)
        bar.menu.performIdentifierAction(R.id.invoices, 0)
        // Runs the pending fragment transaction before the check.
        idle()
        assertEquals(listOf(InvoicesFragment::class.java), shown())
        // Back undoes the swap rather than closing the activity.
        activity.onBackPressed()
        idle()
        assertEquals(listOf(DashboardFragment::class.java), shown())

        activity.findViewById<View>(R.id.fab).performClick()
        assertEquals(CreateInvoiceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(bar.isShown)
    }
}

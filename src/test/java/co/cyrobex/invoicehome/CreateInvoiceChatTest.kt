/*
 * Drives the invoice-creation chat from sign-in to the finished invoice, then reads the invoice
 * back through the repository and checks its title, buyer, items, total, the ad refresh flag and
 * the copied link. The local helpers share one idea of progress: step() is the id of the newest
 * chat message, and answer and pick each act and then wait until the chat reaches the step they
 * expect. The calls must run in this order, because each one answers the question the previous one
 * led to.
 */
package co.cyrobex.invoicehome

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.common.config.AdConfig
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.InvoiceTests.app
import co.cyrobex.invoicehome.InvoiceTests.repository
import co.cyrobex.invoicehome.InvoiceTests.signIn
import co.cyrobex.invoicehome.InvoiceTests.value
import co.cyrobex.invoicehome.invoice.create.CreateInvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CreateInvoiceChatTest {

    @Test
    fun theChatWritesAnInvoiceWithItsItemsAndANewBuyerAndCopiesItsLink() {
        signIn()
        // Created before the screen starts, so the products spinner already offers it when the
        // test picks row 1.
        repository.createBuyable(mapOf("title" to "Lamp", "unit_price" to "1500"))
        val activity = start(CreateInvoiceActivity::class.java)
        fun step() = activity.chatAdapter.getMessages().last().id
        fun click(id: Int) = activity.findViewById<View>(id).performClick()
        fun answer(text: String, next: Int) {
            activity.findViewById<EditText>(R.id.chat_edt).setText(text)
            click(R.id.send_btn)
            // The chat replies later, so this wait keeps the next answer from landing on the old
            // question.
            waitUntil("step $next") { step() == next }
        }
        fun pick(spinner: Int, position: Int, next: Int) {
            // The spinner fills in later; selecting a row it does not have yet would select
            // nothing.
            waitUntil("the list") { activity.findViewById<Spinner>(spinner).adapter.count > position }
            activity.findViewById<Spinner>(spinner).setSelection(position, false)
            waitUntil("step $next") { step() == next }
        }

        assertEquals(1, step())
        answer("Desk lamps", 2)
        click(R.id.date_btn)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("step 3") { step() == 3 }
        // Each skip moves on one step: 3 + 4 = 7.
        repeat(4) { click(R.id.skip_btn) } // description, order code, discount, deadline
        assertEquals(7, step())
        pick(R.id.create_invoice_buyables_spinner, 1, 8)
        answer("3", 9)
        answer("1500", 10)
        // Yes asks for another item, so the chat goes back to step 8.
        click(R.id.yes_btn)
        answer("Shade", 8) // a new product, created at its price
        answer("2", 9)
        answer("500", 10)
        // No ends the items, and the chat moves on to the buyer.
        click(R.id.no_btn)
        answer("Reza", 12) // a new buyer, created at its phone number
        answer("09121234567", 13)
        assertTrue(activity.findViewById<View>(R.id.cong_btns_lay).isShown)

        // The activity holds the slug of the invoice it made; the checks below read the
        // repository's copy, not the screen.
        val invoice = repository.getInvoice(activity.invoice!!.slug!!).value().data!!.invoice!!
        assertEquals("Desk lamps", invoice.title)
        assertEquals("Reza", invoice.buyer!!.first_name)
        assertEquals(listOf("Lamp", "Shade"), invoice.items!!.map { it.title })
        // 3 × 1500 + 2 × 500 = 5,500.
        assertEquals(3 * 1500L + 2 * 500L, invoice.total_price) // the total of its line items
        assertTrue(AdConfig.isRefreshNeeded())
        click(R.id.copy_invoice_url_btn)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("https://pay.billing.example/${invoice.slug}", clip)
    }
}

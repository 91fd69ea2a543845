/*
 * Edits a seeded invoice through its edit screen: it sets a deadline from the picker, switches the
 * buyer, adds a product as a second item, changes one item's quantity, removes the other, checks
 * that the add buttons open the create screens, then saves and reads the invoice back. The waits
 * check the running total after each change, so each step begins only after the previous one has
 * been applied. The buyer and product made here exist beside those that seedInvoice makes, and the
 * spinner row counts depend on that.
 */
package co.cyrobex.invoicehome

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.common.config.AdConfig
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.InvoiceTests.app
import co.cyrobex.invoicehome.InvoiceTests.repository
import co.cyrobex.invoicehome.InvoiceTests.seedInvoice
import co.cyrobex.invoicehome.InvoiceTests.signIn
import co.cyrobex.invoicehome.InvoiceTests.value
import co.cyrobex.invoicehome.buyable.create.CreateBuyableActivity
import co.cyrobex.invoicehome.buyer.create.CreateBuyerActivity
import co.cyrobex.invoicehome.invoice.edit.EditInvoiceActivity
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditInvoiceTest {

    @Test
    fun anInvoiceGetsADeadlineFromThePickerAnotherBuyerAndItsItemsAddedChangedAndRemoved() {
        signIn()
        // One item of 2 × 1000, so the screen starts at a total of 2,000.
        val slug = seedInvoice("Lamps", quantity = 2, price = 1000)
        val buyer = repository.createBuyer(mapOf("first_name" to "Omid", "phone_number" to "09350000001")).value().data!!.buyer!!
        repository.createBuyable(mapOf("title" to "Shade", "unit_price" to "500"))
        // Page 1 with an empty search; single() holds because the new account has only the seeded
        // invoice.
        val invoice = repository.getInvoices(1, "").value().data!!.invoices!!.single()
        // The screen gets the invoice to edit as the "invoice" extra.
        val activity = start(EditInvoiceActivity::class.java, Intent(app, EditInvoiceActivity::class.java).putExtra("invoice", invoice))
        val items = activity.findViewById<RecyclerView>(R.id.invoice_items_recycler)
        fun text(id: Int) = activity.findViewById<EditText>(id).text.toString()
        fun loaded() = !activity.findViewById<View>(R.id.invoice_loading).isShown
        fun itemButton(position: Int, id: Int) = items.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)
        waitUntil("the invoice") { items.adapter!!.itemCount == 1 && text(R.id.total_edt) == "2,000" }
        assertEquals("Lamps", text(R.id.invoice_title_edt))

        activity.findViewById<View>(R.id.invoice_deadline_edt).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the main looper run, so the accepted date reaches the field before it is read.
        idle()
        val today = PersianCalendar()
        // The expected deadline is today in the Persian calendar, month and day zero-padded, as in
        // "1403-03-07".
        val deadline = "%d-%02d-%02d".format(today.persianYear, today.persianMonth, today.persianDay)
        assertEquals(deadline, text(R.id.invoice_deadline_edt))

        val buyers = activity.findViewById<Spinner>(R.id.buyers_spinner)
        // The test waits for all three rows and for row 1 to be selected before it changes the
        // buyer; the save checks that row 2 is the buyer created above.
        waitUntil("the buyers") { buyers.adapter.count == 3 && buyers.selectedItemPosition == 1 }
        buyers.setSelection(2, false)
        val products = activity.findViewById<Spinner>(R.id.buyables_spinner)
        waitUntil("the products") { products.adapter.count == 3 }
        products.setSelection(2, false)
        // 2,000 + 500 = 2,500; loaded() also waits for the loading view to hide.
        waitUntil("the added item") { items.adapter!!.itemCount == 2 && text(R.id.total_edt) == "2,500" && loaded() }

        itemButton(0, R.id.item_edit_btn).performClick()
        assertTrue(activity.findViewById<View>(R.id.editItemLay).isShown)
        activity.findViewById<EditText>(R.id.buyable_quantity_edt).setText("3")
        activity.findViewById<View>(R.id.buyable_save_btn).performClick()
        // 3 × 1000 + 500 = 3,500, so row 0 is the original item.
        waitUntil("the changed item") { text(R.id.total_edt) == "3,500" }
        assertFalse(activity.findViewById<View>(R.id.editItemLay).isShown)

        itemButton(1, R.id.item_delete_btn).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 3,500 − 500 = 3,000.
        waitUntil("the removed item") { items.adapter!!.itemCount == 1 && text(R.id.total_edt) == "3,000" && loaded() }

        activity.findViewById<View>(R.id.add_buyer_btn).performClick()
        // nextStartedActivity takes each intent off the queue, so this check and the next one each
        // see their own button's intent.
        assertEquals(CreateBuyerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.add_new_item).performClick()
        assertEquals(CreateBuyableActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.invoice_save_btn).performClick()
        // The screen closes itself once the save succeeds.
        waitUntil("the save") { activity.isFinishing }
        val saved = repository.getInvoice(slug).value().data!!.invoice!!
        assertEquals(buyer.slug, saved.buyer!!.slug)
        assertEquals(deadline, saved.payment_deadline)
        assertEquals(3000L, saved.total_price)
        assertTrue(AdConfig.isRefreshNeeded())
    }
}

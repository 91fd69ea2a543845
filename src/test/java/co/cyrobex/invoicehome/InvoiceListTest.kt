/*
 * Runs the invoice list inside the main screen: search, duplicate, share, open, edit and delete in
 * one test, and paging on scroll in another. Each test signs in and seeds first; the lazy activity
 * starts only when openList first touches it. titles() reads only the rows laid out on screen,
 * which is why openList also waits for at least one child.
 */
package co.cyrobex.invoicehome

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.invoicehome.InvoiceTests.repository
import co.cyrobex.invoicehome.InvoiceTests.seedInvoice
import co.cyrobex.invoicehome.InvoiceTests.signIn
import co.cyrobex.invoicehome.InvoiceTests.value
import co.cyrobex.invoicehome.invoice.edit.EditInvoiceActivity
import co.cyrobex.invoicemodel.Invoice
import com.google.android.material.bottomappbar.BottomAppBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InvoiceListTest {
    /**
     * Lazy, so the screen starts only after the test has signed in and seeded data.
     */
    private val activity by lazy { start(MainInvoiceActivity::class.java) }
    private val list get() = activity.findViewById<RecyclerView>(R.id.invoices_recyclerview)
    /**
     * Reads attached row views in screen order, not the adapter's whole data.
     */
    private fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.invoice_title_txt).text.toString() }
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun openList(count: Int) {
        // The list lives behind the bottom bar's invoices item, so it is opened as a user would
        // open it.
        activity.findViewById<BottomAppBar>(R.id.bar).menu.performIdentifierAction(R.id.invoices, 0)
        waitUntil("$count invoices") { list.adapter?.itemCount == count && list.childCount > 0 }
    }

    @Test
    fun theListSearchesDuplicatesBesideTheSourceSharesOpensEditsAndDeletes() {
        signIn()
        seedInvoice("Lamps")
        val chairs = seedInvoice("Chairs")
        openList(2)
        // Newest first: Chairs was seeded last and shows at the top.
        assertEquals(listOf("Chairs", "Lamps"), titles())

        activity.findViewById<EditText>(R.id.invoice_search_edt).apply {
            setText("Lamp")
            // The search runs on the keyboard's search action, not as the text changes.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitUntil("the search") { titles() == listOf("Lamps") }
        activity.findViewById<EditText>(R.id.invoice_search_edt).apply {
            // An empty search brings the whole list back.
            setText("")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitUntil("the whole list") { titles().size == 2 }

        // the newest invoice, duplicated, is listed with its copy beside it
        row(0).findViewById<View>(R.id.invoice_check_box).performClick()
        click(R.id.invoices_copy_btn)
        waitUntil("the copy") { titles().size == 3 }
        assertEquals(listOf("Chairs", "Chairs", "Lamps"), titles())

        click(R.id.invoices_share_btn)
        // Sharing starts a chooser; the link sits in the wrapped intent's EXTRA_TEXT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://pay.billing.example/$chairs", share.getStringExtra(Intent.EXTRA_TEXT))
        row(1).performClick()
        // Row 1 carries the source invoice's slug, which shows that the copy sits at row 0, and
        // tapping a row opens its pay link.
        assertEquals("https://pay.billing.example/$chairs", shadowOf(activity).nextStartedActivity.dataString)
        row(1).findViewById<View>(R.id.invoice_edit_btn).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(EditInvoiceActivity::class.java.name, edit.component!!.className)
        // The edit screen receives the invoice as a Serializable "invoice" extra.
        assertEquals(chairs, (edit.getSerializableExtra("invoice") as Invoice).slug)

        // only the checked copy goes: the reload after the duplicate left no row checked
        row(0).findViewById<View>(R.id.invoice_check_box).performClick()
        click(R.id.invoices_delete_btn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test waits on the repository's count, and idle() then lets the list reload before
        // the titles are read.
        waitUntil("the delete") { repository.getInvoices(1, "").value().data!!.count == 2 }
        idle()
        assertEquals(listOf("Chairs", "Lamps"), titles())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        signIn()
        repeat(12) { seedInvoice("Invoice $it") }
        // 12 invoices, but the first page shows 10; scrolling to the end loads the other 2.
        openList(10)
        list.scrollBy(0, 10_000)
        waitUntil("the second page") { list.adapter?.itemCount == 12 }
    }
}

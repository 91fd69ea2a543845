package co.cyrobex.invoicehome

import co.cyrobex.caltenor.TestAccounts
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import co.cyrobex.invoiceremote.InvoiceRepository
import either.Either
import org.koin.core.context.GlobalContext
import java.util.UUID

/**
 * What the invoice tests share: a signed-in merchant of their own (a new account, so a new
 * workspace, on the stub backend), its data seeded through the app's invoice repository, and
 * the screens started by intent as the host starts them.
 */
object InvoiceTests {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Signs a new merchant in (its auth token stored where the app's interceptors read it), on a
     * device whose network reaches the internet.
     */
    fun signIn() {
        TestAccounts.signIn("Merchant", "inv-${UUID.randomUUID()}@example.com")
    }

    val repository get() = GlobalContext.get().get<InvoiceRepository>()

    fun <T> Either<*, T>.value(): T = (this as Either.Right<T>).b

    /** A buyer, a product and an invoice of one item of it: the invoice's slug. */
    fun seedInvoice(title: String, quantity: Int = 2, price: Int = 1000, paid: Boolean = false): String {
        val buyer = repository.createBuyer(mapOf("first_name" to "Sara", "phone_number" to "0912${(1000000..9999999).random()}")).value().data!!.buyer!!
        val product = repository.createBuyable(mapOf("title" to "Lamp", "unit_price" to "$price")).value().data!!.product!!
        return repository.createInvoice(mapOf("title" to title, "buyer" to buyer.slug, "date" to "1403-01-10",
            "paid_amount" to if (paid) "${quantity * price}" else null, "items" to listOf(mapOf("buyable" to product.slug, "quantity" to quantity)))).value().data!!.invoice!!.slug!!
    }
}

/*
 * Common parent of the invoice screens' activities; its onCreate only defers to the inherited one.
 */
package co.cyrobex.invoicehome

import android.os.Bundle
import co.cyrobex.common.BaseAppCompatActivity

open class InvoiceBaseActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}

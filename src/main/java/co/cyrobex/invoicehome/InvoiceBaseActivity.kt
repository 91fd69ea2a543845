package co.cyrobex.invoicehome

import android.os.Bundle
import co.cyrobex.common.BaseAppCompatActivity

open class InvoiceBaseActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Subclasses call super.onCreate first, so their helper calls always run after this
        // initialize.
        super.onCreate(savedInstanceState)
        activityHelper.initialize(defaultsMap)
    }
}

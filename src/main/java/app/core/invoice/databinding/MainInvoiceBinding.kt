package app.core.invoice.databinding

import android.view.LayoutInflater
import android.view.View
import co.cyrobex.caltenor.R

/** The views of activity_main_invoice; the layout binds nothing. */
class MainInvoiceBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater) =
            MainInvoiceBinding(inflater.inflate(R.layout.activity_main_invoice, null, false))
    }
}

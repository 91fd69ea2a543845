package app.modules.invoice.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.modules.invoice.ui.list.InvoicesViewModel
import co.cyrobex.caltenor.R
import co.cyrobex.invoicehome.databinding.bindText

/**
 * The views of fragment_invoices. The search field is bound to the view model's search text;
 * the keyboard's search action loads the first page for it.
 */
class FragmentInvoicesBinding private constructor(val root: View) {
    val invoiceSearchEdt: EditText = root.requireViewById(R.id.invoice_search_edt)
    var viewModel: InvoicesViewModel? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(owner) {
            field = owner
            val vm = viewModel ?: return
            owner ?: return
            invoiceSearchEdt.bindText(owner, vm.search)
            invoiceSearchEdt.setOnEditorActionListener { _, _, _ ->
                vm.loadPage(1)
                vm.refresh()
                true
            }
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentInvoicesBinding(inflater.inflate(R.layout.fragment_invoices, parent, attachToParent))
    }
}

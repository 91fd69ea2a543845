/*
 * Wraps the inflated customer tab root with a viewModel field that nothing here reads. Every
 * data-binding hook is a no-op.
 */
package co.cyrobex.cdp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import co.cyrobex.caltenor.R
import co.cyrobex.cdp.view.customers.viewmodel.CustomerListViewModel

/**
 * The binding of fragment_customer, the customer list tab; it holds the list's view model.
 */
class FragmentCustomerBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    var viewModel: CustomerListViewModel? = null

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCustomerBinding {
            // Inflating with attachToRoot false still takes layout params from parent. The root is
            // added only when asked, and a null parent leaves it detached.
            val root = inflater.inflate(R.layout.fragment_customer, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentCustomerBinding(root)
        }
    }
}

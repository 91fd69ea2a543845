/*
 * Wraps the inflated CRM home tab root, with no views or variables of its own. Every data-binding
 * hook is a no-op.
 */
package co.cyrobex.cdp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import co.cyrobex.caltenor.R

/**
 * The binding of fragment_home_crm, the CRM home tab.
 */
class FragmentHomeCrmBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeCrmBinding {
            // The root is inflated against parent to get its layout params, but is added to it
            // only when attachToParent is true. A null parent leaves the root detached.
            val root = inflater.inflate(R.layout.fragment_home_crm, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentHomeCrmBinding(root)
        }
    }
}

package co.cyrobex.cdp.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The binding of layout_cdp_onboarding, the getting-started cards of the CRM home; it binds no
 * value (CrmFragment reaches the cards by id).
 */
class LayoutCdpOnboardingBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}
}

/*
 * Wires four text inputs to a view model. Assigning viewModel runs bind once per input, pairing
 * the input's layout and edit text with one content LiveData and one error LiveData. The
 * data-binding hooks do nothing, so text moves only through the watchers and observers that bind
 * adds. lifecycleOwner must be set before viewModel, or no error is observed.
 */
package co.cyrobex.cdp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.modules.cdp.ui.customers.newcustomer.NewCustomerViewModel
import co.cyrobex.caltenor.R
import com.google.android.material.textfield.TextInputLayout

/**
 * The binding of activity_new_customer: each input writes its text into the view model, and an
 * error the view model gets for an input shows on it until the input changes.
 */
class ActivityNewCustomerBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    var viewModel: NewCustomerViewModel? = null
        set(value) {
            field = value
            value ?: return
            bind(R.id.invite_name_layout, R.id.invite_name_edt, value.inviteFirstNameEdtContent, value.nameError)
            bind(R.id.invite_email_layout, R.id.invite_email_edt, value.inviteEmailEdtContent, value.emailError)
            bind(R.id.invite_phone_number_layout, R.id.invite_phone_number_edt, value.invitePhoneNumberEdtContent, value.phoneError)
            bind(R.id.new_customer_score_layout, R.id.new_customer_score_edt, value.inviteScoreEdtContent, value.scoreError)
        }

    private fun bind(layoutId: Int, editId: Int, content: MutableLiveData<String>, error: MutableLiveData<String?>) {
        val layout = root.findViewById<TextInputLayout>(layoutId)
        val edit = root.findViewById<EditText>(editId)
        edit.setText(content.value)
        // Each assignment of a view model adds another watcher rather than replacing the last one.
        // setText above runs before this watcher exists, so seeding the input neither writes back
        // nor clears the error.
        edit.doAfterTextChanged {
            content.value = it?.toString()
            layout.error = null
        }
        // Only non-null messages are shown. A null leaves the current error in place, and the next
        // edit clears it.
        lifecycleOwner?.let { owner -> error.observe(owner) { message -> message?.let { layout.error = it } } }
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityNewCustomerBinding(inflater.inflate(R.layout.activity_new_customer, null, false))
    }
}

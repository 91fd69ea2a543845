/*
 * Callbacks FormAdapter invokes for a form row's click and its menu request.
 */
package formview

import co.cyrobex.formModel.form.Form

import java.io.Serializable

interface FormActionListener: Serializable{
    fun onFormClick(items: Form, itemView: FormAdapter.FormViewHolder)
    fun onFormMenu(form: Form, holder: FormAdapter.FormViewHolder)
}

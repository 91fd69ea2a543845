/*
 * Routes the form adapter's row events to the older home's callbacks. A menu tap reports the row's
 * position first and then the actions request.
 */
package app.core.form.ui.list

import co.cyrobex.formModel.form.Form
import formview.FormActionListener
import formview.FormAdapter

/** The older forms home's row callbacks, over the form adapter's listener. */
interface FormListCallbacks : FormActionListener {
    fun onActionsClicked(form: Form, holder: FormAdapter.FormViewHolder)
    fun onFormClicked(form: Form, holder: FormAdapter.FormViewHolder)
    fun onPositionSelected(position: Int)

    override fun onFormClick(items: Form, itemView: FormAdapter.FormViewHolder) = onFormClicked(items, itemView)

    override fun onFormMenu(form: Form, holder: FormAdapter.FormViewHolder) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder is not
        // currently bound.
        onPositionSelected(holder.bindingAdapterPosition)
        onActionsClicked(form, holder)
    }
}

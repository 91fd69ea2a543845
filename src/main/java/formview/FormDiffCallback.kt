package formview

import androidx.recyclerview.widget.DiffUtil
import co.cyrobex.formModel.form.Form

/**
 * Two rows are the same form when their slugs match; its content changed when any field differs.
 */
class FormDiffCallback : DiffUtil.ItemCallback<Form>() {
    override fun areItemsTheSame(oldItem: Form, newItem: Form) = oldItem.slug == newItem.slug

    override fun areContentsTheSame(oldItem: Form, newItem: Form) = oldItem == newItem
}

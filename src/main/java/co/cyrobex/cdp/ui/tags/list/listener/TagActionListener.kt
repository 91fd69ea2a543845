package co.cyrobex.cdp.ui.tags.list.listener

import co.cyrobex.formModel.form.tags.Tag

interface TagActionListener {
    fun onDelete(tag: Tag, position: Int)

    fun onEdit(tag: Tag)

    // Opens the customers that have the tag.
    fun onOpen(tag: Tag)
}

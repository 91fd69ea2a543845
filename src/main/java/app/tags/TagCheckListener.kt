/*
 * Callback for a tag's checkbox change, where status is the new checked value.
 */
package app.tags

import co.cyrobex.formModel.form.tags.Tag

interface TagCheckListener {
    fun onTagChecked(tag: Tag, status: Boolean)
}

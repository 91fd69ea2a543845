/*
 * Callback invoked with the tag whose list row was tapped.
 */
package app.tags

import co.cyrobex.formModel.form.tags.Tag

interface TagClickListener {
    fun onTagClicked(tag: Tag)
}

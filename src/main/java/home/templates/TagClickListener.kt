/*
 * Callback through which tag group headers report which tag was tapped.
 */
package home.templates

import co.cyrobex.formModel.form.tags.Tag

interface TagClickListener {
    fun onTagClick(tag: Tag)
}

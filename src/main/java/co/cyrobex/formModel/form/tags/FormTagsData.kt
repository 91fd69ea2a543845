/*
 * Payload listing the tags that a form tags response returns.
 */
package co.cyrobex.formModel.form.tags

import java.io.Serializable

data class FormTagsData(
    var form_tags: ArrayList<Tag>? = null
) : Serializable

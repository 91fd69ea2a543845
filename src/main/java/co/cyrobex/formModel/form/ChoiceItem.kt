package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * A choice (or a matrix/table group or column) of a field; image is the choice's picture.
 */
data class ChoiceItem(
    var title: String? = null,
    var image: String? = null,
    var slug: String? = null,
    var label: String? = null,
    var type: String? = null
) : Serializable

package co.cyrobex.formModel.submit

import java.io.Serializable

/**
 * A column of the responses table.
 */
data class TopFields(
    var slug: String? = null,
    var title: String? = null,
    var type: String? = null
) : Serializable

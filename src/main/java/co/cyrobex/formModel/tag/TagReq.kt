package co.cyrobex.formModel.tag

import java.io.Serializable

/**
 * Both fields are optional and default to null.
 */
data class TagReq(
    var title: String? = null,
    var color: String? = null
): Serializable

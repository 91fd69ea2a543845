package co.cyrobex.formModel.tag

import java.io.Serializable

/**
 * Every field is optional and defaults to null; the CRM sends color_code and fields.
 */
data class TagReq(
    var title: String? = null,
    var color: String? = null,
    var color_code: String? = null,
    var fields: ArrayList<String>? = null
): Serializable

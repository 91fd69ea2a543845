/*
 * Carries a field's request data, with optional choice items, as a Serializable data class.
 */
package co.cyrobex.cdpModel.field

import co.cyrobex.cdpModel.customer.ChoiceItemReq
import java.io.Serializable
import java.util.ArrayList

/**
 * choice_items defaults to null, not to an empty list.
 */
data class FieldReq(
    var title: String? = null,
    var type: String? = null,
    var description: String? = null,
    var required: Boolean? = null,
    var additional_data_field: Boolean? = null,
    var choice_items: ArrayList<ChoiceItemReq>? = null
) : Serializable

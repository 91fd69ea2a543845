/*
 * Holds one rendered field as Serializable data, with every property mutable, nullable and null by
 * default.
 */
package co.cyrobex.cdpModel.customer

import java.io.Serializable

data class RenderedData(
    var additional_data: Boolean? = null,

    var type: String? = null,

    var title: String? = null,

    var slug: String? = null,

    var choice_items: List<ChoiceItem>? = null,

    var value: Any? = null,

    var raw_value: Any? = null,

    ) : Serializable

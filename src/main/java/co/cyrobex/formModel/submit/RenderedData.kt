package co.cyrobex.formModel.submit

import co.cyrobex.formModel.form.ChoiceItem
import java.io.Serializable

/**
 * One answer of a response as the server renders it; value and raw_value vary with type.
 */
data class RenderedData(
    var additional_data: Boolean? = null,
    var type: String? = null,
    var title: String? = null,
    var slug: String? = null,
    var choice_items: List<ChoiceItem>? = null,
    var choice_groups: List<ChoiceItem>? = null,
    var column_groups: List<ChoiceItem>? = null,
    var file_type: String? = null,
    var decimal_places: Int? = null,
    var value: Any? = null,
    var raw_value: Any? = null
) : Serializable

/*
 * Holds one page of Field items with counts and next and previous strings, all nullable and
 * defaulting to null.
 */
package co.cyrobex.cdpModel.field.list

import co.cyrobex.cdpModel.field.Field
import java.io.Serializable

data class FieldsData(
    var fields:ArrayList<Field>? = null,
    var count:Int? = null,
    var page_size:Int? = null,
    var page_count:Int? = null,
    var current_page:Int? = null,
    var next:String? = null,
    var previous:String? = null,
) : Serializable

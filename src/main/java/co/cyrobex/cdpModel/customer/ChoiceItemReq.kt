/*
 * Serializable request carrying only a nullable title, defaulting to null; it has none of
 * ChoiceItem's image or slug fields.
 */
package co.cyrobex.cdpModel.customer

import java.io.Serializable

data class ChoiceItemReq(
    var title: String? = null)
:Serializable

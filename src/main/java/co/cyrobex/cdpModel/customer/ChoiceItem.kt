/*
 * Serializable item with nullable title, image and slug strings, each defaulting to null, so a
 * no-argument constructor works.
 */
package co.cyrobex.cdpModel.customer

import java.io.Serializable

data class ChoiceItem(
    var title: String? = null,
    var image: String? = null,
    var slug: String? = null

):Serializable

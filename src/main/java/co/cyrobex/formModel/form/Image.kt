/*
 * An image attached to a field through Fields.images, with its slug and position.
 */
package co.cyrobex.formModel.form

import java.io.Serializable

data class Image(
    var image: String? = null,
    var slug: String? = null,
    var position: Int? = null
) : Serializable

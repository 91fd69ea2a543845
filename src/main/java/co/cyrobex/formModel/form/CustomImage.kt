package co.cyrobex.formModel.form

import java.io.Serializable

/**
 * An image picked on the device for a choice or product; base64 holds it until it is uploaded.
 */
data class CustomImage(
    var image: String? = null,
    var slug: String? = null,
    var position: Int? = null,
    var base64: String? = null
) : Serializable

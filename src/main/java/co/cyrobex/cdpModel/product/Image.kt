/*
 * Holds nullable slug and image strings; equality is by reference, not by fields.
 */
package co.cyrobex.cdpModel.product

import java.io.Serializable

class Image(
    var slug: String? = null,
    var image: String? = null,
): Serializable

/*
 * Carries one nullable image string; unlike Image, it has no slug.
 */
package co.cyrobex.cdpModel.product

import java.io.Serializable

class ImageReq(
    var image: String? = null,
): Serializable

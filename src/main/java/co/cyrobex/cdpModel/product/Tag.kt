/*
 * Holds a serializable tag with slug, title and description, all nullable and null by default.
 */
package co.cyrobex.cdpModel.product

import java.io.Serializable

class Tag(var slug: String? = null,
          var title: String? = null,
          var description: String? = null) : Serializable

/*
 * Describes one company: nullable text fields, optional Coordinates and an ownership flag, all
 * defaulting to null so partial data still constructs.
 */
package co.cyrobex.cdpModel.company.list

import java.io.Serializable

data class Company(
    var title: String? = null,
    var slug: String? = null,
    var created_at: String? = null,
    var updated_at: String? = null,
    var coordinates: Coordinates? = null,
    var website: String? = null,
    var description: String? = null,
    var logo: String? = null,
    var is_owner: Boolean? = null
) : Serializable

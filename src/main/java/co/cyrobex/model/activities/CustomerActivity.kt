/*
 * Serializable record of one customer activity; every field is nullable, and all dates are kept as
 * unparsed strings.
 */
package co.cyrobex.model.activities

import java.io.Serializable

data class CustomerActivity(

    var slug: String? = null,
    var description: String? = null,
    var activity_type: String? = null,
    var activity_date: String? = null,
    var updated_at: String? = null,
    var created_at: String? = null,
): Serializable

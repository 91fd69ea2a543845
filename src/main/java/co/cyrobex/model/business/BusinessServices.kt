/*
 * Serializable pair of optional source_slug and source_service strings.
 */
package co.cyrobex.model.business

import java.io.Serializable

data class BusinessServices(var source_slug: String? = null,
                            var source_service: String? = null)
    : Serializable

package co.cyrobex.model.business

import java.io.Serializable

/**
 * Only slug is required; the other fields default to null when omitted.
 */
data class Business(
    var slug: String,
    var title: String?=null,
    var access_level: String?=null,
    var logo: String?=null
)
    : Serializable

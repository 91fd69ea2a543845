package co.cyrobex.mainModel.billing

/**
 * Content the server unlocks for a subscription; url points at it.
 */
data class ContentResource(
    var url: String? = null
)

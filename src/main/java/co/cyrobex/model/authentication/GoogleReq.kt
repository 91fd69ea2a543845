/*
 * Pairs a required ID token with a required provider name.
 */
package co.cyrobex.model.authentication

data class GoogleReq(
    var id_token: String,
    var provider: String,
)

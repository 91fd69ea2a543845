/*
 * Verification outcome: result flag, session token and signed-up flag, all nullable.
 */
package co.cyrobex.model.authentication.login.loginMobile.sendToken

import java.io.Serializable

data class VerifyMobileData(
    var result: Boolean?,
    var session_token: String?,
    var signed_up: Boolean?
): Serializable

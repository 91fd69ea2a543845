/*
 * A serializable holder for a token string that can't be null.
 */
package co.cyrobex.formModel.account.authToken

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AuthTokenData (
    var token: String
) : Serializable

/*
 * Holds the single required email address for the reset request.
 */
package co.cyrobex.model.authentication.pass.email

import androidx.annotation.NonNull

data class ResetPassEmailReq(
       @NonNull
        var email: String
)

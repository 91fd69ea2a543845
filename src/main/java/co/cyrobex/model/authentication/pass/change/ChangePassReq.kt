/*
 * Carries the new and current password, both required non-null strings.
 */
package co.cyrobex.model.authentication.pass.change

import androidx.annotation.NonNull

data class ChangePassReq(
        @NonNull
        var new_password : String,
        @NonNull
        var current_password : String
)

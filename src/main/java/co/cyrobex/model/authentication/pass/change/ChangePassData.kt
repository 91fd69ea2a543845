/*
 * Optional email and message, both null by default; Serializable so ChangePassRes can hold it.
 */
package co.cyrobex.model.authentication.pass.change

import androidx.annotation.Nullable
import java.io.Serializable

data class ChangePassData(
        @Nullable
        var email : String? = null,
        @Nullable
        var message : String? = null
) : Serializable

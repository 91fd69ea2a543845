/*
 * A serializable holder for an optional key string, which is null by default.
 */
package co.cyrobex.formModel.account.apiKey

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApiKey (
    var key: String? = null
) : Serializable

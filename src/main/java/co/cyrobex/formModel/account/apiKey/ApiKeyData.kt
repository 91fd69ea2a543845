/*
 * A serializable wrapper that holds an optional ApiKey under api_key.
 */
package co.cyrobex.formModel.account.apiKey

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApiKeyData (
    var api_key: ApiKey? = null
) : Serializable

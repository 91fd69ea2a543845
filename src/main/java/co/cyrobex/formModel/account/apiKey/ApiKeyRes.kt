/*
 * Pairs a nullable status with optional ApiKeyData. empty() gives status 0 and no data.
 */
package co.cyrobex.formModel.account.apiKey

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApiKeyRes (
    var status: Int? = null,
    var data: ApiKeyData? = null
) : Serializable {
    /**
     * This is a shallow copy: the new instance shares the same data object.
     */
    fun toApiKeyRes(): ApiKeyRes {
        return ApiKeyRes(status,data)
    }

    companion object {
        fun empty(): ApiKeyRes {
            return ApiKeyRes(
                0,
                null
            )
        }
    }
}

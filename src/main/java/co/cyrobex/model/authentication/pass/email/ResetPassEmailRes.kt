/*
 * Wraps a nullable status with optional reset data, both null by default.
 */
package co.cyrobex.model.authentication.pass.email

import androidx.annotation.Nullable
import java.io.Serializable

data class ResetPassEmailRes(
        @Nullable
        var status : Int? = null,
        @Nullable
        var data: ResetPassEmailData? = null
) : Serializable{
    /**
     * Builds a new instance sharing the same data object.
     */
    fun toResetPassEmailRes() = ResetPassEmailRes(
            status,data)
    companion object{
        // Status 0 with null data, unlike the default constructor's null status.
        fun empty() = ResetPassEmailRes(0,null)
    }
}

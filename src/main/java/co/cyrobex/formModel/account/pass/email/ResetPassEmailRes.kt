/*
 * Email password-reset response holding a status and a ResetPassEmailData payload, both nullable
 * and mutable.
 */
package co.cyrobex.formModel.account.pass.email

import java.io.Serializable

data class ResetPassEmailRes(
    var status: Int? = null,
    var data: ResetPassEmailData? = null,
) : Serializable {

    companion object{
        fun empty() : ResetPassEmailRes {
            return ResetPassEmailRes(0, null)
        }
    }

    /**
     * Builds a new instance that shares the same data object, so the payload itself is not copied.
     */
    fun toResetPassEmailRes(): ResetPassEmailRes {
        return ResetPassEmailRes(
            status,
            data,
        )
    }
}

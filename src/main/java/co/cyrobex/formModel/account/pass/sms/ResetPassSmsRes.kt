/*
 * SMS password-reset response holding a status and a ResetPassSmsData payload.
 */
package co.cyrobex.formModel.account.pass.sms

import java.io.Serializable

data class ResetPassSmsRes(
    var status: Int? = null,
    var data: ResetPassSmsData? = null,
) : Serializable {

    companion object{
        fun empty() : ResetPassSmsRes {
            return ResetPassSmsRes(0, null)
        }
    }

    /**
     * Returns a shallow copy: a new instance that refers to the same data object.
     */
    fun toResetPassSmsRes(): ResetPassSmsRes {
        return ResetPassSmsRes(
            status,
            data,
        )
    }
}

/*
 * Applies toResetPassSmsRes() to each confirmPassSms reply, just as ResetPassSmsResMapper does for
 * resetPassSms.
 */
package repository

import co.cyrobex.model.authentication.pass.sms.ResetPassSmsRes

// mapper function for confirming password..

object ConfirmPassSmsResMapper : (ResetPassSmsRes) -> ResetPassSmsRes {
    override fun invoke(it: ResetPassSmsRes): ResetPassSmsRes {
        return it.toResetPassSmsRes()
    }
}

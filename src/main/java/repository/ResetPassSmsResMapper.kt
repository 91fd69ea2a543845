/*
 * Used by resetPassSms, it returns each ResetPassSmsRes after toResetPassSmsRes(), as
 * ConfirmPassSmsResMapper also does.
 */
package repository

import co.cyrobex.model.authentication.pass.sms.ResetPassSmsRes

// mapper function for resetting password..

object ResetPassSmsResMapper: (ResetPassSmsRes) -> ResetPassSmsRes {
    override fun invoke(it: ResetPassSmsRes): ResetPassSmsRes {
        return it.toResetPassSmsRes()
    }
}

/*
 * Used by confirmPassEmail, it turns each ResetPassEmailRes into the value its
 * toResetPassEmailRes() returns.
 */
package repository

import co.cyrobex.model.authentication.pass.email.ResetPassEmailRes

object ConfirmPassEmailResMapper: (ResetPassEmailRes) -> ResetPassEmailRes {
    override fun invoke(it: ResetPassEmailRes): ResetPassEmailRes {
        return it.toResetPassEmailRes()
    }
}

/*
 * Used by resetPassEmail, it applies toResetPassEmailRes(), the same conversion
 * ConfirmPassEmailResMapper uses, as a stateless function object.
 */
package repository

import co.cyrobex.model.authentication.pass.email.ResetPassEmailRes

// mapper function for resetting password..

object ResetPassEmailResMapper : (ResetPassEmailRes) -> ResetPassEmailRes {
    override fun invoke(it: ResetPassEmailRes): ResetPassEmailRes {
        return it.toResetPassEmailRes()
    }
}

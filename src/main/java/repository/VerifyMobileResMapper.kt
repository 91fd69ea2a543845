/*
 * Used by verifyMobile as a stateless function object that returns it.toVerifyMobileRes() for each
 * reply.
 */
package repository

import co.cyrobex.model.authentication.login.loginMobile.sendToken.VerifyMobileRes

// mapper function for Verify Mobile..

object VerifyMobileResMapper: (VerifyMobileRes) -> VerifyMobileRes {
    override fun invoke(it: VerifyMobileRes): VerifyMobileRes {
        return it.toVerifyMobileRes()
    }
}

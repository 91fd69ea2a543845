/*
 * Function object for requestLoginSms that returns each RequestLoginRes after its
 * toRequestLoginRes() conversion.
 */
package repository

import co.cyrobex.model.authentication.login.loginMobile.sendPhone.RequestLoginRes

object RequestLoginResMapper: (RequestLoginRes) -> RequestLoginRes {
    override fun invoke(it: RequestLoginRes): RequestLoginRes {
        return it.toRequestLoginRes()
    }
}

/*
 * Used by loginGoogle as a stateless function object returning it.toGoogleLoginRes() for each
 * reply.
 */
package repository

import co.cyrobex.model.authentication.login.gooleLogin.GoogleLoginRes

object GoogleLoginResMapper: (GoogleLoginRes) -> GoogleLoginRes {
    override fun invoke(it: GoogleLoginRes): GoogleLoginRes {
        return it.toGoogleLoginRes()
    }
}

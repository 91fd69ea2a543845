/*
 * Builds the argument-free navigation action that leads from the sign-in page to mobile-number
 * login.
 */
package app.modules.account.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.cyrobex.caltenor.R

/**
 * The sign-in page's actions in nav_auth.
 */
class SignInDirections private constructor() {
    companion object {
        fun toMobileLogin(): NavDirections = ActionOnlyNavDirections(R.id.toMobileLogin)
    }
}

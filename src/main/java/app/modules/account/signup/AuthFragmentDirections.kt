package app.modules.account.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import co.cyrobex.caltenor.R

/**
 * The sign-up page's (destination "auth") actions in nav_auth.
 */
class AuthFragmentDirections private constructor() {
    companion object {
        fun actionToLoginByMobile(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login_by_mobile)
    }
}

package repository

import co.cyrobex.model.authentication.signUp.SignUpRes

/**
 * Used by signUp, it returns each SignUpRes converted by toSignUpRes().
 */
object SignUpResMapper: (SignUpRes) -> SignUpRes {
    override fun invoke(it: SignUpRes): SignUpRes {
        return it.toSignUpRes()
    }
}

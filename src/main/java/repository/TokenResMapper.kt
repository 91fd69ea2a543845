package repository

import co.cyrobex.model.authentication.TokenRes

/**
 * Used by signIn, it returns each TokenRes converted by toTokenRes().
 */
object TokenResMapper: (TokenRes) -> TokenRes {
    override fun invoke(it: TokenRes): TokenRes {
        return it.toTokenRes()
    }
}

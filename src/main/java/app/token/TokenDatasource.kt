package app.token

import co.cyrobex.model.authentication.TokenRes
import co.cyrobex.remote.token.TokenService
import retrofit2.Call

/**
 * Pass-through to TokenService, shared by every client's TokenAuthenticator under the Koin name
 * "TokenDatasource". The call is returned unexecuted.
 */
class TokenDatasource(private val service: TokenService) {

    /**
     * POST v1/profiles/authorize/ with the stored session token; the reply carries a fresh auth
     * token.
     */
    fun obtainAuthToken(): Call<TokenRes> = service.obtainAuthToken()
}

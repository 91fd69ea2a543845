/*
 * Retrofit endpoint posting a request with no body to obtain an authentication token.
 */
package co.cyrobex.remote.token

import co.cyrobex.model.authentication.TokenRes
import retrofit2.Call
import retrofit2.http.POST

interface TokenService {

    @POST("v1/profiles/authorize/")
    fun obtainAuthToken(
    ): Call<TokenRes>
}

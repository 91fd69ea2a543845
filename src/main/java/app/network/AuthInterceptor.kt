package app.network

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Adds "Authorization: JWT <token>" with the token stored under tokenKey: the auth token for
 * every service, the session token for the token service that trades it for a new auth token.
 */
class AuthInterceptor(
    private val preferences: SharedPreferences,
    private val tokenKey: String = "PREFERENCES_AUTH_TOKEN"
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // Read on every request, so a stored or refreshed token applies to the next call.
        val token = preferences.getString(tokenKey, "")
        // A null or empty token sends the request without an Authorization header.
        val builder: Request.Builder = if (!token.isNullOrEmpty())
            req.newBuilder()
                .header("Authorization", "JWT $token")
        else
            req.newBuilder()
        val newRequest: Request = builder.method(req.method, req.body).build()
        return chain.proceed(newRequest)
    }


}

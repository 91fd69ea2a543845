package app.network

import android.content.SharedPreferences
import mq.Scope
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import wp.androidApplication
import java.io.IOException

class AuthInterceptor(
    private val scope: Scope,
    private val app_token: String,
    private val x_api_key_auth_en: String
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        var appToken: String = app_token
        val preferences: SharedPreferences =
            getPreferences(scope.androidApplication())
        // Read on every request, so the API key follows the current language, and a missing key
        // counts as Persian.
        val lng = preferences.getString("PREFERENCES_LANGUAGE", "fa")
        if (lng != "fa") {
            appToken = x_api_key_auth_en

        }
        val token = preferences.getString(
            "PREFERENCES_Session_TOKEN",
            ""
        )
        // A null or empty session token sends only the API key, with no Authorization header.
        val builder: Request.Builder = if (!token.isNullOrEmpty())
            req.newBuilder()
                .header("x-api-key", appToken)
                .header("Authorization", "JWT $token")
        else
            req.newBuilder()
                .header("x-api-key", appToken)
        val newRequest: Request = builder.method(req.method, req.body).build()
        return chain.proceed(newRequest)
    }


}

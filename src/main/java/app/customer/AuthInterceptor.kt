/*
 * Adds an x-api-key header and a JWT Authorization header to every request that passes through
 * this OkHttp interceptor. The API key is chosen on each call from the language saved in shared
 * preferences.
 */
package app.customer

import android.content.SharedPreferences
import di.android.androidApplication
import di.scope.Scope
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthInterceptor(val scope: Scope, val apiKeyFa: String, val apiKeyOther: String) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The preferences are read inside intercept rather than once in the constructor, so a
        // language or token change applies to the next request.
        val sharedPreferences: SharedPreferences =
            preferences(scope.androidApplication())

        // A missing language counts as "fa", so apiKeyFa is used until another language is stored.
        val currentLanguage =
            sharedPreferences.getString(
                "PREFERENCES_LANGUAGE",
                "fa"
            )
        var currentApiKey: String
        var currentToken: String?
        if (currentLanguage == "fa") {
            currentApiKey = apiKeyFa
            // Both branches read the same token key. If no token is stored, the header becomes
            // "JWT " followed by an empty string.
            currentToken =
                sharedPreferences.getString("PREFERENCES_AUTH_TOKEN", "")
        } else {
            currentApiKey = apiKeyOther
            currentToken =
                sharedPreferences.getString("PREFERENCES_AUTH_TOKEN", "")
        }
        // header() replaces any earlier value with the same name instead of adding a second one.
        val newRequest = request.newBuilder()
            .header("x-api-key", currentApiKey)
            .header("Authorization", "JWT $currentToken")
            .method(request.method, request.body)
            .build()
        return chain.proceed(newRequest)
    }
}

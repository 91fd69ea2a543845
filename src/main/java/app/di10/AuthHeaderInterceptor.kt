/*
 * Adds an x-api-key header, picked by the saved language, and an Authorization header of the form
 * "JWT <token>" to every outgoing request. The preferences are read again inside each intercept
 * call, so a change of language or token applies to the very next request without rebuilding the
 * client.
 */
package app.di10

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

class AuthHeaderInterceptor constructor(
    private val scope: Scope,
    private val appToken: String,
    private val xApiKeyFormEn: String
) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val preferences = getAppPreferences(scope.androidApplication())

        val language = preferences.getString("PREFERENCES_LANGUAGE", "fa")

        // "fa" uses the default key, any other language the English one
        val xApiKey = if (language == "fa")
                appToken
            else
                xApiKeyFormEn

        val authToken = preferences.getString("PREFERENCES_AUTH_TOKEN", "")

        // header() replaces any value already set under the same name, and method() passes on the
        // original verb and body unchanged.
        val newRequest = request.newBuilder()
            .header("x-api-key", xApiKey)
            .header("Authorization", "JWT $authToken")
            .method(request.method, request.body)
            .build()

        return chain.proceed(newRequest)

    }
}

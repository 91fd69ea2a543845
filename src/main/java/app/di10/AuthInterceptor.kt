package app.di10

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Intercepts network requests and adds authentication-related headers and tokens.
 */
class AuthInterceptor(private val scope: Scope,  private val appToken:String, private val xApiKeyFormEn: String): Interceptor {

    /**
     * Adds custom headers to the request, including the API key and authentication token.
     * The API key and authentication token are obtained from the preferences.
     *
     * @param chain The interceptor chain to proceed with the request.
     * @return The response from the server after proceeding with the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the original request.
        val original: Request = chain.request()

        // Preferences are read on every request, so language or token changes apply to the next
        // call. header() replaces any existing x-api-key or Authorization value. The method and
        // body are carried over unchanged.
        val preferences = providePreferences(scope.androidApplication())

        // Retrieve the API key from preferences based on the selected language.
        val apiKey =
            if (preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa"
            ) appToken
            else xApiKeyFormEn

        // Retrieve the authentication token from preferences.
        val authToken = preferences.getString("PREFERENCES_AUTH_TOKEN", "")

        // Build a new request with the added headers.
        val request: Request = original.newBuilder()
            .header("x-api-key", apiKey)
            .header("Authorization", "JWT $authToken")
            .method(original.method, original.body)
            .build()

        // Proceed with the modified request and return the response.
        return chain.proceed(request)
    }
}

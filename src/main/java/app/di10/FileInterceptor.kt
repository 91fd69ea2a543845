/*
 * Adds an x-api-key header to every request passing through the OkHttp chain, picking the key from
 * the stored language preference each time a request is intercepted.
 */
package app.di10

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal class FileInterceptor(
    private val scope: Scope,
    private val appToken: String,
    private val xApiKeyFormEn: String,
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        val preferences = getPreferences(scope.androidApplication())
        // A missing preference falls back to "fa", so the Persian key is used; any other stored
        // value selects the English key.
        val isPersian = preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa"

        val xApiKey = if (isPersian) appToken else xApiKeyFormEn

        val authToken = preferences.getString("PREFERENCES_AUTH_TOKEN", "")

        // header() replaces any x-api-key value the caller already set, and the request keeps its
        // original method and body.
        val requestBuilder = originRequest.newBuilder()
            .header("x-api-key", xApiKey)

            .method(originRequest.method, originRequest.body)
        val request = requestBuilder.build()

        return chain.proceed(request)
    }

}

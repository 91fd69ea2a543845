/*
 * OkHttp interceptor that copies every outgoing request, sets an x-api-key header and a JWT
 * Authorization header from values in shared preferences, and passes the copy on down the chain.
 */
package app.coupon.di

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal class AuthHeaderInterceptor(
    private val scope: Scope,
    private val appToken: String,
    private val xApiKeyProjectantEn: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest = chain.request()

        // Preferences are reopened on each request, so a changed language or auth token takes
        // effect on the next call. A missing language counts as "fa" and selects appToken, and a
        // missing token still sends the header as "JWT " followed by nothing.
        val sharedPref = getPreferences(scope.androidApplication())

        //Add header
        val newRequest =
            originalRequest.newBuilder()
                .header(
                    "x-api-key",
                    if (sharedPref.getString(
                            "PREFERENCES_LANGUAGE",
                            "fa"
                        ) == "fa"
                    )
                        appToken
                    else
                        xApiKeyProjectantEn
                ).header(
                    "Authorization",
                    "JWT ${
                        sharedPref.getString(
                            "PREFERENCES_AUTH_TOKEN",
                            ""
                        )
                    }"
                )
                .method(originalRequest.method, originalRequest.body).build()
        // The method and body are carried over unchanged, and the response from the rest of the
        // chain is returned as is.
        return chain.proceed(newRequest)

    }
}

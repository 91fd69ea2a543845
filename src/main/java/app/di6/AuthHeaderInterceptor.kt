/*
 * Adds an x-api-key header and a JWT Authorization header to each outgoing request. Both are read
 * from the shared preferences for that request.
 */
package app.di6

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

class AuthHeaderInterceptor(
    private val scope: Scope,
    private val faKey: String,
    private val otherKey: String
) : Interceptor {

  /**
   * Preferences are read on each call, so a changed language or token applies from the next
   * request on. A missing token yields "JWT " with nothing after it. header() replaces any
   * existing value for that name.
   */
  override fun intercept(chain: Interceptor.Chain): Response {
    val original: Request = chain.request()
    val pref = providePreferences(scope.androidApplication())
    val language = pref.getString("PREFERENCES_LANGUAGE", "fa")
    val xApiKey = if (language == "fa") faKey else otherKey
    val token = pref.getString("PREFERENCES_AUTH_TOKEN", "")

    val request = original.newBuilder()
        .header("x-api-key", xApiKey)
        .header("Authorization", "JWT $token")
        .method(original.method, original.body)
        .build()

    return chain.proceed(request)
  }

}

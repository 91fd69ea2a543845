package app.network

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds the x-api-key of the stored language: faKey while PREFERENCES_LANGUAGE is "fa" or unset,
 * otherKey for any other language. Read on every request, so a language change applies at once.
 */
class ApiKeyInterceptor(
    private val preferences: SharedPreferences,
    private val faKey: String,
    private val otherKey: String
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val apiKey = byLanguage(preferences, faKey, otherKey)
        return chain.proceed(req.newBuilder().header("x-api-key", apiKey).build())
    }
}

/** fa for the Persian language ("fa", also when unset), other for any other language. */
fun byLanguage(preferences: SharedPreferences, fa: String, other: String): String =
    if (preferences.getString("PREFERENCES_LANGUAGE", "fa") == "fa") fa else other

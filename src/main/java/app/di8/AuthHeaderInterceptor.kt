/*
 * Adds an x-api-key header and a JWT Authorization header to every outgoing request. The language
 * and session token are read from private preferences on each call, so a change applies from the
 * next request.
 */
package app.di8

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import mq.Scope
import okhttp3.Interceptor
import okhttp3.Response
import wp.androidApplication
import java.io.IOException

class AuthHeaderInterceptor(
private val scope: Scope,
private val apiToken: String,
private val apiTokenEn: String
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val appContext = scope.androidApplication()
        val prefs = getPreferences(appContext)
        val language = prefs.getString("PREFERENCES_LANGUAGE", "fa")
        // A missing language counts as "fa", and any other value selects apiTokenEn.
        val apiToken = if (language == "fa") apiToken else apiTokenEn

        // With no stored token the header becomes "JWT " with nothing after it, and header()
        // replaces any value already set under that name.
        val tokenHeader = prefs.getString("PREFERENCES_Session_TOKEN", "")
        val request = original.newBuilder()
            .header("x-api-key", apiToken)
            .header("Authorization", "JWT $tokenHeader")
            .method(original.method, original.body)
            .build()
        return chain.proceed(request)
    }



}

fun getPreferences(app: Application):SharedPreferences{
    return app.openPreferences()
}

fun Application.openPreferences():SharedPreferences{
    return this.getSharedPreferences("SharedPreferences",Context.MODE_PRIVATE)

}

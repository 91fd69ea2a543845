package app.token

import android.app.Application
import app.prefs2.providePreferences
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401: trades the session token for a new auth token through TokenService, stores it
 * as PREFERENCES_AUTH_TOKEN and retries the request once with it and xApiKey. A refresh that
 * fails, or a retried request that is refused again, ends with the 401 handed to the caller.
 */
class TokenAuthenticator(
    private val xApiKey: String,
    private val datasource: TokenDatasource,
    private val app: Application
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // The request was already retried with a refreshed token: stop here.
        if (response.priorResponse != null) return null
        val token = synchronized(this) {
            val reply = runCatching { datasource.obtainAuthToken().execute() }.getOrNull()
            reply?.body()?.token?.takeIf { reply.isSuccessful && it.isNotEmpty() }
        } ?: return null
        providePreferences(app).edit().putString("PREFERENCES_AUTH_TOKEN", token).apply()
        return response.request.newBuilder()
            .header("x-api-key", xApiKey)
            .header("Authorization", "JWT $token")
            .build()
    }
}

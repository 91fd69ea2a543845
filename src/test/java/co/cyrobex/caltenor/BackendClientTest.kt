/*
 * Checks two behaviours of the app's HTTP stack through the Koin-provided UserService against the
 * test backend. First, request paths follow the language stored in preferences once the network
 * modules are reloaded. Second, a call refused for an expired auth token is retried after the
 * session token is traded for a new one. Tokens and language are written straight into the
 * preferences the client reads.
 */
package co.cyrobex.caltenor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs2.providePreferences
import app.services.registry.ServiceRegistry
import co.cyrobex.remote.UserService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private val prefs = providePreferences(ApplicationProvider.getApplicationContext<Application>())
    private val koin get() = GlobalContext.get()
    private val base = TestBackend.url

    private fun users() = koin.get<UserService>(named("authService"))
    private fun body(vararg values: Pair<String, String>) =
        JSONObject(values.toMap()).toString().toRequestBody("application/json".toMediaType())
    private fun signUp(email: String) =
        users().signUp(body("first_name" to "Net", "email" to email, "password" to "secret1")).execute()

    @Test
    fun theLanguageSwitchPicksTheOtherBackendsBaseUrlAndKey() {
        // With the language as it starts, the sign-up goes under the fa path.
        val fa = signUp("lang-fa@example.com")
        assertEquals(200, fa.code())
        assertTrue(fa.raw().request.url.toString().startsWith("${base}fa/auth/"))

        // as the language sheet does: store the language, reload the network modules
        prefs.edit().putString("PREFERENCES_LANGUAGE", "en").commit()
        // Unloading and loading the modules makes Koin build the Retrofit definitions again, this
        // time reading en from preferences.
        koin.unloadModules(ServiceRegistry.modules())
        koin.loadModules(ServiceRegistry.modules())

        val en = signUp("lang-en@example.com")
        assertEquals(200, en.code())
        assertTrue(en.raw().request.url.toString().startsWith("${base}en/auth/"))
        assertEquals("${base}en/form/", koin.get<Retrofit>(named("RowRetrofit")).baseUrl().toString())
        assertEquals("${base}en/crm/", koin.get<Retrofit>(named("companyRetrofit")).baseUrl().toString())
    }

    @Test
    fun aRefusedAuthTokenIsRenewedWithTheSessionTokenAndTheCallRetriedOnce() {
        // The session token comes from the sign-up answer and the auth token from a separate
        // login; both are stored where the client reads them.
        val session = signUp("refresh@example.com").body()!!.data!!.profile!!.session_token
        val token = users().loginSessionToken(body("username" to "refresh@example.com", "password" to "secret1"))
            .execute().body()!!.token
        prefs.edit().putString("PREFERENCES_AUTH_TOKEN", token).putString("PREFERENCES_Session_TOKEN", session).commit()

        TestBackend.expireAuthTokens()
        // The backend now refuses the stored auth token, yet the call succeeds and the stored
        // token changes. The token was therefore renewed and the call retried.
        assertTrue(users().getProfile().execute().isSuccessful)
        val renewed = prefs.getString("PREFERENCES_AUTH_TOKEN", "")
        assertNotEquals(token, renewed)
        assertTrue(users().getProfile().execute().isSuccessful)

        // no session token to trade: the refresh fails and the 401 reaches the caller
        TestBackend.expireAuthTokens()
        prefs.edit().putString("PREFERENCES_Session_TOKEN", "").commit()
        // With an empty session token no renewal happens: the 401 comes back and the stored token
        // stays the renewed one.
        assertEquals(401, users().getProfile().execute().code())
        assertEquals(renewed, prefs.getString("PREFERENCES_AUTH_TOKEN", ""))
    }
}

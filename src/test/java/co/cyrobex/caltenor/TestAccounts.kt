package co.cyrobex.caltenor

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs2.providePreferences
import co.cyrobex.remote.UserService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the screen tests of every part share: a device that is online, a new account signed in on the stub backend, and the main looper's waits. */
object TestAccounts {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The device's network reaches the internet, or (off) is one that the app's online checks refuse. */
    fun online(on: Boolean = true) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * A new account of this name and e-mail signed up and signed in, on a device that is online; its auth token,
     * stored where the app's interceptors read it.
     */
    fun signIn(name: String, email: String): String {
        online()
        val users = GlobalContext.get().get<UserService>(named("authService"))
        fun body(vararg v: Pair<String, String>) = JSONObject(v.toMap()).toString().toRequestBody("application/json".toMediaType())
        users.signUp(body("first_name" to name, "email" to email, "password" to "secret1")).execute()
        val token = users.loginSessionToken(body("username" to email, "password" to "secret1")).execute().body()!!.token!!
        providePreferences(app).edit().putString("PREFERENCES_AUTH_TOKEN", token).commit()
        return token
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the answers of the background calls have been handled; [now] tells what stands when it times out. */
    fun waitUntil(what: String = "condition", now: () -> Any? = { null }, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (check()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what" + (now()?.let { " (now: $it)" } ?: ""))
            Thread.sleep(10)
        }
    }

    /** The activity started as the system would, its first answers handled. */
    fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

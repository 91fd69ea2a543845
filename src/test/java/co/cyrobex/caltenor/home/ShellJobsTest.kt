package co.cyrobex.caltenor.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di6.providePreferences
import co.cyrobex.account.authentication.SignFragment
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.intro.IntroActivity
import co.cyrobex.form.view.home.FormFoldersFragment
import co.cyrobex.remote.UserService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shell's jobs (SHELL-1 to SHELL-14) through NewHomeActivity as the host starts it, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = providePreferences(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun home(): NewHomeActivity =
        Robolectric.buildActivity(NewHomeActivity::class.java).setup().get().also { idle() }

    private fun json(vararg values: Pair<String, Any?>) =
        JSONObject(values.toMap()).toString().toRequestBody("application/json".toMediaType())

    /** Signs a new user up on the backend and stores the tokens as a sign-in does. */
    private fun signedIn() {
        val users = GlobalContext.get().get<UserService>(named("authService"))
        val email = "shell${System.nanoTime()}@example.com"
        val session = users.signUp(json("first_name" to "Sam", "email" to email, "password" to "secret1")).execute()
            .body()!!.data!!.profile!!.session_token
        val token = users.loginSessionToken(json("username" to email, "password" to "secret1")).execute().body()!!.token
        prefs.edit().putBoolean("PREFERENCES_First_Run", false).putString("PREFERENCES_AUTH_TOKEN", token)
            .putString("PREFERENCES_Session_TOKEN", session).commit()
    }

    /** SHELL-1: a new install goes to the intro. */
    @Test
    fun aNewInstallOpensTheIntro() {
        val home = home()
        assertEquals(IntroActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(home.isFinishing)
    }

    /** SHELL-1, SHELL-14: with no token the sign-in screens open inside the shell. */
    @Test
    fun withoutATokenTheSignInScreenShows() {
        prefs.edit().putBoolean("PREFERENCES_First_Run", false).commit()
        val home = home()
        waitUntil("the sign-in screen") { home.supportFragmentManager.findFragmentById(R.id.main_container) is SignFragment }
    }

    /** SHELL-1, SHELL-3: with a token the home pages open on the forms tab. */
    @Test
    fun withATokenTheHomePagesShow() {
        signedIn()
        val home = home()
        waitUntil("the forms home") { home.supportFragmentManager.findFragmentByTag("fragmentHome") is FormFoldersFragment }
    }
}

/*
 * Drives AuthenticationActivity through its buttons, text fields and clickable spans under
 * Robolectric against the stub backend, then waits for the home screen intent and reads the stored
 * preferences. Each test sets the language to English first and restores it afterwards, because
 * the spans are found by English phrases and the error message is compared as English text.
 */
package co.cyrobex.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.AppConstants
import co.cyrobex.account.AccountsTests.newUser
import co.cyrobex.account.AccountsTests.prefs
import co.cyrobex.account.authentication.AuthenticationActivity
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.start
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.caltenor.home.NewHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** The older version's sign-in activity, started by intent as the host starts it. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    /**
     * Holds the value found before the test so restore can put it back; AppLocale reads this same
     * field as the app's language.
     */
    private var language = ""

    @Before fun english() { language = AppConstants.authTokenValue; AppConstants.authTokenValue = "en" }
    @After fun restore() { AppConstants.authTokenValue = language }

    /** Taps the phrase of a page's "continue with email or continue with apple" text. */
    private fun follow(a: AuthenticationActivity, textId: Int, phrase: String) {
        val text = a.findViewById<TextView>(textId).text as Spanned
        // Picks the span that starts where the phrase first occurs; first throws when no span
        // starts there, which fails the test.
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.getSpanStart(it) == text.indexOf(phrase) }.onClick(a.findViewById(textId))
        idle()
    }

    private fun type(a: AuthenticationActivity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /**
     * Peeking leaves the intent in place, so waitUntil can poll this repeatedly; the result is
     * null unless the next started intent targets NewHomeActivity.
     */
    private fun home(a: AuthenticationActivity) = shadowOf(a).peekNextStartedActivity()
        ?.takeIf { it.component?.className == NewHomeActivity::class.java.name }

    private fun signIn(email: String, password: String): AuthenticationActivity {
        val a = start(AuthenticationActivity::class.java)
        a.findViewById<View>(R.id.open_sign_page_btn).performClick()
        idle()
        follow(a, R.id.login_options_txt, "continue with email")
        type(a, R.id.Sign_in_name_edt, email)
        type(a, R.id.Sign_in_password_edt, password)
        // Returns as soon as the button is tapped; callers wait for the outcome themselves.
        a.findViewById<View>(R.id.Sign_in_btn).performClick()
        return a
    }

    /** A new account signed up on the sign-up page, then signed in on the sign-in page: each time the session is stored and home starts. */
    @Test
    fun signUpThenSignIn() {
        // A random address keeps each run's account new on the stub backend.
        val email = "legacy-${UUID.randomUUID()}@example.com"
        val up = start(AuthenticationActivity::class.java)
        follow(up, R.id.sign_up_options_txt, "continue with email")
        type(up, R.id.sign_up_name_edt, "Sara")
        type(up, R.id.sign_up_email_edt, email)
        type(up, R.id.sign_up_password_edt, "secret1")
        up.findViewById<View>(R.id.sign_up_btn).performClick()
        waitUntil("home after sign-up") { home(up) != null }
        // nextStartedActivity consumes the intent that home only peeked at.
        assertTrue(shadowOf(up).nextStartedActivity.getBooleanExtra("from_login", false))
        assertTrue(prefs.getString("PREFERENCES_AUTH_TOKEN", "")!!.isNotEmpty())

        // Clearing the three stored values means the later checks can pass only if the sign-in
        // itself writes them.
        prefs.edit().remove("PREFERENCES_AUTH_TOKEN").remove("PREFERENCES_Session_TOKEN").remove("PREFERENCES_FROM_LOGIN").commit()
        val a = signIn(email, "secret1")
        waitUntil("home after sign-in") { home(a) != null }
        assertTrue(prefs.getString("PREFERENCES_AUTH_TOKEN", "")!!.isNotEmpty())
        assertTrue(prefs.getString("PREFERENCES_Session_TOKEN", "")!!.isNotEmpty())
        assertTrue(prefs.getBoolean("PREFERENCES_FROM_LOGIN", false))
    }

    /** A wrong password shows the backend's error in a dialog; nobody is signed in. */
    @Test
    fun aWrongPasswordShowsTheBackendsError() {
        val a = signIn(newUser(), "wrong-one")
        // waitUntil polls until the newest dialog is an AlertDialog, since signIn returns before
        // the backend's answer is shown.
        waitUntil("error dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("Unable to log in with the given credentials.", message)
        assertNull(home(a))
        // The token stays at the default "", so a failed sign-in stores nothing.
        assertEquals("", prefs.getString("PREFERENCES_AUTH_TOKEN", ""))
    }
}

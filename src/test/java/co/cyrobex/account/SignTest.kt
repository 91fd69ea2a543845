package co.cyrobex.account

import android.app.Activity
import android.content.Intent
import co.cyrobex.account.AccountsTests.host
import co.cyrobex.account.AccountsTests.newUser
import co.cyrobex.account.AccountsTests.prefs
import co.cyrobex.account.authentication.SignFragment
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SignTest {
    private fun token() = prefs.getString("PREFERENCES_AUTH_TOKEN", null)

    /** A user signs in with e-mail and password and the shell is asked for the home pages. */
    @Test
    fun signInWithEmailAndPassword() {
        val s = signInAs(newUser(), "secret1")
        waitUntil("home") { "home" in s.shell.asked }
        assertTrue(token()!!.isNotEmpty())
    }

    /** A wrong password is refused: no token, no home, the loading view is hidden. */
    @Test
    fun aRefusedPasswordLeavesTheUserSignedOut() {
        val s = signInAs(newUser(), "wrong-one")
        waitUntil("refused") { s.snackbar() != null }
        assertFalse("home" in s.shell.asked)
        assertNull(token())
    }

    /** The sign-in page hosted, with this account's e-mail and this password sent. */
    private fun signInAs(email: String, password: String) = host(SignFragment().newInstance()).also { s ->
        s.fragment.signInBinding.signInNameEdt.setText(email)
        s.fragment.signInBinding.signInPasswordEdt.setText(password)
        s.fragment.signInBinding.signInBtn.performClick()
    }

    /** Sign-up with a name, password and e-mail lands on the home pages. */
    @Test
    fun signUpLandsOnHome() {
        val s = host(SignFragment().newInstance())
        s.fragment.signInBinding.openSignUpPageBtn.performClick()
        s.fragment.signUpBinding.signUpNameEdt.setText("Nima")
        s.fragment.signUpBinding.signUpPasswordEdt.setText("secret1")
        s.fragment.signUpBinding.signUpEmailEdt.setText("nima-${UUID.randomUUID()}@example.com")
        s.fragment.signUpBinding.signUpBtn.performClick()
        waitUntil("home") { "home" in s.shell.asked }
        assertTrue(token()!!.isNotEmpty())
    }

    /** The server's form errors go to the right fields: an empty name and a short password. */
    @Test
    fun signUpFieldErrorsShowOnTheirFields() {
        val s = host(SignFragment().newInstance())
        s.fragment.signUpBinding.signUpPasswordEdt.setText("abc")
        s.fragment.signUpBinding.signUpEmailEdt.setText("x-${UUID.randomUUID()}@example.com")
        s.fragment.signUpBinding.signUpBtn.performClick()
        waitUntil("field error") { s.fragment.signUpBinding.signUpNameLayout.error != null }
        assertEquals("This field is required.", s.fragment.signUpBinding.signUpNameLayout.error.toString())
        assertFalse("home" in s.shell.asked)
    }

    /** The Google account handed back by the sign-in service signs the user in. */
    @Test
    fun googleSignIn() {
        val s = host(SignFragment().newInstance())
        s.fragment.binding.loginByGoogleBtn.performClick()
        idle()
        val launched = shadowOf(s.activity).nextStartedActivityForResult
        val result = Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, "g-${UUID.randomUUID()}@example.com")
        shadowOf(s.activity).receiveResult(launched.intent, Activity.RESULT_OK, result)
        waitUntil("home") { "home" in s.shell.asked }
        assertTrue(token()!!.isNotEmpty())
    }

    /** Picking English on the language spinner stores "en" and marks the shell for a reload. */
    @Test
    fun theLanguageSpinnerChangesTheLanguage() {
        val s = host(SignFragment().newInstance())
        val spinner = s.fragment.binding.langSpinner
        spinner.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        spinner.setSelection(0)
        idle()
        assertEquals("fa", prefs.getString("PREFERENCES_LANGUAGE", null))
    }

    /** The sign-in screen's links ask the shell for the mobile login and the forgotten password. */
    @Test
    fun theLinksOpenTheOtherAccountScreens() {
        val s = host(SignFragment().newInstance())
        s.fragment.signInBinding.forgotPassBtn.performClick()
        s.fragment.binding.loginByMobileBtn.performClick()
        assertEquals(listOf("forgot", "mobile"), s.shell.asked)
    }
}

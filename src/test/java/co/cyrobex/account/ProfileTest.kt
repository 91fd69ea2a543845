/*
 * Robolectric tests of the profile screen. open signs a user in, builds ProfileActivity and waits
 * until the e-mail field shows that user's address, which marks the profile as loaded. Edits are
 * made by setting field text and clicking. They are then checked through a snackbar, a field
 * error, or a fresh sign-in with canSignIn.
 */
package co.cyrobex.account

import android.widget.EditText
import android.view.View
import co.cyrobex.account.AccountsTests.canSignIn
import co.cyrobex.account.AccountsTests.newUser
import co.cyrobex.account.AccountsTests.signIn
import co.cyrobex.account.authentication.profile.ProfileActivity
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private fun open(email: String): ProfileActivity {
        signIn(email)
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitUntil("the profile") { screen.findViewById<EditText>(R.id.profile_email_edt)?.text.toString() == email }
        return screen
    }

    private fun ProfileActivity.edit(id: Int) = findViewById<EditText>(id)
    private fun ProfileActivity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    /**
     * Null when no snackbar text view is among the window's views.
     */
    private fun ProfileActivity.snackbar() = window.decorView
        .findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The profile loads from the backend, an edit is saved and confirmed. */
    @Test
    fun viewAndEditTheProfile() {
        val email = newUser()
        val screen = open(email)
        // The loaded first name is expected to be Sara for an account made by newUser.
        assertEquals("Sara", screen.edit(R.id.profile_name_edt).text.toString())
        screen.edit(R.id.profile_name_edt).setText("Sara Karimi")
        screen.tap(R.id.edit_profile_btn)
        waitUntil("saved") { screen.snackbar() == screen.getString(R.string.data_updated) }
        // A second open loads the profile again, so the new name must come from the backend and
        // not from the edited field.
        val again = open(email)
        assertEquals("Sara Karimi", again.edit(R.id.profile_name_edt).text.toString())
    }

    /** A refused e-mail address shows the server's error on the e-mail field. */
    @Test
    fun aBadEmailShowsOnItsField() {
        val screen = open(newUser())
        screen.edit(R.id.profile_email_edt).setText("not-an-address")
        screen.tap(R.id.edit_profile_btn)
        waitUntil("the field error") { screen.findViewById<TextInputLayout>(R.id.profile_email_layout).error != null }
        assertEquals("Enter a valid e-mail address.", screen.findViewById<TextInputLayout>(R.id.profile_email_layout).error.toString())
    }

    /** The password is changed from the profile; a wrong current password is refused. */
    @Test
    fun changeThePassword() {
        val email = newUser()
        val screen = open(email)
        screen.tap(R.id.change_pass_btn)
        screen.edit(R.id.current_pass_edt).setText("wrong-one")
        screen.findViewById<EditText>(R.id.new_password_edt).setText("another9")
        screen.tap(R.id.forgotPassBtn)
        waitUntil("refused") { screen.findViewById<TextInputLayout>(R.id.current_pass_input_layout).error != null }
        // The refused change must leave the old password secret1 working.
        assertTrue(canSignIn(email, "secret1"))

        // Only the current password is retyped; the new password another9 stays in its field from
        // the first try.
        screen.edit(R.id.current_pass_edt).setText("secret1")
        screen.tap(R.id.forgotPassBtn)
        waitUntil("changed") { canSignIn(email, "another9") }
    }
}

package co.cyrobex.account

import android.view.View
import co.cyrobex.account.AccountsTests.canSignIn
import co.cyrobex.account.AccountsTests.host
import co.cyrobex.account.AccountsTests.newUser
import co.cyrobex.account.AccountsTests.prefs
import co.cyrobex.account.authentication.MobileLoginFragment
import co.cyrobex.account.authentication.forgotPass.ForgotPassFragment
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.caltenor.TestAccounts.waitUntil
import co.cyrobex.caltenor.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.result.Status2
import co.cyrobex.model.authentication.login.loginMobile.sendToken.VerifyMobileRes
import either.Either
import okhttp3.RequestBody
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.UserRepository

/** The jobs that send a one-time code: the mobile login and the password reset. */
@RunWith(RobolectricTestRunner::class)
class CodeTest {
    private fun newPhone() = "+98912" + (1_000_000 + Random.nextInt(8_999_999))

    /** The mobile login page hosted, with a code asked for this phone and its field shown. */
    private fun codeSentTo(phone: String) = host(MobileLoginFragment()).also { s ->
        s.type(R.id.phone_input, phone)
        s.tap(R.id.Sign_in_btn)
        waitUntil("the code sent") { s.view<View>(R.id.pinview).visibility == View.VISIBLE }
    }

    /** The phone gets a code, the six digits sign the user in; the resend timer runs. */
    @Test
    fun mobileCodeLogin() {
        val phone = newPhone()
        val s = codeSentTo(phone)
        assertTrue(s.view<android.widget.TextView>(R.id.message_txv).text.contains(phone))
        assertTrue(s.view<android.widget.TextView>(R.id.timer_txv).text.isNotEmpty())
        s.type(R.id.pinview, TestBackend.lastCode(phone)!!)
        waitUntil("home") { "home" in s.shell.asked }
        assertTrue(prefs.getString("PREFERENCES_AUTH_TOKEN", null)!!.isNotEmpty())
    }

    /** The resend link waits out the timer, then a new code is sent and signs the user in. */
    @Test
    fun aNewCodeAfterTheTimer() {
        val phone = newPhone()
        val s = codeSentTo(phone)
        val first = TestBackend.lastCode(phone)
        assertFalse(s.view<View>(R.id.resend).isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(s.view<View>(R.id.resend).isEnabled)
        s.tap(R.id.resend)
        waitUntil("a new code") { TestBackend.lastCode(phone) != first }
        s.type(R.id.pinview, TestBackend.lastCode(phone)!!)
        waitUntil("home") { "home" in s.shell.asked }
    }

    /** A verification answered without data signs nobody in and gives the button back. */
    @Test
    fun aVerificationWithoutDataEndsTheLoading() {
        val real = GlobalContext.get().get<UserRepository>(named("UserRepositoryImpl"))
        loadKoinModules(module { single<UserRepository>(named("UserRepositoryImpl")) { object : UserRepository by real {
            override suspend fun verifyMobile(req: RequestBody): Either<Status2, VerifyMobileRes> = Either.Right(VerifyMobileRes(200, null))
        } } })
        val s = codeSentTo(newPhone())
        s.type(R.id.pinview, "123456")
        waitUntil("the button back") { s.view<View>(R.id.Sign_in_btn).isEnabled }
        assertFalse("home" in s.shell.asked)
    }

    /** A wrong code signs nobody in. */
    @Test
    fun aWrongCodeIsRefused() {
        val phone = newPhone()
        val s = codeSentTo(phone)
        val wrong = if (TestBackend.lastCode(phone) == "000000") "111111" else "000000"
        s.type(R.id.pinview, wrong)
        waitUntil("the button back") { s.view<View>(R.id.Sign_in_btn).isEnabled }
        Thread.sleep(200); idle()
        assertFalse("home" in s.shell.asked)
    }

    private fun reset(identifier: String) {
        val s = host(ForgotPassFragment())
        s.type(R.id.chane_pass_username_edt, identifier)
        s.tap(R.id.forgotPassBtn)
        waitUntil("the confirm step") { s.view<View>(R.id.confirm_pass_lay).visibility == View.VISIBLE }
        s.type(R.id.confirm_code_edt, TestBackend.lastCode(identifier)!!)
        s.type(R.id.new_password_edt, "renewed7")
        s.tap(R.id.forgotPassBtn)
        waitUntil("back to sign-in") { "signIn" in s.shell.asked }
    }

    /** A password reset by e-mail code. */
    @Test
    fun resetByEmail() {
        val email = newUser()
        reset(email)
        assertTrue(canSignIn(email, "renewed7"))
        assertFalse(canSignIn(email, "secret1"))
    }

    /** An identifier that is no e-mail address is a phone number and gets an SMS code. */
    @Test
    fun resetByPhone() {
        val phone = newPhone()
        val email = newUser(phone)
        reset(phone)
        assertTrue(canSignIn(email, "renewed7"))
    }

    /** An unknown phone number is refused on the identifier's field; the confirm step stays hidden. */
    @Test
    fun anUnknownPhoneIsRefused() {
        val s = host(ForgotPassFragment())
        s.type(R.id.chane_pass_username_edt, newPhone())
        s.tap(R.id.forgotPassBtn)
        waitUntil("the field error") { s.error(R.id.change_username_input_layout) != null }
        assertEquals("No account uses this phone number.", s.error(R.id.change_username_input_layout))
        assertEquals(View.GONE, s.view<View>(R.id.confirm_pass_lay).visibility)
    }

    /** An unknown e-mail address is refused on the same field. */
    @Test
    fun anUnknownEmailIsRefused() {
        val s = host(ForgotPassFragment())
        s.type(R.id.chane_pass_username_edt, "nobody-${Random.nextInt(1_000_000)}@example.com")
        s.tap(R.id.forgotPassBtn)
        waitUntil("the field error") { s.error(R.id.change_username_input_layout) != null }
        assertEquals("No account uses this e-mail.", s.error(R.id.change_username_input_layout))
    }
}

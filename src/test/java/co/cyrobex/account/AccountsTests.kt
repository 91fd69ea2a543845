package co.cyrobex.account

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.login.LoadingView
import app.prefs2.providePreferences
import appbar.AppbarListener
import co.cyrobex.account.authentication.AuthBaseFragment
import co.cyrobex.caltenor.R
import co.cyrobex.caltenor.TestAccounts.idle
import co.cyrobex.remote.UserService
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import java.util.UUID

/**
 * What the accounts tests share: accounts made on the stub backend, and the account screens hosted
 * as the shell hosts them (in its main_container, with the shell as their navigation listener).
 */
object AccountsTests {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val prefs get() = providePreferences(app)
    private val users get() = GlobalContext.get().get<UserService>(named("authService"))

    fun json(vararg v: Pair<String, Any?>): RequestBody =
        JSONObject(v.toMap()).toString().toRequestBody("application/json".toMediaType())

    /** A new account with the password "secret1"; returns its e-mail. */
    fun newUser(phone: String? = null): String = "acc-${UUID.randomUUID()}@example.com".also { email ->
        users.signUp(json("first_name" to "Sara", "email" to email, "phone_number" to phone, "password" to "secret1")).execute()
    }

    /** Stores this user's auth token as a sign-in does. */
    fun signIn(email: String, password: String = "secret1") {
        val token = users.loginSessionToken(json("username" to email, "password" to password)).execute().body()!!.token
        prefs.edit().putString("PREFERENCES_AUTH_TOKEN", token).commit()
    }

    /** The signed-in user's plan bought in the store, as the server records a store purchase. */
    fun buyPlan(sku: String) {
        users.confirmPurchase(json("purchaseToken" to "token-$sku", "subscriptionId" to sku), null).execute()
    }

    fun canSignIn(email: String, password: String) =
        users.loginSessionToken(json("username" to email, "password" to password)).execute().isSuccessful

    /** The shell's side of the account screens: what they asked it to show next. */
    class Shell : LoadingView, AppbarListener {
        val asked = mutableListOf<String>()
        override fun showLoading() { asked += "mobile" }
        override fun hideLoading() { asked += "signIn" }
        override fun setLoadingVisible(visible: Boolean) { asked += "home" }
        override fun showEmpty() { asked += "forgot" }
        override fun setVisible(isVisible: Boolean) {}
    }

    class Hosted<F : Fragment>(val activity: AppCompatActivity, val fragment: F, val shell: Shell) {
        fun <V : View> view(id: Int): V = activity.findViewById(id)
        fun type(id: Int, text: String) = view<EditText>(id).setText(text)
        fun tap(id: Int) { view<View>(id).performClick(); idle() }
        fun error(id: Int) = view<TextInputLayout>(id).error?.toString()

        /** The text of the snackbar shown last, if any. */
        fun snackbar(): String? = activity.window.decorView
            .findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    fun <F : AuthBaseFragment> host(fragment: F): Hosted<F> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.main_container })
        val shell = Shell()
        fragment.setListeners(shell, shell)
        activity.supportFragmentManager.beginTransaction().add(R.id.main_container, fragment).commitNow()
        idle()
        return Hosted(activity, fragment, shell)
    }
}

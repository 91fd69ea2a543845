/*
 * Runs the sign-in screens: a navigation graph of auth pages, a language spinner in the action
 * bar, and Google and Apple sign-in that pass their tokens to AuthViewModel. Two LiveData streams
 * from that view model drive the UI. A failure result is parsed as a JSON error body and shown as
 * form and general errors. A login-succeeded signal marks the shared view model as logged in and
 * replaces the task with the home activity. Fragment listeners are hooked up before the navigation
 * graph is set, so the first auth page is also caught.
 */
package co.cyrobex.account.authentication

import co.cyrobex.common.config.AdConfig
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.modules.account.R
import app.modules.account.auth.AppleLoginCallback
import app.modules.account.auth.AppleSignInHelper
import app.login.AuthViewModel
import app.login.StringListAdapter as LanguageAdapter
import app.modules.account.databinding.ActivityAuthenticationBinding
import app.util.AnalyticsTracker
import app.modules.common.AuthConfig
import co.cyrobex.common.state.ResultState
import co.cyrobex.common.view.ViewUtils
import app.resources4.WorkspaceViewModel as NotificationSettingsViewModel
import app.invite.list.UserViewModel
import co.cyrobex.common.BaseAppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.login.LoadingView
import appbar.AppbarListener
import java.util.UUID
import timber.log.Timber

/**
 * Implements AppleLoginCallback so that the Apple helper can return its token through
 * onAppleLoginDataReady.
 */
class AuthenticationActivity : BaseAppCompatActivity(), AppleLoginCallback {
    private lateinit var binding : ActivityAuthenticationBinding
    private lateinit var navController: NavController
    private val config: AnalyticsTracker by inject()
    private lateinit var langSpinner: AppCompatSpinner
    /**
     * Request code that onActivityResult checks to pick out the Google sign-in result.
     */
    private val signInRequestCode: Int = 103
    private val authViewModel: AuthViewModel by viewModel()
    private val mainViewModel: NotificationSettingsViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()
    private val sharedViewModel: NotificationSettingsViewModel by viewModel()
    private val languageAdapter = LanguageAdapter()
    // set on touch, so that only a selection made by the user switches the language
    private var langChangeRequested = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(R.layout.layout_abs_auth)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        binding = ActivityAuthenticationBinding.inflate(layoutInflater).also { setContentView(it.root) }
        supportActionBar?.elevation = 0F
        // Registers the fragment callbacks before setupNavController sets the graph, so the
        // fragment created for the start destination also receives its listeners.
        handOnAuthSteps()
        setupNavController()
        authViewModel.setInitialState(null)
        authViewModel.authResult().observe(this, authStateObserver)
        authViewModel.loginSucceeded().observe(this, loginObserver)
    }

    fun startAppleSignIn() {
        val appleClient = AppleSignInHelper(context = this)
        // A fresh random value for each call, sent as the state parameter of the authorization
        // request.
        val loginUrl = UUID.randomUUID().toString()

        // Builds the authorization URL from AuthConfig values: client id, redirect URI, a code
        // response type, the scope, form_post response mode and the random state.
        appleClient.openLoginPage(
            AuthConfig.appleAuthUrl() + "?client_id=${AuthConfig.appleClientId()}" +
                    "&redirect_uri=${AuthConfig.appleRedirectUri()}" +
                    "&response_type=code" +
                    "&scope=${AuthConfig.appleScope()}" +
                    "&response_mode=form_post" +
                    "&state=$loginUrl", this,
            this
        )

        // checkLoggedIn runs on the IO dispatcher and is awaited on Main; its result is only
        // logged and does not change the flow.
        CoroutineScope(Dispatchers.Main).launch {
            val deferred = CoroutineScope(Dispatchers.IO).async {
                return@async appleClient.checkLoggedIn(this@AuthenticationActivity)
            }
            val loggedIn = deferred.await()
            Log.d("LoggedIn?: ", if (loggedIn) "YES" else "NO")
        }

    }

    fun startGoogleSignIn() {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        val mGoogleSignInClient: GoogleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent: Intent = mGoogleSignInClient.signInIntent
        mGoogleSignInClient.signOut()
        // The account or failure comes back in onActivityResult under signInRequestCode.
        startActivityForResult(signInIntent, signInRequestCode)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.auth_menu, menu)
        // The spinner is only set up when a menu is supplied.
        menu?.let { setupLanguageSpinner(it) }
        return super.onCreateOptionsMenu(menu)

    }

    private fun setupLanguageSpinner(menu: Menu) {
        // Five labels are shown, but only position 0 maps to "fa" below and every other position
        // maps to "en"; for example, picking "Spanish" at position 2 sets "en".
        val langItems = listOf("Persian", "English", "Spanish", "French", "German")
        languageAdapter.setItems(langItems)
        langSpinner = menu.findItem(app.modules.common.R.id.spinner)?.actionView as AppCompatSpinner
        langSpinner.adapter = languageAdapter


        // The setSelection call at the end also fires onItemSelected; because langChangeRequested
        // is still false then, that call changes nothing.
        langSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (langChangeRequested) {
                    val langCode: String = when (position) {
                        0 -> "fa"
                        else -> "en"
                    }
                    setLanguage(langCode)
                    // Resets the flag before leaving, then reopens home with from_login set to
                    // false.
                    langChangeRequested = false
                    navigateToHome(false)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens; the flag only
        // marks that the next selection came from the user.
        langSpinner.setOnTouchListener { _, _ ->
            langChangeRequested = true
            false
        }

        //choose the default language
        val currLang: String = AdConfig.language()
        // Reverse of the mapping above: "fa" selects position 0, and any other stored language
        // selects position 1.
        val position = when (currLang) {
            "fa" -> 0
            else -> 1
        }
        langSpinner.setSelection(position)
    }

    override fun onResume() {
        super.onResume()
        // The same root layout setup also runs in authStateObserver on every auth result.
        val parentLayout = findViewById<LinearLayout>(R.id.activity_authentication)
        setupRootLayout(parentLayout)
    }

    /**
     * Null or false values are ignored; only true leads to home, with from_login set to true.
     */
    private val loginObserver: Observer<Boolean> = Observer { res->
        if(res != null && res) {
            mainViewModel.setLoggedIn(true)
            navigateToHome(true)
        }

    }

    private fun showLoading(){
        ViewUtils.show(binding.authLoading)
    }
    private fun hideLoading(){
        ViewUtils.hide(binding.authLoading)
    }
    private fun navigateToHome(reflectOnSnack: Boolean){
        // Clears this task's activities first, so the auth screens are not left behind home. The
        // home class is loaded by name; if it is not found, the exception is printed and no
        // activity is started.
        finishAffinity()
        try {
            val intent = Intent(this, Class.forName("co.cyrobex.caltenor.home.NewHomeActivity"))
            intent.putExtra("from_login", reflectOnSnack)
            activityHelper.openActivity(this, intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The failure message is expected to be a JSON body. A null message is skipped, and a parse
     * error is only logged.
     */
    private fun renderFailure(message: String?) {
        Timber.d("renderFailure $message")
        message?.let{
            try{
                val errObj = JSONObject(it)
                renderErrors(errObj)
            }catch (e: Exception){
                Timber.d(e.localizedMessage.toString())
            }
        }

    }

    /**
     * Reads a body shaped like {"errors": {"form_errors": {...}, "general_errors": [...]}}. Form
     * errors go to the view model to mark the fields, and general errors are joined into one
     * message that is shown only when it is not empty.
     */
    private fun renderErrors(jObjError: JSONObject) {
        val errors = activityHelper.getJsonObject(jObjError, parentKey = "errors")
        val formErrors = activityHelper.getJsonObject(
            errors,
            parentKey = "form_errors"
        )
        val generalErrors: JSONArray? = activityHelper.getJsonArray(errors, parentKey = "general_errors")
        authViewModel.showFormErrors(formErrors, activityHelper)

        val errorsMessage = activityHelper.joinErrors(generalErrors)
        if (errorsMessage.isNotEmpty())
            displayMessage(errorsMessage)
        Timber.d(errorsMessage)
    }

    /**
     * Every result resets the root layout and hides the loading view. Only FailureState is
     * rendered; any other state just hides the loader.
     */
    private val authStateObserver: Observer<ResultState> = Observer  {res ->
        val parentLayout = findViewById<LinearLayout>(R.id.activity_authentication)
        setupRootLayout(parentLayout)
        when (res) {
            is ResultState.FailureState -> {
                renderFailure(res.message)
            }
            else -> {
            }
        }

        hideLoading()
    }

    fun handleLoadingStatus(status: Boolean) {}

    /**
     * The destination listener sets titles for five destinations; any other destination leaves the
     * current title unchanged.
     */
    private fun setupNavController() {
        val navHostFragmentId = R.id.nav_host_fragment
        navController = Navigation.findNavController(this, navHostFragmentId)
        navController.setGraph(R.navigation.nav_auth)

        NavigationUI.setupActionBarWithNavController(this, navController)

        //change toolbar title text
        val fragment =
            supportFragmentManager.findFragmentById(navHostFragmentId)!!
        val controller = NavHostFragment.findNavController(fragment)
        controller.addOnDestinationChangedListener(NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.auth -> {
                    activityHelper.setActionBarTitle(supportActionBar, getString(R.string.free_sign_up))
                }
                R.id.login -> {
                    activityHelper.setActionBarTitle(supportActionBar, getString(R.string.log_in_to_profile))
                }
                R.id.forgotPass -> {
                    activityHelper.setActionBarTitle(supportActionBar, getString(R.string.forget_pass))
                }
                R.id.profile -> {
                    activityHelper.setActionBarTitle(supportActionBar, getString(R.string.profile))
                }
                R.id.changePass -> {
                    activityHelper.setActionBarTitle(supportActionBar, getString(R.string.change_password))
                }
                else -> return@OnDestinationChangedListener
            }
        })
    }

    /**
     * The mobile login and the forgotten password pages (AuthBaseFragment) tell their host their
     * steps, as in NewHomeActivity: signed in goes home, done with the password goes back.
     */
    private fun handOnAuthSteps() {
        // One object serves both listener roles. Calling setLoadingVisible with any value goes
        // home with from_login set to true, and hideLoading pops the back stack. It uses
        // navController, which is set by the time a fragment can call it.
        val steps = object : LoadingView, AppbarListener {
            override fun setLoadingVisible(visible: Boolean) = navigateToHome(true)
            override fun hideLoading() { navController.popBackStack() }
            override fun showLoading() {}
            override fun showEmpty() {}
            override fun setVisible(isVisible: Boolean) {}
        }
        // The true flag makes the callback see nested fragments too, such as pages inside the nav
        // host.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                (f as? AuthBaseFragment)?.setListeners(steps, steps)
            }
        }, true)
    }

    fun navigateBack() {
        onBackPressed()
    }

    /**
     * Hides the soft keyboard on every touch while some view has focus, and then dispatches the
     * event as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputManager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Shows the loader and logs in with the Apple token under the provider name. The outcome comes
     * back through authStateObserver, which hides the loader, and loginObserver.
     */
    override fun onAppleLoginDataReady(token: String) {
        Timber.d("appleLoginDataIsReady")
        showLoading()
        val onBehalfOf = getString(R.string.apple_provider)
        authViewModel.loginWithToken(
            token,
            onBehalfOf
        )
    }

    private fun setLanguage(language: String) {
        authViewModel.setLanguage(language)
        activityHelper.setLanguage(
            this@AuthenticationActivity,
            language
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == signInRequestCode) {
            // data may be null here; the returned task then carries the failure that
            // handleSignInResult catches.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * getResult throws ApiException when sign-in failed; that case is only logged with its status
     * code and no loader is shown.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount? =
                completedTask.getResult(ApiException::class.java)
            handleGoogleAccount(account)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("TAG", "signInResult:failed code=" + e.statusCode)
        }
    }

    /**
     * A null account is ignored. Otherwise the loader is shown and the account is sent to the view
     * model with the Google provider name, and the outcome arrives through the same observers as
     * Apple sign-in.
     */
    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        account?.let{
            Timber.d("idToken received")
            showLoading()
            val onBehalfOf = getString(R.string.google_provider)
            authViewModel.loginWithGoogle(
                it,
                onBehalfOf
            )
        }

    }
}

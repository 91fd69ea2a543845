/*
 * Drives the login screens: it collects form input and auth state in LiveData, turns ArrayMaps
 * into JSON request bodies, and runs repository calls for token login, SMS code request and check,
 * sign up and sign in. Each public entry point stores a body in the shared requestBody field and
 * then launches a coroutine that calls the repository on dispatchers.io. The result is folded into
 * handleFailure or a private handler, which saves tokens through PreferenceStore, sets
 * authenticated and profile, records an analytics event and clears loading. Code verification
 * depends on an earlier successful code request, because the phone number it sends is copied from
 * that response. The members at the end expose the same LiveData and calls under the names other
 * screens use, including a ResultState view of failures.
 */
package app.login

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.result.Status2
import co.cyrobex.common.state.ResultState
import app.base.BaseViewModel
import app.prefs.PreferenceStore
import app.util.AnalyticsTracker
import app.util.AppConstants
import app.util.JsonUtils
import co.cyrobex.model.authentication.GoogleReq
import co.cyrobex.model.authentication.TokenRes
import co.cyrobex.model.authentication.login.gooleLogin.GoogleLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendPhone.RequestLoginData
import co.cyrobex.model.authentication.login.loginMobile.sendPhone.RequestLoginRes
import co.cyrobex.model.authentication.login.loginMobile.sendToken.MobileTokenReq
import co.cyrobex.model.authentication.login.loginMobile.sendToken.VerifyMobileRes
import co.cyrobex.model.authentication.login.signIn.Profile
import co.cyrobex.model.authentication.signUp.SignUpRes
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import co.cyrobex.common.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.component.inject
import repository.UserRepository

/**
 * ViewModel for handling authentication
 * related operations
 */
class AuthViewModel(
    private val repository: UserRepository,
    private val sessionStorage: PreferenceStore,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {
    /**
     * Analytics tracker
     */
    private val analytics : AnalyticsTracker by inject()

    /**
     * Mobile Token request
     * This model encapsulates request to send tokens
     */
    private var mobileTokenReq : MobileTokenReq = MobileTokenReq()

    /**
     * Form fields come in pairs: the MutableLiveData is written by populateFromJson or by any
     * holder of the public property, and the matching Data getter returns that same object typed
     * as read-only LiveData for observers.
     */
    val password = MutableLiveData<String>()
    internal val passwordData : LiveData<String> get() = password
    val firstName = MutableLiveData<String>()
    internal val firstNameData : LiveData<String> get() = firstName
    val username = MutableLiveData<String>()
    internal val usernameData : LiveData<String> get() = username
    val phoneNumber = MutableLiveData<String>()
    internal val phoneNumberData : LiveData<String> get() = phoneNumber
    val email = MutableLiveData<String>()
    internal val emailData : LiveData<String> get() = email

    private val lastName = MutableLiveData<String>()
    internal val lastNameData : LiveData<String> get() = lastName

    private val country = MutableLiveData<String>()
    internal val countryData : LiveData<String> get() = country

    private val birthDate = MutableLiveData<String>()
    internal val birthDateData : LiveData<String> get() = birthDate
    /**
     * Successful parse of signup object into profile model
     */
    private val profile = MutableLiveData<Profile>()
    internal val profileData : LiveData<Profile> get() = profile
    /**
     * Loading state
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * Set to true when each launch starts and back to false by every success handler;
     * signInEnabledFlow exposes its inverse.
     */
    internal val loadingData : LiveData<Boolean> get() = loading
    /**
     * Authentication state of user
     */
    val authenticated = MutableLiveData<Boolean>()
    /**
     * Becomes true only when a handler finds a token or, for sign up, a profile; nothing in this
     * class sets it back to false.
     */
    internal val authenticatedData : LiveData<Boolean> get() = authenticated
    /**
     * OTP State
     */
    private val otpSent = MutableLiveData<Boolean>()
    /**
     * Set true when a code-request response carries data; resendStateFlow and sendVisibilityFlow
     * both return this same LiveData.
     */
    internal val otpSentData : LiveData<Boolean> get() = otpSent

    /**
     * Login request data
     */
    private val requestLogin = MutableLiveData<RequestLoginData>()
    internal val requestLoginData : LiveData<RequestLoginData> get() = requestLogin

    /**
     * Verify state
     */
    private val verify = MutableLiveData<Boolean>()
    /**
     * Raised by requestMobileVerification as soon as the request is launched, before any response
     * arrives.
     */
    internal val verifySentData : LiveData<Boolean> get() = verify

    /**
     * Shared by every launch method. setRequestBody must run first, or reading this lateinit
     * property throws UninitializedPropertyAccessException. Wrappers such as signIn and
     * verifyMobileCode set it right before launching.
     */
    private lateinit var requestBody: RequestBody

    /**
     * Fills five form fields from the JSON under the companion keys and clears loading; lastName,
     * country and birthDate are left as they are.
     */
    fun populateFromJson(json: JSONObject?){
        username.value = JsonUtils.getString(json, Companion.USERNAME)
        email.value = JsonUtils.getString(json, Companion.EMAIL)
        phoneNumber.value = JsonUtils.getString(json, Companion.PHONE_NUMBER)
        password.value = JsonUtils.getString(json, Companion.PASSWORD)
        firstName.value = JsonUtils.getString(json, Companion.FIRST_NAME)
        loading.value = false
    }

    /**
     * Sign in with Google
     */
    fun signInWithGoogle(account: GoogleSignInAccount, provider: String) {
        // With no id token, nothing is sent and loading is not touched.
        account.idToken?.apply {
            launchGoogleLogin(GoogleReq(this, provider))
        }
    }

    /**
     * Log in via OAuth for Google Accounts
     * @param req
     */
    fun launchGoogleLogin(req: GoogleReq) = viewModelScope.launch {
        loading.value = true
        // async followed by await runs the login on dispatchers.io and suspends until it returns,
        // so the fold below runs back on the viewModelScope dispatcher, where LiveData values are
        // set.
        async(dispatchers.io) {
            repository.loginGoogle(req)
        }.await()
            .fold(
                { handleFailure(it) },
                { handlLoginGoogle(it) }
            )
    }

    fun requestMobileLogin(req: ArrayMap<String, Any>) {
        setRequestBody(toRequestBody(req))
        sendMobileLoginRequest()
    }

    /**
     * requestBody is read when the IO block runs, so the body sent is whichever one was set last.
     */
    fun sendMobileLoginRequest() = viewModelScope.launch {
        loading.value = true
        withContext(dispatchers.io) {
            repository.requestLoginSms(requestBody)
        }.fold(
            { handleFailure(it) },
            { handleRequestMobileLogin(it) }
        )
    }

    /**
     * Request mobile login and mark the verification as sent
     * @param req
     */
    fun requestMobileVerification(req: ArrayMap<String, Any>) {
        requestMobileLogin(req)
        // Set synchronously, while the code request launched just above is still pending.
        verify.value = true
    }

    /**
     * Save profile through the repository
     * @param profile
     */
    fun saveProfile(profile: Profile) = viewModelScope.launch {
        // Runs in its own coroutine on viewModelScope, with no switch to dispatchers.io.
        Logger.log("saveProfile ${profile.username}")
        repository.saveProfile(profile)
    }

    /**
     * Save Access Token during sign up / sign in
     */
    fun saveAccessToken(token: String){
        sessionStorage.saveAuthToken(token)
    }

    /**
     * Save Refresh token
     */
    fun saveRefreshToken(token: String?){
        // Accepts null, so handleSignIn passes session_token through even when the response lacks
        // it.
        sessionStorage.saveSessionToken(token)
    }

    /**
     * Save Username
     * @param aUser
     */
    fun saveUsername(aUser: String?) {
        sessionStorage.setAuthId(aUser)
    }
    /**
     * Sends the sign up request with the current request body
     */
    internal fun launchSignUp() = viewModelScope.launch {
        // Same flow as launchSignIn, except that success goes to handleSignUp.
        loading.value = true
        Logger.log("signUp")
        async(dispatchers.io) {
            repository.signUp(requestBody)
        }.await()
            .fold(
                { handleFailure(it) },
                { handleSignUp(it) }
            )
    }

    internal fun signUp(req: ArrayMap<String, Any>) {
        setRequestBody(toRequestBody(req))
        launchSignUp()
    }

    /**
     * Sends the sign in request with the current request body
     */
    fun launchSignIn() = viewModelScope.launch {
        loading.value = true
        // withContext moves only the repository call onto dispatchers.io; fold and its handlers
        // run on viewModelScope's dispatcher.
        withContext(dispatchers.io) {
            repository.signIn(requestBody)
        }.fold(
            { handleFailure(it) },
            { handleSignIn(it) }
        )
    }

    /**
     * Encapsulate user credentials and send them to the backend
     * @param signInReq: Request body to send to the server
     */
    fun signIn(signInReq: ArrayMap<String, Any>) {
        setRequestBody(toRequestBody(signInReq))
        launchSignIn()
    }

    /**
     * Sends the mobile verification request with the current request body
     */
    fun launchVerifyMobile() = viewModelScope.launch {
        loading.value = true
        withContext(dispatchers.io){
            repository.verifyMobile(requestBody)
        }.fold(
            { handleFailure(it) },
            { handleVerifyMobileLogin(it) }
        )
    }

    /**
     * Verify Mobile Code
     * @param token: code provided by user
     */
    fun verifyMobileCode(token: String) {
        // Sends the phone number kept from the last successful code request together with the
        // user's code. Without such a request, it sends whatever phone_number MobileTokenReq()
        // starts with.
        val req = ArrayMap<String, Any>()
        req.put(PHONE_NUMBER, mobileTokenReq.phone_number)
        req.put("token", token)
        setRequestBody(toRequestBody(req))
        launchVerifyMobile()
    }

    /**
     * Request body for the next call
     * @param rB
     */
    fun setRequestBody(rB: RequestBody) {
        requestBody = rB
    }

    /**
     * Track login event
     */
    fun trackLoginEvent() {
        Logger.log("addLoginEvent ")
        // The same login event name goes to both analytics calls, after a trace line.
        analytics.logAppsFlyerEvent(
            AppConstants.loginEvent)
        analytics.logFirebaseEvent(
            AppConstants.loginEvent)
    }

    /**
     * Track signup event
     */
    fun trackSignUpEvent() {
        Logger.log("addSignUpEvent ")
        analytics.logAppsFlyerEvent(
            AppConstants.signUpEvent)
        analytics.logFirebaseEvent(
            AppConstants.signUpEvent)
    }

    /**
     * Track a sign up or a login event depending on signedUp
     * @param signedUp whether the user is newly signed up
     */
    fun trackAuthEvent(signedUp: Boolean?){
        // A null signed_up matches neither branch, so no event is logged. For example, signed_up =
        // false logs the login event and true logs the sign-up event.
        when {
            true == signedUp -> trackSignUpEvent()
            false == signedUp -> trackLoginEvent()
        }
    }

    private fun handleSignIn(resp: TokenRes){
        // authenticated is set only when the access token is present, but the refresh token and
        // the event are handled either way.
        resp.token?.run{
            saveAccessToken(this)
            authenticated.value = true
        }
        saveRefreshToken(resp.session_token)
        Logger.log("handleSignIn ${resp.signed_up}")
        trackAuthEvent(resp.signed_up)
        loading.value = false
    }

    private fun handleRequestMobileLogin(resp: RequestLoginRes){
        // Inside run, phone_number is the response data's own field; it is kept for
        // verifyMobileCode, and the whole data object is published to requestLogin.
        resp.data?.run {
            mobileTokenReq.phone_number = phone_number
            otpSent.value = true
            requestLogin.value = this
        }
        loading.value = false
    }

    private fun handleVerifyMobileLogin(resp: VerifyMobileRes){
        // Token saving and tracking happen only when data is non-null; loading is reset either way.
        resp.data?.run {
            // The one session_token is saved as both the access token and the refresh token, and
            // authenticated follows only when it is non-null.
            session_token?.run{
                saveAccessToken(this)
                saveRefreshToken(this)
                authenticated.value = true
            }
            Logger.log("handleVerifyMobileLogin ${signed_up}")
            trackAuthEvent(signed_up)
        }
        loading.value = false
    }

    private fun handlLoginGoogle(resp: GoogleLoginRes){
        Logger.log("handlLoginGoogle")
        // A username alone is enough to build, publish and store a Profile that carries the
        // session token. The token itself is saved separately below, so either block can run
        // without the other.
        resp.username?.run {
            val p = Profile(this, 0, 0, null, null, null, null, resp.session_token, null)
            profile.value = p
            saveProfile(p)
            saveUsername(this)
        }
        resp.session_token?.run {
            saveAccessToken(this)
            saveRefreshToken(this)
            authenticated.value = true
        }
        Logger.log("handlLoginGoogle ${resp.signed_up}")
        trackAuthEvent(resp.signed_up)
        loading.value = false
    }

    private fun handleSignUp(data: SignUpRes){
        Logger.log("handleSignUp")
        //Populate Profile
        data.data?.run {
            // Here profile resolves to the response data's property, which is why the ViewModel's
            // own LiveData needs this@AuthViewModel. authenticated turns true whenever the profile
            // exists, even with no session_token.
            profile?.run {
                this@AuthViewModel.profile.value = this
                session_token?.run{
                    saveAccessToken(this)
                    saveRefreshToken(this)
                }
                Logger.log("handleSignUp ${signed_up}")
                trackAuthEvent(signed_up)
                saveProfile(this)
                saveUsername(this.username)
                authenticated.value = true
            }
        }
        loading.value = false
    }

    /**
     * Serialize the map into a JSON request body
     */
    private fun toRequestBody(body: ArrayMap<String, Any>): RequestBody{
        val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        // For example, the two entries from verifyMobileCode become one JSON object with
        // phone_number and token keys, sent with the UTF-8 JSON media type.
        return JSONObject(body as Map<*, *>).toString().toRequestBody(MEDIA_TYPE_JSON)
    }

    // The mobile login screen's names for the calls and states above.
    fun sendLoginCode(req: ArrayMap<String, Any>) = requestMobileLogin(req)
    /**
     * Unlike sendLoginCode, this alias also raises verify.
     */
    fun resendLoginCode(req: ArrayMap<String, Any>) = requestMobileVerification(req)
    fun verifyPin(token: String) = verifyMobileCode(token)
    fun showFormErrors(json: JSONObject?) = populateFromJson(json)
    fun openProfileFlow() = authenticatedData
    fun signInStateFlow(): LiveData<Status2> = failureLiveData
    fun resendStateFlow() = otpSentData
    fun sendVisibilityFlow() = otpSentData
    fun loginRequestFlow() = requestLoginData
    fun phoneNumberFlow() = phoneNumberData
    /**
     * Emits the inverse of loading, so sign-in is enabled while no request is running; nothing is
     * emitted before loading gets its first value.
     */
    fun signInEnabledFlow() = loadingData.map { !it }

    // The older sign-in activity's and pages' names (AuthenticationActivity, SignInFragment,
    // SignUpFragment): a failure as a ResultState holding the errors JSON, the sign-in as openProfile.
    private val resultState = MediatorLiveData<ResultState>().apply {
        // Each failure becomes a FailureState holding its text when it is a Status2.Text, and null
        // otherwise. Emissions reach this mediator only while it has an active observer.
        addSource(failureLiveData) { value = ResultState.FailureState((it as? Status2.Text)?.text) }
    }
    val failure: LiveData<ResultState> get() = resultState
    fun failure() = failure
    fun authResult() = failure
    /**
     * Null resets the state to IdleState; the next failure emission overwrites whatever is set
     * here.
     */
    fun setInitialState(state: ResultState?) { resultState.value = state ?: ResultState.IdleState }
    val openProfile: LiveData<Boolean> get() = authenticatedData
    fun openProfile() = openProfile
    fun loginSucceeded() = openProfile
    fun showFormErrors(json: JSONObject?, helper: JsonUtils) = populateFromJson(json)
    fun loginWithGoogle(account: GoogleSignInAccount, provider: String) = signInWithGoogle(account, provider)
    // Apple's authorization code goes to the same OAuth login as Google's id token.
    fun loginWithToken(token: String, provider: String) = launchGoogleLogin(GoogleReq(token, provider))
    fun setLanguage(lang: String) {
        AppConstants.instance.authTokenValue = lang
        sessionStorage.setLanguage(lang)
    }

    companion object {
        /**
         * JSON keys read by populateFromJson; PHONE_NUMBER is also the key verifyMobileCode sends.
         */
        private const val USERNAME = "username"
        private const val EMAIL = "email"
        private const val PASSWORD = "password"
        private const val FIRST_NAME = "first_name"
        private const val PHONE_NUMBER = "phone_number"
    }
}

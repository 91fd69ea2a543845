/*
 * Runs a two-step password reset. The identifier picks email or SMS mode, the first submit asks
 * the repository to send a code, and the second submit sends the code, the new password and the
 * token from the first reply. Setters fill request objects that persist across calls, and submit
 * routes on the isEmailMode and codeSent flags. Each request runs on the io dispatcher inside
 * viewModelScope, then folds its result into handleFailure or a handler that updates LiveData. The
 * expected order is setIdentifier, submit, setCode and setNewPassword, then submit again.
 */
package auth.resetpassword

import android.util.Patterns
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dispatchers.DispatcherProvider
import repository.UserRepository
import app.util.JsonUtils
import co.cyrobex.model.authentication.pass.email.ConfirmPassEmailReq
import co.cyrobex.model.authentication.pass.email.ResetPassEmailReq
import co.cyrobex.model.authentication.pass.email.ResetPassEmailRes
import co.cyrobex.model.authentication.pass.sms.ConfirmPassMobileReq
import co.cyrobex.model.authentication.pass.sms.ResetPassSmsReq
import co.cyrobex.model.authentication.pass.sms.ResetPassSmsRes
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ResetPassViewModel(
    private val repository: UserRepository,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel() {
    private val email = MutableLiveData<String>()
    private val code = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val message = MutableLiveData<String>()
    private val password = MutableLiveData<String>()
    private val errorMessage = MutableLiveData<String>()
    private val newPassword = MutableLiveData<String>()
    private val firstName = MutableLiveData<String>()

    private val visibility = MutableLiveData<Int>()
    private val resendVisibility = MutableLiveData<Int>()

    /**
     * Chooses which request pair the setters write and which endpoint submit calls; setIdentifier
     * overwrites it on every call.
     */
    var isEmailMode = false // Email Or SMS

    /**
     * Becomes true only when a reset reply carries data; isValidEmail clears it, so entering an
     * identifier restarts at the request step.
     */
    var codeSent = false

    private var resetEmailReq = ResetPassEmailReq("")

    private var confirmEmailReq = ConfirmPassEmailReq("", "", "", "")

    private var resetSmsReq = ResetPassSmsReq("")

    private var confirmMobileReq = ConfirmPassMobileReq("", "", "", "")

    @Throws(JSONException::class)
    fun fillFromJson(json: JSONObject?) {
        email.value = JsonUtils.getString(json, "email")
        // A non-null phone number overwrites the email value, so email holds whichever identifier
        // the JSON has, and the phone wins when both are present.
        JsonUtils.getString(json, "phone_number")?.let { email.value = it }
        password.value = JsonUtils.getString(json, "password")
        firstName.value = JsonUtils.getString(json, "first_name")
        code.value = JsonUtils.getString(json, "code")
        newPassword.value = JsonUtils.getString(json, "new_password")
        loading.value = false
    }

    fun submit() {
        // For example, an email identifier with no code sent goes to requestEmailReset; after
        // handleResetpassEmail sets codeSent, the same call goes to confirmEmail.
        if (isEmailMode) {
            if (codeSent) {
                confirmEmail()
            } else {
                requestEmailReset()
            }
        } else {
            if (codeSent) {
                confirmMobile()
            } else {
                requestSmsReset()
            }
        }
    }

    fun getCode(): LiveData<String> {
        return code
    }

    fun getVisibility(): LiveData<Int> {
        return visibility
    }

    fun getNewPassword(): LiveData<String> {
        return newPassword
    }

    fun getEmail(): LiveData<String> {
        return email
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun getResendVisibility(): LiveData<Int> {
        return resendVisibility
    }


    /**
     * The server message goes into errorMessage whether or not it reports success; a reply with
     * null data only clears loading.
     */
    private fun handleConfirmPassEmail(res: ResetPassEmailRes) {
        res.data?.let {
            errorMessage.value = it.message
        }
        loading.value = false
    }

    private fun handleConfirmPassMobile(res: ResetPassSmsRes) {
        res.data?.let {
            errorMessage.value = it.message
        }
        loading.value = false
    }

    /**
     * Copies the email and token into the confirm request so confirmEmail can send them. Without
     * data, codeSent stays false, and the next submit repeats the request step.
     */
    private fun handleResetpassEmail(res: ResetPassEmailRes) {
        res.data?.let {
            confirmEmailReq.email = it.email
            confirmEmailReq.token = it.token
            message.value = it.message
            visibility.value = View.VISIBLE
            resendVisibility.value = View.GONE
            codeSent = true
        }
        loading.value = false
    }

    private fun handleResetpassMobile(res: ResetPassSmsRes) {
        res.data?.let {
            confirmMobileReq.phone_number = it.phone_number
            confirmMobileReq.token = it.token
            message.value = it.message
            visibility.value = View.VISIBLE
            resendVisibility.value = View.GONE
            codeSent = true
        }
        loading.value = false
    }

    fun hideVisibility() {
        visibility.value = View.GONE
    }

    private fun isValidEmail(email: CharSequence): Boolean {
        // This is a side effect of validation: every setIdentifier call resets the flow to the
        // request step.
        codeSent = false
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun requestEmailReset() = viewModelScope.launch {
        loading.value = true
        // Awaiting immediately keeps the call sequential; only the repository call leaves the main
        // thread, and fold then updates LiveData back in viewModelScope's context.
        val reply = async(dispatchers.io) {
            repository.resetPassEmail(resetEmailReq)
        }.await()
        reply.fold(
            ifLeft = ::handleFailure,
            ifRight = ::handleResetpassEmail
        )
    }

    fun requestSmsReset() = viewModelScope.launch {
        loading.value = true
        val reply = async(dispatchers.io) {
            repository.resetPassSms(resetSmsReq)
        }.await()
        reply.fold(
            ifLeft = ::handleFailure,
            ifRight = ::handleResetpassMobile
        )
    }

    /**
     * Must follow setIdentifier because the mode decides which request receives the code; calling
     * it before the mode changes writes to the other request.
     */
    fun setCode(code: String) {
        if (isEmailMode)
            confirmEmailReq.code = code
        else
            confirmMobileReq.code = code
    }

    fun setNewPassword(newPassword: String) {
        if (isEmailMode)
            confirmEmailReq.new_password = newPassword
        else
            confirmMobileReq.new_password = newPassword
    }

    fun setIdentifier(identifier: String) {
        val isEmail = isValidEmail(identifier)
        if (isEmail) {
            resetEmailReq.email = identifier
        } else {
            resetSmsReq.phone_number = identifier
        }
        isEmailMode = isEmail
    }


    private fun confirmEmail() = viewModelScope.launch {
        loading.value = true
        val reply = async(dispatchers.io) {
            repository.confirmPassEmail(confirmEmailReq)
        }.await()
        reply.fold(
            ifLeft = ::handleFailure,
            ifRight = ::handleConfirmPassEmail
        )
    }

    /**
     * Sends the phone number and token copied by handleResetpassMobile, plus the code and password
     * from the setters.
     */
    private fun confirmMobile() = viewModelScope.launch {
        loading.value = true
        val reply = async(dispatchers.io) {
            repository.confirmPassSms(confirmMobileReq)
        }.await()
        reply.fold(
            ifLeft = ::handleFailure,
            ifRight = ::handleConfirmPassMobile
        )
    }

}

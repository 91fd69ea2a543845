/*
 * Holds the state of a password-change form and sends it through the repository. The two input
 * LiveData feed mediators that copy each value into a shared request object, so submit sends
 * whatever was last entered. submit raises the loading flag and runs the repository call on the io
 * dispatcher. On failure it clears the flag and passes the failure to handleFailure; otherwise it
 * publishes the response data. loadFromJson fills the display fields from a JSON object without
 * touching the request.
 */
package app.changepass

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.util.JsonUtils
import co.cyrobex.model.authentication.pass.change.ChangePassData
import co.cyrobex.model.authentication.pass.change.ChangePassReq
import co.cyrobex.model.authentication.pass.change.ChangePassRes
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject
import repository.UserRepository

class ChangePassViewModel(private val repository: UserRepository,
                          private val dispatchers: DispatcherProvider) : BaseViewModel() {

    /**
     * Starts with two empty strings and is changed in place by the input mediators; submit reads
     * it as it stands at call time.
     */
    private var request: ChangePassReq = ChangePassReq("", "")

    val newPassword = MediatorLiveData<String>()
    val newPasswordLive: LiveData<String> get() = newPassword

    val currentPassword = MediatorLiveData<String>()
    val currentPasswordLive: LiveData<String> get() = currentPassword

    val currentPasswordError = MediatorLiveData<String>()
    val currentPasswordErrorLive: LiveData<String> get() = currentPasswordError

    val newPasswordError = MediatorLiveData<String>()
    val newPasswordErrorLive: LiveData<String> get() = newPasswordError

    val passwordMismatch = MediatorLiveData<String>()

    private val loading = MediatorLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> get() = loading

    val errorRes = MediatorLiveData<Int>()
    val errorResLive: LiveData<Int> get() = errorRes

    val messageRes = MediatorLiveData<Int>()
    val messageResLive: LiveData<Int> get() = messageRes

    val result = MediatorLiveData<ChangePassData>()
    val resultLive: LiveData<ChangePassData> get() = result


    val currentPasswordInput = MutableLiveData<String>()
    val currentPasswordValid = MediatorLiveData<String>()

    val newPasswordInput = MutableLiveData<String>()
    val newPasswordValid = MediatorLiveData<String>()

    init {
        // Mirror each input and keep the request in sync with it
        currentPasswordValid.addSource(currentPasswordInput) {
            currentPasswordValid.value = it
            request.current_password = it
        }
        // A MediatorLiveData only runs its source callbacks while it has an active observer, so
        // this empty forever-observer keeps the request updated even when no view observes it.
        currentPasswordValid.observeForever { }
        newPasswordValid.addSource(newPasswordInput) {
            newPasswordValid.value = it
            request.new_password = it
        }
        newPasswordValid.observeForever { }
    }

    private fun handleChangePass(res: ChangePassRes) {
        // A response without data leaves result unchanged but still clears loading.
        res.data?.let {
            result.value = it
        }
        loading.value = false
    }

    fun submit() = viewModelScope.launch {
        loading.value = true
        // The call runs on the io dispatcher, while await resumes in viewModelScope on the main
        // thread, where the LiveData values below are set.
        val deferred = async(dispatchers.io) {
            repository.changePassword(request)
        }
        deferred.await().fold({ failure ->
            loading.value = false
            handleFailure(failure)
        }, ::handleChangePass)
    }

    fun loadFromJson(it: JSONObject?) {
        // These set the display fields, not the inputs, so the request keeps its earlier values.
        currentPassword.value = JsonUtils.getString(it, "current_password")
        newPassword.value = JsonUtils.getString(it, "new_password")
        loading.value = false
    }

}

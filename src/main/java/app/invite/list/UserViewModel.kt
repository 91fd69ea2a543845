/*
 * Sends register and unregister requests for an id to the repository from coroutines tied to this
 * view model's lifetime. Each request body is a JSON object with a single "key" field holding the
 * id. The repository call runs on the IO dispatcher, and its result is then folded into
 * handleFailure or a handler for that operation.
 */
package app.invite.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.repository.InviteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import co.cyrobex.common.Logger
class UserViewModel(private val repository: InviteRepository) : BaseViewModel() {

    /**
     * Only this class writes the value; observers get the read-only state view.
     */
    private val mutableState = MutableLiveData<Boolean>()
    val state: LiveData<Boolean> = mutableState

    init {
        mutableState.value = null
    }

    /**
     * For id "42" the body sent is {"key":"42"}; the returned Job lets a caller cancel or await
     * the request.
     */
    fun registerUser(id: String): Job = viewModelScope.launch {
        val jsonString = JSONObject(mapOf("key" to id)).toString()
        val uploadRequest = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)
        // The repository call runs on Dispatchers.IO, and fold resumes on viewModelScope's main
        // dispatcher.
        val res = withContext(Dispatchers.IO) { repository.registerUser(uploadRequest) }
        res.fold(::handleFailure, ::handleRegisterUser)
    }

    fun unRegisterUser(id: String): Job = viewModelScope.launch {
        Logger.log("unRegisterUser $id")
        val jsonString = JSONObject(mapOf("key" to id)).toString()
        val uploadRequest = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)
        val res = withContext(Dispatchers.IO) { repository.unRegisterUser(uploadRequest) }
        res.fold(::handleFailure, ::handleUnRegisterUser)
    }

    private fun handleRegisterUser(res: Any?) {

    }

    private fun handleUnRegisterUser(res: Any?) {

    }
}

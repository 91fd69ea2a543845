/*
 * Fetches and posts address-by-code data through the repository on the IO dispatcher, then
 * publishes the results to LiveData from viewModelScope. Each request folds its result, sending
 * the first branch to handleFailure and the second to a handler that updates LiveData only when
 * the response data is non-null. setCode fills the parameter map that submitCodes posts, so it
 * must be called first.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.liveaddress.api.LiveAddressApi
import app.util.JsonUtils
import co.cyrobex.formModel.form.live.LiveAddressByCodeData
import co.cyrobex.formModel.form.live.LiveAddressByCodeRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import co.cyrobex.common.Logger
import org.json.JSONException
import org.json.JSONObject

class AddressFormViewModel (private val repository: LiveAddressApi) : BaseViewModel() {
    /**
     * This map is the request body for submitCodes. setCode overwrites its single "code" key, so
     * only the last value set is sent.
     */
    private var codeParams: HashMap<String, String> = HashMap()
    private val codeResult = MutableLiveData<String>()
    val code: LiveData<String> get() = codeResult

    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = loading

    private val mutableLiveCodes: MutableLiveData<LiveAddressByCodeData?> = MutableLiveData(null)
    val liveCodes: LiveData<LiveAddressByCodeData?> get() = mutableLiveCodes
    /**
     * This is the same LiveData as liveCodes, so observers of either one see the same updates.
     */
    val liveCodeData: LiveData<LiveAddressByCodeData?> get() = mutableLiveCodes

    private val mutableAddressByCode: MutableLiveData<LiveAddressByCodeData?> = MutableLiveData(null)
    val addressByCode: LiveData<LiveAddressByCodeData?> get() = mutableAddressByCode

    fun setCode(value: String) : Unit {
        codeParams["code"] = value
    }


    @Throws(JSONException::class)
    fun onCodeResponse(it: JSONObject?) {
        // The value is assigned directly, so this must be called on the main thread.
        codeResult.value = JsonUtils.getString(it, "code")
        loading.value = false
    }



    fun generateLiveCode(formSlug: String) = viewModelScope.launch {
        Logger.debug("generateLiveCode $formSlug")
        // withContext keeps the repository call off the main thread. Execution then resumes in
        // viewModelScope, which is what allows the direct value assignments below.
        val result = withContext(Dispatchers.IO) {
            repository.fetchAddressBySlug(formSlug)
        }

        result.fold(::handleFailure, ::handleLiveCodeData)
    }

    /**
     * Posts the collected code parameters and publishes the resulting address.
     */
    fun submitCodes() = viewModelScope.launch {
        // This flag is cleared once the request completes, or by onCodeResponse.
        loading.value = true
        val result = withContext(Dispatchers.IO) {
            repository.postAddressByBody(codeParams)
        }

        result.fold(::handleFailure, ::handleLiveAddressByCode)
        loading.value = false

    }

    /**
     * This and generateLiveCode both write mutableLiveCodes, so whichever request finishes last
     * determines the value.
     */
    fun getLiveCodes(formSlug: String) = viewModelScope.launch {
        Logger.debug("getLiveCodes $formSlug")
        val result = withContext(Dispatchers.IO) {
            repository.fetchAddressByCode(formSlug)
        }

        result.fold(::handleFailure, ::handleLiveCodeData)
    }

    fun handleLiveAddressByCode(liveAddressByCodeRes: LiveAddressByCodeRes?) {
        if (liveAddressByCodeRes != null) {
            val data = liveAddressByCodeRes.data
            if (data != null) {
                // If the response or its data is null, the previously published address stays in
                // place.
                mutableAddressByCode.value = data
            }
        }
    }

    private fun handleLiveCodeData(res: LiveAddressByCodeRes) {
        Logger.debug("handleLiveCodeData $res")
        val data = res.data
        if (data != null) {
            mutableLiveCodes.value = data
        }
    }

}

package co.cyrobex.cdp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.result.Status2
import co.cyrobex.common.config.AdConfig
import co.cyrobex.common.state.ResultState
import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Base of the CRM view models: their repository calls run off the main thread one at a time, so a
 * delete and the reload that a screen asks for right after it reach the server in that order.
 */
abstract class CrmViewModel : BaseViewModel() {

    private val calls = Mutex()

    /**
     * The failures of this view model's calls: NoInternetState when the host could not be reached,
     * FailureState with the server's error JSON, else ErrorState.
     */
    val state = MutableLiveData<ResultState>()

    /**
     * The slug of the active business, the active_business (company, store) of every CRM call.
     */
    protected val business: String
        get() = AdConfig.crmSlug()

    protected fun <T> request(call: () -> Either<Status2, T>, onSuccess: (T) -> Unit): Job =
        viewModelScope.launch {
            val result = calls.withLock { withContext(Dispatchers.IO) { call() } }
            result.fold({ failure ->
                state.value = when (failure) {
                    is Status2.Initial -> ResultState.NoInternetState
                    is Status2.Text -> ResultState.FailureState(failure.text)
                    else -> ResultState.ErrorState
                }
                handleFailure(failure)
            }, { onSuccess(it) })
        }
}

package co.cyrobex.invoicehome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.result.Status2
import app.util.JsonUtils
import co.cyrobex.common.state.ResultState
import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Base of the invoice view models: runs a repository call off the main thread and folds its
 * Either, a failure going to [state] as FailureState with the server's error text, or to
 * [offline] when the server could not be reached.
 */
abstract class InvoiceBaseViewModel : BaseViewModel() {
    protected val state = MutableLiveData<ResultState>()
    protected val offline = MutableLiveData<Boolean>()

    /** The form errors by field name, as the screen's layout shows them beside its fields. */
    val fieldErrors = MutableLiveData<Map<String, String>>()

    protected fun <T> request(call: () -> Either<Status2, T>, onSuccess: (T) -> Unit) = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { call() }
        result.either(::handleFailure) { onSuccess(it) }
    }

    override fun handleFailure(failure: Status2) {
        super.handleFailure(failure)
        if (failure == Status2.Initial) offline.value = true
        else state.value = ResultState.FailureState(failure.text)
    }

    /** Each field of form_errors gets its message; fields without an error are cleared. */
    protected fun fillFieldErrors(formErrors: JSONObject?, helper: JsonUtils) {
        fieldErrors.value = formErrors?.keys()?.asSequence()
            ?.mapNotNull { key -> helper.getString(formErrors, key)?.let { key to it } }?.toMap()
            ?: emptyMap()
    }
}

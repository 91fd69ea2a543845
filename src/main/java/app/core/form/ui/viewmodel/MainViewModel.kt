/*
 * Gives FormViewModel the older home's method names, each forwarding to an existing member.
 * getFailure maps failure states to ResultState: Initial becomes NoInternetState, Text becomes
 * FailureState with its text, and any other status becomes ErrorState.
 */
package app.core.form.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.form.viewmodel.FormViewModel
import app.result.Status2
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.Form

/** The older forms home's name for the form view model: the paged forms, the profile, created forms. */
typealias MainViewModel = FormViewModel

fun FormViewModel.getForms(isRefresh: Boolean) = fetchForms(isRefresh)

fun FormViewModel.getCreateFormData() = createFormLive

fun FormViewModel.loadInitialData() = launchFetchProfile()

fun FormViewModel.getProfileData() = profileLive

fun FormViewModel.getUpdatedForm() = formsLive

fun FormViewModel.updateForm(forms: List<Form>) = launchSaveFormsList(forms)

/**
 * map creates a new derived LiveData on every call, so each caller observes its own copy.
 */
fun FormViewModel.getFailure(): LiveData<ResultState> = failureLiveData.map { failure ->
    when (failure) {
        is Status2.Initial -> ResultState.NoInternetState
        is Status2.Text -> ResultState.FailureState(failure.text)
        else -> ResultState.ErrorState
    }
}

package app.forms.ui.view.form.templates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.form.data.FormRepository
import app.result.Status2
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.formList.FormListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valrovik.FormRepository as TemplateFormRepository

/** The older templates screen: the template forms, the one picked, and its copy in the workspace. */
class TemplatesViewModel(
    private val templates: TemplateFormRepository,
    private val forms: FormRepository
) : BaseViewModel() {

    private val mutableFormList = MutableLiveData<FormListData?>()
    val formList: LiveData<FormListData?> = mutableFormList
    private val mutableCreatedForm = MutableLiveData<CreateFormData?>()
    val createdForm: LiveData<CreateFormData?> = mutableCreatedForm
    private val mutableSelectedForm = MutableLiveData<Form?>()
    val selectedForm: LiveData<Form?> = mutableSelectedForm
    private val mutableState = MutableLiveData<ResultState>()
    val state: LiveData<ResultState> = mutableState

    private var copyRequest: CopyFormReq? = null

    fun fetchTemplates() = viewModelScope.launch {
        mutableState.value = ResultState.LoadingState
        withContext(Dispatchers.IO) { templates.getFormsByTag(null, 1) }
            .fold(::handleFailure) { mutableState.value = ResultState.IdleState; mutableFormList.value = it.data }
    }

    fun selectForm(form: Form) {
        mutableSelectedForm.value = form
    }

    fun setCopyRequest(request: CopyFormReq) {
        copyRequest = request
    }

    fun copyForm() = viewModelScope.launch {
        mutableState.value = ResultState.LoadingState
        withContext(Dispatchers.IO) { forms.copyForm(copyRequest?.copied_form ?: "") }
            .fold(::handleFailure) { mutableState.value = ResultState.IdleState; mutableCreatedForm.value = it.data }
    }

    override fun handleFailure(failure: Status2) {
        super.handleFailure(failure)
        mutableState.value = ResultState.FailureState(failure.toString())
    }
}

/*
 * Runs form repository calls from viewModelScope and publishes their outcomes through LiveData.
 * Each public method launches a coroutine, does the repository work inside
 * withContext(Dispatchers.IO), then resumes on the scope's main dispatcher. There it folds the
 * result so failures reach failure and successes reach a per-operation LiveData. copyForm and
 * editForm store the slug that submitForm later reuses, so one of them must run before submitForm.
 */
package app.form.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.form.data.FormRepository
import app.result.Status2 as Failure
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.excel.ExcelRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class FormViewModel(private val repository: FormRepository) : ViewModel() {

    /**
     * Set only by copyForm and editForm; reading it before either has run, as submitForm would,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var formSlug: String
    private lateinit var formType: String
    private var requestBody: RequestBody? = null

    val failure = MutableLiveData<Failure>()
    val copiedForm = MutableLiveData<CreateFormRes>()
    val createdForm = MutableLiveData<CreateFormRes>()
    val editedForm = MutableLiveData<CreateFormRes>()
    val excel = MutableLiveData<ExcelRes>()

    fun copyForm(slug: String){
        formSlug = slug
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.copyForm(slug) }
            // Runs after withContext returns, so the LiveData is set on the main thread, where
            // assigning value is allowed.
            result.fold(::handleFailure, ::handleCopyormData)
        }
    }
    fun createForm(type: String){
        formType = type
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.createFormOfType(formType) }
            result.fold(::handleFailure, ::handleCreateFormData)
        }
    }
    fun editForm(slug: String, body: RequestBody){
        formSlug = slug
        requestBody = body
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.editForm(slug, body) }
            result.fold(::handleFailure, ::handleEditFormData)
        }
    }
    fun submitForm(requestBody: RequestBody){
        viewModelScope.launch {
            // Sends to whichever slug was stored last and reports into editedForm, the same
            // LiveData editForm fills, so observers cannot tell the two apart.
            val result = withContext(Dispatchers.IO) { repository.editForm(formSlug, requestBody) }
            result.fold(::handleFailure, ::handleEditFormData)
        }
    }


    fun refreshForm(form: Form){
        viewModelScope.launch {
            // The repository returns the form directly, without a failure branch
            val result = withContext(Dispatchers.IO) { repository.refreshForm(form.slug) }
            // Publishes to createdForm, the same LiveData that createForm fills.
            handleCreateFormData(result)
        }
    }

    fun acceptExcel(formSlug: String){
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.getFormExcel(formSlug) }
            result.fold(::handleFailure, ::handleExcelData)
        }
    }

    /**
     * Errors from every operation funnel into this one LiveData.
     */
    private fun handleFailure(failure: Failure) {
        this.failure.value = failure
    }

    private fun handleCopyormData(res: CreateFormRes) {
        copiedForm.value = res
    }

    private fun handleCreateFormData(res: CreateFormRes) {
        createdForm.value = res
    }

    private fun handleEditFormData(res: CreateFormRes) {
        editedForm.value = res
    }

    private fun handleExcelData(res: ExcelRes) {
        excel.value = res
    }

}

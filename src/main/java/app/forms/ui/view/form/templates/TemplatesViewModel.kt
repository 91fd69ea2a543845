/*
 * Drives the templates and toolkits screens over two repositories: template lists come from the
 * templates repository, and copies and user forms come from FormRepository. Most loads run the
 * repository call on Dispatchers.IO inside viewModelScope and fold the result either into a
 * LiveData or into handleFailure. Picks are kept in fields between calls. createForm stores the
 * toolkit that showTemplate, showTemplateForm and getTemplateForm later read, and setCopyRequest
 * must run before copyForm() for its request to be used.
 */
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
    private val mutableCreatedForm = MutableLiveData<CreateFormData>()
    val createdForm: LiveData<CreateFormData> = mutableCreatedForm
    private val mutableSelectedForm = MutableLiveData<Form?>()
    val selectedForm: LiveData<Form?> = mutableSelectedForm
    private val mutableState = MutableLiveData<ResultState>()
    val state: LiveData<ResultState> = mutableState

    /**
     * Set by setCopyRequest and read by copyForm(). It stays until it is replaced.
     */
    private var copyRequest: CopyFormReq? = null

    /**
     * Asks for page 1 with no tag. state goes to loading, then to idle with the list on success,
     * or through handleFailure.
     */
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
        // The slug copied is the request's copied_form. The created form is published only when
        // the response carries data.
        val slug = copyRequest?.copied_form ?: ""
        withContext(Dispatchers.IO) { forms.copyForm(slug) }
            .fold(::handleFailure) { res -> mutableState.value = ResultState.IdleState; res.data?.let { mutableCreatedForm.value = it }; Unit }
    }

    /**
     * A failure fills two LiveData. state always gets FailureState with the failure's toString
     * text, while the failure LiveData gets a mapped case: a Status2.Text failure carries its own
     * text, and any kind other than Initial or Text becomes ServerErrorState.
     */
    override fun handleFailure(failure: Status2) {
        super.handleFailure(failure)
        mutableState.value = ResultState.FailureState(failure.toString())
        mutableFailure.value = when (failure) {
            is Status2.Initial -> ResultState.NoInternetState
            is Status2.Text -> ResultState.FailureState(failure.text)
            else -> ResultState.ServerErrorState
        }
    }

    // The toolkits page: the toolkit templates of one tag, the user's copies of them, the one picked.
    private val mutableFailure = MutableLiveData<ResultState>()
    private val specificForms = MutableLiveData<FormListData>()
    private val copyForms = MutableLiveData<FormListData>()
    private val shownTemplate = MutableLiveData<FormListData>()
    private var templateForm: Form? = null

    /**
     * Fills the same formList as fetchTemplates but leaves state untouched, so no loading state is
     * shown.
     */
    fun loadAllTemplates(tag: String) = viewModelScope.launch {
        withContext(Dispatchers.IO) { templates.getFormsByTag(tag, 1) }
            .fold(::handleFailure) { mutableFormList.value = it.data }
    }

    /** The user's stored forms that are copies of a template. */
    fun loadTemplateForms() = viewModelScope.launch {
        // Keeps only stored forms with copied_from set. getTemplateForms checks against this
        // snapshot, so it answers false until this load has finished.
        val copies = withContext(Dispatchers.IO) { forms.getAllForms().filter { it.copied_from != null } }
        specificForms.value = FormListData(ArrayList(copies))
    }

    fun getSpecificFormsLD(): LiveData<FormListData> = specificForms

    /** Whether the user already has a copy of the template [slug], as far as it is known here. */
    fun getTemplateForms(slug: String?) = specificForms.value?.forms?.any { it.copied_from == slug } == true

    /** A toolkit picked: the user's copies of it are looked up (getCopyFormLD); none means copy it. */
    fun createForm(form: Form) = viewModelScope.launch {
        // Recorded before the lookup, so showTemplate, showTemplateForm and getTemplateForm see
        // the pick even if the lookup fails.
        templateForm = form
        withContext(Dispatchers.IO) { forms.checkUserHasForm(form.slug ?: "") }
            .fold(::handleFailure) { res -> res.data?.let { copyForms.value = it }; Unit }
    }

    fun getCopyFormLD(): LiveData<FormListData> = copyForms

    fun getTemplateForm() = templateForm

    /**
     * Stores the request first, because copyForm() reads copyRequest when it starts.
     */
    fun copyForm(request: CopyFormReq) {
        setCopyRequest(request)
        copyForm()
    }

    /**
     * Publishes the picked template as a one-item list. Nothing happens before createForm has
     * picked one.
     */
    fun showTemplate() {
        templateForm?.let { shownTemplate.value = FormListData(arrayListOf(it)) }
    }

    fun getShowTemplateLD(): LiveData<FormListData> = shownTemplate

    /**
     * Goes through selectForm, so observers of selectedForm receive the picked template.
     */
    fun showTemplateForm() {
        templateForm?.let(::selectForm)
    }

    fun getCreateFormLD(): LiveData<CreateFormData> = createdForm

    fun getFailureLD(): LiveData<ResultState> = mutableFailure
}

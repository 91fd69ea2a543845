/*
 * Holds the state for one form-editing session and turns user actions into repository and API
 * calls whose results are published as LiveData. Setters store the request state (formSlug,
 * requestBody, formType, active, categorySlug), and the launch methods later read that state
 * inside viewModelScope. Blocking calls run on Dispatchers.IO. The Either-like result is then
 * folded back on the scope's main dispatcher, into handleFailure or into an on*Result handler.
 * Most of those handlers set a LiveData and then persist the returned form through
 * launchSaveForm(form). Callers must therefore set formSlug, and for some calls requestBody,
 * before launching.
 */
package app.form.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.base.BaseViewModel
import app.form.data.FormRepository
import app.upload.UploadService
import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formModel.form.EditFormReq
import co.cyrobex.formModel.form.Fields
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.excel.ExcelData
import co.cyrobex.formModel.form.excel.ExcelRes
import co.cyrobex.formModel.form.files.AddFilesRes
import co.cyrobex.formModel.form.files.FileData
import co.cyrobex.formModel.form.formList.FormListData
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.live.LiveAddressByCodeData
import co.cyrobex.formModel.paymentmethods.PaymentMethod
import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes
import form.field.repo.FormFieldRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject
import co.cyrobex.common.Logger
import api.form.FormApi
import app.serialization.JsonSerializer
import co.cyrobex.formModel.account.profile.FormProfileData
import org.koin.core.component.get
import org.koin.core.qualifier.named
import network.ApiQualifiers
/**
 * The repository, fieldsRepo and fileRepo are injected. Only repository and fileRepo are called
 * directly below; the two internal ones are visible to anything else in the same module.
 */
class FormViewModel(internal val repository: FormRepository, internal val fieldsRepo: FormFieldRepository, private val fileRepo: UploadService) :
    BaseViewModel() {

    /**
     * Filled by onCreateFormResult, which receives the results of launchCreateCopy and
     * launchEditForm, so it carries both newly created and edited forms.
     */
    private val createFormResult = MutableLiveData<CreateFormData?>().apply { value = null }
    val createFormLive: LiveData<CreateFormData?> = createFormResult

    private val formSaveResult = MutableLiveData<CreateFormData?>().apply { value = null }
    private val formSaveResultLive: LiveData<CreateFormData?> = formSaveResult

    /**
     * Filled by onFormHandleResult with the form data from a handled response.
     */
    private val formHandleResult = MutableLiveData<CreateFormData?>().apply { value = null }
    val formDataLive: LiveData<CreateFormData?> = formHandleResult

    /**
     * Filled by onCalcResult with the response to launchRequest, which updateFields also goes
     * through.
     */
    private val calcResult = MutableLiveData<CreateFormData?>().apply { value = null }
    private val calcResultLive: LiveData<CreateFormData?> = calcResult

    /**
     * Filled by onSubmitResult after launchSaveForm() sends the stored body.
     */
    private val submitResult = MutableLiveData<CreateFormData?>().apply { value = null }
    private val submitResultLive: LiveData<CreateFormData?> = submitResult

    /**
     * Three-state flag: null until showLoading or hideLoading is first called, then true or false.
     */
    private val isLoading = MutableLiveData<Boolean?>().apply { value = null }
    private val isLoadingLive: LiveData<Boolean?> = isLoading

    private var page = 1
    private val formListResult = MutableLiveData<FormListData?>().apply { value = null }
    private val formListResultLive: LiveData<FormListData?> = formListResult

    /**
     * Filled through onEditFormResult by launchCopyForm, so a copied form arrives here.
     */
    private val editResult = MutableLiveData<CreateFormData?>().apply { value = null }
    val editResultLive: LiveData<CreateFormData?> = editResult

    private val paymentMethodsResult =
        MutableLiveData<ArrayList<PaymentMethod>?>().apply { value = null }
    private val paymentMethodsLive: LiveData<ArrayList<PaymentMethod>?> = paymentMethodsResult

    private val formListPage = MutableLiveData<FormListData?>().apply { value = null }
    private val formListPageLive: LiveData<FormListData?> = formListPage

    private val fileResult = MutableLiveData<FileData?>().apply { value = null }
    private val fileResultLive: LiveData<FileData?> = fileResult

    val formListAll = MutableLiveData<FormListData?>().apply { value = null }
    private val formListAllLive: LiveData<FormListData?> = formListAll

    private val addressResult = MutableLiveData<LiveAddressByCodeData?>().apply { value = null }
    private val addressLive: LiveData<LiveAddressByCodeData?> = addressResult

    private val formResult = MutableLiveData<Form?>().apply { value = null }
    private val formResultLive: LiveData<Form?> = formResult

    /**
     * Written by launchLoadFormWithFields and launchRetrieveFormAndPost; the latter writes null on
     * failure so observers see the form cleared.
     */
    private val formFetchResult = MutableLiveData<Form?>().apply { value = null }
    val formLive: LiveData<Form?> = formFetchResult

    private val formsResult = MutableLiveData<List<Form>?>().apply { value = null }
    val formsLive: LiveData<List<Form>?> = formsResult

    /**
     * Passed straight into repository.fetchForms by both paging methods, so its contents depend on
     * that repository call.
     */
    private val formsSearchResult = MutableLiveData<List<Form>?>().apply { value = null }
    val formsSearchLive: LiveData<List<Form>?> = formsSearchResult

    private val excelResult = MutableLiveData<ExcelData?>().apply { value = null }
    val excelLive: LiveData<ExcelData?> = excelResult

    private val profileResult = MutableLiveData<FormProfileData?>().apply { value = null }
    val profileLive: LiveData<FormProfileData?> = profileResult

    fun getCalcResultLive(): LiveData<CreateFormData?> {
        return calcResultLive
    }

    fun getPaymentMethodsLive(): LiveData<ArrayList<PaymentMethod>?> {
        return paymentMethodsLive
    }

    fun getFileLive(): LiveData<FileData?> {
        return fileResultLive
    }

    /**
     * A null response or null data leaves the previous list untouched instead of clearing it; the
     * other result handlers follow the same pattern.
     */
    internal fun onPaymentMethodsResult(res: PaymentMethodsRes?) {
        when (res != null) {
            true -> res.data?.let {
                paymentMethodsResult.value = it.paymentMethod
            }

            else -> {}
        }
    }

    internal fun onExcelResult(res: ExcelRes?) {
        when (res != null) {
            true -> {
                Logger.log("handleExcelData ${res}")
                res.data?.let {
                    excelResult.value = it
                }
            }

            else -> {}
        }
    }

    /**
     * Only the file part of the upload response is published; the rest of res.data is dropped
     * after logging.
     */
    internal fun onAddFilesResult(res: AddFilesRes?) {
        when (res != null) {
            true -> {
                Logger.log("handleFileData ${res}")
                res.data?.let {
                    fileResult.value = it.file
                }
            }

            else -> {}
        }
    }

    internal fun onFormListResult(res: FormListRes?) {
        when (res != null) {
            true -> res.data?.let {
                formListResult.value = it
            }

            else -> {}
        }
    }

    private fun onFormListAllResult(res: FormListRes?) {
        when (res != null) {
            true -> res.data?.let {
            }

            else -> {}
        }
    }

    /**
     * The response is shown first and then the returned form is written to local storage by the
     * launchSaveForm(form) overload. A response without a form updates the LiveData but saves
     * nothing.
     */
    internal fun onCreateFormResult(res: CreateFormRes?) {
        when (res != null) {
            true -> res.data?.let {
                createFormResult.value = it
                it.form?.let { form -> launchSaveForm(form) }
            }

            else -> {}
        }
    }

    /**
     * Same flow as onCreateFormResult, but it feeds editResult, which launchCopyForm relies on.
     */
    internal fun onEditFormResult(res: CreateFormRes?) {
        when (res != null) {
            true -> res.data?.let {
                editResult.value = it
                it.form?.let { form -> launchSaveForm(form) }
            }

            else -> {}
        }
    }

    /**
     * Logs the returned field list before publishing, so calculated field values can be checked in
     * logs.
     */
    internal fun onCalcResult(res: CreateFormRes?) {
        when (res != null) {
            true -> res.data?.let {
                Logger.log("calc ${it.form?.fields_list}")
                calcResult.value = it
                it.form?.let { form -> launchSaveForm(form) }
            }

            else -> {}
        }
    }

    internal fun onFormHandleResult(res: CreateFormRes?) {
        when (res != null) {
            true -> res.data?.let {
                Logger.log("handleFormData ${it.form?.fields_list}")
                formHandleResult.value = it
                it.form?.let { form -> launchSaveForm(form) }
            }

            else -> {}
        }
    }

    fun hideLoading() {
        isLoading.value = false
    }

    /**
     * Keeps editFormReq and the built body in view-model state, and also returns that body.
     * Afterwards launchSaveForm() or launchEditForm can send it without rebuilding.
     */
    fun updateForm(editFormReq: EditFormReq, logo_slug: String?): RequestBody {
        editRequest = editFormReq
        val res = buildEditFormMap(editFormReq, logo_slug)
        requestBody = toJsonBody(res)
        return requestBody!!
    }

    fun setCategorySlug(slug: String?) {
        categorySlug = slug
    }


    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setFormSlug(slug: String) {
        formSlug = slug

    }

    fun setFormType(formType: String) {
        this.formType = formType
    }

    /**
     * Replaces the stored body that launchSaveForm() and launchEditForm send; any body built
     * earlier by updateForm is overwritten.
     */
    fun setJsonBody(js: ArrayMap<String, Any?>) {
        requestBody = toJsonBody(js)
    }

    /**
     * A null copied_form becomes "", so the lateinit formSlug is still initialized and later
     * launches do not throw.
     */
    fun setCopyForm(copyFormReq: CopyFormReq) {

        formSlug = copyFormReq.copied_form ?: ""
        copyRequest = copyFormReq
    }

    /**
     * Runs fetchFormListLambda off the main thread, then hands the result to
     * FormListFailureHandlerRef on failure or DeleteFormHandlerRef on success.
     */
    fun launchCreateForm(): Job = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            fetchFormListLambda(this@FormViewModel)
        }
        result.fold(
            FormListFailureHandlerRef(this@FormViewModel),
            DeleteFormHandlerRef(this@FormViewModel)
        )
    }

    /**
     * Runs deleteFormLambda on IO; its result is not examined here.
     */
    fun launchClearCache(): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            deleteFormLambda(this@FormViewModel)
        }
    }

    /**
     * Runs fetchPaymentMethodsLambda on IO and splits the result between PaymentsFailureHandlerRef
     * and PaymentsDataHandlerRef.
     */
    fun launchCreateFormWithData(): Job = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            fetchPaymentMethodsLambda(this@FormViewModel)
        }
        result.fold(
            PaymentsFailureHandlerRef(this@FormViewModel),
            PaymentsDataHandlerRef(this@FormViewModel)
        )
    }

    /**
     * Requires formSlug to be set. The single async is awaited straight away, so it behaves like
     * withContext. The result goes to CreateFormFailureHandlerRef or FormDataHandlerRef.
     */
    fun launchRetrieveForm(): Job = viewModelScope.launch {
        Logger.log("retrieveForm $formSlug")
        val formFetchedDeferred = async(Dispatchers.IO) {
            fetchFormDataLambda(this@FormViewModel)
        }
        formFetchedDeferred.await().fold(
            CreateFormFailureHandlerRef(this@FormViewModel),
            FormDataHandlerRef(this@FormViewModel)
        )

    }

    // Loads the form and its fields separately, then merges the fields into the form
    fun launchLoadFormWithFields(): Job = viewModelScope.launch {
        // Both withContext blocks run one after the other, so the field fetch starts only after
        // the form fetch returns.
        val formFetchedDeferred = withContext(Dispatchers.IO) {
            fetchFormLambda(this@FormViewModel)
        }
        val fieldsFetchedDeferred = withContext(Dispatchers.IO) {
            fetchFormFieldsLambda(this@FormViewModel)
        }
        // If the form is null nothing is merged and null is published. If only the fields result
        // is null, the form is published with fields_list set to null.
        formFetchedDeferred?.let { it.fields_list = fieldsFetchedDeferred?.fields_list }
        formFetchResult.value = formFetchedDeferred
    }

    fun launchRetrieveFormAndPost(): Job = viewModelScope.launch {
        Logger.log("retrieveForm $formSlug")
        withContext(Dispatchers.IO) {
            repository.fetchForm(formSlug)
        }.fold({ handleFailure(it); formFetchResult.value = null }, { formFetchResult.value = it.data?.form })
    }

    /**
     * Publishes whatever fetchFormsLambda returns to formsLive, including null.
     */
    fun launchUploadFiles(): Job = viewModelScope.launch {
        val list = withContext(Dispatchers.IO) {
            fetchFormsLambda(this@FormViewModel)
        }
        formsResult.value = list
    }

    fun showLoading() {
        isLoading.value = true
    }

    fun launchCopyForm(): Job = viewModelScope.launch {
        Logger.log("copyForm $formSlug")
        // formSlug is read on the main thread before switching, so a setFormSlug call made while
        // the copy is in flight does not change its target.
        val slug = formSlug
        withContext(Dispatchers.IO) {
            repository.copyForm(slug)
        }.fold(::handleFailure, ::onEditFormResult)
    }

    fun launchRefreshAll(): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // Sends the current active flag for formSlug. The result is discarded, so neither
            // handleFailure nor any LiveData sees it.
            repository.setFormActive(formSlug, active)
        }
    }

    fun launchCreateCopy(): Job = viewModelScope.launch {
        val formTypeDeferred = async(Dispatchers.IO) {
            // formType is null unless setFormType ran first. The created form goes through
            // onCreateFormResult and is therefore also saved locally.
            repository.createFormOfType(formType)
        }
        formTypeDeferred.await().fold(::handleFailure, ::onCreateFormResult)
    }

    fun launchLogFormState(): Job = viewModelScope.launch {
        Logger.log("$formSlug $active")
        withContext(Dispatchers.IO) {
            // The deactivate response is read as a form list and lands in formListResult, not in a
            // form-level LiveData.
            repository.deactivateForm(formSlug, DeactiveFormReq(active))
        }.fold(::handleFailure, ::onFormListResult)

    }

    /**
     * Serializes the map with org.json and labels it application/json; charset=utf-8. For example,
     * {"title": "A"} becomes the body {"title":"A"}.
     */
    private fun toJsonBody(req: ArrayMap<String, Any?>): RequestBody {
        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
        val jsonBody = JSONObject(req).toString()
        return RequestBody.create(MEDIA_TYPE, jsonBody)
    }

    /**
     * This overload takes a Form and only persists it through the repository; the no-argument
     * launchSaveForm() below sends an edit to the server instead.
     */
    internal fun launchSaveForm(form: Form): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            repository.saveForm(form)
        }
    }

    fun uploadImage(imagePath: String): Job = viewModelScope.launch {
        //Create a file object using file path
        val file = File(imagePath)
        // Create a request body with file and image media type
        val fileReqBody: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The file name is form-URL-encoded for the multipart header, so "my photo.png" is sent as
        // "my+photo.png".
        val name = URLEncoder.encode(file.name, "utf-8")
        // Create MultipartBody.Part using file request-body,file name and part name
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", name, fileReqBody)
        withContext(Dispatchers.IO) {
            fileRepo.uploadFile(part)
        }.fold(::handleFailure, ::onAddFilesResult)
    }

    /**
     * A null item does nothing. Otherwise the loading flag is raised, and only the display options
     * present on the item are sent through launchEditForm.
     */
    fun updateFormFromItem(item: Form?) {
        item?.let {
            showLoading()
            val res = buildFormMap(it)
            requestBody = toJsonBody(res)
            launchEditForm()
        }
    }

    /**
     * The whole field collection is wrapped as {"fields": [...]} and sent as an edit of formSlug.
     * The response comes back through onCalcResult.
     */
    fun updateFields(collection: ArrayList<Fields>) {
        val req = ArrayMap<String, Any?>().apply {
            put("fields", JSONArray(JsonSerializer().fieldsToJson(collection)))
        }
        launchRequest(toJsonBody(req))
    }

    fun getSubmitLiveData(): LiveData<CreateFormData?> = submitResultLive

    /**
     * Sends the body that updateForm built to the form with formSlug; the saved form comes back
     * through getSubmitLiveData.
     */
    fun launchSaveForm(): Job = viewModelScope.launch {
        val slug = formSlug
        val body = requestBody!!
        val res = async(Dispatchers.IO) {
            repository.editForm(slug, body)
        }.await()
        res.fold(::handleFailure, ::onSubmitResult)
    }

    /**
     * Unlike the other handlers this uses a safe-call chain, but the behaviour matches: null input
     * leaves submitResult unchanged.
     */
    internal fun onSubmitResult(res: CreateFormRes?) {
        res?.data?.let {
            submitResult.value = it
            it.form?.let { form -> launchSaveForm(form) }
        }
    }

    /**
     * Requires formSlug and a stored requestBody; without them it throws. It sends the same edit
     * call as launchSaveForm(), but routes the result to createFormLive.
     */
    fun launchEditForm(): Job = viewModelScope.launch {

        val slug = formSlug
        val body = requestBody!!
        val res = async(Dispatchers.IO) {
            repository.editForm(slug, body)
        }.await()
        res.fold(::handleFailure, ::onCreateFormResult)
    }

    /**
     * Takes its body as an argument instead of using the stored requestBody, so it does not
     * disturb a body prepared by updateForm.
     */
    fun launchRequest(createRB: RequestBody): Job = viewModelScope.launch {

        val slug = formSlug
        val res = async(Dispatchers.IO) {
            repository.editForm(slug, createRB)
        }.await()
        res.fold(::handleFailure, ::onCalcResult)
    }

    fun fetchForms(force: Boolean): Flow<PagingData<Form>> {
        // When no category slug was set, the literal string "category_slug" is passed on. cachedIn
        // lets new collectors in this scope reuse pages already loaded instead of reloading them.
        val data = repository.fetchForms(force, categorySlug ?: "category_slug", null, formsSearchResult)
        return data.cachedIn(viewModelScope)
    }

    fun fetchFormsByCategory(
        force: Boolean,
        cat: String?,
        type: String?
    ): Flow<PagingData<Form>> {
        // Unlike fetchForms, a null cat is passed through unchanged, together with the type
        // filter.
        val data = repository.fetchForms(force, cat, type, formsSearchResult)
        return data.cachedIn(viewModelScope)
    }

    /**
     * Only the three display options that are non-null are copied. An item with just show_answers
     * = true yields {"show_answers": true}.
     */
    private fun buildFormMap(item: Form): ArrayMap<String, Any?> {
        val map = ArrayMap<String, Any?>()
        item.show_calculations_score_result?.let {
            map["show_calculations_score_result"] = item.show_calculations_score_result
        }
        item.show_answers?.let { map["show_answers"] = item.show_answers }
        item.form_currency_type?.let { map["form_currency_type"] = item.form_currency_type }
        return map
    }

    /**
     * Each optional field is added only when non-null. For example, title "A", active true,
     * max_submit_count 5 and no logo_slug give {"title":"A","active":true,"max_submit_count":5}.
     */
    private fun buildEditFormMap(item: EditFormReq, logo_slug: String?): ArrayMap<String, Any?> {
        val map = ArrayMap<String, Any?>()
        logo_slug?.let { map["logo_slug"] = logo_slug }
        item.title?.let { map["title"] = item.title }
        item.description?.let { map["description"] = item.description }
        item.address?.let { map["address"] = item.address }
        item.time_limit?.let { map["time_limit"] = item.time_limit }
        item.button_text?.let { map["button_text"] = item.button_text }
        item.success_message?.let { map["success_message"] = item.success_message }
        item.send_emails_to?.let { map["send_emails_to"] = item.send_emails_to }
        item.submit_email_notif?.let { map["submit_email_notif"] = item.submit_email_notif }
        item.send_user_confirm?.let { map["send_user_confirm"] = item.send_user_confirm }
        item.text_color?.let { map["text_color"] = item.text_color }
        item.button_color?.let { map["button_color"] = item.button_color }
        item.submit_text_color?.let { map["submit_text_color"] = item.submit_text_color }
        item.border_color?.let { map["border_color"] = item.border_color }
        item.field_color?.let { map["field_color"] = item.field_color }
        item.background_color?.let { map["background_color"] = item.background_color }
        item.form_redirects_after_submit?.let {
            map["form_redirects_after_submit"] = item.form_redirects_after_submit
        }
        item.category?.let { map["category"] = item.category }
        // active and max_submit_count are written unconditionally, so every edit body built here
        // carries both.
        map["active"] = item.active
        map["max_submit_count"] = item.max_submit_count
        item.form_fields?.let { map["form_fields"] = item.form_fields }

        return map
    }

    /**
     * Shared between writers (updateForm, setJsonBody, updateFormFromItem) and readers
     * (launchSaveForm(), launchEditForm); the readers throw if it is still null.
     */
    private var requestBody: RequestBody? = null
    private var editRequest: EditFormReq? = null
    var copyRequest: CopyFormReq? = null
    /**
     * It must be set through setFormSlug or setCopyForm before any launch method reads it;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var formSlug: String
    private var formType: String? = null
    /**
     * Defaults to false, so launchRefreshAll or launchLogFormState called before setActive send
     * false.
     */
    private var active: Boolean = false
    private var categorySlug: String? = null


    /**
     * Despite the name, this requests the Excel export for the given slug and publishes it to
     * excelLive; it does not touch the stored formSlug.
     */
    fun launchEditFormBySlug(formSlug: String): Job = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            repository.getFormExcel(formSlug)
        }.fold(::handleFailure, ::onExcelResult)
    }

    /** The user's profile; its plan decides the free-plan limits of the form actions. */
    fun launchFetchProfile(): Job = viewModelScope.launch {
        // The FormApi instance is resolved from Koin by its qualifier on each call instead of
        // being injected through the constructor.
        withContext(Dispatchers.IO) { get<FormApi>(named(ApiQualifiers.formApi())).getProfile() }
            .fold(::handleFailure) { profileResult.value = it.data }
    }

    fun launchSaveFormsList(it: List<Form>): Job = viewModelScope.launch {
        // This runs in the view model scope's own context, so createFormsLambda stays on the main
        // dispatcher and does not switch to IO.
        withContext(viewModelScope.coroutineContext) {
            createFormsLambda(it, this@FormViewModel)
        }
    }
}

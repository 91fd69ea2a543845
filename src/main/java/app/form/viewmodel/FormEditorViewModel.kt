/*
 * Drives a form editor screen. It loads categories, themes and an editable form from FormApi,
 * creates categories, and sends form edits, publishing each successful response through a
 * read-only LiveData backed by a private mutable one. Each request starts in viewModelScope and
 * runs the repository call on Dispatchers.IO via async; after await, the outcome is folded into
 * handleFailure or a handler that posts the response's data. Callers must first store inputs with
 * setCategoryRequest, setFormRequest and setFormSlug, because the matching calls read those
 * lateinit fields. A successful update also writes the returned form and its fields back through
 * the repository.
 */
package app.form.viewmodel

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.options.WidgetLayout
import app.options.WidgetPosition

import api.form.FormApi

import co.cyrobex.formModel.cat.catList.CatListData
import co.cyrobex.formModel.cat.catList.CatListRes
import co.cyrobex.formModel.cat.createCat.CreateCategoryData
import co.cyrobex.formModel.cat.createCat.CreateCategoryReq
import co.cyrobex.formModel.cat.createCat.CreateCategoryRes
import co.cyrobex.formModel.form.EditFormReq
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.FormFields
import co.cyrobex.formModel.form.createForm.CreateFormData
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.theme.ThemeListData
import co.cyrobex.formModel.form.theme.ThemeListRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

import co.cyrobex.common.Logger
class FormEditorViewModel(private val repository: FormApi) : BaseViewModel() {

    /**
     * Holds the data returned by updateForm. It stays null until an update succeeds, and a
     * response with null data leaves it unchanged.
     */
    private val _formData = MutableLiveData<CreateFormData>().apply { value = null }
    val formData: LiveData<CreateFormData> = _formData

    private val _loadedForm = MutableLiveData<CreateFormData>().apply { value = null }
    val loadedForm: LiveData<CreateFormData> = _loadedForm

    /**
     * handleFormData assigns the same object here and to loadedForm, so observers of either
     * receive the same instance.
     */
    private val _formFields = MutableLiveData<CreateFormData>().apply { value = null }
    val formFields: LiveData<CreateFormData> = _formFields

    private val _cats = MutableLiveData<CatListData>().apply { value = null }
    val cats: LiveData<CatListData> = _cats

    private val _createdCategory = MutableLiveData<CreateCategoryData>().apply { value = null }
    val createdCategory: LiveData<CreateCategoryData> = _createdCategory

    private val _themes = MutableLiveData<ThemeListData>().apply { value = null }
    val themes: LiveData<ThemeListData> = _themes

    private val _saveSuccess = MutableLiveData<Boolean>().apply { value = null }
    val saveSuccess: LiveData<Boolean> = _saveSuccess

    /**
     * Must be set through setCategoryRequest before createCategory; otherwise reading it inside
     * the coroutine throws UninitializedPropertyAccessException.
     */
    private lateinit var catReq: CreateCategoryReq

    /**
     * Read by loadForm and updateForm, so setFormSlug has to run before either of them.
     */
    private lateinit var formSlug: String

    fun setCategoryRequest(catReq: CreateCategoryReq) {
        this.catReq = catReq
    }

    /**
     * Holds an already-serialised JSON body. updateForm sends it as is, so later changes to an
     * EditFormReq are not sent until setFormRequest is called again.
     */
    private lateinit var formHashReq: RequestBody

    /**
     * Converts the request eagerly: toFormMap drops null properties and toRequestBody turns the
     * resulting map into the body.
     */
    fun setFormRequest(editFormReq: EditFormReq) {
        val bMap = toFormMap(editFormReq)
        formHashReq = toRequestBody(bMap)
    }

    fun setFormSlug(slug: String) {
        formSlug = slug
    }

    //get category list
    fun loadCats() = viewModelScope.launch {
        // Only the repository call runs on the IO dispatcher. The await and the handler resume on
        // the scope's main dispatcher, so handlers can assign LiveData.value directly.
        val res = async(Dispatchers.IO) {
            repository.getCategories()
        }
        res.await().fold(::handleFailure, ::handleCats)
    }

    //get form editor data for editing a form
    fun loadForm() = viewModelScope.launch {
        Logger.log("retrieveForm $formSlug")
        val res = async(Dispatchers.IO) {
            // Fetches the editor data for the stored slug. Its result goes to handleFormData,
            // which fills loadedForm and formFields rather than formData.
            repository.createEmptyForm(formSlug)
        }
        res.await().fold(::handleFailure,::handleFormData)
    }

    //get theme list
    fun loadThemes() = viewModelScope.launch {
        Logger.log("retrieveThemes ")
        val result = async(Dispatchers.IO) { repository.getThemes() }
        result.await().fold(::handleFailure,::handleThemeListData)
    }

    //add category
    fun createCategory() = viewModelScope.launch {
        val res = async(Dispatchers.IO) {
            repository.createCategory(catReq)
        }
        res.await().fold(::handleFailure,::handleAddCat)
    }

    //create-update form
    fun updateForm() = viewModelScope.launch {
        val res = async(Dispatchers.IO) {
            // Sends the body prepared by setFormRequest for the slug from setFormSlug. On success,
            // handleEditFormData publishes the result and also persists the returned form.
            repository.createForm(formSlug,formHashReq)
        }
        res.await().fold(::handleFailure,::handleEditFormData)
    }

    /**
     * Runs both writes in order on IO inside a new coroutine. The caller is not suspended, and the
     * returned Job is the only way to wait for the writes. Fields are stored separately, keyed by
     * the form's slug.
     */
    fun saveForm(it: Form) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            repository.saveForm(it)
            repository.saveFormFields(FormFields(it.slug,it.fields_list))
        }
    }

    private fun handleAddCat(res: CreateCategoryRes?) {
        res?.data?.let {
            _createdCategory.value = it
        }
    }

    private fun handleCats(res: CatListRes?) {
        res?.data?.let {
            _cats.value = it
        }
    }

    /**
     * Publishes the whole response data first and saves its form only when one is present. A
     * response without a form therefore still updates formData.
     */
    private fun handleEditFormData(res: CreateFormRes) {
        res?.data?.let {
            _formData.value = it

            val form = it.form
            form?.let {
                saveForm(it)
            }
        }
    }

    /**
     * Nothing is persisted on this path, unlike the update path through handleEditFormData.
     */
    private fun handleFormData(res: CreateFormRes) {
        res?.data?.let {
            Logger.log("calc ${it.form?.fields_list}")
            _loadedForm.value = it
            _formFields.value = it
        }
    }

    private fun handleThemeListData(res: ThemeListRes?) {
        res?.data?.let {
            _themes.value = it
        }
    }


    /**
     * Serialises the map with org.json, so nested maps such as theme_config and widget_settings
     * become nested JSON objects. The body is sent with a JSON UTF-8 content type.
     */
    fun toRequestBody(req: ArrayMap<String,Any>): RequestBody {
        val mediaTypeJson = "application/json; charset=utf-8".toMediaTypeOrNull()
        val gson = JSONObject(req).toString()
        return RequestBody.create(mediaTypeJson, gson)
    }

    /**
     * Copies only non-null properties into the map. For example, a request with only title set to
     * Q and active true yields {"title":"Q","active":true}. active is always present because it is
     * read without a null check.
     */
    fun toFormMap(item: EditFormReq): ArrayMap<String,Any>{
        val map: ArrayMap<String,Any> = ArrayMap()

        item.background_image_slug?.let{
            map.put("background_image_slug",it)
        }

        item.title?.let{
            map.put("title",it)
        }

        item.description?.let{
            map.put("description",it)
        }

        item.address?.let{
            map.put("address",it)
        }

        item.form_redirects_after_submit?.let{
            map.put("form_redirects_after_submit",it)
        }

        item.time_limit?.let{
            map.put("time_limit",it)
        }

        item.button_text?.let{
            map.put("button_text",it)
        }

        item.send_emails_to?.let{
            map.put("send_emails_to",it)
        }

        item.submit_email_notif?.let{
            map.put("submit_email_notif",it)
        }

        item.send_user_confirm?.let{
            map.put("send_user_confirm",it)
        }

        item.submit_start_time?.let{
            Logger.log("submit_start_time $it")
            map.put("submit_start_time",it)
        }

        item.submit_end_time?.let{
            Logger.log("submit_end_time $it")
            map.put("submit_end_time",it)
        }

        item.text_color?.let{
            map.put("text_color",it)
        }

        item.button_color?.let{
            map.put("button_color",it)
        }

        item.submit_text_color?.let{
            map.put("submit_text_color",it)
        }

        item.border_color?.let{
            map.put("border_color",it)
        }

        item.field_color?.let{
            map.put("field_color",it)
        }

        item.background_color?.let{
            map.put("background_color",it)
        }

        item.category?.let{
            map.put("category",it)
        }

        item.shuffle_fields?.let{
            map.put("shuffle_fields",it)
        }

        item.shuffle_choices?.let{
            map.put("shuffle_choices",it)
        }

        item.active.let{
            map.put("active",it)
        }

        item.submit_push_notif?.let{
            map.put("submit_push_notif",it)
        }

        item.include_data_on_redirect?.let{
            map.put("include_data_on_redirect",it)
        }

        item.max_submit_count?.let{
            map.put("max_submit_count",it)
        }

        // The type property is sent under the key form_type, not type.
        item.type?.let{
            map.put("form_type",it)
        }

        item.payment_method?.let{
            map.put("payment_method",it)
        }

        item.fixed_payment_amount?.let{
            map.put("fixed_payment_amount",it)
        }

        // theme_config is added only when present. Inside it, widget_settings always carries all
        // three keys; a theme without widget_settings sends the BottomLeft position slug, the
        // SideWidget layout slug and once_per_user false.
        item.theme_config?.let{ theme ->
           val themeConfig = ArrayMap<String,Any>()
            val widgetSettings = ArrayMap<String,Any>()

            // widget settings are always sent, falling back to defaults
            widgetSettings.put("position",theme.widget_settings?.position ?: WidgetPosition.BottomLeft.slug)
            widgetSettings.put("type",theme.widget_settings?.type ?: WidgetLayout.SideWidget.slug)
            widgetSettings.put("once_per_user",theme.widget_settings?.once_per_user ?: false)
            themeConfig.put("widget_settings",widgetSettings)

            // These two values are copied as they stand, with no defaults, unlike the widget
            // settings above.
            themeConfig.put("background_type",theme.background_type)
            themeConfig.put("background_shadow",theme.background_shadow)
            map.put("theme_config",themeConfig)
        }

        return map
    }

}

/*
 * Fetches form lists and form tags from the repository and exposes them through LiveData and one
 * StateFlow. Each loader sets loading to true, runs its repository call on the IO dispatcher,
 * awaits it in viewModelScope, then folds the result into handleFailure or a matching handler.
 * Each list handler stores its list in its own property and also copies it into the shared
 * formList, so whichever request finishes last decides what formList holds. Call setTemplateId and
 * setPage before retrieveTemplates, since that call reads both values.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import co.cyrobex.common.Logger
import co.cyrobex.formModel.cat.catList.TemplateCatListData
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.formList.FormListData
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.tags.FormTagsData
import co.cyrobex.formModel.form.tags.FormTagsRes

import valrovik.FormRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TemplateViewModel(private val repository: FormRepository) : BaseViewModel() {

    /**
     * Starts at 1 and is passed unchanged to getFormsByTag. Only setPage changes it; nothing here
     * increments it.
     */
    private var page = 1
    private var categorySlug:String? = null

    /**
     * Each of these three lists keeps the last non-null forms from its own request. Only the
     * handlers below assign them.
     */
    var allTemplates = listOf<Form>()
        private set
    var recentTemplates = listOf<Form>()
        private set
    var popularTemplates = listOf<Form>()
        private set

    private val mutableSelectedForm = MutableLiveData<Form?>().apply { value = null }
    val selectedForm: LiveData<Form?> = mutableSelectedForm

    private val mutableFormDetail = MutableLiveData<Form?>().apply { value = null }
    val formDetail: LiveData<Form?> = mutableFormDetail



    private val mutableCatList = MutableLiveData<TemplateCatListData?>().apply { value = null }
    val catList: LiveData<TemplateCatListData?> = mutableCatList

    private val mutableAllTemplatesData = MutableLiveData<FormListData?>().apply { value = null }
    val allTemplatesData: LiveData<FormListData?> = mutableAllTemplatesData

    private val mutableTemplatesData = MutableLiveData<FormListData?>().apply { value = null }
    val templatesData: LiveData<FormListData?> = mutableTemplatesData

    private val mutableTags = MutableLiveData<FormTagsData?>().apply { value = null }
    val tags: LiveData<FormTagsData?> = mutableTags

    /**
     * Every list handler writes a fresh ArrayList copy here, so later changes to the source list
     * do not reach observers.
     */
    private val _formList = MutableLiveData<List<Form>?>().apply { value = null }
    val formList: LiveData<List<Form>?> = _formList


    /**
     * Only the popular-templates handler updates this flow. It stays null until that request
     * returns forms.
     */
    private val _formsFlow = MutableStateFlow<List<Form>?>(null)
    val formsFlow: StateFlow<List<Form>?> = _formsFlow

    /**
     * Each list loader sets this to true. A list handler sets it back to false only when the
     * response has non-null data. getTemplateTags never touches it.
     */
    val _loading = MutableLiveData<Boolean?>().apply { value = null }
    val loading: LiveData<Boolean?> = _loading


    fun getAllTemplates(): Job = viewModelScope.launch {
        _loading.value=true
        Logger.log("getAllTemplates ")
        // Only the repository call runs on IO. await and fold resume on viewModelScope's main
        // dispatcher, so the handlers can assign LiveData values directly.
        async(Dispatchers.IO) {
            repository.getMyForms()
        }.await().fold(::handleFailure, ::handlAllTemplatesData)
    }

    // Loads the forms of the current category slug and page
    fun retrieveTemplates():Job  = viewModelScope.launch {
        _loading.value=true
        Logger.log("retrieveTemplates ")
        async (Dispatchers.IO){
            repository.getFormsByTag(categorySlug,page)
        }.await().fold(::handleFailure,::handlTemplatesData)
        }


    fun getPopularTemplates():Job  = viewModelScope.launch {
        _loading.value=true
        Logger.log("getPopularTemplates ")
        async(Dispatchers.IO) {
            repository.getFollowedForms()
        }.await().fold(::handleFailure, ::handlPopularTemplatesData)
    }

    fun getRecentTemplates():Job  = viewModelScope.launch {
        _loading.value=true
        Logger.log("getRecentTemplates ")
        async(Dispatchers.IO) {
            repository.getAllForms()
        }.await().fold(::handleFailure, ::handlRecentTemplatesData)
    }



    /**
     * When data is null, nothing changes, and loading stays as it was. When forms is null, loading
     * is cleared but all stored lists keep their old values.
     */
    private fun handlPopularTemplatesData(res: FormListRes) {
        Logger.log("handlTemplatesData")
        val data= res.data
        if(data!=null){
            val forms = data.forms
            if(forms!=null){
                popularTemplates = forms
                _formList.value = ArrayList(forms)
                _formsFlow.value = ArrayList(forms)

            }
            _loading.value=false
        }
    }

    private fun handlRecentTemplatesData(res: FormListRes) {
        Logger.log("handlTemplatesData")
        val data= res.data
        if(data!=null){
            val forms = data.forms
            if(forms!=null){
                recentTemplates = forms
                _formList.value = ArrayList(forms)
            }
            _loading.value=false
        }
    }

    /**
     * Besides the list, this handler publishes the whole data object to allTemplatesData, even
     * when forms is null.
     */
    private fun handlAllTemplatesData(res: FormListRes) {
        Logger.log("handlAllTemplatesData")
        val data= res.data
        if(data!=null){
            mutableAllTemplatesData.value = data
            val forms = data.forms
            if(forms!=null) {
                allTemplates = forms
                _formList.value = ArrayList(forms)
            }
            _loading.value=false
        }
    }

    /**
     * This handler fills templatesData and formList but none of the three list properties.
     */
    private fun handlTemplatesData(res: FormListRes) {
        Logger.log("handlTemplatesData")
         val data= res.data
        if(data!=null){
            mutableTemplatesData.value = data
            val forms = data.forms
            if(forms!=null) {
                _formList.value = ArrayList(forms)
            }
            _loading.value=false
        }
    }

    /**
     * When data is null, tags keeps its previous value.
     */
    private fun handlTemplateTags(res:FormTagsRes){
        val data= res.data
        if(data!=null){
            mutableTags.value = data
        }
    }

    fun selectForm(items:Form){
        mutableSelectedForm.value = items
    }

    /**
     * The slug is stored for the next retrieveTemplates call. A null value is passed to the
     * repository as it is.
     */
    fun setTemplateId(cat:String?){
        categorySlug = cat
    }

    fun setPage(value:Int){
        page = value
    }

    /**
     * The result only updates tags. The shared lists and loading are left alone.
     */
    fun getTemplateTags(): Job = viewModelScope.launch {
        async(Dispatchers.IO) {
            repository.getFormTags()
        }.await().fold(::handleFailure, ::handlTemplateTags)
    }

}

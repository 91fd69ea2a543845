/*
 * Keeps request parameters for CRM tags, customer fields and customer tags, and runs the calls
 * that use them. Each setter only stores a value in a private var, and a later load, create, save
 * or update method sends it through CrmViewModel.request. On success that call posts to the
 * matching LiveData. Every failure goes to the shared state, which all the state accessors return.
 * So a screen sets its parameters first and then calls the method. Several accessors with
 * different names return the same LiveData.
 */
package co.cyrobex.cdp.view.customers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datasource2.DataSourceHolder
import co.cyrobex.cdp.viewmodel.CrmViewModel
import co.cyrobex.cdpModel.customer.AddTagToCustomerReq
import co.cyrobex.cdpModel.customer.detail.CustomerDetailData
import co.cyrobex.cdpModel.customer.list.CustomerListData
import co.cyrobex.cdpModel.field.FieldReq
import co.cyrobex.cdpModel.field.add.CreateFieldData
import co.cyrobex.cdpModel.field.list.FieldsData
import co.cyrobex.common.state.ResultState
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.formModel.tag.create.CreateTagsData
import co.cyrobex.formModel.tag.list.TagsData

/**
 * The CRM tags and customer fields: their lists (search and page set first), a tag or field
 * created, edited or deleted, and the tags given to one or several customers.
 */
class FieldViewModel(private val repository: DataSourceHolder) : CrmViewModel() {

    val tagsLiveData = MutableLiveData<TagsData>()
    /**
     * Nullable because deleteTag posts res.data even when it is null, where most of the other
     * calls skip a null result.
     */
    val deleteLiveData = MutableLiveData<CreateTagsData?>()
    /**
     * Returns the same state as status and the accessor methods below: failures of every call in
     * this class.
     */
    val resultStateLiveData: LiveData<ResultState> get() = state
    val fields = MutableLiveData<FieldsData>()
    val status: LiveData<ResultState> get() = state

    private val checked = MutableLiveData<ArrayList<Tag>>()
    private val tagData = MutableLiveData<CreateTagsData>()
    private val tagCreated = MutableLiveData<CreateTagsData>()
    private val tagUpdated = MutableLiveData<CreateTagsData>()
    private val fieldCreated = MutableLiveData<CreateFieldData>()
    private val fieldUpdated = MutableLiveData<CreateFieldData>()
    private val customerDetail = MutableLiveData<CustomerDetailData?>()
    private val customerList = MutableLiveData<CustomerListData?>()

    /**
     * The search query and page are shared by the tag list and the field list. Only the tag list
     * sends pageSize, which is 20 until set.
     */
    private var query = ""
    private var page = 1
    private var pageSize = 20
    /**
     * Null until setTagSlug. While it is null, fetchTagDetails does nothing and pendingUpdate
     * returns null.
     */
    private var tagSlug: String? = null
    private var tagRequest = TagReq()
    /**
     * Once loadField sets this, nothing in this class sets it back to null.
     */
    private var fieldSlug: String? = null
    private var customerSlug = ""
    /**
     * Passed whole to editCustomer as the customer's tag lists, one per key.
     */
    private var tagsParams = HashMap<String, ArrayList<Tag>>()
    private var addTagRequest = AddTagToCustomerReq()

    fun setQuery(query: String) {
        this.query = query
    }

    fun setSearchQuery(query: String) = setQuery(query)

    fun setSearchText(query: String) = setQuery(query)

    fun setPage(page: Int) {
        this.page = page
    }

    // The tag lists of the select screen are ordered by page.
    fun setSortOrder(page: Int) = setPage(page)

    fun setPageSize(size: Int) {
        pageSize = size
    }

    //region tags
    fun loadTags() {
        // query, page and pageSize are read inside the lambda. So they are read when the call
        // runs, after any call ahead of it in CrmViewModel's lock, and not when loadTags is
        // called.
        request({ repository.getTags(business, query, page, pageSize) }) { res -> res.data?.let { tagsLiveData.value = it } }
    }

    fun refreshTags() {
        // Back to page 1 with the current query and page size.
        page = 1
        loadTags()
    }

    fun deleteTag(slug: String) {
        request({ repository.deleteTag(business, slug) }) { res -> deleteLiveData.value = res.data }
    }

    fun setTagSlug(slug: String) {
        tagSlug = slug
    }

    fun fetchTagDetails() {
        // Returns without a call when no slug is set.
        val slug = tagSlug ?: return
        request({ repository.getTagDetail(business, slug) }) { res -> res.data?.let { tagData.value = it } }
    }

    fun submitTag(req: TagReq) {
        // Only stored. createTag or pendingUpdate sends it, so this must come first.
        tagRequest = req
    }

    fun createTag() {
        // Copied to a local, so a submitTag made while this call waits does not change what is
        // sent.
        val req = tagRequest
        request({ repository.createTag(business, req) }) { res -> res.data?.let { tagCreated.value = it } }
    }

    /**
     * Sends the submitted tag as an edit of the tag set by setTagSlug; null when no tag is set.
     */
    fun pendingUpdate(): Any? {
        val slug = tagSlug ?: return null
        val req = tagRequest
        // The Job of the request, so the caller can tell that a call was started.
        return request({ repository.editTag(business, slug, req) }) { res -> res.data?.let { tagUpdated.value = it } }
    }

    fun setSelectedTags(tags: ArrayList<Tag>) {
        checked.value = tags
    }

    fun tagsData(): LiveData<TagsData> = tagsLiveData

    fun tagsLiveData(): LiveData<TagsData> = tagsLiveData

    fun tagsListLiveData(): LiveData<TagsData> = tagsLiveData

    fun checkedTags(): LiveData<ArrayList<Tag>> = checked

    fun tagDataLiveData(): LiveData<CreateTagsData> = tagData

    fun tagCreatedLiveData(): LiveData<CreateTagsData> = tagCreated

    fun tagUpdatedLiveData(): LiveData<CreateTagsData> = tagUpdated

    fun tagResultLiveData(): LiveData<ResultState> = state

    fun events(): LiveData<ResultState> = state

    fun stateLiveData(): LiveData<ResultState> = state
    //endregion

    //region fields
    fun fetchFields() {
        // page and query are read when the call runs, as in loadTags.
        request({ repository.getFields(business, page, query) }) { res -> res.data?.let { fields.value = it } }
    }

    fun applySearch() {
        // applySearch and its aliases restart at page 1. refreshFields keeps the current page.
        page = 1
        fetchFields()
    }

    fun reloadFields() = applySearch()

    fun refreshFields() = fetchFields()

    fun refreshFieldsAfterCreate() = applySearch()

    fun deleteField(slug: String) {
        // No result is posted. Only a failure shows, through state.
        request({ repository.deleteField(business, slug) }) {}
    }

    /**
     * The next saveField edits this field instead of creating one.
     */
    fun loadField(slug: String) {
        fieldSlug = slug
    }

    fun saveField(req: FieldReq) {
        val slug = fieldSlug
        // Without loadField, createField posts to fieldCreated. After loadField("a"), every save
        // calls editField with "a" and posts to fieldUpdated.
        if (slug == null) {
            request({ repository.createField(business, req) }) { res -> res.data?.let { fieldCreated.value = it } }
        } else {
            request({ repository.editField(business, slug, req) }) { res -> res.data?.let { fieldUpdated.value = it } }
        }
    }

    fun createResult(): LiveData<CreateFieldData> = fieldCreated

    fun updateResult(): LiveData<CreateFieldData> = fieldUpdated

    fun resultState(): LiveData<ResultState> = state
    //endregion

    //region customers' tags
    fun setCustomerSlug(slug: String) {
        customerSlug = slug
    }

    fun setTagsParams(params: HashMap<String, ArrayList<Tag>>) {
        tagsParams = params
    }

    fun updateCustomerTags() {
        // Copied before the call, so later setters do not change a queued request.
        val code = customerSlug
        val params = tagsParams
        // Posts res.data even when it is null.
        request({ repository.editCustomer(business, code, params) }) { res -> customerDetail.value = res.data }
    }

    fun setAddTagRequest(req: AddTagToCustomerReq) {
        addTagRequest = req
    }

    fun addTagsToCustomers() {
        val req = addTagRequest
        // As with updateCustomerTags, a null result is posted too.
        request({ repository.addTagToCustomers(business, req) }) { res -> customerList.value = res.data }
    }

    fun customerDetailLiveData(): LiveData<CustomerDetailData?> = customerDetail

    fun customerListLiveData(): LiveData<CustomerListData?> = customerList
    //endregion
}

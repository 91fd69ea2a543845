/*
 * Holds the tag state for one form and runs the tag list, detail, create and edit requests against
 * the repository. Setters store the form slug, tag slug and a JSON request body. Each request
 * launches in viewModelScope, runs the repository call on the IO dispatcher, then passes the
 * result through either to handleFailure or to a handler that publishes the response's data to a
 * LiveData. setFormSlug must come before any request, and setTagSlug before fetchTagData or
 * editTag, or the lateinit slugs throw.
 */
package app.form.viewmodel

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel

import api.form.FormApi

import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.tag.TagReq
import co.cyrobex.formModel.tag.create.CreateTagRes
import co.cyrobex.formModel.tag.create.CreateTagsData
import co.cyrobex.formModel.tag.list.TagsData
import co.cyrobex.formModel.tag.list.TagsRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject
import timber.log.Timber
import co.cyrobex.common.Logger

class TagFormViewModel(private val repository: FormApi) : BaseViewModel() {

    /**
     * Every LiveData starts with null, so observers see null until the matching handler publishes
     * a value.
     */
    private val _tagsData = MutableLiveData<TagsData>().apply { value = null }
    val tagsLiveData: LiveData<TagsData> = _tagsData

    private val _tagListData = MutableLiveData<ArrayList<Tag>>().apply { value = null }
    private val tagListLiveData: LiveData<ArrayList<Tag>> = _tagListData

    private val _editTagData = MutableLiveData<CreateTagsData>().apply { value = null }
    val editTagLiveData: LiveData<CreateTagsData> = _editTagData

    private val _deleteTagData = MutableLiveData<CreateTagsData>().apply { value = null }
    private val deleteTagLiveData: LiveData<CreateTagsData> = _deleteTagData

    private val _createTagData = MutableLiveData<CreateTagsData>().apply { value = null }
    val createTagLiveData: LiveData<CreateTagsData> = _createTagData

    private val _tagDetailData = MutableLiveData<CreateTagsData>().apply { value = null }
    val tagDetailLiveData: LiveData<CreateTagsData> = _tagDetailData

    private var query = ""
    private var currentPage = 1
    private var pageSize = 1

    private lateinit var formSlug: String

    private lateinit var tagSlug: String

    private var requestBody: RequestBody? = null

    fun setFormSlug(slug: String) {
        formSlug = slug
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun setQuery(filterQuery: String) {
        query = filterQuery
    }

    /**
     * Each call replaces the previous body, and createTag and editTag send whichever body was
     * built last, so call this before either one.
     */
    fun initTagRequest(request: TagReq) {
        val params = ArrayMap<String, Any?>()
        params["title"] = request.title
        params["color"] = request.color

        Logger.log("initTagReq $params")

        requestBody = buildRequestBody(params)
    }

    /**
     * Sets the tag slug used by [fetchTagData] and [editTag].
     */
    fun setTagSlug(slug: String) {
        tagSlug = slug
    }


    fun fetchTags() = viewModelScope.launch {
        // The await resumes on the launching coroutine's context rather than the IO dispatcher, so
        // the handlers that set LiveData values run off the IO thread.
        val work = async(Dispatchers.IO) {
            repository.getTags(formSlug)
        }
        val result = work.await()
        result.either(::handleFailure, ::handleTagsData)
    }

    fun fetchTagData() = viewModelScope.launch {
        Logger.log("retriveTagData ")
        val work = async(Dispatchers.IO) {
            repository.getTag(formSlug, tagSlug)
        }
        val result = work.await()
        result.either(::handleFailure, ::handleTagData)

    }


    /**
     * The map becomes a JSON object string, for example title "Bug" and color "red" produce an
     * object with those two keys, sent as a UTF-8 JSON body.
     */
    private fun buildRequestBody(req: ArrayMap<String, Any?>): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = JSONObject(req as MutableMap<*, *>?).toString()
        return RequestBody.create(mediaType, body)
    }


    fun createTag() = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            // The non-null assertion throws if initTagRequest has not run yet, because requestBody
            // starts as null.
            repository.createTag(formSlug, requestBody!!)
        }
        result.either(::handleFailure, ::handleCreateTag)
    }

    fun editTag() = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            // editTag needs formSlug, tagSlug and requestBody, all set beforehand.
            repository.updateTag(formSlug, tagSlug, requestBody!!)
        }
        result.either(::handleFailure, ::handleEditTag)
    }

    /**
     * A null response or null data is ignored, so the LiveData keeps its previous value.
     */
    private fun handleTagsData(data: TagsRes?) {
        data?.let {
            data.data?.let {
                _tagsData.value = it
            }
        }
    }

    private fun handleTagData(data: CreateTagRes?) {
        data?.let {
            data.data?.let {
                _tagDetailData.value = it
            }
        }
    }

    /**
     * The other handlers follow the same pattern and differ only in which LiveData receives the
     * data.
     */
    private fun handleCreateTag(data: CreateTagRes?) {
        data?.let {
            data.data?.let {
                Logger.log("_createTagData $it")
                _createTagData.value = it
            }
        }
    }

    private fun handleEditTag(data: CreateTagRes?) {
        data?.let {
            data.data?.let {
                _editTagData.value = it
            }
        }
    }

}

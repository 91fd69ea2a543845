/*
 * Holds the state for folder screens: a paged folder flow plus several LiveData holders, with
 * repository calls run on Dispatchers.IO inside viewModelScope. Each network method folds its
 * result into handleFailure or a handler for that operation. The create, edit and parent-change
 * handlers post to LiveData and, when a category is present, save it through the repository in a
 * separate coroutine. Create and edit share the requestBody field, so a build body call or
 * changeFolderParent must set it before createFolder or submitFolderEdit reads it.
 */
package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.base.BaseViewModel
import app.folders.FolderRepository
import app.util.AppConstants
import co.cyrobex.common.Logger
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailData
import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes
import co.cyrobex.formModel.form.folders.folders.FolderListData
import co.cyrobex.formModel.form.folders.folders.FolderListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class FolderViewModel(private val repository: FolderRepository) : BaseViewModel() {

    private val mutableFolderData = MutableLiveData<FolderDetailData?>()
    val folderData: LiveData<FolderDetailData?> = mutableFolderData

    private val mutableFolderDetail = MutableLiveData<FolderDetailData?>()
    val folderDetail: LiveData<FolderDetailData?> = mutableFolderDetail

    private val mutableDeleteResult = MutableLiveData<FolderDetailData?>()
    val deleteResult: LiveData<FolderDetailData?> = mutableDeleteResult

    private val mutableFolderList = MutableLiveData<FolderListData?>()
    val folderList: LiveData<FolderListData?> = mutableFolderList

    private val mutableCategories = MutableLiveData<ArrayList<Folder>?>()
    val categories: LiveData<ArrayList<Folder>?> = mutableCategories

    private val mutableSuccess = MutableLiveData<Boolean?>()
    val success: LiveData<Boolean?> = mutableSuccess

    var folderType: String
    var category: String? = null

    /**
     * Setting each holder to null, rather than leaving it unset, makes a new observer receive an
     * initial null emission.
     */
    init {
        mutableFolderData.value = null
        mutableFolderDetail.value = null
        mutableDeleteResult.value = null
        mutableFolderList.value = null
        mutableCategories.value = null
        mutableSuccess.value = null

        // This init block runs before the pagedFolders initializer below, because Kotlin runs
        // initializers in textual order, so the paging call sees ownAccess.
        folderType = AppConstants.instance.ownAccess
    }

    //==============paging===============//
    val pagedFolders: Flow<PagingData<Folder>> =
        fetchFolders(force = true, type = folderType, category)
            .cachedIn(viewModelScope)

    /**
     * A null category becomes the literal "parent_slug". pagedFolders calls this once during
     * construction, while category is still null, so it requests "parent_slug". Later changes to
     * folderType or category do not affect that cached flow.
     */
    fun fetchFolders(
        force: Boolean,
        type: String,
        category: String?
    ): Flow<PagingData<Folder>> {
        return repository.observeFolders(force, type, category ?: "parent_slug")
    }

    //===============network==============//
    fun getFolder(slug: String?) = viewModelScope.launch {
        Logger.log("getFolder")

        // The work runs on IO and is awaited, while the launch stays on viewModelScope's main
        // dispatcher, so the handlers can set LiveData.value directly. A null slug is sent as an
        // empty string.
        val result = async(Dispatchers.IO) {
            repository.fetchCategoryDetail(slug ?: "")
        }.await()
        result.fold(::handleFailure, ::handleFolderData)
    }

    fun loadAllFolders() = viewModelScope.launch {

        //Load list of all Folders
        val result = async(Dispatchers.IO) {
            repository.fetchFolderList()
        }.await()
        result.fold(::handleFailure, ::handleAllFolderData)
    }

    /**
     * Categories update only when data is present; a response with null data leaves the previous
     * list in place.
     */
    private fun handleAllFolderData(res: FolderListRes) {
        res.data?.let {
            mutableCategories.value = it.categories
        }
    }

    //========================HTTP Calls================================//
    private var requestBody: RequestBody? = null

    /**
     * saveFolder starts its own coroutine, so folderData may be posted before the save finishes.
     */
    private fun handleFolderData(res: FolderDetailRes?) {
        res?.data?.let {
            it.category?.let { folder -> saveFolder(folder) }
            mutableFolderData.value = it
        }
    }

    /**
     * When categorySlug is null the parent_category key is left out; for example, a title, a color
     * and a null slug give a two-key object.
     */
    fun buildCreateBody(title: String?, selectedColor: String?, categorySlug: String?) {
        val json =
            if (categorySlug != null) JSONObject(
                mapOf(
                    "title" to title,
                    "color" to selectedColor,
                    "parent_category" to categorySlug
                )
            )
            else JSONObject(mapOf("title" to title, "color" to selectedColor))

        requestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())
    }

    fun buildEditBody(title: String?, selectedColor: String?, currentCat: String?) {

        val json =
            if (currentCat != null) JSONObject(
                mapOf(
                    "title" to title,
                    "color" to selectedColor,
                    "parent_category" to currentCat
                )
            )
            else JSONObject(mapOf("title" to title, "color" to selectedColor))

        requestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())
    }

    /**
     * Deletes the repository's stored copy on IO; no LiveData is updated.
     */
    fun refreshFolder(slug: String) = viewModelScope.launch {
        withContext(Dispatchers.IO) { repository.removeFolder(slug) }
    }

    private fun saveFolder(category: Folder) = viewModelScope.launch {
        withContext(Dispatchers.IO) { repository.saveFolder(category) }
    }

    private fun handleCreateFolderData(res: FolderDetailRes?) {
        res?.data?.let {
            it.category?.let { folder -> saveFolder(folder) }
            mutableFolderDetail.value = it
        }
    }

    /**
     * Unlike the create and edit handlers, this posts data even when it is null and saves nothing.
     */
    private fun handleDltFolderData(res: FolderDetailRes?) {
        res?.let {
            mutableFolderDetail.value = it.data
        }
    }

    private fun handleEditFolderData(res: FolderDetailRes?) {
        res?.data?.let {
            it.category?.let { folder -> saveFolder(folder) }
            mutableFolderDetail.value = it
        }
    }

    /**
     * requestBody!! is read synchronously at call time, so this throws NullPointerException if no
     * body was built. The field is never cleared, so a later call without rebuilding resends the
     * last body.
     */
    private fun createFolder() = requestBody!!.let { body ->
        viewModelScope.launch {
            val result = async(Dispatchers.IO) {
                repository.fetchFolderDetailWithBody(body)
            }.await()
            result.fold(::handleFailure, ::handleCreateFolderData)
        }
    }

    fun createNewFolder(title: String?, selectedColor: String, category: String?) {

        Logger.log("createNewFolder $title")

        buildCreateBody(
            title = title,
            selectedColor = selectedColor,
            category
        )
        // requestBody is captured before the coroutine launches, so it sends the body built above.
        createFolder()
    }

    fun deleteFolder(slug: String) = viewModelScope.launch {

        Logger.log("deleteFolder")
        val result = async(Dispatchers.IO) {
            repository.fetchCategoryDetailRemote(slug)
        }.await()
        result.fold(::handleFailure, ::handleDltFolderData)
    }

    /**
     * The same requirement as createFolder applies; the server result goes through
     * handleEditFolderData.
     */
    fun submitFolderEdit(slug: String) = requestBody!!.let { body ->
        viewModelScope.launch {

            val result = async(Dispatchers.IO) {
                repository.fetchCategoryDetailWithBody(slug, body)
            }.await()
            result.fold(::handleFailure, ::handleEditFolderData)
        }
    }

    /**
     * A null folder does nothing. Otherwise the edit resends the folder's own title and color,
     * with currentCat as the parent.
     */
    fun editFolder(folder: Folder?, currentCat: String?) {
        folder?.let {
            buildEditBody(folder.title, folder.color, currentCat)
            submitFolderEdit(it.slug)
        }

    }

    /**
     * This replaces requestBody with a parent-only object, so any body built earlier is discarded
     * before the edit is submitted.
     */
    fun changeFolderParent(folderSlug: String, folderParentSlug: String) {
        Logger.log("editFolderParent $folderParentSlug")

        val json = JSONObject(
            mapOf(
                "parent_category" to folderParentSlug
            )
        )

        requestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json.toString())

        submitFolderEdit(folderSlug)
    }
}

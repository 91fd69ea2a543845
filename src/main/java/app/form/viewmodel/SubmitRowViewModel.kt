/*
 * Keeps the state for one form row screen: it fetches a row's detail, a row deletion, form
 * statistics and tag updates through FormApi on the IO dispatcher and posts each result to its own
 * LiveData. formSlug or rowSlug must be set before the load call that reads it, and rowTags must
 * be assigned (or setRowTags called) before editRowTag, since that call sends the body those
 * setters build. Each result is folded either into the inherited handleFailure or into a handler
 * that posts the result, and every handler runs back in viewModelScope, so LiveData values are set
 * from there.
 */
package app.form.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.form.FormApi
import app.base.BaseViewModel
import co.cyrobex.formModel.form.tags.Tag
import co.cyrobex.formModel.submit.row.RowDetailData
import co.cyrobex.formModel.submit.row.RowDetailRes
import co.cyrobex.formModel.submit.stat.StatData
import co.cyrobex.formModel.submit.stat.StatRes
import co.cyrobex.formModel.submit.submitList.SubmitListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import co.cyrobex.common.Logger
class SubmitRowViewModel(private val repository: FormApi) : BaseViewModel() {
    private var params = mutableMapOf<String, Any>()
    /**
     * The setter's JVM name is changed because the default setFormSlug(String) would clash with
     * the explicit setFormSlug function below; the same holds for rowSlug. Reading either before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignFormSlug") lateinit var formSlug: String
    @set:JvmName("assignRowSlug") lateinit var rowSlug: String
    private var page: Int = 1

    val loading: LiveData<Boolean> get() = loadingState
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = null
    }

    val submitting: LiveData<Boolean> get() = submittingState
    private val submittingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = null
    }

    val submitList: LiveData<SubmitListData> get() = submitListState
    private val submitListState: MutableLiveData<SubmitListData> = MutableLiveData<SubmitListData>().apply {
        value = null
    }

    val rowSlugLive: LiveData<String> get() = rowSlugState
    private val rowSlugState: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = null
    }

    val stats: LiveData<StatData> get() = statsState
    private val statsState: MutableLiveData<StatData> = MutableLiveData<StatData>().apply {
        value = null
    }

    val rowDetail: LiveData<RowDetailData> get() = rowDetailState
    private val rowDetailState: MutableLiveData<RowDetailData> = MutableLiveData<RowDetailData>().apply {
        value = null
    }

    val rowDetailEdit: LiveData<RowDetailData> get() = rowDetailEditState
    private val rowDetailEditState: MutableLiveData<RowDetailData> = MutableLiveData<RowDetailData>().apply {
        value = null
    }

    val rowDetailResLive: LiveData<RowDetailRes> get() = rowDetailResState
    private val rowDetailResState: MutableLiveData<RowDetailRes> = MutableLiveData<RowDetailRes>().apply {
        value = null
    }

    val formSubmitLive: LiveData<String> get() = fileState
    private val fileState: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = null
    }

    val fileDataLive: LiveData<File> get() = fileData
    private val fileData: MutableLiveData<File> = MutableLiveData<File>().apply {
        value = null
    }

    /**
     * withContext hands the result back to the viewModelScope coroutine, so handleRowDetail sets
     * rowDetailState.value outside the IO thread.
     */
    fun loadRowDetail() = run {
        viewModelScope.launch {
            Logger.log("getRowDetail")
            withContext(Dispatchers.IO) {
                repository.fetchRowDetail(rowSlug)
            }.fold(::handleFailure, ::handleRowDetail)
        }
    }
    /**
     * Reads the same rowSlug as loadRowDetail, but its result goes through handleDeleteResult, so
     * it feeds rowDetailResLive and not rowDetail; deleteRow calls it.
     */
    fun loadRowDetailCoroutine() = run {
        viewModelScope.launch {
            Logger.log("getRowDetail")
            async(Dispatchers.IO) {
                repository.fetchRow(rowSlug)
            }.await().fold(::handleFailure, ::handleDeleteResult)
        }
    }

    /**
     * Requires rowTagsBody to be built first by setRowTags or the rowTags setter, otherwise the !!
     * throws NullPointerException inside the coroutine.
     */
    fun editRowTag() = run {
        viewModelScope.launch {
            Logger.log("editRowTag")
            async(Dispatchers.IO) {
                repository.updateRow(rowSlug, rowTagsBody!!)
            }.await().fold(::handleFailure, ::handleEditRowTagResult)
        }
    }

    /**
     * Written only by setRowTags and read only by editRowTag, so it holds the body from the most
     * recent tag assignment.
     */
    private var rowTagsBody: RequestBody? = null

    fun loadStats() = run {
        viewModelScope.launch {
            Logger.log("getStats")
            async(Dispatchers.IO) {
                repository.getFormStats(formSlug)
            }.await().fold(::handleFailure, ::handleStats)
        }
    }

    // Posts the whole response, whether or not it carries data
    private fun handleDeleteResult(res: RowDetailRes?) {
        res?.let {
            it.data
            rowDetailResState.value = it
        }
    }

    /**
     * A response with null data changes nothing, so observers of rowDetailEdit keep the previous
     * value.
     */
    private fun handleEditRowTagResult(res: RowDetailRes?) {
        res?.data?.let {
            rowDetailEditState.value = it
        }
    }

    private fun handleRowDetail(res: RowDetailRes?) {
        res?.data?.let {
            rowDetailState.value = it
        }
    }

    private fun handleStats(res: StatRes?) {
        res?.data?.let {
            statsState.value = it
        }
    }

    fun setFormSlug(slug: String) {
        this.formSlug = slug
    }

    fun setRowSlug(slug: String) {
        this.rowSlug = slug
    }

    // The screens' names for the live data above: the row shown, the row whose tags were saved,
    // the opened file and the form's statistics.
    val rowDetailLive: LiveData<RowDetailData> get() = rowDetail
    val rowDetailLiveData: LiveData<RowDetailData> get() = rowDetailEdit
    val fileLive: LiveData<File> get() = fileDataLive
    val statsLive: LiveData<StatData> get() = stats
    val statusLive: LiveData<app.result.Status2> get() = failureLiveData

    /** Deletes the row with rowSlug; the deleted row comes back on rowDetailResLive. */
    fun deleteRow() = loadRowDetailCoroutine()

    /**
     * Assigning this list also rebuilds rowTagsBody, so the stored tags and the body that will be
     * sent stay in step.
     */
    var rowTags: kotlin.collections.ArrayList<Tag> = arrayListOf()
        /**
         * The JVM name keeps this setter from clashing with the public setRowTags(ArrayList)
         * function.
         */
        @JvmName("assignRowTags") set(value) {
            field = value
            setRowTags(value)
        }

    /**
     * Reduces each tag to its slug and wraps the slugs under the key row_tags. For example, tags
     * with slugs a and null give {"row_tags":["a",""]}.
     */
    fun setRowTags(tags: kotlin.collections.ArrayList<Tag>) {
        val rowTagsList = kotlin.collections.ArrayList<String>()
        tags.forEach { tag ->
            rowTagsList.add(tag.slug ?: "")
        }
        val body = ArrayMap<String, Any>().apply {
            put("row_tags", rowTagsList)
        }
        Logger.log("initRowTags ${body["row_tags"]}")
        rowTagsBody = buildJsonBody(body)
    }

    /**
     * JSONObject turns the map, including its list value, into a JSON object string, which is sent
     * with a UTF-8 JSON media type.
     */
    private fun buildJsonBody(req: ArrayMap<String, Any>): RequestBody {
        return RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                JSONObject(req).toString()
        )
    }
}

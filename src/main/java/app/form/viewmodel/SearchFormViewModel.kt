package app.form.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.form.FormApi
import app.base.BaseViewModel
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.formList.FormListData
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.search.SearchData
import co.cyrobex.formModel.form.search.SearchRes
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.submitList.SubmitListData
import co.cyrobex.formModel.submit.submitList.SubmitListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import co.cyrobex.common.Logger
/**
 * Holds search results as four LiveData streams plus a selected row, and runs the search calls
 * against the repository with the query last set through updateSearchQuery.
 */
class SearchFormViewModel(
    private val repository: FormApi,
) : BaseViewModel() {
    /**
     * updateSearchQuery must run before any launch method, or reading this inside the coroutine
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var searchQuery: String

    /**
     * Every stream starts at null, so observers get null until the first successful result
     * arrives.
     */
    private val mutableSearch = MutableLiveData<SearchData>().apply { value = null }
    val search: LiveData<SearchData> = mutableSearch

    private val mutableForm = MutableLiveData<Form>().apply { value = null }
    val form: LiveData<Form> = mutableForm

    private val mutableRow = MutableLiveData<Row>().apply { value = null }
    val row: LiveData<Row> = mutableRow

    private val mutableFormList = MutableLiveData<FormListData>().apply { value = null }
    val formList: LiveData<FormListData> = mutableFormList

    private val mutableSubmitList = MutableLiveData<SubmitListData>().apply { value = null }
    val submitList: LiveData<SubmitListData> = mutableSubmitList

    /**
     * A response with null data is ignored, so the previous submission list stays visible.
     */
    private fun handleSearchSubmitResult(res: SubmitListRes) {
        res.data?.let { mutableSubmitList.value = it }
    }

    fun updateSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
    }

    /**
     * Assigning value rather than calling postValue means this must be called on the main thread.
     */
    fun postRow(row: Row?) {
        mutableRow.value = row
    }

    fun setForm(form: Form) {
        mutableForm.value = form
    }

    private fun handleSearchFormResult(res: FormListRes) {
        res.data?.let { mutableFormList.value = it }
    }

    private fun handleSearchResult(res: SearchRes) {
        res.data?.let { mutableSearch.value = it }
    }

    /**
     * Only the repository call runs on the IO dispatcher; the fold runs back in viewModelScope on
     * the main thread, which lets the handlers assign value directly.
     */
    fun launchSearch() = viewModelScope.launch {
        val result = async(Dispatchers.IO) { repository.searchAll(searchQuery) }.await()
        result.fold(::handleFailure, ::handleSearchResult)
    }

    fun launchFormSearch() = viewModelScope.launch {
        Logger.log("searchSubmits")
        val result = async(Dispatchers.IO) { repository.searchForms(searchQuery) }.await()
        result.fold(::handleFailure, ::handleSearchFormResult)
    }

    /**
     * Each call starts its own job, so if searches overlap, the one that finishes last sets the
     * list.
     */
    fun launchSubmitSearch() = viewModelScope.launch {
        Logger.log("searchSubmits")
        val result = async(Dispatchers.IO) { repository.searchSubmissions(searchQuery) }.await()
        result.fold(::handleFailure, ::handleSearchSubmitResult)
    }
}

/*
 * Loads a slug's filtered, paged submission rows through FormApi and publishes them as a
 * HomeUiState flow. Callers set the slug, page and filters, then call fetchRows, which builds the
 * query map and fetches on the IO dispatcher. handleSubmits takes the result and, while the
 * response reports a next page, bumps page and fetches again, so every page is added to one shared
 * rows list. The page counter, the query map and rows are shared by all calls, so reset should run
 * before a new search.
 */
package app.form.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import api.form.FormApi
import app.base.BaseViewModel
import app.util.AppConstants
import co.cyrobex.common.Logger
import app.result.Status2 as Failure
import co.cyrobex.formModel.submit.Row
import co.cyrobex.formModel.submit.TopFields
import co.cyrobex.formModel.submit.submitList.SubmitListRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RowListViewModel(private val repository: FormApi) : BaseViewModel() {

    private val _uiState = MutableStateFlow(HomeUiState(loading = true))

    private var page: Int = 1

    private var slug: String = ""

    private var rowQuery: String? = null

    private var tags: String? = null

    /**
     * Query map sent as-is. fetchRows writes search, tags and page into it and setParentSlug
     * writes parent, so a later setFieldChoice discards those keys.
     */
    private var fieldChoice: MutableMap<String,Any> = mutableMapOf()

    private var topFields = arrayListOf<TopFields>()

    private var rows = arrayListOf<Row>()

    fun setSlug(slug: String) {
        this.slug = slug
    }

    fun setPage(page: Int) {
        this.page = page
    }

    override fun handleFailure(it: Failure) {
        // The error id is the current time in milliseconds, which removeError later matches.
        _uiState.update { uiState -> uiState.copy(loading = false, errorMessages = uiState.errorMessages + ErrorMessage(System.currentTimeMillis(), it.text)) }
    }

    fun removeError(errorId: Long) {
        _uiState.update { uiState ->
            val errorMessages =
                uiState.errorMessages.filterNot { it.id == errorId }
            uiState.copy(errorMessages = errorMessages)
        }
    }

    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    val state: StateFlow<HomeUiState> get() = uiState

    /**
     * Only clears the query inputs and rows; the published uiState is left as it is.
     */
    fun resetState() = reset()

    fun setParentSlug(parentSlug: String) {
        fieldChoice["parent"] = parentSlug
    }

    /** Puts a row edited elsewhere (its tags) in place of the listed row with its slug. */
    fun updateRow(row: Row) {
        // Emits no new state, so the change shows on the next update.
        rows.replaceAll { if (it.slug == row.slug) row else it }
    }

    fun handleSubmits(res: SubmitListRes?) {
        if (res == null) return
        Logger.log("handleSubmits " + res.data?.rows?.size)
        res.data?.let { data ->

            // While more pages remain, request the next one and keep loading
            val hasNext = if (data.next != null) {
                // For example, a page 1 reply with next set moves page to 2 and calls fetchRows
                // before this reply's rows are added.
                page = page.plus(1)
                fetchRows()
                true
            }else{
                false
            }

            rows.addAll(data.rows?: arrayListOf())

            data.top_fields?.let {
                topFields = ArrayList(it)
            }

            Logger.log("lastRows " + rows.size)
            // Builds a new state, which drops pending errorMessages. loading stays true while
            // another page is on its way.
            _uiState.update { uiState ->
                HomeUiState(
                    posts = rows,
                    top_fields = data.top_fields ?: arrayListOf(),
                    loading = hasNext
                )
            }
            Logger.log("_uiState " + _uiState.value.posts.size)

        }

    }

    fun setFieldChoice(field_choice: MutableMap<String, Any>){
        this.fieldChoice = field_choice
    }

    fun setRowQuery(rowQuery: String?) {
        this.rowQuery = rowQuery
    }

    fun setTags(tags: String?) {
        this.tags = tags
    }

    fun fetchRows() {


        _uiState.update { uiState ->
            HomeUiState(loading = true)
        }

        // Blank values are skipped but do not remove a key set by an earlier call.
        rowQuery?.let {
            if(it.isNotEmpty()) {
                fieldChoice["search"] = it
            }
        }

        tags?.let {
            if(it.isNotEmpty()) {
                fieldChoice["tags"] = it
            }
        }

        // Page is always written, so each request names the current page.
        fieldChoice["page"] = page

        viewModelScope.launch {
            val result = async(Dispatchers.IO) {
                repository.getFilteredSubmissions(slug, fieldChoice)
            }.await()
            // A failure goes to handleFailure and a success to handleSubmits.
            result.fold(::handleFailure, ::handleSubmits)
        }
    }

    fun reset(){
        page = 1
        // Clearing first also empties a map handed in through setFieldChoice.
        this.fieldChoice.clear()
        this.fieldChoice = mutableMapOf()
        // Empty strings are skipped by fetchRows just as null would be.
        this.rowQuery = ""
        this.tags = ""
        this.rows = arrayListOf()
    }

    fun highlightRow(lastClickedRow: Row) {
        val item = rows.find { it.slug == lastClickedRow.slug }
        item?.let {
            val index = rows.indexOf(item)
            rows.removeAt(index)
            rows.add(index, it)
        }

        // Re-emits the current rows with loading true until the delayed reset below.
        _uiState.update { uiState ->
            HomeUiState(posts = rows, top_fields = topFields, loading = true)
        }

        // Clear the highlight after two seconds
        val handler = Handler(Looper.getMainLooper())
        // Runs on the main thread after 2000 ms. It switches the global debugEnabled flag off and
        // re-emits the same rows with loading false.
        handler.postDelayed({
            AppConstants.instance.debugEnabled = false
            _uiState.update { uiState ->
                HomeUiState(posts = rows, top_fields = topFields, loading = false)
            }
        }, 2000)
    }
}

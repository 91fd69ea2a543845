/*
 * Acts as a Paging RemoteMediator for forms. load works out a page number from the key rows of the
 * loaded items, fetches that page from FormApiClient, then stores the forms and one key row per
 * form through the two DAOs on the IO dispatcher. A SharedPreferences timestamp, saved after each
 * stored page, decides whether an unforced refresh goes to the network. Each stored page is also
 * posted to fetchFormsDetail.
 */
package app.form.data

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.api.form.FormApiClient
import app.db.dao.FormDao
import app.db.dao.KeyDao
import app.paging.keys.FormsKeys
import co.cyrobex.formModel.cat.Category
import co.cyrobex.formModel.form.Form
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class FormPagingSource(
    private val remoteSource: FormApiClient,
    private val formDao: FormDao,
    private val formKeysDao: KeyDao,
    private val forceRefresh: Boolean,
    private val categorySlug: String?,
    private val formType: String?,
    private val sharedPreferences: SharedPreferences,
    private val fetchFormsDetail: MutableLiveData<List<Form>?>,
) : RemoteMediator<Int, Form>() {

    /**
     * SharedPreferences key for the millisecond time of the last stored page. It is written after
     * any load that reaches the inserts, not only after refreshes.
     */
    private val timestampKey = "forms_list_timestamp_label"

    // Loads a page of forms from the API and stores it with its paging keys in the local cache
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Form>
    ): MediatorResult {
        Log.e("ValroVikImpl","FORM load:force $forceRefresh loadType $loadType")
        return try {
            // Page numbers start at 1. REFRESH reloads the page holding the anchor item: a stored
            // nextKey of 4 gives page 3, and with no anchor or no key row it falls back to page 1.
            val currentPage = when (loadType) {
                LoadType.REFRESH -> {
                    val refreshKey = getRefreshKey(state)
                    refreshKey?.nextKey?.minus(1) ?: 1
                }

                LoadType.PREPEND -> {
                    val prevKey = getPrependKey(state)
                    // With no key row for the first item this returns Success(false). A row whose
                    // prevKey is null means page 1 is already loaded, so it returns Success(true)
                    // and no request is made.
                    prevKey?.prevKey ?: return MediatorResult.Success(prevKey != null)
                }

                LoadType.APPEND -> {
                    val nextKey = getAppendKey(state)
                    // Mirrors PREPEND: no key row gives Success(false), and a stored nextKey of
                    // null gives Success(true) without a request.
                    nextKey?.nextKey ?: return MediatorResult.Success(nextKey != null)
                }
            }

            // Skip the refresh network call while the cached list is recent, unless a refresh is forced
            if (loadType == LoadType.REFRESH && !isCacheValid() && !forceRefresh) {
                return MediatorResult.Success(false)
            }

            val ftype = formType?.takeIf { it.isNotEmpty() }
            // A slug equal to "category_slug" is sent as no category filter, and so is the
            // direct-share type. That is the same string given below to forms that have no
            // category.
            val catslug = if(categorySlug == "category_slug" || ftype == "direct-share") null else categorySlug

            val response = remoteSource.getForms(
                categorySlug = catslug,
                isShared = ftype,
                page = currentPage)

            val responseData = response.body()?.data
            val forms = responseData?.forms ?: emptyList()
            // Compares the server's current page with its page count. If the body or its data is
            // null, both sides are null and this is true, so paging stops on an empty page.
            val endOfPaginationReached = responseData?.current_page == responseData?.page_count

            withContext(Dispatchers.IO) {
                // Clearing runs before the inserts, so a refresh replaces the tables rather than
                // wiping the page it just stored; only this list's rows go (the shared-with-me
                // list and the user's forms share the table).
                if (loadType == LoadType.REFRESH) {
                    formDao.deleteForms(ftype == "direct-share")
                    formKeysDao.deleteAllKeys()
                }

                // Forms with no category get Category("category_slug"), the string that is mapped
                // back to null when building requests.
                forms.forEach {
                    if(it.category == null) {
                        it.category = Category("category_slug")
                    }
                }

                // Every form in a page gets the same neighbour keys. Page 1 of a longer list
                // stores prevKey null and nextKey 2, and the last page stores nextKey null.
                val prevKey = if (currentPage == 1) null else currentPage - 1
                val nextKey = if (endOfPaginationReached) null else currentPage + 1
                val keys = forms.map {
                    FormsKeys(id = it.slug, prevKey = prevKey, nextKey = nextKey)
                }
                formKeysDao.insertKeys(keys)
                formDao.insertForms(forms)
                saveLastUpdate(System.currentTimeMillis())

                // postValue is used because this block runs on the IO dispatcher, off the main
                // thread. Observers receive the page just stored.
                fetchFormsDetail.postValue(forms)
            }
            // Reached only when the request and the inserts succeed. IOException and HttpException
            // below become MediatorResult.Error, and any other exception propagates out of load.
            MediatorResult.Success(endOfPaginationReached)
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }

    /**
     * Returns the stored timestamp, or 0 if none was saved. A 0 makes the elapsed time huge, so
     * isCacheValid reports true. The log calls do not affect the result.
     */
    fun getLastUpdate(): Long {
        val lastTime = sharedPreferences.getLong(timestampKey, 0)
        val currentTimeMillis = System.currentTimeMillis()
        Log.e("ValroVikImpl", "UPDATE_OFFSET_VALID: $UPDATE_OFFSET_VALID")
        Log.e("ValroVikImpl", "currentTimeMillis: $currentTimeMillis")
        Log.e("ValroVikImpl", "lastTime: $lastTime")
        Log.e("ValroVikImpl", "getFormsLastUpdate: ${currentTimeMillis - lastTime}")
        return lastTime
    }

    /**
     * Looks up the key row of the item closest to the anchor position. It returns null if nothing
     * is anchored, no item is found, or the item's slug is null.
     */
    suspend fun getRefreshKey(state: PagingState<Int, Form>): FormsKeys? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorForm = state.closestItemToPosition(anchorPosition) ?: return null
        val formId = anchorForm.slug ?: return null
        return formKeysDao.getKeyById(formId)
    }

    /**
     * Takes the first item of the first non-empty loaded page, skipping empty pages, and returns
     * that form's key row.
     */
    suspend fun getPrependKey(state: PagingState<Int, Form>): FormsKeys? {
        val firstPage = state.pages.firstOrNull { it.data.isNotEmpty() }
        val firstForm = firstPage?.data?.firstOrNull() ?: return null
        return formKeysDao.getKeyById(firstForm.slug)
    }

    /**
     * Takes the last item of the last non-empty loaded page and returns its key row, or null if no
     * page has data.
     */
    suspend fun getAppendKey(state: PagingState<Int, Form>): FormsKeys? {
        val lastPage = state.pages.lastOrNull { it.data.isNotEmpty() }
        val lastForm = lastPage?.data?.lastOrNull() ?: return null
        return formKeysDao.getKeyById(lastForm.slug)
    }

    /**
     * True only when more than UPDATE_OFFSET_VALID (3,600,000 ms, one hour) has passed since the
     * last save. For example, a save 30 minutes ago gives false, and load then skips an unforced
     * refresh.
     */
    fun isCacheValid(): Boolean {
        val lastUpdate = getLastUpdate()
        return (System.currentTimeMillis() - lastUpdate) > UPDATE_OFFSET_VALID
    }

    /**
     * apply makes the new value visible in this SharedPreferences at once but writes it to disk
     * asynchronously.
     */
    fun saveLastUpdate(timestamp: Long) {
        sharedPreferences.edit().putLong(timestampKey, timestamp).apply()
    }

    companion object {
        const val PAGE_SIZE = 8
        private const val UPDATE_OFFSET_VALID = 60 * 60 * 1000
    }
}

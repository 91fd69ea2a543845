package app.form.data

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.d0_2
import app.api.form.FormApiClient
import app.db.dao.FormDao
import app.db.dao.KeyDao
import app.paging.keys.FormRemoteKeys
import co.cyrobex.formModel.cat.Category
import co.cyrobex.formModel.form.Form
import ep.d1_2
import ep.g
import java.io.IOException
import n4.t0_2
import n4.u0_2
import n4.z_2
import retrofit2.HttpException

/**
 * Pages through the forms API and mirrors each page, with its paging keys, into the local form and
 * key tables.
 */
class FormPagingSource(
    private val remoteSource: FormApiClient,
    private val formDao: FormDao,
    private val formKeysDao: KeyDao,
    private val forceRefresh: Boolean,
    private val categorySlug: String?,
    private val formType: String?,
    private val sharedPreferences: SharedPreferences,
    private val fetchFormsDetail: d0_2<List<Form>>,
) : u0_2<Int, Form>() {

    private val timestampKey = "forms_list_timestamp_label"

    // Loads a page of forms from the API and stores it with its paging keys in the local cache
    override suspend fun c(
        loadType: z_2,
        state: t0_2<Int, Form>
    ): u0_2.b_2 {
        Log.e("ValroVikImpl","FORM load:force $forceRefresh loadType $loadType")
        return try {
            val currentPage = when (loadType) {
                z_2.REFRESH -> {
                    val refreshKey = getRefreshKey(state)
                    // Starts at page 1 when no key can be found for the anchored form.
                    refreshKey?.nextKey?.plus(1) ?: 1
                }

                z_2.PREPEND -> {
                    val prevKey = getPrependKey(state)
                    prevKey?.prevKey ?: return u0_2.b_2.b_3(prevKey != null)
                }

                z_2.APPEND -> {
                    val nextKey = getAppendKey(state)
                    nextKey?.nextKey ?: return u0_2.b_2.b_3(nextKey != null)
                }
            }

            // Skip the network call while the cached list is recent, unless a refresh is forced
            if (!isCacheValid() && !forceRefresh) {
                return u0_2.b_2.b_3(true)
            }

            // An empty formType is sent as no filter.
            val ftype = formType?.takeIf { it.isNotEmpty() }
            // The placeholder slug given to forms that have no category, and direct-share, both
            // mean no category filter.
            val catslug = if(categorySlug == "category_slug" || ftype == "direct-share") null else categorySlug

            val response = remoteSource.getForms(
                categorySlug = catslug,
                formType = ftype,
                page = currentPage)

            val responseData = response.body()?.data
            val forms = responseData?.forms ?: emptyList()
            // A missing body leaves both sides null, which compares equal and ends paging after an
            // empty page.
            val endOfPaginationReached = responseData?.current_page == responseData?.page_count

            g(d1_2.b()) {
                // Clearing runs before the inserts, so a refresh replaces the tables rather than
                // wiping the page it just stored.
                if (loadType == z_2.REFRESH) {
                    formDao.deleteAllForms()
                    formKeysDao.deleteAllKeys()
                }

                forms.forEach {
                    // Forms without a category get the placeholder slug that line 174 maps back to
                    // no filter.
                    if(it.category == null) {
                        it.category = Category("category_slug")
                    }
                }

                // Every form on a page shares one key pair; page 3 with more to come gives prev 2
                // and next 4, and page 1 has no prev.
                val prevKey = if (currentPage == 1) null else currentPage - 1
                val nextKey = if (endOfPaginationReached) null else currentPage + 1
                val keys = forms.map {
                    FormRemoteKeys(formId = it.slug, prevKey = prevKey, nextKey = nextKey)
                }
                formKeysDao.insertKeys(keys)
                formDao.insertForms(forms)
                // The timestamp is saved only after a page is stored, and it is what line 169
                // checks.
                saveLastUpdate(System.currentTimeMillis())

                fetchFormsDetail.m(forms)
            }
            u0_2.b_2.b_3(endOfPaginationReached)
        } catch (e: IOException) {
            u0_2.b_2.a_2(e)
        } catch (e: HttpException) {
            u0_2.b_2.a_2(e)
        }
    }

    fun getLastUpdate(): Long {
        // A missing timestamp reads as 0, so the first check counts as more than an hour old.
        val lastTime = sharedPreferences.getLong(timestampKey, 0)
        val currentTimeMillis = System.currentTimeMillis()
        Log.e("ValroVikImpl", "UPDATE_OFFSET_VALID: $UPDATE_OFFSET_VALID")
        Log.e("ValroVikImpl", "currentTimeMillis: $currentTimeMillis")
        Log.e("ValroVikImpl", "lastTime: $lastTime")
        Log.e("ValroVikImpl", "getFormsLastUpdate: ${currentTimeMillis - lastTime}")
        return lastTime
    }

    /**
     * Uses the keys of the form nearest the anchor position; any missing step gives null.
     */
    suspend fun getRefreshKey(state: t0_2<Int, Form>): FormRemoteKeys? {
        val anchorPosition = state.c() ?: return null
        val anchorForm = state.b(anchorPosition) ?: return null
        val formId = anchorForm.slug ?: return null
        return formKeysDao.getKeyById(formId)
    }

    suspend fun getPrependKey(state: t0_2<Int, Form>): FormRemoteKeys? {
        // Looks at the first form of the first loaded page that is not empty.
        val firstPage = state.e().firstOrNull { it.a().isNotEmpty() }
        val firstForm = firstPage?.a()?.firstOrNull() ?: return null
        return formKeysDao.getKeyById(firstForm.slug)
    }

    suspend fun getAppendKey(state: t0_2<Int, Form>): FormRemoteKeys? {
        // Looks at the last form of the last loaded page that is not empty.
        val lastPage = state.e().lastOrNull { it.a().isNotEmpty() }
        val lastForm = lastPage?.a()?.lastOrNull() ?: return null
        return formKeysDao.getKeyById(lastForm.slug)
    }

    fun isCacheValid(): Boolean {
        val lastUpdate = getLastUpdate()
        return (System.currentTimeMillis() - lastUpdate) > UPDATE_OFFSET_VALID
    }

    fun saveLastUpdate(timestamp: Long) {
        sharedPreferences.edit().putLong(timestampKey, timestamp).apply()
    }

    companion object {
        const val PAGE_SIZE = 8
        /**
         * 60 * 60 * 1000 = 3,600,000 ms, one hour.
         */
        private const val UPDATE_OFFSET_VALID = 60 * 60 * 1000
    }
}

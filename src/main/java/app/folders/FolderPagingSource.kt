/*
 * A Paging RemoteMediator that fills the local folder table from FolderApi one page at a time. For
 * each refresh, prepend or append, load works out a page number from remote keys stored per folder
 * slug, fetches that page, and in one IO block clears this list's rows on refresh, gives each
 * folder this list's parent key, then writes keys and folders. A single SharedPreferences
 * timestamp decides whether a refresh goes to the network, and every successful write resets it.
 * Network and HTTP failures become MediatorResult.Error.
 */
package app.folders

import android.content.SharedPreferences
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.db.dao.FolderDao
import app.db.dao.RedditKeyDao
import app.folders.api.FolderApi
import app.paging.keys.FoldersKeys
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.folders.ParentFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class FolderPagingSource (
    private val source: FolderApi,
    private val formDao: FolderDao,
    private val formKeysDao: RedditKeyDao,
    private val force :Boolean,
    private val categorySlug: String?,
    private val type: String,
    private val sharedPreferences: SharedPreferences
): RemoteMediator<Int, Folder>() {
    /**
     * The key name is fixed, so every instance using these preferences shares one timestamp,
     * whatever its categorySlug or type.
     */
    private val timestampKey = "folders_list_timestamp_label"

    /**
     * Read anew on each access; it is 0 when never saved, so the cache then counts as expired.
     */
    private val timestamp: Long
        get() = sharedPreferences.getLong(timestampKey, 0L)

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Folder>): MediatorResult {
        return try {
            val currentPage = when (loadType) {
                // Refresh resumes at the page of the item nearest the anchor: a key with nextKey 3
                // gives page 2, while no anchor or no key gives page 1.
                LoadType.REFRESH -> {
                    // Load the first page
                    getRemoteKeyForAnchor(state)?.nextKey?.minus(1) ?: 1
                }
                LoadType.PREPEND -> {
                    // Load previous page
                    val remoteKey = getRemoteKeyForFirstItem(state)
                    // No key at all means nothing is cached yet, so paging is not ended; a key
                    // whose prevKey is null means page 1 is loaded, so prepending ends.
                    remoteKey?.prevKey ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKey != null
                    )
                }
                LoadType.APPEND -> {
                    // Load next page
                    val remoteKey = getRemoteKeyForLastItem(state)
                    // A key whose nextKey is null came from the last page, so appending ends.
                    remoteKey?.nextKey ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKey != null
                    )
                }
            }

            // Fetch further pages always; a refresh only when the cache is stale or forced
            if (loadType != LoadType.REFRESH || isCacheExpired() || force) {
                // The "parent_slug" value (the top level, as stored below) is sent as no parent filter.
                val slug =  if(categorySlug == "parent_slug") null else categorySlug

                val response = source.fetchFolders(slug, type, currentPage)

                val formList = response.body()?.data
                Log.e("CategoryRepoImpl", "load: ${response.raw()}", )

                val data = formList?.categories ?: emptyList()
                // Equal page numbers mark the last page, e.g. current_page 3 of page_count 3; with
                // no body both sides are null and also compare equal.
                val isEndPage = formList?.current_page == formList?.page_count
                val hasNextPage = formList?.current_page == formList?.page_count

            withContext(Dispatchers.IO) {


                // Only this list's folders go: the shared-with-me list and the home share the table.
                if (loadType == LoadType.REFRESH) {
                    // Deleting before the inserts below, in the same block, makes a refresh
                    // replace this list rather than merge into it.
                    formDao.deleteFoldersByParent(categorySlug)
                    formKeysDao.deleteAllRedditKeys()
                }
                // Each folder gets this list's key ("parent_slug" for the home) before it is stored: those without a
                // parent, and a shared sub-folder that comes with its owner's parent, which this list does not read.
                for(folder in data){
                    // For the home list (categorySlug "parent_slug"), a folder with no parent gets
                    // ParentFolder("parent_slug").
                    if(folder.parent_category?.slug != categorySlug){
                        folder.parent_category = ParentFolder(categorySlug)
                    }
                }
                // All folders on one page share the same prevKey and nextKey, because keys
                // describe pages, not single items.
                val prevKey = if (currentPage == 1) null else currentPage - 1
                val nextKey = if (isEndPage) null else currentPage + 1
                val keys = data.map {
                    FoldersKeys(
                        id = it.slug,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }

                formKeysDao.insertRedditKeys(keys)
                formDao.insertFolders(data)
                // Appends also reset the timestamp, so a refresh within the hour after any load
                // skips the network.
                saveTimestamp(System.currentTimeMillis())
                }

                MediatorResult.Success(endOfPaginationReached = hasNextPage)

            } else {
                // Cache is still fresh, nothing to load
                MediatorResult.Success(endOfPaginationReached = true)
            }
        } catch (e: IOException) {
            // Only IOException and HttpException are caught; any other exception leaves load.
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }

    /**
     * Returns null on a first load with no anchor, or when no item has been loaded near the
     * anchor.
     */
    private suspend fun getRemoteKeyForAnchor(state: PagingState<Int, Folder>): FoldersKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.slug?.let { slug ->
                formKeysDao.getRedditKeyById(slug)
            }
        }
    }

    /**
     * Skips empty pages, so the lookup uses the first folder actually shown.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, Folder>): FoldersKeys? {
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { folder ->
                formKeysDao.getRedditKeyById(folder.slug)
            }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, Folder>): FoldersKeys? {
        return state.pages.lastOrNull() { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { folder ->
            formKeysDao.getRedditKeyById(folder.slug)
        }
    }


    private fun isCacheExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // 3,600,000 ms; the check is strict, so a cache exactly one hour old still counts as
        // fresh.
        val expirationTime =  1 * 60 * 60 * 1000 // 1 hour in ms
        return currentTime - timestamp > expirationTime
    }

    private fun saveTimestamp(timestamp: Long) {
        sharedPreferences.edit().putLong(timestampKey, timestamp).apply()
    }
}

/*
 * Implements FolderRepository over a FolderApi, a folder DAO and a keys DAO. Paged reads come from
 * the local folders table, while FolderPagingSource, acting as the RemoteMediator, fills that
 * table from the network. Both DAOs are cleared together to reset this cache. Each one-shot
 * network call passes through BaseRepository.handleResponse with its own mapper and an empty
 * default, and any exception becomes Left(Dismissed).
 */
package app.folders

import android.content.SharedPreferences
import android.util.Log
import app.db.dao.FolderDao
import app.db.dao.RedditKeyDao
import app.folders.api.FolderApi
import api.form.BaseRepository
import app.result.Status2
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.folders.ParentFolder
import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes
import co.cyrobex.formModel.form.folders.folders.FolderListRes
import either.Either
import kotlinx.coroutines.flow.Flow
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import okhttp3.RequestBody

@OptIn(ExperimentalPagingApi::class)
class FolderRepositoryImpl(
    private val source: FolderApi,
    private val foldersDao: FolderDao,
    private val foldersKeysDao: RedditKeyDao,
    private val sharedPreferences: SharedPreferences,
) : BaseRepository(), FolderRepository {

    /**
     * Builds a new Pager on each call, with pages of 40 items, a prefetch distance of 3 and no
     * placeholders. The mediator writes into the DAO, and the UI observes the DAO's PagingSource
     * for folderSlug.
     */
    override fun observeFolders(
        force: Boolean,
        type: String,
        folderSlug: String?
    ): Flow<PagingData<Folder>> = Pager(
        config = PagingConfig(
            pageSize = 40,
            prefetchDistance = 3,
            enablePlaceholders = false
        ),
        remoteMediator = FolderPagingSource(source, foldersDao, foldersKeysDao, force, folderSlug, type, sharedPreferences),
        pagingSourceFactory = { foldersDao.getFoldersByParent(folderSlug) }
    ).flow

    /**
     * Empties both cached tables that the paged flow and its mediator read.
     */
    override suspend fun refreshFolderKeys() {
        foldersKeysDao.deleteAllRedditKeys()
        foldersDao.deleteAllFolders()
    }

    /**
     * Deletes only the local row for slug and makes no API call; fetchCategoryDetailRemote
     * performs the server delete.
     */
    override suspend fun removeFolder(slug: String) {
        Log.e("FormzRepo", "removeFolder: $slug", )
        foldersDao.deleteFolderBySlug(slug)
    }

    /**
     * Exceptions from building the call or from handleResponse become Left(Dismissed) instead of
     * propagating.
     */
    override suspend fun fetchFolderList(): Either<Status2, FolderListRes> = try {
        handleResponse(
            call = source.getAllFolders(),
            transform = FolderListMapper,
            default = FolderListRes.empty()
        )
    } catch (e: Exception) {
        Either.Left(Status2.Dismissed)
    }

    /**
     * Loads one folder by categoryId through getFolder, and a thrown exception becomes
     * Left(Dismissed).
     */
    override suspend fun fetchCategoryDetail(
        categoryId: String
    ): Either<Status2, FolderDetailRes> = try {
        handleResponse(
            call = source.getFolder(categoryId),
            transform = CategoryDetailMapper,
            default = FolderDetailRes.empty()
        )
    } catch (e: Exception) {
        Either.Left(Status2.Dismissed)
    }

    /**
     * Creates a folder by sending request to createFolder, then maps the returned detail with
     * RequestDetailMapper.
     */
    override suspend fun fetchFolderDetailWithBody(
        request: RequestBody
    ): Either<Status2, FolderDetailRes> = try {
        handleResponse(
            call = source.createFolder(request),
            transform = RequestDetailMapper,
            default = FolderDetailRes.empty()
        )
    } catch (e: Exception) {
        Either.Left(Status2.Dismissed)
    }

    /**
     * Edits folder categoryId by sending request to the API's editFolder call.
     */
    override suspend fun fetchCategoryDetailWithBody(
        categoryId: String,
        request: RequestBody
    ): Either<Status2, FolderDetailRes> = try {
        handleResponse(
            call = source.editFolder(categoryId,request),
            transform = BodyDetailMapper,
            default = FolderDetailRes.empty()
        )
    } catch (e: Exception) {
        Either.Left(Status2.Dismissed)
    }

    /**
     * Deletes folder categoryId on the server through deleteFolder and leaves the local row in
     * place.
     */
    override suspend fun fetchCategoryDetailRemote(
        categoryId: String
    ): Either<Status2, FolderDetailRes> = try {
        handleResponse(
            call = source.deleteFolder(categoryId),
            transform = RemoteDetailMapper,
            default = FolderDetailRes.empty()
        )
    } catch (e: Exception) {
        Either.Left(Status2.Dismissed)
    }

    override suspend fun saveFolder(folder: Folder) {
        // Stored under the placeholder parent that the lists read, as FolderPagingSource stores them
        if (folder.parent_category == null) folder.parent_category = ParentFolder("parent_slug")
        // The passed folder is mutated before the insert, so the caller's object also gets the
        // placeholder parent.
        foldersDao.insertFolder(folder)
    }
}

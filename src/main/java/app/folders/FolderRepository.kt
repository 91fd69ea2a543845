/*
 * Declares folder data access: a paged Flow of cached folders, clearing, deleting and saving local
 * rows, and network calls. Each network call returns Either, with a Status2 on the left and the
 * parsed response on the right.
 */
package app.folders

import app.result.Status2
import co.cyrobex.formModel.cat.Folder
import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes
import co.cyrobex.formModel.form.folders.folders.FolderListRes
import either.Either
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import okhttp3.RequestBody

interface FolderRepository {
    /**
     * force, type and folderSlug configure the remote mediator, and folderSlug also selects which
     * cached folders are read.
     */
    fun observeFolders(force: Boolean,type: String,folderSlug: String?): Flow<PagingData<Folder>>
    /**
     * The implementation empties both the keys table and the folders table.
     */
    suspend fun refreshFolderKeys()

    suspend fun removeFolder(slug: String)
    suspend fun fetchFolderList(): Either<Status2, FolderListRes>
    suspend fun fetchCategoryDetail(
        categoryId: String
    ): Either<Status2, FolderDetailRes>
    suspend fun fetchCategoryDetailWithBody(
        categoryId: String,
        request: RequestBody
    ): Either<Status2, FolderDetailRes>
    suspend fun fetchFolderDetailWithBody(
        request: RequestBody
    ): Either<Status2, FolderDetailRes>
    /**
     * FolderRepositoryImpl backs this with the API's deleteFolder call.
     */
    suspend fun fetchCategoryDetailRemote(
        categoryId: String
    ): Either<Status2, FolderDetailRes>
    suspend fun saveFolder(folder: Folder)
}

package app.folders.api

import app.util.AppConstants
import co.cyrobex.formRemote.category.CategoryService
import okhttp3.RequestBody

/**
 * The folder (category) calls of CategoryService for the active workspace, sent in the
 * x-workspace header, which is read on every call. The calls are returned unexecuted.
 */
class FolderApi(private val service: CategoryService) {

    /**
     * One page of the folders of a type under the parent slug (null for the top level); the page
     * size is fixed at 20 per request.
     */
    suspend fun fetchFolders(slug: String?, type: String, page: Int) =
        service.getFolders(slug, type, page, 20, AppConstants.deviceId)

    fun getAllFolders() = service.getAllFolders(AppConstants.deviceId)

    fun getFolder(slug: String) = service.getFolder(slug, AppConstants.deviceId)

    fun createFolder(body: RequestBody) = service.createFolder(body, AppConstants.deviceId)

    fun editFolder(slug: String, body: RequestBody) =
        service.editFolder(slug, body, AppConstants.deviceId)

    fun deleteFolder(slug: String) = service.deleteFolder(slug, AppConstants.deviceId)
}

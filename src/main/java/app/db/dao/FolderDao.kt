package app.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.formModel.cat.Folder

@Dao
abstract class FolderDao : BaseDao<Folder>() {

    /**
     * Room invalidates this paging source whenever form_folders changes, such as after
     * deleteAllFolders.
     */
    @Query("SELECT * FROM form_folders WHERE parent = :parent")
    abstract fun getFoldersByParent(parent: String): PagingSource<Int, Folder>

    suspend fun insertFolders(folders: List<Folder>) {
        // ABORT conflict strategy: one existing row fails the call and Room rolls back the whole
        // list.
        insertAll(folders)
    }

    suspend fun insertFolder(folder: Folder) {
        insert(folder)
    }

    @Query("DELETE FROM form_folders")
    abstract suspend fun deleteAllFolders()

    @Query("DELETE FROM form_folders WHERE slug = :slug")
    abstract suspend fun deleteFolderBySlug(slug: String)
}

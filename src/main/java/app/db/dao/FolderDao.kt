package app.db.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.formModel.cat.Folder

@Dao
abstract class FolderDao : BaseDao<Folder>() {

    /**
     * Room invalidates this paging source whenever Folder changes, such as after
     * deleteAllFolders.
     */
    @Query("SELECT * FROM Folder WHERE parentslug = :parent")
    abstract fun getFoldersByParent(parent: String?): PagingSource<Int, Folder>

    suspend fun insertFolders(folders: List<Folder>) {
        // ABORT conflict strategy: one existing row fails the call and Room rolls back the whole
        // list.
        insertAll(folders)
    }

    // Falls back to an update when the folder is already stored (e.g. after a rename).
    suspend fun insertFolder(folder: Folder) {
        try {
            insert(folder)
        } catch (e: SQLiteConstraintException) {
            update(folder)
        }
    }

    @Query("DELETE FROM Folder")
    abstract suspend fun deleteAllFolders()

    /** Clears one list's folders: those stored under this parent (each paged list keeps its top level under its own key). */
    @Query("DELETE FROM Folder WHERE parentslug = :parent")
    abstract suspend fun deleteFoldersByParent(parent: String?)

    @Query("DELETE FROM Folder WHERE category_slug = :slug")
    abstract suspend fun deleteFolderBySlug(slug: String)
}

package app.db.dao

import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.formModel.account.signIn.FormProfile

@Dao
abstract class ProfileDao : BaseDao<FormProfile>() {

    companion object {
        const val VERSION = 0
    }

    /**
     * FAIL with no update fallback: saving a profile whose key already exists throws
     * SQLiteConstraintException.
     */
    suspend fun insertProfile(profile: FormProfile) = insert(profile)

    @Query("SELECT * FROM FormProfile WHERE username = :username")
    abstract suspend fun getProfileByUsername(username: String): FormProfile?

    @Query("DELETE FROM FormProfile")
    abstract suspend fun deleteAllProfiles()
}

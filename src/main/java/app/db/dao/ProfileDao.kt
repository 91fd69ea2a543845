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

    @Query("SELECT * FROM form_profiles WHERE username = :username LIMIT 1")
    abstract suspend fun getProfileByUsername(username: String): FormProfile?

    @Query("DELETE FROM form_profiles")
    abstract suspend fun deleteAllProfiles()
}

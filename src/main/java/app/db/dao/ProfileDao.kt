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
     * The generated insert skips a stored username (INSERT OR IGNORE), so the update that follows
     * writes the profile over the cached one.
     */
    suspend fun insertProfile(profile: FormProfile) {
        insert(profile)
        update(profile)
    }

    @Query("SELECT * FROM FormProfile WHERE username = :username")
    abstract suspend fun getProfileByUsername(username: String): FormProfile?

    @Query("DELETE FROM FormProfile")
    abstract suspend fun deleteAllProfiles()
}

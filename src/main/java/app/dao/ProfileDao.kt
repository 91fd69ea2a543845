package app.dao

import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.model.authentication.login.signIn.Profile

@Dao
abstract class ProfileDao : BaseDao<Profile>(){

    /**
     * LIKE matches username case-insensitively for ASCII, and a % or _ in username acts as a wildcard.
     */
    @Query("SELECT * FROM Profile WHERE username LIKE :username")
    abstract suspend fun findByUsername(username: String): Profile

    @Query("DELETE FROM Profile")
    abstract suspend fun deleteAll()

    suspend fun saveProfile(user: Profile) {
        insert(user)
    }
}

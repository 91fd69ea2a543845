package app.dao

import androidx.room.Dao
import androidx.room.Query
import co.cyrobex.model.authentication.login.signIn.Profile

@Dao
abstract class ProfileDao : BaseDao<Profile>(){

    /**
     * LIKE matches uid case-insensitively for ASCII, and a % or _ in username acts as a wildcard.
     */
    @Query("SELECT * FROM profile WHERE uid LIKE :username")
    abstract suspend fun findByUsername(username: String): Profile

    @Query("DELETE FROM profile")
    abstract suspend fun deleteAll()

    suspend fun saveProfile(user: Profile) {
        insert(user)
    }
}

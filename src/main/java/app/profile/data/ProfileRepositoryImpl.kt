/*
 * Implements ProfileRepository with two back ends. Remote edit and fetch go through the aliased
 * ProfileService and the inherited handleResponse, which converts a response with toProfileRes.
 * Save, clear and lookup by username go straight to ProfileDao with no mapping. Both network
 * methods share the same try/catch shape and put Status2 on the Left.
 */
package app.profile.data

import api.form.BaseRepository
import app.db.dao.ProfileDao
import app.result.Status2
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formModel.account.signIn.FormProfile
import either.Either
import okhttp3.RequestBody
import app.profile3.ProfileRepository as ProfileService

class ProfileRepositoryImpl(
    val source: ProfileService,
    private val profileDao: ProfileDao,
) : ProfileRepository, BaseRepository() {

    override suspend fun editProfile(req: RequestBody): Either<Status2, ProfileRes> {
        // The call is built outside the try, so an exception here is not mapped to Dismissed.
        val call = source.editProfile(req)
        return try {
            // Any exception while executing becomes Left(Dismissed); ProfileRes.empty() is passed as
            // the fallback.
            handleResponse(call, { it.toProfileRes() }, ProfileRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun saveProfile(profile: FormProfile) {
        // What happens on a duplicate profile is decided by ProfileDao, not here.
        profileDao.insertProfile(profile)
    }

    override suspend fun clearProfile() {
        profileDao.deleteAllProfiles()
    }

    override suspend fun fetchProfile(): Either<Status2, ProfileRes> {
        // As in editProfile, an exception thrown while creating the call escapes to the caller
        // instead of becoming Dismissed.
        val call = source.fetchProfile()
        return try {
            handleResponse(call, { it.toProfileRes() }, ProfileRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    override suspend fun getProfileByUsername(username: String): FormProfile? {
        return profileDao.getProfileByUsername(username)
    }
}

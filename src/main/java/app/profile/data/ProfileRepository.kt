/*
 * editProfile and fetchProfile return either a Status2 on the Left or a ProfileRes on the Right.
 * The other three methods store, remove and look up FormProfile records, and the lookup returns
 * null when no username matches.
 */
package app.profile.data

import app.result.Status2
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formModel.account.signIn.FormProfile
import either.Either
import okhttp3.RequestBody

interface ProfileRepository {
    suspend fun editProfile(req: RequestBody): Either<Status2, ProfileRes>
    suspend fun saveProfile(profile: FormProfile)
    suspend fun clearProfile()
    suspend fun fetchProfile(): Either<Status2, ProfileRes>
    suspend fun getProfileByUsername(username: String): FormProfile?
}

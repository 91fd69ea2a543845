/*
 * Wraps ProfileService so that both profile calls send the device id from AppConstants.
 */
package app.profile3

import app.util.AppConstants
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formRemote.profile.ProfileService
import okhttp3.RequestBody
import retrofit2.Call

class ProfileRepository constructor(private val service: ProfileService) {

    /**
     * A null body is passed through unchanged to the service.
     */
    fun editProfile(req: RequestBody?): Call<ProfileRes> =
        service.editCaltenorProfile(req, AppConstants.instance.deviceId)
    fun fetchProfile() : Call<ProfileRes> =
        service.getProfile(AppConstants.instance.deviceId)
}

/*
 * Declares Retrofit endpoints to read and edit a profile and to list businesses, with the profile
 * calls sending an x-workspace header. Retrofit leaves out a header whose value is null. Each
 * method returns a Call that runs only when executed or enqueued.
 */
package co.cyrobex.formRemote.profile

import co.cyrobex.formModel.account.bussiness.BusinessListRes
import co.cyrobex.formModel.account.profile.ProfileRes

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH

interface ProfileService {
    @GET("v4/profile/")
    fun getProfile(@Header("x-workspace") workSpace: String?): Call<ProfileRes>

    @GET("v2/profiles/businesses/")
    fun getProfileBusiness(): Call<BusinessListRes>

    /**
     * The caller-built JSON body carries the changed profile fields, and the answer is read as
     * ProfileRes.
     */
    @PATCH("v4/profile/edit/")
    fun editCaltenorProfile(
        @Body userProfileJson: RequestBody?,
        @Header("x-workspace") workSpace: String?
    ): Call<ProfileRes>

}

/*
 * Declares Retrofit endpoints that resolve a live dashboard from a code and that read or create
 * codes for a form. GET and POST share the form's code path and differ only in method. All three
 * return a Call that reads LiveAddressByCodeRes.
 */
package co.cyrobex.formRemote.live

import co.cyrobex.formModel.form.live.LiveAddressByCodeRes

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FormLiveService {
    /**
     * The string map is converted into the request body, so its keys become the body's field
     * names.
     */
    @POST("v3/live-dashboards/")
    fun getLiveAddressByCode(
        @Body stringHashMap: HashMap<String, String?>?
    ): Call<LiveAddressByCodeRes>


    @GET("v3/forms/{form_slug}/live-dashboard-code/")
    fun getLiveCodes(
        @Path("form_slug") query: String
    ): Call<LiveAddressByCodeRes>


    /**
     * A POST with no body on the same path that getLiveCodes reads.
     */
    @POST("v3/forms/{form_slug}/live-dashboard-code/")
    fun generateLiveCode(
        @Path("form_slug") query: String
    ): Call<LiveAddressByCodeRes>

}

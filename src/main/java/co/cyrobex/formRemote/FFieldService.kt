/*
 * Declares Retrofit endpoints to create, duplicate and edit form fields, plus a choice lookup that
 * accepts extra query values. Field bodies are raw RequestBody objects that the caller builds.
 * Each method returns a Call that runs only when executed or enqueued.
 */
package co.cyrobex.formRemote

import co.cyrobex.formModel.cityChoices.CityChoicesRes
import co.cyrobex.formModel.field.CreateFieldRes

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FFieldService {
    @POST("v2/fields/field/")
    fun createField(@Body createFieldReq: RequestBody?): Call<CreateFieldRes>

    /**
     * Posts to a separate duplicate path, and the caller's body names what to copy.
     */
    @POST("v2/fields/field/duplicate/")
    fun duplicateField(@Body createFieldReq: RequestBody?): Call<CreateFieldRes>

    @PATCH("v2/fields/field/{slug}/")
    fun editField(@Path("slug") query: String, @Body fieldReq: RequestBody?): Call<CreateFieldRes>


    /**
     * JvmSuppressWildcards keeps the Kotlin map type free of the wildcard Retrofit would reject,
     * and each map entry becomes one query value next to search; for example {"state": 3} adds
     * state=3.
     */
    @GET("v3/fields/{slug}/choices/")
    @JvmSuppressWildcards
    fun cityFieldChoices(
        @Path("slug") query: String?,
        @Query("search") searchQuery: String?,
        @QueryMap dependentChoices: Map<String, Any>?
    ): Call<CityChoicesRes>


}

/*
 * Declares the Retrofit endpoints for a form's fields: creating, duplicating, editing and fetching
 * one field by slug, plus searching a city field's choices. The v4 methods send the workspace in
 * the x-workspace header and take prebuilt RequestBody payloads, which go out without conversion.
 */
package co.cyrobex.formRemote.fields

import co.cyrobex.formModel.cityChoices.CityChoicesRes
import co.cyrobex.formModel.field.CreateFieldRes
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FormFieldService {

    @POST("v4/fields/")
    fun createField(
        @Body createFieldReq: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFieldRes>

    @POST("v4/fields/duplicate/")
    fun duplicateField(
        @Body createFieldReq: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFieldRes>

    @PATCH("v4/fields/{slug}/")
    fun editField(
        @Path("slug") fieldSlug: String,
        @Body fieldReq: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFieldRes>

    @GET("v4/fields/{slug}/")
    fun getField(
        @Path("slug") fieldSlug: String,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFieldRes>

    /**
     * The search text is sent as the search query parameter, which Retrofit URL-encodes. This v3
     * route carries no workspace header.
     */
    @GET("v3/fields/{slug}/choices/")
    fun cityFieldChoices(
        @Path("slug") fieldSlug: String,
        @Query("search") search: String
    ): Call<CityChoicesRes>

}

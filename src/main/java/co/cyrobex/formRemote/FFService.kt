/*
 * Declares Retrofit endpoints for listing, creating, copying, editing, deleting and searching
 * forms. Several methods share one path and differ only in body style: JSON or raw RequestBody for
 * field updates, and @Multipart for uploads, where each part is sent separately. Retrofit leaves
 * out a null @Part or a null @Query value, so optional parts and filters can be passed as null.
 * Call methods run only when executed or enqueued, and getForms suspends and returns a Response.
 */
package co.cyrobex.formRemote

import co.cyrobex.formModel.form.CopyFormReq
import co.cyrobex.formModel.form.CreateFormReq
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.search.SearchRes

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FFService {
    /**
     * pagination=0 is fixed in the path, while page and page_size are added as further query
     * values.
     */
    @GET("v2/forms/list/?pagination=0")
    fun getFormList(@Query("page") page: Int, @Query("page_size") page_size: Int): Call<FormListRes>

    @GET("v3.1/forms/{slug}/")
    fun getFormDetail(@Path("slug") slug: String?): Call<CreateFormRes>

    /**
     * Three createForm overloads post to one path: this one converts a request object, and the
     * other two send multipart parts.
     */
    @POST("v1/forms/form/")
    fun createForm(@Body createFormReq: CreateFormReq): Call<CreateFormRes>

    /**
     * Sends a single form_type part; a null value leaves the request with no parts.
     */
    @Multipart
    @POST("v1/forms/form/")
    fun createForm(@Part("form_type") form_type: RequestBody?): Call<CreateFormRes>


    /**
     * The logo part carries its own name and file headers, while the text parts take the given
     * names; for example, with a null logo and a null description, only the title and
     * send_user_confirm parts are sent.
     */
    @Multipart
    @POST("v1/forms/form/")
    fun createForm(
        @Part logo: MultipartBody.Part?,
        @Part("title") title: RequestBody?,
        @Part("description") description: RequestBody?,
        @Part("send_user_confirm") sendEmailConfirm: RequestBody?
    ): Call<CreateFormRes>


    @POST("v1/forms/form/copy/")
    fun copyForm(
        @Body copyFormReq: CopyFormReq?
    ): Call<CreateFormRes>

    @PATCH("v3.1/forms/{slug}/")
    fun editForm(@Path("slug") query: String, @Body formReq: RequestBody?): Call<CreateFormRes>

    /**
     * Sends only the active part as multipart, which changes one field on the form.
     */
    @Multipart
    @PATCH("v3.1/forms/{slug}/")
    fun editFormActivity(@Path("slug") query: String, @Part("active") formReq: RequestBody?)
            : Call<CreateFormRes>


    /**
     * Same path and parameters as editForm, with the caller-built body sent as is.
     */
    @PATCH("v3.1/forms/{slug}/")
    fun editFormPartMap(@Path("slug") query: String, @Body formReq: RequestBody?): Call<CreateFormRes>


    /**
     * Both file parts are unnamed in the annotation, so each MultipartBody.Part must carry its own
     * form field name.
     */
    @Multipart
    @PATCH("v3.1/forms/{slug}/")
    fun editFormFiles(
        @Path("slug") query: String,
        @Part logo: MultipartBody.Part?,
        @Part backImg: MultipartBody.Part?
    ): Call<CreateFormRes>


    /**
     * A PATCH whose converted body is read back as FormListRes, not CreateFormRes.
     */
    @PATCH("v3.1/forms/{slug}/")
    fun updateFormActivity(
        @Path("slug") query: String, @Body deactiveFormReq: DeactiveFormReq?
    ): Call<FormListRes>


    @DELETE("v3.1/forms/{slug}/")
    fun deleteForm(@Path("slug") query: String): Call<FormListRes>


    /**
     * The trailing question mark stays in the path, and Retrofit appends the search value as a
     * query.
     */
    @GET("v2/forms/search/?")
    fun search(@Query("search") query: String): Call<SearchRes>

    @GET("v2/forms/list/?")
    fun searchForms(@Query("search") query: String): Call<FormListRes>


    /**
     * A null categorySlug drops the category filter, and the rest of the query is pagination=0,
     * page and page_size.
     */
    @GET("v2/forms/list/?pagination=0")
    suspend fun getForms(
        @Query("category") categorySlug: String?,
        @Query("page") page: Int, @Query("page_size") page_size: Int
    ): Response<FormListRes>


    /**
     * The address value fills the path and selects which form is shown.
     */
    @GET("v2/forms/form/{address}/show/")
    fun showFormData(@Path("address") query: String): Call<CreateFormRes>

    /**
     * Lists forms filtered by copied_from, which the caller can use to see whether a copy from
     * that source exists.
     */
    @GET("v2/forms/list/?pagination=0")
    fun checkUserHasForm(@Query("copied_from") copied_from: String): Call<FormListRes>


}

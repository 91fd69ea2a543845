/*
 * Declares the Retrofit endpoints for forms: paged listing, creation, editing, activation,
 * copying, deletion, search, Excel export and payment methods. Every v4 route sends the workspace
 * in the x-workspace header, while the v2 routes do not. Several methods share one URL and differ
 * only in body type, so callers choose a converted object, a raw RequestBody or a multipart
 * variant through Kotlin overload resolution or the method name. Every method except getForms
 * returns a Call that the caller must execute or enqueue.
 */
package co.cyrobex.formRemote.form

import co.cyrobex.formModel.form.CreateFormReq
import co.cyrobex.formModel.form.DeactiveFormReq
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.excel.ExcelRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.search.SearchRes
import co.cyrobex.formModel.paymentmethods.PaymentMethodsRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FormFormService {

    @GET("v4/forms/")
    fun getFormList(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Header("x-workspace") workSpace: String
    ): Call<FormListRes>

    /**
     * A null categorySlug or type leaves that query parameter out. Passing null for both sends
     * only page and page_size with the header.
     */
    @GET("v4/forms/")
    suspend fun getForms(
        @Query("category") categorySlug: String?,
        @Query("type") type: String?,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Header("x-workspace") workSpace: String
    ): Response<FormListRes>

    @GET("v4/payment-methods/?pagination=0")
    fun getPaymentMethods(
        @Header("x-workspace") workSpace: String
    ): Call<PaymentMethodsRes>

    @POST("v4/forms/")
    fun createForm(
        @Body createFormReq: CreateFormReq,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * In this multipart variant, the logo part carries its own name and file content. Each text
     * value goes out as a named part with its RequestBody's media type.
     */
    @POST("v4/forms/")
    @Multipart
    fun createForm(
        @Part logo: MultipartBody.Part,
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("send_user_confirm") send_user_confirm: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * Kotlin picks this overload when only one RequestBody and the workspace are passed. The
     * parameter named title fills the form_type part. Retrofit skips a null part value.
     */
    @POST("v4/forms/")
    @Multipart
    fun createForm(
        @Part("form_type") title: RequestBody?,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    @PATCH("v4/forms/{slug}/")
    fun editForm(
        @Path("slug") formSlug: String,
        @Body req: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * The map is serialized by the Retrofit instance's converter. This overload differs from the
     * DeactiveFormReq version by body type and also by return type.
     */
    @PATCH("v4/forms/{slug}/")
    fun updateFormActivity(
        @Path("slug") formSlug: String,
        @Body copyFormReq: HashMap<String, Boolean>,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * This overload shares its URL with the RequestBody editForm, and Kotlin chooses between them
     * by body type. Here the map of string values goes through the converter.
     */
    @PATCH("v4/forms/{slug}/")
    fun editForm(
        @Path("slug") formSlug: String,
        @Body req: HashMap<String, String>,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    @DELETE("v4/forms/{slug}/")
    fun deleteForm(
        @Path("slug") formSlug: String,
        @Header("x-workspace") workSpace: String
    ): Call<FormListRes>

    /**
     * copyForm and duplicateForm build the same request for the same slug and workspace.
     */
    @POST("v4/forms/{slug}/copy/")
    fun copyForm(
        @Path("slug") formSlug: String,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    @POST("v4/forms/{slug}/copy/")
    fun duplicateForm(
        @Path("slug") formSlug: String,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * This POST takes no body parameter and no workspace header, unlike the v4 routes.
     */
    @POST("v2/forms/form/{slug}/excel/")
    fun getExcel(@Path("slug") formSlug: String): Call<ExcelRes>

    /**
     * If slug is null, Retrofit throws IllegalArgumentException when it builds the request,
     * because path values must not be null.
     */
    @GET("v4/forms/{slug}/")
    fun getFormDetail(
        @Path("slug") slug: String?,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * Retrofit encodes the address before putting it into the path, so any slashes in it are
     * escaped instead of adding path segments.
     */
    @GET("v4/forms/form/{address}/show/")
    fun showFormData(
        @Path("address") address: String,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * searchForm and search both call this v2 route with the same single search parameter.
     */
    @GET("v2/forms/search/?")
    fun searchForm(@Query("search") query: String): Call<SearchRes>

    @GET("v4/forms/list/?")
    fun searchForms(
        @Query("search") query: String,
        @Header("x-workspace") workSpace: String
    ): Call<FormListRes>

    /**
     * This PATCH carries only the active part as multipart form-data, whereas the
     * updateFormActivity overloads send a converted body.
     */
    @Multipart
    @PATCH("v4/forms/{slug}/")
    fun editFormActivity(
        @Path("slug") formSlug: String,
        @Part("active") active: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * Both this overload and the HashMap one PATCH the same form URL, but this one returns a
     * FormListRes instead of a CreateFormRes.
     */
    @PATCH("v4/forms/{slug}/")
    fun updateFormActivity(
        @Path("slug") formSlug: String,
        @Body deactiveFormReq: DeactiveFormReq,
        @Header("x-workspace") workSpace: String
    ): Call<FormListRes>

    @PATCH("v4/forms/{slug}/")
    fun editFormPartMap(
        @Path("slug") formSlug: String,
        @Body req: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>

    /**
     * Reuses the v4/forms listing route and adds only a copied_from query parameter.
     */
    @GET("v4/forms/")
    fun checkUserHasForm(
        @Query("copied_from") copied_from: String,
        @Header("x-workspace") workSpace: String
    ): Call<FormListRes>

    @GET("v4//form-and-rows/?")
    fun searchFormRowList(
        @Query("search") query: String,
        @Header("x-workspace") workSpace: String
    ): Call<SearchRes>

    @GET("v2/forms/search/?")
    fun search(@Query("search") search: String): Call<SearchRes>


    /**
     * Sends the logo and the background image as two parts of one multipart PATCH, and each part
     * carries its own name and file.
     */
    @Multipart
    @PATCH("v4/forms/{slug}/")
    fun editFormFiles(
        @Path("slug") formSlug: String,
        @Part logo: MultipartBody.Part,
        @Part backImg: MultipartBody.Part,
        @Header("x-workspace") workSpace: String
    ): Call<CreateFormRes>
}

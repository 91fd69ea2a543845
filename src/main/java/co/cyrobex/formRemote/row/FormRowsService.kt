/*
 * Declares Retrofit endpoints for form submission rows and their tags: paged or filtered listing,
 * search, detail, delete, edit and tag management. Filters go in query maps, which Retrofit
 * rejects if the map is null or holds a null value. Nullable slug parameters still need a value,
 * because Retrofit rejects a null @Path. Call methods run when executed or enqueued, while
 * getSubmitList suspends and returns a Response.
 */
package co.cyrobex.formRemote.row

import co.cyrobex.formModel.form.submitForm.SubmitFormRes
import co.cyrobex.formModel.submit.row.RowDetailRes
import co.cyrobex.formModel.submit.submitList.SubmitListRes
import co.cyrobex.formModel.tag.create.CreateTagRes
import co.cyrobex.formModel.tag.list.TagsRes

import java.util.HashMap

import kotlin.jvm.JvmSuppressWildcards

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
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FormRowsService {
    /**
     * Plain paging: page and page_size are sent as query values.
     */
    @GET("v3/forms/{slug}/rows/?")
    fun getSubmits(
        @Path("slug") query: String?,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int
    ): Call<SubmitListRes>

    /**
     * No page parameter here, so paging and filters must come in the map; for example {"page": 2,
     * "status": "new"} with page_size 10 gives page=2&status=new&page_size=10.
     */
    @GET("v3/forms/{slug}/rows/?")
    @JvmSuppressWildcards
    fun getSubmits(
        @Path("slug") query: String?,
        @QueryMap field_Choice: Map<String, Any?>?,
        @Query("page_size") page_size: Int
    ): Call<SubmitListRes>

    /**
     * Coroutine version of the map-based getSubmits, with the same query rules.
     */
    @GET("v3/forms/{slug}/rows/?")
    @JvmSuppressWildcards
    suspend fun getSubmitList(
        @Path("slug") query: String?,
        @QueryMap field_Choice: Map<String, Any?>?,
        @Query("page_size") page_size: Int
    ): Response<SubmitListRes>

    /**
     * Uses the v2 row list path with a single search value.
     */
    @GET("v2/forms/row/list/?")
    fun searchSubmits(@Query("search") query: String?): Call<SubmitListRes>


    @GET("v3/rows/{slug}/")
    fun getRowDetail(@Path("slug") slug: String): Call<RowDetailRes>

    @DELETE("v3/rows/{slug}/")
    fun deleteResult(@Path("slug") slug: String?): Call<RowDetailRes>

    /**
     * Each PartMap key becomes a named text part, and each file part carries its own name; a null
     * files list adds no file parts.
     */
    @Multipart
    @PATCH("v3/rows/{slug}/")
    fun editRowDetail(
        @Path("slug") slug: String?,
        @PartMap req: HashMap<String, RequestBody>,
        @Part files: List<MultipartBody.Part>?
    ): Call<SubmitFormRes>

    /**
     * Same row path as editRowDetail, but it sends a raw body and reads RowDetailRes.
     */
    @PATCH("v3/rows/{slug}/")
    fun editRowTags(@Path("slug") slug: String?, @Body req: RequestBody?): Call<RowDetailRes>


// tags

    @GET("v3/forms/{form_slug}/row-tags/")
    fun getRowTagFormList(@Path("form_slug") query: String?): Call<TagsRes>

    /**
     * The tag definition is sent in the caller's body under the form's row-tags path.
     */
    @POST("v3/forms/{form_slug}/row-tags/")
    fun createRowTagForm(
        @Path("form_slug") form_slug: String?,
        @Body req: RequestBody?
    ): Call<CreateTagRes>


    /**
     * Both slugs fill the path, the form first and then the second slug naming the entry under
     * row-tags.
     */
    @PATCH("v3/forms/{form_slug}/row-tags/{row_slug}")
    fun editRowTagFormDetail(
        @Path("form_slug") form_slug: String?,
        @Path("row_slug") row_slug: String?,
        @Body req: RequestBody?
    ): Call<CreateTagRes>

    @GET("v3/forms/{form_slug}/row-tags/{row_slug}")
    fun getRowTagFormDetail(
        @Path("form_slug") form_slug: String?,
        @Path("row_slug") row_slug: String?
    ): Call<CreateTagRes>


    @DELETE("v3/forms/{form_slug}/row-tags/{row_slug}")
    fun deleteRowTagFormDetail(
        @Path("form_slug") form_slug: String?,
        @Path("row_slug") row_slug: String?
    ): Call<CreateTagRes>

}

/*
 * Declares Retrofit endpoints for sharing forms, granting and listing category users, and managing
 * folders as categories; Retrofit generates the implementation, and each path is resolved against
 * its base URL. Methods that return Call do nothing until the caller runs execute or enqueue. The
 * suspend getFolders instead runs inside a coroutine and returns the Response directly. Slug
 * arguments are put into the braces of each path, so a slug for one resource must not be passed
 * where another is expected. Request bodies typed as RequestBody are sent as given, so the caller
 * chooses their media type and encoding.
 */
package co.cyrobex.formRemote

import co.cyrobex.formModel.cat.CategoryAccessReq
import co.cyrobex.formModel.cat.access.CatAccessRes
import co.cyrobex.formModel.cat.access.list.CatAccessListRes
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.FormAccessRes
import co.cyrobex.formModel.form.access.list.FormAccessListRes
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes
import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes
import co.cyrobex.formModel.form.folders.folders.FolderListRes

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FAccessService {
    @GET("v2/forms/form/{slug}/shared-users/")
    fun getFormAccessList(@Path("slug") query: String): Call<FormAccessListRes>

    /**
     * The query pagination=0 is fixed in the path, so every call sends it without a parameter.
     */
    @GET("v2/forms/access-type-descriptions/?pagination=0")
    fun getAccessTypes(): Call<AccessTypeRes>

    @POST("v2/forms/form/share/")
    fun postFormAccess(
        @Body formAccessReq: FormAccessReq?
    ): Call<FormAccessRes>

    /**
     * Removing a share is a DELETE on the form slug that is read back as the shared-user list
     * type.
     */
    @DELETE("v2/forms/form/{slug}/remove-share/")
    fun removeShare(@Path("slug") query: String): Call<FormAccessListRes>


    /**
     * The request object is converted by the configured converter, and a successful answer is read
     * as CatAccessRes.
     */
    @POST("v3/category-users")
    fun addcategoryAccess(
        @Body formAccessReq: CategoryAccessReq?
    ): Call<CatAccessRes>


    /**
     * DELETE and GET share this path and differ only in method, and both read a CatAccessListRes.
     */
    @DELETE("v3/category-users/{slug}")
    fun removeCatAccess(@Path("slug") query: String): Call<CatAccessListRes>

    @GET("v3/category-users/{slug}")
    fun getCategoryAccessUsers(@Path("slug") query: String): Call<CatAccessListRes>


    //folders
    @POST("v3/categories/")
    fun createFolder(@Body req: RequestBody): Call<FolderDetailRes>

    /**
     * This overload adds page and page_size query values, for example page=2 and page_size=20 give
     * v3/categories/?page=2&page_size=20.
     */
    @GET("v3/categories/")
    suspend fun getFolders(@Query("page") page: Int, @Query("page_size") page_size: Int): Response<FolderListRes>

    /**
     * Same path as the paged overload, but it sends no paging parameters and returns a Call
     * instead of suspending.
     */
    @GET("v3/categories/")
    fun getFolders(): Call<FolderListRes>


    @GET("v3/template-categories/")
    fun getFoldersTemplates(): Call<FolderListRes>


    /**
     * The slug names the category whose breadcrumb path is fetched, and the answer reuses the
     * folder list type.
     */
    @GET("v3/categories/{category_slug}/breadcrumb/")
    fun getFoldersBreadcrumb(@Path("category_slug") categorySlug: String): Call<FolderListRes>

    /**
     * PATCH sends only the fields the caller puts in the raw body.
     */
    @PATCH("v3/categories/{category_slug}/")
    fun editFolder(@Path("category_slug") slug: String, @Body req: RequestBody): Call<FolderDetailRes>

    @DELETE("v3/categories/{category_slug}/")
    fun deleteFolder(@Path("category_slug") slug: String): Call<FolderDetailRes>


    @GET("v3/categories/{category_slug}/")
    fun getFolder(@Path("category_slug") slug: String): Call<FolderDetailRes>

}

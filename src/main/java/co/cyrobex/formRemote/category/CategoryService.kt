/*
 * Declares the Retrofit endpoints for categories, which the v4 routes call folders: listing,
 * breadcrumbs, template folders, and creating, editing, deleting and fetching a folder by slug.
 * Most v4 methods send the workspace in the x-workspace header, while the v2 routes take none.
 * Call-returning methods sit beside one suspend overload that returns a Response directly to
 * coroutine callers.
 */
package co.cyrobex.formRemote.category

import co.cyrobex.formModel.cat.catList.CatListRes
import co.cyrobex.formModel.cat.createCat.CreateCategoryReq
import co.cyrobex.formModel.cat.createCat.CreateCategoryRes
import co.cyrobex.formModel.form.folders.folderDetail.FolderDetailRes
import co.cyrobex.formModel.form.folders.folders.FolderListRes
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CategoryService {

    @GET("v4/categories/?pagination=0")
    fun getFolders(@Header("x-workspace") workSpace: String): Call<FolderListRes>

    /**
     * Differs from getFolders only by parent_category=all, which is fixed in the path.
     */
    @GET("v4/categories/?pagination=0&parent_category=all")
    fun getAllFolders(@Header("x-workspace") workSpace: String): Call<FolderListRes>

    @GET("v4/template-categories/")
    fun getFoldersTemplates(): Call<FolderListRes>

    @GET("v4/categories/{category_slug}/breadcrumb/")
    fun getFoldersBreadcrumb(@Path("category_slug") categorySlug: String): Call<FolderListRes>

    @POST("v2/forms/category/")
    fun createCategory(
        @Body createCategoryReq: CreateCategoryReq
    ): Call<CreateCategoryRes>

    /**
     * The pagination=0 query is part of the path string, so it goes out with this POST. The body
     * is sent without conversion, so the caller sets its content and media type.
     */
    @POST("v4/categories/?pagination=0")
    fun createFolder(
        @Body req: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<FolderDetailRes>

    @PATCH("v4/categories/{category_slug}/")
    fun editFolder(
        @Path("category_slug") categorySlug: String,
        @Body req: RequestBody,
        @Header("x-workspace") workSpace: String
    ): Call<FolderDetailRes>

    @DELETE("v4/categories/{category_slug}/")
    fun deleteFolder(
        @Path("category_slug") categorySlug: String,
        @Header("x-workspace") workSpace: String
    ): Call<FolderDetailRes>

    @GET("v4/categories/{category_slug}/")
    fun getFolder(
        @Path("category_slug") categorySlug: String,
        @Header("x-workspace") workSpace: String
    ): Call<FolderDetailRes>

    /**
     * Kotlin chooses this getFolders overload by its argument list. A null parentCategory leaves
     * that query parameter out. The fixed pagination=0 from the path is still sent next to page
     * and page_size. Because the method is suspend, it returns the Response itself, and the caller
     * checks isSuccessful and body instead of running a Call.
     */
    @GET("v4/categories/?pagination=0")
    suspend fun getFolders(
        @Query("parent_category") parentCategory: String?,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
        @Header("x-workspace") workSpace: String
    ): Response<FolderListRes>

    @GET("v2/forms/category/list/")
    fun getCategories(
    ): Call<CatListRes>


}

/*
 * Declares Retrofit endpoints for the category list and creation under v2, followed by the same v3
 * folder endpoints that FAccessService declares with identical paths and return types. Methods
 * returning Call run only when executed or enqueued, while the suspend getFolders returns a
 * Response within a coroutine. Either interface can therefore serve folder calls, and both must be
 * kept in step when a folder path changes.
 */
package co.cyrobex.formRemote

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
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FCatService {
    /**
     * Takes no arguments and reads the whole category list.
     */
    @GET("v2/forms/category/list/")
    fun getCategories(): Call<CatListRes>

    /**
     * The request object goes through the converter as the body, and the answer is a
     * CreateCategoryRes.
     */
    @POST("v2/forms/category/")
    fun createCategory(
        @Body createCategoryReq: CreateCategoryReq?
    ): Call<CreateCategoryRes>


    //folders
    @POST("v3/categories/")
    fun createFolder(@Body req: RequestBody): Call<FolderDetailRes>

    /**
     * Paged folder listing; page and page_size become query values, and this method must be called
     * from a coroutine.
     */
    @GET("v3/categories/")
    suspend fun getFolders(@Query("page") page: Int, @Query("page_size") page_size: Int): Response<FolderListRes>

    @GET("v3/categories/")
    fun getFolders(): Call<FolderListRes>


    @GET("v3/template-categories/")
    fun getFoldersTemplates(): Call<FolderListRes>


    @GET("v3/categories/{category_slug}/breadcrumb/")
    fun getFoldersBreadcrumb(@Path("category_slug") categorySlug: String): Call<FolderListRes>

    /**
     * The folder slug fills the path, and the caller-built body carries the changed fields.
     */
    @PATCH("v3/categories/{category_slug}/")
    fun editFolder(@Path("category_slug") slug: String, @Body req: RequestBody): Call<FolderDetailRes>

    @DELETE("v3/categories/{category_slug}/")
    fun deleteFolder(@Path("category_slug") slug: String): Call<FolderDetailRes>


    @GET("v3/categories/{category_slug}/")
    fun getFolder(@Path("category_slug") slug: String): Call<FolderDetailRes>

}

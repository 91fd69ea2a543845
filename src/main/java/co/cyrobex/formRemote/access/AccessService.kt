/*
 * Declares the Retrofit endpoints that control who can reach a form or a category: listing shared
 * users, granting access, revoking it, and reading the access-type descriptions. None of these
 * methods takes a workspace header. Each one returns an unexecuted Call, so no request goes out
 * until the caller runs execute or enqueue.
 */
package co.cyrobex.formRemote.access

import co.cyrobex.formModel.cat.access.CatAccessRes
import co.cyrobex.formModel.cat.access.list.CatAccessListRes
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.FormAccessRes
import co.cyrobex.formModel.form.access.list.FormAccessListRes
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AccessService {

    @GET("v2/forms/form/{slug}/shared-users/")
    fun getFormAccessList(@Path("slug") formSlug: String): Call<FormAccessListRes>

    @POST("v2/forms/form/share/")
    fun postFormAccess(@Body formAccessReq: FormAccessReq): Call<FormAccessRes>

    @DELETE("v2/forms/form/{slug}/remove-share/")
    fun removeShare(@Path("slug") slug: String): Call<FormAccessListRes>

    /**
     * The slug is substituted into the path, and the fixed pagination=0 goes out with every
     * request.
     */
    @GET("v3/categories/{slug}/users/?pagination=0")
    fun getCategoryAccessUsers(@Path("slug") slug: String): Call<CatAccessListRes>

    /**
     * Retrofit passes a RequestBody through without a converter, so the caller builds the payload
     * and sets its media type.
     */
    @POST("v3/category-users/")
    fun addcategoryAccess(@Body req: RequestBody?): Call<CatAccessRes>

    @GET("v2/forms/access-type-descriptions/?pagination=0")
    fun getAccessTypes(): Call<AccessTypeRes>

    @DELETE("v3/category-users/{slug}/")
    fun removeCatAccess(@Path("slug") slug: String): Call<CatAccessListRes>

}

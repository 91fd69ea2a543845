/*
 * Passes each request straight to the injected AccessService and returns its Retrofit Call without
 * executing it, so the caller decides whether to run it synchronously or enqueue it. It covers
 * granting, listing and removing access for forms and categories, plus fetching access types, and
 * keeps no state besides the service.
 */
package app.access

import co.cyrobex.formModel.cat.access.CatAccessRes
import co.cyrobex.formModel.cat.access.list.CatAccessListRes
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.FormAccessRes
import co.cyrobex.formModel.form.access.list.FormAccessListRes
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes
import co.cyrobex.formRemote.access.AccessService
import okhttp3.RequestBody
import retrofit2.Call

class AccessRepository(private val service:AccessService){

    /**
     * The request body is built by the caller and handed on unchanged, null included.
     */
    fun addCategoryAccess(req:RequestBody?) : Call<CatAccessRes> = service.addcategoryAccess(req)

    fun getFormAccessList(formSlug:String) : Call<FormAccessListRes> =
        service.getFormAccessList(formSlug = formSlug)

    fun getAccessTypes() : Call<AccessTypeRes> = service.getAccessTypes()

    fun getCategoryAccessUsers(catSlug:String) : Call<CatAccessListRes> = service.getCategoryAccessUsers(catSlug)

    fun postFormAccess(formAccessReq: FormAccessReq) : Call<FormAccessRes> =
        service.postFormAccess(formAccessReq)

    /**
     * Removing a share answers with the same list type that getFormAccessList returns.
     */
    fun removeFormShare(formSlug: String) : Call<FormAccessListRes> =
        service.removeShare(formSlug)

    fun removeCatAccess(catSlug:String) : Call<CatAccessListRes> =
        service.removeCatAccess(catSlug)

}

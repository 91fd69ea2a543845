/*
 * Declares the suspending operations for reading, granting and removing access on forms and
 * categories, and for listing the available access types. Each one returns an Either with a
 * Status2 on the left and the response model on the right, so callers branch on the result instead
 * of relying on exceptions.
 */
package app.access.service

import app.result.Status2

import co.cyrobex.formModel.cat.access.CatAccessRes
import co.cyrobex.formModel.cat.access.list.CatAccessListRes
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.FormAccessRes
import co.cyrobex.formModel.form.access.RemoveAccessReq
import co.cyrobex.formModel.form.access.list.FormAccessListRes
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes

import either.Either

import okhttp3.RequestBody

interface AccessService2 {
    suspend fun fetchCatUserAccesses(categoryUser: String): Either<Status2, CatAccessListRes>
    /**
     * In the implementation, a slug inside removeAccessReq takes precedence over the formSlug
     * argument.
     */
    suspend fun removeFormAccess(formSlug: String, removeAccessReq: RemoveAccessReq): Either<Status2, FormAccessListRes>
    suspend fun addFormAccess(formAccessReq: FormAccessReq): Either<Status2, FormAccessRes>
    suspend fun getFormAccessList(formSlug: String): Either<Status2, FormAccessListRes>
    suspend fun addCatAccess(req: RequestBody): Either<Status2, CatAccessRes>
    suspend fun fetchCatAccesses(catSlug: String): Either<Status2, CatAccessListRes>
    suspend fun getAccessTypes(): Either<Status2, AccessTypeRes>
}

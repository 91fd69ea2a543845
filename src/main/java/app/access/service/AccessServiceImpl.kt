/*
 * Implements AccessService2 on top of an AccessRepository. Every method follows one shape: it asks
 * the repository for a call object, then passes that call, a mapper object and the model's empty()
 * instance to the inherited handleResponse, and returns the Either it yields. The mapper objects
 * at the bottom are stateless singletons typed as Function1, and each converts a response model
 * into the same type through its to…() conversion. The repository is the only state the class
 * holds, so the order in which its methods are called does not matter to this class.
 */
package app.access.service

import app.access.AccessRepository
import app.result.Status2

import api.form.BaseRepository

import co.cyrobex.formModel.cat.access.CatAccessRes
import co.cyrobex.formModel.cat.access.list.CatAccessListRes
import co.cyrobex.formModel.form.access.FormAccessReq
import co.cyrobex.formModel.form.access.FormAccessRes
import co.cyrobex.formModel.form.access.RemoveAccessReq
import co.cyrobex.formModel.form.access.list.FormAccessListRes
import co.cyrobex.formModel.form.accessTypes.AccessTypeRes

import either.Either

import okhttp3.RequestBody

// Each request is built first; any failure while executing it is reported as Status2.Dismissed
class AccessServiceImpl(private val api: AccessRepository): BaseRepository(), AccessService2 {
    override suspend fun fetchCatUserAccesses(categoryUser: String): Either<Status2, CatAccessListRes> {
        // Built outside the try, so an exception thrown here reaches the caller instead of
        // becoming Dismissed.
        val call = api.removeCatAccess(categoryUser)
        return try {
            // Whatever Either handleResponse produces, including a Left, is returned unchanged;
            // the catch below only acts on a thrown exception.
            handleResponse(call = call, transform = CatUserAccessListMapper,
                    default = CatAccessListRes.empty())
        } catch (e: Exception) {
            // The exception itself is dropped; callers see only Dismissed, with no detail of the
            // cause.
            Either.Left(Status2.Dismissed)
        }
    }
    override suspend fun removeFormAccess(formSlug: String, removeAccessReq: RemoveAccessReq): Either<Status2, FormAccessListRes> {
        // The request's own slug wins over the argument. For example, slug "a1" with formSlug "b2"
        // sends "a1" to the repository, while a null slug falls back to "b2".
        val call = api.removeFormShare(removeAccessReq.slug ?: formSlug)
        return try {
            handleResponse(call = call, transform = RemoveFormAccessListMapper,
                    default = FormAccessListRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }
    override suspend fun addFormAccess(formAccessReq: FormAccessReq): Either<Status2, FormAccessRes> {
        // The request object goes to the repository as given, and no field is checked or defaulted
        // here, unlike in removeFormAccess.
        val call = api.postFormAccess(formAccessReq)
        return try {
            handleResponse(call = call, transform = FormAccessMapper,
                    default = FormAccessRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }
    override suspend fun getFormAccessList(formSlug: String): Either<Status2, FormAccessListRes> {
        val call = api.getFormAccessList(formSlug)
        return try {
            handleResponse(call = call, transform = FormAccessListByFormMapper,
                    default = FormAccessListRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }
    override suspend fun addCatAccess(req: RequestBody): Either<Status2, CatAccessRes> {
        // The body arrives already encoded as an okhttp RequestBody, so the caller fixes its
        // content and media type.
        val call = api.addCategoryAccess(req)
        return try {
            handleResponse(call = call, transform = CatAccessMapper,
                    default = CatAccessRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }
    override suspend fun fetchCatAccesses(catSlug: String): Either<Status2, CatAccessListRes> {
        val call = api.getCategoryAccessUsers(catSlug)
        return try {
            handleResponse(call = call, transform = CatAccessListByCatMapper,
                    default = CatAccessListRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }
    override suspend fun getAccessTypes(): Either<Status2, AccessTypeRes> {
        // The call takes no argument, so repeated calls build identical requests.
        val call = api.getAccessTypes()
        return try {
            handleResponse(call = call,
                    transform = AccessTypeMapper, default = AccessTypeRes.empty())
        } catch (e: Exception) {
            Either.Left(Status2.Dismissed)
        }
    }

    /**
     * This mapper does the same conversion as CatAccessListByCatMapper, because both call
     * toCatAccessListRes. Changing one without the other makes the two category list fetches
     * disagree in shape.
     */
    object CatUserAccessListMapper: Function1<CatAccessListRes, CatAccessListRes> {
        override fun invoke(p: CatAccessListRes): CatAccessListRes = p.toCatAccessListRes()
    }
    /**
     * This mapper behaves the same as RemoveFormAccessListMapper, because both delegate to
     * toFormAccessListRes.
     */
    object FormAccessListByFormMapper: Function1<FormAccessListRes, FormAccessListRes> {
        override fun invoke(p: FormAccessListRes): FormAccessListRes = p.toFormAccessListRes()
    }
    object FormAccessMapper: Function1<FormAccessRes, FormAccessRes> {
        override fun invoke(p: FormAccessRes): FormAccessRes = p.toFormAccessRes()
    }
    object AccessTypeMapper: Function1<AccessTypeRes, AccessTypeRes> {
        override fun invoke(p: AccessTypeRes): AccessTypeRes = p.toAccessTypeRes()
    }
    object CatAccessMapper: Function1<CatAccessRes, CatAccessRes> {
        override fun invoke(p: CatAccessRes): CatAccessRes = p.toCatAccessRes()
    }
    object CatAccessListByCatMapper: Function1<CatAccessListRes, CatAccessListRes> {
        override fun invoke(p: CatAccessListRes): CatAccessListRes = p.toCatAccessListRes()
    }
    object RemoveFormAccessListMapper: Function1<FormAccessListRes, FormAccessListRes> {
        override fun invoke(p: FormAccessListRes): FormAccessListRes = p.toFormAccessListRes()
    }
}

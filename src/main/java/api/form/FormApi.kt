/*
 * Declares the suspending network contract the app uses for profile, categories, themes,
 * businesses, forms, tags, submissions, search and phone or email verification. Most calls return
 * Either<Status2, result>, so callers branch on a failure status or a parsed response instead of
 * catching errors. Request bodies arrive as prebuilt OkHttp RequestBody values, which leaves
 * encoding and content type to the caller.
 */
package api.form

import app.result.Status2
import co.cyrobex.formModel.account.bussiness.BusinessListRes
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formModel.cat.catList.CatListRes
import co.cyrobex.formModel.cat.createCat.CreateCategoryReq
import co.cyrobex.formModel.cat.createCat.CreateCategoryRes
import co.cyrobex.formModel.cityChoices.CityChoicesRes
import co.cyrobex.formModel.form.Form
import co.cyrobex.formModel.form.FormFields
import co.cyrobex.formModel.form.SubmitEntity
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestEmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerifivcationRes
import co.cyrobex.formModel.form.search.SearchRes
import co.cyrobex.formModel.form.theme.ThemeListRes
import co.cyrobex.formModel.submit.row.RowDetailRes
import co.cyrobex.formModel.submit.stat.StatRes
import co.cyrobex.formModel.submit.submitList.SubmitListRes
import co.cyrobex.formModel.tag.create.CreateTagRes
import co.cyrobex.formModel.tag.list.TagsRes
import either.Either
import java.io.UnsupportedEncodingException
import okhttp3.RequestBody

interface FormApi {

    suspend fun getProfile(): Either<Status2, ProfileRes>

    suspend fun getCategories(): Either<Status2, CatListRes>

    suspend fun getThemes(): Either<Status2, ThemeListRes>

    suspend fun getBusinesses(): Either<Status2, BusinessListRes>

    /**
     * Unlike most calls, returns the bare Form with no Either, so no Status2 reaches the caller on
     * failure.
     */
    suspend fun getForm(slug: String): Form

    /**
     * Returns Unit, so success or failure is not reported through the return value; the same holds
     * for saveFormFields and saveSubmission.
     */
    suspend fun saveForm(form: Form)

    suspend fun getTags(formSlug: String): Either<Status2, TagsRes>

    suspend fun getTag(formSlug: String, tagSlug: String): Either<Status2, CreateTagRes>

    suspend fun searchForms(searchStr: String): Either<Status2, FormListRes>

    /**
     * The body is built by the caller, so its media type and serialization are decided outside
     * this contract.
     */
    suspend fun createForm(formSlug: String, hashReq: RequestBody): Either<Status2, CreateFormRes>

    suspend fun createEmptyForm(formSlug: String): Either<Status2, CreateFormRes>


    /**
     * Takes a field slug and a query string plus an open map of extra parameters whose values may
     * be of any type.
     */
    suspend fun getCityChoices(fieldSlug: String, query: String, queryMap: Map<String, Any>): Either<Status2, CityChoicesRes>

    suspend fun saveFormFields(formFields: FormFields)

    suspend fun createCategory(createCategoryReq: CreateCategoryReq): Either<Status2, CreateCategoryRes>

    suspend fun getFilteredSubmissions(formSlug: String, field_choice: Map<String, Any>): Either<Status2, SubmitListRes>

    /**
     * Both fetchRowDetail and fetchRow take a row slug and yield the same RowDetailRes type.
     */
    suspend fun fetchRowDetail(rowSlug: String): Either<Status2, RowDetailRes>

    suspend fun fetchRow(rowSlug: String): Either<Status2, RowDetailRes>

    suspend fun searchSubmissions(searchStr: String): Either<Status2, SubmitListRes>

    suspend fun searchAll(searchStr: String): Either<Status2, SearchRes>

    suspend fun getFormStats(formSlug: String): Either<Status2, StatRes>

    suspend fun createTag(formSlug: String, req: RequestBody): Either<Status2, CreateTagRes>

    suspend fun updateTag(formSlug: String, tagSlug: String, req: RequestBody): Either<Status2, CreateTagRes>

    /**
     * Each verification channel has a request call and a verify call; the verify calls take a uuid
     * string alongside the body.
     */
    suspend fun requestPhoneVerification(req: RequestBody): Either<Status2, RequestVerifivcationRes>

    suspend fun verifyPhone(uuid: String, req: RequestBody): Either<Status2, PhoneVerifivcationRes>

    suspend fun requestEmailVerification(req: RequestBody): Either<Status2, RequestEmailVerifivcationRes>

    suspend fun verifyEmail(uuid: String, req: RequestBody): Either<Status2, EmailVerifivcationRes>


    /**
     * Declaring the checked exception lets Java callers see it; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun sendEncodedRequest()

    suspend fun saveSubmission(submitEntity: SubmitEntity)

    suspend fun updateRow(slug: String, req : RequestBody): Either<Status2, RowDetailRes>


}

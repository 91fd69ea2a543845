/*
 * Wraps a FormService and forwards each call to one service method, returning the Retrofit Call
 * without executing it, so the caller decides whether to execute or enqueue it and handles errors
 * itself. Arguments pass through unchanged, except that getProfile adds the device id from
 * AppConstants and getSubmits adds a fixed 20. Several methods reach service methods under other
 * names, such as deleteRow calling deleteResult. Apart from the service reference no state is
 * kept, so the methods can be called in any order.
 */
package formapi

import app.util.AppConstants
import co.cyrobex.formModel.account.bussiness.BusinessListRes
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formModel.cat.catList.CatListRes
import co.cyrobex.formModel.cat.createCat.CreateCategoryReq
import co.cyrobex.formModel.cat.createCat.CreateCategoryRes
import co.cyrobex.formModel.cityChoices.CityChoicesRes
import co.cyrobex.formModel.form.createForm.CreateFormRes
import co.cyrobex.formModel.form.formList.FormListRes
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestEmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.requestToVerify.RequestVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.EmailVerifivcationRes
import co.cyrobex.formModel.form.phoneVerification.verify.PhoneVerifivcationRes
import co.cyrobex.formModel.form.search.SearchRes
import co.cyrobex.formModel.form.submitForm.SubmitFormRes
import co.cyrobex.formModel.form.theme.ThemeListRes
import co.cyrobex.formModel.submit.row.RowDetailRes
import co.cyrobex.formModel.submit.stat.StatRes
import co.cyrobex.formModel.submit.submitList.SubmitListRes
import co.cyrobex.formModel.tag.create.CreateTagRes
import co.cyrobex.formModel.tag.list.TagsRes
import co.cyrobex.formRemote.FormService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

/**
 * The service property is public, so code holding the adapter can also call FormService directly
 * and skip these wrappers.
 */
class FormServiceAdapter(val service: FormService) {

    fun createCategory(createCategoryReq: CreateCategoryReq): Call<CreateCategoryRes> {
        return service.createCategory(createCategoryReq)
    }
    /**
     * Forwards to createRowTagForm; a null body is passed on as null rather than replaced.
     */
    fun createRowTag(formSlug: String, req: RequestBody?): Call<CreateTagRes> {
        return service.createRowTagForm(formSlug, req)
    }
    /**
     * Delegates to deleteResult and yields a Call typed RowDetailRes, the same response type as
     * getRowDetail.
     */
    fun deleteRow(rowSlug: String): Call<RowDetailRes> {
        return service.deleteResult(rowSlug)
    }
    fun editFormPart(formSlug: String, req: RequestBody): Call<CreateFormRes> {
        return service.editFormPartMap(formSlug, req)
    }
    /**
     * The map carries the non-file fields as RequestBody values, and files may be null when
     * nothing is attached; both reach the service untouched, as in submitForm.
     */
    fun editRowDetail(slug: String,req: HashMap<String, RequestBody>, files: List<MultipartBody.Part>?): Call<SubmitFormRes> {
        return service.editRowDetail(slug, req, files)
    }
    fun editRowTagDetail(formSlug: String, tagSlug: String, req: RequestBody?): Call<CreateTagRes> {
        return service.editRowTagFormDetail(formSlug, tagSlug, req)
    }
    fun editRowTags(slug: String, req: RequestBody?): Call<RowDetailRes> {
        return service.editRowTags(slug, req)
    }
    fun getCategories(): Call<CatListRes> {
        return service.getCategories()
    }
    /**
     * All three arguments may be null and are forwarded as they are, so any defaulting is left to
     * the service.
     */
    fun getCityFieldChoices(fieldSlug: String?, search: String?, query:Map<String, Any>?): Call<CityChoicesRes> {
        return service.cityFieldChoices(fieldSlug, search, query)

    }
    fun getFormDetail(formSlug: String?): Call<CreateFormRes> {
        return service.getFormDetail(formSlug)
    }
    /**
     * AppConstants.instance.deviceId is read each time this is called, so the Call carries
     * whatever id is set at that moment.
     */
    fun getProfile(): Call<ProfileRes> {
        return service.getProfile(AppConstants.instance.deviceId)
    }
    fun getProfileBusiness(): Call<BusinessListRes> {
        return service.getProfileBusiness()
    }
    fun getRowDetail(rowSlug: String): Call<RowDetailRes> {
        return service.getRowDetail(rowSlug)
    }
    fun getRowTagDetail(formSlug: String, tagSlug: String): Call<CreateTagRes> {
        return service.getRowTagFormDetail(formSlug, tagSlug)
    }
    fun getRowTagList(formSlug: String): Call<TagsRes> {
        return service.getRowTagFormList(formSlug)
    }
    fun getStat(formSlug: String): Call<StatRes> {
        return service.getStat(formSlug)
    }
    /**
     * The third service argument is always the constant 20, so callers cannot change it;
     * field_Choice may be null.
     */
    fun getSubmits(formSlug: String, field_Choice:  Map<String, Any>?): Call<SubmitListRes> {
        return service.getSubmits(formSlug, field_Choice, 20)
    }
    fun getThemeList(): Call<ThemeListRes> {
        return service.getThemeList()
    }
    fun requestEmailVerification(req: RequestBody?): Call<RequestEmailVerifivcationRes> {
        return service.requestEmailVerification(req)
    }
    fun requestPhoneVerification(req: RequestBody?): Call<RequestVerifivcationRes> {
        return service.requestPhoneVerification(req)
    }
    /**
     * search, searchForms and searchSubmits take the same string but reach three service methods,
     * returning SearchRes, FormListRes and SubmitListRes.
     */
    fun search(searchStr: String): Call<SearchRes> {
        return service.search(searchStr)
    }
    fun searchForms(searchStr: String): Call<FormListRes> {
        return service.searchForms(searchStr)
    }
    fun searchSubmits(searchStr: String): Call<SubmitListRes> {
        return service.searchSubmits(searchStr)
    }
    fun submitForm(slug: String, req: HashMap<String, RequestBody>,files: List<MultipartBody.Part>?): Call<SubmitFormRes> {
        return service.submitForm(slug, req, files)
    }
    fun verifyEmailVerification(uuid: String,req: RequestBody?): Call<EmailVerifivcationRes> {
        return service.verifyEmailVerification(uuid, req)
    }
    fun verifyPhoneVerification(uuid: String,req: RequestBody?): Call<PhoneVerifivcationRes> {
        return service.verifyPhoneVerification(uuid, req)
    }
}

/*
 * Implements FormApi by pairing network calls made through the adapter with local storage in DAOs.
 * Server methods hand an adapter Call to handleResponse with an identity mapper and an empty
 * response object, and return Either of a Status2 or that response. getForm and saveForm go
 * through formDao and formFieldsDao; fields are stored apart from their form and merged back on
 * read. saveSubmission queues filled forms in submitDao, and sendEncodedRequest later drains them,
 * posting each as multipart and deleting it only after a successful response.
 */
package api.form

import app.db.dao.FormDao
import app.db.dao.FormFieldsDao
import app.db.dao.SubmitDao
import app.formsubmit.FormSubmitHolder
import app.result.Status2
import co.cyrobex.formModel.account.bussiness.BusinessListRes
import co.cyrobex.formModel.account.profile.ProfileRes
import co.cyrobex.formModel.cat.Category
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
import formapi.FormServiceAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * The FormApi of the form backend: server calls go through FormServiceAdapter, forms and filled
 * forms waiting to be sent are kept in FormBuilderDB.
 */
class FormApiImpl(
    private val adapter: FormServiceAdapter,
    private val submitHolder: FormSubmitHolder,
    private val formDao: FormDao,
    private val formFieldsDao: FormFieldsDao,
    private val submitDao: SubmitDao
) : BaseRepository(), FormApi {

    /**
     * The empty ProfileRes stands in for a null body on a 200 or 201, so a success never hands the
     * caller null; the other server methods below pass their own empty response the same way.
     */
    override suspend fun getProfile(): Either<Status2, ProfileRes> = handleResponse(adapter.getProfile(), { it }, ProfileRes())

    override suspend fun getCategories(): Either<Status2, CatListRes> = handleResponse(adapter.getCategories(), { it }, CatListRes())

    override suspend fun getThemes(): Either<Status2, ThemeListRes> = handleResponse(adapter.getThemeList(), { it }, ThemeListRes())

    override suspend fun getBusinesses(): Either<Status2, BusinessListRes> =
        handleResponse(adapter.getProfileBusiness(), { it }, BusinessListRes())

    /** The stored form with its stored fields; an empty form when none is stored. */
    override suspend fun getForm(slug: String): Form {
        // When no form is stored under this slug, the caller gets a new empty Form rather than
        // null.
        val form = formDao.getFormBySlug(slug) ?: return Form()
        // Fields live in their own table. When none are stored or their list is null, the form
        // keeps the fields_list it was saved with.
        formFieldsDao.loadFormFields(slug)?.fields_list?.let { form.fields_list = it }
        return form
    }

    override suspend fun saveForm(form: Form) {
        // Stored under the placeholder slug that the forms home reads, as FormRepositoryImpl.saveForm does
        if (form.category == null) form.category = Category("category_slug")
        formDao.insertForm(form)
    }

    override suspend fun getTags(formSlug: String): Either<Status2, TagsRes> = handleResponse(adapter.getRowTagList(formSlug), { it }, TagsRes())

    override suspend fun getTag(formSlug: String, tagSlug: String): Either<Status2, CreateTagRes> =
        handleResponse(adapter.getRowTagDetail(formSlug, tagSlug), { it }, CreateTagRes())

    override suspend fun searchForms(searchStr: String): Either<Status2, FormListRes> =
        handleResponse(adapter.searchForms(searchStr), { it }, FormListRes())

    /** Sends the form's changed settings (PATCH) and returns the saved form. */
    override suspend fun createForm(formSlug: String, hashReq: RequestBody): Either<Status2, CreateFormRes> =
        handleResponse(adapter.editFormPart(formSlug, hashReq), { it }, CreateFormRes())

    /** The form with its fields as the server has it. */
    override suspend fun createEmptyForm(formSlug: String): Either<Status2, CreateFormRes> =
        handleResponse(adapter.getFormDetail(formSlug), { it }, CreateFormRes())

    /**
     * fieldSlug, query and queryMap pass to the adapter unchanged; a null success body becomes an
     * empty CityChoicesRes.
     */
    override suspend fun getCityChoices(fieldSlug: String, query: String, queryMap: Map<String, Any>): Either<Status2, CityChoicesRes> =
        handleResponse(adapter.getCityFieldChoices(fieldSlug, query, queryMap), { it }, CityChoicesRes())

    /**
     * getForm reads these back by form slug through loadFormFields and puts them onto the stored
     * form.
     */
    override suspend fun saveFormFields(formFields: FormFields) = formFieldsDao.insertFormFields(formFields)

    override suspend fun createCategory(createCategoryReq: CreateCategoryReq): Either<Status2, CreateCategoryRes> =
        handleResponse(adapter.createCategory(createCategoryReq), { it }, CreateCategoryRes())

    /**
     * field_choice goes to the adapter unchanged as the filter for this form's submissions.
     */
    override suspend fun getFilteredSubmissions(formSlug: String, field_choice: Map<String, Any>): Either<Status2, SubmitListRes> =
        handleResponse(adapter.getSubmits(formSlug, field_choice), { it }, SubmitListRes())

    override suspend fun fetchRowDetail(rowSlug: String): Either<Status2, RowDetailRes> =
        handleResponse(adapter.getRowDetail(rowSlug), { it }, RowDetailRes())

    /** Deletes the row (the row screen's delete); the deleted row comes back. */
    override suspend fun fetchRow(rowSlug: String): Either<Status2, RowDetailRes> =
        handleResponse(adapter.deleteRow(rowSlug), { it }, RowDetailRes())

    override suspend fun searchSubmissions(searchStr: String): Either<Status2, SubmitListRes> =
        handleResponse(adapter.searchSubmits(searchStr), { it }, SubmitListRes())

    override suspend fun searchAll(searchStr: String): Either<Status2, SearchRes> = handleResponse(adapter.search(searchStr), { it }, SearchRes())

    override suspend fun getFormStats(formSlug: String): Either<Status2, StatRes> = handleResponse(adapter.getStat(formSlug), { it }, StatRes())

    override suspend fun createTag(formSlug: String, req: RequestBody): Either<Status2, CreateTagRes> =
        handleResponse(adapter.createRowTag(formSlug, req), { it }, CreateTagRes())

    override suspend fun updateTag(formSlug: String, tagSlug: String, req: RequestBody): Either<Status2, CreateTagRes> =
        handleResponse(adapter.editRowTagDetail(formSlug, tagSlug, req), { it }, CreateTagRes())

    override suspend fun requestPhoneVerification(req: RequestBody): Either<Status2, RequestVerifivcationRes> =
        handleResponse(adapter.requestPhoneVerification(req), { it }, RequestVerifivcationRes())

    override suspend fun verifyPhone(uuid: String, req: RequestBody): Either<Status2, PhoneVerifivcationRes> =
        handleResponse(adapter.verifyPhoneVerification(uuid, req), { it }, PhoneVerifivcationRes())

    override suspend fun requestEmailVerification(req: RequestBody): Either<Status2, RequestEmailVerifivcationRes> =
        handleResponse(adapter.requestEmailVerification(req), { it }, RequestEmailVerifivcationRes())

    override suspend fun verifyEmail(uuid: String, req: RequestBody): Either<Status2, EmailVerifivcationRes> =
        handleResponse(adapter.verifyEmailVerification(uuid, req), { it }, EmailVerifivcationRes())

    /**
     * Sends every stored filled form: a new row to the form, an edited one to its row. A sent one
     * is removed from the store; one that fails stays for the next run.
     */
    override suspend fun sendEncodedRequest() {
        // Entries are sent one after another. A failed call is caught below, so it does not stop
        // the remaining entries.
        submitDao.getAllSubmits().forEach { entity ->
            val parts = HashMap<String, RequestBody>()
            // Each text answer becomes a text/plain part named by its field slug.
            entity.formReq.forEach { (slug, value) -> parts[slug] = value.toRequestBody("text/plain".toMediaTypeOrNull()) }
            // FormViewModel2.putFile keys each file by its path and keeps its field as the value.
            val files = entity.files.mapNotNull { (path, field) ->
                val file = File(path)
                // A file whose field has no slug is left out of the upload instead of failing the
                // entry. Example: path photos/a.jpg for field slug f1 gives a part named f1 with
                // file name a.jpg. asRequestBody reads the file only when the request is written.
                MultipartBody.Part.createFormData(field.slug ?: return@mapNotNull null, file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            }
            // Only newRow exactly false together with a row slug makes an edit. newRow true or
            // null, or a missing row slug, posts a new row to the form, using an empty slug when
            // formSlug is null.
            val call = if (entity.newRow == false && entity.rowSlug != null) adapter.editRowDetail(entity.rowSlug!!, parts, files)
            else submitHolder.service.submitForm(entity.formSlug ?: "", parts, files)
            // execute() runs synchronously here. Only a 2xx response deletes the entry by its
            // uniqueId; an exception or any other status leaves it stored for the next call.
            if (runCatching { call.execute().isSuccessful }.getOrDefault(false)) submitDao.deleteSubmitByUniqueId(entity.uniqueId)
        }
    }

    /**
     * Only stores the filled form; nothing is sent until sendEncodedRequest runs.
     */
    override suspend fun saveSubmission(submitEntity: SubmitEntity) = submitDao.insertSubmit(submitEntity)

    /**
     * Posts the row's changes through editRowTags. The result maps like the other server calls,
     * with an empty RowDetailRes for a null body.
     */
    override suspend fun updateRow(slug: String, req: RequestBody): Either<Status2, RowDetailRes> =
        handleResponse(adapter.editRowTags(slug, req), { it }, RowDetailRes())
}
